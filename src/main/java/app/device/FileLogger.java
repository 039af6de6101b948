/*
 * Sends debug, info and error messages to Android's logcat and to hourly text files on external
 * storage, filtered by a static Config and its log level. Each logX method checks that logging is
 * enabled and that the configured level is VERBOSE or matches, then calls Log and
 * writeTimestampedLog. writeTimestampedLog prefixes a timestamp, level letter and tag, and hands
 * the line to writeLogFile when the config asks for files. writeLogFile finds a PASSIVE_SDK
 * directory, appends the line to the hourly file of a per-level subfolder, then copies it into a
 * verbose subfolder. All state is static and shared by every caller, and initialize or setContext
 * must supply a context before files can be written on Android R and later.
 */
package app.device;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.annotation.RestrictTo;

import com.welvador.expose.Config;
import com.welvador.expose.GenericLogger;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * This class is used to write logs on file in PASSIVE_SDK folder.
 */

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class FileLogger {

    private static final String logTag = "e";
    /**
     * Starts as a default Config, so the logging methods work before initialize runs; initialize
     * replaces it.
     */
    private static Config config = new Config();
    /**
     * Application context used only on the Android R and later storage path; while it is null,
     * writeLogFile writes no file on those versions.
     */
    private static Context context;

    public static void logDebug(String tag, String message) {
        // Logcat output needs both the enabled flag and the level filter; with a config level of
        // ERROR this debug call is dropped, while VERBOSE lets every level through.
        if (config != null && config.isEnableLogging() && isLoggingApplicable(GenericLogger.LogLevel.DEBUG)) {
            if (config.isEnableLogging())
                Log.d(tag, message);
        }

        // The same gate guards the file copy, and writeTimestampedLog then also requires the
        // file-writing flag.
        if (config != null && config.isEnableLogging() && isLoggingApplicable(GenericLogger.LogLevel.DEBUG)) {
            if (config.isEnableLogging())
                writeTimestampedLog("D", tag, message);
        }

    }

    public static void logError(String tag, String message) {
        if (config != null && config.isEnableLogging() && isLoggingApplicable(GenericLogger.LogLevel.ERROR)) {
            if (config.isEnableLogging())
                Log.e(tag, message);
        }
        if (config != null && config.isEnableLogging() && isLoggingApplicable(GenericLogger.LogLevel.ERROR)) {
            if (config.isEnableLogging())
                writeTimestampedLog("E", tag, message);
        }

    }

    public static void logInfo(String tag, String message) {
        if (config != null && config.isEnableLogging() && isLoggingApplicable(GenericLogger.LogLevel.INFO)) {
            if (config.isEnableLogging())
                Log.i(tag, message);
        }
        if (config != null && config.isEnableLogging() && isLoggingApplicable(GenericLogger.LogLevel.INFO)) {
            if (config.isEnableLogging())
                writeTimestampedLog("I", tag, message);
        }

    }

    /**
     * Writes the message to the log file of the given level and to the verbose log file.
     */
    public static void writeLogFile(String msg, String sts) {
        try {
            File dir = null;
            // From Android R onward the folder sits under the app-specific external files
            // directory, which needs a context; earlier versions build it at the root of shared
            // external storage.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (context != null) {
                    dir = context.getExternalFilesDir("PASSIVE_SDK");
                }
            } else {
                final String sdCardPath = Environment.getExternalStorageDirectory().toString();
                dir = new File(sdCardPath, "PASSIVE_SDK");
            }

            // mkdirs also creates missing parents; its result is not checked, so a failure only
            // shows when the file is created or opened below.
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }

            if (dir != null) {
                File mainDir = null;
                // Level letters match case-insensitively; a letter other than D, I, E or W leaves
                // mainDir null.
                if (sts.equalsIgnoreCase("D"))
                    mainDir = new File(dir, "Logs files Debug");
                if (sts.equalsIgnoreCase("I"))
                    mainDir = new File(dir, "Logs files Info");
                if (sts.equalsIgnoreCase("E"))
                    mainDir = new File(dir, "Logs files Exception");
                if (sts.equalsIgnoreCase("W"))
                    mainDir = new File(dir, "Logs files Warn");

                if (mainDir != null && !mainDir.exists()) {
                    mainDir.mkdirs();
                }

                // The hour-resolution pattern gives one file per hour in each folder, and every
                // message written in that hour is appended to it.
                File file = new File(mainDir, "Log_" + createDateFormat(true).format(new Date()) + ".txt");

                if (!file.exists()) {
                    boolean newFile = file.createNewFile();
                    // This notice goes through logDebug and may itself be written to file; because
                    // the file now exists, that nested write appends instead of creating it again.
                    logDebug(logTag, "output, New file is created : " + newFile);
                }
                appendLine(msg, file);
                // The same line is then copied into the verbose folder, so that folder holds
                // messages of every level.
                writeVerboseLogs(msg, sts, dir, mainDir);
            }

        } catch (Exception e) {
            Log.e(logTag, "Exception in output(): " + e.getMessage());
        }
    }


    /**
     * Prefixes the message with a timestamp, level and tag and writes it to file when enabled in config.
     */
    public static void writeTimestampedLog(String sts, String tag, String message) {
        try {
            // File output is opt-in through the config; when it is off, callers get logcat output
            // only.
            if (config.isToWriteLogFilesNvCore()) {
                Date date = new Date();
                // Builds lines such as "<dd-MM-yyyy:HH:mm:ss.SSS> D/tag-message", that is the
                // millisecond time, the level letter, a slash, the tag, a dash and the message.
                writeLogFile(new StringBuilder().append(createDateFormat(
                        false).format(date)).append(" ").append(sts).append("/")
                        .append(tag).append("-").append(message).toString(), sts);
            }
        } catch (Exception e) {
            Log.e(logTag, "Exception in output : " + e.getMessage());
        }

    }


    /**
     * This method is used to write log on file.
     */
    private static void appendLine(String msg, File file) {
        // FileWriter opened in append mode adds to the hourly file, and try-with-resources closes
        // the writer even when writing fails.
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(file, true))) {
            writer.write(msg);
            writer.newLine();
        } catch (IOException e) {
            Log.e(logTag, "Exception: SDKLogging output() :" + e.getMessage());
        }
    }

    /**
     * true gives the hour pattern used in file names and false the millisecond pattern used in
     * line prefixes; a new instance per call means no formatter is shared between threads.
     */
    private static SimpleDateFormat createDateFormat(boolean toIncludeTimeStamp) {
        if (toIncludeTimeStamp)
            return new SimpleDateFormat("dd-MM-yyyy:HH");
        return new SimpleDateFormat("dd-MM-yyyy:HH:mm:ss.SSS");
    }


    /**
     * To create subdirectory for verbose logs
     */
    private static void writeVerboseLogs(String msg, String sts, File dir, File mainDir) {
        try {
            // For any of the five known letters, the mainDir argument is replaced by the verbose
            // folder; for any other letter the passed mainDir is used unchanged.
            if (sts.equalsIgnoreCase("D") || sts.equalsIgnoreCase("I") || sts.equalsIgnoreCase("E") || sts.equalsIgnoreCase("W") || sts.equalsIgnoreCase("V")) {
                mainDir = new File(dir, "Logs files Verbose");
            }

            if (mainDir != null && !mainDir.exists()) {
                mainDir.mkdirs();
            }

            File file = new File(mainDir, "Log_" + createDateFormat(true).format(new Date()) + ".txt");

            if (!file.exists()) {
                boolean newFile = file.createNewFile();
                logDebug(logTag, "output, New file is created : " + newFile);
            }
            appendLine(msg, file);
        } catch (Exception e) {
            Log.e(logTag, "Exception in writeVerboseLogs(): " + e.getMessage());
        }
    }


    /**
     * Keeps the application context, which outlives any activity passed in; a null config falls
     * back to a default Config.
     */
    public static void initialize(Config sdkConfig, Context context) {
        if (context != null)
            FileLogger.context = context.getApplicationContext();
        if (sdkConfig != null) {
            config = sdkConfig;
        } else {
            // This message is logged before config is replaced, so it is filtered by whatever
            // config was active at that moment.
            logInfo(logTag, "Configuration is not defined properly, setting default config");
            config = new Config();
        }
    }


    public static void setContext(Context context) {
        if (context != null)
            FileLogger.context = context.getApplicationContext();
    }


    private static boolean isLoggingApplicable(GenericLogger.LogLevel level) {
        try {
            // VERBOSE admits every level; otherwise only an exact match passes, so a config set to
            // INFO does not admit ERROR messages.
            return config.getLogLevel() == GenericLogger.LogLevel.VERBOSE || config.getLogLevel() == level;
        } catch (Exception e) {
            // Any exception while reading the level, for example from a null config, counts as not
            // applicable.
            Log.w(logTag, "Exception: isLoggingApplicable() :" + e.getMessage());
        }
        return false;
    }
}
