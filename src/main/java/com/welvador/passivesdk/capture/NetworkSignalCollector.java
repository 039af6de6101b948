/*
 * Turns radio measurements for the default data SIM into one quality label ("Good", "Average",
 * "Bad", "NA" or "No Network") and hands it to an app callback. requestSignalQuality stores the
 * callback. It then registers this object with SimInfoFacade, either for common parameters
 * delivered to onCommonParameters or for signal readings delivered to onSignalStrengthsChanged,
 * depending on SdkAppHelper's support check. Each delivery path first calls the matching facade
 * unregister and copies the chosen SIM's fields into a NetworkSignalParamHolder. It then picks a
 * network type, classifies it and invokes the stored callback. The singleton and its callback
 * field are shared, so a later request replaces the callback that earlier deliveries reach.
 */
package com.welvador.passivesdk.capture;

import android.content.Context;

import app.device.SimInfoFacade;
import app.signal.callback.SignalCallback;
import app.telephony.sim.SimSignalCollector;
import com.welvador.callback.NetworkSignalParamCallBack;
import com.welvador.nvcore.android10.commonsim.model.CommonParameters;
import com.welvador.nvcore.android10.commonsim.model.DataCollectionCallBack;
import com.welvador.nvcore.android10.primarysim.model.PrimarySimSignalParameters;
import com.welvador.nvcore.android10.secondarysim.model.SecondarySimSignalParameters;
import com.welvador.nvcore.bean.SdkSignalParameters;
import com.welvador.passivesdk.holders.NetworkSignalParamHolder;
import com.welvador.passivesdk.session.AppConstants;
import com.welvador.passivesdk.service.SdkLogger;

/**
 * This class is responsible for handling SdkSignalParameters callback from SdkCore SDK and call app callback to provide signal quality data.
 */
public class NetworkSignalCollector implements AppConstants, SignalCallback, DataCollectionCallBack {

    /**
     * The context passed to the first getInstance call; later calls with other contexts leave it
     * unchanged.
     */
    private Context context;
    private static NetworkSignalCollector instance;
    private String logTag = NetworkSignalCollector.class.getSimpleName();
    /**
     * Written by requestSignalQuality and read by both delivery paths; until the first request it
     * is null, and a delivery then produces no response.
     */
    private NetworkSignalParamCallBack callback;

    private NetworkSignalCollector(Context context) {
        this.context = context;
    }

    /**
     * Lazily creates the shared instance; the context argument only matters on the very first
     * call.
     */
    public static NetworkSignalCollector getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkSignalCollector(context);
        }
        return instance;
    }

    //To identify signal strength level.
    private String classifySignalQuality(String networkType, NetworkSignalParamHolder networkSignalParams) {

        // Stays "No Network" when networkType is null or unrecognised. It also stays so when the
        // measurement for the matched type is null, or when an exception is thrown before a branch
        // assigns a label, for example a null holder.
        String qualityOfNetwork = "No Network";

        try {

            if (networkType != null) {

                // Type matching ignores case, and each generation reads its own measurement and
                // uses its own two thresholds. The lower bound in each middle branch repeats what
                // the preceding branch already excludes.
                if (networkType.equalsIgnoreCase("5G"))  // For 5G
                {

                    try {

                        // The holder field is an Integer, so the null check below is what keeps
                        // the unboxing comparisons from throwing.
                        Integer convertedSsRsrp = networkSignalParams.getNrRsrp();

                        if (convertedSsRsrp != null) {

                            // Boundaries belong to the worse label: -120 gives "Bad", -110 and
                            // -105 give "Average", and -104 gives "Good".
                            if (convertedSsRsrp <= -120) {
                                qualityOfNetwork = "Bad";
                            } else if (convertedSsRsrp <= -105 && convertedSsRsrp > -120) {
                                qualityOfNetwork = "Average";
                            } else {
                                qualityOfNetwork = "Good";
                            }

                        }

                    } catch (Exception ex) {
                        SdkLogger.logError(logTag, "Exception in signalStrengthInfoForNR : " + ex.getMessage());
                    }

                } else if (networkType.equalsIgnoreCase("LTE"))  // For 4G
                {

                    try {

                        Integer convertedLteRsrp = networkSignalParams.getRsrp();

                        if (convertedLteRsrp != null) {

                            // LTE RSRP: -115 gives "Bad", -110 gives "Average", -105 still gives
                            // "Average", and -104 gives "Good".
                            if (convertedLteRsrp <= -115) {
                                qualityOfNetwork = "Bad";
                            } else if (convertedLteRsrp <= -105 && convertedLteRsrp > -115) {
                                qualityOfNetwork = "Average";
                            } else {
                                qualityOfNetwork = "Good";
                            }
                        }

                    } catch (Exception ex) {
                        SdkLogger.logError(logTag, "Exception in signalStrengthInfoForLTE : " + ex.getMessage());
                    }

                } else if (networkType.equalsIgnoreCase("3G"))   // For 3G
                {

                    try {

                        Integer convertedRscp = networkSignalParams.getRscp();

                        if (convertedRscp != null) {

                            // 3G RSCP: -102 or lower gives "Bad", -101 through -85 gives "Average"
                            // (for example -90), and -84 or higher gives "Good".
                            if (convertedRscp <= -102) {
                                qualityOfNetwork = "Bad";
                            } else if (convertedRscp <= -85 && convertedRscp > -102) {
                                qualityOfNetwork = "Average";
                            } else {
                                qualityOfNetwork = "Good";
                            }
                        }

                    } catch (Exception ex) {
                        SdkLogger.logError(logTag, "Exception in signalStrengthInfoFor3G : " + ex.getMessage());
                    }

                } else if (networkType.equalsIgnoreCase("2G"))   // For 2G
                {

                    try {

                        Integer convertedRxLevel = networkSignalParams.getRxLevel();

                        if (convertedRxLevel != null) {

                            // 2G RxLevel: -98 or lower gives "Bad", -97 through -75 gives
                            // "Average" (for example -80), and -74 or higher gives "Good".
                            if (convertedRxLevel <= -98) {
                                qualityOfNetwork = "Bad";
                            } else if (convertedRxLevel <= -75 && convertedRxLevel > -98) {
                                qualityOfNetwork = "Average";
                            } else {
                                qualityOfNetwork = "Good";
                            }

                        }
                    } catch (Exception ex) {
                        SdkLogger.logError(logTag, "Exception in signalStrengthInfoFor2G : " + ex.getMessage());
                    }

                } else if (networkType.equalsIgnoreCase("WiFi")) {
                    // No measurement is read for WiFi; the holder only carries cellular values.
                    qualityOfNetwork = "NA";
                } else {
                    // Any other type string, for example "Unknown", explicitly falls back to "No
                    // Network".
                    qualityOfNetwork = "No Network";
                }

            }

        } catch (Exception ex) {
            SdkLogger.logError(logTag, "Exception in getSignalStrengthInfo : " + ex.getMessage());
        }

        return qualityOfNetwork;
    }


    /**
     * This method is used to fetch both sims params and respective primary signal params and call the app callback.
     */
    /*getSignalStrengthQualityInfo() is starting point of register listen call from SdkCore. Please note
     * whenever the fetch callback response from SdkCore only after it the further flow will work.*/
    public synchronized void requestSignalQuality(NetworkSignalParamCallBack signalParameterCallback) {
        // The callback is stored before any listener is registered, so a result delivered right
        // after registration already has a target.
        try {

            /*Please note that we have to use Single Ton NetworkSignalParamCallBack channel
               on the basis of flow on the run time.*/
            this.callback = signalParameterCallback;

            // Supported path: registers this object as the common-parameter receiver, registers
            // the primary and secondary listeners, and only then fetches both SIMs' parameters.
            // onCommonParameters holds the matching unregisterCallBackForAndroid10 call.
            if (SdkAppHelper.getInstance(context).isSupportedOnDevice()) {

                new SimInfoFacade(context).registerCallBackForAndroid10(context, this);
                new SimInfoFacade(context).registerCallbackForPrimary(context);
                new SimInfoFacade(context).registerCallbackForSecondary(context);
                new SimInfoFacade(context).fetchPrimarySimParams(context);
                new SimInfoFacade(context).fetchSecondarySimParams(context);

            } else {
                // Other path: registers this object for signal readings and starts listening with
                // the application context. The matching unRegisterCallBack call is in
                // onSignalStrengthsChanged.
                new SimInfoFacade(context).registerCallBack(this);
                new SimInfoFacade(context.getApplicationContext()).listenSignalStrength();
            }

        } catch (Exception ex) {
            // A failure here is only logged; the stored callback is not invoked for this request.
            SdkLogger.logError(logTag, "Exception in getSignalStrengthQualityInfo() : " + ex.getMessage());
        }
    }

    /**
     * Copies the default data SIM's block: only "PRIMARY_SIM" (ignoring case) selects the primary
     * SIM, and any other value, null included, selects the secondary. A holder is always returned,
     * with its fields unset if nothing could be copied.
     */
    private NetworkSignalParamHolder buildHolderFromCommonData(CommonParameters common) {
        NetworkSignalParamHolder networkSignalParamHolder = new NetworkSignalParamHolder();

        try {
            if ("PRIMARY_SIM".equalsIgnoreCase(SimSignalCollector.getInstance(context).getDefaultDataSimString())) {
                fillPrimarySimParams(common, networkSignalParamHolder);
            } else {
                fillSecondarySimParams(common, networkSignalParamHolder);
            }
        } catch (Exception ex) {
            // The logging call sits in its own try so that a failure while logging cannot escape
            // this method.
            try {
                SdkLogger.logError(logTag, "Exception in getSdkSignalParametersFromCommonData : " + ex.getMessage());
            } catch (Exception exception) {
                SdkLogger.logError(logTag, "Exception in getNetworkAndSignalParametersFromCommonData : " + exception.getMessage());
            }
        }

        return networkSignalParamHolder;

    }

    private void fillSecondarySimParams(CommonParameters common, NetworkSignalParamHolder networkSignalParamHolder) {
        try {
            // A null common object, or one with no secondary block or no signal part, leaves the
            // holder untouched.
            if (common != null && common.getSecondarySimParameters() != null) {
                SecondarySimSignalParameters param = common.getSecondarySimParameters().getSecondarySimSignalParameters();

                if (param != null) {
                    // Copies the same twelve fields as fillPrimarySimParams, taken from the
                    // secondary SIM's block instead.
                    networkSignalParamHolder.setNrRsrp(param.getNrRsrp());
                    networkSignalParamHolder.setNrRsrq(param.getNrRsrq());
                    networkSignalParamHolder.setNrSinr(param.getNrSinr());
                    networkSignalParamHolder.setRsrp(param.getRsrp());
                    networkSignalParamHolder.setRsrq(param.getRsrq());
                    networkSignalParamHolder.setRssi(param.getRssi());
                    networkSignalParamHolder.setSinr(param.getSinr());
                    networkSignalParamHolder.setRscp(param.getRscp());
                    networkSignalParamHolder.setEcNo(param.getEcNo());
                    networkSignalParamHolder.setEcIo(param.getEcIo());
                    networkSignalParamHolder.setRxLevel(param.getRxLevel());
                    networkSignalParamHolder.setRxquality(param.getRxquality());
                }
            }
        } catch (Exception ex) {
            SdkLogger.logError(logTag, "Exception in getSdkSignalParametersFromCommonData for secondary sim : " + ex.getMessage());
        }
    }

    /**
     * Empty body: readings delivered here are dropped and the app callback is not invoked.
     */
    @Override
    public void onSdkSignalParameters(SdkSignalParameters sdkSignalParameters) {

    }


    @Override
    public void onSignalStrengthsChanged(SdkSignalParameters sdkSignalParameters) {

        //Un-register the listen.
        new SimInfoFacade(context).unRegisterCallBack();
        // A fresh holder is used for each delivery. If the reading is null, the holder stays empty
        // and a cellular type classifies as "No Network".
        NetworkSignalParamHolder networkSignalParams = new NetworkSignalParamHolder();

        try {

            // Exceptions thrown here are logged, and classification still runs on whatever fields
            // were copied.
            fillSignalParamsBelowNougat(sdkSignalParameters, networkSignalParams);

        } catch (Exception ex) {
            SdkLogger.logError(logTag, "Exception in getNetworkAndSignalParametersForBelowNougat() : " + ex.getMessage());
        }

        // Finally call app callback after getting signal params.
        String networkType = new SimInfoFacade(context).getNetWorkType();
        // Here the network type comes only from the facade; onCommonParameters may instead use the
        // secondary SIM's own type.
        String signalStrengthQuality = classifySignalQuality(networkType, networkSignalParams);
        // The null check covers a delivery that arrives before any request has stored a callback.
        if (callback != null) {
            callback.onNetworkSignalQualityResponse(signalStrengthQuality);
        }
    }

    /**
     * Reads back the layout that PassiveDataCollector.getSdkSignalParameters builds. Plain fields
     * plus NR *Sim1 hold the primary SIM; Voice-prefixed fields plus NR *Sim2 hold the secondary.
     */
    private void fillSignalParamsBelowNougat(SdkSignalParameters sdkSignalParameters, NetworkSignalParamHolder networkSignalParams) {
        if (sdkSignalParameters != null) {
            // As in buildHolderFromCommonData, any value other than "PRIMARY_SIM", null included,
            // selects the secondary SIM's fields.
            if ("PRIMARY_SIM".equalsIgnoreCase(SimSignalCollector.getInstance(context).getDefaultDataSimString())) {
                try {
                    networkSignalParams.setNrRsrp(sdkSignalParameters.getNrRsrpSim1());
                    networkSignalParams.setNrRsrq(sdkSignalParameters.getNrRsrqSim1());
                    networkSignalParams.setNrSinr(sdkSignalParameters.getNrSinrSim1());
                    networkSignalParams.setRsrp(sdkSignalParameters.getRsrp());
                    networkSignalParams.setRsrq(sdkSignalParameters.getRsrq());
                    networkSignalParams.setRssi(sdkSignalParameters.getRssi());
                    networkSignalParams.setSinr(sdkSignalParameters.getSinr());
                    networkSignalParams.setRscp(sdkSignalParameters.getRscp());
                    networkSignalParams.setEcNo(sdkSignalParameters.getEcNo());
                    networkSignalParams.setEcIo(sdkSignalParameters.getEcIo());
                    networkSignalParams.setRxLevel(sdkSignalParameters.getRxLevel());
                    networkSignalParams.setRxquality(sdkSignalParameters.getRxquality());
                } catch (Exception ex) {
                    SdkLogger.logError(logTag, "Exception in setPrimarySignalParametersForBelowNougat : " + ex.getMessage());
                }
            } else {
                try {
                    networkSignalParams.setNrRsrp(sdkSignalParameters.getNrRsrpSim2());
                    networkSignalParams.setNrRsrq(sdkSignalParameters.getNrRsrqSim2());
                    networkSignalParams.setNrSinr(sdkSignalParameters.getNrSinrSim2());
                    networkSignalParams.setRsrp(sdkSignalParameters.getVoiceRsrp());
                    networkSignalParams.setRsrq(sdkSignalParameters.getVoiceRsrq());
                    networkSignalParams.setRssi(sdkSignalParameters.getVoiceRssi());
                    networkSignalParams.setSinr(sdkSignalParameters.getVoiceSinr());
                    networkSignalParams.setRscp(sdkSignalParameters.getVoiceRscp());
                    networkSignalParams.setEcNo(sdkSignalParameters.getVoiceEcNo());
                    networkSignalParams.setEcIo(sdkSignalParameters.getVoiceEcIo());
                    networkSignalParams.setRxLevel(sdkSignalParameters.getVoiceRxLevel());
                    networkSignalParams.setRxquality(sdkSignalParameters.getVoiceRxquality());
                } catch (Exception ex) {
                    SdkLogger.logError(logTag, "Exception in setSecondarySignalParametersForBelowNougat : " + ex.getMessage());
                }
            }
        }
    }

    @Override
    public void onCommonParameters(CommonParameters commonParameters) {

        String networkType;
        String signalStrengthQuality;

        try {

            //Un-register the listen.
            new SimInfoFacade(context).unregisterCallBackForAndroid10(context, this);

            // The holder reflects whichever SIM the default-data string selects, using the same
            // rule as fillSignalParamsBelowNougat.
            NetworkSignalParamHolder networkSignalParams = buildHolderFromCommonData(commonParameters);
            String simSlot = SimSignalCollector.getInstance(context).getDefaultDataSimString();
            networkType = new SimInfoFacade(context).getNetWorkType();
            // WiFi from the facade always wins and yields "NA". Otherwise a secondary data SIM
            // with network data supplies its own type. For example, the facade says "LTE" but the
            // secondary SIM reports "5G", so NR RSRP is classified. A primary data SIM always
            // keeps the facade's type.
            if (!"WiFi".equalsIgnoreCase(networkType)) {
                if ("SECONDARY_SIM".equalsIgnoreCase(simSlot) && commonParameters != null &&
                        commonParameters.getSecondarySimParameters() != null) {
                    if (commonParameters.getSecondarySimParameters().getSecondarySimNetworkParameters() != null) {
                        networkType = commonParameters.getSecondarySimParameters().getSecondarySimNetworkParameters().getNetworkType();
                    }
                }
            }

            signalStrengthQuality = classifySignalQuality(networkType, networkSignalParams);

            if (callback != null) {
                callback.onNetworkSignalQualityResponse(signalStrengthQuality);
            }

        } catch (Exception ex) {
            // An exception after the unregister call above means this delivery produces no
            // response at all.
            SdkLogger.logError(logTag, "Exception in callBackToAppForBothSimParams() : " + ex.getMessage());
        }
    }


    // Capture PRIMARY Signal Quality Params.
    private void fillPrimarySimParams(CommonParameters common, NetworkSignalParamHolder networkSignalParamHolder) {
        // Copies the primary SIM's twelve signal fields; a null common object or a missing primary
        // block or signal part leaves the holder untouched.
        try {
            //Primary Sim
            if (common != null && common.getPrimarySimParameters() != null) {
                PrimarySimSignalParameters param = common.getPrimarySimParameters().getPrimarySimSignalParameters();

                if (param != null) {
                    networkSignalParamHolder.setNrRsrp(param.getNrRsrp());
                    networkSignalParamHolder.setNrRsrq(param.getNrRsrq());
                    networkSignalParamHolder.setNrSinr(param.getNrSinr());
                    networkSignalParamHolder.setRsrp(param.getRsrp());
                    networkSignalParamHolder.setRsrq(param.getRsrq());
                    networkSignalParamHolder.setRssi(param.getRssi());
                    networkSignalParamHolder.setSinr(param.getSinr());
                    networkSignalParamHolder.setRscp(param.getRscp());
                    networkSignalParamHolder.setEcNo(param.getEcNo());
                    networkSignalParamHolder.setEcIo(param.getEcIo());
                    networkSignalParamHolder.setRxLevel(param.getRxLevel());
                    networkSignalParamHolder.setRxquality(param.getRxquality());
                }

            }
        } catch (Exception ex) {
            SdkLogger.logError(logTag, "Exception in getSdkSignalParametersFromCommonData for primary sim : " + ex.getMessage());
        }
    }


}
