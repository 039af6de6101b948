package com.welvador.expose;

import android.content.Context;

import com.welvador.activetest.holder.SpeedTestData;
import com.welvador.callback.DataCollectionCallBack;
import com.welvador.callback.NetworkSignalParamCallBack;
import com.welvador.passivesdk.api.PassiveExposeApiImpl;
import com.welvador.passivesdk.exception.PassiveSdkException;

/**
 * Public entry to the passive SDK for the host app. init always returns a new PassiveExposeApiImpl.
 */
public abstract class PassiveExposeApi {

    public static PassiveExposeApi init() {
        return new PassiveExposeApiImpl();
    }

    abstract public void exposeFiles(Context context) throws PassiveSdkException;

    abstract public String getDeviceID(Context context) throws PassiveSdkException;

    abstract public SpeedTestData getLastSpeedTestResult(Context context) throws PassiveSdkException;

    abstract public String getSdkVersionName(Context context) throws PassiveSdkException;

    abstract public void getSignalStrengthQualityInfo(Context context, NetworkSignalParamCallBack callback) throws PassiveSdkException;

    abstract public void startPassive(Context context) throws PassiveSdkException;

    abstract public void stopPassive(Context context) throws PassiveSdkException;

    abstract public void removeCallBacks(Context context) throws PassiveSdkException;

    abstract public void uploadFeedbackData(Context context, String feedback, DataCollectionCallBack callback) throws PassiveSdkException;

    abstract public void startSpeedTest(Context context, Config configuration, DataCollectionCallBack callback) throws PassiveSdkException;

    abstract public void stopSpeedTest(Context context) throws PassiveSdkException;

    abstract public void setConfiguration(Context context, Config config) throws PassiveSdkException;
}
