/*
 * Collects signal and network readings for one SIM subscription and hands them to registered
 * callbacks. A caller gets the shared instance, registers callbacks, and then either calls
 * registerSignalStrengthListener directly or calls requestCellInfoUpdate, which posts the
 * subscription id to a main-looper handler whose handleMessage does the registration. Each signal
 * event on the inner listener picks a capture path by radio type (NR, LTE, WCDMA or GSM), fills a
 * fresh parameter object, attaches network data through captureNetworkData, and passes the result
 * to notifyCallbackToApp. Display-info events only store the override and site network types,
 * which later network captures copy in.
 */
package app.telephony.primarysim;

import app.telephony.sim.CellSignalValidator;
import app.device.FileLogger;
import app.device.NetworkStateHelper;
import app.device.DeviceInfo;
import app.network.params.NetworkHelper;
import app.signal.parser.SignalStrengthHelper;
import app.telephony.sim.SimSignalCollector;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.CellInfo;
import android.telephony.CellSignalStrength;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthNr;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.welvador.nvcore.android10.primarysim.callback.PrimarySimSignalCallback;
import com.welvador.nvcore.android10.primarysim.model.PrimarySimNetworkParameters;
import com.welvador.nvcore.android10.primarysim.model.PrimarySimParameters;
import com.welvador.nvcore.android10.primarysim.model.PrimarySimSignalParameters;
import com.welvador.nvcore.bean.SignalStrengthHolder;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class PrimarySimSignalCollector implements Handler.Callback {

    /**
     * Shared instance created by getInstance; the context given on the first call is the one kept
     * for the life of the process.
     */
    private static PrimarySimSignalCollector instance;
    /**
     * Telephony manager scoped to the subscription. It is replaced on every
     * registerSignalStrengthListener call where subscription telephony is supported, and created
     * lazily by captureNetworkData or requestCellInfoUpdate when still null.
     */
    public TelephonyManager subTelephonyManager;
    private String tag = PrimarySimSignalCollector.class.getSimpleName();
    private Context context;
    private TelephonyManager telephonyManager;
    private Handler handler;
    /**
     * Last signal parameters built by any capture path, returned by getSignalParameters; null
     * until the first signal event is captured.
     */
    private PrimarySimSignalParameters signalParameters;
    /**
     * Last full parameter set passed to notifyCallbackToApp.
     */
    private PrimarySimParameters primarySimParameters;
    /**
     * Callbacks that receive every captured parameter set. unregisterCallback sets this to null,
     * and registerCallback creates a new vector when it finds it null.
     */
    private Vector<PrimarySimSignalCallback> callbacks = new Vector<>();
    /**
     * Created once on the first registration and reused afterwards, so it keeps the subscription
     * id it was built with.
     */
    private PhoneStateSignalListener phoneStateListener;

    /**
     * Radio type read from NetworkHelper on each signal event, with a Wi-Fi answer replaced by the
     * cellular type underneath it.
     */
    private String networkType;
    /**
     * Written by onDisplayInfoChanged and read by captureNetworkData; both stay 0 until the first
     * display-info event arrives.
     */
    private int overrideNetworkType, siteNetworkType;

    public PrimarySimSignalCollector(Context contextValue) {
        context = contextValue;
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Messages are handled on the main looper, so handleMessage and the listener registration
        // it performs always run on the main thread, whichever thread posted them.
        handler = new Handler(Looper.getMainLooper(), this);
    }

    /*
     * This API is used for registering the PrimarySimSignalCallback interface for Callback capabilities.
     */
    public void registerCallback(PrimarySimSignalCallback callback) {
        try {
            // A null vector here means unregisterCallback ran before, so registering again
            // restores delivery.
            if (callbacks == null)
                callbacks = new Vector<>();

            // Duplicates are not checked; a callback added twice is notified twice for each
            // update.
            callbacks.addElement(callback);
        } catch (Exception exception) {
            FileLogger.logError(tag, "Exception in registerCallback() : " + exception.getMessage());
        }
    }

    /*
     * This API is used for unregistering the PrimarySimSignalCallback interface.
     */
    public void unregisterCallback(PrimarySimSignalCallback callback) {
        try {
            // Removes one occurrence only; if the same callback was added twice, one copy remains
            // until the vector is dropped below.
            if (callbacks != null)
                callbacks.removeElement(callback);
            // Stops all events for the shared listener, so every callback loses updates, not only
            // the one being removed.
            if (telephonyManager != null && phoneStateListener != null)
                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
            // Drops all remaining callbacks too; notifyCallbackToApp then only logs that no
            // callback is set until registerCallback runs again.
            callbacks = null;
        } catch (Exception exception) {
            FileLogger.logError(tag, "Exception in unregisterCallback() : " + exception.getMessage());
        }
    }

    /**
     * Listener registered on the subscription-scoped telephony manager. Its callbacks write into
     * the outer collector's fields, so it must stay tied to this collector's instance.
     */
    public class PhoneStateSignalListener extends PhoneStateListener {
        public int subId = -1;

        /**
         * The subscription id is stored before the reflective binding, so it keeps this value even
         * if initSubId fails.
         */
        public PhoneStateSignalListener(int sub_id) {
            try {
                FileLogger.logDebug(tag, "MyPhoneStateListenerSimPrimary, Sub ID is : " + sub_id);
                subId = sub_id;
                initSubId(subId);
            } catch (Exception e) {
                FileLogger.logError(tag, "Exception in MyPhoneStateListenerPrimarySim() :" + e.getMessage());
            }
        }

        // Binds this listener to the subscription through the hidden mSubId field of PhoneStateListener.
        private void initSubId(int subId) {
            try {
                // getSuperclass of this listener is PhoneStateListener, which is where the field
                // lookup happens. A missing field throws, and the catch below only logs it.
                Field noparamfield = this.getClass().getSuperclass().getDeclaredField("mSubId");
                noparamfield.setAccessible(true);
                noparamfield.set(this, subId);
                this.subId = subId;
            } catch (Exception e) {
                FileLogger.logError(tag, "Exception in initPhoneState, message: " + e.getMessage() + " cause:  " + e.getCause());
            }
        }

        @SuppressLint("MissingPermission")
        @Override
        public void onDisplayInfoChanged(@NonNull TelephonyDisplayInfo telephonyDisplayInfo) {
            super.onDisplayInfoChanged(telephonyDisplayInfo);
            // Stored for the next captureNetworkData call, which copies these values only when
            // display info is supported.
            overrideNetworkType = telephonyDisplayInfo.getOverrideNetworkType();
            siteNetworkType = telephonyDisplayInfo.getNetworkType();
            FileLogger.logDebug(tag, "onDisplayInfoChanged, OverrideNetworkType : " + overrideNetworkType + ", SiteNetworkType : " + siteNetworkType);
        }

        @Override
        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
            super.onSignalStrengthsChanged(signalStrength);
            try {
                FileLogger.logDebug(tag, "onSignalStrengthsChanged : subId : " + this.subId + ", SignalStrength : " + signalStrength.toString());
                // Re-read on every event, so a change of radio type takes effect on the next
                // signal update without registering again.
                networkType = NetworkHelper.getInstance(context).getGlobalNetworkType();
                // Comparison ignores case: "wifi" and "WIFI" also switch to the cellular type.
                if ("WiFi".equalsIgnoreCase(networkType)) {
                    String cellularNetworkType = NetworkHelper.getInstance(context).getNetworkTypeWhenWifi();
                    networkType = cellularNetworkType;
                }
                // A fresh object per event; callbacks are never handed the same instance twice.
                PrimarySimParameters primarySimParameters = new PrimarySimParameters();
                // When per-cell strengths are available, an NR entry anywhere in the list decides
                // the radio. Otherwise the first non-null entry of a known type decides it, and the
                // loop breaks after it. The list order therefore matters for non-NR entries. An NR
                // entry passes the whole list on, because captureDataForNr also
                // reads the LTE entries next to it. If no entry matches, the parameters stay empty
                // but are still sent to callbacks.
                if (NetworkStateHelper.getInstance(context).supportsCellSignalStrengths()) {
                    List<CellSignalStrength> cellSignalStrengthList = signalStrength.getCellSignalStrengths();
                    if (cellSignalStrengthList != null) {
                        FileLogger.logDebug(tag, "onSignalStrengthsChanged : size of cellSignalStrengths : " + cellSignalStrengthList.size() + ", NetworkType is : " + networkType);
                        boolean hasNr = false;
                        // First pass only records whether any NR entry exists, so the second pass
                        // can skip LTE entries even when they come before the NR entry in the
                        // list.
                        for (CellSignalStrength entry : cellSignalStrengthList) {
                            if (entry instanceof CellSignalStrengthNr)
                                hasNr = true;
                        }
                        // Only LTE entries are skipped when hasNr is set. A WCDMA or GSM entry
                        // that comes before the NR entry still wins the break, for example a list
                        // [WCDMA, NR] is captured as 3G.
                        for (CellSignalStrength cellSignalStrength : cellSignalStrengthList) {
                            if (cellSignalStrength != null) {
                                if (cellSignalStrength instanceof CellSignalStrengthNr) {
                                    captureDataForNr(signalStrength, cellSignalStrengthList, primarySimParameters, subId);
                                    break;
                                } else if (cellSignalStrength instanceof CellSignalStrengthLte && !hasNr) {
                                    captureDataForLte(signalStrength, ((CellSignalStrengthLte) cellSignalStrength), primarySimParameters, subId);
                                    break;
                                } else if (cellSignalStrength instanceof CellSignalStrengthWcdma) {
                                    FileLogger.logDebug(tag, "onSignalStrengthsChanged value of CellSignalStrengthWcdma WCDMA : " + ((CellSignalStrengthWcdma) cellSignalStrength).toString());
                                    captureDataFor3G(signalStrength, ((CellSignalStrengthWcdma) cellSignalStrength), primarySimParameters, subId);
                                    break;
                                } else if (cellSignalStrength instanceof CellSignalStrengthGsm) {
                                    FileLogger.logDebug(tag, "onSignalStrengthsChanged value of CellSignalStrengthGsm GSM : " + ((CellSignalStrengthGsm) cellSignalStrength).toString());
                                    captureDataFor2G(signalStrength, ((CellSignalStrengthGsm) cellSignalStrength), primarySimParameters, subId);
                                    break;
                                }
                            }
                        }
                    }
                } else if ("2G".equalsIgnoreCase(networkType)) {
                    captureDataFor2G(signalStrength, null, primarySimParameters, subId);
                } else if ("3G".equalsIgnoreCase(networkType)) {
                    captureDataFor3G(signalStrength, null, primarySimParameters, subId);
                } else if ("LTE".equalsIgnoreCase(networkType)) {
                    Boolean gwEnabled = false;
                    // Marked true when the raw SignalStrength text contains the substring "gw"
                    // anywhere in it.
                    gwEnabled = signalStrength.toString().contains("gw") ? true : false;
                    // One manufacturer and model pair is forced to the same true value even when
                    // the text lacks "gw"; captureLteSignal applies the same check when it picks
                    // the RSSNR scale.
                    if (!gwEnabled && (DeviceInfo.getInstance(context).getDeviceManufacturer() != null && (Build.MODEL != null && DeviceInfo.getInstance(context).getDeviceManufacturer().equalsIgnoreCase("HUAWEI") && Build.MODEL.equalsIgnoreCase("MAR-LX2J")))) {
                        gwEnabled = true;
                    }
                    PrimarySimSignalParameters signalParams = new PrimarySimSignalParameters();
                    SignalStrengthHolder signalStrengthHolder =
                            SignalStrengthHelper.getInstance(context).getSignalStrengthHolder(signalStrength);
                    String signalStrengthString = signalStrength.toString();
                    // Space-separated tokens of the raw text, passed so LteSignalCollector can
                    // read values by position.
                    String[] sTokens = signalStrengthString.split(" ");

                    // Fills signalParams in place. The current network type and the capture-event
                    // callback from SimSignalCollector go in with it.
                    LteSignalCollector.getInstance(context, networkType).updateLteSignal
                            (SimSignalCollector.getInstance(context).getCaptureEventCallback(),
                                    signalParams,
                                    sTokens,
                                    signalStrengthHolder,
                                    gwEnabled);
                    primarySimParameters.setPrimarySimSignalParameters(signalParams);
                    // Kept before network data is added, so getSignalParameters reflects this
                    // event even if captureNetworkData fails.
                    signalParameters = signalParams;
                    captureNetworkData(primarySimParameters, subId);
                }
                // Runs for every path, including the case where no branch matched, so callbacks
                // also get updates without signal data.
                notifyCallbackToApp(primarySimParameters);
            } catch (Exception exception) {
                FileLogger.logError(tag, "onSignalStrengthsChanged() Exception in onSignalStrengthsChangedToAppForBothSimcard : " + exception.getMessage());
            }
        }
    }

    /**
     * Creates the instance on first use only; later contexts are ignored.
     */
    public static PrimarySimSignalCollector getInstance(Context contextValue) {
        if (instance == null) {
            instance = new PrimarySimSignalCollector(contextValue);
        }
        return instance;
    }

    /**
     * The listener is built from the first subId only. A later call with a different id reuses
     * that listener and its stored subId, while it re-scopes subTelephonyManager to the new id.
     */
    public void registerSignalStrengthListener(Integer subId) {
        try {
            if (phoneStateListener == null) {
                phoneStateListener = new PhoneStateSignalListener(subId);
            }
            // Without subscription telephony support nothing is registered, and no signal or
            // display events arrive.
            if (NetworkStateHelper.getInstance(context).supportsSubscriptionTelephony()) {
                subTelephonyManager = telephonyManager.createForSubscriptionId(subId);
                // listen() replaces the listener's events, so both go in one call.
                int events = PhoneStateListener.LISTEN_SIGNAL_STRENGTHS;
                if (NetworkStateHelper.getInstance(context).supportsDisplayInfo())
                    events |= PhoneStateListener.LISTEN_DISPLAY_INFO_CHANGED;
                // Registering the same listener again replaces its earlier event set instead of
                // adding to it.
                subTelephonyManager.listen(phoneStateListener, events);
            }
        } catch (Exception exception) {
            FileLogger.logError(tag, "Exception in registerSignalStrengthListenerPrimarySim() : " + exception.getMessage());
        }
    }

    /**
     * Fills the network part of primarySimParameters in place. A failure is only logged, leaving
     * the signal part already set and the network part unset.
     */
    public void captureNetworkData(PrimarySimParameters primarySimParameters, int subId) {
        try {
            if (subTelephonyManager == null)
                subTelephonyManager = telephonyManager.createForSubscriptionId(subId);
            PrimarySimNetworkParameters networkParameters = new PrimarySimNetworkParameters();
            // Collection runs against the subscription-scoped manager, so the values match the
            // listened subscription.
            PrimarySimCollector.getInstance(context, subTelephonyManager).collectPrimarySimNetworkParams(networkParameters);
            networkParameters.setSubscriptionId(subId);
            if (NetworkStateHelper.getInstance(context).supportsDisplayInfo()) {
                // Both values are whatever the last display-info event delivered, or 0 if none has
                // arrived yet.
                networkParameters.setOverrideNetworkType(overrideNetworkType);
                networkParameters.setSiteNetworkType(siteNetworkType);
            }
            primarySimParameters.setPrimarySimNetworkParameters(networkParameters);
        } catch (Exception exception) {
            FileLogger.logError(tag, "Exception in captureNetworkDataForPrimarySim : " + exception.getMessage());
        }
    }

    /**
     * Asks the platform for fresh cell info and then registers the signal listener for subId.
     * Registration always goes through the handler, so it runs on the main thread in all branches.
     */
    @SuppressLint("MissingPermission")
    public void requestCellInfoUpdate(Integer subId) {
        try {
            // A new single-thread executor on every call. Each branch shuts it down after posting
            // the message, and the async branch does so from inside the callback that runs on it.
            ExecutorService promise = Executors.newSingleThreadExecutor();
            if (NetworkStateHelper.getInstance(context).isCellInfoRequestRestricted() || NetworkStateHelper.getInstance(context).isCellInfoRequestUnsupported()) {
                // When cell info requests are restricted or unsupported, registration is posted at
                // once without asking for an update.
                handler.sendEmptyMessage(subId);
                promise.shutdown();
            } else {
                if (NetworkStateHelper.getInstance(context).supportsCellSignalStrengths()) {
                    if (subTelephonyManager == null)
                        subTelephonyManager = telephonyManager.createForSubscriptionId(subId);
                    // onCellInfo runs on the executor thread; the list is only logged, and its
                    // contents are not stored anywhere.
                    subTelephonyManager.requestCellInfoUpdate(promise, new TelephonyManager.CellInfoCallback() {
                        @Override
                        public void onCellInfo(List<CellInfo> list) {
                            if (list != null)
                                FileLogger.logDebug(tag, "requestCellInfoUpdate, Primary SIM, Size of Cell Info list is : " + list.size() + "\n All Cell Info : " + list);
                            else
                                FileLogger.logDebug(tag, "requestCellInfoUpdate() Primary SIM");
                            try {
                                // msg.what carries the subscription id, so handleMessage can read
                                // it back without extra objects.
                                handler.sendEmptyMessage(subId);
                                promise.shutdown();
                            } catch (Exception e) {
                                FileLogger.logError(tag, "Exception in onCellInfo() : " + e.getMessage());
                            }
                        }
                    });
                } else {
                    // Without per-cell strength support no update is requested, and registration
                    // is posted directly.
                    handler.sendEmptyMessage(subId);
                    promise.shutdown();
                }
            }
        } catch (Exception exception) {
            FileLogger.logError(tag, "Exception in requestCellInfoUpdate() : " + exception.getMessage());
        }
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        try {
            // The message "what" is the subscription id posted by requestCellInfoUpdate.
            registerSignalStrengthListener(msg.what);
        } catch (Exception exception) {
            FileLogger.logError(tag, "Exception in handleMessage() : " + exception.getMessage());
        }
        // Returning false lets Handler fall through to its own handleMessage, which does nothing
        // here.
        return false;
    }


    /**
     * Walks every entry, not only the first NR one. NR entries fill the SS fields, and LTE entries
     * fill the LTE fields through captureLteSignal. When several entries share a type, the later
     * ones overwrite the earlier ones, and null entries match neither check.
     */
    public void captureDataForNr(SignalStrength signalStrength, List<CellSignalStrength> cellSignalStrengths, PrimarySimParameters primarySimParameters, int simId) {
        try {
            FileLogger.logDebug(tag, "captureDataForNR, Capturing SignalStrength For NR : " + signalStrength.toString());
            PrimarySimSignalParameters primarySimSignalParameters = new PrimarySimSignalParameters();
            // The whole list is walked because LTE readings sitting next to NR are stored in the
            // same parameter object.
            for (CellSignalStrength cellSignalStrength : cellSignalStrengths) {
                if (cellSignalStrength != null)
                    FileLogger.logDebug(tag, "captureDataForNR, Value of cellSignalStrength : " + cellSignalStrength.toString());
                if (cellSignalStrength instanceof CellSignalStrengthNr) {
                    FileLogger.logDebug(tag, "captureDataForNR, cellSignalStrength instanceof CellSignalStrengthNr");
                    CellSignalStrengthNr cellSignalStrengthNr = (CellSignalStrengthNr) cellSignalStrength;
                    if (cellSignalStrengthNr != null) {
                        FileLogger.logDebug(tag, "captureDataForNR, Value of CellSignalStrengthNr : " + cellSignalStrengthNr.toString());
                        int ssRsrp = cellSignalStrengthNr.getSsRsrp();
                        // Each NR value is stored only when its validator accepts it; rejected
                        // values leave the field unset instead of storing a sentinel.
                        if (CellSignalValidator.getInstance(context).isValidLteSignal(ssRsrp)) {
                            primarySimSignalParameters.setSsRsrp(ssRsrp);
                        }
                        int ssRsrq = cellSignalStrengthNr.getSsRsrq();
                        if (CellSignalValidator.getInstance(context).isValidWcdmaSignal(ssRsrq)) {
                            primarySimSignalParameters.setSsRsrq(ssRsrq);
                        }
                        int ssSinr = cellSignalStrengthNr.getSsSinr();
                        if (CellSignalValidator.getInstance(context).isValidNrSignal(ssSinr)) {
                            ssSinr = cellSignalStrengthNr.getSsSinr();
                            primarySimSignalParameters.setSsSinr(ssSinr);
                        }
                    }
                } else if (cellSignalStrength instanceof CellSignalStrengthLte) {
                    FileLogger.logDebug(tag, "captureDataForNR, cellSignalStrength instanceof CellSignalStrengthLte");
                    CellSignalStrengthLte cellSignalStrengthLte = (CellSignalStrengthLte) cellSignalStrength;
                    captureLteSignal(primarySimSignalParameters, cellSignalStrengthLte, signalStrength);
                }
            }
            // Signal part is attached and cached before network data, matching the other capture
            // paths.
            primarySimParameters.setPrimarySimSignalParameters(primarySimSignalParameters);
            signalParameters = primarySimSignalParameters;
            captureNetworkData(primarySimParameters, simId);
        } catch (Exception exception) {
            FileLogger.logError(tag, "Exception in captureDataForNR : " + exception.getMessage());
        }
    }

    /**
     * Has no try block of its own. An exception from captureNetworkData is caught there, and
     * others reach the listener's catch, which then skips the notification for this event.
     */
    public void captureDataForLte(SignalStrength signalStrength, CellSignalStrengthLte cellSignalStrengthLte, PrimarySimParameters primarySimParameters, int simId) {
        FileLogger.logDebug(tag, "captureDataForLTE, Capturing SignalStrength For LTE");
        PrimarySimSignalParameters primarySimSignalParameters = new PrimarySimSignalParameters();
        captureLteSignal(primarySimSignalParameters, cellSignalStrengthLte, signalStrength);
        primarySimParameters.setPrimarySimSignalParameters(primarySimSignalParameters);
        signalParameters = primarySimSignalParameters;
        captureNetworkData(primarySimParameters, simId);
    }

    /**
     * cellSignalStrengthWcdma is passed on but capture3GSignal reads only the SignalStrength, so
     * the null from the fallback path is harmless.
     */
    public void captureDataFor3G(SignalStrength signalStrength, CellSignalStrengthWcdma cellSignalStrengthWcdma, PrimarySimParameters primarySimParameters, int simId) {
        try {
            PrimarySimSignalParameters primarySimSignalParameters = new PrimarySimSignalParameters();
            capture3GSignal(primarySimSignalParameters, signalStrength, cellSignalStrengthWcdma);
            primarySimParameters.setPrimarySimSignalParameters(primarySimSignalParameters);
            signalParameters = primarySimSignalParameters;
            captureNetworkData(primarySimParameters, simId);
        } catch (Exception exception) {
            FileLogger.logError(tag, "Exception in captureDataFor3G : " + exception.getMessage());
        }
    }

    /**
     * Each reading has its own try block, so a failure in one still lets the remaining readings be
     * captured.
     */
    private void capture3GSignal(PrimarySimSignalParameters primarySimSignalParameters, SignalStrength signalStrength, CellSignalStrengthWcdma cellSignalStrengthWcdma) {
        try {
            try {
                int gsmSignalStrength = signalStrength.getGsmSignalStrength();
                // Converts the signal level to dBm. For example 31 gives 31*2-113 = -51, which is
                // kept. A value of 99 gives 85, which is above 0 and dropped.
                int signalStrengthRSSI = (gsmSignalStrength * 2) - 113;
                if (signalStrengthRSSI >= -128 && signalStrengthRSSI <= 0) {
                    primarySimSignalParameters.setWcdmaRssi(signalStrengthRSSI);
                }
            } catch (Exception exception) {
                FileLogger.logError(tag, "Exception  : capture3GSignal() : " + exception.getMessage());
            }
            try {
                int gsmBitErrorRate = signalStrength.getGsmBitErrorRate();
                // Stored as a negative number. For example a rate of 3 becomes -3 and is kept,
                // while 99 becomes -99, which is outside -20..0 and dropped.
                int ber = gsmBitErrorRate * -1;
                if (ber >= -20 && ber <= 0) {
                    primarySimSignalParameters.setBitErrorRate(ber);
                }
            } catch (Exception exception) {
                FileLogger.logError(tag, "Exception :capture3GSignal() : " + exception.getMessage());
            }
            try {
                int evdoEcio = signalStrength.getEvdoEcio();
                int ecn0 = evdoEcio;
                // Only values from -20 to 0 inclusive are kept.
                if (ecn0 >= -20 && ecn0 <= 0) {
                    primarySimSignalParameters.setEcNo(ecn0);
                }
            } catch (Exception exception) {
                FileLogger.logError(tag, "Exception : capture3GSignal() : " + exception.getMessage());
            }
            String signalStrengthString = signalStrength.toString();
            String[] tokens = signalStrengthString.split(" ");
            try {
                int gwSignalStrength = 0;
                // CQI is read by position from the 13th token of the raw text. A short string, a
                // non-numeric token or a value outside 0..15 leaves CQI unset.
                if (tokens.length > 12) {
                    gwSignalStrength = Integer.parseInt(tokens[12]);
                    if (gwSignalStrength >= 0 && gwSignalStrength <= 15) {
                        primarySimSignalParameters.setCqi(gwSignalStrength);
                    }
                }
            } catch (Exception exception) {
                FileLogger.logError(tag, "Exception : capture3GSignal() : " + exception.getMessage());
            }
            String isGW = getGwEnabled(tokens);
            primarySimSignalParameters.setIsgwEnabled(isGW);
        } catch (Exception exception) {
            FileLogger.logError(tag, "Exception in collectPrimarySimSignalParamsForLte() : " + exception.getMessage());
        }
    }

    /**
     * Every numeric field is read only on API 26 and above, while the gw marker is set on every
     * level. Each value is stored only when its validator accepts it.
     */
    private void captureLteSignal(PrimarySimSignalParameters primarySimSignalParameters, CellSignalStrengthLte cellSignalStrengthLte, SignalStrength signalStrength) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Integer rsrp = cellSignalStrengthLte.getRsrp();
                if (CellSignalValidator.getInstance(context).isValidRsrpRange(rsrp)) {
                    primarySimSignalParameters.setRsrp(rsrp);
                }
                Integer rsrq = cellSignalStrengthLte.getRsrq();
                if (CellSignalValidator.getInstance(context).isValidRsrq(rsrq)) {
                    primarySimSignalParameters.setRsrq(rsrq);
                }
                Integer cqi = cellSignalStrengthLte.getCqi();
                if (CellSignalValidator.getInstance(context).isValidCqi(cqi)) {
                    primarySimSignalParameters.setCqi(cqi);
                }
                Integer timingAdvance = cellSignalStrengthLte.getTimingAdvance();
                if (CellSignalValidator.getInstance(context).isValidByteValue(timingAdvance)) {
                    primarySimSignalParameters.setTimingAdvance(timingAdvance);
                }
                // LTE RSSI is read only when per-cell strengths are supported, even though the
                // other LTE fields are not gated this way.
                if (NetworkStateHelper.getInstance(context).supportsCellSignalStrengths()) {
                    Integer rssiLte = cellSignalStrengthLte.getRssi();
                    if (CellSignalValidator.getInstance(context).isValidRssi(rssiLte)) {
                        primarySimSignalParameters.setRssi(rssiLte);
                    }
                }
                Integer rssnr = cellSignalStrengthLte.getRssnr();
                Double rssnrValue = null;
                if (rssnr != null) {
                    try {
                        // Same marker test as the LTE fallback path: the text contains "gw", or
                        // the device matches the one forced manufacturer and model pair.
                        boolean isgw = (signalStrength != null && signalStrength.toString().contains("gw")) || (DeviceInfo.getInstance(context).getDeviceManufacturer() != null && Build.MODEL != null && DeviceInfo.getInstance(context).getDeviceManufacturer().equalsIgnoreCase("HUAWEI") && Build.MODEL.equalsIgnoreCase("MAR-LX2J"));
                        // RSSNR is reported in 0.1 dB units unless raw values are expected
                        if (isgw || NetworkStateHelper.getInstance(context).supportsDisplayInfo()) {
                            rssnrValue = (double) rssnr;
                        } else {
                            // Scales by 0.1 and rounds to four decimals in US locale, so the
                            // decimal point is always a dot. For example 125 becomes 12.5 and -30
                            // becomes -3.0.
                            rssnrValue = Double.valueOf(String.format(Locale.US, "%.4f", rssnr * 0.1));
                        }
                    } catch (Exception exception) {
                        FileLogger.logError(tag, "Exception in collectPrimarySimSignalParamsForLte while calculating sinr : " + exception.getMessage());
                    }
                }
                if (CellSignalValidator.getInstance(context).isValidSnr(rssnrValue)) {
                    // Double == treats 0.0 and -0.0 as equal, so any zero result is stored as
                    // positive 0.0.
                    primarySimSignalParameters.setSinr(rssnrValue == -0.0 ? 0.0 : rssnrValue);
                }
                // Level is stored without validation, as the platform reports it.
                primarySimSignalParameters.setLevel(cellSignalStrengthLte.getLevel());
            }
            String signalStrengthString = signalStrength.toString();
            String[] tokens = signalStrengthString.split(" ");
            if (tokens != null) {
                try {
                    primarySimSignalParameters.setIsgwEnabled(getGwEnabled(tokens));
                } catch (Exception exception) {
                    FileLogger.logError(tag, "Exception in setIsgwEnabled : " + exception.getMessage());
                }
            }
        } catch (Exception exception) {
            FileLogger.logError(tag, "Exception in collectPrimarySimSignalParamsForLte() : " + exception.getMessage());
        }
    }

    /**
     * Signal reading failures are caught inside, so the parameter object is still attached and
     * network data still collected.
     */
    public void captureDataFor2G(SignalStrength signalStrength, CellSignalStrengthGsm cellSignalStrengthGsm, PrimarySimParameters primarySimParameters, int simId) {
        try {
            PrimarySimSignalParameters primarySimSignalParameters = new PrimarySimSignalParameters();
            try {
                captureRxLevel(primarySimSignalParameters, signalStrength);
                captureRxQuality(primarySimSignalParameters, signalStrength, cellSignalStrengthGsm);
                String signalStrengthString = signalStrength.toString();
                String[] tokens = signalStrengthString.split(" ");
                if (tokens != null) {
                    String isGw = getGwEnabled(tokens);
                    primarySimSignalParameters.setIsgwEnabled(isGw);
                }
            } catch (Exception exception) {
                FileLogger.logError(tag, "Exception in collectPrimarySimSignalParamsForLte() : " + exception.getMessage());
            }
            primarySimParameters.setPrimarySimSignalParameters(primarySimSignalParameters);
            signalParameters = primarySimSignalParameters;
            captureNetworkData(primarySimParameters, simId);
        } catch (Exception exception) {
            FileLogger.logError(tag, "Exception in captureDataFor2G : " + exception.getMessage());
        }
    }

    private void captureRxLevel(PrimarySimSignalParameters primarySimSignalParameters, SignalStrength signalStrength) {
        int signalStrengthRSSI = 0;
        try {
            int rxLevel = signalStrength.getGsmSignalStrength();
            // Same conversion as the 3G path but with a narrower range: -120 to -10 dBm. For
            // example 5 gives -103 and is kept, while 0 gives -113, which is also kept.
            signalStrengthRSSI = (rxLevel * 2) - 113;
            if (signalStrengthRSSI >= -120 && signalStrengthRSSI <= -10) {
                primarySimSignalParameters.setRxLevel(signalStrengthRSSI);
            }
        } catch (Exception exception) {
            FileLogger.logError(tag, "captureRxLevel() Exception : " + exception.getMessage());
        } catch (Error error) {
            FileLogger.logError(tag, "captureRxLevel() Error : " + error.getMessage());
        }
    }

    private void captureRxQuality(PrimarySimSignalParameters primarySimSignalParameters, SignalStrength signalStrength, CellSignalStrengthGsm cellSignalStrengthGsm) {
        try {
            int rxQuality = 0;
            // With per-cell support the GSM entry supplies the value; without it the older
            // SignalStrength getter is used. This matches the fallback path, which passes a null
            // GSM entry only when per-cell strengths are unsupported.
            if (NetworkStateHelper.getInstance(context).supportsCellSignalStrengths()) {
                rxQuality = cellSignalStrengthGsm.getBitErrorRate();
            } else {
                rxQuality = signalStrength.getGsmBitErrorRate();
            }

            // Only values 0 through 7 are stored; anything else, such as 99, leaves RxQuality
            // unset.
            if (rxQuality >= 0 && rxQuality <= 7) {
                primarySimSignalParameters.setRxquality(rxQuality);
            }
        } catch (Exception exception) {
            FileLogger.logError(tag, "captureRxQuality() Exception : " + exception.getMessage());
        } catch (Error error) {
            FileLogger.logError(tag, "captureRxQuality() Error : " + error.getMessage());
        }
    }

    /**
     * Returns a marker taken from the split SignalStrength text, or null when nothing matches or
     * reading fails.
     */
    public String getGwEnabled(String[] signalStrengthResponse) {
        String isGwEnabledFromSignalStrength = null;
        try {
            // Below API 28 the last token is returned as it is, whatever its value.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                isGwEnabledFromSignalStrength = signalStrengthResponse[signalStrengthResponse.length - 1];
            } else {
                List<String> strings = Arrays.asList(signalStrengthResponse);
                if (strings != null) {
                    // Needs an exact token match; "gsm|lte" takes priority over "cdma" when both
                    // tokens appear.
                    if (strings.contains("gsm|lte")) {
                        isGwEnabledFromSignalStrength = "gsm|lte";
                    } else if (strings.contains("cdma")) {
                        isGwEnabledFromSignalStrength = "cdma";
                    }
                }
            }
        } catch (Exception exception) {
            FileLogger.logError(tag, "Exception in getGwEnabledFromSignalStrength : " + exception.getMessage());
        } catch (Error error) {
            FileLogger.logError(tag, "getGwEnabledFromSignalStrength() Error: " + error.getMessage());
        }
        return isGwEnabledFromSignalStrength;
    }

    public void notifyCallbackToApp(PrimarySimParameters primarySimParameters) {
        try {
            FileLogger.logDebug(tag, "notifyCallbackToApp, Primary Sim Parameters are : " + primarySimParameters.toString());

            // Cached before delivery, so the last parameters are stored even if no callback is
            // registered.
            this.primarySimParameters = primarySimParameters;
            if (this.callbacks != null) {
                // Iterates a Vector enumeration; an exception from one callback ends the loop
                // through the outer catch, and callbacks after it miss this update.
                Enumeration<PrimarySimSignalCallback> callbacks = this.callbacks.elements();
                FileLogger.logDebug(tag, "notifyCallbackToApp, CallBack elements has more element : " + callbacks.hasMoreElements());
                while (callbacks.hasMoreElements()) {
                    callbacks.nextElement().callBackToAppForPrimarySimParams(primarySimParameters);
                }
            } else {
                FileLogger.logDebug(tag, "notifyCallbackToApp, Callback instance is not initialized");
            }
        } catch (Exception exception) {
            FileLogger.logError(tag, "Exception in notifyCallbackToApp() : " + exception.getMessage());
        }
    }

    /**
     * Returns the cached signal part of the last capture, or null before any capture.
     */
    public PrimarySimSignalParameters getSignalParameters() {
        return signalParameters;
    }
}
