/*
 * Registers the device with the backend and returns the device id the server assigns.
 * registerDevice runs only when no device id is stored in preferences, and it starts at most one
 * RegisterOnServer task at a time. That task calls callForDeviceId on a background thread.
 * callForDeviceId builds the payload through getDeviceStateJsonForRegistration and posts it with
 * the web-service helper. The server's response, or "" on failure, is passed to the caller's
 * callback.
 */
package com.welvador.casa.deviceregistration.helper;

import android.content.Context;

import com.google.gson.Gson;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.async.CoroutineTask;
import com.welvador.casa.callbacks.AsyncTaskSuccessCallback;
import com.welvador.casa.constant.ConfigConstant;
import com.welvador.casa.constant.UrlConstant;
import com.welvador.casa.deviceregistration.bean.APKDetail;
import com.welvador.casa.deviceregistration.bean.DeviceRegistration;
import com.welvador.casa.speedtest.helper.SpeedTestDeviceHelper;
import com.welvador.casa.utils.Logger;

public class DeviceRegistrationHelper implements UrlConstant {

    private Logger logger = Logger.withTag("DeviceRegistrationHelper");
    private Context context;
    /**
     * Holds the most recently started registration task, so registerDevice can tell whether a
     * request is still running.
     */
    private CoroutineTask<String, String, String> registerOnGCMServer;

    public DeviceRegistrationHelper(Context context) {
        this.context = context;
    }

    /**
     * Returns the server's raw response, which may be an error message rather than an id;
     * isValidDeviceIdResponseFromServer separates the two. Returns null if the request or payload
     * building throws.
     */
    public String callForDeviceId() {
        String deviceID = null;

        try {

            logger.i("Call for device id__________");
            String url = ConfigConstant.BASE_URL + "/consumer/rest/NVConsumer/deviceRegistration";
            String deviceStateJson = getDeviceStateJsonForRegistration();

            logger.i("callForDeviceId__________url__" + url + " \ndeviceStateJson__" + deviceStateJson);
            deviceID = MyApplication.get(context).getComponent().getWebServiceHelper().shareRegIdWithAppServer(url, deviceStateJson, "Launch", null, null);

            logger.d("Device Id____" + deviceID);

        } catch (Exception e) {
            logger.e(e);
        }

        return deviceID;
    }

    /**
     * Builds a DeviceRegistration and turns it into JSON with Gson, then passes the JSON through
     * encodeDataSecurity128. Returns null if an exception occurs before the JSON is produced. Only
     * the fields set below are filled; Gson omits the rest.
     */
    public String getDeviceStateJsonForRegistration() {
        logger.d("getDeviceStateJsonForRegistration():________ START");
        String deviceStateJson = null;

        try {
            DeviceRegistration deviceRegistration = new DeviceRegistration();
            APKDetail appInfo = new APKDetail();
            Gson deviceStateJsonBuilder = new Gson();

            appInfo.setApkId("RAKUTEN_CASA");
            appInfo.setApkOS("ANDROID");
            appInfo.setVersionName("2.4");

            deviceRegistration.setApkDetail(appInfo);
            deviceRegistration.setFcmKey(MyApplication.get(context).getComponent().getPreferenceHelper().getFcmkey());
            // Each device value comes from the SpeedTestDeviceHelper singleton for this context.
            deviceRegistration.setImei(SpeedTestDeviceHelper.getInstance(context).getAndroidId());
            deviceRegistration.setImsi("null");
            deviceRegistration.setMake(SpeedTestDeviceHelper.getInstance(context).getDeviceManufacturer());
            deviceRegistration.setModel(SpeedTestDeviceHelper.getInstance(context).getDeviceModel());
            deviceRegistration.setAppVersion("2.4");
            deviceRegistration.setClientName("RAKUTEN");
            deviceRegistration.setDeviceOS(SpeedTestDeviceHelper.getInstance(context).getOsVersion());
            deviceRegistration.setAppName(SpeedTestDeviceHelper.getInstance(context).getModuleName());

            deviceStateJson = deviceStateJsonBuilder.toJson(deviceRegistration);
            logger.d("deviceStateJson_____" + deviceStateJson);
            deviceStateJson = MyApplication.get(context).getComponent().getAppHelper().encodeDataSecurity128(deviceStateJson);


        } catch (Exception e) {
            logger.e(e);

        }
        return deviceStateJson;
    }

    /**
     * Compares against four known server error messages, ignoring case, so "max user limit
     * reached" gives false. A null argument throws inside the try and also yields false.
     */
    public boolean isValidDeviceIdResponseFromServer(String deviceId) {
        boolean isValid = false;
        try {
            if (!deviceId.equalsIgnoreCase("License Is Expired") &&
                    !deviceId.equalsIgnoreCase("Max User Limit Reached") &&
                    !deviceId.equalsIgnoreCase("Invalid App Details") &&
                    !deviceId.equalsIgnoreCase("Invalid Device Detail")) {
                isValid = true;
            }
        } catch (Exception e) {
            logger.e(e);
        }
        return isValid;
    }

    /**
     * Synchronized so that two concurrent callers cannot both see no active task and each start
     * one. On every path except a newly started task, the callback gets "" straight away, even
     * when a device id is already stored. An exception during the checks also ends in "".
     */
    public synchronized void registerDevice(AsyncTaskSuccessCallback callback) {
        try {
            if (!validateString(MyApplication.get(context).getComponent().getPreferenceHelper().getDeviceId())) {
                // A new task is created only when none exists or the previous one has finished.
                if ((registerOnGCMServer == null) || !registerOnGCMServer.isActive()) {

                    registerOnGCMServer = new RegisterOnServer(context, callback);
                    registerOnGCMServer.executeThreadPool();
                } else {
                    logger.i("registerDevice() Device id registration on server is pending!");
                    callback.onSuccess("");
                }
            } else {
                callback.onSuccess("");
            }
        } catch (Exception e) {
            callback.onSuccess("");
            logger.e(e);
        }
    }

    /**
     * Rejects null, blank strings, and the literal text "null" in any case with surrounding
     * spaces, e.g. " NULL ".
     */
    public boolean validateString(String data) {
        logger.d("Device Id " + data);
        return (data != null && !"null".equalsIgnoreCase(data.trim()) && !data.trim().isEmpty());
    }

    /**
     * A non-static inner class, so it uses the outer helper's logger and callForDeviceId. It keeps
     * its own context and callback, given by registerDevice.
     */
    public class RegisterOnServer extends CoroutineTask<String, String, String> {
        public String result = null;
        public Context context;
        private AsyncTaskSuccessCallback callback;

        public RegisterOnServer(Context context, AsyncTaskSuccessCallback callback) {
            this.context = context;
            this.callback = callback;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            logger.i("Going to register device");
        }

        @Override
        public String doInBackground(String... path) {
            try {

                logger.i("GooglePlayServicesAvailable not Available");
                // Runs off the main thread; the network call in callForDeviceId happens here.
                result = callForDeviceId();

            } catch (Exception e) {
                logger.e(e);
            }
            return result;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            // When the result is null, the callback gets "", as for other failed registrations.
            if (callback != null) {
                callback.onSuccess(result != null ? result : "");
            }
        }
    }
}
