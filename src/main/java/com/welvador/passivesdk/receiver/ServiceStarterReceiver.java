package com.welvador.passivesdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.analytics.model.QuadaRenHelper;
import com.welvador.passivesdk.capture.SdkAppHelper;
import com.welvador.passivesdk.preferences.PreferenceHelper2;
import com.welvador.passivesdk.service.GlobalService;
import com.welvador.passivesdk.service.SdkLogger;

/**
 * Keeps the capture alarm and GlobalService in line with the international roaming state each time
 * its broadcast arrives.
 */
public class ServiceStarterReceiver extends BroadcastReceiver {
    private final String logTag = ServiceStarterReceiver.class.getSimpleName();

    /**
     * Schedule an alarm and stop global SERVICE in case User is UNDER ROAMING
     */
    private void handleAlarmState(Context context) {
        // Refreshed first so that the check below reads the current roaming state rather than a
        // stored one.
        SdkAppHelper.getInstance(context).updateRoamingStatus();

        if (!PreferenceHelper2.getInstance(context).isInternationalRoamingStatus()) {
            // Uses the same 15 minute interval and request code as ServiceStarter.
            SdkAppHelper.getInstance(context.getApplicationContext()).scheduleCaptureAlarm(context.getApplicationContext(), 15 * 60 * 1000, 78239492);
            SdkAppHelper.getInstance(context).checkGlobalServiceStatus();
        } else {
            SdkLogger.info(logTag, "ServiceStarterReceiver : Canceling Alarm Broadcast due to user is in International Roaming");
            // The request code 78239492 and the AlarmBroadcast class must match what
            // scheduleCaptureAlarm used, or the cancel will not find the alarm.
            SdkAppHelper.getInstance(context.getApplicationContext()).cancelBroadcastAlarm(context.getApplicationContext(), 78239492, AlarmBroadcast.class);
            Intent stopIntent = new Intent(context, GlobalService.class);
            context.stopService(stopIntent);
        }
    }

    /**
     * Handle the alarm state when the SDK has the required permissions
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            QuadaRenHelper.getInstance(context).getClass();
            SdkLogger.info(logTag, "Starting GlobalService for action : " + intent.getAction());
            SdkAppHelper.getInstance(context).setContextInLogging(context);

            // Without permissions, the alarm and the service are left as they are.
            if (SdkAppHelper.getInstance(context).hasRequiredPermissions()) {
                handleAlarmState(context);
            }
        } catch (Exception e) {
            SdkLogger.error(logTag, "Exception: ServiceStarterReceiver() :" + e.getMessage());
        }
    }
}
