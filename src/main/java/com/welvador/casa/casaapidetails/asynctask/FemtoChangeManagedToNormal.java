/*
 * Turns a managed (scheduled) SSID back into a normal one on the router and reports the outcome
 * through FemtoEditSsidCallback. doInBackground first checks the internal login and reads the
 * connected device's auth key. It then sends an exec command naming the SSID, and after that
 * rewrites the 2.4 GHz section; for a "default" device type that has a 5 GHz section, it rewrites
 * that section too, with empty schedule fields. Unless the task is part of a both-band change, it
 * ends with a commit-and-apply call whose reply becomes the result. The login check is kept in a
 * field so onPostExecute can tell a login failure from any other null result.
 */
package com.welvador.casa.casaapidetails.asynctask;

import android.content.Context;

import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.async.CoroutineTask;
import com.welvador.casa.callbacks.FemtoEditSsidCallback;
import com.welvador.casa.constant.UrlConstant;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FemtoChangeManagedToNormal extends CoroutineTask<String, String, String> implements UrlConstant {

    private Logger logger = Logger.withTag("FemtoChangeSsidPassword");

    private Context context;
    private String encryption, sectioName, key, ssid, deviceType, sectionName5ghz;
    public String ssidResponse;
    public String ssidJson5Ghz;
    public String response5Ghz = null;
    public String passwordUrl = null;
    public String device;
    public String ssidJson;
    private FemtoEditSsidCallback editSsidCallback;
    public String ieee80211w;
    private String hiddenStatus;
    public String deviceAuthKey;
    /**
     * Set by doInBackground and read by onPostExecute. It stays false if internalLoginCheck()
     * throws, so that exception is reported through onInternalLoginFail.
     */
    private boolean internalLoginCheckManagedToNormal;
    public String managedToNormalResponse;
    /**
     * When true, doInBackground makes no commit call and returns "true" as soon as a section write
     * gets a reply.
     */
    private boolean isFromBothBand;

    public FemtoChangeManagedToNormal(
            Context context,
            boolean isFromBothBand,
            String encryption,
            String ieee80211w,
            String key,
            String sectioName,
            String sectionName5ghz,
            String ssid,
            String deviceType,
            String device,
            String hiddenStatus,
            FemtoEditSsidCallback editSsidCallback
    ) {
        this.context = context;
        this.encryption = encryption;
        this.isFromBothBand=isFromBothBand;
        this.key = key;
        this.sectioName = sectioName;
        this.sectionName5ghz = sectionName5ghz;
        this.ssid = ssid;
        this.deviceType = deviceType;
        this.editSsidCallback = editSsidCallback;
        this.device = device;
        this.ieee80211w = ieee80211w;
        this.hiddenStatus = hiddenStatus;
    }

    @Override
    public String doInBackground(String... f_url) {
        try {
            internalLoginCheckManagedToNormal = MyApplication.get(context).getComponent().getFemtoWebCallHelper().internalLoginCheck();
            if (internalLoginCheckManagedToNormal) {
                deviceAuthKey = DeviceHelper.getInstance().getConnectedDevice().getDeviceLoginAuthKey();
                if (sectioName != null && deviceAuthKey != null && ssid != null) {
                    // The first request runs the managed_to_normal_ssid command for the SSID. The
                    // sections are written only if its reply decodes to a non-null result, which
                    // can be any value, not just "true".
                    managedToNormalResponse = MyApplication.get(context).getComponent().getFemtoWebCallHelper().casaApiCall("https://" + MyApplication.get(context).getComponent().getMdnsHelper().getIpFromDotLocal() + UrlConstant.CHANGE_MANAGED_TO_NORMAL_SSID_URL + deviceAuthKey, generateJsonForChangeManagedToNormalSsidJson(ssid));
                    if (managedToNormalResponse != null) {
                        String result = MyApplication.get(context).getComponent().getAppHelper().decodeResultFromRespose(managedToNormalResponse);
                        if (result != null) {
                            // Both section writes and the commit go to this password URL. The URL,
                            // each request and each reply are kept in public fields.
                            passwordUrl = "https://" + MyApplication.get(context).getComponent().getMdnsHelper().getIpFromDotLocal() + UrlConstant.CHANGE_SSID_PASSWORD_URL + deviceAuthKey;

                            ssidJson = generateSecondJsonDelete(sectioName, encryption, key, ssid, device);
                            ssidResponse = MyApplication.get(context).getComponent().getFemtoWebCallHelper().casaApiCall(passwordUrl, ssidJson);

                            // The 5 GHz write runs only for device type "default" (any case) with
                            // a 5 GHz section name, and it reuses the same SSID, key and
                            // encryption. Its decoded result only decides whether a log line is
                            // written.
                            if (deviceType != null && deviceType.equalsIgnoreCase("default")) {
                                if (sectionName5ghz != null) {
                                    ssidJson5Ghz = generateSecondJsonDelete(sectionName5ghz, encryption, key, ssid, device);
                                    response5Ghz = MyApplication.get(context).getComponent().getFemtoWebCallHelper().casaApiCall(passwordUrl, ssidJson5Ghz);
                                    String response5ghzResult = MyApplication.get(context).getComponent().getAppHelper().decodeResultFromRespose(response5Ghz);
                                    if ("true".equalsIgnoreCase(response5ghzResult)) {
                                        logger.d("changeSsidPasswordResponseForSectionName5_0" + response5Ghz);
                                    }
                                }
                            }
                            // A non-null reply from either write counts here. So a null 2.4 GHz
                            // reply with a non-null 5 GHz reply still reaches the commit or the
                            // "true" return.
                            if (ssidResponse != null || response5Ghz != null) {
                                logger.d("changeSsidPassResponse______managed: " + ssidResponse);
                               if(!isFromBothBand) {
                                   // The commit receives the 2.4 GHz reply. Its returned string is
                                   // the task result, and onPostExecute counts only "true" (any
                                   // case) as success.
                                   String applyCall = MyApplication.get(context).getComponent().getFemtoWebCallHelper().commitAndApplyCall(passwordUrl, ssidResponse);
                                   return applyCall;
                               }
                                return "true";


                            }

                        }

                    }

                }

            }

        } catch (Exception e) {
            logger.e(e);
        }
        // Reached when the login check fails, a required value is null, a reply is null or
        // anything throws. onPostExecute then chooses between the login-fail and the failure
        // callback.
        return null;
    }

    @Override
    public void onPostExecute(String result) {
        super.onPostExecute(result);
        if (result != null) {
            if (result.equalsIgnoreCase("true")) {
                editSsidCallback.onSuccess();
            } else {
                editSsidCallback.onFailure();
            }
        } else {
            if (!internalLoginCheckManagedToNormal) {
                editSsidCallback.onInternalLoginFail();
            } else {
                editSsidCallback.onFailure();
            }
        }
    }

    /**
     * Builds {"method":"exec","params":["Ap_Exec_Cmds managed_to_normal_ssid '<ssid>'"]}, and
     * returns null if building it throws.
     */
    public String generateJsonForChangeManagedToNormalSsidJson(String ssidname) {
        String ssidValue = "Ap_Exec_Cmds managed_to_normal_ssid " + shellQuote(ssidname);
        try {
            JSONObject valuesObject = new JSONObject();
            JSONArray valuesArray = new JSONArray();
            valuesArray.put(ssidValue);
            valuesObject.put("method", "exec");
            valuesObject.put("params", valuesArray);
            return valuesObject.toString();
        } catch (Exception e) {
            logger.e(e);
        }
        return null;
    }

    /**
     * Wraps the value in single quotes and turns each quote inside it into '\'' so a shell reads
     * the whole value as one word; for example, Bob's becomes 'Bob'\''s'. A null value throws.
     */
    private static String shellQuote(String value) {
        return "'" + value.replace("'", "'\\''") + "'";
    }

    /**
     * Builds the settings for one wireless section: ap mode on lan, with type and every schedule
     * field sent as empty strings. For "psk2+ccmp" with ieee80211w set, it adds the SAE fields and
     * reuses the key as sae_password. getJsonData wraps the object for the named section. A null
     * encryption throws NullPointerException, which this catch does not handle; it reaches the
     * catch in doInBackground instead.
     */
    public String generateSecondJsonDelete(String sectionNameToBeChanged, String encryption, String key, String ssid, String device) {
        JSONObject object = new JSONObject();
        try {
            if (encryption.equalsIgnoreCase("psk2+ccmp") && ieee80211w != null) {
                object.put("wds", "1");
                object.put("ieee80211w", ieee80211w);
                object.put("sae_password", key);
                object.put("sae", "1");
            }
            // Android's JSONObject.put removes the name when the value is null, so a null
            // hiddenStatus leaves "hidden" out.
            object.put("hidden", hiddenStatus);
            object.put("encryption", encryption);
            object.put("key", key);
            object.put("ssid", ssid);
            object.put("device", device);
            object.put("mode", "ap");
            object.put("network", "lan");
            object.put("type", "");
            object.put("start_time", "");
            object.put("stop_time", "");
            object.put("start_date", "");
            object.put("stop_date", "");
            object.put("day", "");


            JSONObject jsonObject = MyApplication.get(context).getComponent().getFemtoWebCallHelper().getJsonData(sectionNameToBeChanged, object);
            return jsonObject.toString();
        } catch (JSONException e) {
            logger.e(e);
            return null;
        }
    }

}
