package app.signal.parser;

import android.content.Context;
import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.SignalStrength;

import app.device.FileLogger;

import com.welvador.nvcore.bean.SignalStrengthHolder;

/**
 * Reads a SignalStrength into a SignalStrengthHolder. LTE RSSI is kept as ASU, like the raw token
 * of the SignalStrength text, and unavailable readings stay null so the parsers fall back to the
 * text.
 */
public class SignalStrengthHelper {

    private static SignalStrengthHelper instance;
    private final String tag = SignalStrengthHelper.class.getSimpleName();

    public static SignalStrengthHelper getInstance(Context context) {
        if (instance == null) {
            instance = new SignalStrengthHelper();
        }
        return instance;
    }

    public SignalStrengthHolder getSignalStrengthHolder(SignalStrength signalStrength) {
        SignalStrengthHolder holder = new SignalStrengthHolder();
        if (signalStrength == null) {
            return holder;
        }
        try {
            holder.setIsGsm(signalStrength.isGsm());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                for (CellSignalStrengthGsm gsm : signalStrength.getCellSignalStrengths(CellSignalStrengthGsm.class)) {
                    holder.setGsmSignalStrength(valid(gsm.getAsuLevel()));
                    holder.setGsmBitErrorRate(valid(gsm.getBitErrorRate()));
                }
                for (CellSignalStrengthCdma cdma : signalStrength.getCellSignalStrengths(CellSignalStrengthCdma.class)) {
                    holder.setCdmaDbm(valid(cdma.getCdmaDbm()));
                    holder.setCdmaEcio(valid(cdma.getCdmaEcio()));
                    holder.setEvdoDbm(valid(cdma.getEvdoDbm()));
                    holder.setEvdoEcio(valid(cdma.getEvdoEcio()));
                    holder.setEvdoSnr(valid(cdma.getEvdoSnr()));
                }
                for (CellSignalStrengthLte lte : signalStrength.getCellSignalStrengths(CellSignalStrengthLte.class)) {
                    Integer rssi = valid(lte.getRssi());
                    holder.setLteSignalStrength(rssi != null ? (rssi + 113) / 2 : null);
                    holder.setLteRsrp(valid(lte.getRsrp()));
                    holder.setLteRsrq(valid(lte.getRsrq()));
                    holder.setLteRssnr(valid(lte.getRssnr()));
                    holder.setLteCqi(valid(lte.getCqi()));
                }
            } else {
                holder.setGsmSignalStrength(signalStrength.getGsmSignalStrength());
                holder.setGsmBitErrorRate(signalStrength.getGsmBitErrorRate());
                holder.setCdmaDbm(signalStrength.getCdmaDbm());
                holder.setCdmaEcio(signalStrength.getCdmaEcio());
                holder.setEvdoDbm(signalStrength.getEvdoDbm());
                holder.setEvdoEcio(signalStrength.getEvdoEcio());
                holder.setEvdoSnr(signalStrength.getEvdoSnr());
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception in getSignalStrengthHolder : " + e.getMessage());
        }
        return holder;
    }

    private Integer valid(int value) {
        return value == CellInfo.UNAVAILABLE ? null : value;
    }
}
