/*
 * Uploads stored feedback records that have not yet reached the server, and retries them whenever
 * connectivity changes. register keeps a callback and listens for connectivity broadcasts. Ten
 * seconds after each broadcast, if the network is up, uploadNonSyncFeedback starts an UploadTask
 * unless the static one is still running. The task serializes each stored record with Gson and
 * posts it. A record is deleted on success, and on failure its retry count is lowered. Each
 * outcome is added as JSON to responseMessages. When the task finishes it releases the shared task
 * slot, hands the list to the callback and empties it.
 */
package feedback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.RestrictTo;

import com.google.gson.Gson;
import com.welvador.callback.DataCollectionCallBack;
import com.welvador.feedback.holder.CallbackResponseMessage;
import com.welvador.passivesdk.capture.SdkAppHelper;
import com.welvador.passivesdk.capture.ServerApiClient;
import com.welvador.passivesdk.service.SdkLogger;
import com.welvador.rcp.holder.feedback.RcpFeedback;

import java.util.ArrayList;
import java.util.List;

import app.feedback.store.FeedbackStore;
import app.network.params.NetworkHelper;
import coroutine.task.CoroutineTask2;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class FeedbackUploader {
    /**
     * Holds one JSON result string per record processed in a run. It is filled from the background
     * task and emptied only after the callback receives it.
     */
    public List<String> responseMessages = new ArrayList<>();
    private Context appContext;
    private DataCollectionCallBack callback;
    private NetworkSwitchReceiver networkReceiver;
    /**
     * Static, so one upload slot is shared by every FeedbackUploader instance: while any task is
     * running, no other instance can start one until clearUploadTask resets it.
     */
    private static UploadTask uploadTask;

    public FeedbackUploader(Context context) {
        this.appContext = context;
    }

    //This method registers feedback NetworkSwitchReceiver in order to insure that all
    //previous pending data is uploaded to the server
    public void register(DataCollectionCallBack callback) {
        // The first callback is kept, and later register calls on the same instance do not replace
        // it.
        if (this.callback == null) {
            this.callback = callback;
        }
        // The receiver is registered at most once per instance, and on the application context
        // rather than the context passed in.
        if (this.networkReceiver == null) {
            this.networkReceiver = new NetworkSwitchReceiver();

            IntentFilter filter = new IntentFilter();
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            appContext.getApplicationContext().registerReceiver(networkReceiver, filter);

        }
    }

    public class NetworkSwitchReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, Intent intent) {
            try {
                // A Handler built without a Looper binds to the calling thread. onReceive runs on
                // the main thread for a receiver registered without a handler, so the delayed
                // check runs there too.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Connectivity is checked 10 seconds after the broadcast, so if the
                        // connection drops within that window, nothing is uploaded for that
                        // broadcast.
                        if (NetworkHelper.getInstance(context).isNetworkConnected()) {
                            SdkLogger.info("Feedback", "Feedback Network Switcher is called");
                            uploadNonSyncFeedback(FeedbackUploader.this,context);
                        }
                    }
                }, 10000L);

            } catch (Exception ex) {
                SdkLogger.error("Feedback", "Exception in onReceive : " + ex.getMessage());
            }
        }
    }

    public static void uploadNonSyncFeedback(FeedbackUploader fbu, Context context) {
        // If a task from any instance is still running, this call only logs and returns; it does
        // not queue a second run.
        if(uploadTask!=null && uploadTask.isRunning()){
            SdkLogger.debug("Feedback", "uploadNonSyncFeedback: Please wait, as previous process is still in progress");
        }
        else {
            SdkLogger.debug("Feedback", "uploadNonSyncFeedback: Inside AsynTask");
            // Inner-class creation binds the task to fbu, so results go to fbu's responseMessages
            // and callback.
            uploadTask = fbu.new UploadTask(context);
            uploadTask.executeSerially();
        }
    }
    public class UploadTask extends CoroutineTask2<String,Void,String>{

        private Context context;

        public UploadTask(Context context) {
            this.context = context;
        }

        @Override
        public String doInBackground2(String[] voids) {
            String returnStatus = "Success";
            try {
                SdkAppHelper.getInstance(context).clearDbCache();
                returnStatus = uploadRcpFeedbacks(returnStatus);
            } catch (Exception e) {
                SdkLogger.error("Feedback", "PassiveDataSyncTask doInBackground() Exception: " + e.getMessage());
            }
            return returnStatus;
        }

        @Override
        public void onPostExecute2(String s) {
            try {
                clearUploadTask(null);
                sendCallBackResponse(FeedbackUploader.this);
            } catch (Exception ex) {
                SdkLogger.error("Feedback", "Exception: onPostExecute() : " + ex.getMessage());
            }
        }
        /**
         * Sends one record unless its retry budget is spent. With a count of 0, the record is
         * deleted unsent and reported as RETRY_COUNT_EXCEEDED. Otherwise each empty or
         * unrecognised response lowers the count by one. For example, a count of 2 becomes 1 and
         * then 0 after two failed runs, and the record is dropped on the third run.
         */
        private String uploadFeedback(String returnStatus, String feedbackId, String deviceId, Integer rcpId, String jsonRcp) {
            try {
                int retryUploadCount = FeedbackStore.getInstance(context).getRetryUploadCount(rcpId);
                SdkLogger.debug("Feedback", "uploadNonSyncFeedback: doInBackground retryUploadCount : " + retryUploadCount);
                if (retryUploadCount == 0) {
                    // No device id is passed here, so the failure message carries no device id.
                    storeResponseInList(FeedbackUploader.this,"Failure", "RETRY_COUNT_EXCEEDED", null, feedbackId,null);
                    SdkLogger.debug("Feedback", "uploadNonSyncFeedback: delete feedbackId : " + feedbackId);
                    FeedbackStore.getInstance(context).deleteSyncedFeedback(rcpId);
                } else {
                    String url = SdkAppHelper.getInstance(context).getServerUrl() + "/consumer/rest/NVConsumer/createFeedback1";
                    SdkLogger.debug("Feedback", "uploadNonSyncFeedback: uploadDataToServer : " + feedbackId);
                    String response = ServerApiClient.getInstance(context).uploadDataToServer(url, jsonRcp);
                    SdkLogger.debug("Feedback", "uploadNonSyncFeedback: response : " + response);
                    if (!TextUtils.isEmpty(response)) {
                        // The check is a case-insensitive substring test: {"RESULT":"Success"}
                        // inside a larger body matches, but {"result": "success"} with a space
                        // does not.
                        if (response.toLowerCase().contains(("{\"result\":\"success\"}").toLowerCase())) {
                            SdkLogger.debug("Feedback", "uploadNonSyncFeedback: delete feedbackId after success: " + rcpId);
                            FeedbackStore.getInstance(context).deleteSyncedFeedback(rcpId);
                            // The reason recorded is the running returnStatus. It reads "Success"
                            // unless an earlier record in this run failed.
                            storeResponseInList(FeedbackUploader.this,"Success", returnStatus, null, feedbackId, deviceId);
                        } else {
                            returnStatus = "There is some problem in uploading data";
                            storeResponseInList(FeedbackUploader.this,"Failure", "There is some problem in uploading data", null, feedbackId,null);
                            SdkLogger.debug("Feedback", "uploadNonSyncFeedback: PROBLEM_IN_UPLOAD : " + feedbackId);
                            // The record stays in the store for the next run, with one fewer
                            // attempt left.
                            FeedbackStore.getInstance(context).updateRetryUploadCount(rcpId, retryUploadCount - 1);
                        }
                    } else {
                        returnStatus = "There is some problem in uploading data";
                        storeResponseInList(FeedbackUploader.this,"Failure", "There is some problem in uploading data", null, feedbackId,null);
                        SdkLogger.debug("Feedback", "uploadNonSyncFeedback: PROBLEM_IN_UPLOAD : " + feedbackId);
                        FeedbackStore.getInstance(context).updateRetryUploadCount(rcpId, retryUploadCount - 1);
                    }
                }
            } catch (Exception ex) {
                SdkLogger.error("Feedback", "Exception: uploadFinalFeedbackData() : " + ex.getMessage());
            }
            return returnStatus;
        }
        /**
         * Walks every stored record, passing returnStatus from one upload to the next. Once any
         * record fails, a later success does not reset it, so the final status shows that at least
         * one failure happened. Records with a null device id are skipped and left in the store.
         */
        private String uploadRcpFeedbacks(String returnStatus) {
            try {
                Gson gson;
                String jsonRcp;
                String deviceId;
                String feedbackId;
                List<RcpFeedback> responseDataList = FeedbackStore.getInstance(context).getRcpFeedbackDataList();
                if (!responseDataList.isEmpty()) {
                    for (RcpFeedback rcpFeedback : responseDataList) {
                        feedbackId = rcpFeedback.getFeedbackId();
                        deviceId = rcpFeedback.getDeviceId();
                        SdkLogger.debug("Feedback", "uploadNonSyncFeedbackRcp: doInBackground devicebackId :" + deviceId);
                        if (deviceId != null) {
                            // The feedback id must be numeric. A non-numeric id throws here, and
                            // the outer catch ends the loop, so the remaining records wait for the
                            // next run.
                            Integer rcpId = Integer.parseInt(feedbackId);
                            SdkLogger.debug("Feedback", "uploadNonSyncFeedbackRcp: doInBackground feedbackId :" + feedbackId);
                            gson = new Gson();
                            jsonRcp = gson.toJson(rcpFeedback);
                            returnStatus=uploadFeedback(returnStatus,feedbackId,deviceId,rcpId,jsonRcp);
                        }
                    }
                }
            } catch (Exception ex) {
                SdkLogger.error("Feedback", "Exception: syncRcpFeedbackData() : " + ex.getMessage());
            }
            return returnStatus;
        }
    }

    /**
     * Delivers the collected messages only when some exist. If the callback is null or throws, the
     * exception is logged before clear runs, so the messages stay and are delivered with the next
     * run's messages.
     */
    public static void sendCallBackResponse(FeedbackUploader feedbackUploader) {
        try {
            if (feedbackUploader.responseMessages != null && feedbackUploader.responseMessages.size() > 0) {
                SdkLogger.info("Feedback", "sendCallBackResponse, Callback response message : " + feedbackUploader.responseMessages);
                feedbackUploader.callback.responseInCaseOfRetryMechanism(feedbackUploader.responseMessages);
                feedbackUploader.responseMessages.clear();
            }
        } catch (Exception ex) {
            SdkLogger.error("Feedback", "Exception in sendCallBackResponse() : " + ex.getMessage());
        }
    }

    /**
     * Builds one result entry. The device id is set only when encryptValidated returns a value, so
     * failure entries (passed a null device id) may carry none. Each entry is stored as Gson JSON
     * in the uploader's list.
     */
    public static void storeResponseInList(FeedbackUploader feedbackUploader,String status, String responseMsg, String exception, String feedbackId, String deviceId) {
        try {
            CallbackResponseMessage callbackResponseMessage = new CallbackResponseMessage();
            callbackResponseMessage.setStatus(status);
            callbackResponseMessage.setReason(responseMsg);
            callbackResponseMessage.setException(null);
            callbackResponseMessage.setFeedbackId(feedbackId);

            String encryptedDeviceId = SdkAppHelper.getInstance(feedbackUploader.appContext).encryptValidated(feedbackUploader.appContext, deviceId);
            if (encryptedDeviceId != null) {
                callbackResponseMessage.setDeviceId(encryptedDeviceId);
            }
            Gson gson = new Gson();
            String responseMessage = gson.toJson(callbackResponseMessage);
            feedbackUploader.responseMessages.add(responseMessage);
        } catch (Exception ex) {
            SdkLogger.error("Feedback", "Exception in storeResponseInList() : " + ex.getMessage());
        }
    }

    /**
     * Resets the shared static slot so the next uploadNonSyncFeedback starts a fresh task. It
     * always returns null.
     */
    public static UploadTask clearUploadTask(UploadTask task) {
        uploadTask=null;
        return null;
    }
}
