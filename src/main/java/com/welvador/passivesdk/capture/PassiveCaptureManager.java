/*
 * Decides whether a passive network capture may run and, when it may, starts it.
 * captureAndPersistData normalises the requester, records screen and Wi-Fi state, runs
 * isEligibleToCapture and then hands the work to a serially executed PassiveDataTask. Eligibility
 * is a chain of early-return checks over PreferenceHelper2 values and the PassiveSdk_Settings
 * shared preferences, and several of those checks call resetChargerStatus on SdkAppHelper when
 * they refuse. continueCapturingRsrpEvent is a separate path for signal threshold events that
 * builds a PassiveData record itself and writes it as CSV through writeDataIntoFile. The class is
 * a lazily created singleton, and most methods catch every exception and log it instead of
 * propagating it.
 */
package com.welvador.passivesdk.capture;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Build;

import com.welvador.nvcore.android10.commonsim.model.NetworkData;
import com.welvador.nvcore.bean.SdkNetworkParamHolder;
import com.welvador.nvcore.bean.SdkSignalParameters;
import com.welvador.passivesdk.db.CallDetailDBHelper;
import com.welvador.passivesdk.capture.data.PassiveData;
import com.welvador.passivesdk.holders.LatitudeLongitude;
import com.welvador.passivesdk.location.IndoorOutdoorDetector;
import com.welvador.passivesdk.location2.LocationTracker;
import com.welvador.passivesdk.preferences.PreferenceHelper2;
import com.welvador.passivesdk.serverconfiguration.SdkServerConfigurationHelper;
import com.welvador.passivesdk.service.SdkLogger;
import com.welvador.passivesdk.session.AppConstants;
import app.device.SimInfoFacade;

import java.io.File;

public class PassiveCaptureManager {

    /**
     * Tag passed to every SdkLogger call made by this class.
     */
    private String logTag = PassiveCaptureManager.class.getSimpleName();
    /**
     * Set by getInstance on first use; the private constructor keeps other code from creating
     * further instances.
     */
    private static PassiveCaptureManager instance = null;

    private PassiveCaptureManager() {
        super();
    }

    /**
     * Reads passive_on_off from PassiveSdk_Settings and treats a missing key as on. When the
     * switch is off, the charger status is reset before returning false. If reading the preference
     * throws, capture is treated as enabled and true is returned.
     */
    private boolean isPassiveOn(Context context) {
        boolean isApplicable;
        try {

            SharedPreferences settings = context.getApplicationContext()
                    .getSharedPreferences("PassiveSdk_Settings", SdkAppHelper.getInstance(context).getPreferenceMode());
            isApplicable = settings.getBoolean("passive_on_off", true);
            if (!isApplicable) {
                SdkAppHelper.getInstance(context).resetChargerStatus();
                return false;
            }

        } catch (Exception e) {
            SdkLogger.error(logTag, "exeception: checkPassiveOnAndOff()" + e.getMessage());
            return true;
        }
        return isApplicable;
    }

    /**
     * Returns true only when the stored international roaming status is set, and resets the
     * charger status first. A failure while reading the status is logged and counts as not
     * roaming, so it does not block capture.
     */
    private boolean isInternationalRoaming(Context context) {
        try {
            boolean internationalRoaming = PreferenceHelper2.getInstance(context).isInternationalRoamingStatus();

            SdkLogger.info(logTag, "captureAndPersistData  isInternationalRoaming: " + internationalRoaming);
            if (internationalRoaming) {
                SdkAppHelper.getInstance(context).resetChargerStatus();
                return true;
            }
        } catch (Exception e) {
            SdkLogger.error(logTag, "exeception: isUserInInternationalRoaming()" + e.getMessage());
        }
        return false;
    }

    /**
     * Signal threshold capture path that does not go through isEligibleToCapture. It builds
     * network parameters and a PassiveData record, and it writes a CSV row only when the
     * SignalThreshold event is enabled and isAbleToCapturingForRSRPThresholdEvent allows another
     * RSRP capture. Any exception, including one from a null PassiveData returned by
     * capturePassiveData, is logged and ends the call without writing.
     */
    public void continueCapturingRsrpEvent(Context context, String requester, Long timestamp, String networkCategory,
                                           Location location, SdkSignalParameters sdkSignalParameters) {
        try {
            new SimInfoFacade(context).getCellLocation();

            SdkAppHelper.getInstance(context).startBarometerBluetooth();

            SdkNetworkParamHolder networkParams = PassiveDataCapture.captureNetworkParams(context, timestamp, networkCategory,
                    requester, null);
            // On Wi-Fi, the category is replaced by the cellular network type reported while Wi-Fi
            // is connected, so the CSV row carries that type and not the Wi-Fi label. The
            // comparison ignores case.
            if ("WiFi".equalsIgnoreCase(networkCategory)) {
                networkCategory = new SimInfoFacade(context).getNetworkTypeWhenConnectedToWifi();
            }

            // The network parameters were captured with the original category, so their type is
            // overwritten here with the possibly replaced one.
            if (networkParams != null) {
                networkParams.setNetworkType(networkCategory);
            }
            PassiveData passiveData = PassiveDataCapture.capturePassiveData(context, timestamp, networkCategory, location, requester, null);
            passiveData.setNetworkParams(networkParams);

            SdkLogger.info(logTag, "continueCapturingRsrpEvent, Passive data is : " + passiveData.toString());

            if (SdkAppHelper.getInstance(context).isEventEnabled(context,
                    "SignalThreshold")) {

                // Null network parameters skip the write entirely, because the RSRP check reads
                // their cell ID and the neighbour lookup needs their PCI and MNC.
                if (networkParams != null && isAbleToCapturingForRSRPThresholdEvent(networkParams, context)) {

                    passiveData.setNeighbourInfoParams(new SimInfoFacade(context).captureNeighbourInfo(context, networkCategory,
                            networkParams.getPci(), networkParams.getMnc()));

                    passiveData.setSignalParameters(sdkSignalParameters);

                    String combination = new SimInfoFacade(context).getCurrentCombinationForDeviceRegistration2();
                    String previousCombination = new SimInfoFacade(context).getPreviousCombination();
                    // The stored device ID is reused only when the current registration
                    // combination matches the previous one, ignoring case, and the stored ID
                    // passes isValidValue. Otherwise the ID is cleared if the server flag for
                    // using the Android ID is the string false in any case. For any other flag
                    // value, including null, the ID set during capture is kept.
                    if (combination != null && combination.equalsIgnoreCase(previousCombination)
                            && SdkAppHelper.getInstance(context).isValidValue(
                            PreferenceHelper2.getInstance(context).getDeviceId(context))) {
                        passiveData.setDeviceId(PreferenceHelper2.getInstance(context).getDeviceId(context));
                    } else {
                        String androidIdFlag = SdkServerConfigurationHelper.getInstance(context).getDeviceIdFromAndroidID();
                        if (androidIdFlag != null && androidIdFlag.equalsIgnoreCase("false")) {
                            CharSequence cs1 = AppConstants.storageFolderName;
                            passiveData.setDeviceId(null);
                        }
                    }

                    // Written through the application context, with the possibly replaced network
                    // category.
                    PassiveCaptureManager.getInstance().writeDataIntoFile(context.getApplicationContext(),
                            networkCategory, requester, passiveData);
                }
            }
        } catch (Exception e) {
            SdkLogger.error(logTag, "Exception in continueCapturingRsrpEvent : " + e.getMessage());
        }
    }

    /**
     * Returns the .PASSIVE_SDK folder under the app cache directory as a File, without creating it
     * on disk. A null context, or a failure while resolving the cache directory, yields null.
     */
    public File getCacheDirectoryPath(Context context) {
        File cacheDirectory = null;
        try {
            if (context != null) {
                cacheDirectory = new File(context.getCacheDir(), ".PASSIVE_SDK");
            }
        } catch (Exception e) {
            SdkLogger.error(logTag, "Exception in getCacheDirectoryPath : " + e.getMessage());
        }
        return cacheDirectory;
    }

    /**
     * Registers for signal strength data only when isUnsupportedOnDevice reports true. Failures
     * are logged at info level and not rethrown.
     */
    public void startSignalListeners(Context context) {
        try {
            if (SdkAppHelper.getInstance(context.getApplicationContext()).isUnsupportedOnDevice()) {
                new SimInfoFacade(context).listenSignalStrengthData();
            }
        } catch (Exception e) {
            SdkLogger.info(logTag, "startSignalListeners() Exception: " + e.getMessage());
        }
    }

    /**
     * Stops the listener through a facade built on the application context. Failures are logged at
     * info level only.
     */
    public void stopSignalListeners(Context context) {
        try {

            Context context2 = context.getApplicationContext();
            new SimInfoFacade(context2).stopListener();

        } catch (Exception e) {
            SdkLogger.info(logTag, "stopSignalListeners() Exception: " + e.getMessage());
        }
    }

    /**
     * The retry mechanism is not applied to the network switch last parameter
     * and RSRP threshold requesters.
     */
    public boolean isRetryMechanismApplicable(String requester) {
        // Matching is exact and case-sensitive, so a requester differing only in case still gets
        // retries. A null requester throws inside the try and is reported as not applicable.
        boolean condition = false;
        try {
            if (requester.equals("Network Switch Last Parameter") ||
                    requester.equals("RSRP Threshold")) {
                condition = false;
            } else {
                condition = true;
            }
        } catch (Exception e) {
            SdkLogger.error(logTag, "Exception in isRetryMechanismApplicable() : " + e.getMessage());
            condition = false;
        }
        return condition;
    }

    /**
     * Creates the single instance on the first call and returns that same object on every later
     * call.
     */
    public static PassiveCaptureManager getInstance() {
        if (null == instance) {
            instance = new PassiveCaptureManager();
        }
        return instance;
    }

    /**
     * This method checks if service is eligible to go for capture or not.
     * <p>
     * If this methods passes all the checks then Passive SDK goes ahead for data capturing.
     * If some exception happens then the service is treated as eligible.
     * <p>
     * Checks, in order: service start event received from the parent application, GPS enabled (API 26+),
     * time interval and distance from the previous capture, passive setting, international roaming,
     * profiling, battery and roaming settings, distance from the previous location, requester and
     * network category, and screen state.
     */
    public boolean isEligibleToCapture(Context context, String requester, String networkCategory,
                                        long timestamp, Location location) {
        try {
            // Checks stop at the first refusal, so later checks and their side effects are
            // skipped, such as charger resets and the previous-time update in
            // isLocationCheckMoreThan100KM. Each refusal is logged at both warn and info level.
            if (!PreferenceHelper2.getInstance(context).isServiceStartedManually2()) {
                SdkLogger.warn(logTag, "Unable to capture due to Service starter event not received form parent application yet");
                SdkLogger.info(logTag, "Unable to capture due to Service starter event not received form parent application yet");
                return false;
            }

            // The GPS requirement applies only from API 26 upward, so older devices skip this
            // check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (!SdkAppHelper.getInstance(context).isGpsEnabled(context)) {
                    SdkLogger.warn(logTag, "Unable to capture due to GPS is disable");
                    SdkLogger.info(logTag, "Unable to capture due to GPS is disable");
                    return false;
                }
            }
            long currentTimeMillis = timestamp;
            long prevTimeMillis = PreferenceHelper2.getInstance(context).getPreviousCapturingTime();

            long diffTimeMillis = 0;
            // The gap is zero when the timestamp is zero or not later than the stored time, and a
            // zero gap counts as under 30 minutes. Example: a timestamp of 10,000,000 and a stored
            // time of 9,000,000 give 1,000,000 ms, about 16.7 minutes, so a location more than 100
            // km away is refused here.
            diffTimeMillis = (currentTimeMillis != 0) ? ((currentTimeMillis > prevTimeMillis) ? (currentTimeMillis - prevTimeMillis) : 0) : 0;

            // 30 minutes
            if ((diffTimeMillis < 1800000L) &&
                    SdkAppHelper.getInstance(context).isLocationMoreThan100KM(context, location, timestamp)) {
                SdkLogger.warn(logTag, "Unable to captured due to time interval is less than 30 minutes and Location is " +
                        "100KM far");
                SdkLogger.info(logTag,
                        "Unable to captured due to time interval is less than 30 minutes and Location is 100KM far");
                return false;
            }
            if (!isPassiveOn(context)) {
                SdkLogger.warn(logTag, "Unable to capture due to Passive capturing is off");
                SdkLogger.info(logTag, "Unable to capture due to Passive capturing is off");
                return false;
            }
            final Object object = CaptureLock.getLock(context);
            synchronized (object) {
            }

            if (isInternationalRoaming(context)) {
                SdkLogger.warn(logTag, "Unable to capture because user is in International Roaming");
                SdkLogger.info(logTag, "Unable to capture because user is in International Roaming");
                return false;
            }

            boolean isProfileOn = PreferenceHelper2.getInstance(context).getProfileOnOff();

            if (!isProfileOn) {
                // Unlike the other refusals, this one also sets the passive-off-row flag in
                // PreferenceHelper2 before returning.
                PreferenceHelper2.getInstance(context).setPassiveOffRowCaptured(true);
                SdkLogger.warn(logTag, "Unable to capture because Profiling is off");
                SdkLogger.info(logTag, "Unable to capture because Profiling is off");
                return false;
            }

            // A true result means the stored battery or roaming setting blocks capture in the
            // current device state.
            if (checkNvSettingForBatteryRoaming(context)) {
                SdkLogger.warn(logTag, "Unable to capture because either battery is less than 20 percent or user is in roaming");
                SdkLogger.info(logTag, "Unable to capture because either battery is less than 20 percent or user is in roaming");
                return false;
            }

            // This check also stores the timestamp as the previous capture time, which the
            // 30-minute gap above reads on the next call.
            if (isLocationCheckMoreThan100KM(context, timestamp, location)) {
                SdkLogger.warn(logTag, "Unable to capture because location is 100 KM far from previous captured location");
                SdkLogger.info(logTag, "Unable to capture because location is 100 KM far from previous captured location");
                return false;
            }

            // Both comparisons are exact and case-sensitive. A null requester or a null category
            // throws here, and the outer catch then lets capture proceed.
            if (requester.equals("Network Switch Last Parameter") && networkCategory.equals("NONE")) {
                SdkLogger.warn(logTag, "Unable to capture due to requester is NETWORK SWITCH LAST PARAMETER and" +
                        " network category is NONE");
                SdkLogger.info(logTag, "Unable to capture due to requester is NETWORK SWITCH LAST PARAMETER and" +
                        " network category is NONE");
                SdkAppHelper.getInstance(context).resetChargerStatus();
                return false;
            }

            // Reached only when isInternationalRoaming returned false, either from the stored
            // status or after a read failure. Unlike that method, this read does not reset the
            // charger status.
            boolean isIntrenationalRoming = PreferenceHelper2.getInstance(context).isInternationalRoamingStatus();

            if (isIntrenationalRoming) {
                SdkLogger.warn(logTag, "Unable to capture due to International Roaming network");
                SdkLogger.info(logTag, "Unable to capture due to International Roaming network");
                return false;
            }

            // Start and end requesters skip the screen check. For any other requester, a
            // screen-off state blocks the capture unless the requester is "Screen Off capturing".
            // isScreenOff may still reset charger status for that requester.
            if (!"Passive Start Capturing".equalsIgnoreCase(requester
            ) && !"Passive End Capturing".equalsIgnoreCase(requester)) {

                if (isScreenOff(context, requester)) {
                    boolean isRapidEnabled = PreferenceHelper2.getInstance(context).isRapidPassiveEnabled();
                    if (!"Screen Off capturing".equalsIgnoreCase(requester)) {
                        SdkLogger.warn(logTag, "Unable to capture because screen is off");
                        SdkLogger.info(logTag, "Unable to capture because screen is off");
                        return false;
                    }
                }
            }

        } catch (Exception e) {
            SdkLogger.error(logTag, "Exception: isEligibleToCapture() : " + e.getMessage());
        }
        return true;
    }

    /**
     * Synchronized on the manager instance. Capture is allowed only while the stored RSRP capture
     * count is below the signal threshold count. Example: 2 captures against a threshold of 3
     * return true, while 3 against 3 return false. Within the allowed case, the cell ID comparison
     * only decides which log message is written. A read failure returns false.
     */
    private synchronized boolean isAbleToCapturingForRSRPThresholdEvent(SdkNetworkParamHolder networkParams, Context context) {
        boolean status = false;
        try {
            int rsrpCaptureCount = PreferenceHelper2.getInstance(context).getRsrpCapturingCount();
            long ssCount = PreferenceHelper2.getInstance(context).getRsrpCount();

            SdkLogger.info(logTag, "isAbleToCapturingForRSRPThresholdEvent, RSRP Capturing Count : " + rsrpCaptureCount + ", Signal Threshold Count : " + ssCount);

            if (rsrpCaptureCount < ssCount) {
                String cellId = String.valueOf(networkParams.getCellId());

                String cellIdPrevious = PreferenceHelper2.getInstance(context).getRsrpCapturingCellId();
                if (cellId != null && cellIdPrevious != null && !cellId.equals(cellIdPrevious)) {
                    status = true;
                    SdkLogger.info(logTag, "RSRP: !cellId.equals(cellIdPrevious) " + PreferenceHelper2.getInstance
                            (context).getRsrpCapturingCount());
                } else {
                    status = true;
                    SdkLogger.info(logTag, "RSRP: cellId != null " + PreferenceHelper2.getInstance
                            (context.getApplicationContext()).getRsrpCapturingCount());
                }
            } else {
                SdkLogger.info(logTag, "Not apble to capture data for RSRP event");
            }
        } catch (Exception e) {
            SdkLogger.error(logTag, "Exception in isAbleToCapturingForRSRPThresholdEvent() : " +
                    e.getMessage());
            status = false;
        }
        return status;
    }

    /**
     * Returns true, after resetting the charger status, when SdkAppHelper reports the location as
     * more than 100 km away. Any exception is logged and returns false, so this check does not
     * block capture when it fails.
     */
    private boolean isLocationCheckMoreThan100KM(Context context, long timestamp, Location location) {
        boolean ableToCapture = false;
        try {

            boolean isMoreThan100Km = SdkAppHelper.getInstance(context).isLocationMoreThan100KM(context, location,
                    timestamp);

            // The time is stored before the distance result is acted on, so a refused capture
            // still moves the previous capture time forward. The time is not stored when the
            // distance call itself throws.
            PreferenceHelper2.getInstance(context.getApplicationContext()).setPreviousCapturingTime(timestamp);

            if (isMoreThan100Km) {
                SdkAppHelper.getInstance(context).resetChargerStatus();
                return true;
            }
        } catch (Exception e) {
            SdkLogger.error(logTag, "Exception in isLocationCheckMoreThan100KM() : " +
                    e.getMessage());
        }
        return ableToCapture;
    }

    /**
     * This method checks whether screen is off or not.
     * <p>
     * When the screen is off, the charger status is reset unless the requester is a network switch,
     * network switch last parameter, airplane mode or no coverage event.
     */

    public boolean isScreenOff(Context context, String requester) {

        // Network Switch is matched ignoring case, while the other three exempt requesters must
        // match exactly. With the screen off, a null requester throws before the flag is set, so
        // the screen is reported as on. An exception from the screen query is also reported as on.
        boolean isOff = false;
        try {
            if (!SdkAppHelper.getInstance(context).isScreenOn()) {
                if (!requester.equalsIgnoreCase("Network Switch") &&
                        !requester.equals("Network Switch Last Parameter") &&
                        !requester.equals("Airplane Mode") &&
                        !requester.equals("No Coverage")) {
                    SdkAppHelper.getInstance(context).resetChargerStatus();
                }
                isOff = true;
            }
        } catch (Exception e) {
            SdkLogger.error(logTag, "Exception: isScreenOff()" + e.getMessage());
        }
        return isOff;
    }

    /**
     * This method checks within the shared preference flags of battery and roaming.
     * <p>
     * Returns true when capturing is disabled for a battery level below 20 percent or for roaming
     * and the device is in that state.
     */
    private boolean checkNvSettingForBatteryRoaming(Context context) {
        try {
            SharedPreferences settings = context.getApplicationContext().
                    getSharedPreferences("PassiveSdk_Settings",
                            SdkAppHelper.getInstance(context).getPreferenceMode());

            // Both flags default to false when absent, so this check passes unless a setting has
            // been stored.
            boolean batteryLess = settings.getBoolean("dissable_passive_setting_battery_less", false);

            boolean roaming = settings.getBoolean("disable_passive_setting_on_roaming", false);

            if (batteryLess || roaming) {
                // Battery is tested first. If the battery flag is on but the level is 20 or more,
                // the roaming branch is still tried. Example: battery flag on at 35 percent,
                // roaming flag on and the network roaming gives true through the second branch.
                if (batteryLess && new SimInfoFacade(context).getBatteryParams().getBatteryLevel() < 20) {
                    SdkAppHelper.getInstance(context).resetChargerStatus();
                    return true;
                } else if (roaming && new SimInfoFacade(context).isNetworkRoaming() != null
                        && new SimInfoFacade(context).isNetworkRoaming()) {
                    SdkAppHelper.getInstance(context).resetChargerStatus();
                    return true;
                }
            }

        } catch (Exception e) {
            // A failure while reading settings or device state lets capture continue.
            SdkLogger.error(logTag, "exception: CheckNvSettingForBatteryRoaming()" + e.getMessage());
            return false;
        }
        return false;
    }

    /**
     * This method is the main method of capturing entry. It fixes the requester, checks the eligibility
     * and starts the data capturing.
     *
     * @param context         , context
     * @param requester       , Requester on which service is capturing
     * @param timestamp       , Event captured time
     * @param networkCategory , Network category in which device is connected
     * @param networkData     , Network data
     */

    public synchronized void captureAndPersistData(Context context, String requester, Long timestamp,
                                                    String networkCategory, NetworkData networkData) {
        try {

            // fixCaptureCause may rewrite the requester using the network category. The rewritten
            // value drives eligibility, the preference updates and the task, and the raw requester
            // is not used again.
            String requesterCapturing = SdkAppHelper.getInstance(context).fixCaptureCause(requester, networkCategory);
            SdkLogger.warn(logTag, "Requester for capturing : " + requesterCapturing);
            SdkLogger.info(logTag, "Requester for capturing : " + requesterCapturing);
            Location location = LocationTracker.getInstance(context).initialize(context);

            // Screen and Wi-Fi states are stored on every call, before eligibility is known.
            PreferenceHelper2.getInstance(context).setScreenState(SdkAppHelper.getInstance(context).isScreenOn());

            PreferenceHelper2.getInstance(context).setWifiState(SdkAppHelper.getInstance(context).isWifiConnected());
            // A null timestamp throws when it is unboxed for this call, which lands in the outer
            // catch and stops the indoor/outdoor services.
            if (PassiveCaptureManager.getInstance().isEligibleToCapture(context, requesterCapturing, networkCategory, timestamp, location)) {
                // The call record uses the current wall-clock time, not the event timestamp.
                CallDetailDBHelper.getInstance(context).insert(System.currentTimeMillis(), requesterCapturing, "Event Call");
                SdkLogger.warn(logTag, "Service is eligible to capture Passive data");

                if (requesterCapturing.equalsIgnoreCase("Screen On capturing")) {
                    PreferenceHelper2.getInstance(context).setLastPassiveCaptureTime(timestamp);
                }

                if (requesterCapturing.equalsIgnoreCase("Notification Event")) {
                    PreferenceHelper2.getInstance(context).setNotificationListenerCaptureTime(timestamp);
                }

                PreferenceHelper2.getInstance(context).setPreviousRequester(requesterCapturing);
                if ("Airplane Mode".equalsIgnoreCase(requesterCapturing) ||
                        "Aeroplane Mode OFF".equalsIgnoreCase(requesterCapturing)) {
                    PreferenceHelper2.getInstance(context).setPreviousAirplaneModeStatus(requesterCapturing);
                }

                // The location is stored only after an eligible capture with a known location; a
                // null location leaves the previous value in place.
                if (location != null) {
                    PreferenceHelper2.getInstance(context).setPreviousLocation100Km(new LatitudeLongitude(
                            location.getLatitude(), location.getLongitude()));
                }

                //Start barometer sensors and check for bluetooth
                SdkAppHelper.getInstance(context).startBarometerBluetooth();

                // Indoor/outdoor sensing starts only for Screen On capturing when Google Play
                // services are available, and sun times are fetched only when a location is known.
                if (SdkAppHelper.getInstance(context).isGooglePlayServicesAvailable() && requesterCapturing.equalsIgnoreCase("Screen On capturing")) {
                    IndoorOutdoorDetector.getInstance(context).startAllSensors(requesterCapturing);

                    if (location != null) {
                        IndoorOutdoorDetector.getInstance(context).fetchSunTimes(location.getLatitude(), location.getLongitude());
                    }
                }
                // The alarm is rescheduled before the task is created. A failure creating or
                // running the task is caught by the inner handler, so the alarm stays rescheduled
                // and the indoor/outdoor services are not stopped.
                SdkAppHelper.getInstance(context).reScheduleAlarm(context);
                try {
                    // The task receives the rewritten requester but the original network category.
                    new PassiveDataTask(context, timestamp, networkCategory, requesterCapturing, location,
                            null).executeSerially(new Void[0]);
                } catch (Exception e) {
                    SdkLogger.error(logTag, "Exception in executeDataCapturing() : " + e.getMessage());
                }
            }
        } catch (Exception e) {
            SdkLogger.error(logTag, "captureAndPersistData() Exception: " + e.getMessage());

            // Any failure in the steps above stops the indoor/outdoor detector, which
            // startAllSensors may already have started.
            IndoorOutdoorDetector.getInstance(context).stopServices();
        }
    }

    /**
     * A null PassiveData is ignored. CSV write failures are logged and not rethrown.
     */
    public void writeDataIntoFile(Context context, String networkCategory, String requester, PassiveData passiveData) {
        if (passiveData != null) {
            try {
                passiveData.writeCsvOnFile(context, requester, networkCategory);
            } catch (Exception e) {
                SdkLogger.error(logTag, "writeDataIntoFile() Exception: " + e.getMessage());
            }
        }
    }

    /**
     * API to add Indoor/Outdoor capture data in PassiveData
     */
    public void captureIndoorOutdoorData(PassiveData passiveData, Context context) {
        // Copies the result, source and confidence from the detector's current state. A failure
        // stops the detector services, and any fields set before the failure stay set.
        if (passiveData != null) {
            try {
                passiveData.setIndoorOutdoorResult(IndoorOutdoorDetector.getInstance(context).getIndoorOutdoorResult());
                passiveData.setIndoorOutdoorSource(IndoorOutdoorDetector.getInstance(context).getResultSource());
                passiveData.setIndoorOutdoorAccuracy(IndoorOutdoorDetector.getInstance(context).getResultConfidence());
            } catch (Exception e) {
                SdkLogger.error(logTag, "captureIndoorOutdoorData() Exception : " + e.getLocalizedMessage());
                IndoorOutdoorDetector.getInstance(context).stopServices();
            }
        }
    }
}
