/*
 * Gathers LTE signal readings for the secondary SIM and writes those that fall within range onto a
 * SecondarySimSignalParameters object. captureSignal first takes each value from the
 * SignalStrengthHolder, or else from a fixed slot in the split parameter array. Each value that is
 * missing or out of range is then replaced from the device's LTE CellInfo, whose string form is
 * parsed token by token; RSSI can also be derived from RSRP, RSRQ and the serving band. The shared
 * singleton keeps the last accepted RSRP, so a drop from above the configured signal threshold to
 * at or below it can fire a callback once per crossing.
 */
package app.signal.lte;

import app.device.FileLogger;
import app.analytics.model.QuadaRenHelper;
import app.network.params.NetworkHelper;
import app.network.params.NetworkParamHelper;
import app.telephony.constants.SimConstants;
import app.telephony.sim.NetworkCellCapture;
import net.calveto.NetworkPreferences;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.CellInfo;
import android.telephony.CellInfoLte;
import android.text.TextUtils;

import androidx.annotation.RestrictTo;

import com.welvador.nvcore.android10.commonsim.callback.CaptureEventCallback;
import com.welvador.nvcore.android10.secondarysim.model.SecondarySimNetworkParameters;
import com.welvador.nvcore.android10.secondarysim.model.SecondarySimSignalParameters;
import com.welvador.nvcore.bean.SdkSignalParameters;
import com.welvador.nvcore.bean.SignalStrengthHolder;

import java.util.Locale;

/**
 * <h1>LteSignalCollector</h1>
 * LteSignalCollector class use to capture LTE signal parameters and set them on SecondarySimSignalParameters
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class LteSignalCollector {

    /**
     * Process-wide singleton. The Context and networkType passed on the first getInstance call are
     * kept for every later caller.
     */
    private static LteSignalCollector instance;
    private final Context context;
    /**
     * Log tag passed to every FileLogger call in this class.
     */
    private String tag = LteSignalCollector.class.getSimpleName();
    /**
     * Set to true only while captureSignal handles a threshold crossing, and reset before it
     * returns. Because captureSignal is synchronized, other threads never see it as true.
     */
    private boolean capturedForRsrp = false;
    /**
     * Last RSRP that setLteParameters accepted in the range -140 to -40. It is null until the
     * first valid reading. It serves as the "before" value for threshold crossings and as the RSRP
     * used in calculateRssiLte when RSRP is null.
     */
    private Integer previousRsrp = null;
    /**
     * Network type reported to the callback. It starts as the constructor argument and is
     * overwritten in place when it equals "WiFi" case-insensitively.
     */
    private String networkType;

    private LteSignalCollector(Context context, String networkType) {
        this.context = context;
        this.networkType = networkType;
    }

    /**
     * The arguments count only when no instance exists yet; on any later call they are ignored and
     * the existing instance is returned.
     */
    public static LteSignalCollector getInstance(Context context, String networkType) {
        if (instance == null) {
            instance = new LteSignalCollector(context, networkType);
        }
        return instance;
    }

    /**
     * captureRsrp(String[], SignalStrengthHolder)
     *
     * @param splitArr           String Array of Parameters
     * @param signalStrengthData SignalStrengthHolder
     * @return rsrp
     */
    private Integer captureRsrp(String[] splitArr, SignalStrengthHolder signalStrengthData) {
        try {
            Integer rsrp = null;

            // The holder's value wins over the array slot. If signalStrengthData or splitArr is
            // null, the resulting exception is logged and null is returned.
            if (signalStrengthData.getLteRsrp() != null) {
                rsrp = signalStrengthData.getLteRsrp();
            } else if (splitArr.length > 9) {
                // Slot 9 of the split array holds RSRP in this layout. A non-numeric slot throws
                // NumberFormatException, which is logged, and null is returned.
                rsrp = Integer.parseInt(splitArr[9]);
            }
            return rsrp;
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception :captureRsrp() : " + e.getMessage());
        } catch (Error error) {
            FileLogger.logError(tag, "Exception :captureRsrp() : " + error.getMessage());
        }
        return null;
    }

    /**
     * captureRssi(String[], SignalStrengthHolder)
     *
     * @param splitArr           String Array of Parameters
     * @param signalStrengthData SignalStrengthHolder
     * @return rssi
     */
    private Integer captureRssi(String[] splitArr, SignalStrengthHolder signalStrengthData) {
        try {
            Integer rssi = null;
            // Uses the same holder-first rule as RSRP, with array slot 8. The value returned here
            // is the raw figure that chooseRssi converts with raw * 2 - 113.
            if (signalStrengthData.getLteSignalStrength() != null) {
                rssi = signalStrengthData.getLteSignalStrength();
            } else if (splitArr.length > 8) {
                rssi = Integer.parseInt(splitArr[8]);
            }
            return rssi;
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception : captureLTESignal() : " + e.getMessage());
        }
        return null;
    }

    /**
     * captureSnr(String[], SignalStrengthHolder)
     *
     * @param splitArr           String Array of Parameters
     * @param signalStrengthData SignalStrengthHolder
     * @return snr
     */
    private Integer captureSnr(String[] splitArr, SignalStrengthHolder signalStrengthData) {
        try {
            Integer snr = null;
            // Uses the same holder-first rule, with array slot 11. This raw SNR is scaled later in
            // formatSinr, not here.
            if (signalStrengthData.getLteRssnr() != null) {
                snr = signalStrengthData.getLteRssnr();
            } else if (splitArr.length > 11) {
                snr = Integer.parseInt(splitArr[11]);
            }
            return snr;
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception : captureLTESignal() : " + e.getMessage());
        }
        return null;
    }

    /**
     * captureTimingAdvance(CellInfo)
     *
     * @param cellInfo CellInfo
     * @return timingAdvance
     */
    private Integer captureTimingAdvance(CellInfo cellInfo) {
        Integer timingAdvance = null;
        try {
            // getTimingAdvance already catches its own failures, so this outer catch only guards
            // against anything it lets through.
            timingAdvance = getTimingAdvance(cellInfo);
        } catch (Exception e) {
            FileLogger.logError(tag, "setTimingAdvanceByCellSignalStrengthLTE() Exception: " + e.getMessage());
        }
        return timingAdvance;
    }

    /**
     * getTimingAdvance(CellInfo)
     *
     * @param cellInfo CellInfo
     * @return timingAdvance
     */
    @SuppressLint("NewApi")
    public Integer getTimingAdvance(CellInfo cellInfo) {
        Integer timingAdvance = null;
        try {
            // A null or non-LTE cellInfo fails the instanceof test, and the method returns null
            // without parsing anything.
            if (cellInfo instanceof CellInfoLte) {
                // Splits the CellSignalStrengthLte string on single spaces and takes token 6. That
                // token is split at "=", and the part after it is parsed. A shorter string or a
                // token with no "=" throws an index exception, which is caught, and null is
                // returned.
                String[] strArr = ((CellInfoLte) cellInfo).getCellSignalStrength().toString().split(" ")[6].split("=");
                timingAdvance = Integer.parseInt(strArr[1]);

                // Integer.MAX_VALUE is treated as no reading and becomes null; any other parsed
                // integer is returned unchanged.
                if (timingAdvance == null || timingAdvance == Integer.MAX_VALUE) {
                    timingAdvance = null;
                }
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "getTAByCellSignalStrengthLte() Exception: " + e.getMessage());
        } catch (Error error) {
            FileLogger.logError(tag, "getTAByCellSignalStrengthLte() Error: " + error.getMessage());
        }
        return timingAdvance;
    }

    /**
     * captureSignal(CaptureEventCallback, SecondarySimSignalParameters, String[], SignalStrengthHolder, Boolean)
     *
     * @param captureEventCallback Capture Event Callback
     * @param signalParameters     Signal Parameters
     * @param splitArr             String Array of Parameters
     * @param signalStrengthData   SignalStrengthHolder
     * @param divideBy10           if true the SNR is used as it is, otherwise it is scaled by 0.1
     */
    public synchronized void captureSignal(CaptureEventCallback captureEventCallback, SecondarySimSignalParameters signalParameters, String[] splitArr, SignalStrengthHolder signalStrengthData, Boolean divideBy10) {
        try {
            // Raw values come from the holder or the split array. Any of them may be null at this
            // point; the choose* calls below fill them in or reject them.
            Integer rsrp = captureRsrp(splitArr, signalStrengthData);
            Integer rsrq = captureRsrq(splitArr, signalStrengthData);
            Integer snr = captureSnr(splitArr, signalStrengthData);
            Integer rssi = captureRssi(splitArr, signalStrengthData);
            Integer cqi = captureCqi(splitArr, signalStrengthData);

            // SNR is converted to a Double SINR here, before the CellInfo fallback, so that
            // chooseSinr compares a value already on the -20 to 30 scale.
            Double sinr = formatSinr(snr, "%.4f", divideBy10);
            try {
                // The ISGW flag is set only when a split array is present. A failure here is
                // caught locally so that the signal values are still processed.
                if (splitArr != null) {
                    signalParameters.setIsgwEnabled(DeviceInfoTableHelper.getInstance(context).getIsgwEnabled(splitArr));
                }
            } catch (Exception e) {
                FileLogger.logError(tag, "Exception in setIsgwEnabled : " + e.getMessage());
            }

            FileLogger.logDebug(tag, "captureLTESignal() raw params rsrp: " + rsrp + " rsrq: " + rsrq + " snr: " + snr + " rawRssi: " + rssi);

            CellInfo cellInfo = null;
            try {
                // If the CellInfo lookup fails, cellInfo stays null. Every get*Lte fallback then
                // returns null, so only values taken from the holder or the array can survive.
                cellInfo = NetworkCellCapture.getInstance(context).getCellInfo(DeviceInfoTableHelper.getInstance(context).telephonyManager);
            } catch (Exception e) {
                FileLogger.logError(tag, "Exception in captureLTESignal() : " + e.getMessage());
            }

            // RSRP and RSRQ must be chosen before RSSI, because chooseRssi first derives RSSI from
            // these already-validated values.
            rsrp = chooseRsrp(rsrp, cellInfo);
            rsrq = chooseRsrq(rsrq, cellInfo);
            rssi = chooseRssi(rssi, cellInfo, rsrp, rsrq);
            sinr = chooseSinr(sinr, cellInfo);
            cqi = chooseCqi(cqi, cellInfo);
            // Timing advance has no holder or array source and comes from CellInfo alone.
            Integer timingAdvance = captureTimingAdvance(cellInfo);//setTimingAdvance

            FileLogger.logDebug(tag, "captureLTESignal() final params rsrp: " + rsrp + " rsrq: " + rsrq + " sinr: " + sinr +
                    " rssi: " + rssi + " TA: " + timingAdvance + "  cqi: " + cqi);

            QuadaRenHelper.getInstance(context);
            // The crossing check must run before setLteParameters, because that call overwrites
            // previousRsrp with the current value.
            if (shouldCaptureRsrpThreshold(rsrp, capturedForRsrp)) {
                FileLogger.logDebug(tag, "Inside rsrp threshold: " + rsrp);

                // The flag is raised around the notification and cleared at the end of this block,
                // and it is passed into shouldCaptureRsrpThreshold. Within one call it blocks any
                // re-entry into the crossing logic.
                capturedForRsrp = true;
                // Both branches store the parameters. The crossing branch differs only in that it
                // also notifies the callback with the updated object.
                setLteParameters(signalParameters, rsrp, rsrq, rssi, sinr, cqi, timingAdvance);

                if (captureEventCallback != null) {
                    // The callback is skipped when NetworkParamHelper reports that data is set on
                    // SIM 1, even after a crossing has been detected.
                    if (!NetworkParamHelper.getInstance(context).isDataSetOnSim1()) {
                        SdkSignalParameters sdkSignalParameters = new SdkSignalParameters();
                        // The fresh SDK object receives only the NR, voice and ISGW fields copied
                        // from signalParameters. The return value is not needed because the object
                        // is filled in place.
                        copyToSdkParameters(signalParameters, sdkSignalParameters);
                        // Overwriting the field means that later crossings report the resolved
                        // type rather than "WiFi", unless that lookup again returns "WiFi".
                        if ("WiFi".equalsIgnoreCase(networkType))
                            networkType = NetworkHelper.getInstance(context).getNetworkTypeWhenWifi();
                        captureEventCallback.onSignalRsrpThresholdChanged(networkType, sdkSignalParameters);
                    }
                } else {
                    FileLogger.logDebug(tag, "captureLTESignal, captureEventCallback is not initialized");
                }
                capturedForRsrp = false;
            } else {
                setLteParameters(signalParameters, rsrp, rsrq, rssi, sinr, cqi, timingAdvance);
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "captureLTESignal() Exception: " + e.getMessage());
        } catch (Error error) {
            FileLogger.logError(tag, "captureLTESignal() Error: " + error.getMessage());
        }
    }

    /**
     * getRssiLte(CellInfo)
     *
     * @param cellInfo CellInfo (LTE CellInfo)
     * @return rssi
     */
    @SuppressLint("NewApi")
    public Integer getRssiLte(CellInfo cellInfo) {
        // Same token parsing as the other CellInfo getters, using token 1. The parsed value is
        // converted with value * 2 - 113; for example, 20 becomes 40 - 113 = -73.
        Integer rssi = null;
        try {
            if (cellInfo instanceof CellInfoLte) {
                String[] arr = ((CellInfoLte) cellInfo).getCellSignalStrength().toString().split(" ")[1].split("=");
                rssi = Integer.parseInt(arr[1]) * 2 - 113;
                // The converted value is cleared when it equals Integer.MAX_VALUE or either
                // SimConstants result code. Range checks are left to chooseRssi and
                // setLteParameters.
                if (rssi == Integer.MAX_VALUE || rssi == SimConstants.RESULT_CODE_9.intValue() || rssi == SimConstants.RESULT_CODE_10.intValue()) {
                    rssi = null;
                }
            }
        } catch (Exception ex) {
            FileLogger.logError(tag, "getRssiByCellSignalStrengthLte() Exception: " + ex.getMessage());
        } catch (Error er) {
            FileLogger.logError(tag, "getRssiByCellSignalStrengthLte() Error: " + er.getMessage());
        }
        return rssi;
    }

    /**
     * getSinrLte(CellInfo)
     *
     * @param cellInfo CellInfo (LTE CellInfo)
     * @return sinr
     */
    @SuppressLint("NewApi")
    public Double getSinrLte(CellInfo cellInfo) {
        Double sinr = null;
        try {
            if (cellInfo instanceof CellInfoLte) {
                //getting SignalStrengthLte SNR
                String[] arr = ((CellInfoLte) cellInfo).getCellSignalStrength().toString().split(" ")[4].split("=");
                final Double value = Double.parseDouble(arr[1]);
                // Formats to four decimals with Locale.US so that the decimal separator is always
                // a dot, and Double.valueOf can then parse the text on any device locale. For
                // example, 12.34567 becomes "12.3457", which becomes 12.3457.
                sinr = Double.valueOf(String.format(Locale.US, "%.4f", value * 1.0));
                if (sinr != null) {
                    // The accepted range is -20 to 30 inclusive; anything outside it becomes null.
                    if (!(sinr >= -20 && sinr <= 30))
                        sinr = null;
                }
            }
        } catch (Exception ex) {
            FileLogger.logError(tag, "getSinrByCellSignalStrengthLte() Exception: " + ex.getMessage());
        } catch (Error er) {
            FileLogger.logError(tag, "getSinrByCellSignalStrengthLte() Error: " + er.getMessage());
        }
        return sinr;
    }

    /**
     * chooseRsrp(Integer, CellInfo)
     *
     * @param rsrp     Integer
     * @param cellInfo CellInfo
     * @return rsrp
     */
    private Integer chooseRsrp(Integer rsrp, CellInfo cellInfo) {
        try {
            // A feed RSRP between -140 and -40 inclusive is kept as it is. CellInfo is consulted
            // only when the value is null or outside that range.
            if (rsrp == null || (rsrp < -140 || rsrp > -40)) {
                rsrp = getRsrpLte(cellInfo);
                if (rsrp != null) {
                    // The CellInfo value is checked against the same range again. A null result
                    // stays null, so the caller gets no RSRP.
                    if (rsrp < -140 || rsrp > -40)
                        rsrp = null;
                }
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "setRsrpByVariosTechnique() Exception: " + e);
            rsrp = null;
        } catch (Error ex) {
            FileLogger.logError(tag, "setRsrpByVariosTechnique() Error: " + ex.getMessage());
            rsrp = null;
        }
        return rsrp;
    }

    /**
     * chooseRsrq(Integer, CellInfo)
     *
     * @param rsrq     Integer
     * @param cellInfo CellInfo
     * @return rsrq
     */
    private Integer chooseRsrq(Integer rsrq, CellInfo cellInfo) {
        try {
            // Same pattern as chooseRsrp, with the RSRQ range of -20 to -3 inclusive.
            if (rsrq == null || (rsrq < -20 || rsrq > -3)) {
                rsrq = getRsrqLte(cellInfo);
                if (rsrq != null) {
                    if (rsrq < -20 || rsrq > -3)
                        rsrq = null;
                }
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "setRsrqByVariosTechnique() Exception: " + e.getMessage());
            rsrq = null;
        } catch (Error ex) {
            FileLogger.logError(tag, "setRsrqByVariosTechnique() Error: " + ex.getMessage());
            rsrq = null;
        }
        return rsrq;
    }

    /**
     * @param cellInfo Android CellInfo for Distribution purpose
     * @return Integer RSRP (Signal strength at RF level)
     */
    @SuppressLint("NewApi")
    public Integer getRsrpLte(CellInfo cellInfo) {
        Integer rsrp = null;
        try {
            if (cellInfo instanceof CellInfoLte) {
                // Token 2 of the CellSignalStrengthLte string holds RSRP in this parsing scheme.
                final String[] arr = ((CellInfoLte) cellInfo).getCellSignalStrength().toString().split(" ")[2].split("=");
                rsrp = Integer.parseInt(arr[1]);
                if (rsrp != null) {
                    // The empty branches mean the value is already accepted. Only values outside
                    // -140 to -40 go through the normalisation steps below.
                    if ((rsrp >= -140) && (rsrp <= -40)) {
                    } else {
                        if (rsrp > 0) {
                            // A positive reading is first negated: 95 becomes -95 and is accepted.
                            // A non-positive value outside the range, such as 0 or -150, goes to
                            // the else branch and becomes null.
                            rsrp = -rsrp;
                            if ((rsrp >= -140) && (rsrp <= -40)) {
                            } else {
                                // rsrp already holds the negated value here
                                rsrp = rsrp / 10;
                                // Integer division truncates toward zero. For example, 950 becomes
                                // -950 and then -95, which is accepted. A value of 5000 becomes
                                // -5000 and then -500, which is rejected and set to null.
                                if ((rsrp >= -140 && rsrp <= -40)) {
                                } else {
                                    rsrp = null;
                                }
                            }
                        } else {
                            rsrp = null;
                        }
                    }
                }
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "getRsrpByCellSignalStrengthLte() Exception: " + e.getMessage());
        } catch (Error er) {
            FileLogger.logError(tag, "getRsrpByCellSignalStrengthLte() Error: " + er.getMessage());
        }
        return rsrp;
    }

    /**
     * @param cellInfo Android CellInfo for Distribution purpose
     * @return Integer RSRQ (Signal Quality)
     */
    @SuppressLint("NewApi")
    public Integer getRsrqLte(CellInfo cellInfo) {
        Integer rsrq = null;
        try {
            if (cellInfo instanceof CellInfoLte) {
                // Token 3 holds RSRQ, which is accepted only between -20 and -3 inclusive; unlike
                // RSRP, no sign or scale correction is attempted.
                final String[] arr = ((CellInfoLte) cellInfo).getCellSignalStrength().toString().split(" ")[3].split("=");
                rsrq = Integer.parseInt(arr[1]);
                if (rsrq != null) {
                    if ((rsrq < -20 || rsrq > -3)) {
                        rsrq = null;
                    }
                }
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "getRsrqByCellSignalStrengthLte() Exception: " + e.getMessage());
        } catch (Error er) {
            FileLogger.logError(tag, "getRsrqByCellSignalStrengthLte() Error: " + er.getMessage());
        }
        return rsrq;
    }

    /**
     * Copies only the NR and voice fields into the SDK object; the LTE values written by
     * setLteParameters are not copied.
     */
    private SdkSignalParameters copyToSdkParameters(SecondarySimSignalParameters secondarySimSignalParameters, SdkSignalParameters sdkSignalParameters) {
        try {
            sdkSignalParameters.setNrRsrpSim2(secondarySimSignalParameters.getNrRsrp());
            sdkSignalParameters.setNrRsrqSim2(secondarySimSignalParameters.getNrRsrq());
            sdkSignalParameters.setNrSinrSim2(secondarySimSignalParameters.getNrSinr());

            sdkSignalParameters.setVoiceRsrp(secondarySimSignalParameters.getVoiceRsrp());
            sdkSignalParameters.setVoiceRsrq(secondarySimSignalParameters.getVoiceRsrq());
            sdkSignalParameters.setVoiceRssi(secondarySimSignalParameters.getVoiceRssi());
            sdkSignalParameters.setEcIo(secondarySimSignalParameters.getEcIo());
            sdkSignalParameters.setVoiceRscp(secondarySimSignalParameters.getVoiceRscp());
            sdkSignalParameters.setVoiceEcNo(secondarySimSignalParameters.getVoiceEcNo());
            sdkSignalParameters.setVoiceEcIo(secondarySimSignalParameters.getVoiceEcIo());
            sdkSignalParameters.setVoiceRxLevel(secondarySimSignalParameters.getVoiceRxLevel());
            sdkSignalParameters.setVoiceRxquality(secondarySimSignalParameters.getVoiceRxquality());
            sdkSignalParameters.setVoiceSnr(secondarySimSignalParameters.getVoiceSnr());
            sdkSignalParameters.setVoiceTimingAdvance(secondarySimSignalParameters.getVoiceTimingAdvance());

            // The ISGW flag is copied only when it is non-null and non-empty, so an empty value
            // never overwrites the SDK object's own value.
            if (!TextUtils.isEmpty(secondarySimSignalParameters.getIsgwEnabled())) {
                sdkSignalParameters.setIsgwEnabled(secondarySimSignalParameters.getIsgwEnabled());
            }
            FileLogger.logDebug(tag, "getSdkSignalParameters(), Signal parameters are : " + secondarySimSignalParameters.toString());
        } catch (Exception e) {
            FileLogger.logError(tag, "getSdkSignalParameters() Exception : " + e.getMessage());
        } catch (Error error) {
            FileLogger.logError(tag, "getSdkSignalParameters() Error: " + error.getMessage());
        }
        return sdkSignalParameters;
    }

    /**
     * captureCqi(String[], SignalStrengthHolder)
     *
     * @param splitArr           String Array of Parameters
     * @param signalStrengthData SignalStrengthHolder
     * @return cqi
     */
    private Integer captureCqi(String[] splitArr, SignalStrengthHolder signalStrengthData) {
        try {
            Integer cqi = null;
            // Uses the holder-first rule with array slot 12. The raw CQI may be any integer here;
            // range filtering happens in setLteParameters.
            if (signalStrengthData.getLteCqi() != null) {
                cqi = signalStrengthData.getLteCqi();
            } else if (splitArr.length > 12) {
                cqi = Integer.parseInt(splitArr[12]);
            }
            return cqi;
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception : captureLTESignal() : " + e.getMessage());
        }
        return null;
    }

    /**
     * formatSinr(Integer, String, Boolean)
     */
    private Double formatSinr(Integer snrDivideBy10, String format, Boolean divideBy10) {
        // A null SNR yields a null SINR, so chooseSinr falls back to CellInfo.
        if (snrDivideBy10 != null) {
            try {
                Double sinr;
                FileLogger.logDebug(tag, "captureSnrDivideBy10, Is to divide by 10 : " + divideBy10);
                // When divideBy10 is false, the SNR is scaled by 0.1 and rounded through "%.4f"
                // with Locale.US; for example, 125 becomes 12.5. When it is true, the value is
                // only widened to double. A null divideBy10 throws on unboxing, which is caught,
                // and null is returned.
                if (!divideBy10) {
                    final double value = (double) snrDivideBy10;
                    sinr = Double.valueOf(String.format(Locale.US, format, value * 0.1));
                } else {
                    sinr = (double) snrDivideBy10;
                }
                return sinr;
            } catch (Exception e) {
                FileLogger.logError(tag, "Exception: in sinr :" + e.getMessage());
            }
        }
        return null;
    }

    /**
     * captureRsrq(String[], SignalStrengthHolder)
     *
     * @param splitArr           String Array of Parameters
     * @param signalStrengthData SignalStrengthHolder
     * @return rsrq
     */
    private Integer captureRsrq(String[] splitArr, SignalStrengthHolder signalStrengthData) {
        try {
            Integer rsrq = null;
            // Uses the holder-first rule with array slot 10. If both sources are absent, null is
            // returned and chooseRsrq tries CellInfo.
            if (signalStrengthData.getLteRsrq() != null) {
                rsrq = signalStrengthData.getLteRsrq();
            } else if (splitArr.length > 10) {
                rsrq = Integer.parseInt(splitArr[10]);
            }
            return rsrq;
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception  : captureRsrq() : " + e.getMessage());
        } catch (Error error) {
            FileLogger.logError(tag, "Error  : captureRsrq() : " + error.getMessage());
        }
        return null;
    }

    /**
     * shouldCaptureRsrpThreshold(Integer, boolean)
     *
     * @param rsrp               RSRP
     * @param isCapturedForRsrp, boolean
     * @return needToCaptureRsrpThreshold
     */
    private boolean shouldCaptureRsrpThreshold(Integer rsrp, boolean isCapturedForRsrp) {
        try {
            boolean needToCaptureRsrpThreshold = false;
            // The threshold is read from NetworkPreferences on every call. If reading it fails,
            // the catch returns false, so no crossing is reported.
            final int signalThreshold = NetworkPreferences.getInstance(context).getSignalThreshold();
            if (!isCapturedForRsrp) {
                // A crossing needs both a current and a previous RSRP. With a threshold of -110, a
                // previous value of -105 and a current value of -112 give true. A previous value
                // of -112 and a current value of -115 give false, because the signal was already
                // below. On the first valid reading, previousRsrp is null, so the result is false.
                if (rsrp != null && previousRsrp != null && (rsrp <= signalThreshold && previousRsrp > signalThreshold)) {
                    needToCaptureRsrpThreshold = true;
                }
            }
            FileLogger.logDebug(tag, "needToCaptureRsrpThreshold, RSRP : " + rsrp
                    + ", Previous RSRP : " + previousRsrp
                    + ", Bad RSRP : " + signalThreshold
                    + ", isCapturedForRsrp : " + isCapturedForRsrp
                    + ", Is To Capture RSRP Threshold : " + needToCaptureRsrpThreshold);

            return needToCaptureRsrpThreshold;
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception in needToCaptureRsrpThreshold : " + e.getMessage());
        }
        return false;
    }

    /**
     * setLteParameters(SecondarySimSignalParameters, Integer, Integer, Integer, Double, Integer, Integer)
     */
    private void setLteParameters(SecondarySimSignalParameters secondarySimSignalParameters, Integer rsrp, Integer rsrq, Integer rssi, Double sinr, Integer cqi, Integer timingAdvance) {
        try {
            // Each value is written only when it is in range. A rejected value leaves the existing
            // field on the parameters object untouched rather than clearing it. previousRsrp moves
            // only with an accepted RSRP.
            if ((rsrp != null) && (rsrp >= -140 && rsrp <= -40)) {
                previousRsrp = rsrp;
                secondarySimSignalParameters.setRsrp(rsrp);
            }
            if ((rsrq != null) && (rsrq >= -20 && rsrq <= -3)) {
                secondarySimSignalParameters.setRsrq(rsrq);
            }
            // RSSI is accepted from -110 to -10 inclusive, except for the
            // SimConstants.RESULT_CODE_10 value.
            if ((rssi != null) && (rssi >= -110 && rssi <= -10) && (rssi != SimConstants.RESULT_CODE_10.intValue())) {
                secondarySimSignalParameters.setRssi(rssi);
            }
            if (sinr != null && (sinr >= -20 && sinr <= 30)) {
                // In Java a primitive comparison treats -0.0 and 0.0 as equal, so both are stored
                // as positive 0.0. This keeps a minus sign out of the stored and logged value.
                sinr = (sinr == -0.0) ? 0.0 : sinr;
                secondarySimSignalParameters.setSinr(sinr);
            }
            // In effect, CQI is accepted from 1 to 15 inclusive, since 0 and -1 are excluded
            // explicitly.
            if ((cqi != null) && (cqi != Integer.MAX_VALUE && cqi != 0)
                    && (cqi != -1) && (cqi >= 0 && cqi <= 15)) {
                secondarySimSignalParameters.setCqi(cqi);
            }
            // Timing advance is accepted from -128 to 127 inclusive, except for 0 and -1.
            if ((timingAdvance != null) && (timingAdvance != Integer.MAX_VALUE && timingAdvance != 0)
                    && (timingAdvance != -1) && (timingAdvance >= -128 && timingAdvance <= 127)) {
                secondarySimSignalParameters.setTimingAdvance(timingAdvance);
            }
            FileLogger.logDebug(tag, "setLteParameters(), Signal parameters are : " + secondarySimSignalParameters.toString());
        } catch (Exception e) {
            FileLogger.logError(tag, "setLteParameters() Exception: " + e.getMessage());
        } catch (Error ex) {
            FileLogger.logError(tag, "setLteParameters() Error: " + ex.getMessage());
        }
    }

    /**
     * chooseRssi(Integer, CellInfo, Integer, Integer)
     *
     * @param rawRssi  Integer
     * @param cellInfo CellInfo
     * @param rsrp     Integer
     * @param rsrq     Integer
     * @return rssi
     */
    private Integer chooseRssi(Integer rawRssi, CellInfo cellInfo, Integer rsrp, Integer rsrq) {
        Integer rssi = null;
        try {
            // Three sources are tried in order: the value derived from the band, then the raw feed
            // value, then CellInfo. Each later source is tried only while the current value is
            // null, out of range, or equal to the RESULT_CODE_10 value.
            rssi = calculateRssiLte(rsrp, rsrq);
            if ((rssi == null) || (rssi < -110 || rssi > -10) || (rssi == SimConstants.RESULT_CODE_10.intValue())) {
                if (rawRssi != null) {
                    // Converts the raw feed value with raw * 2 - 113; for example, 25 becomes -63.
                    // If rawRssi is null, the rejected calculated value stays in rssi, and the
                    // check below sends it on to CellInfo.
                    rssi = (rawRssi * 2) - 113;
                }
                if (rssi == null || (rssi < -110 || rssi > -10) || (rssi == SimConstants.RESULT_CODE_10.intValue())) {
                    // getRssiLte only removes sentinel values, so the range check is applied again
                    // here before the value is returned.
                    rssi = getRssiLte(cellInfo);
                    if (rssi != null) {
                        if ((rssi < -110 || rssi > -10) || (rssi == SimConstants.RESULT_CODE_10.intValue())) {
                            rssi = null;
                        }
                    }
                }
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "setRssiByVariosTechnique() Exception: " + e.getMessage());
            rssi = null;
        } catch (Error ex) {
            FileLogger.logError(tag, "setRssiByVariosTechnique() Error: " + ex.getMessage());
            rssi = null;
        }
        return rssi;
    }

    /**
     * chooseSinr(Double, CellInfo)
     *
     * @param sinr     Double
     * @param cellInfo CellInfo
     * @return sinr
     */
    private Double chooseSinr(Double sinr, CellInfo cellInfo) {
        try {
            // The negated range test also sends NaN to the fallback, because every comparison with
            // NaN is false.
            if (sinr == null || !(sinr >= -20 && sinr <= 30)) {
                try {
                    // getSinrLte already catches its own exceptions, so this inner catch only
                    // matters if one escapes. After it, sinr keeps the result, or stays as it was
                    // if the call threw.
                    sinr = getSinrLte(cellInfo);
                } catch (Exception e) {
                    FileLogger.logError(tag, "Exception : setSinrByVariosTechnique() : " + e.getMessage());
                }
                if (sinr != null) {
                    if (!(sinr >= -20 && sinr <= 30)) {
                        sinr = null;
                    }
                }
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "setSinrByVariosTechnique() Exception: " + e.getMessage());
            sinr = null;
        }
        return sinr;
    }

    /**
     * chooseCqi(Integer, CellInfo)
     *
     * @param cqi      Integer
     * @param cellInfo CellInfo
     * @return cqi
     */
    private Integer chooseCqi(Integer cqi, CellInfo cellInfo) {
        try {
            // Only null or Integer.MAX_VALUE triggers the CellInfo fallback. Other out-of-range
            // CQI values pass through here and are filtered by setLteParameters.
            if ((cqi == null) || cqi == Integer.MAX_VALUE) {
                cqi = getCqiLte(cellInfo);
                if ((cqi == null) || cqi == Integer.MAX_VALUE) {
                    cqi = null;
                }
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "setRsrqByVariosTechnique() Exception: " + e.getMessage());
            cqi = null;
        }
        return cqi;
    }

    /**
     * @param cellInfo Android CellInfo (LTE CellInfo)
     * @return cqi
     */
    @SuppressLint("NewApi")
    public Integer getCqiLte(CellInfo cellInfo) {
        Integer cqi = null;
        try {
            if (cellInfo instanceof CellInfoLte) {
                // Token 5 of the CellSignalStrengthLte string is parsed as CQI. Only
                // Integer.MAX_VALUE is rejected here.
                String[] arr = ((CellInfoLte) cellInfo).getCellSignalStrength().toString().split(" ")
                        [5].split("=");
                if (arr[1] != null) {
                    cqi = Integer.parseInt(arr[1]);
                    if (cqi == null || cqi == Integer.MAX_VALUE) {
                        cqi = null;
                    }
                }
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "getCQIByCellSignalStrengthLte() Exception: " + e.getMessage());
        } catch (Error error) {
            FileLogger.logError(tag, "getCQIByCellSignalStrengthLte() Error: " + error.getMessage());
        }
        return cqi;
    }

    /**
     * calculateRssiLte(Integer, Integer)
     *
     * @param rsrp RSRP, the last valid RSRP is used when null
     * @param rsrq RSRQ
     * @return rssi
     */
    public Integer calculateRssiLte(Integer rsrp, Integer rsrq) {
        Integer rssi = null;
        try {
            SecondarySimNetworkParameters secondarySimNetworkParameters = new SecondarySimNetworkParameters();
            // Network parameters are collected fresh on every call into a new object. This
            // supplies the band, operator code, network type and channel used below.
            SecondarySimCellCollector.getInstance(context, DeviceInfoTableHelper.getInstance(context).telephonyManager).collectSecondarySimNetworkParams(secondarySimNetworkParameters);
            Integer bandNumber = secondarySimNetworkParameters.getBandNumber();

            // Without a band number, no RSSI is derived, and chooseRssi moves on to the raw feed
            // value.
            if (bandNumber == null) return null;

            // A band that NetworkHelper does not allow leaves rssi null. Otherwise getBand
            // resolves the band name from the number, the operator and the channel; a null name
            // throws when compared, which is caught, and null is returned.
            if (NetworkHelper.getInstance(context).isBandAllowed(secondarySimNetworkParameters.getNetworkType(), secondarySimNetworkParameters.getOperatorCode(), bandNumber)) {
                String bandName = NetworkHelper.getInstance(context).getBand(bandNumber, secondarySimNetworkParameters.getOperatorCode(), secondarySimNetworkParameters.getChannelNumber());
                // A null RSRP is replaced with the last RSRP accepted by setLteParameters, which
                // can come from an earlier call on this shared instance.
                if ((rsrp == null)) {
                    rsrp = previousRsrp;
                }
                if ((rsrp != null) && (rsrq != null)) {
                    // RSSI = RSRP + 10 * log10(N) - RSRQ, with N chosen by band
                    if (bandName.equalsIgnoreCase("5")) {
                        // N is 50 for band "5", 25 for band "3" and 100 for band "40", giving
                        // about 16.99, 13.98 and 20 dB. For band "3" with RSRP -100 and RSRQ -10,
                        // the expression is -10 - 13.98 + 100 = 76.02. The cast truncates this to
                        // 76, and the negation below makes it -76.
                        rssi = (int) ((rsrq) - ((Math.log10(50)) * 10) - (rsrp));
                    } else if (bandName.equalsIgnoreCase("3")) {
                        rssi = (int) ((rsrq) - ((Math.log10(25)) * 10) - (rsrp));
                    } else if (bandName.equalsIgnoreCase("40")) {
                        rssi = (int) ((rsrq) - ((Math.log10(100)) * 10) - (rsrp));
                    }
                    // Any other band name leaves rssi null, so the caller falls back to the raw
                    // value or to CellInfo.
                    if (rssi != null)
                        rssi = -1 * rssi;
                    FileLogger.logDebug(tag, " Rssi Calculate " + rssi);
                }
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "calculateRssiValueLTE() Exception: " + e.getMessage());
            rssi = null;
        } catch (Error ex) {
            FileLogger.logError(tag, "calculateRssiValueLTE() Error: " + ex.getMessage());
            rssi = null;
        }
        return rssi;
    }
}
