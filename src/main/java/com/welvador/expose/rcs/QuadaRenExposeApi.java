package com.welvador.expose.rcs;

import android.content.Context;

import com.welvador.activetest.holder.SpeedTestData;
import com.welvador.callback.DataCollectionCallBack;
import com.welvador.expose.Config;

/**
 * Call-analytics API. Every String result is a JSON status reply.
 */
public abstract class QuadaRenExposeApi {

    abstract public String init(Config config, Context context);

    abstract public String createCall(String callType, String callDirection, Context context);

    abstract public String hangup(String callReleaseType, Context context);

    abstract public String setCallToken(String token, Context context);

    abstract public String updateCallState(String event, Context context);

    abstract public String updateCallType(String callType, Context context);

    abstract public String updateCallDirection(String callDirection, Context context);

    abstract public String setWebrtcStats(String filepath, Context context);

    abstract public String uploadNonSyncQuadaRenData(Context context);

    abstract public String uploadFeedbackData(Context context, String feedbackData, DataCollectionCallBack callback, String feedbackId);

    abstract public String startSpeedTest(Context context, Config config, DataCollectionCallBack callback);

    abstract public void stopSpeedTest(Context context);

    abstract public String getDeviceID(Context context);

    abstract public SpeedTestData getLastSpeedTestResult(Context context);

    abstract public String getNVSdkVersionName(Context context);

    abstract public void registerFeedbackNetworkSwitcher(Context context, DataCollectionCallBack callback);

    abstract public void removeCallBacks(Context context);
}
