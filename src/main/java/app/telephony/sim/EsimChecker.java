/*
 * Lazily creates one shared holder of the platform eUICC manager and answers whether eSIM is
 * enabled. The manager is looked up only on API 28 (P) and later, so on older releases it stays
 * null and the check returns false.
 */
package app.telephony.sim;

import android.content.Context;
import android.os.Build;
import android.telephony.euicc.EuiccManager;

import androidx.annotation.RestrictTo;

import app.device.FileLogger;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class EsimChecker {

    private String tag = EsimChecker.class.getSimpleName();
    /**
     * Public and left null below API 28, or when the service lookup returns null. Callers reading
     * it directly must check for null.
     */
    public EuiccManager euiccManager;
    private static EsimChecker instance;

    private EsimChecker(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            euiccManager = (EuiccManager) context.getSystemService(Context.EUICC_SERVICE);
        }
    }

    /**
     * Only the first call's context is used to build the instance. Later calls return that same
     * object and ignore their argument.
     */
    public static EsimChecker getInstance(Context context) {
        if (instance == null) {
            instance = new EsimChecker(context);
        }
        return instance;
    }
    /**
     * Returns true if the eUICC manager reports eSIM as enabled, logging the eUICC OS version.
     */
    public boolean isESimEnabled() {
        boolean isEsim = false;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && euiccManager != null) {
                if (euiccManager.isEnabled()) {
                    isEsim = true;
                    // If reading the OS version here throws, isEsim is already true, so the catch
                    // logs the error and the method still returns true.
                    FileLogger.logDebug(tag, "isESimEnabled, eSIM OS Version is : " + euiccManager.getEuiccInfo().getOsVersion());
                }
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception in isESimEnabled : " + e.getMessage());
        }
        return isEsim;
    }
}
