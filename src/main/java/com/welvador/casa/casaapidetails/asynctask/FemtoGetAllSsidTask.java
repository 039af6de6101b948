/*
 * Fetches the wireless interface sections and reports them through a callback. doInBackground
 * first needs the internal login check to pass and the device auth key to be non-null. It then
 * posts a foreach request over wireless/wifi-iface to an https URL built from getIpFromDotLocal,
 * GET_ALL_SSID_URL and the key. onPostExecute decodes the reply with Gson into
 * FemtoAllSsidResponse. It uses the internalLoginCheck flag that doInBackground set to tell a
 * login failure from other failures.
 */
package com.welvador.casa.casaapidetails.asynctask;

import android.content.Context;

import com.google.gson.Gson;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.async.CoroutineTask;
import com.welvador.casa.callbacks.FemtoSsidListCallback;
import com.welvador.casa.casaapidetails.holder.FemtoAllSsidResponse;
import com.welvador.casa.constant.UrlConstant;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;

public class FemtoGetAllSsidTask extends CoroutineTask<String, String, String> implements UrlConstant {
    private Context context;
    private Logger logger = Logger.withTag("FemtoGetAllSsidTask");
    public FemtoSsidListCallback ssidCallback;
    private boolean internalLoginCheck;

    public FemtoGetAllSsidTask(Context context, FemtoSsidListCallback ssidCallback) {

        this.context = context;
        this.ssidCallback = ssidCallback;
    }

    @Override
    public String doInBackground(String... params) {

        String responseGetAllSsid = null;
        try {
            internalLoginCheck = MyApplication.get(context).getComponent().getFemtoWebCallHelper().internalLoginCheck();

            String key = DeviceHelper.getInstance().getConnectedDevice().getDeviceLoginAuthKey();
            if (internalLoginCheck && key != null) {

                String url = "https://" + MyApplication.get(context).getComponent().getMdnsHelper().getIpFromDotLocal() + GET_ALL_SSID_URL + key;

                responseGetAllSsid = MyApplication.get(context).getComponent().getFemtoWebCallHelper().casaApiCall(url, "{ \"method\": \"foreach\", \"params\": [ \"wireless\", \"wifi-iface\" ]}");

                logger.d("responseGetAllSsid" + responseGetAllSsid);

            }
        } catch (Exception e) {
            logger.e(e);

        }
        return responseGetAllSsid;
    }

    @Override
    public void onPostExecute(String responseGetAllSsid) {
        super.onPostExecute(responseGetAllSsid);

        if (responseGetAllSsid != null) {

            FemtoAllSsidResponse femtoAllSsidResponse;

            femtoAllSsidResponse = new Gson()
                    .fromJson(responseGetAllSsid, FemtoAllSsidResponse.class);

            // Success needs a non-null parse with a non-null result holding at least one entry. An
            // empty result (size 0) is reported through onFailure, the same as a body that Gson
            // maps to null.
            if (femtoAllSsidResponse != null && femtoAllSsidResponse.getResult() != null && femtoAllSsidResponse.getResult().size() > 0) {
                ssidCallback.onSuccess(femtoAllSsidResponse);

            } else {
                ssidCallback.onFailure();
            }
        } else {
            // A null reply means no request ran or it failed. A failed login check goes to
            // onInternalLoginFail; a null key, an exception or a null call result goes to
            // onFailure.
            if (!internalLoginCheck) {
                ssidCallback.onInternalLoginFail();
            } else {
                ssidCallback.onFailure();
            }
        }
    }
}
