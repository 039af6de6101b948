/*
 * startSync checks the network, copies the device and profile ids from PreferenceHelper2 into
 * FeedbackPreferences, has FeedbackStore fill in the device id, then starts an UploadTask through
 * fetchDataFromDbAndUpload; otherwise it answers at once. UploadTask posts each stored feedback as
 * JSON to the server in the background and deletes each accepted record. onPostExecute2 then turns
 * the result text into a status. The static runningTask blocks a second upload while one is
 * running and is cleared by sendCallbackResponse. startSync sets the callback field that every
 * reply uses, so it has to run before any reply is sent.
 */
package app.feedback.capture;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.aidl.CallBackInterface;
import app.analytics.model.QuadaRenHelper;
import coroutine.task.CoroutineTask2;
import app.feedback.store.FeedbackStore;
import app.network.params.NetworkHelper;
import com.google.gson.Gson;
import com.welvador.callback.SdkActiveLogging;
import com.welvador.feedback.holder.CallbackResponseMessage;
import com.welvador.passivesdk.capture.SdkAppHelper;
import com.welvador.passivesdk.capture.ServerApiClient;
import com.welvador.passivesdk.preferences.PreferenceHelper2;
import com.welvador.passivesdk.session.AppSession;
import com.welvador.rcp.holder.feedback.RcpFeedback;

import java.util.ArrayList;

/**
 * Singleton that uploads stored RcpFeedback records to the server and reports the outcome to the
 * client through CallBackInterface, as a JSON CallbackResponseMessage.
 */
public class FeedbackSyncManager {

    /**
     * Built with the first context passed in; later getInstance calls ignore their context.
     */
    private static FeedbackSyncManager instance;
    private String TAG = FeedbackSyncManager.class.getSimpleName();
    private Context context;
    /**
     * Set by fetchDataFromDbAndUpload and reset to null in sendCallbackResponse, so each reply
     * frees the slot for the next upload.
     */
    private static UploadTask runningTask;
    /**
     * Replaced by each startSync call; a reply sent while it is still null fails inside
     * sendCallbackResponse and is only logged.
     */
    private CallBackInterface callback;

    private FeedbackSyncManager(Context context) {
        this.context = context;
    }

    public static FeedbackSyncManager getInstance(Context context) {
        if (instance == null) {
            instance = new FeedbackSyncManager(context);
        }
        return instance;
    }

    public void startSync(CallBackInterface callback1) {
        callback = callback1;
        SdkActiveLogging.i(TAG, "Preparing data to sync on the server");
        // The feedback data id is handed to the UploadTask constructor as its token.
        String api_token = FeedbackPreferences.getInstance(context).getFeedbackDataId();
        boolean isNetworkAvailable = NetworkHelper.getInstance(context).isNetworkConnected();
        // Without a network the reply is Failure with the reason "Network not available", and no
        // task is started.
        if (isNetworkAvailable) {
            String deviceId = PreferenceHelper2.getInstance(context).getDeviceId(context);
            SdkActiveLogging.d(TAG, "Device id from remote preference : " + deviceId);
            SdkActiveLogging.d(TAG, "Device id from local preference : " + FeedbackPreferences.getInstance(context).getDeviceId());

            // Non-empty remote values overwrite the local copies, and empty ones leave them as
            // they were, so an id stored earlier is still used.
            if (!TextUtils.isEmpty(deviceId)) {
                FeedbackPreferences.getInstance(context).setDeviceId(deviceId);
            }

            String profileId = PreferenceHelper2.getInstance(context).getProfileId();
            if (!TextUtils.isEmpty(profileId)) {
                FeedbackPreferences.getInstance(context).setProfileId(profileId);
            }

            // The upload runs only when a device id is known from either source, and the stored
            // feedback is first updated with that device id and the profile id.
            if (!TextUtils.isEmpty(FeedbackPreferences.getInstance(context).getDeviceId())) {
                FeedbackStore.getInstance(context).updateDeviceIdIfNull2(FeedbackPreferences.getInstance(context).getDeviceId(),
                        FeedbackPreferences.getInstance(context).getProfileId());


                fetchDataFromDbAndUpload(api_token, context);
            } else {
                QuadaRenHelper.getInstance(context);

                // With no device id anywhere, the reply is Success even though nothing was
                // uploaded.
                FeedbackSyncManager.getInstance(context).sendCallbackResponse("Success", "Success", null);
            }
        } else {
            QuadaRenHelper.getInstance(context);

            FeedbackSyncManager.getInstance(context).sendCallbackResponse("Failure", "Network not available", null);
        }
    }


    /**
     * Inner class, so it reaches the manager's own context through FeedbackSyncManager.this.
     */
    public class UploadTask extends CoroutineTask2 {

        private String deviceId;
        private Context context;

        public UploadTask(Context context, String api_token) {
            this.context = context;
            this.deviceId = api_token;
        }

        @Override
        public Object doInBackground2(Object[] parameters) {
            // If an exception is thrown before UploadRcpFeedback returns, for example in
            // clearDbCache, the default "Success" is returned.
            String result = "Success";
            try {
                SdkAppHelper.getInstance(context).clearDbCache();
                QuadaRenHelper.getInstance(context);
                result = UploadRcpFeedback("Success", context);
            } catch (Exception ex) {
                SdkActiveLogging.e(TAG, "PassiveDataSyncTask doInBackground() Exception: " + ex.getMessage());
            }
            return result;
        }

        @Override
        public void onPostExecute2(Object object) {
            // "Success" in any letter case becomes status Success; any other non-empty text
            // becomes Failure with that text as the reason; empty text sends nothing, though
            // runningTask is still cleared.
            String response = (String) object;
            try {
                if (!TextUtils.isEmpty(response)) {
                    if ("Success".equalsIgnoreCase(response)) {

                        QuadaRenHelper.getInstance(context);

                        FeedbackSyncManager.getInstance(FeedbackSyncManager.this.context).sendCallbackResponse("Success", response, null);
                    } else {

                        QuadaRenHelper.getInstance(context);

                        FeedbackSyncManager.getInstance(FeedbackSyncManager.this.context).sendCallbackResponse("Failure", response, null);
                    }
                } else {

                    QuadaRenHelper.getInstance(context);

                    FeedbackSyncManager.getInstance(FeedbackSyncManager.this.context).sendCallbackResponse(null, "", null);
                }
                QuadaRenHelper.getInstance(context);
            } catch (Exception ex) {
                SdkActiveLogging.e(TAG, "Exception: onPostExecute() : " + ex.getMessage());
            }
        }

        /**
         * Starts from the "Success" passed in; a rejected record sets the error text but the loop
         * continues. For example, with three records and the second rejected, the first and third
         * are deleted and the result is "There is some problem in uploading data".
         */
        private String UploadRcpFeedback(String response, Context context) {
            try {
                ArrayList<RcpFeedback> rcpFeedbacks = (ArrayList<RcpFeedback>) FeedbackStore.getInstance(context).getRcpFeedbackDataList();
                // An empty list yields "No data to upload", which onPostExecute2 reports as
                // Failure.
                if (!rcpFeedbacks.isEmpty()) {
                    for (RcpFeedback rcpFeedback : rcpFeedbacks) {
                        String json = new Gson().toJson(rcpFeedback);
                        AppSession.getInstance(context);

                        String url = SdkAppHelper.getInstance(context).getServerUrl() + "/consumer/rest/NVConsumer/createFeedback1";

                        String responseString = ServerApiClient.getInstance(context).uploadDataToServer(url, json);
                        // A record counts as accepted only if the body contains
                        // {"result":"success"} with no spaces, in any letter case; otherwise it
                        // stays stored for the next sync.
                        if (!TextUtils.isEmpty(responseString) && responseString.toLowerCase().contains("{\"result\":\"success\"}".toLowerCase())) {
                            // A feedbackId that is not numeric throws here, and the outer catch
                            // ends the whole loop with the error text.
                            FeedbackStore.getInstance(context).deleteSyncedFeedback(Integer.parseInt(rcpFeedback.getFeedbackId()));
                        } else
                            response = "There is some problem in uploading data";
                    }
                } else {
                    response = "No data to upload";
                }


            } catch (Exception ex) {
                SdkActiveLogging.e(TAG, "Exception in syncRcpFeedbackDataForEcare() : " + ex.getMessage());
                response = "There is some problem in uploading data";
            }
            return response;
        }

    }

    private void fetchDataFromDbAndUpload(String api_token, Context context) {
        try {
            // Refuse a new upload while the previous task is still running
            synchronized (this) {
                // The check and the creation of the task share one synchronized block on the
                // singleton, so two overlapping calls cannot both start a task.
                if (runningTask != null && runningTask.isRunning()) {
                    QuadaRenHelper.getInstance(context);

                    FeedbackSyncManager.getInstance(context).sendCallbackResponse("Failure", "Please wait, as previous process is still in progress", null);
                    return;
                } else {
                    runningTask = new UploadTask(context, api_token);
                    runningTask.executeSerially(new String[]{});
                }
            }
        } catch (Exception ex) {
            SdkActiveLogging.e(TAG, "fetchDataFromDbAndUpload() Exception: " + ex.getMessage());
        }
    }

    /**
     * Sends only when response is non-empty, and status may be null. If onStart throws, the catch
     * logs it and runningTask keeps its value.
     */
    private void sendCallbackResponse(String status, String response, @Nullable String exception) {
        try {
            SdkActiveLogging.i(TAG, "Preparing callback response message for the reason : " + response);
            // Hit callback function onStart on client app.
            if (!TextUtils.isEmpty(response)) {
                CallbackResponseMessage message = new CallbackResponseMessage();
                message.setStatus(status);
                message.setReason(response);
                message.setException(exception);

                String callbackMessage = new Gson().toJson(message);
                SdkActiveLogging.d(TAG, "sendCallBackResponse, Callback response message : " + callbackMessage);
                // Relies on the callback field having been set by an earlier startSync.
                callback.onStart(callbackMessage);
            }
            runningTask = null;
        } catch (Exception ex) {
            SdkActiveLogging.e(TAG, "Exception in sendCallBackResponse() : " + ex.getMessage());
        }
    }

}
