/*
 * Builds an identity string for the device from telephony or settings identifiers and compares it
 * with the one stored by DeviceInfoDbHelper to detect a change. getCurrentCombination picks
 * identifiers through DeviceInfo according to NetworkStateHelper's isAndroidPieOrEarlier check,
 * and isCombinationChanged feeds that result into a case-insensitive comparison. Failures are
 * logged and turn into an empty or partial combination or a false result.
 */
package app.device;

import android.content.Context;

import androidx.annotation.RestrictTo;

import com.welvador.passivesdk.db.DeviceInfoDbHelper;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class DeviceCombination {

    /**
     * Holds the first instance built by getInstance; contexts passed to later getInstance calls
     * are ignored, though the public constructor can still make separate instances.
     */
    private static DeviceCombination instance;
    private Context context;
    private String tag = DeviceCombination.class.getSimpleName();

    public DeviceCombination(Context context) {
        this.context = context;
    }

    public static DeviceCombination getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceCombination(context);
        }
        return instance;
    }

    /**
     * Returns false outright when token is null or equals "true" in any case; isFromRegistration
     * only goes into the debug log.
     */
    public boolean isCombinationChanged(String token, boolean isFromRegistration) {
        boolean isCombinationChanged = false;
        try {
            if (token != null && !token.equalsIgnoreCase("true")) {
                String currentCombination = getCurrentCombination();
                String previousCombination = DeviceInfoDbHelper.getInstance(context).getPreviousCombination();

                FileLogger.logDebug(tag, "isCurrentDeviceCombinationChanged, CurrentCombination : " + currentCombination
                        + ", PreviousCombination : " + previousCombination + ", Is from registration : " + isFromRegistration);

                if (currentCombination != null && previousCombination != null) {
                    // The comparison ignores case, so "ABC" and "abc" count as the same
                    // combination.
                    isCombinationChanged = !currentCombination.equalsIgnoreCase(previousCombination);
                } else {
                    // getCurrentCombination never returns null, so this branch means nothing is
                    // stored yet, which counts as a change.
                    isCombinationChanged = previousCombination == null;
                }
            }

        } catch (Exception e) {
            FileLogger.logError(tag, "Exception in isCurrentDeviceCombinationChanged : " + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(tag, "Error in isCurrentDeviceCombinationChanged : " + e.getMessage());
        }
        return isCombinationChanged;
    }

    public String getCurrentCombination() {
        // Starts empty so the appends below never yield null; after a caught failure the partial
        // string built so far is returned.
        String returnCombination = "";
        try {
            // In this branch the value is IMEI followed by IMSI, each replaced by the text "null"
            // when isValidPart rejects it, e.g. a valid IMEI with no readable IMSI gives the IMEI
            // followed by "null".
            if (NetworkStateHelper.getInstance(context).isAndroidPieOrEarlier()) {
                String imei = DeviceInfo.getInstance(context).getIMEI();
                if (isValidPart(imei)) returnCombination += imei;
                else returnCombination += "null";

            } else returnCombination += DeviceInfo.getInstance(context).getAndroidId();

            // In the other branch the Android ID is appended above and prepended here, so it
            // appears twice, e.g. "abc" becomes "abcabc"; a null ID is concatenated as the text
            // "null".
            if (NetworkStateHelper.getInstance(context).isAndroidPieOrEarlier()) {
                String imsi = DeviceInfo.getInstance(context).getIMSI();
                if (isValidPart(imsi)) returnCombination += imsi;
                else returnCombination += "null";

            } else
                returnCombination = DeviceInfo.getInstance(context).getAndroidId() + returnCombination;
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception in getCurrentCombinationOfDeviceRegistration : " + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(tag, "Error in getCurrentCombinationOfDeviceRegistration : " + e.getMessage());
        }
        FileLogger.logDebug(tag, "getCurrentCombinationOfDeviceRegistration, Current Combination is : " + returnCombination);
        return returnCombination;
    }

    private boolean isValidPart(String key) {
        // Rejects null, empty and the values "0" and "-1", so such parts are recorded as "null"
        // instead.
        return (key != null && !key.isEmpty() && !key.equals("0") && !key.equals("-1"));
    }
}
