package app.signal.lte;

import android.content.Context;
import android.telephony.TelephonyManager;

import app.device.FileLogger;
import app.signal.parser.SignalParser;
import app.telephony.sim.SimInfoHelper;

/**
 * Gives the secondary SIM's collectors the TelephonyManager bound to that SIM and the gw marker
 * parsed from the SignalStrength text.
 */
public class DeviceInfoTableHelper {

    private static DeviceInfoTableHelper instance;
    private final String tag = DeviceInfoTableHelper.class.getSimpleName();
    private final Context context;
    public TelephonyManager telephonyManager;

    private DeviceInfoTableHelper(Context context) {
        this.context = context;
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            Integer subId = SimInfoHelper.getInstance(context).getSubIdSim2();
            if (telephonyManager != null && subId != null && subId >= 0) {
                telephonyManager = telephonyManager.createForSubscriptionId(subId);
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception in DeviceInfoTableHelper : " + e.getMessage());
        }
    }

    public static DeviceInfoTableHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceInfoTableHelper(context);
        }
        return instance;
    }

    public String getIsgwEnabled(String[] signalStrengthTokens) {
        return SignalParser.getInstance(context).parseGwEnabled(signalStrengthTokens);
    }
}
