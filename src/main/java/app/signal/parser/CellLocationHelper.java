package app.signal.parser;

import android.content.Context;
import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import app.device.FileLogger;

/**
 * Keeps the serving GSM/UMTS/LTE cell location, updated by a cell-location listener and read
 * from the TelephonyManager when none has been reported yet.
 */
public class CellLocationHelper {

    private static CellLocationHelper instance;
    private final String tag = CellLocationHelper.class.getSimpleName();
    private final TelephonyManager telephonyManager;
    private PhoneStateListener listener;
    private GsmCellLocation cellLocation;

    private CellLocationHelper(Context context) {
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            listener = new PhoneStateListener() {
                @Override
                public void onCellLocationChanged(CellLocation location) {
                    if (location instanceof GsmCellLocation) {
                        cellLocation = (GsmCellLocation) location;
                    }
                }
            };
            telephonyManager.listen(listener, PhoneStateListener.LISTEN_CELL_LOCATION);
        } catch (Exception e) {
            listener = null;
            FileLogger.logError(tag, "Exception in CellLocationHelper : " + e.getMessage());
        }
    }

    public static synchronized CellLocationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new CellLocationHelper(context);
        }
        return instance;
    }

    public GsmCellLocation getCellLocation() {
        if (cellLocation == null) {
            try {
                CellLocation location = telephonyManager.getCellLocation();
                if (location instanceof GsmCellLocation) {
                    cellLocation = (GsmCellLocation) location;
                }
            } catch (Exception e) {
                FileLogger.logError(tag, "Exception in getCellLocation : " + e.getMessage());
            }
        }
        return cellLocation;
    }

    public void resetCellLocation() {
        cellLocation = null;
    }

    public void stopCellLocationListener() {
        if (listener != null) {
            telephonyManager.listen(listener, PhoneStateListener.LISTEN_NONE);
            listener = null;
        }
        instance = null;
    }
}
