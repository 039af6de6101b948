/*
 * Gathers per-SIM signal and network data from a primary and a secondary signal source and passes
 * it on to registered subscribers. Both sources call back into this singleton through the two
 * callback interfaces. Each callback stores a copy of what it received. Depending on dual-SIM
 * status and the shared enabled flag, it then merges both SIMs' latest copies into one reused
 * CommonParameters object and delivers it to every subscriber, along with SDK signal parameters
 * when enabled. Subscription ids come from SimInfoHelper, with -1 treated as unavailable, and the
 * default data subscription id decides which SIM is labelled the data SIM.
 */
package app.telephony.sim;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;

import app.analytics.model.QuadaRenHelper;
import app.device.FileLogger;
import app.device.NetworkStateHelper;
import app.network.params.NetworkParamHelper;
import app.signal.lte.SecondarySimSignalManager;
import app.telephony.primarysim.PrimarySimSignalCollector;
import net.calveto.NetworkPreferences;

import com.welvador.nvcore.android10.commonsim.callback.CaptureEventCallback;
import com.welvador.nvcore.android10.commonsim.model.CommonParameters;
import com.welvador.nvcore.android10.commonsim.model.DataCollectionCallBack;
import com.welvador.nvcore.android10.primarysim.callback.PrimarySimSignalCallback;
import com.welvador.nvcore.android10.primarysim.model.PrimarySimNetworkParameters;
import com.welvador.nvcore.android10.primarysim.model.PrimarySimParameters;
import com.welvador.nvcore.android10.primarysim.model.PrimarySimSignalParameters;
import com.welvador.nvcore.android10.secondarysim.callback.SecondarySimSignalCallback;
import com.welvador.nvcore.android10.secondarysim.model.SecondarySimNetworkParameters;
import com.welvador.nvcore.android10.secondarysim.model.SecondarySimParameters;
import com.welvador.nvcore.android10.secondarysim.model.SecondarySimSignalParameters;
import com.welvador.nvcore.bean.SdkSignalParameters;

import java.util.Enumeration;
import java.util.Vector;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class SimSignalCollector implements PrimarySimSignalCallback, SecondarySimSignalCallback {

    /**
     * Single instance, created on the first getInstance call and kept for the life of the process.
     */
    private static SimSignalCollector instance;
    /**
     * Retained so every later helper and source lookup can use the context from the first
     * getInstance call.
     */
    private Context context;
    private String tag = SimSignalCollector.class.getSimpleName();

    /**
     * Synchronized list of subscribers. unregisterCallback sets it to null after the last one
     * leaves, so every use checks for null first.
     */
    private Vector<DataCollectionCallBack> callbacks = new Vector<>();
    private PrimarySimParameters primarySimParams;
    private SecondarySimParameters secondarySimParams;
    /**
     * Reused across notifications: each delivery sends this same object to all subscribers rather
     * than a fresh one.
     */
    private CommonParameters commonParams;
    /**
     * Shared by both SIMs and written by setSimEnabled, setPrimaryEnabled and setSecondaryEnabled.
     * It gates primary notifications on dual-SIM phones and gates delivery of SDK signal
     * parameters.
     */
    public boolean enabled;
    /**
     * Only read and written through its getter and setter in this class.
     */
    private CaptureEventCallback captureEventCallback;
    /**
     * Single reused instance filled by buildSdkSignalParams. Fields not overwritten on a call keep
     * the values from the previous call.
     */
    private SdkSignalParameters sdkSignalParams;

    private SimSignalCollector(Context context) {
        this.context = context;
    }

    public static SimSignalCollector getInstance(Context context) {
        if (instance == null)
            instance = new SimSignalCollector(context);
        return instance;
    }

    /*
     *  Notifying the latest parameters to all registered subscribers
     **/
    private void notifyCallbackToApp() {
        // Created on demand in case a callback arrives before registerCallbackForPrimary has set
        // up the stores.
        if (commonParams == null)
            commonParams = new CommonParameters();
        FileLogger.logDebug(tag, "notifyCallbackToApp commomParameters " + commonParams.toString());
        try {
            // Each side is set only when present. A primary update arriving after a secondary one
            // therefore carries both SIMs' latest data, not just the primary's.
            if (primarySimParams != null) {
                commonParams.setPrimarySimParameters(primarySimParams);
            }
            if (secondarySimParams != null) {
                commonParams.setSecondarySimParameters(secondarySimParams);
            }
            // The data SIM label is recomputed on every notification and is null when the data
            // subscription matches neither SIM.
            commonParams.setDataEnabledSim(getDefaultDataSimString());
            if (callbacks != null) {
                Enumeration<DataCollectionCallBack> enums = callbacks.elements();
                FileLogger.logDebug(tag, "notifyCallbackToApp, CallBack elements has more element : " + enums.hasMoreElements()
                        + "\nNotify to parent application : " + commonParams.toString());
                while (enums.hasMoreElements()) {
                    DataCollectionCallBack dataCollectionCallBack = enums.nextElement();
                    // Every subscriber receives the same commonParams object, so a subscriber that
                    // changes it affects the ones after it.
                    dataCollectionCallBack.onCommonParameters(commonParams);

                    //Notify sdk signal parameters to all subscriber
                    if (enabled) {
                        // Built once per subscriber, but each build returns the same reused
                        // sdkSignalParams object.
                        dataCollectionCallBack.onSdkSignalParameters(buildSdkSignalParams(commonParams));
                    }
                }
            }
        } catch (Exception e) {
            // The catch sits outside the loop, so an exception from one subscriber stops delivery
            // to the subscribers after it.
            FileLogger.logError(tag, "Exception in notifyCallbackToApp() : " + e.getMessage());
        }
    }

    /*
     *  Setting the enable flag and requesting a signal update for the secondary sim
     **/
    public void setSecondaryEnabled(boolean enable) {
        try {
            // The flag is stored before the update is requested, so notifications triggered by
            // that request already see the new value.
            enabled = enable;
            Integer dualSimPrimary = getSubIdSecondarySim();
            // The update is requested only for a real sub id when the network state helper allows
            // it. Otherwise only the flag changes.
            if (dualSimPrimary != null && dualSimPrimary != -1 && NetworkStateHelper.getInstance(context).isAlwaysAllowed()) {
                SecondarySimSignalManager.getInstance(context).requestCellInfoUpdate(dualSimPrimary);
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception in getParamsForSecondarySim() : " + e.getMessage());
        }
    }

    /*
     *  Storing a copy of the PrimarySim parameters and notifying data to all sdk subscriber
     * */
    @Override
    public void callBackToAppForPrimarySimParams(PrimarySimParameters primarySimParams) {
        try {
            if (primarySimParams != null) {
                // Keeps the result of copyParameters rather than the caller's object.
                this.primarySimParams = primarySimParams.copyParameters(primarySimParams);
                QuadaRenHelper.getInstance(context);
                //Notify callback to parent application
                if (NetworkPreferences.getInstance(context).isPhoneDualSim()) {
                    if (enabled) {
                        notifyCallbackToApp();
                    }
                } else {
                    notifyCallbackToApp();
                }
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception in  callBackToAppForPrimarySimParams() : " + e.getMessage());
        }
    }

    /*
     * Storing a copy of the SecondarySim parameters and notifying data to all sdk subscriber
     * */
    @Override
    public void callBackToAppForSecondarySimParams(SecondarySimParameters secondarySimParams) {
        try {
            if (secondarySimParams != null) {
                this.secondarySimParams = secondarySimParams.copyParameters(secondarySimParams);
                QuadaRenHelper.getInstance(context);
                //Notify callback to parent application
                if (NetworkPreferences.getInstance(context).isPhoneDualSim()) {
                    notifyCallbackToApp();
                } else {
                    if (enabled) {
                        notifyCallbackToApp();
                    } else {
                        notifyCallbackToApp();
                    }
                }
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception in callBackToAppForSecondarySimParams() : " + e.getMessage());
        }
    }

    /*
     *  Fetching the parameters of primary sim and updating it
     * */
    public void fetchPrimarySimParams() {
        try {
            Integer dualSimPrimary = getSubIdPrimarySim();
            // -1 is the value getSubIdPrimarySim returns when its lookup throws, so it counts as
            // no SIM here.
            if (dualSimPrimary != null && dualSimPrimary != -1) {
                if (NetworkStateHelper.getInstance(context).isAlwaysAllowed()) {
                    PrimarySimSignalCollector.getInstance(context).requestCellInfoUpdate(dualSimPrimary);
                }
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception in getParamsForPrimarySim() : " + e.getMessage());
        }
    }

    /*
     *  Fetching the parameters of Secondary sim and updating it
     * */
    public void fetchSecondarySimParams() {
        try {
            Integer dualSimPrimary = getSubIdSecondarySim();
            if (dualSimPrimary != null && dualSimPrimary != -1) {
                if (NetworkStateHelper.getInstance(context).isAlwaysAllowed()) {
                    SecondarySimSignalManager.getInstance(context).requestCellInfoUpdate(dualSimPrimary);
                }
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception in getParamsForSecondarySim() : " + e.getMessage());
        }
    }

    /*
     *   Return network parameters of primary sim received by callback, else loads them directly
     * */
    public PrimarySimNetworkParameters getPrimarySimNetworkParams() {
        PrimarySimNetworkParameters primarySimNetworkParameters = null;
        try {
            // Cached data is returned only when it carries a network type. Otherwise the
            // parameters are captured directly.
            if (primarySimParams != null) {
                primarySimNetworkParameters = primarySimParams.getPrimarySimNetworkParameters();
                if (primarySimNetworkParameters != null && primarySimNetworkParameters.getNetworkType() != null) {
                    return primarySimNetworkParameters;
                }
            }
            return getPrimarySimNetworkParamsWithoutSignal();

        } catch (Exception e) {
            FileLogger.logError(tag, "Exception in getPrimarySimNetworkParameter() : " + e.getMessage());
        }
        // Reached only when the fallback or the cache read throws.
        return null;
    }

    /*
     * Loading primary network params directly for the primary sub id
     * */
    public PrimarySimNetworkParameters getPrimarySimNetworkParamsWithoutSignal() {
        try {
            // This local shadows the field, so a direct capture never replaces the cached primary
            // parameters.
            PrimarySimParameters primarySimParams = new PrimarySimParameters();
            // A null sub id makes intValue throw, which the catch turns into a null result. A -1
            // sub id is passed to the capture unchanged.
            PrimarySimSignalCollector.getInstance(context).captureNetworkData(primarySimParams, getSubIdPrimarySim().intValue());
            if (primarySimParams.getPrimarySimNetworkParameters() != null) {
                return primarySimParams.getPrimarySimNetworkParameters();
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception in getPrimarySimNetworkParamsWithOutSignal() : " + e.getMessage());
        }
        return null;
    }

    /*
     *   Return network parameters of Secondary sim received by callback, else loads them directly
     * */
    public SecondarySimNetworkParameters getSecondarySimNetworkParams() {
        // Same cache-then-capture order as the primary version, applied to the secondary SIM.
        SecondarySimNetworkParameters secondarySimNetworkParameters = null;
        try {
            if (secondarySimParams != null) {
                secondarySimNetworkParameters = secondarySimParams.getSecondarySimNetworkParameters();
                if (secondarySimNetworkParameters != null && secondarySimNetworkParameters.getNetworkType() != null) {
                    return secondarySimNetworkParameters;
                }
            }
            return getSecondarySimNetworkParamsWithoutSignal();

        } catch (Exception e) {
            FileLogger.logError(tag, "Exception in getSecondarySimNetworkParameter() : " + e.getMessage());
        }
        return null;
    }

    /*
     * Loading secondary network params directly for the secondary sub id
     * */
    public SecondarySimNetworkParameters getSecondarySimNetworkParamsWithoutSignal() {
        try {
            // Local object, so a direct capture leaves the cached secondary parameters untouched.
            SecondarySimParameters secondarySimParams = new SecondarySimParameters();
            SecondarySimSignalManager.getInstance(context).captureNetworkData(secondarySimParams, getSubIdSecondarySim().intValue());
            if (secondarySimParams.getSecondarySimNetworkParameters() != null) {
                return secondarySimParams.getSecondarySimNetworkParameters();
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception in getSecondarySimNetworkParamsWithOutSignal() : " + e.getMessage());
        }
        return null;
    }

    /*
     *
     * Fetching sub id of primary from Sim Info helper and return value
     * */
    public Integer getSubIdPrimarySim() {
        // Stays -1 if the helper lookup throws. Otherwise it is whatever the helper returns, which
        // callers still check for null.
        Integer subId = -1;
        try {
            SimInfoHelper simInfoHelper = SimInfoHelper.getInstance(context);
            subId = simInfoHelper.getSubIdSim1();
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception in getSubIdPrimarySim() : " + e.getMessage());
        }
        return subId;
    }

    /*
     *  Fetching sub id of secondary from Sim Info helper and return value
     * */
    public Integer getSubIdSecondarySim() {
        // Same -1 default as the primary lookup, taken from the second SIM slot's sub id.
        Integer subId = -1;
        try {
            SimInfoHelper simInfoHelper = SimInfoHelper.getInstance(context);
            subId = simInfoHelper.getSubIdSim2();
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception in getSubIdSecondarySim() : " + e.getMessage());
        }
        return subId;
    }

    public void registerActiveDataSubscription() {
        try {
            // Failures from the monitor are only logged, so callers get no signal that
            // registration did not happen.
            DataSubscriptionMonitor.getInstance(context).registerActiveDataSubscription();
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception in registerActiveDataSubscription() : " + e.getMessage());
        }
    }

    /*
     * Resetting parameters and registering callback with primary sim signal collector
     * */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void registerCallbackForPrimary() {
        try {
            // All three stores are replaced before registering, so data from any earlier session
            // is dropped. Until the next callback, notifications start from these empty objects.
            primarySimParams = new PrimarySimParameters();
            secondarySimParams = new SecondarySimParameters();
            commonParams = new CommonParameters();
            PrimarySimSignalCollector.getInstance(context).registerCallback(this);
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception in registerCallbackForPrimary() : " + e.getMessage());
        }
    }

    /*
     *  Registering callback with secondary sim signal manager
     * */
    public void registerCallbackForSecondary() {
        try {
            // Unlike the primary registration, this leaves the stored parameters as they are.
            SecondarySimSignalManager.getInstance(context).registerCallback(this);
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception in registerCallbackForSecondary() : " + e.getMessage());
        }
    }

    /*
     * Registering callback with the signal source of the sim holding the default data subscription
     * */
    public void registerDefaultDataSimCallback() {
        try {
            Integer dataSubId = NetworkParamHelper.getInstance(context).getDefaultDataSubId();
            Integer PrimarySubId = getSubIdPrimarySim();
            Integer secondarySubId = getSubIdSecondarySim();

            // The ids are compared with intValue so numbers are compared, not Integer references.
            // For example, data id 2, primary 1 and secondary 2 register with the secondary
            // source. If neither matches, nothing is registered.
            if (dataSubId != null && PrimarySubId != null && dataSubId != -1 && PrimarySubId != -1
                    && dataSubId.intValue() == PrimarySubId.intValue()) {
                PrimarySimSignalCollector.getInstance(context).registerCallback(this);
            } else if (dataSubId != null && secondarySubId != null && dataSubId != -1 && secondarySubId != -1
                    && dataSubId.intValue() == secondarySubId.intValue()) {
                SecondarySimSignalManager.getInstance(context).registerCallback(this);
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception in registerDefaultDataSimCallback() : " + e.getMessage());
        }
    }

    /*
     *
     * Setting the enable flag and requesting a signal update for the primary sim
     * */
    public void setPrimaryEnabled(boolean enable) {
        try {
            // Same flag-then-request order as setSecondaryEnabled, aimed at the primary sub id.
            enabled = enable;
            Integer dualSimPrimary = getSubIdPrimarySim();
            if (dualSimPrimary != null && dualSimPrimary != -1) {
                if (NetworkStateHelper.getInstance(context).isAlwaysAllowed()) {
                    PrimarySimSignalCollector.getInstance(context).requestCellInfoUpdate(dualSimPrimary);
                }
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception in getParamsForPrimarySim() : " + e.getMessage());
        }
    }

    /*
     *  Returning which sim holds the default data subscription,
     *  or null if it matches neither sim
     * */
    public String getDefaultDataSimString() {
        try {
            Integer dataSubId = NetworkParamHelper.getInstance(context).getDefaultDataSubId();
            Integer PrimarySubId = getSubIdPrimarySim();
            Integer secondarySubId = getSubIdSecondarySim();

            // The primary match is tested first, so if both sub ids equal the data id, the result
            // is Primary_Sim. These labels are the ones setSimEnabled and buildSdkSignalParams
            // compare against.
            if (dataSubId != null && PrimarySubId != null && dataSubId != -1 && PrimarySubId != -1
                    && dataSubId.intValue() == PrimarySubId.intValue()) {
                return "Primary_Sim";
            }
            if (dataSubId != null && secondarySubId != null && dataSubId != -1 && secondarySubId != -1
                    && dataSubId.intValue() == secondarySubId.intValue()) {
                return "Secondary_Sim";
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception in getDefaultDataSimString() : " + e.getMessage());
        }
        // Returned when neither SIM matches the data subscription or when a lookup throws.
        return null;
    }

    /*
     * Adding callback to the list of subscribers
     * */
    public void registerCallback(DataCollectionCallBack dataCollectionCallBack) {
        try {
            // Starts a new list after unregisterCallback has cleared it.
            if (callbacks == null) {
                callbacks = new Vector<>();
            }
            // Duplicates are kept, so a subscriber added twice is notified twice per update.
            callbacks.addElement(dataCollectionCallBack);
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception in registerCallback() : " + e.getMessage());
        }
    }

    public void unregisterCallback(DataCollectionCallBack dataCollectionCallBack) {
        try {
            // removeElement drops only the first occurrence, so a subscriber added twice needs two
            // removals before the list can empty.
            if (callbacks != null)
                callbacks.removeElement(dataCollectionCallBack);
            // Once the last subscriber has left, detaches this collector from both signal sources.
            // The next registerCallback starts a new list.
            if (callbacks == null || callbacks.isEmpty()) {
                PrimarySimSignalCollector.getInstance(context).unregisterCallback(this);
                SecondarySimSignalManager.getInstance(context).unregisterCallback(this);
                callbacks = null;
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception in unregisterCallback() : " + e.getMessage());
        }
    }

    public CaptureEventCallback getCaptureEventCallback() {
        return captureEventCallback;
    }

    public void setCaptureEventCallback(CaptureEventCallback captureEventCallback) {
        this.captureEventCallback = captureEventCallback;
    }

    /**
     * The flag is set here even when the label is empty or unrecognised. Labels match
     * case-insensitively, then the matching setter stores the flag again and requests an update.
     */
    public void setSimEnabled(String str, boolean enable) {
        this.enabled = enable;
        if (!TextUtils.isEmpty(str)) {
            if (str.equalsIgnoreCase("Primary_Sim")) {
                setPrimaryEnabled(enable);
            } else if (str.equalsIgnoreCase("Secondary_Sim")) {
                setSecondaryEnabled(enable);
            }
        }
    }

    /**
     * The shared object that subscribers receive. It is null until registerCallbackForPrimary runs
     * or a notification creates it.
     */
    public CommonParameters getCommonParams() {
        return commonParams;
    }

    /*
     *   Copying the signal parameters of the data enabled sim to the SDK signal params object
     *   and return sdk signal params
     * */
    private SdkSignalParameters buildSdkSignalParams(CommonParameters commonParams) {
        if (sdkSignalParams == null) {
            sdkSignalParams = new SdkSignalParameters();
        }
        // Resolves to this same object, since the private constructor is only reached through
        // getInstance.
        String dataEnabledSim = SimSignalCollector.getInstance(context).getDefaultDataSimString();
        // When no data SIM is found, or its parameters are missing, nothing is copied and the
        // previous values are returned again.
        if (!TextUtils.isEmpty(dataEnabledSim)) {
            if (dataEnabledSim.equalsIgnoreCase("Primary_Sim")) {
                if (commonParams != null && commonParams.getPrimarySimParameters() != null && commonParams.getPrimarySimParameters().getPrimarySimSignalParameters() != null)
                    NetworkParamHelper.getInstance(context).copyPrimarySimSignalParameters(commonParams.getPrimarySimParameters().getPrimarySimSignalParameters(), sdkSignalParams);
            } else if (dataEnabledSim.equalsIgnoreCase("Secondary_Sim")) {
                if (commonParams != null && commonParams.getSecondarySimParameters() != null && commonParams.getSecondarySimParameters().getSecondarySimSignalParameters() != null)
                    NetworkParamHelper.getInstance(context).copySecondarySimSignalParameters(commonParams.getSecondarySimParameters().getSecondarySimSignalParameters(), sdkSignalParams);
            }
        }
        return sdkSignalParams;
    }

    /*
     *  Build Primary and secondary sim signal parameters
     **/
    public SdkSignalParameters getSdkSignalParameters(PrimarySimSignalParameters primarySimSignalParameters, SecondarySimSignalParameters secondarySimSignalParameters) {
        // A fresh object per call, unlike the reused one in buildSdkSignalParams.
        SdkSignalParameters sdkSignalParams = new SdkSignalParameters();

        try {
            if (primarySimSignalParameters != null) {
                // Primary values go into the plain fields, while secondary values go into the
                // Voice-prefixed fields of the same object.
                sdkSignalParams.setRsrp(primarySimSignalParameters.getRsrp());
                sdkSignalParams.setRsrq(primarySimSignalParameters.getRsrq());
                sdkSignalParams.setRssi(primarySimSignalParameters.getRssi());
                sdkSignalParams.setSinr(primarySimSignalParameters.getSinr());
                sdkSignalParams.setRscp(primarySimSignalParameters.getRscp());
                sdkSignalParams.setEcNo(primarySimSignalParameters.getEcNo());
                sdkSignalParams.setEcIo(primarySimSignalParameters.getEcIo());
                sdkSignalParams.setRxLevel(primarySimSignalParameters.getRxLevel());
                sdkSignalParams.setRxquality(primarySimSignalParameters.getRxquality());
                sdkSignalParams.setCqi(primarySimSignalParameters.getCqi());
                sdkSignalParams.setTimingAdvance(primarySimSignalParameters.getTimingAdvance());
                // Skipped when empty, so an empty value never clears one already set.
                if (!TextUtils.isEmpty(primarySimSignalParameters.getIsgwEnabled())) {
                    sdkSignalParams.setIsgwEnabled(primarySimSignalParameters.getIsgwEnabled());
                }
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception in getSdkSignalParameters() : " + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(tag, "Error in getSdkSignalParameters() : " + e.getMessage());
        }

        try {
            if (secondarySimSignalParameters != null) {
                sdkSignalParams.setVoiceRsrp(secondarySimSignalParameters.getRsrp());
                sdkSignalParams.setVoiceRsrq(secondarySimSignalParameters.getRsrq());
                sdkSignalParams.setVoiceRssi(secondarySimSignalParameters.getRssi());
                sdkSignalParams.setVoiceSinr(secondarySimSignalParameters.getSinr());
                sdkSignalParams.setVoiceRscp(secondarySimSignalParameters.getRscp());
                sdkSignalParams.setVoiceEcNo(secondarySimSignalParameters.getEcNo());
                sdkSignalParams.setVoiceEcIo(secondarySimSignalParameters.getEcIo());
                sdkSignalParams.setVoiceRxLevel(secondarySimSignalParameters.getRxLevel());
                sdkSignalParams.setVoiceRxquality(secondarySimSignalParameters.getRxquality());
                sdkSignalParams.setVoiceCqi(secondarySimSignalParameters.getCqi());
                sdkSignalParams.setVoiceTimingAdvance(secondarySimSignalParameters.getTimingAdvance());
                if (!TextUtils.isEmpty(secondarySimSignalParameters.getIsgwEnabled())) {
                    // isgwEnabled is shared by both SIMs, so a non-empty secondary value replaces
                    // the primary one. For example, primary "true" and secondary "false" give
                    // "false".
                    sdkSignalParams.setIsgwEnabled(secondarySimSignalParameters.getIsgwEnabled());
                }
            }
            // Logged only when the secondary block completes without throwing.
            FileLogger.logDebug(tag, "getSdkSignalParameters(), Signal parameters are : " + sdkSignalParams.toString());
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception in getSdkSignalParameters() : " + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(tag, "Error in getSdkSignalParameters() : " + e.getMessage());
        }

        // Always returns the object, partly filled when one of the blocks failed.
        return sdkSignalParams;

    }

}
