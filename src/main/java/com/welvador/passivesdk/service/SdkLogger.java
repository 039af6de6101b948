package com.welvador.passivesdk.service;

import android.content.Context;
import android.util.Log;

import com.welvador.expose.Config;
import com.welvador.expose.GenericLogger;

/**
 * Logcat logger of the passive SDK. Messages are written only when the Config set by setConfig
 * enables logging, and only at or above its log level.
 */
public final class SdkLogger {

    private static Config config = new Config();

    private SdkLogger() {
    }

    public static void setConfig(Config fileConfig, Context context) {
        config = fileConfig != null ? fileConfig : new Config();
    }

    public static void debug(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void d(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void info(String tag, String msg) {
        write(Log.INFO, tag, msg);
    }

    public static void i(String tag, String msg) {
        write(Log.INFO, tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        write(Log.INFO, tag, msg);
    }

    public static void log(String tag, String msg) {
        write(Log.INFO, tag, msg);
    }

    public static void warn(String tag, String msg) {
        write(Log.WARN, tag, msg);
    }

    public static void error(String tag, String msg) {
        write(Log.ERROR, tag, msg);
    }

    public static void e(String tag, String msg) {
        write(Log.ERROR, tag, msg);
    }

    public static void logError(String tag, String msg) {
        write(Log.ERROR, tag, msg);
    }

    public static void exception(String tag, String msg) {
        write(Log.ERROR, tag, msg);
    }

    private static void write(int priority, String tag, String msg) {
        Config current = config;
        if (current == null || !current.isEnableLogging()) {
            return;
        }
        GenericLogger.LogLevel level = current.getLogLevel();
        if (level == GenericLogger.LogLevel.OFF || (level != null && priority < level.ordinal() + Log.VERBOSE)) {
            return;
        }
        Log.println(priority, tag == null ? "PassiveSdk" : tag, String.valueOf(msg));
    }
}
