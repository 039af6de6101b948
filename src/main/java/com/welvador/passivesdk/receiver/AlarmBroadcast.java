package com.welvador.passivesdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.welvador.passivesdk.capture.SdkAppHelper;
import com.welvador.passivesdk.capture.SdkVersionReader;
import com.welvador.passivesdk.preferences.PreferenceHelper2;
import com.welvador.passivesdk.service.GlobalService;
import com.welvador.passivesdk.service.SdkLogger;

import app.analytics.model.QuadaRenHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AlarmBroadcast extends BroadcastReceiver {

    private String tag = AlarmBroadcast.class.getSimpleName();

    private boolean alarmScheduled = false;

    @Override
    public void onReceive(final Context context, Intent intent) {
        try {
            QuadaRenHelper.getInstance(context.getApplicationContext());
            SdkLogger.info(tag, "Alarm has been triggered");
            SdkLogger.debug(tag, "Alarm has been triggered : " + (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(new Date()));
            SdkAppHelper.getInstance(context).setContextInLogging(context);
            if (SdkAppHelper.getInstance(context).hasRequiredPermissions()) {
                try {
                    PreferenceHelper2.getInstance(context).setForcefullyScreenOn(false);
                    SdkAppHelper.getInstance(context).updateRoamingStatus();
                    SdkAppHelper.getInstance(context).reScheduleAlarm(context);
                } catch (Exception ex) {
                    SdkAppHelper.getInstance(context).scheduleCaptureAlarm(context, 15 * 60 * 1000L, 78239492);
                    SdkLogger.error(tag, "Exception: onReceive() while scheduling Alarm :" + ex.getMessage());
                }

                // waits until no other thread holds the version reader's lock
                synchronized (SdkVersionReader.getInstance(context)) {
                }

                PreferenceHelper2.getInstance(context).isRapidPassiveEnabled();

                if (null == SdkAppHelper.findRunningService(context.getApplicationContext(), GlobalService.class.getName())) {
                    Context applicationContext = context.getApplicationContext();
                    SdkLogger.info(tag, "Alarm Broadcast receiver is running");
                    SdkLogger.debug(tag, "Alarm Broadcast receiver is running");
                    if (PreferenceHelper2.getInstance(applicationContext.getApplicationContext()).isReceiverRegistered()) {
                        SdkLogger.info(tag, "Receiver not registered in preference, returning");
                        SdkLogger.debug(tag, "Receiver not registered in preference, returning");
                        return;
                    }
                    if (!alarmScheduled) {
                        alarmScheduled = true;
                        new Handler().postDelayed(new AlarmTask(this, applicationContext), 2000 * 3);
                    }
                } else {
                    SdkLogger.info(tag, "Global Service is already running ");
                    SdkLogger.debug(tag, "Global Service is already running ");
                }
            } else {
                SdkLogger.info(tag, "Permissions are not granted");
                SdkLogger.debug(tag, "Permissions are not granted");
            }
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception: onReceive() :" + e.getMessage());
        }
    }

    public static boolean setAlarmScheduled(AlarmBroadcast broadcast, boolean alarmScheduled) {
        broadcast.alarmScheduled = alarmScheduled;
        return alarmScheduled;
    }

}
