package com.welvador.passivesdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import androidx.annotation.RestrictTo;

import app.analytics.model.QuadaRenHelper;
import com.welvador.passivesdk.capture.ContextSingleton;
import com.welvador.passivesdk.capture.SdkAppHelper;
import com.welvador.passivesdk.capture.SdkVersionReader;
import com.welvador.passivesdk.capture.data.ServiceStarter;
import com.welvador.passivesdk.preferences.PreferenceHelper2;
import com.welvador.passivesdk.service.SdkLogger;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class ServiceStarterOnUpgradedVersion extends BroadcastReceiver {
    private String logTag = ServiceStarterOnUpgradedVersion.class.getSimpleName();

    @Override
    public void onReceive(final Context context, Intent intent) {
        try {
            QuadaRenHelper.getInstance(context).getClass();
            SdkLogger.info(logTag, "Scheduling Alarm for action : " + intent.getAction());
            SdkAppHelper.getInstance(context).setContextInLogging(context);
            // Without the required permissions, nothing is scheduled.
            if (context == null || !SdkAppHelper.getInstance(context).hasRequiredPermissions()) {
                return;
            }
            if (!SdkAppHelper.getInstance(context).isPassiveMonitoringEnabled() || PreferenceHelper2.getInstance(context).isInternationalRoamingStatus()) {
                SdkLogger.info(logTag, "onReceive: Passive monitoring is off");
                return;
            }
            // waits until no other thread holds the version reader lock
            synchronized (SdkVersionReader.getInstance(context)) {
            }
            // The Handler binds to the looper of the thread running onReceive. The task therefore
            // runs there 5000 ms later, after onReceive has returned.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Uses the same 15 minute interval and request code 78239492 as the other
                    // starters.
                    SdkAppHelper.getInstance(context).scheduleCaptureAlarm(context, 15 * 60 * 1000, 78239492);
                    ContextSingleton.getInstance(context).getClass();
                    ServiceStarter.getInstance(context.getApplicationContext()).startMonitoring();
                }
            }, 5000L);
        } catch (Exception e) {
            SdkLogger.error(logTag, "Exception: ServiceStarterOnUpgradedVersion() :" + e.getMessage());
        }
    }
}
