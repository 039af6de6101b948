/*
 * Gathers the measurements that make up a passive data record and assembles them into PassiveData.
 * Several helpers use SdkAppHelper's support check to choose between SdkCore common parameters and
 * direct SimInfoFacade reads. The primary and secondary SIM signal blocks are merged into one
 * SdkSignalParameters: plain and Sim1 fields hold the primary SIM, Voice and Sim2 fields the
 * secondary. Neighbour cells are captured only when the caller has none. The caller threads
 * previous values through the arguments, and no method depends on another having run first.
 */
package com.welvador.passivesdk.capture;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import app.analytics.model.QuadaRenHelper;
import app.device.SimInfoFacade;
import com.welvador.nvcore.android10.commonsim.model.CommonParameters;
import com.welvador.nvcore.android10.commonsim.model.NetworkData;
import com.welvador.nvcore.android10.primarysim.model.PrimarySimSignalParameters;
import com.welvador.nvcore.android10.secondarysim.model.SecondarySimSignalParameters;
import com.welvador.nvcore.bean.NeighbourInfoParams;
import com.welvador.nvcore.bean.SdkNetworkParamHolder;
import com.welvador.nvcore.bean.SdkSignalParameters;
import com.welvador.passivesdk.capture.data.PassiveData;
import com.welvador.passivesdk.preferences.PreferenceHelper2;
import com.welvador.passivesdk.serverconfiguration.SdkServerConfigurationHelper;
import com.welvador.passivesdk.session.AppConstants;
import com.welvador.passivesdk.service.SdkLogger;

/**
 * This class is acting as bridge between service and utility class who interact with SdkCore SDK for signal params.
 */
public class PassiveDataCollector {
    /**
     * The context from the first getInstance call; the public constructor also lets separate
     * instances hold other contexts.
     */
    private Context context;
    private static PassiveDataCollector instance;
    private String logTag = PassiveDataCollector.class.getSimpleName();

    private int lastCellId = 0, lastPsc = 0, lastTac = 0, lastPci = 0, lastEarfcn = 0;
    private double lastLatitude = 0;


    //Always pass context in constructor and use it.
    public PassiveDataCollector(Context context) {
        this.context = context;
    }


    /**
     * True only when the current neighbour list is no longer than the previous one and the current
     * network parameters carry a cell id. For example, previous 3 and current 2 with a cell id
     * gives true, while current 4 gives false. Null arguments or lists throw inside the try and
     * yield false.
     */
    public boolean isNeighbourUpdated(NeighbourInfoParams currentNeighbourInfoParams,
                                       NeighbourInfoParams previousNeighbourInfoParams,
                                       SdkNetworkParamHolder currentNetworkParam) {

        boolean isNeighbourChanged = false;

        try {

            if (currentNeighbourInfoParams.getNeighbourInfoList().size() <= previousNeighbourInfoParams.getNeighbourInfoList().size()) {
                if (currentNetworkParam != null && currentNetworkParam.getCellId() != null) {
                    isNeighbourChanged = true;
                }
            }

        } catch (Exception ex) {
            SdkLogger.logError(logTag, "Exception in isNeighbourUpdated() : " + ex.getMessage());
        }

        return isNeighbourChanged;
    }

    //Initialize [Calling] for both sim networkParams with respect to old apk and new apk.
    public SdkNetworkParamHolder initializePreviousNetworkParams(SdkNetworkParamHolder previousNetworkParam,
                                                                  long timestamp, String requester, String apkVersionCallback,
                                                                  CommonParameters commonParameters,
                                                                  NetworkData previousCommonNetworkParameters, String signalValueChanging) {
        // The previous parameters are returned unchanged only when capture throws.
        SdkNetworkParamHolder networkParam = previousNetworkParam;

        try {

            // Only the supported path uses commonParameters and signalValueChanging; the other
            // path ignores them.
            if (SdkAppHelper.getInstance(context).isSupportedOnDevice()) {
                networkParam = PassiveDataCapture.captureSecondarySimNetworkParams(context, timestamp,
                        requester, apkVersionCallback, commonParameters, previousCommonNetworkParameters, signalValueChanging);
            } else {
                networkParam = PassiveDataCapture.captureNetworkParams(context, timestamp, requester, apkVersionCallback, previousCommonNetworkParameters);
            }

        } catch (Exception ex) {
            SdkLogger.logError(logTag, "Exception in initializePreviousNetworkParams() : " + ex.getMessage());
        }

        return networkParam;
    }

    public SdkSignalParameters initializePreviousSignalParams(SdkSignalParameters sdkSignalParameters,
                                                               SdkSignalParameters previousSdkSignalParameters) {

        // On the supported path the caller's previous parameters are returned; otherwise the
        // facade's current reading is. The first argument comes back only when an exception
        // occurs.
        SdkSignalParameters previousSignalParams = sdkSignalParameters;

        try {
            //Initialize old apk parameters.
            if (SdkAppHelper.getInstance(context).isSupportedOnDevice()) {
                previousSignalParams = previousSdkSignalParameters;
            } else {
                previousSignalParams = new SimInfoFacade(context).getSignalParameters();
            }

        } catch (Exception ex) {
            SdkLogger.logError(logTag, "Exception in initializePreviousSignalParams() : " + ex.getMessage());
        }

        return previousSignalParams;
    }

    //Capture SDK signal (Primary & Secondary) parameters.
    public SdkSignalParameters getSdkSignalParameters(CommonParameters commonParameters,
                                                      String apkVersionCallback) {

        // Always returns a new object; fields of a missing SIM block stay unset.
        SdkSignalParameters sdkSignalParameters = new SdkSignalParameters();

        try {

            QuadaRenHelper.getInstance(context);
            // Primary is filled before secondary, so when both carry a non-empty isgwEnabled the
            // secondary SIM's value is the one kept.
            fillPrimarySimParams(commonParameters, sdkSignalParameters);
            fillSecondarySimParams(commonParameters, sdkSignalParameters);

        } catch (Exception ex) {
            SdkLogger.logError(logTag, "Exception in getSdkSignalParametersFromCommonData : " + ex.getMessage());
        }

        return sdkSignalParameters;

    }

    // Capture PRIMARY Signal params.
    private void fillPrimarySimParams(CommonParameters common, SdkSignalParameters sdkSignalParameters) {
        // Thirteen primary values go into plain fields plus NR *Sim1, including CQI, which
        // NetworkSignalCollector's holder does not carry.
        try {
            if (common != null && common.getPrimarySimParameters() != null) {
                PrimarySimSignalParameters param = common.getPrimarySimParameters().getPrimarySimSignalParameters();

                if (param != null) {

                    sdkSignalParameters.setNrRsrpSim1(param.getNrRsrp());
                    sdkSignalParameters.setNrRsrqSim1(param.getNrRsrq());
                    sdkSignalParameters.setNrSinrSim1(param.getNrSinr());
                    sdkSignalParameters.setRsrp(param.getRsrp());
                    sdkSignalParameters.setRsrq(param.getRsrq());
                    sdkSignalParameters.setRssi(param.getRssi());
                    sdkSignalParameters.setSinr(param.getSinr());
                    sdkSignalParameters.setRscp(param.getRscp());
                    sdkSignalParameters.setEcNo(param.getEcNo());
                    sdkSignalParameters.setEcIo(param.getEcIo());
                    sdkSignalParameters.setCqi(param.getCqi());
                    sdkSignalParameters.setRxLevel(param.getRxLevel());
                    sdkSignalParameters.setRxquality(param.getRxquality());
                    // A null or empty value leaves any earlier isgwEnabled in place.
                    if (!TextUtils.isEmpty(param.getIsgwEnabled())) sdkSignalParameters.setIsgwEnabled(param.getIsgwEnabled());
                }
            }
        } catch (Exception ex) {
            SdkLogger.logError(logTag, "Exception in getSdkSignalParametersFromCommonData for primary sim : " + ex.getMessage());
        }
    }

    // Capture SECONDARY Signal params.
    private void fillSecondarySimParams(CommonParameters common, SdkSignalParameters sdkSignalParameters) {
        // Thirteen secondary values go into Voice-prefixed fields plus NR *Sim2;
        // NetworkSignalCollector.fillSignalParamsBelowNougat reads them back for the secondary
        // SIM.
        try {
            if (common != null && common.getSecondarySimParameters() != null) {
                SecondarySimSignalParameters param = common.getSecondarySimParameters().getSecondarySimSignalParameters();

                if (param != null) {
                    sdkSignalParameters.setNrRsrpSim2(param.getNrRsrp());
                    sdkSignalParameters.setNrRsrqSim2(param.getNrRsrq());
                    sdkSignalParameters.setNrSinrSim2(param.getNrSinr());
                    sdkSignalParameters.setVoiceRsrp(param.getRsrp());
                    sdkSignalParameters.setVoiceRsrq(param.getRsrq());
                    sdkSignalParameters.setVoiceRssi(param.getRssi());
                    sdkSignalParameters.setVoiceSinr(param.getSinr());
                    sdkSignalParameters.setVoiceRscp(param.getRscp());
                    sdkSignalParameters.setVoiceEcNo(param.getEcNo());
                    sdkSignalParameters.setVoiceEcIo(param.getEcIo());
                    sdkSignalParameters.setVoiceCqi(param.getCqi());
                    sdkSignalParameters.setVoiceRxLevel(param.getRxLevel());
                    sdkSignalParameters.setVoiceRxquality(param.getRxquality());
                    if (!TextUtils.isEmpty(param.getIsgwEnabled())) sdkSignalParameters.setIsgwEnabled(param.getIsgwEnabled());
                }
            }
        } catch (Exception ex) {
            SdkLogger.logError(logTag, "Exception in getSdkSignalParametersFromCommonData for secondary sim : " + ex.getMessage());
        }
    }


    public void onSignalValueChanging(PassiveData passiveData, String signalValueChanging) {

        if (passiveData != null) {
            try {

                QuadaRenHelper.getInstance(context);

            } catch (Exception ex) {
                SdkLogger.logError(logTag, "Exception in isSignalValueChanging() : " + ex.getMessage());
            }
        }
    }

    public NeighbourInfoParams captureNeighbourInfo(NeighbourInfoParams neighbourInfoParams, SdkNetworkParamHolder networkParam, String requester) {


        Integer mnc = null;
        Integer pci = null;

        // Existing neighbour data is returned unchanged; capture runs only when none was passed.
        if (neighbourInfoParams == null) {

            try {

                // With network parameters, the data subscription's PCI and MNC are looked up first
                // and passed to the capture; without them, both go in as null.
                if (networkParam != null) {
                    pci = new SimInfoFacade(context).getPCIForDataSubId(context, networkParam);
                    mnc = new SimInfoFacade(context).getMNCForDataSubId(context, networkParam);
                    neighbourInfoParams = new SimInfoFacade(context).captureNeighbourInfo(context, requester, pci, mnc);

                } else {
                    neighbourInfoParams = new SimInfoFacade(context).captureNeighbourInfo(context, requester, pci, mnc);
                }

            } catch (Exception ex) {
                // On failure the method returns the null it was given.
                SdkLogger.logError(logTag, "Exception in captureNeighbourInfo() : " + ex.getMessage());
            }

        }

        return neighbourInfoParams;
    }

    //Capture passive data.
    public PassiveData collectPassiveData(SdkSignalParameters sdkSignalParameters,
                                           SdkNetworkParamHolder networkParam,
                                           NeighbourInfoParams neighbourInfoParams,
                                           long timestamp, String requester, String callback, Location location, NetworkData ediCallParams) {

        // Any exception returns null, including a null callback string, since that string is
        // compared below without a null check.
        try {

            //Capture passive data.
            PassiveData dataToSend = PassiveDataCapture.capturePassiveData(context, timestamp, requester, location, callback, ediCallParams);

            //Set params into data.
            dataToSend.setNetworkParams(networkParam);
            // Network, neighbour and signal parameters are attached exactly as passed, nulls
            // included.
            dataToSend.setNeighbourInfoParams(neighbourInfoParams);
            dataToSend.setSignalParameters(sdkSignalParameters);
            setDeviceIdIntoData(dataToSend);

            // The second-SIM capture status is recorded only when network parameters are present.
            if(dataToSend.getNetworkParams() != null){
                dataToSend.getNetworkParams().setIsAbleToCapture2SimData(new SimInfoFacade(context).getSim2CapturingStatus());
            }

            // Callback labels are compared ignoring case. "Network Switch Last Parameter" adds the
            // NSLP fields, and "No Coverage" or "Airplane Mode" fill the current and home MCC/MNC
            // through dedicated helpers.
            if(callback.equalsIgnoreCase("Network Switch Last Parameter")){
                PassiveDataCapture.setParamsForNSLP(context, dataToSend);
            }

            //To set mcc and mnc values.
            if (callback.equalsIgnoreCase("No Coverage")
                    || callback.equalsIgnoreCase("Airplane Mode")) {
                PassiveDataCapture.setMccMncForNoneRowCapturing(context,dataToSend);
                PassiveDataCapture.setHomeNetworkMccMncForNoneRowCapturing(context,dataToSend);
            }

            return dataToSend;

        } catch (Exception ex) {
            SdkLogger.logError(logTag, "Exception in collectPassiveData() : " + ex.getMessage());
            return null;
        }

    }

    /**
     * The stored device id is used when SdkAppHelper deems it valid. Otherwise the id is set to
     * null only when the server setting equals "false" (ignoring case); any other setting leaves
     * whatever capturePassiveData stored.
     */
    private void setDeviceIdIntoData(PassiveData dataToSend) {
        try {

            if (SdkAppHelper.getInstance(context).isValidValue(PreferenceHelper2.getInstance(context).getDeviceId(context))) {
                dataToSend.setDeviceId(PreferenceHelper2.getInstance(context).getDeviceId(context));
            } else {
                QuadaRenHelper.getInstance(context);
                if("false".equalsIgnoreCase(SdkServerConfigurationHelper.getInstance(context).
                        getDeviceIdFromAndroidID())){
                    CharSequence storageFolder = AppConstants.storageFolderName;
                    dataToSend.setDeviceId(null);
                }
            }

        } catch (Exception ex) {
            SdkLogger.logError(logTag, "Exception in setDeviceIdIntoData() : " + ex.getMessage());
        }
    }


    /**
     * Lazily creates the shared instance, with the first context winning; instances built with the
     * public constructor are separate from it.
     */
    public static PassiveDataCollector getInstance(Context context) {
        if (instance == null) {
            instance = new PassiveDataCollector(context);
        }
        return instance;
    }
}
