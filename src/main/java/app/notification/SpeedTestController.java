/*
 * Runs an on-demand speed test and shows its progress in a notification. startTest stores the
 * account id and Config on the singleton and asks NotificationHelper to show a prompt.
 * AcknowledgementTask later reports the user's action to the server; for "Accept" with a success
 * response, it calls startOnDemandSpeedTest. That method runs SpeedTestTask to set up the progress
 * notification and passes this controller to DeviceIdHolder as the callback. onSpeedTestStatus
 * then advances the notification, and onResponse or onResult clears it. The shared fields
 * progress, accountId and config link these steps, so startTest is expected to run before the
 * acknowledgement.
 */
package app.notification;

import android.content.Context;
import android.text.TextUtils;

import com.welvador.activetest.holder.TestHistory;
import com.welvador.callback.DataCollectionCallBack;
import com.welvador.expose.Config;
import com.welvador.expose.SpeedTestConfig;
import com.welvador.passivesdk.R;
import com.welvador.passivesdk.capture.DeviceIdHolder;
import com.welvador.passivesdk.capture.ServerApiClient;
import com.welvador.passivesdk.capture.SdkAppHelper;
import com.welvador.passivesdk.db.ServerConfigDatabase;
import com.welvador.passivesdk.location.IndoorOutdoorDetector;
import com.welvador.passivesdk.service.SdkLogger;

import coroutine.task.CoroutineTask2;

import java.util.List;

public class SpeedTestController implements DataCollectionCallBack {

    private String tag = SpeedTestController.class.getSimpleName();
    private static SpeedTestController instance = null;
    private Context context;
    /**
     * Running total of the percentages reported through onSpeedTestStatus. It is reset to 0 when a
     * test starts and when a result or response arrives.
     */
    private int progress = 0;
    /**
     * Set by startTest and read when the acknowledgement is sent and the test is started; it is
     * null until startTest runs.
     */
    private String accountId;
    private Config config;

    private SpeedTestController(Context context) {
        this.context = context;
    }

    /**
     * get the singleton object of speed  test controller.
     * @param context - context kept by the controller.
     */
    public static SpeedTestController getInstance(Context context) {
        // The first Context supplied is kept for all later notifications and tasks; contexts
        // passed in later calls are not stored.
        if (instance == null) {
            instance = new SpeedTestController(context);
        }
        return instance;
    }

    @Override
    public void onResponse(String message) {
        SdkLogger.debug("StartTest", "onResponse: response : " + message);
        progress = 0;
        ProgressNotifier.getInstance(context).clearNotification();
    }

    @Override
    public void onResult(String s) {
        SdkLogger.debug("StartTest", "onResult: result : " + s);
        progress = 0;
        ProgressNotifier.getInstance(context).clearNotification();
    }

    @Override
    public void onResultPerSecond(String s) {

    }

    @Override
    public void responseInCaseOfRetryMechanism(List<String> list) {

    }

    @Override
    public void onSpeedTestStatus(String message, int percentage) {
        SdkLogger.debug("StartTest", "onSpeedTestStatus, message : " + message + " percentage :" + percentage);
        // percentage is added rather than assigned, so each status counts as an increment:
        // statuses of 30 and 30 show 60 out of 100. Nothing caps the total at 100.
        progress = progress + percentage;
        ProgressNotifier.getInstance(context).setProgressNotification(context.getResources().getString(R.string.SPEED_TEST_IS_RUNNING));
        ProgressNotifier.getInstance(context).updateProgressNotification(progress,100);
    }

    /**
     * store the account id and config, then show the speed test notification.
     * @param context - context for the notification.
     * @param accountId - account id used for the speed test and the acknowledgement.
     * @param collectionName - passed on to the notification.
     * @param config - config object for speed test.
     * @param testType - not used.
     * @param interval - not used.
     */
    public void startTest(Context context, String accountId, String collectionName, Config config, String testType, long interval) {
        this.accountId = accountId;
        this.config = config;
        NotificationHelper.getInstance(context).generateNotificationForSpeedTest(context,accountId,collectionName);
    }

    /**
     * start on demand speed test.
     * @param context
     * @param accountId
     */
    public void startOnDemandSpeedTest(Context context, String accountId) {
        try {
            new SpeedTestTask().executeThreadPool(new Void[0]);

            // If startTest never ran, or it passed a null config, a FULL_TEST config is created
            // and kept for later runs.
            if (config == null){
                config = new Config();
                config.setTestType(SpeedTestConfig.TestType.FULL_TEST);
            }

            // this is passed as the DataCollectionCallBack, so the status, response and result
            // methods above receive the test's events.
            DeviceIdHolder.getInstance(context).startSpeedTest(config, this, context, accountId);
        } catch (Exception e) {
            SdkLogger.error("StartTest", "Exception in startOnDemandSpeedTest : " + e.getMessage() );
        }
    }


    /**
     * insert indoor and outdoor value into testHistory bean.
     * @param testHistory
     */
    public void captureIndoorOutdoorData(TestHistory testHistory, Context context) {
        // The three results are read from the detector before it is stopped. stopServices is also
        // called in the catch, so a failure while copying still stops the detector.
        try {
            testHistory.setIndoorOutdoorType(IndoorOutdoorDetector.getInstance(context).getIndoorOutdoorResult());
            testHistory.setIndoorOutdoorSource(IndoorOutdoorDetector.getInstance(context).getResultSource());
            testHistory.setIndoorOutdoorAccuracy(IndoorOutdoorDetector.getInstance(context).getResultConfidence());
            IndoorOutdoorDetector.getInstance(context).stopServices();
        } catch (Exception e) {
            SdkLogger.error(tag, "captureIndoorOutdoorData() Exception : " + e.getLocalizedMessage());
            IndoorOutdoorDetector.getInstance(context).stopServices();
        }
    }

    public class SpeedTestTask extends CoroutineTask2 {

        @Override
        public Object doInBackground2(Object[] params) {
            try {
                ProgressNotifier.getInstance(context).setStartedNotification();
            } catch (Exception e) {
                SdkLogger.error("StartTest", "Exception in doInBackground : " + e.getMessage());
            }
            return null;
        }

        @Override
        public void onPreExecute2() {
            try {
                // progress is reset before the notification is set up, so a new test's percentages
                // start from zero.
                progress = 0;
                ProgressNotifier.getInstance(context).initNotification();
            } catch (Exception e) {
                SdkLogger.error("StartTest", "Exception in onPreExecute : " + e.getMessage());
            }
        }

        @Override
        public void onPostExecute2(Object result) {
        }
    }



    public class AcknowledgementTask extends CoroutineTask2 {

        private String action;

        public AcknowledgementTask(String action) {
            this.action = action;
        }

        @Override
        public Object doInBackground2(Object[] params) {
            String response = null;
            try {
                // The stored base URL is preferred. TextUtils.isEmpty treats both null and "" as
                // missing and falls back to the app helper's server URL.
                String url = ServerConfigDatabase.getInstance(context).getBaseUrl();
                if (TextUtils.isEmpty(url)) {
                    url = SdkAppHelper.getInstance(context).getServerUrl();
                }

                response = ServerApiClient.getInstance(context)
                        .sendAcknowledgementOfNotification(accountId, url, action);

            } catch (Exception e) {
                SdkLogger.error("StartTest","Exception in doInBackground, SendUserAcknowledgementToServerAsync : " + e.getMessage());
            }
            // null is returned when sending fails, and onPostExecute2 treats that as no success.
            return response;
        }

        @Override
        public void onPostExecute2(Object result) {
            String response = (String) result;
            SdkLogger.debug(tag, "onPostExecute, Response of Acknowledgement is : "+response);
            // Success is a case-insensitive substring match on the exact text
            // {"message":"Success"} with no spaces, so a response written as {"message":
            // "Success"} does not count. Only the Accept action then starts the test; other
            // actions just send the acknowledgement.
            if (response != null && response.toLowerCase().contains("{\"message\":\"Success\"}".toLowerCase())) {
                if ("Accept".equalsIgnoreCase(action)) {
                    startOnDemandSpeedTest(context, accountId);
                }
            }
        }
    }
}
