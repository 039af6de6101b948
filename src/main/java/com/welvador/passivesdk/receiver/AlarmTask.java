package com.welvador.passivesdk.receiver;

import android.content.Context;

import app.device.SimInfoFacade;
import com.welvador.passivesdk.capture.SdkAppHelper;

/**
 * Runs one alarm-driven capture for AlarmBroadcast. The registration check happens only when a
 * network is connected, but the capture always happens.
 */
class AlarmTask implements Runnable {

    public final AlarmBroadcast alarmBroadcast;
    public final Context context;

    @Override
    public void run() {
        SimInfoFacade simInfoFacade = new SimInfoFacade(context.getApplicationContext());
        if (simInfoFacade.isNetworkConnected2()) {
            SdkAppHelper.getInstance(context.getApplicationContext()).checkDeviceRegistration(context.getApplicationContext());
        }
        SdkAppHelper.getInstance(context.getApplicationContext()).captureDataNow("PRIMARY_APP");
        // Cleared only after the capture call returns, so the alarm counts as scheduled for the
        // whole run.
        AlarmBroadcast.setAlarmScheduled(alarmBroadcast, false);
    }

    public AlarmTask(AlarmBroadcast broadcast, Context ctx) {
        this.alarmBroadcast = broadcast;
        this.context = ctx;
    }
}
