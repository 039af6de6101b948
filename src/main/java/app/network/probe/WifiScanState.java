/*
 * Static holder for the connected network's SSID, BSSID and RSSI difference, written by
 * WifiSignalScanner.measureSignal and readable anywhere in the process without an instance.
 */
package app.network.probe;

public class WifiScanState {
    private static Double rssiDifference;
    private static String ssid;
    private static String bssid;

    public static void setRssiDifference(Double rssiDifference) {
        WifiScanState.rssiDifference = rssiDifference;
    }

    public static String getSsid() {
        return ssid;
    }

    public static String getBssid() {
        return bssid;
    }

    public static void setSsid(String ssid) {
        WifiScanState.ssid = ssid;
    }

    public static void setBssid(String bssid) {
        WifiScanState.bssid = bssid;
    }

    public static Double getRssiDifference() {
        return rssiDifference;
    }
}
