/*
 * Keeps the network type of a speed test as one string in the SharedPreferences file
 * "passiveSpeedTestPreference". A single shared instance opens the file once, using the mode
 * SdkAppHelper provides. The getter and setter catch every exception, log it, and then return null
 * or do nothing.
 */
package app.speedtest2;

import android.content.Context;
import android.content.SharedPreferences;

import com.welvador.passivesdk.capture.SdkAppHelper;
import com.welvador.passivesdk.service.SdkLogger;

public class SpeedTestPreferences {

    private static SpeedTestPreferences instance;
    private SharedPreferences prefs;
    private String tag;

    {
        tag = SpeedTestPreferences.class.getSimpleName();
    }

    /**
     * prefs stays null if context is null or opening fails. Later reads then return null, and
     * writes are only logged.
     */
    private SpeedTestPreferences(Context context) {
        this.context = context;
        if (context != null) {
            try {
                prefs = context.getSharedPreferences("passiveSpeedTestPreference", SdkAppHelper.getInstance(context).getPreferenceMode());
            } catch (Exception ex) {
                SdkLogger.logError(tag, "Exception in PreferenceHelper : " + ex.getMessage());
            }
        }
    }

    /**
     * Only the first caller's context is used. Later contexts are ignored once the instance
     * exists.
     */
    public static SpeedTestPreferences getInstance(Context context) {
        if (instance == null)
            instance = new SpeedTestPreferences(context);
        return instance;
    }

    private Context context;

    /**
     * Function to get the TEsting Network Type
     *
     * @return Network Type
     */
    public String getSpeedTestNetworkType() {
        try {
            // Returns null when no type has been stored yet.
            return prefs.getString("speed_test_network_type", null);
        } catch (Exception ex) {
            SdkLogger.logError(tag, "Exception in getSpeedTestNetworkType() : " + ex.getMessage());
        }
        return null;
    }

    /**
     * Function to set the Network Type
     *
     * @param speedTestNetworkType Network Type
     */
    public void setSpeedTestNetworkType(String speedTestNetworkType) {

        try {
            SharedPreferences.Editor edit = prefs.edit();
            edit.putString("speed_test_network_type", speedTestNetworkType);
            // apply updates the in-memory values at once and writes them to disk in the
            // background, so no result is reported here.
            edit.apply();
        } catch (Exception ex) {
            SdkLogger.logError(tag, "Exception in setSpeedTestNetworkType() : " + ex.getMessage());
        }
    }
}
