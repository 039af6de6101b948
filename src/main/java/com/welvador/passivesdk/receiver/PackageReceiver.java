package com.welvador.passivesdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welvador.passivesdk.capture.SdkAppHelper;
import com.welvador.passivesdk.capture.SdkVersionReader;
import com.welvador.passivesdk.capture.data.ServiceStarter;
import com.welvador.passivesdk.preferences.PreferenceHelper2;
import com.welvador.passivesdk.registration.DeviceRegistration2;
import com.welvador.passivesdk.serverconfiguration.SdkServerConfigurationHelper;
import com.welvador.passivesdk.service.GlobalService;
import com.welvador.passivesdk.service.SdkLogger;

import app.analytics.model.QuadaRenHelper;

public class PackageReceiver extends BroadcastReceiver {

    private String packageName;
    private String tag = PackageReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            QuadaRenHelper.getInstance(context);
            SdkLogger.info(tag, "Package replace event : " + intent.getAction());

            SdkAppHelper.getInstance(context).setContextInLogging(context);

            SdkAppHelper.getInstance(context).resetBaseUrls(context);

            if (SdkAppHelper.getInstance(context).hasRequiredPermissions()) {

                handlePackageIntent(context, intent);
            }
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception: PackageReceiver() :" + e.getMessage());
        }
    }

    private void handlePackageIntent(Context context, Intent intent) {
        try {
            if (intent.getData() != null) {
                packageName = intent.getData().getSchemeSpecificPart();
            }

            SdkLogger.debug(tag, packageName);
            if (intent.getAction().equalsIgnoreCase(Intent.ACTION_PACKAGE_REPLACED)) {
                SdkLogger.info(tag, "onReceive: Replaced Event");
                if (packageName != null && packageName.equalsIgnoreCase(context.getApplicationContext().getPackageName())) {
                    SdkLogger.info(tag, "onReceive: Package Matched");
                    PreferenceHelper2.getInstance(context).clearProfileSetResponse();
                    SdkAppHelper.getInstance(context);
                    if (SdkAppHelper.getInstance(context).isPackageNameNotNv(context)) {
                        String res = SdkServerConfigurationHelper.getInstance(context).getDeviceIdFromAndroidID();
                        if (res != null && res.equalsIgnoreCase("false")) {
                            SdkLogger.debug(tag, "PackageReceiver: Current combination changed, removing Device ID from Preference");
                            PreferenceHelper2.getInstance(context).setDeviceId2(context, null);

                        }

                        QuadaRenHelper.getInstance(context);
                        DeviceRegistration2.getInstance(context).registerDevice2("not from ecare");
                    }
                }
            }

            QuadaRenHelper.getInstance(context);
            updateServiceState(context);
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception: onHandleIntent() :" + e.getMessage());
        }
    }

    private void updateServiceState(Context context) {
        try {
            boolean passiveMonitoringOnOff = context.getApplicationContext().getSharedPreferences("PassiveSdk_Settings", SdkAppHelper.getInstance(context).getPreferenceMode()).getBoolean("passive_on_off", true);
            if (SdkAppHelper.getInstance(context).isPassiveMonitoringEnabled() && passiveMonitoringOnOff && !PreferenceHelper2.getInstance(context).isInternationalRoamingStatus()) {
                boolean isServiceRunning = SdkAppHelper.findRunningService(context, GlobalService.class.getName()) != null;

                //Start monitoring
                if (!isServiceRunning) {

                    // waits until no other thread holds the version reader's lock
                    synchronized (SdkVersionReader.getInstance(context)) {
                    }

                    SdkLogger.debug(tag, "onReceive: Starting A: " + true);

                    ServiceStarter.getInstance(context).startMonitoring();
                }
            } else {
                //Stop monitoring
                SdkAppHelper.getInstance(context).stopGlobalService();
            }
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception: PackageReceiver() :" + e.getMessage());
        }
    }
}
