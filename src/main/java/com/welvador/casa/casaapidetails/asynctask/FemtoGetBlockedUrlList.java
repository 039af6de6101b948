/*
 * Fetches the list of blocked websites with an exec of "Ap_Exec_Cmds get_blocked_websites_2" sent
 * to GET_BLOCK_URL_LIST. It runs only when the internal login check passes and the auth key is
 * non-null. onPostExecute decodes the reply with decodeResultFromRespose, parses that decoded
 * result with Gson into BlockUrlList, and reports through a callback. It reads the
 * internalLoginCheck flag stored by doInBackground.
 */
package com.welvador.casa.casaapidetails.asynctask;

import android.content.Context;

import com.google.gson.Gson;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.async.CoroutineTask;
import com.welvador.casa.callbacks.FemtoGetBlockedUrlCallback;
import com.welvador.casa.casaapidetails.holder.BlockUrlList;
import com.welvador.casa.constant.UrlConstant;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;

public class FemtoGetBlockedUrlList extends CoroutineTask<String, String, String> implements UrlConstant {


    private Context mContext;
    private Logger logger = Logger.withTag("FemtoGetBlockedUrlList");
    private FemtoGetBlockedUrlCallback femtoGetBlockedUrlCallback;
    private boolean internalLoginCheck;

    public FemtoGetBlockedUrlList(Context mContext, FemtoGetBlockedUrlCallback femtoGetBlockedUrlCallback) {
        this.mContext = mContext;
        this.femtoGetBlockedUrlCallback = femtoGetBlockedUrlCallback;
    }

    @Override
    public String doInBackground(String... params) {

        String responseGetAllBlockUrl = null;
        try {
            internalLoginCheck = MyApplication.get(mContext).getComponent().getFemtoWebCallHelper().internalLoginCheck();
            String key = DeviceHelper.getInstance().getConnectedDevice().getDeviceLoginAuthKey();
            if (internalLoginCheck && key != null) {

                String url = "https://" + MyApplication.get(mContext).getComponent().getMdnsHelper().getIpFromDotLocal() + GET_BLOCK_URL_LIST + key;
                responseGetAllBlockUrl = MyApplication.get(mContext).getComponent().getFemtoWebCallHelper().casaApiCall(url, "{ \"method\": \"exec\", \"params\": [ \"Ap_Exec_Cmds get_blocked_websites_2\" ]}");

                logger.d("responseGetAllBlockUrl" + responseGetAllBlockUrl);
            }
        } catch (Exception e) {
            logger.e(e);

        }
        // Null when the request did not run or threw, which onPostExecute handles as no reply.
        return responseGetAllBlockUrl;
    }

    @Override
    public void onPostExecute(String responseGetAllBlockUrl) {
        super.onPostExecute(responseGetAllBlockUrl);

        BlockUrlList blockUrlList;
        // Decoding happens before the null check, so decodeResultFromRespose also receives null
        // when no request ran.
        String responseResult = MyApplication.get(mContext).getComponent().getAppHelper().decodeResultFromRespose(responseGetAllBlockUrl);
        if (responseGetAllBlockUrl != null && responseResult != null) {
            // The decoded result is itself JSON, parsed a second time here. Success needs a
            // non-null getBlockedWebsites; a value that is present but empty still goes to
            // onSuccess.
            blockUrlList = new Gson().fromJson(responseResult, BlockUrlList.class);
            if (blockUrlList != null && blockUrlList.getBlockedWebsites() != null) {
                femtoGetBlockedUrlCallback.onSuccess(blockUrlList);
            } else {
                femtoGetBlockedUrlCallback.onFailure();
            }
        } else {
            // Reached when either the reply or its decoded result is null. With the login check
            // passed, both cases go to onFailure.
            if (!internalLoginCheck) {
                femtoGetBlockedUrlCallback.onInternalLoginFail();
            } else {
                femtoGetBlockedUrlCallback.onFailure();
            }
        }
    }
}
