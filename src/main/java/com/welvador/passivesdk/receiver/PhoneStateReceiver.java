package com.welvador.passivesdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;

import com.welvador.passivesdk.capture.CallStateMonitor;
import com.welvador.passivesdk.capture.ContextSingleton;
import com.welvador.passivesdk.capture.SdkAppHelper;
import com.welvador.passivesdk.capture.SdkVersionReader;
import com.welvador.passivesdk.preferences.PreferenceHelper2;
import com.welvador.passivesdk.service.GlobalService;
import com.welvador.passivesdk.service.SdkLogger;

import app.analytics.model.QuadaRenHelper;

public class PhoneStateReceiver extends BroadcastReceiver {

    private final String tag = PhoneStateReceiver.class.getSimpleName();

    @Override
    public void onReceive(final Context context, Intent intent) {
        try {
            QuadaRenHelper.getInstance(context);
            SdkLogger.info(tag, "Scheduling Alarm for action : " + intent.getAction());

            SdkAppHelper.getInstance(context).setContextInLogging(context);

            if (SdkAppHelper.getInstance(context).hasRequiredPermissions()) {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SdkLogger.debug(tag, "onReceive: called");
                        SdkAppHelper.getInstance(context).updateRoamingStatus();

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            CallStateMonitor.getInstance(context.getApplicationContext()).registerTelephoneListener();

                            // waits until no other thread holds the version reader's lock
                            synchronized (SdkVersionReader.getInstance(context.getApplicationContext())) {
                            }

                            SdkAppHelper.getInstance(context.getApplicationContext()).scheduleCaptureAlarm(context.getApplicationContext(), 15 * 60 * 1000L, 78239492);

                            ContextSingleton.getInstance(context.getApplicationContext());

                            PreferenceHelper2.getInstance(context).isRapidPassiveEnabled();

                        } else {
                            captureDataForNougat(context.getApplicationContext());
                        }

                    }
                }, 0);
            }
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception: onReceive() : " + e.getMessage());
        }
    }

    private void captureDataForNougat(Context context) {
        try {

            if (!PreferenceHelper2.getInstance(context).isInternationalRoamingStatus()) {

                // waits until no other thread holds the version reader's lock
                synchronized (SdkVersionReader.getInstance(context.getApplicationContext())) {
                }
                SdkAppHelper.getInstance(context).checkGlobalServiceStatus();
                SdkAppHelper.getInstance(context.getApplicationContext()).scheduleCaptureAlarm(context.getApplicationContext(), 15 * 60 * 1000L, 78239492);
                ContextSingleton.getInstance(context.getApplicationContext());

            } else {
                SdkLogger.info(tag, "PhoneStateReceiver : Canceling Alarm Broadcast due to user is in International Roaming");
                context.stopService(new Intent(context, GlobalService.class));
                SdkAppHelper.getInstance(context.getApplicationContext()).cancelBroadcastAlarm(context.getApplicationContext(), 78239492, AlarmBroadcast.class);
                ContextSingleton.getInstance(context);
            }
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception: captureDataForNougat() : " + e.getMessage());
        }
    }

}
