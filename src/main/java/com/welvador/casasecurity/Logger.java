/*
 * Tagged logger whose level methods (d, i, v, w, exception and e(String, Throwable)) first store a
 * level in the shared priority field and then hand the message to printAndProceedLogWriting. Only
 * exception passes showLevel true, so it alone reaches Logcat through Log.println. It also reaches
 * output, but only when SecurityHelper reports the write-storage permission. output turns priority
 * into a one-letter prefix and formats the line with a timestamp and tag, and writeData appends it
 * to an hourly file under ExampleHome/Logger on external storage. Each level method returns this,
 * so calls can be chained.
 */
package com.welvador.casasecurity;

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

    private final String tag;
    private static final String DIRECTORY_NAME = "ExampleHome";
    private static final String DIR_LOGGER = "Logger";
    /**
     * Each level method sets this immediately before calling printAndProceedLogWriting, and output
     * reads it later, so that order must be kept. One Logger used from several threads can mix up
     * levels.
     */
    private int priority;
    /**
     * The pattern holds only day and hour, so every line written within the same hour gets the
     * same file name and lands in the same file.
     */
    private final SimpleDateFormat fileNameDateFormat = new SimpleDateFormat("dd-MM-yyyy:HH", Locale.US);
    private final SimpleDateFormat logDateFormat = new SimpleDateFormat("dd-MM-yyyy:HH:mm:ss.SSS", Locale.US);
    private boolean writeFile = false;

    private Logger(String tag) {
        this.tag = tag;
    }

    private String format(String prefix, String tag, String message) {
        Date date = new Date();
        // Gives "<timestamp> <prefix>/<tag>-<message>". For example, prefix "E", tag "FlashHelper"
        // and message "x" give the timestamp followed by " E/FlashHelper-x".
        return this.logDateFormat.format(date) + " " + prefix + "/" + tag + "-" + message;
    }

    private String getFormatedException(Throwable throwable) {
        String log = "";
        if ((throwable != null) && (throwable.getStackTrace()[0] != null)) {
            String exception = " Exception  :- " + throwable.getMessage();
            String className = " in class :- " + throwable.getStackTrace()[0].getClassName();
            String methodName = " in method :- " + throwable.getStackTrace()[0].getMethodName();
            String lineNumber = " at line number  :- " + throwable.getStackTrace()[0].getLineNumber();
            log = exception + className + methodName + lineNumber;
        }
        return log;
    }

    /**
     * creates the file and stores the log data to file
     */

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void output(String buffer) {

        try {
            // A priority outside the five Log levels matches no case, so nothing is written.
            // Exceptions from writeData, such as a storage IOException, are caught here and
            // reported to Logcat under this class's simple name rather than thrown to the caller.
            switch (priority) {
                case android.util.Log.VERBOSE:
                    writeData(format("V", tag, buffer));
                    break;
                case android.util.Log.DEBUG:
                    writeData(format("D", tag, buffer));
                    break;
                case android.util.Log.INFO:
                    writeData(format("I", tag, buffer));
                    break;
                case android.util.Log.WARN:
                    writeData(format("W", tag, buffer));
                    break;
                case android.util.Log.ERROR:
                    writeData(format("E", tag, buffer));
                    break;
            }
        } catch (Exception e) {
            Log.e(this.getClass().getSimpleName(), e.getMessage());
        }
    }

    public void e(Throwable e) {
    }

    /**
     * Calls Android print log and stores in output file
     *
     * @param buffer    log message
     * @param showLevel boolean for showing in Logcat or not
     */
    private void printAndProceedLogWriting(String buffer, boolean showLevel) {
        // showLevel decides both outputs. Writing to the file also requires the write-storage
        // permission check to pass.
        if (showLevel) {
            Log.println(priority, tag, buffer);
        }
        // The permission is checked again on every call, so granting it while the app runs takes
        // effect for the next message.
        if (showLevel && SecurityHelper.getInstance().checkWriteStoragePermissionGranted()) {
            output(buffer);
        }
    }

    /**
     * creates the file and stores the log data to file
     */

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)

    private String writeData(String logLine) throws IOException {
        String absoluteFilePath;
        // mkdir creates one level at a time, so ExampleHome is created first and Logger is then
        // created inside it.
        String externalStorageDirectory = Environment.getExternalStorageDirectory().toString();
        File folder = new File(externalStorageDirectory, DIRECTORY_NAME);
        if (!folder.exists()) {
            folder.mkdir();
        }
        File dir = new File(folder, DIR_LOGGER);
        if (!dir.exists()) {
            dir.mkdir();
        }
        String fileName = "Log_" + this.fileNameDateFormat.format(new Date()) + ".d";
        File file = new File(dir, fileName);
        // An existing file is opened in append mode, so earlier lines are kept, and each line is
        // followed by NEW_LINE.
        if (file.exists()) {
            FileOutputStream fOut = null;
            try {
                fOut = new FileOutputStream(file, true);
                try (OutputStreamWriter osw = new OutputStreamWriter(fOut)) {
                    osw.write(logLine);
                    osw.write(SecurityConstant.NEW_LINE);
                } catch (Throwable throwable) {
                    // If writing or closing the writer fails, the raw stream is also closed here.
                    // The original failure is then rethrown with any close failure attached as
                    // suppressed, so the outer catch receives a single exception.
                    try {
                        fOut.close();
                    } catch (Throwable throwable1) {
                        throwable.addSuppressed(throwable1);
                    }
                    throw throwable;
                }
                fOut.close();
            } catch (Exception e) {
                e(e);
            }
        } else {
            // A missing file is created, and the boolean result of createNewFile is passed to d.
            boolean isFileCreated = file.createNewFile();
            d(String.valueOf(isFileCreated));
        }
        // The return value is the log directory's path, not the path of the file.
        absoluteFilePath = dir.getAbsolutePath();

        return absoluteFilePath;
    }

    public Logger d(String log) {
        this.priority = android.util.Log.DEBUG;
        this.printAndProceedLogWriting(log, false);
        return this;
    }

    public Logger e(String log, Throwable e) {
        this.priority = android.util.Log.ERROR;
        this.printAndProceedLogWriting(log, false);
        this.e(e);
        return this;

    }

    public Logger exception(String exception) {
        this.priority = android.util.Log.ERROR;
        // This is the only level method that passes showLevel true.
        this.printAndProceedLogWriting(exception, true);
        return this;
    }

    public Logger i(String log) {
        this.priority = android.util.Log.INFO;
        this.printAndProceedLogWriting(log, false);
        return this;
    }

    public Logger v(String log) {
        this.priority = android.util.Log.VERBOSE;
        this.printAndProceedLogWriting(log, false);
        return this;
    }

    public Logger w(String log) {
        this.priority = android.util.Log.ERROR;
        printAndProceedLogWriting(log, false);
        return this;
    }

    public static Logger withTag(String tag) {
        return new Logger(tag);
    }

}
