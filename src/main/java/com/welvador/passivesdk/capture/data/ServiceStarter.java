/*
 * Starts passive monitoring through a singleton that keeps the most recent Context. Once the host
 * app has flagged a manual start and the required permissions are granted, it records the start
 * time and starts GlobalService if that service is not already running. On a first start, with no
 * stored last sync time, it also draws and stores a random sync time. It then marks passive
 * capture enabled and stores the current network type. getInstance must receive a Context before
 * startMonitoring, because every step reads the static appContext.
 */
package com.welvador.passivesdk.capture.data;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.RestrictTo;

import com.welvador.passivesdk.capture.SdkAppHelper;
import com.welvador.passivesdk.preferences.PreferenceHelper2;
import com.welvador.passivesdk.service.GlobalService;
import com.welvador.passivesdk.service.SdkLogger;

import app.analytics.model.QuadaRenHelper;
import app.device.SimInfoFacade;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class ServiceStarter {

   /**
    * Replaced on every getInstance call, so the Context of the latest caller is the one used.
    */
   private static Context appContext = null;
    private static ServiceStarter instance = null;
    private final String tag = ServiceStarter.class.getSimpleName();

    private ServiceStarter() {}

    /**
     * To get the Passive Service Starter instance
     *
     * @param context Context
     * @return ServiceStarter instance
     */
    public static ServiceStarter getInstance(Context context) {
        // The context is assigned before the null check, so an existing instance also picks up the
        // new Context.
        ServiceStarter.appContext = context;
        if (instance == null) {
            instance = new ServiceStarter();
        }
        return instance;
    }

    /**
     * To start Passive Monitoring
     */
    public void startMonitoring() {
        try {
            // Monitoring goes ahead only after the host app sets the manual-start flag; without
            // it, nothing is recorded.
            boolean isServiceStartedManually = PreferenceHelper2.getInstance(appContext).isServiceStartedManually2();
            if (!isServiceStartedManually) {
                SdkLogger.info(tag, "Service starter event not received form parent application yet");
                return;
            }

            if( appContext == null||!SdkAppHelper.getInstance(appContext).hasRequiredPermissions()) {
                SdkLogger.info(tag, "startMonitoring: Permissions are not granted");
                return;
            }

            Long currentTime = System.currentTimeMillis();

            // Stored before the running-service check, so the start time is refreshed on every
            // call that passes both gates, even if the service is already running.
            updatePassiveStartedOn(currentTime);

            QuadaRenHelper.getInstance(appContext);

            connectToGlobalService(GlobalService.class);


        } catch (Exception e) {
            SdkLogger.error(tag, "Exception startMonitoring() : " + e.getMessage());
        }
    }

    /**
     * To Connect to Global Service
     *
     * @param serviceClass Class<?>
     */
    private void connectToGlobalService(Class<?> serviceClass) {

        try {
            ComponentName service = SdkAppHelper.findRunningService(appContext, serviceClass.getName());
            SdkLogger.info(tag, "Connecting to Global service");

            // The service is started only when it is not already running. The random sync time is
            // drawn only while no last sync time is stored (0), and it is redrawn until
            // checkTimeIn60Min accepts it.
            if (service == null) {
                long prevRandomSyncTime = PreferenceHelper2.getInstance(appContext).getPassiveLastSyncTime();
                if (prevRandomSyncTime == 0) {
                    boolean exceedSyncTime;
                    long randomSyncTime;
                    do {
                        randomSyncTime = SdkAppHelper.getRandomSyncTime(appContext);
                        exceedSyncTime = SdkAppHelper.getInstance(appContext).checkTimeIn60Min(randomSyncTime);
                    } while (!exceedSyncTime);
                    // Both the random time and the sync time derived from it by getSyncTime are
                    // stored. The resulting non-zero last sync time stops later starts from
                    // drawing again.
                    PreferenceHelper2.getInstance(appContext).setPassiveRandomSyncTime(randomSyncTime);
                    long actualSyncTime = SdkAppHelper.getInstance(appContext).getSyncTime(randomSyncTime);
                    PreferenceHelper2.getInstance(appContext).setPassiveLastSyncTime(actualSyncTime);
                }

                Intent intent = new Intent(appContext, serviceClass);
                // Restricts the Intent to this app's own package.
                intent.setPackage(appContext.getPackageName());

                PreferenceHelper2.getInstance(appContext).isRapidPassiveEnabled();

                appContext.startService(intent);
            }

            // Runs whether or not the service was started here, so every call that gets this far
            // marks passive capture enabled.
            PreferenceHelper2.getInstance(appContext).setPassiveEnable(true);

            if (appContext != null && SdkAppHelper.getInstance(appContext).hasRequiredPermissions()
            ) {
                String networkType = new SimInfoFacade(appContext).getNetWorkType();
                PreferenceHelper2.getInstance(appContext).setLastNetworkType(networkType);
            }
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception connectToGlobalService() : " + e.getMessage());
        }


    }

    /**
     * To update Service Started time
     *
     * @param currentTime long
     */
    private void updatePassiveStartedOn(Long currentTime) {
        try {
            PreferenceHelper2.getInstance(appContext).setPassiveStartTime(currentTime);
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception updatePassiveStartedOn() : " + e.getMessage());
        }
    }

}
