package com.welvador.passivesdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.welvador.passivesdk.capture.DeviceIdHolder;
import com.welvador.passivesdk.capture.SdkAppHelper;
import com.welvador.passivesdk.db.PassiveDbHelper;
import com.welvador.passivesdk.location2.LocationTracker;
import com.welvador.passivesdk.serverconfiguration.SdkServerConfigurationHelper;
import com.welvador.passivesdk.service.SdkLogger;

public class GlobalRemoteReceiver extends BroadcastReceiver {
    private String tag = GlobalRemoteReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            SdkAppHelper.getInstance(context).setContextInLogging(context);

            String action = intent.getAction();
            if (action != null) {
                SdkLogger.info(tag, "Capturing data for event : " + intent.getAction());
                SdkLogger.debug(tag, "onReceive() action: " + intent.getAction());
                if (SdkAppHelper.getInstance(context).hasRequiredPermissions()) {
                    handleAction(context, intent, action);
                }
            }
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception: GlobalRemoteReceiver() :" + e.getMessage());
        }
    }

    private void handleAction(Context context, Intent intent, String action) {
        try {
            switch (action) {
                case "com.welvador.passivesdk.receiver.ACTION_START_PASSIVE":
                    DeviceIdHolder.getInstance(context).startPassive(context, false);
                    break;
                case "com.welvador.passivesdk.receiver.ACTION_START_PASSIVE_FOR_NV":
                    boolean flagForRapidPassive = intent.getBooleanExtra("KEY_STATUS_RAPID_PASSIVE", false);
                    DeviceIdHolder.getInstance(context).startPassive(context, flagForRapidPassive);
                    break;
                case "com.welvador.passivesdk.receiver.ACTION_STOP_PASSIVE":
                    DeviceIdHolder.getInstance(context).stopPassive(context);
                    break;
                case "com.welvador.passivesdk.receiver.ACTION_CHECK_SERVICE_STATUS":
                    SdkAppHelper.getInstance(context).checkGlobalServiceStatus();
                    break;
                case "com.welvador.passivesdk.receiver.serverConfig":
                    Bundle bundle = intent.getExtras();
                    SdkServerConfigurationHelper.getInstance(context).setUrlFromGlobalReceiver(bundle);
                    break;
                case "com.welvador.passivesdk.receiver.ACTION_CHANGE_IN_PASSIVE_SETTING":
                    DeviceIdHolder.getInstance(context).changePassiveSetting(intent, context);
                    break;
                case "com.welvador.passivesdk.receiver.ACTION_GET_DEVICEID":
                    DeviceIdHolder.getInstance(context).sendDeviceId(intent, context);
                    break;

                case "com.welvador.passivesdk.receiver.ACTION_GET_REMOVE_DEVICEID":
                    PassiveDbHelper.getInstance(context).deleteRowWhenDeviceNull();
                    break;
                case "com.welvador.passivesdk.receiver.ACTION_PROFILE_JSON":
                    DeviceIdHolder.getInstance(context).handleProfileJson(intent, context);
                    break;

                case "com.welvador.passivesdk.receiver.ACTION_SYNC_PASSIVE":
                    LocationTracker.getInstance(context).initialize(context);
                    DeviceIdHolder.getInstance(context).syncPassive(intent, context);
                    break;

                case "com.welvador.passivesdk.receiver.ACTION_SET_CONFIG":
                    SdkAppHelper.getInstance(context).setConfiguration(intent);
                    break;

                case "com.welvador.passivesdk.receiver.ACTION_CUSTOMERCARE_HOTLINE":
                    DeviceIdHolder.getInstance(context).openCustomerCareHotline();
                    break;

                case "com.welvador.passivesdk.receiver.ACTION_SYNCDATA":
                    DeviceIdHolder.getInstance(context).syncData(context);
                    break;
                case "com.welvador.passivesdk.receiver.ACTION_INITIALIZE_DEVICE_ID":
                    DeviceIdHolder.getInstance(context).initializeDeviceId();
                    break;
            }
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception: handleActions() :" + e.getMessage());
        }
    }
}
