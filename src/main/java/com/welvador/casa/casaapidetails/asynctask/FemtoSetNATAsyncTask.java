/*
 * Sends the fixed set_nat exec command to the router at its mDNS-resolved address, with the device
 * auth key appended after SET_NAT_URL. It reports the outcome through an AsyncTaskCallback. As
 * with the bridge command, a null response after a passed login counts as success. Any non-null
 * reply counts as failure. The login result is stored in internalLoginCheck in the background step
 * and read in onPostExecute.
 */
package com.welvador.casa.casaapidetails.asynctask;

import android.content.Context;

import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.async.CoroutineTask;
import com.welvador.casa.callbacks.AsyncTaskCallback;
import com.welvador.casa.constant.UrlConstant;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;

public class FemtoSetNATAsyncTask extends CoroutineTask<String, String, String> implements UrlConstant {
    private Context context;
    private AsyncTaskCallback asyncTaskCallback;
    private Logger logger = Logger.withTag("FemtoSetNATAsyncTask");
    private boolean internalLoginCheck;

    public FemtoSetNATAsyncTask(Context context, AsyncTaskCallback callback) {
        this.context = context;
        asyncTaskCallback = callback;
    }

    @Override
    public String doInBackground(String... strings) {
        String inputFemtoSetNat = null;
        try {
            // If this throws, the field stays false and onPostExecute reports onInternalLoginFail,
            // whatever the response.
            internalLoginCheck = MyApplication.get(context).getComponent().getFemtoWebCallHelper().internalLoginCheck();

            DeviceHelper deviceHelper = DeviceHelper.getInstance();
            String authKey = deviceHelper.getConnectedDevice().getDeviceLoginAuthKey();
            // A null auth key skips the request; the null result is then treated as success in
            // onPostExecute, because login passed.
            if (internalLoginCheck&&authKey!=null) {
                String url = "https://" + MyApplication.get(context).getComponent().getMdnsHelper().getIpFromDotLocal() + SET_NAT_URL + authKey;
                String postParams = "{ \"method\": \"exec\", \"params\": [ \"Ap_Exec_Cmds set_nat\" ]}";
                inputFemtoSetNat = MyApplication.get(context).getComponent().getFemtoWebCallHelper().casaApiCall(url, postParams);
            }
        } catch (Exception e) {
            logger.e(e);
        }
        return inputFemtoSetNat;
    }


    @Override
    public void onPostExecute(String s) {
        super.onPostExecute(s);
        // No response after a good login is success: the router restarts its network
        if (s == null && internalLoginCheck) {
            asyncTaskCallback.onSuccess("");
        } else {
            // Reached when a reply arrived or login failed; a passed login with a non-null reply
            // is onFailure, and a failed login is onInternalLoginFail.
            if (internalLoginCheck) {
                asyncTaskCallback.onFailure();
            } else {
                asyncTaskCallback.onInternalLoginFail();
            }
        }
    }

}
