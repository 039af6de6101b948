/*
 * Derives an INDOOR or OUTDOOR answer, or null, from the weights of its own ActivityRecognizer.
 * The constructor creates that recognizer through its Context constructor, so the result array
 * exists. getLocation and getActivityType first call getResultFromAwareness, which only logs, and
 * then read the recognizer's current state. The Google client callbacks and
 * stopActivityRecognition likewise only log or call that method.
 */
package com.welvador.passivesdk.location;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.RestrictTo;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.welvador.passivesdk.service.SdkLogger;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class LocationProvider implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
    private final String tag = LocationProvider.class.getSimpleName();
    private Context context;
    private ActivityRecognizer activityRecognizer;

    public LocationProvider(Context context) {
        this.context = context;
        initGoogleClient();
        activityRecognizer = new ActivityRecognizer(context);
    }

    public int getActivityType() {
        getResultFromAwareness();
        // The value comes from this provider's ActivityRecognizer.
        return activityRecognizer.activityType;
    }

    public String getLocation() {
        String locationName = null;
        try {
            double indoorScore = 0.0;
            double outdoorScore = 0.0;
            double underGroundScore = 0.0;
            getResultFromAwareness();
            // Positions 0, 1 and 2 feed the indoor, outdoor and underground totals. With the
            // default code 4 the weights are 1, 0, 0 and the result is INDOOR. Code 0 gives 0, 1,
            // 0 and OUTDOOR. Code 3 gives 0, 0, 1, where the third branch yields OUTDOOR.
            ActivityScore[] activityScores = activityRecognizer.getActivityResults();
            if (activityScores != null) {
                indoorScore += activityScores[0].getWeight();
                outdoorScore += activityScores[1].getWeight();
                underGroundScore += activityScores[2].getWeight();
            }
            // When no total strictly leads every branch is skipped and null is returned, for
            // instance with all zeros on a first call that uses a code with no case.
            if (indoorScore > underGroundScore && indoorScore > outdoorScore) {
                locationName = "INDOOR";
            } else if (outdoorScore > indoorScore && outdoorScore >= underGroundScore) {
                locationName = "OUTDOOR";
            } else if (underGroundScore > indoorScore) {
                locationName = "OUTDOOR";
            }
        } catch (Exception e) {
            SdkLogger.logError(tag, "Exception in getLocationByActivityRecognition() :" + e.getMessage());
        }
        return locationName;
    }

    private void getResultFromAwareness() {
        SdkLogger.logDebug(tag, "getResultFromAwarenessApi()");
    }

    private void initGoogleClient() {
        SdkLogger.logDebug(tag, "initGoogleClientAndConnect()");

    }

    public void stopActivityRecognition() {
        SdkLogger.logDebug(tag, "unregisterActivityRecognition()");
    }

    @Override
    public void onConnected(Bundle bundle) {
        getResultFromAwareness();
    }

    @Override
    public void onConnectionSuspended(int i) {
        SdkLogger.logDebug(tag, "onConnectionSuspended() : " + i);
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        SdkLogger.logDebug(tag, "onConnectionSuspended() connectionResult : " + connectionResult);
    }

}
