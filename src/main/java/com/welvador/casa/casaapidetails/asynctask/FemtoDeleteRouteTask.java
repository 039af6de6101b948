/*
 * Deletes one static-route section from the connected device's network configuration, then commits
 * and applies the change. doInBackground checks the internal login and builds the delete URL from
 * the mDNS-resolved host and the auth key. It sends the request from generateDeleteRouteJson and
 * passes the reply into the static-route commit call. onPostExecute maps the commit result onto
 * the callback.
 */
package com.welvador.casa.casaapidetails.asynctask;

import android.content.Context;

import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.async.CoroutineTask;
import com.welvador.casa.callbacks.FemtoDeleteRouteCallback;
import com.welvador.casa.constant.UrlConstant;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FemtoDeleteRouteTask extends CoroutineTask<String,String,String> implements UrlConstant {
    private Context context;
    private Logger logger = Logger.withTag(FemtoDeleteRouteTask.class.getSimpleName());
    private String ssidSectionNameDelete;
    private FemtoDeleteRouteCallback femtoDeleteRouteCallback;
    /**
     * Set during doInBackground and read in onPostExecute to choose between onInternalLoginFail
     * and onFailure when the result is null.
     */
    private boolean internalLoginCheck;

    public FemtoDeleteRouteTask(Context context, String ssidSectionNameDelete, FemtoDeleteRouteCallback femtoDeleteRouteCallback) {
        this.context = context;
        this.femtoDeleteRouteCallback = femtoDeleteRouteCallback;
        this.ssidSectionNameDelete = ssidSectionNameDelete;

    }


    @Override
    public String doInBackground(String... strings) {
        try {

            internalLoginCheck =
                    MyApplication.get(context).getComponent().getFemtoWebCallHelper().internalLoginCheck();
            String authKey = null;
            if (DeviceHelper.getInstance().getConnectedDevice() != null) {
                authKey = DeviceHelper.getInstance().getConnectedDevice().getDeviceLoginAuthKey();
            }
            // Without a passed login check and an auth key nothing is sent, and the task returns
            // null.
            if (internalLoginCheck && authKey != null) {

                String url = "https://" + MyApplication.get(
                        context).getComponent().getMdnsHelper().getIpFromDotLocal() + UrlConstant.DELETE_ROUTE_URL +
                        authKey;

                // A null section name skips the request. The result is then null, which becomes
                // onFailure when login passed.
                if (ssidSectionNameDelete != null) {
                    String json = generateDeleteRouteJson(ssidSectionNameDelete);
                    if (json != null) {
                        String responseDeleteSsid = MyApplication.get(
                                context).getComponent().getFemtoWebCallHelper().casaApiCall(url, json);
                        if (responseDeleteSsid != null) {
                            logger.d("responseDeleteSsid"+responseDeleteSsid);
                            // The commit runs only after a non-null delete reply, and its return
                            // value is the task's result.
                            String responseCommitAndApply = MyApplication.get(
                                    context).getComponent().getFemtoWebCallHelper().commitAndApplyForStaticRouteCall(url, responseDeleteSsid);
                            return responseCommitAndApply;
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
    public void onPostExecute(String s) {
        super.onPostExecute(s);

        // A case-insensitive "true" is success and other non-null values are failure. Null maps to
        // a login failure only if the login check failed.
        if (s != null) {
            if (s.equalsIgnoreCase("true")) {
                femtoDeleteRouteCallback.onSuccess();
            } else {
                femtoDeleteRouteCallback.onFailure();

            }
        } else if (!internalLoginCheck) {
            femtoDeleteRouteCallback.onInternalLoginFail();
        } else {
            femtoDeleteRouteCallback.onFailure();
        }
    }

    /**
     * Json string generate to delete route api
     *
     * @param ssidSectionNameDelete
     * @return json string
     */
    public String generateDeleteRouteJson(String ssidSectionNameDelete) {
        // Produces {"method":"delete","params":["network",<section>]}, or null if building the
        // JSON fails.
        JSONArray params = new JSONArray();
        JSONObject json = new JSONObject();
        try {

            params.put("network");
            params.put(ssidSectionNameDelete);
            json.put("method", "delete");
            json.put("params", params);

            return json.toString();
        } catch (JSONException j) {
            logger.e(j);
        }
        return null;
    }
}
