/*
 * Fetches the WAN section of the device's network configuration for a callback. doInBackground
 * checks the internal login and reads the connected device's auth key. When both pass, it posts a
 * get_all request for network/wan to an https URL made from the getIpFromDotLocal host,
 * GET_ALL_WAN_CONFIGURATION_URL and the key. onPostExecute maps the reply with Gson to
 * FemtoGetAllWanConfiguration. It chooses between onSuccess, onFailure and onInternalLoginFail
 * using the flag that doInBackground left behind.
 */
package com.welvador.casa.casaapidetails.asynctask;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.async.CoroutineTask;
import com.welvador.casa.callbacks.FemtoGetAllWanConfigurationCallback;
import com.welvador.casa.casaapidetails.holder.FemtoGetAllWanConfiguration;
import com.welvador.casa.constant.UrlConstant;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;

public class FemtoGetAllWanConfigurationTask extends CoroutineTask<String, String, String> implements UrlConstant {

    private Context context;
    private FemtoGetAllWanConfigurationCallback femtoGetAllWanConfigurationCallback;
    private Logger logger = Logger.withTag("FemtoGetAllWanConfigurationTask");
    /**
     * Set in doInBackground and read in onPostExecute. It keeps its false default if the login
     * check throws.
     */
    private boolean internalLoginCheck;

    public FemtoGetAllWanConfigurationTask(Context context, FemtoGetAllWanConfigurationCallback femtoGetAllWanConfigurationCallback) {
        this.context = context;
        this.femtoGetAllWanConfigurationCallback = femtoGetAllWanConfigurationCallback;
    }

    @Override
    public String doInBackground(String... params) {
        // Null unless the request actually ran and casaApiCall returned text.
        String responseGetAllWanConfiguration = null;
        try {
            internalLoginCheck = MyApplication.get(context).getComponent().getFemtoWebCallHelper().internalLoginCheck();
            String key = DeviceHelper.getInstance().getConnectedDevice().getDeviceLoginAuthKey();
            // Both conditions must hold. A passed login with a null key skips the request, leaves
            // the reply null and ends in onFailure, not in a login failure.
            if (internalLoginCheck && key != null) {

                String url = "https://" + MyApplication.get(context).getComponent().getMdnsHelper().getIpFromDotLocal() + GET_ALL_WAN_CONFIGURATION_URL + key;
                responseGetAllWanConfiguration = MyApplication.get(context).getComponent().getFemtoWebCallHelper().casaApiCall(url, "{ \"method\": \"get_all\", \"params\": [ \"network\", \"wan\" ]}");

                logger.d("responseGetAllWanConfiguration" + responseGetAllWanConfiguration);
            }
        } catch (Exception e) {
            logger.e(e);
        }
        return responseGetAllWanConfiguration;
    }

    @Override
    public void onPostExecute(String responseGetAllWanConfiguration) {
        super.onPostExecute(responseGetAllWanConfiguration);
        if (responseGetAllWanConfiguration != null) {
            FemtoGetAllWanConfiguration femtoGetAllWanConfiguration = null;
            try {
                femtoGetAllWanConfiguration = new Gson().fromJson(responseGetAllWanConfiguration, FemtoGetAllWanConfiguration.class);
            } catch (JsonParseException e) {
                logger.e(e);
            }
            // Gson returns null for an empty body and a malformed body leaves null, so both end in onFailure.
            if (femtoGetAllWanConfiguration != null) {
                femtoGetAllWanConfigurationCallback.onSuccess(femtoGetAllWanConfiguration);
            } else {
                femtoGetAllWanConfigurationCallback.onFailure();
            }
        } else {
            // Only a null reply reaches this branch. The flag separates a failed login from every
            // other cause of a missing reply.
            if (!internalLoginCheck) {
                femtoGetAllWanConfigurationCallback.onInternalLoginFail();
            } else {
                femtoGetAllWanConfigurationCallback.onFailure();
            }
        }
    }
}
