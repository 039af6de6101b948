/*
 * Static logging helper for the SDK that uses a shared Config to decide whether a message level
 * applies, and that can append formatted lines to per-level text files on external storage. The
 * level methods check the configuration's enable flag and then isLoggingApplicable. The
 * three-argument output adds a timestamp to a line and hands it, with its level letter, to the
 * two-argument output. That method picks the storage folder, a per-level subfolder and an hourly
 * file, appends the line, and repeats it into a shared verbose folder. setConfig supplies a custom
 * configuration, and on API level R and later a context from setConfig or setContext is needed
 * before any file is written.
 */
package com.welvador.callback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.welvador.expose.Config;
import com.welvador.expose.GenericLogger;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Suppresses the lint warning about SimpleDateFormat without an explicit locale, because
 * getSimpleDateFormat builds its patterns with the default locale.
 */
@SuppressLint("SimpleDateFormat")

/**
 * Class for generating Active sdk logs
 */

public class SdkActiveLogging {

    private static final String TAG = SdkActiveLogging.class.getSimpleName();
    private static final boolean WRITE_FILE = false;
    /**
     * Application context used to find the app-specific external files folder on API level R and
     * later; it stays null until setConfig or setContext supplies one.
     */
    private static Context mContext;

    /**
     * Starts as a default Config so that the level methods work before setConfig is called;
     * setConfig replaces the whole object.
     */
    private static  Config config=new Config();
    private static final boolean writeADB = false;

    /**
     * Each level method checks that config exists and has active logging enabled before testing
     * its own level against the configured one.
     */
    public static void d(String tag, String msg) {
        if (config != null) {
            if (config.isEnableActiveLogging()) {
                isLoggingApplicable(GenericLogger.LogLevel.DEBUG);
            }
        }
        if (config != null && config.isEnableActiveLogging()) {
            isLoggingApplicable(GenericLogger.LogLevel.DEBUG);
        }
    }

    public static void e(String tag, String msg) {
        if (config != null) {
            if (config.isEnableActiveLogging()) {
                isLoggingApplicable(GenericLogger.LogLevel.ERROR);
            }
        }
        if (config != null && config.isEnableActiveLogging()) {
            isLoggingApplicable(GenericLogger.LogLevel.ERROR);
        }
    }

    public static void v(String tag, String msg) {
        if (config != null) {
            if (config.isEnableActiveLogging()) {
                isLoggingApplicable(GenericLogger.LogLevel.VERBOSE);
            }
        }
        if (config != null && config.isEnableActiveLogging()) {
            isLoggingApplicable(GenericLogger.LogLevel.VERBOSE);
        }
    }

    public static void w(String tag, String msg) {
        if (config != null) {
            if (config.isEnableActiveLogging()) {
                isLoggingApplicable(GenericLogger.LogLevel.WARN);
            }
        }
        if (config != null && config.isEnableActiveLogging()) {
            isLoggingApplicable(GenericLogger.LogLevel.WARN);
        }
    }

    public static void i(String tag, String msg) {
        if (config != null) {
            if (config.isEnableActiveLogging()) {
                isLoggingApplicable(GenericLogger.LogLevel.INFO);
            }
        }
        if (config != null && config.isEnableActiveLogging()) {
            isLoggingApplicable(GenericLogger.LogLevel.INFO);
        }
    }

    /**
     * private constructor
     */
    private SdkActiveLogging() {
    }


    /**
     * Returns true when the configured level is VERBOSE, which admits every level, or equals the
     * requested level exactly. For example, with config at WARN, a WARN request passes and an
     * ERROR request does not. Any exception while reading the configuration is logged to logcat
     * and returns false.
     */
    private static boolean isLoggingApplicable(GenericLogger.LogLevel logLevel) {
        try {
            return config.getLogLevel() == GenericLogger.LogLevel.VERBOSE || config.getLogLevel() == logLevel;

        } catch (Exception e) {
            Log.w(TAG, "Exception: isLoggingApplicable() :" + e.getMessage());
        }
        return false;
    }
    /**
     * @return formatted string based on inputs
     */
    public static String format(String tag, String DATESTRING, String msg) {

        // Builds the line from the millisecond timestamp, a space, the first argument, a slash,
        // the second argument, a hyphen and the message. When called from output(level, tag, msg),
        // the level comes before the slash and the tag after it.
        final Date currentDateAndTime = new Date();
        return getSimpleDateFormat(false).format(currentDateAndTime) + " " + tag + "/" + DATESTRING + "-" + msg;

    }


    /**
     * Returns a new formatter on each call, since SimpleDateFormat instances are not thread-safe.
     * The hour-only pattern names log files, so one file collects an hour of lines; the full
     * pattern stamps each line.
     */
    private static SimpleDateFormat getSimpleDateFormat(boolean ignoreMinute) {
        if (ignoreMinute) {
            return new SimpleDateFormat("dd-MM-yyyy:HH");
        } else {
            return new SimpleDateFormat("dd-MM-yyyy:HH:mm:ss.SSS");
        }
    }

    public static void output(final String logLevel, final String tag, final String msg) {
        try {
            // File output happens only when the configuration enables writing log files; the level
            // string also serves as the letter that selects the folder.
            if(config.isToWriteLogFilesActive()){
                output(format(logLevel, tag, msg), logLevel);
            }

        } catch (Exception e) {
            Log.w(TAG, "Exception in output : " + e.getMessage());
        }
    }

    /**
     * set the configuration
     */
    public static void setConfig(Config fileConfig, Context context) {
        // A null context leaves any earlier context in place, while a null config is replaced by
        // defaults. The notice about the default goes through the old config, because the
        // assignment comes after it.
        if (context != null) {
            mContext = context.getApplicationContext();
        }
        if (fileConfig != null) {
            config = fileConfig;
        } else {
            i(TAG, "Configuration is not defined properly, setting default config");
            config = new Config();
        }
    }

    private static void writeLogsIntoFile(String logData, File path) {
        if (path != null) {
            // Opens the file in append mode so that earlier lines are kept; try-with-resources
            // closes the writer even when a write fails, and a null path writes nothing.
            try (BufferedWriter writer = new BufferedWriter(new FileWriter(path, true))) {
                writer.write(logData);
                writer.newLine();
            } catch (IOException e) {
                Log.e(TAG, "Exception: SDKLogging output() :" + e.getMessage());
            }
        }
    }

    private static void writeVerboseLogs(String logData, String DATESTRING, File directory, File path) {
        try {
            // Any of the five level letters redirects the line to the shared verbose subfolder;
            // other values keep the path passed in.
            if (DATESTRING.equalsIgnoreCase("D")
                    || DATESTRING.equalsIgnoreCase("I")
                    || DATESTRING.equalsIgnoreCase("E")
                    || DATESTRING.equalsIgnoreCase("W")
                    || DATESTRING.equalsIgnoreCase("V")) {
                path = new File(directory, "Logs files Verbose");

            }
            if (path != null) {
                if (!path.exists()) {
                    path.mkdirs();
                }

            }

            // Uses the same hourly file naming as the per-level folders, so each hour's verbose
            // file holds lines of every level in write order.
            File file = new File(path, "Log_" + getSimpleDateFormat(true).format(new Date()) + ".txt");
            try {
                if (!file.exists()) {
                    boolean result = file.createNewFile();
                    i(TAG, "output: isFileCreated : " + result);
                }
            } catch (IOException e) {
                Log.w(TAG, "Exception in SDKLogging output() :" + e.getMessage());
            }
            writeLogsIntoFile(logData, file);

        } catch (Exception e) {
            Log.w(TAG, "Exception: SDKLogging writeVerboseLogs() :" + e.getMessage());
        }
    }

    public static void output(final String logData, final String DATESTRING) {
        try {
            File folderPathLogging = null;
            File path = null;
            // On API level R and later the folder sits in the app-specific external files area and
            // needs the stored context; earlier versions use a folder at the root of shared
            // external storage.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (mContext != null) {
                    folderPathLogging = mContext.getExternalFilesDir("PASSIVE_SDK");
                }
            } else {
                String externalStoragePath = Environment.getExternalStorageDirectory()
                        .toString();
                folderPathLogging = new File(externalStoragePath, "PASSIVE_SDK");
            }

            if (folderPathLogging != null) {
                if (!folderPathLogging.exists()) {
                    folderPathLogging.mkdirs();
                }
            }

            if (folderPathLogging != null) {

                // Maps D, I, E and W to their subfolders, ignoring case; V has no subfolder of its
                // own in this method and reaches its folder through writeVerboseLogs.
                if (DATESTRING.equalsIgnoreCase("D")) {
                    path = new File(folderPathLogging, "Logs files Debug");
                }
                if (DATESTRING.equalsIgnoreCase("I")) {
                    path = new File(folderPathLogging, "Logs files Info");
                }
                if (DATESTRING.equalsIgnoreCase("E")) {
                    path = new File(folderPathLogging, "Logs files Exception");
                }
                if (DATESTRING.equalsIgnoreCase("W")) {
                    path = new File(folderPathLogging, "Logs files Warn");
                }
                if (path != null) {
                    if (!path.exists()) {
                        path.mkdirs();
                    }
                }

                File file = new File(path, "Log_" + getSimpleDateFormat(true).format(new Date()) + ".txt");
                try {
                    if (!file.exists()) {
                        boolean result = file.createNewFile();
                        i(TAG, "output: isFileCreated : " + result);
                    }
                } catch (IOException e) {

                    Log.w(TAG, "Exception in SDKLogging output() :" + e.getMessage());
                }
                writeLogsIntoFile(logData, file);

                // Passing the level folder lets writeVerboseLogs fall back to it for an unknown
                // letter; for the five known letters, the same line is also appended to the
                // verbose folder.
                writeVerboseLogs(logData, DATESTRING, folderPathLogging, path);


            }

        } catch (Exception e) {
            Log.w(TAG, "Exception: SDKLogging output() :" + e.getMessage());
        }
    }



    /**
     * set the context
     */
    public static void setContext(Context context) {
        // Keeps the application context rather than the caller's, so that the static field does
        // not retain an activity; a null argument leaves the old value.
        if (context != null) {
            mContext = context.getApplicationContext();
        }

    }
}
