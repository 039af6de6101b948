/*
 * Reads the device's network mode with an exec of "Ap_Exec_Cmds get_mode" posted to
 * GET_NETWORK_MODE_URL with the auth key. The request runs only when the internal login check
 * passes and the key is non-null. onPostExecute decodes the reply with decodeResultFromRespose and
 * passes the result to onSuccess. In the other cases it picks a failure callback, using the
 * internalLoginCheck flag stored by doInBackground.
 */
package com.welvador.casa.casaapidetails.asynctask;

import android.content.Context;

import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.async.CoroutineTask;
import com.welvador.casa.callbacks.AsyncTaskCallback;
import com.welvador.casa.constant.UrlConstant;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;

public class FemtoGetNetworkModeTask extends CoroutineTask<String, String, String> implements UrlConstant {


    private Context mContext;
    private Logger logger = Logger.withTag("FemtoGetNetworkMode");
    private AsyncTaskCallback asyncTaskCallback;
    private boolean internalLoginCheck;

    public FemtoGetNetworkModeTask(Context mContext, AsyncTaskCallback asyncTaskCallback) {
        this.mContext = mContext;
        this.asyncTaskCallback = asyncTaskCallback;
    }

    @Override
    public String doInBackground(String... params) {
        String responseGetMode = null;
        try {

            internalLoginCheck = MyApplication.get(mContext).getComponent().getFemtoWebCallHelper().internalLoginCheck();
            String key = DeviceHelper.getInstance().getConnectedDevice().getDeviceLoginAuthKey();
            if (internalLoginCheck && key != null) {
                String url = "https://" + MyApplication.get(mContext).getComponent().getMdnsHelper().getIpFromDotLocal() + GET_NETWORK_MODE_URL + key;

                String body = "{ \"method\": \"exec\", \"params\": [ \"Ap_Exec_Cmds get_mode\" ]}";


                responseGetMode = MyApplication.get(mContext).getComponent().getFemtoWebCallHelper().casaApiCall(url, body);

            }
        } catch (Exception e) {
            logger.e(e);

        }
        // Null when the login check failed, the key was null or an exception occurred.
        return responseGetMode;
    }

    @Override
    public void onPostExecute(String responseGetMode) {
        super.onPostExecute(responseGetMode);
        // A null or empty reply always goes to onFailure, even after a failed login check, because
        // the flag is only consulted inside this branch.
        if (responseGetMode != null && !responseGetMode.equalsIgnoreCase("")) {
            String result = MyApplication.get(mContext).getComponent().getAppHelper().decodeResultFromRespose(responseGetMode);

            if (result != null) {
                asyncTaskCallback.onSuccess(result);
            } else {
                // Reached only when a non-empty reply decodes to null. A passed login check then
                // reports onFailure.
                if (internalLoginCheck) {
                    asyncTaskCallback.onFailure();
                } else {
                    asyncTaskCallback.onInternalLoginFail();
                }
            }
        } else {
            asyncTaskCallback.onFailure();
        }

    }
}
