/*
 * Mutable settings object passed to startPassive, setLoggingConfiguration and
 * notificationSpeedTest. It carries logging switches and a log level, a base URL, upload and
 * expiry values, test flags and an optional external logger. Each field has a plain getter and
 * setter, and its default comes from the field initializer. As a Parcelable it can travel in an
 * Intent or Bundle: writeToParcel flattens it, and CREATOR rebuilds it through the private Parcel
 * constructor, which reads back only what was written.
 */
package com.welvador.expose;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.TimeUnit;

public class Config implements Parcelable {

    private String baseUrl;
    private boolean enableLogging = false;
    private boolean enableActiveLogging = false;
    private boolean isToWriteLogFiles = false;
    private boolean isToWriteLogFilesNvCore = false;
    private boolean isToWriteLogFilesActive = false;
    private GenericLogger.LogLevel logLevel = GenericLogger.LogLevel.INFO;
    /**
     * Not written to the parcel, so an instance rebuilt by CREATOR has this as null.
     */
    private String deviceSerialNumber;
    /**
     * Not parceled either, so a rebuilt instance always starts at QUICK_TEST, whatever the sender
     * held.
     */
    private SpeedTestConfig.TestType testType = SpeedTestConfig.TestType.QUICK_TEST;

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private long expiredInterval = TimeUnit.DAYS.toMillis(1);

    private boolean isDebug = false;

    private boolean syncOnWiFi = false;

    /**
     * Not parceled, so after unparceling this is null and any external logger must be set again on
     * the receiving side.
     */
    private GenericLogger extLogger = null;

    private int retryUploadCount = 5;

    private int logType = 4;

    private boolean isTesting = false;

    public Config() {

    }

    /**
     * Reads must follow exactly the order writeToParcel writes: five flags, the long, two flags,
     * two ints, one flag, then the two strings. Reordering either side shifts every later read.
     */
    private Config(Parcel in) {
        enableLogging = in.readByte() != 0;
        isToWriteLogFiles = in.readByte() != 0;
        isToWriteLogFilesNvCore = in.readByte() != 0;
        isToWriteLogFilesActive = in.readByte() != 0;
        enableActiveLogging = in.readByte() != 0;
        expiredInterval = in.readLong();
        isDebug = in.readByte() != 0;
        syncOnWiFi = in.readByte() != 0;
        retryUploadCount = in.readInt();
        logType = in.readInt();
        isTesting = in.readByte() != 0;
        baseUrl = in.readString();
        String level = in.readString();
        // The level is stored by enum name, so valueOf maps it back. A null written for a null
        // level restores null, not the INFO default. A name with no matching constant makes
        // valueOf throw IllegalArgumentException.
        logLevel = level == null ? null : GenericLogger.LogLevel.valueOf(level);
    }

    /**
     * Android's Parcelable contract requires this public static CREATOR field. newArray returns an
     * array of nulls for the framework to fill.
     */
    public static final Creator<Config> CREATOR = new Creator<Config>() {
        @Override
        public Config createFromParcel(Parcel in) {
            return new Config(in);
        }

        @Override
        public Config[] newArray(int size) {
            return new Config[size];
        }
    };

    public GenericLogger.LogLevel getLogLevel() {
        return logLevel;
    }

    public void setLogLevel(GenericLogger.LogLevel logLevel) {
        this.logLevel = logLevel;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public boolean isEnableLogging() {
        return enableLogging;
    }

    public void setEnableLogging(boolean enableLogging) {
        this.enableLogging = enableLogging;
    }


    public boolean isEnableActiveLogging() {
        return enableActiveLogging;
    }

    public void setEnableActiveLogging(boolean enableActiveLogging) {
        this.enableActiveLogging = enableActiveLogging;
    }

    public boolean isToWriteLogFiles() {
        return isToWriteLogFiles;
    }

    public void setToWriteLogFiles(boolean isToWriteLogFiles) {
        this.isToWriteLogFiles = isToWriteLogFiles;
    }

    public boolean isToWriteLogFilesNvCore() {
        return isToWriteLogFilesNvCore;
    }

    public void setToWriteLogFilesNvCore(boolean toWriteLogFilesNvCore) {
        isToWriteLogFilesNvCore = toWriteLogFilesNvCore;
    }

    public boolean isToWriteLogFilesActive() {
        return isToWriteLogFilesActive;
    }

    public void setToWriteLogFilesActive(boolean isToWriteLogFilesActive) {
        this.isToWriteLogFilesActive = isToWriteLogFilesActive;
    }

    public String getDeviceSerialNumber() {
        return deviceSerialNumber;
    }

    public void setDeviceSerialNumber(String deviceSerialNumber) {
        this.deviceSerialNumber = deviceSerialNumber;
    }

    /**
     * Returns the enum's label rather than the enum, so FULL_TEST gives "Full Test". If null was
     * set through setTestType, this throws NullPointerException.
     */
    public String getTestType() {
        return testType.label;
    }

    public void setTestType(SpeedTestConfig.TestType selectedTestType) {
        this.testType = selectedTestType;
    }

    public long getExpiredInterval() {
        return expiredInterval;
    }

    public void setExpiredInterval(long expiredInterval) {
        this.expiredInterval = expiredInterval;
    }

    public boolean isDebug() {
        return isDebug;
    }

    public void setDebug(boolean debug) {
        isDebug = debug;
    }

    public boolean isSyncOnWiFi() {
        return syncOnWiFi;
    }

    public void setSyncOnWiFi(boolean syncOnWiFi) {
        this.syncOnWiFi = syncOnWiFi;
    }

    public GenericLogger getExtLogger() {
        return extLogger;
    }

    public void setExtLogger(GenericLogger iLogger) {
        this.extLogger = iLogger;
    }

    public int getRetryUploadCount() {
        return retryUploadCount;
    }

    public void setRetryUploadCount(int retryUploadCount) {
        this.retryUploadCount = retryUploadCount;
    }

    public int getLogType() {
        return logType;
    }

    public void setLogType(int logType) {
        this.logType = logType;
    }

    public boolean isTesting() {
        return isTesting;
    }

    public void setTesting(boolean isTesting) {
        this.isTesting = isTesting;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean becomes one byte, 1 or 0, and the reader treats any non-zero byte as true.
        dest.writeByte((byte) (enableLogging ? 1 : 0));
        dest.writeByte((byte) (isToWriteLogFiles ? 1 : 0));
        dest.writeByte((byte) (isToWriteLogFilesNvCore ? 1 : 0));
        dest.writeByte((byte) (isToWriteLogFilesActive ? 1 : 0));
        dest.writeByte((byte) (enableActiveLogging ? 1 : 0));
        dest.writeLong(expiredInterval);
        dest.writeByte((byte) (isDebug ? 1 : 0));
        dest.writeByte((byte) (syncOnWiFi ? 1 : 0));
        dest.writeInt(retryUploadCount);
        dest.writeInt(logType);
        dest.writeByte((byte) (isTesting ? 1 : 0));
        // A null baseUrl comes back as null.
        dest.writeString(baseUrl);
        // The level is written by name, not by ordinal. The reading side stays correct if
        // LogLevel's constants are reordered, but not if one is renamed.
        dest.writeString(logLevel == null ? null : logLevel.name());
    }
}
