/*
 * Reads the connected Wi-Fi network's SSID, BSSID, signal, frequency, channel, link speed and
 * local address, and compares its signal with neighbouring access points on nearby frequencies.
 * scanWifiData does this work and stores the results in fields that the getters return until the
 * next successful call. It also starts a fresh scan so the next call reads newer results.
 * getScanListJson and getMacAddress query the WifiManager directly, and getChannelWidth combines
 * the stored BSSID with current scan results. getLocalAddress and getIpAddressType choose an
 * interface address by name and classify address strings.
 */
package com.welvador.passivesdk.wifi;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import androidx.annotation.RestrictTo;

import com.google.gson.Gson;
import com.welvador.nvcore.bean.WifiScanHolder;
import com.welvador.nvcore.bean.WifiScanList;
import com.welvador.passivesdk.capture.SdkAppHelper;
import com.welvador.passivesdk.service.SdkLogger;
import com.welvador.passivesdk.session.AppConstants;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Keeps the readings from the last successful scanWifiData call for the connected network. One
 * instance is shared per process through getInstance.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class WifiScanner implements AppConstants {

    private static String tag = "a";
    private WifiManager wifiManager;
    private static WifiScanner instance;
    /**
     * Bonus added when two neighbour levels are close, indexed by their absolute difference in dB
     * from 0 to 16. Differences above 16 get no bonus, so the 17 entries cover every index used.
     */
    private double[] rssiWeights = {3.0, 2.6, 2.2, 1.8, 1.5, 1.25, 1.0, 0.85, 0.7, 0.55, 0.4, 0.35, 0.3, 0.25, 0.2, 0.15, 0.1};
    /**
     * Replaced by every getInstance call, though wifiManager is fetched from it only once, when
     * the instance is created.
     */
    private static Context appContext;
    /**
     * Frequency in MHz of the last matched scan entry. When the current scan has no match it keeps
     * its value from an earlier call, and that value is still used as the centre for neighbour
     * comparison.
     */
    private int frequency;
    /**
     * Counts successful scanWifiData calls.
     */
    private int scanCount;
    private int channel;
    private String bssid;
    /**
     * Connected level minus the combined neighbour level, truncated to an int. It is 0 when the
     * connected network was not found in the scan.
     */
    private Double signalDiff;
    private String ipAddress;
    private Integer linkSpeed;
    private int rssi;
    private String ssid;

    private WifiScanner() {
        scanCount = 0;
        linkSpeed = 0;
        wifiManager = (WifiManager) appContext
                .getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * The first call's context supplies the WifiManager for the life of the process; later
     * contexts only replace appContext.
     */
    public static WifiScanner getInstance(Context context) {
        appContext = context;
        if (instance == null) {
            instance = new WifiScanner();
        }
        return instance;
    }

    /**
     * Strips one pair of surrounding double quotes, and only when both ends carry one, as in the
     * quoted SSID that WifiInfo reports. A value wrapped in quotes such as "Home" becomes Home,
     * while a string quoted on one side only is returned unchanged. An empty string makes
     * substring throw, and the catch returns it unchanged.
     */
    private String trimQuotes(String stringValue) {
        String stringValueTrimQuotes = stringValue;
        try {
            int length = stringValue.length();
            if (stringValue.substring(0, 1).equals("\"")) {
                if (stringValue.substring(length - 1, length).equals("\"")) {
                    stringValueTrimQuotes = stringValue.substring(1, length - 1);
                } else {
                    stringValueTrimQuotes = stringValue;
                }
            } else {
                stringValueTrimQuotes = stringValue;
            }
        } catch (Exception e) {
            SdkLogger.logError(tag, "Exception: trimString() :"
                    + e.getMessage());
        }
        return stringValueTrimQuotes;
    }

    /**
     * To get the Frequency in WIFI
     */
    public int getFrequency() {
        return frequency;
    }

    /**
     * To get the WiFi Scan List in JSON Format
     */
    public String getScanListJson() {
        String jsonStringScanList = null;
        WifiScanHolder wifiScanHolder;
        try {
            WifiManager wifi = (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);

            if (wifi == null) {
                return null;
            } else {
                // startScan only requests a scan, and getScanResults returns what the system
                // already holds, so the list can lag one scan behind.
                wifi.startScan();
                Gson gson = new Gson();
                WifiScanList wifiScanList = new WifiScanList();
                List<ScanResult> result = wifi.getScanResults();

                if (result != null) {
                    // Keeps at most the first ten results, in the order the system returns them.
                    for (int i = 0; i < result.size() && i < 10; i++) {
                        wifiScanHolder = new WifiScanHolder();
                        wifiScanHolder.setSsid(result.get(i).SSID);
                        wifiScanHolder.setBssid(result.get(i).BSSID);
                        wifiScanHolder.setCapabilities(result.get(i).capabilities);
                        wifiScanHolder.setLevel(result.get(i).level);
                        wifiScanHolder.setFrequency(result.get(i).frequency);
                        wifiScanHolder.setTimestamp(result.get(i).timestamp);
                        wifiScanList.getScanHolders().add(wifiScanHolder);
                    }
                    jsonStringScanList = gson.toJson(wifiScanList);
                    if (jsonStringScanList != null) {
                        // Every comma in the JSON becomes an underscore, including commas inside
                        // SSIDs.
                        return jsonStringScanList.replace(",", "_");
                    }
                } else {
                    SdkLogger.logInfo(tag, "getWifiScanList: No WIFI network available");
                }
            }
        } catch (Exception e) {
            SdkLogger.logError(tag, "Exception: getWifiScanList() :"
                    + e.getMessage());
        }
        return jsonStringScanList;
    }

    public static String getIpAddressType(String ip) {
        try {
            final String ipv4Pattern = "(([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\.){3}([01]?\\d\\d?|2[0-4]\\d|25[0-5])";
            final String ipv6Pattern = "([0-9a-f]{1,4}:){7}([0-9a-f]){1,4}";

            // Matches labels of 1 to 63 letters, digits or hyphens that neither start nor end with
            // a hyphen, each followed by a dot, then a final label of 2 to 6 letters.
            final String domainPattern = "^((?!-)[A-Za-z0-9-]{1," +
                    "63}(?<!-)\\.)+[A-Za-z]{2,6}$";

            Pattern p1 = Pattern.compile(ipv4Pattern, Pattern.CASE_INSENSITIVE);
            Pattern p2 = Pattern.compile(ipv6Pattern, Pattern.CASE_INSENSITIVE);
            Pattern p3 = Pattern.compile(domainPattern);

            final Matcher m1 = p1.matcher(ip);
            final Matcher m2 = p2.matcher(ip);
            final Matcher m3 = p3.matcher(ip);

            boolean bm1 = m1.matches();
            if (bm1) {
                return "ipv4";
            } else {
                boolean bm2 = m2.matches();
                if (bm2) {
                    return "ipv6";
                } else {
                    boolean bm3 = m3.matches();
                    if (bm3) {
                        return "domain";
                    }
                }
            }
        }
        catch (Exception e) {
            SdkLogger.logError(tag,"Exception in whichIpAddress : "+e.getMessage());
        }
        return "ipv6comp";
    }

    /**
     * This method is used to update RSSI for WIFI
     * @return true when the connected network could be read
     */
    public boolean scanWifiData(String ipv) {
        Double current_RSSI = 0.0;
        Double nearbyRSSI = 0.0;
        String stringValueSSID = null;
        String stringValueBSSID = null;
        try {
            if (wifiManager == null) {
                return false;
            }
            WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            // A null BSSID means no current connection, so nothing is updated and false is
            // returned.
            if (connectionInfo.getBSSID() == null) {
                return false;
            }
            List<ScanResult> scanResults = wifiManager.getScanResults();
            // The SSID source depends on whether GPS is enabled; when it is off, SdkAppHelper
            // supplies the SSID from the manager instead of the connection info.
            if (!SdkAppHelper.getInstance(appContext).isGpsEnabled(appContext)) {
                ssid = SdkAppHelper.getInstance(appContext).getSsidWhenGpsDisabled(wifiManager);
            } else {
                ssid = connectionInfo.getSSID();
            }
            stringValueSSID = ssid;
            if (stringValueSSID == null) {
                return false;
            }
            // Both SSID and BSSID are trimmed so they can be compared with ScanResult fields,
            // which carry no quotes.
            ssid = trimQuotes(stringValueSSID);
            bssid = connectionInfo.getBSSID();
            stringValueBSSID = bssid;
            if (stringValueBSSID == null) {
                return false;
            }
            bssid = trimQuotes(stringValueBSSID);
            linkSpeed = connectionInfo.getLinkSpeed();
            // A null scan list makes this loop throw, and the catch returns false. An entry must
            // match both BSSID and SSID, ignoring case; if several match, the last one wins.
            for (final ScanResult result : scanResults) {
                if (bssid.equalsIgnoreCase(result.BSSID) && ssid.equalsIgnoreCase(result.SSID)) {
                    // current_RSSI comes from the scan entry's level, while the stored rssi comes
                    // from the connection info, so the two can differ.
                    current_RSSI = (Double) (0.0 + (double) result.level);
                    frequency = result.frequency;
                    channel = -1;
                    try {
                        int freq = frequency;
                        // 2.4 GHz: 2437 MHz gives (2437 - 2412) / 5 + 1 = 6, and 2484 gives 72 / 5
                        // + 1 = 15 by integer division. 5 GHz: 5180 gives 10 / 5 + 34 = 36, and
                        // 5745 gives 149. Any other frequency gives -1.
                        if (freq >= 2412 && freq <= 2484) {
                            channel = (freq - 2412) / 5 + 1;
                        } else if (freq >= 5170 && freq <= 5825) {
                            channel = (freq - 5170) / 5 + 34;
                        } else {
                            channel = -1;
                        }
                    } catch (Exception e) {
                        SdkLogger.logError(tag, "Exception: getChannelFromFrequency() :"
                                + e.getMessage());
                        channel = -1;
                    }
                    linkSpeed = connectionInfo.getLinkSpeed();
                    rssi = connectionInfo.getRssi();
                    // ipv selects the interface family, wlan for gateway or WiFi and mobile names
                    // otherwise. The true flag returns that interface's IPv4 address, or an empty
                    // string.
                    ipAddress = getLocalAddress(ipv, true, false);
                }
            }
            // Neighbours are other BSSIDs, including ones with the same SSID, within 10 MHz either
            // side of the connected frequency. The first neighbour sets nearbyRSSI. Each later one
            // keeps the stronger of the two and, when they are within 16 dB, adds the table bonus:
            // for example, -60 then -62 differ by 2, giving -60 + 2.2 = -57.8. A value of 0.0 is
            // taken to mean no neighbour yet.
            for (ScanResult result : scanResults) {
                if (!bssid.equalsIgnoreCase(result.BSSID)) {
                    if (result.frequency >= frequency - 10.0 && result.frequency <= frequency + 10.0) {
                        if (nearbyRSSI == 0.0) {
                            nearbyRSSI = (Double) (0.0 + (double) result.level);
                        } else {
                            int levelDiff = (int) (nearbyRSSI - (double) result.level);
                            if (Math.abs(levelDiff) > 16) {
                                nearbyRSSI = Math.max(nearbyRSSI, (double) result.level);
                            } else {

                                nearbyRSSI = Math.max(nearbyRSSI, (double) result.level) + rssiWeights[Math.abs(levelDiff)];
                            }
                        }
                    }
                }
            }
            // Both values are rounded to two decimals, then the difference is truncated toward
            // zero: -50 against -57.8 gives 7.8, stored as 7. With no neighbours nearbyRSSI stays
            // 0.0, so the difference equals the connected level.
            current_RSSI = Math.round(current_RSSI * 100D) / 100D;
            nearbyRSSI = Math.round(nearbyRSSI * 100D) / 100D;
            int difference = (int) (current_RSSI - nearbyRSSI);
            signalDiff = (double) (current_RSSI == 0.0 ? 0 : difference);
            // Requests a new scan so the next call reads fresher results. The counter only
            // advances on this success path.
            wifiManager.startScan();
            scanCount = scanCount + 1;
            return true;
        } catch (Exception e) {
            SdkLogger.logError(tag, "Exception: scanWifiData() :" + e.getMessage());
            return false;
        }

    }

    public int getChannel() {
        return channel;
    }

    public String getBssid() {
        return bssid;
    }

    /**
     * Walks the interfaces looking for one whose name contains the family prefix: wlan for gateway
     * or WiFi (case ignored), rmnet or ccmni otherwise. The name must also contain 0, such as
     * wlan0, and the interface must have at least one address.
     */
    public String getLocalAddress(String onType, boolean useIPv4, boolean useIPv6) {
        ArrayList<String> addrList = new ArrayList<String>();
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses();
                String onf1;
                String onf2;
                if ("gateway".equalsIgnoreCase(onType) || "WiFi".equalsIgnoreCase(onType)) {
                    onf1 = "wlan";
                    onf2 = "wlan";
                } else {
                    onf1 = "rmnet";
                    onf2 = "ccmni";
                }
                if (enumIpAddr.hasMoreElements()) {
                    if (intf.getName().contains(onf1) || intf.getName().contains(onf2)) {
                        if (intf.getName().contains("0")) {
                            String addr = "";
                            String ipv6Add = "";
                            String ipv6Temp = "";
                            while (enumIpAddr.hasMoreElements()) {
                                InetAddress inetAddress = enumIpAddr.nextElement();
                                String ip = inetAddress.getHostAddress();
                                int separator = ip.lastIndexOf('%');
                                // An address with a % scope suffix has the suffix removed. A full
                                // IPv6 address then becomes the preferred IPv6 result, and a
                                // compressed one with :: in its first six characters is kept for
                                // the useIPv6 case. An address without the suffix is kept as the
                                // IPv4 result when it matches that form.
                                if (separator > 0) {
                                    if (getIpAddressType(ip.substring(0, separator)).equalsIgnoreCase("ipv6")) {
                                        ipv6Temp = ip.substring(0, separator);
                                    }
                                    if (getIpAddressType(ip.substring(0, separator)).equalsIgnoreCase("ipv6comp")) {
                                        if (ip.substring(0, separator).substring(0, 6).contains("::")) {
                                            ipv6Add = ip.substring(0, separator);
                                        }
                                    }
                                    addrList.add(ip.substring(0, separator));
                                } else {
                                    if (getIpAddressType(ip).equalsIgnoreCase("ipv4")) {
                                        addr = ip;
                                    }
                                    addrList.add(ip);
                                }
                            }
                            // useIPv4 returns from the first matching interface even when it has
                            // no IPv4 address, giving an empty string; later interfaces are not
                            // tried.
                            if (useIPv4) {
                                return addr;
                            }
                            if (useIPv6) {
                                return ipv6Add;
                            }
                            // With neither flag, a full IPv6 address is returned if one was found.
                            // Otherwise it returns the first address whose first six characters
                            // have a single colon at index 4, such as 2001:db8::1; if none
                            // qualifies, the search moves on to the next interface.
                            if ("".equals(ipv6Temp)) {
                                for (int i = 0; i < addrList.size(); i++) {
                                    String ipV6 = addrList.get(i).substring(0, 6);
                                    if (ipV6.indexOf(':') == 4) {
                                        if (ipV6.indexOf("::") != 4) {
                                            return addrList.get(i);
                                        }
                                    }
                                }
                            } else {
                                return ipv6Temp;
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            SdkLogger.logError(tag, "Exception in getIpAddressInMarshMellow() :" + ex.getMessage());
        }
        // Empty string when no interface matched or an exception occurred.
        return "";
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public Integer getLinkSpeed() {
        return linkSpeed;
    }

    public int getRssi() {
        return rssi;
    }

    public String getSsid() {
        return ssid;
    }

    public Double getSignalDiff() {
        return signalDiff;
    }

    /**
     * Reads the connection info on every call rather than using stored fields; null when the
     * manager is missing.
     */
    public String getMacAddress() {
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        return info == null ? null : info.getMacAddress();
    }

    /**
     * The channel width in MHz of the connected access point, from the scan results.
     */
    public String getChannelWidth() {
        // bssid is null until scanWifiData stores one. The lookup uses current scan results, so a
        // BSSID absent from them gives null.
        if (wifiManager == null || bssid == null) {
            return null;
        }
        for (ScanResult result : wifiManager.getScanResults()) {
            if (bssid.equalsIgnoreCase(result.BSSID)) {
                switch (result.channelWidth) {
                    case ScanResult.CHANNEL_WIDTH_20MHZ:
                        return "20";
                    case ScanResult.CHANNEL_WIDTH_40MHZ:
                        return "40";
                    case ScanResult.CHANNEL_WIDTH_80MHZ:
                        return "80";
                    // Any width other than 20, 40 or 80 MHz, including the 80+80 code, is reported
                    // as 160.
                    default:
                        return "160";
                }
            }
        }
        return null;
    }

    /**
     * The Wi-Fi standard of the connection, such as "11ax" for Wi-Fi 6.
     */
    public String getWifiStandard() {
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        // getWifiStandard needs API level 30 (R), so older devices get null.
        if (info == null || android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.R) {
            return null;
        }
        switch (info.getWifiStandard()) {
            case ScanResult.WIFI_STANDARD_LEGACY:
                return "11abg";
            case ScanResult.WIFI_STANDARD_11N:
                return "11n";
            case ScanResult.WIFI_STANDARD_11AC:
                return "11ac";
            case ScanResult.WIFI_STANDARD_11AX:
                return "11ax";
            // Any other standard code gives null.
            default:
                return null;
        }
    }

    public String getWifiState() {
        // A missing manager reports OFF.
        return wifiManager != null && wifiManager.isWifiEnabled() ? "ON" : "OFF";
    }
}
