package com.welvador.passivesdk.receiver;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.welvador.passivesdk.capture.ContextSingleton;
import com.welvador.passivesdk.capture.SdkAppHelper;
import com.welvador.passivesdk.capture.SdkVersionReader;
import com.welvador.passivesdk.preferences.PreferenceHelper2;
import com.welvador.passivesdk.registration.DeviceRegistration2;
import com.welvador.passivesdk.serverconfiguration.SdkServerConfigurationHelper;
import com.welvador.passivesdk.service.SdkLogger;

import app.analytics.model.QuadaRenHelper;
import app.device.SimInfoFacade;

public class PackageOreoReceiver extends BroadcastReceiver {

    private String tag = PackageOreoReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        try {

            QuadaRenHelper.getInstance(context);
            SdkAppHelper.getInstance(context).setContextInLogging(context);

            SdkAppHelper.getInstance(context).resetBaseUrls(context);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (SdkAppHelper.getInstance(context).hasRequiredPermissions()) {
                    SdkLogger.info(tag, "Scheduling Alarm and Job for action : " + intent.getAction());
                    handlePackageEvent(context, intent);
                }
            }
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception: PackageReceiver() :" + e.getMessage());
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void handlePackageEvent(Context context, Intent intent) {
        if (intent.getData() != null) {

            String packageName = intent.getData().getSchemeSpecificPart();

            SdkLogger.debug(tag, packageName);
        }

        if (intent.getAction() != null && intent.getAction().equalsIgnoreCase(Intent.ACTION_MY_PACKAGE_REPLACED)) {

            SdkLogger.info(tag, "onReceive: MY_PACKAGE_REPLACED");
            PreferenceHelper2.getInstance(context).clearProfileSetResponse();
            context.getApplicationContext().sendBroadcast(new Intent("com.welvador.GlobalService.Version.UpdatedVersionAvailable"));

            new SimInfoFacade(context).setCombinationOfDeviceRegistation2((String) null);
            if (SdkAppHelper.getInstance(context).isPackageNameNotNv(context)) {
                String res = SdkServerConfigurationHelper.getInstance(context).getDeviceIdFromAndroidID();
                if (res != null && res.equalsIgnoreCase("false")) {
                    SdkLogger.debug(tag, "PackageOreoReceiver: Current combination changed, removing Device ID from Preference");
                    PreferenceHelper2.getInstance(context).setDeviceId2(context, null);

                }
                QuadaRenHelper.getInstance(context);
                DeviceRegistration2.getInstance(context).registerDevice2("not from ecare");
            }
        }

        QuadaRenHelper.getInstance(context);

        try {
            boolean passiveMonitoringOnOff = context.getApplicationContext().getSharedPreferences("PassiveSdk_Settings", SdkAppHelper.getInstance(context).getPreferenceMode()).getBoolean("passive_on_off", true);
            if (!SdkAppHelper.getInstance(context).isPassiveMonitoringEnabled() || !passiveMonitoringOnOff || PreferenceHelper2.getInstance(context).isInternationalRoamingStatus()) {
                SdkLogger.info(tag, "PackageOreoReceiver : Canceling Alarm Broadcast due to either Passive monitoring is off or user is in International Roaming");
                SdkAppHelper.getInstance(context).cancelBroadcastAlarm(context, 78239492, AlarmBroadcast.class);
                ContextSingleton.getInstance(context);
                return;
            }

            // waits until no other thread holds the version reader's lock
            synchronized (SdkVersionReader.getInstance(context)) {
            }

            SdkAppHelper.getInstance(context).scheduleCaptureAlarm(context, 15 * 60 * 1000L, 78239492);

            ContextSingleton.getInstance(context);
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception: PackageReceiver() :" + e.getMessage());
        }
    }
}
