/*
 * Reads speed-test tuning values (browse and ping time limits, download and upload thread counts,
 * ping count) from a private SharedPreferences file, returning a fixed default for any key that
 * has not been written. One lazily created instance opens the preferences once and serves every
 * getter.
 */
package app.speedtest2;

import android.content.Context;
import android.content.SharedPreferences;

public class ExternalConfig {
    private static ExternalConfig instance = null;
    private Context context;
    private SharedPreferences preferences;

    /**
     * The preferences handle opened here is the only source every getter reads, so values written
     * to this file under the matching keys are picked up on the next call.
     */
    private ExternalConfig(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("PREFERENCE_EXTERNAL_CONFIG",
                Context.MODE_PRIVATE);
    }

    public static ExternalConfig getInstance(Context context) {
        if (instance == null)
            instance = new ExternalConfig(context);
        return instance;
    }

    public Long getMaxBrowseTime() {
        return preferences.getLong("MAX_BROWSE_TIME", 10000);
    }

    public long getMaxPingTime() {
        long defaultValue = 2000;
        return preferences.getLong("MAX PING TIME", defaultValue);
    }

    public Integer getDownloadThreadCount() {
        return preferences.getInt("NUM_OF_DL_THREAD", 4);
    }

    public Integer getUploadThreadCount() {
        return preferences.getInt("NUM_OF_UL_THREAD", 4);
    }

    public Integer getPingCount() {
        return preferences.getInt("PING_COUNT", 5);
    }
}
