package com.welvador.webservicesdk.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.welvador.webservicesdk.expose.Config;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Logging of the web-service SDK: to logcat when the configuration enables logging, and also to a
 * file in the app's external files directory when it asks for log files.
 */
public class WebApiLogger {

    private static final String TAG = "WebApiLogger";
    private static Context appContext;
    private static Config config = new Config();

    public static void d(String tag, String message) {
        log(Log.DEBUG, "D", tag, message);
    }

    public static void e(String tag, String message) {
        log(Log.ERROR, "E", tag, message);
    }

    public static void i(String tag, String message) {
        log(Log.INFO, "I", tag, message);
    }

    public static void w(String tag, String message) {
        log(Log.WARN, "W", tag, message);
    }

    public static void setContext(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
    }

    /**
     * A null configuration falls back to the default one, which logs nothing.
     */
    public static void setConfig(Context context, Config parentConfig) {
        setContext(context);
        config = parentConfig != null ? parentConfig : new Config();
    }

    private static void log(int priority, String level, String tag, String message) {
        Config current = config;
        if (current == null || !current.isLoggingEnable()) {
            return;
        }
        Log.println(priority, tag, String.valueOf(message));
        if (current.isToWriteLogFiles() && appContext != null) {
            String directory = TextUtils.isEmpty(current.getLoggerDirectoryName()) ? "WebApiLogs" : current.getLoggerDirectoryName();
            File dir = appContext.getExternalFilesDir(directory);
            if (dir == null) {
                return;
            }
            Date now = new Date();
            File file = new File(dir, "Log_" + new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(now) + ".txt");
            try (BufferedWriter writer = new BufferedWriter(new FileWriter(file, true))) {
                writer.write(new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now) + " " + level + "/" + tag + ": " + message);
                writer.newLine();
            } catch (IOException e) {
                Log.e(TAG, "log file: " + e.getMessage());
            }
        }
    }
}
