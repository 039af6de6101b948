/*
 * Sets the router's WAN link to PPPoE with the given user name and password, posting an exec
 * request to the router over HTTPS. The constructor stores the credentials, and
 * generateRequestJson turns them into the request body. doInBackground sends that body only after
 * a passed login check, with an auth key and a built body present. onPostExecute treats only an
 * empty decoded reply as success. A null reply is split into onInternalLoginFail or onFailure by
 * the internalLoginCheck field.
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

public class FemtoSetPPPOETask extends CoroutineTask<String, String, String> implements UrlConstant {
    private Context mContext;
    private String pppoeUserName;
    private String pppoePassword;
    private AsyncTaskCallback asyncTaskCallback;
    private Logger logger = Logger.withTag("FemtoSetPPPOETask");
    private boolean internalLoginCheck;

    public FemtoSetPPPOETask(Context context, String pppoeUserName, String pppoePassword, AsyncTaskCallback callback) {
        this.mContext = context;
        asyncTaskCallback = callback;
        this.pppoeUserName = pppoeUserName;
        this.pppoePassword = pppoePassword;
    }

    /**
     * For user "u1" and password "p1" the single params entry is "Ap_Exec_Cmds set_pppoe u1 p1";
     * the values are separated by one space, so a value containing spaces adds extra words to the
     * command, and a JSON error returns null.
     */
    private String generateRequestJson(String userName, String password) {
        JSONObject object = null;
        try {
            object = new JSONObject();
            JSONArray array = new JSONArray();
            array.put("Ap_Exec_Cmds set_pppoe " + userName + " " + password);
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
        String responseSetPPPOE = null;

        try {
            internalLoginCheck = MyApplication.get(mContext).getComponent().getFemtoWebCallHelper().internalLoginCheck();

            DeviceHelper deviceHelper = DeviceHelper.getInstance();
            String authKey = deviceHelper.getConnectedDevice().getDeviceLoginAuthKey();
            String postParams = generateRequestJson(pppoeUserName, pppoePassword);
            // Any missing piece leaves the response null, which onPostExecute reports as
            // onFailure, or onInternalLoginFail when login failed.
            if (internalLoginCheck&&authKey!=null && postParams != null) {
                // Posts to the same GET_NETWORK_MODE_URL path as the bridge and DS-Lite commands;
                // only the command text in the body differs.
                String url = "https://" + MyApplication.get(mContext).getComponent().getMdnsHelper().getIpFromDotLocal() + GET_NETWORK_MODE_URL + authKey;
                responseSetPPPOE = MyApplication.get(mContext).getComponent().getFemtoWebCallHelper().casaApiCall(url, postParams);

            }
        } catch (Exception e) {
            logger.e(e);
        }
        return responseSetPPPOE;
    }

    @Override
    public void onPostExecute(String s) {
        super.onPostExecute(s);
        if (s != null) {
            String result = MyApplication.get(mContext).getComponent().getAppHelper().decodeResultFromRespose(s);
            // A reply that the helper cannot decode counts as failure.
            if (result == null) {
                asyncTaskCallback.onFailure();
            } else if (result.equalsIgnoreCase("")) {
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
