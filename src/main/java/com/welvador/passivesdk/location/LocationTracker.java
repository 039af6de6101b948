/*
 * Gathers the most recent usable location fix and the GPS satellite counts that
 * IndoorOutdoorDetector needs. The constructor registers GPS updates and a GPS status listener
 * with the system LocationManager, but the listener callbacks only log, so data is pulled on
 * demand instead. getLocationDetails refreshes state through chooseProvider, which takes a fresh
 * GPS last-known fix, or failing that a fresh network one, and recounts satellites whenever a GPS
 * fix exists. unregisterLocationUpdates drops both registrations and the manager, after which
 * getLocationDetails returns cached values without refreshing.
 */
package com.welvador.passivesdk.location;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Criteria;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;

import androidx.annotation.RestrictTo;

import com.welvador.passivesdk.service.SdkLogger;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class LocationTracker extends Service implements LocationListener, GpsStatus.Listener{

    /**
     * Set by registerLocationUpdates and nulled by unregisterLocationUpdates; getLocationDetails
     * refreshes only while it is non-null.
     */
    private LocationManager mLocationManager;
    /**
     * Minimum time between GPS updates, passed together with a zero minimum distance.
     */
    private long minUpdateIntervalMs = 1000;
    /**
     * 780 seconds; chooseProvider ignores last-known fixes of this age or older.
     */
    private long maxLocationAgeSeconds = 13 * 60;
    private Location mLastLocation;
    private Context mContext;
    private String mTag = LocationTracker.class.getSimpleName();
    /**
     * Both stay -1 until countSatellites sees at least one satellite; IndoorOutdoorDetector treats
     * -1 and 0 as no satellite data.
     */
    private int mTempCountInUse1 = -1, mTempCountInView1 = -1;
    /**
     * Provider name of the fix held in mLastLocation, or null when no fresh fix was found.
     */
    private String mLocationProvider = null;

    /**
     * IndoorOutdoorDetector builds this with new, so the passed context is what reaches the system
     * services, and registration happens at once.
     */
    public LocationTracker(Context context){
        super();
        this.mContext = context;
        registerLocationUpdates();
    }


    @Override
    public void onCreate() {
        super.onCreate();
        SdkLogger.logDebug(mTag, "onCreate...");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        SdkLogger.logInfo(mTag, "onDestroy()");
    }


    @SuppressLint("MissingPermission")
    private void registerLocationUpdates() {
        // Without location permission requestLocationUpdates throws a SecurityException, which is
        // only logged; mLocationManager is already assigned by then, so getLocationDetails still
        // tries to read last-known fixes.
        try {
            SdkLogger.logInfo(mTag, "manageOnCreate()");
            mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
            mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, minUpdateIntervalMs,
                    0, this);

            Criteria criteria = new Criteria();
            criteria.setSpeedAccuracy(Criteria.ACCURACY_HIGH);
            criteria.setHorizontalAccuracy(Criteria.ACCURACY_HIGH);
            criteria.setBearingAccuracy(Criteria.ACCURACY_HIGH);
            criteria.setSpeedRequired(true);

            mLocationManager.addGpsStatusListener(this);
            mLocationManager.getGpsStatus(null);

        } catch (Exception exception) {
            SdkLogger.logError(mTag, "Exception in manageOnCreate() : " + exception.getMessage());
        }
    }

    /**
     * Ages are whole seconds: a GPS fix 700 s old is used, while one 800 s old hands over to a
     * network fix if that one is under 780 s, and otherwise both fields are cleared. When neither
     * provider has any fix at all, the previous mLastLocation and mLocationProvider are kept.
     */
    @SuppressLint("MissingPermission")
    public void chooseProvider(LocationManager locationManager) {
        SdkLogger.logInfo(mTag, "setLocationUsingProvider()");
        Location location1, location2;
        if (locationManager != null) {
            try {
                location1 = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                location2 = mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                // Satellites are recounted whenever a GPS fix exists, even a stale one, and never
                // otherwise.
                if (location1 != null) {
                    //countSatellites first for location details from GPS provider.
                    countSatellites(location1);

                    long tLocAge = (System.currentTimeMillis() - location1.getTime()) / 1000;
                    if (tLocAge < maxLocationAgeSeconds) {
                        mLocationProvider = location1.getProvider();
                        mLastLocation = location1;
                    } else {
                        if (location2 != null) {
                            tLocAge = (System.currentTimeMillis() - location2.getTime()) / 1000;
                            if (tLocAge < maxLocationAgeSeconds) {
                                mLocationProvider = location2.getProvider();
                                mLastLocation = location2;
                            } else {
                                mLocationProvider = null;
                                mLastLocation = null;
                            }
                        } else {
                            mLocationProvider = null;
                            mLastLocation = null;
                        }
                    }
                } else if (location2 != null) {
                    long tLocAge = (System.currentTimeMillis() - location2.getTime()) / 1000;
                    if (tLocAge < maxLocationAgeSeconds) {
                        mLocationProvider = location2.getProvider();
                        mLastLocation = location2;
                    } else {
                        mLocationProvider = null;
                        mLastLocation = null;
                    }
                }

            } catch (Exception e) {
                SdkLogger.logError(mTag, "Exception in setLocationUsingProvider " + e.getMessage());
            }
        }
    }

    public int getSatellitesUsed(){
        SdkLogger.logInfo(mTag,"getSatelliteUsed(): "+mTempCountInUse1);
        return mTempCountInUse1;

    }
    public int getSatellitesInView(){
        SdkLogger.logInfo(mTag,"getSatelliteView(): "+mTempCountInView1);
        return mTempCountInView1;
    }

    /**
     * Nulling the manager turns repeated calls into no-ops and stops getLocationDetails from
     * refreshing.
     */
    public void unregisterLocationUpdates() {
        SdkLogger.logInfo(mTag, "unRegisterLocationService()");
        if (mLocationManager != null) {
            SdkLogger.logInfo(mTag, "unRegisterLocationService() IN");
            mLocationManager.removeUpdates(this);
            try {
                mLocationManager.removeGpsStatusListener(this);
            } catch (Exception exception) {
                SdkLogger.logError(mTag, "Exception in unregisterLocationUpdates() : " + exception.getMessage());
            }
            mLocationManager = null;
        }
    }


    /**
     * Binding is not supported; callers use the object directly.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Updates are not stored; position and accuracy come from getLastKnownLocation in
     * chooseProvider.
     */
    @Override
    public void onLocationChanged(Location location) {// get Location Data
        SdkLogger.logInfo(mTag, "onLocationChanged() Location : " + location);
    }

    @Override
    public void onGpsStatusChanged(int event) {
        SdkLogger.logInfo(mTag, "onGpsStatusChanged() Event : " + event);
    }

    @Override
    public void onProviderDisabled(String provider) {//get gps turn off
        SdkLogger.logInfo(mTag, "onProviderDisabled() provider : " + provider);
    }

    @Override
    public void onProviderEnabled(String provider) {//get gps turn on
        SdkLogger.logInfo(mTag, "onProviderEnabled() provider : " + provider);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        SdkLogger.logInfo(mTag, "onStatusChanged() provider : " + provider + ", Status : Extras : " + extras);
    }

    /**
     * Returns the provider, the accuracy and the satellites-used count as strings;
     * IndoorOutdoorDetector reads the first two. When location mode is off or cannot be read, the
     * held fix is dropped, the used count is reset to -1 and the accuracy is left null.
     */
    public String[] getLocationDetails() {
        String mLocationAccuracy;
        String[] mGpsData = new String[3];
        try {
            if (mLocationManager != null) {
                chooseProvider(mLocationManager);
                boolean isGPSEnabled = false; // flag for GPS status
                int locationMode;
                try {
                    locationMode = Settings.Secure.getInt(mContext.getContentResolver(), Settings.Secure.LOCATION_MODE);
                } catch (Settings.SettingNotFoundException exception) {
                    SdkLogger.logError(mTag, "Exception in isLocationEnabled() :" + exception.getMessage());
                    locationMode = Settings.Secure.LOCATION_MODE_OFF;
                }
                isGPSEnabled = locationMode != Settings.Secure.LOCATION_MODE_OFF;

                if (!isGPSEnabled) {
                    mLastLocation = null;
                    mTempCountInUse1 = -1;
                    mGpsData[0] = mLocationProvider;
                    mGpsData[1] = null;
                    mGpsData[2] = String.valueOf(-1);
                    return mGpsData;
                }

                if (mLastLocation != null) {
                    mLocationAccuracy = String.valueOf(mLastLocation.getAccuracy());
                    mGpsData[0] = mLocationProvider;
                    mGpsData[1] = mLocationAccuracy;
                    mGpsData[2] = String.valueOf(mTempCountInUse1);
                    return mGpsData;
                } else if (mLastLocation == null) {
                    mGpsData[2] = String.valueOf(mTempCountInUse1);
                    mGpsData[0] = mLocationProvider;
                    return mGpsData;
                }
            }
        } catch (Exception exception) {
            SdkLogger.logError(mTag, "getLocationByGps Exception : " + exception.getMessage());
        }
        // Reached when the manager is null or an exception occurred, and returns whatever is
        // cached.
        mGpsData[2] = String.valueOf(mTempCountInUse1);
        mGpsData[0] = mLocationProvider;
        if (mLastLocation != null)
            mGpsData[1] = String.valueOf(mLastLocation.getAccuracy());
        return mGpsData;
    }

    /**
     * API to count no of active satellites
     * @param location instance of Location.
     */
    public void countSatellites(Location location){
        // The fields are updated only inside the loop, so an empty satellite list leaves the
        // previous counts in place rather than zero. With 8 satellites in view and 5 used in the
        // fix, the fields become 5 and 8. The location argument is only logged.
        int iTempCountInUse=0,iTempCountInView=0;
        try{
            SdkLogger.logInfo(mTag,"getSatelliteCount()"+location);
            LocationManager locationManager=(LocationManager)mContext.getSystemService(Context.LOCATION_SERVICE);
            locationManager.addGpsStatusListener(this);
            GpsStatus mGpsStatus=locationManager.getGpsStatus(null);
            locationManager.getGpsStatus(mGpsStatus);

            Iterable<GpsSatellite> mGpsSatellite=mGpsStatus.getSatellites();
            if(mGpsSatellite!=null){
                for(GpsSatellite mSatellite:mGpsSatellite){
                    iTempCountInView++;
                    if(mSatellite.usedInFix()){
                        iTempCountInUse++;
                    }
                    mTempCountInUse1 =iTempCountInUse;
                    mTempCountInView1 =iTempCountInView;
                }
            }
            SdkLogger.logInfo(mTag,"iTempCountInUse:"+iTempCountInUse+" out of iTempCountInView:"+iTempCountInView);

        }catch(Exception e){
            SdkLogger.logError(mTag,"Exception in getSatelliteCount() : "+e.getMessage());
        }

    }

}
