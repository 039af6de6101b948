package app.network.probe;

import java.util.Date;

/**
 * One Wi-Fi signal reading made by WifiSignalScanner.measureSignal.
 */
public class SignalResult {

    private final Double signal;
    private final Double interference;
    private final int rssiDifference;
    private final int sequence;
    private final Date lastScanTime;

    public SignalResult(Double signal, Double interference, int rssiDifference, int sequence, Date lastScanTime) {
        this.signal = signal;
        this.interference = interference;
        this.rssiDifference = rssiDifference;
        this.sequence = sequence;
        this.lastScanTime = lastScanTime;
    }
}
