package com.welvador.passivesdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.RestrictTo;

import app.device.SimInfoFacade;
import com.welvador.passivesdk.capture.PassiveCaptureManager;
import com.welvador.passivesdk.capture.SdkAppHelper;
import com.welvador.passivesdk.preferences.PreferenceHelper2;
import com.welvador.passivesdk.service.SdkLogger;

/**
 * This Class is used for listening the GPS provider changed and capture data on event change.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class GpsLocationReceiver extends BroadcastReceiver {

    private static final String logTag = "c";
    /**
     * True while a delayed capture is queued, and broadcasts arriving meanwhile are dropped. Every
     * exit from the task clears it.
     */
    private boolean capturing = false;

    /**
     * On broadcast receiving , checking broadcast event belongs to our application or not , if it belongs to our application
     * then we are ignoring it and in case broadcast does not belong to our application then we are checking on local boolean
     * value of receiver is true or false , if it is false we are capturing data after a delay.
     */
    @Override
    public void onReceive(final Context context, final Intent intent) {
        try {
            SdkLogger.info(logTag, "Capturing data for GPS status changed : " + intent.getAction());
            SdkLogger.debug(logTag, "onReceive: Action is : " + intent.getAction());
            SdkAppHelper.getInstance(context).setContextInLogging(context);
            // matches() compares the whole action against a regular expression, in which each '.'
            // matches any character.
            if (intent.getAction().matches("android.location.PROVIDERS_CHANGED")) {
                // A set flag swallows exactly one broadcast and is then cleared.
                if (PreferenceHelper2.getInstance(context).isReceiverRegistered()) {
                    PreferenceHelper2.getInstance(context).setReceiverRegistered(false);
                } else if (!capturing) {
                    Handler handler = new Handler();
                    capturing = true;
                    // Location state is read when the task runs 20000 ms later. Several toggles
                    // within that window therefore collapse into the final state.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            String currentNetworkType = new SimInfoFacade(context).getNetWorkType();
                            String previousRequester = PreferenceHelper2.getInstance(context).getGpsOnOffRequester();
                            if (!TextUtils.isEmpty(previousRequester)) {
                                SdkLogger.info(logTag, "Previous requester for capturing was : " + previousRequester);
                            }
                            String captureReason;
                            if (new SimInfoFacade(context).isLocationEnabled()) {
                                captureReason = "GPS ON";

                                // No capture is made when the state equals the last recorded one.
                                // For example, two "GPS ON" results in a row produce one capture.
                                if (previousRequester != null &&
                                        previousRequester.equalsIgnoreCase(captureReason)) {
                                    capturing = false;
                                    return;
                                }
                                // Stored before the profile check, so a state change is remembered
                                // even when GPS capture is disabled. The same state will not be
                                // captured later.
                                PreferenceHelper2.getInstance(context).setGpsOnOffRequester(captureReason);
                            } else {
                                captureReason = "GPS OFF";
                                if (previousRequester != null && previousRequester.equalsIgnoreCase(captureReason)) {
                                    capturing = false;
                                    return;
                                }
                                PreferenceHelper2.getInstance(context).setGpsOnOffRequester(captureReason);
                            }

                            if (SdkAppHelper.getInstance(context).checkEventsFromProfile(context, "GPSCapturing")) {
                                PassiveCaptureManager.getInstance().
                                        captureAndPersistData(context, captureReason,
                                                System.currentTimeMillis(), currentNetworkType, null);
                            }
                            capturing = false;
                        }
                    }, 20000L);
                }
            }
        } catch (Exception e) {
            // Clears the flag so that a failure while posting does not block later broadcasts.
            capturing = false;
            SdkLogger.error(logTag, "Exception in GpsLocationReceiver onReceive() :" + e.getMessage());
        }
    }
}
