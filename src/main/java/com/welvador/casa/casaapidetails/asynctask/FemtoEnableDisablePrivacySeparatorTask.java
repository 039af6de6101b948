/*
 * Turns the device's privacy separation for guest-network clients on or off with a single "exec"
 * request, then reports to an AsyncTaskCallback. doInBackground checks the login and auth key and
 * returns the raw response. onPostExecute decodes it and counts it as success only if the device
 * echoes one of the two expected status messages.
 */
package com.welvador.casa.casaapidetails.asynctask;

import android.content.Context;

import androidx.annotation.Nullable;

import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.async.CoroutineTask;
import com.welvador.casa.callbacks.AsyncTaskCallback;
import com.welvador.casa.constant.UrlConstant;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;

public class FemtoEnableDisablePrivacySeparatorTask extends CoroutineTask<String, String, String> implements UrlConstant {
    private Context mContext;
    private String enableDisableStatus;
    private Logger logger = Logger.withTag(FemtoEnableDisablePrivacySeparatorTask.class.getSimpleName());
    private AsyncTaskCallback asyncTaskCallback;
    /**
     * Written in doInBackground before any request, and read in onPostExecute to pick between
     * onFailure and onInternalLoginFail.
     */
    private boolean internalLoginCheck;

    public FemtoEnableDisablePrivacySeparatorTask(Context mContext, String enableDisableStatus, AsyncTaskCallback asyncTaskCallback) {
        this.mContext = mContext;
        this.enableDisableStatus = enableDisableStatus;
        this.asyncTaskCallback = asyncTaskCallback;
    }

    @Override
    @Nullable
    public String doInBackground(@Nullable String... strings) {
        try {
            internalLoginCheck = MyApplication.get(mContext).getComponent().getFemtoWebCallHelper().internalLoginCheck();
            // Read before the login flag is tested, so a connected device with no entry ends in
            // the catch with a null result.
            String authKey = DeviceHelper.getInstance().getConnectedDevice().getDeviceLoginAuthKey();
            if (internalLoginCheck && authKey != null) {
                String requestUrl = "https://" + MyApplication.get(mContext).getComponent().getMdnsHelper().getIpFromDotLocal() + ENABLE_DISABLE_PRIVACY_SEPARATOR_URL + authKey;
                /*
                Use the api to Turn on the privacy separator for
                the client of the guest networks:
                { "method": "exec", "params": [ "Ap_Exec_Cmds privacy_separation on" ]}

                Use to turn off the privacy separator for
                the client of the guest networks:
                { "method": "exec", "params": [ "Ap_Exec_Cmds privacy_separation off" ]}*/
                String requestJson;
                // Only "1" (any case) turns separation on; every other value, including "0" or
                // "true", sends "off". A null status throws, and the task ends with a null result.
                if (enableDisableStatus.equalsIgnoreCase("1")) {
                    requestJson = "{ \"method\": \"exec\", \"params\": [ \"Ap_Exec_Cmds privacy_separation on\" ]}";
                } else {
                    requestJson = "{ \"method\": \"exec\", \"params\": [ \"Ap_Exec_Cmds privacy_separation off\" ]}";
                }
                // The raw response string is returned undecoded, so decoding happens on the main
                // thread in onPostExecute.
                return MyApplication.get(mContext).getComponent().getFemtoWebCallHelper().casaApiCall(requestUrl, requestJson);
            }
        } catch (Exception e) {
            logger.e(e);
        }
        return null;
    }

    @Override
    public void onPostExecute(@Nullable String result) {
        super.onPostExecute(result);
        if (result != null) {
            String msg = MyApplication.get(mContext).getComponent().getAppHelper().decodeResultFromRespose(result);
            // Either message counts as success, even if it does not match the requested state. For
            // example, asking for "1" and getting "Privacy separation off" still calls onSuccess.
            if (msg != null && (msg.equalsIgnoreCase("Privacy separation off") || msg.equalsIgnoreCase("Privacy separation on"))) {
                asyncTaskCallback.onSuccess("");
            } else {
                // A response that decodes to anything else is treated the same way as a missing
                // one.
                if (internalLoginCheck) {
                    asyncTaskCallback.onFailure();
                } else {
                    asyncTaskCallback.onInternalLoginFail();
                }
            }
        } else {
            // A null result goes to onInternalLoginFail when the internal login check failed, else to onFailure.
            if (internalLoginCheck) {
                asyncTaskCallback.onFailure();
            } else {
                asyncTaskCallback.onInternalLoginFail();
            }
        }
    }
}
