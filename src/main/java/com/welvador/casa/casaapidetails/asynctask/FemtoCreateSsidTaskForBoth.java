/*
 * Creates one wireless access-point interface on the 2.4 GHz radio and one on the 5 GHz radio of
 * the connected device through its JSON API, then commits and applies both at once. doInBackground
 * acts only when the band equals the combined-band resource string. For each radio it sets the
 * shared device field and calls createSsidWithoutCommitApply, which adds a section and sets its
 * options using either the managed or the plain JSON builder. The url field set by those calls is
 * reused for the single commit. onPostExecute turns the result string into a callback.
 */
package com.welvador.casa.casaapidetails.asynctask;

import android.content.Context;
import android.text.TextUtils;

import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.async.CoroutineTask;
import com.welvador.casa.callbacks.FemtoCreateSsidCallBack;
import com.welvador.casa.constant.UrlConstant;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import jp.co.valvilio.mobile.R;

public class FemtoCreateSsidTaskForBoth extends CoroutineTask<String, String, String> implements UrlConstant {
    private Context context;
    private Logger logger = Logger.withTag("FemtoCreateSsidTask");
    private FemtoCreateSsidCallBack femtoCreateSsidCallBack;
    /**
     * Starts as the band string passed by the caller. doInBackground then overwrites it with each
     * radio's device type before each create call, so the JSON builders always read the radio
     * currently being configured.
     */
    private String device;
    private String startTime;
    private String stopTime;
    private String startDate;
    private String stopDate;
    private String repeatDay;
    private String encryption;
    private String key;

    private String ssid;

    private String ssidName;
    /**
     * When true, generateManagedJsonCreate is used. Only the scheduling constructor sets it, so
     * the normal-mode constructor always goes through generateSecondJsonCreate.
     */
    public boolean managed = false;
    private String ieee80211w;
    private String hiddenStatus;

    /**
     * Result of the most recent login check. It is written on the background side and read in
     * onPostExecute to tell a login failure apart from other null results.
     */
    private boolean internalLoginCheck;

    /**
     * Set inside createSsidWithoutCommitApply and read by doInBackground for the commit call. A
     * commit only happens after a successful create, so it is set by then.
     */
    private String url = null;


    /**
     * Constructor for normal mode
     *
     * @param context
     * @param ssid       ssid name
     * @param encryption
     * @param ieee80211w
     * @param key        password
     * @param band
     */
    public FemtoCreateSsidTaskForBoth(Context context, String ssid, String encryption, String ieee80211w,
                                      String
                                              key, String band, String hiddenStatus, FemtoCreateSsidCallBack femtoCreateSsidCallBack) {

        this.context = context;
        this.femtoCreateSsidCallBack = femtoCreateSsidCallBack;
        device = band;
        this.encryption = encryption;
        this.key = key;
        this.ssid = ssid;
        this.ieee80211w = ieee80211w;
        this.hiddenStatus = hiddenStatus;
    }

    /**
     * Scheduling mode: carries the time window, repeat days and managed flag. The network name
     * goes into ssidName, which only the managed builder reads; ssid is not set here.
     */
    public FemtoCreateSsidTaskForBoth(Context context, String device, String startTime,
                                      String stopTime, String startDate, String stopDate, String repeatDay, String encryption,
                                      String ieee80211w,
                                      String key, String ssidName, boolean managed, String hiddenStatus,
                                      FemtoCreateSsidCallBack femtoCreateSsidCallBack) {

        this.context = context;
        this.device = device;
        this.startTime = startTime;
        this.stopTime = stopTime;
        this.startDate = startDate;
        this.stopDate = stopDate;
        this.repeatDay = repeatDay;
        this.encryption = encryption;
        this.key = key;
        this.ssidName = ssidName;
        this.femtoCreateSsidCallBack = femtoCreateSsidCallBack;
        this.managed = managed;
        this.ieee80211w = ieee80211w;
        this.hiddenStatus = hiddenStatus;

    }

    /**
     * Stages one interface without committing. It adds an anonymous wifi-iface section under
     * wireless, decodes the returned section name, then sends a second request that sets the
     * options on that section. It returns the raw reply of the second request. It returns null if
     * login fails, if there is no device or auth key, if either reply or the decode is null, or if
     * anything throws.
     */
    private String createSsidWithoutCommitApply() {
        try {
            internalLoginCheck =
                    MyApplication.get(context).getComponent().getFemtoWebCallHelper().internalLoginCheck();
            String authKey = null;
            if (DeviceHelper.getInstance().getConnectedDevice() != null) {
                authKey = DeviceHelper.getInstance().getConnectedDevice().getDeviceLoginAuthKey();
            }
            // Both a passed login check and an auth key are required. Otherwise null comes back,
            // and internalLoginCheck lets onPostExecute tell which case occurred.
            if (internalLoginCheck && authKey != null) {

                // The URL is the host returned by the mDNS helper, then the create path, then the
                // auth key. It is stored in the field so the later commit can reuse it.
                url = "https://" + MyApplication.get(
                        context).getComponent().getMdnsHelper().getIpFromDotLocal() + UrlConstant.CREATE_SSID_URL +
                        authKey;

                // The decoded reply to this add request is the new section's name, which the
                // option request below must target.
                String createSection = "{ \"method\": \"add\", \"params\": [ \"wireless\", " +
                        "\"wifi-iface\" ]}";
                String section_name = MyApplication.get(
                        context).getComponent().getFemtoWebCallHelper().casaApiCall(url,
                        createSection);
                if (section_name != null) {
                    logger.d("responseSectionName" + section_name);
                    String decode = MyApplication.get(
                            context).getComponent().getAppHelper().decodeResultFromRespose(section_name);
                    if (decode != null) {
                        String json;
                        if (managed) {
                            json = generateManagedJsonCreate(decode, device, encryption, key, ssidName,
                                    startDate, stopDate,
                                    startTime, stopTime, repeatDay);
                        } else {
                            json = generateSecondJsonCreate(decode, device, encryption, key, ssid);
                        }
                        String responseCreateSsid = MyApplication.get(
                                context).getComponent().getFemtoWebCallHelper().casaApiCall(url, json);
                        return responseCreateSsid;
                    }

                }
            }
        } catch (Exception e) {
            logger.e(e);
        }
        return null;
    }

    @Override
    public String doInBackground(String... strings) {

        // Creates the SSID on the 2.4 GHz band first, then on the 5 GHz band, and commits once
        if (device.equalsIgnoreCase(context.getResources().getString(R.string.band_value_2_4_and_5))) {
            // The device type for 2.4 GHz is written into the shared field before the first call;
            // the builders take device from the field, not from a parameter of doInBackground.
            device = MyApplication.get(
                    context).getComponent().getAppHelper().getDeviceTypeAccordingToBandType(context.getResources().getString(R.string.band_value_2_4));
            // The 5 GHz section is created only if the 2.4 GHz step returned non-null. If the 5
            // GHz step returns empty or null, nothing is committed and the result is null.
            if (createSsidWithoutCommitApply() != null) {
                device = MyApplication.get(
                        context).getComponent().getAppHelper().getDeviceTypeAccordingToBandType(context.getResources().getString(R.string.band_value_5));
                String responseCreateSsid = createSsidWithoutCommitApply();
                if (!TextUtils.isEmpty(responseCreateSsid)) {
                    logger.d("responseCreateSsid" + responseCreateSsid);
                    // One commit/apply covers both staged sections. It uses the URL from the last
                    // create call and the second create reply.
                    String responseCommitAndApply = MyApplication.get(
                            context).getComponent().getFemtoWebCallHelper().commitAndApplyCall(url, responseCreateSsid);
                    return responseCommitAndApply;

                }
            }
        }

        // Any band other than the combined one, or any failed step, yields null.
        return null;
    }

    @Override
    public void onPostExecute(String s) {
        super.onPostExecute(s);

        // A case-insensitive "true" means success and any other non-null value means failure. Null
        // is reported as a login failure only when the last login check failed; otherwise it is a
        // generic failure.
        if (s != null) {
            if (s.equalsIgnoreCase("true")) {
                femtoCreateSsidCallBack.onSuccess();
            } else {
                femtoCreateSsidCallBack.onFailure();

            }
        } else if (!internalLoginCheck) {
            femtoCreateSsidCallBack.onInternalLoginFail();
        } else {
            femtoCreateSsidCallBack.onFailure();
        }
    }

    /**
     * Json string for create a ssid API
     *
     * @param sectionName   sectionname
     * @param device        band
     * @param encryption    encryption
     * @param key           password
     * @param ssidName      ssidname
     * @param starteData    start date
     * @param stopDate      stop date
     * @param startTime     start time
     * @param stopTime      stop time
     * @param selectedDay   selected days
     * @return json string
     */
    public String generateManagedJsonCreate(String sectionName, String device, String
            encryption, String key, String ssidName, String starteData, String stopDate,
            String startTime, String stopTime, String selectedDay) {

        // Produces {"method":"section","params":["wireless","wifi-iface",<section>,{options}]}. An
        // "id":1 field is added when isCasa6Device reports true.
        JSONObject params2 = new JSONObject();
        JSONArray params3 = new JSONArray();
        JSONObject json = new JSONObject();
        try {
            params2.put("device", device);

            params2.put("start_time", startTime);
            params2.put("stop_time", stopTime);

            params2.put("start_date", starteData);
            params2.put("stop_date", stopDate);
            params2.put("day", selectedDay);

            params2.put("encryption", encryption);
            params2.put("hidden", this.hiddenStatus);

            // For psk2+ccmp with a non-null ieee80211w, the key is also sent as sae_password and
            // both wds and sae are set to "1". If ieee80211w is null, those extra options are left
            // out. A null encryption throws here; that exception is not a JSONException, so the
            // Exception handler in createSsidWithoutCommitApply catches it.
            if (encryption.equalsIgnoreCase("psk2+ccmp")) {
                if (ieee80211w != null) {
                    params2.put("wds", "1");

                    params2.put("ieee80211w"
                            , ieee80211w);
                    params2.put("sae_password", key);
                    params2.put("sae", "1");

                }
            }

            params2.put("mode", "ap");
            params2.put("network", "lan");
            // Unlike generateSecondJsonCreate, this builder adds type managed together with the
            // date, time and day fields.
            params2.put("type", "managed");
            params2.put("key", key);
            params2.put("ssid", ssidName);

            params3.put("wireless");
            params3.put("wifi-iface");
            params3.put(sectionName);

            params3.put(params2);

            if (MyApplication.get(
                    context).getComponent().getAppHelper().isCasa6Device()) {
                json.put("id", 1);
            }
            json.put("method", "section");
            json.put("params", params3);

            return json.toString();
        } catch (JSONException j) {
            logger.e(j);
        }
        return null;
    }

    /**
     * Ssid creation managed false mode
     *
     * @param sectionName section name
     * @param encryption  encryption
     * @param password    password
     * @param ssid        ssid
     * @return json string
     */
    public String generateSecondJsonCreate(String sectionName, String device, String
            encryption, String password, String ssid) {
        // Builds the same request shape as generateManagedJsonCreate, but without the schedule
        // fields or the type option. It returns null if building the JSON fails.
        JSONObject params2 = new JSONObject();
        JSONArray params3 = new JSONArray();
        JSONObject json = new JSONObject();
        try {
            params2.put("device", device);
            params2.put("mode", "ap");
            params2.put("network", "lan");
            params2.put("encryption", encryption);
            params2.put("hidden", this.hiddenStatus);

            if (encryption.equalsIgnoreCase("psk2+ccmp")) {
                if (ieee80211w != null) {
                    params2.put("wds", "1");

                    params2.put("ieee80211w", ieee80211w);
                    params2.put("sae_password", password);
                    params2.put("sae", "1");

                }
            }

            params2.put("key", password);

            params2.put("ssid", ssid);

            params3.put("wireless");
            params3.put("wifi-iface");
            params3.put(sectionName);
            params3.put(params2);
            if (MyApplication.get(
                    context).getComponent().getAppHelper().isCasa6Device()) {
                json.put("id", 1);
            }
            json.put("method", "section");
            json.put("params", params3);
            return json.toString();
        } catch (JSONException e) {
            e.getMessage();
        }
        return null;
    }
}
