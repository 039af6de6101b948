/*
 * Produces one passive data row per event, then hands it to PassiveDataCollector for signal
 * comparison and to PassiveCaptureManager for indoor/outdoor data and file writing. Signal
 * callbacks arrive on two paths: onCommonParameters for devices that pass isSupportedOnDevice, and
 * onSignalStrengthsChanged for the rest. Both paths feed one counter and one baseline snapshot of
 * network holder, signal values and neighbour cells. collectPassiveData fills any part of that
 * snapshot still missing at capture time, and registration of the SIM combination is updated just
 * before the row is built.
 */
package com.welvador.passivesdk.capture;

import android.content.Context;
import android.location.Location;
import android.os.Build;

import com.welvador.nvcore.android10.commonsim.model.CommonParameters;
import com.welvador.nvcore.android10.commonsim.model.DataCollectionCallBack;
import com.welvador.nvcore.android10.commonsim.model.NetworkData;
import com.welvador.nvcore.bean.NeighbourInfoParams;
import com.welvador.nvcore.bean.SdkNetworkParamHolder;
import com.welvador.nvcore.bean.SdkSignalParameters;
import com.welvador.passivesdk.capture.data.PassiveData;
import com.welvador.passivesdk.db.PassiveDbHelper;
import com.welvador.passivesdk.location.IndoorOutdoorDetector;
import com.welvador.passivesdk.preferences.PreferenceHelper2;
import com.welvador.passivesdk.serverconfiguration.SdkServerConfigurationHelper;
import com.welvador.passivesdk.service.SdkLogger;

import app.signal.callback.SignalCallback;
import app.device.SimInfoFacade;
import coroutine.task.CoroutineTask2;

/**
 * One capture run. onPreExecute2 registers signal listeners and doInBackground12 polls for up to
 * about 10 s. The row is written by continueCapturing, reached from the third counted callback
 * or, failing that, from onPostExecute14. stopRequested marks that a capture has begun.
 */
class PassiveDataTask extends CoroutineTask2 implements SignalCallback, DataCollectionCallBack {

    private Context context;
    private long startTime;
    private String networkType;
    private String event;
    private Location location;
    private NetworkData networkData;
    /**
     * Shared by both callback paths, so a mix of the two kinds reaches the threshold of 3
     * together. It is reset to 0 only when listeners are registered.
     */
    private int signalCallbackCounter = 0;
    /**
     * Latest value from onCommonParameters; if still null at capture time, collectPassiveData
     * fetches it directly.
     */
    private CommonParameters commonParameters;
    /**
     * Signal values derived from commonParameters; passed to initializePreviousSignalParams as the
     * source when no baseline signalParams exists.
     */
    private SdkSignalParameters signalParameters;
    /**
     * Baseline neighbour snapshot; stays null until a callback yields a non-null network holder.
     */
    private NeighbourInfoParams neighbourInfo = null;
    /**
     * Signal values captured together with the current baseline; replaced whenever the baseline
     * is.
     */
    private SdkSignalParameters signalParams = null;
    private String logTag = PassiveDataTask.class.getSimpleName();
    /**
     * Network holder paired with neighbourInfo; both are replaced together.
     */
    private SdkNetworkParamHolder networkParamHolder = null;
    /**
     * Set to true as the first step of continueCapturing. It ends the polling loop in
     * doInBackground2 and stops a later callback or onPostExecute2 from capturing again.
     */
    private boolean stopRequested = false;

    /**
     * startTime, networkType and event go into every parameter-capture call. networkType can be
     * replaced later by onCommonParameters.
     */
    public PassiveDataTask(Context context, long startTime, String networkType, String event, Location location,
                           NetworkData networkData) {
        this.context = context;
        this.startTime = startTime;
        this.networkType = networkType;
        this.event = event;
        this.location = location;
        this.networkData = networkData;

    }

    /**
     * Synchronized on this task, so snapshots from the two callback paths are applied one at a
     * time. Network parameters come from the secondary-SIM capture when the device is supported,
     * and from the single-network capture otherwise. Neighbour cells are then captured with the
     * PCI and MNC of that holder's data subscription, or without them when the holder is null.
     */
    private synchronized void handleSignalStrengthChanged(SdkSignalParameters signalParams) {
        try {

            SdkNetworkParamHolder holder = null;
            if (SdkAppHelper.getInstance(context).isSupportedOnDevice()) {
                holder = PassiveDataCapture.captureSecondarySimNetworkParams(context, startTime, networkType, event, commonParameters, networkData, null);
            } else {
                holder = PassiveDataCapture.captureNetworkParams(context, startTime, networkType, event, networkData);
            }
            NeighbourInfoParams neighbour = null;

            if (holder != null) {

                Integer pciId = new SimInfoFacade(context).getPCIForDataSubId(context, holder);
                Integer mnc = new SimInfoFacade(context).getMNCForDataSubId(context, holder);
                neighbour = new SimInfoFacade(context).captureNeighbourInfo(context, networkType, pciId, mnc);

            } else {
                neighbour = new SimInfoFacade(context).captureNeighbourInfo(context, networkType, null, null);
            }


            // The first callback that yields a non-null holder becomes the baseline. A null holder
            // never becomes the baseline, and later snapshots replace it only when
            // isNeighbourUpdated reports a change.
            if (neighbourInfo == null && holder != null) {
                neighbourInfo = neighbour;
                networkParamHolder = holder;
                this.signalParams = signalParams;
            } else {
                boolean isNeighbourNotNull = neighbourInfo != null && neighbourInfo.getNeighbourInfoList() != null;
                isNeighbourNotNull = isNeighbourNotNull && neighbour.getNeighbourInfoList() != null;

                // A comparison is made only when both the baseline and the new snapshot carry
                // neighbour lists; otherwise the baseline stays as it is.
                if (isNeighbourNotNull) {

                    boolean isNeighbourUpdated = PassiveDataCollector.getInstance(context).isNeighbourUpdated(
                            neighbourInfo, neighbour, holder);

                    if (isNeighbourUpdated) {

                        neighbourInfo = neighbour;
                        networkParamHolder = holder;
                        this.signalParams = signalParams;
                        SdkLogger.d(logTag, "update Counter" + signalCallbackCounter + " old " + neighbourInfo.getNeighbourInfoList().size()
                                + " New " + neighbour.getNeighbourInfoList().size());

                    }

                }
            }

            // On unsupported devices, signal data listening is requested again after every
            // callback.
            if (SdkAppHelper.getInstance(context).isUnsupportedOnDevice()) {
                new SimInfoFacade(context).listenSignalStrengthData();
            }
        } catch (Exception e) {
            SdkLogger.e(logTag, "Exception in handleOnSignalStrengthChanged() : " + e.getMessage());
        }
    }

    /**
     * Fills gaps before building the row. If no common parameters arrived, they are fetched now
     * and converted to signal parameters. The initializePrevious calls receive the baseline holder
     * and signal values, which are null when no callback produced them. Neighbour cells are then
     * captured against the resulting holder. Any exception returns null, and continueCapturing
     * passes that null on.
     */
    private PassiveData collectPassiveData() {
        try {
            SdkLogger.d(logTag, "Collecting Passive Data : " + commonParameters);
            if (commonParameters == null) {
                commonParameters = new SimInfoFacade(context).getCommonParameters(context);
                signalParameters = PassiveDataCollector.getInstance(context).getSdkSignalParameters(commonParameters, null);
            }
            networkParamHolder = PassiveDataCollector.getInstance(context).initializePreviousNetworkParams(networkParamHolder
                    , startTime, networkType, event, commonParameters, networkData, null);
            signalParams = PassiveDataCollector.getInstance(context).initializePreviousSignalParams(signalParams, signalParameters);
            neighbourInfo = PassiveDataCollector.getInstance(context).captureNeighbourInfo(neighbourInfo,
                    networkParamHolder, networkType);
            // Runs before the row is built, so any change to the registered SIM combination is
            // applied first.
            manageDeviceRegistration();

            return PassiveDataCollector.getInstance(context).collectPassiveData(signalParams, networkParamHolder,
                    neighbourInfo, startTime, networkType, event, location, networkData);


        } catch (Exception e) {
            SdkLogger.e(logTag, "Exception in collectPassiveData() : " + e.getMessage());
        }
        return null;
    }

    /**
     * Acts only after the host has started the service manually and when isPackageNameNv holds.
     * Example: previous combination "A" and current "B" do not match ignoring case, so rows with
     * no device ID are deleted and "B" is saved. If getDeviceIdFromAndroidID also returns the
     * string "false" and the API level is 28 or lower, the stored device ID is cleared. When only
     * the current combination is known it is saved; when it is null nothing changes.
     */
    private void manageDeviceRegistration() {
        try {
            //Check If service is Started from SDK host app
            if (!PreferenceHelper2.getInstance(context).isServiceStartedManually2()) {
                SdkLogger.i(logTag, "Service starter event not received form parent application yet");

                return;
            }
            if (SdkAppHelper.getInstance(context).isPackageNameNv(context)) {

                String currentCombination = new SimInfoFacade(context).getCurrentCombinationForDeviceRegistration2();

                String previousCombination = new SimInfoFacade(context).getPreviousCombination();


                SdkLogger.d(logTag, "manageCombinationOfDeviceRegistration, CurrentCombination : " + currentCombination + ", PreviousCombination : " + previousCombination);
                if (currentCombination != null && previousCombination != null) {
                    if (!currentCombination.equalsIgnoreCase(previousCombination)) {
                        PassiveDbHelper.getInstance(context).deleteRowWhenDeviceNull();
                        new SimInfoFacade(context).setCombinationOfDeviceRegistation2(currentCombination);
                        String deviceId = SdkServerConfigurationHelper.getInstance(context).getDeviceIdFromAndroidID();
                        if (deviceId != null && deviceId.equalsIgnoreCase("false")) {
                            SdkLogger.d(logTag, "CapturePassiveData: Current combination changed, removing Device ID from Preference");
                            if (Build.VERSION.SDK_INT <= 28) {
                                PreferenceHelper2.getInstance(context).setDeviceId2(context, (String) null);
                            }
                        }
                    }
                } else if (currentCombination != null) {
                    new SimInfoFacade(context).setCombinationOfDeviceRegistation2(currentCombination);
                }
            }

        } catch (Exception e) {
            SdkLogger.e(logTag, "Exception in manageCombinationOfDeviceRegistration : " + e.getMessage());
        }
    }

    /**
     * Always resets and stops the cell location listener. Only for events that pass
     * isRetryMechanismApplicable does it zero the counter and stop flag and register this task as
     * a callback. Supported devices also register both SIM callbacks and fetch both SIMs'
     * parameters. For other events nothing is registered, so no callback arrives and
     * onPostExecute2 does the capture.
     */
    private void registerToListenData() {

        try {
            new SimInfoFacade(context).resetCellLocation();
            new SimInfoFacade(context).stopCellLocationListener();

            if (PassiveCaptureManager.getInstance().isRetryMechanismApplicable(event)) {

                signalCallbackCounter = 0;
                stopRequested = false;
                if (SdkAppHelper.getInstance(context).isSupportedOnDevice()) {
                    new SimInfoFacade(context).registerCallBackForAndroid10(context, this);
                    new SimInfoFacade(context).registerCallbackForPrimary(context);
                    new SimInfoFacade(context).registerCallbackForSecondary(context);
                    new SimInfoFacade(context).fetchPrimarySimParams(context);
                    new SimInfoFacade(context).fetchSecondarySimParams(context);
                } else {
                    new SimInfoFacade(context).registerCallBack(this);
                    new SimInfoFacade(context.getApplicationContext()).listenSignalStrength();
                }
            }
        } catch (Exception e) {
            SdkLogger.e(logTag, "Exception in registerToListenData() : " + e.getMessage());
        }
    }

    /**
     * Only waits and returns null; for events that fail isRetryMechanismApplicable it returns at
     * once. The loop checks stopRequested about every 100 ms for about 10 s. For example, a
     * capture that starts 2.3 s in ends the wait at the next check, roughly 100 ms later.
     */
    @Override
    public Object doInBackground2(Object[] phones) {

        try {

            if (PassiveCaptureManager.getInstance().isRetryMechanismApplicable(event)) {
                if (networkData != null) {
                    SdkLogger.d(logTag, "doInBackground, NetworkData is : " + networkData.toString());
                } else {
                    SdkLogger.d(logTag, "doInBackground, NetworkData is not initialized");

                }
                // This local startTime shadows the field, which keeps the event time written into
                // the row.
                long startTime = System.currentTimeMillis();
                long endTime = startTime;
                // Wait up to 10 seconds for the signal callbacks to finish capturing
                while ((endTime - startTime) <= 10000L) {
                    if (stopRequested) {
                        SdkLogger.d(logTag, "doInBackground, Breaking while loop");
                        return null;
                    }
                    endTime = System.currentTimeMillis();
                    try {
                        Thread.sleep(100L);
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag; the loop still runs until the time limit or
                        // until stopRequested is set.
                        Thread.currentThread().interrupt();
                        SdkLogger.e(logTag, "Exception: CapturePassiveData() :" + e.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            Thread.currentThread().interrupt();
            SdkLogger.e(logTag, "Exception in doInBackground() : " + e.getMessage());
        }

        return null;
    }

    /**
     * Callback path for unsupported devices. Each call is counted before the snapshot is updated.
     * Once the shared counter reaches 3, the listener is removed and capture runs unless it has
     * already started. Calls beyond 3 also enter this block, but stopRequested stops a second
     * capture.
     */
    @Override
    public void onSignalStrengthsChanged(SdkSignalParameters signalParams) {

        try {
            SdkLogger.d(logTag, "onSignalStrengthsChanged() signalCallbackCounter: " + signalCallbackCounter);
            signalCallbackCounter = signalCallbackCounter + 1;
            handleSignalStrengthChanged(signalParams);

            if (signalCallbackCounter >= 3) {
                new SimInfoFacade(context).unRegisterCallBack();
                if (!stopRequested) {
                    continueCapturing();
                } else {
                    SdkLogger.d(logTag, "Passive data capturing is Continued 1");
                }
            }
        } catch (Exception e) {
            SdkLogger.e(logTag, "Exception in onSignalStrengthsChanged() : " + e.getMessage());
        }

    }


    /**
     * Resets the last boot time to 0 and registers the listeners before the background wait
     * begins, so callbacks can arrive during that wait.
     */
    @Override
    public void onPreExecute2() {

        try {
            SdkLogger.i(logTag, "onPreExecute, Passive data capturing started for : " + event + " :: " + networkType);

            new SimInfoFacade(context).setLastBootTime(context, 0);
            registerToListenData();

            if (!("Passive Start Capturing".equalsIgnoreCase(event) || "Passive End Capturing".equalsIgnoreCase(event))) {
                if (PreferenceHelper2.getInstance(context).isRapidPassiveEnabled()) {
                } else {
                }
            }
        } catch (Exception e) {
            SdkLogger.e(logTag, "Exception in onPreExecute() : " + e.getMessage());
        }
    }

    /**
     * stopRequested is set first, so the polling loop and any other callback that reaches the
     * threshold skip capture. The steps then run in this order: build the row, reset cell
     * location, add indoor/outdoor data when Play services are available, clear stored data usage,
     * let PassiveDataCollector compare signal values, and write the row. A null row from a failed
     * collection is still passed to these calls.
     */
    public void continueCapturing() {
        try {
            stopRequested = true;
            PassiveData passiveData = collectPassiveData();


            //reset
            new SimInfoFacade(context).resetCellLocation();


            if (SdkAppHelper.getInstance(context).isGooglePlayServicesAvailable()) {

                PassiveCaptureManager.getInstance().captureIndoorOutdoorData(passiveData, context);
            }

            SdkLogger.d(logTag, "continueCapturing, PassiveData data are : " + passiveData);

            PreferenceHelper2.getInstance(context).clearDataUsage(null);

            PassiveDataCollector.getInstance(context).onSignalValueChanging(passiveData, networkType);
            PassiveCaptureManager.getInstance().writeDataIntoFile(context, networkType, event, passiveData);

        } catch (Exception e) {
            SdkLogger.e(logTag, "Exception in continueCapturing() : " + e.getMessage());
        }

    }

    /**
     * Runs after the wait ends. It removes whichever callback kind the device uses and captures
     * only if no callback reached the threshold. It also records screen and airplane mode events,
     * then stops indoor/outdoor detection when Play services are available.
     */
    @Override
    public void onPostExecute2(Object o) {
        try {

            if (SdkAppHelper.getInstance(context).isSupportedOnDevice()) {
                new SimInfoFacade(context).unregisterCallBackForAndroid10(context, this);
            } else {
                new SimInfoFacade(context).unRegisterCallBack();
            }
            if (!stopRequested) {

                SdkLogger.i(logTag, "Going to start capturing of Passive data : " + commonParameters);
                continueCapturing();


            } else {
                SdkLogger.d(logTag, "Passive data capturing is Continued 3");
            }
            if (PreferenceHelper2.getInstance(context).isRapidPassiveEnabled()) {

            }
            // Example: the event "Screen Off capturing" is stored as the previous screen
            // requester, while "Airplane Mode" and "Aeroplane Mode OFF" go to the airplane slot;
            // the names are compared ignoring case.
            if ("Screen Off capturing".equalsIgnoreCase(event) || "Screen On capturing".equalsIgnoreCase(event)) {
                PreferenceHelper2.getInstance(context).setPreviousRequesterForScreenOffCapturing(event);
            }
            if ("Airplane Mode".equalsIgnoreCase(event) || "Aeroplane Mode OFF".equalsIgnoreCase(event)) {
                PreferenceHelper2.getInstance(context).setPreviousRequesterForAirplaneMode(event);
            }
            if (SdkAppHelper.getInstance(context).isGooglePlayServicesAvailable()) {
                IndoorOutdoorDetector.getInstance(context).stopServices();
            }
        } catch (Exception e) {
            SdkLogger.e(logTag, "Exception in onPostExecute() : " + e.getMessage());
        }
    }

    /**
     * Callback path for supported devices. The latest parameters are stored even when null, but
     * only non-null ones count toward the threshold of 3. For Network Switch, No Coverage and
     * Airplane Mode events the constructor's networkType is kept; for every other event it is read
     * again on each call.
     */
    @Override
    public void onCommonParameters(CommonParameters commonParameters) {
        try {

            SdkLogger.d(logTag, "callBackToAppForBothSimParams called");
            this.commonParameters = commonParameters;
            if ("Network Switch".equalsIgnoreCase(event)
                    || "No Coverage".equalsIgnoreCase(event)
                    || "Airplane Mode".equalsIgnoreCase(event)) {

            } else {
                networkType = new SimInfoFacade(context).getNetWorkType();
            }
            SdkLogger.d(logTag, "callBackToAppForBothSimParams Network type is : " + networkType);
            if (commonParameters != null) {
                SdkLogger.i(logTag, "callBackToAppForBothSimParams : All common parameters are : " + commonParameters.toString());
                SdkLogger.d(logTag, "callBackToAppForBothSimParams() signalCallbackCounter : " + signalCallbackCounter);
                signalCallbackCounter = signalCallbackCounter + 1;
                // Stored in the field so that collectPassiveData can use it as the source for
                // signal values when no baseline was kept.
                this.signalParameters = PassiveDataCollector.getInstance(context).getSdkSignalParameters(commonParameters, null);
                handleSignalStrengthChanged(signalParameters);

                if (signalCallbackCounter >= 3) {
                    new SimInfoFacade(context).unregisterCallBackForAndroid10(context, this);
                    if (!stopRequested) {
                        continueCapturing();
                    } else {
                        SdkLogger.d(logTag, "Passive data capturing is Continued 2");
                    }
                }
            }
        } catch (Exception e) {
            SdkLogger.e(logTag, "Exception in callBackToAppForBothSimParams : " + e.getMessage());
        }
    }

    /**
     * Intentionally empty; on this path signal values are derived in onCommonParameters.
     */
    @Override
    public void onSdkSignalParameters(SdkSignalParameters signalParameters) {
    }
}
