package app.signal.parser;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import app.device.FileLogger;
import app.network.params.NetworkHelper;
import app.signal.callback.SignalCallback;
import app.telephony.constants.SimConstants;
import app.telephony.sim.SimInfoHelper;

import com.welvador.nvcore.android10.commonsim.callback.CaptureEventCallback;
import com.welvador.nvcore.bean.SdkSignalParameters;

import java.util.EnumMap;
import java.util.Map;
import java.util.Vector;

/**
 * Legacy signal path (PhoneStateListener per SIM slot): each SignalStrength is parsed by
 * SignalParser into the shared SdkSignalParameters and handed to the registered callbacks.
 */
public class PhoneStateMonitor {

    private static PhoneStateMonitor instance;
    private final String tag = PhoneStateMonitor.class.getSimpleName();
    private final Context context;
    private final Vector<SignalCallback> callbacks = new Vector<>();
    private final Map<SimConstants.SimSlot, SlotListener> listeners = new EnumMap<>(SimConstants.SimSlot.class);
    private CaptureEventCallback eventCallback;
    private SdkSignalParameters signalParameters = new SdkSignalParameters();

    private PhoneStateMonitor(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PhoneStateMonitor getInstance(Context context) {
        if (instance == null) {
            instance = new PhoneStateMonitor(context);
        }
        return instance;
    }

    public void registerCallBack(SignalCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void unRegisterCallBack() {
        callbacks.clear();
    }

    public void registerEventCallback(CaptureEventCallback callback) {
        eventCallback = callback;
    }

    public void listenSignalStrength() {
        listenSignalStrengthForSlot(SimConstants.SimSlot.SIM_1);
    }

    public void listenSignalStrengthData() {
        listenSignalStrengthForSlot(SimConstants.SimSlot.DATA_SIM);
    }

    public void listenSignalStrengthForSlot(SimConstants.SimSlot slot) {
        try {
            if (listeners.containsKey(slot)) {
                return;
            }
            TelephonyManager telephonyManager = telephonyManagerFor(slot);
            if (telephonyManager != null) {
                SlotListener listener = new SlotListener(slot, telephonyManager);
                listeners.put(slot, listener);
                telephonyManager.listen(listener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception in listenSignalStrengthForSlot : " + e.getMessage());
        }
    }

    public void stopListening(SimConstants.SimSlot slot) {
        SlotListener listener = listeners.remove(slot);
        if (listener != null) {
            listener.telephonyManager.listen(listener, PhoneStateListener.LISTEN_NONE);
        }
    }

    public void stopListener() {
        for (SimConstants.SimSlot slot : SimConstants.SimSlot.values()) {
            stopListening(slot);
        }
    }

    public void clearListeners() {
        stopListener();
        unRegisterCallBack();
        eventCallback = null;
    }

    public SdkSignalParameters getSignalParameters() {
        return signalParameters;
    }

    private TelephonyManager telephonyManagerFor(SimConstants.SimSlot slot) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        Integer subId = null;
        if (slot == SimConstants.SimSlot.SIM_1) {
            subId = SimInfoHelper.getInstance(context).getSubIdSim1();
        } else if (slot == SimConstants.SimSlot.SIM_2) {
            subId = SimInfoHelper.getInstance(context).getSubIdSim2();
        } else if (slot == SimConstants.SimSlot.DATA_SIM) {
            subId = SimInfoHelper.getInstance(context).getDefaultDataSubId();
        }
        if (telephonyManager != null && subId != null && subId >= 0) {
            telephonyManager = telephonyManager.createForSubscriptionId(subId);
        } else if (slot == SimConstants.SimSlot.SIM_2) {
            return null;
        }
        return telephonyManager;
    }

    private class SlotListener extends PhoneStateListener {
        private final SimConstants.SimSlot slot;
        private final TelephonyManager telephonyManager;

        SlotListener(SimConstants.SimSlot slot, TelephonyManager telephonyManager) {
            this.slot = slot;
            this.telephonyManager = telephonyManager;
        }

        @Override
        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
            try {
                String generation = NetworkHelper.getInstance(context).getNetworkTypeNames(telephonyManager.getDataNetworkType())[0];
                SimConstants.SimSlot parserSlot = slot == SimConstants.SimSlot.SIM_2 ? SimConstants.SimSlot.SIM_2 : SimConstants.SimSlot.SIM_1;
                SignalParser.getInstance(context).parseSignalData(eventCallback, signalParameters, signalStrength, parserSlot, generation,
                        SignalStrengthHelper.getInstance(context).getSignalStrengthHolder(signalStrength));
                for (SignalCallback callback : new Vector<>(callbacks)) {
                    callback.onSignalStrengthsChanged(signalParameters);
                }
            } catch (Exception e) {
                FileLogger.logError(tag, "Exception in onSignalStrengthsChanged : " + e.getMessage());
            }
        }
    }
}
