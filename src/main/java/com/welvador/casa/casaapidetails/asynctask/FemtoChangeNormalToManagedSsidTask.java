/*
 * Converts a wireless section into a managed (scheduled) SSID and reports the outcome through
 * AsyncTaskCallback. getInternalLogin fills in the login flag and the auth key. doInBackground
 * then sends one section write, built by generateJson, to the create-SSID URL, and the reply from
 * the commit-and-apply call becomes the result. onPostExecute reads the login flag to tell a login
 * failure from any other null result.
 */
package com.welvador.casa.casaapidetails.asynctask;

import android.content.Context;

import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.async.CoroutineTask;
import com.welvador.casa.callbacks.AsyncTaskCallback;
import com.welvador.casa.constant.UrlConstant;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class FemtoChangeNormalToManagedSsidTask extends CoroutineTask<String, String, String> implements UrlConstant {

    private Logger logger = Logger.withTag(FemtoChangeNormalToManagedSsidTask.class.getSimpleName());
    private Context mContext;
    private String sectionName, startTime, stopTime, startDate, stopDate, repeatDay;
    public String ssid, key, encryption;
    public String deviceAuthKey = null;
    public String createSsidUrl = null;
    public String createResponse;
    private AsyncTaskCallback asyncTaskCallback;
    private String hiddenStatus, ieee80211w;
    /**
     * Written by getInternalLogin and read by onPostExecute. It stays false if the login check
     * throws.
     */
    private boolean internalLoginCheckNormalToManage;

    public FemtoChangeNormalToManagedSsidTask(Context context, String encryption, String ieee80211w, String sectionName, String startTime, String stopTime,
                                              String startDate, String stopDate, String repeatDay, String ssid, String key, String hiddenStatus, AsyncTaskCallback asyncTaskCallback) {
        this.mContext = context;
        this.sectionName = sectionName;
        this.startTime = startTime;
        this.stopTime = stopTime;
        this.startDate = startDate;
        this.stopDate = stopDate;
        this.repeatDay = repeatDay;
        this.asyncTaskCallback = asyncTaskCallback;
        this.ssid = ssid;
        this.key = key;
        this.encryption = encryption;
        this.ieee80211w = ieee80211w;
        this.hiddenStatus = hiddenStatus;

    }

    @Override
    public String doInBackground(String... f_url) {
        try {
            getInternalLogin();
            // If no device is connected, deviceAuthKey stays null and the task ends with null;
            // when the login check has passed, that is reported as onFailure.
            if (internalLoginCheckNormalToManage && deviceAuthKey != null) {
                createSsidUrl = "https://" + MyApplication.get(mContext).getComponent().getMdnsHelper().getIpFromDotLocal() + CREATE_SSID_URL + deviceAuthKey;
                if (sectionName != null) {
                    String createJson = generateJson(sectionName, startTime, startDate, stopDate, stopTime, repeatDay);
                    // Only a null reply stops the task here. Any non-null reply goes to the
                    // commit, whose returned string decides success.
                    createResponse = MyApplication.get(mContext).getComponent().getFemtoWebCallHelper().casaApiCall(createSsidUrl, createJson);
                    if (createResponse != null) {
                        logger.d("responseCreateSsid" + createResponse);
                        String finalCreateResponse = MyApplication.get(mContext).getComponent().getFemtoWebCallHelper().commitAndApplyCall(createSsidUrl, createResponse);
                        return finalCreateResponse;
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
                // On success the callback receives an empty string.
                asyncTaskCallback.onSuccess("");
            } else {
                asyncTaskCallback.onFailure();
            }
        } else {
            if (!internalLoginCheckNormalToManage) {
                asyncTaskCallback.onInternalLoginFail();
            } else {
                asyncTaskCallback.onFailure();
            }
        }
    }

    /**
     * The schedule values come from the parameters, which shadow the matching fields, while
     * encryption, key, ssid and hiddenStatus come from fields. The object sets type "managed". For
     * "psk2+ccmp" with ieee80211w set, it adds the SAE fields with the key as sae_password.
     * Android's JSONObject.put removes a name whose value is null, so null schedule values or a
     * null hiddenStatus are left out.
     */
    public String generateJson(String sectionNameToBeChanged, String startTime, String startDate, String stopDate, String stopTime, String repeatDay) {

        JSONObject object = new JSONObject();
        try {
            object.put("mode", "ap");
            object.put("network", "lan");
            object.put("encryption", encryption);
            object.put("type", "managed");
            object.put("start_time", startTime);
            object.put("stop_time", stopTime);
            object.put("start_date", startDate);
            object.put("stop_date", stopDate);
            object.put("day", repeatDay);
            object.put("key", key);
            object.put("ssid", ssid);
            object.put("hidden", hiddenStatus);
            if (encryption != null && encryption.equalsIgnoreCase("psk2+ccmp") && ieee80211w != null) {
                object.put("wds", "1");
                object.put("ieee80211w", ieee80211w);
                object.put("sae_password", key);
                object.put("sae", "1");
            }

            JSONObject jsonObject = MyApplication.get(mContext).getComponent().getFemtoWebCallHelper().getJsonData(sectionNameToBeChanged, object);
            return jsonObject.toString();
        } catch (JSONException e) {
            logger.e(e);
        }
        return null;
    }
    /**
     * Reads the login check and the connected device's auth key. It must run before the checks in
     * doInBackground, which depend on both.
     */
    public void getInternalLogin() {
        internalLoginCheckNormalToManage = MyApplication.get(mContext).getComponent().getFemtoWebCallHelper().internalLoginCheck();
        if (DeviceHelper.getInstance().getConnectedDevice() != null) {
            deviceAuthKey = DeviceHelper.getInstance().getConnectedDevice().getDeviceLoginAuthKey();
        }
    }

}
