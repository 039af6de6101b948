/*
 * Asks the router for its SSID count over HTTPS, at the address resolved through mDNS, and reports
 * the decoded reply through an AsyncTaskCallback. doInBackground runs the internal login check
 * first. It sends the fixed exec command only when that check passes and the connected device has
 * an auth key. onPostExecute turns the raw response, or its absence, into onSuccess, onFailure or
 * onInternalLoginFail. The internalLoginCheck field carries the login outcome from the background
 * step to the result step.
 */
package com.welvador.casa.casaapidetails.asynctask;

import android.content.Context;

import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.async.CoroutineTask;
import com.welvador.casa.callbacks.AsyncTaskCallback;
import com.welvador.casa.constant.UrlConstant;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;

public class FemtoSSIDCount extends CoroutineTask<String, String, String> implements UrlConstant {
    private Context mContext;
    private AsyncTaskCallback asyncTaskCallback;
    /**
     * Written in doInBackground and read in onPostExecute; if the login check itself throws, it
     * stays false and a null response is reported as a login failure.
     */
    private boolean internalLoginCheck;

    public FemtoSSIDCount(Context context, AsyncTaskCallback callback) {
        mContext = context;
        asyncTaskCallback = callback;
    }
    private Logger logger = Logger.withTag("FemtoSSIDCount");

    @Override
    public String doInBackground(String... strings) {
        String responseGetSSIDCount = null;
        try {
            internalLoginCheck = MyApplication.get(mContext).getComponent().getFemtoWebCallHelper().internalLoginCheck();

            DeviceHelper deviceHelper = DeviceHelper.getInstance();
            String authKey = deviceHelper.getConnectedDevice().getDeviceLoginAuthKey();
            // Without an auth key no request is sent, so the result stays null and onPostExecute
            // reports onFailure because login passed.
            if (internalLoginCheck&&authKey!=null) {


                // The auth key is appended straight after the GET_SSID_COUNT path, so that
                // constant must end where the key belongs.
                String url = "https://" + MyApplication.get(mContext).getComponent().getMdnsHelper().getIpFromDotLocal() + GET_SSID_COUNT + authKey;
                String postParams = "{ \"method\": \"exec\", \"params\": [ \"Ap_Exec_Cmds get_ssid_count\" ]}";
                responseGetSSIDCount = MyApplication.get(mContext).getComponent().getFemtoWebCallHelper().casaApiCall(url, postParams);
                logger.d("responseGetSSIDCount"+responseGetSSIDCount);
            }
        } catch (Exception e) {
            logger.e(e);
        }
        return responseGetSSIDCount;
    }

    @Override
    public void onPostExecute(String s) {
        super.onPostExecute(s);
        // A null response means the login failed, the request was skipped, or an exception was
        // logged; internalLoginCheck decides which callback fires.
        if (s != null) {
            String result = MyApplication.get(mContext).getComponent().getAppHelper().decodeResultFromRespose(s);
            if (result != null) {
                asyncTaskCallback.onSuccess(result);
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
