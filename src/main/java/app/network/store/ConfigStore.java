/*
 * Persists NetworkConfig values in a private SharedPreferences file whose name and keys come from
 * ConfigContract. loadConfig builds a fresh config from stored values with defaults, and
 * saveConfig writes the values back, keeping the logging flag and a Gson JSON copy only from the
 * first save. Both methods catch exceptions and handle a null context: loadConfig then returns a
 * default NetworkConfig, and saveConfig writes nothing.
 */
package app.network.store;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.RestrictTo;

import app.logging.PassiveLogger;
import app.network.config.ConfigContract;
import app.network.model.NetworkConfig;

import com.google.gson.Gson;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ConfigStore implements ConfigContract {

    private String TAG = ConfigStore.class.getSimpleName();
    /**
     * Created on the first getInstance call; the constructor keeps no Context, so every method
     * takes its own.
     */
    private static ConfigStore instance;

    private ConfigStore(Context context) {

    }

    public static ConfigStore getInstance(Context context) {
        if(instance == null) {
            instance = new ConfigStore(context);
        }
        return instance;
    }

    /**
     * Reads each key with the default a new NetworkConfig already has, 25 for both timeouts and
     * false for the switches, except the directory name, which falls back to Logger instead of
     * null.
     */
    public NetworkConfig loadConfig(Context context) {
        NetworkConfig networkConfig;
        try {
            if (context != null) {
                // Going through the application context reaches the same preferences file
                // whichever component context is passed.
                SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
                networkConfig = new NetworkConfig();
                networkConfig.setConnectionTimeout(sharedPreferences.getInt(CONNECTION_TIMEOUT_KEY, 25));
                networkConfig.setSocketTimeout(sharedPreferences.getInt(SOCKET_TIMEOUT_KEY, 25));
                networkConfig.setValidateCertificate(sharedPreferences.getBoolean(VALIDATE_CERTIFICATE_KEY, false));
                networkConfig.setLoggingEnabled(sharedPreferences.getBoolean(LOGGING_ENABLED_KEY, false));
                networkConfig.setDebugEnabled(sharedPreferences.getBoolean(DEBUG_ENABLED_KEY, false));
                networkConfig.setLoggerDirectoryName(sharedPreferences.getString(LOGGER_DIRECTORY_NAME_KEY, "Logger"));
            } else {
                PassiveLogger.info(TAG, "getInitialConfiguration, Context is not initialized");
                networkConfig = new NetworkConfig();
            }
        } catch (Exception e) {
            PassiveLogger.error(TAG, "Exception in getInitialConfiguration() : " + e.getMessage());
            networkConfig = new NetworkConfig();
        }
        return networkConfig;
    }

    public void saveConfig(Context context, NetworkConfig networkConfig) {
        try {
            if (context != null) {
                SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // Example: a first save with logging true and a later save with logging false
                // leave the stored flag true, because the second call finds the JSON copy and
                // skips both puts, while the timeouts below take the newer values.
                String storedJson = sharedPreferences.getString(CONFIG_JSON_KEY, null);
                //this will allow to store only the first config that end user is trying to store
                if (storedJson == null) {
                    editor.putBoolean(LOGGING_ENABLED_KEY, networkConfig.isLoggingEnabled());
                    editor.putString(CONFIG_JSON_KEY, new Gson().toJson(networkConfig));
                }
                editor.putInt(CONNECTION_TIMEOUT_KEY, networkConfig.getConnectionTimeout());
                editor.putInt(SOCKET_TIMEOUT_KEY, networkConfig.getSocketTimeout());
                editor.putBoolean(VALIDATE_CERTIFICATE_KEY, networkConfig.isValidateCertificate());
                editor.putBoolean(DEBUG_ENABLED_KEY, networkConfig.isDebugEnabled());
                editor.putString(LOGGER_DIRECTORY_NAME_KEY, networkConfig.getLoggerDirectoryName());
                // apply writes asynchronously and reports no failure, so the catch block cannot
                // see a failed disk write.
                editor.apply();
            } else {
                PassiveLogger.info(TAG, "setInitialConfiguration, Context is not initialized");
            }
        } catch (Exception e) {
            PassiveLogger.error(TAG, "Exception in setInitialConfiguration() : " + e.getMessage());
        }
    }
}
