/*
 * Estimates Wi-Fi signal quality from scan results: measureSignal finds the connected access
 * point's level, folds the levels of other access points within 10 MHz into one interference
 * figure, and reports their difference. It stores the stripped SSID, BSSID and difference in
 * WifiScanState, then requests a new scan so later calls can see fresher results.
 */
package app.network.probe;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class WifiSignalScanner {

    public int lastDelta = 0;

    /**
     * Indexed by the dB gap between the running interference and a new access point, 0 to 16;
     * closer levels add more.
     */
    public double[] attenuationFactors = new double[]{3, 2.6, 2.2, 1.8, 1.5, 1.25, 1, .85, .7, .55, .4, .35, .3, .25, .2, .15, .1};

    private static ArrayList<Integer> channelList = new ArrayList<Integer>(Arrays.asList(0, 2412, 2417, 2422, 2427, 2432, 2437, 2442, 2447, 2452, 2457, 2462, 2467, 2472, 2484));
    public Date lastScanTime;
    public int rssiDifference;
    private int sequence;
    private int frequency;

    public SignalResult measureSignal(Context context) {
        WifiManager mainWifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (mainWifi == null) {
            return null;
        }
        WifiInfo wifiInfo = mainWifi.getConnectionInfo();
        if (wifiInfo.getBSSID() == null) {
            return null;
        }
        List<ScanResult> scanResult = null;

        scanResult = mainWifi.getScanResults();
        WifiScanState.setSsid(wifiInfo.getSSID());
        if (WifiScanState.getSsid() == null) {
            return null;
        }
        WifiScanState.setSsid(stripQuotes(WifiScanState.getSsid()));
        WifiScanState.setBssid(wifiInfo.getBSSID());
        if (WifiScanState.getSsid() == null) {
            return null;
        }
        WifiScanState.setBssid(stripQuotes(WifiScanState.getBssid()));
        Double signal = 0.0;
        // If several entries match, the last wins; if none match, signal stays 0 and frequency
        // keeps its value from an earlier call.
        for (ScanResult aScanResult : scanResult) {
            if (WifiScanState.getBssid().equalsIgnoreCase(aScanResult.BSSID) && WifiScanState.getSsid().equalsIgnoreCase(aScanResult.SSID)) {
                signal = aScanResult.level + 0.0;
                frequency = aScanResult.frequency;
            }
        }
        // combine the levels of other access points within 10 MHz of the connected one
        Double interference = 0.0;
        lastDelta = 0;
        for (ScanResult aScanResult : scanResult) {
            if (!WifiScanState.getBssid().equalsIgnoreCase(aScanResult.BSSID) &&
                    aScanResult.frequency >= frequency - 10 && aScanResult.frequency <= frequency + 10) {
                if (interference == 0) {
                    interference = interference + aScanResult.level;
                } else {
                    // Example: running -70 and a new -72 differ by 2, so interference becomes -70
                    // + 2.2 = -67.8; a gap above 16 just keeps the stronger level.
                    lastDelta = Math.abs((int) (interference - aScanResult.level));
                    if (lastDelta > 16) {
                        interference = Math.max(interference, aScanResult.level);
                    } else {
                        interference = Math.max(interference, aScanResult.level) + attenuationFactors[lastDelta];
                    }
                }
            }
        }

        signal = (double) Math.round(signal * 100) / 100;
        interference = (double) Math.round(interference * 100) / 100;
        // The cast truncates: signal -50 against interference -67.8 gives 17; a missing signal
        // forces 0.
        rssiDifference = (int) (signal - interference);
        if (signal == 0)
            rssiDifference = 0;

        WifiScanState.setRssiDifference(Double.valueOf(rssiDifference));

        mainWifi.startScan();

        lastScanTime = new Date(System.currentTimeMillis());

        return new SignalResult(signal, interference, rssiDifference, sequence++, lastScanTime);
    }

    /**
     * Removes one pair of surrounding double quotes, since getSSID returns quoted names: "Home"
     * becomes Home. A null argument throws at length(), outside the try.
     */
    public String stripQuotes(String str) {
        String result = str;
        int startLength = str.length();
        try {
            if (str.substring(0, 1).equals("\"")
                    && str.substring(startLength - 1, startLength).equals("\"")) {
                result = str.substring(1, startLength - 1);
            }
        } catch (Exception ex) {
            // an empty string or a lone quote is returned unchanged
        }
        return result;
    }

}
