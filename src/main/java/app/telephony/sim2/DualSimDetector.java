/*
 * Probes dual-SIM state once and caches it in a lazily built singleton. getInstance asks for the
 * device id and both slots' ready flags through reflective TelephonyManager methods, trying a
 * vendor-named method first and a slot-indexed one second, and stores the results in instance
 * fields that the three accessors read. Both private query helpers turn any Exception or Error
 * into ReflectionFailedException, which getInstance catches to move to the fallback name. The
 * Context of the first call decides the cached state for every later caller.
 */
package app.telephony.sim2;

import app.device.FileLogger;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

import androidx.annotation.RestrictTo;

import java.lang.reflect.Method;

/**
 * Detects dual-SIM state by calling the vendor specific "getDeviceIdGemini" and "getSimStateGemini"
 * TelephonyManager methods through reflection, falling back to the slot-indexed
 * "getDeviceId" and "getSimState" methods.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class DualSimDetector {
    private static final String LOG_TAG = "a";

    /**
     * Created once, on the first getInstance call. Later calls return it unchanged even if every
     * query failed, so detection is never retried.
     */
    private static DualSimDetector instance;
    /**
     * Holds the reflective device id for slot index 1; it stays null when both method names fail
     * or the method returns null, which is what hasDeviceId reports.
     */
    private String deviceId;
    /**
     * Ready flags for slot indexes 0 and 1, each true only when the reported state equals
     * SIM_STATE_READY.
     */
    private boolean simReadySlot1;
    private boolean simReadySlot2;

    public boolean hasDeviceId() {
        return deviceId != null;
    }

    public boolean isSimReadySlot1() {
        return simReadySlot1;
    }

    public boolean isSimReadySlot2() {
        return simReadySlot2;
    }

    @SuppressLint("MissingPermission")
    public static DualSimDetector getInstance(Context context) {
        if (instance == null) {
            instance = new DualSimDetector();

            try {
                // If the service lookup yields null, the next call throws NullPointerException
                // rather than SecurityException, so the outer catch logs it and the cached
                // instance keeps its null and false defaults.
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // The result is discarded. If this call throws, probing still continues.
                try {
                    tm.getDeviceId();
                } catch (SecurityException e) {
                    FileLogger.logError(LOG_TAG, "Exception in getInstance(): getDeviceId: "+e.getMessage());
                }

                // query device id for sim 1
                instance.deviceId = null;
                try {
                    // try method 1
                    queryDeviceId(context, "getDeviceIdGemini", 0);
                    instance.deviceId = queryDeviceId(context, "getDeviceIdGemini", 1);
                } catch (ReflectionFailedException e) {
                    try {
                        // try method 2
                        queryDeviceId(context, "getDeviceId", 0);
                        instance.deviceId = queryDeviceId(context, "getDeviceId", 1);
                    } catch (ReflectionFailedException e2) {
                        FileLogger.logError(LOG_TAG, "Exception in getInstance(): getDeviceIdGemini: "+e.getMessage());
                    }
                }

                // check if sim is ready
                instance.simReadySlot1 = (tm.getSimState() == TelephonyManager.SIM_STATE_READY);
                // These defaults are replaced by each reflective call that returns, so a call that
                // succeeds before a later one throws keeps its value.
                instance.simReadySlot2 = false;
                try {
                    // try method 1
                    instance.simReadySlot1 = querySimState(context, "getSimStateGemini", 0);
                    instance.simReadySlot2 = querySimState(context, "getSimStateGemini", 1);
                } catch (ReflectionFailedException e) {
                    try {
                        // try method 2
                        instance.simReadySlot1 = querySimState(context, "getSimState", 0);
                        instance.simReadySlot2 = querySimState(context, "getSimState", 1);
                    } catch (ReflectionFailedException e2) {
                        FileLogger.logError(LOG_TAG, "Exception in getInstance(): getSimStateGemini: "+e.getMessage());
                    }
                }

            } catch (Exception e){
                FileLogger.logError(LOG_TAG,"Exception in getInstance(): "+e.getMessage());
            }
        }
        return instance;
    }

    /**
     * Looks up methodName(int) on the runtime class of the TelephonyManager and invokes it with
     * slotID. A missing method, a failed invocation or a non-numeric result all become
     * ReflectionFailedException.
     */
    private static boolean querySimState(Context context, String methodName, int slotID) throws ReflectionFailedException {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            Class<?> telephonyClass = Class.forName(tm.getClass().getName());
            Method getter = telephonyClass.getMethod(methodName, int.class);
            Object ob_phone = getter.invoke(tm, slotID);

            // The result is compared through its string form, so an Integer or a numeric String
            // both work; a null result means not ready.
            return (ob_phone != null && (Integer.parseInt(ob_phone.toString()) == TelephonyManager.SIM_STATE_READY));

        } catch (Exception e) {
            throw new ReflectionFailedException(methodName);
        } catch (Error e) {
            throw new ReflectionFailedException(methodName);
        }
    }

    /**
     * Uses the same reflective lookup as querySimState, but returns the result's toString, or null
     * when the method returns null; only failures throw.
     */
    private static String queryDeviceId(Context context, String methodName, int simSlot) throws ReflectionFailedException {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            Class<?> telephonyClass = Class.forName(tm.getClass().getName());
            Method getter = telephonyClass.getMethod(methodName, int.class);
            Object ob_phone = getter.invoke(tm, simSlot);

            if (ob_phone != null) {
                return ob_phone.toString();
            }

        } catch (Exception e) {
            throw new ReflectionFailedException(methodName);
        } catch (Error e) {
            throw new ReflectionFailedException(methodName);
        }
        return null;
    }

    private DualSimDetector() {
    }

    /**
     * Carries only the method name as its message; the original cause is not kept.
     */
    public static class ReflectionFailedException extends Exception {
        public ReflectionFailedException(String method) {
            super(method);
        }
    }

}
