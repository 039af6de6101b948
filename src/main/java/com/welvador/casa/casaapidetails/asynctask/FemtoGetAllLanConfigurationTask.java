/*
 * Fetches the LAN section of the device's network configuration and reports it through a callback.
 * doInBackground runs the internal login check and reads the connected device's auth key. When
 * both pass, it posts a get_all request for network/lan to an https URL built from the
 * getIpFromDotLocal host, GET_ALL_LAN_CONFIGURATION_URL and the key. onPostExecute parses the
 * reply with Gson into FemtoGetAllLanConfiguration and picks onSuccess, onFailure or
 * onInternalLoginFail. It reads the internalLoginCheck flag that doInBackground stored, so it only
 * chooses the right failure when doInBackground ran first.
 */
package com.welvador.casa.casaapidetails.asynctask;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.async.CoroutineTask;
import com.welvador.casa.callbacks.FemtoGetAllLanConfigurationCallback;
import com.welvador.casa.casaapidetails.holder.FemtoGetAllLanConfiguration;
import com.welvador.casa.constant.UrlConstant;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;

public class FemtoGetAllLanConfigurationTask extends CoroutineTask<String, String, String> implements UrlConstant {
    private Context context;
    private FemtoGetAllLanConfigurationCallback femtoGetAllLanConfigurationCallback;
    private Logger logger = Logger.withTag("FemtoGetAllLanConfigurationTask");
    /**
     * Stays false if the login check throws before assigning it, so a null reply in that case is
     * reported as onInternalLoginFail.
     */
    private boolean internalLoginCheck;

    public FemtoGetAllLanConfigurationTask(Context context, FemtoGetAllLanConfigurationCallback femtoGetAllLanConfigurationCallback) {
        this.context = context;
        this.femtoGetAllLanConfigurationCallback = femtoGetAllLanConfigurationCallback;
    }

    @Override
    public String doInBackground(String... params) {
        // Stays null when the login check fails, the key is null or any exception is thrown;
        // onPostExecute treats null as no reply.
        String responseGetAllLanConfiguration = null;
        try {
            internalLoginCheck = MyApplication.get(context).getComponent().getFemtoWebCallHelper().internalLoginCheck();
            String key = DeviceHelper.getInstance().getConnectedDevice().getDeviceLoginAuthKey();
            if (internalLoginCheck && key != null) {
                String url = "https://" + MyApplication.get(context).getComponent().getMdnsHelper().getIpFromDotLocal() + GET_ALL_LAN_CONFIGURATION_URL + key;
                responseGetAllLanConfiguration = MyApplication.get(context).getComponent().getFemtoWebCallHelper().casaApiCall(url, "{ \"method\": \"get_all\", \"params\": [ \"network\", \"lan\" ]}");
                logger.d("responseGetAllLanConfiguration" + responseGetAllLanConfiguration);
            }
        } catch (Exception e) {
            logger.e(e);
        }
        return responseGetAllLanConfiguration;
    }

    @Override
    public void onPostExecute(String responseGetAllLanConfiguration) {
        super.onPostExecute(responseGetAllLanConfiguration);
        if (responseGetAllLanConfiguration != null) {
            FemtoGetAllLanConfiguration femtoGetAllLanConfiguration = null;
            try {
                femtoGetAllLanConfiguration = new Gson()
                        .fromJson(responseGetAllLanConfiguration, FemtoGetAllLanConfiguration.class);
            } catch (JsonParseException e) {
                logger.e(e);
            }
            // Gson returns null for an empty body and a malformed body leaves null, so both end in onFailure.
            if (femtoGetAllLanConfiguration != null) {
                femtoGetAllLanConfigurationCallback.onSuccess(femtoGetAllLanConfiguration);
            } else {
                femtoGetAllLanConfigurationCallback.onFailure();
            }
        } else {
            // With the login check passed, a null reply covers a null key, an exception after the
            // check, or a null result from casaApiCall, and all of these go to onFailure.
            if (!internalLoginCheck) {
                femtoGetAllLanConfigurationCallback.onInternalLoginFail();
            } else {
                femtoGetAllLanConfigurationCallback.onFailure();
            }
        }
    }
}
