/*
 * Blocks or unblocks access to one URL on the connected device, chosen by isBlockUrl, and reports
 * through an AsyncTaskCallback. doInBackground checks login and the auth key. It then sends either
 * the block_websites_2 or the unblock_websites_2 command, built by generateJson around blockUrl,
 * to the matching endpoint on the device's local HTTPS address. onPostExecute decodes the reply's
 * result and maps it to success, login failure or failure.
 */
package com.welvador.casa.casaapidetails.asynctask;

import android.content.Context;

import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.async.CoroutineTask;
import com.welvador.casa.callbacks.AsyncTaskCallback;
import com.welvador.casa.constant.UrlConstant;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;

public class FemtoBlockUrlAccess extends CoroutineTask<String, String, String> implements UrlConstant {

    private Context mContext;
    private boolean isBlockUrl;
    private String blockUrl;
    private boolean internalLoginCheckBlockUrl;
    private AsyncTaskCallback asyncTaskCallbackBlockUrl;
    private Logger logger = Logger.withTag(FemtoBlockUrlAccess.class.getSimpleName());

    public FemtoBlockUrlAccess(Context mContext, String blockUrl, boolean isBlockUrl, AsyncTaskCallback asyncTaskCallbackBlockUrl) {
        this.mContext = mContext;
        this.blockUrl = blockUrl;
        this.asyncTaskCallbackBlockUrl = asyncTaskCallbackBlockUrl;
        this.isBlockUrl = isBlockUrl;
    }

    @Override
    public String doInBackground(String... s) {
        // Stays null when login fails, the key is missing or a call throws.
        String responseBlockUrlAccess = null;
        try {
            internalLoginCheckBlockUrl = MyApplication.get(mContext).getComponent().getFemtoWebCallHelper().internalLoginCheck();
            String authKey = DeviceHelper.getInstance().getConnectedDevice().getDeviceLoginAuthKey();
            if (internalLoginCheckBlockUrl && authKey != null) {
                logger.d("responseBlockUrlAccess____block__url" + blockUrl);
                // The two branches differ only in the endpoint constant and the command name.
                if (isBlockUrl) {
                    String blockUrlAccess = "https://" + MyApplication.get(mContext).getComponent().getMdnsHelper().getIpFromDotLocal() + UrlConstant.BLOCK_URL_ACCESS + authKey;
                    responseBlockUrlAccess = MyApplication.get(mContext).getComponent().getFemtoWebCallHelper().casaApiCall(blockUrlAccess, MyApplication.get(mContext).getComponent().getAppHelper().generateJson(blockUrl, "Ap_Exec_Cmds block_websites_2"));
                    logger.d("responseBlockUrlAccess____block__" + responseBlockUrlAccess);
                } else {
                    String unblockUrlAccess = "https://" + MyApplication.get(mContext).getComponent().getMdnsHelper().getIpFromDotLocal() + UrlConstant.UNBLOCK_URL_ACCESS + authKey;
                    responseBlockUrlAccess = MyApplication.get(mContext).getComponent().getFemtoWebCallHelper().casaApiCall(unblockUrlAccess, MyApplication.get(mContext).getComponent().getAppHelper().generateJson(blockUrl, "Ap_Exec_Cmds unblock_websites_2"));
                    logger.d("responseBlockUrlAccess____un_block__" + responseBlockUrlAccess);
                }
            }
        } catch (Exception e) {
            logger.e(e);
        }
        return responseBlockUrlAccess;
    }

    @Override
    public void onPostExecute(String s) {
        super.onPostExecute(s);
        String result = MyApplication.get(mContext).getComponent().getAppHelper().decodeResultFromRespose(s);
        // Success needs a decoded result that is non-null and empty. Any other text leads to
        // onFailure once login passed, and a failed login leads to onInternalLoginFail.
        if (result != null && result.equalsIgnoreCase("")) {
            asyncTaskCallbackBlockUrl.onSuccess("");
        } else if (!internalLoginCheckBlockUrl) {
            asyncTaskCallbackBlockUrl.onInternalLoginFail();
        } else {
            asyncTaskCallbackBlockUrl.onFailure();
        }
    }
}
