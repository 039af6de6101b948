/*
 * Sends a Wi-Fi interface change to the connected device and reports the outcome to a
 * FemtoEditSsidCallback. doInBackground runs the internal login check and stores it in a field,
 * then checkInterLogin builds a "section" request that sets SSID, key, encryption and hidden
 * status for one wifi-iface section. For "default" devices it sends the same change to a second
 * section. The value it returns comes from commitAndApplyCall, or only from decoding when the
 * change is one of two bands. onPostExecute maps that string, together with the stored login flag,
 * onto success, failure or login-failure callbacks.
 */
package com.welvador.casa.casaapidetails.asynctask;

import android.content.Context;

import androidx.annotation.Nullable;

import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.async.CoroutineTask;
import com.welvador.casa.callbacks.FemtoEditSsidCallback;
import com.welvador.casa.constant.UrlConstant;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FemtoEditSsidTask extends CoroutineTask<String, String, String> implements UrlConstant {

    /**
     * Each task holds its own tagged logger; errors from the background steps are logged here and
     * end as a null result.
     */
    private Logger logger = Logger.withTag("FemtoEditSsidTask");
    public String requestUrl = null;
    public String requestJson;
    private FemtoEditSsidCallback editSsidCallback;
    private Context context;
    private String ssid;
    private String sectioName;
    /**
     * A second wifi-iface section name, used only when deviceType is "default" (any case); null
     * turns the second request off.
     */
    public String fallbackSectionName;
    private String key;
    private String encryption;
    private boolean isFromBothBand;
    public String response;
    /**
     * Set in doInBackground and read in onPostExecute, so the callback can tell a login failure
     * apart from a rejected change.
     */
    private boolean internalLoginCheck;
    private String hiddenStatus;
    public String deviceLoginAuthKey;
    private String deviceType;
    /**
     * Only used when encryption is "psk2+ccmp"; if it is non-null, the request also carries the
     * SAE options.
     */
    private String ieee80211w;

    public FemtoEditSsidTask(Context context, String encryption, boolean isBothBand, String ieee80211w, String key, String sectioName, String fallbackSectionName, String ssid, String deviceType, String hiddenStatus, FemtoEditSsidCallback editSsidCallback) {
        this.context = context;
        this.editSsidCallback = editSsidCallback;
        this.isFromBothBand = isBothBand;
        this.encryption = encryption;
        this.key = key;
        this.ssid = ssid;
        this.sectioName = sectioName;
        this.fallbackSectionName = fallbackSectionName;
        this.deviceType = deviceType;
        this.ieee80211w = ieee80211w;
        this.hiddenStatus = hiddenStatus;
    }

    @Nullable
    @Override
    public String doInBackground(@Nullable String... strings) {
        try {
            // Any exception here or in checkInterLogin, such as a connected device with no entry,
            // is logged and gives a null result.
            internalLoginCheck = MyApplication.get(context).getComponent().getFemtoWebCallHelper().internalLoginCheck();
            // The field is passed as an argument, and checkInterLogin uses that parameter rather
            // than the field.
            return checkInterLogin(isFromBothBand);
        } catch (Exception e) {
            logger.e(e);
        }
        return null;
    }

    /**
     * Returns null when login fails, the section name or auth key is null, or both calls returned
     * null. With isFromBothBand set, the change is only staged and the decoded result of the
     * primary response is returned without commit and apply.
     */
    public String checkInterLogin(boolean isFromBothBand) {
        if (internalLoginCheck) {
            deviceLoginAuthKey = DeviceHelper.getInstance().getConnectedDevice().getDeviceLoginAuthKey();
            if (sectioName != null && deviceLoginAuthKey != null) {
                // The device's local IP, the path constant and the auth key are joined into one
                // URL, which both section requests and the commit/apply call reuse.
                requestUrl = "https://" + MyApplication.get(context).getComponent().getMdnsHelper().getIpFromDotLocal() + CHANGE_SSID_PASSWORD_URL + deviceLoginAuthKey;
                // Holds the JSON for the primary section, and also stands for the request this
                // task last sent to it.
                requestJson = generateSecondJsonDelete(sectioName, encryption, key, ssid);
                response = MyApplication.get(context).getComponent().getFemtoWebCallHelper().casaApiCall(requestUrl, requestJson);

                String responseDefault = null;
                // Sends the same options to the fallback section. Its decoded result is only
                // logged and has no effect on the returned value.
                if (deviceType != null && deviceType.equalsIgnoreCase("default") && fallbackSectionName != null) {
                    String requestJsonDefault = generateSecondJsonDelete(fallbackSectionName, encryption, key, ssid);
                    responseDefault = MyApplication.get(context).getComponent().getFemtoWebCallHelper().casaApiCall(requestUrl, requestJsonDefault);

                    String resultCodeDefault = MyApplication.get(context).getComponent().getAppHelper().decodeResultFromRespose(responseDefault);
                    if ("true".equalsIgnoreCase(resultCodeDefault)) {
                        logger.d("changeSsidPasswordResponseForSectionNameFivePointZero" + responseDefault);
                    }
                }
                // Either response being non-null is enough to go on; if both are null, the method
                // returns null and onPostExecute reports onFailure.
                if (response != null || responseDefault != null) {
                    logger.d("changeSsidPassResponse____Normal: " + response);
                    // With a single band, the primary response is handed to commitAndApplyCall,
                    // and that result ("true" on success) becomes the task result.
                    if (!isFromBothBand) {
                        return MyApplication.get(context).getComponent().getFemtoWebCallHelper().commitAndApplyCall(requestUrl, response);
                    }
                    return MyApplication.get(context).getComponent().getAppHelper().decodeResultFromRespose(response);
                }
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(@Nullable String result) {
        super.onPostExecute(result);
        // Only a result equal to "true" (any case) counts as success; any other non-null string,
        // such as "false", goes to onFailure.
        if (result != null) {
            if (result.equalsIgnoreCase("true")) {
                editSsidCallback.onSuccess();
            } else {
                editSsidCallback.onFailure();
            }
        } else {
            // A null result comes from a failed login check, a missing section or auth key, empty
            // responses, or an exception. Only the first of these goes to onInternalLoginFail.
            if (!internalLoginCheck) {
                editSsidCallback.onInternalLoginFail();
            } else {
                editSsidCallback.onFailure();
            }
        }
    }

    /**
     * Builds, for example,
     * {"method":"section","params":["wireless","wifi-iface","wifinet0",{"hidden":…,"encryption":…,"key":…,"ssid":…}]}.
     * It returns null only on JSONException; a null encryption throws NullPointerException, which
     * doInBackground catches.
     */
    public String generateSecondJsonDelete(String sectioName, String encryption, String key, String ssid) {
        JSONObject optionsJsonObject = new JSONObject();
        JSONArray optionsJsonArray = new JSONArray();
        JSONObject rootJsonObject = new JSONObject();
        try {
            // For WPA2 PSK with CCMP and a set ieee80211w, the same key is sent again as
            // sae_password, with sae and wds set to "1".
            if (encryption.equalsIgnoreCase("psk2+ccmp")) {
                if (ieee80211w != null) {
                    optionsJsonObject.put("wds", "1");
                    optionsJsonObject.put("ieee80211w", ieee80211w);
                    optionsJsonObject.put("sae_password", key);
                    optionsJsonObject.put("sae", "1");
                }
            }
            // org.json drops a key whose value is null on put, so a null hidden status, key or
            // ssid is simply left out of the options.
            optionsJsonObject.put("hidden", hiddenStatus);
            optionsJsonObject.put("encryption", encryption);
            optionsJsonObject.put("key", key);
            optionsJsonObject.put("ssid", ssid);

            optionsJsonArray.put("wireless");
            optionsJsonArray.put("wifi-iface");
            optionsJsonArray.put(sectioName);
            optionsJsonArray.put(optionsJsonObject);

            rootJsonObject.put("method", "section");
            rootJsonObject.put("params", optionsJsonArray);
            return rootJsonObject.toString();
        } catch (JSONException e) {
            logger.e(e);
        }
        return null;
    }
}
