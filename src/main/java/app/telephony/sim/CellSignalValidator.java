/*
 * Stateless range checks for radio measurements; each returns false for null and true only when
 * the value lies in a fixed window, and the shared instance ignores the context it is given.
 */
package app.telephony.sim;

import android.content.Context;

import androidx.annotation.RestrictTo;

import app.telephony.constants.SimConstants;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class CellSignalValidator {

    private static CellSignalValidator instance = null;

    private CellSignalValidator(Context context) {
    }

    public static CellSignalValidator getInstance(Context context) {
        if (instance == null) {
            instance = new CellSignalValidator(context);
        }
        return instance;
    }

    /**
     * Rejects Integer.MAX_VALUE, 0 and -1 first, then requires the signed byte range -128 to 127;
     * for example -1 fails even though it fits a byte, and 200 fails the range.
     */
    public boolean isValidByteValue(Integer signalStrength) {
        boolean isValidByteValue = false;
        if (signalStrength != null && signalStrength != Integer.MAX_VALUE && signalStrength != 0 && signalStrength != -1) {

            if (signalStrength >= Byte.MIN_VALUE && signalStrength <= Byte.MAX_VALUE) {
                isValidByteValue = true;
            }
        }
        return isValidByteValue;
    }

    public boolean isValidSnr(Double rssnr) {
        boolean isValidSnr = false;
        // Both bounds are inclusive, so -20.0 and 30.0 pass while 30.1 fails.
        if (rssnr != null && rssnr >= -20.0 && rssnr <= 30.0) {
            isValidSnr = true;
        }
        return isValidSnr;
    }

    public boolean isValidCqi(Integer cqi) {
        boolean isValidCqi = false;
        // Because 0 is already rejected here, the 0 to 15 check below in effect accepts only 1 to
        // 15.
        if (cqi != null && cqi != Integer.MAX_VALUE && cqi != 0 && cqi != -1) {
            if (cqi >= 0 && cqi <= 15) {
                isValidCqi = true;
            }
        }
        return isValidCqi;
    }

    public boolean isValidLteSignal(Integer lteSignalStrength) {
        // Comparisons against the SimConstants bounds are strict, so a value equal to either limit
        // is rejected; the WCDMA, GSM and NR checks below follow the same rule.
        return (lteSignalStrength != null && lteSignalStrength > SimConstants.LTE_SIGNAL_MIN && lteSignalStrength < SimConstants.LTE_SIGNAL_MAX);
    }

    public boolean isValidWcdmaSignal(Integer wcdmaSignalStrength) {
        return (wcdmaSignalStrength != null && wcdmaSignalStrength > SimConstants.WCDMA_SIGNAL_MIN && wcdmaSignalStrength < SimConstants.WCDMA_SIGNAL_MAX);
    }

    public boolean isValidGsmSignal(Integer gsmSignalStrength) {
        return (gsmSignalStrength != null && gsmSignalStrength > SimConstants.GSM_SIGNAL_MIN && gsmSignalStrength < SimConstants.GSM_SIGNAL_MAX);
    }

    public boolean isValidNrSignal(Integer nrSignalStrength) {
        return (nrSignalStrength != null && nrSignalStrength > SimConstants.NR_SIGNAL_MIN && nrSignalStrength < SimConstants.NR_SIGNAL_MAX);
    }

    public boolean isValidRsrpRange(Integer rsrpRange) {
        // Inclusive window: -140 and -40 both pass, -141 fails.
        return (rsrpRange != null && rsrpRange >= -140 && rsrpRange <= -40);
    }

    public boolean isValidRsrq(Integer rsrq) {
        return (rsrq != null && rsrq >= -20 && rsrq <= -3);
    }

    public boolean isValidRssi(Integer rssi) {
        // Besides the inclusive -110 to -10 window, the SimConstants.INVALID_RSSI marker is
        // rejected even if it lies inside the window.
        return (rssi != null && rssi >= -110 && rssi <= -10 && rssi != SimConstants.INVALID_RSSI.intValue());
    }

    public boolean isValidRscp(Integer rscp) {
        return (rscp != null && rscp >= -120 && rscp <= -10);
    }
}
