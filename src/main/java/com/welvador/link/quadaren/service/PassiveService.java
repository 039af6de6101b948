/*
 * Runs an Android background service that gathers passive device data: on creation it builds a
 * fused location request, fetches the last known location, starts signal-strength listeners and
 * triggers server configuration. Each fix from the fused provider goes through forwardNewLocation
 * to onNewLocation, which records it in the call detail database, keeps it in the static mLocation
 * and hands it to a navigation receiver when one is set. Continuous updates begin only when
 * requestLocationUpdates is called and end through removeLocationUpdates or when onDestroy stops
 * the listeners. Separately, static helpers turn PassiveData into one encoded CSV line and write
 * it to a cache file.
 */
package com.welvador.link.quadaren.service;

import app.analytics.model.QuadaRenHelper;
import app.device.SimInfoFacade;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.location.Location;
import android.os.Binder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.welvador.passivesdk.db.CallDetailDBHelper;
import com.welvador.passivesdk.capture.PassiveCaptureManager;
import com.welvador.passivesdk.capture.SdkAppHelper;
import com.welvador.passivesdk.capture.data.PassiveData;
import com.welvador.passivesdk.location2.LocationPreferences;
import com.welvador.passivesdk.location2.LocationReceiver;
import com.welvador.passivesdk.serverconfiguration.SdkServerConfigurationHelper;
import com.welvador.passivesdk.service.SdkLogger;

import java.io.File;

/**
 * Clients in the same process bind through LocalBinder and call requestLocationUpdates or
 * removeLocationUpdates on the returned instance; requestLocationUpdates relies on onCreate having
 * already built mLocationRequest.
 */
public class PassiveService extends Service {

    private static final String TAG = PassiveService.class.getSimpleName();
    /**
     * Updates are asked for every 2000 ms; the fastest rate is half of that, 1000 ms, so fixes can
     * arrive up to twice as often when another app drives the provider faster.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 2000;
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2;
    private final IBinder mBinder = new LocalBinder();
    private Handler mServiceHandler;
    /**
     * Set to the running instance inside initializeLocationUpdater.
     */
    private static PassiveService locationUpdateService;
    /**
     * Static, so it outlives any one service instance; it holds the newest non-null fix or the
     * last known location.
     */
    private static Location mLocation;
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationRequest mLocationRequest;
    private LocationCallback mLocationCallback;
    /**
     * True between a configuration change and the next bind or rebind, so onUnbind can tell a
     * rotation-driven unbind from a real one.
     */
    private boolean mChangingConfiguration;
    private LocationReceiver navigationLocationCallback;
    /**
     * Assigned in both onCreate and onStartCommand; requestLocationUpdates uses it to build its
     * start Intent.
     */
    private Context context;

    public PassiveService() {
    }

    /**
     * Encodes the first CSV line of the passive data and writes it to a file
     */
    public static File getPassiveCsvFile(Context context, PassiveData passiveData, File passiveDataFile) {

        // Any exception from building, encoding or writing is only logged, and the caller gets
        // back the passedDataFile argument unchanged.
        try {
            String passiveCSV = passiveData.toCsv(context, passiveData.getRequester(),
                    passiveData.getNetworkType());

            // For a two-row result such as "a,b\r\nc,d", the split gives ["a,b", "c,d"]; only
            // "a,b" is encoded and written, and the later rows are dropped.
            if (passiveCSV.contains("\n")) {
                String[] passiveListData = passiveCSV.split("\\r?\\n");
                passiveListData[0] = passiveData.encodeData(context, passiveListData[0]);
                passiveDataFile = createCsvFile(passiveListData[0], context, passiveDataFile);
            } else {
                String s = passiveData.encodeData(context, passiveCSV);
                passiveDataFile = createCsvFile(s, context, passiveDataFile);
            }

        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception: getPassiveCsvFile()" + e.getMessage());
        }

        return passiveDataFile;
    }

    /**
     * Same steps as getPassiveCsvFile, but the file is written through createCsvFileVariant.
     */
    public static File getPassiveDataCsvFile(Context context, PassiveData passiveData, File passiveDataFile) {

        // On failure the passed-in file is returned as it came, just as in getPassiveCsvFile.
        try {
            String passiveCSV = passiveData.toCsv(context, passiveData.getRequester(),
                    passiveData.getNetworkType());

            if (passiveCSV.contains("\n")) {
                String[] passiveListData = passiveCSV.split("\\r?\\n");
                passiveListData[0] = passiveData.encodeData(context, passiveListData[0]);
                passiveDataFile = createCsvFileVariant(passiveListData[0], context, passiveDataFile);
            } else {
                String s = passiveData.encodeData(context, passiveCSV);
                passiveDataFile = createCsvFileVariant(s, context, passiveDataFile);
            }

        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception: getPassiveCsvFile()" + e.getMessage());
        }

        return passiveDataFile;
    }

    /**
     * Writes the given data to a passive data CSV file in the cache directory (sync variant).
     *
     * @param data            String
     * @param context         Context
     * @param passiveDataFile File
     * @return the written file, or the given file if writing failed
     */
    public static File createCsvFileVariant(String data, Context context, File passiveDataFile) {

        try {
            File fileObj = PassiveCaptureManager.getInstance().getCacheDirectoryPath(context);
            // The cache directory is resolved on every call rather than stored, so each write goes
            // to whatever path the capture manager reports at that moment.
            passiveDataFile = SdkAppHelper.writePassiveDataToFileForSync(
                    context, "PASSIVE_DATA", data, fileObj);
        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception: createCsvFile() :" + e.getMessage());
        } finally {
            // Runs whether or not the write succeeded, so the charger status is reset after every
            // attempt.
            SdkAppHelper.getInstance(context).resetChargerStatus();
        }

        return passiveDataFile;
    }

    /**
     * Writes the given data to a passive data CSV file in the cache directory.
     *
     * @param data            String
     * @param context         Context
     * @param passiveDataFile File
     * @return the written file, or the given file if writing failed
     */
    public static File createCsvFile(String data, Context context, File passiveDataFile) {
        try {
            File fileObj = PassiveCaptureManager.getInstance().getCacheDirectoryPath(context);
            passiveDataFile = SdkAppHelper.writePassiveDataToFile(context, "PASSIVE_DATA", data, fileObj);
        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception: createCsvFile() :" + e.getMessage());
        } finally {
            // Reset here too regardless of outcome, matching createCsvFileVariant.
            SdkAppHelper.getInstance(context).resetChargerStatus();
        }
        return passiveDataFile;
    }

    /**
     * getLastLocation calls this only after checking the task succeeded with a non-null result, so
     * mLocation is not cleared through this path.
     */
    private static void getResult(@NonNull Task<Location> task) {
        mLocation = task.getResult();
    }

    /**
     * A null fix is ignored so the previously stored location stays available to readers of
     * mLocation.
     */
    private static void onFilterLocationChanged(Location filterLocation) {
        if (filterLocation != null) {
            mLocation = filterLocation;
        }
    }

    public static void storeLastLocation(@NonNull Task<Location> task) {
        getResult(task);
    }

    /**
     * Location Data
     */
    private void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        // Balanced power accuracy trades precision for battery; together with the 2000 ms interval
        // this sets how often onNewLocation runs.
        mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
    }

    private void getLastLocation() {
        try {
            // The lookup is asynchronous: the listener fires later, and a failed or empty result
            // only logs a warning and leaves mLocation as it was.
            mFusedLocationClient.getLastLocation()
                    .addOnCompleteListener(new OnCompleteListener<Location>() {
                        @Override
                        public void onComplete(@NonNull Task<Location> task) {
                            if (task.isSuccessful() && task.getResult() != null) {
                                storeLastLocation(task);
                            } else {
                                SdkLogger.warn(TAG, "getLastLocation() Failed to get location.");
                            }
                        }
                    });
        } catch (SecurityException unlikely) {
            // Thrown when location permission is missing at call time; the service keeps running
            // without a last known fix.
            SdkLogger.error(TAG, "getLastLocation() Lost location permission : " + unlikely.getMessage());
        }
    }

    private void initializeLocationUpdater() {
        try {
            // Done first so the static reference points at this instance even if a later step
            // throws.
            setLocationUpdateService(this);
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

            // Every batch of results is reduced to its newest fix and routed through
            // forwardNewLocation into onNewLocation.
            mLocationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    super.onLocationResult(locationResult);
                    forwardNewLocation(PassiveService.this, locationResult.getLastLocation());
                }
            };

            // The request must exist before requestLocationUpdates runs, since that method passes
            // mLocationRequest straight to the provider.
            createLocationRequest();
            getLastLocation();

            // A dedicated looper thread backs mServiceHandler; stopAllListeners clears its pending
            // messages on shutdown.
            HandlerThread handlerThread = new HandlerThread(TAG);
            handlerThread.start();
            mServiceHandler = new Handler(handlerThread.getLooper());
        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception: initializeLocationUpdater() :" + e.getMessage());
        }
    }

    private void listenSignalStrength() {
        try {
            // Failures starting the signal listeners are logged but do not stop the rest of
            // onCreate.
            PassiveCaptureManager.getInstance().startSignalListeners(this);
        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception: listenSignalStrength() :" + e.getMessage());
        }
    }

    private void onNewLocation(Location newLocation) {
        SdkLogger.info(TAG, "NewLocation: Location is : " + newLocation);
        try {
            SdkLogger.debug("LocationUpdateCheckWithService", "Location is : " + newLocation.getLatitude() + "," +
                    newLocation.getLongitude());
            // Each fix becomes one database row with the current wall-clock time, the label
            // "Location" and its latitude and longitude.
            CallDetailDBHelper.getInstance(context).insert(System.currentTimeMillis(), "Location", newLocation.
                    getLatitude(), newLocation.getLongitude());
            // Stored only after the database insert, so if the insert throws, the catch below
            // skips updating mLocation and the navigation receiver.
            onFilterLocationChanged(newLocation);
            // mLocation is non-null here because onFilterLocationChanged just stored the fix.
            if (navigationLocationCallback != null && mLocation != null) {
                navigationLocationCallback.onLocationReceived(mLocation);
            }
        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception in onNewLocation() : " + e.getMessage());
        }
    }

    /**
     * Removes location callback passed
     */
    public void clearNavigationCallback() {
        // After this, fixes are still recorded but no longer forwarded.
        navigationLocationCallback = null;
    }

    public void removeLocationUpdates() {

        SdkLogger.info(TAG, "Removing location updates");

        try {

            if (mLocationCallback != null) {
                // Only unregisters if a callback exists; otherwise the preference and stop steps
                // still run.
                mFusedLocationClient.removeLocationUpdates(mLocationCallback);
            }

            // The persisted flag records that updates are off; onUnbind reads a requesting-updates
            // preference.
            LocationPreferences.setRequestingLocationUpdates(this, false);

            // stopSelf asks the system to stop the service; onDestroy then runs stopAllListeners.
            stopSelf();

            // Cleared so a later requestLocationUpdates builds a fresh client and callback.
            mFusedLocationClient = null;
            mLocationCallback = null;

        } catch (Exception unlikely) {
            // If removal failed, the flag is set back to true because updates may still be active.
            LocationPreferences.setRequestingLocationUpdates(this, true);
            SdkLogger.error(TAG, "removeLocationUpdates() Lost location permission. Could not remove updates : " + unlikely.getMessage());
        }
    }

    public void requestLocationUpdates() {

        SdkLogger.info(TAG, "Requesting for location updates");
        // The flag is set before the request, then cleared again in the catch if permission is
        // missing.
        LocationPreferences.setRequestingLocationUpdates(this, true);
        // Starting the service explicitly keeps it alive after bound clients leave, since
        // onStartCommand returns START_STICKY.
        startService(new Intent(context, PassiveService.class));

        try {
            // Client and callback are rebuilt here when removeLocationUpdates has nulled them.
            if (mFusedLocationClient == null) {
                mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
            }
            if (mLocationCallback == null) {
                mLocationCallback = new LocationCallback() {
                    @Override
                    public void onLocationResult(LocationResult locationResult) {
                        super.onLocationResult(locationResult);
                        forwardNewLocation(PassiveService.this, locationResult.getLastLocation());
                    }
                };
            }
            // Callbacks run on the looper of the calling thread, so this is expected to be called
            // from a thread that has one, such as the main thread.
            mFusedLocationClient.requestLocationUpdates(mLocationRequest,
                    mLocationCallback, Looper.myLooper());
        } catch (SecurityException unlikely) {
            LocationPreferences.setRequestingLocationUpdates(this, false);
            SdkLogger.error(TAG, "requestLocationUpdates() Lost location permission. Could not request updates :" + unlikely.getMessage());
        }
    }

    /**
     * Stop all Listeners or Services
     */
    private void stopAllListeners(Context context) {

        try {
            // Passing null removes every pending callback and message on the location handler
            // thread.
            mServiceHandler.removeCallbacksAndMessages(null);
            removeLocationUpdates();
            navigationLocationCallback = null;

            // Mirrors listenSignalStrength in onCreate, so signal listeners stop with the service.
            PassiveCaptureManager.getInstance().stopSignalListeners(this);

        } catch (Exception e) {
            SdkLogger.error(TAG, "stopAllListeners() Exception: " + e.getMessage());
        }
    }


    @Override
    public IBinder onBind(Intent intent) {
        SdkLogger.debug(TAG, "in onRebind()");
        // A new bind clears the flag, so a later unbind is treated as a real client departure.
        mChangingConfiguration = false;
        return mBinder;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Set so the unbind that follows a configuration change is not taken as clients leaving.
        mChangingConfiguration = true;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        try {
            context = this;
            SdkLogger.debug(TAG, "entry point for start service");
            // Runs before the signal and server configuration steps; an exception in a later step
            // leaves location setup already done.
            initializeLocationUpdater();

            SimInfoFacade simInfo = new SimInfoFacade(this);
            simInfo.isPhoneDualSim();

            listenSignalStrength();

            QuadaRenHelper.getInstance(this);

            String packagename = getApplicationContext().getPackageName();
            SdkLogger.debug(TAG, "Packagename :" + packagename);
            // One specific package skips the server configuration call and instead sets the base
            // URL locally.
            if (!packagename.equalsIgnoreCase("com.welvador.nvengineer_dci")) {
                SdkServerConfigurationHelper.getInstance(this).callServerConfigApi(true,
                        "OnCreate");
            } else {
                SdkServerConfigurationHelper.getInstance(this).setBaseUrlInConstants(context, true);
            }
        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception: onCreate() :" + e.getMessage());
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        context = this;
        SdkLogger.debug(TAG, "Service Started : ");
        QuadaRenHelper.getInstance(this);
        // START_STICKY makes the system recreate the service after it is killed, calling
        // onStartCommand again with a null intent.
        return START_STICKY;
    }

    @Override
    public void onRebind(Intent intent) {
        SdkLogger.debug(TAG, "in onRebind()");
        mChangingConfiguration = false;
        super.onRebind(intent);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        SdkLogger.debug(TAG, "ON TASK REMOVED");
        try {
            // When the user removes the app's task, the helper's network switcher is unregistered
            // while the service itself keeps running.
            QuadaRenHelper.getInstance(this).
                    unregisterNetworkSwitcher();
        } catch (Exception e) {
            SdkLogger.error(TAG, "onTaskRemoved() Exception: " + e.getMessage());
        }

    }

    @Override
    public boolean onUnbind(Intent intent) {
        SdkLogger.debug(TAG, "onUnbind() Last client unbound from service");

        // Called when the last client unbinds from this service. Outside of a configuration
        // change, with location updates requested, this is only logged.
        if (!mChangingConfiguration && PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean("requesting_locaction_updates", false)) {
            SdkLogger.debug(TAG, "onUnbind() Starting foreground service");

        }
        // Returning true makes the system call onRebind, not onBind, when a client binds again.
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            SdkLogger.debug(TAG, "Service Going to sleep...");
            // Stops the handler, location updates and signal listeners; removeLocationUpdates also
            // clears the requesting-updates flag.
            stopAllListeners(this);
        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception: onDestroy() :" + e.getMessage());
        }
    }

    public static void forwardNewLocation(PassiveService service, Location location) {
        // Static bridge used by both location callbacks so every fix takes the same path through
        // onNewLocation.
        service.onNewLocation(location);
    }

    private void setLocationUpdateService(PassiveService service) {
        locationUpdateService = service;
    }

    /**
     * Class used for the client Binder.
     */
    public class LocalBinder extends Binder {
        /**
         * Returns the live service instance, so bound clients call its methods directly in the
         * same process.
         */
        public PassiveService getService() {
            return PassiveService.this;
        }
    }
}
