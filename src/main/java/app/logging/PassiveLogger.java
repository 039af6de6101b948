/*
 * Static logger that sends each message to logcat when debugging is enabled and to files on
 * external storage when file logging is enabled, both flags read from the shared NetworkConfig.
 * output builds a timestamped line, resolves a root folder, appends the line to an hourly file in
 * a per-level subfolder, then appends it again to an hourly file in a verbose folder. On API 30
 * and above the root depends on the stored Context, so setContext or setConfig must run before any
 * file is written there. Write failures are reported only through android.util.Log, never back
 * through this class.
 */
package app.logging;

import app.network.model.NetworkConfig;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PassiveLogger {

    /**
     * Needed on API 30+ to resolve the log folder; while it is null, output writes nothing on
     * those versions.
     */
    private static Context appContext;
    /**
     * Starts with a default config so the level methods can run before setConfig is called.
     */
    private static NetworkConfig config = new NetworkConfig();
    @SuppressLint("SimpleDateFormat")
    private static final String TAG = "a";

    /**
     * All four level methods follow this pattern: the debug flag routes to logcat, the logging
     * flag routes to output with a one-letter type that picks the subfolder.
     */
    public static void debug(String tag, String message) {
        if (config != null && config.isDebugEnabled()) {
            Log.d(tag, message);
        }
        if (config != null && config.isLoggingEnabled()) {
            output("D", tag, message);
        }
    }

    public static void error(String tag, String message) {
        if (config != null && config.isDebugEnabled()) {
            Log.e(tag, message);
        }
        if (config != null && config.isLoggingEnabled()) {
            output("E", tag, message);
        }
    }

    public static void info(String tag, String message) {
        if (config != null && config.isDebugEnabled()) {
            Log.i(tag, message);
        }
        if (config != null && config.isLoggingEnabled()) {
            output("I", tag, message);
        }
    }

    public static void warn(String tag, String message) {
        if (config != null && config.isDebugEnabled()) {
            Log.w(tag, message);
        }
        if (config != null && config.isLoggingEnabled()) {
            output("W", tag, message);
        }
    }

    /**
     * The context is logged with the config in force before this call, and is stored as given,
     * whereas setContext stores the application context; a null parentConfig resets to a fresh
     * default NetworkConfig.
     */
    public static void setConfig(Context context, NetworkConfig parentConfig) {
        try {
            if (context != null) {
                info(TAG, "Application Context is : " + context.getApplicationContext());
                appContext = context;
            }
            if (parentConfig != null) {
                config = parentConfig;
                if (TextUtils.isEmpty(parentConfig.getLoggerDirectoryName())) {
                    // nothing is done when the directory name is empty
                }
                // Logged after the swap, so the new config's flags decide where this line goes.
                info(TAG, "WebApiConfiguration form parent application is : " + parentConfig.toString());
            } else {
                info(TAG, "WebApiConfiguration is not defined properly, setting default config");
                config = new NetworkConfig();
            }
        } catch (Exception e) {
            error(TAG, "Exception in setConfig : " + e.getMessage());
        }
    }

    public static void setContext(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
    }

    /**
     * Opens in append mode and closes on every call, so earlier lines stay; errors go straight to
     * Log.e so a failing write cannot recurse into output.
     */
    private static void writeLogsIntoFile(String logs, File logFile) {
        try {
            try (BufferedWriter BWriter = new BufferedWriter
                    (new FileWriter(logFile, true))) {
                BWriter.write(logs);
                BWriter.newLine();
            }
        } catch (IOException e) {
            Log.e(TAG, "Exception in writeLogsIntoFile() :" + e.getMessage());
        }
    }

    /**
     * Public, so it can also be called with a type other than the four level letters.
     */
    public static void output(String logType, String tag, String message) {
        Date currentDate = new Date();
        // A line reads like "<date and time to milliseconds> W/a-Exception in decode : ...".
        String logs = createDateFormat(false).format(currentDate) + " " + logType + "/" + tag + "-" + message;
        try {
            File rootPath = null;
            File infoDIR;
            File debugDIR;
            File warnDIR;
            File errorDIR;
            File finalDir;
            // API 30+ uses the app's own external files folder, which needs appContext; older
            // versions place PASSIVE_SDK under the shared external storage root.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                //retrieving External root Directory Path...
                if (appContext != null) {
                    rootPath = appContext.getExternalFilesDir("PASSIVE_SDK");
                }
            } else {
                //retrieving External root Directory Path...
                String rootPathStr = Environment.getExternalStorageDirectory().toString();
                rootPath = new File(rootPathStr, "PASSIVE_SDK");
            }
            if (rootPath != null) {
                // The mkdirs result is ignored; if the folder is missing, the later file creation
                // throws and the catch at the end logs it.
                if (!rootPath.exists()) {
                    rootPath.mkdirs();
                }

                debugDIR = null;
                infoDIR = null;
                errorDIR = null;
                warnDIR = null;

                //creating the directory for the log type...
                if (logType.equalsIgnoreCase("D"))
                    debugDIR = new File(rootPath, "Logs files Debug");
                if (logType.equalsIgnoreCase("I"))
                    infoDIR = new File(rootPath, "Logs files Info");
                if (logType.equalsIgnoreCase("E"))
                    errorDIR = new File(rootPath, "Logs files Exception");
                if (logType.equalsIgnoreCase("W"))
                    warnDIR = new File(rootPath, "Logs files Warn");

                if (debugDIR != null) {
                    if (!debugDIR.exists()) {
                        debugDIR.mkdirs();
                    }
                }

                if (infoDIR != null) {
                    if (!infoDIR.exists()) {
                        infoDIR.mkdirs();
                    }
                }

                if (warnDIR != null) {
                    if (!warnDIR.exists()) {
                        warnDIR.mkdirs();
                    }
                }

                if (errorDIR != null) {
                    if (!errorDIR.exists()) {
                        errorDIR.mkdirs();
                    }
                }

                // For D, I, E or W exactly one folder is non-null; for any other type all four are
                // null and finalDir is null too.
                finalDir = debugDIR != null ? debugDIR : infoDIR != null ? infoDIR : errorDIR != null ? errorDIR : warnDIR;

                //Creating Log File as per Date...
                File readLogsFile = new File(finalDir, "Log_" + createDateFormat(true).format(new Date()) + ".txt");

                // The name carries the date and hour, so every write within the same hour appends
                // to the same file and a new file starts each hour.
                if (!readLogsFile.exists()) {
                    boolean isCreated = readLogsFile.createNewFile();
                    Log.d(TAG, "output(), Is log file created :" + isCreated);
                }

                //Write logs into logs files...
                writeLogsIntoFile(logs, readLogsFile);

                //set verbose logs in files.
                writeVerboseLogs(logs, logType, rootPath, finalDir);
            }
        } catch (Exception e) {
            // Uses Log directly for the same reason as writeLogsIntoFile.
            Log.w(TAG, "Exception in output() :" + e.getMessage());

        }
    }

    /**
     * A new formatter per call, so no formatter instance is shared between threads; the true
     * pattern stops at the hour for file names.
     */
    private static SimpleDateFormat createDateFormat(boolean onlyGetDate) {
        if (onlyGetDate)
            return new SimpleDateFormat("dd-MM-yyyy:HH");
        else
            return new SimpleDateFormat("dd-MM-yyyy:HH:mm:ss.SSS");
    }

    /*
    * Writes every log line into the verbose log file as well.
    * */
    private static void writeVerboseLogs(String logs, String logType, File rootPath, File verboseServiceDIR) {
        try {
            //creating verboseSDKService files directory...
            if (logType.equalsIgnoreCase("D") || logType.equalsIgnoreCase("I") || logType.equalsIgnoreCase("E") || logType.equalsIgnoreCase("W") || logType.equalsIgnoreCase("V")) {
                // For the five listed types this replaces the passed folder, so the verbose file
                // receives every line already written to a per-level file; any other type keeps
                // the folder passed in.
                verboseServiceDIR = new File(rootPath, "Logs files Verbose");
            }

            if (null != verboseServiceDIR && !verboseServiceDIR.exists())
                verboseServiceDIR.mkdirs();

            //Creating Log File as per Date...
            File readLogsFile = new File(verboseServiceDIR, "Log_" + createDateFormat(true).format(new Date()) + ".txt");

            // Hourly naming matches output, so both files roll over together.
            if (!readLogsFile.exists()) {
                boolean isCreated = readLogsFile.createNewFile();
                Log.d(TAG, "writeVerboseLogs(), Is log file created :" + isCreated);
            }

            //Write logs into logs files...
            writeLogsIntoFile(logs, readLogsFile);

        } catch (Exception e) {
            Log.w(TAG, "Exception: writeVerboseLogs : " + e.getMessage());
        }
    }


}
