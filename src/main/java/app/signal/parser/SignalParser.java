/*
 * Turns a platform SignalStrength sample, plus an optional holder of pre-read LTE values, into
 * range-checked radio measurements written onto an SdkSignalParameters model. parseSignalData is
 * the single entry point. It records the SIM slot and network type, splits the SignalStrength text
 * on spaces, and hands off to the 2G, 3G or LTE branch. For LTE, each metric is first read from
 * the holder or the split text. It then goes through a resolve step that can fall back to parsing
 * the current LTE CellInfo text, and is finally filtered by setLteParameters. The primarySim flag,
 * the last accepted RSRP per SIM and the network type are instance state shared across steps and
 * calls, and an RSRP drop across a configured threshold also notifies the callback.
 */
package app.signal.parser;

import app.telephony.constants.SimConstants;
import app.device.DeviceInfo;
import app.device.FileLogger;
import app.network.params.NetworkHelper;
import app.network.params.NetworkParamHelper;
import net.calveto.NetworkPreferences;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.CellInfoLte;
import android.telephony.SignalStrength;

import androidx.annotation.RestrictTo;

import com.welvador.nvcore.android10.commonsim.callback.CaptureEventCallback;
import com.welvador.nvcore.bean.SdkNetworkParamHolder;
import com.welvador.nvcore.bean.SdkSignalParameters;
import com.welvador.nvcore.bean.SignalStrengthHolder;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * One shared instance serves every caller, and all per-SIM state lives in fields, so results
 * depend on the order in which parseSignalData is called.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class SignalParser {

    /**
     * Process-wide instance, created on the first getInstance call.
     */
    private static SignalParser instance;
    /**
     * Used to reach the DeviceInfo, NetworkHelper, NetworkParamHelper and NetworkPreferences
     * singletons.
     */
    private Context context;
    private String tag = SignalParser.class.getSimpleName();
    /**
     * Last in-range RSRP accepted for the primary SIM. The threshold check reads it as the
     * previous sample, and calculateRssiValueLte uses it when a sample lacks RSRP. It stays null
     * until the first in-range value arrives.
     */
    private Integer lastRsrp = null;
    /**
     * Counterpart of lastRsrp for the other SIM. Only calculateRssiValueLte reads it, because the
     * threshold check runs for the primary SIM alone.
     */
    private Integer lastVoiceRsrp = null;
    /**
     * Set at the start of each parseSignalData call from the slot. Every capture and setter method
     * reads it to choose between the primary setters and the voice-prefixed ones.
     */
    private boolean primarySim = true;
    /**
     * Copied from the latest parseSignalData call. calculateRssiValueLte reads it, and it is
     * passed to the threshold callback.
     */
    private String networkType;
    /**
     * True only while setLteParameters and the threshold callback run. Because synchronized is
     * reentrant, a nested parseSignalData call from the callback on the same thread sees this flag
     * and cannot fire the threshold again.
     */
    private boolean rsrpThresholdActive = false;

    private SignalParser(Context context) {
        this.context = context;
    }

    /**
     * The context argument only matters on the first call; later calls return the existing object
     * and ignore it.
     */
    public static SignalParser getInstance(Context context) {
        if (instance == null) {
            instance = new SignalParser(context);
        }
        return instance;
    }

    /**
     * Keeps the GSM bit error rate only when it lies in 0..7; any other value leaves the model
     * untouched. Exceptions and Errors are both logged and swallowed, so the 2G branch carries on.
     */
    private void captureRxQuality(SdkSignalParameters model,
                                   SignalStrength signalStrength) {
        try {
            int rxqual = signalStrength.getGsmBitErrorRate();
            if (rxqual >= 0 && rxqual <= 7) {
                if (primarySim) {
                    model.setRxquality(rxqual);
                } else {
                    model.setVoiceRxquality(rxqual);
                }
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "captureRxQuality() Exeception:" + e.getMessage());

        } catch (Error err) {

            FileLogger.logError(tag, "captureRxQuality() Error: " + err.getMessage());

        }
    }

    /**
     * The holder's value wins. Only when it is null is token index 10 of the SignalStrength text
     * parsed. A short split gives null, and a null split, a null holder or a non-numeric token is
     * logged and also gives null. No range check happens here; resolveRsrq does that.
     */
    private Integer captureRsrq(String[] split,
                                 SignalStrengthHolder signalStrengthModel) {
        try {
            Integer rsrq = null;
            if (signalStrengthModel.getLteRsrq() != null) {
                rsrq = signalStrengthModel.getLteRsrq();
            } else {
                if (split.length > 10) {
                    rsrq = Integer.parseInt(split[10]);
                }
            }
            return rsrq;
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception  : captureRsrq() : " + e.getMessage());
        } catch (Error err) {
            FileLogger.logError(tag, "Error  : captureRsrq() : " + err.getMessage());
        }
        return null;
    }

    /**
     * Holder value first, else token index 8, returned unconverted. resolveRssi applies the
     * x*2-113 conversion only when the calculated RSSI is unusable. Only Exception is caught here,
     * so an Error reaches the catch in captureLteSignal.
     */
    private Integer captureRawRssi(String[] split,
                                   SignalStrengthHolder signalStrengthModel) {
        try {
            Integer rssi = null;
            if (signalStrengthModel.getLteSignalStrength() != null) {
                rssi = signalStrengthModel.getLteSignalStrength();
            } else {
                if (split.length > 8) {
                    rssi = Integer.parseInt(split[8]);
                }
            }
            return rssi;
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception : captureLTESignal() : "
                    + e.getMessage());
            return null;
        }
    }

    /**
     * Holder RSSNR first, else token index 11. The result is a raw integer that formatSinr later
     * scales or keeps.
     */
    private Integer captureSnr(String[] split,
                               SignalStrengthHolder signalStrengthModel) {
        try {
            Integer snr = null;
            if (signalStrengthModel.getLteRssnr() != null) {
                snr = signalStrengthModel.getLteRssnr();
            } else {
                if (split.length > 11) {
                    snr = Integer.parseInt(split[11]);
                }
            }
            return snr;
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception : captureLTESignal() : "
                    + e.getMessage());
            return null;
        }
    }

    /**
     * Wrapper with a second log point. The result is null when cellInfo is null or not LTE,
     * because getTimingAdvanceLte then skips parsing.
     */
    private Integer getTimingAdvance(CellInfo cellInfo) {
        Integer ta = null;
        try {
            ta = getTimingAdvanceLte(cellInfo);
        } catch (Exception e) {
            FileLogger.logError(tag,
                    "setTimingAdvanceByCellSignalStrengthLTE() Exception: "
                            + e.getMessage());
        }
        return ta;
    }

    /**
     * Parses the text after '=' in token index 6 of the LTE CellSignalStrength string.
     * Integer.MAX_VALUE is mapped to null. A missing token, a missing '=' or a non-number is
     * logged and gives null. Range filtering is left to setLteParameters.
     */
    @SuppressLint("NewApi")
    public Integer getTimingAdvanceLte(CellInfo cellInfo) {
        Integer ta = null;
        try {
            if (cellInfo instanceof CellInfoLte) {
                ta = Integer.parseInt(((CellInfoLte) cellInfo)
                        .getCellSignalStrength().toString().split(" ")[6].split("=")[1]);
                if (ta == null || ta == Integer.MAX_VALUE) {
                    ta = null;
                }
            }
        } catch (Exception e) {
            FileLogger.logError(tag,
                    "getTAByCellSignalStrengthLte() Exception: " + e.getMessage());
        } catch (Error er) {
            FileLogger.logError(tag,
                    "getTAByCellSignalStrengthLte() Error: " + er.getMessage());
        }
        return ta;
    }

    /**
     * Synchronized, so primarySim, networkType and lastRsrp are not mixed between concurrent
     * samples. Callers must pass the slot the sample came from, since every setter choice
     * downstream depends on it. Any network type other than 2G, 3G or LTE, compared
     * case-insensitively, only updates the shared fields.
     */
    public synchronized void parseSignalData(CaptureEventCallback signalCaptureCallback,
                                             SdkSignalParameters sdkSignalparams,
                                             SignalStrength signalStrength,
                                             SimConstants.SimSlot simSlot, String networkType,
                                             SignalStrengthHolder signalStrengthModel) {
        try {
            Boolean isgwEnabled = false;
            // This flag decides in formatSinr whether the raw SNR is scaled by 0.1 or used as-is.
            // It is true when the SignalStrength text contains "gw" anywhere or, failing that, for
            // one hard-coded manufacturer and model pair.
            if (signalStrength != null && signalStrength.toString().contains("gw")) {
                isgwEnabled = true;
            } else {
                if (DeviceInfo.getInstance(context).getDeviceManufacturer() != null
                        && Build.MODEL != null
                        && DeviceInfo.getInstance(context).getDeviceManufacturer().equalsIgnoreCase("HUAWEI")
                        && Build.MODEL.equalsIgnoreCase("MAR-LX2J")) {
                    isgwEnabled = true;
                }
            }
            // A null simSlot throws here, and the whole call is logged and dropped. A slot other
            // than SIM_1 or SIM_2 leaves primarySim as the previous call set it.
            switch (simSlot) {
                case SIM_1:
                    primarySim = true;
                    break;
                case SIM_2:
                    primarySim = false;
                    break;
            }
            this.networkType = networkType;
            // split stays null when signalStrength is null. The 2G branch then skips the gw flag,
            // the LTE branch can only use holder values, and the 3G branch passes null to
            // setIsgwEnabled.
            String[] split = null;
            if (signalStrength != null) {
                String signalString = signalStrength.toString();
                split = signalString.split(" ");
            }
            // equalsIgnoreCase is called on the literal, so a null networkType matches no branch
            // instead of throwing.
            if ("2G".equalsIgnoreCase(this.networkType)) {
                capture2GSignal(sdkSignalparams, signalStrength, split);
            } else if ("3G".equalsIgnoreCase(this.networkType)) {
                capture3GSignal(sdkSignalparams, signalStrength, split);
            } else if ("LTE".equalsIgnoreCase(this.networkType)) {
                captureLteSignal(signalCaptureCallback, sdkSignalparams, split, signalStrengthModel, isgwEnabled);
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception in parseSignalData : " + e.getMessage());
        }
    }

    /**
     * Each metric has its own try, so one failing reading does not stop the others. RSCP reuses
     * the GSM signal strength with the same x*2-113 conversion as 2G, but with a wider -128..0
     * window; for example, 20 gives -73.
     */
    private void capture3GSignal(SdkSignalParameters model,
                                  SignalStrength signalStrength, String[] split) {
        try {
            try {
                int rscp = (signalStrength.getGsmSignalStrength() * 2) - 113;
                if (rscp >= -128 && rscp <= 0) {
                    if (primarySim) {
                        model.setRscp(rscp);
                    } else {
                        model.setVoiceRscp(rscp);
                    }
                }
            } catch (Exception e) {
                FileLogger.logError(tag, "Exception  : capture3GSignal() : "
                        + e.getMessage());
            }
            try {
                // Ec/No is the bit error rate negated, so only readings 0..20 survive the -20..0
                // check; for example, 7 becomes -7.
                int ecNo = signalStrength.getGsmBitErrorRate() * -1;
                if (ecNo >= -20 && ecNo <= 0) {
                    if (primarySim) {
                        model.setEcNo(ecNo);
                    } else {
                        model.setVoiceEcNo(ecNo);
                    }
                }
            } catch (Exception e) {
                FileLogger.logError(tag, "Exception :capture3GSignal() : "
                        + e.getMessage());
            }
            try {
                // Ec/Io comes straight from the EVDO Ec/Io getter and is kept only in -20..0.
                int ecIo = signalStrength.getEvdoEcio();
                if (ecIo >= -20 && ecIo <= 0) {
                    if (primarySim) {
                        model.setEcIo(ecIo);
                    } else {
                        model.setVoiceEcIo(ecIo);
                    }
                }
            } catch (Exception e) {
                FileLogger.logError(tag, "Exception : capture3GSignal() : "
                        + e.getMessage());
            }
            // Reads token index 12 only, without the holder or CellInfo sources the LTE path uses.
            capture3GCqi(model, split);
            // Also runs when split is null. parseGwEnabled then catches the failure and returns
            // null, which is what gets set.
            model.setIsgwEnabled(parseGwEnabled(split));
        } catch (Exception e) {
            FileLogger.logError(tag, "capture3GSignal() Exception: "
                    + e);
        }
    }

    /**
     * Takes the text after '=' in token index 1 of the LTE CellSignalStrength string and converts
     * it with x*2-113, so 31 becomes -51. The converted value is dropped when it equals
     * Integer.MAX_VALUE or either SimConstants result code, and resolveRssi then applies its own
     * -110..-10 window.
     */
    @SuppressLint("NewApi")
    public Integer getRssiByCellSignalStrengthLte(CellInfo cellInfo) {
        Integer rssi = null;
        try {
            if (cellInfo instanceof CellInfoLte) {
                rssi = Integer.parseInt(((CellInfoLte) cellInfo)
                        .getCellSignalStrength().toString().split(" ")[1].split("=")[1]);
                rssi = (rssi * 2) - 113;
                if (rssi == Integer.MAX_VALUE
                        || rssi == SimConstants.RESULT_CODE_9.intValue()
                        || rssi == SimConstants.RESULT_CODE_10.intValue()) {
                    rssi = null;
                }
            }
        } catch (Exception e) {
            FileLogger.logError(tag,
                    "getRssiByCellSignalStrengthLte() Exception: "
                            + e.getMessage());
        } catch (Error er) {
            FileLogger.logError(tag,
                    "getRssiByCellSignalStrengthLte() Error: " + er.getMessage());
        }
        return rssi;
    }

    /**
     * Parses token index 4 as a double and rounds it to four decimals through String.format with
     * Locale.US. That keeps the decimal separator a dot, so Double.valueOf can read it back on any
     * device locale. The 1.0 factor leaves the value unchanged, and results outside -20..30 become
     * null.
     */
    @SuppressLint("NewApi")
    public Double getSinrByCellSignalStrengthLte(CellInfo cellInfo) {
        Double sinr = null;
        try {
            if (cellInfo instanceof CellInfoLte) {

                Double sinr1 = Double.parseDouble(((CellInfoLte) cellInfo)
                        .getCellSignalStrength().toString().split(" ")[4].split("=")[1]);

                Double sinrFinal = 1.0 * sinr1;
                sinr = Double.valueOf(String.format(Locale.US, "%.4f", sinrFinal));
                if (sinr != null) {
                    if (!(sinr >= -20 && sinr <= 30)) {
                        sinr = null;
                    }
                }
            }
        } catch (Exception e) {
            FileLogger.logError(tag,
                    "getSinrByCellSignalStrengthLte() Exception: " + e.getMessage());
        } catch (Error er) {

            FileLogger.logError(tag,
                    "getSinrByCellSignalStrengthLte() Error: " + er.getMessage());

        }
        return sinr;
    }

    /**
     * A sample RSRQ inside -20..-3 is kept. Otherwise the CellInfo value is tried, and the result
     * is null if that is also missing or out of range, including when cellInfo is null.
     */
    private Integer resolveRsrq(Integer rsrq, CellInfo cellInfo) {
        try {
            if (rsrq == null || rsrq < -20 || rsrq > -3) {
                rsrq = getRsrqByCellSignalStrengthLte(cellInfo);
                if (rsrq == null || rsrq < -20 || rsrq > -3) {
                    rsrq = null;
                }
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "setRsrqByVariosTechnique() Exception: "
                    + e.getMessage());
            rsrq = null;
        } catch (Error er) {
            FileLogger.logError(tag, "setRsrqByVariosTechnique() Error: "
                    + er.getMessage());
            rsrq = null;
        }
        return rsrq;
    }

    /**
     * Text after '=' in token index 3. The same -20..-3 window is applied here, again in
     * resolveRsrq and once more in setLteParameters.
     */
    @SuppressLint("NewApi")
    public Integer getRsrqByCellSignalStrengthLte(CellInfo cellInfo) {
        Integer rsrq = null;
        try {
            if (cellInfo instanceof CellInfoLte) {
                rsrq = Integer.parseInt(((CellInfoLte) cellInfo)
                        .getCellSignalStrength().toString().split(" ")[3].split("=")[1]);
                if (rsrq == null || rsrq < -20 || rsrq > -3) {
                    rsrq = null;
                }
            }
        } catch (Exception e) {
            FileLogger.logError(tag,
                    "getRsrqByCellSignalStrengthLte() Exception: "
                            + e.getMessage());
        } catch (Error er) {
            FileLogger.logError(tag,
                    "getRsrqByCellSignalStrengthLte() Error: " + er.getMessage());

        }
        return rsrq;
    }

    /**
     * Holder RSRP first, else token index 9 of the SignalStrength text. The value is unchecked
     * here; resolveRsrp applies the -140..-40 window.
     */
    private Integer captureRsrp(String[] split,
                                 SignalStrengthHolder signalStrengthModel) {
        try {
            Integer rsrp = null;
            if (signalStrengthModel.getLteRsrp() != null) {
                rsrp = signalStrengthModel.getLteRsrp();
            } else {
                if (split.length > 9) {
                    rsrp = Integer.parseInt(split[9]);
                }
            }
            return rsrp;
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception :captureRsrp() : "
                    + e.getMessage());
        } catch (Error err) {
            FileLogger.logError(tag, "Exception :captureRsrp() : "
                    + err.getMessage());
        }
        return null;
    }

    /**
     * Sets signal level, then bit error rate, then the gw flag. Each inner method swallows its own
     * failures, so a null signalStrength only leaves the 2G fields unset.
     */
    private void capture2GSignal(SdkSignalParameters model, SignalStrength signalStrength, String[] split) {
        try {
            capture2GSignalStrength(model, signalStrength);
            captureRxQuality(model, signalStrength);
            if (split != null) {
                model.setIsgwEnabled(parseGwEnabled(split));
            }
        } catch (Exception e) {

            FileLogger.logError(tag, "capture2GSignal() Exception: "
                    + e.getMessage());

        } catch (Error er) {
            FileLogger.logError(tag, "capture2GSignal() Error: "
                    + er.getMessage());
        }
    }

    /**
     * A sample RSRP inside -140..-40 is kept. Otherwise getRsrpByCellSignalStrengthLte supplies a
     * normalized value, and anything still outside the window becomes null. The result feeds
     * calculateRssiValueLte, the threshold check and setLteParameters.
     */
    private Integer resolveRsrp(Integer rsrp, CellInfo cellInfo) {
        try {
            if (rsrp == null || rsrp < -140 || rsrp > -40) {
                rsrp = getRsrpByCellSignalStrengthLte(cellInfo);
                if (rsrp == null || rsrp < -140 || rsrp > -40) {
                    rsrp = null;
                }
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "setRsrpByVariosTechnique() Exception: "
                    + e);
            rsrp = null;
        } catch (Error er) {
            FileLogger.logError(tag, "setRsrpByVariosTechnique() Error: "
                    + er.getMessage());
            rsrp = null;
        }
        return rsrp;
    }

    /**
     * On API 28 and above, searches the tokens for an exact "gsm|lte" and then "cdma", returning
     * null if neither appears. Below 28 it returns the last token, whatever it is. A null or empty
     * array gives null.
     */
    public String parseGwEnabled(String[] split) {
        String isgwEnabled = null;
        try {
            if (Build.VERSION.SDK_INT >= 28) {
                List<String> signalStrenghList = Arrays.asList(split);
                if (signalStrenghList != null) {
                    if (signalStrenghList.contains("gsm|lte")) {
                        isgwEnabled = "gsm|lte";
                    } else if (signalStrenghList.contains("cdma")) {
                        isgwEnabled = "cdma";
                    }
                }
            } else {
                isgwEnabled = split[split.length - 1];
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception in getGwEnabledFromSignalStrength : " + e.getMessage());
        } catch (Error err) {
            FileLogger.logError(tag, "getGwEnabledFromSignalStrength() Error: "
                    + err.getMessage());
        }
        return isgwEnabled;
    }

    /**
     * Normalizes the text after '=' in token index 2 into -140..-40 in up to three steps. A value
     * already inside is kept; a positive value is negated; if it is still outside, it is divided
     * by ten. For example, 95 becomes -95, and 1050 becomes -1050 and then -105. Zero,
     * out-of-range negatives and values still outside after both steps give null.
     */
    @SuppressLint("NewApi")
    public Integer getRsrpByCellSignalStrengthLte(CellInfo cellInfo) {
        Integer rsrp = null;
        try {
            if (cellInfo instanceof CellInfoLte) {
                rsrp = Integer.parseInt(((CellInfoLte) cellInfo)
                        .getCellSignalStrength().toString().split(" ")[2].split("=")[1]);
                if (rsrp.intValue() >= -140
                        && rsrp.intValue() <= -40) {

                } else if (rsrp.intValue() > 0) {
                    rsrp = -rsrp;
                    if (rsrp.intValue() >= -140
                            && rsrp.intValue() <= -40) {

                    } else {
                        // Integer division truncates toward zero, so -1057 becomes -105.
                        rsrp = rsrp / 10;
                        if (rsrp.intValue() >= -140
                                && rsrp.intValue() <= -40) {

                        } else {
                            rsrp = null;
                        }
                    }
                } else {
                    rsrp = null;
                }
            }
        } catch (Exception e) {
            FileLogger.logError(tag,
                    "getRsrpByCellSignalStrengthLte() Exception: "
                            + e.getMessage());
        } catch (Error er) {
            FileLogger.logError(tag,
                    "getRsrpByCellSignalStrengthLte() Error: " + er.getMessage());
        }
        return rsrp;
    }

    /**
     * Converts the GSM signal strength with x*2-113 and keeps results in -120..-10. For example,
     * 31 gives -51, while 99 gives 85 and is dropped.
     */
    private void capture2GSignalStrength(SdkSignalParameters model,
                                         SignalStrength signalStrength) {
        try {
            int rssi = (signalStrength.getGsmSignalStrength() * 2) - 113;
            if (rssi >= -120 && rssi <= -10) {
                if (primarySim) {
                    model.setRxLevel(rssi);
                } else {
                    model.setVoiceRxLevel(rssi);
                }
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "capture2GSignal() Exeception:" + e.getMessage());
        } catch (Error er) {
            FileLogger.logError(tag, "capture2GSignal() Error: "
                    + er.getMessage());
        }
    }

    /**
     * Accepts CQI 0..15 from token index 12. The LTE path is stricter, because setLteParameters
     * also rejects 0.
     */
    private void capture3GCqi(SdkSignalParameters model, String[] split) {
        try {
            if (split.length > 12) {
                int cqi = Integer.parseInt(split[12]);
                if (cqi >= 0 && cqi <= 15) {
                    if (primarySim) {
                        model.setCqi(cqi);
                    } else {
                        model.setVoiceCqi(cqi);
                    }
                }
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception : capture3GSignal() : " + e.getMessage());
        }
    }

    /**
     * Works in three phases: collect raw values from the holder or the split text, resolve each
     * one against the current LTE CellInfo, then write them through setLteParameters, notifying
     * the callback on a threshold crossing. RSRP and RSRQ must be resolved before RSSI, because
     * resolveRssi calculates from them.
     */
    private void captureLteSignal(CaptureEventCallback signalCaptureCallback,
                                  SdkSignalParameters model,
                                  String[] split,
                                  SignalStrengthHolder signalStrengthModel,
                                  Boolean isgwEnabled) {
        try {
            Integer rsrp = null;
            Integer rsrq = null;
            Integer rssi = null;
            Double sinr = null;
            Integer cqi = null;
            Integer ta = null;
            Integer snr = null;

            rsrp = captureRsrp(split, signalStrengthModel);
            rsrq = captureRsrq(split, signalStrengthModel);
            snr = captureSnr(split, signalStrengthModel);
            rssi = captureRawRssi(split, signalStrengthModel);
            cqi = captureCqi(split, signalStrengthModel);
            // SINR is derived from the SNR before any fallback. If the result falls outside
            // -20..30, resolveSinr replaces it from CellInfo.
            sinr = formatSinr(snr, "%.4f", isgwEnabled);

            // The model's gw flag comes from the split text and is independent of the isgwEnabled
            // value used for SINR scaling.
            if (split != null) {
                try {
                    model.setIsgwEnabled(parseGwEnabled(split));
                } catch (Exception e) {
                    FileLogger.logError(tag, "Exception in setIsgwEnabled : " + e.getMessage());
                }
            }
            FileLogger.logDebug(tag, "captureLTESignal() raw params rsrp: " + rsrp
                    + ", rsrq: " + rsrq + ", snr: " + snr + ", rawRssi: " + rssi);

            CellInfo cellInfo = null;
            try {
                // If fetching CellInfo fails it stays null, and every resolve method then drops
                // out-of-range sample values instead of replacing them.
                cellInfo = NetworkHelper.getInstance(context)
                        .getCellInfo("LTE");
            } catch (Exception e) {
                FileLogger.logError(tag, "Exception in captureLTESignal() : " + e.getMessage());
            }
            rsrp = resolveRsrp(rsrp, cellInfo);
            rsrq = resolveRsrq(rsrq, cellInfo);
            rssi = resolveRssi(rssi, cellInfo, rsrp, rsrq);
            sinr = resolveSinr(sinr, cellInfo);
            cqi = resolveCqi(cqi, cellInfo);

            ta = getTimingAdvance(cellInfo);

            FileLogger.logDebug(tag, "captureLTESignal() final params rsrp: " + rsrp + " rsrq: "
                    + rsrq + " sinr: " + sinr + " rssi: " + rssi + " TA: " + ta + "  cqi: " + cqi);

            // This check must run before setLteParameters, because that method overwrites
            // lastRsrp. Reversing the order would compare the new RSRP with itself, and the
            // threshold could never fire.
            boolean needToCaptureRsrpThreshold = needToCaptureRsrpThreshold(rsrp, rsrpThresholdActive);
            // When the threshold fires, the values are written first and the callback receives
            // that same model. The finally block clears the flag even if the callback throws.
            if (needToCaptureRsrpThreshold) {
                FileLogger.logDebug(tag, "Inside rsrp threshold: " + rsrp);
                rsrpThresholdActive = true;
                try {
                    setLteParameters(model, rsrp, rsrq, rssi, sinr, cqi, ta);
                    if (signalCaptureCallback != null) {
                        signalCaptureCallback.onSignalRsrpThresholdChanged(networkType, model);
                    }
                } finally {
                    rsrpThresholdActive = false;
                }
            } else {
                setLteParameters(model, rsrp, rsrq, rssi, sinr, cqi, ta);
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "captureLTESignal() Exception: " + e.getMessage());
        } catch (Error err) {
            FileLogger.logError(tag, "captureLTESignal() Error: " + err.getMessage());
        }
    }

    /**
     * Holder CQI first, else token index 12. Sentinel and range checks are left to resolveCqi and
     * setLteParameters.
     */
    private Integer captureCqi(String[] split, SignalStrengthHolder signalStrengthModel) {
        try {
            Integer cqi = null;
            if (signalStrengthModel.getLteCqi() != null) {
                cqi = signalStrengthModel.getLteCqi();
            } else {
                if (split.length > 12) {
                    cqi = Integer.parseInt(split[12]);
                }
            }
            return cqi;
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception : captureLTESignal() : " + e.getMessage());
            return null;
        }
    }

    /**
     * With the gw flag off, the raw SNR is treated as tenths: 125 becomes 12.5, formatted with
     * Locale.US and parsed back. With the flag on, the integer is used unchanged, so 12 stays
     * 12.0. A null snr gives null.
     */
    private Double formatSinr(Integer snr, String sinrFormat, Boolean isgwEnable) {
        Double sinr = null;
        if (snr != null) {
            try {
                if (!isgwEnable) {
                    sinr = snr * 0.1;
                    sinr = Double.valueOf(String.format(Locale.US, sinrFormat, sinr));
                } else {
                    sinr = Double.valueOf(snr);
                }
            } catch (Exception e) {
                FileLogger.logError(tag, "Exception: in sinr :" + e.getMessage());
                sinr = null;
            }
        }
        return sinr;
    }

    /**
     * True only on a downward crossing for the primary SIM, where the previous accepted RSRP was
     * above the configured threshold and the new one is at or below it. With a threshold of -110,
     * a previous -105 and a new -112 fire; a following -115 does not, because lastRsrp is then
     * -112. A null value on either side, or the active flag, suppresses it, and a failed
     * preference read returns false.
     */
    private boolean needToCaptureRsrpThreshold(Integer rsrp,
                                               boolean rsrpThresholdActive) {
        try {
            int rsrpThreshold = NetworkPreferences.getInstance(context).getSignalThreshold();
            if (primarySim && !rsrpThresholdActive
                    && rsrp != null && lastRsrp != null
                    && rsrp <= rsrpThreshold && lastRsrp > rsrpThreshold) {
                return true;
            }
        } catch (Exception e) {
            FileLogger.logError(tag,
                    "Exception in needToCaptureRsrpThreshold : " + e.getMessage());
        }
        return false;
    }

    /**
     * Final gate for every LTE metric. A value outside its window is skipped, so this call leaves
     * that model field alone. Each accepted value goes to the primary setter or its voice
     * counterpart according to primarySim.
     */
    private void setLteParameters(SdkSignalParameters model, Integer rsrp, Integer rsrq,
                                   Integer rssi, Double sinr, Integer cqi, Integer ta) {
        try {
            if (rsrp != null) {
                if (rsrp >= -140 && rsrp <= -40) {
                    // lastRsrp (primary SIM) or lastVoiceRsrp (other SIM) is updated, but only
                    // with an in-range value. The threshold check and calculateRssiValueLte read
                    // it on later calls.
                    if (primarySim) {
                        lastRsrp = rsrp;
                        model.setRsrp(rsrp);
                    } else {
                        lastVoiceRsrp = rsrp;
                        model.setVoiceRsrp(rsrp);
                    }
                }
            }

            if (rsrq != null) {
                if (rsrq >= -20 && rsrq <= -3) {
                    if (primarySim) {
                        model.setRsrq(rsrq);
                    } else {
                        model.setVoiceRsrq(rsrq);
                    }
                }
            }

            if (rssi != null) {
                // Uses the same filter as resolveRssi: -110..-10 and not
                // SimConstants.RESULT_CODE_10.
                if (rssi >= -110 && rssi <= -10
                        && (rssi != SimConstants.RESULT_CODE_10.intValue())) {
                    if (primarySim) {
                        model.setRssi(rssi);
                    } else {
                        model.setVoiceRssi(rssi);
                    }
                }
            }

            if (sinr != null) {
                if (sinr >= -20 && sinr <= 30) {
                    // The unboxed comparison treats 0.0 and -0.0 as equal, so any zero is stored
                    // as positive 0.0; for example, a rounded "-0.0000" never prints as -0.0.
                    if (sinr == -0.0) {
                        sinr = 0.0;
                    }
                    if (primarySim) {
                        model.setSinr(sinr);
                    } else {
                        model.setVoiceSinr(sinr);
                    }
                }
            }

            if (cqi != null) {
                // 0, -1 and Integer.MAX_VALUE are rejected before the 0..15 window, so only 1..15
                // is ever written.
                if (cqi != Integer.MAX_VALUE && cqi != 0 && cqi != -1) {
                    if (cqi >= 0 && cqi <= 15) {
                        if (primarySim) {
                            model.setCqi(cqi);
                        } else {
                            model.setVoiceCqi(cqi);
                        }
                    }
                }
            }

            if (ta != null) {
                // Timing advance gets the same sentinel rejection and must then fit in -128..127,
                // the range of a signed byte.
                if (ta != Integer.MAX_VALUE && ta != 0 && ta != -1) {
                    if (ta >= -128 && ta <= 127) {
                        if (primarySim) {
                            model.setTimingAdvance(ta);
                        } else {
                            model.setVoiceTimingAdvance(ta);
                        }
                    }
                }
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "setLteParameters() Exception: " + e.getMessage());
        } catch (Error er) {
            FileLogger.logError(tag, "setLteParameters() Error: " + er.getMessage());
        }
    }

    /**
     * Tries three sources in order and keeps the first one inside -110..-10 that is not
     * RESULT_CODE_10: the value calculated from RSRP and RSRQ, then the raw sample converted with
     * x*2-113, then the CellInfo value. For example, with no calculated value and a raw 20, the
     * result is -73. A null raw value leaves the failed calculated value for the second check,
     * which then falls through to CellInfo.
     */
    private Integer resolveRssi(Integer rssi, CellInfo cellInfo, Integer rsrp, Integer rsrq) {
        Integer finalRssi = null;
        try {
            // Calculated
            finalRssi = calculateRssiValueLte(rsrp, rsrq);
            if (finalRssi == null || finalRssi < -110 || finalRssi > -10
                    || finalRssi == SimConstants.RESULT_CODE_10.intValue()) {
                // raw
                if (rssi != null) {
                    finalRssi = ((rssi * 2) - 113);
                }
                if (finalRssi == null || finalRssi < -110 || finalRssi > -10
                        || finalRssi == SimConstants.RESULT_CODE_10.intValue()) {
                    // CellSignalStrength
                    finalRssi = getRssiByCellSignalStrengthLte(cellInfo);
                    if (finalRssi == null || finalRssi < -110 || finalRssi > -10
                            || finalRssi == SimConstants.RESULT_CODE_10.intValue()) {
                        finalRssi = null;
                    }
                }
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "setRssiByVariosTechnique() Exception: "
                    + e.getMessage());
            finalRssi = null;
        } catch (Error er) {
            FileLogger.logError(tag, "setRssiByVariosTechnique() Error: "
                    + er.getMessage());
            finalRssi = null;
        }
        return finalRssi;
    }

    /**
     * A sample SINR in -20..30 is kept. Otherwise the CellInfo value, already rounded and
     * range-checked, is used, and the result is null if neither qualifies.
     */
    private Double resolveSinr(Double sinr, CellInfo cellInfo) {
        try {

            if (sinr == null || !(sinr >= -20 && sinr <= 30)) {

                try {
                    sinr = getSinrByCellSignalStrengthLte(cellInfo);
                } catch (Exception e) {
                    FileLogger.logError(tag, "Exception : setSinrByVariosTechnique() : "
                            + e.getMessage());
                }

                if (sinr == null || !(sinr >= -20 && sinr <= 30)) {
                    sinr = null;
                }
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "setSinrByVariosTechnique() Exception: "
                    + e.getMessage());
            sinr = null;
        }
        return sinr;
    }

    private Integer resolveCqi(Integer cqi, CellInfo cellInfo) {
        try {
            // Only null and Integer.MAX_VALUE trigger the CellInfo fallback. The 1..15 range is
            // enforced later, in setLteParameters.
            if (cqi == null || cqi == Integer.MAX_VALUE) {
                // CellSignalStrength
                cqi = getCqiByCellSignalStrengthLte(cellInfo);
                if (cqi == null || cqi == Integer.MAX_VALUE) {
                    cqi = null;
                }
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "setRsrqByVariosTechnique() Exception: "
                    + e.getMessage());
            cqi = null;
        }
        return cqi;
    }

    /**
     * Text after '=' in token index 5. Only Integer.MAX_VALUE is mapped to null here, and the
     * 1..15 filter comes later.
     */
    @SuppressLint("NewApi")
    public Integer getCqiByCellSignalStrengthLte(CellInfo cellInfo) {
        Integer cqi = null;
        try {
            if (cellInfo instanceof CellInfoLte) {
                String cqi1 = ((CellInfoLte) cellInfo)
                        .getCellSignalStrength().toString().split(" ")[5].split("=")[1];
                if (cqi1 != null) {
                    cqi = Integer.parseInt(cqi1);
                    if (cqi == null || cqi == Integer.MAX_VALUE) {
                        cqi = null;
                    }
                }
            }
        } catch (Exception e) {
            FileLogger.logError(tag,
                    "getCQIByCellSignalStrengthLte() Exception: " + e.getMessage());
        } catch (Error er) {
            FileLogger.logError(tag,
                    "getCQIByCellSignalStrengthLte() Error: " + er.getMessage());

        }
        return cqi;
    }

    /**
     * Returns an RSSI estimate only when all of these hold: the current network parameters have a
     * cell ID, the band is allowed for that network type, operator and cell, the band is 5, 3 or
     * 40, and both RSRP and RSRQ are available. Any other case gives null. The formula is
     * -(int)(RSRQ - 10*log10(N) - RSRP), with N of 50, 25 or 100 for those bands. For band 3 with
     * RSRP -100 and RSRQ -10, -10 - 13.98 + 100 = 76.02, which is cast to 76 and returned as -76.
     */
    public Integer calculateRssiValueLte(Integer rsrp, Integer rsrq) {
        try {
            boolean isDualSimEnabled = NetworkPreferences.getInstance(context).isPhoneDualSim();
            // The dual-SIM preference and the networkType field decide which parameters
            // NetworkParamHelper fills into the fresh holder.
            SdkNetworkParamHolder networkParamModel = NetworkParamHelper.getInstance(context).getNetworkParam(networkType, isDualSimEnabled, new SdkNetworkParamHolder());
            Integer cellId = networkParamModel.getCellId();
            if (cellId == null) {
                return null;
            } else {
                boolean bandallowed = NetworkHelper.getInstance(context).isBandAllowed(networkParamModel.getNetworkType(), networkParamModel.getOperatorName(), cellId);
                if (bandallowed) {
                    // If getBand returns null and both values are present, the equalsIgnoreCase
                    // call below throws, and the method logs it and returns null.
                    String band = NetworkHelper.getInstance(context).getBand(cellId, networkParamModel.getOperatorName(), networkParamModel.getCgi());
                    if (rsrp == null) {
                        // A missing RSRP is replaced by the last accepted one for the same SIM, so
                        // the calculation can still run on a sample that lacks RSRP.
                        Integer previousRsrp = primarySim ? lastRsrp : lastVoiceRsrp;
                        if (previousRsrp != null) {
                            rsrp = previousRsrp;
                        }
                    }
                    Integer rssiCal = null;
                    if (rsrp != null && rsrq != null) {
                        if (band.equalsIgnoreCase("5")) {
                            // The cast truncates toward zero before the sign flip. For band 5 with
                            // RSRP -100 and RSRQ -10, 73.01 becomes 73 and then -73.
                            rssiCal = (int) (rsrq - 10 * Math.log10(50) - rsrp);
                        } else if (band.equalsIgnoreCase("3")) {
                            rssiCal = (int) (rsrq - 10 * Math.log10(25) - rsrp);
                        } else if (band.equalsIgnoreCase("40")) {
                            rssiCal = (int) (rsrq - 10 * Math.log10(100) - rsrp);
                        }
                        if (rssiCal != null) {
                            rssiCal = -1 * rssiCal;
                        }
                    }
                    return rssiCal;
                }
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "calculateRssiValueLTE() Exception: " + e.getMessage());
        } catch (Error er) {
            FileLogger.logError(tag, "calculateRssiValueLTE() Error: " + er.getMessage());
        }
        // Reached when the band is not allowed or after a logged failure.
        return null;
    }
}
