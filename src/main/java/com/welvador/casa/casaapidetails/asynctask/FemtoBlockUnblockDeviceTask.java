/*
 * Sets the MAC filter mode and MAC list for one named section on the connected device, then
 * commits and applies the change, reporting through an AsyncTaskCallback. generateRequestJson
 * builds the request body by passing the section name and the macfilter and maclist values to the
 * web call helper. doInBackground stores the URL and the raw set reply in the public fields
 * requestUrl and responseBody, and passes the set reply on to the commit call. onPostExecute
 * treats only a reply of "true" as success.
 */
package com.welvador.casa.casaapidetails.asynctask;

import android.content.Context;

import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.async.CoroutineTask;
import com.welvador.casa.callbacks.AsyncTaskCallback;
import com.welvador.casa.constant.UrlConstant;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;

import org.json.JSONObject;

public class FemtoBlockUnblockDeviceTask extends CoroutineTask<String, String, String> implements UrlConstant {
    private Context mContext;
    private String macAddress;
    private String macFilter;
    private String sectionName;
    private AsyncTaskCallback asyncTaskCallback;
    private boolean internalLoginCheckBlockUnblockDevice;
    private Logger logger = Logger.withTag("FemtoBlockUnblockDeviceTask");
    /**
     * Public and written by doInBackground, so after a run they hold the last request URL and the
     * last set reply.
     */
    public String requestUrl = null;
    public String responseBody = null;

    public FemtoBlockUnblockDeviceTask(Context context, String sectionName, String macFilter, String macAddress,
                                       AsyncTaskCallback asyncTaskCallback) {
        this.mContext = context;
        this.asyncTaskCallback = asyncTaskCallback;
        this.sectionName = sectionName;
        this.macFilter = macFilter;
        this.macAddress = macAddress;
    }

    @Override
    public String doInBackground(String... params) {
        try {
            internalLoginCheckBlockUnblockDevice = MyApplication.get(mContext).getComponent().getFemtoWebCallHelper().internalLoginCheck();
            // If reading the connected device or its key throws, the catch logs it and returns
            // what responseBody holds at that point, which is null before the set call.
            String authKey = DeviceHelper.getInstance().getConnectedDevice().getDeviceLoginAuthKey();
            if (internalLoginCheckBlockUnblockDevice && authKey != null) {
                requestUrl = "https://" + MyApplication.get(mContext).getComponent().getMdnsHelper().getIpFromDotLocal() + UrlConstant.BLOCK_UNBLOCK_DEVICE_URL + authKey;
                responseBody = MyApplication.get(mContext).getComponent().getFemtoWebCallHelper().casaApiCall(requestUrl, generateRequestJson(sectionName, macFilter, macAddress));
                logger.d("responseBlockUnblockDevice____" + responseBody);
                // If the commit returns null, the raw set response is returned instead.
                // onPostExecute accepts that only if it is exactly "true".
                String response = MyApplication.get(mContext).getComponent().getFemtoWebCallHelper().commitAndApplyCall(requestUrl, responseBody);
                if (response != null) {
                    return response;
                }
            } else {
                // A failed login or missing auth key returns this canned JSON body. It is not the
                // text "true", so onPostExecute still routes it to login failure or failure.
                responseBody = "{\"id\":null,\"result\":true,\"error\":null}";
            }
        } catch (Exception e) {
            logger.e(e);
        }
        return responseBody;
    }

    @Override
    public void onPostExecute(String s) {
        super.onPostExecute(s);
        if (s != null && "true".equalsIgnoreCase(s)) {
            asyncTaskCallback.onSuccess("true");
        } else if (!internalLoginCheckBlockUnblockDevice) {
            asyncTaskCallback.onInternalLoginFail();
        } else {
            asyncTaskCallback.onFailure();
        }
    }

    /**
     * Returns null if building the values or the JSON throws; that null body is then passed to
     * casaApiCall as is.
     */
    public String generateRequestJson(String sectionName, String macFilter, String mac) {
        try {
            JSONObject values = new JSONObject();
            values.put("macfilter", macFilter);
            values.put("maclist", mac);
            return MyApplication.get(mContext).getComponent().getFemtoWebCallHelper().getJsonData(sectionName, values).toString();
        } catch (Exception e) {
            logger.e(e);
        }
        return null;
    }
}
