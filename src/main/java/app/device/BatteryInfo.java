/*
 * Turns a battery status Intent into readable values: temperature in degrees, raw voltage, charger
 * type and plug status as text, a charging flag and the raw level. One lazily created shared
 * instance holds no state, so every method depends only on its Intent argument. Each reader
 * catches failures, including a null Intent, logs them through FileLogger and returns a fixed
 * default instead of throwing.
 */
package app.device;

import android.content.Intent;
import android.os.BatteryManager;

import androidx.annotation.RestrictTo;

/*
This is battery info class, will find all battery related details in this class.
 */

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class BatteryInfo {

    /**
     * Created on the first getInstance call and then reused for every later call.
     */
    private static BatteryInfo instance;
    private final static String tag = BatteryInfo.class.getSimpleName();

    private BatteryInfo() {

    }

    public static BatteryInfo getInstance() {
        if (instance == null)
            instance = new BatteryInfo();
        return instance;
    }

    /**
     * @param batteryIntent battery status intent.
     * @return battery Temperature.
     */
    public Float getBatteryTemperature(Intent batteryIntent) {
        try {
            // The extra is in tenths of a degree; a missing extra reads 0 and ends as 0.0.
            int temp = batteryIntent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);

            // Dividing by 10.0 keeps the fraction: 325 becomes 32.5, where integer division would
            // give 32.
            return (float) (temp / 10.0);
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception: getBatteryTemperature() :" + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(tag, "Error: getBatteryTemperature() :" + e.getMessage());
        }
        // Reached only after a caught failure such as a null Intent, so callers cannot tell it
        // apart from a real or missing 0 reading.
        return 0.0F;
    }

    /**
     * @param batteryIntent battery status intent.
     * @return battery voltage.
     */
    public Float getBatteryVoltage(Intent batteryIntent) {

        try {
            int voltage = batteryIntent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);

            // Returned unscaled, exactly as the extra holds it; a missing extra gives 0.0.
            return ((float) voltage);
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception: getBatteryVoltage() :" + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(tag, "Error: getBatteryVoltage() :" + e.getMessage());
        }
        return 0.0F;
    }

    /**
     * @param batteryIntent battery status intent.
     * @return charger type, AC, USB, Wireless.
     */
    public String getChargerType(Intent batteryIntent) {
        try {
            // -1 marks a missing extra; it matches none of the plug constants and so ends as null.
            final int chargerType = batteryIntent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);

            FileLogger.logDebug(tag, "getChargingStatus, Charger Type is : " + chargerType);

            // Only the three single-source constants are mapped; an unplugged value of 0 or any
            // other code falls through to null.
            if (chargerType == BatteryManager.BATTERY_PLUGGED_USB) {
                return "USB";
            } else if (chargerType == BatteryManager.BATTERY_PLUGGED_AC) {
                return "AC";
            } else if (chargerType == BatteryManager.BATTERY_PLUGGED_WIRELESS) {
                return "WIRELESS";
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception in getChargerType(): " + e.getMessage());
        }
        // null stands for unknown or not plugged, and is also what a caught exception yields.
        return null;
    }

    /**
     * @param batteryIntent battery status intent.
     * @return true if charging else false.
     */
    public boolean getChargingStatus(Intent batteryIntent) {
        try {
            // The -1 default matches neither status, so a missing extra reports not charging.
            final int charging = batteryIntent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);

            FileLogger.logDebug(tag, "getChargingStatus, Charging Status is : " + charging);

            // A full battery counts as charging, so a plugged device held at full still reports
            // true.
            if (charging == BatteryManager.BATTERY_STATUS_CHARGING || charging == BatteryManager.BATTERY_STATUS_FULL) {
                return true;
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception in getChargingStatus(): " + e.getMessage());
        }
        return false;
    }

    /**
     * @param batteryIntent battery status intent.
     * @return plug status, Connected, Disconnected.
     */
    public String getPlugged(Intent batteryIntent) {
        // "-" is what any action other than the two power broadcasts yields, including a null
        // action or a caught failure.
        String plugStatus = "-";
        try {
            // Uses the Intent action rather than an extra, so a battery status Intent with some
            // other action reports "-".
            String action = batteryIntent.getAction();
            FileLogger.logDebug(tag, "getPlugged, Action for Plug status is : " + action);
            if (action != null && action.equals(Intent.ACTION_POWER_CONNECTED)) {
                plugStatus = "Connected";
            } else if (action != null && action.equals(Intent.ACTION_POWER_DISCONNECTED)) {
                plugStatus = "Disconnected";
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception: getPlugged() :" + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(tag, "Error: getPlugged() :" + e.getMessage());
        }
        FileLogger.logDebug(tag, "getPlugged, Plug status is : " + plugStatus);
        return plugStatus;
    }

    /**
     * @param batteryIntent battery status intent.
     * @return battery level.
     */
    public int getBatteryLevel(Intent batteryIntent) {
        try {
            // Raw EXTRA_LEVEL value, not divided by EXTRA_SCALE, so it is a percentage only when
            // the scale is 100; a missing extra gives 0.
            return batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception in getBatteryLevel(): " + e.getMessage());
            // A null Intent lands here; unlike the float readers, Errors are not caught.
            return 0;
        }
    }
}
