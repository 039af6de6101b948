/*
 * Tracks whether the device is charging by listening for battery-changed broadcasts, and maps that
 * flag to a location guess: charging gives INDOOR, otherwise OUTDOOR. The constructor registers
 * the receiver, and the owner must release it with unregisterReceiver when done. getLocation only
 * reads the flag that the receiver last wrote.
 */
package com.welvador.passivesdk.location;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;

import androidx.annotation.RestrictTo;

import com.welvador.passivesdk.service.SdkLogger;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ChargingState {

    private static final String tag = "c";
    /**
     * Written by ChargingReceiver on each broadcast. It stays false until the first broadcast
     * arrives, or for good if registration failed, so getLocation answers OUTDOOR in those cases.
     */
    private boolean charging;
    private Context context;
    public ChargingReceiver receiver;

    public ChargingState(Context context) {
        try {
            this.context = context;
            receiver = new ChargingReceiver();
            IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            // Registered on the application context. unregisterReceiver uses the same context, so
            // the two calls must stay paired.
            this.context.getApplicationContext().registerReceiver(receiver, filter);
        } catch (Exception e) {
            SdkLogger.logError(tag, "Exception in ChargingStateResult : " + e.getMessage());
        }
    }

    public void unregisterReceiver() {
        // A second call, or a call after registration failed, makes the platform throw; the catch
        // logs the error and the method returns normally.
        try {
            if (context != null) {
                if (receiver != null)
                    context.getApplicationContext().unregisterReceiver(receiver);
            }
        } catch (Exception e) {
            SdkLogger.logDebug(tag, "Exception in unRegisterReceiver() :" + e.getMessage());
        }
    }

    public class ChargingReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context arg0, Intent intent) {
            try {
                // A missing status extra yields -1, which counts as not charging. FULL is treated
                // the same as CHARGING.
                int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                charging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                        status == BatteryManager.BATTERY_STATUS_FULL;
            } catch (Exception e) {
                SdkLogger.logError(tag, "Exception in onReceive() : " + e.getMessage());
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public String getLocation() {
        String locationName;
        SdkLogger.logInfo(tag, "getLocationByChargingState: charging : " + charging);

        if (charging) {
            locationName = "INDOOR";
            SdkLogger.logDebug(tag, "Result:1");
        } else {
            locationName = "OUTDOOR";
            SdkLogger.logDebug(tag, "Result:2");
        }
        return locationName;
    }

    public static String getTag(){
        return tag;
    }

}
