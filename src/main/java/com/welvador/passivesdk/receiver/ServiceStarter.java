package com.welvador.passivesdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.RestrictTo;

import app.analytics.model.QuadaRenHelper;
import com.welvador.passivesdk.capture.SdkAppHelper;
import com.welvador.passivesdk.capture.SdkVersionReader;
import com.welvador.passivesdk.preferences.PreferenceHelper2;
import com.welvador.passivesdk.service.GlobalService;
import com.welvador.passivesdk.service.SdkLogger;

/**
 * Restarts capture after boot or reboot, but only when monitoring is enabled, there is no
 * international roaming, the service was started manually and permissions are held.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class ServiceStarter extends BroadcastReceiver {
    private String logTag = ServiceStarter.class.getSimpleName();

    /**
     * Start GLOBAL SERVICE on Device RE-BOOT
     */
    private void startServiceOnReboot(Context context) {
        try {
            // 15 * 60 * 1000 = 900000 ms, a 15 minute interval. ServiceStarterReceiver cancels
            // request code 78239492, so the two values must stay equal. The alarm is set before
            // the service start, so a later failure still leaves it scheduled.
            SdkAppHelper.getInstance(context).scheduleCaptureAlarm(context, 15 * 60 * 1000, 78239492);
            // The other receivers skip a broadcast while this flag is set, so clearing it here
            // lets their next broadcast be handled.
            PreferenceHelper2.getInstance(context).setReceiverRegistered(false);
            Intent startIntentFromScratch = new Intent(context.getApplicationContext(), GlobalService.class);
            PreferenceHelper2.getInstance(context).isRapidPassiveEnabled();
            context.startService(startIntentFromScratch);
        } catch (Exception e) {
            SdkLogger.error(logTag, "Exception in startServiceOnReboot : " + e.getMessage());
        }
    }

    /**
     * Start GlobalService on RE-BOOT
     */
    @Override
    public void onReceive(final Context context, Intent intent) {
        try {
            QuadaRenHelper.getInstance(context).getClass();
            SdkLogger.info(logTag, "Scheduling Alarm when device BOOT_COMPLETED : " + intent.getAction());
            SdkLogger.info(logTag, "Device shutdown time : " + PreferenceHelper2.getInstance(context).getDeviceShutdownTime());
            SdkAppHelper.getInstance(context).setContextInLogging(context);
            // Every gate below must pass. If any one fails, the broadcast is only logged.
            if (SdkAppHelper.getInstance(context).isPassiveMonitoringEnabled()) {
                if (!PreferenceHelper2.getInstance(context).isInternationalRoamingStatus()) {
                    if (PreferenceHelper2.getInstance(context).isServiceStartedManually2()) {
                        if (SdkAppHelper.getInstance(context).hasRequiredPermissions()) {
                            // waits until no other thread holds the version reader lock
                            synchronized (SdkVersionReader.getInstance(context)) {
                            }
                            SdkLogger.debug(logTag, "onReceive: service been started : " + true);
                            // Any other action passes all the checks above but changes nothing.
                            if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction()) || Intent.ACTION_REBOOT.equals(intent.getAction())) {
                                PreferenceHelper2.getInstance(context).setDeviceReboot(true);
                                PreferenceHelper2.getInstance(context).isRapidPassiveEnabled();
                                // From API 26 only the alarm is scheduled, because the platform
                                // restricts starting a service from the background there. Older
                                // versions also start GlobalService directly.
                                if (android.os.Build.VERSION.SDK_INT >= 26) {
                                    SdkAppHelper.getInstance(context).scheduleCaptureAlarm(context, 15 * 60 * 1000, 78239492);
                                } else {
                                    startServiceOnReboot(context);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Exceptions are logged and swallowed so that a broadcast never crashes the process.
            SdkLogger.error(logTag, "Exception: ServiceStarter() :" + e.getMessage());
        }
    }
}
