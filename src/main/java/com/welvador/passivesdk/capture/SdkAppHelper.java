package com.welvador.passivesdk.capture;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.ServiceState;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.gson.Gson;
import com.welvador.callback.SdkActiveLogging;
import com.welvador.expose.Config;
import com.welvador.nvcore.bean.SdkNetworkParamHolder;
import com.welvador.passivesdk.db.PassiveDbHelper;
import com.welvador.passivesdk.db.ServerConfigDatabase;
import com.welvador.passivesdk.holders.LatitudeLongitude;
import com.welvador.passivesdk.holders.profile.Passive;
import com.welvador.passivesdk.preferences.PreferenceHelper2;
import com.welvador.passivesdk.receiver.AlarmBroadcast;
import com.welvador.passivesdk.registration.DeviceRegistration2;
import com.welvador.passivesdk.capture.data.ServiceStarter;
import com.welvador.passivesdk.service.GlobalService;
import com.welvador.passivesdk.service.SdkLogger;
import com.welvador.passivesdk.session.AppSession;

import org.json.JSONObject;

import java.io.File;
import java.io.FileWriter;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import app.crypto.AesCipher;
import app.feedback.capture.FeedbackCollector;
import app.device.SimInfoFacade;

/**
 * Shared helper of the passive SDK: permission and device-state checks, the capture alarm, the
 * global service, server URLs, charger status and the profile.
 */
public class SdkAppHelper {

    private static final String TAG = "SdkAppHelper";
    private static final String PREFS = "PassiveSdk_Settings";
    private static SdkAppHelper instance;
    private Context context;
    private boolean locationOverride;
    private boolean initMode;
    private int rowsBuilt;

    private SdkAppHelper(Context context) {
        this.context = context;
    }

    public static synchronized SdkAppHelper getInstance(Context context) {
        if (instance == null) {
            instance = new SdkAppHelper(context != null ? context.getApplicationContext() : null);
        } else if (context != null) {
            instance.context = context.getApplicationContext();
        }
        return instance;
    }

    public static ComponentName findRunningService(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (info.service != null && info.service.getClassName().equals(className)) {
                return info.service;
            }
        }
        return null;
    }

    /**
     * A random time of day, in ms after midnight, for the daily passive sync.
     */
    public static long getRandomSyncTime(Context context) {
        return new Random().nextInt(24 * 60) * 60000L;
    }

    /**
     * An LTE cell id is the eNodeB id times 256 plus the local cell id: "CGI" gives the local cell
     * id and "EnodeB" the eNodeB id.
     */
    public static String extractCellId(Integer cellId, String kind) {
        if (cellId == null) {
            return null;
        }
        return String.valueOf("EnodeB".equalsIgnoreCase(kind) ? cellId / 256 : cellId % 256);
    }

    public static File writePassiveDataToFile(Context context, String name, String data, File dir) {
        return writeFile(dir, name, data, true);
    }

    public static File writePassiveDataToFileForSync(Context context, String name, String data, File dir) {
        return writeFile(dir, name + "_SYNC", data, true);
    }

    private static File writeFile(File dir, String name, String data, boolean append) {
        if (data == null) {
            return null;
        }
        try {
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, name + ".csv");
            try (FileWriter writer = new FileWriter(file, append)) {
                writer.write(data);
                writer.write("\n");
            }
            return file;
        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception in writeFile : " + e.getMessage());
        }
        return null;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, getPreferenceMode());
    }

    private boolean granted(String permission) {
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }

    public boolean hasRequiredPermissions() {
        return context != null && granted(Manifest.permission.READ_PHONE_STATE)
                && (granted(Manifest.permission.ACCESS_FINE_LOCATION) || locationOverride);
    }

    public boolean isLocationOverride() {
        return locationOverride;
    }

    public void setLocationOverride(boolean locationOverride) {
        this.locationOverride = locationOverride;
    }

    public void setInitMode(boolean initMode) {
        this.initMode = initMode;
    }

    public boolean is5GEnabled() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public boolean isAndroid11OrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    /**
     * The per-SIM (Android 10) signal collectors are used from API 29 on; older devices use the
     * phone state listener.
     */
    public boolean isSupportedOnDevice() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public boolean isUnsupportedOnDevice() {
        return !isSupportedOnDevice();
    }

    public boolean isAirplaneModeOn() {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    public boolean isBarometerSupported() {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        return sensorManager != null && sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE) != null;
    }

    public void startBarometerBluetooth() {
        try {
            if (isBarometerSupported()) {
                BarometerReader.getInstance().isBarometerAvailable(context);
            }
        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception in startBarometerBluetooth : " + e.getMessage());
        }
    }

    public boolean isGpsEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && manager.isLocationEnabled();
    }

    /**
     * True when the location is more than 100 km from the location of the previous capture.
     */
    public boolean isLocationMoreThan100KM(Context context, Location location, Long timestamp) {
        LatitudeLongitude previous = PreferenceHelper2.getInstance(context).getPreviousLocation100Km();
        if (location == null || previous == null) {
            return false;
        }
        float[] distance = new float[1];
        Location.distanceBetween(previous.getLatitude(), previous.getLongitude(), location.getLatitude(), location.getLongitude(), distance);
        return distance[0] > 100000f;
    }

    public boolean isGooglePlayServicesAvailable() {
        return checkPlayServicesSafely();
    }

    public boolean checkPlayServicesSafely() {
        try {
            return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
        } catch (Throwable e) {
            SdkLogger.error(TAG, "Play services check failed : " + e.getMessage());
            return false;
        }
    }

    public boolean isPackageNameNv(Context context) {
        return context.getPackageName().startsWith("com.welvador.nvengineer");
    }

    public boolean isPackageNameNotNv(Context context) {
        return !isPackageNameNv(context);
    }

    public boolean isNvPlayStoreBuild(Context context) {
        return isPackageNameNv(context) && !context.getPackageName().endsWith("_dci");
    }

    /**
     * True once after the host app's version code changed since the last check.
     */
    public boolean isParentAppUpgraded(Context context) {
        try {
            long versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
            long stored = prefs().getLong("parent_app_version_code", -1L);
            prefs().edit().putLong("parent_app_version_code", versionCode).apply();
            return stored != -1L && stored != versionCode;
        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception in isParentAppUpgraded : " + e.getMessage());
            return false;
        }
    }

    public boolean isPassiveMonitoringEnabled() {
        return PreferenceHelper2.getInstance(context).isServiceStartedManually2() && hasRequiredPermissions();
    }

    public boolean isRcpConnectBuild() {
        return false;
    }

    public boolean isScreenOn() {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager != null && powerManager.isInteractive();
    }

    public String getDeviceState(Context context) {
        return isScreenOn() ? "Active" : "Idle";
    }

    public boolean isSecondarySimMode() {
        try {
            SubscriptionManager manager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
            return manager != null && manager.getActiveSubscriptionInfoCount() > 1;
        } catch (Exception e) {
            return false;
        }
    }

    public String getSubscriptionType() {
        return isSecondarySimMode() ? "Dual" : "Single";
    }

    public boolean isStagingServer() {
        return ServerConfigDatabase.getInstance(context).isTestingConfig();
    }

    public boolean isValidValue(String value) {
        return !TextUtils.isEmpty(value) && !"null".equalsIgnoreCase(value);
    }

    public boolean isWifiConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public boolean isTargetNetworkType() {
        String type = new SimInfoFacade(context).getNetWorkType();
        return "4G".equalsIgnoreCase(type) || "5G".equalsIgnoreCase(type);
    }

    /**
     * An event is captured when no profile restricts the events, or when the profile names it.
     */
    public boolean checkEventsFromProfile(Context context, String event) {
        String events = PreferenceHelper2.getInstance(context).getProfileEvents();
        return TextUtils.isEmpty(events) || (event != null && events.toLowerCase().contains(event.toLowerCase()));
    }

    public boolean isEventEnabled(Context context, String event) {
        return checkEventsFromProfile(context, event);
    }

    /**
     * A charger connect and disconnect are captured at most once every 5 minutes.
     */
    public boolean isConnectDisconnectIntervalCompleted() {
        long last = PreferenceHelper2.getInstance(context).getLastConnectDisconnectCapturedTime();
        return System.currentTimeMillis() - last >= 5 * 60 * 1000L;
    }

    /**
     * The sync time for a time of day: today at that time, or tomorrow when it has passed.
     */
    public long getSyncTime(long randomSyncTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long syncTime = calendar.getTimeInMillis() + randomSyncTime;
        return syncTime <= System.currentTimeMillis() ? syncTime + 24 * 60 * 60 * 1000L : syncTime;
    }

    /**
     * True when that time of day is at least 60 minutes away.
     */
    public boolean checkTimeIn60Min(long randomSyncTime) {
        return getSyncTime(randomSyncTime) - System.currentTimeMillis() >= 60 * 60 * 1000L;
    }

    public int getPreferenceMode() {
        return Context.MODE_PRIVATE;
    }

    public int getSharedPreferencesMode() {
        return Context.MODE_PRIVATE;
    }

    public boolean isDecodable(String encoded) {
        try {
            return !TextUtils.isEmpty(AesCipher.decrypt(encoded, "AES/GCM/NoPadding"));
        } catch (Exception e) {
            return false;
        }
    }

    public boolean shouldEncryptDeviceId(String deviceId) {
        return isValidValue(deviceId) && !isDecodable(deviceId);
    }

    public String encryptValidated(Context context, String value) {
        if (!shouldEncryptDeviceId(value)) {
            return value;
        }
        String encrypted = AesCipher.encrypt(value, "AES/GCM/NoPadding");
        return TextUtils.isEmpty(encrypted) ? value : encrypted;
    }

    /**
     * The periodic and screen captures ask for "PRIMARY_APP": they are stored as a screen on or
     * off capture.
     */
    public String fixCaptureCause(String requester, String networkCategory) {
        if (requester == null || "PRIMARY_APP".equalsIgnoreCase(requester)) {
            return isScreenOn() ? "Screen On capturing" : "Screen Off capturing";
        }
        return requester;
    }

    public String getServerUrl() {
        String url = ServerConfigDatabase.getInstance(context).getBaseUrl();
        if (!isValidValue(url)) {
            url = AppSession.getSessionValueOne();
        }
        return isValidValue(url) ? url : PreferenceHelper2.getInstance(context).getBaseUrlDefault();
    }

    public String getFallbackServerUrl() {
        String url = ServerConfigDatabase.getInstance(context).getUploadBaseUrl();
        if (!isValidValue(url)) {
            url = AppSession.getSessionValueTwo();
        }
        return isValidValue(url) ? url : PreferenceHelper2.getInstance(context).getBaseUrlUploadDefault();
    }

    public String getBaseUrl() {
        return getServerUrl();
    }

    public void resetBaseUrls(Context context) {
        AppSession.setSessionValueOne(PreferenceHelper2.getInstance(context).getBaseUrlDefault());
        AppSession.setSessionValueTwo(PreferenceHelper2.getInstance(context).getBaseUrlUploadDefault());
    }

    private TelephonyManager telephonyFor(int subId) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return subId == SubscriptionManager.INVALID_SUBSCRIPTION_ID ? manager : manager.createForSubscriptionId(subId);
    }

    public String getDataSim() {
        return telephonyFor(SubscriptionManager.getDefaultDataSubscriptionId()).getSimOperatorName();
    }

    public String getVoiceSim() {
        return telephonyFor(SubscriptionManager.getDefaultVoiceSubscriptionId()).getSimOperatorName();
    }

    public String getRoamingStatus() {
        return PreferenceHelper2.getInstance(context).isInternationalRoamingStatus() ? "International Roaming"
                : telephonyFor(SubscriptionManager.INVALID_SUBSCRIPTION_ID).isNetworkRoaming() ? "Roaming" : "Home";
    }

    /**
     * International roaming: roaming on a network of another country than the SIM's.
     */
    public void updateRoamingStatus() {
        TelephonyManager manager = telephonyFor(SubscriptionManager.INVALID_SUBSCRIPTION_ID);
        boolean international = manager.isNetworkRoaming()
                && !manager.getNetworkCountryIso().equalsIgnoreCase(manager.getSimCountryIso());
        context.getSharedPreferences("international roaming", getPreferenceMode()).edit()
                .putBoolean("international_roaming_status", international).apply();
    }

    /**
     * The bandwidth in MHz of the serving cell's first carrier.
     */
    public String getChannelBandwidth(SdkNetworkParamHolder holder, int cellId, String operator) {
        try {
            ServiceState state = telephonyFor(SubscriptionManager.getDefaultDataSubscriptionId()).getServiceState();
            int[] bandwidths = state == null ? null : state.getCellBandwidths();
            if (bandwidths != null && bandwidths.length > 0) {
                return String.valueOf(bandwidths[0] / 1000);
            }
        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception in getChannelBandwidth : " + e.getMessage());
        }
        return null;
    }

    public String getSsidWhenGpsDisabled(WifiManager wifiManager) {
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        String ssid = info == null ? null : info.getSSID();
        return ssid == null ? null : ssid.replace("\"", "");
    }

    public void setChargerConnectedStatus(String status, boolean keyStatus) {
        prefs().edit().putString("charger_plug_type", status).putBoolean("charger_key_status", keyStatus).apply();
    }

    public String getChargerPlugType() {
        return prefs().getString("charger_plug_type", null);
    }

    public boolean getChargerKeyStatus() {
        return prefs().getBoolean("charger_key_status", true);
    }

    /**
     * Re-arms the charger events once a capture has been handled.
     */
    public void resetChargerStatus() {
        prefs().edit().putBoolean("charger_key_status", true).apply();
    }

    public void clearDbCache() {
        SQLiteDatabase.releaseMemory();
    }

    public void onRowBuilt() {
        rowsBuilt++;
        SdkLogger.debug(TAG, "CSV rows built : " + rowsBuilt);
    }

    public void setContextInLogging(Context context) {
        SdkActiveLogging.setContext(context);
    }

    /**
     * Reads the Config that ACTION_SET_CONFIG carries in its "initConfig" bundle.
     */
    public void setConfiguration(Intent intent) {
        Bundle bundle = intent.getBundleExtra("initConfig");
        Config config = bundle == null ? null : (Config) bundle.getParcelable("configuration");
        SdkLogger.setConfig(config, context);
        SdkActiveLogging.setConfig(config, context);
    }

    private PendingIntent alarmIntent(Context context, int requestCode, Class<?> receiver) {
        return PendingIntent.getBroadcast(context, requestCode, new Intent(context, receiver),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public void scheduleCaptureAlarm(Context context, long intervalMs, int requestCode) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + intervalMs,
                alarmIntent(context, requestCode, AlarmBroadcast.class));
    }

    public void reScheduleAlarm(Context context) {
        scheduleCaptureAlarm(context, 15 * 60 * 1000L, 78239492);
    }

    public void cancelBroadcastAlarm(Context context, int requestCode, Class<?> receiver) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(alarmIntent(context, requestCode, receiver));
    }

    public void captureDataNow(String requester) {
        PassiveCaptureManager.getInstance().captureAndPersistData(context, requester, System.currentTimeMillis(),
                new SimInfoFacade(context).getNetWorkType(), null);
    }

    public void checkDeviceRegistration(Context context) {
        if (!isValidValue(PreferenceHelper2.getInstance(context).getDeviceId(context))) {
            DeviceRegistration2.getInstance(context).registerDevice2("not from ecare");
        }
    }

    public void startGlobalService() {
        ServiceStarter.getInstance(context).startMonitoring();
    }

    public void stopGlobalService() {
        context.stopService(new Intent(context, GlobalService.class));
        PreferenceHelper2.getInstance(context).setPassiveEnable(false);
    }

    public void checkGlobalServiceStatus() {
        if (isPassiveMonitoringEnabled() && findRunningService(context, GlobalService.class.getName()) == null) {
            startGlobalService();
        }
    }

    public void updatePassiveDataDeviceId(String deviceId) {
        if (isValidValue(deviceId)) {
            android.content.ContentValues values = new android.content.ContentValues();
            values.put("device_id", deviceId);
            PassiveDbHelper.getInstance(context).updateRows("passive_data", values, "device_id IS NULL", null);
        }
    }

    /**
     * Stores the "passive" part of a profile JSON (as ProfileJsonHelper writes it) in the
     * preferences that the capture checks read.
     */
    public void setPassiveProfile(String json) {
        try {
            JSONObject passive = json == null ? null : new JSONObject(json).optJSONObject("passive");
            PreferenceHelper2 preferences = PreferenceHelper2.getInstance(context);
            if (passive == null) {
                preferences.resetProfile();
                return;
            }
            preferences.setProfileEvents(passive.optString("event", null));
            preferences.setProfileOnOff(passive.optBoolean("passiveEnabled", true));
            preferences.setProfileOperator(passive.optString("operator", null));
            preferences.setProfileNetworkType(passive.optString("technology", null));
            preferences.setProfileId(passive.optString("id", null));
            Passive profile = new Gson().fromJson(passive.toString(), Passive.class);
            preferences.setNorthwindOperatorOnly(profile.isOperatorOnly());
            preferences.setQuadaRenTimeFromProfile(profile.getQuadaRenCallTime());
        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception in setPassiveProfile : " + e.getMessage());
        }
    }

    /**
     * Fetches this device's profile from the SDK server in the background and stores it, then
     * hands a waiting feedback on to its capture.
     */
    public void getProfileFromServer2(final String trigger) {
        final String deviceId = PreferenceHelper2.getInstance(context).getDeviceId(context);
        if (!isValidValue(deviceId)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject request = new JSONObject();
                    request.put("deviceId", deviceId);
                    request.put("trigger", trigger);
                    String response = ServerApiClient.getInstance(context)
                            .getProfile(getServerUrl() + "/consumer/rest/NVConsumer/getProfile", request.toString());
                    if (response != null && response.trim().startsWith("{")) {
                        setPassiveProfile(response);
                        PreferenceHelper2.getInstance(context).setProfileCallExecutedSuccessfully(true);
                    }
                } catch (Exception e) {
                    SdkLogger.error(TAG, "Exception in getProfileFromServer : " + e.getMessage());
                }
                // A feedback that waited for the profile is captured now, whatever the answer.
                if ("FROM_FEEDBACK".equals(trigger)) {
                    new Handler(Looper.getMainLooper()).post(() -> FeedbackCollector.getInstance(context).uploadFeedbackData(context));
                }
            }
        }).start();
    }
}
