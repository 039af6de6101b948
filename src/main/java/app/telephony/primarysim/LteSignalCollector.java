/*
 * Turns raw LTE signal readings of the primary SIM into range-checked RSRP, RSRQ, RSSI, SINR, CQI
 * and timing advance values, and writes them into a PrimarySimSignalParameters object. Each value
 * is first taken from the SignalStrengthHolder, then from a fixed position in the raw strength
 * string array. When that result is missing or out of range, it is parsed from the toString text
 * of the current CellInfoLte signal strength. One shared instance keeps the last accepted RSRP
 * between updates, so a drop from above the configured bad-signal threshold to at or below it
 * fires one callback carrying a copy of the parameters.
 */
package app.telephony.primarysim;

import app.device.FileLogger;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.CellInfo;
import android.telephony.CellInfoLte;
import android.text.TextUtils;

import androidx.annotation.RestrictTo;

import app.analytics.model.QuadaRenHelper;
import app.network.params.NetworkHelper;
import app.network.params.NetworkParamHelper;
import app.telephony.constants.SimConstants;
import app.telephony.sim.NetworkCellCapture;
import com.welvador.nvcore.android10.commonsim.callback.CaptureEventCallback;
import com.welvador.nvcore.android10.primarysim.model.PrimarySimNetworkParameters;
import com.welvador.nvcore.android10.primarysim.model.PrimarySimSignalParameters;
import com.welvador.nvcore.bean.SdkSignalParameters;
import com.welvador.nvcore.bean.SignalStrengthHolder;
import net.calveto.NetworkPreferences;

import java.util.Locale;

/**
 * This class is responsible to capture the lte signal strengths of the primary sim.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class LteSignalCollector {

    /**
     * Kept for the life of the shared instance and used on every update to reach the other
     * singletons and the preferences.
     */
    private final Context context;

    private final String TAG = LteSignalCollector.class.getSimpleName();
    /**
     * Passed to the threshold callback. When it equals "WiFi" it is overwritten in place, and
     * later callbacks keep the replacement value.
     */
    private String networkType;
    private static LteSignalCollector instance = null;
    /**
     * Passed into needToCaptureRsrpThreshold, which never fires while this is true.
     */
    private boolean capturedForRsrp = false;
    /**
     * Last RSRP that passed the -140..-40 window in setLteParameters; null until the first such
     * value. The threshold check compares against it, and calculateRssiLte uses it when the
     * current RSRP is missing.
     */
    private Integer previousRsrp = null;

    private LteSignalCollector(Context context, String networkType) {
        this.context = context;
        this.networkType = networkType;
    }

    /**
     * Builds the instance on the first call only. Later calls return that instance and ignore both
     * arguments, so a different context or network type passed later has no effect.
     */
    public static LteSignalCollector getInstance(Context context, String networkType) {
        if (instance == null) {
            instance = new LteSignalCollector(context, networkType);
        }
        return instance;
    }

    /**
     * Prefers the holder's RSRP; otherwise parses element 9 when the array has at least ten
     * elements. A non-numeric element, or a null array reached because the holder had no value, is
     * caught and logged and gives null. No range check happens here; selectRsrp does that.
     */
    private Integer captureRsrp(String[] networkStrength, SignalStrengthHolder param) {
        try {
            Integer rsrp = null;
            if (param.getLteRsrp() != null) {
                return param.getLteRsrp();
            }
            if (networkStrength.length > 9) {
                rsrp = Integer.parseInt(networkStrength[9]);
            }
            return rsrp;
        } catch (Exception e1) {
            FileLogger.logError(TAG, "Exception :captureRsrp() : " + e1.getMessage());
        } catch (Error e2) {
            FileLogger.logError(TAG, "Exception :captureRsrp() : " + e2.getMessage());
        }
        return null;
    }

    /**
     * Same pattern as captureRsrp, using the holder's RSRQ or element 10, which needs at least
     * eleven elements.
     */
    private Integer captureRsrq(String[] networkStrength, SignalStrengthHolder param) {
        try {
            Integer rsrq = null;
            if (param.getLteRsrq() != null) {
                return param.getLteRsrq();
            }
            if (networkStrength.length > 10) {
                rsrq = Integer.parseInt(networkStrength[10]);
            }
            return rsrq;
        } catch (Exception e1) {
            FileLogger.logError(TAG, "Exception  : captureRsrq() : " + e1.getMessage());
        } catch (Error e) {
            FileLogger.logError(TAG, "Error  : captureRsrq() : " + e.getMessage());
        }
        return null;
    }

    /**
     * Uses the holder's LTE signal strength first, else element 8. The value is returned
     * unconverted; selectRssi turns it into dBm with value * 2 - 113. This helper checks the array
     * for null itself and catches only NumberFormatException.
     */
    private Integer captureRssi(String[] networkStrength, SignalStrengthHolder param) {
        Integer rssi = null;
        try {
            if (param.getLteSignalStrength() != null) {
                rssi = param.getLteSignalStrength();
            } else if (networkStrength != null && networkStrength.length > 8) {
                rssi = Integer.parseInt(networkStrength[8]);
            }
        } catch (NumberFormatException e) {
            FileLogger.logError(TAG, "NumberFormatException : captureLTESignal() : " + e.getMessage());
        }
        return rssi;
    }

    /**
     * Uses the holder's RSSNR or element 11. The raw integer is scaled later by formatSnr.
     */
    private Integer captureSnr(String[] networkStrenghthArray, SignalStrengthHolder param) {
        Integer snr = null;
        try {
            if (param.getLteRssnr() != null) {
                snr = param.getLteRssnr();
            } else if (networkStrenghthArray.length > 11) {
                snr = Integer.parseInt(networkStrenghthArray[11]);
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception : captureLTESignal() : " + e.getMessage());
        }
        return snr;
    }

    /**
     * Wraps getTimingAdvanceLte so that any failure becomes null instead of ending the whole
     * update.
     */
    private Integer getTimingAdvanceSafe(CellInfo cellInfo) {
        Integer timingAdvance = null;
        try {
            timingAdvance = getTimingAdvanceLte(cellInfo);
        } catch (Exception e) {
            FileLogger.logError(TAG, "setTimingAdvanceByCellSignalStrengthLTE() Exception: " + e.getMessage());
        }
        return timingAdvance;
    }

    /**
     * Reads timing advance from the seventh space-separated token of the CellSignalStrengthLte
     * toString text, taking the part after "=". A null or non-LTE CellInfo gives null, and so does
     * Integer.MAX_VALUE, which the platform reports for unavailable fields. Too few tokens, or a
     * non-numeric value, throws; the exception is logged and the method returns null.
     */
    @SuppressLint("NewApi")
    public Integer getTimingAdvanceLte(CellInfo cellInfo) {
        int ta;

        try {
            if (cellInfo instanceof CellInfoLte) {
                // Depends on the token order of the platform's toString output. Every getXxxLte
                // helper in this class picks its field by position in the same way.
                String[] astr = ((CellInfoLte) cellInfo).getCellSignalStrength().toString().split(" ");
                String tas = astr[6].split("=")[1];
                ta = Integer.parseInt(tas);

                if (ta != Integer.MAX_VALUE) {
                    return ta;
                }

            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "getTAByCellSignalStrengthLte() Exception: " + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(TAG, "getTAByCellSignalStrengthLte() Error: " + e.getMessage());
        }
        return null;
    }

    /**
     * Entry point for one LTE reading. It reads raw values, scales SNR, derives the gateway flag,
     * fetches cell info, selects each value with fallbacks, then runs the threshold check and
     * stores the results. It is synchronized so previousRsrp and networkType are not changed by
     * two updates at once. Every failure is logged and swallowed, so fields that get no valid
     * value keep whatever lteSignalParameters already held.
     */
    public synchronized void updateLteSignal(
            CaptureEventCallback captureEventCallBack,
            PrimarySimSignalParameters lteSignalParameters,
            String[] networkStrenghthArray, SignalStrengthHolder signalStrengthHolder, Boolean isSinrDIvideBy10) {

        try {
            Integer rsrpFromSDK = captureRsrp(networkStrenghthArray, signalStrengthHolder);
            Integer rsrqFromSDK = captureRsrq(networkStrenghthArray, signalStrengthHolder);
            Integer snrFromSDK = captureSnr(networkStrenghthArray, signalStrengthHolder);
            Integer rssiFromSDK = captureRssi(networkStrenghthArray, signalStrengthHolder);
            Integer cqiSignalStrength = captureCqi(networkStrenghthArray, signalStrengthHolder);

            // For example, a raw SNR of 125 with the flag false becomes 12.5. With the flag true
            // it stays 125.0, which selectSinr then rejects and replaces from cell info.
            Double sinr = formatSnr(snrFromSDK, "%.4f", isSinrDIvideBy10);


            // The gateway flag is derived only when the raw array exists. A failure here is logged
            // and the signal update continues.
            if (networkStrenghthArray != null) {
                try {
                    lteSignalParameters.setIsgwEnabled(PrimarySimSignalCollector.getInstance(context).getGwEnabled(networkStrenghthArray));
                } catch (Exception e) {
                  FileLogger.logError(TAG,"Exception in setIsgwEnabled : "+e.getMessage());
                }
            }

            FileLogger.logDebug(TAG, "captureLTESignal() raw params rsrp: " +
                    rsrpFromSDK + " rsrq: " + rsrqFromSDK + " snr: " + snrFromSDK + " rawRssi: " + rssiFromSDK);

            // cellInfo may stay null. The select helpers then get no fallback value, because
            // instanceof is false for null.
            CellInfo cellInfo = null;
            try {
                cellInfo = NetworkCellCapture.getInstance(context).getCellInfo(PrimarySimSignalCollector.getInstance(context).subTelephonyManager);
            } catch (Exception e) {
                FileLogger.logError(TAG, "Exception in captureLTESignal() : " + e.getMessage());
            }
            // RSRP and RSRQ must be chosen before RSSI, because selectRssi first derives RSSI from
            // these two.
            Integer rsrp = selectRsrp(rsrpFromSDK, cellInfo);
            Integer rsrq = selectRsrq(rsrqFromSDK, cellInfo);
            Integer rssi = selectRssi(rssiFromSDK, cellInfo, rsrp, rsrq);

            Double sinr1 = selectSinr(sinr, cellInfo);
            Integer cqi = selectCqi(cqiSignalStrength, cellInfo);
            Integer ta = getTimingAdvanceSafe(cellInfo);


            FileLogger.logDebug(TAG, "captureLTESignal() final params rsrp: " +
                    rsrp + " rsrq: " + rsrq + " sinr: " + sinr1 + " rssi: " + rssi + " TA: " + ta + "  cqi: " + cqi);

            QuadaRenHelper.getInstance(context);

            // The check runs before setLteParameters, so it compares the new RSRP with the value
            // kept from the previous update. setLteParameters then replaces previousRsrp with this
            // update's RSRP.
            if (needToCaptureRsrpThreshold(rsrp, capturedForRsrp)) {
              FileLogger.logDebug(TAG,"Inside rsrp threshold: "+rsrp);
                capturedForRsrp = true;
                // Parameters are written before they are copied into SdkSignalParameters, so the
                // callback sees this update's values.
                setLteParameters(lteSignalParameters, rsrp, rsrq, rssi, sinr1, cqi, ta);
                if (captureEventCallBack != null) {
                    // The event is sent only when NetworkParamHelper reports data on SIM 1;
                    // otherwise values are stored and no callback is made.
                    if (NetworkParamHelper.getInstance(context).isDataSetOnSim1()) {
                        SdkSignalParameters sdkSignalParameters = new SdkSignalParameters();
                        getSdkSignalParameters(lteSignalParameters, sdkSignalParameters);

                        if ("WiFi".equalsIgnoreCase(networkType)) {
                            networkType = NetworkHelper.getInstance(context).getNetworkTypeWhenWifi();
                        }

                        captureEventCallBack.onSignalRsrpThresholdChanged(networkType, sdkSignalParameters);
                    }
                } else {
                    FileLogger.logDebug(TAG, "captureLTESignal, captureEventCallback is not initialized");
                }
                capturedForRsrp = false;
            } else {
               // Ordinary path: values are stored without any callback.
               setLteParameters(lteSignalParameters, rsrp, rsrq, rssi, sinr1, cqi, ta);
            }
        } catch (Exception e2) {
            FileLogger.logError(TAG, "captureLTESignal() Exception: " + e2.getMessage());
        } catch (Error e) {

            FileLogger.logError(TAG, "captureLTESignal() Error: " + e.getMessage());
        }
    }


    /**
     * Reads RSSI from the second token's value and converts it with value * 2 - 113; a raw 20
     * gives 40 - 113 = -73. Integer.MAX_VALUE and the two SimConstants codes are rejected as null.
     */
    @SuppressLint("NewApi")
    public Integer getRssiLte(CellInfo cellInfo) {
        int rssi;

        try {
            if (cellInfo instanceof CellInfoLte) {
                rssi = Integer.parseInt(((CellInfoLte) cellInfo).getCellSignalStrength().toString().split(" ")[1].split("=")[1]) * 2 - 113;
                if (rssi != Integer.MAX_VALUE && rssi != SimConstants.RESULT_CODE_9 && rssi != SimConstants.RESULT_CODE_10) {
                    return rssi;
                }
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "getRssiByCellSignalStrengthLte() Exception: " + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(TAG, "getRssiByCellSignalStrengthLte() Error: " + e.getMessage());
        }
        return null;
    }

    /**
     * Reads SINR from the fifth token, parses it as a double and rounds it to four decimals.
     * Locale.US keeps a dot separator so Double.valueOf can read the string back. Values outside
     * -20..30 give null.
     */
    @SuppressLint("NewApi")
    public Double getSinrLte(CellInfo cellInfo) {
        Double sinr;
        try {
            if (cellInfo instanceof CellInfoLte) {
                String sinrStr = ((CellInfoLte) cellInfo).getCellSignalStrength().toString().split(" ")[4].split("=")[1];
                sinr = Double.parseDouble(sinrStr);
                sinr = Double.valueOf(String.format(Locale.US, "%.4f", sinr * 1.0));

                if (sinr != null && sinr >= -20.0 && sinr <= 30.0) {
                    return sinr;
                }
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "getSinrByCellSignalStrengthLte() Exception: " + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(TAG, "getSinrByCellSignalStrengthLte() Error: " + e.getMessage());
        }
        return null;
    }

    /**
     * Keeps the holder or array RSRP when it lies within -140..-40; otherwise asks getRsrpLte and
     * applies the same window. For example, -95 is kept, while -150 or null falls through to cell
     * info.
     */
    private Integer selectRsrp(Integer rsrpFromSDK, CellInfo cellInfo) {
        try {
            if (rsrpFromSDK != null && rsrpFromSDK >= -140 && rsrpFromSDK <= -40) {
                return rsrpFromSDK;
            } else {
                rsrpFromSDK = getRsrpLte(cellInfo);
                return rsrpFromSDK != null && rsrpFromSDK >= -140 && rsrpFromSDK <= -40 ? rsrpFromSDK : null;
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "setRsrpByVariosTechnique() Exception: " + e);
        } catch (Error e) {
            FileLogger.logError(TAG, "setRsrpByVariosTechnique() Error: " + e.getMessage());
        }

        return null;
    }

    /**
     * Same two-step choice as selectRsrp, with the RSRQ window of -20..-3.
     */
    private Integer selectRsrq(Integer rsrqFromSDK, CellInfo cellInfo) {
        try {

            if (rsrqFromSDK != null && rsrqFromSDK >= -20 && rsrqFromSDK <= -3) {
                return rsrqFromSDK;
            } else {
                rsrqFromSDK = getRsrqLte(cellInfo);
                return rsrqFromSDK != null && rsrqFromSDK >= -20 && rsrqFromSDK <= -3 ? rsrqFromSDK : null;
            }

        } catch (Exception e) {
            FileLogger.logError(TAG, "setRsrqByVariosTechnique() Exception: " + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(TAG, "setRsrqByVariosTechnique() Error: " + e.getMessage());
        }

        return null;
    }


    /**
     * Reads RSRP from the third token. In-range values are returned as they are. Positive values
     * get a rescue path, and negative values outside the window give null.
     */
    @SuppressLint("NewApi")
    public Integer getRsrpLte(CellInfo cellInfo) {
        Integer rsrp;
        try {
            if (cellInfo instanceof CellInfoLte) {
                rsrp = Integer.parseInt(((CellInfoLte) cellInfo).getCellSignalStrength().toString().split(" ")[2].split("=")[1]);
                if (rsrp >= -140 && rsrp <= -40) {
                    return rsrp;
                } else if (rsrp > 0) {
                    rsrp = -rsrp;
                    if (rsrp >= -140 && rsrp <= -40) {
                        return rsrp;
                    } else {
                        rsrp = rsrp / 10;
                        return rsrp >= -140 && rsrp <= -40 ? rsrp : null;
                    }
                }
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "getRsrpByCellSignalStrengthLte() Exception: " + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(TAG, "getRsrpByCellSignalStrengthLte() Error: " + e.getMessage());
        }
        return null;
    }

    /**
     * Reads RSRQ from the fourth token and accepts it only within -20..-3.
     */
    @SuppressLint("NewApi")
    public Integer getRsrqLte(CellInfo cellInfo) {
        Integer rsrq;
        try {
            if (cellInfo instanceof CellInfoLte) {
                rsrq = Integer.parseInt(((CellInfoLte) cellInfo).getCellSignalStrength().toString().split(" ")[3].split("=")[1]);
                if (rsrq != null && rsrq >= -20 && rsrq <= -3) {
                    return rsrq;
                }
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "getRsrqByCellSignalStrengthLte() Exception: " + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(TAG, "getRsrqByCellSignalStrengthLte() Error: " + e.getMessage());
        }
        return null;
    }

    /**
     * Uses the holder's CQI or element 12. Its range is enforced only in setLteParameters.
     */
    private Integer captureCqi(String[] networkStrenghthArray, SignalStrengthHolder param) {
        Integer cqi = null;
        try {
            if (param.getLteCqi() != null) {
                cqi = param.getLteCqi();
            } else if (networkStrenghthArray.length > 12) {
                cqi = Integer.parseInt(networkStrenghthArray[12]);
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception : captureLTESignal() : " + e.getMessage());
        }
        return cqi;
    }


    /**
     * Returns null for a null SNR. A false flag scales by 0.1 and rounds with the pattern under
     * Locale.US; a true flag returns the raw number as a double. A null flag fails on unboxing,
     * which is caught and gives null.
     */
    private Double formatSnr(Integer snr, String pattern, Boolean isToDivideBy10) {
        if (snr != null) {
            try {
                FileLogger.logDebug(TAG, "captureSnrDivideBy10, Is to divide by 10 : " + isToDivideBy10);
                if (!isToDivideBy10) {
                    return Double.valueOf(String.format(Locale.US, pattern, snr * 0.1));
                }
                return Double.valueOf(snr);
            } catch (Exception exception) {
                FileLogger.logError(TAG, "Exception: in sinr :" + exception.getMessage());
            }
        }
        return null;
    }

    /**
     * Fires only on a crossing from above the threshold to at or below it. With a threshold of
     * -110, previous -105 and current -112 gives true; previous -112 and current -115 gives false.
     * A null current or previous value, or a preferences failure, gives false.
     */
    private boolean needToCaptureRsrpThreshold(Integer rsrp, boolean isCapturedForRsrp) {
        boolean isToCapture = false;
        try {

            int badThresholdRsrp = NetworkPreferences.getInstance(context).getSignalThreshold();

            if (!isCapturedForRsrp && rsrp != null && previousRsrp != null && rsrp <= badThresholdRsrp && previousRsrp > badThresholdRsrp) {
                isToCapture = true;
            }

            FileLogger.logDebug(TAG, "needToCaptureRsrpThreshold, RSRP : " + rsrp + ", Previous RSRP : " + previousRsrp + ", Bad RSRP : "
                    + badThresholdRsrp + ", isCapturedForRsrp : " + isCapturedForRsrp + ", Is To Capture RSRP Threshold : " + isToCapture);

        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in needToCaptureRsrpThreshold : " + e.getMessage());
            return false;
        }
        return isToCapture;
    }

    /**
     * Writes each value only when it passes its own window; a rejected value leaves the existing
     * field untouched. This is the only place previousRsrp is updated, and only together with a
     * stored RSRP.
     */
    private void setLteParameters(PrimarySimSignalParameters signalParameters, Integer rsrp, Integer rsrq, Integer rssi, Double sinr, Integer cqi, Integer ta) {
        try {
            if (rsrp != null && rsrp >= -140 && rsrp <= -40) {
                previousRsrp = rsrp;
                signalParameters.setRsrp(rsrp);
            }
            if (rsrq != null && rsrq >= -20 && rsrq <= -3) {
                signalParameters.setRsrq(rsrq);
            }
            if (rssi != null && rssi >= -110 && rssi <= -10 && rssi != SimConstants.RESULT_CODE_10) {
                signalParameters.setRssi(rssi);
            }
            if (sinr != null && sinr >= -20.0 && sinr <= 30.0) {
                // The == comparison is true for both 0.0 and -0.0, so either one is stored as
                // plain 0.0 and a negative zero never reaches the parameters.
                signalParameters.setSinr(-0.0 == sinr ? 0.0 :  sinr);
            }
            // Because 0 and -1 are also excluded, the values actually accepted are 1 through 15.
            if (cqi != null && cqi != Integer.MAX_VALUE && cqi != 0 && cqi != -1 && cqi >= 0 && cqi <= 15) {
                signalParameters.setCqi(cqi);
            }
            // Timing advance is stored within -128..127, excluding 0 and -1.
            if (ta != null && ta != Integer.MAX_VALUE && ta != 0 && ta != -1 && ta >= -128 && ta <= 127) {
                signalParameters.setTimingAdvance(ta);
            }

            FileLogger.logDebug(TAG, "setLteParameters(), Signal parameters are : " + signalParameters.toString());
        } catch (Exception e) {
            FileLogger.logError(TAG, "setLteParameters() Exception: " + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(TAG, "setLteParameters() Error: " + e.getMessage());
        }
    }

    /**
     * Tries three sources in order: a value calculated from the chosen RSRP and RSRQ, the raw
     * holder or array value converted with * 2 - 113, then cell info. Each candidate must lie in
     * -110..-10 and differ from SimConstants.RESULT_CODE_10. For example, a raw 20 becomes -73 and
     * is accepted.
     */
    private Integer selectRssi(Integer rssiFromSDK, CellInfo cellInfo, Integer rsrp, Integer rsrq) {

        try {
            Integer rssi = calculateRssiLte(rsrp, rsrq);
            if (rssi != null && rssi >= -110 && rssi <= -10 && rssi != SimConstants.RESULT_CODE_10) {
                return rssi;
            }

            // When the raw value is null, rssi still holds the calculated value that already
            // failed. The next check therefore fails again and control moves on to cell info.
            if (rssiFromSDK != null) {
                rssi = rssiFromSDK * 2 - 113;
            }
            if (rssi != null && rssi >= -110 && rssi <= -10 && rssi != SimConstants.RESULT_CODE_10) {
                return rssi;
            }

            rssi = getRssiLte(cellInfo);
            return rssi != null && rssi >= -110 && rssi <= -10 && rssi != SimConstants.RESULT_CODE_10 ? rssi : null;
        } catch (Exception e) {
            FileLogger.logError(TAG, "setRssiByVariosTechnique() Exception: " + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(TAG, "setRssiByVariosTechnique() Error: " + e.getMessage());
        }
        return null;
    }

    /**
     * Keeps the scaled SINR when it lies within -20..30; otherwise replaces it from cell info,
     * which must pass the same window or the result is null.
     */
    private Double selectSinr(Double sinr, CellInfo cellInfo) {
        try {
            if (sinr == null || sinr < -20.0 || sinr > 30.0) {
                try {
                    sinr = getSinrLte(cellInfo);
                } catch (Exception ex) {
                    FileLogger.logError(TAG, "Exception : setSinrByVariosTechnique() : " + ex.getMessage());
                }
                return sinr != null && sinr >= -20.0 && sinr <= 30.0 ? sinr : null;
            }

            return  sinr ;
        } catch (Exception e) {
            FileLogger.logError(TAG, "setSinrByVariosTechnique() Exception: " + e.getMessage());
        }
        return null;
    }

    /**
     * Falls back to cell info only when the CQI is missing or Integer.MAX_VALUE. Other
     * out-of-range values pass through here and are filtered in setLteParameters.
     */
    private Integer selectCqi(Integer cqiSignalStrength, CellInfo cellInfo) {
        try {
            if (cqiSignalStrength == null || cqiSignalStrength == Integer.MAX_VALUE) {
                cqiSignalStrength = getCqiLte(cellInfo);
                return cqiSignalStrength != null && cqiSignalStrength != Integer.MAX_VALUE ? cqiSignalStrength : null;
            }

            return cqiSignalStrength;
        } catch (Exception e) {
            FileLogger.logError(TAG, "setRsrqByVariosTechnique() Exception: " + e.getMessage());
        }
        return null;
    }

    /**
     * Reads CQI from the sixth token; Integer.MAX_VALUE gives null.
     */
    @SuppressLint("NewApi")
    public Integer getCqiLte(CellInfo cellInfo) {
        try {
            if (cellInfo instanceof CellInfoLte) {
                String cqiStr = ((CellInfoLte) cellInfo).getCellSignalStrength().toString().split(" ")[5].split("=")[1];
                if (cqiStr != null) {
                    Integer cqi = Integer.parseInt(cqiStr);
                    if (cqi != null && cqi != Integer.MAX_VALUE) {
                        return cqi;
                    }
                }
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "getCQIByCellSignalStrengthLte() Exception: " + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(TAG, "getCQIByCellSignalStrengthLte() Error: " + e.getMessage());
        }

        return null;
    }

    /**
     * Collects fresh network parameters for the primary SIM and returns null when there is no cell
     * ID. It continues only when isBandAllowed returns true, then looks up the band string. A
     * missing RSRP is replaced by previousRsrp as long as RSRQ is present.
     */
    public Integer calculateRssiLte(Integer rsrp, Integer rsrq) {
        try {
            PrimarySimNetworkParameters networkParameters = new PrimarySimNetworkParameters();
            PrimarySimCollector.getInstance(context, PrimarySimSignalCollector.getInstance(context).subTelephonyManager).collectPrimarySimNetworkParams(networkParameters);

            Integer cellID = networkParameters.getCellId();
            if (cellID == null) {
                return null;
            }
            boolean isBandRestricted = NetworkHelper.getInstance(context).isBandAllowed(networkParameters.getNetworkType(), networkParameters.getOperatorName(), cellID);
            if (isBandRestricted) {

                String operatorName = networkParameters.getOperatorName();
                String bandwidth = NetworkHelper.getInstance(context).getBand(cellID, operatorName, networkParameters.getCgi());

                Integer rssi = null;
                Integer rsrp2 = previousRsrp;

                if (rsrp == null && rsrp2 != null && rsrq != null) {
                    rsrp = rsrp2;
                }

                if (rsrp != null && rsrq != null) {

                 // The result is the negation of rsrq - 10*log10(N) - rsrp. For band "5" (N = 50),
                 // rsrp -100 and rsrq -10 give -10 - 16.99 + 100 = 73.01, truncated to 73, so the
                 // result is -73. Other band strings leave rssi null. A null band string throws,
                 // which is caught and gives null.
                 if (bandwidth.equalsIgnoreCase("5")) {
                         rssi = (int) (rsrq - (10 * Math.log10(50)) - rsrp);
                    } else if (bandwidth.equalsIgnoreCase("3")) {
                        rssi = (int) (rsrq - (10 * Math.log10(25)) - rsrp);
                    } else if (bandwidth.equalsIgnoreCase("40")) {
                        rssi = (int) (rsrq - (10 * Math.log10(100)) - rsrp);
                    }
                    return rssi != null ? Integer.valueOf(-1 * rssi) : rssi;
                }
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "calculateRssiValueLTE() Exception: " + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(TAG, "calculateRssiValueLTE() Error: " + e.getMessage());
        }

        return null;
    }

    /**
     * Copies every listed field into the given object and returns that same object. LAC is copied
     * only when it is non-empty, so an empty LAC leaves the target's own value. If an exception
     * stops the copy partway, the fields before it are already set and the later ones are not.
     */
    private SdkSignalParameters getSdkSignalParameters(PrimarySimSignalParameters lteSignalParameters, SdkSignalParameters sdkSignalParameters) {

        try {
            sdkSignalParameters.setRsrp(lteSignalParameters.getRsrp());//set rsrp
            sdkSignalParameters.setRsrq(lteSignalParameters.getRsrq());//set rsrq
            sdkSignalParameters.setRssi(lteSignalParameters.getRssi());//set rssi
            sdkSignalParameters.setSinr(lteSignalParameters.getSinr());//set sinr
            sdkSignalParameters.setTimingAdvance(lteSignalParameters.getTimingAdvance());//set ta
            sdkSignalParameters.setCqi(lteSignalParameters.getCqi());//set cqi
            sdkSignalParameters.setCellId(lteSignalParameters.getCellId());//set cellid
            sdkSignalParameters.setPsc(lteSignalParameters.getPsc());//set psc
            sdkSignalParameters.setEcNo(lteSignalParameters.getEcno());//set ecno
            sdkSignalParameters.setCid(lteSignalParameters.getCid());//set cid
            sdkSignalParameters.setRscp(lteSignalParameters.getRscp());//set rscp
            sdkSignalParameters.setRxlev(lteSignalParameters.getRxlev());//set rxlev
            sdkSignalParameters.setBand(lteSignalParameters.getBand());//set band
            sdkSignalParameters.setTxPower(lteSignalParameters.getTxPower());//set tx power

            if (!TextUtils.isEmpty(lteSignalParameters.getLac())) {
                sdkSignalParameters.setLac(lteSignalParameters.getLac());//set lac
            }

            FileLogger.logDebug(TAG, "getSdkSignalParameters(), Signal parameters are : " + lteSignalParameters.toString());
        } catch (Exception e) {
            FileLogger.logError(TAG, "getSdkSignalParameters() Exception : " + e.getMessage());
        } catch (Error e) {
          FileLogger.logError(TAG, "getSdkSignalParameters() Error: " + e.getMessage());
        }
        return sdkSignalParameters;
    }

}
