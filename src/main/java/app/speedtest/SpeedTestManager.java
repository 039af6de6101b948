/*
 * Builds, scores and uploads speed-test records. populateDeviceInfo, populateNetworkInfo,
 * setLocationInfo and fillSignalStats each write fields into a TestHistory supplied by the caller.
 * computeSpeedScore turns its rates and latency into a score, and convertToJson copies it into a
 * SpeedTestResult that Gson serializes. uploadTestHistory later reads rows not yet uploaded from
 * the active-test database, encrypts one CSV line per row and passes the batch with its ids to the
 * upload API. The static test type sets the sampling period in scheduleTimer, and the end time of
 * the last test, kept in shared preferences, lets setLocationInfo accept a location for two
 * minutes while location services are off.
 */
package app.speedtest;

import android.content.Context;
import com.welvador.passivesdk.location2.LocationTracker;
import android.content.SharedPreferences;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.welvador.activetest.holder.SignalParamListHolder;
import com.welvador.activetest.holder.SpeedTestResult;
import com.welvador.activetest.holder.TestHistory;
import com.welvador.callback.SdkActiveLogging;
import com.welvador.nvcore.bean.DeviceParams;
import com.welvador.nvcore.bean.SdkNetworkParamHolder;
import com.welvador.nvcore.bean.SdkSignalParameters;
import com.welvador.passivesdk.capture.DeviceIdHolder;
import com.welvador.passivesdk.capture.SdkAppHelper;
import com.welvador.passivesdk.wifi.WifiScanner;
import com.welvador.passivesdk.config.SdkInitializer;
import com.welvador.passivesdk.db.ServerConfigDatabase;
import com.welvador.passivesdk.preferences.PreferenceHelper2;
import app.crypto.AesCipher;
import app.device.SimInfoFacade;
import app.network.params.NetworkHelper;
import app.network.params.NetworkParamHelper;
import app.activetest.db.ActiveTestDbHelper;
import app.speedtest2.NetworkInfoHelper;
import app.speedtest2.ScoreCalculator;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

/**
 * Holds only the Context. getInstance keeps one lazily created shared object, but the constructor
 * is public and more can be made; every instance reads and writes the same static testType.
 */
public class SpeedTestManager {

    /**
     * Log tag used only when exceptions are logged in convertToJson, populateNetworkInfo and the
     * signal-stat helpers; the other log calls use "SpeedTest".
     */
    private final static String TAG = "f";
    /**
     * Static, so setTestType changes it for every instance. scheduleTimer compares it
     * case-insensitively with "Full Test", and any other value gets the faster period there.
     */
    private static String testType = "Quick Test";
    private final Context context;
    private static SpeedTestManager instance;

    public SpeedTestManager(Context context) {
        this.context = context;
    }

    /**
     * Only the first call stores its context. Later calls return the same object and ignore the
     * context they pass in.
     */
    public static SpeedTestManager getInstance(Context context) {
        if (instance == null) {
            instance = new SpeedTestManager(context);
        }
        return instance;
    }

    public String getTestType() {
        return testType;
    }

    // This method is used for Last Test Completion Time
    public void saveLastTestEndTime() {
        // isRecentTestCompleted reads this file name and key back, so both places must change
        // together.
        SharedPreferences getSpeedTestInitiatedSP = context.getSharedPreferences("Passive_SpeedTest_Settings", Context.MODE_PRIVATE);
        // Wall-clock milliseconds since the epoch, which is the unit isRecentTestCompleted
        // subtracts from.
        Long endTiming = new Date().getTime();
        SharedPreferences.Editor editor0 = getSpeedTestInitiatedSP.edit();
        editor0.putLong("key_2min_speedtest_endTime", endTiming);
        // commit writes synchronously, so the end time is stored before the method returns and a
        // check made straight after sees it.
        editor0.commit();

    }

    /**
     * Collects every history row not yet uploaded into one newline-separated batch of encrypted
     * CSV lines, then sends the batch and the collected row ids to the sync endpoint. It sends
     * nothing if no row yields an encrypted line.
     */
    public void uploadTestHistory() {

        List<TestHistory> histories = ActiveTestDbHelper.getInstance(context).getHistoryNotUploaded();

        StringBuilder csvs = new StringBuilder();
        ArrayList<Integer> historyIds = new ArrayList<>();
        // Takes the device id of the last row whose CSV encrypted successfully. It also serves as
        // the flag that the batch is not empty: it stays null for an empty list or when every row
        // fails, and then no upload is made.
        String companyId = null;
        for (TestHistory history : histories) {
            // Stops adding rows once a passive test is running. Rows already gathered are still
            // uploaded, and the rest stay in the database for a later call.
            if (PassiveSpeedTest.getInstance(context).isTestRunning()) {
                break;
            }
            // A NaN packet loss is replaced with 0.0 before the CSV is built, so the row carries a
            // number in that field.
            if (history.getPcktLoss() != null) {
                if (history.getPcktLoss().isNaN()) {
                    history.setPcktLoss(0.0);
                }
            }

            // Commas in the address and the user comment become '*' so that free text cannot add
            // fields to a comma-separated row. For example, "Main St, Town" becomes "Main St*
            // Town". This is done only when a first CSV build returns non-null.
            if (history.getValuesInCsv(context) != null) {
                history.setAddress(history.getAddress() != null ? history.getAddress().replaceAll(",", "*").trim() : "");
                history.setUserComment(history.getUserComment() != null ? history.getUserComment().replaceAll(",", "*").trim() : "");
            }

            // The per-sample download and upload points are cleared on this object before the
            // final CSV is built further down.
            history.setDlPoints(null);
            history.setUlPoints(null);
            //To Upload
            historyIds.add(history.getId());

            // When the network changed during the test, the type shows both networks in start
            // order: a start on LTE gives "LTE/5G" and a start on 5G gives "5G/LTE". Any other
            // start type keeps its current type.
            if (history.isNetworkChangeDuringSpeedTest()) {
                if ("LTE".equals(history.getNetworkTypeWhenSpeedTestStart())) {
                    history.setType("LTE/5G");
                } else if ("5G".equals(history.getNetworkTypeWhenSpeedTestStart())) {
                    history.setType("5G/LTE");
                }
            }
            // The CSV is built again here so that it reflects the cleaned text, the cleared points
            // and the relabelled type. Note that the id was added above, so it is in historyIds
            // even if this row then yields no encrypted line.
            String csv = history.getValuesInCsv(context);

            SdkActiveLogging.i("SpeedTest", "TestHistory to upload on server in CSV : " + csv + " \n " + history.isNetworkChangeDuringSpeedTest());
            String encodedCsv = null;
            if (csv != null) {
                // Encrypted with AES in GCM mode. A null result leaves this row out of the batch.
                encodedCsv = AesCipher.encrypt(csv, "AES/GCM/NoPadding");
            }
            if (encodedCsv != null) {
                SdkActiveLogging.d("SpeedTest", "CSV(encoded): " + encodedCsv);
                // Each encrypted row becomes one line ending with a newline.
                csvs.append(encodedCsv);
                csvs.append("\n");
                //to upload
                companyId = history.getDeviceId();
            }

        }
        SdkActiveLogging.d("SpeedTest", "testCheck : " + csvs);
        // upload result
        if (companyId != null) {
            SdkActiveLogging.i("SpeedTest", "going for upload");
            // The SDK is initialized before the upload URL is read from the server configuration.
            SdkInitializer.initialize(context);
            String baseUrl;
            // Apps for which isPackageNameNv is true use the stored upload URL, and fall back when
            // it is null or empty (TextUtils.isEmpty covers both). All other apps always use the
            // fallback URL. Both paths append the same "/rest/sync/active" suffix.
            if (SdkAppHelper.getInstance(context).isPackageNameNv(context)) {
                String uploadBaseUrl = ServerConfigDatabase.getInstance(context).getUploadBaseUrl();
                if (TextUtils.isEmpty(uploadBaseUrl)) {
                    uploadBaseUrl = SdkAppHelper.getInstance(context).getFallbackServerUrl();
                }
                baseUrl = uploadBaseUrl + "/rest/sync/active";
            } else {
                baseUrl = SdkAppHelper.getInstance(context).getFallbackServerUrl() + "/rest/sync/active";
            }
            // The ids go with the batch, so the API can match the uploaded lines to their database
            // rows.
            SpeedTestApi.getInstance(context).uploadResult(baseUrl, csvs, historyIds);
        } else {
            SdkActiveLogging.i("SpeedTest", "Not able to sync device id is not captured");
        }
    }

    /**
     * Copies device identity into the history. Most parameters are written only when non-null, so
     * a value already in the history survives when the device cannot supply one.
     */
    public void populateDeviceInfo(TestHistory history) {
        SimInfoFacade simInfoFacade = new SimInfoFacade(context);
        DeviceParams deviceParams = simInfoFacade.getDeviceParams();
        if (deviceParams.getMake() != null)
            history.setMake(deviceParams.getMake());
        if (deviceParams.getModel() != null)
            history.setModel(deviceParams.getModel());
        if (deviceParams.getDeviceOS() != null)
            history.setDeviceOS(deviceParams.getDeviceOS());
        if (deviceParams.getDeviceChipSet() != null) {
            history.setDeviceChipSet(deviceParams.getDeviceChipSet());
        }
        if (deviceParams.getDeviceSerialNo() != null) {
            history.setDeviceSerialNo(deviceParams.getDeviceSerialNo());
        }
        if (deviceParams.getDeviceFingerPrint() != null) {
            history.setDeviceFingerPrint(deviceParams.getDeviceFingerPrint());
        }
        if (deviceParams.getAndroidId() != null) {
            history.setAndroidId(deviceParams.getAndroidId());
        }
        // Uses the device id from preferences when it is non-null. Otherwise it decrypts the
        // stored encrypted id with the same AES/GCM mode used for upload.
        history.setDeviceId(PreferenceHelper2.getInstance(context).getDeviceId(context) != null ? PreferenceHelper2.getInstance(context).getDeviceId(context) : AesCipher.decrypt(DeviceIdHolder.getInstance(context).getDeviceId(), "AES/GCM/NoPadding"));
        // Commas in the SoC model become underscores so the value stays a single field in the
        // comma-separated upload. For example, "A,B" becomes "A_B".
        String chipSetDetails = new SimInfoFacade(context).getDeviceParams().getSocModel();
        if (chipSetDetails != null) {
            chipSetDetails = chipSetDetails.replace(",", "_");
            history.setDeviceSocModel(chipSetDetails);
        }
        // Unlike the fields above, the core architecture is written even when it is null, which
        // overwrites any earlier value.
        history.setDeviceCoreArch(new SimInfoFacade(context).getDeviceParams().getCoreArch());

        // Automatic date and time is enabled when the global setting is 1
        boolean isAutoDateTimeEnable;
        try {
            // getInt throws SettingNotFoundException when the global setting is absent, and that
            // case counts as disabled.
            isAutoDateTimeEnable = Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME) == 1;
        } catch (Settings.SettingNotFoundException e) {
            isAutoDateTimeEnable = false;
        }

        history.setAutoDateTimeEnable(isAutoDateTimeEnable);

        // Set SIM slot numbers
        NetworkInfoHelper.getInstance(context).setSimSlot(context, history);

    }

    /**
     * Changes the type for all instances. The change affects the next scheduleTimer period and
     * whether computeSpeedScore computes a score.
     */
    public static void setTestType(String testType) {
        SpeedTestManager.testType = testType;
    }

    // Returns true if the last test finished less than two minutes ago
    public Boolean isRecentTestCompleted() {
        // Reads the end time written by saveLastTestEndTime. The default -1 marks that no test has
        // ended yet.
        SharedPreferences getLastTestCompletedSP = context.getSharedPreferences("Passive_SpeedTest_Settings", Context.MODE_PRIVATE);
        Long getLongEndTime = getLastTestCompletedSP.getLong("key_2min_speedtest_endTime", -1L);
        if (getLongEndTime == -1L) {
            getLongEndTime = null;
        }
        if (getLongEndTime != null) {
            Long currentTime = new Date().getTime();
            // toMinutes truncates, so the limit is just under two minutes. A gap of 119,999 ms
            // gives 1 and returns true, and 120,000 ms gives 2 and returns false. If the clock has
            // moved back, the difference is negative and also returns true.
            Long timeDiffInMin = TimeUnit.MILLISECONDS.toMinutes(currentTime - getLongEndTime);
            if (timeDiffInMin != null) {
                if (timeDiffInMin < 2) {
                    return true;
                }
            }
        }
        // The method always returns a literal true or false and never null.
        return false;
    }

    /**
     * Copies the display fields of a history into a SpeedTestResult and serializes it. A rate is
     * copied only when it is present and not NaN; otherwise the result keeps its default for that
     * field.
     */
    public String convertToJson(TestHistory history) {
        SpeedTestResult result = new SpeedTestResult();
        try {
            result.setTestStartedOn(history.getStartedOn());
            result.setNetworkType(history.getType());
            result.setMcc(history.getMcc());
            result.setMnc(history.getMnc());
            result.setPci(history.getPci());
            result.setCellId(history.getCellId());
            result.setTac(history.getTac());
            result.setCgi(history.getCgi());
            result.setEnodeB(history.geteNodeBId());
            result.setAvgRsrp(history.getAvgRsrp());
            result.setAvgRsrq(history.getAvgRsrq());
            result.setAvgRssi(history.getAvgRssi());
            result.setAvgSinr(history.getAvgSinr());
            result.setWifiAvgRssi(history.getWifiAvgRssi());
            result.setLatitude(history.getLatitude());
            result.setLongitude(history.getLongitude());
            result.setAddress(history.getAddress());
            result.setGpsStatus(history.getGpsStatus());
            if (history.getMinDlRate() != null && !history.getMinDlRate().isNaN()) {
                result.setMinDlRate(history.getMinDlRate());
            }
            if (history.getMaxDlRate() != null && !history.getMaxDlRate().isNaN()) {
                result.setMaxDlRate(history.getMaxDlRate());
            }
            if (history.getAvgDlRate() != null && !history.getAvgDlRate().isNaN()) {
                result.setAvgDlRate(history.getAvgDlRate());
            }
            if (history.getMinUlRate() != null && !history.getMinUlRate().isNaN()) {
                result.setMinUlRate(history.getMinUlRate());
            }
            if (history.getMaxUlRate() != null && !history.getMaxUlRate().isNaN()) {
                result.setMaxUlRate(history.getMaxUlRate());
            }
            if (history.getAvgUlRate() != null && !history.getAvgUlRate().isNaN()) {
                result.setAvgUlRate(history.getAvgUlRate());
            }
            result.setMinLatency(history.getMinLatency());
            result.setMaxLatency(history.getMaxLatency());
            result.setAvgLatency(history.getAvgLatency());
            result.setMake(history.getMake());
            result.setVersionName(history.getVersionName());
            result.setModel(history.getModel());
            result.setDate(history.getDate());
            result.setActiveTestType(history.getActiveTestType());

            result.setDeviceOS(history.getDeviceOS());
            result.setSsid(history.getSsid());
            result.setFrequency(history.getFrequency());
            result.setOperatorName(history.getClientOperatorName());
            result.setAvgSsRsrp(history.getAvgSsRsrp());
            result.setAvgSsRsrq(history.getAvgSsRsrq());
            result.setAvgSsSinr(history.getAvgSsSinr());

            result.setServerLatitude(history.getServerlatitude());
            result.setServerLongitude(history.getServerlongitude());
            result.setNearestServerCity(history.getNearestServerCity());
            result.setNearestServerIP(history.getNearestServerIP());

            result.setJitter(history.getJitter());

            result.setPacketLoss(history.getPcktLoss());
            result.setDeviceSerialNumber(history.getWifiSerialNumber());
        } catch (Exception e) {
            SdkActiveLogging.d(TAG, "Exception in setParameterToResult : " + e.getMessage());
        } catch (Error e) {
            SdkActiveLogging.d(TAG, "Error in setParameterToResult : " + e.getMessage());
        }
        // By default Gson leaves out null fields, so values that were never set are absent from
        // the JSON rather than written as null.
        Gson gson = new Gson();
        String json = gson.toJson(result);
        return json;
    }

    /**
     * On WiFi, cellular parameters are looked up with the name of the current data network type,
     * and that type and its operator are also stored as the WiFi-time fields. On any other
     * network, the given network string is used directly.
     */
    public void populateNetworkInfo(TestHistory history, String network, boolean appPackage) {
        SdkNetworkParamHolder signalParam;
        if ("WiFi".equalsIgnoreCase(network)) {
            String getNetworkType = NetworkHelper.getInstance(context).getDataNetworkTypeName();
            signalParam = NetworkParamHelper.getInstance(context).getNetworkParamUsingHiddenApi(getNetworkType, appPackage);
            if (signalParam.getOperatorName() != null) {
                history.setOperatorNameWhenWifi(signalParam.getOperatorName());
            }
            if (getNetworkType != null) {
                history.setNetworkTypeWhenWifi(getNetworkType);
            }

        } else {
            signalParam = NetworkParamHelper.getInstance(context).getNetworkParamUsingHiddenApi(network, appPackage);
        }
        SdkActiveLogging.d("SpeedTest", "setNetworkInfo(): " + signalParam.getMnc() + " : " + signalParam.getMcc());
        if (signalParam.getCellId() != null) {
            // The combined cell id is split into its CGI part, stored as the integer cell id, and
            // its EnodeB part. The whole id is also stored as the CGI.
            String cgiId = SdkAppHelper.extractCellId(signalParam.getCellId(), "CGI");
            Integer eNodeBId = Integer.valueOf(SdkAppHelper.extractCellId(signalParam.getCellId(), "EnodeB"));
            history.setEnodeB(eNodeBId);
            history.setCgi(signalParam.getCellId());

            history.setCellId(Integer.valueOf(cgiId));
        }
        if (signalParam.getPci() != null) {
            history.setPci(signalParam.getPci());
        }
        if (signalParam.getEarfcn() != null) {
            history.setEarfcn(signalParam.getEarfcn());
        }
        if (signalParam.getTac() != null) {
            history.setTac(signalParam.getTac());
        }
        if (signalParam.getMcc() != null) {
            history.setMcc(signalParam.getMcc());
        }
        if (signalParam.getMnc() != null) {
            history.setMnc(signalParam.getMnc());
        }
        if (signalParam.getPsc() != null) {
            history.setPsc(signalParam.getPsc());
        }

        if (signalParam.getHomeNetworkMccForSpeedtest() != null) {
            history.setHomeNetworkMcc(signalParam.getHomeNetworkMccForSpeedtest());
        }
        if (signalParam.getHomeNetworkMncForSpeedTest() != null) {
            history.setHomeNetworkMnc(signalParam.getHomeNetworkMncForSpeedTest());
        }

        // The band is looked up only when NetworkHelper allows it for this network, operator and
        // cell.
        boolean isBandAllowed = NetworkHelper.getInstance(context).isBandAllowed(network, signalParam.getOperatorName(), signalParam.getCellId());
        if (isBandAllowed) {
            String band = NetworkHelper.getInstance(context).getBand(signalParam.getCellId().intValue(), signalParam.getOperatorName(), signalParam.getCgi());
            history.setBand(band);
        }
        String apnName = null;
        try {
            // The APN comes from the extra info of the active network. Any exception or Error is
            // logged, and the APN then stays null.
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null) {
                apnName = networkInfo.getExtraInfo();
            }
        } catch (Exception e) {
            SdkActiveLogging.e(TAG, "Exception in getExtraInfo() :" + e.getMessage());
        } catch (Error e) {
            SdkActiveLogging.e(TAG, "Error in getExtraInfo() :" + e.getMessage());
        }
        // The APN is recorded only when the test network is not WiFi.
        if (apnName != null) {
            if (!"WiFi".equalsIgnoreCase(network))
                history.setApnName(apnName);
        }
        // The nearby WiFi scan list is stored whatever the test network is.
        String wifiList = WifiScanner.getInstance(context).getScanListJson();

        // Add nearby Wifi
        history.setWifiScanList(wifiList);

        // Set operator names
        NetworkInfoHelper.getInstance(context).setSimOperators(history);


        if (signalParam.getVoiceLac() != null) {
            history.setVoiceLac(signalParam.getVoiceLac());
        }
        if (signalParam.getVoiceCellId() != null) {
            history.setVoiceCellId(signalParam.getVoiceCellId());
        }

        if (signalParam.getVoicePci() != null) {
            history.setVoicePci(signalParam.getVoicePci());
        }

        if (signalParam.getVoiceTac() != null) {
            history.setVoiceTac(signalParam.getVoiceTac());
        }
        if (signalParam.getVoiceMcc() != null) {
            history.setVoiceMcc(signalParam.getVoiceMcc());
        }
        if (signalParam.getVoiceMnc() != null) {
            history.setVoiceMnc(signalParam.getVoiceMnc());
        }
        if (signalParam.getVoicePsc() != null) {
            history.setVoicePsc(signalParam.getVoicePsc());
        }

        if (signalParam.getVoiceOperatorName() != null) {
            history.setVoiceOperatorName(signalParam.getVoiceOperatorName());
        }
        if (signalParam.getVoiceNetworkType() != null) {
            history.setVoiceNetworkType(signalParam.getVoiceNetworkType());
        }

        // Voice signal values come from a new SimInfoFacade and are chosen by the voice network
        // type. LTE stores RSRP, RSRQ, RSSI and SINR; 3G stores RSCP and EcNo; 2G stores RxLevel
        // and RxQuality. Any other type, or null, stores none of these.
        String networkTypeVoice = signalParam.getVoiceNetworkType();
        SdkSignalParameters signalParamVoice = new SimInfoFacade(context).getSignalParameters();
        if (signalParamVoice != null) {
            if ("LTE".equalsIgnoreCase(networkTypeVoice)) {
                if (signalParamVoice.getVoiceRsrp() != null) {
                    history.setVoiceRsrp(signalParamVoice.getVoiceRsrp());
                }
                if (signalParamVoice.getVoiceRsrq() != null) {
                    history.setVoiceRsrq(signalParamVoice.getVoiceRsrq());
                }
                if (signalParamVoice.getVoiceRssi() != null) {
                    history.setVoiceRssi(signalParamVoice.getVoiceRssi());
                }
                if (signalParamVoice.getVoiceSinr() != null) {
                    history.setVoiceSinr(signalParamVoice.getVoiceSinr());
                }
            } else if ("3G".equalsIgnoreCase(networkTypeVoice)) {
                if (signalParamVoice.getVoiceRscp() != null) {
                    history.setVoiceRscp(signalParamVoice.getVoiceRscp());
                }
                if (signalParamVoice.getVoiceEcNo() != null) {
                    history.setVoiceEcNo(signalParamVoice.getVoiceEcNo());
                }
            } else if ("2G".equalsIgnoreCase(networkTypeVoice)) {
                if (signalParamVoice.getVoiceRxLevel() != null) {
                    history.setVoiceRxLevel(signalParamVoice.getVoiceRxLevel());
                }
                if (signalParamVoice.getVoiceRxquality() != null) {
                    history.setVoiceRxquality(signalParamVoice.getVoiceRxquality());
                }
            }
            SdkActiveLogging.d("SpeedTest", "signalParamVoice : " + signalParamVoice.toString());
        }

    }

    /**
     * Fills min, max and average for the 5G SS metrics. RSRP uses getLogarithmicAverage, while
     * RSRQ and SINR use plain averages. An exception stops the remaining setters, and values
     * already set stay.
     */
    private void fillNrSignalStats(TestHistory history, SignalParamListHolder signalParamListHolder) {
        try {
            history.setMinSsRsrp(NetworkInfoHelper.getMinInteger(signalParamListHolder.getSsRsrpList()));
            history.setMaxSsRsrp(NetworkInfoHelper.getMaxInteger(signalParamListHolder.getSsRsrpList()));
            history.setAvgSsRsrp(NetworkInfoHelper.getLogarithmicAverage(signalParamListHolder.getSsRsrpList()));

            history.setMinSsRsrq(NetworkInfoHelper.getMinInteger(signalParamListHolder.getSsRsrqList()));
            history.setMaxSsRsrq(NetworkInfoHelper.getMaxInteger(signalParamListHolder.getSsRsrqList()));
            history.setAvgSsRsrq(NetworkInfoHelper.getAverageInteger(signalParamListHolder.getSsRsrqList()));

            history.setMinSsSinr(NetworkInfoHelper.getMinDouble(signalParamListHolder.getSsSinrList()));
            history.setMaxSsSinr(NetworkInfoHelper.getMaxDouble(signalParamListHolder.getSsSinrList()));
            history.setAvgSsSinr(NetworkInfoHelper.getAverage(signalParamListHolder.getSsSinrList()));
        } catch (Exception e) {
            SdkActiveLogging.d(TAG, "Error in prepareTestHistoryForNR : " + e.getMessage());
        }
    }


    /**
     * Three cases. With location enabled, a non-null fix is stored as "current", while a null fix
     * leaves the fields untouched. With location off but a test ended within two minutes, the fix
     * is stored as "old". Otherwise every location field is cleared.
     */
    public void setLocationInfo(TestHistory history, Location location, String address) {
        if (NetworkHelper.getInstance(context).isLocationEnabled()) {
            if (location != null) {
                history.setLocationSource("current");
                Double latitude = location.getLatitude();
                Double longitude = location.getLongitude();
                history.setLatitude(latitude);
                history.setGpsTime(location.getTime());
                history.setLongitude(longitude);
                history.setAltitude(location.getAltitude());
                history.setGpsAccuracy(location.getAccuracy());
                if (address != null) {
                    history.setAddress(address);

                }

            }
        } else if (getInstance(context).isRecentTestCompleted() != null && getInstance(context).isRecentTestCompleted()) {

            if (location != null) {
                history.setLocationSource("old");
                Double latitude = location.getLatitude();
                Double longitude = location.getLongitude();
                history.setLatitude(latitude);
                history.setGpsTime(location.getTime());
                history.setLongitude(longitude);
                history.setGpsAccuracy(location.getAccuracy());
                history.setAltitude(location.getAltitude());
                if (address != null) {
                    history.setAddress(address);

                }
            }

        } else {
            history.setLocationSource(null);
            history.setLatitude(null);
            // The GPS time is cleared to 0 rather than null, unlike the other location fields.
            history.setGpsTime(0L);
            history.setLongitude(null);
            history.setGpsAccuracy(null);
            history.setAddress(null);
            history.setAltitude(null);
        }
    }


    /**
     * Asks the location tracker for a fresh fix, used by the next test's location fields.
     */
    public void refreshLocation() {
        // The returned location is discarded, so any effect comes from inside the tracker.
        LocationTracker.getInstance(context).getLastLocation();
    }

    /**
     * The first run starts at once (delay 0). After that the task runs every 1000 ms for "Full
     * Test" and every 500 ms for any other type. Timer throws IllegalStateException if the task
     * was already scheduled or the timer was cancelled.
     */
    public void scheduleTimer(Timer timer, TimerTask timerTask) {
        if (testType.equalsIgnoreCase("Full Test")) {
            timer.scheduleAtFixedRate(timerTask, 0L, 1000L);
        } else {
            timer.scheduleAtFixedRate(timerTask, 0L, 500L);
        }
    }

    /**
     * Fill RAT specific signal stats
     * @param history
     * @param signalParamListHolder
     */
    public void fillSignalStats(TestHistory history, SignalParamListHolder signalParamListHolder,
                                 boolean isEcNoCaptured, boolean isRxQualityCaptured,
                                 boolean wiFiSnrCapturedHistory, boolean wiFiRssiCapturedHistory) {
        // Chooses which stats to fill by history.getType(), compared without case. LTE fills the
        // 5G stats too only when PassiveSpeedTest reports a network change during the test. 5G
        // always fills both. Any other type string fills nothing but is still logged.
        if (context != null) {
            if ("LTE".equalsIgnoreCase(history.getType())) {
                fillLteSignalStats(history, signalParamListHolder);

                if (PassiveSpeedTest.getInstance(context).isNetworkChangedDuringTest()) {
                    fillNrSignalStats(history, signalParamListHolder);
                }
            } else if ("3G".equalsIgnoreCase(history.getType())) {
                try {

                    // The captured flag is set before the stats, so it is kept even if a later
                    // computation throws.
                    history.setEcNoCaptured(isEcNoCaptured);
                    history.setMinRscp(NetworkInfoHelper.getMinInteger(signalParamListHolder.getRscpList()));
                    history.setMaxRscp(NetworkInfoHelper.getMaxInteger(signalParamListHolder.getRscpList()));
                    history.setAvgRscp(NetworkInfoHelper.getLogarithmicAverage(signalParamListHolder.getRscpList()));

                    history.setMinEcNo(NetworkInfoHelper.getMinInteger(signalParamListHolder.getEcnoList()));
                    history.setMaxEcNo(NetworkInfoHelper.getMaxInteger(signalParamListHolder.getEcnoList()));
                    history.setAvgEcNo(NetworkInfoHelper.getAverageInteger(signalParamListHolder.getEcnoList()));

                    history.setMinEcIo(NetworkInfoHelper.getMinInteger(signalParamListHolder.getEcioList()));
                    history.setMaxEcIo(NetworkInfoHelper.getMaxInteger(signalParamListHolder.getEcioList()));
                    history.setAvgEcIo(NetworkInfoHelper.getAverageInteger(signalParamListHolder.getEcioList()));

                } catch (Exception e) {
                    SdkActiveLogging.d(TAG, "Error in prepareTestHistoryFor3G : " + e.getMessage());
                }

            } else if ("2G".equalsIgnoreCase(history.getType())) {

                try {
                    history.setRxQualityCaptured(isRxQualityCaptured);
                    history.setMinRxLevel(NetworkInfoHelper.getMinInteger(signalParamListHolder.getRxList()));
                    history.setMaxRxLevel(NetworkInfoHelper.getMaxInteger(signalParamListHolder.getRxList()));
                    history.setAvgRxLevel(NetworkInfoHelper.getLogarithmicAverage(signalParamListHolder.getRxList()));

                    history.setMinRxquality(NetworkInfoHelper.getMinInteger(signalParamListHolder.getRxQlList()));
                    history.setMaxRxquality(NetworkInfoHelper.getMaxInteger(signalParamListHolder.getRxQlList()));
                    history.setAvgRxquality(NetworkInfoHelper.getAverageInteger(signalParamListHolder.getRxQlList()));

                } catch (Exception e) {
                    SdkActiveLogging.d(TAG, "Error in prepareTestHistoryFor2G : " + e.getMessage());
                }

            } else if ("WiFi".equalsIgnoreCase(history.getType())) {

                try {
                    // On WiFi only averages are stored for the cellular metrics, while the WiFi
                    // RSSI, SNR and link speed each get min, max and average.
                    history.setAvgSinr(NetworkInfoHelper.getAverage(signalParamListHolder.getSinrList()));
                    history.setAvgRsrp(NetworkInfoHelper.getLogarithmicAverage(signalParamListHolder.getRsrpList()));
                    history.setAvgRsrq(NetworkInfoHelper.getAverageInteger(signalParamListHolder.getRsrqList()));
                    history.setAvgRssi(NetworkInfoHelper.getLogarithmicAverage(signalParamListHolder.getRssiList()));

                    history.setWiFiRssiCapturedHistory(wiFiRssiCapturedHistory);
                    history.setWiFiSnrCapturedHistory(wiFiSnrCapturedHistory);

                    history.setWifiMinRssi(NetworkInfoHelper.getMinInteger(signalParamListHolder.getRssiWifiList()));
                    history.setWifiMaxRssi(NetworkInfoHelper.getMaxInteger(signalParamListHolder.getRssiWifiList()));
                    history.setWifiAvgRssi(NetworkInfoHelper.getLogarithmicAverage(signalParamListHolder.getRssiWifiList()));

                    history.setMinSnr(NetworkInfoHelper.getMinInteger(signalParamListHolder.getSnrList()));
                    history.setMaxSnr(NetworkInfoHelper.getMaxInteger(signalParamListHolder.getSnrList()));
                    history.setAvgSnr(NetworkInfoHelper.getAverageInteger(signalParamListHolder.getSnrList()));

                    history.setMinLinkspeed(NetworkInfoHelper.getMinDouble(signalParamListHolder.getLinkspeedList()));
                    history.setMaxLinkspeed(NetworkInfoHelper.getMaxDouble(signalParamListHolder.getLinkspeedList()));
                    history.setAvgLinkspeed(NetworkInfoHelper.getAverage(signalParamListHolder.getLinkspeedList()));

                } catch (Exception e) {
                    SdkActiveLogging.d(TAG, "Error in prepareTestHistoryForWifi : " + e.getMessage());
                }
            } else if ("5G".equalsIgnoreCase(history.getType())) {
                fillLteSignalStats(history, signalParamListHolder);
                fillNrSignalStats(history, signalParamListHolder);
            }
            SdkActiveLogging.d("SpeedTest", "TestHistory : " + history.toString() + " ");
        }
    }

    /**
     * Fills min, max and average for LTE SINR, RSRP, RSRQ and RSSI. RSRP and RSSI use
     * getLogarithmicAverage, and the others use plain averages. An exception stops the remaining
     * setters.
     */
    private void fillLteSignalStats(TestHistory history, SignalParamListHolder signalParamListHolder) {
        try {
            history.setMinSinr(NetworkInfoHelper.getMinDouble(signalParamListHolder.getSinrList()));
            history.setMaxSinr(NetworkInfoHelper.getMaxDouble(signalParamListHolder.getSinrList()));
            history.setAvgSinr(NetworkInfoHelper.getAverage(signalParamListHolder.getSinrList()));

            history.setMinRsrp(NetworkInfoHelper.getMinInteger(signalParamListHolder.getRsrpList()));
            history.setMaxRsrp(NetworkInfoHelper.getMaxInteger(signalParamListHolder.getRsrpList()));
            history.setAvgRsrp(NetworkInfoHelper.getLogarithmicAverage(signalParamListHolder.getRsrpList()));

            history.setMinRsrq(NetworkInfoHelper.getMinInteger(signalParamListHolder.getRsrqList()));
            history.setMaxRsrq(NetworkInfoHelper.getMaxInteger(signalParamListHolder.getRsrqList()));
            history.setAvgRsrq(NetworkInfoHelper.getAverageInteger(signalParamListHolder.getRsrqList()));

            history.setMinRssi(NetworkInfoHelper.getMinInteger(signalParamListHolder.getRssiList()));
            history.setMaxRssi(NetworkInfoHelper.getMaxInteger(signalParamListHolder.getRssiList()));
            history.setAvgRssi(NetworkInfoHelper.getLogarithmicAverage(signalParamListHolder.getRssiList()));

        } catch (Exception e) {
            SdkActiveLogging.d(TAG, "Error in prepareTestHistoryForLTE : " + e.getMessage());
        }
    }

    /**
     * Defaults to 1. That value is returned when the test type is null, when download rate, upload
     * rate and minimum latency are all null, or when the score computation throws.
     */
    public Integer computeSpeedScore(TestHistory history) {
        Integer speedScore = 1;
        try {
            String typeTest = testType;

            // Score is computed only when a test type is set
            if (null != typeTest) {

                // Missing inputs get fixed substitutes: 0.0 for a missing rate and 100.0 for a
                // missing latency. For example, download 50.0, no upload and latency 20.0 are
                // passed on as computeScore(50.0, 0.0, 20.0).
                Double avgDlRate = null != history.getAvgDlRate() ? history.getAvgDlRate() : 0.0;
                Double avgUlRate = null != history.getAvgUlRate() ? history.getAvgUlRate() : 0.0;
                Double minLatency = null != history.getMinLatency() ? history.getMinLatency() : 100.0;
                // The score is computed when at least one of the three inputs is present. With all
                // three null, the method returns 1 without calling computeScore.
                if (history.getAvgDlRate() != null || history.getAvgUlRate() != null || history.getMinLatency() != null) {
                    speedScore = ScoreCalculator.getInstance(context).computeScore(avgDlRate, avgUlRate, minLatency);
                }
            }
        } catch (Exception ignored) {
        }

        return speedScore;
    }


}
