package com.welvador.passivesdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.welvador.passivesdk.capture.SdkAppHelper;
import com.welvador.passivesdk.preferences.PreferenceHelper2;
import com.welvador.passivesdk.registration.DeviceRegistration2;
import com.welvador.passivesdk.service.SdkLogger;

/**
 * Receiver for ACTION_SCREEN_ON event
 */
public class ScreenStateReceiver extends BroadcastReceiver {
    /**
     * Set while a delayed capture is queued, so screen-on events within the 6 second window add no
     * further captures.
     */
    private volatile boolean pending = false;
    private static final String logTag = "d";

    /*
     * Register using Device Registration API if device_id is not available in preferences
     */
    void checkDeviceRegistration2(Context context) {
        try {
            // Registration is attempted only when isPackageNameNotNv returns true. Failures are
            // logged, not rethrown.
            if (SdkAppHelper.getInstance(context).isPackageNameNotNv(context)) {
                DeviceRegistration2.getInstance(context).registerDevice2("not from ecare");
            }
        } catch (Exception e) {
            SdkLogger.error(logTag, "Exception: checkDeviceRegistration() :" + e.getMessage());
        }
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        try {
            SdkLogger.info(logTag, "Capturing data for SCREEN_ON event : " + intent.getAction());
            SdkAppHelper.getInstance(context).setContextInLogging(context);
            // This receiver does not clear the flag, so every broadcast is ignored for as long as
            // it stays set.
            if (PreferenceHelper2.getInstance(context).isReceiverRegistered()) {
                return;
            }
            if (!pending) {
                pending = true;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String deviceId = PreferenceHelper2.getInstance(context).getDeviceId(context);
                        // Registration is tried before the capture, and only when the stored
                        // device id is not valid.
                        if (!SdkAppHelper.getInstance(context).isValidValue(deviceId)) {
                            checkDeviceRegistration2(context);
                        }
                        SdkAppHelper.getInstance(context).captureDataNow("PRIMARY_APP");
                        // Cleared only after the capture returns, so the next screen-on can queue
                        // another task.
                        pending = false;
                    }
                }, 6000L);
            }
        } catch (Exception e) {
            SdkLogger.error(logTag, "Exception: ScreenStateReceiver() :" + e.getMessage());
        }
    }
}
