/*
 * Gathers a one-off snapshot of radio, network, neighbour-cell, device, location, battery, Wi-Fi
 * and throughput data into an RcpFeedback object, serialises it with Gson and stores the JSON
 * through FeedbackStore. start either triggers device registration, triggers a profile fetch, or
 * calls uploadFeedbackData, which picks where radio data comes from: Wi-Fi goes straight to
 * continueCapturing, supported devices wait for onCommonParameters, and others wait for
 * onSignalStrengthsChanged. continueCapturing launches a CaptureTask whose background step runs
 * captureFeedbackData. The static pendingCaptureTask allows one capture at a time, while
 * commonParameters, signalParameters and simSlot carry callback data to the capture step.
 */
package app.feedback.capture;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.welvador.callback.CommonServiceBinder;
import com.welvador.callback.SdkActiveLogging;
import com.welvador.feedback.holder.CallbackResponseMessage;
import com.welvador.nvcore.android10.commonsim.model.CommonParameters;
import com.welvador.nvcore.android10.commonsim.model.DataCollectionCallBack;
import com.welvador.nvcore.android10.primarysim.model.PrimarySimNetworkParameters;
import com.welvador.nvcore.android10.primarysim.model.PrimarySimSignalParameters;
import com.welvador.nvcore.android10.secondarysim.model.SecondarySimNetworkParameters;
import com.welvador.nvcore.android10.secondarysim.model.SecondarySimSignalParameters;
import com.welvador.nvcore.bean.BatteryParams;
import com.welvador.nvcore.bean.DeviceParams;
import com.welvador.nvcore.bean.NeighbourInfoParams;
import com.welvador.nvcore.bean.SdkNetworkParamHolder;
import com.welvador.nvcore.bean.SdkSignalParameters;
import com.welvador.passivesdk.holders.LocationParams;
import com.welvador.passivesdk.holders.ThroughputParams;
import com.welvador.passivesdk.holders.WifiParams;
import com.welvador.passivesdk.serverconfiguration.SdkServerConfigurationHelper;
import com.welvador.rcp.holder.feedback.RcpFeedback;
import app.signal.callback.SignalCallback;
import app.aidl.RegisterCallbackInterface;
import coroutine.task.CoroutineTask2;
import app.feedback.store.FeedbackStore;
import app.analytics.model.QuadaRenHelper;
import app.crypto.AesCipher;
import app.device.SimInfoFacade;
import app.signal.parser.CellLocationHelper;
import app.feedback.params.FeedbackParamMapper;
import com.welvador.passivesdk.capture.PassiveDataCapture;
import com.welvador.passivesdk.capture.SdkAppHelper;
import com.welvador.passivesdk.capture.TrafficRateMonitor;
import com.welvador.passivesdk.location2.LocationTracker;
import com.welvador.passivesdk.preferences.PreferenceHelper2;
import com.welvador.passivesdk.db.DeviceInfoDbHelper;
import com.welvador.passivesdk.registration.DeviceRegistration2;
import com.welvador.passivesdk.service.SdkLogger;

/**
 * Registered with SimInfoFacade as two listener types: SignalCallback for the signal-strength path
 * and DataCollectionCallBack for the common-parameters path; each handler unregisters and
 * continues the capture.
 */
public class FeedbackCollector implements SignalCallback, DataCollectionCallBack {

    private String tag = FeedbackCollector.class.getSimpleName();
    /**
     * Process-wide singleton created by getInstance; captureFeedbackData and the static helpers
     * take the instance as an explicit argument instead of using this field.
     */
    private static FeedbackCollector instance = null;
    /**
     * Replaced by every start call, so callbacks and the capture task use the context from the
     * latest start rather than the one given to getInstance.
     */
    private Context context;
    /**
     * Receives the JSON CallbackResponseMessage built in sendCallbackResponse; only start sets it,
     * so it is null until start has run.
     */
    private com.welvador.callback.DataCollectionCallBack callback;

    /**
     * Static guard that is non-null while a capture task is in flight; continueCapturing refuses a
     * new task while it reports isRunning, and sendCallbackResponse and clearCaptureTask reset it
     * to null.
     */
    private static CaptureTask pendingCaptureTask;

    /**
     * Filled from CommonServiceBinder after a successful capture and then told to unregisterAll.
     */
    private RegisterCallbackInterface listener;
    /**
     * Set by onCommonParameters and read by captureFeedbackData through buildNetworkParams; the
     * signal-strength path never sets it.
     */
    private CommonParameters commonParameters;
    /**
     * Signal values of the default data SIM built by onCommonParameters; on supported devices
     * captureFeedbackData maps these instead of reading fresh values.
     */
    private SdkSignalParameters signalParameters;
    /**
     * Default data SIM label set in uploadFeedbackData; "PRIMARY_SIM" selects the primary copies,
     * "SECONDARY_SIM" maps secondary values onto the main fields, and any other value, null
     * included, maps them to the Sim2 and voice fields.
     */
    private String simSlot;
    private String feedbackDataId;
    /**
     * New object for each start call; every mapper step in captureFeedbackData writes into it and
     * buildFeedbackJson serialises it.
     */
    private RcpFeedback feedback;


    private FeedbackCollector(Context context) {
        this.context = context;
    }

    /**
     * The first call's context builds the instance; later calls return the same object and ignore
     * their argument.
     */
    public static FeedbackCollector getInstance(Context context) {

        if(instance == null) {
            instance = new FeedbackCollector(context);
        }
        return instance;
    }

    /**
     * Entry point for one feedback run: resets the DB cache, makes a new feedback object stamped
     * with configPushedFrom, then takes exactly one of three branches, namely registration,
     * profile refresh, or capture through uploadFeedbackData.
     */
    public void start(Context ctx, com.welvador.callback.DataCollectionCallBack callback, String configPushedFrom)
    {
        this.callback = callback;
        this.context=ctx;
        SdkAppHelper.getInstance(ctx).clearDbCache();
        feedback = new RcpFeedback();
        feedback.setConfigPushedFrom(configPushedFrom);
        boolean isDeviceExist = false;
        // Read before the try so the timestamp check still works when the device-id check throws;
        // a stored value of 0 is treated as due for a fetch.
        long lastTimeStamp = SdkServerConfigurationHelper.getInstance(context).getServerConfigTimeStamp();
        try {
            String deviceId = DeviceInfoDbHelper.getInstance(context).getDeviceId();
            String oldDeviceId = SdkServerConfigurationHelper.getInstance(context).getDeviceIdFromAndroidID();
            boolean isDeviceCombinationChanged = new SimInfoFacade(context).isCurrentDeviceCombinationChanged2(oldDeviceId, true);

            // The stored id is encrypted, so the null test below sees the decrypted value.
            if (deviceId != null) {
                deviceId = AesCipher.decrypt(deviceId, "AES/GCM/NoPadding");
            }
            // isDeviceExist becomes true, which asks for registration, when there is no device id,
            // the SIM combination changed, or the parent app was upgraded; an exception above
            // leaves it false.
            if (deviceId == null ||
                    isDeviceCombinationChanged ||
                    SdkAppHelper.getInstance(context).isParentAppUpgraded(context)) {
                isDeviceExist = true;
            }
        } catch (Exception ex) {
            // Failure here is only logged; start still goes on to the timestamp check or to
            // capture.
            SdkActiveLogging.e(tag, "Exception in isAbleToCallForDeviceId : " + ex.getMessage());
        }

        // If device id does not exist or if last server configuration call
        // is greater than 24 hours then call again to get server configuration
        if (isDeviceExist && new SimInfoFacade(context).isNetworkConnected2()) {
            // Registration also needs a connection; with isDeviceExist true but no network,
            // control falls through to the timestamp check instead.
            DeviceRegistration2.getInstance(context).registerDevice2("FROM_FEEDBACK");
        } else if (lastTimeStamp == 0 || System.currentTimeMillis() - lastTimeStamp >= 86400000L) {
            SdkAppHelper.getInstance(context).getProfileFromServer2("FROM_FEEDBACK");
        } else {
            // Only this branch starts capturing from start; the registration and profile branches
            // return without calling uploadFeedbackData.
            uploadFeedbackData(context);
        }

    }


    /**
     * Runs in the capture task's background step and fills instance.feedback one group at a time:
     * capture a parameter set, clear the DB cache, then hand the set to FeedbackParamMapper. Any
     * exception stops the remaining steps and returns null, which onPostExecute2 reports as "No
     * data to upload".
     */
    public static String captureFeedbackData(FeedbackCollector instance, Context context, String networkTypeForParams, Location location, long timeMillis, String reason, boolean isPhoneDualSim) {
        String feedbackJson = null;
        try {
            SdkActiveLogging.i(instance.tag, "Start capturing data for FeedBack");
            SdkSignalParameters commonSignalParameters;
            // On supported devices the signal values come from the signalParameters field filled
            // by onCommonParameters, which may still be null; otherwise SimInfoFacade reads them
            // now.
            if (SdkAppHelper.getInstance(context).isSupportedOnDevice()) {
                // In android 10, all common parameters are already coming in onDataCollected callback method of Android 10
                commonSignalParameters = instance.signalParameters;
            } else {
                commonSignalParameters = new SimInfoFacade(context).getSignalParameters();
            }

            // The cache is cleared again before every mapper call below.
            SdkAppHelper.getInstance(context).clearDbCache();
            FeedbackParamMapper.getInstance(context).setSignalParameters(commonSignalParameters,instance.feedback);

            SdkNetworkParamHolder commonNetworkParameters;
            // Supported devices build network values from commonParameters for the recorded
            // simSlot; other devices capture them directly with a null last argument.
            if (SdkAppHelper.getInstance(instance.context).isSupportedOnDevice()) {
                // In android 10, all common parameters are already coming in onDataCollected callback method of Android 10
                commonNetworkParameters = instance.buildNetworkParams(instance.context, timeMillis, networkTypeForParams, reason, instance.commonParameters, instance.simSlot);
            } else {
                commonNetworkParameters = PassiveDataCapture.captureNetworkParams(context, timeMillis, networkTypeForParams, reason, null);
            }

            SdkAppHelper.getInstance(context).clearDbCache();
            FeedbackParamMapper.getInstance(context).setNetworkParameters(commonNetworkParameters,instance.feedback);

            // PCI and MNC of the data subscription are derived from the network parameters just
            // mapped and passed on to the neighbour-cell capture.
            Integer pci = new SimInfoFacade(instance.context).getPCIForDataSubId(instance.context, commonNetworkParameters);
            Integer mnc = new SimInfoFacade(instance.context).getMNCForDataSubId(instance.context, commonNetworkParameters);

            NeighbourInfoParams commonNeighbourInfoParameters = new SimInfoFacade(instance.context).captureNeighbourInfo(instance.context, networkTypeForParams, pci, mnc);
            SdkAppHelper.getInstance(context).clearDbCache();
            FeedbackParamMapper.getInstance(context).setNeighbourInfoParameters(commonNeighbourInfoParameters,instance.feedback);

            // Device parameters are mapped together with the dual-SIM flag read in
            // doInBackground2.
            DeviceParams commonDeviceParameters = PassiveDataCapture.captureDeviceParams(context, reason, networkTypeForParams);
            SdkAppHelper.getInstance(context).clearDbCache();
            FeedbackParamMapper.getInstance(context).setDeviceParameters(commonDeviceParameters,isPhoneDualSim,instance.feedback);

            // location is whatever the tracker last returned and is passed on as is, null
            // included.
            LocationParams commonLocationParameters = PassiveDataCapture.captureLocationParams(context, location);
            SdkAppHelper.getInstance(context).clearDbCache();
            FeedbackParamMapper.getInstance(context).setLocationParameters(commonLocationParameters,instance.feedback);

            BatteryParams commonBatteryParameters = PassiveDataCapture.captureBatteryParams(context, reason);
            SdkAppHelper.getInstance(context).clearDbCache();
            FeedbackParamMapper.getInstance(context).setBatteryParameters(commonBatteryParameters,instance.feedback);

            // Wi-Fi details are captured only when the network type is "WiFi" in any case; null or
            // cellular types skip this block and leave those feedback fields unset.
            if(networkTypeForParams!=null && networkTypeForParams.equalsIgnoreCase("WiFi")) {
                WifiParams commonWifiParameters = PassiveDataCapture.captureWifiParams(context,networkTypeForParams);
                SdkAppHelper.getInstance(context).clearDbCache();
                FeedbackParamMapper.getInstance(context).setWifiParameters(context, commonWifiParameters,instance.feedback);
            }

            // Counters are reset right before the throughput capture so it reads from freshly
            // reset counts.
            TrafficRateMonitor.getInstance().resetCounters();
            ThroughputParams commonThroughputParameters = PassiveDataCapture.captureThroughputParams();
            SdkAppHelper.getInstance(context).clearDbCache();
            FeedbackParamMapper.getInstance(context).setThroughputParameters(commonThroughputParameters,instance.feedback);
            // The remaining fields are set last, after every parameter group has been mapped.
            FeedbackParamMapper.getInstance(context).setOtherFields(instance.feedback);

            // Serialises and stores the feedback; a null return from that step becomes this
            // method's result.
            feedbackJson = instance.buildFeedbackJson(context);
            SdkActiveLogging.d(instance.tag, "Captured FeedBack data JSON : " + feedbackJson);
        } catch (Exception e) {
            SdkActiveLogging.e(instance.tag, "Exception in capturePassiveData : " + e.getMessage());
        }
        return feedbackJson;
    }



    /**
     * Serialises the whole feedback object with Gson and stores it with its device id (null
     * until the device is registered). A null feedback stores nothing and returns null. If
     * storing throws after serialisation, the JSON already built is still returned.
     */
    private String buildFeedbackJson(Context context) {
        String feedbackJson = null;
        try {
            SdkActiveLogging.i(tag, "Create JSON from FeedBack data object");
            SdkAppHelper.getInstance(context).clearDbCache();
            if (feedback != null) {
                feedbackJson = new Gson().toJson(feedback);
                QuadaRenHelper.getInstance(this.context);
                // Store the feedback JSON
                FeedbackStore.getInstance(context).saveFeedback(feedbackJson, feedback.getDeviceId(), null);
            }
        } catch (Exception e) {
            SdkActiveLogging.e(tag, "Exception in capturePassiveData : " + e.getMessage());
        }
        return feedbackJson;
    }


    /**
     * Handler for the signal-strength path registered in uploadFeedbackData. The passed parameters
     * are not used; captureFeedbackData reads signal values itself through SimInfoFacade. Capture
     * is started first and the callback unregistered afterwards.
     */
    @Override
    public void onSignalStrengthsChanged(SdkSignalParameters sdkSignalParameters) {
        try {
            SdkActiveLogging.i(tag, "Received callback event from SignalStrength");
            continueCapturing(context);
            new SimInfoFacade(context).unRegisterCallBack();
        } catch (Exception e) {
            SdkActiveLogging.e(tag, "Exception in onSignalStrengthsChanged : " + e.getMessage());
        }
    }

    @Override
    public void onSdkSignalParameters(SdkSignalParameters signalParameters) {
        // Not in use
    }

    /**
     * Copies the decrypted device id and the profile id into FeedbackPreferences and puts the
     * device id on the feedback, then starts a CaptureTask unless one is still running. Empty ids
     * are skipped, so a fresh feedback keeps a null device id when none is stored.
     */
    private void continueCapturing(Context context) {
        String deviceId = "";
        String profileId = "";

        try {
            // The trigger time taken here becomes the task's captureTimeMillis, not the time the
            // background step runs.
            long timeMillis = System.currentTimeMillis();

            deviceId = DeviceInfoDbHelper.getInstance(this.context).getDeviceId();

            String decyptedDeviceId;
            if (!TextUtils.isEmpty(deviceId)) {
                decyptedDeviceId = AesCipher.decrypt(deviceId, "AES/GCM/NoPadding");
                // The decrypted id is what is stored in FeedbackPreferences and on the feedback
                // object.
                FeedbackPreferences.getInstance(context).setDeviceId(decyptedDeviceId);
                SdkAppHelper.getInstance(context).clearDbCache();
                feedback.setDeviceId(decyptedDeviceId);
            }
            profileId = PreferenceHelper2.getInstance(context).getProfileId();
            if (!TextUtils.isEmpty(profileId)) {
                FeedbackPreferences.getInstance(context).setProfileId(profileId);
                SdkAppHelper.getInstance(context).clearDbCache();
            }

            // A second trigger while a task runs gets a Failure response instead of a parallel
            // capture.
            if (pendingCaptureTask != null && pendingCaptureTask.isRunning()) {
                SdkActiveLogging.d(tag, "continueCapturing: Please wait, as previous process is still in progress");
                QuadaRenHelper.getInstance(this.context);
                // sendCallbackResponse sets pendingCaptureTask to null, so the running task's
                // reference is saved here and put back after the response.
                CaptureTask runningTask = pendingCaptureTask;
                sendCallbackResponse("Failure", "Please wait, as previous process is still in progress", null);
                // The running task still owns the guard.
                pendingCaptureTask = runningTask;
            } else {
                // Assigned before execution so any trigger arriving while this task runs is
                // rejected above; executeSerially gets an empty argument array.
                pendingCaptureTask = new CaptureTask(context, timeMillis, "Screen On capturing");
                pendingCaptureTask.executeSerially(new String[0]);
            }
        } catch (Exception e) {
            SdkActiveLogging.e(tag, "Exception in continueCapturing : " + e.getMessage());
        }
    }

    /**
     * Builds a CallbackResponseMessage and sends it as JSON to the callback from start. An empty
     * message sends nothing, while a null message is still sent with a null reason.
     * pendingCaptureTask is cleared afterwards in every case, including when building or sending
     * throws.
     */
    private void sendCallbackResponse(String status, String message, String stackTrace) {
        try {
            SdkActiveLogging.i(tag, "Preparing callback response message for reason : " + message);
            if (!"".equals(message)) {
                CallbackResponseMessage callbackResponseMessage = new CallbackResponseMessage();
                callbackResponseMessage.setStatus(status);
                callbackResponseMessage.setReason(message);
                callbackResponseMessage.setException(stackTrace);
                String finalCallback = new Gson().toJson(callbackResponseMessage);
                SdkActiveLogging.d(tag, "sendCallBackResponse, Callback response message : " + finalCallback);
                // Throws if start never set callback; the catch below logs it and the guard is
                // still cleared.
                callback.onResponse(finalCallback);
            }
        }catch (Exception ex)
        {
            SdkActiveLogging.e(tag,"Exception in sendCallBackResponse() :" + ex.getMessage());
        }
        pendingCaptureTask = null;
    }


    /**
     * Chooses how radio data is gathered before capture. Wi-Fi goes straight to continueCapturing;
     * supported devices record simSlot and register for onCommonParameters; other devices register
     * for onSignalStrengthsChanged. In both callback cases capture starts only when the callback
     * arrives.
     */
    public void uploadFeedbackData(Context context) {
        try {
            // Reads the stored feedback data id into the field and writes the same value back
            // under the same key.
            feedbackDataId = FeedbackPreferences.getInstance(this.context).getFeedbackDataId();
            FeedbackPreferences.getInstance(context).setFeedbackDataId(feedbackDataId);

            SdkActiveLogging.i(tag, "Register callback for SignalStrength data");
            new SimInfoFacade(context).isPhoneDualSim();
            // Stays false if reading the network type throws, so one of the cellular paths is
            // taken.
            boolean isDeviceWithoutSim = false;
            try {

                String networkType = new SimInfoFacade(this.context).getNetWorkType();
                // Only the "WiFi" network type, in any case, counts as no SIM; null or any other
                // type leaves the flag false.
                if (networkType != null && networkType.equalsIgnoreCase("WiFi")) {
                    isDeviceWithoutSim = true;
                } else {
                    isDeviceWithoutSim = false;
                }
            } catch (Exception e) {
                SdkActiveLogging.e(tag, "Exception in checkWithoutSim : " + e.getMessage());
            }

            if (isDeviceWithoutSim) {
                SdkActiveLogging.i(tag, "Device has no sim");

                // No radio callback is awaited here, so signalParameters and commonParameters keep
                // whatever values they already hold, possibly null.
                continueCapturing(this.context);
            } else if (SdkAppHelper.getInstance(this.context).isSupportedOnDevice()) {
                    /*
                     * if this is dual sim device than always captureParameters default sim
                     * only then user sends feedback that is from which sim network used.
                     */
                simSlot = new SimInfoFacade(this.context).getDefaultDataSimString();
                // simSlot is set first so onCommonParameters and buildNetworkParams see the data
                // SIM label. This registration delivers onCommonParameters; the primary and
                // secondary registrations follow, and both enabled flags are then set to false.
                new SimInfoFacade(this.context).registerCallBackForAndroid10(this.context, this);
                new SimInfoFacade(this.context).registerCallbackForPrimary(this.context);
                new SimInfoFacade(this.context).registerCallbackForSecondary(this.context);
                new SimInfoFacade(this.context).setPrimarySimEnabled(this.context, false);
                new SimInfoFacade(this.context).setSecondarySimEnabled(this.context, false);
            } else {
                // Registers this object and then starts listening, using the application context
                // for the listener; onSignalStrengthsChanged continues the capture.
                new SimInfoFacade(context).registerCallBack(this);
                new SimInfoFacade(context.getApplicationContext()).listenSignalStrengthData();
            }
        } catch (Exception e) {
            SdkActiveLogging.e(tag, "Exception in uploadFeedbackData : " + e.getMessage());
        }
    }


    // This method is used only for Android 10
    @Override
    public void onCommonParameters(CommonParameters commonParameter) {
        // Keeps the delivered parameters, falling back to SimInfoFacade.getCommonParameters when
        // null, converts the data SIM's signal values into signalParameters, then unregisters and
        // continues capturing. Unregistering and continuing happen even when no parameters are
        // available.
        try {
            SdkActiveLogging.d(tag, "callBackToAppForBothSimParams called");
            commonParameters = commonParameter;
            if (this.commonParameters == null) {
                this.commonParameters = new SimInfoFacade(this.context).getCommonParameters(context);
            }
            if (this.commonParameters != null) {
                SdkActiveLogging.d(tag, "callBackToAppForBothSimParams : All common parameters are : " + this.commonParameters.toString());
                try {
                    // Example: simSlot "PRIMARY_SIM" copies the primary SIM's values;
                    // "SECONDARY_SIM" or any other value, null included, goes through
                    // copySecondarySimSignal, which then picks the target fields.
                    if ("PRIMARY_SIM".equalsIgnoreCase(simSlot)) {
                        SdkSignalParameters sdkSignalParameters = new SdkSignalParameters();
                        copyPrimarySimSignal(this.commonParameters, sdkSignalParameters);
                        this.signalParameters = sdkSignalParameters;
                    } else {
                        SdkSignalParameters sdkSignalParameters = new SdkSignalParameters();
                        copySecondarySimSignal(this.commonParameters, sdkSignalParameters);
                        this.signalParameters = sdkSignalParameters;
                    }
                } catch (Exception e) {
                    SdkActiveLogging.e(tag, "Exception in getSdkSignalParametersFromCommonData : " + e.getMessage());
                }
            }
            // Unregistering comes before continueCapturing, which then works with the fields just
            // set.
            new SimInfoFacade(context).unregisterCallBackForAndroid10(context, this);
            continueCapturing(context);
        } catch (Exception ex) {
            SdkActiveLogging.e(tag, "Exception in callBackToAppForBothSimParams : " + ex.getMessage());
        }
    }


    /**
     * Copies the primary SIM's signal values into the main and Sim1 fields. Missing primary data
     * leaves the target untouched, and an empty isgwEnabled is not copied, so the target keeps its
     * current value.
     */
    private void copyPrimarySimSignal(CommonParameters commonParameter, SdkSignalParameters sdkSignalParameters) {
        try {
            if (commonParameter != null && commonParameter.getPrimarySimParameters() != null) {
                PrimarySimSignalParameters primarySimSignalParameters = commonParameter.getPrimarySimParameters().getPrimarySimSignalParameters();
                if (primarySimSignalParameters != null) {
                    // SignalStrength parameters of primary sim
                    sdkSignalParameters.setNrRsrpSim1(primarySimSignalParameters.getNrRsrp());
                    sdkSignalParameters.setNrRsrqSim1(primarySimSignalParameters.getNrRsrq());
                    sdkSignalParameters.setNrRssiSim1(primarySimSignalParameters.getNrRssi());
                    sdkSignalParameters.setNrSinrSim1(primarySimSignalParameters.getNrSinr());
                    sdkSignalParameters.setRsrp(primarySimSignalParameters.getRsrp());
                    sdkSignalParameters.setRsrq(primarySimSignalParameters.getRsrq());
                    sdkSignalParameters.setRssi(primarySimSignalParameters.getRssi());
                    sdkSignalParameters.setSinr(primarySimSignalParameters.getSinr());
                    sdkSignalParameters.setRscp(primarySimSignalParameters.getRscp());
                    sdkSignalParameters.setEcNo(primarySimSignalParameters.getEcNo());
                    sdkSignalParameters.setEcIo(primarySimSignalParameters.getEcIo());
                    sdkSignalParameters.setCqi(primarySimSignalParameters.getCqi());
                    sdkSignalParameters.setRxLevel(primarySimSignalParameters.getRxLevel());
                    sdkSignalParameters.setRxquality(primarySimSignalParameters.getRxquality());
                    if (!TextUtils.isEmpty(primarySimSignalParameters.getIsgwEnabled())) {
                        sdkSignalParameters.setIsgwEnabled(primarySimSignalParameters.getIsgwEnabled());
                    }
                }
            }
        } catch (Exception e) {
            SdkActiveLogging.e(tag, "Exception in getSdkSignalParametersFromCommonData for primary sim : " + e.getMessage());
        }
    }

    /**
     * Copies the secondary SIM's signal values. When simSlot is "SECONDARY_SIM" that SIM carries
     * data and fills the main and Sim1 fields; otherwise it fills the Sim2 and voice fields, so
     * with simSlot null the secondary RSRP lands in voiceRsrp.
     */
    private void copySecondarySimSignal(CommonParameters commonParameter, SdkSignalParameters sdkSignalParameters) {
        try {
            if (commonParameter != null && commonParameter.getSecondarySimParameters() != null) {
                SecondarySimSignalParameters secondarySimSignalParameters = commonParameter.getSecondarySimParameters().getSecondarySimSignalParameters();
                if (secondarySimSignalParameters != null) {
                    // SignalStrength parameters of secondary sim
                    if ("SECONDARY_SIM".equalsIgnoreCase(simSlot)) {
                        sdkSignalParameters.setNrRsrpSim1(secondarySimSignalParameters.getNrRsrp());
                        sdkSignalParameters.setNrRsrqSim1(secondarySimSignalParameters.getNrRsrq());
                        sdkSignalParameters.setNrRssiSim1(secondarySimSignalParameters.getNrRssi());
                        sdkSignalParameters.setNrSinrSim1(secondarySimSignalParameters.getNrSinr());
                        sdkSignalParameters.setRsrp(secondarySimSignalParameters.getRsrp());
                        sdkSignalParameters.setRsrq(secondarySimSignalParameters.getRsrq());
                        sdkSignalParameters.setRssi(secondarySimSignalParameters.getRssi());
                        sdkSignalParameters.setSinr(secondarySimSignalParameters.getSinr());
                        sdkSignalParameters.setRscp(secondarySimSignalParameters.getRscp());
                        sdkSignalParameters.setEcNo(secondarySimSignalParameters.getEcNo());
                        sdkSignalParameters.setEcIo(secondarySimSignalParameters.getEcIo());
                        sdkSignalParameters.setCqi(secondarySimSignalParameters.getCqi());
                        sdkSignalParameters.setRxLevel(secondarySimSignalParameters.getRxLevel());
                        sdkSignalParameters.setRxquality(secondarySimSignalParameters.getRxquality());
                    } else {
                        sdkSignalParameters.setNrRsrpSim2(secondarySimSignalParameters.getNrRsrp());
                        sdkSignalParameters.setNrRsrqSim2(secondarySimSignalParameters.getNrRsrq());
                        sdkSignalParameters.setNrRssiSim2(secondarySimSignalParameters.getNrRssi());
                        sdkSignalParameters.setNrSinrSim2(secondarySimSignalParameters.getNrSinr());
                        sdkSignalParameters.setVoiceRsrp(secondarySimSignalParameters.getRsrp());
                        sdkSignalParameters.setVoiceRsrq(secondarySimSignalParameters.getRsrq());
                        sdkSignalParameters.setVoiceRssi(secondarySimSignalParameters.getRssi());
                        sdkSignalParameters.setVoiceSinr(secondarySimSignalParameters.getSinr());
                        sdkSignalParameters.setVoiceRscp(secondarySimSignalParameters.getRscp());
                        sdkSignalParameters.setVoiceEcNo(secondarySimSignalParameters.getEcNo());
                        sdkSignalParameters.setVoiceEcIo(secondarySimSignalParameters.getEcIo());
                        sdkSignalParameters.setVoiceCqi(secondarySimSignalParameters.getCqi());
                        sdkSignalParameters.setVoiceRxLevel(secondarySimSignalParameters.getRxLevel());
                        sdkSignalParameters.setVoiceRxquality(secondarySimSignalParameters.getRxquality());
                    }
                    // Applied for either target, and only when the value is non-empty.
                    if (!TextUtils.isEmpty(secondarySimSignalParameters.getIsgwEnabled())) {
                        sdkSignalParameters.setIsgwEnabled(secondarySimSignalParameters.getIsgwEnabled());
                    }
                }
            }
        } catch (Exception e) {
            SdkActiveLogging.e(tag, "Exception in getSdkSignalParametersFromCommonData for secondary sim : " + e.getMessage());
        }
    }


    /**
     * Builds a holder for the default data SIM from commonParameters and passes it, with a new
     * empty holder, to PassiveDataCapture.getCommonNetworkParameters, whose result is returned.
     * With null commonParameters the holder stays empty. Each branch catches and logs its own
     * exceptions, so a partly filled holder is still passed on.
     */
    private SdkNetworkParamHolder buildNetworkParams(Context context, Long timeMillis, String networkTypeForParams, String reason, CommonParameters commonParameters, String simSlot) {
        SdkNetworkParamHolder sdkNetworkParamHolder = new SdkNetworkParamHolder();
        if (commonParameters != null) {
            // For primary sim
            if ("PRIMARY_SIM".equalsIgnoreCase(simSlot)) {
                try {
                    // Check for primary sim data in common parameters
                    if (commonParameters.getPrimarySimParameters() != null) {
                        // Get network parameters from common parameters model
                        PrimarySimNetworkParameters primarySimNetworkParameters = commonParameters.getPrimarySimParameters().getPrimarySimNetworkParameters();
                        if (primarySimNetworkParameters != null) {
                            sdkNetworkParamHolder.setMcc(primarySimNetworkParameters.getMcc());
                            sdkNetworkParamHolder.setMnc(primarySimNetworkParameters.getMnc());
                            sdkNetworkParamHolder.setOperatorName(primarySimNetworkParameters.getOperatorName());
                            // The current connection type wins when it is "WiFi" or "NONE";
                            // otherwise the SIM's own network type is used.
                            if ("WiFi".equalsIgnoreCase(networkTypeForParams) || "NONE".equalsIgnoreCase(networkTypeForParams)) {
                                sdkNetworkParamHolder.setNetworkType(networkTypeForParams);
                            } else {
                                sdkNetworkParamHolder.setNetworkType(primarySimNetworkParameters.getNetworkType());
                            }
                            sdkNetworkParamHolder.setNetworkSubtype(primarySimNetworkParameters.getNetworkSubtype());
                            sdkNetworkParamHolder.setCellId(primarySimNetworkParameters.getCellId());
                            sdkNetworkParamHolder.setPci(primarySimNetworkParameters.getPci());
                            sdkNetworkParamHolder.setTac(primarySimNetworkParameters.getTac());
                            sdkNetworkParamHolder.setLac(primarySimNetworkParameters.getLac());
                            sdkNetworkParamHolder.setPsc(primarySimNetworkParameters.getPsc());
                            sdkNetworkParamHolder.setEarfcn(primarySimNetworkParameters.getEarfcn());

                            sdkNetworkParamHolder.setNrPciSim1(primarySimNetworkParameters.getNrPci());
                            sdkNetworkParamHolder.setNrCellIdSim1(primarySimNetworkParameters.getNrCellId());
                            sdkNetworkParamHolder.setNrTacSim1(primarySimNetworkParameters.getNrTac());
                            sdkNetworkParamHolder.setNrGnbSim1(primarySimNetworkParameters.getNrGnb());
                            sdkNetworkParamHolder.setNrCgiSim1(primarySimNetworkParameters.getNrCgi());
                            sdkNetworkParamHolder.setNrArfcnSim1(primarySimNetworkParameters.getNrArfcn());
                            sdkNetworkParamHolder.setNrBeamIdSim1(primarySimNetworkParameters.getNrBeamId());

                            sdkNetworkParamHolder.setNrBandSim1(primarySimNetworkParameters.getNrBand());
                            // Override and site network types are set only on Android 11 or above;
                            // the override value is turned into a name by getBandName.
                            if (SdkAppHelper.getInstance(this.context).isAndroid11OrAbove()) {
                                sdkNetworkParamHolder.setOverrideNetworkTypeSim1(new SimInfoFacade(this.context).getBandName(primarySimNetworkParameters.getOverrideNetworkType()));
                                sdkNetworkParamHolder.setSiteNetworkTypeSim1(primarySimNetworkParameters.getSiteNetworkType());
                            }


                            // The subtype set above is overwritten here. Example: SIM type "5G"
                            // with site network type 20 gives "5G", any other site value or null
                            // gives "LTE"; type "LTE" gives "LTE"; otherwise a "WiFi" connection
                            // gives "WiFi", and any other case keeps the SIM's subtype.
                            if ("5G".equalsIgnoreCase(primarySimNetworkParameters.getNetworkType())) {
                                if (primarySimNetworkParameters.getSiteNetworkType() != null && primarySimNetworkParameters.getSiteNetworkType() == 20)
                                    sdkNetworkParamHolder.setNetworkSubtype("5G");
                                else
                                    sdkNetworkParamHolder.setNetworkSubtype("LTE");

                            } else if ("LTE".equalsIgnoreCase(primarySimNetworkParameters.getNetworkType())) {
                                sdkNetworkParamHolder.setNetworkSubtype("LTE");
                            } else if ("WiFi".equalsIgnoreCase(networkTypeForParams)) {
                                sdkNetworkParamHolder.setNetworkSubtype("WiFi");
                            }
                        }
                    }
                } catch (Exception ex) {
                    SdkLogger.logError(tag, "Exception in setPrimarySimNetworkParameters() : " + ex.getMessage());
                }
            } else {
                try {
                    // For secondary sim
                    if (commonParameters.getSecondarySimParameters() != null) {
                        // Get network parameters from common parameters model
                        SecondarySimNetworkParameters secondarySimNetworkParameters = commonParameters.getSecondarySimParameters().getSecondarySimNetworkParameters();
                        if (secondarySimNetworkParameters != null) {
                            // Secondary SIM as data SIM: mapped onto the same main and Sim1 fields
                            // as the primary branch.
                            if ("SECONDARY_SIM".equalsIgnoreCase(simSlot)) {
                                sdkNetworkParamHolder.setMcc(secondarySimNetworkParameters.getMcc());
                                sdkNetworkParamHolder.setMnc(secondarySimNetworkParameters.getMnc());
                                sdkNetworkParamHolder.setOperatorName(secondarySimNetworkParameters.getOperatorName());
                                if ("WiFi".equalsIgnoreCase(networkTypeForParams) || "NONE".equalsIgnoreCase(networkTypeForParams)) {
                                    sdkNetworkParamHolder.setNetworkType(networkTypeForParams);
                                } else {
                                    sdkNetworkParamHolder.setNetworkType(secondarySimNetworkParameters.getNetworkType());
                                }
                                sdkNetworkParamHolder.setNetworkSubtype(secondarySimNetworkParameters.getNetworkSubtype());
                                sdkNetworkParamHolder.setCellId(secondarySimNetworkParameters.getCellId());
                                sdkNetworkParamHolder.setPci(secondarySimNetworkParameters.getPci());
                                sdkNetworkParamHolder.setTac(secondarySimNetworkParameters.getTac());
                                sdkNetworkParamHolder.setLac(secondarySimNetworkParameters.getLac());
                                sdkNetworkParamHolder.setPsc(secondarySimNetworkParameters.getPsc());
                                sdkNetworkParamHolder.setEarfcn(secondarySimNetworkParameters.getEarfcn());

                                sdkNetworkParamHolder.setNrPciSim1(secondarySimNetworkParameters.getNrPci());
                                sdkNetworkParamHolder.setNrCellIdSim1(secondarySimNetworkParameters.getNrCellId());
                                sdkNetworkParamHolder.setNrTacSim1(secondarySimNetworkParameters.getNrTac());
                                sdkNetworkParamHolder.setNrGnbSim1(secondarySimNetworkParameters.getNrGnb());
                                sdkNetworkParamHolder.setNrCgiSim1(secondarySimNetworkParameters.getNrCgi());
                                sdkNetworkParamHolder.setNrArfcnSim1(secondarySimNetworkParameters.getNrArfcn());
                                sdkNetworkParamHolder.setNrBeamIdSim1(secondarySimNetworkParameters.getNrBeamId());

                                sdkNetworkParamHolder.setNrBandSim1(secondarySimNetworkParameters.getNrBand());
                                if (SdkAppHelper.getInstance(this.context).isAndroid11OrAbove()) {
                                    sdkNetworkParamHolder.setOverrideNetworkTypeSim1(new SimInfoFacade(this.context).getBandName(secondarySimNetworkParameters.getOverrideNetworkType()));
                                    sdkNetworkParamHolder.setSiteNetworkTypeSim1(secondarySimNetworkParameters.getSiteNetworkType());
                                }

                                if ("5G".equalsIgnoreCase(secondarySimNetworkParameters.getNetworkType())) {
                                    if (secondarySimNetworkParameters.getSiteNetworkType() != null && secondarySimNetworkParameters.getSiteNetworkType() == 20)
                                        sdkNetworkParamHolder.setNetworkSubtype("5G");
                                    else
                                        sdkNetworkParamHolder.setNetworkSubtype("LTE");

                                } else if ("LTE".equalsIgnoreCase(secondarySimNetworkParameters.getNetworkType())) {
                                    sdkNetworkParamHolder.setNetworkSubtype("LTE");
                                } else if ("WiFi".equalsIgnoreCase(networkTypeForParams)) {
                                    sdkNetworkParamHolder.setNetworkSubtype("WiFi");
                                }
                            } else {
                                // Secondary SIM that is not the data SIM: values go to the voice
                                // and Sim2 fields, and the subtype rule below targets the voice
                                // subtype.
                                sdkNetworkParamHolder.setVoiceMcc(secondarySimNetworkParameters.getMcc());
                                sdkNetworkParamHolder.setVoiceMnc(secondarySimNetworkParameters.getMnc());
                                sdkNetworkParamHolder.setVoiceOperatorName(secondarySimNetworkParameters.getOperatorName());
                                sdkNetworkParamHolder.setVoiceNetworkType(secondarySimNetworkParameters.getNetworkType());
                                sdkNetworkParamHolder.setVoiceNetworkSubType(secondarySimNetworkParameters.getNetworkSubtype());
                                sdkNetworkParamHolder.setVoiceCellId(secondarySimNetworkParameters.getCellId());
                                sdkNetworkParamHolder.setVoicePci(secondarySimNetworkParameters.getPci());
                                sdkNetworkParamHolder.setVoiceTac(secondarySimNetworkParameters.getTac());
                                sdkNetworkParamHolder.setVoiceLac(secondarySimNetworkParameters.getLac());
                                sdkNetworkParamHolder.setVoicePsc(secondarySimNetworkParameters.getPsc());
                                sdkNetworkParamHolder.setEarfcn(secondarySimNetworkParameters.getEarfcn());

                                sdkNetworkParamHolder.setNrPciSim2(secondarySimNetworkParameters.getNrPci());
                                sdkNetworkParamHolder.setNrCellIdSim2(secondarySimNetworkParameters.getNrCellId());
                                sdkNetworkParamHolder.setNrTacSim2(secondarySimNetworkParameters.getNrTac());
                                sdkNetworkParamHolder.setNrGnbSim2(secondarySimNetworkParameters.getNrGnb());
                                sdkNetworkParamHolder.setNrCgiSim2(secondarySimNetworkParameters.getNrCgi());
                                sdkNetworkParamHolder.setNrArfcnSim2(secondarySimNetworkParameters.getNrArfcn());
                                sdkNetworkParamHolder.setNrBeamIdSim2(secondarySimNetworkParameters.getNrBeamId());

                                sdkNetworkParamHolder.setNrBandSim2(secondarySimNetworkParameters.getNrBand());
                                if (SdkAppHelper.getInstance(this.context).isAndroid11OrAbove()) {
                                    sdkNetworkParamHolder.setOverrideNetworkTypeSim2(new SimInfoFacade(this.context).getBandName(secondarySimNetworkParameters.getOverrideNetworkType()));
                                    sdkNetworkParamHolder.setSiteNetworkTypeSim2(secondarySimNetworkParameters.getSiteNetworkType());
                                }

                                if ("5G".equalsIgnoreCase(secondarySimNetworkParameters.getNetworkType())) {
                                    if (secondarySimNetworkParameters.getSiteNetworkType() != null && secondarySimNetworkParameters.getSiteNetworkType() == 20)
                                        sdkNetworkParamHolder.setVoiceNetworkSubType("5G");
                                    else
                                        sdkNetworkParamHolder.setVoiceNetworkSubType("LTE");

                                } else if ("LTE".equalsIgnoreCase(secondarySimNetworkParameters.getNetworkType())) {
                                    sdkNetworkParamHolder.setVoiceNetworkSubType("LTE");
                                } else if ("WiFi".equalsIgnoreCase(networkTypeForParams)) {
                                    sdkNetworkParamHolder.setVoiceNetworkSubType("WiFi");
                                }
                            }
                        }
                    }
                } catch (Exception ex) {
                    SdkLogger.logError(tag, "Exception in setSecondarySimNetworkParameters() : " + ex.getMessage());
                }
            }
        }
        // Reached even when commonParameters is null, in which case the holder passed in is empty.
        return PassiveDataCapture.getCommonNetworkParameters(context, timeMillis, networkTypeForParams, reason, null, sdkNetworkParamHolder, new SdkNetworkParamHolder());
    }


    /**
     * Static accessor used by CaptureTask to read the listener of the given instance.
     */
    public static RegisterCallbackInterface getListener(FeedbackCollector instance) {
        return instance.listener;
    }

    /**
     * Stores the listener on the given instance and returns the value just assigned.
     */
    public static RegisterCallbackInterface setListener(FeedbackCollector instance, RegisterCallbackInterface listener) {
        return instance.listener = listener;
    }

    // CaptureTask class
    public class CaptureTask extends CoroutineTask2 {

        /**
         * Context and trigger time supplied by continueCapturing; doInBackground2 uses both.
         */
        private Context context;
        private long captureTimeMillis;

        public CaptureTask(Context context, long captureTimeMillis, String reason) {

            this.context = context;
            this.captureTimeMillis = captureTimeMillis;
            CellLocationHelper.getInstance(context);
        }

        @Override
        public void onPreExecute2() {
            // Initialises the tracker that doInBackground2 reads the last location from;
            // onPostExecute2 stops its updates.
            LocationTracker.getInstance(context).initialize(context);

        }

        @Override
        public Object doInBackground2(Object[] param) {
            // Stays null unless captureFeedbackData returns JSON; exceptions here are logged and
            // also yield null.
            String passiveData = null;
            try {
                SdkActiveLogging.i(tag, "Preparing values for capturing data");
                boolean isPhoneDualSim = new SimInfoFacade(context).isPhoneDualSim();
                String networkType = new SimInfoFacade(this.context).getNetWorkType();
                String reason = "Screen On capturing";
                Location location = LocationTracker.getInstance(context).getLastLocation();
                // The outer instance is passed explicitly, so the capture writes into that
                // instance's feedback object and reads its shared fields.
                passiveData = FeedbackCollector.captureFeedbackData(FeedbackCollector.this, context, networkType, location, captureTimeMillis, reason, isPhoneDualSim);
            } catch (Exception ex) {
                SdkActiveLogging.e(tag, "PassiveDataSyncTask doInBackground() Exception: " + ex.getMessage());
            }
            return passiveData;
        }

        @Override
        public void onPostExecute2(Object args) {
            // Null or empty JSON is treated as a failed capture.
            String passiveData = (String) args;
            try {
                if (TextUtils.isEmpty(passiveData)) {
                    SdkActiveLogging.d(tag, "onPostExecute: There is some problem in capturing data");
                    QuadaRenHelper.getInstance(context);
                    // Goes through sendCallbackResponse with a null stack trace, which also clears
                    // pendingCaptureTask.
                    sendResponse(FeedbackCollector.this, "Failure", "No data to upload", null);
                } else {
                    // On success no response is sent to callback; the listener from
                    // CommonServiceBinder is stored and, when non-null, unregisterAll is called on
                    // it.
                    FeedbackCollector.setListener(FeedbackCollector.this, CommonServiceBinder.getInstance(context).getRegisterCallback());
                    CommonServiceBinder.getInstance(context).getCallBackAidlInterface();
                    if (FeedbackCollector.getListener(FeedbackCollector.this) != null) {
                        FeedbackCollector.getListener(FeedbackCollector.this).unregisterAll();
                    }
                }
                // Clears the guard on both outcomes so the next trigger can start a new capture;
                // location updates are stopped afterwards.
                FeedbackCollector.clearCaptureTask(null);
                LocationTracker.getInstance(context).stopLocationUpdates();
            } catch (Exception e) {
                SdkActiveLogging.e(tag, "Exception: onPostExecute() :" + e.getMessage());
            }
        }
    }

    /**
     * Static bridge that the inner task uses to reach sendCallbackResponse.
     */
    public static void sendResponse(FeedbackCollector instance, String status,String reason,String stackTrace) {
        instance.sendCallbackResponse(status,reason,null);
    }
    /**
     * Resets the shared guard and returns null, whatever task is given.
     */
    public static CaptureTask clearCaptureTask(CaptureTask task)
    {
        pendingCaptureTask = null;
        return null;
    }
}
