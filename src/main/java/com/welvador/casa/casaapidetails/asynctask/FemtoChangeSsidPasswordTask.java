/*
 * Sets a new key on a pair of wireless sections and reports through
 * FemtoChangeSsidPasswordCallback. For each section it first reads the current encryption, then
 * writes the key as built by generateSecondJson. Five requests go out in this order: read and
 * write 2.4 GHz, read and write 5 GHz, then commit-and-apply. The 5 GHz pair runs only when the
 * 2.4 GHz write decodes to "true". The commit's reply becomes the result, and onPostExecute counts
 * only "true" (any case) as success.
 */
package com.welvador.casa.casaapidetails.asynctask;

import android.content.Context;

import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.async.CoroutineTask;
import com.welvador.casa.callbacks.FemtoChangeSsidPasswordCallback;
import com.welvador.casa.constant.UrlConstant;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Changes only the password: it writes the key to the 2.4 GHz section, then to the 5 GHz section,
 * then commits. A section on WPA2, WPA3 or WPA2/WPA3 keeps its encryption; any other is set to "psk".
 */
public class FemtoChangeSsidPasswordTask extends CoroutineTask<String, String, String> implements UrlConstant {

    private Context context;
    private FemtoChangeSsidPasswordCallback changeSsidPasswordCallback;
    private Logger logger = Logger.withTag("FemtoChangeSsidPassword");
    private String key, sectionName, sectionName5Ghz;
    /**
     * Set in doInBackground and read by onPostExecute. It stays false if the login check throws,
     * and the task then reports a login failure.
     */
    private boolean internalLoginCheck;

    public FemtoChangeSsidPasswordTask(Context context, String key, String sectionName, String sectionName5Ghz, FemtoChangeSsidPasswordCallback changeSsidPasswordCallback) {
        this.context = context;
        this.changeSsidPasswordCallback = changeSsidPasswordCallback;
        this.key = key;
        this.sectionName = sectionName;
        this.sectionName5Ghz = sectionName5Ghz;
    }

    @Override
    public String doInBackground(String... f_url) {
        try {
            internalLoginCheck = MyApplication.get(context).getComponent().getFemtoWebCallHelper().internalLoginCheck();
            if (internalLoginCheck) {
                String DeviceAuthKey = DeviceHelper.getInstance().getConnectedDevice().getDeviceLoginAuthKey();
                // Both section names are required; if either is null, the task ends with null and
                // reports onFailure.
                if (sectionName != null && sectionName5Ghz != null && DeviceAuthKey != null) {
                    String url = "https://" + MyApplication.get(context).getComponent().getMdnsHelper().getIpFromDotLocal() + CHANGE_SSID_PASSWORD_URL + DeviceAuthKey;
                    // A JSONException from getEncryption goes up to the catch below, and the task
                    // ends with null.
                    String ssidJson = generateSecondJson(sectionName, key, getEncryption(sectionName, DeviceAuthKey));
                    String changeSsidPasswordResponse = MyApplication.get(context).getComponent().getFemtoWebCallHelper().casaApiCall(url, ssidJson);
                    if (changeSsidPasswordResponse != null) {
                        logger.d("changeSsidPassResponse" + changeSsidPasswordResponse);
                        String response2_4GhzResult = MyApplication.get(context).getComponent().getAppHelper().decodeResultFromRespose(changeSsidPasswordResponse);
                        if ("true".equalsIgnoreCase(response2_4GhzResult)) {
                            String ssidJson5 = generateSecondJson(sectionName5Ghz, key, getEncryption(sectionName5Ghz, DeviceAuthKey));
                            String changeSsidPasswordResponse5Ghz = MyApplication.get(context).getComponent().getFemtoWebCallHelper().casaApiCall(url, ssidJson5);
                            logger.d("changeSsidPasswordResponse5Ghz" + changeSsidPasswordResponse5Ghz);
                            // The 5 GHz reply is passed to the commit without being checked first.
                            String finalCreateResponse = MyApplication.get(context).getComponent().getFemtoWebCallHelper().commitAndApplyCall(url, changeSsidPasswordResponse5Ghz);
                            return finalCreateResponse;
                        }
                    }
                }
            }
        } catch (Exception e) {
            logger.e(e);
        }
        return null;
    }

    @Override
    public void onPostExecute(String result) {
        super.onPostExecute(result);
        if (result != null) {
            if (result.equalsIgnoreCase("true")) {
                changeSsidPasswordCallback.onSuccess();
            } else {
                changeSsidPasswordCallback.onFailure();
            }
        } else {
            if (!internalLoginCheck) {
                changeSsidPasswordCallback.onInternalLoginFail();
            } else {
                changeSsidPasswordCallback.onFailure();
            }
        }
    }

    /**
     * The section's encryption as the router keeps it: "null" when it has none, null when it can't
     * be read.
     */
    private String getEncryption(String sectionName, String deviceAuthKey) throws JSONException {
        // Sends a get request for wireless, the section and encryption to GET_SSID_PASSWORD_URL,
        // and returns the decoded result unchanged.
        String url = "https://" + MyApplication.get(context).getComponent().getMdnsHelper().getIpFromDotLocal() + GET_SSID_PASSWORD_URL + deviceAuthKey;
        JSONObject request = new JSONObject().put("method", "get").put("params", new JSONArray().put("wireless").put(sectionName).put("encryption"));
        String response = MyApplication.get(context).getComponent().getFemtoWebCallHelper().casaApiCall(url, request.toString());
        return MyApplication.get(context).getComponent().getAppHelper().decodeResultFromRespose(response);
    }

    /**
     * Worked cases: "none" or "null" does not start with "psk2", so it is set to "psk"; "psk2"
     * gets only the key; a null encryption also gets only the key. The startsWith test is
     * case-sensitive but the equality test is not, so "PSK2+CCMP" gets both "psk" and
     * sae_password.
     */
    public String generateSecondJson(String sectionNameToBeChanged, String key, String encryption) {
        JSONObject object = new JSONObject();
        try {
            // WPA2 ("psk2") and WPA3 or WPA2/WPA3 ("psk2+ccmp") stay as they are; any other
            // encryption read is set to "psk". WPA3 takes the key from sae_password too.
            if (encryption != null && !encryption.startsWith("psk2")) {
                object.put("encryption", "psk");
            }
            if ("psk2+ccmp".equalsIgnoreCase(encryption)) {
                object.put("sae_password", key);
            }
            object.put("key", key);
            JSONObject jsonObject = MyApplication.get(context).getComponent().getFemtoWebCallHelper().getJsonData(sectionNameToBeChanged, object);
            return jsonObject.toString();
        } catch (JSONException e) {
            logger.e(e);
        }
        return null;
    }

}
