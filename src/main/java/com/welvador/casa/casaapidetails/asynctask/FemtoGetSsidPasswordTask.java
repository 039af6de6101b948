/*
 * Reads the wireless key of one wifi-iface section and the device's network mode, then reports
 * both as one string through FemtoGetSsidPasswordCallback. doInBackground sends the key request
 * first, and sends the mode request only after a non-null key reply, storing the mode reply in
 * networkModeResponse. The key reply is the task result. onPostExecute decodes both replies and
 * calls onSuccess only when both decode to non-empty text; otherwise it calls onFailure, or
 * onInternalLoginFail when the login check did not pass.
 */
package com.welvador.casa.casaapidetails.asynctask;

import android.content.Context;

import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.async.CoroutineTask;
import com.welvador.casa.callbacks.FemtoGetSsidPasswordCallback;
import com.welvador.casa.constant.UrlConstant;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FemtoGetSsidPasswordTask extends CoroutineTask<String, String, String> implements UrlConstant {
    private Logger logger = Logger.withTag("FemtoGetSsidPasswordTask");
    private String sectionName;
    private FemtoGetSsidPasswordCallback femtoGetSsidPasswordCallback;
    private Context context;
    /**
     * Filled in doInBackground and read in onPostExecute. It stays null when the key request
     * returns null or the mode request fails.
     */
    public String networkModeResponse = null;
    /**
     * Set in doInBackground and read in onPostExecute to choose between onInternalLoginFail and
     * onFailure when there is no reply.
     */
    private boolean internalLoginCheck;

    public FemtoGetSsidPasswordTask(Context context, String sectionName, FemtoGetSsidPasswordCallback femtoGetSsidPasswordCallback) {
        this.context = context;
        this.sectionName = sectionName;
        this.femtoGetSsidPasswordCallback = femtoGetSsidPasswordCallback;
    }

    /**
     * Builds {"method":"get","params":["wireless",sectionName,"key"]}. It returns null only when a
     * JSONException is caught, and a null here makes doInBackground skip both requests.
     */
    private String getSsidPasswordJson(String sectionName) {
        try {
            //{ "method":"get", "params":[ "wireless","@wifi-iface[1]","key" ]}
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            jsonArray.put("wireless");
            jsonArray.put(sectionName);
            jsonArray.put("key");
            jsonObject.put("method", "get");
            jsonObject.put("params", jsonArray);
            return jsonObject.toString();
        } catch (JSONException e) {
            logger.e(e);
        }
        return null;
    }

    @Override
    public String doInBackground(String... params) {
        String response = null;
        try {
            internalLoginCheck = MyApplication.get(context).getComponent().getFemtoWebCallHelper().internalLoginCheck();
            String deviceLoginAuthKey = DeviceHelper.getInstance().getConnectedDevice().getDeviceLoginAuthKey();
            String getRadioInfoJson = getSsidPasswordJson(sectionName);
            // All three conditions must hold before anything is sent; otherwise response stays
            // null and onPostExecute reports the login check result.
            if (internalLoginCheck && deviceLoginAuthKey != null && getRadioInfoJson != null) {
                String getSsidPasswordUrl = "https://" + MyApplication.get(context).getComponent().getMdnsHelper().getIpFromDotLocal() +
                        GET_SSID_PASSWORD_URL + deviceLoginAuthKey;
                response = MyApplication.get(context).getComponent().getFemtoWebCallHelper().casaApiCall(getSsidPasswordUrl, getRadioInfoJson);
                if (response != null) {
                    logger.d("responseGetSsidPassword____" + response);
                    // The mode request goes to its own path but reuses the same auth key. Its
                    // reply is kept in the field because doInBackground can return only the key
                    // reply.
                    String getNetworkMode = "{ \"method\": \"exec\", \"params\": [ \"Ap_Exec_Cmds get_mode\" ]}";
                    String urlForNetworkMode = "https://" + MyApplication.get(context).getComponent().getMdnsHelper().getIpFromDotLocal() + GET_NETWORK_MODE_URL + deviceLoginAuthKey;
                    networkModeResponse = MyApplication.get(context).getComponent().getFemtoWebCallHelper().casaApiCall(urlForNetworkMode, getNetworkMode);
                    if (networkModeResponse != null)
                        logger.d("responseGetMode____" + networkModeResponse);
                }
            }
        } catch (Exception e) {
            logger.e(e);
        }
        return response;
    }

    @Override
    public void onPostExecute(String s) {
        super.onPostExecute(s);
        if (s != null) {
            String decodedResponseForSsidPassword = MyApplication.get(context).getComponent().getAppHelper().decodeResultFromRespose(s);
            if (decodedResponseForSsidPassword != null) {
                // A reply that is the literal text "null", in any letter case, counts as failure
                // even though it decoded.
                if (s.equalsIgnoreCase("null")) {
                    femtoGetSsidPasswordCallback.onFailure();
                } else {
                    if (!internalLoginCheck) {
                        femtoGetSsidPasswordCallback.onInternalLoginFail();
                    } else {
                        String decodedMode = MyApplication.get(context).getComponent().getAppHelper().decodeResultFromRespose(networkModeResponse);
                        // The raw mode reply and its decoded form must both be non-null and
                        // non-empty. For example, a decoded key "abc" and a decoded mode "m" give
                        // the callback "abc,m".
                        if (networkModeResponse != null && !networkModeResponse.equalsIgnoreCase("") && decodedMode != null && !decodedMode.equalsIgnoreCase("")) {
                            femtoGetSsidPasswordCallback.onSuccess(decodedResponseForSsidPassword + "," + decodedMode);
                        } else femtoGetSsidPasswordCallback.onFailure();
                    }
                }
            } else femtoGetSsidPasswordCallback.onFailure();
        } else if (!internalLoginCheck) {
            femtoGetSsidPasswordCallback.onInternalLoginFail();
        } else femtoGetSsidPasswordCallback.onFailure();
    }
}
