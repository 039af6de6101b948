/*
 * Tracks call state per SIM and turns OFFHOOK, RINGING and IDLE changes into outgoing (MO) and
 * incoming (MT) call start and end events that trigger a passive data capture.
 * registerTelephoneListener chooses single- or dual-SIM setup and attaches Sim1Listener and, when
 * a second subscription id is present, Sim2Listener for call-state and service-state callbacks.
 * The listeners call the static handlers, which update the call state held in the one shared
 * instance and call captureDataForPhoneState on each start or end. When an outgoing call ends, the
 * call is first classified as FAIL, DROP or NORMAL, and that result is stored with a timestamp.
 */
package com.welvador.passivesdk.capture;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;

import androidx.annotation.Nullable;

import app.device.SimInfoFacade;
import com.welvador.passivesdk.preferences.PreferenceHelper2;
import com.welvador.passivesdk.service.SdkLogger;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * All tracking state lives in instance fields of the shared instance. The static handlers take
 * that instance as an argument, so events from both SIM listeners read and write the same fields.
 */
public class CallStateMonitor {

    /**
     * Created lazily by getInstance and holds the Context that was passed first.
     */
    private static CallStateMonitor callStateMonitor;
    private boolean dualSim;
    /**
     * Subscription id of the SIM whose listener accepted the latest call-state event; it is -1
     * until a listener sets it.
     */
    private int callSubId = -1;
    private TelephonyManager sim1Telephony;
    private TelephonyManager sim2Telephony;
    private TelephonyManager serviceTelephony;
    private String callEvent;
    /**
     * Current call phase, named after the platform constant. It starts as IDLE, so the first
     * OFFHOOK is counted as an outgoing call.
     */
    private String callState = "CALL_STATE_IDLE";
    private final String tag = CallStateMonitor.class.getSimpleName();
    /**
     * Per-direction start and end flags, so a repeated state from the platform does not capture
     * the same start or end twice.
     */
    private boolean mtCallStarted = false, mtCallEnded = false, moCallStarted = false, moCallEnded = false;
    private Sim1Listener sim1Listener;
    private Sim2Listener sim2Listener;
    /**
     * Subscription ids taken from SimInfoFacade.getDualSubId. A null or -1 value means that slot
     * has no listener.
     */
    private Integer sim1SubId = -1, sim2SubId = -1;
    /**
     * Latest service state name. It stays null until the first service-state callback, and null
     * counts as not in service when a drop is classified.
     */
    private String serviceState;
    private String callResult = null;
    /**
     * Last non-IDLE state that was seen. It is reset to IDLE only after an outgoing call end is
     * stored, so it still reads OFFHOOK when that call ends.
     */
    private String previousCallState = "CALL_STATE_IDLE";
    /**
     * Wall-clock milliseconds of the latest OFFHOOK and IDLE. Their difference measures call
     * length for the FAIL rule, and both go back to 0 after an outgoing call end is stored.
     */
    private long lastOffHookTime = 0;
    private long lastIdleTime = 0;
    private Context context;
    /**
     * Each flag is set while that slot's listener handles a call. The other slot's listener
     * ignores its events until an IDLE clears the flag.
     */
    private boolean sim1Active=false, sim2Active=false;

    private CallStateMonitor(Context context) {
        this.context = context;
    }

    /**
     * Used by the inner listener classes to log under the outer class's tag.
     */
    public static String getTag(CallStateMonitor callStateMonitor) {
        return callStateMonitor.tag;
    }

    /**
     * Returns the one shared instance. The Context from the first call is stored, and the argument
     * of later calls is ignored.
     */
    public static CallStateMonitor getInstance(Context context) {
        if (callStateMonitor == null)
            callStateMonitor = new CallStateMonitor(context);
        return callStateMonitor;
    }

    /**
     * On a WiFi network nothing is registered. Otherwise a dual-SIM phone gets one listener per
     * subscription id, and a single-SIM phone gets only the SIM 1 listener with no subscription
     * id. Any exception is logged and swallowed.
     */
    public void registerTelephoneListener() {
        try {
            String networkType = new SimInfoFacade(context).getNetWorkType();
            if (("WiFi".equalsIgnoreCase(networkType))) {
                SdkLogger.info(tag, "registerTelephoneListener, MO/MT call capturing skip due to network is WIFI");
            } else {
                dualSim = new SimInfoFacade(context).isPhoneDualSim();
                if (dualSim)
                    registerTelephoneListenerForDualSim(new SimInfoFacade(context).getDualSubId());
                else
                    CallStateMonitor.getInstance(context).registerSim1TelephoneListener(false, -1);
            }
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception: registerTelephoneListener() :" + e.getMessage());
        }
    }

    /**
     * Expects slot 1 then slot 2 at indexes 0 and 1. A null or empty array registers nothing, and
     * a one-element array reaches the catch after sim1SubId is already stored. Any slot whose id
     * is null or -1 is skipped.
     */
    public void registerTelephoneListenerForDualSim(Integer[] simSubScriptionId) {
        try {
            if (simSubScriptionId == null || simSubScriptionId.length <= 0)
                return;
            sim1SubId = simSubScriptionId[0];
            sim2SubId = simSubScriptionId[1];

            if (sim1SubId == null || sim1SubId == -1) {
            } else
                CallStateMonitor.getInstance(context).registerSim1TelephoneListener(true, sim1SubId);

            if (sim2SubId == null || sim2SubId == -1) {
            } else
                CallStateMonitor.getInstance(context).registerSim2TelephoneListener(sim2SubId);

        } catch (Exception e) {
            SdkLogger.error(tag, "Exception in registerTelephoneListenerForDualSim() :" + e.getMessage());
        }
    }

    // Called when the call state changes to OFFHOOK (MO & MT)
    public static void onOffHookStateReceived(CallStateMonitor callStateMonitor, int subId) {
        try {
            SdkLogger.info(callStateMonitor.tag, "onOffHookStateReceived called for sub id : " + subId);
            // Written before the classification below, so getCallResultStatus later sees OFFHOOK
            // as the previous state and uses this time as the start of the call.
            callStateMonitor.previousCallState = "CALL_STATE_OFFHOOK";
            callStateMonitor.lastOffHookTime = System.currentTimeMillis();
            // OFFHOOK coming from IDLE or null counts as an outgoing call start. OFFHOOK coming
            // from RINGING counts as an incoming call start unless an outgoing call is already in
            // progress. The started flags stop repeated
            // OFFHOOK events from capturing twice.
            if ("CALL_STATE_IDLE".equalsIgnoreCase(callStateMonitor.callState) || callStateMonitor.callState == null) {
                SdkLogger.info(callStateMonitor.tag, "onOffHookStateReceived, CALL_STATE is IDLE or NULL : " + callStateMonitor.moCallStarted);
                if (!callStateMonitor.moCallStarted) {
                    callStateMonitor.callEvent = "MO Call Start";
                    callStateMonitor.moCallStarted = true;
                    callStateMonitor.moCallEnded = false;
                    // callEvent is set before this call because the capture path reads the field,
                    // not a parameter.
                    callStateMonitor.captureDataForPhoneState( subId);
                }
            } else {
                if ("CALL_STATE_RINGING".equalsIgnoreCase(callStateMonitor.callState)) {
                    if (!callStateMonitor.mtCallStarted && !callStateMonitor.moCallStarted) {
                        callStateMonitor.callEvent = "MT Call Start";
                        callStateMonitor.mtCallStarted = true;
                        callStateMonitor.mtCallEnded = false;
                        callStateMonitor.captureDataForPhoneState( subId);
                    }
                }
            }
            // Set in every case, repeats included. For example, a second OFFHOOK during the same
            // call matches neither branch, and callState simply stays OFFHOOK for the next IDLE.
            callStateMonitor.callState = "CALL_STATE_OFFHOOK";
        } catch (Exception e) {
            SdkLogger.error(callStateMonitor.tag, "Exception in onOffHookStateReceived() SIM 1 : " + e.getMessage());
        }
    }

    // Called when the call state changes to RINGING
    public static void onRingingStateReceived(CallStateMonitor callStateMonitor, int subId) {
        SdkLogger.info(callStateMonitor.tag, "onRingingStateReceived called for sub id : " + subId);
        // Only records the state. Capture waits for OFFHOOK (answered) or IDLE (not answered).
        callStateMonitor.previousCallState = "CALL_STATE_RINGING";
        callStateMonitor.callState = "CALL_STATE_RINGING";
    }

    // Called when the call state changes to IDLE (MO & MT)
    public static void onIdleStateReceived(CallStateMonitor callStateMonitor, int subId) {
        try {
            SdkLogger.info(callStateMonitor.tag, "onIdleStateReceived called for sub id : " + subId);
            callStateMonitor.lastIdleTime = System.currentTimeMillis();
            // RINGING straight to IDLE is an unanswered incoming call. callEvent becomes MT Call
            // End, but nothing is captured and the MT flags are left as they were.
            if ("CALL_STATE_RINGING".equalsIgnoreCase(callStateMonitor.callState)) {
                callStateMonitor.callEvent = "MT Call End";
            } else if ("CALL_STATE_OFFHOOK".equalsIgnoreCase(callStateMonitor.callState)) {
                if ("MT Call Start".equalsIgnoreCase(callStateMonitor.callEvent)) {
                    if (!callStateMonitor.mtCallEnded) {
                        callStateMonitor.callEvent = "MT Call End";
                        callStateMonitor.mtCallStarted = false;
                        callStateMonitor.mtCallEnded = true;
                        callStateMonitor.captureDataForPhoneState(subId);
                    }
                } else if ("MO Call Start".equalsIgnoreCase(callStateMonitor.callEvent)) {
                    if (!callStateMonitor.moCallEnded) {
                        // This exact spelling is what captureDataForOreoAndAbove compares against
                        // to compute the release type.
                        callStateMonitor.callEvent = "MO call End";
                        callStateMonitor.moCallStarted = false;
                        callStateMonitor.moCallEnded = true;
                        callStateMonitor.captureDataForPhoneState(subId);
                    }
                }
            }
            // Reset only after capture, so getCallResultStatus still sees CALL_STATE_OFFHOOK
            // while classifying the call that just ended.
            callStateMonitor.callState = "CALL_STATE_IDLE";
            // The IDLE state is stored through PreferenceHelper2 after every idle event, whether
            // or not anything was captured.
            PreferenceHelper2.getInstance(callStateMonitor.context).setPreviousCallState(callStateMonitor.callState);
        } catch (Exception e) {
            SdkLogger.error(callStateMonitor.tag, "Exception in onIdleStateReceived() SIM 1 : " + e.getMessage());
        }
    }

    // Called on any change in service state Eg. When moving out of coverage etc
    public static void onServiceStateReceived(CallStateMonitor callStateMonitor, ServiceState state) {
        try {
            // Each known state is stored by name and re-registers call-state listening. An
            // unrecognised state stores Unknown and does not re-register.
            switch (state.getState()) {
                case (ServiceState.STATE_IN_SERVICE):
                    callStateMonitor.serviceState = "STATE_IN_SERVICE";
                    callStateMonitor.listenCallState();
                    SdkLogger.info(callStateMonitor.tag, "onServiceStateInService, Phone Service State is : " + callStateMonitor.serviceState);
                    break;
                case (ServiceState.STATE_OUT_OF_SERVICE):
                    callStateMonitor.serviceState = "STATE_OUT_OF_SERVICE";
                    callStateMonitor.listenCallState();
                    SdkLogger.info(callStateMonitor.tag, "onServiceStateOutOfService, Phone Service State is : " + callStateMonitor.serviceState);
                    break;
                case (ServiceState.STATE_EMERGENCY_ONLY):
                    callStateMonitor.serviceState = "STATE_EMERGENCY_ONLY";
                    callStateMonitor.listenCallState();
                    SdkLogger.info(callStateMonitor.tag, "onServiceStateEmergencyOnly, Phone Service State is : " + callStateMonitor.serviceState);
                    break;
                case (ServiceState.STATE_POWER_OFF):
                    callStateMonitor.serviceState = "STATE_POWER_OFF";
                    callStateMonitor.listenCallState();
                    SdkLogger.info(callStateMonitor.tag, "onServiceStatePowerOff, Phone Service State is : " + callStateMonitor.serviceState);
                    break;
                default:
                    callStateMonitor.serviceState = "Unknown";
                    break;
            }
            SdkLogger.info(callStateMonitor.tag, "onServiceStateChangedCalled, Phone Service State is : " + callStateMonitor.serviceState);
        } catch (Exception e) {
            SdkLogger.error(callStateMonitor.tag, "Exception in onServiceStateChangedCalled() :" + e.getMessage());
        }
    }

    /**
     * The SIM 1 listener is created only once. In dual-SIM mode it gets the subscription id, and
     * an id of -1 leaves it null. The TelephonyManager lookup and call-state registration also
     * happen only once, but service-state registration repeats on every call.
     */
    private void registerSim1TelephoneListener(boolean simsubscriptionIds, Integer sim1SubId) {
        try {
            if (sim1Listener == null) {
                if (simsubscriptionIds) {
                    if (sim1SubId != -1)
                        sim1Listener = new Sim1Listener(sim1SubId);
                } else {
                    sim1Listener = new Sim1Listener();
                }
            }
            if (sim1Telephony == null) {
                sim1Telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                sim1Telephony.listen(sim1Listener, PhoneStateListener.LISTEN_CALL_STATE);
            }
            registerServiceState(sim1Listener);
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception: registerSim1TelephoneListener() :" + e.getMessage());
        }
    }

    /**
     * Same flow as SIM 1, but always keyed by a subscription id; with -1 no listener is created.
     */
    private void registerSim2TelephoneListener(Integer sim2SubId) {
        try {
            if (sim2Listener == null) {
                if (sim2SubId != -1)
                    sim2Listener = new Sim2Listener(sim2SubId);
            }
            if (sim2Telephony == null) {
                sim2Telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                sim2Telephony.listen(sim2Listener, PhoneStateListener.LISTEN_CALL_STATE);
            }
            registerServiceState(sim2Listener);
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception: registerSim2TelephoneListener() :" + e.getMessage());
        }
    }

    /**
     * listenCallState uses the TelephonyManager stored here. It is always set by the time a
     * service-state callback arrives, because those callbacks only follow this registration.
     */
    private void registerServiceState(PhoneStateListener listener) {
        try {
            if (serviceTelephony == null)
                serviceTelephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            serviceTelephony.listen(listener, PhoneStateListener.LISTEN_SERVICE_STATE);
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception: registerServiceState() :" + e.getMessage());
        }
    }

    /**
     * Reads the callEvent field that the handler set. Nothing happens on WiFi. Otherwise one
     * timestamp is shared by the stored release type and the capture.
     */
    private void captureDataForOreoAndAbove(Context context, Integer subId) {
        try {
            String networkType = new SimInfoFacade(context).getNetWorkType();
            if (("WiFi".equalsIgnoreCase(networkType))) {
                SdkLogger.info(tag, "registerTelephoneListener, MO/MT call capturing skip due to network is WIFI");
            } else {
                long timestamp = System.currentTimeMillis();
                // Only outgoing call ends are classified. The result and the timestamp as text are
                // saved as a two-item list, then the timing fields and previous state are reset
                // for the next call.
                if ("MO call End".equalsIgnoreCase(callEvent)) {
                    callResult = getCallResultStatus(serviceState);
                    ArrayList<String> callReleaseType = new ArrayList<>();
                    callReleaseType.add(callResult);
                    callReleaseType.add(timestamp + "");
                    PreferenceHelper2.getInstance(context).setCallReleaseType(callReleaseType);
                    lastOffHookTime = 0;
                    lastIdleTime = 0;
                    previousCallState = "CALL_STATE_IDLE";
                    callResult = null;
                }
                boolean isDualSimPhone = new SimInfoFacade(context).isPhoneDualSim();
                SdkLogger.debug(tag, "Capturing Data For Oreo And Above, isPhoneDualSim : " + isDualSimPhone);

                if (isDualSimPhone) {
                    SdkLogger.info(tag, "captureDataForOreoAndAbove: Call subId : " + subId);
                    Integer defaultDataSubId = new SimInfoFacade(context).getDefaultDataSubId();
                    SdkLogger.info(tag, "captureDataForOreoAndAbove: defaultDataSubId subId : " + defaultDataSubId);

                    // The default data subscription is compared with the call's subscription only
                    // for logging. Both branches pass the same arguments to captureAndPersistData.
                    if (defaultDataSubId != null && defaultDataSubId != -1 && subId != null && subId != -1 && defaultDataSubId.intValue() == subId.intValue()) {
                        SdkLogger.info(tag, "captureDataForOreoAndAbove: Data and Voice are on the same sim");
                        SdkLogger.debug(tag, "Going to capture Passive data for call event : " + callEvent);
                    } else {
                        SdkLogger.info(tag, "captureDataForOreoAndAbove: Data and Voice are not on the same sim");
                    }
                    PassiveCaptureManager.getInstance().captureAndPersistData(context, callEvent, timestamp, networkType, null);
                } else {
                    SdkLogger.info(tag, "captureDataForOreoAndAbove: Phone is not dual sim");
                    SdkLogger.debug(tag, "Going to capture Passive data for call event : " + callEvent);
                    PassiveCaptureManager.getInstance().captureAndPersistData(context, callEvent, timestamp, networkType, null);
                }


            }
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception: captureDataForOreoAndAbove() : " + e.getMessage());
        }
    }

    /**
     * Classifies an ended outgoing call from the handler fields. FAIL needs airplane mode off,
     * callState still OFFHOOK, and IDLE 1 to 3000 ms after OFFHOOK; for example, OFFHOOK at 10,000
     * and IDLE at 12,500 gives 2,500. DROP needs airplane mode off, callState and
     * previousCallState both OFFHOOK, and a service state that is not IN_SERVICE; for example, a
     * 40,000 ms call ending out of service. Anything else is NORMAL, and on an exception the
     * field's current value is returned.
     */
    private String getCallResultStatus(String serviceState) {
        try {
            SdkLogger.info(tag, "getCallResultStatus, Service State is : " + serviceState + ", Call State is : " + callState + ", Previous Call State is : " + previousCallState);
            long diffOfLastOffHookAndIdle;
            if (!SdkAppHelper.getInstance(context).isAirplaneModeOn() && "CALL_STATE_OFFHOOK".equalsIgnoreCase(callState)
                    && (diffOfLastOffHookAndIdle = lastIdleTime - lastOffHookTime) > 0 && diffOfLastOffHookAndIdle <= 3000) {
                callResult = "FAIL";
                SdkLogger.info(tag, "getCallResultStatus, Call Release Type due to Not Airplane Mode On and CALL_STATE_OFFHOOK and time less than 3 second : " + callResult);
            } else if (!SdkAppHelper.getInstance(context).isAirplaneModeOn() && "CALL_STATE_OFFHOOK".equalsIgnoreCase(callState)
                    && "CALL_STATE_OFFHOOK".equalsIgnoreCase(previousCallState) && !"STATE_IN_SERVICE".equalsIgnoreCase(serviceState)) {
                callResult = "DROP";
                SdkLogger.info(tag, "getCallResultStatus, Call Release Type due to Not Airplane Mode On and CALL_STATE_IDLE and Previous call state CALL_STATE_OFFHOOK and STATE_IN_SERVICE : " + callResult);
            } else {
                callResult = "NORMAL";
            }
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception in getCallResultStatus() : " + e.getMessage());
        }
        SdkLogger.info(tag, "getCallResultStatus, Call State Result is : " + callResult);
        return callResult;
    }

    /**
     * Forwards SIM 1 call-state and service-state events to the shared handlers. The no-argument
     * constructor, used on single-SIM phones, leaves subId at -1.
     */
    public class Sim1Listener extends PhoneStateListener {
        private int subId = -1;
        /**
         * Name of the inherited PhoneStateListener field that is written by reflection.
         */
        private final String PROP_NAME = "mSubId";
        private Field f;

        public Sim1Listener() {
        }

        public Sim1Listener(Integer sim1SubId) {
            try {
                // Writes the subscription id into the inherited mSubId field, so the platform
                // listener carries that id. subId is set only if that write succeeds; otherwise it
                // stays -1 and the error is logged.
                f = getClass().getSuperclass().getDeclaredField(PROP_NAME);
                f.setAccessible(true);
                f.set(this, sim1SubId);
                this.subId = sim1SubId;
            } catch (Exception e) {
                SdkLogger.error(getTag(CallStateMonitor.this), "Exception: Sim1TelephonyListener() : " + e.getMessage());
            }
        }


        @Override
        public void onCallStateChanged(int state, @Nullable String phNo) {
            super.onCallStateChanged(state, phNo);

            // Ignore call state changes while a call is active on the other SIM
            try {
                // Example: SIM 1 goes OFFHOOK and sets sim1Active, so a RINGING on SIM 2 is
                // dropped by Sim2Listener until SIM 1 reports IDLE and clears the flag.
                if(!sim2Active) {
                    sim1Active = true;
                    // Every accepted event, IDLE included, records this SIM's id as the call
                    // subscription before dispatch.
                    CallStateMonitor.this.setCallSubId(subId);
                    SdkLogger.info(getTag(CallStateMonitor.this), "onCallStateChanged: Call subId SIM 1 : " + callSubId);
                    switch (state) {
                        case TelephonyManager.CALL_STATE_IDLE:
                            SdkLogger.debug(getTag(CallStateMonitor.this), "onCallStateChanged SIM 1, CALL_STATE_IDLE : " + callEvent + ", " + callState);
                            CallStateMonitor.onIdleStateReceived(CallStateMonitor.this, subId);
                            // Only IDLE releases the slot; RINGING and OFFHOOK keep it held for
                            // SIM 1.
                            sim1Active = false;
                            break;
                        case TelephonyManager.CALL_STATE_RINGING:
                            SdkLogger.debug(getTag(CallStateMonitor.this), "onCallStateChanged SIM 1, CALL_STATE_RINGING : " + callEvent + ", " + callState);
                            CallStateMonitor.onRingingStateReceived(CallStateMonitor.this, subId);
                            break;
                        case TelephonyManager.CALL_STATE_OFFHOOK:
                            SdkLogger.debug(getTag(CallStateMonitor.this), "onCallStateChanged SIM 1, CALL_STATE_OFFHOOK : " + callEvent + ", " + callState);
                            CallStateMonitor.onOffHookStateReceived(CallStateMonitor.this, subId);
                            break;
                    }
                }
            } catch (Exception e) {
                SdkLogger.error(getTag(CallStateMonitor.this), "Exception in onCallStateChanged() SIM 1 : " + e.getMessage());
            }
        }

        @Override
        public void onServiceStateChanged(ServiceState serviceState) {
            super.onServiceStateChanged(serviceState);
            SdkLogger.info(getTag(CallStateMonitor.this), "onServiceStateChanged invoked for Sim1TelephonyListener : " + serviceState);
            // Service-state changes from either listener overwrite the one shared serviceState and
            // re-register call listening.
            CallStateMonitor.onServiceStateReceived(CallStateMonitor.this, serviceState);
        }
    }

    /**
     * Mirrors Sim1Listener for the second slot. It has no constructor without a subscription id,
     * and it is gated on sim1Active instead.
     */
    public class Sim2Listener extends PhoneStateListener {
        private int subId = -1;
        private final String PROP_NAME = "mSubId";
        private Field f;

        public Sim2Listener(Integer sim2SubId) {
            try {
                f = getClass().getSuperclass().getDeclaredField(PROP_NAME);
                f.setAccessible(true);
                // Same reflective write as Sim1Listener; if it fails, subId stays -1.
                f.set(this, sim2SubId);
                this.subId = sim2SubId;
            } catch (Exception e) {
                SdkLogger.error(getTag(CallStateMonitor.this), "Exception: Sim2TelephonyListener() :" + e.getMessage());
            }
        }

        @Override
        public void onCallStateChanged(int state, @Nullable String phNo) {
            super.onCallStateChanged(state, phNo);

            try {
                if(!sim1Active) {
                    sim2Active = true;
                    CallStateMonitor.this.setCallSubId(subId);
                    SdkLogger.info(getTag(CallStateMonitor.this), "onCallStateChanged: Call subId SIM 2 : " + callSubId);
                    switch (state) {
                        case TelephonyManager.CALL_STATE_IDLE:
                            SdkLogger.debug(getTag(CallStateMonitor.this), "onCallStateChanged SIM 2, CALL_STATE_IDLE : " + callEvent + ", " + callState);
                            CallStateMonitor.onIdleStateReceived(CallStateMonitor.this, subId);
                            // Releasing the slot here lets SIM 1 events through again.
                            sim2Active = false;
                            break;
                        case TelephonyManager.CALL_STATE_RINGING:
                            SdkLogger.debug(getTag(CallStateMonitor.this), "onCallStateChanged SIM 2, CALL_STATE_RINGING : " + callEvent + ", " + callState);
                            CallStateMonitor.onRingingStateReceived(CallStateMonitor.this, subId);
                            break;
                        case TelephonyManager.CALL_STATE_OFFHOOK:
                            SdkLogger.debug(getTag(CallStateMonitor.this), "onCallStateChanged SIM 2, CALL_STATE_OFFHOOK : " + callEvent + ", " + callState);
                            CallStateMonitor.onOffHookStateReceived(CallStateMonitor.this, subId);
                            break;
                    }
                }
            } catch (Exception e) {
                SdkLogger.error(getTag(CallStateMonitor.this), "Exception in onCallStateChanged() SIM 2 : " + e.getMessage());
            }
        }

        @Override
        public void onServiceStateChanged(ServiceState serviceState) {
            super.onServiceStateChanged(serviceState);
            SdkLogger.info(getTag(CallStateMonitor.this), "onServiceStateChanged invoked for Sim2TelephonyListener : " + serviceState);
            CallStateMonitor.onServiceStateReceived(CallStateMonitor.this, serviceState);
        }
    }

    /**
     * Re-issues call-state registration on the shared service TelephonyManager. In dual-SIM mode
     * this is done for each listener with a valid id, otherwise for the SIM 1 listener alone.
     */
    private void listenCallState() {
        try {
            if (dualSim) {
                SdkLogger.debug(tag, "inside listenCallState : " + sim1SubId + " :: " + sim2SubId);
                if (sim1Listener != null && sim1SubId != null && sim1SubId != -1) {
                    serviceTelephony.listen(sim1Listener, PhoneStateListener.LISTEN_CALL_STATE);
                }
                if (sim2Listener != null && sim2SubId != null && sim2SubId != -1) {
                    serviceTelephony.listen(sim2Listener, PhoneStateListener.LISTEN_CALL_STATE);
                }
            } else {
                serviceTelephony.listen(sim1Listener, PhoneStateListener.LISTEN_CALL_STATE);
            }
        } catch (Exception e) {
            SdkLogger.error(tag, "exception in listenCallState : " + e.getMessage());
        }
    }

    public void setCallSubId(int callSubId) {
        this.callSubId = callSubId;
    }

    //Start to capture passive data on call start end
    private void captureDataForPhoneState(Integer subId) {
        try {
            boolean isEligibleToStartService;
            // Takes the lock object from CaptureLock. The flag set while holding it is only
            // logged.
            final Object callLockObj = CaptureLock.getLock(context);
            synchronized (callLockObj) {
                isEligibleToStartService = true;
            }
            SdkLogger.debug(tag, "Is Eligible To Start Service : " + isEligibleToStartService);

            // When passive monitoring is off, nothing is scheduled or captured. Otherwise the
            // capture alarm is scheduled with the fixed interval and request code, the
            // ContextSingleton instance is created if needed, and capture runs for this
            // subscription.
            if (SdkAppHelper.getInstance(context).isPassiveMonitoringEnabled()) {
                // 900000 ms = 15 minutes
                SdkAppHelper.getInstance(context).scheduleCaptureAlarm(context, 900000L, 78239492);
                ContextSingleton.getInstance(context);
                captureDataForOreoAndAbove(context, subId);
            } else {
                SdkLogger.info(tag, "onReceive: Not isEligible To Capture Data Higher Version Available");
            }
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception: captureScreenOnDataForPhoneState() : " + e.getMessage());
        }
    }


    public static String getCallState(CallStateMonitor callStateMonitor) {
        return callStateMonitor.callState;
    }

    public static String getCallEvent(CallStateMonitor callStateMonitor) {
        return callStateMonitor.callEvent;
    }

    public static int getCallSubId(CallStateMonitor callStateMonitor) {
        return callStateMonitor.callSubId;
    }

    public static boolean getSim1Active(CallStateMonitor callStateMonitor) {
        return callStateMonitor.sim1Active;
    }

    /**
     * Both setters return the value just assigned, not the previous one.
     */
    public static boolean setSim1Active(CallStateMonitor callStateMonitor, boolean sim1Active) {
        callStateMonitor.sim1Active = sim1Active;
        return sim1Active;
    }

    public static boolean getSim2Active(CallStateMonitor callStateMonitor) {
        return callStateMonitor.sim2Active;
    }

    public static boolean setSim2Active(CallStateMonitor callStateMonitor, boolean sim2Active) {
        callStateMonitor.sim2Active = sim2Active;
        return sim2Active;
    }
}
