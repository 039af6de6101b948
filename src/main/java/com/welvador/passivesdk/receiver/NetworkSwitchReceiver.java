package com.welvador.passivesdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.device.SimInfoFacade;
import com.welvador.passivesdk.capture.PassiveCaptureManager;
import com.welvador.passivesdk.capture.SdkAppHelper;
import com.welvador.passivesdk.preferences.PreferenceHelper2;
import com.welvador.passivesdk.service.SdkLogger;

/**
 * Captures on connectivity changes after a delay, using one of the reasons "Network Switch",
 * "Airplane Mode", "Aeroplane Mode OFF" or "No Coverage".
 */
public class NetworkSwitchReceiver extends BroadcastReceiver {
    private String currentNetworkType;
    private String logTag = NetworkSwitchReceiver.class.getSimpleName();
    private TelephonyManager telephonyManager = null;

    /**
     * Set while a delayed capture is queued. Broadcasts arriving meanwhile only reset the network
     * callback data.
     */
    private boolean pending = false;
    /**
     * The check methods change this during a run, and it is set back to "Network Switch" when the
     * run ends. A special reason therefore does not carry over to the next event.
     */
    private String captureReason = "Network Switch";

    /**
     * 20000 ms, so changes within 20 seconds of the first broadcast share one capture.
     */
    private int delayMillis = 20000;

    /**
     * Checking the allowed profile Configuration for capturing
     */
    private boolean checkPassiveCollectionType(Context context, String currentNetworkType, String previousNetworkType) {

        // Returns true only to skip capture for an unchanged network. False means capture,
        // possibly with captureReason changed. A null previous type or an exception also gives
        // false.
        try {

            SdkLogger.debug(logTag, "checkPassiveCollectionType: Current NetworkType : " + currentNetworkType + "\nPrevious NetworkType : " + previousNetworkType);

            if (previousNetworkType != null) {

                if (previousNetworkType.equalsIgnoreCase(currentNetworkType)) {
                    String previousRequester = PreferenceHelper2.getInstance(context.getApplicationContext()).getPreviousRequester();
                    SdkLogger.debug(logTag, "checkPassiveCollectionType: Previous requester is : " + previousRequester);
                    // An unchanged "NONE" still captures as "Airplane Mode" if three things hold:
                    // the last requester was "No Coverage", airplane mode is now on, and that
                    // event is profiled.
                    if ("NONE".equalsIgnoreCase(currentNetworkType) &&
                            "No Coverage".equalsIgnoreCase(previousRequester) &&
                            SdkAppHelper.getInstance(context).isAirplaneModeOn() &&
                            SdkAppHelper.getInstance(context).checkEventsFromProfile(context, "Airplane Mode")) {
                        captureReason = "Airplane Mode";
                    } else {
                        return true;
                    }
                } else if ("NONE".equalsIgnoreCase(currentNetworkType)) {
                    if (SdkAppHelper.getInstance(context).isAirplaneModeOn()) {
                        if (SdkAppHelper.getInstance(context).checkEventsFromProfile(context, "Airplane Mode")) {
                            // The reason is set only for a first airplane capture or for one
                            // following "Aeroplane Mode OFF". Otherwise it stays "Network Switch".
                            if ("Aeroplane Mode OFF".equalsIgnoreCase(PreferenceHelper2.getInstance(context).getPreviousRequesterForAirplaneMode()) ||
                                    PreferenceHelper2.getInstance(context).getPreviousRequesterForAirplaneMode() == null) {
                                captureReason = "Airplane Mode";
                            }
                        }
                    } else {
                        SdkLogger.debug(logTag, "checkPassiveCollectionType: NO_COVERAGE ");
                        // If "No Coverage" is not profiled, the reason stays "Network Switch".
                        if (SdkAppHelper.getInstance(context).checkEventsFromProfile(context, "No Coverage")) {
                            captureReason = "No Coverage";
                        }
                    }
                }
            } else {
                SdkLogger.debug(logTag, "checkPassiveCollectionType: Previous network type is not initialized");
            }

        } catch (Exception e) {
            SdkLogger.error(logTag, "Exception: SdkNetworkSwitcher() :" + e.getMessage());
        }
        return false;
    }

    /**
     * check AirplaneMode Capturing
     *
     * @param context             - Context
     * @param previousNetworkType - previous Network Type
     * @return checkBoolean
     */
    private boolean checkAirplaneModeCapturing(Context context, String currentNetworkType, String previousNetworkType) {
        // Only the change to captureReason is used; the caller ignores the returned value. An
        // empty previous type or an exception leaves the reason unchanged.
        try {
            if (!TextUtils.isEmpty(previousNetworkType)) {
                // Leaving "NONE" with airplane mode off after an "Airplane Mode" capture gives
                // "Aeroplane Mode OFF". Leaving "NONE" after "No Coverage" changes nothing.
                if ("NONE".equalsIgnoreCase(previousNetworkType) &&
                        !"NONE".equalsIgnoreCase(currentNetworkType)) {
                    String previousRequesterStatus = PreferenceHelper2.getInstance(context.getApplicationContext()).getPreviousRequester();
                    if ("No Coverage".equalsIgnoreCase(previousRequesterStatus)) {
                        return false;
                    }
                    if (!SdkAppHelper.getInstance(context).isAirplaneModeOn()) {

                        if ("Airplane Mode".equalsIgnoreCase(PreferenceHelper2.getInstance(context).getPreviousRequesterForAirplaneMode())) {
                            captureReason = "Aeroplane Mode OFF";
                            return true;
                        }
                    }
                } else if ("Aeroplane Mode OFF".equalsIgnoreCase(PreferenceHelper2.getInstance(context).getPreviousRequesterForAirplaneMode()) ||
                        PreferenceHelper2.getInstance(context).getPreviousRequesterForAirplaneMode() == null) {
                    // Reached for any other transition, including "NONE" to "NONE". It sets
                    // "Airplane Mode" when airplane mode is on and the last airplane requester was
                    // "Aeroplane Mode OFF" or absent.
                    if (SdkAppHelper.getInstance(context).isAirplaneModeOn()) {
                        captureReason = "Airplane Mode";
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            SdkLogger.error(logTag, "Exception in checkForAirplaneModeCapturing() : " + e.getMessage());
        }
        return false;
    }

    /**
     * Capturing the data on network connectivity
     */
    @Override
    public void onReceive(final Context context, final Intent intent) {
        try {
            long date = 0;
            SdkLogger.info(logTag, "Capturing data for network connectivity change : " + date);
            SdkAppHelper.getInstance(context).setContextInLogging(context);

            ConnectivityManager connectivityManager = null;
            // Runs before the registered-flag check, so callback data is reset even when capture
            // is suppressed.
            if (new SimInfoFacade(context.getApplicationContext()).isNetworkConnectionChangeStatus()) {
                connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

                if (connectivityManager != null &&
                        connectivityManager.getActiveNetworkInfo() != null &&
                        connectivityManager.getActiveNetworkInfo().getExtraInfo() != null) {
                    new SimInfoFacade(context.getApplicationContext()).resetNetworkCallBackData(connectivityManager.getActiveNetworkInfo().getExtraInfo(), null, connectivityManager);
                }
            }
            // The flag is not cleared here, so broadcasts are ignored for as long as it stays set.
            if (PreferenceHelper2.getInstance(context).isReceiverRegistered()) {
                return;
            }

            if (!pending) {
                // Runs synchronously for each broadcast that queues a task, before the delay
                // starts.
                SdkAppHelper.getInstance(context).checkDeviceRegistration(context);
                telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                Handler handler = new Handler();
                pending = true;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentNetworkType = new SimInfoFacade(context).getNetWorkType();
                        // Airplane mode forces "NONE", so the airplane checks apply even if a
                        // network type is still reported.
                        if (SdkAppHelper.getInstance(context).isAirplaneModeOn()) {
                            currentNetworkType = "NONE";
                        }
                        String previousNetworkType = PreferenceHelper2.getInstance(context).getNetworkType();
                        SdkLogger.info(logTag, " Current Network Type : " + currentNetworkType + ", Previous Network Type : " + previousNetworkType);

                        if (checkPassiveCollectionType(context, currentNetworkType, previousNetworkType)) {
                            pending = false;
                            SdkLogger.info(logTag, "Capturing skipped due to same network");
                            SdkLogger.debug(logTag, "onReceive: Capturing skipped due to same network");
                            return;
                        }

                        //NetworkSwitch capturing
                        if (SdkAppHelper.getInstance(context).checkEventsFromProfile(context, "NetworkSwitch") ||
                                "Airplane Mode".equalsIgnoreCase(captureReason) ||
                                "No Coverage".equalsIgnoreCase(captureReason)) {

                            checkAirplaneModeCapturing(context, currentNetworkType, previousNetworkType);

                            // Non-WiFi types are captured whenever the telephony manager exists.
                            // WiFi is captured only while WiFi is connected.
                            if (telephonyManager != null && !currentNetworkType.equalsIgnoreCase("WiFi")) {
                                SdkLogger.debug(logTag, "onReceive: Network switched Going To Write Data for not WIFI : " + captureReason);
                                PassiveCaptureManager.getInstance().captureAndPersistData(context, captureReason,
                                        System.currentTimeMillis(), currentNetworkType, null);
                                PreferenceHelper2.getInstance(context).setLastNetworkType(currentNetworkType);
                                pending = false;

                            } else if (SdkAppHelper.getInstance(context).isWifiConnected()) {
                                SdkLogger.debug(logTag, "onReceive: Network switched Going To Write Data : " + captureReason);
                                // "No Coverage" records the previous network type instead of the
                                // current one.
                                if ("No Coverage".equalsIgnoreCase(captureReason)) {
                                    PassiveCaptureManager.getInstance().captureAndPersistData(context, captureReason,
                                            System.currentTimeMillis(), previousNetworkType, null);
                                } else {
                                    PassiveCaptureManager.getInstance().captureAndPersistData(context, captureReason,
                                            System.currentTimeMillis(), currentNetworkType, null);
                                }
                                // Stored only after a capture in this branch. When neither branch
                                // runs, nothing is stored.
                                PreferenceHelper2.getInstance(context).setLastNetworkType(currentNetworkType);
                            }
                            pending = false;
                        } else {
                            captureReason = "Network Switch";
                            pending = false;
                            SdkLogger.info(logTag, "Capturing skipped for network switch");
                            SdkLogger.debug(logTag, "onReceive: Network switch capturing skipped for NETWORK_SWITCH");
                            // Skipped captures still store the current type.
                            PreferenceHelper2.getInstance(context).setLastNetworkType(currentNetworkType);
                            return;
                        }
                        captureReason = "Network Switch";
                    }
                }, delayMillis);
            }
        } catch (Exception e) {
            // Clears the flag so that a failure before the task is posted does not block later
            // broadcasts.
            pending = false;
            SdkLogger.error(logTag, "Exception: SdkNetworkSwitcher() :" + e.getMessage());
        }
    }
}
