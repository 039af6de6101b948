/*
 * Public entry point for the SDK: callers get an instance through init and then call its abstract
 * methods, which cover passive mode, logging configuration, device ids, dashboard data and
 * speed-test notifications. init returns a NetvelocityExposeApiImpl, so the behaviour lives there
 * and this class only fixes the method set. Most of the methods declare the checked
 * PassiveSdkException, which callers must handle.
 */
package com.welvador.expose;

import android.content.Context;

import com.welvador.passivesdk.api.NetvelocityExposeApiImpl;
import com.welvador.passivesdk.exception.PassiveSdkException;

public abstract class NetvelocityExposeApi {

    /**
     * Each call builds a new implementation instance around the given Context. Nothing is cached
     * here, so callers that want one shared instance must keep it themselves.
     */
    public static NetvelocityExposeApi init(Context context) {
        doProbe(context);
        return new NetvelocityExposeApiImpl(context);
    }

    abstract public void startPassive(boolean forcePush, Config config) throws PassiveSdkException;

    abstract public void stopPassive() throws PassiveSdkException;

    abstract public void setLoggingConfiguration(Config config) throws PassiveSdkException;

    abstract public void sendDashboardResteData(String url);

    abstract public void exposeFiles();

    abstract public void setPassiveProfile(String mode, long restValue) throws PassiveSdkException;

    abstract public void setNetVelocitySetting(boolean isForwardReverseSwitched, boolean enablePause, boolean isServiceEnable, boolean isLogEnable)
            throws PassiveSdkException;

    abstract public void handleCustomerCare(String activity) throws PassiveSdkException;

    abstract public String getPassiveDataForNvDashBoard(long startTime, boolean onlySucceedStatus, String testType);

    abstract public String getAvgPassiveDataForChart(long lastSyncTime, String range, String operatorName);

    abstract public void recordPassiveDataForCCHotline() throws PassiveSdkException;

    abstract public void uploadPassiveDataManually();

    abstract public String getNVSdkVersionName(Context context) throws PassiveSdkException;

    abstract public void setDeviceId(String actualDeviceSerialNum, String newDeviceId) throws PassiveSdkException;

    abstract public void manageDeviceIdOnSimChange() throws PassiveSdkException;

    abstract public void setConfigurationInPassive(String caseType, String packageName, Boolean enableForK2, String baseUrl, boolean isSyncOverCellular, String newMappedKey)
            throws PassiveSdkException;

    abstract public void notificationSpeedTest(Context context, String userNumber, String serviceId, Config config, String activityTag, long day)
            throws PassiveSdkException;

    private static void doProbe(Context context) {

    }

}
