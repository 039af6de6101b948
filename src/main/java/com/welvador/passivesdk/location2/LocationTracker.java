package com.welvador.passivesdk.location2;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.welvador.passivesdk.db.CallDetailDBHelper;
import com.welvador.passivesdk.service.SdkLogger;

/**
 * Singleton around the fused location client. It writes each update to the call-detail database
 * and keeps the latest fix in a static field shared by all callers.
 */
public class LocationTracker {

    private final String tag = LocationTracker.class.getSimpleName();
    private static Location lastLocation;
    private static LocationTracker instance;
    private FusedLocationProviderClient locationClient;
    private LocationRequest locationRequest;
    private Context context;
    private Handler handler;
    private LocationCallback locationCallback;


    private LocationTracker(Context context)
    {
        this.context = context;
    }

    /**
     * Only the context from the first call is kept; contexts passed later are ignored.
     */
    public static LocationTracker getInstance(Context context)
    {
        if(instance == null)
        {
            instance = new LocationTracker(context);
        }
        return instance;
    }

    /**
     * Called for every fused update. lastLocation changes only after the database insert succeeds.
     * Any exception, including one from a null location, is logged and the previous fix is kept.
     */
    public static void onNewLocation(LocationTracker locationTracker, Context context, Location location)
    {
        try
        {
            SdkLogger.info(locationTracker.tag,"NewLocation: Location is : " + location);
            SdkLogger.debug("LocationUpdateCheckWithService","Location is : " + location.getLatitude() + "," + location.getLongitude());
            CallDetailDBHelper.getInstance(context).insert(System.currentTimeMillis(),"Location",location.getLatitude(),location.getLongitude());
            lastLocation = location;
        }
        catch (Exception e)
        {
            SdkLogger.error(locationTracker.tag,"Exception in onNewLocation() : " + e.getMessage());
        }
    }

    private Location getLocationFromLocationManager()
    {
        Location location = null;
        try
        {
            LocationManager mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location gpsLocation = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            Location networkLocation = mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            // When both providers have a fix, the newer getTime() wins; on equal times the network
            // fix is chosen.
            if(gpsLocation != null && networkLocation != null)
            {
                if(gpsLocation.getTime() > networkLocation.getTime())
                {
                    location = gpsLocation;
                }
                else
                {
                    location = networkLocation;
                }
            }
            else
            {
                if(gpsLocation != null && networkLocation == null)
                {
                    location = gpsLocation;
                }
                else if(gpsLocation == null && networkLocation != null)
                {
                    location = networkLocation;
                }
                else if(gpsLocation == null && networkLocation == null)
                {
                    location = null;
                }
            }
        }
        catch (SecurityException e)
        {
            SdkLogger.error(tag,"SecurityException in getLocationFromLocationManager() : " + e.getMessage());
        }
        catch (Exception e)
        {
            SdkLogger.error(tag,"Exception in getLocationFromLocationManager() : " + e.getMessage());
        }
        return location;
    }

    private void requestLocationUpdates()
    {
        try
        {
            SdkLogger.debug(tag, "Requesting for location updates");
            // Updates are delivered on the calling thread's looper, so this has to run on a thread
            // that has one.
            locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
        }
        catch (SecurityException e)
        {
            SdkLogger.error(tag,"Exception in requestLocationUpdates() : " + e.getMessage());
        }
    }

    /**
     * Returns whatever fix is already known. The last-location request completes asynchronously,
     * so the value returned here may come from LocationManager or be null.
     */
    public Location initialize(final Context context)
    {
        try
        {
            locationClient = LocationServices.getFusedLocationProviderClient(context);
            locationCallback = new LocationCallback()
            {
                @Override
                public void onLocationResult(LocationResult locationResult)
                {
                    super.onLocationResult(locationResult);
                    onNewLocation(LocationTracker.this, context, locationResult.getLastLocation());
                }
            };
            // The callback and request must exist before requestLocationUpdates() passes them to
            // the client.
            createLocationRequest();
            requestLastLocation();
            requestLocationUpdates();
            HandlerThread handlerThread = new HandlerThread(tag);
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
        }
        catch (Exception e)
        {
            SdkLogger.error(tag,"Exception in initializeLocationUpdater() : " + e.getMessage());
        }
        // This runs even if setup threw, so a LocationManager fix can still be returned.
        if(lastLocation == null)
        {
            lastLocation = getLocationFromLocationManager();
        }
        return lastLocation;
    }

    public void stopLocationUpdates()
    {
        try
        {
            SdkLogger.debug(tag, "Removing location updates");
            if (locationClient != null)
            {
                locationClient.removeLocationUpdates(locationCallback);
            }
            if ((handler != null))
            {
                handler.removeCallbacksAndMessages(null);
            }
            // After this, updates cannot restart until initialize() runs again; lastLocation is
            // left as it is.
            locationClient = null;
            locationCallback = null;
        }
        catch (Exception ex)
        {
            SdkLogger.error(tag, "stopAllListeners() Exception: " + ex.getMessage());
        }
    }

    private void createLocationRequest()
    {
        try
        {
            locationRequest = new LocationRequest();
            // Updates are asked for every 2000 ms and accepted as often as every 1000 ms.
            locationRequest.setInterval(2000);
            locationRequest.setFastestInterval(1000);
            locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        }
        catch (Exception e)
        {
            SdkLogger.error(tag,"Exception in createLocationRequest() : " + e.getMessage());
        }
    }

    public static void onLastLocationResult(LocationTracker locationTracker, Task task)
    {
        try
        {
            // requestLastLocation() calls this only for a successful, non-null result, so a cached
            // fix is never overwritten with null here.
            lastLocation = (Location) task.getResult();
        }
        catch (Exception e)
        {
            SdkLogger.error(locationTracker.tag,"Exception in getResult : " + e.getMessage());
        }
    }

    /**
     * Returns the cached fix and asks LocationManager only while nothing is cached; the result can
     * still be null.
     */
    public Location getLastLocation()
    {
        if(lastLocation == null)
        {
            lastLocation = getLocationFromLocationManager();
        }
        return lastLocation;
    }

    private void requestLastLocation()
    {
        try
        {
            locationClient.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>()
            {
                @Override
                public void onComplete(@NonNull Task<Location> task)
                {
                    if(task.isSuccessful() && task.getResult() != null)
                    {
                        onLastLocationResult(LocationTracker.this, task);
                    }
                    else
                    {
                        SdkLogger.warn(tag, "getLastLocation() Failed to get location.");
                    }
                }
            });
        }
        catch (SecurityException e)
        {
            SdkLogger.error(tag,"SecurityException in getLastLocation() : " + e.getMessage());
        }
        catch (Exception e)
        {
            SdkLogger.error(tag,"Exception in getLastLocation() : " + e.getMessage());
        }
    }
}
