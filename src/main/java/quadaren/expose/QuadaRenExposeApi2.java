/*
 * A singleton that turns call-analytics broadcasts into actions on QuadaRenHelper,
 * PreferenceHelper2, QuadaRenDao and CallDetailDBHelper. At call start it clears leftover per-call
 * state and discards a capture that is still running, records the call type and direction, and
 * starts the service. Events during the call are saved to preferences, and while the capture timer
 * runs they are also logged as call-detail rows. Call end runs on a background HangUpTask, which
 * either stores and syncs the captured data or discards it. init applies a Config,
 * registerFeedbackCallback wires up a FeedbackUploader, and uploadNonSyncData runs the helper's
 * pending upload in the background.
 */
package quadaren.expose;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.RestrictTo;

import com.welvador.callback.DataCollectionCallBack;
import com.welvador.expose.Config;
import com.welvador.link.quadaren.service.PassiveService;
import com.welvador.passivesdk.capture.SdkAppHelper;
import com.welvador.passivesdk.db.CallDetailDBHelper;
import com.welvador.passivesdk.preferences.PreferenceHelper2;
import com.welvador.passivesdk.service.SdkLogger;

import app.device.SimInfoFacade;
import app.analytics.model.QuadaRenHelper;
import app.analytics.store.QuadaRenDao;
import feedback.FeedbackUploader;
import coroutine.task.CoroutineTask2;

/**
 * Handles the call analytics broadcasts and the feedback callback registration
 */

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class QuadaRenExposeApi2 {
    /**
     * Created on the first getInstance call. The context from that first call becomes appContext
     * for the life of the process.
     */
    private static QuadaRenExposeApi2 instance;
    private Context appContext;
    private String tag = QuadaRenExposeApi2.class.getSimpleName();
    /**
     * Replaced on every hangUp with no running check, so overlapping call-end broadcasts each run
     * their own task.
     */
    private HangUpTask hangUpTask;
    /**
     * Used only to skip starting a second non-sync upload while this instance's previous one is
     * running.
     */
    private NonSyncUploadTask uploadTask;

    public QuadaRenExposeApi2(Context context) {
        this.appContext = context;
    }

    /**
     * Later calls return the existing instance and ignore their context argument. Methods then mix
     * appContext with the context passed to each call.
     */
    public static QuadaRenExposeApi2 getInstance(Context context) {
        if (instance == null) {
            instance = new QuadaRenExposeApi2(context);
        }
        return instance;
    }

    /**
     * Static accessor for appContext, used by HangUpTask.
     */
    public static Context getContext(QuadaRenExposeApi2 exposeApi) {
        return exposeApi.appContext;

    }

    /**
     * Expects a bundle extra "init" holding a parcelable "config". The preferences are written
     * before the network switcher is registered and the server URL is synced. Without a config,
     * only the SIM state is refreshed.
     */
    public void init(Intent intent, Context context) {
        try {
            Bundle bundle = intent.getBundleExtra("init");
            if (bundle != null) {
                Config config = bundle.getParcelable("config");
                if (config != null) {
                    PreferenceHelper2.getInstance(context).setExpiredInterval(config.getExpiredInterval());
                    PreferenceHelper2.getInstance(context).setIsSyncOnlyWifiByConfig(config.isSyncOnWiFi());
                    PreferenceHelper2.getInstance(context).setRetryUploadCount(config.getRetryUploadCount());
                    QuadaRenHelper.getInstance(context).registerNetworkSwitcher();
                    QuadaRenHelper.getInstance(context).syncServerUrl(config);
                }
            }
            // Runs on every init, whether or not a config was supplied.
            SimInfoFacade simInfoFacade = new SimInfoFacade(context);
            simInfoFacade.refreshSimState();
        } catch (Exception ex) {
            SdkLogger.error("QuadaRenExposeApiHelper", "Exception in init :" + ex.getMessage());
        }
    }

    public void setQuadaRenFilepath(Intent intent, Context context) {
        try {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // A missing extra stores a null path.
                String quadaRenFilepath = bundle.getString("quadaRenFilepath", null);
               QuadaRenHelper.getInstance(context).setFilePath(quadaRenFilepath);

                if (!QuadaRenHelper.getInstance(context).isTimerStopped()) {
                    // A row is written only while the capture timer is running, that is, between
                    // call start and call end.
                    CallDetailDBHelper.getInstance(appContext).insert(System.currentTimeMillis(), "QuadaRen", "File Path");
                }
            }
        } catch (Exception ex) {
            SdkLogger.error(tag, "Exception: setQuadaRenFilepath() :" + ex.getMessage());
        }
    }

    public void startQuadaRenHandling(Intent intent, Context context) {
        try {
            // Store NetworkType In PreferenceSim
            SimInfoFacade simInfoFacade = new SimInfoFacade(context);
            // The network type is stored before any other call-start step.
            simInfoFacade.setNetworkTypeInPreferenceSim2(context);
           QuadaRenHelper.getInstance(appContext).clearFilePath();
           QuadaRenHelper.getInstance(appContext).clearUploadUrl();

            // A timer that is still running at call start means a capture that was never ended. It
            // is stopped, and the passive data and entry stored under the saved call id are
            // deleted, not uploaded.
            if (!QuadaRenHelper.getInstance(appContext).isTimerStopped()) {
                QuadaRenHelper.getInstance(appContext).stopCaptureTimer();
                int callId = PreferenceHelper2.getInstance(appContext).getQuadaRenCallId();
                SdkLogger.info(tag, "callId : " + callId);
                QuadaRenDao.getInstance(appContext).deletePassiveData(callId);
                QuadaRenDao.getInstance(appContext).deleteQuadaRenEntry(callId);
            } else {
                SdkLogger.info(tag, "init() Timer is stopped");
            }

            SdkLogger.info("QuadaRenCapturing", "Call started");

            // With no extras, the call type and direction from the previous call stay in
            // preferences.
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                String callType = bundle.getString("callType", null);
                String callDirection = bundle.getString("callDirection", null);
                SdkLogger.info("QuadaRenCapturing", "callType: " + callType + " , callDirection: " + callDirection);

                PreferenceHelper2.getInstance(context).setCallType(callType);
                PreferenceHelper2.getInstance(context).setCallDirection(callDirection);

            } else {
                SdkLogger.info(tag, "startQuadaRenHandling() Bundle is null");
            }

            // The service is started and a sync is attempted even when the bundle is null.
            QuadaRenHelper.getInstance(context).startQuadaRenService();
           QuadaRenHelper.getInstance(context).syncIfAllowed();
        } catch (Exception ex) {
            SdkLogger.error(tag, "Exception: startQuadaRenHandling() :" + ex.getMessage());
        }
    }

    /**
     * Each of the four extras is handled on its own, and any combination may be present. Event
     * goes to the helper's event list. Direction, token and type overwrite the stored preferences.
     * While the timer runs, each value received is also written as a call-detail row, including
     * the token itself.
     */
    public void getEventDuringQuadaRenCall(Intent intent, Context context) {
        try {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                String event = bundle.getString("Event", null);
                String callType = bundle.getString("callType", null);
                String callDirection = bundle.getString("callDirection", null);
                String token = bundle.getString("Token", null);

                if (event != null) {
                    SdkLogger.info("QuadaRenCapturing", "Event received: " + event);
                    QuadaRenHelper.getInstance(context).insertQuadaRenEvent(event);

                    if (!QuadaRenHelper.getInstance(context).isTimerStopped()) {
                        CallDetailDBHelper.getInstance(appContext).insert(System.currentTimeMillis(), "QuadaRen", event);
                    }

                }
                if (callDirection != null) {
                    SdkLogger.info("QuadaRenCapturing", "CallDirection received: " + callDirection);
                    PreferenceHelper2.getInstance(context).setCallDirection(callDirection);
                    if (!QuadaRenHelper.getInstance(context).isTimerStopped()) {
                        CallDetailDBHelper.getInstance(appContext).insert(System.currentTimeMillis(), "QuadaRen", callDirection);
                    }
                }
                if (token != null) {
                    SdkLogger.info("QuadaRenCapturing", "Token received");
                    PreferenceHelper2.getInstance(context).setToken(token);
                    if (!QuadaRenHelper.getInstance(context).isTimerStopped()) {
                        CallDetailDBHelper.getInstance(appContext).insert(System.currentTimeMillis(), "QuadaRen", token);
                    }
                }
                if (callType != null) {
                    SdkLogger.info("QuadaRenCapturing", "CallType received: " + callType);
                    PreferenceHelper2.getInstance(context).setCallType(callType);
                    if (!QuadaRenHelper.getInstance(context).isTimerStopped()) {
                        CallDetailDBHelper.getInstance(appContext).insert(System.currentTimeMillis(), "QuadaRen", callType);
                    }
                }
            } else {
                SdkLogger.info(tag, "getEventDuringQuadaRenCall(): Bundle data is not initialized");
            }
        } catch (Exception ex) {
            SdkLogger.error(tag, "Exception: getEventDuringQuadaRenCall() :" + ex.getMessage());
        }
    }

    /**
     * Each call creates a new FeedbackUploader, so repeated calls register another connectivity
     * receiver with its own callback. The static task slot in FeedbackUploader still allows only
     * one upload at a time.
     */
    public void registerFeedbackCallback(DataCollectionCallBack callback) {
        try {
            FeedbackUploader feedbackUploader = new FeedbackUploader(appContext);
            feedbackUploader.register(callback);
        } catch (Exception ex) {
            SdkLogger.error(tag, "Exception in registerFeedbackNetworkSwitcher : " + ex.getMessage());
        }
    }

    /**
     * Without extras nothing is done, and the service stays running. With extras, the service is
     * stopped. A capture that is still running is logged, stopped, and stored and synced with the
     * hangup reason. Otherwise the file path and the event list are discarded.
     */
    public void endQuadaRenHandling(Intent intent, Context context) {
        try {
            SdkLogger.info("QuadaRenCapturing", "Call end");
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
               QuadaRenHelper.getInstance(context).stopQuadaRenService();

                String hangupReason = bundle.getString("callReleaseType", null);
                SdkLogger.info("QuadaRenCapturing", "hangupReason: " + hangupReason);


                if (!QuadaRenHelper.getInstance(context).isTimerStopped()) {
                    CallDetailDBHelper.getInstance(appContext).insert(System.currentTimeMillis(), "QuadaRen", "Call End");
                    QuadaRenHelper.getInstance(context).stopCaptureTimer();
                   QuadaRenHelper.getInstance(context).storeAndSyncWebRtcData(hangupReason);
                } else {
                   QuadaRenHelper.getInstance(context).deleteFilePath();
                   QuadaRenHelper.getInstance(context).clearEventList();
                }
                // Clears the SIM type for every call that had extras, whichever branch ran.
                PreferenceHelper2.getInstance(context).clearSimType(null);

                // The global service is stopped only if PassiveService is found running.
                if (SdkAppHelper.findRunningService(appContext, PassiveService.class.getName()) != null) {
                    SdkAppHelper.getInstance(context).stopGlobalService();
                }
            } else {
                SdkLogger.debug(tag, "endQuadaRenHandling() Bundle data is not initialized");
            }
        } catch (Exception ex) {
            SdkLogger.error(tag, "Exception: endQuadaRenHandling() :" + ex.getMessage());
        }
    }

    /**
     * Runs the end of call handling on a background task
     *
     * @param intent : Intent from broadcast
     */
    public void hangUp(Intent intent) {
        // There is no guard here, unlike uploadNonSyncData: every call-end broadcast starts a new
        // task.
        hangUpTask = new HangUpTask(intent);
        hangUpTask.executeThreadPool();
    }

    /**
     * Moves call-end handling off the receiver's thread. Exceptions are logged, and the result is
     * always null.
     */
    public class HangUpTask extends CoroutineTask2<String, Integer, String> {
        public Intent intent;

        public HangUpTask(Intent intent) {
            this.intent = intent;
        }

        @Override
        public String doInBackground2(String[] args) {
            try {
                // Goes through getInstance with the outer instance's appContext. When the outer
                // instance came from getInstance, this is the same object.
                QuadaRenExposeApi2.getInstance(getContext(QuadaRenExposeApi2.this)).endQuadaRenHandling(intent, getContext(QuadaRenExposeApi2.this));
            } catch (Exception e) {
                SdkLogger.error("QuadaRenExposeApiHelper", "Exception in HangUpEventAsyncTask :" + e.getMessage());
            }
            return null;
        }
    }

    /**
     * A new task starts only when none exists or the previous one has finished. The task uses the
     * context argument, not appContext.
     */
    public void uploadNonSyncData(Context context) {
        SdkLogger.info("QuadaRenCapturing", "uploadNonSyncData GlobalRemo");
        if (uploadTask == null || !uploadTask.isRunning()) {
            uploadTask = new NonSyncUploadTask(context);
            uploadTask.executeThreadPool();
        }
    }

    public class NonSyncUploadTask extends CoroutineTask2<Void, Integer, Void> {
        public Context context;

        public NonSyncUploadTask(Context context) {
            this.context = context;
        }


        @Override
        public Void doInBackground2(Void[] param) {
            // Delegates the whole upload to QuadaRenHelper on the thread-pool task.
            QuadaRenHelper.getInstance(context).uploadNonSyncData();
            return null;
        }


    }


}
