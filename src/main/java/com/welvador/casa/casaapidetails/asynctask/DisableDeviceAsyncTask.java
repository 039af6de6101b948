/*
 * Sends an exec command that disables Wi-Fi on the connected device and reports through an
 * AsyncTaskCallback. doInBackground checks login, reads the auth key and builds the local HTTPS
 * URL, then returns the raw reply or null.
 */
package com.welvador.casa.casaapidetails.asynctask;

import android.content.Context;

import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.async.CoroutineTask;
import com.welvador.casa.callbacks.AsyncTaskCallback;
import com.welvador.casa.constant.UrlConstant;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;

public class DisableDeviceAsyncTask extends CoroutineTask<String, String, String> implements UrlConstant {


    private Logger logger = Logger.withTag("DisableDeviceAsyncTask");
    private AsyncTaskCallback callback;
    private Context context;
    /**
     * Set in doInBackground and read in onPostExecute, where it alone decides which callback runs.
     */
    private boolean internalLoginCheck;

    public DisableDeviceAsyncTask(Context context, AsyncTaskCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public String doInBackground(String... params) {
        try {
            internalLoginCheck = MyApplication.get(context).getComponent().getFemtoWebCallHelper().internalLoginCheck();
            String authKey;
            if (DeviceHelper.getInstance().getConnectedDevice() != null) {
                authKey = DeviceHelper.getInstance().getConnectedDevice().getDeviceLoginAuthKey();
            } else {
                authKey = null;
            }
            // With a failed login or no auth key, nothing is sent and null is returned.
            if (internalLoginCheck && authKey != null) {
                String url = "https://" + MyApplication.get(context).getComponent().getMdnsHelper().getIpFromDotLocal() + UrlConstant.DISABLE_DEVICE_URL + authKey;
                return MyApplication.get(context).getComponent().getFemtoWebCallHelper().casaApiCall(url, "{ \"method\": \"exec\", \"params\": [ \"Ap_Exec_Cmds disable_wifi\" ]}");
            }
        } catch (Exception e) {
            logger.e(e);
        }
        return null;
    }

    @Override
    public void onPostExecute(String result) {
        super.onPostExecute(result);
        // Once login passed, onSuccess receives the result as is, even when it is null because the
        // key was missing or the call threw.
        if (!internalLoginCheck) {
            callback.onInternalLoginFail();
        } else {
            callback.onSuccess(result);
        }
    }
}
