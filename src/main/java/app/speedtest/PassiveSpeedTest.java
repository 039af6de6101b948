/*
 * Runs a passive network speed test as a process-wide singleton. It finds a server, measures
 * latency, samples download and then upload throughput on a periodic timer, optionally times three
 * page loads, and stores the collected record. The stages are CoroutineTask2 subclasses that start
 * one another from their onPostExecute2. Meanwhile a KPI timer task reads throughput from
 * PassiveThroughput, watches for network loss or change, and refreshes signal listening. Signal
 * callbacks pass through a Handler into per-technology sample lists, which are reduced into a
 * SignalParamListHolder. The shared testRunning flag ends the waiting loops and makes later stages
 * skip once it is cleared; results go to an optional RegisterCallbackInterface, a local database
 * and an upload.
 */
package app.speedtest;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.welvador.activetest.holder.BrowseHolder;
import com.welvador.activetest.holder.BrowseHolderHolder;
import com.welvador.activetest.holder.DataHolder;
import com.welvador.activetest.holder.PassiveThroughput;
import com.welvador.activetest.holder.PingValueHolder;
import com.welvador.activetest.holder.SignalParamListHolder;
import com.welvador.activetest.holder.TestHistory;
import com.welvador.activetest.holder.TransferRateHolder;
import com.welvador.callback.CommonServiceBinder;
import com.welvador.callback.SdkActiveLogging;
import com.welvador.expose.Config;
import com.welvador.feedback.holder.ActiveTestPerSecondCallBack;
import com.welvador.nvcore.android10.commonsim.model.CommonParameters;
import com.welvador.nvcore.android10.commonsim.model.DataCollectionCallBack;
import com.welvador.nvcore.bean.NeighbourInfo;
import com.welvador.nvcore.bean.NeighbourInfoParams;
import com.welvador.nvcore.bean.SdkNetworkParamHolder;
import com.welvador.nvcore.bean.SdkSignalParameters;
import com.welvador.passivesdk.receiver.GlobalRemoteReceiver;
import com.welvador.passivesdk.serverconfiguration.SdkServerConfigurationHelper;
import com.welvador.passivesdk.capture.DeviceIdHolder;
import com.welvador.passivesdk.capture.SdkAppHelper;
import com.welvador.passivesdk.db.DeviceInfoDbHelper;
import com.welvador.passivesdk.location.IndoorOutdoorDetector;
import com.welvador.passivesdk.location2.LocationTracker;
import com.welvador.passivesdk.preferences.PreferenceHelper2;
import com.welvador.passivesdk.registration.DeviceRegistration2;
import com.welvador.passivesdk.service.SdkLogger;
import app.signal.callback.SignalCallback;
import app.aidl.RegisterCallbackInterface;
import app.network.probe.DataPointComparator;
import app.network.probe.LatencyProbe;
import app.network.probe.UrlSpeedTester;
import app.network.probe.WifiScanState;
import app.network.probe.WifiSignalScanner;
import app.activetest.db.ActiveTestDbHelper;
import app.crypto.AesCipher;
import speedtest.nearest.NearestServerFinder;
import app.speedtest2.ExternalConfig;
import app.speedtest2.NetworkInfoHelper;
import app.speedtest2.SpeedTestPreferences;
import coroutine.task.CoroutineTask2;
import app.notification.ProgressNotifier;
import app.notification.SpeedTestController;
import app.telephony.constants.SimConstants;
import app.device.DeviceInfo;
import app.device.SimInfoFacade;
import app.network.params.NetworkHelper;
import app.network.params.NetworkParamHelper;
import app.signal.parser.PhoneStateMonitor;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Implements both signal callback interfaces so that either the phone state monitor or the
 * data-SIM facade can deliver readings. Both callbacks post the same handler message (13), so a
 * reading is processed the same way whatever its source.
 */
public class PassiveSpeedTest implements SignalCallback, DataCollectionCallBack {


    private static final String LOG_TAG = "c";
    /**
     * Created lazily by getInstance. The Context passed on the first call is kept until
     * startSpeedTest replaces it, which it does only while no test is running.
     */
    private static PassiveSpeedTest instance;
    /**
     * Set on the first throughput tick of a phase. It is moved to the current time whenever a
     * positive averaged rate is stored, and reset to null once the phase reaches its point limit.
     */
    private Long testStartTime = null;
    private Context context;
    /**
     * Optional receiver for status, per-second and final results. When it is null, status updates
     * go to CommonServiceBinder's data collection callback instead, and per-second, final and stop
     * results are not delivered anywhere.
     */
    private RegisterCallbackInterface resultCallback;
    /**
     * Central run flag read by the timer task, the waiting loops and each stage's onPostExecute2.
     * It is set true when a test starts, and cleared by cancelTasks, unregisterOnStop,
     * stopTestAndResetThreadPool, resetParametersOnStopTest and onTestCompleted.
     */
    private boolean testRunning = false;
    /**
     * Holds the default data SIM string returned by SimInfoFacade, not the registration id.
     * startKpiTimer fills it, and the timer task passes it back on each tick to refresh data-SIM
     * listening.
     */
    private String deviceId;
    private WifiManager wifiManager;
    private TelephonyManager telephonyManager = null;
    private WifiMonitor wifiMonitor;
    private TestHistory testHistory;
    private Handler handler;
    /**
     * Per-tick rates of the active phase, capped at 100 before they are added. The list is cleared
     * when a phase reaches its point limit and again by resetParametersOnStopTest.
     */
    private List<Double> rateSamples = new ArrayList<>();
    /**
     * Read once per test in startPassiveSpeedTest. It is passed to the hidden-API parameter
     * lookups and to populateNetworkInfo.
     */
    private boolean isDualSim;
    private Config config;
    /**
     * Network type captured when the test starts. checkNetworkChange compares it with each tick's
     * type and sets it to null after stopping a test on a type change.
     */
    private String previousNetworkType;
    private static Location currentLocation;
    /**
     * Set by stopTestManually and checked by startPassiveSpeedTest after its reset step. If a stop
     * arrives while a start is under way, the start returns before the test is marked running.
     */
    private boolean manuallyStopped = false;
    private String testNotificationId;
    private String currentNetworkType;
    private Timer timer = null;
    /**
     * Per-technology sample buffers filled by the set*SignalParams methods and the WiFi monitor
     * between reductions. initialize replaces them with new lists, so they stay null until the
     * first test starts.
     */
    private ArrayList<Double> sinrSamples = null;
    private ArrayList<Integer> rsrpSamples = null;
    private ArrayList<Integer> rsrqSamples = null;
    private ArrayList<Integer> rssiSamples = null;
    private ArrayList<Integer> rxSamples2G = null;
    private ArrayList<Integer> rxQlSamples2G = null;
    private boolean has2GRxQl;
    private TimerTask kpiTimerTask;
    private ArrayList<Integer> wifiRssiSamples = null;
    private ArrayList<Double> wifiSignalSamples = null;
    private ArrayList<Double> linkSpeedSamples = null;
    private ArrayList<Integer> ecnoSamples = null;
    private ArrayList<Integer> ecioSamples = null;
    private ArrayList<Integer> cqiSamples = null;
    private ArrayList<Integer> rscpSamples = null;
    private ArrayList<Integer> snrSamples = null;
    private String clientOperatorName;
    private String operatorName;
    private Integer mnc = null;
    private Integer cellId = null;
    private String connectionType;
    private String previousNetworkSubtypeLocal = null;
    private ScanResult scanResult = null;
    private Integer frequency = null;
    private Integer channel = null;
    private String securityType = null;
    private String wifiBand = null;
    /**
     * Accumulates the reduced signal values: one entry per reduction and per metric.
     * setSpeedTestData hands it to fillSignalStats.
     */
    private SignalParamListHolder signalParams = null;
    private String networkType;
    private String networkSubtype;
    /**
     * These flags record whether any WiFi SNR, WiFi RSSI or 3G Ec/No sample was ever accepted.
     * They are passed to fillSignalStats with signalParams, and nothing in this class clears them.
     */
    private boolean hasWifiSnr;
    private boolean hasWifiRssi;
    private boolean has3GEcno;
    /**
     * Count the ticks seen in the current upload or download phase. The count decides warm-up, so
     * the first three ticks of a phase record no sample.
     */
    private int ulSecondCounter = 0;
    private int dlSecondCounter = 0;
    /**
     * Number of averaged points stored so far in dlPoints or ulPoints. Once it reaches maxPoints,
     * no further samples are recorded for that phase.
     */
    private int dlPointCount = 0;
    private int ulPointCount = 0;
    @SuppressLint("SimpleDateFormat")
    private List<DataHolder> dlDataHolders = new ArrayList<>();
    private List<DataHolder> ulDataHolders = new ArrayList<>();
    /**
     * Static insertion-ordered maps from point index to averaged rate. values().toString()
     * therefore lists points in the order they were taken, for example "[12.5, 14.0, 15.2]", which
     * is the string stored in the test history.
     */
    private static HashMap<Integer, Double> ulPoints = new LinkedHashMap<>();
    private static HashMap<Integer, Double> dlPoints = new LinkedHashMap<>();
    /**
     * Latest top-average rate of each phase. It is reset to 0 when the phase reaches its point
     * limit and by resetParametersOnStopTest.
     */
    private static double currentDlRate = 0;
    private static double currentUlRate = 0;
    /**
     * Point limit per phase: 16 by default. It is raised to 20 the first time a tick runs while
     * the test history type is 5G.
     */
    private int maxPoints = 16;
    private double lastDlRate, lastUlRate;
    /**
     * Turn true from the fourth tick of a phase onward. Until then, captureNetworkThroughput
     * ignores the rate holder.
     */
    private boolean ulWarmedUp = false, dlWarmedUp = false;
    private List<Double> rateHistory = new ArrayList<Double>();
    private static String currentAddress;
    // maximum browse time, also used as the wait limit of each browse step
    private long timeoutMs;
    /**
     * Wait lengths used by waitForThroughputTest. A Quick Test uses 10 000 ms and a Full Test 21
     * 000 ms; for 5G, both test types use 23 000 ms instead.
     */
    private long shortTestDurationMs = 10 * 1000L;
    private long fullTestDurationMs = 21 * 1000L;
    private long sampleIntervalMs = 1000L;
    /**
     * Three-thread pool that runs the page-load runnables. A new test shuts down any earlier pool
     * with shutdownNow, and step 2 of the browse chain does the same.
     */
    private ExecutorService browseExecutor;
    /**
     * perSecondResult gathers the latest latency, jitter, loss and rates across the test.
     * lastPerSecondResult is rebuilt for each message so that it carries only the value being
     * reported.
     */
    private ActiveTestPerSecondCallBack perSecondResult = new ActiveTestPerSecondCallBack();
    private ActiveTestPerSecondCallBack lastPerSecondResult = new ActiveTestPerSecondCallBack();
    /**
     * These flags are written by browse pool threads and polled by BrowseTask background loops.
     * They are volatile so the polling loops see the writes without further synchronization.
     */
    private volatile boolean googleBrowseDone, facebookBrowseDone, youtubeBrowseDone;
    /**
     * Set by DownloadTask and UploadTask around their waits. The timer task reads them to choose
     * the rate holder, and the signal reductions read them to decide which metrics to store.
     */
    private boolean isUploading = false, isDownloading = false;
    private ArrayList<Integer> ssRsrpSamples = null;
    private ArrayList<Integer> ssRsrqSamples = null;
    private ArrayList<Double> ssSinrSamples = null;
    /**
     * Set when the network switches between 5G and LTE during a test instead of stopping it.
     * setSpeedTestData then records the flag and restores the type the test started on.
     */
    private boolean networkChangedDuringTest;

    private CheckConnectionTask checkConnectionTask = null;
    private String previousOperatorName;
    private PingLatencyTask pingTask;
    private DownloadTask downloadTask;
    private UploadTask uploadTask;
    private BrowseTask browseTask;
    /**
     * Counts consecutive timer ticks without a connection. checkNetwork stops the test when it
     * reaches 10, and the counter is reset on reconnection or by resetParametersOnStopTest.
     */
    private int networkCheckCounter;
    /**
     * Runs on a browse pool thread. It stores the first URL's measurement in the first
     * BrowseHolderHolder slot, then raises the done flag that browse step 0 polls.
     */
    private Runnable googleBrowseThread = new Thread() {
        @Override
        public void run() {

            BrowseHolder holder = new UrlSpeedTester().measureResponse("https://google.com");
            BrowseHolderHolder.getInstance1().setBrowseHolder(holder);
            googleBrowseDone = true;
        }
    };


    /**
     * Same as the first runnable, but for the second URL, using the second holder slot and flag.
     * Browse step 1 waits on that flag.
     */
    private Runnable facebookBrowseThread = new Thread() {
        @Override
        public void run() {

            BrowseHolder holder = new UrlSpeedTester().measureResponse("https://facebook.com");
            BrowseHolderHolder.getInstance2().setBrowseHolder(holder);
            facebookBrowseDone = true;
        }
    };

    /**
     * Same again for the third URL, using the third holder slot and flag. Browse step 2 waits on
     * that flag.
     */
    private Runnable youtubeBrowseThread = new Thread() {
        @Override
        public void run() {

            BrowseHolder holder = new UrlSpeedTester().measureResponse("https://youtube.com");
            BrowseHolderHolder.getInstance3().setBrowseHolder(holder);
            youtubeBrowseDone = true;
        }
    };

    /**
     * Only asks for a device id when the stored one is empty and the required permissions are
     * granted. It sends a broadcast to GlobalRemoteReceiver and does not wait for any answer, so
     * the test continues whether or not an id arrives.
     */
    private void setDeviceId() {
        try {
            String deviceID = DeviceIdHolder.getInstance(context).getDeviceId();
            if (TextUtils.isEmpty(deviceID)) {
                SdkActiveLogging.i(LOG_TAG, "Going to get device id from remote process");
                if (SdkAppHelper.getInstance(context).hasRequiredPermissions()) {
                    Intent intent = new Intent(context, GlobalRemoteReceiver.class);
                    intent.setAction("com.welvador.passivesdk.receiver.ACTION_INITIALIZE_DEVICE_ID");
                    context.sendBroadcast(intent);
                } else {
                    SdkActiveLogging.i(LOG_TAG, "getDeviceID: Permissions are not granted");
                }
            }
        } catch (Exception e) {
            SdkActiveLogging.e(LOG_TAG, "Exception in setDeviceID : " + e.getMessage());
        } catch (Error e) {
            SdkActiveLogging.e(LOG_TAG, "Error in setDeviceID : " + e.getMessage());
        }
    }

    /**
     * The handler is built with Handler's no-argument constructor, which binds it to the calling
     * thread's Looper. The first getInstance call must therefore come from a thread that has a
     * Looper.
     */
    private PassiveSpeedTest(Context context) {

        this.context = context;
        // Moves server details and signal readings onto the handler's thread. Message 1 fills in
        // the nearest server fields, and message 13 stores and reduces a signal reading.
        handler = new Handler(){
                    @Override
                public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        // Copies the server details that SpeedTestTransfer holds after the
                        // connection check. Each field is written only if both the history and
                        // that value exist.
                        if (testHistory != null && SpeedTestTransfer.getSessionToken() != null) {
                            testHistory.setNearestServerCity(SpeedTestTransfer.getSessionToken());
                        }
                        if (testHistory != null && SpeedTestTransfer.getHost() != null) {
                            // Keeps the part of the host before the first colon, so "host:8080"
                            // becomes "host". A host without a colon is kept whole.
                            String[] array = SpeedTestTransfer.getHost().split(":");
                            String ip = array[0];
                            testHistory.setNearestServerIP(ip);
                        }
                        break;

                    case 13:
                        // On WiFi, the reading is filed under the cellular type reported while
                        // WiFi is active. Otherwise it is filed under networkType, and in both
                        // cases the buffers are reduced straight away.
                        if ("WiFi".equalsIgnoreCase(networkType)) {
                            captureSignalParametersWhenWiFi((SdkSignalParameters) msg.obj);
                            calculateWifiSignalParameters();
                        } else {
                            captureSignalParameters((SdkSignalParameters) msg.obj);
                            calculateSignalParameter();
                        }
                        break;
                }
            }
        };

        // Creates the WiFi monitor up front only when WiFi is connected.
        // calculateNetworkParameters registers it later and may create it then instead.
        if (SdkAppHelper.getInstance(context).isWifiConnected()) {
            if (wifiMonitor == null) {
                wifiMonitor = new WifiMonitor();
            }
        }
    }


    /**
     * Lazy singleton. Later calls return the same object and ignore their Context argument.
     */
    public static PassiveSpeedTest getInstance(Context context) {
        if (instance == null) {
            instance = new PassiveSpeedTest(context);

        }
        return instance;
    }


    /**
     * Fills battery, GPS, WiFi band and device fields into the current test history. Quick Test
     * calls it after upload, and Full Test calls it in browse step 2.
     */
    public void setResultParameters() {
        try {
            setDeviceParams();
            testHistory.setChargerConnected(new SimInfoFacade(context).getBatteryParams().isChargerConnected());
            // Passing a null receiver returns the last sticky ACTION_BATTERY_CHANGED intent
            // without registering anything, which is a one-off read of the battery state.
            Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            String bLevel = null;
            // A level of 0 is stored as null. Any other value becomes text with a percent sign: 57
            // becomes "57%", and a missing extra (-1) becomes "-1%".
            if (level == 0) {
                bLevel = null;
            } else {
                bLevel = String.valueOf("" + level + "%");
            }
            testHistory.setBatteryLevel(bLevel);
            testHistory.setVoltage(new SimInfoFacade(context).getBatteryParams().getVoltage());
            testHistory.setTemperature(new SimInfoFacade(context).getBatteryParams().getTemperature());
            testHistory.setChargerType(new SimInfoFacade(context).getBatteryParams().getChargerType());
            // Records "On" or "Off" depending on whether location services are enabled.
            boolean check = NetworkInfoHelper.getInstance(context).isLocationEnabled(context);
            if (check == true) {
                testHistory.setGpsStatus("On");
            } else {
                testHistory.setGpsStatus("Off");
            }
            // The band is stored only when the device is on WiFi and the facade returns a non-null
            // band.
            if (new SimInfoFacade(context).isConnectedToWifi()) {
                if (new SimInfoFacade(context).getWifiBand() != null) {
                    String band = new SimInfoFacade(context).getWifiBand();
                    if (band != null) {
                        testHistory.setWifiBand(band);
                    }
                }
            }
        } catch (Exception e) {
            SdkActiveLogging.e(LOG_TAG, "Exception in setParametersInResultHolder : " + e.getMessage());
        }
    }

    /**
     * Copies the version name, baseband, build number and dual-SIM readiness into the history. Any
     * failure is logged, and the fields read up to that point are kept.
     */
    private void setDeviceParams() {
        try {
            if (NetworkInfoHelper.getInstance(context).getVersionName(context) != null) {
                testHistory.setVersionName(NetworkInfoHelper.getInstance(context).getVersionName(context));
            }
            testHistory.setBaseband(new SimInfoFacade(context).getDeviceParams().getBaseband());
            testHistory.setBuildNumber(new SimInfoFacade(context).getDeviceParams().getBuildNumber());
            testHistory.setIsDualSimCardReady(new SimInfoFacade(context).isPhoneDualSim());
        } catch (Exception e) {
            SdkActiveLogging.e(LOG_TAG, "Exception in setDeviceParams : " + e.getMessage());
        }
    }


    /**
     * A cancelled java.util.Timer cannot be scheduled again. Setting the field to null makes the
     * next startKpiTimer, or initialize, create a new Timer.
     */
    public void stopKpiTimer() {
        try {
            if (timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
            }
        } catch (Exception e) {
            SdkActiveLogging.e(LOG_TAG, "Exception in stopKpiTimer : " + e.getMessage());
        }
    }


    /**
     * Creates the timer if needed, starts signal listening, and builds kpiTimerTask, but does not
     * schedule it. startPassiveSpeedTest hands both to SpeedTestManager.scheduleTimer right after
     * this call, so this call must come first.
     */
    public void startKpiTimer() {
        try {
            if (timer == null) {
                timer = new Timer();
            }
            // isRcpConnectBuild returns false, so this call listens on the default data SIM and
            // keeps its id in deviceId for later ticks.
            if (isRcpConnectBuild()) {
                new SimInfoFacade(context).listenSignalStrengthData();
            } else {
                deviceId = new SimInfoFacade(context).getDefaultDataSimString();
                new SimInfoFacade(context).listenForDataSim(deviceId, true);
            }
            // Runs on the Timer thread. Each tick re-arms listening, checks connectivity, then
            // samples throughput. All three steps are skipped while testRunning is false.
            kpiTimerTask = new TimerTask() {
                @Override
                public void run() {
                    if (testRunning) {
                        if (isRcpConnectBuild()) {
                            new SimInfoFacade(context).listenSignalStrengthData();
                        } else {
                            new SimInfoFacade(context).listenForDataSim(deviceId, true);
                        }
                        checkNetwork();

                        captureNetworkThroughput();
                    }
                }
            };
        } catch (Exception e) {
            SdkActiveLogging.e(LOG_TAG, "Exception in startKpiTimer : " + e.getMessage());
        }
    }

    /**
     * Counts ticks without a connection and stops the test when the device is in airplane mode or
     * the count reaches 10. While connected, it checks for operator or network type changes.
     */
    public void checkNetwork() {
        try {

            if (!new SimInfoFacade(context).isNetworkConnected2()) {
                networkCheckCounter += 1;
                SdkActiveLogging.d("checking", "networkCheck counter:" + networkCheckCounter);
                // Airplane mode ends the test on the first tick without a connection, without
                // waiting for the counter.
                if (SdkAppHelper.getInstance(context).isAirplaneModeOn()) {
                    stopTestAndResetThreadPool();
                } else {
                    // The test stops when the counter equals exactly 10, which is the tenth
                    // consecutive tick without a connection.
                    if (networkCheckCounter == 10)
                        stopTestAndResetThreadPool();
                }
            } else {
                // A running test checks for operator or type changes. Otherwise the flag is set
                // and the counter cleared.
                if (testRunning) {
                    checkNetworkChange();
                } else {
                    testRunning = true;
                    networkCheckCounter = 0;
                }
            }

        } catch (Exception e) {
            SdkActiveLogging.e(LOG_TAG, "Exception in checkNetwork : " + e.getMessage());
        }

    }


    /**
     * Reads the current operator name (or SSID) and network type, then compares them with the
     * values captured at the start. An operator change stops the test. A type change stops it too,
     * except for a switch between 5G and LTE, which is only flagged.
     */
    private void checkNetworkChange() {
        try {
            if (wifiManager == null) {
                wifiManager = (WifiManager) context.getApplicationContext()
                        .getSystemService(Context.WIFI_SERVICE);
            }
            String globalNetworkType = NetworkHelper.getInstance(context).getGlobalNetworkType();
            String networkTypeOf = NetworkHelper.getInstance(context).getConnectivityType();
            // On mobile data, the operator name comes from the hidden-API parameter lookup for the
            // current type.
            if ("Mobile".equalsIgnoreCase(networkTypeOf)) {
                clientOperatorName = NetworkParamHelper.getInstance(context).getNetworkParamUsingHiddenApi(globalNetworkType, isDualSim).getOperatorName();
                testHistory.setClientOperatorName(clientOperatorName);
                currentNetworkType = globalNetworkType;

            } else if ("WiFi".equalsIgnoreCase(networkTypeOf)) {
                currentNetworkType = globalNetworkType;
                // With location enabled, the SSID is read from the connection info. Without it,
                // SdkAppHelper supplies the SSID by another route.
                if (SdkAppHelper.getInstance(context).isLocationEnabled(context)) {
                    clientOperatorName = wifiManager.getConnectionInfo().getSSID();
                } else {
                    clientOperatorName = SdkAppHelper.getInstance(context).getSsidWhenGpsDisabled(wifiManager);
                }
                // Strips the quotes Android puts around SSIDs, so "\"MyNet\"" becomes MyNet, which
                // can then match the value stored at start.
                clientOperatorName = clientOperatorName.replaceAll("\"", "");
                testHistory.setClientOperatorName(clientOperatorName);
            }
            SdkLogger.log("SpeedTest", "checkNetworkChange, Previous Operator Name : " + previousOperatorName + ", Current Operator Name : " + clientOperatorName
                    + ", Previous Network Type : " + previousNetworkType + ", Current Network Type : " + currentNetworkType + "\n NetworkType from globalNetworkProvider : " + globalNetworkType + ", ConnectionType : " + networkTypeOf);

            // Comparisons happen only when both names are known. Otherwise the no-connection
            // counter is reset and nothing else changes.
            if (previousOperatorName != null && clientOperatorName != null) {
                if (!previousOperatorName.equalsIgnoreCase(clientOperatorName)) {
                    SdkLogger.log("SpeedTest", "checkNetworkChange, Operator Name not matched : " + previousOperatorName + ", " + clientOperatorName);
                    // After stopping, the baseline is set to null so that later ticks do not stop
                    // the test again for the same mismatch.
                    stopTestAndResetThreadPool();
                    previousOperatorName = null;
                } else {
                    if (previousNetworkType != null && currentNetworkType != null) {
                        if (!previousNetworkType.equalsIgnoreCase(currentNetworkType)) {
                            SdkLogger.log("SpeedTest", "checkNetworkChange, Network Type not matched : " + previousNetworkType + ", " + currentNetworkType);

                            // A switch in either direction between 5G and LTE keeps the test
                            // running. Only a switch to 5G updates networkType, and the method
                            // returns before the counter reset.
                            if ("5G".equals(previousNetworkType) && "LTE".equals(currentNetworkType) || "5G".equals(currentNetworkType) && "LTE".equals(previousNetworkType)) {
                                networkChangedDuringTest = true;
                                if ("5G".equals(currentNetworkType)) {
                                    networkType = currentNetworkType;
                                }
                                SdkActiveLogging.d("SpeedTest", "NetworkChangeDuringSpeedTest: checkNetworkChange, Network has been Changed During SpeedTest");
                                return;
                            } else {
                                SdkLogger.log("SpeedTest", "checkNetworkChange, Network Type not matched : " + previousNetworkType + ", " + currentNetworkType);
                                stopTestAndResetThreadPool();
                                previousNetworkType = null;
                            }
                        }
                    }
                }

            } else {
                // Reached when either operator name is still unknown. The tick counts as
                // connected, so the loss counter starts over.
                networkCheckCounter = 0;
            }
        } catch (Exception e) {
            SdkActiveLogging.d("SpeedTest", "Exception in " + "checkNetworkChange : " + e.getMessage());
        } catch (Error e) {
            SdkActiveLogging.d("SpeedTest", "Error in " + "checkNetworkChange : " + e.getMessage());
        }
    }

    /**
     * Per-tick sampler for the active phase. After three warm-up ticks it copies the phase's rate
     * holder into the data-holder list, recomputes the top average and stores it as the next
     * point. Once the point limit is reached, it stops recording and clears the rate lists.
     */
    private void captureNetworkThroughput() {
        try {
            if (testRunning) {
                if (testStartTime == null) {
                    testStartTime = System.currentTimeMillis();
                }
                DataHolder dlRateHolder;

                // The download flag is checked first, so if both flags were set, the download
                // holder would be used. With neither flag set, the tick only advances nothing and
                // returns.
                if (isDownloading) {

                    dlRateHolder = PassiveThroughput.getInstance().getDlRateHolder();

                } else if (isUploading) {

                    dlRateHolder = PassiveThroughput.getInstance().getUlRateHolder();

                } else {
                    dlRateHolder = null;
                }

                if (dlRateHolder != null) {

                    if (isDownloading) {
                        // 5G raises the limit to 20 points for the rest of the object's life,
                        // because maxPoints is not restored by the reset methods.
                        if ("5G".equalsIgnoreCase(testHistory.getType())) {
                            maxPoints = 20;
                        }
                        // At the limit, the update call adds no point, because updateDownloadMap
                        // checks the same count. The rate lists and start time are cleared.
                        if (dlPointCount >= maxPoints) {
                            currentDlRate = 0;
                            updateDownloadMap();
                            rateHistory.clear();
                            rateSamples.clear();
                            testStartTime = null;
                        } else {
                            if (dlWarmedUp) {
                                // The holder is copied field by field so that later changes to
                                // PassiveThroughput's holder do not alter the stored sample.
                                DataHolder holder = new DataHolder();
                                holder.setBytes(dlRateHolder.getBytes());
                                holder.setDuration(dlRateHolder.getDuration());
                                holder.setRate(dlRateHolder.getRate());
                                lastDlRate = holder.getRate();

                                dlDataHolders.add(holder);

                                // The cap applies only to the rateSamples entry. The holder added
                                // to dlDataHolders keeps the raw rate, so a rate of 140 is stored
                                // as 140 but sampled as 100.
                                if (lastDlRate > 100) {
                                    lastDlRate = 100;
                                }

                                rateSamples.add(lastDlRate);

                                // The average is recomputed from every sample of the phase so far,
                                // using the top 12 (or 15 for 5G) positive rates, and becomes the
                                // next plotted point.
                                currentDlRate = getTopAverage(dlDataHolders);


                                // A zero average adds no point and leaves testStartTime unchanged.
                                if (currentDlRate > 0) {
                                    updateDownloadMap();
                                    testStartTime = System.currentTimeMillis();
                                }
                            }

                        }
                        isWifiNetwork();
                        // Trace of the warm-up: with the counter at 0, 1 and 2 the flag is still
                        // false when tested, and the counter-2 tick sets it true. The first sample
                        // is therefore recorded on the fourth tick of the phase.
                        if (dlSecondCounter > 1)
                            dlWarmedUp = true;
                        else
                            dlWarmedUp = false;

                        dlSecondCounter++;
                    } else if (isUploading) {
                        if ("5G".equalsIgnoreCase(testHistory.getType())) {
                            maxPoints = 20;
                        }
                        // The upload branch mirrors the download branch, using the upload holder,
                        // list, counters and map.
                        if (ulPointCount >= maxPoints) {
                            currentUlRate = 0;
                            updateUploadMap();
                            rateSamples.clear();
                            rateHistory.clear();
                            testStartTime = null;

                        } else {
                            if (ulWarmedUp) {
                                DataHolder holder1 = new DataHolder();
                                holder1.setBytes(dlRateHolder.getBytes());
                                holder1.setDuration(dlRateHolder.getDuration());
                                holder1.setRate(dlRateHolder.getRate());
                                lastUlRate = dlRateHolder.getRate();
                                ulDataHolders.add(holder1);

                                if (lastUlRate > 100) {
                                    lastUlRate = 100;
                                }
                                rateSamples.add(lastUlRate);
                                currentUlRate = getTopAverage(ulDataHolders);

                                if (currentUlRate > 0) {
                                    updateUploadMap();
                                    testStartTime = System.currentTimeMillis();
                                }
                            }

                        }
                        isWifiNetwork();
                        if (ulSecondCounter > 1)
                            ulWarmedUp = true;
                        else
                            ulWarmedUp = false;

                        ulSecondCounter++;
                    }
                }
            }
        } catch (Exception e) {
            SdkActiveLogging.e(LOG_TAG, "Exception in captureNetworkThrougthPut : " + e.getMessage());
        }
    }


    /**
     * Stores the current upload average under the next index and advances the count. It sends a
     * per-second message only while the new count is still below maxPoints, so the final point is
     * stored but not sent.
     */
    private void updateUploadMap() {
        try {
            if (ulPointCount < maxPoints) {
                ulPoints.put(ulPointCount, currentUlRate);

                ulPointCount++;
                if (testRunning && ulPointCount < maxPoints) {
                    SdkActiveLogging.i("SpeedTest", "Ul Avg Point " + currentUlRate);
                    perSecondResult.setUlValue(currentUlRate);
                    SdkActiveLogging.d(LOG_TAG, "updateUploadMap : isRcpConnectBuild : " + SdkAppHelper.getInstance(context).isRcpConnectBuild());
                    lastPerSecondResult = new ActiveTestPerSecondCallBack();
                    lastPerSecondResult.setUlValue(currentUlRate);
                    sendPerSecondResult(new Gson().toJson(lastPerSecondResult));
                }
            }
        } catch (Exception e) {
            SdkActiveLogging.d("SpeedTest", "Exception in " + "updateUploadMap : " + e.getMessage());
        } catch (Error e) {
            SdkActiveLogging.d("SpeedTest", "Error in " + "updateUploadMap : " + e.getMessage());
        }
    }

    /**
     * Same as updateUploadMap, for download. With maxPoints 16, points 0 to 15 are stored, and
     * per-second messages go out for points 0 to 14.
     */
    private void updateDownloadMap() {
        try {
            if (dlPointCount < maxPoints) {
                dlPoints.put(dlPointCount, currentDlRate);

                dlPointCount++;
                if (testRunning && dlPointCount < maxPoints) {
                    SdkActiveLogging.i("SpeedTest", "Dl Avg Point " + currentDlRate);
                    perSecondResult.setDlValue(currentDlRate);
                    SdkActiveLogging.d(LOG_TAG, "updateDownloadMap : isRcpConnectBuild : " + SdkAppHelper.getInstance(context).isRcpConnectBuild());

                    // A new object per message means each per-second message carries only the
                    // download value, while perSecondResult keeps every latest value.
                    lastPerSecondResult = new ActiveTestPerSecondCallBack();
                    lastPerSecondResult.setDlValue(currentDlRate);
                    sendPerSecondResult(new Gson().toJson(lastPerSecondResult));
                }
            }
        } catch (Exception e) {
            SdkActiveLogging.d("SpeedTest", "Exception in " + "updateDownloadMap : " + e.getMessage());
        } catch (Error e) {
            SdkActiveLogging.d("SpeedTest", "Error in " + "updateDownloadMap : " + e.getMessage());
        }
    }


    /**
     * Resets the shared PassiveThroughput counters. waitForThroughputTest calls it at the start of
     * each phase, so each phase's rates begin from fresh counters.
     */
    public static void initializeThroughputParams() {
        try {

            PassiveThroughput.getInstance().initializeValues();
        } catch (Exception e) {
            SdkActiveLogging.d("SpeedTest", "Exception in " + "initializeRxTxReadingParams : " + e.getMessage());
        } catch (Error e) {
            SdkActiveLogging.d("SpeedTest", "Error in " + "initializeRxTxReadingParams : " + e.getMessage());
        }
    }

    /**
     * Only code 7 does anything. HTTP has the server finder check the HTTP server, FTP resets the FTP
     * server setting, and any other protocol is ignored.
     */
    private void configureProtocol(String protocol, int code) {
        if (!protocol.equals("FTP")) {
            if (protocol.equals("HTTP") && code == 7) {
                NearestServerFinder.getInstance(context).checkHttpServerReachable(protocol);
            }
        } else if (code == 7) {
            SpeedTestTransfer.setFtpServer("");
        }
    }

    /**
     * Chooses one of three starts. A server configuration call runs when the stored config status,
     * server configuration and package check all pass. Otherwise a device registration runs when
     * canRequestDeviceId is true. Failing both, the test starts directly.
     */
    public void registerDeviceAndStartService() {
        try {
            SdkActiveLogging.i("SpeedTest", "registerDeviceAndStartService");
            if (DeviceInfoDbHelper.getInstance(context).getConfigStatus() && SdkServerConfigurationHelper.getInstance(context).isServerConfigurationEnabled(context) && SdkAppHelper.getInstance(context).isPackageNameNotNv(context)) {
                SdkActiveLogging.i("SpeedTest", "going For configuration");
                SdkServerConfigurationHelper.getInstance(context).callServerConfigApi(true, "E_CARE");
            } else if (canRequestDeviceId()) {
                SdkActiveLogging.d("SpeedTest", "going For Registration");
                DeviceRegistration2.getInstance(context).registerDevice2("E_CARE");
            } else {
                SdkActiveLogging.d("SpeedTest", "going For startTest");
                startPassiveSpeedTest();
            }
        } catch (Exception e) {
            SdkActiveLogging.e(LOG_TAG, "Exception in registerDeviceAndStartService : " + e.getMessage());
        }
    }

    /**
     * Returns true only when the package check passes and either the stored id is missing or
     * decrypts to null, the device combination changed, or the parent app was upgraded. Any
     * exception, or a failing package check, yields false.
     */
    private boolean canRequestDeviceId() {
        try {
            if (SdkAppHelper.getInstance(context).isPackageNameNotNv(context)) {
                String deviceID = DeviceInfoDbHelper.getInstance(context).getDeviceId();
                String deviceIdFromAndroidID = SdkServerConfigurationHelper.getInstance(context).getDeviceIdFromAndroidID();

                // check for combination changed.
                boolean combinationChanged = new SimInfoFacade(context).isCurrentDeviceCombinationChanged2(deviceIdFromAndroidID, true);
                // A null stored id is not decrypted. It makes the first condition true by itself.
                return (deviceID != null ? AesCipher.decrypt(deviceID, "AES/GCM/NoPadding") : deviceID) == null || combinationChanged || SdkAppHelper.getInstance(context).isParentAppUpgraded(context);
            }
        } catch (Exception e) {
            SdkActiveLogging.e(LOG_TAG, "Exception in isAbleTocallForDeviceId" + e.getMessage());
        }
        return false;
    }

    /**
     * Prepares state and starts the stage chain. In order: it reads device and network details,
     * resets the previous test's counters, marks the test running, creates the history, registers
     * signal callbacks, schedules the timer, and starts CheckConnectionTask. Later stages start
     * themselves from each task's onPostExecute2.
     */
    public void startPassiveSpeedTest() {
        try {
            setDeviceId();
            sendStatusToApplication("Start test", 0);
            // Without a Config, the test type already held by SpeedTestManager is used.
            if (config != null) {
                SpeedTestManager.setTestType(config.getTestType());
            }
            SdkActiveLogging.i("SpeedTest", "going For startPassiveSpeedTest test type " + SpeedTestManager.getInstance(context).getTestType());
            connectionType = "HTTP";
            String networkType = NetworkHelper.getInstance(context).getGlobalNetworkType();
            networkChangedDuringTest = false;
            SpeedTestPreferences.getInstance(context).setSpeedTestNetworkType(networkType);
            previousOperatorName = null;
            // Without any network, the test fails at once through stopService, which also
            // unregisters listeners.
            if (networkType == null) {
                stopService("Failure", "No network available, Please try again later.",null);
                return;
            }
            LocationTracker.getInstance(context).initialize(context);
            isDualSim = new SimInfoFacade(context).isPhoneDualSim();

            int noOfDlThreads = ExternalConfig.getInstance(context).getDownloadThreadCount().intValue();
            int noOfUlThreads = ExternalConfig.getInstance(context).getUploadThreadCount().intValue();
            // initialize must run before calculateSignalParameter and the WiFi monitor, because
            // they use the sample lists and signalParams that it creates.
            initialize();
            if (telephonyManager == null) {
                telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            }
            wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            // Captures the start-of-test type that checkNetworkChange compares against on each
            // tick.
            setPreviousNetworkType();
            calculateNetworkParameters(context);
            calculateSignalParameter();
            setCurrentLocation();
            SdkActiveLogging.d("SpeedTest", "PassiveTest " + "PassiveSpeedTest started");
            // The reset clears testRunning and all phase counters. The manual-stop check comes
            // right after it, so a stop requested during setup leaves everything reset and not
            // running.
            resetParametersOnStopTest();
            if (manuallyStopped) {
                SdkActiveLogging.i("SpeedTest", "Test is manually stopped ");
                manuallyStopped = false;
                return;
            }
            // The flag is set before the timer and tasks start, because they skip their work while
            // it is false.
            testRunning = true;
            if (browseExecutor != null) {
                // Interrupts browse runnables left over from an earlier Full Test before a new
                // test begins.
                browseExecutor.shutdownNow();
            }
            testHistory = new TestHistory();
            testHistory.setStartedOn(new Date().getTime());
            Calendar calendar = Calendar.getInstance();
            Date now = calendar.getTime();
            // The pattern gives day, full month name, year, 12-hour time with milliseconds and an
            // AM/PM marker, separated by slashes and underscores.
            testHistory.setDate(new SimpleDateFormat("dd/MMMM/yyyy_hh:mm:ss.SSS_a").format(now));
            testHistory.setType(networkType);
            testHistory.setNetworkSubtype(networkSubtype);
            testHistory.setActiveTestType(SpeedTestManager.getInstance(context).getTestType());
            // isRcpConnectBuild returns false, so this registers with the Android 10 facade for
            // signal data and default data SIM changes.
            if (isRcpConnectBuild()) {
                PhoneStateMonitor.getInstance(context).registerCallBack(this);
            } else {
                new SimInfoFacade(context).registerCallBackForAndroid10(context, this);
                new SimInfoFacade(context).registerDefaultDataSimCallback();

            }
            // The timer and its task are created here and then scheduled by SpeedTestManager. This
            // order is required, because scheduleTimer receives the fields this call fills.
            startKpiTimer();
            SpeedTestManager.getInstance(context).scheduleTimer(timer, kpiTimerTask);
            checkConnectionTask = new CheckConnectionTask();
            checkConnectionTask.executeSerially(new String[0]);

            // On WiFi, a listener on the second SIM is started as well, so cellular readings still
            // arrive.
            if (networkType.equalsIgnoreCase("WiFi")) {
                new SimInfoFacade(context).startSim2SignalListener();
            }
            IndoorOutdoorDetector.getInstance(context).startAllSensors("SpeedTest");
        } catch (Exception e) {
            SdkActiveLogging.d("SpeedTest", "Exception in " + "startPassiveSpeedTest : " + e.getMessage());
        } catch (Error e) {
            SdkActiveLogging.d("SpeedTest", "Error in " + "startPassiveSpeedTest : " + e.getMessage());
        }
    }


    /**
     * Maps the global type to a subtype: LTE gives "LTE", WiFi gives "WiFi" and 5G gives "NR". For
     * any other type, networkSubtype keeps its previous value.
     */
    private void setNetworkType() {
        try {
            networkType = NetworkHelper.getInstance(context).getGlobalNetworkType();

            if ("LTE".equalsIgnoreCase(networkType)) {
                networkSubtype = "LTE";
            } else if ("WiFi".equalsIgnoreCase(networkType)) {
                networkSubtype = "WiFi";
            } else if ("5G".equals(networkType)) {
                networkSubtype = "NR";
            }
        } catch (Exception e) {
            SdkActiveLogging.e(LOG_TAG, "Exception in setNetworkType" + e.getMessage());
        }
    }

    /**
     * Any exception leaves the previous value in place and is only logged.
     */
    private void setPreviousNetworkType() {
        try {
            previousNetworkType = NetworkHelper.getInstance(context).getGlobalNetworkType();
        } catch (Exception e) {
            SdkActiveLogging.e("SpeedTest", "Error setPreviousNetworkType : " + e.getMessage());
        }
    }


    /**
     * Refreshes networkType, then loads the network parameters. For mobile networks it also
     * records operator, MCC, MNC and PCI. On WiFi it registers the WiFi monitor and stores the PCI
     * of the cellular network behind it.
     */
    private void calculateNetworkParameters(Context context) {
        try {

            setNetworkType();
            if (networkType != null) {
                SdkNetworkParamHolder networkParamHolder = null;
                if ("WiFi".equalsIgnoreCase(networkType)) {
                    // On WiFi, the parameters looked up are those of the cellular type reported
                    // while WiFi is active. The operator, MCC and MNC fields are left untouched.
                    networkParamHolder = NetworkParamHelper.getInstance(context).getNetworkParamUsingHiddenApi(NetworkHelper.getInstance(context).getNetworkTypeWhenWifi(), isDualSim);
                } else {
                    networkParamHolder = NetworkParamHelper.getInstance(context).getNetworkParamUsingHiddenApi(networkType, isDualSim);
                    operatorName = networkParamHolder.getOperatorName();
                    testHistory.setMnc(networkParamHolder.getMnc());
                    mnc = networkParamHolder.getMnc();
                    testHistory.setMcc(networkParamHolder.getMcc());

                    // The baseline operator is set only once per test. It is skipped when the name
                    // is "Emergency calls only" or the type is NONE, so an unusable name never
                    // becomes the comparison value.
                    if (previousOperatorName == null) {
                        if (!"Emergency calls only".equalsIgnoreCase(operatorName) && !"NONE".equalsIgnoreCase(networkType)) {
                            previousOperatorName = operatorName;
                        }
                    }
                }

                if ("WiFi".equalsIgnoreCase(networkType)) {
                    if (SdkAppHelper.getInstance(context).isWifiConnected()) {
                        if (wifiMonitor == null) {
                            wifiMonitor = new WifiMonitor();
                        }
                    }

                    // Registers the monitor for WIFI_STATE_CHANGED_ACTION. unregisterOnStop
                    // removes it again when the test stops or completes.
                    IntentFilter intentFilter = new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION);
                    context.registerReceiver(wifiMonitor, intentFilter);
                    setNetworkParamsWhenWiFi(networkParamHolder);
                } else {
                    setNetworkParams(networkParamHolder);
                }
            }
        } catch (Exception e) {
            SdkActiveLogging.e(LOG_TAG, "Exception in calculateNetworkParameter : " + e.getMessage());
        }
    }

    /**
     * Records the subtype, and the PCI as cellId, when a TelephonyManager exists. Both are used
     * later for neighbour capture.
     */
    private void setNetworkParams(SdkNetworkParamHolder networkParamHolder) {
        try {

            if (telephonyManager != null) {
                if (networkSubtype != null) {
                    if (previousNetworkSubtypeLocal == null || !previousNetworkSubtypeLocal.equals(networkSubtype)) {
                        previousNetworkSubtypeLocal = networkSubtype;
                    }
                }
                // A PCI of Integer.MAX_VALUE is Android's marker for an unavailable cell value, so
                // it is skipped along with null.
                if (networkParamHolder.getPci() != null && Integer.MAX_VALUE != networkParamHolder.getPci()) {
                    cellId = networkParamHolder.getPci();
                }
            }
        } catch (Exception e) {
            SdkActiveLogging.e(LOG_TAG, "Exception in setNetworkParams : " + e.getMessage());
        }
    }

    /**
     * Unlike setNetworkParams, the PCI here is taken only when a subtype is known.
     */
    private void setNetworkParamsWhenWiFi(SdkNetworkParamHolder networkParamHolder) {
        try {

            if (telephonyManager != null) {
                if (networkSubtype != null) {
                    if (previousNetworkSubtypeLocal == null || !previousNetworkSubtypeLocal.equals(networkSubtype)) {
                        previousNetworkSubtypeLocal = networkSubtype;
                    }
                    if (networkParamHolder.getPci() != null && Integer.MAX_VALUE != networkParamHolder.getPci()) {
                        cellId = networkParamHolder.getPci();
                    }
                }
            }
        } catch (Exception e) {
            SdkActiveLogging.e(LOG_TAG, "Exception in setNetworkParamsWhenWiFi : " + e.getMessage());
        }
    }

    /**
     * Reads the last known location into the static field and starts a reverse geocoding task.
     * Without a location, the previous address is kept.
     */
    private void setCurrentLocation() {
        try {

            currentLocation = LocationTracker.getInstance(context).getLastLocation();
            if (currentLocation != null) {
                SdkActiveLogging.i("SpeedTest", currentLocation.toString());
                SdkActiveLogging.d("SpeedTest", "MyCurrentLocation is :" + currentLocation);
                currentLocation = currentLocation;
                // The address is looked up on a thread pool, so currentAddress may still hold the
                // previous value when setSpeedTestData reads it.
                new FindAddressTask().executeThreadPool(new Void[0]);
            } else {
                SdkActiveLogging.d("location", "Location Not Available!");
            }
        } catch (Exception e) {
            SdkActiveLogging.e(LOG_TAG, "Exception in setCurrentLocation : " + e.getMessage());
        }
    }

    /**
     * Clears the transfer flags and all per-phase state, so the next phase or test starts from
     * zero points and with warm-up pending. The two try blocks keep a transfer error from skipping
     * the local reset.
     */
    private void resetParametersOnStopTest() {
        testRunning = false;
        try {
            SpeedTestTransfer.getInstance(context).setDownloading(false);
            SpeedTestTransfer.getInstance(context).setUploading(false);
            SpeedTestTransfer.getInstance(context).reset();
        } catch (Exception e) {
            SdkActiveLogging.e(LOG_TAG, "Exeception in resetParametersOnStopTest: " + e.getMessage());
        }
        try {
            ulDataHolders.clear();
            dlDataHolders.clear();
            rateHistory.clear();
            rateSamples.clear();
            isUploading = false;
            isDownloading = false;
            ulWarmedUp = false;
            dlWarmedUp = false;
            networkCheckCounter = 0;
            ulSecondCounter = 0;
            dlSecondCounter = 0;
            ulPointCount = 0;
            dlPointCount = 0;
            lastDlRate = 0;
            lastUlRate = 0;
            currentDlRate = 0;
            currentUlRate = 0;
        } catch (Exception e) {
            SdkActiveLogging.e(LOG_TAG, "Exception in resetParametersOnStopTest : " + e.getMessage());
        }
    }

    /**
     * Creates a new history, timer, sample lists and signal holder for a test. It also reads the
     * browse timeout from ExternalConfig.
     */
    private void initialize() {
        try {
            testHistory = new TestHistory();
            timeoutMs = ExternalConfig.getInstance(context).getMaxBrowseTime();
            timer = new Timer();
            sinrSamples = new ArrayList<>();
            rsrpSamples = new ArrayList<>();
            rsrqSamples = new ArrayList<>();
            rssiSamples = new ArrayList<>();
            rxSamples2G = new ArrayList<>();
            rxQlSamples2G = new ArrayList<>();
            wifiRssiSamples = new ArrayList<>();
            wifiSignalSamples = new ArrayList<>();
            linkSpeedSamples = new ArrayList<>();
            snrSamples = new ArrayList<>();
            ecnoSamples = new ArrayList<>();
            ecioSamples = new ArrayList<>();
            cqiSamples = new ArrayList<>();
            rscpSamples = new ArrayList<>();
            ssRsrpSamples = new ArrayList<>();
            ssRsrqSamples = new ArrayList<>();
            ssSinrSamples = new ArrayList<>();
            signalParams = new SignalParamListHolder();
        } catch (Exception e) {
            SdkActiveLogging.e(LOG_TAG, "Exception in instantiate : " + e.getMessage());
        }
    }

    /**
     * Sends a stage name and progress value to the registered callback. Without one, the value
     * goes to the data collection callback, if that exists.
     */
    private void sendStatusToApplication(String state, int progress) {
        try {
            SdkActiveLogging.d("CheckCallBack", "inside sendStatusToApplication iRegisterCallback : " + resultCallback);

            if (resultCallback == null) {
                if (CommonServiceBinder.getInstance(context).getDataCollectionCallBack() != null) {

                    CommonServiceBinder.getInstance(context).getDataCollectionCallBack().onSpeedTestStatus(state, progress);
                }
            } else {
                SdkActiveLogging.d("CheckCallBack", "inside sendStatusToApplication");
                resultCallback.setPriority(state, progress);
            }
        } catch (Exception e) {
            SdkActiveLogging.e("SpeedTest", "Exception " + "sendStatusToApplication : " + e.getMessage());
        } catch (Error e) {
            SdkActiveLogging.e("SpeedTest", "Error " + "sendStatusToApplication : " + e.getMessage());
        }
    }


    /**
     * First stage: finds the nearest server and checks that it can be reached. It then starts
     * either the latency stage or the failure path.
     */
    public class CheckConnectionTask extends CoroutineTask2 {

        private CheckConnectionTask() {
        }

        @Override
        public Object doInBackground2(Object[] objects) {

            SdkActiveLogging.i("SpeedTest", "CheckConnectionTask");
            String result = null;
            try {
                sendStatusToApplication("Check Connection", 25);
                // The found server is written into the history before configureProtocol runs, and
                // the result string is returned to onPostExecute2 even when a later step throws.
                result = NearestServerFinder.getInstance(context).findNearestServer();
                NearestServerFinder.getInstance(context).storeNearestServer(result, testHistory);
                configureProtocol(connectionType, 7);
            } catch (Exception e) {
                SdkActiveLogging.d("SpeedTest", "Exception in " + "CheckConnectionTask : " + e.getMessage());
            } catch (Error e) {
                SdkActiveLogging.d("SpeedTest", "Error in " + "CheckConnectionTask : " + e.getMessage());
            }
            return result;
        }

        /**
         * Posts message 1 to copy server city and IP into the history, then branches on
         * SpeedTestTransfer's connected state, and finally clears that instance.
         */
        @Override
        public void onPostExecute2(Object o) {
            SdkActiveLogging.d("SpeedTest", "CheckConnectionTask onPostExecute()");
            try {
                handler.sendEmptyMessage(1);
                if (SpeedTestTransfer.getInstance(context).isConnected()) {
                    startPingLatencyTask();
                } else {
                    onConnectionFailure();
                }
                SpeedTestTransfer.clearInstance();
            } catch (Exception e) {
                SdkActiveLogging.e(LOG_TAG, "Exception in CheckConnectionTask, onPostExecute : " + e.getMessage());
            }
        }

        /**
         * Clears the run flag and cancels all tasks before reporting failure, so no further stage
         * starts from a pending onPostExecute2.
         */
        private void onConnectionFailure() {
            try {
                SdkActiveLogging.d("SpeedTest", "onConnectionFailure()");
                testRunning = false;
                cancelTasks();
                stopService("Failure", "Connection not established. Please try again later.",null);

            } catch (Exception e) {
                SdkActiveLogging.d("SpeedTest", "Exception in " + "onConnectionFailure : " + e.getMessage());
            } catch (Error e) {
                SdkActiveLogging.d("SpeedTest", "Error in " + "onConnectionFailure : " + e.getMessage());
            }
        }
    }


    /**
     * Replaces any earlier ping task reference, so cancelTasks acts on the most recent one.
     */
    public void startPingLatencyTask() {
        pingTask = new PingLatencyTask();
        pingTask.executeThreadPool(new String[0]);
    }


    /**
     * Latency stage: measures latency against the chosen server, stores the results, then starts
     * the download threads and DownloadTask.
     */
    @SuppressLint("DefaultLocale")
    public class PingLatencyTask extends CoroutineTask2 implements Runnable {

        private PingLatencyTask() {
        }

        /**
         * Starts a companion thread running this task's run method alongside the background work.
         */
        @Override
        public void onPreExecute2() {
            SdkActiveLogging.i("SpeedTest", "Start PingLatencyTask ");
            new Thread(this).start();
        }

        /**
         * The background step returns null in every case. Results reach the history through
         * setPingValues.
         */
        @Override
        public Object doInBackground2(Object[] objects) {
            PingValueHolder resultHolder = null;
            try {
                resultHolder =  new LatencyProbe().getLatencyResult(context, SpeedTestTransfer.getClientId(),
                        connectionType, SpeedTestManager.getInstance(context).getTestType());
                if (resultHolder != null) {
                    setPingValues(resultHolder);
                    testHistory.setDestinationPingIpAddress(SpeedTestTransfer.getClientId());
                }
            } catch (Exception e) {
                SdkActiveLogging.e(LOG_TAG, "Exception in PingLatencyTask, doInBackground : " + e.getMessage());
            }
            SdkActiveLogging.d("SpeedTest", "doInBackground() in PingLatencyTask. resultHolder " + resultHolder + " istestrunning: " + testRunning);

            return null;
        }

        @Override
        public void run() {
            SdkActiveLogging.d("pingthread", "status:" + isRunning());
            // The loop ends as soon as testRunning is cleared or the task stops running. Each pass
            // sleeps for two 2000 ms periods.
            while (isRunning()) {
                SdkActiveLogging.d("pingthread", "status (Inside loop):" + isRunning());
                if (!testRunning) {
                    break;
                }

                try {
                    Thread.sleep(2000);
                } catch (Exception e) {
                    SdkActiveLogging.e(LOG_TAG, "Exception in run " + "TWO_SECOND" + e.getMessage());
                }

                try {
                    Thread.sleep(2000);
                } catch (Exception e) {
                    SdkActiveLogging.e(LOG_TAG, "Exception " + "run" + e.getMessage());
                }
            }
        }

        /**
         * Download starts only while the device is connected and the test is still running.
         * Otherwise the chain ends here.
         */
        @Override
        public void onPostExecute2(Object o) {
            try {
                SdkActiveLogging.i("SpeedTest", "Complected PingLatencyTask ");
                SdkActiveLogging.d("SpeedTest", "IsDownload Running : " + testRunning);
                if (new SimInfoFacade(context).isNetworkConnected2() && testRunning) {
                    SdkActiveLogging.d("SpeedTest", "Do Download called");
                    // 5G tests use 12 download threads and other types use 4.
                    if ("5G".equalsIgnoreCase(testHistory.getType())) {
                        SpeedTestTransfer.getInstance(context).startThreads("DOWNLOAD", 12);
                    } else {
                        SpeedTestTransfer.getInstance(context).startThreads("DOWNLOAD", 4);
                    }
                    SdkActiveLogging.d("SpeedTest", "context: " + context);
                    startDownloadTask();
                }
            } catch (Exception e) {
                SdkActiveLogging.e(LOG_TAG, "Exception in PingLatencyTask, onPostExecute : " + e.getMessage());
            }
        }

        /**
         * Each latency metric is copied only when it is non-null. The per-second message with
         * latency, jitter and loss is sent only when the minimum latency exists.
         */
        private void setPingValues(PingValueHolder result) {
            try {

                if (result.getMinLatency() != null) {
                    SdkActiveLogging.i("SpeedTest", "latency Value " + result.getMinLatency());

                    perSecondResult.setLatency(result.getMinLatency());
                    perSecondResult.setJitter(result.getAvgJitter());
                    perSecondResult.setPcktLoss(result.getPcktLoss());

                    SdkActiveLogging.d(LOG_TAG, "setValuesInTestHistory : isRcpConnectBuild : " + SdkAppHelper.getInstance(context).isRcpConnectBuild());

                    String result1 = new Gson().toJson(perSecondResult);

                    sendPerSecondResult(result1);
                    testHistory.setMinLatency(result.getMinLatency());
                }


                if (result.getMaxLatency() != null) {
                    testHistory.setMaxLatency(result.getMaxLatency());
                }

                if (result.getAvgLatency() != null) {
                    testHistory.setAvgLatency(result.getAvgLatency());
                }
                if (result.getPcktTransmitted() != null) {
                    testHistory.setPcktTransmitted(result.getPcktTransmitted());
                }
                if (result.getPcktReceived() != null) {
                    testHistory.setPcktReceived(result.getPcktReceived());
                }
                if (result.getTime() != null) {
                    testHistory.setTime(result.getTime());
                }
                if (result.getAvgJitter() != null) {
                    testHistory.setJitter(result.getAvgJitter());
                }
                if (result.getPcktLoss() != null) {
                    testHistory.setPcktLoss(result.getPcktLoss());
                }
            } catch (Exception e) {
                SdkActiveLogging.e(LOG_TAG, "Exception in setValuesInTestHistory : " + e.getMessage());
            }
        }
    }


    /**
     * Replaces the stored download task reference, so cancelTasks acts on the most recent one.
     */
    public void startDownloadTask() {
        downloadTask = new DownloadTask();
        downloadTask.executeThreadPool(new String[0]);
    }

    /**
     * Download stage: waits for the test duration while the timer samples rates, then turns the
     * samples into the stored result and starts upload.
     */
    public class DownloadTask extends CoroutineTask2 {

        public TransferRateHolder downloadResult;
        /**
         * Exposes the enclosing instance to code that holds a reference to this task.
         */
        public final PassiveSpeedTest speedTest = PassiveSpeedTest.this;

        private DownloadTask() {
        }

        /**
         * Both static point maps are cleared here, before the download phase, so the upload points
         * of the previous test do not carry over.
         */
        @Override
        public void onPreExecute2() {
            SdkActiveLogging.i("SpeedTest", "Start DownloadTask ");
            if (ulPoints != null) {
                ulPoints.clear();
            }
            if (dlPoints != null) {
                dlPoints.clear();
            }
            sendStatusToApplication("Download is running", 25);
        }

        @Override
        public Object doInBackground2(Object[] objects) {
            SdkActiveLogging.d("SpeedTest", "doInBackground() in DownloadTask ");
            try {
                // The flag is true only during the wait, which is the window in which the timer
                // samples download rates.
                isDownloading = true;
                waitForThroughputTest();

                isDownloading = false;
                SpeedTestTransfer.getInstance(context).setDownloading(false);
            } catch (Exception e) {
                SdkActiveLogging.e("SpeedTest", "Exception " + "DownloadTask in doInBackground : " + e.getMessage());
            } catch (Error e) {
                SdkActiveLogging.d("SpeedTest", "Error " + "DownloadTask in doInBackground : " + e.getMessage());
            }
            return null;
        }

        /**
         * Builds the download result from the samples and stores it if the test is still running.
         * It then starts upload either directly or after a delay, depending on the average rate.
         */
        @Override
        public void onPostExecute2(Object o) {
            try {
                downloadResult = calculateDownloadRate();
                // The data-holder list is cleared after the result has been built from a copy, so
                // upload sampling starts with an empty download list.
                dlDataHolders.clear();
                SdkActiveLogging.d("SpeedTest", "onPostExecute() in DownloadTask. dlHolder " + downloadResult + " istestrunning " + testRunning);
                if (downloadResult != null && testRunning) {
                    setValuesInDownloadUpload(downloadResult, "Download");
                    if (new SimInfoFacade(context).isNetworkConnected2()) {
                        // An average download of 50 or more defers the upload start by
                        // sampleIntervalMs (1000 ms) through UploadStartRunnable. A lower average
                        // starts 4 upload threads and UploadTask at once.
                        if (testHistory != null && testHistory.getAvgDlRate() != null && testHistory.getAvgDlRate() >= 50.0) {
                            new Handler().postDelayed(new UploadStartRunnable(this), sampleIntervalMs);
                        } else {
                            SpeedTestTransfer.getInstance(context).startThreads("UPLOAD", 4);
                            startUploadTask();
                        }
                    }
                }
            } catch (Exception e) {
                SdkActiveLogging.d("SpeedTest", "Exception " + "DownloadTask in onPostExecute : " + e.getMessage());
            } catch (Error e) {
                SdkActiveLogging.d("SpeedTest", "Error " + "DownloadTask in onPostExecute : " + e.getMessage());
            }
        }


    }

    /**
     * Static accessors for the context and result callback of a given instance, used from outside
     * this class.
     */
    public static Context getContext(PassiveSpeedTest instance) {
        return instance.context;
    }

    public static RegisterCallbackInterface getResultCallback(PassiveSpeedTest instance) {
        return instance.resultCallback;
    }

    public static void setResultCallback(PassiveSpeedTest instance, RegisterCallbackInterface resultCallback) {
        instance.resultCallback = resultCallback;
    }

    /**
     * Replaces the stored upload task reference, so cancelTasks acts on the most recent one.
     */
    public void startUploadTask() {
        uploadTask = new UploadTask();
        uploadTask.executeThreadPool(new String[0]);
    }

    /**
     * Upload stage: waits for the test duration while the timer samples upload rates, then stores
     * the result and either completes the test or starts browsing.
     */
    public class UploadTask extends CoroutineTask2 {

        public TransferRateHolder uploadResult;

        private UploadTask() {
        }

        @Override
        public void onPreExecute2() {
            sendStatusToApplication("Upload is running", 25);
        }

        @Override
        public Object doInBackground2(Object[] objects) {
            SdkActiveLogging.i("SpeedTest", "Start UploadTask ");
            try {
                // Pauses one second before the upload flag is raised, so the first ticks of this
                // phase do not sample.
                Thread.sleep(1000);

            } catch (Exception e) {
                SdkActiveLogging.e(LOG_TAG, "Exception in UploadTask doInBackground" + e.getMessage());
            }
            try {
                // The flag is true only during the wait. Afterwards, the transfer object is reset
                // to end the upload threads' activity.
                isUploading = true;
                waitForThroughputTest();

                isUploading = false;
                SpeedTestTransfer.getInstance(context).setUploading(false);
                SpeedTestTransfer.getInstance(context).reset();
            } catch (Exception e) {
                SdkActiveLogging.d("SpeedTest", "Exception " + "UploadTask in doInBackground : " + e.getMessage());
            } catch (Error e) {
                SdkActiveLogging.d("SpeedTest", "Error " + "UploadTask in doInBackground : " + e.getMessage());
            }
            return null;
        }

        /**
         * Ends the sampling timer, then stores the upload result. Quick Test is then completed
         * only while the test is still running. Full Test goes on to browsing only when connected,
         * running and an average upload rate was stored. Any other test type stops after upload.
         */
        @Override
        public void onPostExecute2(Object o) {
            try {
                uploadResult = calculateUploadRate();
                ulDataHolders.clear();
                SdkActiveLogging.d("SpeedTest", "onPostExecute() in UploadTask. ulHolder " + uploadResult + " istestrunning " + testRunning);


                // The timer is stopped before the result is stored, so no later tick changes the
                // sample lists or points.
                if (timer != null) {
                    stopKpiTimer();
                }
                SdkActiveLogging.d("SpeedTest", "onPostExecute() in UploadTask ");
                if (uploadResult != null) {
                    setValuesInDownloadUpload(uploadResult, "Upload");
                }


                // Quick Test reads battery and device fields here. Full Test reads them in browse
                // step 2.
                if (SpeedTestManager.getInstance(context).getTestType().equalsIgnoreCase("Quick Test")) {
                    setResultParameters();
                }
                if (SpeedTestManager.getInstance(context).getTestType().equalsIgnoreCase("Quick Test")) {
                    if (testRunning) {
                        onTestCompleted();
                    }
                } else {
                    if (new SimInfoFacade(context).isNetworkConnected2() && testRunning) {

                        if (SpeedTestManager.getInstance(context).getTestType().equalsIgnoreCase("Full Test") && testHistory != null && testHistory.getAvgUlRate() != null) {
                            startBrowseTest();
                        }
                    }
                }
            } catch (Exception e) {
                SdkActiveLogging.d("SpeedTest", "Exception " + "UploadTask in onPostExecute : " + e.getMessage());
            } catch (Error e) {
                SdkActiveLogging.d("SpeedTest", "Error " + "UploadTask in onPostExecute : " + e.getMessage());
            }
        }
    }

    /**
     * Fills the final history fields: signal statistics, addresses, device and network details,
     * location, score and identifiers. If the network switched between 5G and LTE, the type is
     * restored to the start-of-test type.
     */
    public void setSpeedTestData(TestHistory testHistory) {
        try {
            if (networkChangedDuringTest) {
                if ("5G".equals(SpeedTestPreferences.getInstance(context).getSpeedTestNetworkType())) {
                    testHistory.setType(SpeedTestPreferences.getInstance(context).getSpeedTestNetworkType());
                }

            }
            SdkActiveLogging.d(LOG_TAG, "NetworkChangeDuringSpeedTest: setSpeedTestData, Is Network Change During SpeedTest : " + networkChangedDuringTest);
            testHistory.setNetworkChangeDuringSpeedTest(networkChangedDuringTest);
            testHistory.setNetworkTypeWhenSpeedTestStart(SpeedTestPreferences.getInstance(context).getSpeedTestNetworkType());
            testHistory.setNetworkSubtype(testHistory.getNetworkSubtype());
            // Hands over the accumulated reductions and the presence flags, so the statistics
            // cover the whole test.
            SpeedTestManager.getInstance(context).fillSignalStats(testHistory, signalParams, has3GEcno, has2GRxQl, hasWifiSnr, hasWifiRssi);
            if (currentLocation != null && new SimInfoFacade(context).isLocationEnabled()) {

                SpeedTestManager.getInstance(context).refreshLocation();
            }
            testHistory.setClientPingIpAddress(new SimInfoFacade(context).getLocalIpAddress(true));
            SpeedTestManager.getInstance(context).populateDeviceInfo(testHistory);
            SpeedTestManager.getInstance(context).populateNetworkInfo(testHistory, networkType, isDualSim);
            SpeedTestManager.getInstance(context).setLocationInfo(testHistory, currentLocation, currentAddress);
            testHistory.setProfileId(PreferenceHelper2.getInstance(context).getProfileId());
            testHistory.setNvModule(DeviceInfo.getInstance(context).getModuleName());
            testHistory.setIpV4(new SimInfoFacade(context).getLocalIpAddress(true));
            testHistory.setIpV6(new SimInfoFacade(context).getLocalIpAddress(false));
            testHistory.setRomingStatus(new SimInfoFacade(context).isNetworkRoaming());
            // The score is computed after the rates, latency and network fields above have been
            // set, because it is based on the history.
            testHistory.setStarRating(SpeedTestManager.getInstance(context).computeSpeedScore(testHistory));
            testHistory.setIsManual("No");
            testHistory.setNearestServerFetchTime(NearestServerFinder.getInstance(context).getNearestServerFetchTime());
            testHistory.setNearestServerFrom(NearestServerFinder.getInstance(context).getNearestServerFrom());
            testHistory.setIsEnterprise("false");
            testHistory.setTestNotificationId(testNotificationId);
            if (networkChangedDuringTest) {
                testHistory.setType(SpeedTestPreferences.getInstance(context).getSpeedTestNetworkType());
            }
            SpeedTestController.getInstance(context).captureIndoorOutdoorData(testHistory, context);

            if (config != null) {
                testHistory.setWifiSerialNumber(config.getDeviceSerialNumber());
            }

        } catch (Exception e) {
            SdkActiveLogging.e(LOG_TAG, "Exception in setSpeedTestData : " + e.getMessage());
        }
    }

    /**
     * Buffers one reading while on WiFi, filing it by the cellular type reported under WiFi. A
     * null reading is replaced by the phone state monitor's latest parameters.
     */
    public void captureSignalParametersWhenWiFi(SdkSignalParameters signalParameter) {
        try {
            String state = NetworkHelper.getInstance(context).getNetworkTypeWhenWifi();
            if (signalParameter == null) {
                SdkActiveLogging.d("TEST", "HomeActivity " + "captureSignalParametersWhenWiFi");
                signalParameter = PhoneStateMonitor.getInstance(context).getSignalParameters();
            }
            if (signalParameter != null) {
                if ("2G".equalsIgnoreCase(state)) {
                    set2GSignalParams(signalParameter);
                } else if ("3G".equalsIgnoreCase(state)) {
                    set3GSignalParams(signalParameter);
                } else if ("LTE".equalsIgnoreCase(state)) {
                    setLteSignalParams(signalParameter);
                } else if ("5G".equalsIgnoreCase(state)) {
                    set5GSignalParams(signalParameter);
                }
            }
        } catch (Exception e) {
            SdkActiveLogging.e(LOG_TAG, "Exception in captureSignalParametersWhenWiFi : " + e.getMessage());
        }
    }

    /**
     * Buffers one reading under the current networkType. A null reading falls back to the phone
     * state monitor's latest parameters, and a type outside 2G, 3G, LTE and 5G is ignored.
     */
    public void captureSignalParameters(SdkSignalParameters signalParameters) {

        try {
            if (signalParameters == null) {
                signalParameters = PhoneStateMonitor.getInstance(context).getSignalParameters();
            }
            if (signalParameters != null) {
                if ("2G".equalsIgnoreCase(networkType)) {
                    set2GSignalParams(signalParameters);
                } else if ("3G".equalsIgnoreCase(networkType)) {
                    set3GSignalParams(signalParameters);
                } else if ("LTE".equalsIgnoreCase(networkType)) {
                    setLteSignalParams(signalParameters);
                } else if ("5G".equalsIgnoreCase(networkType)) {
                    set5GSignalParams(signalParameters);
                }
            }
        } catch (Exception e) {
            SdkActiveLogging.e(LOG_TAG, "Exception in captureSignalParameters : " + e.getMessage());
        }
    }

    /**
     * Adds each non-null 2G value to its buffer. Any received RX quality sets the has2GRxQl flag.
     */
    private void set2GSignalParams(SdkSignalParameters netSignal) {
        try {
            if (netSignal.getRxLevel() != null) {
                rxSamples2G.add(netSignal.getRxLevel());
            }
            if (netSignal.getRxquality() != null) {
                has2GRxQl = true;
                rxQlSamples2G.add(netSignal.getRxquality());
            }
        } catch (Exception e) {
            SdkActiveLogging.e(LOG_TAG, "Exception in set2GSignalParams : " + e.getMessage());
        }
    }

    /**
     * A 5G reading also fills the LTE buffers, then adds the non-null SS-RSRP, SS-RSRQ and SS-SINR
     * values.
     */
    private void set5GSignalParams(SdkSignalParameters parameters) {
        try {
            setLteSignalParams(parameters);
            if (parameters.getSsRsrp() != null) {
                ssRsrpSamples.add(parameters.getSsRsrp());
            }
            if (parameters.getSsRsrq() != null) {
                ssRsrqSamples.add(parameters.getSsRsrq());
            }
            if (parameters.getSsSinr() != null) {
                // The SINR is truncated to a whole number before it is stored as a double, so 12.7
                // becomes 12.0.
                ssSinrSamples.add(parameters.getSsSinr().intValue() / 1.0);
            }
        } catch (Exception e) {
            SdkActiveLogging.e(LOG_TAG, "Exception in setLTESignalParams : " + e.getMessage());
        }
    }

    /**
     * Adds each non-null LTE value to its buffer until the next reduction.
     */
    private void setLteSignalParams(SdkSignalParameters netSignal) {
        try {
            if (netSignal.getRsrp() != null) {
                rsrpSamples.add(netSignal.getRsrp());
            }
            if (netSignal.getRsrq() != null) {
                rsrqSamples.add(netSignal.getRsrq());
            }
            if (netSignal.getRssi() != null) {
                rssiSamples.add(netSignal.getRssi());
            }
            if (netSignal.getSinr() != null) {
                sinrSamples.add(netSignal.getSinr());
            }
        } catch (Exception e) {
            SdkActiveLogging.e(LOG_TAG, "Exception in setLTESignalParams : " + e.getMessage());
        }
    }

    /**
     * Reduces the buffers for the current networkType. 5G also reduces the LTE buffers, through
     * calculate5GSignalParameters.
     */
    private void calculateSignalParameter() {
        try {
            if ("5G".equalsIgnoreCase(networkType)) {
                calculate5GSignalParameters();
            } else if ("LTE".equalsIgnoreCase(networkType)) {
                calculateLteSignalParameters();
            } else if ("3G".equalsIgnoreCase(networkType)) {
                calculate3GSignalParameters();
            } else if ("2G".equalsIgnoreCase(networkType)) {
                calculate2GSignalParameters();
            }
        } catch (Exception e) {
            SdkActiveLogging.e(LOG_TAG, "Exception in calculateSignalParameter : " + e.getMessage());
        }
    }

    /**
     * Reduces the LTE buffers, then the SS buffers. SS-RSRP (maximum) is kept only while
     * uploading, SS-SINR (average) only while downloading, and SS-RSRQ (average) always. All SS
     * buffers are cleared afterwards, so samples taken outside those phases are dropped.
     */
    private void calculate5GSignalParameters() {
        try {
            calculateLteSignalParameters();
            if (ssRsrpSamples.size() != 0) {
                int ssRsrp = NetworkInfoHelper.getMaxInteger(ssRsrpSamples);
                if (isUploading) {
                    signalParams.addssRSRPValue(ssRsrp);
                }
            }
            if (ssRsrqSamples.size() != 0) {
                int averageInteger = NetworkInfoHelper.getAverageInteger(ssRsrqSamples);
                signalParams.addssRSRQValue(averageInteger);
            }
            if (ssSinrSamples.size() != 0) {
                double averageInteger = NetworkInfoHelper.getAverage(ssSinrSamples);
                if (isDownloading) {
                    signalParams.addssSINRValue(averageInteger);
                }
            }
            ssRsrpSamples.clear();
            ssRsrqSamples.clear();
            ssSinrSamples.clear();
        } catch (Exception e) {
            SdkActiveLogging.e(LOG_TAG, "Exception in calculateNetworkSignalParameters : " + e.getMessage());
        }
    }

    /**
     * Stores average SINR only while downloading and maximum RSRP only while uploading. Average
     * RSRQ and maximum RSSI are always stored. The buffers are cleared in every case, so each
     * reduction covers only the readings since the previous one.
     */
    private void calculateLteSignalParameters() {
        try {
            if (sinrSamples.size() != 0) {
                Double averageDouble = NetworkInfoHelper.getAverage(sinrSamples);
                if (isDownloading) {
                    signalParams.addSINRValue(averageDouble);
                }
            }
            if (rsrpSamples.size() != 0) {
                int maxInteger = NetworkInfoHelper.getMaxInteger(rsrpSamples);
                if (isUploading) {
                    signalParams.addRSRPValue(maxInteger);
                }
            }
            if (rsrqSamples.size() != 0) {
                int averageInteger = NetworkInfoHelper.getAverageInteger(rsrqSamples);
                signalParams.addRSRQValue(averageInteger);
            }
            if (rssiSamples.size() != 0) {
                int maxInteger = NetworkInfoHelper.getMaxInteger(rssiSamples);
                signalParams.addRSSIValue(maxInteger);
            }

            sinrSamples.clear();
            rsrpSamples.clear();
            rsrqSamples.clear();
            rssiSamples.clear();
        } catch (Exception e) {
            SdkActiveLogging.e(LOG_TAG, "Exception in calculateNetworkSignalParameters : " + e.getMessage());
        }
    }


    /**
     * Stores averages for Ec/No, Ec/Io and CQI, and the maximum for RSCP, for each non-empty
     * buffer, then clears all four buffers.
     */
    private void calculate3GSignalParameters() {
        try {
            if (!ecnoSamples.isEmpty()) {
                int averageInteger1 = NetworkInfoHelper.getAverageInteger(ecnoSamples);
                signalParams.addECNOValue(averageInteger1);
            }
            if (!ecioSamples.isEmpty()) {
                int averageInteger2 = NetworkInfoHelper.getAverageInteger(ecioSamples);
                signalParams.addECIOValue(averageInteger2);
            }
            if (!cqiSamples.isEmpty()) {
                int averageInteger3 = NetworkInfoHelper.getAverageInteger(cqiSamples);
                signalParams.addCQIValue(averageInteger3);
            }
            if (!rscpSamples.isEmpty()) {
                int averageInteger4 = NetworkInfoHelper.getMaxInteger(rscpSamples);
                signalParams.addRSCPValue(averageInteger4);
            }
            ecioSamples.clear();
            ecnoSamples.clear();
            cqiSamples.clear();
            rscpSamples.clear();
        } catch (Exception e) {
            SdkActiveLogging.e(LOG_TAG, "Exception in calculate3GNetworkSignalParameters : " + e.getMessage());
        }
    }


    /**
     * Adds each non-null 3G value to its buffer. Any received Ec/No sets has3GEcno.
     */
    private void set3GSignalParams(SdkSignalParameters netSignal) {
        try {
            if (netSignal.getRscp() != null) {
                rscpSamples.add(netSignal.getRscp());
            }
            if (netSignal.getEcNo() != null) {
                has3GEcno = true;
                ecnoSamples.add(netSignal.getEcNo());
            }
            if (netSignal.getCqi() != null) {
                cqiSamples.add(netSignal.getCqi());
            }
        } catch (Exception e) {
            SdkActiveLogging.e(LOG_TAG, "Exception in set3GSignalParams : " + e.getMessage());
        }
    }


    /**
     * Stores the maximum RX level and the average RX quality for the non-empty buffers, then
     * clears them.
     */
    private void calculate2GSignalParameters() {
        try {
            if (!rxSamples2G.isEmpty()) {
                int maxInteger = NetworkInfoHelper.getMaxInteger(rxSamples2G);
                signalParams.addRxValue(maxInteger);
            }
            if (!rxQlSamples2G.isEmpty()) {
                int averageInteger = NetworkInfoHelper.getAverageInteger(rxQlSamples2G);
                signalParams.addRxQlValue(averageInteger);
            }
            rxSamples2G.clear();
            rxQlSamples2G.clear();
        } catch (Exception e) {
            SdkActiveLogging.e(LOG_TAG, "Exception in calculate2GNetworkSignalParameters : " + e.getMessage());
        }
    }

    /**
     * Marks a manual stop, reports failure only if a test is running, then stops all tasks, resets
     * the transfer object and unregisters listeners. The flag also makes a start still in progress
     * return early.
     */
    public void stopTestManually() {
        try {
            manuallyStopped = true;
            SdkActiveLogging.i("SpeedTest", "isTest running : " + testRunning);

            if (testRunning) {

                stopService("Failure", "Test is stopped by user", null);
            }

            SdkActiveLogging.i("SpeedTest", "stopTestManually : ");
            stopAllThreads();
            SpeedTestTransfer.getInstance(context).setDownloading(false);
            SpeedTestTransfer.getInstance(context).setUploading(false);
            SpeedTestTransfer.getInstance(context).reset();
            unregisterOnStop();

            // unregisterOnStop has already tried to unregister the monitor. unregisterReceiver
            // throws IllegalArgumentException for a receiver that is not registered, and this try
            // catches that.
            try {
                if (wifiMonitor != null) {
                    context.unregisterReceiver(wifiMonitor);
                }
            } catch (Exception e) {
                SdkActiveLogging.e(LOG_TAG, "Execption in wifiMonitor unregisterReceivers" + e.getMessage());
            }
        } catch (Exception e) {
            SdkActiveLogging.e(LOG_TAG, "Exception in stopTestManually : " + e.getMessage());
        }
    }

    /**
     * Reduces the buffers by the cellular type reported while on WiFi, which matches how
     * captureSignalParametersWhenWiFi filed the readings.
     */
    public void calculateWifiSignalParameters() {
        try {

            String networkType1 = NetworkHelper.getInstance(context).getNetworkTypeWhenWifi();
            if ("5G".equalsIgnoreCase(networkType1)) {
                calculate5GSignalParameters();
            } else if ("LTE".equalsIgnoreCase(networkType1)) {
                calculateLteSignalParameters();
            } else if ("3G".equalsIgnoreCase(networkType1)) {
                calculate3GSignalParameters();
            } else if ("2G".equalsIgnoreCase(networkType1)) {
                calculate2GSignalParameters();
            }
        } catch (Exception e) {
            SdkActiveLogging.e(LOG_TAG, "Exception in calculateSignalParameterWhenWiFi : " + e.getMessage());
        }
    }

    /**
     * Receives WiFi state changes. It refreshes SSID, BSSID, band, channel, security type and
     * internal IP in the history and buffers WiFi signal readings. Its public fields keep the last
     * seen SSID, BSSID and IP.
     */
    public class WifiMonitor extends BroadcastReceiver {

        public String ssid = null;
        public String bssid = null;
        public String internalIp = null;

        /**
         * Reduces the WiFi buffers into signalParams: the RSSI maximum, the SNR average (only
         * while no test runs), and the signal and link speed averages when these are numbers.
         */
        private void calculateWifiSignalValues() {
            try {
                Integer snr = null;
                if (testRunning == false) {

                    snr = NetworkInfoHelper.getAverageInteger(snrSamples);
                }

                Integer rssi = NetworkInfoHelper.getMaxInteger(wifiRssiSamples);
                Double wifiDB = NetworkInfoHelper.getAverage(wifiSignalSamples);
                Double mbps = NetworkInfoHelper.getAverage(linkSpeedSamples);
                signalParams.addWifiRssiValue(rssi);
                signalParams.addSnrValue(snr);
                // The averages are added only when they are non-null and not NaN, so an empty
                // buffer does not add a value.
                if (wifiDB != null && !Double.isNaN(wifiDB)) {
                    signalParams.addSignalValue(wifiDB);
                }
                if (mbps != null && !Double.isNaN(mbps)) {
                    signalParams.addLinkSpeedValue(mbps);
                }


                // Clearing after each reduction means each broadcast's values reflect only the
                // samples buffered since the previous one.
                wifiSignalSamples.clear();
                snrSamples.clear();
                wifiRssiSamples.clear();
                linkSpeedSamples.clear();
            } catch (Exception e) {
                SdkActiveLogging.e(LOG_TAG, "Exception in calculateWifiSignalParamters : " + e.getMessage());
            }
        }

        /**
         * Samples the current RSSI and link speed, plus SNR when no test is running. Values
         * outside the accepted ranges are discarded.
         */
        private void setWifiParams() {
            try {
                int rxlValue = wifiManager.getConnectionInfo().getRssi();
                Integer linkSpeed = wifiManager.getConnectionInfo().getLinkSpeed();
                Integer snr;
                // SNR is measured through WifiSignalScanner only while no test is running, and
                // then comes from WifiScanState's RSSI difference.
                if (testRunning == false && new WifiSignalScanner().measureSignal(context) != null
                        && WifiScanState.getRssiDifference() != null) {
                    snr = WifiScanState.getRssiDifference().intValue();
                } else {
                    snr = null;
                }
                if (linkSpeed != null) {
                    linkSpeedSamples.add((double) linkSpeed);
                }
                // Only RSSI values from -120 to 0 are kept. For example, -65 is kept and a
                // positive reading is dropped, and keeping one sets hasWifiRssi.
                if (rxlValue >= -120 && rxlValue <= 0) {
                    wifiRssiSamples.add(rxlValue);
                    hasWifiRssi = true;
                }
                if (snr != null && snr >= 0 && snr <= 120) {
                    snrSamples.add(snr);
                    hasWifiSnr = true;
                }
            } catch (Exception e) {
                SdkActiveLogging.e(LOG_TAG, "Exception in setWifiParams : " + e.getMessage());
            }
        }

        /**
         * Copies the IP, band, BSSID, frequency and channel into the history. The SSID becomes the
         * comparison baseline if none exists yet.
         */
        private void applyConnectedWifiInfo() {
            try {
                if (internalIp != null) {
                    testHistory.setInternalIp(internalIp);
                }
                if (testHistory != null && wifiBand != null) {
                    testHistory.setWifiBand("" + wifiBand);
                }
                if (testHistory != null) {
                    testHistory.setBssid(bssid);
                    if (frequency != null) {
                        testHistory.setFrequency(frequency);
                    }
                    if (channel != null) {
                        testHistory.setChannel(channel);
                    }
                }
                if (previousOperatorName == null) {
                    previousOperatorName = ssid;
                }
            } catch (Exception e) {
                SdkActiveLogging.e(LOG_TAG, "Exception in wifiMonitorSSidNotNullBlock : " + e.getMessage());
            }
        }

        /**
         * While WiFi is enabled and connected, refreshes the scan-derived fields (only when no
         * test runs), the IP, SSID and BSSID, then buffers and reduces signal samples. Otherwise
         * it only logs.
         */
        @Override
        public void onReceive(Context receiverContext, Intent intent) {
            try {
                // Security defaults to "EAP" and stays so when the capabilities mention neither
                // WEP nor PSK but do contain EAP. The type is stored only on the scan-result path.
                String security = "EAP";
                setNetworkType();
                boolean isWiFiConnected = new SimInfoFacade(context).isConnectedToWifi();
                if (wifiManager != null && wifiManager.isWifiEnabled() && isWiFiConnected) {
                    if (!testRunning) {
                        scanResult = NetworkInfoHelper.getInstance(context).getCurrentScanResult();
                        // The frequency comes from connection info when location is off, from the
                        // scan result when one exists, and from connection info otherwise. Band
                        // and channel are derived from that same frequency.
                        if (!new SimInfoFacade(context).isLocationEnabled() && wifiManager.getConnectionInfo() != null) {
                            frequency = wifiManager.getConnectionInfo().getFrequency();
                            wifiBand = NetworkHelper.getInstance(context).getWifiBand();
                            channel = NetworkInfoHelper.channelFromFrequency(wifiManager.getConnectionInfo().getFrequency());
                        } else if (scanResult != null) {
                            frequency = scanResult.frequency;
                            wifiBand = NetworkHelper.getInstance(context).getWifiBand();
                            channel = NetworkInfoHelper.channelFromFrequency(scanResult.frequency);
                            // security type from the scan result capabilities
                            if (scanResult != null) {
                                // Checked in order, so capabilities with both WEP and PSK count as
                                // "WEP". Capabilities with none of the three markers become
                                // "SECURITY_NONE".
                                if (scanResult.capabilities.contains("WEP")) {
                                    security = "WEP";
                                } else if (scanResult.capabilities.contains("PSK")) {
                                    security = "PSK";
                                } else if (!scanResult.capabilities.contains("EAP")) {
                                    security = "SECURITY_NONE";
                                }
                            } else {
                                security = "SECURITY_NONE";
                            }
                            securityType = security;
                        } else if (wifiManager.getConnectionInfo() != null) {
                            frequency = wifiManager.getConnectionInfo().getFrequency();
                            wifiBand = NetworkHelper.getInstance(context).getWifiBand();
                            channel = NetworkInfoHelper.channelFromFrequency(wifiManager.getConnectionInfo().getFrequency());
                        }
                    }
                    // The WLAN address is tried first, and the general IP address is used when it
                    // is null.
                    internalIp = NetworkInfoHelper.getInstance(context).getWlanIpAddress(true);
                    if (internalIp == null) {
                        internalIp = NetworkInfoHelper.getInstance(context).getIpAddress(true);
                    }
                    if (wifiManager.getConnectionInfo() != null) {
                        ssid = wifiManager.getConnectionInfo().getSSID();
                        // Without location, the SSID is taken from the configured network whose
                        // status is 0 (WifiConfiguration.Status.CURRENT), with quotes stripped. If
                        // none matches, "<unknown ssid>" is used.
                        if (!new SimInfoFacade(context).isLocationEnabled()) {
                            // without location the SSID is taken from the currently connected configured network
                            List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
                            String currentSsid = "<unknown ssid>";
                            if (configuredNetworks != null && configuredNetworks.size() > 0) {
                                for (WifiConfiguration configuration : configuredNetworks) {
                                    if (configuration.status == 0) {
                                        currentSsid = configuration.SSID.replaceAll("\"", "");
                                        break;
                                    }
                                }
                            }
                            ssid = currentSsid;
                        } else {
                            ssid = wifiManager.getConnectionInfo().getSSID().replaceAll("\"", "");
                        }
                        bssid = wifiManager.getConnectionInfo().getBSSID();
                    }
                    if (ssid != null) {
                        applyConnectedWifiInfo();
                    }
                    // On WiFi, the SSID also serves as operatorName.
                    operatorName = ssid;
                    if (ssid != null) {
                        testHistory.setSsid(ssid);
                    }
                    if (securityType != null) {
                        testHistory.setSecurityType(securityType);
                    }
                    setWifiParams();
                    calculateWifiSignalValues();
                } else {
                    SdkActiveLogging.d(LOG_TAG, "You are not connected to WIFI");
                }
            } catch (Exception e) {
                SdkActiveLogging.e(LOG_TAG, "Exception in WifiMonitor, onReceive : " + e.getMessage());
            }
        }
    }

    /**
     * Builds the download result from a copy of the samples, because measureTransferRate sorts the
     * list it receives. It returns null when there are no samples or an error occurs.
     */
    public TransferRateHolder calculateDownloadRate() {
        try {
            if (dlDataHolders != null && dlDataHolders.size() != 0) {
                ArrayList<DataHolder> dlList = new ArrayList<>();
                dlList.addAll(dlDataHolders);
                return getMeasurements(dlList);
            }
        } catch (Exception e) {
            SdkActiveLogging.d("SpeedTest", "Exception in " + "calculateDownloadPassiveDataPoint : " + e.getMessage());
        } catch (Error e) {
            SdkActiveLogging.d("SpeedTest", "Error in " + "calculateDownloadPassiveDataPoint : " + e.getMessage());
        }
        return null;
    }

    /**
     * Same as calculateDownloadRate, for the upload samples.
     */
    public TransferRateHolder calculateUploadRate() {
        try {
            if (ulDataHolders != null && ulDataHolders.size() != 0) {
                ArrayList<DataHolder> ulList = new ArrayList<>();
                ulList.addAll(ulDataHolders);
                return getMeasurements(ulList);

            } else {
                SdkActiveLogging.d("Issue", "Upload DataHolder is null ?" + (ulDataHolders == null));
                SdkActiveLogging.d("Issue", "Upload DataHolder is null ?" + (ulDataHolders == null));
            }
        } catch (Exception e) {
            SdkActiveLogging.d("SpeedTest", "Exception in " + "calculateUploadPassiveDataPoint : " + e.getMessage());
        } catch (Error e) {
            SdkActiveLogging.d("SpeedTest", "Error in " + "calculateUploadPassiveDataPoint : " + e.getMessage());
        }
        return null;
    }


    /**
     * Computes the result and treats an average of 0 as a failed test. In that case it stops all
     * tasks, reports failure and returns null, so the caller stores nothing.
     */
    private TransferRateHolder getMeasurements(List<DataHolder> list) {
        try {
            if (!list.isEmpty()) {
                TransferRateHolder resultHolder = measureTransferRate(list);
                if (resultHolder.getAvg() == 0) {
                    stopAllThreads();
                    stopService("Failure", "Test is stopped due to network problem",null);
                    handler.sendEmptyMessage(10);
                    return null;
                }
                return resultHolder;
            }
        } catch (Exception e) {
            SdkActiveLogging.e(LOG_TAG, "Exception in getMeasurements : " + e.getMessage());
        }
        return null;
    }

    /**
     * Sorts the list with DataPointComparator, then walks it from the last element backwards,
     * summing up to 12 positive rates (15 for 5G), and returns their mean. For example, rates 0,
     * 10, 20 and 30 give (30+20+10)/3 = 20; a list with no positive rate gives 0.
     */
    private double getTopAverage(List<DataHolder> holderList) {

        double rate;
        int counter;
        try {

            // The sort works in place on the list it is given, so the field lists passed in are
            // reordered too.
            Collections.sort(holderList, new DataPointComparator());

            counter = 0;
            int avgPointCount = 12;

            if ("5G".equalsIgnoreCase(testHistory.getType())) {
                avgPointCount = 15;
            }
            rate = 0;
            if (holderList != null) {
                for (int i = holderList.size() - 1; i >= 0; i--) {

                    if (counter == avgPointCount) {
                        break;
                    }
                    Double holderRate = holderList.get(i).getRate();
                    if (holderRate > 0) {
                        rate += holderRate;
                        counter++;
                    }
                }
            }
        } catch (Exception e) {
            SdkActiveLogging.d("SpeedTest", "Exception in " + "getTopAverage : " + e.getMessage());
            return 0;
        } catch (Error e) {
            SdkActiveLogging.d("SpeedTest", "Error in " + "getTopAverage : " + e.getMessage());
            return 0;
        }
        if (counter == 0) {
            return 0;
        }
        return rate / counter;
    }

    /**
     * Sorts the samples, skips the first startIndex entries (3, or 15 for 5G) and cuts the tail at
     * a percentile. The average is the sum over that window divided by its width; min is the entry
     * at startIndex and max the last entry in the window.
     */
    public TransferRateHolder measureTransferRate(List<DataHolder> list) {
        TransferRateHolder holder = new TransferRateHolder();
        try {
            final double percentile;
            int startIndex = 3;

            if ("5G".equalsIgnoreCase(testHistory.getType())) {
                percentile = 0.9599999785423279;
                startIndex = 15;
            } else {
                percentile = 0.949999988079071;
            }


            Double avg = 0D;
            Double min = 0D;
            Double max = 0D;
            Collections.sort(list, new DataPointComparator());

            int size = list.size();

            // Non-5G example with 20 samples: 20 × 0.949999988 = 18.99…, which is not above
            // lastIndex 19, so endIndex = ceil = 19 and the window is indexes 3 to 18, 16 entries.
            // With 10 samples: 9.49… > 9, so endIndex is 9.
            double percentileCount = size * percentile;
            int lastIndex = size - 1;
            int endIndex = size;
            // For 5G, a percentile count above lastIndex keeps endIndex equal to size. For
            // example, 20 × 0.96 = 19.2 > 19, so the window runs from index 15 to 19.
            if (percentileCount > lastIndex) {
                if (!"5G".equalsIgnoreCase(testHistory.getType())) {
                    endIndex = lastIndex;
                }
            } else {
                endIndex = (int) Math.ceil(percentileCount);
            }
            // Lists shorter than startIndex leave avg, min and max at 0, which getMeasurements
            // then treats as a failed test.
            if (list.size() >= startIndex) {

                if (list.size() > startIndex) {
                    min = list.get(startIndex).getRate();
                }
                max = list.get(endIndex - 1).getRate();

                Double sum = 0D;
                for (int i = startIndex; i <= endIndex - 1; i++) {
                    DataHolder accurateDataHolderList = list.get(i);
                    // On WiFi, entries of 0.1 or less add nothing to the sum, but the divisor
                    // stays endIndex - startIndex.
                    if (accurateDataHolderList.getRate() > 0.1 || !isWifiNetwork()) {
                        sum += accurateDataHolderList.getRate();
                    }
                }
                avg = sum / (endIndex - startIndex);
            }
            holder.setAvg(avg);
            holder.setMax(max);
            holder.setMin(min);
        } catch (Exception e) {
            SdkActiveLogging.e(LOG_TAG, "Exception in measureTestValues : " + e.getMessage());
        }
        return holder;
    }

    /**
     * Sends the final average as a per-second value, then stores max, min, average and the point
     * list for the named phase. Any other phase name is ignored.
     */
    public void setValuesInDownloadUpload(TransferRateHolder holder, String loadTest) {
        if (holder != null) {
            try {
                if (loadTest.equalsIgnoreCase("Download")) {
                    sendDownloadPerSecondValue(holder);
                    testHistory.setMaxDlRate(holder.getMax());
                    testHistory.setMinDlRate(holder.getMin());
                    testHistory.setAvgDlRate(holder.getAvg());
                    if (dlPoints != null && dlPoints.values() != null) {
                        testHistory.setDlPoints(dlPoints.values().toString());
                    }
                } else if (loadTest.equalsIgnoreCase("Upload")) {
                    sendUploadPerSecondValue(holder);
                    testHistory.setMaxUlRate(holder.getMax());
                    testHistory.setMinUlRate(holder.getMin());
                    testHistory.setAvgUlRate(holder.getAvg());
                    if (ulPoints != null && ulPoints.values() != null) {
                        testHistory.setUlPoints(ulPoints.values().toString());
                    }
                }
            } catch (Exception e) {
                SdkActiveLogging.d("SpeedTest", "Exception in " + "setValuesInDownloadUpload : " + e.getMessage());
            } catch (Error e) {
                SdkActiveLogging.d("SpeedTest", "Error in " + "setValuesInDownloadUpload : " + e.getMessage());
            }

        }
    }


    /**
     * Delivers a JSON message through the callback's startTask. Without a callback, the message is
     * dropped.
     */
    private void sendPerSecondResult(String message) {
        SdkActiveLogging.d(LOG_TAG, "sendPerSecondResult, iRegisterCallback : " + resultCallback);
        if (resultCallback != null) {
            try {
                SdkActiveLogging.d("CheckCallBack", "sendPerSecondResult, inside sendFinalActiveTestResult 1");
                resultCallback.startTask(message);

            } catch (Exception e) {
                SdkActiveLogging.e(LOG_TAG, "Exception in sendPerSecondResult : " + e.getMessage());
            }
        }
    }

    /**
     * Sends the final download average in a message that carries only the download value, and also
     * keeps it in perSecondResult.
     */
    private void sendDownloadPerSecondValue(TransferRateHolder holder) {
        try {
            perSecondResult.setDlValue(holder.getAvg());
            SdkActiveLogging.d(LOG_TAG, "sendPerSecondValueForDL : isRcpConnectBuild : " + SdkAppHelper.getInstance(context).isRcpConnectBuild());
            lastPerSecondResult = new ActiveTestPerSecondCallBack();
            lastPerSecondResult.setDlValue(holder.getAvg());

            String message = new Gson().toJson(lastPerSecondResult);
            sendPerSecondResult(message);
        } catch (Exception e) {
            SdkActiveLogging.d("SpeedTest", "Exception in " + "sendPerSecondValueForDL : " + e.getMessage());
        }
    }

    /**
     * Same as sendDownloadPerSecondValue, for the upload average.
     */
    private void sendUploadPerSecondValue(TransferRateHolder holder) {
        try {
            perSecondResult.setUlValue(holder.getAvg());
            SdkActiveLogging.d(LOG_TAG, "sendPerSecondValueForUL : isRcpConnectBuild : " + SdkAppHelper.getInstance(context).isRcpConnectBuild());
            lastPerSecondResult = new ActiveTestPerSecondCallBack();
            lastPerSecondResult.setUlValue(holder.getAvg());

            String message = new Gson().toJson(lastPerSecondResult);
            sendPerSecondResult(message);
        } catch (Exception e) {
            SdkActiveLogging.d("SpeedTest", "Exception in " + "sendPerSecondValueForUL : " + e.getMessage());
        }
    }

    /**
     * Starts all three page loads in parallel, then starts the sequential BrowseTask chain that
     * collects their results one by one.
     */
    public void startBrowseTest() {
        try {
            youtubeBrowseDone = false;
            facebookBrowseDone = false;
            googleBrowseDone = false;
            browseExecutor = Executors.newFixedThreadPool(3);

            browseExecutor.execute(googleBrowseThread);
            browseExecutor.execute(facebookBrowseThread);
            browseExecutor.execute(youtubeBrowseThread);
            // shutdown accepts no new work but lets the three queued runnables finish.
            browseExecutor.shutdown();

        } catch (Exception e) {
            SdkActiveLogging.e(LOG_TAG, "Exception in startBrowseTest : " + e.getMessage());
        }

        browseTask = new BrowseTask(0);

        browseTask.executeSerially(new String[]{"https://google.com"});
    }

    /**
     * One step of the browse chain. The background step waits for its URL's result, and
     * onPostExecute2 stores it and starts the next step, up to index 2, which completes the test.
     */
    public class BrowseTask extends CoroutineTask2 {

        /**
         * Each task has its own array, and the step stores into the slot at its own index.
         */
        public BrowseHolder[] dataHolder = new BrowseHolder[3];
        public int index;

        public BrowseTask(int index) {
            this.index = index;
        }

        @Override
        public Object doInBackground2(Object[] objects) {

            runBrowseStep(index, 1);

            return null;
        }

        /**
         * Stores the URL, status code and response time in the history fields chosen by matching
         * the URL. Other URLs are ignored.
         */
        public void setBrowsingValues(BrowseHolder result) {

            try {
                SdkActiveLogging.d("SpeedTest", "setValuesInBrowsingTest : " + result.toString());
                if (result.getUrl().equalsIgnoreCase("https://google.com")) {
                    testHistory.setUrl1(result.getUrl());
                    testHistory.setUrl1ResponseCode(result.getStatusCode());
                    testHistory.setUrl1BrowseTime(result.getResponseTime());
                } else if (result.getUrl().equalsIgnoreCase("https://facebook.com")) {
                    testHistory.setUrl2(result.getUrl());
                    testHistory.setUrl2ResponseCode(result.getStatusCode());
                    testHistory.setUrl2BrowseTime(result.getResponseTime());
                } else if (result.getUrl().equalsIgnoreCase("https://youtube.com")) {
                    testHistory.setUrl3(result.getUrl());
                    testHistory.setUrl3ResponseCode(result.getStatusCode());
                    testHistory.setUrl3BrowseTime(result.getResponseTime());
                }

            } catch (Exception e) {
                SdkActiveLogging.e(LOG_TAG, "Exception in setValuesInBrowsingTest : " + e.getMessage());
            }
        }

        /**
         * A missing result still records the URL, leaving the code and time fields unset. A
         * present one goes through checkBrowseResult.
         */
        private void processBrowseStep(String name, BrowseHolder[] holders, int stepIndex) {

            switch (name) {

                case "URL1":
                    if (holders[stepIndex] != null) {
                        checkBrowseResult(holders[stepIndex]);
                    } else
                        testHistory.setUrl1("https://google.com");
                    break;
                case "URL2":
                    if (holders[stepIndex] != null) {
                        checkBrowseResult(holders[stepIndex]);
                    } else
                        testHistory.setUrl2("https://facebook.com");
                    break;
                case "URL3":
                    if (holders[stepIndex] != null) {
                        checkBrowseResult(holders[stepIndex]);
                    } else
                        testHistory.setUrl3("https://youtube.com");
                    break;
            }

        }

        // phase 1 waits for the browse result in the background, phase 2 stores it and moves on
        private void runBrowseStep(int stepIndex, int phase) {

            // The index selects the URL step. Phase 1 runs in the background and phase 2 on
            // completion. Phase 0, from onPreExecute2, matches no branch.
            switch (stepIndex) {
                case 0: {
                    if (phase == 1) {
                        long start = System.currentTimeMillis();
                        // Polls the volatile done flag until it is set or timeoutMs passes. A load
                        // that never finishes therefore leaves the slot's value, possibly null, to
                        // be processed.
                        while (!googleBrowseDone && System.currentTimeMillis() - start <= timeoutMs) {
                        }
                        // The holder slot is cleared after reading, so the next test cannot pick
                        // up this result.
                        dataHolder[index] = BrowseHolderHolder.getInstance1().getBrowseHolder();
                        BrowseHolderHolder.getInstance1().setBrowseHolder(null);
                    } else if (phase == 2) {
                        processBrowseStep("URL1", dataHolder, index);
                        runNextBrowseTask("https://facebook.com");
                    }
                    break;
                }
                case 1: {
                    if (phase == 1) {
                        long start = System.currentTimeMillis();
                        while (!facebookBrowseDone && System.currentTimeMillis() - start <= timeoutMs) {
                        }
                        dataHolder[index] = BrowseHolderHolder.getInstance2().getBrowseHolder();
                        BrowseHolderHolder.getInstance2().setBrowseHolder(null);
                    } else if (phase == 2) {
                        processBrowseStep("URL2", dataHolder, index);
                        runNextBrowseTask("https://youtube.com");
                    }
                    break;
                }
                case 2: {
                    if (phase == 1) {
                        long start = System.currentTimeMillis();
                        while (!youtubeBrowseDone && System.currentTimeMillis() - start <= timeoutMs) {
                        }
                        dataHolder[index] = BrowseHolderHolder.getInstance3().getBrowseHolder();
                        BrowseHolderHolder.getInstance3().setBrowseHolder(null);
                        // Full Test reads battery and device fields here, while the last page load
                        // is collected.
                        setResultParameters();
                    } else if (phase == 2) {
                        processBrowseStep("URL3", dataHolder, index);

                        // Interrupts any load still running before the test is finished or failed.
                        if (browseExecutor != null) {
                            browseExecutor.shutdownNow();
                        }

                        // Completion requires a connection at the end of browsing. Without one,
                        // the test fails through stopService.
                        if (new SimInfoFacade(context).isNetworkConnected2()) {
                            onTestCompleted();
                        } else {
                            stopService("Failure", "Test is stopped due to network problem", null);
                        }
                    }
                    break;
                }
            }


        }

        @Override
        public void onPostExecute2(Object o) {
            runBrowseStep(index, 2);
        }

        /**
         * Stores a result only when its status is 200 and its response time is a number no larger
         * than timeoutMs / 1000 (integer division). For example, timeoutMs 15500 allows up to 15.
         */
        private void checkBrowseResult(BrowseHolder resultHolder) {
            try {
                Double responseTime = resultHolder.getResponseTime();
                Integer statusCode = resultHolder.getStatusCode();
                if (responseTime != null && !responseTime.isNaN() && (statusCode != null && statusCode == 200) && responseTime <= timeoutMs / 1000) {

                    setBrowsingValues(resultHolder);
                }
            } catch (Exception e) {
                SdkActiveLogging.e(LOG_TAG, "Exception in setBrowseValue : " + e.getMessage());
            }
        }

        /**
         * The next step starts only while the test is running. Incrementing this task's index
         * gives the new task its step number.
         */
        private void runNextBrowseTask(String url) {
            try {
                if (testRunning) {
                    browseTask = null;
                    browseTask = new BrowseTask(++index);

                    browseTask.executeSerially(new String[]{url});
                }
            } catch (Exception e) {
                SdkActiveLogging.e(LOG_TAG, "Exception in callAsyncTaskRecursive : " + e.getMessage());
            }
        }

        @Override
        public void onPreExecute2() {
            runBrowseStep(index, 0);
        }
    }

    /**
     * Clears the run flag first, so waiting loops and pending onPostExecute2 checks stop, then
     * cancels each non-null stage task.
     */
    public void cancelTasks() {
        testRunning = false;
        CoroutineTask2[] tasks = new CoroutineTask2[]{checkConnectionTask, pingTask,
                downloadTask, uploadTask, browseTask};
        try {
            for (CoroutineTask2 task : tasks) {

                if (task != null) {
                    task.cancel();
                }
            }
        } catch (Exception e) {
            SdkActiveLogging.e(LOG_TAG, "Exception in cancelTasks : " + e.getMessage());
        }
    }


    /**
     * Cancels tasks, stops the timer, resets the transfer object, stops signal listening,
     * unregisters the data-SIM callback and clears the progress notification.
     */
    private void stopAllThreads() {

        cancelTasks();
        stopKpiTimer();
        try {
            SpeedTestTransfer.getInstance(context).setUploading(false);
            SpeedTestTransfer.getInstance(context).setDownloading(false);
            SpeedTestTransfer.getInstance(context).reset();
            stopPhoneStateListener();


            if (isRcpConnectBuild()) {
                new SimInfoFacade(context).unRegisterCallBack();
            } else {
                new SimInfoFacade(context).unregisterCallBackForAndroid10(context, this);
            }
            ProgressNotifier.getInstance(context).clearNotification();
        } catch (Exception e) {
            SdkActiveLogging.e(LOG_TAG, "Exception in stopAllThreads" + e.getMessage());
        }
    }

    /**
     * Stops the data SIM listener and clears the monitor's listeners, so no more readings reach
     * this object.
     */
    private void stopPhoneStateListener() {
        try {
            PhoneStateMonitor.getInstance(context).stopListening(SimConstants.SimSlot.DATA_SIM);
            PhoneStateMonitor.getInstance(context).clearListeners();
        } catch (Exception e) {
            SdkActiveLogging.e(LOG_TAG, "Exception in stopPhoneStateListener : " + e.getMessage());
        }
    }

    /**
     * Clears the run flag and stops all threads, listeners and location updates, then unregisters
     * the WiFi monitor. stopService and onTestCompleted end through here.
     */
    private void unregisterOnStop() {
        try {
            testRunning = false;
            stopAllThreads();
            new SimInfoFacade(context).stopListener();
            LocationTracker.getInstance(context).stopLocationUpdates();
        } catch (Exception e) {
            SdkActiveLogging.d("SpeedTest", "Exception in " + "unregisterOnStop");

        }
        // unregisterReceiver throws for a receiver that is not registered, so the exception is
        // caught and logged.
        try {
            if (wifiMonitor != null) {
                context.unregisterReceiver(wifiMonitor);
            }
        } catch (Exception e) {
            SdkActiveLogging.e(LOG_TAG, "Execption in wifiMonitor unregisterReceivers" + e.getMessage());
        }
    }

    /**
     * Finalizes a successful test. It fills neighbour and summary fields, re-reads network
     * parameters, delivers the JSON result, writes it to the database, starts the upload, clears
     * the per-second values and unregisters everything.
     */
    public void onTestCompleted() {
        try {
            SdkActiveLogging.i("SpeedTest", "onSuccessfulCompletion :");
            // Neighbour info is captured before setSpeedTestData, so it is part of the history
            // that is converted and stored.
            captureNeighbourInfo(context);
            setSpeedTestData(testHistory);
            // testRunning is cleared before calculateNetworkParameters, so a WifiMonitor broadcast
            // received before unregisterOnStop refreshes the scan-based fields.
            testRunning = false;
            calculateNetworkParameters(context);
            sendStatusToApplication("Test Complected", 25);
            // The JSON is built after the network parameters are refreshed, and then delivered
            // through the callback's cancelTask.
            String result = SpeedTestManager.getInstance(context).convertToJson(testHistory);
            try {
                if (resultCallback != null) {
                    SdkActiveLogging.d("CheckCallBack", "inside sendFinalActiveTestResult 1");
                    resultCallback.cancelTask(result);
                }
            } catch (Exception e) {
                SdkActiveLogging.e(LOG_TAG, "Exception in sendFinalActiveTestResult : " + e.getMessage());
            }
            ActiveTestDbHelper.getInstance(context).insertTestHistory(testHistory);
            // The extra average row is written only for LTE or 5G tests whose client operator name
            // matches one fixed name.
            if (testHistory != null && ("LTE".equalsIgnoreCase(testHistory.getType()) || "5G".equalsIgnoreCase(testHistory.getType())) && "sampletel".equalsIgnoreCase(clientOperatorName)) {
                ActiveTestDbHelper.getInstance(context).insertAvgDlUlData(testHistory);
            } else {
                SdkAppHelper.getInstance(context).isTargetNetworkType();
            }
            SpeedTestManager.getInstance(context).uploadTestHistory();
            // clear the last per-second values
            perSecondResult.setUlValue(null);
            perSecondResult.setDlValue(null);
            perSecondResult.setRssi(null);
            perSecondResult.setRsrq(null);
            perSecondResult.setSinr(null);
            perSecondResult.setRsrp(null);
            perSecondResult.setLatency(null);
            // The id is reset to 0 after the insert and upload calls, so the shared object no
            // longer carries the stored id.
            if (testHistory != null) {
                testHistory.setId(0);
                SdkActiveLogging.i("SpeedTest", "TestHistory : " + testHistory.toString());
            }
            unregisterOnStop();
        } catch (Exception e) {
            SdkActiveLogging.e(LOG_TAG, "Exception in onSuccessfulCompletion : " + e.getMessage());
        }
    }


    @Override
    public void onCommonParameters(CommonParameters commonParameters) {

    }

    /**
     * Forwards the reading to the handler as message 13, so buffering and reduction run on the
     * handler's thread and not on the caller's.
     */
    @Override
    public void onSignalStrengthsChanged(SdkSignalParameters signalParameters) {
        try {
            Message message = new Message();
            message.what = 13;
            message.obj = signalParameters;
            handler.sendMessage(message);
        } catch (Exception e) {
            SdkActiveLogging.e(LOG_TAG, "Exception in onSignalStrengthsChanged : " + e.getMessage());
        }
    }

    /**
     * Same as onSignalStrengthsChanged, for readings from the data collection callback.
     */
    @Override
    public void onSdkSignalParameters(SdkSignalParameters signalParameters) {
        try {
            Message message = new Message();
            message.what = 13;
            message.obj = signalParameters;
            handler.sendMessage(message);
        } catch (Exception e) {
            SdkActiveLogging.e(LOG_TAG, "Exception in callBackToAppForDataSignalParameter : " + e.getMessage());
        }
    }

    /**
     * Stops a test after a network loss or change. It clears the flag, stops all threads, reports
     * failure with a network change remark, and resets the transfer object.
     */
    private void stopTestAndResetThreadPool() {
        try {
            testRunning = false;
            stopAllThreads();
            stopService("Failure", "Test is stopped due to network change",null);
            SpeedTestTransfer.getInstance(context).setDownloading(false);
            SpeedTestTransfer.getInstance(context).setUploading(false);
            SpeedTestTransfer.getInstance(context).reset();
        } catch (Exception e) {
            SdkActiveLogging.d("SpeedTest", "Exception in stopTestAndResetThreadPool : " + e.getMessage());
        }

    }

    /**
     * Reports the status and remark to the callback, if any, then unregisters all listeners and
     * stops the threads through unregisterOnStop.
     */
    public void stopService(String testStatus, String remark, String result) {

        try {
            if (resultCallback != null) {
                SdkActiveLogging.d("CheckCallBack", "inside stopService 1");
                resultCallback.reportResult(testStatus, remark, null);
            }
        } catch (Exception e) {
            SdkActiveLogging.d("SpeedTest", "stopService " + "Exception: " + e.getMessage());
        } catch (Error e) {
            SdkActiveLogging.d("SpeedTest", " stopService " + "Exception: " + e.getMessage());
        }

        unregisterOnStop();
    }

    /**
     * Resets the throughput counters, then waits until the test stops or the phase duration
     * passes: 10 s for a Quick Test, 21 s for a Full Test, or 23 s for 5G with either type.
     */
    private void waitForThroughputTest() {
        try {
            initializeThroughputParams();
            long start = System.currentTimeMillis();

            long testDuration = shortTestDurationMs;
            if ("5G".equalsIgnoreCase(testHistory.getType())) {
                testDuration = 23000L;
            }
            if (SpeedTestManager.getInstance(context).getTestType().equalsIgnoreCase("Full Test")) {
                testDuration = fullTestDurationMs;
                if ("5G".equalsIgnoreCase(testHistory.getType())) {
                    testDuration = 23000L;
                }
            }
            // The loop has no body and no sleep. It ends as soon as testRunning becomes false, for
            // example after cancelTasks or a network stop.
            while (testRunning && (System.currentTimeMillis() - start) < testDuration) {
            }
        } catch (Exception e) {
            SdkActiveLogging.e(LOG_TAG, "Exception in waitTillThroughputTest : " + e.getMessage());
        }
    }

    /**
     * True only when networkType is "WiFi", ignoring case. measureTransferRate uses it to decide
     * whether near-zero rates are summed.
     */
    public boolean isWifiNetwork() {
        return networkType != null && "WiFi".equalsIgnoreCase(networkType);
    }

    /**
     * Ignores the call while a test runs. Otherwise it stores the context and config, then posts
     * CallbackConnectRunnable after 5000 ms. The notification id and the manual-stop reset apply
     * in both cases.
     */
    public void startSpeedTest(Config config, Context context, String testNotificationId) {
        this.testNotificationId = testNotificationId;
        manuallyStopped = false;

        if (!testRunning) {
            this.context = context;
            this.config = config;
            try {
                SdkActiveLogging.d("SpeedTest", "onServiceConnected");

                // A Handler built here uses the calling thread's Looper, so this method must be
                // called on a thread that has one.
                new Handler().postDelayed(new CallbackConnectRunnable(this), 5000L);

                SdkActiveLogging.d("CheckCallBack", "onServiceConnected after wait: " + resultCallback);

                // Obtains the database helper at this point, so it exists before any result needs
                // storing.
                ActiveTestDbHelper.getInstance(this.context);
            } catch (Exception e) {
                SdkActiveLogging.e(LOG_TAG, "Exception " + "onServiceConnected() :" + e.getMessage());
            }
        } else {
            SdkActiveLogging.i("SpeedTest", "Test is already running");
        }

    }

    public String getNetworkType() {
        return networkType;
    }

    public boolean isNetworkChangedDuringTest() {
        return networkChangedDuringTest;
    }

    public boolean isTestRunning() {
        return testRunning;
    }

    /**
     * Reverse-geocodes the current location in the background. The static address is replaced only
     * by a non-empty result, so a failed lookup keeps the previous address.
     */
    public class FindAddressTask extends CoroutineTask2 {

        public String address;

        private FindAddressTask() {
        }

        @Override
        public Object doInBackground2(Object[] voids) {
            try {
                if (currentLocation != null) {
                    String foundAddress = NetworkInfoHelper.getInstance(context).getAddressFromLocation(context, currentLocation, 1);
                    address = foundAddress;
                    if (foundAddress != null && !foundAddress.isEmpty()) {
                        currentAddress = address;
                    }
                }
            } catch (Exception e) {
                SdkActiveLogging.e(LOG_TAG, "Exception in FindCurrentAddressTask, doInBackground : " + e.getMessage());
            }
            return null;
        }
    }

    /**
     * Captures neighbour cells for the current type, cell and MNC. The list is stored in the
     * history as JSON only when it is non-empty, and the full parameters are returned either way.
     */
    public NeighbourInfoParams captureNeighbourInfo(Context context)
    {
        NeighbourInfoParams neighbourInfoParams = new NeighbourInfoParams();
        try
        {
            neighbourInfoParams = new SimInfoFacade(context).captureNeighbourInfo(context, networkType, cellId, mnc);
            List<NeighbourInfo> neighbourInfoList = neighbourInfoParams.getNeighbourInfoList();
            if (neighbourInfoList != null && neighbourInfoList.size() > 0)
            {
                NeighbourInfoParams  neighbourInfo = new NeighbourInfoParams();
                neighbourInfo.setNeighbourInfoList(neighbourInfoList);
                if (testHistory !=  null) {
                    // Commas in the JSON become underscores, so {"a":1,"b":2} is stored as
                    // {"a":1_"b":2}.
                    String json = new Gson().toJson(neighbourInfo).replace(",", "_");
                    testHistory.setNeighboursInfo(json);
                }
            }

        } catch (Exception e)
        {
            SdkActiveLogging.e(LOG_TAG, "captureNeighbourInfo() Exception: " + e.getMessage());
        }
        return neighbourInfoParams;

    }

    /**
     * Returns false, so every caller takes the Android 10 and data-SIM path for listening and
     * callback registration.
     */
    private boolean isRcpConnectBuild() {
        return false;
    }



}
