/*
 * Turns a numeric activity code into three weights, for walking, vehicle and still, which callers
 * read back as a three-element array. The constructor that takes a Context builds that array in
 * the order walking, vehicle, still. Because the array shares the score objects, each
 * getActivityResults call updates them in place. The no-argument constructor creates the scores
 * but leaves the array null. activityType starts at 4 and is public, so it can be set directly.
 * onHandleIntent only logs the intent it receives.
 */
package com.welvador.passivesdk.location;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.RestrictTo;

import com.welvador.passivesdk.service.SdkLogger;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ActivityRecognizer extends IntentService {

    private String tag = ActivityRecognizer.class.getSimpleName();
    private ActivityScore[] results;
    private ActivityScore stillScore;

    private ActivityScore walkingScore;
    private ActivityScore vehicleScore;
    /**
     * Activity code read by getActivityResults. The default 4 takes the UNKNOWN branch, which
     * weighs walking at 1.0.
     */
    public int activityType = 4;

    public ActivityRecognizer() {
        super("ActivityRecognitionActivity");
        walkingScore = new ActivityScore();
        vehicleScore = new ActivityScore();
        stillScore = new ActivityScore();
    }

    public ActivityRecognizer(Context context) {
        super("ActivityRecognitionActivity");
        results = new ActivityScore[3];
        walkingScore = new ActivityScore();
        vehicleScore = new ActivityScore();
        stillScore = new ActivityScore();
        results[0] = walkingScore;
        results[1] = vehicleScore;
        results[2] = stillScore;
    }

    public ActivityScore[] getActivityResults() {
        // Each case sets exactly one weight to 1.0 and the other two to 0.0. A code with no case,
        // such as 6, leaves the weights as an earlier call set them, or all 0.0 on a first call.
        // Codes 1 and 3 both choose still, codes 2, 4, 5, 7 and 8 choose walking, and only 0
        // chooses vehicle.
        switch (activityType) {
            case 0: {
                SdkLogger.logDebug(tag, "IN VEHICLE: ");
                walkingScore.setWeight(0.0);
                vehicleScore.setWeight(1.0);
                stillScore.setWeight(0.0);
            }
            break;
            case 1: {
                SdkLogger.logDebug(tag, "ON BICYCLE: ");
                walkingScore.setWeight(0.0);
                vehicleScore.setWeight(0.0);
                stillScore.setWeight(1.0);
            }
            break;
            case 2: {
                SdkLogger.logDebug(tag, "ON FOOT: ");
                walkingScore.setWeight(1.0);
                vehicleScore.setWeight(0.0);
                stillScore.setWeight(0.0);
            }
            break;
            case 3: {
                SdkLogger.logDebug(tag, "STILL: ");
                walkingScore.setWeight(0.0);
                vehicleScore.setWeight(0.0);
                stillScore.setWeight(1.0);
            }
            break;
            case 4: {
                SdkLogger.logDebug(tag, "UNKNOWN: ");
                walkingScore.setWeight(1.0);
                vehicleScore.setWeight(0.0);
                stillScore.setWeight(0.0);
            }
            break;
            case 5: {
                SdkLogger.logDebug(tag, "TILTING: ");
                walkingScore.setWeight(1.0);
                vehicleScore.setWeight(0.0);
                stillScore.setWeight(0.0);
            }
            break;
            case 7: {
                SdkLogger.logDebug(tag, "WALKING: ");
                walkingScore.setWeight(1.0);
                vehicleScore.setWeight(0.0);
                stillScore.setWeight(0.0);
            }
            break;
            case 8: {
                SdkLogger.logDebug(tag, "RUNNING: ");
                walkingScore.setWeight(1.0);
                vehicleScore.setWeight(0.0);
                stillScore.setWeight(0.0);
            }
            break;
        }
        // Null when the object was built with the no-argument constructor, since only the Context
        // constructor creates results.
        return results;
    }

    @Override
    public void onHandleIntent(Intent intent) {
        SdkLogger.logDebug(tag, "onHandleIntent() Intent : " + intent);
    }
}
