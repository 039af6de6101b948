/*
 * Answers the router's software-upgrade prompt with "yes", "no" or a delay value and reports
 * whether the router accepted it. doInBackground runs the login check, resolves the router address
 * and picks the request body from softwareForUpdate. It then decodes the reply itself, so
 * onPostExecute receives decoded text, not the raw response. Success means the decoded text equals
 * "true" in any case. A null result is split into onInternalLoginFail or onFailure by
 * internalLoginCheckSoftwareUpdate.
 */
package com.welvador.casa.casaapidetails.asynctask;

import android.content.Context;

import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.async.CoroutineTask;
import com.welvador.casa.callbacks.AsyncTaskCallback;
import com.welvador.casa.constant.UrlConstant;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FemtoSoftwareUpdateTask extends
        CoroutineTask<String, String, String>
        implements UrlConstant {
    private Context mContext;
    private String softwareForUpdate;
    private AsyncTaskCallback asyncTaskCallback;
    /**
     * Set in the background step and read in onPostExecute; it stays false if the login check
     * throws, turning a null result into onInternalLoginFail.
     */
    private boolean internalLoginCheckSoftwareUpdate;
    private Logger logger = Logger.withTag("FemtoSoftwareUpdateTask");

    public FemtoSoftwareUpdateTask(Context context, String softwareForUpdate, AsyncTaskCallback callback) {
        mContext = context;
        asyncTaskCallback = callback;
        this.softwareForUpdate = softwareForUpdate;
    }

    @Override
    public String doInBackground(String... strings) {
        String softwareUpgradeResponse = null;
        try {
            internalLoginCheckSoftwareUpdate = MyApplication.get(mContext).getComponent().getFemtoWebCallHelper().internalLoginCheck();

            DeviceHelper deviceHelper = DeviceHelper.getInstance();
            String authKey = deviceHelper.getConnectedDevice().getDeviceLoginAuthKey();
            // With a null auth key nothing is sent; the result stays null and is reported as
            // onFailure because login passed.
            if (internalLoginCheckSoftwareUpdate&&authKey!=null) {
                String url = "https://" + MyApplication.get(mContext).getComponent().getMdnsHelper().getIpFromDotLocal() + SOFTWARE_UPDATE_URL + authKey;
                // "yes" and "no" answer the upgrade prompt; any other value is sent as a delay
                if (softwareForUpdate.equalsIgnoreCase("yes")) {
                    softwareUpgradeResponse = MyApplication.get(mContext).getComponent().getFemtoWebCallHelper().casaApiCall(url, "{ \"method\": \"exec\", \"params\": [ \"Ap_Exec_Cmds swupgrade yes\" ]}");
                } else if (softwareForUpdate.equalsIgnoreCase("no")) {
                    softwareUpgradeResponse = MyApplication.get(mContext).getComponent().getFemtoWebCallHelper().casaApiCall(url, "{ \"method\": \"exec\", \"params\": [ \"Ap_Exec_Cmds swupgrade no\" ]}");
                } else {
                    // A value such as "30" becomes the command "Ap_Exec_Cmds swupgrade delay 30";
                    // a null body means no request and a null result.
                    String json = generateSoftwareUpgradeDelayJson(softwareForUpdate);
                    if (json != null) {
                        softwareUpgradeResponse = MyApplication.get(mContext).getComponent().getFemtoWebCallHelper().casaApiCall(url, json);
                    }
                }
                // Decoding happens here in the background, so a reply that cannot be decoded is
                // returned as null and handled like no reply.
                if (softwareUpgradeResponse != null) {
                    String result = MyApplication.get(mContext).getComponent().getAppHelper().decodeResultFromRespose(softwareUpgradeResponse);
                    logger.d("softwareUpgradeResponse" + result);
                    softwareUpgradeResponse = result;
                }
            }
        } catch (Exception e) {
            logger.e(e);
        }
        return softwareUpgradeResponse;
    }

    @Override
    public void onPostExecute(String s) {
        super.onPostExecute(s);
        if (s != null) {
            // Only a decoded "true", in any case, is success, and it is passed to onSuccess
            // unchanged.
            if (s.equalsIgnoreCase("true")) {
                asyncTaskCallback.onSuccess(s);
            } else {
                asyncTaskCallback.onFailure();
            }
        } else if (!internalLoginCheckSoftwareUpdate) {
            asyncTaskCallback.onInternalLoginFail();
        } else {
            asyncTaskCallback.onFailure();
        }
    }

    /**
     * Public and separate from doInBackground; returns null only when the JSON library throws
     * JSONException.
     */
    public String generateSoftwareUpgradeDelayJson(String delay) {
        JSONObject object = new JSONObject();
        JSONArray array = new JSONArray();
        try {
            array.put("Ap_Exec_Cmds swupgrade delay " + delay);
            object.put("method", "exec");
            object.put("params", array);
            return object.toString();
        } catch (JSONException e) {
            logger.e(e);
        }
        return null;
    }
}
