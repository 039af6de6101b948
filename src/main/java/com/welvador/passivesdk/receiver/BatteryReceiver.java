package com.welvador.passivesdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;

import app.device.SimInfoFacade;
import com.welvador.passivesdk.capture.PassiveCaptureManager;
import com.welvador.passivesdk.capture.SdkAppHelper;
import com.welvador.passivesdk.preferences.PreferenceHelper2;
import com.welvador.passivesdk.service.SdkLogger;

/**
 * Receiver class for capturing data on charger connectivity changes
 */
public class BatteryReceiver extends BroadcastReceiver {

    private final String logTag = BatteryReceiver.class.getSimpleName();
    /**
     * Starts as true, but is overwritten from the charger key before handleChargerAction reads it.
     */
    private boolean chargerStatus = true;

    /**
     * Handle the birdcast events received from BroadcastReceiver
     */
    private void handleActions(final Context context, Intent intent) {
        try {
            SdkLogger.debug(logTag, "handleActions: Action: " + intent.getAction());
            // A missing "passive_on_off" key counts as enabled.
            SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("PassiveSdk_Settings", SdkAppHelper.getInstance(context).getPreferenceMode());
            boolean status = prefs.getBoolean("passive_on_off", true);
            if (status) {
                String lastRequester = PreferenceHelper2.getInstance(context).getLastConnectDisconnectCapturedRequester();
                SdkLogger.info(logTag, "Last Requester: " + lastRequester);
                SdkLogger.debug(logTag, "handleActions: lastRequester: " + lastRequester);
                // Inside the interval, only a disconnect that follows a recorded "Charger
                // Connected" passes. A null or any other last requester drops the event.
                if (!SdkAppHelper.getInstance(context).isConnectDisconnectIntervalCompleted()) {
                    if (lastRequester == null) {
                        SdkLogger.debug(logTag, "handleActions: lastRequester is not available");
                        return;
                    } else {
                        if (lastRequester.equalsIgnoreCase("Charger Connected")) {
                            if (intent.getAction().equalsIgnoreCase(Intent.ACTION_POWER_CONNECTED)) {
                                return;
                            }

                        } else {
                            SdkLogger.debug(logTag, "handleActions: Last Requester CHARGER_DISCONNECTED");
                            return;
                        }
                    }
                } else {
                    // After the interval, a repeat of the last event is dropped. That means a
                    // connect after "Charger Connected", or a disconnect after any other
                    // requester. With no last requester, both pass.
                    if (lastRequester != null) {
                        if (lastRequester.equalsIgnoreCase("Charger Connected")) {
                            if (intent.getAction().equalsIgnoreCase(Intent.ACTION_POWER_CONNECTED)) {//not allowed to capture
                                return;
                            }
                        } else if (intent.getAction().equalsIgnoreCase(Intent.ACTION_POWER_DISCONNECTED)) {//not allowed to capture
                            return;
                        }
                    }
                }
                //key of charger connected
                chargerStatus = SdkAppHelper.getInstance(context).getChargerKeyStatus();
                SdkLogger.debug(logTag, "handleActions: Key For Charger Status : " + chargerStatus);
                // Other actions are ignored even when all the checks above pass.
                if (intent.getAction().equalsIgnoreCase(Intent.ACTION_POWER_CONNECTED) ||
                        intent.getAction().equalsIgnoreCase(Intent.ACTION_POWER_DISCONNECTED)) {
                    handleChargerAction(intent, context);
                }
            }
        } catch (Exception e) {
            SdkLogger.error(logTag, "Exception: handleActions() :" + e.getMessage());
        }
    }

    /**
     * On BroadcastReceiver's onReceive we are checking on receiver is belongs to our application or not , if it belongs to us then we are ignoring it
     * if it does not belong to us then we are handling the received event.
     */
    @Override
    public void onReceive(final Context context, final Intent intent) {
        try {
            SdkLogger.info(logTag, "Capturing data for event : " + intent.getAction());
            SdkAppHelper.getInstance(context).setContextInLogging(context);
            // A set flag makes this receiver skip exactly one broadcast and then clear the flag,
            // so the following broadcast is handled.
            if (!PreferenceHelper2.getInstance(context).isReceiverRegistered()) {
                handleActions(context, intent);
            } else {
                PreferenceHelper2.getInstance(context).setReceiverRegistered(false);
            }
        } catch (Exception e) {
            SdkLogger.error(logTag, "Exception: BatteryReceiver() :" + e.getMessage());
        }
    }

    /**
     * This method is used to get action for connected and Disconnected
     */
    private void handleChargerAction(Intent intent, final Context context) {

        try {
            // Nothing is recorded or captured while the charger key status is false.
            if (chargerStatus) {
                String status = new SimInfoFacade(context).getPluggedStatus(intent);
                // Recorded before the profile check, so the plug state is stored even when capture
                // is off.
                SdkAppHelper.getInstance(context).setChargerConnectedStatus(status, false);
                SdkLogger.debug(logTag, "getActionForConnectedDisConnected: status :" + status);
                if (!PreferenceHelper2.getInstance(context).getProfileOnOff()) {
                    SdkAppHelper.getInstance(context).resetChargerStatus();
                    return;
                }
                // Read now rather than inside the delayed task, so the record carries the network
                // type at the moment of the event.
                final String networkType = new SimInfoFacade(context).getNetWorkType();

                if (SdkAppHelper.getInstance(context).checkEventsFromProfile(context, "ChargerConnectedDisconnected")) {
                    if (intent.getAction().equalsIgnoreCase(Intent.ACTION_POWER_CONNECTED)) {

                        SdkLogger.info(logTag, "getActionForConnectedDisConnected: ACTION_POWER_CONNECTED");

                        // The timestamp is taken when the task runs, 10000 ms after the broadcast.
                        // For example, an event at t=0 ms is stored with t=10000 ms.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                PassiveCaptureManager.getInstance().captureAndPersistData(context, "Charger Connected",
                                        System.currentTimeMillis(), networkType, null);
                            }
                        }, 10000L);
                    } else if (intent.getAction().equalsIgnoreCase(Intent.ACTION_POWER_DISCONNECTED)) {

                        SdkLogger.info(logTag, "getActionForConnectedDisConnected: ACTION_POWER_DISCONNECTED");

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                PassiveCaptureManager.getInstance().
                                        captureAndPersistData(context, "Charger Disconnected",
                                                System.currentTimeMillis(), networkType, null);
                            }
                        }, 10000L);

                    } else {
                        SdkAppHelper.getInstance(context).resetChargerStatus();
                    }
                }
            }
        } catch (Exception e) {
            SdkLogger.error(logTag, "Exception in getActionForConnectedDisConnected : " + e.getMessage());
        }
    }
}
