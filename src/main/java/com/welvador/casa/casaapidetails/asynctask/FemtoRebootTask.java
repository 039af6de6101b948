/*
 * Reboots the connected device on a background thread and reports the outcome through
 * FemtoRebootDeviceCallback. doInBackground checks the login and the auth key, then walks the
 * request chain. It stops at the first null reply or decoded reply other than "true", and any such
 * stop, or an exception, returns null. onPostExecute turns "true" into onSuccess. It turns null
 * into onInternalLoginFail or onFailure, depending on the internalLoginCheck field set in the
 * background step.
 */
package com.welvador.casa.casaapidetails.asynctask;

import android.content.Context;

import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.async.CoroutineTask;
import com.welvador.casa.callbacks.FemtoRebootDeviceCallback;
import com.welvador.casa.constant.UrlConstant;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;

/**
 * Reboots the device in four requests: set restart, send the reason JSON, commit restart, then
 * apply. Each request runs only if the previous decoded reply equals "true", ignoring case.
 */
public class FemtoRebootTask extends CoroutineTask<String, String, String> implements UrlConstant {
    private FemtoRebootDeviceCallback femtoRebootDeviceCallback;
    private Context context;
    private Logger logger = Logger.withTag("FemtoRebootTask");
    /**
     * Passed to generateSecondJsonReboot to build the body of the second request.
     */
    private String reason, otherReason;
    private boolean internalLoginCheck;

    public FemtoRebootTask(Context context, String reason, String otherReason, FemtoRebootDeviceCallback femtoRebootDeviceCallback) {
        this.femtoRebootDeviceCallback = femtoRebootDeviceCallback;
        this.context = context;
        this.reason = reason;
        this.otherReason = otherReason;
    }

    @Override
    public String doInBackground(String... params) {
        try {
            internalLoginCheck = MyApplication.get(context).getComponent().getFemtoWebCallHelper().internalLoginCheck();
            String deviceLoginAuthKey = DeviceHelper.getInstance().getConnectedDevice().getDeviceLoginAuthKey();
            // If the check fails, internalLoginCheck stays false and the result is
            // onInternalLoginFail. A missing key with a passed check ends in onFailure.
            if (internalLoginCheck && deviceLoginAuthKey != null) {
                String url = "https://" + MyApplication.get(context).getComponent().getMdnsHelper().getIpFromDotLocal() + REBOOT_URL + deviceLoginAuthKey;
                // Built before any request is sent, so an exception from the helper ends the task
                // before the restart request goes out.
                String finalJson = MyApplication.get(context).getComponent().getAppHelper().generateSecondJsonReboot(reason, otherReason);
                String rebootFemtoDeviceJson = "{ \"method\": \"set\", \"params\": [ \"restart\", \"restart\", \"restart\" ]}";
                // The set, reason and commit requests all post to this same URL; only the apply
                // step uses another path.
                String responseRestartJson = MyApplication.get(context).getComponent().getFemtoWebCallHelper().casaApiCall(url, rebootFemtoDeviceJson);
                if (responseRestartJson != null) {
                    logger.d("responseRestartJson" + responseRestartJson);
                    String decodedRestartResp = MyApplication.get(context).getComponent().getAppHelper().decodeResultFromRespose(responseRestartJson);
                    if ("true".equalsIgnoreCase(decodedRestartResp)) {
                        String reasonForRestartResp = MyApplication.get(context).getComponent().getFemtoWebCallHelper().casaApiCall(url, finalJson);
                        if (reasonForRestartResp != null) {
                            logger.d("reasonForRestartResp" + reasonForRestartResp);
                            String decodedCommitJsonResp = MyApplication.get(context).getComponent().getAppHelper().decodeResultFromRespose(reasonForRestartResp);
                            if ("true".equalsIgnoreCase(decodedCommitJsonResp)) {
                                String finalCommitJson = "{ \"method\": \"commit\", \"params\": [ \"restart\" ]}";
                                String responseCommit = MyApplication.get(context).getComponent().getFemtoWebCallHelper().casaApiCall(url, finalCommitJson);
                                if (responseCommit != null) {
                                    logger.d("responseCommit" + responseCommit);
                                    String decodedFinalCommitJsonResp = MyApplication.get(context).getComponent().getAppHelper().decodeResultFromRespose(responseCommit);
                                    if ("true".equalsIgnoreCase(decodedFinalCommitJsonResp)) {
                                        String finalApplyUrl = "https://" + MyApplication.get(context).getComponent().getMdnsHelper().getIpFromDotLocal();
                                        String applyReq;
                                        // A stored preference picks the apply form. The older
                                        // image gets an apply of wireless on OLD_REBOOT_APPLY_URL;
                                        // any other image gets an exec of the reboot command on
                                        // REBOOT_APPLY_URL.
                                        if (MyApplication.get(context).getComponent().getPreferenceHelper().getIsJune16Image()) {
                                            finalApplyUrl += OLD_REBOOT_APPLY_URL + deviceLoginAuthKey;
                                            applyReq = "{ \"method\": \"apply\", \"params\": [ \"wireless\" ]}";
                                        } else {
                                            finalApplyUrl += REBOOT_APPLY_URL + deviceLoginAuthKey;
                                            applyReq = "{ \"method\": \"exec\", \"params\": [ \"Ap_Exec_Cmds  reboot\" ]}";
                                        }
                                        // The apply reply is only logged, and its content does not
                                        // change the task result.
                                        String responseApply = MyApplication.get(context).getComponent().getFemtoWebCallHelper().casaApiCall(finalApplyUrl, applyReq);
                                        // The same commit reply that was checked above is decoded
                                        // again and returned. onPostExecute gives onSuccess when
                                        // that value reads "true" in any letter case.
                                        String decodedCommitResp = MyApplication.get(context).getComponent().getAppHelper().decodeResultFromRespose(responseCommit);
                                        if (responseApply != null)
                                            logger.d("responseApply" + responseApply);
                                        if (decodedCommitResp != null) return decodedCommitResp;
                                    }
                                }
                            }
                        }
                    }
                } else logger.i("null__responseRestartJson____");
            }
        } catch (Exception e) {
            logger.e(e);
        }
        return null;
    }

    @Override
    public void onPostExecute(String s) {
        super.onPostExecute(s);
        if (s != null) {
            // Any non-null result other than "true", ignoring case, is a failure. A null result
            // means the chain stopped early.
            if (s.equalsIgnoreCase("true")) {
                femtoRebootDeviceCallback.onSuccess();
            } else femtoRebootDeviceCallback.onFailure();
        } else {
            if (!internalLoginCheck) {
                femtoRebootDeviceCallback.onInternalLoginFail();
            } else femtoRebootDeviceCallback.onFailure();
        }
    }
}
