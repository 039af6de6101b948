/*
 * Supplies helpers used when recording a speed test: statistics over sample lists, reverse
 * geocoding of a location into an address string, Wi-Fi channel and scan-result lookup, SIM
 * operator and slot assignment on a TestHistory, and local IPv4/IPv6 address discovery. The static
 * statistics methods all pass through sortDoubleList or sortIntegerList, which strip nulls from
 * the caller's own list and sort it in place before min, max or averages are taken. Instance
 * methods use either the Context held by the lazily created shared instance or one passed in by
 * the caller.
 */
package app.speedtest2;

import app.device.SimInfoFacade;
import app.network.params.NetworkHelper;
import app.network.params.NetworkParamHelper;
import app.telephony.sim2.DualSimInfoProvider;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Geocoder;
import android.location.Location;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.welvador.activetest.holder.TestHistory;
import com.welvador.callback.SdkActiveLogging;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.http.conn.util.InetAddressUtils;

public class NetworkInfoHelper {
    private Context context;
    private String tag = NetworkInfoHelper.class.getSimpleName();

    /**
     * Created on the first getInstance call with that call's Context; the public constructor still
     * allows separate instances.
     */
    private static NetworkInfoHelper instance = null;

    public NetworkInfoHelper(Context context) {
        this.context = context;
    }

    public static NetworkInfoHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkInfoHelper(context);
        }
        return instance;
    }


    /**
     * Mutates the list it is given: every null element is removed and the rest sorted ascending,
     * so the list must be modifiable. Null or empty lists are returned as they are.
     */
    private static List<Double> sortDoubleList(List<Double> doubleList) {
        if (doubleList != null && !doubleList.isEmpty()) {
            doubleList.removeAll(Collections.singleton(null));
            Collections.sort(doubleList);
        }
        return doubleList;
    }

    /**
     * Same in-place null removal and ascending sort as the Double version, exposed publicly for
     * integer samples.
     */
    public static List<Integer> sortIntegerList(List<Integer> integerList) {
        if (integerList != null && !integerList.isEmpty()) {
            integerList.removeAll(Collections.singleton(null));
            Collections.sort(integerList);
        }
        return integerList;
    }

    ///get MAX from sorted list
    public static Double getMaxDouble(List<Double> doubleList) {
        // After sorting, the maximum is the last element; e.g. [3.0, null, 1.5] becomes [1.5, 3.0]
        // and 3.0 is returned. Double ordering puts NaN above every number, so a NaN sample would
        // be returned as the maximum.
        List<Double> sortedList = sortDoubleList(doubleList);
        if (sortedList != null && !sortedList.isEmpty()) {
            return sortedList.get(sortedList.size() - 1);
        }
        // Reached for a null or empty list, or one that held only nulls.
        return null;
    }

    public static Integer getMaxInteger(List<Integer> integerList) {
        List<Integer> sortedList = sortIntegerList(integerList);
        if (sortedList != null && !sortedList.isEmpty()) {
            return sortedList.get(sortedList.size() - 1);
        }
        return null;
    }

    ///get MIN from sorted list
    public static Double getMinDouble(List<Double> doubleList) {
        // After sorting, the minimum is the first element; e.g. [3.0, null, 1.5] yields 1.5.
        List<Double> sortedList = sortDoubleList(doubleList);
        if (sortedList != null && !sortedList.isEmpty()) {
            return sortedList.get(0);
        }
        return null;
    }

    public static Integer getMinInteger(List<Integer> integerList) {
        List<Integer> sortedList = sortIntegerList(integerList);
        if (sortedList != null && !sortedList.isEmpty()) {
            return sortedList.get(0);
        }
        return null;
    }

    //get Average
    public static Double getAverage(List<Double> doubleList) {
        // Nulls are removed before summing, but NaN samples stay in the list: they are skipped in
        // the sum yet still counted in the divisor, e.g. [2.0, NaN, 4.0] gives 6.0 / 3 = 2.0. A
        // list of only nulls shrinks to size 0 and yields 0.0 / 0, which is NaN.
        if (doubleList != null && doubleList.size() > 0) {
            Double sum = 0.0;
            List<Double> sortedList = sortDoubleList(doubleList);
            for (Double input3 : sortedList) {
                if (!input3.isNaN())
                    sum += input3;
            }
            return sum / sortedList.size();
        }
        return null;
    }

    /**
     * Both the sum and the division are integer arithmetic, so the mean is truncated; e.g. [3, 4]
     * gives 7 / 2 = 3.
     */
    public static Integer getAverageInteger(List<Integer> integerList) {
        if (integerList != null && integerList.size() > 0) {
            List<Integer> sortedList = sortIntegerList(integerList);
            Integer sum = 0;
            for (Integer input : sortedList) {
                if (input != null)
                    sum = sum + input;
            }

            SdkActiveLogging.d("AverageValue", "Normal : " + sum / sortedList.size());

            return sum / sortedList.size();
        }
        return null;
    }

    /**
     * Averages decibel values in the linear power domain: each value v becomes 10^(v/10), the
     * powers are averaged, and the mean is converted back with 10·log10. For [-50, -70]: 1e-5 +
     * 1e-7 = 1.01e-5, halved to 5.05e-6, log10 is about -5.297, times 10 is about -52.97, and the
     * int cast truncates toward zero to -52. The stronger value dominates the result. Exceptions
     * are logged and give null.
     */
    public static Integer getLogarithmicAverage(List<Integer> rssiList) {
        try {
            if (rssiList != null && rssiList.size() > 0) {
                double sum = 0.0;
                List<Integer> sortedList = sortIntegerList(rssiList);
                for (Integer input3 : sortedList) {
                    if (input3 != null)
                        sum += Math.pow(10, input3 / 10.0);
                }
                double logAvg = 10 * Math.log10(sum / sortedList.size());

                return (int) logAvg;
            }
        } catch (Exception e) {
            SdkActiveLogging.e("SpeedTest", "Exception in calculateLogarithmicAverageFromList : " + e.getMessage());
        }
        return null;
    }

    //Standard Deviation
    public static Double getStandardDeviation(Double[] ObjectsArray, Double meanValue) {
        Double standardDeviation = 0.0;
        Double sum = 0.0;
        int totalChartObjects = 0;
        if (ObjectsArray.length > 0) {
            for (int i = 0; i < ObjectsArray.length; i++) {
                if (ObjectsArray[i] != null) {
                    Double square = Math.pow((ObjectsArray[i] - meanValue), 2);
                    sum += square;
                    totalChartObjects++;
                }
            }
            if (totalChartObjects > 1) {
                return Math.sqrt(sum / (totalChartObjects - 1));
            }
        }
        return standardDeviation;
    }


    /**
     * Reverse-geocodes with the platform Geocoder, asking for up to limit results but using only
     * the first. A non-empty first address line is returned as is; otherwise the available parts
     * are joined as sub-locality, city, state, country, each of the first three followed by a
     * comma, so a result with only a sub-locality and a city gives "SubLocality,City,". A null
     * location, no geocoder, or any exception leaves "".
     */
    public String getAddressFromLocation(Context context, Location location, int limit) {
        String address = "";

        if (location != null) {
            try {
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();

                Geocoder geocoder = new Geocoder(context);
                SdkActiveLogging.d("SpeedTest", "getAddressFromLocation: " +
                        "Is Device support Geocoder : " + Geocoder.isPresent());

                if (Geocoder.isPresent()) {
                    List<android.location.Address> addresses = null;
                    addresses = geocoder.getFromLocation(latitude, longitude, limit);

                    // Both branches end in break, so at most one result is read.
                    for (android.location.Address addr : addresses) {
                        String addressLine = addr.getAddressLine(0);
                        String city = addr.getLocality();
                        String state = addr.getAdminArea();
                        String country = addr.getCountryName();
                        String subLocality = addr.getSubLocality();

                        if (!TextUtils.isEmpty(addressLine)) {
                            address = addressLine;
                            break;
                        } else {
                            if (!TextUtils.isEmpty(subLocality)) {
                                address += subLocality + ",";
                            }
                            if (!TextUtils.isEmpty(city)) {
                                address += city + ",";
                            }
                            if (!TextUtils.isEmpty(state)) {
                                address += state + ",";
                            }
                            if (!TextUtils.isEmpty(country)) {
                                address += country;
                            }
                            break;
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
        return address;
    }


    /**
     * Maps a Wi-Fi centre frequency in MHz to a channel number with integer division. In the 2.4
     * GHz range, channel = (f − 2412) / 5 + 1, e.g. 2437 → 6. In the 5 GHz range, channel = (f −
     * 5170) / 5 + 34, e.g. 5180 → 36 and 5825 → 165. Any other frequency gives -1.
     */
    public static int channelFromFrequency(int frequency) {
        if (frequency >= 2412 && frequency <= 2484) {
            return (frequency - 2412) / 5 +
                    1;
        } else if (frequency >= 5170 && frequency <= 5825) {
            return (frequency - 5170) / 5 +
                    34;
        } else {
            return -1;
        }
    }

    /**
     * On a single-SIM device, voice and data are given the same operator: the name recorded while
     * on Wi-Fi when the test type is "WiFi", otherwise the client operator name. On a dual-SIM
     * device, each is looked up by the default data or voice subscription id. Exceptions are
     * swallowed, and whatever was assigned, possibly null, is still written to the history.
     */
    public void setSimOperators(TestHistory testHistory) {
        String voiceSimOperator = null;
        String dataSimOperator = null;
        try {
            if (!new SimInfoFacade(context).isPhoneDualSim()) {
                if (testHistory.getType() != null && "WiFi".equalsIgnoreCase(testHistory.getType())) {
                    voiceSimOperator = testHistory.getOperatorNameWhenWifi();
                    dataSimOperator = voiceSimOperator;
                } else {
                    voiceSimOperator = testHistory.getClientOperatorName();
                    dataSimOperator = voiceSimOperator;
                }
            } else {
                dataSimOperator = NetworkParamHelper.getInstance(context).getOperatorNameForSubId(new SimInfoFacade(context).getDefaultDataSubId());
                voiceSimOperator = NetworkParamHelper.getInstance(context).getOperatorNameForSubId(new SimInfoFacade(context).getDefaultVoiceSubId());
            }

        } catch (Exception e) {
        }
        testHistory.setVoiceSim(voiceSimOperator);
        testHistory.setDataSim(dataSimOperator);

    }


    /**
     * Finds which SIM slot carries the test's operator by comparing, ignoring case, the operator
     * names of the two subscription ids against the history's operator. The subscription array is
     * expected to hold two entries, and an id of -1 is treated as an empty slot with no lookup. If
     * nothing matches, the slot already on the history is left unchanged. Failures, including a
     * null test type, end in the log call below.
     */
    public void setSimSlot(Context context, TestHistory testHistory) {
        boolean isDualSim = new SimInfoFacade(context).isPhoneDualSim();
        String networkOperator = testHistory.getClientOperatorName() != null ? testHistory.getClientOperatorName() : null;
        try {
            Integer[] subIds = new DualSimInfoProvider(context).getDualSubIds();
            if (subIds != null && subIds.length > 0) {
                int sim1Id = (int) subIds[0];
                int sim2Id = (int) subIds[1];


                SdkActiveLogging.d("SIMInSlot:", "sim1Id && sim2Id: " +sim1Id + " : " +sim2Id);
                String operatorNameForSubId1 = sim1Id != -1 ? NetworkParamHelper.getInstance(context).getOperatorNameForSubId(sim1Id) : null;
                String operatorNameForSubId2 = sim2Id != -1 ? NetworkParamHelper.getInstance(context).getOperatorNameForSubId(sim2Id) : null;

                SdkActiveLogging.d("SIMInSlot", "operatorName1 : " + operatorNameForSubId1 + " operatorName2 : " + operatorNameForSubId2);

                // On Wi-Fi the operator recorded while on Wi-Fi is compared, and a slot 1 match
                // returns before slot 2 is checked.
                if (testHistory.getType().equalsIgnoreCase("WiFi")) {
                    if (operatorNameForSubId1 != null && !operatorNameForSubId1.isEmpty() && operatorNameForSubId1.equalsIgnoreCase(testHistory.getOperatorNameWhenWifi())) {
                        testHistory.setSimSlot("SimSlot 1");
                        SdkActiveLogging.d("SIMInSlot", "SIM_SLOT_1");
                        return;
                    }
                    if (operatorNameForSubId2 != null && !operatorNameForSubId2.isEmpty() && operatorNameForSubId2.equalsIgnoreCase(testHistory.getOperatorNameWhenWifi())) {
                        testHistory.setSimSlot("SimSlot 2");
                        SdkActiveLogging.d("SIMInSlot", "SIM_SLOT_2");
                    }
                } else {
                    // On cellular both slots are checked in turn, so when both carry the same
                    // operator, slot 2 overwrites slot 1.
                    if (networkOperator != null) {
                        if (operatorNameForSubId1 != null && !operatorNameForSubId1.isEmpty() && operatorNameForSubId1.equalsIgnoreCase(networkOperator)) {
                            testHistory.setSimSlot("SimSlot 1");
                            SdkActiveLogging.d("SIMInSlot", "SIM_SLOT_1");
                        }
                        if (operatorNameForSubId2 != null && !operatorNameForSubId2.isEmpty() && operatorNameForSubId2.equalsIgnoreCase(networkOperator)) {
                            testHistory.setSimSlot("SimSlot 2");
                            SdkActiveLogging.d("SIMInSlot", "SIM_SLOT_2");
                        }
                    }
                }
            }
        } catch (Exception e) {
            SdkActiveLogging.e(tag, "getSIMInSlotOperatorName() Exception :" + e.getMessage());
        }
    }


    /**
     * Reads the secure LOCATION_MODE setting; any mode other than LOCATION_MODE_OFF counts as
     * enabled, and a missing setting counts as disabled.
     */
    public boolean isLocationEnabled(Context context) {
        int locationMode = 0;
        try {
            locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);

        } catch (Settings.SettingNotFoundException e) {
            SdkActiveLogging.e(tag, "isLocationEnabled() Exception :" + e.getMessage());
            return false;
        }
        return locationMode != Settings.Secure.LOCATION_MODE_OFF;
    }


    /**
     * Returns the package's versionName, repeating the same lookup once if the first attempt
     * throws, and "" if the retry also fails. A package without a versionName yields null.
     */
    public String getVersionName(Context context) {
        String version = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (Exception e) {
            try {
                PackageManager manager = context.getPackageManager();
                PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
                version = info.versionName;
            } catch (Exception e1) {
                return "";
            }
        }
        return version;
    }


    /**
     * Requests a scan, then reads the scan results the WifiManager currently holds, and returns
     * the entry whose BSSID equals the connected BSSID, ignoring case, after quote characters are
     * stripped from the latter. Returns null when there is no WifiManager, no current BSSID, or no
     * matching entry.
     */
    public ScanResult getCurrentScanResult() {
        ScanResult result = null;
        List<ScanResult> scanResults;
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        if (wifiManager == null) {
            return null;
        }
        wifiManager.startScan();
        scanResults = wifiManager.getScanResults();
        String bssid = NetworkHelper.getInstance(context).getCurrentBssid(wifiManager);
        if (bssid == null) {
            return null;
        }

        String currentBssid = bssid.replace("\"", "");

        for (ScanResult scanResult : scanResults) {
            String currentNetworkBssid = scanResult.BSSID;
            if (currentBssid.equalsIgnoreCase(currentNetworkBssid)) {
                result = scanResult;
                break;
            }
        }
        return result;
    }

    //  Provide IPv4 or IPv6 address of your device
    public String getIpAddress(boolean useIPv4) {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface networkInterface = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = networkInterface.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (useIPv4) {
                        if (!inetAddress.isLoopbackAddress() && (inetAddress instanceof Inet4Address)) {
                            String ipV4 = inetAddress.getHostAddress();
                            SdkActiveLogging.d(tag, "getIpv4OnPieAndAbove: IPv4 : " + ipV4);
                            return ipV4;
                        }
                    } else {
                        if (!inetAddress.isLoopbackAddress() && (inetAddress instanceof Inet6Address)) {
                            String ipV6 = validateIpv6Address(inetAddress.getHostAddress());
                            if (ipV6 != null) {
                                SdkActiveLogging.d(tag, "getIpV6OnPieAndAbove: IPv6 : " + ipV6);
                                return ipV6;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            SdkActiveLogging.e(tag, "Exception in getIPv4AndIPv6Address : " + e.getMessage());
        } catch (Error e) {
            SdkActiveLogging.e(tag, "Error in getIPv4AndIPv6Address : " + e.getMessage());
        }
        return null;
    }

    /**
     * Looks only at interfaces whose text before the first "]" contains "wlan" and a "0" or "4".
     * For IPv4 it returns the first IPv4 address, upper-cased. For IPv6 it strips any "%zone"
     * suffix and needs more than five colons, so "fe80::1" is skipped while "2001:DB8:1:2:3:4:5:6"
     * is returned. If nothing is found or an exception occurs, the result is "" rather than null.
     */
    public String getWlanIpAddress(boolean useIPv4) {
        try {

            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : interfaces) {
                List<InetAddress> addrs = Collections.list(networkInterface.getInetAddresses());
                for (InetAddress inetAddress : addrs) {

                    // The interface's own text form is cut at the first "]" and tested for the
                    // wlan name and digit below.
                    String wlan = networkInterface.toString().split("]")[0];
                    if ((!inetAddress.isLoopbackAddress()) && (!(wlan == null)) && (wlan.contains("wlan")) && (wlan.contains("0") || wlan.contains("4"))) {
                        String sAddr = inetAddress.getHostAddress().toUpperCase();
                        boolean isIPv4 = InetAddressUtils.isIPv4Address(sAddr);

                        if (useIPv4) {
                            if (isIPv4)
                                if (sAddr != null && !sAddr.isEmpty())

                                    return sAddr;
                                else
                                    return null;

                        } else {

                            int delim = sAddr.indexOf('%');

                            // The zone suffix after "%" is removed before validation so that a
                            // scoped address can still parse as IPv6.
                            boolean isIPv62 = delim < 0 ? InetAddressUtils.isIPv6Address(sAddr) : InetAddressUtils.isIPv6Address(sAddr.substring(0, delim));
                            String sAddr2 = delim < 0 ? InetAddressUtils.isIPv6Address(sAddr) ? sAddr : null : InetAddressUtils.isIPv6Address(sAddr.substring(0, delim)) ? sAddr.substring(0, delim) : null;
                            if (isIPv62 && StringUtils.countMatches(sAddr2, ":") > 5) {
                                if (sAddr2 != null && !sAddr2.isEmpty())
                                    return sAddr2;
                                else
                                    return null;
                            }

                        }

                    }
                }
            }
        } catch (Exception ex) {
        }
        return "";

    }


    /**
     * Removes any "%zone" suffix, checks the rest with InetAddressUtils, and accepts it only if it
     * has more than five colons. For example, "fe80::1%wlan0" becomes "fe80::1", which is valid
     * but has only two colons, so null is returned; "2001:db8:1:2:3:4:5:6%wlan0" yields the
     * address with seven colons. A null input ends in the catch block and gives null.
     */
    public String validateIpv6Address(String address) {
        try {
            boolean isIPv6 = false;
            String ipV6 = null;
            int delim = address.indexOf('%');

            isIPv6 = delim < 0 ? InetAddressUtils.isIPv6Address(address) : InetAddressUtils.isIPv6Address(address.substring(0, delim));
            ipV6 = delim < 0 ? InetAddressUtils.isIPv6Address(address) ? address : null : InetAddressUtils.isIPv6Address(address.substring(0, delim)) ? address.substring(0, delim) : null;

            if (isIPv6 && (StringUtils.countMatches(ipV6, ":") > 5) && !ipV6.isEmpty()) {
                return ipV6;
            }

        } catch (Exception e) {
            SdkActiveLogging.e(tag, "Exception: getIpV6Address() : " + e.getMessage());
        } catch (Error e) {
            SdkActiveLogging.e(tag, "Error: getIpV6Address() : " + e.getMessage());
        }
        return null;
    }

}
