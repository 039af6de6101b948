/*
 * Fetches the access point inventory from the connected device and reports the outcome through an
 * AsyncTaskCallback. doInBackground runs the internal login check and reads the connected device's
 * auth key. Only when both succeed does it post a get_all request for ap_inventory to the device's
 * local HTTPS address, with the key appended to the URL. The reply, or null when a step is skipped
 * or throws, is handed to onPostExecute. There, the reply and the stored login flag choose
 * success, login failure or failure.
 */
package com.welvador.casa.casaapidetails.asynctask;

import android.content.Context;

import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.async.CoroutineTask;
import com.welvador.casa.callbacks.AsyncTaskCallback;
import com.welvador.casa.constant.UrlConstant;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;

public class DeviceDetailAsyncTask extends CoroutineTask<String, String, String> implements UrlConstant {

    private Logger logger = Logger.withTag("FemtoCreateSsidTask");
    private AsyncTaskCallback callback;
    private Context context;
    private boolean internalLoginCheck;

    public DeviceDetailAsyncTask(Context context, AsyncTaskCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public String doInBackground(String... strings) {
        try {
            // Kept in a field so onPostExecute can tell a failed login from a failed call when
            // the result is null. If this call throws, the field stays false.
            internalLoginCheck = MyApplication.get(context).getComponent().getFemtoWebCallHelper().internalLoginCheck();
            logger.i("internal_login_check__________" + internalLoginCheck);
            String authKey;
            // A null connected device leaves the auth key null, so the request is skipped and null
            // is returned.
            if (DeviceHelper.getInstance().getConnectedDevice() != null) {
                authKey = DeviceHelper.getInstance().getConnectedDevice().getDeviceLoginAuthKey();
            } else {
                authKey = null;
            }
            if (internalLoginCheck && authKey != null) {
                String url = "https://" + MyApplication.get(context).getComponent().getMdnsHelper().getIpFromDotLocal() + UrlConstant.DEVICE_DETAIL_URL + authKey;
                // the auth key at the end of the url is left out of the log
                logger.i("Url__________" + url.substring(0, url.length() - authKey.length()));
                String result = MyApplication.get(context).getComponent().getFemtoWebCallHelper().casaApiCall(
                        url, "{ \"method\": \"get_all\", \"params\": [ \"ap_inventory\" ]}");
                logger.d("Device Details Result_______" + result);
                return result;
            }
        } catch (Exception e) {
            logger.e(e);
        }
        return null;
    }

    @Override
    public void onPostExecute(String s) {
        super.onPostExecute(s);
        // Only a non-empty reply counts as success; an empty string is treated like null and ends
        // in onFailure once login passed.
        if (s != null && !s.isEmpty()) {
            callback.onSuccess(s);
        } else if (!internalLoginCheck) {
            callback.onInternalLoginFail();
        } else {
            callback.onFailure();
        }
    }
}
