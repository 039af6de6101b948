/*
 * Persists SDK configuration and a few flags in Android SharedPreferences. setInitialConfiguration
 * writes a Config's fields into one preference file, and getInitialConfiguration rebuilds a Config
 * from the same keys with defaults, so both must use the same keys. The generic boolean and string
 * accessors use a separate file named MtlsPref and write with commit(). The configuration is saved
 * with apply(). The helper is a singleton, but every method works with the context passed to it.
 */
package com.welvador.webservicesdk.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.welvador.webservicesdk.constants.WebApiPreferenceConstants;
import com.welvador.webservicesdk.expose.Config;
import com.welvador.webservicesdk.utils.WebApiLogger;

public class WebApiPreferenceHelper implements WebApiPreferenceConstants {

    private Context mContext;
    private String tag = WebApiPreferenceHelper.class.getSimpleName();

    private static WebApiPreferenceHelper instance;

    private WebApiPreferenceHelper(Context context) {
        mContext = context;
    }

    public static WebApiPreferenceHelper getInstance(Context context) {
        if (instance == null) {
            instance = new WebApiPreferenceHelper(context);
        }

        return instance;
    }

    public Config getInitialConfiguration(Context context) {
        Config config = null;
        try {
            if (context != null) {
                // The file is reached through the application context and opened in private mode,
                // so only this app can read it.
                SharedPreferences sharedPreferences = context.getApplicationContext().
                        getSharedPreferences(WebApiPreferenceConstants.INITIAL_CONFIGURATION_PREF, Context.MODE_PRIVATE);
                config = new Config();
                // Defaults apply when nothing has been saved yet: 25 for both timeouts, false for
                // the three flags and Logger for the directory name.
                config.setConnectionTimeout(sharedPreferences.getInt(WebApiPreferenceConstants.KEY_CONNECTION_TIMEOUT, 25));
                config.setSocketTimeout(sharedPreferences.getInt(WebApiPreferenceConstants.KEY_SOCKET_TIMEOUT, 25));
                config.setValidateForCertificate(sharedPreferences.getBoolean(WebApiPreferenceConstants.KEY_IS_VALIDATE_FOR_CERTIFICATE, false));
                config.setLoggingEnable(sharedPreferences.getBoolean(WebApiPreferenceConstants.KEY_IS_LOGGING_ENABLE, false));
                config.setToWriteLogFiles(sharedPreferences.getBoolean(WebApiPreferenceConstants.KEY_IS_TO_WRITE_LOG_FILES, false));
                config.setLoggerDirectoryName(sharedPreferences.getString(WebApiPreferenceConstants.KEY_LOGGER_DIRECTORY_NAME, "Logger"));

            } else {
                WebApiLogger.i(tag, "getInitialConfiguration, Context is not initialized");
            }
        } catch (Exception e) {
            WebApiLogger.e(tag, "Exception in getInitialConfiguration() : " + e.getMessage());
        }
        // A null context or a read failure still yields a default-constructed Config, so callers
        // never receive null.
        if (config == null)
            config = new Config();

        return config;
    }

    public void setInitialConfiguration(Context context, Config config) {
        try {
            if (context != null && config != null) {
                SharedPreferences sharedPreferences = context.getApplicationContext().
                        getSharedPreferences(WebApiPreferenceConstants.INITIAL_CONFIGURATION_PREF, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();

                // The JSON snapshot acts as a first-run marker. The logging flag and the Gson copy
                // of the whole Config are stored only when no snapshot exists yet, so later calls
                // never change the saved logging flag.
                String previousConfig = sharedPreferences.getString(WebApiPreferenceConstants.KEY_INITIAL_CONFIGURATION, null);
                if (previousConfig == null) {
                    editor.putBoolean(WebApiPreferenceConstants.KEY_IS_LOGGING_ENABLE, config.isLoggingEnable());
                    editor.putString(WebApiPreferenceConstants.KEY_INITIAL_CONFIGURATION, (new Gson()).toJson(config));
                }
                // The remaining fields are overwritten on every call, so the latest Config wins
                // for the timeouts, certificate validation, log-file writing and directory name.
                editor.putInt(WebApiPreferenceConstants.KEY_CONNECTION_TIMEOUT, config.getConnectionTimeout());
                editor.putInt(WebApiPreferenceConstants.KEY_SOCKET_TIMEOUT, config.getSocketTimeout());
                editor.putBoolean(WebApiPreferenceConstants.KEY_IS_VALIDATE_FOR_CERTIFICATE, config.isValidateForCertificate());
                editor.putBoolean(WebApiPreferenceConstants.KEY_IS_TO_WRITE_LOG_FILES, config.isToWriteLogFiles());
                editor.putString(WebApiPreferenceConstants.KEY_LOGGER_DIRECTORY_NAME, config.getLoggerDirectoryName());
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so a read right after this call already sees the new values.
                editor.apply();
            } else {
                WebApiLogger.i(tag, "setInitialConfiguration, Context is not initialized");
            }
        } catch (Exception e) {
            WebApiLogger.e(tag, "Exception in setInitialConfiguration() : " + e.getMessage());
        }
    }

    public boolean getPreferenceBoolean(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MtlsPref", Context.MODE_PRIVATE);
        // Keys never set read as false here; the string getter below returns null for them.
        return sharedPreferences.getBoolean(key, false);
    }

    public void setPreferenceBoolean(Context context, String key, boolean value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MtlsPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        // commit() writes to disk before returning, unlike the apply() used for the configuration.
        editor.commit();
    }

    public void setPreferenceString(Context context, String key, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MtlsPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public String getPreferenceString(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MtlsPref", Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, null);
    }
}
