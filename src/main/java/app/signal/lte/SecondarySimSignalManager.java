/*
 * Collects signal and network readings for one secondary SIM subscription and hands them to
 * registered callbacks. A SubscriptionPhoneStateListener bound to a subscription id receives
 * signal-strength and display-info events. Each signal event picks a radio technology and fills a
 * SecondarySimParameters through one of the captureDataFor methods. captureNetworkData then
 * attaches network data, and notifyCallbacks passes the result on. requestCellInfoUpdate asks for
 * a cell refresh and then posts the subscription id to a main-looper Handler, whose handleMessage
 * calls registerPhoneStateListener. The listener and the capture methods share the display-info
 * values and the last signal parameters through fields.
 */
package app.signal.lte;

import app.device.DeviceInfo;
import app.device.FileLogger;
import app.device.NetworkStateHelper;
import app.signal.parser.SignalStrengthHelper;
import app.telephony.sim.CellSignalValidator;
import app.telephony.sim.NetworkCellCapture;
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

import com.welvador.nvcore.android10.secondarysim.callback.SecondarySimSignalCallback;
import com.welvador.nvcore.android10.secondarysim.model.SecondarySimNetworkParameters;
import com.welvador.nvcore.android10.secondarysim.model.SecondarySimParameters;
import com.welvador.nvcore.android10.secondarysim.model.SecondarySimSignalParameters;
import com.welvador.nvcore.bean.SignalStrengthHolder;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One instance is shared through getInstance. It implements Handler.Callback so that subscription
 * ids posted from any thread come back on the main thread as listener registrations.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class SecondarySimSignalManager implements Handler.Callback {
    private String tag = SecondarySimSignalManager.class.getSimpleName();
    /**
     * Telephony manager scoped to the secondary subscription. registerPhoneStateListener rebuilds
     * it on each call, and requestCellInfoUpdate and captureNetworkData create it when it is still
     * null.
     */
    public TelephonyManager subTelephonyManager;
    /**
     * At most one listener exists at a time; registerPhoneStateListener replaces it when it gets a
     * different subscription id.
     */
    private SubscriptionPhoneStateListener phoneStateListener;
    /**
     * unregisterCallback sets this to null once it is empty, and registerCallback recreates it;
     * the same callback may appear more than once.
     */
    private Vector<SecondarySimSignalCallback> callbacks;
    /**
     * Holds the last parameters passed to notifyCallbacks.
     */
    private SecondarySimParameters simParameters;
    private Context context;
    private TelephonyManager defaultTelephonyManager;
    /**
     * Signal part of the latest capture; every capture path writes it and getSignalParameters
     * returns it.
     */
    private SecondarySimSignalParameters signalParameters;
    private static SecondarySimSignalManager instance;
    private Handler handler;
    /**
     * Written by onDisplayInfoChanged and copied into the network parameters on Android R and
     * later; both stay 0 until the first display-info event arrives.
     */
    private int overrideNetworkType;
    private int siteNetworkType;
    /**
     * Overwritten on every signal event; only the pre-Q branch reads it to choose a technology.
     */
    private String networkType;

    /**
     * Non-static, so its callbacks write directly into the manager's fields and call its capture
     * methods.
     */
    public class SubscriptionPhoneStateListener extends PhoneStateListener {
        /**
         * Holds -1 until the constructor runs; registerPhoneStateListener compares it with the
         * requested id to decide whether a new listener is needed.
         */
        public int subId = -1;

        public SubscriptionPhoneStateListener(int subId) {

            try {
                FileLogger.logDebug(tag, "MyPhoneStateListenerSimSecondary, Sub ID is : " + subId);
                // Stored before the reflective write, so this field holds the id even if initSubId
                // fails.
                this.subId = subId;
                initSubId(subId);
            } catch (Exception e) {
                FileLogger.logError(tag, "Exception in MyPhoneStateListenerSimSecondary() :" + e.getMessage());

            }
        }

        /**
         * Set subId Field for listener
         */
        private void initSubId(int subId) {
            try {
                // Writes the private mSubId field of the platform PhoneStateListener by
                // reflection, binding the listener to the given subscription. If the field cannot
                // be found or set, the exception is logged and the superclass state is left as it
                // was built.
                Field f = this.getClass().getSuperclass().getDeclaredField("mSubId");
                f.setAccessible(true);
                f.set(this, subId);
                this.subId = subId;
            } catch (Exception e) {
                FileLogger.logError(tag, "Exception in initPhoneState, message: " + e.getMessage() + " cause:  " + e.getCause());
            }
        }

        @SuppressLint("MissingPermission")
        @Override
        public void onDisplayInfoChanged(@NonNull TelephonyDisplayInfo telephonyDisplayInfo) {
            super.onDisplayInfoChanged(telephonyDisplayInfo);
            // Only delivered when registration includes LISTEN_DISPLAY_INFO_CHANGED, which
            // registerPhoneStateListener adds on Android R and later.
            overrideNetworkType = telephonyDisplayInfo.getOverrideNetworkType();
            siteNetworkType = telephonyDisplayInfo.getNetworkType();
            FileLogger.logDebug(tag, "onDisplayInfoChanged, OverrideNetworkType : " + overrideNetworkType + ", SiteNetworkType : " + siteNetworkType);

        }

        /**
         * Runs for each signal update of the bound subscription and ends in notifyCallbacks with
         * one SecondarySimParameters. Any exception before that point is logged, and that event
         * produces no callback.
         */
        @Override
        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
            super.onSignalStrengthsChanged(signalStrength);
            try {
                FileLogger.logDebug(tag, "onSignalStrengthsChanged : subId : " + subId + ", SignalStrength : " + signalStrength.toString());
                // Takes the first entry from getNetworkTypes and publishes it to
                // NetworkStateHelper. It then replaces the value with the helper's voice network
                // type, which the pre-Q branch below tests.
                networkType = NetworkCellCapture.getInstance(context).getNetworkTypes(subTelephonyManager)[0];
                NetworkStateHelper.getInstance(context).setNetworkType(networkType);
                networkType = NetworkStateHelper.getInstance(context).getVoiceNetworkType();
                // A fresh object is created per event and still reaches notifyCallbacks when no
                // branch matches; in that case it carries neither signal nor network data.
                SecondarySimParameters simParameters = new SecondarySimParameters();
                if (NetworkStateHelper.getInstance(context).isAndroidQOrLater()) {
                    List<CellSignalStrength> cellSignalStrengths = signalStrength.getCellSignalStrengths();
                    if (cellSignalStrengths != null) {
                        FileLogger.logDebug(tag, "onSignalStrengthsChanged : size of cellSignalStrengths : " + cellSignalStrengths.size());
                        // Only the first non-null entry that is NR, LTE, WCDMA or GSM is handled,
                        // in list order, and then the loop breaks; other types are skipped. For a
                        // list holding LTE then NR, only the LTE entry is captured.
                        for (CellSignalStrength cellSignalStrength : cellSignalStrengths) {
                            if (cellSignalStrength != null) {
                                if (cellSignalStrength instanceof CellSignalStrengthNr) {
                                    captureDataForNr(signalStrength, (CellSignalStrengthNr) cellSignalStrength, simParameters, subId);
                                    break;
                                } else if (cellSignalStrength instanceof CellSignalStrengthLte) {
                                    captureDataForLte(signalStrength, (CellSignalStrengthLte) cellSignalStrength, simParameters, subId);
                                    break;
                                } else if (cellSignalStrength instanceof CellSignalStrengthWcdma) {
                                    FileLogger.logDebug(tag, "onSignalStrengthsChanged value of CellSignalStrengthWcdma WCDMA : " + ((CellSignalStrengthWcdma) cellSignalStrength).toString());
                                    captureDataFor3G(signalStrength, (CellSignalStrengthWcdma) cellSignalStrength, simParameters, subId);
                                    break;
                                } else if (cellSignalStrength instanceof CellSignalStrengthGsm) {
                                    FileLogger.logDebug(tag, "onSignalStrengthsChanged value of CellSignalStrengthGsm GSM : " + ((CellSignalStrengthGsm) cellSignalStrength).toString());
                                    captureDataFor2G(signalStrength, (CellSignalStrengthGsm) cellSignalStrength, simParameters, subId);
                                    break;
                                }
                            }
                        }
                    }


                } else if ("2G".equalsIgnoreCase(networkType)) {
                    captureDataFor2G(signalStrength, null, simParameters, subId);
                } else if ("3G".equalsIgnoreCase(networkType)) {
                    captureDataFor3G(signalStrength, null, simParameters, subId);
                } else if ("LTE".equalsIgnoreCase(networkType)) {
                    // The gw flag is true when the SignalStrength text contains gw, or on one
                    // specific manufacturer and model whose text lacks it.
                    Boolean isGwEnabled = false;
                    if (!(signalStrength.toString().contains("gw"))) {
                        if (DeviceInfo.getInstance(context).getDeviceManufacturer() != null && Build.MODEL != null && (DeviceInfo.getInstance(context).getDeviceManufacturer().equalsIgnoreCase("HUAWEI") && Build.MODEL.equalsIgnoreCase("MAR-LX2J"))) {
                            isGwEnabled = true;
                        }
                    } else {
                        isGwEnabled = true;
                    }
                    SecondarySimSignalParameters signalParameters = new SecondarySimSignalParameters();
                    SignalStrengthHolder holder = SignalStrengthHelper.getInstance(context).getSignalStrengthHolder(signalStrength);
                    // LteSignalCollector fills signalParameters from the space-split
                    // SignalStrength text, the parsed holder and the gw flag.
                    String[] signalStrengthInfoList = signalStrength.toString().split(" ");
                    LteSignalCollector.getInstance(context, networkType).captureSignal(SimSignalCollector.getInstance(context).getCaptureEventCallback(), signalParameters, signalStrengthInfoList, holder, isGwEnabled);
                    simParameters.setSecondarySimSignalParameters(signalParameters);
                    // The qualified this is needed because a local variable with the same name
                    // shadows the manager's field.
                    SecondarySimSignalManager.this.signalParameters = signalParameters;
                    captureNetworkData(simParameters, subId);
                }
                notifyCallbacks(simParameters);
            } catch (Exception e) {
                FileLogger.logError(tag, " Exception in onSignalStrengthsChanged : " + e.getMessage());
            }
        }


    }


    /**
     * Keeps the given context and the default TelephonyManager; subscription-specific managers are
     * derived from it later.
     */
    public SecondarySimSignalManager(Context mContext) {
        this.callbacks = new Vector<>();
        this.context = mContext;
        this.defaultTelephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        this.handler = new Handler(Looper.getMainLooper(), this);

    }

    /**
     * @param context The application context
     * @return SecondarySimSignalManager instance
     */
    public static SecondarySimSignalManager getInstance(Context context) {
        // The first context passed creates the instance, and later contexts are ignored.
        if (instance == null)
            instance = new SecondarySimSignalManager(context);
        return instance;
    }

    /**
     * The listener is created on the first call and again whenever the subId changes. Later calls
     * with the same subId only rebuild subTelephonyManager.
     */
    public void registerPhoneStateListener(Integer subId) {
        try {
            // The != comparison unboxes subId, so a null id throws and is logged by the catch
            // below.
            if (phoneStateListener == null || phoneStateListener.subId != subId) {
                // The previous listener is silenced on the manager it was registered with before a
                // new one is built.
                if (phoneStateListener != null && subTelephonyManager != null) {
                    subTelephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
                }
                phoneStateListener = new SubscriptionPhoneStateListener(subId);
            }
            // When this check fails, the listener may still be created, but nothing is registered.
            if (NetworkStateHelper.getInstance(context).isAlwaysAllowed()) {
                // Rebuilt on every call so that it matches the requested subscription.
                subTelephonyManager = defaultTelephonyManager.createForSubscriptionId(subId);
                // listen() replaces the listener's events, so both go in one call.
                int events = PhoneStateListener.LISTEN_SIGNAL_STRENGTHS;
                if (NetworkStateHelper.getInstance(context).isAndroidROrLater()) {
                    events |= PhoneStateListener.LISTEN_DISPLAY_INFO_CHANGED;
                }
                subTelephonyManager.listen(phoneStateListener, events);
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception in registerSignalStrengthListenerSimSecondary() : " + e.getMessage());

        }
    }


    public void unregisterCallback(SecondarySimSignalCallback callBack) {
        try {
            // Every occurrence goes: SimSignalCollector registers itself again on each capture
            // run but unregisters only once.
            if (callbacks != null) {
                callbacks.removeAll(Arrays.asList(callBack));
            }
            // The platform listener is stopped only when no callback remains.
            if (defaultTelephonyManager != null && phoneStateListener != null && (callbacks == null || callbacks.isEmpty())) {
                defaultTelephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
            }
            // Drops the list once no callback is left. registerCallback creates a new
            // Vector when the field is null.
            if (callbacks != null && callbacks.isEmpty()) {
                callbacks = null;
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception in unregisterCallback() : " + e.getMessage());
        }
    }


    public void registerCallback(SecondarySimSignalCallback callBack) {
        try {

            if (callbacks == null) {
                callbacks = new Vector<>();
            }
            // Duplicates are appended, so a callback registered twice is notified twice per event.
            callbacks.addElement(callBack);
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception in registerSignalStrengthListenerSimSecondary() : " + e.getMessage());
        }


    }

    @SuppressLint("MissingPermission")
    public void requestCellInfoUpdate(Integer subId) {
        try {
            // Each request gets a new single-thread executor. Every branch shuts it down after
            // posting; the Q branch does so from inside the callback.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            // A cell refresh is requested only when precise location is granted; otherwise the
            // subscription id is posted at once.
            if (!(NetworkStateHelper.getInstance(context).isCoarseLocationOnly()) && !NetworkStateHelper.getInstance(context).isLocationPermissionDenied()) {
                if (NetworkStateHelper.getInstance(context).isAndroidQOrLater()) {
                    // Created here only if registration has not already built it.
                    if (subTelephonyManager == null) {
                        subTelephonyManager = defaultTelephonyManager.createForSubscriptionId(subId);
                    }
                    subTelephonyManager.requestCellInfoUpdate(executor, new TelephonyManager.CellInfoCallback() {
                        @Override
                        public void onCellInfo(List<CellInfo> cellinfo) {
                            if (cellinfo != null) {
                                FileLogger.logDebug(tag, "requestCellInfoUpdate, Secondary SIM, Size of Cell Info list is : " + cellinfo.size() + "\n All Cell Info : " + cellinfo);
                            } else {
                                FileLogger.logDebug(tag, "requestCellInfoUpdate() Secondary SIM");
                            }
                            try {
                                // onCellInfo runs on the executor thread, so the subscription id
                                // goes through the main-looper handler, and its handleMessage
                                // re-registers the listener there.
                                handler.sendEmptyMessage(subId);
                                executor.shutdown();
                            } catch (Exception e) {
                                FileLogger.logError(tag, "Exception in onCellInfo() : " + e.getMessage());
                            }
                        }
                    });
                } else {
                    // requestCellInfoUpdate needs Android Q, so older versions go straight to
                    // re-registration.
                    handler.sendEmptyMessage(subId);
                    executor.shutdown();
                }
            } else {
                handler.sendEmptyMessage(subId);
                executor.shutdown();
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception in requestCellInfoUpdate() : " + e.getMessage());
        }
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        try {
            // msg.what carries the subscription id posted by requestCellInfoUpdate.
            registerPhoneStateListener(Integer.valueOf(msg.what));
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception in handleMessage() : " + e.getMessage());
        }
        // Returning false lets the Handler also run its own handleMessage after this callback.
        return false;
    }

    /**
     * Each NR value is copied only when its CellSignalValidator check passes, so rejected values
     * stay unset. The result replaces the shared signalParameters, and network data is attached
     * for the subscription.
     */
    public void captureDataForNr(SignalStrength mSignalStrength, CellSignalStrengthNr cellSignalStrength, SecondarySimParameters secondarySimParameters, int subId) {
        try {
            FileLogger.logDebug(tag, "captureDataForNR, Capturing SignalStrength For NR : " + mSignalStrength.toString());
            SecondarySimSignalParameters signalParameters = new SecondarySimSignalParameters();
            FileLogger.logDebug(tag, "captureDataForNR, Value of cellSignalStrength : " + cellSignalStrength.toString());
            //RSRP
            if (CellSignalValidator.getInstance(context).isValidLteSignal(cellSignalStrength.getSsRsrp())) {
                signalParameters.setNrSsRsrp(cellSignalStrength.getSsRsrp());
            }
            //RSRQ
            if (CellSignalValidator.getInstance(context).isValidWcdmaSignal(cellSignalStrength.getSsRsrq())) {
                signalParameters.setNrSsRsrq(cellSignalStrength.getSsRsrq());
            }
            //SINR
            if (CellSignalValidator.getInstance(context).isValidNrSignal(cellSignalStrength.getSsSinr())) {
                cellSignalStrength.getSsSinr();
                signalParameters.setNrSsSinr(cellSignalStrength.getSsSinr());
            }
            if (CellSignalValidator.getInstance(context).isValidGsmSignal(cellSignalStrength.getLevel())) {
                signalParameters.setNrLevel(cellSignalStrength.getLevel());
            }
            secondarySimParameters.setSecondarySimSignalParameters(signalParameters);
            this.signalParameters = signalParameters;
            captureNetworkData(secondarySimParameters, subId);
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception in captureDataForNR : " + e.getMessage());
        }
    }


    /**
     * Delegates to capture3GSignal, then stores the result and attaches network data like the
     * other capture paths. An exception thrown in this method skips both steps.
     */
    public void captureDataFor3G(SignalStrength signalStrength, CellSignalStrengthWcdma cellSignalStrengthWcdma, SecondarySimParameters secondarySimParameters, int subId) {
        try {
            FileLogger.logDebug(tag, "captureDataFor3G value of SignalStrength WCDMA : " + signalStrength.toString());
            SecondarySimSignalParameters signalParameters = new SecondarySimSignalParameters();
            capture3GSignal(signalParameters, signalStrength, cellSignalStrengthWcdma);
            secondarySimParameters.setSecondarySimSignalParameters(signalParameters);
            this.signalParameters = signalParameters;
            captureNetworkData(secondarySimParameters, subId);
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception in captureDataFor3G : " + e.getMessage());
        }
    }

    /**
     * Unlike the other capture methods, storing the result and attaching network data sit outside
     * the try. A capture that fails halfway therefore still publishes whatever values were set
     * before the failure.
     */
    public void captureDataForLte(SignalStrength signalStrength, CellSignalStrengthLte cellSignalStrength, SecondarySimParameters secondarySimParameters, int subId) {

        FileLogger.logDebug(tag, "onSignalStrengthsChanged value of cellSignalStrength LTE : " + cellSignalStrength.toString());
        SecondarySimSignalParameters signalParameters = new SecondarySimSignalParameters();
        try {
            // Per-value LTE readings are taken only on Android O and later; below that, only the
            // gw string is set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //RSRP
                if (CellSignalValidator.getInstance(context).isValidRsrpRange(cellSignalStrength.getRsrp())) {
                    signalParameters.setLteRsrp(cellSignalStrength.getRsrp());
                }
                //RSRQ
                if (CellSignalValidator.getInstance(context).isValidRsrq(cellSignalStrength.getRsrq())) {
                    signalParameters.setLteRsrq(cellSignalStrength.getRsrq());
                }
                //CQI
                if (CellSignalValidator.getInstance(context).isValidCqi(cellSignalStrength.getCqi())) {
                    signalParameters.setCqi(cellSignalStrength.getCqi());
                }
                //TA
                if (CellSignalValidator.getInstance(context).isValidByteValue(cellSignalStrength.getTimingAdvance())) {
                    signalParameters.setTimingAdvance(cellSignalStrength.getTimingAdvance());
                }
                //RSSI
                if (NetworkStateHelper.getInstance(context).isAndroidQOrLater()) {
                    if (CellSignalValidator.getInstance(context).isValidRssi(cellSignalStrength.getRssi())) {
                        signalParameters.setLteRssi(cellSignalStrength.getRssi());
                    }
                }
                //SINR: scaled by 0.1 unless gw is enabled or on Android R and later
                Double sinr = null;
                try {
                    Integer dSinr = cellSignalStrength.getRssnr();
                    if (dSinr != null) {
                        Boolean isGwEnabled = false;
                        if ((signalStrength.toString().contains("gw"))) {
                            isGwEnabled = true;
                        } else {
                            if (DeviceInfo.getInstance(context).getDeviceManufacturer() != null && Build.MODEL != null && (DeviceInfo.getInstance(context).getDeviceManufacturer().equalsIgnoreCase("HUAWEI") && Build.MODEL.equalsIgnoreCase("MAR-LX2J"))) {
                                isGwEnabled = true;
                            }
                        }
                        if (isGwEnabled || NetworkStateHelper.getInstance(context).isAndroidROrLater()) {
                            sinr = Double.valueOf(dSinr);
                        } else {
                            // For example, an RSSNR of 125 becomes 12.5 here. Locale.US keeps a
                            // dot as the decimal separator, so Double.valueOf can parse the
                            // formatted text.
                            sinr = Double.valueOf((Double.valueOf(String.format(Locale.US, "%.4f", dSinr * 0.1))));
                        }
                    }
                } catch (Exception e) {
                    FileLogger.logError(tag, "Exception in collectSecondarySimSignalParamsForLte while calculating sinr : " + e.getMessage());
                }
                if (CellSignalValidator.getInstance(context).isValidSnr(sinr)) {
                    // Because -0.0 == 0.0 holds for doubles, any zero, signed or not, is rewritten
                    // as positive 0.0.
                    if (sinr == -0.0) {
                        sinr = 0.0;
                    }
                    signalParameters.setLteSinr(sinr);
                }
                // The level is stored without a validator check whenever this block runs.
                signalParameters.setLteLevel(cellSignalStrength.getLevel());
            }
            // Whatever happened above, the gw string is taken from the space-split SignalStrength
            // text; a failure here is logged on its own.
            String[] signalStrengthInfoList = signalStrength.toString().split(" ");
            try {
                if (signalStrengthInfoList != null) {
                    signalParameters.setIsgwEnabled(getGwEnabledFromSignalStrength(signalStrengthInfoList));
                }
            } catch (Exception e) {
                FileLogger.logError(tag, "Exception in setIsgwEnabled : " + e.getMessage());
            }

        } catch (Exception e) {
            FileLogger.logError(tag, "Exception in collectSecondarySimSignalParamsForLte() : " + e.getMessage());
        }
        secondarySimParameters.setSecondarySimSignalParameters(signalParameters);
        this.signalParameters = signalParameters;
        captureNetworkData(secondarySimParameters, subId);
    }

    /**
     * RXLEV and RXQUAL each check their own range. The inner catch lets the result still be
     * stored, with network data attached, if splitting the text or reading the gw string throws.
     */
    public void captureDataFor2G(SignalStrength signalStrength, CellSignalStrengthGsm cellSignalStrengthGsm, SecondarySimParameters secondarySimParameters, int subId) {
        try {
            FileLogger.logDebug(tag, "captureDataFor2G value of SignalStrength GSM : " + signalStrength.toString());
            SecondarySimSignalParameters signalParameters = new SecondarySimSignalParameters();
            try {
                //RXLEV
                captureRxLevel(signalParameters, signalStrength);
                //RXQUAL
                captureRxQuality(signalParameters, signalStrength, cellSignalStrengthGsm);
                String[] signalStrengthInfoList = signalStrength.toString().split(" ");
                if (signalStrengthInfoList != null) {
                    signalParameters.setIsgwEnabled(getGwEnabledFromSignalStrength(signalStrengthInfoList));
                }
            } catch (Exception e) {
                FileLogger.logError(tag, "Exception in collectSecondarySimSignalParamsForLte() : " + e.getMessage());
            }
            secondarySimParameters.setSecondarySimSignalParameters(signalParameters);
            this.signalParameters = signalParameters;
            captureNetworkData(secondarySimParameters, subId);
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception in captureDataFor2G : " + e.getMessage());
        }

    }

    /**
     * Fills a new network parameter object through SecondarySimCellCollector using the
     * subscription-scoped manager. It tags the object with the subscription id and, on Android R
     * and later, the last display-info values. Failures are logged and leave the network part
     * unset.
     */
    public void captureNetworkData(SecondarySimParameters secondarySimParameters, int subId) {
        try {
            // Created here only when neither registration nor a cell-info request has built it
            // yet.
            if (subTelephonyManager == null) {
                subTelephonyManager = defaultTelephonyManager.createForSubscriptionId(subId);
            }
            SecondarySimNetworkParameters secondarySimNetworkParameters = new SecondarySimNetworkParameters();
            SecondarySimCellCollector.getInstance(context, subTelephonyManager).collectSecondarySimNetworkParams(secondarySimNetworkParameters);
            secondarySimNetworkParameters.setSubId(subId);
            if (NetworkStateHelper.getInstance(context).isAndroidROrLater()) {
                secondarySimNetworkParameters.setOverrideNetworkType(overrideNetworkType);
                secondarySimNetworkParameters.setSiteNetworkType(siteNetworkType);
            }
            secondarySimParameters.setSecondarySimNetworkParameters(secondarySimNetworkParameters);
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception in captureNetworkDataForSecondarySim : " + e.getMessage());
        }
    }

    private void captureRxLevel(SecondarySimSignalParameters simParams, SignalStrength signalStrength) {
        try {
            // The GSM reading is in ASU. An ASU of 20 gives 2*20-113 = -73 dBm, which lies inside
            // -120..-10 and is stored, while 99 gives 85 and is dropped.
            int rxLevel = (2 * signalStrength.getGsmSignalStrength()) - 113;
            if (rxLevel >= -120 && rxLevel <= -10)
                simParams.setRxLevel(rxLevel);
        } catch (Exception exception) {
            FileLogger.logError(tag, "captureRxLevel() Exception : " + exception.getMessage());
        } catch (Error error) {
            FileLogger.logError(tag, "captureRxLevel() Error : " + error.getMessage());
        }
    }

    /**
     * Capture RXQUAL Value
     *
     * @param simParams {@link SecondarySimSignalParameters} that receives the RXQUAL value
     */
    private void captureRxQuality(SecondarySimSignalParameters simParams, SignalStrength signalStrength, CellSignalStrengthGsm cellSignalStrengthGsm) {
        try {
            int bitErrorRate;
            // From Q on, the GSM cell object supplies the error rate; the Q branch of
            // onSignalStrengthsChanged passes a non-null one here.
            if (NetworkStateHelper.getInstance(context).isAndroidQOrLater()) {
                bitErrorRate = cellSignalStrengthGsm.getBitErrorRate();
            } else {
                bitErrorRate = signalStrength.getGsmBitErrorRate();
            }

            // Only values 0 to 7 are kept; any other value, such as 99, leaves RXQUAL unset.
            if (bitErrorRate >= 0 && bitErrorRate <= 7)
                simParams.setRxquality(bitErrorRate);
        } catch (Exception exception) {
            FileLogger.logError(tag, "captureRxQuality() Exception : " + exception.getMessage());
        } catch (Error error) {
            FileLogger.logError(tag, "captureRxQuality() Error : " + error.getMessage());
        }
    }

    /**
     * Each reading sits in its own try, so a failure in one still lets the later ones be captured.
     */
    private void capture3GSignal(SecondarySimSignalParameters sParameter, SignalStrength signalStrength, CellSignalStrengthWcdma cellSignalStrengthWcdma) {
        try {
            try {
                int signalStrengthRssi = signalStrength.getGsmSignalStrength();
                // An ASU of 15 gives 2*15-113 = -83, which lies within -128..0 and is stored.
                int rssi = (2 * signalStrengthRssi) - 113;    // asu = rssi + 113
                if (rssi >= -128 && rssi <= 0)
                    sParameter.setWcdmaRssi(rssi);
            } catch (Exception e) {
                FileLogger.logError(tag, "Exception  : capture3GSignal() : " + e.getMessage());
            }
            try {
                //BER
                int valueOfber = (-1) * signalStrength.getGsmBitErrorRate();
                if (valueOfber >= -20 && valueOfber <= 0)
                    sParameter.setWcdmaBer(valueOfber);
            } catch (Exception e) {
                FileLogger.logError(tag, "Exception :capture3GSignal() : " + e.getMessage());
            }
            try {
                //ECIO
                int valueEcio = signalStrength.getEvdoEcio();
                if (valueEcio >= -20 && valueEcio <= 0)
                    sParameter.setEcio(valueEcio);
            } catch (Exception e) {
                FileLogger.logError(tag, "Exception : capture3GSignal() : " + e.getMessage());
            }
            String[] paramsArray = signalStrength.toString().split(" ");
            try {
                // CQI comes from the thirteenth space-separated token of the SignalStrength text,
                // when present, and is kept only within 0..15. A non-numeric token throws
                // NumberFormatException, which is logged.
                if (paramsArray.length > 12) {
                    int bitErrorRate = Integer.parseInt(paramsArray[12]);
                    if (bitErrorRate >= 0 && bitErrorRate <= 15)
                        sParameter.setCqi(bitErrorRate);
                }
            } catch (Exception e) {

                FileLogger.logError(tag, "Exception : capture3GSignal() : " + e.getMessage());
            }
            sParameter.setIsgwEnabled(getGwEnabledFromSignalStrength(paramsArray));
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception in collectSecondarySimSignalParamsForLte() : " + e.getMessage());
        }
    }

    /**
     * Below API 28 this returns the last token of the text as it is. From 28 on, it returns
     * gsm|lte or cdma only when one of them is a whole token, checked in that order. Otherwise it
     * returns null, including after any logged exception or error.
     */
    public String getGwEnabledFromSignalStrength(String[] signalStrengthInfoList) {
        String networkType = null;
        try {
            if (Build.VERSION.SDK_INT < 28)
                return signalStrengthInfoList[signalStrengthInfoList.length - 1];
            else {
                List<String> strengthList = Arrays.asList(signalStrengthInfoList);
                if (strengthList != null) {
                    if (strengthList.contains("gsm|lte"))
                        return "gsm|lte";
                    else if (strengthList.contains("cdma"))
                        return "cdma";
                }
            }
        } catch (Exception e) {

            FileLogger.logError(tag, "Exception in getGwEnabledFromSignalStrength : " + e.getMessage());
        } catch (Error error) {
            FileLogger.logError(tag, "getGwEnabledFromSignalStrength() Error: " + error.getMessage());
        }

        return networkType;
    }


    private void notifyCallbacks(SecondarySimParameters secondarySimParameters) {
        try {

            FileLogger.logDebug(tag, "notifyCallbackToApp, Secondary Sim Parameters are : " + secondarySimParameters.toString());
            // Stored as the latest parameters before any callback runs.
            this.simParameters = secondarySimParameters;
            // The reference is read once into a local, so unregisterCallback setting the field to
            // null does not affect a loop already in progress.
            Vector<SecondarySimSignalCallback> callBackList = callbacks;
            if (callBackList != null) {
                Enumeration<SecondarySimSignalCallback> elements = callBackList.elements();
                FileLogger.logDebug(tag, "notifyCallbackToApp, CallBack elements has more element : " + elements.hasMoreElements());
                // An exception from one callback ends the loop, so later callbacks miss that
                // update.
                while (elements.hasMoreElements()) {
                    SecondarySimSignalCallback cb = elements.nextElement();
                    cb.callBackToAppForSecondarySimParams(secondarySimParameters);
                }
            } else {
                FileLogger.logDebug(tag, "Callback instance is not initialized");
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception in notifyCallback() : " + e.getMessage());
        }
    }

    /**
     * Returns the signal part of the most recent capture, or null before the first one.
     */
    public SecondarySimSignalParameters getSignalParameters() {
        return signalParameters;
    }
}
