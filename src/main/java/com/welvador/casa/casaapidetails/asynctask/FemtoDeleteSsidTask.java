/*
 * Deletes one or two wireless sections on the connected device and commits once at the end.
 * deleteOperation sends a delete for a single section. It then either commits, or, while
 * isFromBoth is set, returns the marker "AGAIN" without committing. On that marker, doInBackground
 * clears isFromBoth and deletes the second section, and that call does the commit. onPostExecute
 * maps the final result to the success, failure or login-failure callback.
 */
package com.welvador.casa.casaapidetails.asynctask;

import android.content.Context;
import android.text.TextUtils;

import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.async.CoroutineTask;
import com.welvador.casa.callbacks.FemtoDeleteSsidCallBack;
import com.welvador.casa.constant.UrlConstant;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FemtoDeleteSsidTask extends CoroutineTask<String, String, String> implements UrlConstant {
    private Context context;
    private Logger logger = Logger.withTag("FemtoDeleteSsidTask");
    private String ssidSectionNameDelete;
    /**
     * Name of the second section to delete. It is used only when the first delete returns "AGAIN",
     * which happens only when isFromBoth was true.
     */
    private String ssidSectionNameDeleteOne;
    private FemtoDeleteSsidCallBack femtoDeleteSsidCallBack;
    private boolean internalLoginCheck;
    /**
     * Mutable on purpose: doInBackground clears it after the first delete so that the second
     * deleteOperation commits instead of returning "AGAIN".
     */
    private boolean isFromBoth;

    public FemtoDeleteSsidTask(Context context, String ssidSectionNameDelete, String ssidSectionNameDeleteOne, boolean isFromBoth,
                               FemtoDeleteSsidCallBack femtoDeleteSsidCallBack) {
        this.context = context;
        this.femtoDeleteSsidCallBack = femtoDeleteSsidCallBack;
        this.ssidSectionNameDelete = ssidSectionNameDelete;
        this.ssidSectionNameDeleteOne = ssidSectionNameDeleteOne;

        this.isFromBoth = isFromBoth;

    }

    /**
     * Checks the login, builds the delete URL from the mDNS-resolved host and the auth key, and
     * sends the delete for the given section. It returns the commit reply, or "AGAIN", or null if
     * the login check, auth key, section name or delete reply is missing, or if anything throws.
     */
    private String deleteOperation(String ssidSectionNameDelete) {
        try {

            internalLoginCheck =
                    MyApplication.get(context).getComponent().getFemtoWebCallHelper().internalLoginCheck();
            String authKey = null;
            if (DeviceHelper.getInstance().getConnectedDevice() != null) {
                authKey = DeviceHelper.getInstance().getConnectedDevice().getDeviceLoginAuthKey();
            }
            if (internalLoginCheck && authKey != null) {

                String url = "https://" + MyApplication.get(
                        context).getComponent().getMdnsHelper().getIpFromDotLocal() + UrlConstant.DELETE_SSID_URL +
                        authKey;

                if (ssidSectionNameDelete != null) {
                    String json = generateDeleteSsidJson(ssidSectionNameDelete);
                    if (json != null) {
                        String responseDeleteSsid = MyApplication.get(
                                context).getComponent().getFemtoWebCallHelper().casaApiCall(url, json);
                        if (responseDeleteSsid != null) {
                            logger.d("responseDeleteSsid" + responseDeleteSsid);
                            // While isFromBoth is set, the commit is deferred so both deletions
                            // are applied by a single commit later.
                            if (!isFromBoth) {
                                String responseCommitAndApply = MyApplication.get(
                                        context).getComponent().getFemtoWebCallHelper().commitAndApplyCall(url, responseDeleteSsid);
                                return responseCommitAndApply;
                            } else {

                                // A second section still has to be deleted before committing
                                return "AGAIN";
                            }

                        }
                    }
                }
            }
        } catch (Exception e) {
            logger.e(e);
        }
        return null;

    }

    @Override
    public String doInBackground(String... strings) {


        // Example: with isFromBoth true, the first call returns "AGAIN", the flag is cleared, and
        // the second call deletes and commits, returning the commit reply. With isFromBoth false,
        // the commit reply is passed on only if it equals "true" exactly; any other value becomes
        // null.
        String reponseOne = deleteOperation(ssidSectionNameDelete);
        if (!TextUtils.isEmpty(reponseOne)) {

            if (reponseOne.equals("AGAIN")) {
                // If this flag were not cleared, the second call would also return "AGAIN" and
                // nothing would ever be committed.
                isFromBoth = false;

                return deleteOperation(ssidSectionNameDeleteOne);
            } else if (reponseOne.equals("true")) {
                return "true";
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(String s) {
        super.onPostExecute(s);

        // Null is reported as a login failure only if the most recent deleteOperation found the
        // login check failing.
        if (s != null) {
            if (s.equalsIgnoreCase("true")) {
                femtoDeleteSsidCallBack.onSuccess();
            } else {
                femtoDeleteSsidCallBack.onFailure();

            }
        } else if (!internalLoginCheck) {
            femtoDeleteSsidCallBack.onInternalLoginFail();
        } else {
            femtoDeleteSsidCallBack.onFailure();
        }
    }

    /**
     * Json string generate to delete ssid api
     *
     * @param ssidSectionNameDelete
     * @return json string
     */
    public String generateDeleteSsidJson(String ssidSectionNameDelete) {
        // Produces {"method":"delete","params":["wireless",<section>]}, or null if building the
        // JSON fails.
        JSONArray params = new JSONArray();
        JSONObject json = new JSONObject();
        try {

            params.put("wireless");
            params.put(ssidSectionNameDelete);
            json.put("method", "delete");
            json.put("params", params);

            return json.toString();
        } catch (JSONException e) {
            e.getMessage();
        }
        return null;
    }


}
