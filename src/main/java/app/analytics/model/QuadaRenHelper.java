/*
 * Runs one capture session per call, from start gates through periodic sampling to packaging and
 * upload of the results. startCaptureTimer checks the network and operator rules and the profile
 * flag, records a "Started" event and samples once a second on a Timer thread.
 * storeAndSyncWebRtcData, or handleWebRtcFileIfPathNotExist when no path was set, then closes the
 * event list, zips the captured files, records the zip as a non-sync row and uploads it with up to
 * three attempts. NonSyncUploadTask later retries or purges those rows. The singleton's fields
 * filePath, eventList, callTimeExceeded, fileSyncCounter and uploadTask tie these steps together,
 * so setFilePath must come before the end-of-call handler.
 */
package app.analytics.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.welvador.expose.Config;
import com.welvador.link.quadaren.service.PassiveService;
import com.welvador.link.holder.QuadaRenStateHolder;
import com.welvador.nvcore.bean.SdkNetworkParamHolder;
import com.welvador.passivesdk.db.CallDetailDBHelper;
import com.welvador.passivesdk.capture.SdkAppHelper;
import com.welvador.passivesdk.capture.ServerApiClient;
import com.welvador.passivesdk.capture.PassiveCaptureManager;
import com.welvador.passivesdk.capture.ZipCompressor;
import com.welvador.passivesdk.location2.PassiveServiceConnector;
import com.welvador.passivesdk.preferences.PreferenceHelper2;
import com.welvador.passivesdk.registration.DeviceRegistration2;
import com.welvador.passivesdk.serverconfiguration.SdkServerConfigurationHelper;
import com.welvador.passivesdk.serverconfiguration.UrlConfig;
import com.welvador.passivesdk.service.SdkLogger;
import app.analytics.store.QuadaRenDao;
import app.network.receiver.NetworkSwitchReceiver;
import app.crypto.AesCipher;
import app.device.SimInfoFacade;
import app.network.params.NetworkParamHelper;
import coroutine.task.CoroutineTask2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The constants STATUS_CODE_440, CODE_11 and the others compared in isNetworkTypeAllowed come from
 * the AnalyticsConstants interface, which is why they are used without a prefix.
 */
public class QuadaRenHelper implements AnalyticsConstants {
    /**
     * Log tag built from the simple class name. The static getTag accessor exposes it to the inner
     * upload tasks.
     */
    private String tag = QuadaRenHelper.class.getSimpleName();

    /**
     * Shared single instance that getInstance creates. Every call site that goes through
     * getInstance sees the same fields, such as eventList and filePath.
     */
    private static QuadaRenHelper instance;
    private Context context;
    /**
     * Null whenever no capture is running. isTimerStopped reports this, and startCaptureTimer
     * relies on it to avoid scheduling a second timer.
     */
    private Timer captureTimer = null;
    /**
     * Path of the call's capture file, set through setFilePath. Whether it is null decides which
     * end-of-call handler storeAndSyncWebRtcData takes.
     */
    private String filePath;
    /**
     * Counts completed FileUploadTask attempts. It is incremented in onPostExecute2 and reset to 0
     * by deleteDbAndStopService and resetQuadaRenData.
     */
    private int fileSyncCounter = 0;
    private FileUploadTask uploadTask;
    private NonSyncUploadTask nonSyncUploadTask;
    /**
     * Events of the current call in order, starting with "Started" and ending with "End". The
     * whole list is re-serialised into preferences after each addition and is emptied by
     * clearEventList.
     */
    public ArrayList<QuadaRenStateHolder> eventList = new ArrayList<>();
    /**
     * Set by the timer thread once the call runs longer than the profile time, and reset only by
     * the next startCaptureTimer. When set, the end-of-call handlers discard the data instead of
     * uploading it.
     */
    private boolean callTimeExceeded = false;
    /**
     * Number of timer ticks in the current capture. It is reset to 0 on start and on stop.
     */
    private int captureCount = 0;
    /**
     * Starts as a default Config. isPermissionsAllowedForSDK replaces it whenever it is given a
     * non-null config, and startCaptureTimer reads it through isPermissionsAllowed.
     */
    private Config config = new Config();
    /**
     * Kept so that registerNetworkSwitcher registers only once and unregisterNetworkSwitcher can
     * remove the same instance.
     */
    public NetworkSwitchReceiver networkReceiver;
    private String deviceId;

    public QuadaRenHelper(Context context) {
        this.context = context;
    }

    public void deleteZipEntry(String zipPath) {
        try {
            // Removes the non-sync row whose zip path matches. Any failure is logged and
            // swallowed, so callers go on to delete the file regardless.
            QuadaRenDao.getInstance(context).deleteByZipPath(zipPath);
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception in deleteZipEntryFromDataBase() : " + e.getMessage());
        }

    }

    /**
     * Deletes the file at filePath but leaves the field set. It does nothing when context or
     * filePath is null.
     */
    public void deleteFilePath() {
        try {
            if (context != null) {
                if (filePath != null) {
                    File file = new File(filePath);
                    if (file.exists()) {
                        if (file.delete()) {
                            SdkLogger.info(tag, "file deleted!");
                        }
                    }
                }
            }
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception: deleteFile() :" + e.getMessage());
        }
    }

    public void stopQuadaRenService() {
        // The bound service may not exist yet, so location updates and the navigation callback are
        // removed only when it does. The unbind below is attempted either way.
        if (PassiveServiceConnector.getInstance().getService() != null) {
            PassiveServiceConnector.getInstance().getService().removeLocationUpdates();
            PassiveServiceConnector.getInstance().getService().clearNavigationCallback();
        }
        PassiveServiceConnector.getInstance().unbind(context);
    }

    /**
     * Clears the call type, token, direction and release type preferences, then both the stored
     * and the in-memory event list. Because the event list is cleared here, any final event JSON
     * must be built before this call.
     */
    public void clearServerConfig() {
        PreferenceHelper2.getInstance(context).setCallType(null);
        PreferenceHelper2.getInstance(context).setToken(null);
        PreferenceHelper2.getInstance(context).setCallDirection(null);
        PreferenceHelper2.getInstance(context).clearCallReleaseType(null);
        clearEventList();
    }


    public void startQuadaRenService() {
        try {
            // The service is bound only when the required permissions are granted and
            // findRunningService finds no running instance, so calling this twice binds only once.
            if (SdkAppHelper.getInstance(context).hasRequiredPermissions()) {
                if (SdkAppHelper.findRunningService(context, PassiveService.class.getName()) == null) {
                    PassiveServiceConnector.getInstance().bind(context);
                } else {
                    SdkLogger.info(tag, "startServiceForcallAnalytics() Service is already running");
                }
            } else {
                SdkLogger.info(tag, "startServiceForcallAnalytics() passive need all permission to start service");
            }
        } catch (Exception e) {
            SdkLogger.debug(tag, "Exception: startServiceForcallAnalytics() :" + e.getMessage());
        }
    }

    public void startCaptureTimer() {
        try {
            // isPermissionsAllowed is evaluated here for the log line and again in the condition
            // below. Each evaluation queries the SIM and network state afresh.
            SdkLogger.info("QuadaRen", "startTimerToCaptureParameters, allowedCapturingForCarrierOnly: " + isPermissionsAllowed(config));
            if (isPermissionsAllowed(config) && PreferenceHelper2.getInstance(context).getProfileOnOff()) {
                // A non-null timer means capture is already under way. In that case the call id,
                // the event list and the schedule are all left untouched.
                if (captureTimer == null) {
                    captureCount = 0;
                    captureTimer = new Timer();
                    callTimeExceeded = false;
                    // Pending non-sync rows are processed before the new call's id is taken.
                    QuadaRenDao.getInstance(context).processNonSyncEntries();
                    // The call id is advanced once per started capture. Example: stored id 7
                    // becomes 8, and the end-of-call handlers later read 8 back to find this
                    // call's rows.
                    int callID = PreferenceHelper2.getInstance(context).getQuadaRenCallId() + 1;
                    PreferenceHelper2.getInstance(context).setQuadaRenId(callID);
                    // The "Started" event is added and persisted before the device-id check below.
                    // If that check fails, the event stays in eventList even though no timer is
                    // scheduled.
                    QuadaRenStateHolder quadaRenEventStateHolder = new QuadaRenStateHolder();
                    quadaRenEventStateHolder.setEventName("Started");
                    quadaRenEventStateHolder.setTime(System.currentTimeMillis());
                    eventList.add(quadaRenEventStateHolder);
                    String gArray = new Gson().toJson(eventList);
                    if (gArray != null) {
                        // Every comma in the JSON becomes an underscore, between fields and
                        // between elements alike. So [{"a":1,"b":2}] is stored as [{"a":1_"b":2}].
                        // insertQuadaRenEvent and buildEndEventJson apply the same
                        // replacement.
                        gArray = gArray.replace(",", "_");
                        PreferenceHelper2.getInstance(context).setEvent(gArray);
                    }
                    if (PreferenceHelper2.getInstance(context).getDeviceId(context) != null) {
                        long callStartTime = System.currentTimeMillis();
                        // Four separate SimInfoFacade instances are created here. The default data
                        // SIM string is stored in deviceId, a callback for changes to the default
                        // data SIM is registered, and listening starts on the current default.
                        deviceId = new SimInfoFacade(context).getDefaultDataSimString();
                        new SimInfoFacade(context).registerDefaultDataSimCallback();
                        new SimInfoFacade(context).listenForDataSim(new SimInfoFacade(context).getDefaultDataSimString(), false);
                        // Writes a "Call Start" row to the call detail table, timestamped with the
                        // same callStartTime that each tick compares against the profile limit.
                        CallDetailDBHelper.getInstance(context).insert(callStartTime, "QuadaRen", "Call Start");
                        // Runs on the Timer's own background thread, not the main thread. Each
                        // tick counts itself, may set callTimeExceeded, reads the network type
                        // (falling back to "NONE" on an exception) and persists one sample through
                        // PassiveCaptureManager.
                        TimerTask timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                captureCount++;
                                SdkLogger.info("QuadaRen", "capturing samples : " + getCaptureCount(QuadaRenHelper.this));
                                checkIfCallIsGreaterThanProfileTime(QuadaRenHelper.this, callStartTime);
                                String networkCategory = "NONE";
                                try {
                                    networkCategory = new SimInfoFacade(context).getNetWorkType();
                                } catch (Exception e) {
                                    SdkLogger.error("QuadaRen", "Exception in networkCategory : " + e.getMessage());
                                }
                                PassiveCaptureManager.getInstance().captureAndPersistData(context, "Call Analytics", System.currentTimeMillis(), networkCategory, null);
                            }
                        };
                        // First run immediately, then every 1000 ms at a fixed rate. A 30-second
                        // call therefore yields about 31 samples. The schedule stops only through
                        // stopCaptureTimer.
                        captureTimer.scheduleAtFixedRate(timerTask, 0, 1000);
                    } else {
                        SdkLogger.info(tag, "capturing not start because deviceId is not initialized");
                    }
                } else {
                    SdkLogger.debug(tag, "startTimerToCaptureParameters(): Timer is already initialized");
                }
            } else {
                SdkLogger.info(tag, "capturing is stop due to profile is off");
            }
        } catch (Exception e) {
            // Any exception during start leaves whatever state was set so far. For example,
            // captureTimer may already be non-null with nothing scheduled, and a later start would
            // then skip scheduling.
            SdkLogger.error(tag, "Exception in startTimerToCaptureParameters() ");
        }

    }

    /**
     * Resets the retry counter, unbinds the location service, stops the global service, cancels
     * any running upload and clears filePath. It deletes no DB rows; resetQuadaRenData
     * deletes the passive rows for the current call.
     */
    public void deleteDbAndStopService() {
        try {
            // Resetting the counter here gives the next upload its full three attempts.
            fileSyncCounter = 0;
            stopQuadaRenService();
            SdkAppHelper.getInstance(context).stopGlobalService();
            if (uploadTask != null) {
                uploadTask.cancel();
                uploadTask = null;
            }
            filePath = null;

        } catch (Exception e) {
            SdkLogger.error(tag, "Exception deleteDbAndStopService() :");
        }
    }

    /**
     * Lazy creation without locking. The context passed on the first call is the one kept, and
     * contexts passed on later calls are ignored.
     */
    public static QuadaRenHelper getInstance(Context context) {
        if (instance == null) {
            instance = new QuadaRenHelper(context);
        }
        return instance;
    }

    public void stopCaptureTimer() {
        // A cancelled java.util.Timer cannot schedule new tasks, so the field is nulled. That lets
        // the next startCaptureTimer create a fresh Timer.
        if (captureTimer != null) {
            captureCount = 0;
            // Cancelling stops future ticks, and purge drops the cancelled tasks from the timer's
            // queue. A tick already running is allowed to finish.
            captureTimer.cancel();
            captureTimer.purge();
            captureTimer = null;
        } else {
            SdkLogger.debug(tag, "stopTimerForWebRtcCollection(): Unable to stop timer");
        }
    }

    public void uploadNonSyncData() {
        try {
            // Both the connectivity check and the non-empty list are required. The actual upload
            // also passes isSyncAllowed inside uploadNonSyncDataList.
            if (new SimInfoFacade(context).isNetworkConnected2()) {
                List<QuadaRenNonSyncData> nonSyncList = QuadaRenDao.getInstance(context).getNonSyncDataList();

                if (nonSyncList != null && nonSyncList.size() > 0) {
                    uploadNonSyncDataList(nonSyncList);
                }
            } else {
                SdkLogger.debug(tag, "network is not connected");
            }
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception in uploadNonSyncData() : " + e.getMessage());
        }
    }

    /**
     * Uses the active NetworkInfo. It returns true while a connection is still being set up, and
     * false when there is no active network.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Synchronized on the helper, so two end-of-call calls cannot interleave their row updates,
     * zipping and file deletion.
     */
    public synchronized void storeAndSyncWebRtcData(String fileFromTask) {

        try {
            // With no capture file path, the call is handed to handleWebRtcFileIfPathNotExist,
            // which zips only the passive data file.
            if (filePath != null) {
                if (PreferenceHelper2.getInstance(context).getDeviceId(context) != null) {
                    int callID = PreferenceHelper2.getInstance(context).getQuadaRenCallId();
                    Long stopTime = System.currentTimeMillis();
                    // buildEndEventJson appends "End" to eventList and must run before
                    // clearServerConfig on the next lines, which empties the list.
                    String eventJson = buildEndEventJson(stopTime);

                    // The last row of this call is updated with both paths and the final event
                    // JSON. This happens even when the call time was exceeded and the data is then
                    // dropped.
                    QuadaRenDao.getInstance(context).updateLastRowWithStatus(callID, filePath, fileFromTask, eventJson);
                    clearServerConfig();

                    if (!callTimeExceeded) {
                        SdkLogger.info("QuadaRenCapturing", " CALL Time Not exceeded going to upload");
                        // The capture file is first copied into the cache directory under a
                        // timestamped name. The copy, not the original, goes into the zip, and
                        // both are deleted afterwards.
                        File fromFile = createFileFromPath(filePath, "CALL_ANALYTICS_DATA");
                        File file = QuadaRenDao.getInstance(context).getPassiveDataFile(callID);

                        if (file != null && fromFile != null) {
                            File directory = PassiveCaptureManager.getInstance().getCacheDirectoryPath(context);
                            // The zip is named from the current time in milliseconds, for example
                            // RCS_DATA_12345.zip. Any existing file with that name is deleted
                            // first.
                            File newFile = new File(directory, "RCS_DATA_" + System.currentTimeMillis() + ".zip");
                            if (newFile.exists()) {
                                SdkLogger.info("UploadFile", "Zip file already exits, going to delete file!");
                                if (newFile.delete()) {
                                    SdkLogger.info(tag, "Zip file deleted!");
                                }
                            }

                            // Both files go into one archive. A null result means compression
                            // failed, and the else branch then deletes the inputs and stops the
                            // service.
                            File zippedFile = new ZipCompressor(new File[]{file, fromFile}, newFile.getAbsolutePath()).compress();
                            Long insertTimeStamp = System.currentTimeMillis();

                            if (zippedFile != null) {
                                // The non-sync row is written before any upload. A zip that fails
                                // to upload, or is never tried while offline, stays listed for
                                // uploadNonSyncData until its expiry time passes.
                                insertUploadData(callID, zippedFile, insertTimeStamp, PreferenceHelper2.getInstance(context).getExpiredInterval());

                                // After a successful zip, the sources and this call's passive rows
                                // are removed. From then on the zip and its non-sync row are the
                                // only copy of the data.
                                deleteFiles(file, fromFile, toFile(filePath));
                                QuadaRenDao.getInstance(context).deletePassiveData(callID);

                                // While offline, the zip waits for uploadNonSyncData. Even when
                                // connected, uploadData may still decline the upload when
                                // isSyncAllowed refuses, for example under a WiFi-only setting.
                                if (new SimInfoFacade(context).isNetworkConnected2()) {
                                    SdkLogger.debug("Upload Zip File", "Going to upload zip file from end call : " + zippedFile.getName());
                                    uploadData(zippedFile, insertTimeStamp);
                                }
                            } else {
                                // The capture file is passed to both calls. The second call skips
                                // it because it no longer exists.
                                deleteFiles(fromFile, toFile(filePath));
                                deleteFiles(file, toFile(filePath));
                                deleteDbAndStopService();
                            }
                        } else {
                            // At least one of the two source files is missing. Whichever ones
                            // exist are removed together with the capture file before the service
                            // is stopped.
                            if (fromFile != null) {
                                deleteFiles(fromFile, toFile(filePath));
                            }
                            if (file != null) {
                                deleteFiles(file, toFile(filePath));
                            }
                            deleteDbAndStopService();
                        }
                    } else {
                        SdkLogger.info("QuadaRenCapturing", " CALL Time exceeded going to delte zip files");
                        // An over-long call keeps nothing. This call's passive rows are deleted
                        // and a "Time Exceeded" row is logged to the call detail table.
                        QuadaRenDao.getInstance(context).deletePassiveData(PreferenceHelper2.getInstance(context).getQuadaRenCallId());
                        CallDetailDBHelper.getInstance(context).insert(System.currentTimeMillis(), "QuadaRen", "Time Exceeded");
                        deleteDbAndStopService();
                    }
                } else {
                    // Without a device id, no rows are written and only the capture file is
                    // deleted. filePath keeps its value.
                    File selectedFile = toFile(filePath);
                    deleteFiles(selectedFile);
                    SdkLogger.debug(tag, "data not insert into Db because device id is null");
                }
            } else {
                handleWebRtcFileIfPathNotExist(fileFromTask);
            }
        } catch (Exception e) {
            SdkLogger.error(tag, "exception in storeAndSyncWebRtcData : " + e.getMessage());
            // Any exception along the end-of-call path falls back to the same reset. That cancels
            // uploads, unbinds the service and clears filePath.
            deleteDbAndStopService();
        }
    }


    public boolean isTimerStopped() {
        return captureTimer == null;
    }

    public boolean isEnvironmentUrlAvailable() {
        try {
            // Returns false only when the primary base URL is empty. An exception while reading it
            // is logged, and true is returned.
            if (TextUtils.isEmpty(SdkServerConfigurationHelper.getInstance(context).getServerPrimaryBaseUrl())) {
                SdkLogger.info("QuadaRen", "Server url can not be null or empty");
                return false;
            }
        } catch (Exception e) {
            SdkLogger.error("QuadaRen", "Exception in isValidServerUrl : " + e.getMessage());
        }
        return true;
    }

    public void syncIfAllowed() {
        // 86400000 ms is 24 hours. A stored time of 0 means the server configuration was never
        // fetched.
        long lastSyncTime = SdkServerConfigurationHelper.getInstance(context).getServerConfigTimeStamp();
        // Example: with configuration enabled and the last sync 25 hours ago, the configuration
        // API is called. With the last sync 2 hours ago, or with configuration disabled, the
        // device and profile branch below runs instead.
        if (SdkServerConfigurationHelper.getInstance(context).isServerConfigurationEnabled(context)
                && (lastSyncTime == 0 || System.currentTimeMillis() - lastSyncTime >= 86400000L)) {
            SdkServerConfigurationHelper.getInstance(context).callServerConfigApi(true, "NOT_FROM_SPEEDTEST");
        } else {
            boolean isCallAllowedForDeviceId = false;
            try {
                String storedDeviceId = PreferenceHelper2.getInstance(context).getDeviceId(context);
                String currentDeviceIdString = new SimInfoFacade(context).getCurrentCombinationForDeviceRegistration2();
                // Registration wins when the SIM combination changed, no device id is stored or
                // the parent app was upgraded. An exception leaves the flag false.
                isCallAllowedForDeviceId = new SimInfoFacade(context).isCurrentDeviceCombinationChanged2(currentDeviceIdString, true)
                        || storedDeviceId == null || SdkAppHelper.getInstance(context).isParentAppUpgraded(context);
            } catch (Exception e) {
                SdkLogger.error(tag, "Exception in isAbleTocallForDeviceId" + e.getMessage());
            }

            if (isCallAllowedForDeviceId) {
                DeviceRegistration2.getInstance(context).registerDevice2("NOT_FROM_SPEEDTEST");
            } else {
                // Capture starts directly only with a recent sync, under 24 hours old. An older or
                // missing sync time triggers a profile fetch first.
                if (lastSyncTime != 0 && (System.currentTimeMillis() - lastSyncTime) < 86400000L) {
                    startCaptureTimer();
                } else {
                    SdkAppHelper.getInstance(context).getProfileFromServer2("NOT_FROM_SPEEDTEST");
                }
            }
        }
    }

    public void registerNetworkSwitcher() {
        try {
            if (networkReceiver == null) {
                networkReceiver = new NetworkSwitchReceiver();
                if (context != null) {
                    // Registered on the application context for the connectivity change broadcast.
                    // A second call while the receiver field is set logs and does nothing.
                    context.getApplicationContext().registerReceiver(networkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
                }
            } else {
                SdkLogger.info(tag, "registerNetworkSwitcher(): NetworkSwitcher is already registered");
            }
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception in registerNetworkSwitcher() : " + e.getMessage());
        }
    }

    public void unregisterNetworkSwitcher() {
        try {
            if (context != null && networkReceiver != null) {
                // The field is nulled only after a successful unregister, so a failed attempt
                // leaves it set and blocks re-registration.
                context.unregisterReceiver(networkReceiver);
                networkReceiver = null;
            }
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception in unRegisterNetworkSwitcher() : " + e.getMessage());
        }
    }

    // This method used to check the that is permission is allowed for sdk or not
    public boolean isPermissionsAllowedForSDK(Config config) {
        // Despite the name, this also stores the given config for later use by startCaptureTimer.
        // It then requires fine location, or the location override, plus phone state permission
        // and Play Services.
        try {
            if (config != null) {
                this.config = config;
            }

            if (context != null) {
                PackageManager pm = context.getPackageManager();
                int locationPermission = pm.checkPermission("android.permission.ACCESS_FINE_LOCATION", context.getPackageName());
                pm.checkPermission("android.permission.ACCESS_COARSE_LOCATION", context.getPackageName());
                int readPhoneStatePermission = pm.checkPermission("android.permission.READ_PHONE_STATE", context.getPackageName());
                boolean isPlayServiceAvailable = SdkAppHelper.getInstance(context).checkPlayServicesSafely();

                // Without fine location and without the override, the result is false. When
                // location passes but phone state or Play Services does not, execution falls
                // through to the final false.
                if (!(locationPermission == PackageManager.PERMISSION_GRANTED || SdkAppHelper.getInstance(context).isLocationOverride())) {
                    return false;

                } else if (readPhoneStatePermission == PackageManager.PERMISSION_GRANTED && isPlayServiceAvailable) {
                    return true;
                }
            }
        } catch (Exception e) {
            // Reads the stored field, which is already the new config when one was passed in
            // before the exception.
            if (config.isDebug()) {
                SdkLogger.debug(tag, "isPermissionsAllowedForSDK : " + e.getMessage());
            }
        }
        return false;
    }

    public File createFileFromPath(String filePath, String targetName) {
        // Returns a copy of the file in the cache directory, or null when the path is null, the
        // file is missing or creating or copying throws.
        if (filePath != null) {
            File file = new File(filePath);
            if (file.exists()) {
                File directory = PassiveCaptureManager.getInstance().getCacheDirectoryPath(context);
                if (!directory.exists()) {
                    directory.mkdirs();
                }
                try {
                    // The name joins the target name, the current milliseconds and ".csv". For
                    // example, "CALL_ANALYTICS_DATA" at 12345 gives CALL_ANALYTICS_DATA12345.csv.
                    File newFile = new File(directory + "/" + targetName + System.currentTimeMillis() + ".csv");

                    if (newFile.exists()) {
                        if (newFile.delete()) {
                            SdkLogger.info(tag, "webRtc file deleted!");
                        }
                    } else {
                        SdkLogger.info(tag, "targetLocation of file is null");
                    }
                    // Creates the empty target file before copyFile writes into it.
                    if (newFile.createNewFile()) {
                        SdkLogger.info(tag, "webRtc file deleted !");
                    }
                    copyFile(file, newFile);
                    return newFile;
                } catch (Exception e) {
                    SdkLogger.error(tag, "exception in createFileFromFilePath" + e.getMessage());
                }
            }
        }
        return null;
    }

    /**
     * A null path is ignored. filePath is cleared only by deleteDbAndStopService and
     * resetQuadaRenData.
     */
    public void setFilePath(String filePath) {
        if (filePath != null) {
            this.filePath = filePath;
        }
    }

    public void handleWebRtcFileIfPathNotExist(String fileFromTask) {
        try {
            // Same flow as storeAndSyncWebRtcData, but the zip holds only the passive data file
            // and the row update carries no capture path.
            if (PreferenceHelper2.getInstance(context).getDeviceId(context) != null) {
                int callID = PreferenceHelper2.getInstance(context).getQuadaRenCallId();
                Long stopTime = System.currentTimeMillis();
                String eventJson = buildEndEventJson(stopTime);
                // Row update and event JSON come before clearServerConfig, because clearing
                // empties the eventList that buildEndEventJson reads.
                QuadaRenDao.getInstance(context).updateLastRow(callID, fileFromTask, eventJson);
                clearServerConfig();
                if (!callTimeExceeded) {
                    File file = QuadaRenDao.getInstance(context).getPassiveDataFile(callID);
                    if (file != null) {
                        File directory = PassiveCaptureManager.getInstance().getCacheDirectoryPath(context);
                        File newFile = new File(directory, "RCS_DATA_" + System.currentTimeMillis() + ".zip");
                        if (newFile.exists()) {
                            SdkLogger.info("UploadFile", "Zip file already exits, going to delete file!");
                            if (newFile.delete()) {
                                SdkLogger.info(tag, "Zip file deleted!");
                            }
                        }

                        File zippedFile = new ZipCompressor(new File[]{file}, newFile.getAbsolutePath()).compress();
                        Long insertTimeStamp = System.currentTimeMillis();

                        if (zippedFile != null) {
                            insertUploadData(callID, zippedFile, insertTimeStamp, PreferenceHelper2.getInstance(context).getExpiredInterval());
                            // Only the passive file is deleted here. This call's passive rows stay
                            // until resetQuadaRenData runs after a successful upload.
                            deleteFiles(file);
                            if (new SimInfoFacade(context).isNetworkConnected2()) {
                                SdkLogger.info(tag, " CALL Time Not exceeded going to upload");
                                uploadData(zippedFile, insertTimeStamp);
                            }
                        } else {
                            // Compression failed or no passive data file was found. Both cases
                            // reset through deleteDbAndStopService without uploading anything.
                            deleteDbAndStopService();
                        }
                    } else {
                        deleteDbAndStopService();
                    }
                } else {
                    // An over-long call is discarded in the same way as in storeAndSyncWebRtcData.
                    SdkLogger.info(tag, " CALL Time exceeded going to delete zip files");
                    QuadaRenDao.getInstance(context).deletePassiveData(PreferenceHelper2.getInstance(context).getQuadaRenCallId());
                    CallDetailDBHelper.getInstance(context).insert(System.currentTimeMillis(), "QuadaRen", "Time Exceeded");
                    deleteDbAndStopService();
                }
            } else {
                SdkLogger.info(tag, "handleWebRtcFilePathNotExist(): Device id is not available");
            }
        } catch (Exception e) {
            SdkLogger.error(tag, "exception in handleWebRtcFileIfPathNotExist : " + e.getMessage());
            deleteDbAndStopService();
        }
    }

    /**
     * Appends the event and rewrites the stored JSON of the whole list. The preference therefore
     * always holds every event since the last clear, with commas replaced as in startCaptureTimer.
     */
    public void insertQuadaRenEvent(String event) {
        try {
            SdkLogger.debug("QuadaRenHelper insert eventList :", eventList.size() + "");
            QuadaRenStateHolder quadaRenEventStateHolder = new QuadaRenStateHolder();
            quadaRenEventStateHolder.setEventName(event);
            quadaRenEventStateHolder.setTime(System.currentTimeMillis());
            eventList.add(quadaRenEventStateHolder);
            SdkLogger.debug("QuadaRenHelper insert eventList size :", eventList.size() + "");
            String gArray = new Gson().toJson(eventList);
            if (gArray != null) {
                gArray = gArray.replace(",", "_");
            }
            SdkLogger.debug("QuadaRenHelper insert eventJson :", gArray + "");
            // The JSON is stored even when it is null.
            PreferenceHelper2.getInstance(context).setEvent(gArray);
        } catch (Exception e) {
            SdkLogger.error("QuadaRenHelper", "Exception in insertQuadaRenEvent : " + e.getMessage());
        }
    }

    public void clearEventList() {
        // The stored JSON is cleared before the in-memory list. Both are empty afterwards.
        PreferenceHelper2.getInstance(context).setEvent(null);
        if (eventList != null) {
            eventList.clear();
        }
    }


    @SuppressLint("NewApi")
    public void copyFile(File oldLocation, File newLocation) {
        try {
            if (oldLocation.exists()) {
                // Try-with-resources closes both streams even when copying throws. An existing
                // target is overwritten from its start.
                try (InputStream inputStream = new FileInputStream(oldLocation); OutputStream outStream = new FileOutputStream(newLocation)) {
                    // Copies in 1024-byte chunks until read returns -1 at end of file. A 2500-byte
                    // file takes three writes: 1024, 1024 and 452.
                    byte[] buffer = new byte[1024];
                    int length;
                    while ((length = inputStream.read(buffer)) > 0) {
                        outStream.write(buffer, 0, length);
                    }
                } catch (ArrayIndexOutOfBoundsException e) {
                    SdkLogger.info(tag, "copyFile() : " + e.getMessage());
                } catch (Exception e) {
                    SdkLogger.debug(tag, "Exception in CopyFile() Stream : " + e.getMessage());
                }
                SdkLogger.info(tag, "Copy file successful.");
            } else {
                SdkLogger.info(tag, "Copy file failed. Source file missing.");
            }
        } catch (Exception e) {
            SdkLogger.error(tag, "copyFile() : " + e.getMessage());
        }
    }

    /**
     * Mutates eventList by appending "End" and returns the comma-replaced JSON of the full list.
     * Calling it twice leaves two "End" events.
     */
    public String buildEndEventJson(long stopTime) {
        QuadaRenStateHolder quadaRenEventStateHolder = new QuadaRenStateHolder();
        quadaRenEventStateHolder.setEventName("End");
        quadaRenEventStateHolder.setTime(stopTime);
        eventList.add(quadaRenEventStateHolder);
        String gArray = new Gson().toJson(eventList);
        if (gArray != null) {
            gArray = gArray.replace(",", "_");
        }

        return gArray;
    }

    public boolean isValidParam(String deviceId, Config config) {
        // The result depends only on whether deviceId is null.
        if (deviceId != null) return true;
        config.isDebug();
        return false;
    }

    /**
     * Deletes the fixed file PASSIVE_DATA.csv in the cache directory when both the directory and
     * the file exist.
     */
    public void deletePassiveFileIfExists() {
        try {

            File file = PassiveCaptureManager.getInstance().getCacheDirectoryPath(context);

            if (file.exists()) {

                String fileName = "PASSIVE_DATA" + ".csv";
                File newFile = new File(file, fileName);
                if (newFile.exists()) {
                    boolean isDeleted = newFile.delete();
                    SdkLogger.debug(tag, "Is passive data file deleted : " + isDeleted);
                }

            }
        } catch (Exception e) {
            SdkLogger.error("QuadaRenHelper", "Exception in deletePassiveFileIfExsist : " + e.getMessage());
        }
    }

    /**
     * Returns null for a null path, which deleteFiles then skips.
     */
    private File toFile(String filePath) {
        File file = null;
        if (filePath != null) {
            file = new File(filePath);
        }

        return file;
    }

    /**
     * Accepts any number of files and skips nulls and missing ones. When context is null, nothing
     * is deleted.
     */
    public void deleteFiles(File... files) {
        try {
            if (context != null) {
                for (File file : files) {
                    if (file != null && file.exists()) {
                        if (file.delete()) {
                            SdkLogger.debug(tag, "file deleted!");
                        }
                    }
                }
            }
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception: deleteFile() :" + e.getMessage());
        }
    }

    /**
     * The stored timestamp and interval are what NonSyncUploadTask compares later. A row counts as
     * expired once more than the interval has passed since the timestamp.
     */
    public void insertUploadData(int callId, File zippedFile, long timestamp, long nonSyncExpiredTime) {
        try {
            QuadaRenNonSyncData data = new QuadaRenNonSyncData();
            data.setQuadaRenId(callId);
            data.setZipFilePath(zippedFile.getAbsolutePath());
            data.setTimestamp(timestamp);
            data.setExpiredInterval(nonSyncExpiredTime);
            SdkLogger.debug(tag, data.toString());
            QuadaRenDao.getInstance(context).insertNonSyncData(data);
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception in uploadNonSyncData() : " + e.getMessage());
        }
    }

    public boolean isPermissionsAllowed(Config config) {
        // The network category comes from whichever SIM carries data. SIM 1 is read through
        // getNetWorkType, any other case through getNetworkTypeSim2.
        boolean isDualSim = new SimInfoFacade(context).isPhoneDualSim();
        String networkCategory = null;
        if (new SimInfoFacade(context).isDataSetOnSim1(context)) {
            networkCategory = new SimInfoFacade(context).getNetWorkType();
        } else {
            networkCategory = new SimInfoFacade(context).getNetworkTypeSim2(context);
        }

        // Only "LTE", "5G" and "WiFi" can pass. A null or any other category returns false.
        if (networkCategory == null) {
            return false;
        } else if ("LTE".equals(networkCategory) || "5G".equals(networkCategory)) {
            // LTE and 5G are checked by MCC and MNC. Either value being null, or a null config,
            // gives false before isNetworkTypeAllowed is reached.
            SdkNetworkParamHolder networkParamHolder = NetworkParamHelper.getInstance(context).getNetworkParamUsingHiddenApi(networkCategory, isDualSim);
            Integer mcc = networkParamHolder.getMcc();
            Integer mnc = networkParamHolder.getMnc();

            return mcc != null && mnc != null && config != null && isNetworkTypeAllowed(mcc, mnc);

        } else if ("WiFi".equals(networkCategory)) {
            // On WiFi there is no MCC/MNC to check. Capture is allowed only once the server's
            // profile has been read and it turns the operator-only check off.
            if (PreferenceHelper2.getInstance(context).isProfileCallExecutedSuccessfully()) {
                if (!PreferenceHelper2.getInstance(context).isNorthwindOperatorOnly()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Three cases, decided by two stored flags. Once the server's profile has been read and its
     * operator-only check is on, only one fixed MCC/MNC pair passes. Once it has been read and the
     * check is off, every pair passes. Otherwise the same fixed pair passes, and in testing mode so
     * do the extra pairs below. In that last expression && binds tighter than ||, so it reads as
     * pair OR (testing AND (mcc in set AND mnc in set)).
     */
    private boolean isNetworkTypeAllowed(Integer mcc, Integer mnc) {
        boolean isAllowNetworkType;
        if (PreferenceHelper2.getInstance(context).isProfileCallExecutedSuccessfully()) {
            if (PreferenceHelper2.getInstance(context).isNorthwindOperatorOnly()) {
                isAllowNetworkType = mcc.intValue() == STATUS_CODE_440.intValue() && mnc.intValue() == CODE_11.intValue();
            } else {
                isAllowNetworkType = true;
            }
        } else {
            isAllowNetworkType = mcc.intValue() == STATUS_CODE_440.intValue() && mnc.intValue() == CODE_11.intValue()
                    || config.isTesting() && (((mcc.intValue() == STATUS_CODE_405.intValue() || mcc.intValue() == STATUS_CODE_404.intValue())
                    && (mnc.intValue() == CODE_863.intValue() || mnc.intValue() == CODE_78.intValue() || mnc.intValue() == CODE_22.intValue())));
        }
        return isAllowNetworkType;
    }

    /**
     * Defaults to true. A connected network passes unless a WiFi-only setting is on, in which case
     * the active network must be of WiFi type. No network, or an exception, gives false.
     */
    private boolean isSyncAllowed() {
        boolean isSyncAllowed = true;
        try {
            if (new SimInfoFacade(context).isNetworkConnected2()) {
                // Either the user's WiFi-only preference or the WiFi-only setting from
                // configuration is enough to require WiFi.
                boolean isSyncOnWifi = PreferenceHelper2.getInstance(context).isSyncOnWiFi() || PreferenceHelper2.getInstance(context).isSyncOnlyWifiByConfig();
                if (isSyncOnWifi) {
                    ConnectivityManager connect = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo myNetworkInfo = connect.getActiveNetworkInfo();
                    isSyncAllowed = (myNetworkInfo != null && myNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI);
                    if (!isSyncAllowed) {
                        SdkLogger.info(tag, "ActiveNetwork is not found or Not connected with Wifi");
                    }
                } else {
                    SdkLogger.info(tag, "SyncOnWifi is False");
                }
            } else {
                isSyncAllowed = false;
                SdkLogger.info(tag, "Network Not Available");
            }
        } catch (Exception e) {
            isSyncAllowed = false;
            SdkLogger.error(tag, "Exception in isSyncOnWifiCase : " + e.getMessage());
        }
        return isSyncAllowed;
    }

    /**
     * Runs only when the config's base URL is non-empty. The server URL is picked by which of
     * three decrypted substrings the base URL contains, tested in order so the first match wins.
     */
    public void syncServerUrl(Config config) {
        UrlConfig urlConfig = new UrlConfig();
        if (!TextUtils.isEmpty(config.getBaseUrl())) {
            urlConfig.setBaseUrl(config.getBaseUrl());
            if (config.getBaseUrl().contains(AesCipher.decrypt("oi8/9BpttWfjIM3TpE8V2SiQ0dqfOrVG7q8u8FxovrTJc1HmIylCbzyWu8tgqcwi/bqo+DiFfHg=", "AES/GCM/NoPadding"))) {
                urlConfig.setServerUrl(AesCipher.decrypt("CgZZjVSrsYvxcZYBT0tzPB3q3HFzjhzzA+LNqM2zut9VJF75dfPYgoxqa1QV3NzbCXl2r4O7x2ni0T8zfCaI6ikg", "AES/GCM/NoPadding"));
            } else if (config.getBaseUrl().contains(AesCipher.decrypt("dZnuuV/nJDO4Y86jSbeZlZlK6P9X5G1+7CYaFQvsiffnfxwUT2FcmnB5ZEm089kNnx3KkV7+C+X7Qi0BIg==", "AES/GCM/NoPadding"))) {
                urlConfig.setServerUrl(AesCipher.decrypt("Tbc7gy6aOAfhUE7OkX/Kw08XUMxGwQa4W1DZt2fOcukYryH6EK6qnW19OOL1exkwbgRgWSy+azDkcbVGYvYg8IO/R/364Go=", "AES/GCM/NoPadding"));
            } else if (config.getBaseUrl().contains(AesCipher.decrypt("PcQQ5mLpjktm9TdOjXO+zzGI0LJUI+HJJ5ySKyWK6od5D0FA9YYUUW8UUE9R13NYyD4X4sl71DAR", "AES/GCM/NoPadding"))) {
                urlConfig.setServerUrl(AesCipher.decrypt("Ts1B4CWwg1XyKD4Xgo4/+GLnFtgMbSOI8phlPjAuNtaHotifhfrovIGrYJTuG0iX4xVDrb4JtBwKJrohic14s+k7lg==", "AES/GCM/NoPadding"));
            } else {
                // When none of the substrings match, "/nvelocity" is appended. Base URL B gives
                // server URL B/nvelocity.
                urlConfig.setServerUrl(config.getBaseUrl() + "/nvelocity");
            }
            // Passes the chosen base and server URLs on to the server configuration helper.
            SdkServerConfigurationHelper.getInstance(context).setConfigForBaseUrls(urlConfig, false, false);
        }
    }

    /**
     * Unlike deleteDbAndStopService, this deletes the passive rows for the current call id and
     * leaves the location service bound.
     */
    public void resetQuadaRenData() {
        try {
            fileSyncCounter = 0;
            QuadaRenDao.getInstance(context).deletePassiveData(PreferenceHelper2.getInstance(context).getQuadaRenCallId());
            SdkAppHelper.getInstance(context).stopGlobalService();

            if (uploadTask != null) {
                uploadTask.cancel();
                uploadTask = null;
            }
            filePath = null;

        } catch (Exception e) {
            SdkLogger.error(tag, "Exception deleteDbAndStopService() :");
        }
    }


    /**
     * Despite its name, this clears only the call release type preference. The filePath field is
     * left as it is.
     */
    public void clearFilePath() {
        PreferenceHelper2.getInstance(context).clearCallReleaseType(null);
    }

    /**
     * Clears only the token preference.
     */
    public void clearUploadUrl() {
        PreferenceHelper2.getInstance(context).setToken(null);
    }

    public static int getCaptureCount(QuadaRenHelper quadaRenHelper) {
        return quadaRenHelper.captureCount;
    }

    /**
     * Example: with a profile limit of 60000 ms, the tick at 60 s or later after callStartTime
     * sets the flag. Once set, the flag stays true for the rest of the call.
     */
    public static void checkIfCallIsGreaterThanProfileTime(QuadaRenHelper quadaRenHelper, long callStartTime) {
        try {
            if ((System.currentTimeMillis() - callStartTime) >= PreferenceHelper2.getInstance(quadaRenHelper.context).getQuadaRenTimeFromProfile()) {
                quadaRenHelper.callTimeExceeded = true;
            }

        } catch (Exception e) {
            SdkLogger.error("QuadaRenHelper", "Exception in checkIfCallIsGreaterThanProfileTime : " + e.getMessage());
        }
    }

    /**
     * Post-increment, so the value before the increment is returned. The same applies to
     * incrementFileSyncCounter.
     */
    public static int incrementCaptureCount(QuadaRenHelper quadaRenHelper) {
        return quadaRenHelper.captureCount++;
    }

    public static Context getContext(QuadaRenHelper quadaRenHelper) {
        return quadaRenHelper.context;
    }

    public static String getTag(QuadaRenHelper quadaRenHelper) {
        return quadaRenHelper.tag;
    }

    public static int getFileSyncCounter(QuadaRenHelper quadaRenHelper) {
        return quadaRenHelper.fileSyncCounter;
    }

    public static int incrementFileSyncCounter(QuadaRenHelper quadaRenHelper) {
        return quadaRenHelper.fileSyncCounter++;
    }

    /**
     * Removes a single file when it exists. Its log line below is written even when nothing was
     * deleted.
     */
    public static void deleteFile(QuadaRenHelper quadaRenHelper, File fromFile) {
        try {
            if (quadaRenHelper.context != null) {
                if (fromFile != null) {
                    if (fromFile.exists()) {
                        if (fromFile.delete()) {
                            SdkLogger.info(quadaRenHelper.tag, "zip file deleted !");
                        }
                    }
                }
                SdkLogger.debug("UploadFile", "deleteFile() :");
            }
        } catch (Exception e) {
            SdkLogger.debug(quadaRenHelper.tag, "Exception: deleteFile() :" + e.getMessage());
        }
    }

    public static FileUploadTask getUploadTask(QuadaRenHelper quadaRenHelper) {
        return quadaRenHelper.uploadTask;
    }

    /**
     * Replaces the running-task reference checked by uploadData, and returns the task just stored.
     */
    public static FileUploadTask setUploadTask(QuadaRenHelper quadaRenHelper, FileUploadTask fileUploadTask) {
        return quadaRenHelper.uploadTask = fileUploadTask;
    }

    /**
     * Only one FileUploadTask runs at a time. A zip passed in while another is running is not
     * uploaded now, but its non-sync row keeps it for uploadNonSyncData.
     */
    private void uploadData(File fromFile, long timeStamp) {
        try {
            boolean canSync = isSyncAllowed();

            if (canSync) {
                if (uploadTask != null && uploadTask.isRunning()) {
                    SdkLogger.info(tag, "uploadData(): Sync Task Already in Use");
                } else {
                    uploadTask = new FileUploadTask(fromFile, timeStamp);
                    uploadTask.executeThreadPool(new String[0]);
                }
            } else {
                SdkLogger.info(tag, "uploadData(): Not Able to sync ");
            }

        } catch (Exception e) {
            SdkLogger.error(tag, "Exception in uploadData : " + e.getMessage());
        }
    }

    /**
     * Same single-task rule as uploadData. A call while the task is running skips this list, and
     * the rows stay for a later run.
     */
    private void uploadNonSyncDataList(List<QuadaRenNonSyncData> nonSyncList) {
        try {
            boolean canSync = isSyncAllowed();

            if (canSync) {
                if (nonSyncUploadTask != null && nonSyncUploadTask.isRunning()) {
                    SdkLogger.info(tag, "uploadDataForNonSync Sync Task Already in Use");
                } else {
                    nonSyncUploadTask = new NonSyncUploadTask(nonSyncList);
                    nonSyncUploadTask.executeThreadPool(new String[0]);
                }
            } else {
                SdkLogger.info(tag, "uploadDataForNonSync(): Not Able to sync ");
            }
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception in uploadDataForNonSync : " + e.getMessage());
        }
    }

    /**
     * Uploads one zip in the background. The post-execute step decides whether to finish, retry or
     * reset.
     */
    public class FileUploadTask extends CoroutineTask2 {
        public StringBuilder response = null;
        public File file;
        public long timestamp;

        /**
         * response starts as an empty builder. If the upload throws, it stays empty and counts as
         * a failure.
         */
        public FileUploadTask(File zippedFile, Long insertTimeStamp) {
            file = zippedFile;
            timestamp = insertTimeStamp;
            response = new StringBuilder();
        }

        /**
         * The URL is the SDK base URL with "/rest/sync/webRTC" appended. The server's reply
         * becomes response.
         */
        @Override
        public Object doInBackground2(Object[] params) {
            try {
                String base_url = SdkAppHelper.getInstance(getContext(QuadaRenHelper.this)).getBaseUrl();
                String url = base_url + "/rest/sync/webRTC";
                SdkLogger.info("QuadaRenCapturing", "sync quadaRen url : " + url);
                response = ServerApiClient.getInstance(getContext(QuadaRenHelper.this)).uploadFile(url, file, file.getName());
            } catch (Exception e) {
                SdkLogger.error(getTag(QuadaRenHelper.this), "Exception: SyncWebRtcData() :" + e.getMessage());
            }
            return null;
        }

        /**
         * The counter is incremented before it is checked. The first and second failures read 1
         * and 2 and retry; the third reads 3 and resets. That makes three attempts in total.
         */
        @Override
        public void onPostExecute2(Object result) {
            incrementFileSyncCounter(QuadaRenHelper.this);
            if (response != null && file != null) {
                String result1 = response.toString();
                SdkLogger.info("QuadaRenCapturing", "upload result= " + result1);
                // Success is either of two bodies, compared case-insensitively. Any other body,
                // including an empty one, is treated as a failure.
                if ("{\"result\":\"success\"}".equalsIgnoreCase(result1) || "Success".equalsIgnoreCase(result1)) {
                    deleteFile(QuadaRenHelper.this, file);
                    deleteZipEntry(file.getAbsolutePath());
                    // After success, the zip file, its non-sync row and the call's passive rows
                    // are all removed, and filePath and the counter are reset.
                    resetQuadaRenData();
                } else {
                    SdkLogger.debug(getTag(QuadaRenHelper.this), "fileSyncCounter : " + getFileSyncCounter(QuadaRenHelper.this));
                    if (getFileSyncCounter(QuadaRenHelper.this) < 3) {
                        SdkLogger.debug(getTag(QuadaRenHelper.this), "retry for sync : ");
                        // Each retry is a new task with the same zip and timestamp, stored as
                        // uploadTask so that uploadData sees it as running.
                        setUploadTask(QuadaRenHelper.this, new FileUploadTask(file, timestamp));
                        getUploadTask(QuadaRenHelper.this).executeThreadPool(new String[0]);
                    } else {
                        deleteDbAndStopService();
                    }
                }
            } else {
                // A null response, for example from uploadFile returning null, resets right away
                // with no retry.
                deleteDbAndStopService();
            }
        }
    }

    /**
     * Works through stored non-sync rows on a background thread, one upload at a time. Each zip is
     * either uploaded or removed once expired.
     */
    public class NonSyncUploadTask extends CoroutineTask2 {
        public StringBuilder response = null;
        public List<QuadaRenNonSyncData> nonSyncList;

        public NonSyncUploadTask(List<QuadaRenNonSyncData> nonSyncList) {
            this.nonSyncList = nonSyncList;
        }

        /**
         * An exception stops processing of the remaining rows. They stay stored for the next run.
         */
        @Override
        public Object doInBackground2(Object[] params) {
            try {
                for (QuadaRenNonSyncData nonSyncData : this.nonSyncList) {
                    response = new StringBuilder();

                    if (nonSyncData != null) {
                        if (nonSyncData.getExpiredInterval() != null && nonSyncData.getTimestamp() != null
                                && nonSyncData.getZipFilePath() != null) {
                            // Example: timestamp 1000, interval 5000 and now 7000 give 6000 >
                            // 5000, so the row has expired. The zip file and its row fall through
                            // to deletion below.
                            boolean isTimeCrossed = (System.currentTimeMillis() - nonSyncData.getTimestamp()) > nonSyncData.getExpiredInterval();
                            if (!isTimeCrossed) {
                                File file = new File(nonSyncData.getZipFilePath());
                                if (file.exists()) {
                                    SdkLogger.info(getTag(QuadaRenHelper.this), "going to sync non sync data");
                                    String base_url = SdkAppHelper.getInstance(getContext(QuadaRenHelper.this)).getBaseUrl();
                                    String url = base_url + "/rest/sync/webRTC";
                                    SdkLogger.info("QuadaRenCapturing", "sync quadaRen url : " + url);
                                    response = ServerApiClient.getInstance(getContext(QuadaRenHelper.this)).uploadFile(url, file, file.getName());
                                    handleSyncResponse(file, response);
                                } else {
                                    SdkLogger.info(getTag(QuadaRenHelper.this), "No data to Sync");
                                }
                                continue;
                            }
                        }
                        // Reached for expired rows and for rows missing a timestamp or interval.
                        // Both the file and the row are deleted when the path is known.
                        if (nonSyncData.getZipFilePath() != null) {
                            File fileToDelete = new File(nonSyncData.getZipFilePath());
                            deleteFile(QuadaRenHelper.this, fileToDelete);
                            deleteZipEntry(nonSyncData.getZipFilePath());
                        }
                    }

                }

            } catch (Exception e) {
                SdkLogger.error(getTag(QuadaRenHelper.this), "Exception: SyncWebRtcData() :" + e.getMessage());
            }
            return null;
        }

        /**
         * On success, the row is deleted and then the file. On failure both stay, so the next
         * uploadNonSyncData tries again until expiry.
         */
        private void handleSyncResponse(File file, StringBuilder response) {
            if (response != null) {
                String result = response.toString();
                SdkLogger.info("QuadaRenCapturing", "upload result= " + result);

                if ("{\"result\":\"success\"}".equalsIgnoreCase(result) || "Success".equalsIgnoreCase(result)) {
                    deleteZipEntry(file.getAbsolutePath());
                    deleteFile(QuadaRenHelper.this, file);
                } else {
                    SdkLogger.debug(getTag(QuadaRenHelper.this), "Sync Response is failure : : ");
                }

            } else {
                SdkLogger.debug(getTag(QuadaRenHelper.this), "Sync Response is null : ");
            }
        }

        /**
         * Nothing happens after the batch. Results are handled per row inside doInBackground2.
         */
        @Override
        public void onPostExecute2(Object result) {

        }
    }

}
