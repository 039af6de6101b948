/*
 * Guesses INDOOR or OUTDOOR from ambient light, the proximity sensor and the hour of day. The
 * constructor registers this object for both light and proximity events, and onSensorChanged
 * stores the latest lux value and proximity flag. getLightProfile turns those readings into
 * weights in a three-slot score array plus a profile string. getLocationByLight reads the weights
 * back as a name paired with the lux reading. A lock flag lets later calls reuse the last profile
 * while the proximity flag is set. The daytime window lives in IndoorOutdoorDetector and is set
 * through setSunriseSunsetTime.
 */
package com.welvador.passivesdk.location;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import androidx.annotation.RestrictTo;

import com.welvador.passivesdk.service.SdkLogger;

import java.util.Calendar;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class LightSensorState implements SensorEventListener{

    private final String tag = LightSensorState.class.getSimpleName();
    private Context context;
    private SensorManager sensorManager;
    private Sensor lightSensor;
    /**
     * -1 until the first light event. Before any reading, a call outside the daytime window
     * therefore falls into the below-6 branch and yields OUTDOOR.
     */
    private float lightLux = -1;
    private Sensor proximitySensor;
    private String profile;
    /**
     * Set by proximity events. While it is true, getLightProfile changes nothing and the scores
     * keep their last values.
     */
    private boolean proximityFar;
    /**
     * Set true by the strong-light and daytime branches. Together with proximityFar, it makes
     * getLocationByLight return the stored profile without scoring.
     */
    private boolean lightLocked = false;
    private ActivityScore[] scores;
    private ActivityScore outdoorScore;
    private ActivityScore indoorScore;
    private ActivityScore unknownScore;

    public LightSensorState(Context context) {
        try {
            this.context = context;
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            proximityFar = false;
            scores = new ActivityScore[3];

            lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
            sensorManager.registerListener(this, lightSensor, SensorManager.SENSOR_DELAY_NORMAL);

            proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
            sensorManager.registerListener(LightSensorState.this, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);

            indoorScore = new ActivityScore();
            unknownScore = new ActivityScore();
            outdoorScore = new ActivityScore();

            // Slot order is indoor, unknown, outdoor. getLocationByLight reads these slots into
            // its indoor, outdoor and underground totals in that order, so the outdoor weight
            // lands in the third total.
            scores[0] = indoorScore;
            scores[1] = unknownScore;
            scores[2] = outdoorScore;

        } catch (Exception e) {
            SdkLogger.logError(tag, "Exception in LightSensorResult() : " + e.getMessage());
        }
    }

    public String[] getLocationByLight() {
        String[] lightResult = new String[2];
        String locationName;
        try {
            if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_LIGHT)) {
                // An empty array, rather than a two-element one, signals a device without a light
                // sensor, so callers must check the length.
                return new String[0];
            }
            scores = getLightProfile();
            SdkLogger.logDebug(tag, "light intensity : "+lightLux);
            //  light lock
            if (proximityFar && lightLocked) {
                // profile is non-null here, because lightLocked is only ever set in the same
                // branch that assigns profile.
                locationName = profile;
                lightResult[0] = locationName;
                lightResult[1] = String.valueOf(lightLux);
                return lightResult;
            }
            Sensor lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
            double indoorScore = 0.0;
            double outdoorScore = 0.0;
            double underGroundScore = 0.0;

            // With no light sensor, all three totals stay 0.0, neither branch below matches, and
            // the result falls through to null with -1.
            if (lightSensor != null) {
                indoorScore += scores[0].getWeight();
                outdoorScore += scores[1].getWeight();
                underGroundScore += scores[2].getWeight();
            }
            // Traced: an INDOOR profile gives totals 1, 0, 0 and returns here. An OUTDOOR profile
            // gives 0, 0, 1; the third total beats indoor and ties or beats outdoor, so the next
            // branch returns OUTDOOR. All-zero weights, as when proximityFar was set before any
            // profile was built, match neither branch.
            if (indoorScore > underGroundScore && indoorScore > outdoorScore) {
                locationName = "INDOOR";
                lightResult[0] = locationName;
                lightResult[1] = String.valueOf(lightLux);
                return lightResult;
            } else if ((outdoorScore > indoorScore && outdoorScore >= underGroundScore) || (underGroundScore > indoorScore && underGroundScore >= outdoorScore)) {
                locationName = "OUTDOOR";
                lightResult[0] = locationName;
                lightResult[1] = String.valueOf(lightLux);
                return lightResult;
            }

        } catch (Exception e) {
            SdkLogger.logError(tag, "Exception in getLocationByLightSensor() : " + e.getMessage());
        }
        lightResult[0] = null;
        lightResult[1] = String.valueOf(-1);
        return lightResult;
    }

    public ActivityScore[] getLightProfile(){

        try {
            if (!proximityFar) {
                //strong light
                if (lightLux > 2000.0) {
                    unknownScore.setWeight(0.0);
                    outdoorScore.setWeight(1.0);
                    indoorScore.setWeight(0.0);
                    lightLocked = true;
                    profile = "OUTDOOR";
                }

                // day hrs
                else {
                    Calendar calendar = Calendar.getInstance();
                    double hourOfTheDay = calendar.get(Calendar.HOUR_OF_DAY);
                    // Both ends are inclusive and are compared with the whole current hour. With a
                    // window of 6 to 18, 18:45 still counts as daytime, and any light of 2000 lux
                    // or less gives a locked INDOOR.
                    if (hourOfTheDay >= IndoorOutdoorDetector.getInstance(context).dayStartHour && hourOfTheDay <= IndoorOutdoorDetector.getInstance(context).dayEndHour) {
                        indoorScore.setWeight(1.0);
                        outdoorScore.setWeight(0.0);
                        unknownScore.setWeight(0.0);
                        lightLocked = true;
                        profile = "INDOOR";
                    }

                    // Day or Indoor
                    else if (lightLux <= 15 && lightLux >= 6) {
                        indoorScore.setWeight(1.0);
                        unknownScore.setWeight(0.0);
                        outdoorScore.setWeight(0.0);
                        lightLocked = false;
                        profile = "INDOOR";
                    }

                    // Night
                    else if (lightLux < 6) {
                        unknownScore.setWeight(0.0);
                        outdoorScore.setWeight(1.0);
                        indoorScore.setWeight(0.0);
                        lightLocked = false;
                        profile = "OUTDOOR";
                    }

                    // Night Indoor
                    else {
                        indoorScore.setWeight(1.0);
                        outdoorScore.setWeight(0.0);
                        unknownScore.setWeight(0.0);
                        lightLocked = false;
                        profile = "INDOOR";
                    }
                }
            }

        } catch (Exception e) {
            SdkLogger.logError(tag, "Exception in getProfile() : " + e.getMessage());
        }
        return scores;
    }

    /**
     * Method to unregister listeners
     */
    public void unregisterListeners() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        try {
            if (event.sensor.getType() != Sensor.TYPE_PROXIMITY) {
                lightLux = event.values[0];
            } else {
                // True whenever the reading differs from the sensor's maximum range, so a reading
                // equal to the maximum sets it false.
                proximityFar = event.values[0] != event.sensor.getMaximumRange();
            }
        } catch (Exception e) {
            SdkLogger.logError(tag, "Exception in onSensorChanged() : " + e.getMessage());
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        SdkLogger.logDebug(tag, "onAccuracyChanged() : " + sensor + " , Accuracy : " + accuracy);
    }

    /**
     * Method to set the values of sunrise and sunset times.
     *
     * @param dayStart Sunrise time value
     * @param dayEnd   Sunset time value
     */
    public void setSunriseSunsetTime(double dayStart, double dayEnd) {
        // Writes into the IndoorOutdoorDetector singleton, so the new window affects every reader
        // of it, not only this instance. The values are hours compared against HOUR_OF_DAY.
        try {
            IndoorOutdoorDetector.getInstance(context).dayStartHour = dayStart;
            IndoorOutdoorDetector.getInstance(context).dayEndHour = dayEnd;
        } catch (Exception e) {
            SdkLogger.logError(tag, "Exception in setSunriseAndSunsetTime() : " + e.getMessage());
        }
    }

}
