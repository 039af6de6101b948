/*
 * Classifies the device's surroundings with an INDOOR or OUTDOOR label by combining an activity
 * value, the GPS or network provider and its accuracy, satellite counts, ambient brightness, a
 * charging check and the time of day. getInstance keeps one shared instance that owns four helper
 * objects: startAllSensors creates or replaces them and stopServices unregisters them, so
 * startAllSensors has to run before getIndoorOutdoorResult. getIndoorOutdoorResult checks the
 * activity value first, then gathers the location, satellite and light readings and hands them to
 * resolveResult, an ordered chain of rules in which the first match wins. Many rules store their
 * label and confidence in PreferenceHelper2, and getLastResult reads that back so a stored High
 * result can outweigh a new Low one. fetchSunTimes narrows the daytime window that isDaytime uses.
 */
package com.welvador.passivesdk.location;

import android.content.Context;
import android.location.LocationManager;

import androidx.annotation.RestrictTo;

import com.welvador.passivesdk.geo.CoordinatePair;
import com.welvador.passivesdk.geo.ScaleFactor;
import com.welvador.passivesdk.geo.SunTimeCalculator;
import com.welvador.passivesdk.preferences.PreferenceHelper2;
import com.welvador.passivesdk.service.SdkLogger;

import java.util.Calendar;
import java.util.TimeZone;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class IndoorOutdoorDetector {
    private static final String logTag = "g";
    /**
     * Created on the first getInstance call with that call's context and then reused.
     */
    private static IndoorOutdoorDetector instance = null;
    private Context context;
    /**
     * Supplies brightness through getLocationByLight and receives the adjusted sun times from
     * fetchSunTimes; null until startAllSensors runs.
     */
    private LightSensorState sensorMonitor;
    /**
     * Gives the activity value that can settle the result early and the fallback label in
     * resolveResult; created lazily by initActivityRecognizer.
     */
    private LocationProvider activityRecognizer;
    /**
     * Provides the provider name, accuracy and satellite counts; replaced on every startAllSensors
     * call.
     */
    private LocationTracker locationTracker;
    /**
     * Its getLocation answer of INDOOR is what resolveResult treats as the charging signal.
     */
    private ChargingState motionDetector;
    /**
     * Decimal-hour strings written by fetchSunTimes and shifted by adjustSunTime; null until then.
     */
    private String sunrise = null;
    private String sunset = null;
    /**
     * Daytime window in hours for isDaytime; defaults to 8 through 17 and is replaced by the
     * adjusted sun times once fetchSunTimes succeeds.
     */
    public double dayStartHour = 8.0;
    public double dayEndHour = 17.0;
    /**
     * Both are set as a side effect of each decision and read through the getters at the end of
     * the class; the Result:11.1 path leaves them as an earlier call set them.
     */
    private String resultConfidence;
    private String resultSource;//to show debugging from which heuristic it is decided


    public IndoorOutdoorDetector(Context context) {
        this.context = context;
    }

    /**
     * Once the instance exists, the context passed on later calls is ignored.
     */
    public static IndoorOutdoorDetector getInstance(Context context) {
        if (instance == null) {
            instance = new IndoorOutdoorDetector(context);
        }
        return instance;
    }

    /**
     * Keeps an existing recognizer, while startAllSensors always replaces the other three helpers.
     */
    public void initActivityRecognizer() {
        if (activityRecognizer == null)
            activityRecognizer = new LocationProvider(context);
    }

    /**
     * Only the whole hour of day is compared, so minutes are ignored: with the 8 to 17 defaults,
     * 17:59 counts as day and 7:59 does not; with a fetched start of 8.5, hour 8 is never day and
     * 9 is the first.
     */
    public boolean isDaytime() {
        try {
            Calendar calendar = Calendar.getInstance();
            double currentHour = calendar.get(Calendar.HOUR_OF_DAY);
            if (currentHour >= dayStartHour && currentHour <= dayEndHour) {
                return true;
            }
        } catch (Exception e) {
            SdkLogger.logError(logTag, e.getMessage());
        }

        return false;
    }

    /**
     * Unregistered all Listeners and services in this method.
     */
    public void stopServices() {
        // Each helper is checked for null, so this can run before startAllSensors or after a
        // partial start; the fields keep their objects after being unregistered.
        if (sensorMonitor != null) {
            sensorMonitor.unregisterListeners();
        }
        if (locationTracker != null) { // will stop location updates listeners
            locationTracker.unregisterLocationUpdates();
        }

        if (motionDetector != null) {
            motionDetector.unregisterReceiver();
        }

        // The recognizer is stopped but not nulled, so initActivityRecognizer reuses the same
        // object on the next start.
        if (activityRecognizer != null)
            activityRecognizer.stopActivityRecognition();
    }

    /**
     * Each existing helper is unregistered before its replacement is built, so repeated calls
     * release the previous objects' registrations; requester is only logged.
     */
    public void startAllSensors(String requester) {
        SdkLogger.logInfo(logTag, "registerAllSensorAndServices: requester : " + requester);
        SdkLogger.logDebug(logTag, "initLocationService()");
        if (locationTracker != null)
            locationTracker.unregisterLocationUpdates();
        // Constructing LocationTracker registers GPS updates and the GPS status listener
        // immediately.
        locationTracker = new LocationTracker(context);

        initActivityRecognizer();
        if (sensorMonitor != null)
            sensorMonitor.unregisterListeners();
        sensorMonitor = new LightSensorState(context);
        if (motionDetector != null)
            motionDetector.unregisterReceiver();
        motionDetector = new ChargingState(context);
    }

    /**
     * Returns OUTDOOR with High confidence when the activity value is 0 or 1; otherwise it defers
     * to resolveResult. A null from resolveResult, or any exception, falls through to INDOOR with
     * source Default and Low confidence. An exception can come from a helper that is still null
     * because startAllSensors has not run, or from a light value that does not parse.
     */
    public String getIndoorOutdoorResult() {
        String orientation;
        try {
            SdkLogger.logInfo(logTag, "getResultByAlgorithm5()");
            /*we will calculate based on activity recognition and satellite count if
            activity recognition is high.*/

            int iTempVal = activityRecognizer.getActivityType();
            switch (iTempVal) {
                case 0:
                case 1: {
                    orientation = "OUTDOOR";
                    resultSource = "Activity_Recognition";
                    resultConfidence = "High";
                    SdkLogger.logInfo(logTag, "Result:1");
                    return orientation;
                }
                default: {
                    String mLocationProvider, mLocationAccuracy = null;
                    // getLocationDetails must run before the satellite getters because it calls
                    // chooseProvider and, through it, the satellite recount; entry 0 is the
                    // provider and entry 1 is the accuracy or null.
                    String mLocationdata[] = locationTracker.getLocationDetails();
                    mLocationProvider = mLocationdata[0];
                    mLocationAccuracy = mLocationdata[1];
                    String locationBySatellite = null;
                    int iTempCountInUse = locationTracker.getSatellitesUsed();
                    int iTempCountInView = locationTracker.getSatellitesInView();
                    // A count of -1 means never counted and 0 means no satellite in the fix, and
                    // both leave locationBySatellite null. Integer percentages of the satellites
                    // in view set the bands: with 10 in view the limits are 6, 3 and 4, so 7 used
                    // gives OUTDOOR, 2 gives INDOOR, 4 to 6 give SEMI_OUTDOOR and exactly 3 gives
                    // no label.
                    if (iTempCountInUse != -1 && iTempCountInUse != 0) {
                        SdkLogger.logInfo(logTag, "getResultBySatellite()");

                        int tempHighCount = (iTempCountInView * 60) / 100;
                        int tempLowCount = (iTempCountInView * 35) / 100;
                        int tempMidCount = (iTempCountInView * 40) / 100;

                        if (iTempCountInUse > tempHighCount) {
                            SdkLogger.logInfo(logTag, "high");
                            locationBySatellite = "OUTDOOR";
                        } else if (iTempCountInUse < tempLowCount) {
                            SdkLogger.logInfo(logTag, "low");
                            locationBySatellite = "INDOOR";
                        } else if (iTempCountInUse >= tempMidCount)
                        {
                            SdkLogger.logInfo(logTag, "mid");
                            locationBySatellite = "SEMI_OUTDOOR";
                        }

                    }
                    // -1 marks a missing accuracy; every GPS rule in resolveResult requires a
                    // value above -1.
                    float locationAccuracy = -1;
                    if (mLocationAccuracy != null)
                        locationAccuracy = Float.parseFloat(mLocationdata[1]);

                    // Only entry 1, the brightness, is used; a null or non-numeric entry throws
                    // and ends in the default result.
                    String[] mLightValue = sensorMonitor.getLocationByLight();
                    float mCurrentBrightness = Float.parseFloat(mLightValue[1]);

                    orientation = resolveResult(mCurrentBrightness, mLocationProvider, locationBySatellite, locationAccuracy);
                    if (orientation != null)
                        return orientation;
                    break;
                }
            }
        } catch (Exception e) {
            SdkLogger.logError(logTag, " getResultByAlgorithm5() Exception: " + e.getMessage());
        }
        orientation = "INDOOR";
        resultSource = "Default";
        resultConfidence = "Low";
        SdkLogger.logInfo(logTag, "Result:2");
        return orientation;
    }

    /**
     * Returns on the first matching rule in this order: bright daylight, precise GPS, charging,
     * satellite OUTDOOR, poor GPS with satellite INDOOR, the 7 to 16 GPS band, satellite INDOOR,
     * GPS at 30 or worse, GPS above 16, network provider, then the activity fallback. Rules with a
     * fixed confidence store their label through PreferenceHelper2; branches that go through
     * getLastResult store nothing. Any exception returns null.
     */
    public String resolveResult(float brightness, String provider, String locationBySatellite,
                                       float locationAccuracy) {
        String mLocationByChargingState;
        SdkLogger.logInfo(logTag, "getResultFromPossibleCases()");

        try {
            /*will get LocationByChargingState i.e we assume in charging mode it will be INDOOR
             * if charging then reject any other condition*/
            try {
                // A failure here, such as a null helper or a null answer, only disables the
                // charging rule; the rest of the chain still runs.
                boolean isCharging = motionDetector.getLocation().equalsIgnoreCase("INDOOR");

                if (isCharging)
                    mLocationByChargingState = "INDOOR";
                else
                    mLocationByChargingState = null;
            } catch (Exception e) {
                SdkLogger.logError(logTag, "Exception in getChargingCase() : " + e.getMessage());
                mLocationByChargingState = null;
            }

            SdkLogger.logInfo(logTag, "isCharging:" + mLocationByChargingState);
            SdkLogger.logInfo(logTag, "isInDayTime():" + isDaytime());

            /**
             * change for condition high brightness value during day time.
             */
            if (isDaytime() && brightness > 2000) {
                resultSource = "Light";
                resultConfidence = "High";
                String locationAccuracyResult = "OUTDOOR";
                PreferenceHelper2 preferenceHelper = PreferenceHelper2.getInstance(context);
                preferenceHelper.setIndoorOutdoorResult(locationAccuracyResult, "High");
                SdkLogger.logInfo(logTag, "Result:1");
                return locationAccuracyResult;
            }
            /*If locationAccuracy if coming from gps and gps accuracy is less than 7 then result will be
             * direct high result.*/
            else if (provider != null && provider.trim().equalsIgnoreCase(LocationManager.GPS_PROVIDER)
                    && locationAccuracy > -1 && locationAccuracy < 7) {
                resultSource = "Gps";
                resultConfidence = "High";
                String locationAccuracyResult = "OUTDOOR";
                PreferenceHelper2 preferenceHelper = PreferenceHelper2.getInstance(context);
                preferenceHelper.setIndoorOutdoorResult(locationAccuracyResult, "High");
                SdkLogger.logInfo(logTag, "Result:2");
                return locationAccuracyResult;
            } else if (mLocationByChargingState != null && mLocationByChargingState.equalsIgnoreCase("INDOOR")) {
                resultSource = "Charging";
                resultConfidence = "High";
                SdkLogger.logInfo(logTag, "Result:3");
                PreferenceHelper2.getInstance(context).setIndoorOutdoorResult("INDOOR", "High");

                return "INDOOR";
            } else if (locationBySatellite != null && locationBySatellite.equalsIgnoreCase("OUTDOOR")) {
                resultSource = "Satellite";
                resultConfidence = "High";
                String locationAccuracyResult = "OUTDOOR";
                PreferenceHelper2 preferenceHelper = PreferenceHelper2.getInstance(context);
                preferenceHelper.setIndoorOutdoorResult(locationAccuracyResult, "High");

                SdkLogger.logInfo(logTag, "Result:4");
                return locationAccuracyResult;
            }
            else if (provider != null && provider.trim().equalsIgnoreCase(LocationManager.GPS_PROVIDER)
                    && locationAccuracy > -1 && locationAccuracy > 30
                    && locationBySatellite != null && locationBySatellite.equalsIgnoreCase("INDOOR")) {
                resultSource = "Gps";
                resultConfidence = "High";
                String locationAccuracyResult = "INDOOR";
                PreferenceHelper2 preferenceHelper = PreferenceHelper2.getInstance(context);
                preferenceHelper.setIndoorOutdoorResult(locationAccuracyResult, "High");
                SdkLogger.logInfo(logTag, "Result:5");
                return locationAccuracyResult;

            }
            /*if gps location accuracy is more than 7 then also can go for other approaches if not
            available.*/
            else if (provider != null && provider.trim().equalsIgnoreCase(LocationManager.GPS_PROVIDER)
                    && locationAccuracy > -1 && locationAccuracy < 16 && locationAccuracy >= 7) {
                // Fetched up front but consulted only in the third sub-rule.
                String locationAccuracyresult = activityRecognizer.getLocation();
                SdkLogger.logInfo(logTag, "locationAccuracy=" + locationAccuracy + "and satelliteResult=" + locationBySatellite);
                // SEMI_OUTDOOR counts only up to an accuracy of 13; from above 13 to below 16 the
                // brightness and activity sub-rules decide.
                if ((locationAccuracy <= 13) && (locationBySatellite != null && locationBySatellite.equalsIgnoreCase("SEMI_OUTDOOR"))) {
                    String[] result = getLastResult("OUTDOOR", "Low");
                    String orientation = result[0];
                    String orientationAccuracy = result[1];

                    if (orientationAccuracy != null && orientation != null) {
                        resultSource = "Mixed";
                        resultConfidence = orientationAccuracy;
                        SdkLogger.logInfo(logTag, "Result:6.1");
                        return orientation;
                    } else {
                        resultSource = "Mixed";
                        resultConfidence = "Low";
                        SdkLogger.logInfo(logTag, "Result:6.11 testing case");
                        return "OUTDOOR";
                    }
                } else if (isDaytime() && brightness > 200) {
                    String[] result = getLastResult("OUTDOOR", "Low");
                    String orientation = result[0];
                    String orientationAccuracy = result[1];

                    if (orientationAccuracy != null && orientation != null) {
                        resultSource = "Mixed";
                        resultConfidence = orientationAccuracy;
                        SdkLogger.logInfo(logTag, "Result:6.2");
                        return orientation;
                    } else {
                        resultSource = "Mixed";
                        resultConfidence = "Low";
                        SdkLogger.logInfo(logTag, "Result:6.22 testing case");
                        return "OUTDOOR";
                    }
                } else if (locationAccuracyresult != null && locationAccuracyresult.equalsIgnoreCase("OUTDOOR")) {
                    String[] result = getLastResult("OUTDOOR", "Low");
                    String orientation = result[0];
                    String orientationAccuracy = result[1];

                    if (orientationAccuracy != null && orientation != null) {
                        resultSource = "Mixed";
                        resultConfidence = orientationAccuracy;
                        SdkLogger.logInfo(logTag, "Result:6.3 testing case");
                        return orientation;
                    } else {
                        resultSource = "Mixed";
                        resultConfidence = "Low";
                        SdkLogger.logInfo(logTag, "Result:6.33 testing case");
                        return "OUTDOOR";
                    }
                } else {
                    String[] result = getLastResult("INDOOR", "Low");
                    String orientation = result[0];
                    String orientationAccuracy = result[1];

                    if (orientationAccuracy != null && orientation != null) {
                        resultSource = "Mixed";
                        resultConfidence = orientationAccuracy;
                        SdkLogger.logInfo(logTag, "Result:6.4 testing case");
                        return orientation;
                    } else {
                        resultSource = "Mixed";
                        resultConfidence = "Low";
                        SdkLogger.logInfo(logTag, "Result:6.44 testing case");
                        return "INDOOR";
                    }
                }
            } else if (locationBySatellite != null && locationBySatellite.equalsIgnoreCase("INDOOR")) {
                resultSource = "Satellite";
                resultConfidence = "Medium";
                String locationAccuracyResult = "INDOOR";
                PreferenceHelper2 preferenceHelper = PreferenceHelper2.getInstance(context);
                preferenceHelper.setIndoorOutdoorResult(locationAccuracyResult, "Medium");
                SdkLogger.logInfo(logTag, "Result:7");
                return "INDOOR";
            } else if (provider != null && provider.trim().equalsIgnoreCase(LocationManager.GPS_PROVIDER)
                    && locationAccuracy > -1 && locationAccuracy >= 30) {
                resultSource = "Gps";
                resultConfidence = "Medium";
                String locationAccuracyResult = "INDOOR";
                PreferenceHelper2 preferenceHelper = PreferenceHelper2.getInstance(context);
                preferenceHelper.setIndoorOutdoorResult(locationAccuracyResult, "Medium");
                SdkLogger.logInfo(logTag, "Result:8");
                return "INDOOR";
            } else if (provider != null && provider.trim().equalsIgnoreCase(LocationManager.GPS_PROVIDER)
                    && locationAccuracy > -1 && locationAccuracy > 16) {
                String[] result = getLastResult("INDOOR", "Low");
                String orientation = result[0];
                String orientationAccuracy = result[1];

                if (orientationAccuracy != null && orientation != null) {
                    resultSource = "Gps";
                    resultConfidence = orientationAccuracy;

                    SdkLogger.logInfo(logTag, "Result:9.1 testing case");

                    return orientation;
                } else {
                    resultSource = "Gps";
                    resultConfidence = "Low";
                    SdkLogger.logInfo(logTag, "Result:9.11");
                    return "INDOOR";
                }
            } else if (provider != null && provider.trim().equalsIgnoreCase(LocationManager.NETWORK_PROVIDER)) {
                resultSource = "Network";
                resultConfidence = "High";
                String locationAccuracyResult = "INDOOR";
                PreferenceHelper2 preferenceHelper = PreferenceHelper2.getInstance(context);
                preferenceHelper.setIndoorOutdoorResult(locationAccuracyResult, "High");
                SdkLogger.logInfo(logTag, "Result:10");
                return locationAccuracyResult;
            } else {
                String locationAccuracyresult = activityRecognizer.getLocation();
                String[] result = getLastResult("INDOOR", "Low");
                String orientation = result[0];
                String orientationAccuracy = result[1];

                if (orientationAccuracy != null && orientation != null) {
                    resultSource = "Activity_Recognition";
                    resultConfidence = orientationAccuracy;

                    SdkLogger.logInfo(logTag, "Result:11 testing case");

                    return orientation;
                } else {
                    SdkLogger.logInfo(logTag, "Result:11.1");
                    return locationAccuracyresult;
                }
            }

        } catch (Exception e) {
            SdkLogger.logError("ResultHelper", " getResultFromPossibleCases() Exception: " + e.getMessage());
        }

        // Null makes getIndoorOutdoorResult use its INDOOR default.
        return null;
    }

    /**
     * calculate Sunrise and sunset time using Latitude and Longitude values
     */
    public void fetchSunTimes(double latitude, double longitude) {

        // Sunrise is moved 2 hours later and sunset 1 hour earlier before use: for sunrise 6.5 and
        // sunset 19.0 the window becomes 8.5 to 18.0, so isDaytime is true for hours 9 through 18.
        // If either string is null or not numeric, an exception is logged and the previous window
        // stays.
        try {
            Calendar calendar = Calendar.getInstance();
            SunTimeCalculator calculator = new SunTimeCalculator(
                    new CoordinatePair(latitude, longitude), TimeZone.getDefault().getID());
            sunrise = calculator.getSunrise(ScaleFactor.DEFAULT, calendar).trim();
            sunset = calculator.getSunset(ScaleFactor.DEFAULT, calendar).trim();
            adjustSunTime(true, true, 2);
            adjustSunTime(false, false, 1);
            SdkLogger.logInfo(logTag, "sunrise : " + sunrise + "\t\t sunset : " + sunset);

            if (sunrise != null && sunset != null) {
                // Goes through the shared instance to reach the light helper, which is this
                // object's own helper only when this is the shared instance.
                IndoorOutdoorDetector detector = IndoorOutdoorDetector.getInstance(context);
                double tempSunrise = Double.parseDouble(sunrise);
                double tempSunset = Double.parseDouble(sunset);

                LightSensorState sensor = detector.sensorMonitor;
                if (sensor != null)
                    sensor.setSunriseSunsetTime(tempSunrise, tempSunset);

                dayStartHour = Double.parseDouble(sunrise.trim());
                dayEndHour = Double.parseDouble(sunset.trim());
            }
        } catch (Exception e) {
            SdkLogger.logError(logTag, "Exception in fetchSunriseAndSunsetDataFromApi() :" + e.getMessage());
        }
    }

    /**
     * Change Sunrise and sunset values with new sunrise and sunset values
     */
    private void adjustSunTime(boolean isRise, boolean isAdd, double adjustment) {
        // Rewrites the chosen string; a value that does not parse is logged and left unchanged.
        // String.valueOf keeps the decimal, so 6.5 plus 2 is stored as 8.5 and 19 minus 1 as 18.0.
        try {
            if (isRise) {
                double tempSunrise = Double.parseDouble(sunrise);
                sunrise = String.valueOf(isAdd ? tempSunrise + adjustment : tempSunrise - adjustment);
                SdkLogger.logInfo(logTag, "modifySunValues: Sunrise Modified :" + sunrise);
            } else {
                double tempSunset = Double.parseDouble(sunset);
                sunset = String.valueOf(isAdd ? tempSunset + adjustment : tempSunset - adjustment);
                SdkLogger.logInfo(logTag, "modifySunValues: Sunset Modified :" + sunset);
            }

        } catch (Exception exception) {
            SdkLogger.logError(logTag, "Exception in modifySunValues() : " + exception.getMessage());
        }
    }

    /**
     * Returns the stored label and confidence only when the stored label is the opposite of
     * result, the stored confidence is High and apResult is Low. Every other case, including no
     * stored value or an exception, yields two nulls, and the caller then uses its own proposal.
     * Example: stored OUTDOOR High against a proposed INDOOR Low returns OUTDOOR and High.
     */
    private String [] getLastResult(String result,String apResult){
        SdkLogger.logInfo(logTag,"getLastIndoorOutdoorResult()");
        String[] mLastIndoorOutdoorResult = new String[2];
        try {
            String orientation = PreferenceHelper2.getInstance(context).getIndoorOutdoorResult();
            String orientationAccuracy = PreferenceHelper2.getInstance(context).getIndoorOutdoorAccuracy();

            if (orientation!=null&&orientation.equalsIgnoreCase("OUTDOOR")&&result.equalsIgnoreCase("INDOOR")){
                if (orientationAccuracy!=null&&orientationAccuracy.equalsIgnoreCase("High")
                &&apResult.equalsIgnoreCase("Low")){
                    mLastIndoorOutdoorResult[0] = orientation;
                    mLastIndoorOutdoorResult[1] = orientationAccuracy;
                    SdkLogger.logInfo(logTag,"getLastIndoorOutdoorResult(): result 1");
                    return mLastIndoorOutdoorResult;
                }
            }else {
                //for getting last result from INDOOR to OUTDOOR
                if (orientation!=null&&orientation.equalsIgnoreCase("INDOOR")&&result.equalsIgnoreCase("OUTDOOR")){
                    if (orientationAccuracy!=null&&orientationAccuracy.equalsIgnoreCase("High")
                            &&apResult.equalsIgnoreCase("Low")){
                        mLastIndoorOutdoorResult[0] = orientation;
                        mLastIndoorOutdoorResult[1] = orientationAccuracy;
                        SdkLogger.logInfo(logTag,"getLastIndoorOutdoorResult(): result 2");
                        return mLastIndoorOutdoorResult;
                    }
                }
            }

        }catch (Exception exception){
            SdkLogger.logError(logTag, "Exception in getLastIndoorOutdoorresult() : " + exception.getMessage());
        }

        mLastIndoorOutdoorResult[0] = null;
        mLastIndoorOutdoorResult[1] = null;
        return mLastIndoorOutdoorResult;
    }

    /**
     * Holds the confidence of the most recent decision; null before the first one.
     */
    public String getResultConfidence() {
        return resultConfidence;
    }

    /**
     * Names the rule behind the most recent decision; null before the first one.
     */
    public String getResultSource() {
        return resultSource;
    }

}
