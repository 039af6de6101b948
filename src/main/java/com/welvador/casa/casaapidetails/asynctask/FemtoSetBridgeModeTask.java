/*
 * Sends the fixed set_bridge exec command to the router at its mDNS-resolved address, with the
 * device auth key appended to the URL. It maps the outcome onto an AsyncTaskCallback. A null
 * response after a passed login counts as success, and an empty string is handed to onSuccess. A
 * non-null response is reported as onFailure. The internalLoginCheck field carries the login
 * result from doInBackground to onPostExecute.
 */
package com.welvador.casa.casaapidetails.asynctask;

import android.content.Context;

import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.async.CoroutineTask;
import com.welvador.casa.callbacks.AsyncTaskCallback;
import com.welvador.casa.constant.UrlConstant;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;

public class FemtoSetBridgeModeTask extends CoroutineTask<String, String, String> implements UrlConstant {
    private Context mContext;
    private AsyncTaskCallback asyncTaskCallback;
    public Logger logger = Logger.withTag("FemtoSetBridgeModeTask");
    private boolean internalLoginCheck;

    public FemtoSetBridgeModeTask(Context context, AsyncTaskCallback callback) {
        mContext = context;
        asyncTaskCallback = callback;
    }


    @Override
    public String doInBackground(String... strings) {
        String responseSetNetworkModeBridge = null;
        try {

            // Kept in a field because onPostExecute needs it; if this call throws, the field stays
            // false and the task reports onInternalLoginFail.
            internalLoginCheck = MyApplication.get(mContext).getComponent().getFemtoWebCallHelper().internalLoginCheck();

            DeviceHelper deviceHelper = DeviceHelper.getInstance();
            String authKey = deviceHelper.getConnectedDevice().getDeviceLoginAuthKey();
            // When the auth key is null no request is made; the result stays null and, with login
            // passed, onPostExecute reports onSuccess.
            if (internalLoginCheck&&authKey!=null) {
                // The request goes to the GET_NETWORK_MODE_URL path, with the auth key appended
                // directly after it.
                String url = "https://" + MyApplication.get(mContext).getComponent().getMdnsHelper().getIpFromDotLocal() + GET_NETWORK_MODE_URL + authKey;
                String postParams = "{ \"method\": \"exec\", \"params\": [ \"Ap_Exec_Cmds set_bridge\" ]}";
                responseSetNetworkModeBridge = MyApplication.get(mContext).getComponent().getFemtoWebCallHelper().casaApiCall(url, postParams);
            }
        } catch (Exception e) {
            logger.e(e);
        }
        return responseSetNetworkModeBridge;

    }

    @Override
    public void onPostExecute(String s) {
        super.onPostExecute(s);
        // No response after a good login is success: the router restarts its network
        if (s == null && internalLoginCheck) {
            // An empty string is passed because there is no reply body to forward.
            asyncTaskCallback.onSuccess("");
        } else if (!internalLoginCheck) {
            asyncTaskCallback.onInternalLoginFail();
        } else {
            asyncTaskCallback.onFailure();
        }
    }
}
