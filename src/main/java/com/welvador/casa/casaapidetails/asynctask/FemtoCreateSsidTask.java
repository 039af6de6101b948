/*
 * Creates a new wireless section on the router and fills it in as a plain or a managed (scheduled)
 * SSID, reporting through FemtoCreateSsidCallBack. doInBackground checks the internal login and
 * the connected device's auth key, asks the router to add a wifi-iface section, and uses the
 * decoded reply as the new section's name. It then sends the settings built by
 * generateSecondJsonCreate, or by generateManagedJsonCreate when managedMode is true. It ends with
 * a commit-and-apply call whose reply becomes the result. The first constructor leaves managedMode
 * false; the second takes it as an argument, along with the schedule values the managed builder
 * reads.
 */
package com.welvador.casa.casaapidetails.asynctask;

import android.content.Context;

import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.async.CoroutineTask;
import com.welvador.casa.callbacks.FemtoCreateSsidCallBack;
import com.welvador.casa.constant.UrlConstant;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FemtoCreateSsidTask extends CoroutineTask<String, String, String> implements UrlConstant {

    private Context context;
    private FemtoCreateSsidCallBack femtoCreateSsidCallBack;
    private Logger logger = Logger.withTag("FemtoCreateSsidTask");

    /**
     * Set by doInBackground and read by onPostExecute. It stays false if the login check throws,
     * and the task then reports a login failure.
     */
    private boolean internalLoginCheck;
    /**
     * Each constructor fills only the fields its mode reads: the plain one sets ssid and device,
     * and the managed one sets deviceType, ssidName and the schedule values. The remaining fields
     * stay null.
     */
    private String startTime, stopTime, startDate, stopDate, deviceType, repeatDay, encryption, key, ssid, device;
    /**
     * The SSID used by the managed builder; the plain builder uses ssid instead.
     */
    private String ssidName;
    // true creates a scheduled (managed) SSID, false a plain one
    public boolean managedMode = false;
    private String hiddenStatus, ieee80211w;

    public FemtoCreateSsidTask(Context context, String ssid, String encrType, String ieee80211w, String enterPassword, String device, String hiddenStatus, FemtoCreateSsidCallBack femtoCreateSsidCallBack) {
        this.context = context;
        this.femtoCreateSsidCallBack = femtoCreateSsidCallBack;
        this.device = device;
        this.encryption = encrType;
        this.key = enterPassword;
        this.ssid = ssid;
        this.ieee80211w = ieee80211w;
        this.hiddenStatus = hiddenStatus;
    }

    @Override
    public String doInBackground(String... f_url) {
        try {
            internalLoginCheck = MyApplication.get(context).getComponent().getFemtoWebCallHelper().internalLoginCheck();
            // Stays null when no device is connected; the task then ends with null and, if the
            // login check passed, reports onFailure.
            String DeviceAuthKey = null;
            if (DeviceHelper.getInstance().getConnectedDevice() != null) {
                DeviceAuthKey = DeviceHelper.getInstance().getConnectedDevice().getDeviceLoginAuthKey();
            }
            if (internalLoginCheck && DeviceAuthKey != null) {
                String url = "https://" + MyApplication.get(context).getComponent().getMdnsHelper().getIpFromDotLocal() + CREATE_SSID_URL + DeviceAuthKey;
                // The reply to this add request is decoded into the new section's name. Every
                // later request goes to the same create-SSID URL.
                String sectionNameJson = "{ \"method\": \"add\", \"params\": [ \"wireless\", \"wifi-iface\" ]}";

                String responseSectionName = MyApplication.get(context).getComponent().getFemtoWebCallHelper().casaApiCall(url, sectionNameJson);
                if (responseSectionName != null) {
                    logger.d("responseSectionName" + responseSectionName);
                    String sectionNameResult = MyApplication.get(context).getComponent().getAppHelper().decodeResultFromRespose(responseSectionName);
                    // Any non-null decoded result is used as the section name.
                    if (sectionNameResult != null) {
                        String createSsidJson;
                        if (managedMode) {
                            createSsidJson = generateManagedJsonCreate(sectionNameResult, deviceType, encryption, key, ssidName, startDate, stopDate, startTime, stopTime, repeatDay);
                        } else {
                            createSsidJson = generateSecondJsonCreate(sectionNameResult, device, encryption, key, ssid);
                        }

                        // A null reply stops the task. Any non-null reply goes to the commit,
                        // whose returned string decides success in onPostExecute.
                        String responseCreateSsid = MyApplication.get(context).getComponent().getFemtoWebCallHelper().casaApiCall(url, createSsidJson);
                        if (responseCreateSsid != null) {
                            logger.d("responseCreateSsid" + responseCreateSsid);
                            String finalCreateResponse = MyApplication.get(context).getComponent().getFemtoWebCallHelper().commitAndApplyCall(url, responseCreateSsid);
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
                femtoCreateSsidCallBack.onSuccess();
            } else {
                femtoCreateSsidCallBack.onFailure();
            }
        } else {
            if (!internalLoginCheck) {
                femtoCreateSsidCallBack.onInternalLoginFail();
            } else {
                femtoCreateSsidCallBack.onFailure();
            }
        }
    }

    /**
     * Builds {"method":"section","params":["wireless","wifi-iface",<section>,{settings}]}, adding
     * "id":1 on a Casa6 device. The settings set type "managed", ap mode on lan and the schedule
     * values. For "psk2+ccmp" with ieee80211w set, they add the SAE fields with the password as
     * sae_password. Android's JSONObject.put removes a name whose value is null, so a null
     * schedule value or hiddenStatus is left out. A null encryType throws NullPointerException,
     * which the JSONException catch does not handle.
     */
    public String generateManagedJsonCreate(String sectionName, String deviceType, String encryType, String password, String ssidName, String startDate, String stopDate, String startTime, String stopTime, String repeatDay) {
        JSONObject jsonObject = new JSONObject();
        JSONArray valuesArray = new JSONArray();
        JSONObject jsonObject0 = new JSONObject();
        try {
            jsonObject.put("device", deviceType);
            jsonObject.put("start_time", startTime);
            jsonObject.put("stop_time", stopTime);
            jsonObject.put("start_date", startDate);
            jsonObject.put("stop_date", stopDate);
            jsonObject.put("day", repeatDay);
            jsonObject.put("encryption", encryType);
            jsonObject.put("hidden", hiddenStatus);
            if (encryType.equalsIgnoreCase("psk2+ccmp") && ieee80211w != null) {
                jsonObject.put("wds", "1");
                jsonObject.put("ieee80211w", ieee80211w);
                jsonObject.put("sae_password", password);
                jsonObject.put("sae", "1");
            }
            jsonObject.put("mode", "ap");
            jsonObject.put("network", "lan");
            jsonObject.put("type", "managed");
            jsonObject.put("key", password);
            jsonObject.put("ssid", ssidName);

            valuesArray.put("wireless");
            valuesArray.put("wifi-iface");
            valuesArray.put(sectionName);
            valuesArray.put(jsonObject);
            // The id is added only on a Casa6 device; otherwise the envelope holds just method and
            // params.
            if (MyApplication.get(context).getComponent().getAppHelper().isCasa6Device()) {
                jsonObject0.put("id", 1);
            }
            jsonObject0.put("method", "section");
            jsonObject0.put("params", valuesArray);

            return jsonObject0.toString();
        } catch (JSONException e) {
            logger.e(e);
        }
        return null;
    }

    /**
     * Uses the same envelope as generateManagedJsonCreate, but the settings carry no type or
     * schedule fields. The device and SSID come from the plain constructor.
     */
    public String generateSecondJsonCreate(String sectionName, String device,String encryption, String key, String ssid) {

        JSONObject jsonObject = new JSONObject();
        JSONArray valuesArray = new JSONArray();
        JSONObject jsonObject0 = new JSONObject();
        try {
            jsonObject.put("device", device);
            jsonObject.put("mode", "ap");
            jsonObject.put("network", "lan");
            jsonObject.put("encryption", encryption);
            jsonObject.put("hidden", hiddenStatus);
            if (encryption.equalsIgnoreCase("psk2+ccmp") && ieee80211w != null) {
                jsonObject.put("wds", "1");
                jsonObject.put("ieee80211w",ieee80211w);
                jsonObject.put("sae_password", key);
                jsonObject.put("sae","1");
            }
            jsonObject.put("key", key);
            jsonObject.put("ssid", ssid);

            valuesArray.put("wireless");
            valuesArray.put("wifi-iface");
            valuesArray.put(sectionName);
            valuesArray.put(jsonObject);
            if (MyApplication.get(context).getComponent().getAppHelper().isCasa6Device()) {
                jsonObject0.put("id", 1);
            }
            jsonObject0.put("method", "section");
            jsonObject0.put("params", valuesArray);
            return jsonObject0.toString();

        } catch (JSONException e) {
            // On a JSONException the method goes on to return null.
            e.getMessage();
        }
        return null;
    }

    /**
     * Managed constructor: managedModeTypee is copied to managedMode. If it is false,
     * doInBackground uses the plain builder, and ssid and device are still null because this
     * constructor does not set them.
     */
    public FemtoCreateSsidTask(Context context,
                               String deviceType,
                               String startTime,
                               String stopTime,
                               String startDate,
                               String stopDate,
                               String repeatDay,
                               String encryption,
                               String ieee80211w,
                               String enterPassword,
                               String ssidName,
                               boolean managedModeTypee,
                               String hiddenStatus,
                               FemtoCreateSsidCallBack createSsidCallBack) {
        this.context = context;
        this.deviceType = deviceType;
        this.startTime = startTime;
        this.stopTime = stopTime;
        this.startDate = startDate;
        this.stopDate = stopDate;
        this.repeatDay = repeatDay;
        this.encryption = encryption;
        this.key = enterPassword;
        this.ssidName = ssidName;
        this.femtoCreateSsidCallBack = createSsidCallBack;
        this.managedMode = managedModeTypee;
        this.ieee80211w = ieee80211w;
        this.hiddenStatus = hiddenStatus;

    }
}
