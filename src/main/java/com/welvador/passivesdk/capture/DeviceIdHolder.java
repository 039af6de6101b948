/*
 * Entry points that hosts call to drive passive capture. Start and stop write flags through
 * PreferenceHelper2 and then ask SdkAppHelper to start or stop the global service. Intent handlers
 * copy device ID, profile and passive option extras into preferences and the device-info database.
 * Speed test, feedback and signal requests bind CommonServiceBinder with the caller's callback and
 * then hand off to their collectors. One shared instance keeps the Context it was first built
 * with; some methods use that stored context and others use the context passed in. Most methods
 * catch and log their own exceptions, so callers get no failure result.
 */
package com.welvador.passivesdk.capture;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import app.speedtest.PassiveSpeedTest;
import app.activetest.db.ActiveTestDbHelper;
import app.customercare.CustomerCareCollector;
import app.feedback.capture.FeedbackCollector;
import app.feedback.capture.FeedbackPreferences;
import app.device.SimInfoFacade;
import app.network.params.NetworkHelper;
import app.crypto.AesCipher;

import com.welvador.activetest.holder.SpeedTestData;
import com.welvador.callback.CommonServiceBinder;
import com.welvador.callback.DataCollectionCallBack;
import com.welvador.callback.NetworkSignalParamCallBack;
import com.welvador.callback.SdkActiveLogging;
import com.welvador.expose.Config;
import com.welvador.passivesdk.config.ClientConfigProvider;
import com.welvador.passivesdk.db.DeviceInfoDbHelper;
import com.welvador.passivesdk.preferences.PreferenceHelper2;
import com.welvador.passivesdk.profiles.ProfilePreferenceHelper;
import com.welvador.passivesdk.service.GlobalService;
import com.welvador.passivesdk.service.SdkLogger;

public class DeviceIdHolder {
    private static DeviceIdHolder instance;
    private String logTag = DeviceIdHolder.class.getSimpleName();
    /**
     * Captured once at construction and used by initializeDeviceId, syncData's connectivity check,
     * removeCallBacks, the speed test calls and getDeviceId, whatever Context those callers pass.
     */
    private Context context;


    /**
     * Public, so callers can also build separate instances that never touch the shared static
     * field.
     */
    public DeviceIdHolder(Context context) {
        this.context = context;
    }

    /**
     * Creates the instance only on the first call; the Context passed on any later call is
     * ignored.
     */
    public static DeviceIdHolder getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceIdHolder(context);
        }
        return instance;
    }

    /**
     * Clears the rapid passive flag and the manual-start flag before stopping the service. While
     * the manual-start flag is false, PassiveDataTask.manageDeviceRegistration returns early and
     * skips SIM combination handling.
     */
    public void stopPassive(Context applicationContext1) {
        try {
            PreferenceHelper2.getInstance(applicationContext1).setRapidPassiveEnabled(false);
            PreferenceHelper2.getInstance(applicationContext1).setServiceStartedManually( false);
            SdkAppHelper.getInstance(applicationContext1).stopGlobalService();
        } catch (Exception e) {
            SdkLogger.e(logTag, "Exception in onStopPassiveCalled() : " + e.getMessage());
        }
    }

    /**
     * Acts only when the Intent has extras that include deviceId. It stores the ID, records the
     * current client base URL as the registration URL, saves the registered SIM combination and
     * pushes the ID into passive data. If CurrentRegisteredCombination is missing,
     * Bundle.getString yields null and that null is passed on.
     */
    public  void sendDeviceId(Intent intent, Context context){
        try {
            if (intent.getExtras() != null) {
                if (intent.hasExtra("deviceId")) {
                    Bundle bundle = intent.getExtras();
                    String deviceId = bundle.getString("deviceId");
                    String currentRegisteredCombination = bundle.getString("CurrentRegisteredCombination");
                    SdkLogger.d(logTag, "getDeviceIdFromNetvelocity, Setting Device ID into preference from NV APP : " + deviceId);
                    PreferenceHelper2.getInstance(context).setDeviceId2(context, deviceId);
                    PreferenceHelper2.getInstance(context).storeDeviceRegistrationUrlConfig(context, ClientConfigProvider.getClientConfig().getBaseUrl());
                    new SimInfoFacade(context).setCombinationOfDeviceRegistation2(currentRegisteredCombination);
                    SdkAppHelper.getInstance(context).updatePassiveDataDeviceId(deviceId);

                }
            }

        } catch (Exception e) {
            SdkLogger.e(logTag, "Exception: getDeviceIdFromNetvelocity() :" + e.getMessage());
        }

   }

   /**
    * With no extras nothing happens. A missing profileJson extra is passed as null to both
    * SdkAppHelper and ProfilePreferenceHelper, and the two always receive the same value.
    */
   public void handleProfileJson(Intent intent, Context context){

        try {
            Bundle bundle = intent.getExtras();
            if(bundle != null) {
                String profileConfigJson = bundle.getString( "profileJson");
                long lastProfileCallTime = bundle.getLong( "profileLastCallTime");
                SdkAppHelper.getInstance(context).setPassiveProfile(profileConfigJson);
                ProfilePreferenceHelper.getInstance(context).saveConfig(profileConfigJson);
                SdkLogger.d("GlobalReMot","setPassiveProfile :"+profileConfigJson);

            }
        }catch (Exception e){
            SdkLogger.e(logTag, "Exception: getProfileResponseFromNetvelocity() :" + e.getMessage());
        }
   }

    /**
     * Copies preference values into DeviceInfoDbHelper through three updateDeviceInfo calls, each
     * filling one argument and passing null for the other two. The device ID and profile ID are
     * written only when non-empty; the first-time config status is written every time.
     */
    public void initializeDeviceId() {
        try {
            String deviceId = PreferenceHelper2.getInstance(context).getDeviceId(context);
            SdkActiveLogging.d(logTag, "Device id on upgrading DB : " + deviceId);
            if (!TextUtils.isEmpty(deviceId)) {
                DeviceInfoDbHelper.getInstance(context).updateDeviceInfo(deviceId, null, null);
            }
            String appProfileId = PreferenceHelper2.getInstance(context).getProfileId();
            if (!TextUtils.isEmpty(appProfileId)) {
                DeviceInfoDbHelper.getInstance(context).updateDeviceInfo(null, appProfileId, null);
            }
            Boolean isFirstTimeConfigComplete = PreferenceHelper2.getInstance(context).getFirstTimeConfigStatus();
            SdkLogger.d(logTag, "setDeviceId, Is First Time Config Status : " + isFirstTimeConfigComplete);
            DeviceInfoDbHelper.getInstance(context).updateDeviceInfo(null,null, isFirstTimeConfigComplete);


        } catch (Exception e) {
            SdkActiveLogging.e(logTag, "Exception in setDeviceId : " + e.getMessage());
        }
    }

    public void startPassive(Context applicationContext1, boolean isRapidPassiveEnabled) {
        try {
            PreferenceHelper2.getInstance(applicationContext1).setRapidPassiveEnabled(isRapidPassiveEnabled);
            // An empty synchronized block: it only waits until no other thread holds the monitor
            // of the SdkVersionReader instance, then continues.
            synchronized (SdkVersionReader.getInstance(applicationContext1)) {
            }

            // Set before the service starts so that PassiveDataTask.manageDeviceRegistration,
            // which returns early while this flag is false, handles SIM combinations from the
            // first capture on.
            PreferenceHelper2.getInstance(applicationContext1).setServiceStartedManually(true);
            // Resets the stored last boot time to 0; PassiveDataTask.onPreExecute2 also resets it
            // at the start of every capture run.
            new SimInfoFacade(applicationContext1).setLastBootTime(applicationContext1, 0);

            SdkAppHelper.getInstance(applicationContext1).startGlobalService();
        } catch (Exception e) {
            SdkLogger.e(logTag, "Exception: onStartPassiveCalled() :" + e.getMessage());

        }
    }

    /**
     * Saves the notification ID, refreshes SIM signal listeners, and about one second later reads
     * the customer care data and syncs it when it is not null.
     */
    public void syncPassive(Intent intent, final Context context) {

        try {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                String notificationId = bundle.getString("notificationid");
                CustomerCareCollector.getInstance(context).setNotificationId(notificationId);

                new SimInfoFacade(context).resetCellLocation();
                // Unsupported devices get a single signal strength listener; all other devices
                // register primary and secondary SIM callbacks and fetch both SIMs' parameters,
                // using the stored context rather than the argument.
                if (SdkAppHelper.getInstance(context).isUnsupportedOnDevice()) {
                    new SimInfoFacade(context.getApplicationContext()).listenSignalStrength();
                } else {
                    new SimInfoFacade(this.context).registerCallbackForPrimary(this.context);
                    new SimInfoFacade(this.context).registerCallbackForSecondary(this.context);
                    new SimInfoFacade(this.context).fetchPrimarySimParams(this.context);
                    new SimInfoFacade(this.context).fetchSecondarySimParams(this.context);
                }
                new SimInfoFacade(context).stopCellLocationListener();
                // The no-argument Handler binds to the calling thread's Looper, so this must run
                // on a thread that has one; otherwise the constructor throws and the outer catch
                // only logs. The read runs 1000 ms after the listeners above are registered.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        String jsonObject = CustomerCareCollector.getInstance(context).getCustomerCareData();
                        SdkLogger.d("passivenotification", "get event and sync CustomerCareData :" + jsonObject);

                        if (jsonObject != null) {
                            CustomerCareCollector.getInstance(context).syncCustomerCareData(jsonObject);
                        }

                    }
                }, 1000L);


            }

        } catch (Exception e) {
            SdkLogger.e(logTag, "Exception: getDataForCustomerCare() :" + e.getMessage());

        }
    }

    /**
     * Unbinds the service that uploadFeedback and the startSpeedTest overloads bind with the
     * caller's callback.
     */
    public void removeCallBacks() {
        CommonServiceBinder.getInstance(context).doUnbindService();
    }

    /**
     * Saves the options only when all three extras are present: battery, Wi-Fi-only sync and
     * roaming. store_rapid_passive_setting is not checked, so when it is absent getBoolean yields
     * false. savePassiveOptions takes roaming before Wi-Fi-only, which is a different order from
     * the reads above.
     */
    public void changePassiveSetting(Intent intent, Context context) {
        try {
            if (intent.getExtras() != null) {
                if (intent.hasExtra("dissable_passive_setting_battery_less") && intent.hasExtra("store_passive_setting_data_sync_on_wifi") && intent.hasExtra("disable_passive_setting_on_roaming")) {
                    boolean isBatterySaverEnable = intent.getExtras().getBoolean("dissable_passive_setting_battery_less");
                    boolean isOnlyWifi = intent.getExtras().getBoolean("store_passive_setting_data_sync_on_wifi");
                    boolean isRoaming = intent.getExtras().getBoolean("disable_passive_setting_on_roaming");
                    boolean isRapidPassiveEnabled = intent.getExtras().getBoolean("store_rapid_passive_setting");

                    PreferenceHelper2.getInstance(context).savePassiveOptions(context, isBatterySaverEnable, isRoaming, isOnlyWifi, isRapidPassiveEnabled);
                }
            }
        } catch (Exception e) {
            SdkLogger.e(logTag, "Exception: actionChangeByNetvelocitySetting() :" + e.getMessage());

        }
    }

    /**
     * Checks connectivity with the stored context but passes the argument context to
     * GlobalService.syncPassiveData; with no connection it only logs.
     */
    public void syncData(Context context) {
        try {
            if (NetworkHelper.getInstance(this.context).isNetworkConnected()) {
                GlobalService.syncPassiveData(context);
            } else {
                SdkLogger.d(logTag, "Internet Not Connected");
            }
        } catch (Exception e) {
            SdkLogger.e(logTag, "Exception: uploadPassiveDataManually() :" + e.getMessage());

        }
    }

    /**
     * Reads only the last row of table_last_avg_dl_ul. On the first pass moveToNext lands on row
     * 0, moveToLast jumps to the final row, and the following moveToNext returns false, so the
     * body runs once. With 5 rows, the values come from row 4. An empty table or a failed query
     * returns a new empty SpeedTestData, never null.
     */
    public SpeedTestData getLastSpeedTestResult() {
        SQLiteOpenHelper dbHelper = ActiveTestDbHelper.getInstance(context);
        SpeedTestData speedTestData = null;

        try {
            Cursor cursor = dbHelper.getReadableDatabase()
                    .query("table_last_avg_dl_ul", null, null, null, null, null, null);

            while (cursor.moveToNext()) {
                try{
                    cursor.moveToLast();

                    speedTestData = new SpeedTestData();
                    Double avgDlRate = cursor.getDouble(cursor.getColumnIndex("avg_dl_rate"));
                    Double avgUlRate = cursor.getDouble(cursor.getColumnIndex("avg_ul_rate"));
                    Long timestamp = cursor.getLong(cursor.getColumnIndex("timestamp"));

                    speedTestData.setAvgDlRate(avgDlRate);
                    speedTestData.setAvgUlRate(avgUlRate);
                    speedTestData.setTimestamp(timestamp);

                }catch (Exception e){
                    SdkActiveLogging.e("DBController", "Exception in getLastSpeedTestResult while getting data from DB : " + e.getMessage());
                }
            }
            cursor.close();

        } catch (Exception e) {
            SdkActiveLogging.e("DBController", "Exception in getLastSpeedTestResult : " + e.getMessage());
        }

        return speedTestData != null ? speedTestData : new SpeedTestData();
    }

    /**
     * Records a CCHotLine event row with the current time, the current network type and no
     * location.
     */
    public void openCustomerCareHotline(){
        try {
            String networkType = new SimInfoFacade(context).getNetWorkType();
            PassiveCaptureManager.getInstance().captureAndPersistData(context, "CCHotLine", System.currentTimeMillis(), networkType, null);
        }catch (Exception exception){
            SdkLogger.e(logTag, "Exception in captureRowForCustomerCareHotLine"+exception.getMessage());
        }
    }

    /**
     * The feedback data ID is overwritten only when uuidNo is non-null; otherwise the previously
     * stored one stays. The service is bound with the callback before the collector starts.
     */
    public void uploadFeedback(String appName, DataCollectionCallBack dataCollectionCallBack, String uuidNo) {
        if (uuidNo != null) {
            FeedbackPreferences.getInstance(context).setFeedbackDataId(uuidNo);
        }
        CommonServiceBinder.getInstance(context).doBindService(context, dataCollectionCallBack);
        FeedbackCollector.getInstance(context).start(context, dataCollectionCallBack, appName);
    }

    /**
     * Binding and the PassiveSpeedTest singleton use the stored context, while the passed context
     * goes to startSpeedTest. This overload passes a null app name.
     */
    public void startSpeedTest(Config config, DataCollectionCallBack dataCollectionCallBack, Context context) {
        CommonServiceBinder.getInstance(this.context).doBindService(this.context, dataCollectionCallBack);
        PassiveSpeedTest.getInstance(this.context).startSpeedTest(config, context, null);
    }

    /**
     * NetworkSignalCollector reports through the given callback; an exception thrown while making
     * the request is only logged.
     */
    public void requestSignalStrength(Context context, NetworkSignalParamCallBack networkSignalParamCallBack) {
        try {
            NetworkSignalCollector.getInstance(context).requestSignalQuality(networkSignalParamCallBack);

        } catch (Exception exception) {
            SdkLogger.e(logTag, "Exception in setDeviceId : " + exception.getMessage());
        }
    }

    /**
     * Same steps as the three-argument overload, but forwards appName instead of null.
     */
    public void startSpeedTest(Config config, DataCollectionCallBack dataCollectionCallBack, Context context, String appName) {
        CommonServiceBinder.getInstance(this.context).doBindService(this.context, dataCollectionCallBack);
        PassiveSpeedTest.getInstance(this.context).startSpeedTest(config, context, appName);
    }

    /**
     * Returns an empty string when the database read fails, the stored value is empty, or
     * decryption yields an empty result. Otherwise it returns deviceIdDb exactly as read;
     * decryptedId serves only as the emptiness check. If decryption throws, the catch falls
     * through and deviceIdDb is still returned.
     */
    public String getDeviceId() {

        String deviceId = "";
        String deviceIdDb = "";
        try {
            deviceIdDb = DeviceInfoDbHelper.getInstance(context).getDeviceId();

        } catch (Exception e) {
            SdkActiveLogging.e(logTag, "Exception in getDeviceID : " + e.getMessage());
        }

        try {
            String decryptedId = null;
            if (!TextUtils.isEmpty(deviceIdDb)) {
                decryptedId = AesCipher.decrypt(deviceIdDb, "AES/GCM/NoPadding");
                SdkActiveLogging.i(logTag, "Device Id is : " + decryptedId);
            }

            if (TextUtils.isEmpty(decryptedId)) {
                return deviceId;
            }
        } catch (Exception e) {
            SdkActiveLogging.e(logTag, "Exception : getDeviceID : " + e.getMessage());
        }

        deviceId = deviceIdDb;
        return deviceId;
    }

    /**
     * Stops the test through the same PassiveSpeedTest singleton, built on the stored context,
     * that startSpeedTest uses.
     */
    public void stopSpeedTest() {
        PassiveSpeedTest.getInstance(context).stopTestManually();
    }
}
