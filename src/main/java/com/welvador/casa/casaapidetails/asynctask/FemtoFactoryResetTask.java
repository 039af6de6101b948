/*
 * Asks the connected device to reset to factory settings and reports the outcome to a
 * FemtoFactoryResetCallback. doInBackground checks the login and auth key, picks one of two reset
 * commands from a stored preference flag, and returns the raw response. onPostExecute decodes it
 * and calls onSuccess, onFailure or onInternalLoginFail.
 */
package com.welvador.casa.casaapidetails.asynctask;

import android.content.Context;

import androidx.annotation.Nullable;

import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.async.CoroutineTask;
import com.welvador.casa.callbacks.FemtoFactoryResetCallback;
import com.welvador.casa.constant.UrlConstant;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;

public class FemtoFactoryResetTask extends CoroutineTask<String, String, String> implements UrlConstant {

    private Context context;
    private Logger logger = Logger.withTag(FemtoFactoryResetTask.class.getSimpleName());
    /**
     * Set in the background step and read in onPostExecute, to tell a failed login apart from a
     * failed reset when the response is null.
     */
    private boolean internalLoginCheck;
    private FemtoFactoryResetCallback factoryResetCallback;

    public FemtoFactoryResetTask(Context context, FemtoFactoryResetCallback femtoFactoryResetCallback) {
        this.context = context;
        this.factoryResetCallback = femtoFactoryResetCallback;
    }

    @Nullable
    @Override
    public String doInBackground(@Nullable String... strings) {
        String response = null;
        try {
            internalLoginCheck = MyApplication.get(context).getComponent().getFemtoWebCallHelper().internalLoginCheck();
            String deviceLoginAuthKey = DeviceHelper.getInstance().getConnectedDevice().getDeviceLoginAuthKey();
            if (internalLoginCheck && deviceLoginAuthKey != null) {
                String requestUrl = "https://" + MyApplication.get(context).getComponent().getMdnsHelper().getIpFromDotLocal() + FACTORY_RESET_URL + deviceLoginAuthKey;
                // The preference flag picks the command: when set, a shell "firstboot -y &&
                // reboot" is run, otherwise the device's Ap_Exec_Cmds factory_reset command.
                boolean isJune16Image = MyApplication.get(context).getComponent().getPreferenceHelper().getIsJune16Image();
                String requestJson;
                if (isJune16Image) {
                    requestJson = "{\"method\" : \"exec\" , \"params\": [\"firstboot -y && reboot\"]}";
                } else {
                    requestJson = "{ \"method\": \"exec\", \"params\": [ \"Ap_Exec_Cmds factory_reset\" ]}";
                }
                // The raw response is returned undecoded; onPostExecute does the decoding.
                response = MyApplication.get(context).getComponent().getFemtoWebCallHelper().casaApiCall(requestUrl, requestJson);
                if (response != null) {
                    logger.d("factoryResetResponse" + response);
                }
            }
        } catch (Exception e) {
            logger.e(e);
        }
        return response;
    }

    @Override
    public void onPostExecute(@Nullable String s) {
        super.onPostExecute(s);
        try {
            if (s != null) {
                String msg = MyApplication.get(context).getComponent().getAppHelper().decodeResultFromRespose(s);
                // Two decoded messages count as success: an empty string (the shell command path)
                // and "Factory reset started". Anything else, including null, is a failure.
                if (msg != null && (msg.equalsIgnoreCase("") || msg.equalsIgnoreCase("Factory reset started"))) {
                    factoryResetCallback.onSuccess();
                } else {
                    factoryResetCallback.onFailure();
                }
            } else {
                // A null response is reported as a login failure only if the stored check failed.
                if (!internalLoginCheck) {
                    factoryResetCallback.onInternalLoginFail();
                } else {
                    factoryResetCallback.onFailure();
                }
            }
        } catch (Exception e) {
            // Exceptions in decoding or in a callback are logged and swallowed, so no callback may
            // run at all.
            logger.e(e);
        }
    }
}
