/*
 * Turns a finished speed test's JSON result into a SpeedTestHistory record, adds device, location,
 * connected-device and login details, inserts it through the application's history database
 * helper, and then tells the view to show the result fragment. setFinalResultAndUpload is the
 * entry point: it clears the running flag and then hands off to setSpeedTestHistoryAtEnd, which
 * does all the work in two phases. The first phase parses JSON and rethrows parse errors. The
 * second phase logs its errors and carries on. The remaining public methods only read or set the
 * running flags and the current test type, which callers use to track the test's progress.
 */
package com.welvador.casa.speedtest.presenter;

import android.content.Context;
import android.location.Location;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.services.LocationUpdater;
import com.welvador.casa.speedtest.beans.SpeedTestHistory;
import com.welvador.casa.speedtest.beans.TestType;
import com.welvador.casa.speedtest.helper.SpeedTestDeviceHelper;
import com.welvador.casa.speedtest.helper.SpeedTestHelper;
import com.welvador.casa.speedtest.view.SpeedTestFragmentViewImpl;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;
import com.welvador.casa.utils.PreferenceHelper;
import com.welvador.casasecurity.Security128;
import com.welvador.expose.PassiveExposeApi;

import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

public class SpeedTestFragmentPresenterImpl implements SpeedTestFragmentPresenter {

    private static final String TAG = "SpeedTestFragmentPresenterImpl";
    private double dlAvgRate = 0.0;
    private int dlDataCount;
    private int dlWarmupCounter;
    private boolean isDownloadRunning;
    private boolean isDlPublish;
    private boolean isSpeedTestRunning;
    private boolean isUlPublish;
    private boolean isUploadRunning;
    private String previousSsid;
    private double ulAvgRate = 0.0;
    private int ulDataCount;
    private String currentSsid;
    private Long miliSec = null;
    private Timer applicationTimer;
    private WifiManager wifi;
    private TestType previousTestType;
    /**
     * Overwritten on every setSpeedTestHistoryAtEnd call and used there to swap to the result
     * fragment once the record is stored.
     */
    private SpeedTestFragmentViewImpl speedTestFragmentView;
    /**
     * A new record is created on every save, so no value from an earlier test carries over into
     * the next one.
     */
    private SpeedTestHistory speedTestHistory;

    private Context mContext;
    public int testCounter = 0;
    private Integer netCheckCounter;
    private int ulWarmupCounter = 0;
    private int warmupCount = 1;

    /**
     * The logger.
     */
    private Logger logger = Logger.withTag(TAG);

    /**
     * Keeps the context, which is later used for preferences, system settings, the device helpers
     * and the database component.
     */
    public SpeedTestFragmentPresenterImpl(Context context) {
        this.mContext = context;
        wifi = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * The current test type.
     */
    private TestType currentTestType = TestType.NOTHING;

    /**
     * Returns true only when the global AUTO_TIME setting reads exactly 1. It returns false for
     * any other value, and also when the setting is missing, in which case the exception is
     * logged.
     */
    public boolean checkAutomaticDateTimeEnable(Context context) {
        boolean automatic = false;
        try {
            // getInt without a default throws SettingNotFoundException when the key is absent,
            // which is why the catch below is needed.
            automatic = Settings.Global.getInt(context.getContentResolver(),
                    Settings.Global.AUTO_TIME) == 1;
            if (automatic == true) {
                return true;
            }
        } catch (Settings.SettingNotFoundException e) {
            logger.e(e);
            return false;
        }
        return false;
    }

    @Override
    public void setFinalResultAndUpload(final String currentActiveMedium, final String networkSubType, final String ipAddress, final String json, final SpeedTestFragmentViewImpl speedTestFragmentView) {
        try {
            // The flag is cleared before saving, so the test counts as stopped even if the save
            // below throws.
            setSpeedTestRunning(false);
            // The returned row id is discarded here. Any exception is caught and logged, including
            // the RuntimeException raised for a malformed result JSON, so callers of this method
            // never see a failure.
            setSpeedTestHistoryAtEnd(currentActiveMedium, networkSubType, ipAddress, json, speedTestFragmentView);
        } catch (Exception e) {
            logger.e(e);
        }
    }

    @Override
    public long setSpeedTestHistoryAtEnd(final String currentActiveMedium, final String networkSubType, final String ipAddress, final String json, final SpeedTestFragmentViewImpl speedTestFragmentView2) {
        // Stays 0 unless the insert on the database helper completes, so 0 signals that nothing
        // was saved.
        long insertSpeedTestHistory = 0l;
        this.speedTestFragmentView = speedTestFragmentView2;
        speedTestHistory = new SpeedTestHistory();
        PreferenceHelper preferenceHelper = new PreferenceHelper(mContext);
        try {

            // Malformed JSON throws JSONException here, which the handler at the end of this block
            // turns into a RuntimeException. Nothing is inserted in that case.
            JSONObject jsonObject = new JSONObject(json);
            // Each key is copied only when it is present, so absent keys leave the record's field
            // unset. Values are read as text and then parsed. For example, "avgDlRate": 48.5 is
            // read as "48.5" and stored as 48.5. Text that does not parse throws
            // NumberFormatException, which is not a JSONException, so it escapes this method
            // uncaught.
            if (jsonObject.has("testStartedOn")) {
                String testStartedOn = jsonObject.getString("testStartedOn");
                logger.i("testStartedOn ______" + testStartedOn);
                speedTestHistory.setStartedOn(Long.valueOf(testStartedOn));
            }
            if (jsonObject.has("activeTestType")) {
                String activeTestType = jsonObject.getString("activeTestType");
                logger.i("activeTestType______" + activeTestType);
                speedTestHistory.setActiveTestType(activeTestType);
            }
            if (jsonObject.has("date")) {
                String date = jsonObject.getString("date");
                logger.i("date ______" + date);
                speedTestHistory.setDate(date);
            }
            if (jsonObject.has("address")) {
                String address = jsonObject.getString("address");
                logger.i("address______" + address);
                speedTestHistory.setAddress(address);
            }
            // The server and ping-target fields are set to null explicitly instead of being taken
            // from the JSON.
            speedTestHistory.setNearestServerCity(null);
            speedTestHistory.setNearestServerIP(null);
            speedTestHistory.setDestinationPingIpAddress(null);
            if (jsonObject.has("minLatency")) {
                String minLatency = jsonObject.getString("minLatency");
                logger.i("minLatency ______" + minLatency);
                speedTestHistory.setMinLatency(Double.valueOf(minLatency));
            }
            if (jsonObject.has("avgLatency")) {
                String avgLatency = jsonObject.getString("avgLatency");
                logger.i("avgLatency______" + avgLatency);
                speedTestHistory.setAvgLatency(Double.valueOf(avgLatency));
            }
            if (jsonObject.has("maxLatency")) {
                String maxLatency = jsonObject.getString("maxLatency");
                logger.i("maxLatency ______" + maxLatency);
                speedTestHistory.setMaxLatency(Double.valueOf(maxLatency));
            }
            if (jsonObject.has("jitter")) {
                String jitter = jsonObject.getString("jitter");
                logger.i("jitter ______" + jitter);
                speedTestHistory.setJitter(Double.valueOf(jitter));
            }
            if (jsonObject.has("pcktLoss")) {
                String pcktLoss = jsonObject.getString("pcktLoss");
                logger.i("pcktLoss ______" + pcktLoss);
                speedTestHistory.setPcktLoss(Double.valueOf(pcktLoss));
            }
            // The packet counts and time are likewise set to null rather than read from the
            // result.
            speedTestHistory.setPcktTransmitted(null);
            speedTestHistory.setPcktReceived(null);
            speedTestHistory.setPcktReceived(null);
            speedTestHistory.setTime(null);
            if (jsonObject.has("minDlRate")) {
                String minDlRate = jsonObject.getString("minDlRate");
                logger.i("minDlRate ______" + minDlRate);
                speedTestHistory.setMinDlRate(Double.valueOf(minDlRate));
            }
            if (jsonObject.has("maxDlRate")) {
                String maxDlRate = jsonObject.getString("maxDlRate");
                logger.i("maxDlRate ______" + maxDlRate);
                speedTestHistory.setMaxDlRate(Double.valueOf(maxDlRate));
            }

            if (jsonObject.has("avgDlRate")) {
                String avgDlRate = jsonObject.getString("avgDlRate");
                logger.i("avgDlRate______" + avgDlRate);
                speedTestHistory.setAvgDlRate(Double.valueOf(avgDlRate));
            }
            if (jsonObject.has("maxUlRate")) {
                String maxUlRate = jsonObject.getString("maxUlRate");
                logger.i("maxUlRate ______" + maxUlRate);
                speedTestHistory.setMaxUlRate(Double.valueOf(maxUlRate));
            }

            if (jsonObject.has("minUlRate")) {
                String minUlRate = jsonObject.getString("minUlRate");
                logger.i("minUlRate ______" + minUlRate);
                speedTestHistory.setMinUlRate(Double.valueOf(minUlRate));
            }
            if (jsonObject.has("avgUlRate")) {
                String avgUlRate = jsonObject.getString("avgUlRate");
                logger.i("avgUlRate______" + avgUlRate);
                speedTestHistory.setAvgUlRate(Double.valueOf(avgUlRate));
            }
            if (jsonObject.has("appVersionName")) {
                String appVersionName = jsonObject.getString("appVersionName");
                logger.i("appVersionName______" + appVersionName);
                speedTestHistory.setVersionName(appVersionName);
            }
            // Network type and SSID are held in locals because the SSID is stored only for WiFi.
            // For example, type "wifi" (case is ignored) stores the SSID, while "LTE" leaves it
            // unset even when an "ssid" key exists. A WiFi result with no "ssid" key stores null.
            String networkType = null;
            String ssid = null;
            if (jsonObject.has("networkType")) {
                networkType = jsonObject.getString("networkType");
                logger.i("networkType ______" + networkType);
                speedTestHistory.setType(networkType);
            }
            if (jsonObject.has("ssid")) {
                ssid = jsonObject.getString("ssid");
                logger.i("ssid ______" + ssid);
            }
            if (networkType != null && "WiFi".equalsIgnoreCase(networkType)) {
                logger.i("ssid ++__________" + ssid);
                speedTestHistory.setSsid(ssid);
            }

            if (jsonObject.has("latitude")) {
                String latitude = jsonObject.getString("latitude");
                logger.i("latitude ______" + latitude);
                speedTestHistory.setLatitude(Double.valueOf(latitude));
            }
            if (jsonObject.has("longitude")) {
                String longitude = jsonObject.getString("longitude");
                logger.i("longitude ______" + longitude);
                speedTestHistory.setLongitude(Double.valueOf(longitude));
            }


            if (jsonObject.has("gpsStatus")) {
                String gpsStatus = jsonObject.getString("gpsStatus");
                logger.i("gpsStatus ______" + gpsStatus);
                speedTestHistory.setGpsStatus(gpsStatus);
            }

            // Accuracy comes from the location updater's fix at save time, not from the JSON, so
            // it may not match the JSON's latitude and longitude. It is left unset when no fix is
            // available.
            Location location = LocationUpdater.getInstance().getLocation();

            {
                if (location != null) {
                    logger.i("location.getAccuracy() ++__________" + location.getAccuracy());
                    speedTestHistory.setGpsAccuracy(location.getAccuracy());
                }
            }
            if (jsonObject.has("make")) {
                String make = jsonObject.getString("make");
                logger.i("make ______" + make);
                speedTestHistory.setMake(make);
            }
            if (jsonObject.has("model")) {
                String model = jsonObject.getString("model");
                logger.i("model ______" + model);
                speedTestHistory.setModel(model);
            }
            if (jsonObject.has("deviceOS")) {
                String deviceOS = jsonObject.getString("deviceOS");
                logger.i("deviceOS ______" + deviceOS);
                speedTestHistory.setDeviceOS(deviceOS);
            }

            // Records whether the device clock is set automatically, read from system settings
            // when the record is saved.
            boolean checkAutomaticDateTimeEnable = checkAutomaticDateTimeEnable(mContext);
            speedTestHistory.setAutoDateTimeEnable(checkAutomaticDateTimeEnable);

            {
                // The fingerprint and Android ID come from the device helper, not from the result
                // JSON.
                speedTestHistory.setDeviceFingerPrint(SpeedTestDeviceHelper.getInstance(mContext).getDeviceFingerPrint());
                speedTestHistory.setAndroidId(SpeedTestDeviceHelper.getInstance(mContext).getAndroidId());
            }

            // Signal fields are parsed with Integer.valueOf, which accepts only whole-number text,
            // so a value such as "-95.5" throws. SINR is the exception and is parsed as a double.
            if (jsonObject.has("avgRsrp")) {
                String avgRsrp = jsonObject.getString("avgRsrp");
                logger.i("avgRsrp______" + avgRsrp);
                speedTestHistory.setAvgRsrp(Integer.valueOf(avgRsrp));
            }
            if (jsonObject.has("avgRsrq")) {
                String avgRsrq = jsonObject.getString("avgRsrq");
                logger.i("avgRsrq______" + avgRsrq);
                speedTestHistory.setAvgRsrq(Integer.valueOf(avgRsrq));
            }
            if (jsonObject.has("avgRssi")) {
                String avgRssi = jsonObject.getString("avgRssi");
                logger.i("avgRssi______" + avgRssi);
                speedTestHistory.setAvgRssi(Integer.valueOf(avgRssi));
            }
            if (jsonObject.has("avgSinr")) {
                String avgSinr = jsonObject.getString("avgSinr");
                logger.i("avgSinr______" + avgSinr);
                speedTestHistory.setAvgSinr(Double.valueOf(avgSinr));
            }

            if (jsonObject.has("cellId")) {
                String cellId = jsonObject.getString("cellId");
                logger.i("cellId______" + cellId);
                speedTestHistory.setCellId(Integer.valueOf(cellId));
            }

            if (jsonObject.has("cgi")) {
                String cgi = jsonObject.getString("cgi");
                logger.i("cgi______" + cgi);
                speedTestHistory.setCgi(Integer.valueOf(cgi));
            }
            if (jsonObject.has("frequency")) {
                String frequency = jsonObject.getString("frequency");
                logger.i("frequency ______" + frequency);
                speedTestHistory.setFrequency(Integer.valueOf(frequency));
            }

            if (jsonObject.has("mcc")) {
                String mcc = jsonObject.getString("mcc");
                logger.i("mcc ______" + mcc);
                speedTestHistory.setMcc(Integer.valueOf(mcc));
            }

            if (jsonObject.has("mnc")) {
                String mnc = jsonObject.getString("mnc");
                logger.i("mnc ______" + mnc);
                speedTestHistory.setMnc(Integer.valueOf(mnc));
            }

            if (jsonObject.has("operatorName")) {
                String operatorName = jsonObject.getString("operatorName");
                logger.i("operatorName ______" + operatorName);
                // The operator name is stored in the WiFi-specific field whatever the network type
                // is.
                speedTestHistory.setOperatorNameWhenWifi(operatorName);
            }
            if (jsonObject.has("pci")) {
                String pci = jsonObject.getString("pci");
                logger.i("pci ______" + pci);
                speedTestHistory.setPci(Integer.valueOf(pci));
            }
            if (jsonObject.has("tac")) {
                String tac = jsonObject.getString("tac");
                logger.i("tac ______" + tac);
                speedTestHistory.setTac(Integer.valueOf(tac));
            }
            if (jsonObject.has("wifiAvgRssi")) {
                String wifiAvgRssi = jsonObject.getString("wifiAvgRssi");
                logger.i("wifiAvgRssi ______" + wifiAvgRssi);
                speedTestHistory.setWifiAvgRssi(Integer.valueOf(wifiAvgRssi));
            }
        } catch (JSONException e) {
            // Turns a JSON parse failure into an unchecked exception, so it reaches the caller
            // instead of being logged like the failures in the second phase.
            throw new RuntimeException(e);
        }
        // From here on, failures are logged and the method returns whatever the id held by then.
        // If the insert succeeds but the fragment swap throws, the real row id is still returned.
        try {
            logger.i("MODULE ++__________RAKUTEN_CASA");
            speedTestHistory.setNvModule("RAKUTEN_CASA");
            logger.i("networkSubType ++__________" + networkSubType);
            speedTestHistory.setNetworkSubtype(networkSubType);
            logger.i("deviceId 1 ++__________" + PassiveExposeApi.init().getDeviceID(mContext));
            // Only the log shows the decoded form. The record stores the value exactly as
            // getDeviceID returns it.
            logger.i("decode deviceId 1 ++__________" + Security128.decodeWithNoPadding(PassiveExposeApi.init().getDeviceID(mContext)));
            speedTestHistory.setDeviceId(PassiveExposeApi.init().getDeviceID(mContext));
            logger.i("setEndedOn ++__________" + System.currentTimeMillis());
            // The end time is the wall-clock time at which the record is saved, while the start
            // time comes from the JSON.
            speedTestHistory.setEndedOn(System.currentTimeMillis());

            // The BSSID is the connected device's MAC address, set only when both the device and
            // its MAC are non-null.
            if (DeviceHelper.getInstance().getConnectedDevice() != null && DeviceHelper.getInstance().getConnectedDevice().getDeviceMac() != null) {
                logger.i("setBssid ++__________" + DeviceHelper.getInstance().getConnectedDevice().getDeviceMac());
                speedTestHistory.setBssid(DeviceHelper.getInstance().getConnectedDevice().getDeviceMac());
            }

            // The serial number follows the same null checks as the BSSID.
            if (DeviceHelper.getInstance().getConnectedDevice() != null && DeviceHelper.getInstance().getConnectedDevice().getSerialNumber() != null) {
                speedTestHistory.setWifiSerialNumber(DeviceHelper.getInstance().getConnectedDevice().getSerialNumber());
                logger.i("setWifiSerialNumber ++__________" + DeviceHelper.getInstance().getConnectedDevice().getSerialNumber());
            }
            // The record is saved with its uploaded flag set to 0.
            speedTestHistory.setIsUploaded(0);
            logger.i("insertSpeedTestHistory____________" + preferenceHelper.getLoginUserEasyId());
            speedTestHistory.setEasyId(preferenceHelper.getLoginUserEasyId());
            // The fully filled record is passed to SpeedTestHelper before it is inserted.
            SpeedTestHelper.getInstance(mContext).setSpeedTestHistoryValues(speedTestHistory);
            // The id returned by insertTestHistory becomes this method's return value.
            insertSpeedTestHistory = MyApplication.get(mContext).getComponent().getSpeedTestHistoryDatabaseHelper().insertTestHistory(speedTestHistory);
            // Runs only after the insert returns, so a failed insert leaves the current fragment
            // in place and the method returns 0.
            speedTestFragmentView.replaceResultFragment(mContext);

        } catch (Exception e) {
            logger.e(e);
        }
        return insertSpeedTestHistory;
    }

    /**
     * Only clears the overall running flag. The download and upload flags and the test type keep
     * their values.
     */
    @Override
    public void cancelTask() {
        setSpeedTestRunning(false);
    }

    public boolean isDownloadRunning() {
        return this.isDownloadRunning;
    }

    public boolean isSpeedTestRunning() {
        return this.isSpeedTestRunning;
    }

    public boolean isUploadRunning() {
        return this.isUploadRunning;
    }

    @Override
    public void setDownloadRunning(boolean b) {
        isDownloadRunning = b;
    }

    /**
     * Cleared by cancelTask and setFinalResultAndUpload, and readable through isSpeedTestRunning.
     */
    public void setSpeedTestRunning(boolean b) {
        isSpeedTestRunning = b;
    }

    @Override
    public void setTestType(TestType testType) {
        // Replaces currentTestType, which starts as NOTHING.
        currentTestType = testType;
    }

    @Override
    public void setUploadRunning(boolean b) {
        isUploadRunning = b;
    }

}
