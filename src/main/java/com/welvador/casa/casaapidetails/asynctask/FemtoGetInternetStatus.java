/*
 * Reads the device's internet status string. doInBackground runs the internal login check and
 * needs a key that is neither null nor the text "null". It then posts an exec of "Ap_Exec_Cmds
 * internet_status". If that reply is null, or decodes to a null or empty result, it sends "cat
 * /tmp/internet_status" to the same URL and keeps that second reply instead. onPostExecute decodes
 * whichever reply came back, strips newlines and passes the text to onSuccess. Otherwise it calls
 * onInterLoginFail or onFailure, based on the internalLoginCheck flag from doInBackground.
 */
package com.welvador.casa.casaapidetails.asynctask;

import android.content.Context;

import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.async.CoroutineTask;
import com.welvador.casa.callbacks.FemtoGetInternetStatusCallback;
import com.welvador.casa.constant.UrlConstant;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;

public class FemtoGetInternetStatus extends CoroutineTask<String, String, String> implements UrlConstant {


    private Context mContext;
    private Logger logger = Logger.withTag(FemtoGetInternetStatus.class.getSimpleName());
    private FemtoGetInternetStatusCallback femtoGetInternetStatusCallback;
    private boolean internalLoginCheck;
    private static final String TAG = "FemtoGetInternetStatus";


    public FemtoGetInternetStatus(Context context, FemtoGetInternetStatusCallback femtoGetInternetStatusCallback) {

        this.mContext = context;
        this.femtoGetInternetStatusCallback = femtoGetInternetStatusCallback;
    }

    @Override
    public String doInBackground(String... params) {
        String internetStatusResponse = null;
        String result = null;
        try {
            internalLoginCheck = MyApplication.get(mContext).getComponent().getFemtoWebCallHelper().internalLoginCheck();
            String key = DeviceHelper.getInstance().getConnectedDevice().getDeviceLoginAuthKey();
            logger.d("FemtoGetInternetStatus internalLoginCheck:_________" + internalLoginCheck);

            // The extra check also rejects a key stored as the literal text "null", which would
            // otherwise end up in the url.
            if (internalLoginCheck && key != null && !"null".equals(key)) {

                String url = "https://" + MyApplication.get(mContext).getComponent().getMdnsHelper().getIpFromDotLocal() + GET_INTERNET_STATUS_URL + key;
                // The auth key at the end of the url is masked in the log
                logger.d("url:_________" + url.substring(0, url.length() - key.length()) + "****");
                String body = "{ \"method\": \"exec\", \"params\": [ \"Ap_Exec_Cmds internet_status\" ]}";

                internetStatusResponse = MyApplication.get(mContext).getComponent().getFemtoWebCallHelper().casaApiCall(url, body);
                logger.d("internetStatusResponse with new:_________" + internetStatusResponse);
                if (internetStatusResponse != null) {
                    // Decoded here only to decide whether to fall back. onPostExecute decodes the
                    // kept reply again.
                    result = MyApplication.get(mContext).getComponent().getAppHelper().decodeResultFromRespose(internetStatusResponse);
                    logger.d("Result witn new:_________" + result);
                    if (result == null || result.isEmpty()) {
                        // The second reply replaces the first even when it is null. In that case
                        // the login flag is still true, so onPostExecute reports onFailure.
                        internetStatusResponse = MyApplication.get(mContext).getComponent().getFemtoWebCallHelper().casaApiCall(url, "{ \"method\": \"exec\", \"params\": [ \"cat /tmp/internet_status\" ]}");
                        logger.d("internetStatusResponse witn Old:_________" + internetStatusResponse);
                    }
                } else {
                    logger.d("internetStatusResponse with Null case:_________");
                    internetStatusResponse = MyApplication.get(mContext).getComponent().getFemtoWebCallHelper().casaApiCall(url, "{ \"method\": \"exec\", \"params\": [ \"cat /tmp/internet_status\" ]}");
                    logger.d("internetStatusResponse witn Old:_________" + internetStatusResponse);
                }

            } else {
                // Forced false when the key is missing or "null". Unlike the other tasks, a
                // missing key is therefore reported as a login failure and not through onFailure.
                internalLoginCheck = false;
            }
        } catch (Exception e) {
            logger.e(e);

        }
        return internetStatusResponse;
    }

    @Override
    public void onPostExecute(String internetStatusResponse) {
        super.onPostExecute(internetStatusResponse);
        logger.i("result_get_internet_status_____" + internetStatusResponse);
        if (internetStatusResponse != null) {
            String result = MyApplication.get(mContext).getComponent().getAppHelper().decodeResultFromRespose(internetStatusResponse);
            logger.i("responseResult_get_internet_status_____" + result);
            if (result != null) {

                // Removes every newline: for example "a\nb\n" becomes "ab".
                String response = result.replace("\n", "");

                femtoGetInternetStatusCallback.onSuccess(response);
            } else {
                // A non-null reply whose result decodes to null counts as a plain failure,
                // whatever the login flag says.
                femtoGetInternetStatusCallback.onFailure();
            }
        } else {
            logger.i("internalLoginCheck_get_internet_status_____" + !internalLoginCheck);
            if (!internalLoginCheck) {
                femtoGetInternetStatusCallback.onInterLoginFail();
            } else {
                femtoGetInternetStatusCallback.onFailure();
            }
        }
    }
}
