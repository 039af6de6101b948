/*
 * Asks the device for its blocked clients with an exec of "Ap_Exec_Cmds blocked_clients" sent to
 * GET_ACTIVE_CLIENTS_URL, and hands the decoded result to a callback. doInBackground keeps the raw
 * reply in the blockedClientsResponse field and returns null. onPostExecute ignores its argument
 * and runs decodeResultFromRespose on that field. The field and internalLoginCheck are the state
 * the two methods share, so onPostExecute depends on doInBackground having run first.
 */
package com.welvador.casa.casaapidetails.asynctask;

import android.content.Context;

import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.async.CoroutineTask;
import com.welvador.casa.callbacks.AsyncTaskCallback;
import com.welvador.casa.constant.UrlConstant;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;

public class FemtoGetBlockedClients extends CoroutineTask<String, String, String> implements UrlConstant {


    private Context mContext;
    private Logger logger = Logger.withTag("FemtoGetBlockedClients");
    private AsyncTaskCallback asyncTaskCallback;
    /**
     * Starts as a reply whose result is "No blocked clients" and is overwritten when the
     * request runs or the login fails.
     */
    public String blockedClientsResponse = "{\"id\":null,\"result\":\"No blocked clients\",\"error\":null}";
    private boolean internalLoginCheck;

    public FemtoGetBlockedClients(Context mContext, AsyncTaskCallback asyncTaskCallback) {
        this.mContext = mContext;
        this.asyncTaskCallback = asyncTaskCallback;
    }

    @Override
    public String doInBackground(String... params) {

        String result = null;
        try {
            internalLoginCheck = MyApplication.get(mContext).getComponent().getFemtoWebCallHelper().internalLoginCheck();
            String key = DeviceHelper.getInstance().getConnectedDevice().getDeviceLoginAuthKey();
            if (internalLoginCheck && key != null) {
                String url = "https://" + MyApplication.get(mContext).getComponent().getMdnsHelper().getIpFromDotLocal() + GET_ACTIVE_CLIENTS_URL + key;
                blockedClientsResponse = MyApplication.get(mContext).getComponent().getFemtoWebCallHelper().casaApiCall(url, "{ \"method\": \"exec\", \"params\": [ \"Ap_Exec_Cmds blocked_clients\" ]}");

                logger.d("responseGetBlockClients____" + blockedClientsResponse);

            } else {
                // Cleared when the login check fails or the key is null, so the initial "No
                // blocked clients" reply is not decoded in that case.
                blockedClientsResponse = null;
            }


        } catch (Exception e) {
            logger.e(e);
            // Also cleared on any exception, including one thrown by the login check itself. That
            // leaves internalLoginCheck false and leads to onInternalLoginFail.
            blockedClientsResponse = null;

        }
        // result is never assigned, so null is always what is returned; the reply travels in
        // blockedClientsResponse instead.
        return result;
    }

    @Override
    public void onPostExecute(String result) {
        super.onPostExecute(result);
        String responseClient = MyApplication.get(mContext).getComponent().getAppHelper().decodeResultFromRespose(blockedClientsResponse);
        if (responseClient != null) {
            asyncTaskCallback.onSuccess(responseClient);
        } else {
            // Reached only when decoding yields null. The flag decides whether that is reported as
            // a login failure or a general failure.
            if (!internalLoginCheck) {
                asyncTaskCallback.onInternalLoginFail();
            } else {
                asyncTaskCallback.onFailure();
            }
        }
    }
}
