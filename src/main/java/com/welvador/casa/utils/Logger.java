package com.welvador.casa.utils;

import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.annotation.RequiresApi;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Logger {
    private static final String DIRECTORY_NAME = "NovaHub";
    private static final String DIR_LOGGER = "Logger";
    /**
     * One log file per hour: the name follows the pattern Log_DD-MM-YYYY:HH.d. SimpleDateFormat
     * keeps mutable state, so these per-instance formatters should not be shared across threads.
     */
    private final SimpleDateFormat fileNameDateFormat = new SimpleDateFormat("dd-MM-yyyy:HH", Locale.US);
    private final SimpleDateFormat logDateFormat = new SimpleDateFormat("dd-MM-yyyy:HH:mm:ss.SSS", Locale.US);
    private final String tag;
    /**
     * Each public level method sets this before logging, and output() reads it to pick the level
     * letter. One Logger used from several threads can therefore write the wrong level.
     */
    private int priority;
    private boolean writeFile = false;

    private Logger(String tag) {
        super();
        this.tag = tag;
    }

    /**
     * Formats the message into an output String.
     *
     * @param level   The level of logging.
     * @param tag     The tag for log.
     * @param message The given message.
     * @return Formatted logOutput String.
     */
    private String format(String level, String tag, String message) {
        Date date = new Date();

        String dateString = logDateFormat.format(date);

        StringBuilder sb = new StringBuilder();
        // For example "<timestamp> E/MdnsHelper-message", with the timestamp in logDateFormat.
        sb.append(dateString).append(" ").append(level).append("/").append(tag).append("-").append(message);

        return sb.toString();
    }

    /**
     * Gets the formated exception message, class, method and line number.
     *
     * @param throwable The given throwable.
     * @return The formatted details, or an empty String.
     */
    private String getFormatedException(Throwable throwable) {
        String stacktrace = "";
        // Returns an empty string for a null throwable, and reports only the top stack frame.
        if (throwable != null && throwable.getStackTrace()[0] != null) {
            stacktrace += " Exception  :- " + throwable.getMessage()
                    + " in class :- " + throwable.getStackTrace()[0].getClassName()
                    + " in method :- " + throwable.getStackTrace()[0].getMethodName()
                    + " at line number  :- " + throwable.getStackTrace()[0].getLineNumber();
        }
        return stacktrace;
    }

    /**
     * Method to output the log messages data in Log file.
     *
     * @param message The given message.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void output(String message) {
        try {
            // Any priority other than these five writes nothing.
            switch (priority) {
                case Log.VERBOSE:
                    writeData(format("V", tag, message));
                    break;
                case Log.DEBUG:
                    writeData(format("D", tag, message));
                    break;
                case Log.INFO:
                    writeData(format("I", tag, message));
                    break;
                case Log.WARN:
                    writeData(format("W", tag, message));
                    break;
                case Log.ERROR:
                    writeData(format("E", tag, message));
                    break;
            }
        } catch (Exception ex) {
            // Failures are only sent to logcat under this class's simple name and never reach the
            // caller.
            Log.e(getClass().getSimpleName(), ex.getMessage());
        }
    }

    /**
     * Prints the message and writes it to the log file when it is assumed to be an error.
     *
     * @param message The given message.
     */
    private void printAndProceedLogWriting(String message, boolean isAssumedError) {
        // Only exception() passes true, so every other level neither reaches logcat nor the file.
        // The permission check runs only when the first test holds, so
        // MarshmallowHelper.initialize() must have been called before exception(), or
        // getInstance() throws IllegalStateException.
        if (isAssumedError) {
            Log.println(priority, tag, message);
        }

        if (isAssumedError && MarshmallowHelper.getInstance().checkWriteStoragePermissionGranted()) {
            output(message);
        }

    }

    /**
     * Method to write data on external public storage.
     *
     * @param logMessage The given sring value for the log.
     * @throws IOException
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private String writeData(String logMessage) throws IOException {
        String state;

        state = Environment.getExternalStorageDirectory().toString();

        // Sets the directory path and filename
        File appDirectory = new File(state, DIRECTORY_NAME);
        // mkdir() creates one level only, so the app directory must exist before the Logger
        // subdirectory is made.
        if (!appDirectory.exists()) {
            appDirectory.mkdir();
        }

        File logDirectory = new File(appDirectory, DIR_LOGGER);
        if (!logDirectory.exists()) {
            logDirectory.mkdir();
        }

        File logFile = new File(logDirectory, "Log_" + fileNameDateFormat.format(new Date()) + ".d");


        if (!logFile.exists()) {
            d(String.valueOf(logFile.createNewFile()));
        }
        // Append the message to the file
        try (FileOutputStream fos = new FileOutputStream(logFile, true); OutputStreamWriter os = new OutputStreamWriter(fos)) {
            os.write(logMessage);
            os.write("\n");
        } catch (Exception e) {
            e(e);
        }

        // Returns the directory path, not the file path.
        return logDirectory.getAbsolutePath();
    }

    /**
     * Public method to forward debug details.
     *
     * @param message The given message.
     */
    public Logger d(String message) {
        priority = Log.DEBUG;
        printAndProceedLogWriting(message, false);
        return this;
    }

    /**
     * Public method to forward exception details.
     *
     * @param message The given message.
     * @param t       The given throwable
     */
    public Logger e(String message, Throwable t) {
        // Passes false, so the message itself is neither printed nor written.
        priority = Log.ERROR;
        printAndProceedLogWriting(message, false);
        e(t);
        return this;
    }

    /**
     * This is the only method that both prints and writes to the file.
     */
    public Logger exception(String message) {
        priority = Log.ERROR;
        printAndProceedLogWriting(message, true);
        return this;
    }

    public void e(Throwable t) {
    }

    /**
     * Public method to forward log details.
     *
     * @param message The given message.
     */
    public Logger i(String message) {
        priority = Log.INFO;
        printAndProceedLogWriting(message, false);
        return this;
    }

    /**
     * Used to initialize the logger with a tag.
     *
     * @param tag tag for log.
     * @return Logger
     */
    public static Logger withTag(String tag) {
        // Every call builds a new Logger; nothing is cached per tag.
        return new Logger(tag);
    }

    /**
     * Public method to forward verbose details.
     *
     * @param message The given message.
     */
    public Logger v(String message) {
        priority = Log.VERBOSE;
        printAndProceedLogWriting(message, false);
        return this;
    }

    /**
     * Public method to forward warning details.
     *
     * @param message The given message.
     */
    public Logger w(String message) {
        priority = Log.ERROR;
        printAndProceedLogWriting(message, false);
        return this;
    }
}
