/*
 * Bound Android service that hands out a binder stub. Through it a client registers a
 * CallBackInterface and then pushes status, progress, result and timing values back to that
 * callback. The callback is the shared state: registerCallback stores it and each send method
 * reads it, so registration must come first. Before that, the send methods hit a null field and
 * the exception is only logged. The service is sticky, clears its progress notification when its
 * task is removed or it is destroyed, and asks to stop itself after sending an active test result.
 */
package com.welvador.feedback.service;

import app.aidl.CallBackInterface;
import app.aidl.RegisterCallbackInterface;
import app.analytics.model.QuadaRenHelper;
import app.feedback.capture.FeedbackSyncManager;
import app.notification.ProgressNotifier;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.welvador.callback.SdkActiveLogging;
import com.welvador.feedback.holder.CallbackResponseMessage;
import com.welvador.passivesdk.capture.SdkAppHelper;

public class DataCollectionService extends Service {

    private final static String TAG = DataCollectionService.class.getSimpleName();

    /**
     * Set only by registerCallback, and a later registration replaces the earlier one.
     */
    private CallBackInterface callbackInterface;
    /**
     * Set in onCreate and again in each onStartCommand. The stub reads it through getAppContext,
     * and the notification clearing reads it too.
     */
    private Context appContext;
    private RegisterCallbackInterface.RegisterCallbackStub binder;

    @Override
    public void onCreate() {
        super.onCreate();
        SdkActiveLogging.i(TAG, "DataCollectionService is started");
        try {
            appContext = getApplicationContext();

            // Created once per service instance and returned to every client by onBind, so all
            // clients share the single callback slot.
            binder = new RegisterCallbackInterface.RegisterCallbackStub() {

                @Override
                public void registerCallback(CallBackInterface iCallBack) {

                    callbackInterface = iCallBack;
                }

                @Override
                public void unregisterAll() {
                    // Starts syncing with the registered callback
                    FeedbackSyncManager.getInstance(getAppContext()).startSync(callbackInterface);
                }

                @Override
                public void cancelTask(String reason) {

                    sendCallBackResponse(reason);
                }

                @Override
                public void setPriority(String status, int percent) {

                    sendStatusToParentApp(status, percent);
                }

                @Override
                public void reportResult(String time, String status, String count) {

                    SdkActiveLogging.d("checkCallBack", "inside getActiveTestResult 1");
                    sendActiveTestResult(time, status, count);
                }

                @Override
                public void startTask(String responseTime) {

                    QuadaRenHelper.getInstance(getAppContext());
                    SdkAppHelper.getInstance(getAppContext());
                    SdkAppHelper.getInstance(getAppContext());

                    sendPerSecondResult(responseTime);
                }

            };
        } catch (Exception ex) {
            SdkActiveLogging.e(TAG, "Exception: onCreate() : " + ex.getMessage());
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        try {
            appContext = getApplicationContext();
        } catch (Exception ex) {
            SdkActiveLogging.e(TAG, "Exception: onStartCommand() : " + ex.getMessage());
        }
        // START_STICKY lets the system restart the service after killing it, possibly with a null
        // Intent. That causes no problem here because the Intent is not read.
        return Service.START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {

        super.onTaskRemoved(rootIntent);

        try {
            // Leaves the foreground state and removes its notification before stopSelf. No
            // progress notification stays behind when the user removes the app's task.
            stopForeground(true);
            ProgressNotifier.getInstance(appContext).clearNotification();
            stopSelf();

        } catch (Exception ex) {
            SdkActiveLogging.e(TAG, "Exception: onTaskRemoved() : " + ex.getMessage());
        }
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        try {
            SdkActiveLogging.i(TAG, "Service destroying");
            stopForeground(true);
            ProgressNotifier.getInstance(appContext).clearNotification();
        } catch (Exception ex) {
            SdkActiveLogging.e(TAG, "Exception: onDestroy() : " + ex.getMessage());
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Null if onCreate failed before assigning the stub, in which case the client gets no
        // binder.
        return binder;
    }

    private void sendCallBackResponse(String responseJson) {

        try {
            SdkActiveLogging.d("checkCallBack", "inside sendPerSecondValue 1");
            // TextUtils.isEmpty covers both null and "", so such reasons are dropped without
            // reaching the callback.
            if (!TextUtils.isEmpty(responseJson)) {
                SdkActiveLogging.d("checkCallBack", "sendCallBackResponse, Callback response message : " + responseJson);
                callbackInterface.onStatus(responseJson);
            }
        } catch (Exception ex) {
            SdkActiveLogging.e(TAG, "Exception in sendCallBackResponse() : " + ex.getMessage());
        }
    }

    private void sendStatusToParentApp(String status, int percent) {

        SdkActiveLogging.d("checkCallBack", "inside sendStausToParentApp");
        try {
            // No empty check here, so status and percent go to the callback as given, null
            // included.
            callbackInterface.onProgress(status, percent);
        } catch (Exception ex) {
            SdkActiveLogging.e(TAG, "Exception in sendStausToParentApp() : " + ex.getMessage());
        }
    }

    private void sendActiveTestResult(String time, String status, String count) {

        try {
            SdkActiveLogging.d("checkCallBack", "inside getResult 1");
            if (!TextUtils.isEmpty(status)) {

                CallbackResponseMessage callbackResponse = new CallbackResponseMessage();
                // Gson serializes the whole message object. The receiver finds time stored through
                // setStatus, status through setReason and count through setException.
                callbackResponse.setStatus(time);
                callbackResponse.setReason(status);
                callbackResponse.setException(count);

                Gson gson = new Gson();
                String callResponseJsonText = gson.toJson(callbackResponse);

                SdkActiveLogging.d("checkCallBack", "sendCallBackResponse, Callback response message : " + callResponseJsonText);
                callbackInterface.onStart(callResponseJsonText);
            }
            // Runs after the callback, and also when status is empty. While clients stay bound,
            // Android keeps the service alive until they unbind.
            stopSelf();
        } catch (Exception ex) {
            SdkActiveLogging.e(TAG, "Exception in sendCallBackResponse() : " + ex.getMessage());
        }
    }

    private void sendPerSecondResult(String responseTime) {

        try {
            SdkActiveLogging.d("checkCallBack", "sendPerSecondResult, inside sendPerSecondValue 1");
            if (!TextUtils.isEmpty(responseTime)) {
                SdkActiveLogging.d("checkCallBack", "sendPerSecondResult, Callback response message : " + responseTime + ", iCallBackAidlInterface : " + callbackInterface);
                callbackInterface.onComplete(responseTime);
            }
        } catch (Exception ex) {
            SdkActiveLogging.e(TAG, "Exception in sendPerSecondResult() : " + ex.getMessage());
        }
    }

    private Context getAppContext() {
        return this.appContext;
    }
}
