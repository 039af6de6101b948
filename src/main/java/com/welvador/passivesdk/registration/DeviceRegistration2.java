/*
 * Registers the device with a server and keeps the returned device and licence ids in preferences.
 * registerDevice2 decides whether a registration is needed and, if the network is connected,
 * starts a RegisterTask. The task's background step calls callForDeviceId and hands the reply to
 * handleDeviceIdCallResponse2, which persists the ids. Its post-execute step hands the same reply
 * to handleRegisterOnServerResponse2, which records the call time and runs follow-up work chosen
 * by the trigger string. The singleton, the static context and pendingTask are shared by all of
 * these calls.
 */
package com.welvador.passivesdk.registration;

import android.content.Context;

import com.google.gson.Gson;
import com.welvador.passivesdk.capture.SdkAppHelper;
import com.welvador.passivesdk.capture.ServerApiClient;
import com.welvador.passivesdk.db.DeviceInfoDbHelper;
import com.welvador.passivesdk.db.PassiveDbHelper;
import com.welvador.passivesdk.holders.LicenceDetail;
import com.welvador.passivesdk.preferences.PreferenceHelper2;
import com.welvador.passivesdk.serverconfiguration.SdkServerConfigurationHelper;
import com.welvador.passivesdk.service.SdkLogger;
import com.welvador.passivesdk.session.AppSession;

import app.analytics.model.QuadaRenHelper;
import app.device.SimInfoFacade;
import app.feedback.capture.FeedbackCollector;
import app.feedback.store.FeedbackStore;
import app.speedtest.PassiveSpeedTest;
import coroutine.task.CoroutineTask2;

public class DeviceRegistration2 {
    /**
     * Set only by the first getInstance call and read by every static and instance method,
     * including those reached from RegisterTask.
     */
    private static Context appContext;
    private static DeviceRegistration2 instance;
    private String logTag = DeviceRegistration2.class.getSimpleName();
    /**
     * Holds the most recently started RegisterTask; registerDevice2 checks isRunning on it so a
     * second registration is not started while one is in flight.
     */
    private CoroutineTask2<String, String, String> pendingTask;

    private DeviceRegistration2() {
    }

    /**
     * The context passed on later calls is ignored, because appContext is assigned only when the
     * instance is first created.
     */
    public static DeviceRegistration2 getInstance(Context paramContext) {
        if (instance == null) {
            appContext = paramContext;
            instance = new DeviceRegistration2();
        }
        return instance;
    }

    public static Context getContext() {
        return appContext;
    }

    /**
     * Passes null for both the device id and the licence id, so the next registerDevice2 call
     * takes the no-device-id branch.
     */
    private void clearPreferencesDeviceId2() {
        try {
            PreferenceHelper2.getInstance(appContext).setDeviceLicenceId2(appContext, null, null);
        } catch (Exception localException) {
            SdkLogger.error(this.logTag, "Exception: clearPreferencesDeviceId() : " + localException.getMessage());
        }
    }

    /**
     * The second string is the SIM combination that registerDevice2 captured before starting the
     * task, not the trigger.
     */
    public static void handleDeviceIdCallResponse2(DeviceRegistration2 paramDeviceRegistration2, Context paramContext, String paramString, String paramString1) {
        DeviceRegistration2 deviceRegistration2 = paramDeviceRegistration2;
        String str = paramString1;
        if (paramString != null) {
            try {
                if (deviceRegistration2.isValidDeviceIdResponse(paramString)) {
                    LicenceDetail localLicenceDetail = (LicenceDetail) new Gson().fromJson(paramString, LicenceDetail.class);
                    // Parsing needs a non-null detail and a status of SUCCESS in any letter case;
                    // any other status leaves all stored state unchanged.
                    if ((localLicenceDetail != null) && (localLicenceDetail.getStatus() != null) && (localLicenceDetail.getStatus().equalsIgnoreCase("SUCCESS"))) {
                        // Ids are persisted only when both are present; for example, a device id
                        // of " null " trims to "null" and is rejected.
                        if ((deviceRegistration2.isNonEmptyValue(localLicenceDetail.getDeviceId())) && (deviceRegistration2.isNonEmptyValue(localLicenceDetail.getLicenceId()))) {
                            AppSession.getInstance(paramContext);
                            PreferenceHelper2.getInstance(paramContext).storeDeviceRegistrationUrlConfig(appContext, SdkAppHelper.getInstance(appContext).getServerUrl());
                            DeviceInfoDbHelper.getInstance(paramContext).updateDeviceInfo(localLicenceDetail.getDeviceId(), null, null);
                            FeedbackStore.getInstance(appContext).updateDeviceIdIfNull2(localLicenceDetail.getDeviceId(), null);
                            // Preferences must be written before the next line, because passive
                            // data is updated with the id read back from preferences rather than
                            // from the parsed detail.
                            PreferenceHelper2.getInstance(appContext).setDeviceLicenceId2(appContext, localLicenceDetail.getDeviceId(), localLicenceDetail.getLicenceId());
                            QuadaRenHelper.getInstance(appContext);
                            SdkAppHelper.getInstance(paramContext).updatePassiveDataDeviceId(PreferenceHelper2.getInstance(appContext).getDeviceId(appContext));
                            SdkAppHelper.getInstance(appContext);
                        }
                        // Runs on every SUCCESS status, even when the ids were empty and nothing
                        // above was stored.
                        new SimInfoFacade(appContext).setCombinationOfDeviceRegistation2(str);
                    }
                }
            } catch (Exception localException) {
                SdkLogger.error(deviceRegistration2.logTag, "Exception in handleDeviceIdCallResponse() : " + localException.getMessage());
            }
        }
    }

    /**
     * paramString2 is the trigger that was given to registerDevice2, and it selects the follow-up
     * work here.
     */
    public static void handleRegisterOnServerResponse2(DeviceRegistration2 deviceRegistration2, String paramString1, Context paramContext, String paramString2) {
        DeviceRegistration2 deviceRegistration2Temp = deviceRegistration2;
        Context localObject = paramContext;
        String str = paramString2;
        String paramString = paramString1;
        // A null response arrives when callForDeviceId caught an exception; it is handled in the
        // final else branch.
        if (paramString != null) {
            try {
                if (deviceRegistration2Temp.isValidDeviceIdResponse(paramString)) {
                    LicenceDetail licenceDetail = (LicenceDetail) new Gson().fromJson(paramString, LicenceDetail.class);
                    if (((licenceDetail != null) && (licenceDetail.getStatus() != null))) {
                        if (licenceDetail.getStatus().equalsIgnoreCase("SUCCESS")) {
                            if ((deviceRegistration2Temp.isNonEmptyValue(licenceDetail.getDeviceId())) && (deviceRegistration2Temp.isNonEmptyValue(licenceDetail.getLicenceId()))) {
                                AppSession.getInstance(paramContext);
                                // A successful registration fetches the profile for the trigger
                                // unless the registration came from FROM_ECARE_FOR_REGISTRATION.
                                if (!"FROM_ECARE_FOR_REGISTRATION".equalsIgnoreCase(str)) {
                                    SdkAppHelper.getInstance(localObject).getProfileFromServer2(str);
                                }
                                String deviceStatus = licenceDetail.getDeviceId();
                                PreferenceHelper2.getInstance(appContext).setDeviceId2(localObject, deviceStatus);
                            }
                        } else {
                            // FAILURE records the call time here as well, so the six-hour wait in
                            // isDeviceIdCallIntervalCompleted2 begins from this failed attempt.
                            if (licenceDetail.getStatus().equalsIgnoreCase("FAILURE")) {
                                QuadaRenHelper.getInstance(localObject);
                                PreferenceHelper2.getInstance(appContext).setLastDeviceIdCallTime2(appContext, Long.valueOf(System.currentTimeMillis()));
                                // Each non-success path uploads pending feedback when the trigger
                                // is exactly FROM_FEEDBACK (case-sensitive), so that data is still
                                // sent without a new id.
                                if (("FROM_FEEDBACK".equals(str)) && (FeedbackCollector.getInstance(appContext) != null)) {
                                    FeedbackCollector.getInstance(appContext).uploadFeedbackData(appContext);
                                }
                            } else {
                                QuadaRenHelper.getInstance(paramContext);
                                SdkLogger.debug("RegisterOnServer", "onPostExecute() License detail status : " + licenceDetail.getStatus());
                                if (("FROM_FEEDBACK".equals(str)) && (FeedbackCollector.getInstance(appContext) != null)) {
                                    FeedbackCollector.getInstance(appContext).uploadFeedbackData(appContext);
                                }
                            }
                        }
                    } else if (("FROM_FEEDBACK".equals(str)) && (FeedbackCollector.getInstance(appContext) != null)) {
                        FeedbackCollector.getInstance(appContext).uploadFeedbackData(appContext);
                    }
                } else {
                    QuadaRenHelper.getInstance(paramContext);
                    SdkLogger.debug("RegisterOnServer", "onPostExecute() Invalid device id response from server");
                    if (("FROM_FEEDBACK".equals(str)) && (FeedbackCollector.getInstance(appContext) != null)) {
                        FeedbackCollector.getInstance(appContext).uploadFeedbackData(appContext);
                    }
                }
            } catch (Exception localException) {
                // An exception skips the feedback upload but not the steps after the try block.
                SdkLogger.error(deviceRegistration2.logTag, "RegisterOnServer onPostExecute() Exception: " + localException.getMessage());
            }
        } else {
            QuadaRenHelper.getInstance(paramContext);
            if (("FROM_FEEDBACK".equals(str)) && (FeedbackCollector.getInstance(appContext) != null)) {
                FeedbackCollector.getInstance(appContext).uploadFeedbackData(appContext);
            }
        }
        // Runs on every outcome, whether success, failure or null, so any completed attempt resets
        // the call interval.
        PreferenceHelper2.getInstance(appContext).setLastDeviceIdCallTime2(appContext, Long.valueOf(System.currentTimeMillis()));
        // Compared without regard to case, unlike the FROM_FEEDBACK checks above.
        if ("E_CARE".equalsIgnoreCase(str)) {
            PassiveSpeedTest.getInstance(localObject).startPassiveSpeedTest();
        }
    }

    public static String getTag(DeviceRegistration2 deviceRegistration2) {
        return deviceRegistration2.logTag;
    }

    /**
     * Returns the server's reply body, or null if building the URL or making the request throws.
     */
    public String callForDeviceId(String paramString)
    {
        try
        {
            SdkLogger.info(this.logTag, "Call for device id");
            AppSession.getInstance(appContext);
            // The registration path is appended to the current server base URL, which
            // registerDevice2 resets first through resetBaseUrls.
            String serverUrlDeviceRegistration = SdkAppHelper.getInstance(appContext).getServerUrl() + "/consumer/rest/NVConsumer/deviceRegistration";
            return ServerApiClient.getInstance(appContext).registerDevice(serverUrlDeviceRegistration, paramString);
        } catch (Exception localException) {
            SdkLogger.error(logTag, "callForDeviceId Exception : " + localException.getMessage());
            return null;
        }
    }

    /**
     * Returns true when no call was ever recorded (stored time 0) or when six hours have passed.
     * For example, a last call at 1,000,000 ms gives 22,600,000; a current time of 10,000,000 is
     * earlier, so the result is false.
     */
    public boolean isDeviceIdCallIntervalCompleted2() {
        try {
            Long localLong1 = PreferenceHelper2.getInstance(appContext).getLastDeviceIdCallTime2(appContext);
            Long localLong2 = System.currentTimeMillis();
            // six hours after the last call
            Long localLong3 = localLong1 + 21600000L;
            SdkLogger.debug(this.logTag, "isDeviceIdCallIntervalCompleted() lastCallTime: " + localLong1);
            SdkLogger.debug(this.logTag, "isDeviceIdCallIntervalCompleted() currentTime: " + localLong2);
            SdkLogger.debug(this.logTag, "isDeviceIdCallIntervalCompleted() lastCallTimeWithEightHour: " + localLong3);
            boolean intervalCompleted;
            // Computes the result only for the debug log below; the same test is then repeated to
            // produce the return value.
            if ((localLong1.longValue() != 0L) && (localLong3 > localLong2)) {
                QuadaRenHelper.getInstance(appContext);
                intervalCompleted = false;
            } else {
                intervalCompleted = true;
            }
            SdkLogger.debug(this.logTag, "isDeviceIdCallIntervalCompleted() isDeviceIdCallIntervalCompleted: " + intervalCompleted);
            if ((localLong1.longValue() != 0L) && (localLong3 > localLong2)) {
                QuadaRenHelper.getInstance(appContext);
                return false;
            }
            return true;
        } catch (Exception localException) {
            SdkLogger.error(this.logTag, "isDeviceIdCallIntervalCompleted() Exception : " + localException.getMessage());
        }
        // Reached only after an exception, such as a null stored time being unboxed, and it blocks
        // the call.
        return false;
    }

    /**
     * True only for text that is not null, not blank and not the word null in any case once
     * trimmed.
     */
    public boolean isNonEmptyValue(String paramString) {
        return (paramString != null) && (!"null".equalsIgnoreCase(paramString.trim())) && (!paramString.trim().isEmpty());
    }

    /**
     * The server reports refusals as plain-text bodies, so any body equal to one of these four
     * messages, ignoring case, is rejected before JSON parsing; null also yields false.
     */
    public boolean isValidDeviceIdResponse(String paramString) {
        try {
            if (paramString != null) {
                return
                        (!paramString.equalsIgnoreCase("License Is Expired")) &&
                                (!paramString.equalsIgnoreCase("Max User Limit Reached")) &&
                                (!paramString.equalsIgnoreCase("Invalid App Details")) &&
                                (!paramString.equalsIgnoreCase("Invalid Device Detail") );
            }
        } catch (Exception localException) {
            SdkLogger.error(this.logTag, "Exception in isValidDeviceIdResponseFromServer() : " + localException.getMessage());
        }
        return false;
    }

    /**
     * Synchronized so that two callers cannot both find pendingTask idle and start two
     * registrations.
     */
    public synchronized void registerDevice2(String paramString)  {
        try {
            SdkAppHelper.getInstance(appContext).resetBaseUrls(appContext);
            // The check uses contains, which is case-sensitive, so a null trigger or one
            // containing E_CARE bypasses the manual-start gate. FROM_ECARE_FOR_REGISTRATION
            // contains ECARE without the underscore and is gated.
            if ((paramString != null) && (!paramString.contains("E_CARE")) && (!PreferenceHelper2.getInstance(appContext).isServiceStartedManually2())) {
                SdkLogger.info(this.logTag, "Service starter event not received form parent application yet");
            } else {
                // The combination is captured now and passed to the task, so the value stored
                // after success matches what was compared here.
                String str2 = new SimInfoFacade(appContext).getCurrentCombinationForDeviceRegistration2();
                String str3 = PreferenceHelper2.getInstance(appContext).getMccMncMappingFromConfigUrl(appContext);
                boolean isCurrentDeviceCombinationChanged2 = new SimInfoFacade(appContext).isCurrentDeviceCombinationChanged2(SdkServerConfigurationHelper.getInstance(appContext).getDeviceIdFromAndroidID(), true);
                // With no stored id, registration is tried unless a task is running or the
                // six-hour interval blocks it; the E_CARE triggers skip the interval check.
                if (!isNonEmptyValue(PreferenceHelper2.getInstance(appContext).getDeviceId(appContext))) {
                    if ((this.pendingTask != null) && (this.pendingTask.isRunning())) {
                        SdkLogger.info(this.logTag, "registerDevice() Device id registration on server is pending!");
                    } else {
                        if (isCurrentDeviceCombinationChanged2) {
                            SdkLogger.debug(this.logTag, "deleteRowWhenDeviceNull");
                            // The first registration only clears the flag, so rows captured before
                            // any id existed are kept; on later registrations they are deleted.
                            if (PreferenceHelper2.getInstance(appContext).isFirstTimeRegistration2()) {
                                SdkLogger.info(this.logTag, "Data will not be deleted as this is first time registration");
                                PreferenceHelper2.getInstance(appContext).setFirstTimeRegistration2(false);
                            } else {
                                PassiveDbHelper.getInstance(appContext).deleteRowWhenDeviceNull();
                            }
                            if (new SimInfoFacade(appContext).isNetworkConnected2()) {
                                pendingTask = new RegisterTask(appContext, str2, paramString);
                                pendingTask.executeSerially(new String[0]);
                            }
                        } else if ((!"E_CARE".equalsIgnoreCase(paramString)) && (!"FROM_ECARE_FOR_REGISTRATION".equalsIgnoreCase(paramString)) && (!isDeviceIdCallIntervalCompleted2())) {
                            // call interval not completed yet: nothing to do
                        } else if (new SimInfoFacade(appContext).isNetworkConnected2()) {
                            pendingTask = new RegisterTask(appContext, str2, paramString);
                            pendingTask.executeSerially(new String[0]);
                        }
                    }
                } else if (isCurrentDeviceCombinationChanged2) {
                    // A changed SIM or device combination means the stored ids belong to another
                    // combination, so they are cleared before re-registering.
                    if ((this.pendingTask != null) && (this.pendingTask.isRunning())) {
                        SdkLogger.info(this.logTag, "registerDevice() RegisterOnServer already running or pending!");
                    } else {
                        clearPreferencesDeviceId2();
                        if (new SimInfoFacade(appContext).isNetworkConnected2()) {
                            pendingTask = new RegisterTask(appContext, str2, paramString);
                            pendingTask.executeSerially(new String[0]);

                        }
                    }
                } else if (!str3.equalsIgnoreCase(SdkAppHelper.getInstance(appContext).getServerUrl())) {
                    // When the server URL saved in preferences differs from the current one, the
                    // ids are cleared and registration is repeated. Unlike the branch above, this
                    // does not check pendingTask.
                    AppSession.getInstance(appContext);
                    clearPreferencesDeviceId2();
                    if (new SimInfoFacade(appContext).isNetworkConnected2()) {
                        pendingTask = new RegisterTask(appContext, str2, paramString);
                        pendingTask.executeSerially(new String[0]);
                    }
                } else if (SdkAppHelper.getInstance(appContext).isParentAppUpgraded(appContext)) {
                    // After a parent app upgrade, the device registers again but keeps its stored
                    // ids until a successful response replaces them.
                    if (new SimInfoFacade(appContext).isNetworkConnected2()) {
                        pendingTask = new RegisterTask(appContext, str2, paramString);
                        pendingTask.executeSerially(new String[0]);
                    }
                }
            }
        } catch (Exception localException) {
            SdkLogger.error(this.logTag, "registerDevice() Exception: " + localException.getMessage());
        }
    }

    /**
     * An inner class, so it reaches the enclosing singleton through DeviceRegistration2.this for
     * the log tag and the server call.
     */
    public class RegisterTask extends CoroutineTask2
    {
        private Context paramContext;
        private String deviceRegisterTrigger;
        private String deviceIdCallFrom;
        private String response;

        public RegisterTask(Context paramContext, String paramString, String paramString1)
        {
            this.response = null;
            this.paramContext = paramContext;
            // paramString receives the SIM combination and paramString1 the trigger, matching the
            // argument order used in registerDevice2.
            this.deviceIdCallFrom = paramString;
            this.deviceRegisterTrigger = paramString1;
        }

        @Override
        public Object doInBackground2(Object... paramVarArgs) {
            try {
                String str = PreferenceHelper2.getInstance(this.paramContext).getGcmRegistrationId(DeviceRegistration2.getContext());
                SdkLogger.info(DeviceRegistration2.getTag(DeviceRegistration2.this), "gcmRegId " + str);
                // The reply comes from the registration ID read from preferences. The ids are
                // persisted here, before onPostExecute2 records the call time and runs the
                // trigger's follow-up.
                this.response = DeviceRegistration2.this.callForDeviceId(str);
                DeviceRegistration2.handleDeviceIdCallResponse2(DeviceRegistration2.this, this.paramContext, this.response, this.deviceIdCallFrom);
            } catch (Exception localExecution) {
                SdkLogger.error(DeviceRegistration2.getTag(DeviceRegistration2.this), "Exception in doInBackground: RegisterOnServer : " + localExecution.getMessage());
            }
            // Returns the response even if persisting threw, so onPostExecute2 still receives the
            // reply, or null if the server call failed.
            return this.response;
        }

        @Override
        public void onPostExecute2(Object paramString) {
            DeviceRegistration2.handleRegisterOnServerResponse2(DeviceRegistration2.this, (String)paramString, this.paramContext, this.deviceRegisterTrigger);
        }

        /**
         * Only logs the start; all decisions are made in registerDevice2 before the task is
         * created.
         */
        @Override
        public void onPreExecute2() {
            SdkLogger.info(DeviceRegistration2.getTag(DeviceRegistration2.this), "Going to register device");
        }
    }

}
