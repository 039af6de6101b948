/*
 * Asks the connected device whether privacy separation is enabled and reports the answer through
 * an AsyncTaskCallback. doInBackground runs the login check and, when an auth key is also present,
 * posts one JSON get request and returns the raw reply. onPostExecute decodes that reply and maps
 * it to onSuccess, onFailure or onInternalLoginFail. The internalLoginCheck field carries the
 * check result from the background step to the result step.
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

public class FemtoGetPrivacySeparatorEnabledStatusTask extends CoroutineTask<String, String, String> implements UrlConstant {
    private Logger logger = Logger.withTag(FemtoGetPrivacySeparatorEnabledStatusTask.class.getSimpleName());
    private Context mContext;
    private AsyncTaskCallback asyncTaskCallback;
    /**
     * Stays false if the login check itself throws, so an exception at that point is reported as
     * onInternalLoginFail rather than onFailure.
     */
    private boolean internalLoginCheck;

    public FemtoGetPrivacySeparatorEnabledStatusTask(Context mContext, AsyncTaskCallback asyncTaskCallback) {
        this.mContext = mContext;
        this.asyncTaskCallback = asyncTaskCallback;
    }

    @Nullable
    @Override
    public String doInBackground(@Nullable String... voids) {
        String response = null;
        try {
            // Kept in a field so that onPostExecute can choose between onInternalLoginFail and
            // onFailure when a reply cannot be decoded.
            internalLoginCheck = MyApplication.get(mContext).getComponent().getFemtoWebCallHelper().internalLoginCheck();
            String deviceLoginAuthKey = DeviceHelper.getInstance().getConnectedDevice().getDeviceLoginAuthKey();
            // Without a passed login check and an auth key, no request is sent and null is
            // returned, which ends in onInternalLoginFail when the login check failed, else in
            // onFailure.
            if (internalLoginCheck && deviceLoginAuthKey != null) {
                // The host comes from getIpFromDotLocal, and the auth key is appended after the
                // fixed path, so the key must be the last part of the URL.
                String getPrivacySeparatorStatusUrl = "https://" + MyApplication.get(mContext).getComponent().getMdnsHelper().getIpFromDotLocal() +
                        GET_PRIVACY_SEPARATOR_ENABLED_STATUS_URL + deviceLoginAuthKey;
                String getPrivacySeparatorStatusJson = "{ \"method\": \"get\", \"params\": [ \"privacy_separation\", \"privacy_separation\", \"enabled\" ]}";
                response = MyApplication.get(mContext).getComponent().getFemtoWebCallHelper().casaApiCall(getPrivacySeparatorStatusUrl, getPrivacySeparatorStatusJson);
            }
        } catch (Exception e) {
            logger.e(e);
        }
        return response;
    }

    @Override
    public void onPostExecute(@Nullable String s) {
        super.onPostExecute(s);
        if (s != null) {
            // Only a reply whose result decodes to non-null counts as success, and the decoded
            // text, not the raw reply, is what onSuccess receives.
            String decodedResponse = MyApplication.get(mContext).getComponent().getAppHelper().decodeResultFromRespose(s);
            if (decodedResponse != null) {
                asyncTaskCallback.onSuccess(decodedResponse);
            } else {
                if (internalLoginCheck) {
                    asyncTaskCallback.onFailure();
                } else {
                    asyncTaskCallback.onInternalLoginFail();
                }
            }
        } else if (!internalLoginCheck) {
            asyncTaskCallback.onInternalLoginFail();
        } else {
            asyncTaskCallback.onFailure();
        }
    }
}
