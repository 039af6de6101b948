/*
 * Sets the router's DS-Lite server by posting an exec request that carries the given server name
 * to the router over HTTPS. generateRequestJson builds the body. doInBackground runs the login
 * check, reads the auth key and resolves the router address before sending. onPostExecute decodes
 * the reply and counts an empty result, or the text "ds-lite set" in any case, as success. A null
 * reply becomes onInternalLoginFail or onFailure, depending on the internalLoginCheck field set in
 * the background step.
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
import org.json.JSONObject;

public class FemtoSetDsLiteTask extends CoroutineTask<String, String, String> implements UrlConstant {
    private Context mContext;
    private String serverName;
    private AsyncTaskCallback asyncTaskCallback;
    private Logger logger = Logger.withTag("FemtoSetDsLiteTask");
    private boolean internalLoginCheck;

    public FemtoSetDsLiteTask(Context context, String serverName, AsyncTaskCallback callback) {
        mContext = context;
        this.serverName = serverName;
        asyncTaskCallback = callback;
    }

    /**
     * For serverName "aftr" this builds {"method":"exec","params":["Ap_Exec_Cmds set_dslite
     * aftr"]}; a null name is joined as the text "null", and a JSON error returns null, which
     * makes doInBackground skip the request.
     */
    private String generateRequestJson(String serverName) {
        JSONObject object = null;
        try {
            object = new JSONObject();
            JSONArray array = new JSONArray();
            array.put("Ap_Exec_Cmds set_dslite " + serverName);
            object.put("method", "exec");
            object.put("params", array);
            return object.toString();
        } catch (Exception e) {
            logger.e(e);
            return null;
        }
    }

    @Override
    public String doInBackground(String... strings) {
        String responseSetDsLite = null;
        try {
            internalLoginCheck = MyApplication.get(mContext).getComponent().getFemtoWebCallHelper().internalLoginCheck();
            DeviceHelper deviceHelper = DeviceHelper.getInstance();
            String authKey = deviceHelper.getConnectedDevice().getDeviceLoginAuthKey();
            // The body is built before the login result is checked, so a build failure and a
            // failed login both leave the response null.
            String postParams = generateRequestJson(serverName);
            logger.i("Json:________" + postParams);
            // All three must hold; otherwise the response stays null and onPostExecute reports
            // onFailure, or onInternalLoginFail when the login check failed.
            if (internalLoginCheck&&authKey!=null && postParams != null) {
                String url = "https://" + MyApplication.get(mContext).getComponent().getMdnsHelper().getIpFromDotLocal() + GET_NETWORK_MODE_URL + authKey;
                responseSetDsLite = MyApplication.get(mContext).getComponent().getFemtoWebCallHelper().casaApiCall(url, postParams);
                logger.i("responseSetDsLite:________" + responseSetDsLite);
            }
        } catch (Exception e) {
            logger.e(e);
        }
        return responseSetDsLite;
    }

    @Override
    public void onPostExecute(String s) {
        super.onPostExecute(s);
        if (s != null) {
            String result = MyApplication.get(mContext).getComponent().getAppHelper().decodeResultFromRespose(s);
            // A reply that cannot be decoded is a failure, even though the router answered.
            if (result == null) {
                asyncTaskCallback.onFailure();
            } else if (result.equalsIgnoreCase("") || MyApplication.get(mContext).getComponent().getAppHelper().decodeResultFromRespose(s).equalsIgnoreCase("ds-lite set")) {
                asyncTaskCallback.onSuccess("");
            } else {
                asyncTaskCallback.onFailure();
            }
        } else if (!internalLoginCheck) {
            asyncTaskCallback.onInternalLoginFail();
        } else {
            asyncTaskCallback.onFailure();
        }
    }
}
