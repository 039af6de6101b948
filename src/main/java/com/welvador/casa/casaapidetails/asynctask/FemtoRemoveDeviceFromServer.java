/*
 * Builds a remove request that names the stored device id and the given serial numbers. It reports
 * through FemtoRemoveDeviceFromServerCallBack based on the text held in responseRemoveDevice.
 * onPostExecute calls onSuccess only when that text contains "Success".
 */
package com.welvador.casa.casaapidetails.asynctask;

import android.content.Context;

import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.async.CoroutineTask;
import com.welvador.casa.callbacks.FemtoRemoveDeviceFromServerCallBack;
import com.welvador.casa.constant.UrlConstant;
import com.welvador.casa.utils.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FemtoRemoveDeviceFromServer extends CoroutineTask<String, String, String> implements UrlConstant {
    private Context mContext;
    private String serialNumber;
    private Logger logger = Logger.withTag("FemtoRemoveDeviceFromServer");
    private FemtoRemoveDeviceFromServerCallBack femtoRemoveDeviceFromServerCallBack;
    /**
     * Returned as the task result, and a null value here gives onFailure.
     */
    private String responseRemoveDevice;

    public FemtoRemoveDeviceFromServer(Context mContext, String serialNumber, FemtoRemoveDeviceFromServerCallBack femtoRemoveDeviceFromServerCallBack) {
        this.mContext = mContext;
        this.serialNumber = serialNumber;
        this.femtoRemoveDeviceFromServerCallBack = femtoRemoveDeviceFromServerCallBack;
    }

    @Override
    public String doInBackground(String... params) {
        try {
            // The serial numbers and the stored device id must both be non-null before the JSON is
            // built.
            if (serialNumber != null && MyApplication.get(mContext).getComponent().getPreferenceHelper().getDeviceId() != null) {
                String removeDevice = generateRemoveDeviceJson(MyApplication.get(mContext).getComponent().getPreferenceHelper().getDeviceId(), serialNumber);
                if (removeDevice != null) {
                    if (responseRemoveDevice != null)
                        logger.d("ResponseRemoveCasaDevice " + responseRemoveDevice);
                }
            }
        } catch (Exception e) {
            logger.e(e);
        }
        return responseRemoveDevice;
    }

    @Override
    public void onPostExecute(String s) {
        super.onPostExecute(s);
        if (s != null) {
            // A case-sensitive substring test: "Success" anywhere in the text passes, while
            // "success" does not.
            if (s.contains("Success")) {
                femtoRemoveDeviceFromServerCallBack.onSuccess();
            } else femtoRemoveDeviceFromServerCallBack.onFailure();
        } else {
            femtoRemoveDeviceFromServerCallBack.onFailure();
        }
    }

    /**
     * serialNumbersString must be JSON array text. For example, ["A1","B2"] with id "d" gives
     * {"deviceId":"d","serialNumbers":["A1","B2"]}. Text that is not an array throws a
     * JSONException, which is logged, and the method returns null.
     */
    public String generateRemoveDeviceJson(String deviceId, String serialNumbersString) {
        JSONObject jsonObjectRemoveDevice = new JSONObject();
        try {
            JSONArray serialNumbersdJsonArray = new JSONArray(serialNumbersString);
            jsonObjectRemoveDevice.put("deviceId", deviceId);
            jsonObjectRemoveDevice.put("serialNumbers", serialNumbersdJsonArray);
            return jsonObjectRemoveDevice.toString();
        } catch (JSONException e) {
            logger.e(e);
        }
        return null;
    }
}
