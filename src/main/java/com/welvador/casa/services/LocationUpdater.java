package com.welvador.casa.services;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.welvador.casa.utils.Logger;

/**
 * Singleton around the fused location client. The latest location is kept in a static field, so
 * every caller sees the same value.
 */
public class LocationUpdater {

    private static final String TAG = "LocationUpdater";

    private static LocationUpdater locationUpdateService;

    private Logger logger = Logger.withTag(LocationUpdater.class.getSimpleName());

    private FusedLocationProviderClient mFusedLocationClient;

    private LocationCallback mLocationCallback;

    private LocationRequest mLocationRequest;

    private Handler mServiceHandler;

    private static Location mLocation;

    private LocationUpdater() {
    }

    /**
     * Creates the single instance lazily on the first call.
     */
    public static LocationUpdater getInstance() {

        if (locationUpdateService == null) {
            locationUpdateService = new LocationUpdater();
        }

        return locationUpdateService;
    }

    // The desired interval for location updates. Inexact. Updates may be more or less frequent.
    private static long updateIntervalInMilliseconds = 1000;

    // The fastest rate for active location updates. Updates will never be more frequent
    // than this value.
    private static long fastestUpdateIntervalInMilliseconds = updateIntervalInMilliseconds / 2;

    /**
     * Sets the location request parameters.
     */
    private void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        // Requests updates about every 1000 ms and never faster than 500 ms. The 500 is half the
        // interval, computed once at class load, so it relies on the interval field being declared
        // first.
        mLocationRequest.setInterval(updateIntervalInMilliseconds);
        mLocationRequest.setFastestInterval(fastestUpdateIntervalInMilliseconds);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Sets up the location client and callback, fetches the last known location
     * and starts requesting location updates.
     */
    public void initializeLocationUpdater(Context context) {
        logger.d("initializeLocationUpdater() Service started");
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(context);

        // Only the last location of each delivered batch is forwarded.
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                onNewLocation(locationResult.getLastLocation());
            }
        };

        // Must run before requestLocationUpdates below, which sends this request object.
        createLocationRequest();

        // Get last known recent location
        getLastLocation();

        HandlerThread handlerThread = new HandlerThread(TAG);
        handlerThread.start();
        mServiceHandler = new Handler(handlerThread.getLooper());
        // Updates are delivered on the looper of the thread calling requestLocationUpdates, not on
        // the handler thread created above.
        requestLocationUpdates();

    }

    public void removeLocationUpdates() {
        logger.i("Removing location updates");
        try {
            // Requires initializeLocationUpdater to have run. Afterwards the client and callback
            // are null until it runs again.
            mServiceHandler.removeCallbacksAndMessages(null);
            if (mLocationCallback != null) {
                mFusedLocationClient.removeLocationUpdates(mLocationCallback);
            }

            mFusedLocationClient = null;
            mLocationCallback = null;

        } catch (SecurityException e) {
            logger.e(e);
        }
    }

    /**
     * Makes a request for location updates. A {@link SecurityException} is only logged.
     */
    public void requestLocationUpdates() {
        try {
            logger.i("requestLocationUpdates() Requesting location updates");
            mFusedLocationClient.requestLocationUpdates(mLocationRequest,
                    mLocationCallback, Looper.myLooper());
        } catch (SecurityException unlikely) {
            logger.e(unlikely);
        }
    }

    /**
     * Fetches the most recent location currently available and stores it,
     * logging a warning when none could be obtained.
     */
    private void getLastLocation() {
        try {
            mFusedLocationClient.getLastLocation()
                    .addOnCompleteListener(task -> {
                        // The task can succeed with a null result when no location is known. The
                        // stored location is then left unchanged.
                        if (task.isSuccessful() && task.getResult() != null) {
                            getResult(task);
                        } else {
                            logger.w("getLastLocation() Failed to get location.");
                        }
                    });
        } catch (SecurityException unlikely) {
            logger.e(unlikely);
        }
    }

    /**
     * Callback called whenever new location received
     *
     * @param location update location
     */
    private void onNewLocation(Location location) {
        // Any exception is logged, so the location callback itself never throws.
        try {
            onFilterLocationChanged(location);
        } catch (Exception e) {
            logger.e(e);
        }
    }

    /**
     * Lets other classes feed a location through the same null filter as the callback.
     */
    public static void dispatchNewLocation(LocationUpdater locationUpdateService, Location onNewLocation) {
        locationUpdateService.onNewLocation(onNewLocation);
    }

    /**
     * Stores the result of the last known location
     * @param task completed last-location task
     */
    private static void getResult(@NonNull Task<Location> task) {
        // Only called once the result has been checked as non-null.
        mLocation = task.getResult();
    }

    /**
     * Stores the updated location if it is not null
     * @param location updated location
     */
    private static void onFilterLocationChanged(Location location) {
        // Null locations are ignored, so the previous value is kept.
        if (location != null) {
            mLocation = location;
        }

    }

    /**
     * Returns null until a last-known or updated location has been stored.
     */
    public Location getLocation() {
        return mLocation;
    }


}
