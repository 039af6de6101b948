/*
 * Gathers network facts for the device: whether Wi-Fi or mobile data is up, the radio generation
 * of each SIM, Wi-Fi frequency and band, local IP addresses, MCC and MNC from the IMSI, neighbour
 * cell lists and operator-specific LTE band labels. A single shared instance holds a default
 * TelephonyManager, a WifiManager and, when NetworkStateHelper.isAlwaysAllowed() holds at
 * construction, a manager bound to the primary SIM's subscription. Every method reads the static
 * appContext, which each getInstance call resets. Raw radio type codes come from TelephonyManager,
 * NetworkInfo subtypes, reflective calls or matches against the cell-info list, and
 * getNetworkTypeNames turns them into {category, name} strings. Nearly all methods catch their own
 * failures, log them through FileLogger and return a default such as "NONE", 0, false, an empty
 * list or null.
 */
package app.network.params;

import app.analytics.model.QuadaRenHelper;
import app.telephony.constants.SimConstants;
import app.telephony.sim2.DualSimDetector;
import app.telephony.sim2.DualSimInfoProvider;
import app.telephony.NetworkTypeMonitor;
import app.telephony.sim.NetworkCellCapture;
import app.telephony.sim.SimInfoHelper;
import app.telephony.sim.SimSignalCollector;
import net.calveto.NetworkPreferences;
import app.device.DeviceInfo;
import app.device.FileLogger;
import app.device.NetworkStateHelper;
import app.device.SimInfoFacade;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityNr;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoWcdma;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.RestrictTo;

import com.welvador.nvcore.bean.NeighbourInfo;

import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.http.conn.util.InetAddressUtils;
import org.jetbrains.annotations.Nullable;

/**
 * The RestrictTo annotation limits use to its own library. The constructor is private, so callers
 * must obtain the object through getInstance.
 */
@RestrictTo({RestrictTo.Scope.LIBRARY})
public class NetworkHelper  implements SimConstants {
    // Tag for the FileLogger calls in this class. The debug lines of the two band helpers near the
    // end log under "Band" instead.
    private static final String TAG = "b";
    // Holds the one shared object. Both getInstance and refreshNetworkInfo assign it. The
    // constructor reads appContext, so appContext must already be set when either of them builds a
    // new object.
    private static NetworkHelper instance = null;
    // Overwritten on every getInstance call, even when the instance already exists, so all methods
    // use the context of the most recent caller. getWifiManager and isWifiOnAndConnected move to
    // its application context; the other lookups use it as given.
    private static Context appContext = null;

    // getGlobalNetworkType sets this from NetworkPreferences.isPhoneDualSim() on each call and
    // then passes it as the flag to NetworkParamHelper.getNetworkCategory.
    public boolean isMobileDataOn = false;
    private WifiManager wifiManager = null;
    private TelephonyManager telephonyManager;
    // Bound to the primary SIM's subscription id and created only when isAlwaysAllowed() holds at
    // construction. Otherwise it stays null, and isEndcAvailable then skips its service-state
    // check.
    private TelephonyManager subscriptionTelephonyManager;
    // Channel centre frequencies in MHz that getWifiBand reports as "2.4". Lookups use exact
    // equality, so any other frequency misses. The leading 0 means a reported frequency of 0 also
    // maps to "2.4".
    private final ArrayList<Integer> wifi24GhzFrequencies = new ArrayList<>(Arrays.asList(0, 2412, 2417, 2422, 2427, 2432, 2437, 2442, 2447, 2452, 2457, 2462, 2467, 2472, 2484));
    // Frequencies in MHz that getWifiBand reports as "5". getWifiBand tests this list only after
    // the 2.4 GHz list misses, and a frequency in neither list gives an empty string.
    private final ArrayList<Integer> wifi5GhzFrequencies = new ArrayList<>(Arrays.asList(5180, 5200, 5220, 5240, 5260, 5280, 5300, 5320, 5500, 5520, 5540, 5560, 5580, 5600, 5620, 5640, 5660, 5680, 5700, 5745, 5765, 5785, 5805, 5825));

    // Fills the managers from appContext. Exceptions and Errors are logged and swallowed, which
    // leaves any field not yet assigned as null. If only the subscription lookup fails,
    // telephonyManager and wifiManager stay set and subscriptionTelephonyManager stays null.
    private NetworkHelper() {
        try {
            this.telephonyManager = getTelephonyManager();
            this.wifiManager = getWifiManager();
            if (NetworkStateHelper.getInstance(appContext).isAlwaysAllowed()) {
                this.subscriptionTelephonyManager = this.telephonyManager.createForSubscriptionId(SimSignalCollector.getInstance(appContext).getSubIdPrimarySim());
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: " + "SdkNetworkHelper() :" + e.getMessage());
        } catch (Error e2) {
            FileLogger.logError(TAG, "Error: " + "SdkNetworkHelper() :" + e2.getMessage());
        }
    }

    /**
     * Rebuilds the managers for the current data subscription, e.g. after an APN or SIM switch.
     */
    public void refreshNetworkInfo() {
        // Replaces the shared instance, not this object. A caller still holding the old reference
        // keeps using its old managers until it calls getInstance again.
        instance = new NetworkHelper();
    }

    // Asks NetworkParamHelper for the feedback network category, passing the dual-SIM preference
    // as its flag. A null result or any exception gives "NONE".
    private String getPassiveNetworkType() {
        String networkCategory = "NONE";
        try {
            networkCategory = NetworkParamHelper.getInstance(appContext).getNetworkCategoryForFeedback(Boolean.valueOf(NetworkPreferences.getInstance(appContext).isPhoneDualSim()));
            if (networkCategory == null) {
                networkCategory = "NONE";
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: " + "getLocalIpAddressForPassive() : " + e.getMessage());
        }
        return networkCategory;
    }

    // Stores the context before the null check, so a first call builds the instance with it. Later
    // calls return the same object but still swap the context that every method reads.
    public static NetworkHelper getInstance(Context context) {
        appContext = context;
        if (instance == null) {
            instance = new NetworkHelper();
        }
        return instance;
    }

    // Finds the connected BSSID in the scan list and returns that entry's frequency in MHz.
    // startScan only requests a scan, so getScanResults may still hold an earlier scan's entries.
    // The result is null when no BSSID is known, when no entry matches, or on failure.
    private Integer getFrequencyFromScan() {
        Integer valueOf = null;
        try {
            this.wifiManager.startScan();
            List<ScanResult> scanResults = this.wifiManager.getScanResults();
            String currentBssid = getCurrentBssid(this.wifiManager);
            if (currentBssid == null) {
                return null;
            }
            if (scanResults != null) {
                String replace = currentBssid.replace("\"", "");
                Iterator<ScanResult> it = scanResults.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    ScanResult next = it.next();
                    // Case-insensitive match; the first matching entry wins and ends the loop.
                    if (replace.equalsIgnoreCase(next.BSSID)) {
                        valueOf = Integer.valueOf(next.frequency);
                        break;
                    }
                }
                return valueOf;
            }
            // Reached only when getScanResults returned null. The connection info frequency is
            // then used instead of a scan entry.
            if (this.wifiManager.getConnectionInfo() != null) {
                valueOf = Integer.valueOf(this.wifiManager.getConnectionInfo().getFrequency());
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in getFreqFromWifiScanResult : " + e.getMessage());
        }
        return valueOf;
    }

    // Returns null when no ConnectivityManager exists, when no network is active, or on any
    // exception. Callers treat null as not connected.
    private NetworkInfo getActiveNetworkInfo() {
        NetworkInfo networkInfo = null;
        try {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                networkInfo = connectivityManager.getActiveNetworkInfo();
            }
            return networkInfo;
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in getNetworkInfo : " + e.getMessage());
            return null;
        }
    }

    // Calls the no-argument getDataNetworkType reflectively on the default manager. Returns null
    // on any Exception or Error, including a missing method.
    private Integer getDataNetworkTypeHidden() {
        try {
            TelephonyManager subscriptionTelephonyManager = getTelephonyManager();
            // hidden TelephonyManager API, reached through reflection
            Method declaredMethod = Class.forName(TelephonyManager.class.getName()).getMethod("getDataNetworkType", new Class[0]);
            declaredMethod.setAccessible(true);
            return (Integer) declaredMethod.invoke(subscriptionTelephonyManager, new Object[0]);
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: " + "getNetworkTypeHidden() :" + e.getMessage());
        } catch (Error e2) {
            FileLogger.logError(TAG, "Error: " + "getNetworkTypeHidden() :" + e2.getMessage());
        }
        return null;
    }

    // Picks the overall network category. Without permissions it stays "NONE". Otherwise
    // NetworkParamHelper's category passes, in order, through the data-on-SIM2 and Wi-Fi override,
    // a null guard, the SIM-not-available rule and the GPS-off Wi-Fi fallback. The inner try keeps
    // the category gathered so far if one of the last two steps throws.
    public String getGlobalNetworkType() {
        String networkCategory = "NONE";
        try {
            this.isMobileDataOn = NetworkPreferences.getInstance(appContext).isPhoneDualSim();
            if (appContext == null || !NetworkStateHelper.getInstance(appContext).isPermissionsAllowed()) {
                FileLogger.logDebug(TAG, "globalNetworkProvider(): Permissions are not granted");
            } else {
                networkCategory = NetworkParamHelper.getInstance(appContext).getNetworkCategory(Boolean.valueOf(this.isMobileDataOn));
                QuadaRenHelper.getInstance(appContext).getClass();
                // Passing true lets a connected Wi-Fi on a dual-SIM phone replace the category
                // with "WiFi".
                networkCategory = getNetworkTypeWhenDataSetOnSim2(networkCategory, true);
                if (networkCategory == null) {
                    networkCategory = "NONE";
                }
                try {
                    QuadaRenHelper.getInstance(appContext).getClass();
                    // Runs after the null guard, so this step never receives null from this path.
                    // Its result then goes through the GPS-off fallback.
                    networkCategory = NetworkParamHelper.getInstance(appContext).getNetworkTypeWhenSimNotAvailable(networkCategory);
                    networkCategory = getNetworkTypeWhenGpsDisabled(networkCategory);
                } catch (Exception e) {
                    FileLogger.logError(TAG, "Exception: " + "globalNetworkProvider() : " + e.getMessage());
                } catch (Error e2) {
                    FileLogger.logError(TAG, "Error: " + "globalNetworkProvider() : " + e2.getMessage());
                }
            }
        } catch (Exception e3) {
            FileLogger.logError(TAG, "Exception: " + "globalNetworkProvider() : " + e3.getMessage());
        } catch (Error e4) {
            FileLogger.logError(TAG, "Error: " + "globalNetworkProvider() : " + e4.getMessage());
        }
        FileLogger.logDebug(TAG, "networkTypeSim1 : " + networkCategory);
        return networkCategory;
    }

    // The platform's DATA_CONNECTED is 2, so only that state counts; disconnected, connecting and
    // suspended states give false. No try wraps this, so a failure to get the manager propagates
    // to the caller.
    public boolean isDataConnected() {
        int dataState = getTelephonyManager().getDataState();
        return dataState != 0 && dataState == 2;
    }

    // Location mode 0 is the platform's LOCATION_MODE_OFF. A missing setting reads as the passed
    // 0, so it is reported as disabled.
    public boolean isLocationEnabled() {
        try {
            return getLocationMode(0) != 0;
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: " + "isLocationEnabled() :" + e.getMessage());
            return false;
        } catch (Error e2) {
            FileLogger.logError(TAG, "Error: " + "isLocationEnabled() :" + e2.getMessage());
            return false;
        }
    }

    // True when the active network is connected or connecting, or when the telephony data state is
    // connected. The data-state check is reached only when an active NetworkInfo exists, so a null
    // NetworkInfo always gives false.
    public boolean isNetworkConnected() {
        NetworkInfo activeNetworkInfo2;
        boolean networkConnected = false;
        try {
            activeNetworkInfo2 = getActiveNetworkInfo();
            if (activeNetworkInfo2 != null) {
                if (activeNetworkInfo2.isConnected() || activeNetworkInfo2.isConnectedOrConnecting() || isDataConnected()) {
                    networkConnected = true;
                } else {
                    FileLogger.logDebug(TAG, "isNetworkConnected: Is network connected : " + false);
                }
            } else {
                FileLogger.logInfo(TAG, "isNetworkConnected: networkInfo is not initialized");
            }
            return networkConnected;
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in isNetworkConnected : " + e.getMessage());
        }

        return false;
    }

    // The first answer comes from WifiManager. A null connection info counts as connected, and a
    // network id of -1, which the platform reports when not associated, counts as not connected.
    // The later check can only turn the answer to true.
    public boolean isWifiOnAndConnected() {
        boolean wifiConnected;
        try {
            WifiManager wifiManager = (WifiManager) appContext.getApplicationContext().
                    getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                wifiConnected = (connectionInfo == null || connectionInfo.getNetworkId() != -1);
            } else {
                wifiConnected = false;
            }
            // By Java precedence this reads (Android 12 or later AND coarse-only location) OR
            // location permission denied. In either case, an active network whose type name equals
            // "WiFi", ignoring case, returns true.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                    NetworkStateHelper.getInstance(appContext).isCoarseLocationOnly() ||
                    NetworkStateHelper.getInstance(appContext).isLocationPermissionDenied()) {
                NetworkInfo activeNetworkInfo2 = getActiveNetworkInfo();
                if (activeNetworkInfo2 != null && "WiFi".equalsIgnoreCase(activeNetworkInfo2.getTypeName())) {
                    return true;
                }
            }
            return wifiConnected;
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: " + "isWifiOnAndConnected() : " + e.getMessage());
        }

        return false;
    }

    // Takes the first three IMSI characters as the MCC. Example: an IMSI starting "12345" gives
    // 123. Returns null without permissions, for an IMSI shorter than five characters, or on
    // failure. NumberUtils.toInt turns non-numeric text into 0 rather than failing.
    public Integer getMccInRoaming() {
        Integer valueOf = null;
        try {
            String imsi = NetworkStateHelper.getInstance(appContext).isPermissionsAllowed() ?
                    DeviceInfo.getInstance(appContext).getIMSI() : null;
            if (imsi == null) {
                FileLogger.logDebug(TAG, "parseMccinCaseofNetworkRoaming(): Permissions are not granted");
            }
            // Requires five characters, not three, so this method and getMncInRoaming accept
            // exactly the same IMSIs.
            if (!(imsi == null || imsi.length() < 5)) {
                String substring = imsi.substring(0, 3);
                if (substring != null) {
                    valueOf = Integer.valueOf(NumberUtils.toInt(substring));
                }
            }
            return valueOf;
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in parseMccinCaseofNetworkRoaming : " + e.getMessage());
        }
        return null;
    }

    // Takes IMSI characters 3 and 4 as a two-digit MNC, so only two digits are ever read. Example:
    // "12345..." gives 45. The null and non-numeric rules match getMccInRoaming.
    public Integer getMncInRoaming() {
        Integer num = null;
        try {
            String imsi = NetworkStateHelper.getInstance(appContext).isPermissionsAllowed() ? DeviceInfo.getInstance(appContext).getIMSI() : null;
            if (imsi == null) {
                FileLogger.logDebug(TAG, "parseMncinCaseofNetworkRoaming(): Permissions are not granted");
            }
            if (!(imsi == null || imsi.length() < 5)) {
                String substring = imsi.substring(3, 5);
                if (substring != null) {
                    num = Integer.valueOf(NumberUtils.toInt(substring));
                }
            }
            return num;
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in parseMncinCaseofNetworkRoaming : " + e.getMessage());
            return null;
        }
    }

    // True only when the detector reports a device id and both SIM slots are ready. A null
    // detector or any failure gives false.
    public Boolean isDualSimActive() {
        boolean dualSimActive = false;
        try {
            DualSimDetector dualSimDetector = DualSimDetector.getInstance(appContext);
            if (dualSimDetector != null) {
                boolean isSimReadySlot1 = dualSimDetector.isSimReadySlot1();
                boolean isSimReadySlot2 = dualSimDetector.isSimReadySlot2();
                boolean hasDeviceId = dualSimDetector.hasDeviceId();
                if (hasDeviceId && isSimReadySlot1 && isSimReadySlot2) {
                    dualSimActive = true;
                }
                FileLogger.logDebug(TAG, "isDualSIM : " + hasDeviceId + ", isSIM1Ready : " + isSimReadySlot1 + ", isSIM2Ready : " + isSimReadySlot2);
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: " + "getDualSimStatus() :" + e.getMessage());
        } catch (Error e2) {
            FileLogger.logError(TAG, "Error: " + "getDualSimStatus() :" + e2.getMessage());
        }
        return dualSimActive;
    }

    // Maps a TelephonyManager network type code to {category, name}. Examples: 13 gives
    // {"LTE","LTE"}, 15 gives {"3G","HSPA+"} and 20 gives {"5G","5G"}. Codes without a case (0, 17
    // to 19, above 20, negatives) give {"NONE","NONE"}, and so does a null argument, whose
    // unboxing throws and is caught. Callers read index 0 as the category and index 1 as the name.
    public String[] getNetworkTypeNames(Integer num) {
        String networkTypeName = "NONE";
        String networkCategory = "NONE";
        try {
            switch (num.intValue()) {
                case 1:
                    networkCategory = "2G";
                    networkTypeName = "GPRS";
                    break;
                case 2:
                    networkCategory = "2G";
                    networkTypeName = "EDGA";
                    break;
                case 3:
                    networkCategory = "3G";
                    networkTypeName = "UMTS";
                    break;
                case 4:
                    networkCategory = "2G";
                    networkTypeName = "CDMA";
                    break;
                case 5:
                    networkCategory = "3G";
                    networkTypeName = "EVDO rev. 0";
                    break;
                case 6:
                    networkCategory = "3G";
                    networkTypeName = "EVDO rev. A";
                    break;
                case 7:
                    networkCategory = "2G";
                    networkTypeName = "1xRTT";
                    break;
                case 8:
                    networkCategory = "3G";
                    networkTypeName = "HSDPA";
                    break;
                case 9:
                    networkCategory = "3G";
                    networkTypeName = "HSUPA";
                    break;
                case 10:
                    networkCategory = "3G";
                    networkTypeName = "HSPA";
                    break;
                case 11:
                    networkCategory = "2G";
                    networkTypeName = "iDen";
                    break;
                case 12:
                    networkCategory = "3G";
                    networkTypeName = "EVDO rev. B";
                    break;
                case 13:
                    networkCategory = "LTE";
                    networkTypeName = "LTE";
                    break;
                case 14:
                    networkCategory = "3G";
                    networkTypeName = "eHRPD";
                    break;
                case 15:
                    networkCategory = "3G";
                    networkTypeName = "HSPA+";
                    break;
                case 16:
                    networkCategory = "2G";
                    networkTypeName = "GSM";
                    break;
                case 20:
                    networkCategory = "5G";
                    networkTypeName = "5G";
                    break;
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: " + "getNetworkTypeStringName() : " + e.getMessage());
        }
        return new String[]{networkCategory, networkTypeName};
    }

    // Uses the connection info frequency directly when location is off and connection info exists.
    // Otherwise it goes through the scan-based lookup, which needs a known BSSID. Returns null
    // when wifiManager was never obtained or on failure.
    public Integer getWifiFrequency() {
        try {
            if (this.wifiManager != null) {
                return !getInstance(appContext).isLocationEnabled() && this.wifiManager.getConnectionInfo() != null ? Integer.valueOf(this.wifiManager.getConnectionInfo().getFrequency()) : getFrequencyFromScan();
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: " + "getFrequency() : " + e.getMessage());
        }
        return null;
    }

    // Returns the primary scrambling code of the registered WCDMA cell. It is 0 when the
    // registered cell is another technology, when none is found, or on failure. With networkType
    // "LTE", getCellInfo returns only LTE cells, so the result is then always 0.
    @SuppressLint("NewApi")
    public int getPsc(String networkType) {
        int i = 0;
        try {
            CellInfo cellInfo2 = getCellInfo(networkType);
            if (cellInfo2 instanceof CellInfoWcdma) {
                i = ((CellInfoWcdma) cellInfo2).getCellIdentity().getPsc();
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: " + "getPSC() :" + e.getMessage());
        }
        return i;
    }

    // Returns an empty list when the default TelephonyManager is null, and null when the cell list
    // is unavailable. Otherwise it returns the WCDMA neighbours gathered into a fresh list; after
    // an exception it returns whatever that list holds.
    @SuppressLint({"NewApi", "MissingPermission"})
    public List<NeighbourInfo> getNeighbourCellInfo3G() {
        List<NeighbourInfo> list;

        List<NeighbourInfo> list2 = new  ArrayList<>();
        try {
            TelephonyManager subscriptionTelephonyManager = getTelephonyManager();
            list = list2;
            if (subscriptionTelephonyManager != null) {
                List<CellInfo> allCellInfo2 = NetworkCellCapture.getInstance(appContext).getAllCellInfo(subscriptionTelephonyManager);
                if (allCellInfo2 == null) {
                    FileLogger.logDebug(TAG, "getNeighbourCellInfo3G cells is not available");
                    list = null;
                } else {
                    FileLogger.logInfo(TAG, "getNeighbourCellInfo3G Size : " + allCellInfo2.size());
                    list = getNeighbourCellsFor3G(allCellInfo2, list2);
                }
            }
        } catch (Exception e) {
            list = list2;
            FileLogger.logError(TAG, "Exception: " + "getNeighbourCellInfo3G() : " + e.getMessage());
        }
        return list;
    }

    // Delegates to RoamingDetector; false on any Exception or Error.
    public Boolean isNetworkRoaming() {
        Boolean valueOf = Boolean.valueOf(false);
        try {
            return RoamingDetector.getInstance(appContext).isRoaming(appContext);
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: " + "getNetworkRoaming() : " + e.getMessage());
            return valueOf;
        } catch (Error e2) {
            FileLogger.logError(TAG, "Error: " + "getNetworkRoaming() :" + e2.getMessage());
            return valueOf;
        }
    }

    // Returns the name half of getNetworkTypeByTelephonyManager, which is "WiFi" while Wi-Fi is
    // connected. Returns null only if that call throws past its own handlers.
    public String getNetworkSubType() {
        try {
            return getNetworkTypeByTelephonyManager()[1];
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: " + "getNetworkSubType() :" + e.getMessage());
            return null;
        }
    }

    // Returns {"WiFi","WiFi"} while Wi-Fi is connected. Otherwise it returns the names for the
    // default manager's getNetworkType code. A null telephonyManager throws inside the try and
    // gives {"NONE","NONE"}.
    public String[] getNetworkTypeByTelephonyManager() {
        String networkCategory = "NONE";
        try {
            if (isWifiOnAndConnected()) {
                networkCategory =  "WiFi";
            } else {
                return getNetworkTypeNames(Integer.valueOf(this.telephonyManager.getNetworkType()));
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: " + "getNetworkTypeByTelephonyManager() :" + e.getMessage());
        } catch (Error e2) {
            FileLogger.logError(TAG, "Error: " + "getNetworkTypeByTelephonyManager() :" + e2.getMessage());
        }
        return new String[]{networkCategory, networkCategory};
    }

    // Classifies the first registered cell from getCellInfo(null). LTE gives "LTE", WCDMA gives
    // "3G", GSM gives "2G" and, only on Android 10 or later, NR gives "5G". Other cell types, no
    // registered cell or a failure give "NONE". When several cells are registered, list order
    // decides which one is used.
    public String getNetworkTypeByCellInfo() {
        String str = "NONE";
        try {
            CellInfo cellInfo2 = getInstance(appContext).getCellInfo(null);
            if (cellInfo2 != null) {
                if (cellInfo2 instanceof CellInfoLte) {
                    return "LTE";
                }
                if ((cellInfo2 instanceof CellInfoWcdma)) {
                    return "3G";
                }
                if ((cellInfo2 instanceof CellInfoGsm)) {
                    return "2G";
                }
                if (NetworkStateHelper.getInstance(appContext).isAndroidQOrLater()) {
                    if ((cellInfo2 instanceof CellInfoNr)) {
                        return "5G";
                    }
                }
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: " + "getNetworkTypeByCellInfo() : " + e.getMessage());
        }
        return str;
    }

    // Works like getNetworkTypeByTelephonyManager, but the code comes from the active
    // NetworkInfo's subtype. With no active network it returns {"NONE","NONE"}.
    public String[] getNetworkTypeForDualSim() {
        String networkCategory = "NONE";
        try {
            if (isWifiOnAndConnected()) {
                networkCategory = "WiFi";
            } else {
                NetworkInfo activeNetworkInfo2 = getActiveNetworkInfo();
                if (activeNetworkInfo2 != null) {
                    return getNetworkTypeNames(Integer.valueOf(activeNetworkInfo2.getSubtype()));
                }
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: " + "getNetworkTypeForDualSim() :" + e.getMessage());
        } catch (Error e2) {
            FileLogger.logError(TAG, "Error: " + "getNetworkTypeForDualSim() :" + e2.getMessage());
        }
        return new String[]{networkCategory, networkCategory};
    }

    // Uses the same subtype mapping as getNetworkTypeForDualSim but without the Wi-Fi check. While
    // Wi-Fi is active, the result depends on the subtype NetworkInfo reports for it, and codes
    // outside the table give "NONE".
    public String[] getNetworkTypeForFeedback() {
        String networkCategory = "NONE";
        try {
            NetworkInfo activeNetworkInfo = getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                return getNetworkTypeNames(Integer.valueOf(activeNetworkInfo.getSubtype()));
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: " + "getNetworkTypeForFeedBackThroughConnectivity() :" + e.getMessage());
        }
        return new String[]{networkCategory, networkCategory};
    }

    // Returns only the category string. After a successful reflective call, a connected Wi-Fi
    // still wins with "WiFi". A failure in the naming step gives "NONE".
    public String getNetworkTypeFromHiddenApi() {
        Integer networkType = null;
        try {
            Integer subIdSim1 = NetworkParamHelper.getInstance(appContext).getSubIdSim1();
            TelephonyManager subscriptionTelephonyManager = getTelephonyManager();
            // Hidden getNetworkType(int subId) invoked with SIM 1's subscription id. Any failure,
            // including a null id that cannot fill the int parameter, hands over to
            // getNetworkTypeForAndroid10.
            Method declaredMethod = Class.forName(TelephonyManager.class.getName()).getMethod("getNetworkType", new Class[]{Integer.TYPE});
            declaredMethod.setAccessible(true);
            networkType = ((Integer) declaredMethod.invoke(subscriptionTelephonyManager, new Object[]{subIdSim1})).intValue();
            if (networkType == null) {
                return getNetworkTypeForAndroid10(networkType);
            }
        } catch (Exception e) {
            return getNetworkTypeForAndroid10(networkType);
        }
        String[] networkTypeNames;
        try {
            if (!isWifiOnAndConnected()) {
                networkTypeNames = getNetworkTypeNames(networkType);
            } else {
                networkTypeNames = new String[]{"WiFi", "WiFi"};
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: " + "getNetworkTypeStringNameFromHiddenApi() :" + e.getMessage());
            networkTypeNames = new String[]{"NONE", "NONE"};
        }
        return networkTypeNames[0];
    }

    // Returns the category for SIM 1's reflective getNetworkType(int) result, with no Wi-Fi check.
    // Returns null when the call fails or yields null, and "NONE" only if the naming step throws.
    public String getNetworkTypeFromHiddenApiForWifi() {
        String networkCategory = null;
        Integer num = null;
        try {
            Integer subIdSim1 = NetworkParamHelper.getInstance(appContext).getSubIdSim1();
            Method declaredMethod =
                    Class.forName(TelephonyManager.class.getName()).
                            getMethod("getNetworkType",
                                    new Class[]{Integer.TYPE});

            declaredMethod.setAccessible(true);
            num = (Integer) declaredMethod.
                    invoke(getTelephonyManager(), new Object[]{subIdSim1});
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: " + "getNetworkTypeFromHiddenApiForWifi() : " + e.getMessage());
        }
        if (num != null) {
            try {
                networkCategory = getNetworkTypeNames(num)[0];
            } catch (Exception e) {
                FileLogger.logError(TAG, "Exception: " + "getNetworkTypeStringNameForHiddenAPI() : " + e.getMessage());
                networkCategory = "NONE";
            }
        }
        return networkCategory;
    }

    // Returns a raw network type code for the second SIM, 0 when nothing is found. An EN-DC or NR
    // report on the secondary subscription gives 20, which getNetworkTypeNames maps to "5G".
    // Otherwise, with isAlwaysAllowed(), it tries the reflective per-subscription call, then
    // (Android 10 or later) a manager bound to the secondary subscription, then a cell-info match
    // on slot 1. Each later step runs only while the code is still 0. Without isAlwaysAllowed(),
    // only the reflective call is tried.
    public Integer getNetworkTypeSim2() {
        Integer num = Integer.valueOf(0);
        try {
            if (getInstance(appContext).isEndcAvailable(SimSignalCollector.getInstance(appContext).getSubIdSecondarySim())) {
                num = Integer.valueOf(20);
            } else if (NetworkStateHelper.getInstance(appContext).isAlwaysAllowed()) {
                num = getSecondarySimNetworkType(num);
                FileLogger.logDebug(TAG, "networkTypeSim2 : " + num);
                if (num.intValue() == 0 && NetworkStateHelper.getInstance(appContext).isAndroidQOrLater()) {
                    // A null telephonyManager field throws here, and the catch then returns the
                    // code found so far, which is 0 at this point.
                    TelephonyManager subscriptionTelephonyManager =
                            this.telephonyManager.
                                    createForSubscriptionId(SimSignalCollector.
                                            getInstance(appContext).
                                            getSubIdSecondarySim());
                    if (subscriptionTelephonyManager != null) {
                        num = Integer.valueOf(subscriptionTelephonyManager.getNetworkType());
                    }
                }
                if (num.intValue() == 0) {
                    List<Integer> networkMccMncBySlot =
                            SimInfoHelper.getInstance(appContext).
                                    getNetworkMccMncBySlot(appContext, 1);

                    String operatorNameSim2 =
                            SimInfoHelper.getInstance(appContext).
                                    getOperatorNameSim2(appContext);

                    // Two entries are read as MCC then MNC. With fewer, matching falls back to the
                    // operator name alone, and an empty name leaves the code at 0.
                    if (networkMccMncBySlot.size() > 1) {
                        num = getNetworkTypeByCellInfoAndroid10(networkMccMncBySlot.
                                get(0), networkMccMncBySlot.get(1), operatorNameSim2);
                        FileLogger.logDebug(TAG, "networkTypeSim2222 : " + num);
                    } else if (!TextUtils.isEmpty(operatorNameSim2)) {
                        num = getNetworkTypeByCellInfoAndroid10(null, null, operatorNameSim2);
                        FileLogger.logDebug(TAG, "networkTypeSim222 : " + num);
                    }
                }
            } else {
                num = getSecondarySimNetworkType(num);
                FileLogger.logDebug(TAG, "networkTypeSim22 : " + num);
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: " + "getVoiceNetworkTypeFromHiddenApiForNougat() : " + e.getMessage());
        }
        FileLogger.logDebug(TAG, "networkTypeSim21 : " + num);
        return num;
    }

    // Starts from the passive category. On dual-SIM phones with data off SIM 1, the registered
    // cell's category overrides it. Passing false skips the Wi-Fi shortcut, so the result can be a
    // cellular category while Wi-Fi is connected.
    public String getNetworkTypeWhenWifi() {
        String passiveNetworkType = "NONE";
        try {
            passiveNetworkType = getPassiveNetworkType();
            passiveNetworkType = getNetworkTypeWhenDataSetOnSim2
                    (passiveNetworkType, false);
            if (passiveNetworkType == null) {
                return "NONE";
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: " + "getNetworkTypeWhenConnectedToWifi() : " + e.getMessage());
        }
        return passiveNetworkType;
    }

    // Returns the operator name for the SIM that NetworkParamHelper reports as carrying data; null
    // on failure.
    public String getOperatorNameForDataSubId() {
        String operatorNameForSubId2;
        try {
            operatorNameForSubId2 = NetworkParamHelper.getInstance(appContext).getOperatorNameForSubId(NetworkParamHelper.getInstance(appContext).getSimIdForDataSubId());
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: " + "getOperatorNameForDataSubId() :" + e.getMessage());
            operatorNameForSubId2 = null;
        }
        return operatorNameForSubId2;
    }

    // Returns the names for the default manager's network type code, with no Wi-Fi check. Gives
    // {"NONE","NONE"} on failure, such as a null telephonyManager.
    public String[] getSimNetworkType() {
        String networkCategory = "NONE";
        String str = "NONE";
        try {
            return getNetworkTypeNames(Integer.valueOf(this.telephonyManager.getNetworkType()));
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: " + "getSimNetworkType() :" + e.getMessage());
            return new String[]{networkCategory, str};
        }
    }

    // Returns a subtype name for the data connection. On a dual-SIM phone with data off SIM 1, a
    // name derived from the registered cell's category comes first. Otherwise the reflective
    // getDataNetworkType(int) is called with the default data subscription id. If that fails,
    // SimInfoHelper's data network type is named instead, and null is returned when it is null. An
    // exception inside that fallback is not caught here.
    public String getDataNetworkTypeName() {
        String str = null;
        try {
            str = getNetworkSubTypeOnSim2(str);
            if (str != null) {
                return str;
            }
            TelephonyManager subscriptionTelephonyManager = getTelephonyManager();
            Method declaredMethod = Class.forName(TelephonyManager.class.getName()).getMethod("getDataNetworkType", new Class[]{Integer.TYPE});
            declaredMethod.setAccessible(true);
            return getNetworkSubTypeName(str, (Integer) declaredMethod.invoke(subscriptionTelephonyManager, new Object[]{NetworkParamHelper.getInstance(appContext).getDefaultDataSubId()}));
        } catch (Exception e) {
            Integer dataNetworkType2 = SimInfoHelper.getInstance(appContext).getDataNetworkType(appContext);
            if (dataNetworkType2 != null) {
                return getNetworkSubTypeName(str, dataNetworkType2);
            }
            return str;
        }
    }

    // Returns the raw voice network type for SIM 2. On Android 9 or earlier it comes from the
    // reflective getNetworkType(int) with SIM 2's subscription id. Later versions match the cell
    // list against slot 1's MCC/MNC or, failing that, SIM 2's operator name. Returns 0 when no
    // operator name is known or on failure.
    public Integer getVoiceNetworkType() {
        List<Integer> networkMccMncBySlot;
        String operatorNameSim2;
        Integer num = Integer.valueOf(0);
        try {
            if (NetworkStateHelper.getInstance(appContext).isAndroidPieOrEarlier()) {
                Integer subIdSim2 = NetworkParamHelper.getInstance(appContext).getSubIdSim2();
                TelephonyManager subscriptionTelephonyManager = getTelephonyManager();
                Method declaredMethod = Class.forName(TelephonyManager.class.getName()).getMethod("getNetworkType", new Class[]{Integer.TYPE});
                declaredMethod.setAccessible(true);
                return Integer.valueOf(((Integer) declaredMethod.invoke(subscriptionTelephonyManager, new Object[]{subIdSim2})).intValue());
            } else {
                networkMccMncBySlot = SimInfoHelper.getInstance(appContext).getNetworkMccMncBySlot(appContext, 1);
                operatorNameSim2 = SimInfoHelper.getInstance(appContext).getOperatorNameSim2(appContext);
                if (networkMccMncBySlot.size() > 1) {
                    return getNetworkTypeByCellInfoAndroid10(networkMccMncBySlot.get(0), networkMccMncBySlot.get(1), operatorNameSim2);
                }
                if (TextUtils.isEmpty(operatorNameSim2)) {
                    return num;
                }
                return getNetworkTypeByCellInfoAndroid10(null, null, operatorNameSim2);
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: " + "getVoiceNetworkTypeFromHiddenApi() : " + e.getMessage());
        }

        return num;
    }

    // Reads the frequency, retries once if it is null, and maps it by exact list membership.
    // Examples: 2437 gives "2.4", 5180 gives "5", and 5955 or null gives an empty string.
    public String getWifiBand() {
        String str = "";
        try {
            Integer wifiFrequency = getWifiFrequency();
            if (wifiFrequency == null) {
                wifiFrequency = getWifiFrequency();
            }
            // The 2.4 GHz list is checked first. Only a non-null frequency missing from it is
            // tested against the 5 GHz list.
            return (wifiFrequency == null || this.wifi24GhzFrequencies.indexOf(wifiFrequency) == -1) ?
                    (wifiFrequency != null && this.wifi5GhzFrequencies.indexOf(wifiFrequency) != -1) ?
                            "5" : str : "2.4";
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: " + "getWiFiBand() :" + e.getMessage());
        } catch (Error e2) {
            FileLogger.logError(TAG, "Error: " + "getWiFiBand() :" + e2.getMessage());
        }
        return str;
    }

    // True whenever the active SIM list size is not 1, so zero SIMs and two or more SIMs both give
    // true. Gives false on failure. The cast needs getActiveSimList to return an ArrayList; any
    // other List type throws a ClassCastException, which is caught and gives false.
    public boolean isDualSimForLollipop() {
        try {
            return ((ArrayList) new DualSimInfoProvider(appContext).getActiveSimList()).size() != 1;
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: " + "getDualSimStatusforLolipop() :" + e.getMessage());
            return false;
        } catch (Error e2) {
            FileLogger.logError(TAG, "Error: " + "getDualSimStatusforLolipop() :" + e2.getMessage());
            return false;
        }
    }

    // With "LTE" in any case, returns the first registered LTE cell. With null or any other value,
    // returns the first registered cell of any type. Returns null when the list is unavailable,
    // nothing is registered, or on failure.
    @SuppressLint({"NewApi", "MissingPermission"})
    public CellInfo getCellInfo(String networkCategory) {
        try {
            List<CellInfo> allCellInfo2 = NetworkCellCapture.getInstance(appContext).getAllCellInfo(this.telephonyManager);
            if (allCellInfo2 == null) {
                return null;
            }
            for (CellInfo cellInfo : allCellInfo2) {
                if (networkCategory == null || !networkCategory.equalsIgnoreCase("LTE")) {
                    if (cellInfo.isRegistered()) {
                        return cellInfo;
                    }
                } else if ((cellInfo instanceof CellInfoLte) && cellInfo.isRegistered()) {
                    return cellInfo;
                }
            }
            return null;
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: " + "getCellInfo() : " + e.getMessage());
        } catch (Error e2) {
            FileLogger.logError(TAG, "Error: " + "getCellInfo() : " + e2.getMessage());
        }

        return null;
    }

    // Only rewrites a "NONE" category, and only while GPS is off. If the active network type is 1,
    // the platform's TYPE_WIFI, the result becomes "WiFi". A missing ConnectivityManager or active
    // network throws, is caught, and leaves the input unchanged.
    @Nullable
    private String getNetworkTypeWhenGpsDisabled(String str) {
        try {
            if ("NONE".equalsIgnoreCase(str) && !NetworkStateHelper.getInstance(appContext).isGpsEnabled(appContext)) {
                ConnectivityManager connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);

                if (connectivityManager.getActiveNetworkInfo().getType() == 1) {
                    str = "WiFi";
                }
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: " + "getNetworkTypeWhenGPSDisabled() : " + e.getMessage());
        }
        return str;
    }

    // The result list is created up front and filled in place by getNeighbourCellsFor2G. It comes
    // back empty when the default TelephonyManager is null.
    @SuppressLint({"NewApi", "MissingPermission"})
    public List<NeighbourInfo> getNeighbourCellInfo2G() {
        List<NeighbourInfo> list = new ArrayList<>();
        try {
            TelephonyManager subscriptionTelephonyManager = getTelephonyManager();
            if (subscriptionTelephonyManager != null) {
                List<CellInfo> allCellInfo2 = NetworkCellCapture.getInstance(appContext).getAllCellInfo(subscriptionTelephonyManager);
                // Same contract as getNeighbourCellInfo3G: null for a missing cell list, an empty
                // list otherwise on failure.
                if (allCellInfo2 == null) {
                    FileLogger.logDebug(TAG, "getNeighbourCellInfo2G cells is not available");
                    return null;
                }
                FileLogger.logInfo(TAG, "getNeighbourCellInfo2G Size : " + allCellInfo2.size());
                list = getNeighbourCellsFor2G(allCellInfo2, list);
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: " + "getNeighbourCellInfo2G() : " + e.getMessage());
        }
        return list;
    }

    // Reports "Mobile" for a slot only when its subscription id is known, not -1, and equal to the
    // default data subscription id. Example: subIdSim1 3 with default 3 gives "Mobile" for
    // "SIM_1"; default 4 gives "Not Connected". Slot names other than "SIM_1" or "SIM_2" give
    // null. A null default id that reaches the comparison also gives null, because it throws and
    // is caught.
    public String getConnectivityType(String slotId) {
        String connectivityType;
        try {
            Integer subIdSim1 = NetworkParamHelper.getInstance(appContext).getSubIdSim1();
            Integer subIdSim2 = NetworkParamHelper.getInstance(appContext).getSubIdSim2();
            Integer defaultDataSubId = NetworkParamHelper.getInstance(appContext).getDefaultDataSubId();
            FileLogger.logDebug(TAG, "getConnectivityType, subIdSim1 : " + subIdSim1 + ", " + "subIdSim2 : " + subIdSim2 + ", " + "defaultDataSubId : " + defaultDataSubId);
            if ("SIM_1".equalsIgnoreCase(slotId)) {
                connectivityType = subIdSim1 == null || subIdSim1.intValue() == -1 || subIdSim1.intValue() != defaultDataSubId.intValue() ? "Not Connected" : "Mobile";
            } else if ("SIM_2".equalsIgnoreCase(slotId)) {
                connectivityType = subIdSim2 == null || subIdSim2.intValue() == -1 ? "Not Connected" : subIdSim2.intValue() != defaultDataSubId.intValue() ? "Not Connected" : "Mobile";
            } else {
                connectivityType = null;
            }
        } catch (Exception e) {
            connectivityType = null;
            FileLogger.logError(TAG, "Exception: " + "getConnectivityType() :" + e.getMessage());
        }
        FileLogger.logInfo(TAG, "getNetworkConnectivityType, Network Connectivity Type for " + slotId + " is : " + connectivityType);
        return connectivityType;
    }

    // Fallback for getNetworkTypeFromHiddenApi that returns a category string. On Android 9 or
    // earlier, the reflective call uses SIM 2's subscription id. Later versions match the cell
    // list against slot 0's MCC/MNC together with SIM 2's operator name. If num arrived null and
    // neither branch sets it, num.intValue() throws and "NONE" is returned.
    private String getNetworkTypeForAndroid10(Integer num) {
        String str = "NONE";
        try {
            if (NetworkStateHelper.getInstance(appContext).isAndroidPieOrEarlier()) {
                Integer subIdSim2 = NetworkParamHelper.getInstance(appContext).getSubIdSim2();
                TelephonyManager subscriptionTelephonyManager = getTelephonyManager();
                Method declaredMethod = Class.forName(TelephonyManager.class.getName()).getMethod("getNetworkType", new Class[]{Integer.TYPE});
                declaredMethod.setAccessible(true);
                num = ((Integer) declaredMethod.invoke(subscriptionTelephonyManager, new Object[]{subIdSim2})).intValue();
            } else {
                List<Integer> networkMccMncBySlot = SimInfoHelper.getInstance(appContext).getNetworkMccMncBySlot(appContext, 0);
                String operatorNameSim2 = SimInfoHelper.getInstance(appContext).getOperatorNameSim2(appContext);
                if (networkMccMncBySlot.size() > 1) {
                    num = getNetworkTypeByCellInfoAndroid10(networkMccMncBySlot.get(0), networkMccMncBySlot.get(1), operatorNameSim2);
                } else if (!TextUtils.isEmpty(operatorNameSim2)) {
                    num = getNetworkTypeByCellInfoAndroid10(null, null, operatorNameSim2);
                }
            }
            return getVoiceNetworkTypeStringName(num.intValue())[0];
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: " + "getNetworkTypeForAndroid10() : " + e.getMessage());
            return str;
        }
    }

    // On a dual-SIM phone with data off SIM 1, turns the registered cell's category into a subtype
    // name. "3G" becomes "HSPA" and "2G" becomes "GSM", while "LTE" and "5G" pass through. Every
    // other case returns null, which sends getDataNetworkTypeName on to the platform call.
    private String getNetworkSubTypeOnSim2(String str) {
        try {
            if (NetworkPreferences.getInstance(appContext).isPhoneDualSim() && !NetworkParamHelper.getInstance(appContext).isDataSetOnSim1()) {
                String networkTypeByCellInfo2 = getInstance(appContext).getNetworkTypeByCellInfo();
                if ("LTE".equalsIgnoreCase(networkTypeByCellInfo2)) {
                    return "LTE";
                }
                if ("3G".equalsIgnoreCase(networkTypeByCellInfo2)) {
                    return "HSPA";
                }
                if ("2G".equalsIgnoreCase(networkTypeByCellInfo2)) {
                    return "GSM";
                }
                if ("5G".equalsIgnoreCase(networkTypeByCellInfo2)) {
                    return "5G";
                }
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in getNetworkSubTypeWhenDataSetOnSim2() : " + e.getMessage());
        }
        return null;
    }

    // On Android 10 or later, returns true at once when NetworkTypeMonitor's listener for the
    // subscription reports 3 or 4. Otherwise, on API 26 or later and only if the
    // subscription-bound manager exists, it reads the service state for num, or for the primary
    // SIM when num is null. Any failure, including a null service state, gives false.
    @SuppressLint("MissingPermission")
    public boolean isEndcAvailable(Integer num) {
        try {
            if (NetworkStateHelper.getInstance(appContext).isAndroidQOrLater()) {
                int listenForSubscription = NetworkTypeMonitor.getInstance(appContext).listenForSubscription(num);
                if (listenForSubscription == 3 || listenForSubscription == 4) {
                    return true;
                }
            }
            TelephonyManager subscriptionTelephonyManager = this.subscriptionTelephonyManager;
            if (subscriptionTelephonyManager != null && Build.VERSION.SDK_INT >= 26) {
                if (num != null) {
                    subscriptionTelephonyManager = subscriptionTelephonyManager.createForSubscriptionId(num);
                }
                String serviceState = subscriptionTelephonyManager.getServiceState().toString();
                FileLogger.logDebug(TAG, "Information: " + "serviceState() :" + serviceState);
                // the NR / EN-DC state is read from the text form of the service state
                return serviceState.contains("isEnDcAvailable = true") && serviceState.contains("nrState=CONNECTED")
                        || serviceState.contains("isNrAvailable = true");
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: " + "isEndcAvailble() : " + e.getMessage());
            return false;
        } catch (Error e2) {
            FileLogger.logError(TAG, "Error: " + "isEndcAvailble() : " + e2.getMessage());
            return false;
        }
        return false;
    }

    // When connected, returns "WiFi" for an active type 1 network, "Mobile" for type 0, and an
    // empty string for any other type. Returns "Not Connected" when there is no active network or
    // isNetworkConnected() is false.
    public String getConnectivityType() {
        String str = null;
        try {
            NetworkInfo activeNetworkInfo2 = getActiveNetworkInfo();
            str = "";
            if (activeNetworkInfo2 != null && isNetworkConnected()) {
                int type = activeNetworkInfo2.getType();
                if (type == 1) {
                    return "WiFi";
                }
                if (type == 0) {
                    str = "Mobile";
                }
                return str;
            }
            str = "Not Connected";
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: " + "getConnectivityType() :" + e.getMessage());
        } catch (Error e2) {
            FileLogger.logError(TAG, "Error: " + "getConnectivityType() :" + e2.getMessage());
        }
        return str;
    }

    // Reads Settings.Secure "location_mode". When the setting does not exist, the passed value is
    // returned unchanged, so the caller chooses the default.
    private int getLocationMode(int locationMode) {
        try {
            locationMode = Settings.Secure.getInt(appContext.getContentResolver(), "location_mode");
            return locationMode;
        } catch (Settings.SettingNotFoundException e) {
            FileLogger.logError(TAG, "Exception: " + "isLocationEnabled() :" + e.getMessage());
            return locationMode;
        }
    }

    // Returns the name half of getNetworkTypeNames for the code, or the passed name if that
    // throws. A null code gives "NONE", because getNetworkTypeNames catches the unboxing failure
    // itself.
    private String getNetworkSubTypeName(String nwSubType, Integer Api) {
        try {
            nwSubType = getNetworkTypeNames(Api)[1];
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: " + "getNetworkSubTypeName() :" + e.getMessage());
        }
        return nwSubType;
    }

    // Calls the reflective getNetworkType(int) on the default manager with SIM 2's subscription
    // id. A null id cannot fill the int parameter, so the call throws and the passed code is
    // returned unchanged.
    private Integer getSecondarySimNetworkType(Integer networkType) {

        try {
            Integer subIdSim2 = NetworkParamHelper.getInstance(appContext).getSubIdSim2();
            TelephonyManager subscriptionTelephonyManager = getTelephonyManager();
            Method  declaredMethod = Class.forName(TelephonyManager.class.getName()).getMethod("getNetworkType", new Class[]{Integer.TYPE});
            declaredMethod.setAccessible(true);
            return ((Integer) declaredMethod.invoke(subscriptionTelephonyManager, new Object[]{subIdSim2})).intValue();
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: " + "getSecondarySimNetworkType() : " + e.getMessage());
            return networkType;
        }
    }

    // Returns null unless isWifiOnAndConnected() reports Wi-Fi. Then it returns the connection
    // info's BSSID with double quotes removed, or null when that BSSID is empty or missing.
    public String getCurrentBssid(WifiManager wifiManager) {
        String str = null;
        try {
            if (isWifiOnAndConnected()) {
                WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                if (connectionInfo == null) {
                    return str;
                }
                if (!TextUtils.isEmpty(connectionInfo.getBSSID())) {
                    return connectionInfo.getBSSID().replace("\"", "");
                }
            }
            return str;
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: " + "getCurrentBSSID() : " + e.getMessage());
        } catch (Error e2) {
            FileLogger.logError(TAG, "Error: " + "getCurrentBSSID() : " + e2.getMessage());
        }
        return null;
    }

    public String getLocalIpAddressForPassive(boolean isIPv4) {
        try {
            // Interfaces and addresses are scanned in enumeration order, and the first address
            // that passes getValidIpAddress is returned. Null means none matched.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                List<InetAddress> list = Collections.list(networkInterface.getInetAddresses());
                // The text before the first "]" in the interface's string form is what
                // isValidIpAddress matches against. Only interfaces whose text passes that filter
                // can supply an address.
                String networkName = networkInterface.toString().split("]")[0];
                for (InetAddress getValidIpAddress : list) {
                    String validIpAddress2 = getValidIpAddress(isIPv4, networkName, getValidIpAddress);
                    if (validIpAddress2 != null) {
                        return validIpAddress2;
                    }
                }
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: " + "getLocalIpAddressForPassive() : " + e.getMessage());
        }
        return null;
    }

    // Finds the technology of the first registered cell that belongs to the wanted operator, by
    // MCC/MNC through isValidToCapture or by name through isValidOperatorName. Returns the raw
    // code 13, 3, 16 or 20, which getNetworkTypeNames maps to LTE, 3G UMTS, 2G GSM and 5G. Returns
    // 0 when the list is missing, nothing matches, or an exception ends the scan.
    @SuppressLint({"MissingPermission"})
    public Integer getNetworkTypeByCellInfoAndroid10(Integer mcc, Integer mnc, String operatorName) {
        Integer networkType = Integer.valueOf(0);
        try {
            List allCellInfo = NetworkCellCapture.getInstance(appContext).getAllCellInfo(this.telephonyManager);

            if (allCellInfo != null) {
                FileLogger.logDebug(TAG, "getNetworkTypeByCellInfoAndroid10, Size of Cell Info list is : " + allCellInfo.size() + "\n All Cell Info : " + allCellInfo);
                Iterator it = allCellInfo.iterator();
                // operator name of the last registered cell that reported one
                String cellOperatorName = "";
                while (it.hasNext()) {
                    CellInfo cellInfo = (CellInfo) it.next();
                    if (cellInfo.isRegistered()) {
                        if (cellInfo instanceof CellInfoLte) {
                            CellInfoLte cellInfoLte = (CellInfoLte) cellInfo;
                            if (cellInfoLte.getCellIdentity() != null) {
                                // Short operator names are read only on API 28 or later; below
                                // that the name stays empty, so matching relies on MCC/MNC. A name
                                // kept from an earlier registered cell is still compared when the
                                // current cell reports none.
                                if (Build.VERSION.SDK_INT >= 28 && cellInfoLte.getCellIdentity().getOperatorAlphaShort() != null) {
                                    cellOperatorName = cellInfoLte.getCellIdentity().getOperatorAlphaShort().toString();
                                }
                                if (NetworkParamHelper.getInstance(appContext).isValidToCapture(mcc, mnc, Integer.valueOf(cellInfoLte.getCellIdentity().getMcc()), Integer.valueOf(cellInfoLte.getCellIdentity().getMnc())) || NetworkCellCapture.getInstance(appContext).isValidOperatorName(operatorName, cellOperatorName)) {
                                    networkType = Integer.valueOf(13);
                                    break;
                                }
                            }
                        } else if (cellInfo instanceof CellInfoWcdma) {
                            CellInfoWcdma cellInfoWcdma = (CellInfoWcdma) cellInfo;
                            if (cellInfoWcdma.getCellIdentity() != null) {
                                if (Build.VERSION.SDK_INT >= 28 && cellInfoWcdma.getCellIdentity().getOperatorAlphaShort() != null) {
                                    cellOperatorName = cellInfoWcdma.getCellIdentity().getOperatorAlphaShort().toString();
                                }
                                if (NetworkParamHelper.getInstance(appContext).isValidToCapture(mcc, mnc, Integer.valueOf(cellInfoWcdma.getCellIdentity().getMcc()), Integer.valueOf(cellInfoWcdma.getCellIdentity().getMnc())) || NetworkCellCapture.getInstance(appContext).isValidOperatorName(operatorName, cellOperatorName)) {
                                    networkType = Integer.valueOf(3);
                                    break;
                                }
                            }
                        } else if (cellInfo instanceof CellInfoGsm) {
                            CellInfoGsm cellInfoGsm = (CellInfoGsm) cellInfo;
                            if (cellInfoGsm.getCellIdentity() != null) {
                                if (Build.VERSION.SDK_INT >= 28 && cellInfoGsm.getCellIdentity().getOperatorAlphaShort() != null) {
                                    cellOperatorName = cellInfoGsm.getCellIdentity().getOperatorAlphaShort().toString();
                                }
                                if (NetworkParamHelper.getInstance(appContext).isValidToCapture(mcc, mnc, Integer.valueOf(cellInfoGsm.getCellIdentity().getMcc()), Integer.valueOf(cellInfoGsm.getCellIdentity().getMnc())) || NetworkCellCapture.getInstance(appContext).isValidOperatorName(operatorName, cellOperatorName)) {
                                    networkType = Integer.valueOf(16);
                                    break;
                                }
                            }
                        } else if (NetworkStateHelper.getInstance(appContext).isAndroidQOrLater() && (cellInfo instanceof CellInfoNr)) {
                            CellInfoNr cellInfoNr = (CellInfoNr) cellInfo;
                            if (cellInfoNr.getCellIdentity() instanceof CellIdentityNr) {
                                CellIdentityNr cellIdentityNr = (CellIdentityNr) cellInfoNr.getCellIdentity();
                                if (cellIdentityNr != null) {
                                    // A null short name, or a null or non-numeric MCC/MNC string,
                                    // throws here. That ends the whole scan, and the method
                                    // returns 0.
                                    cellOperatorName = cellIdentityNr.getOperatorAlphaShort().toString();
                                    if (NetworkParamHelper.getInstance(appContext).isValidToCapture(mcc, mnc, Integer.valueOf(Integer.parseInt(cellIdentityNr.getMccString())), Integer.valueOf(Integer.parseInt(cellIdentityNr.getMncString()))) || NetworkCellCapture.getInstance(appContext).isValidOperatorName(operatorName, cellOperatorName)) {
                                        networkType = Integer.valueOf(20);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                FileLogger.logDebug(TAG, "getNetworkTypeByCellInfoAndroid10, Cell Info is not initialized");
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: " + "getNetworkTypeByCellInfoAndroid10() : " + e.getMessage());
        }
        FileLogger.logDebug(TAG, "getNetworkTypeByCellInfoAndroid10 NetworkType : " + networkType);
        return networkType;
    }

    public String getIpV6Address(String str) {
        try {
            // strip the scope id after '%'
            int indexOf = str.indexOf(37);
            boolean isIPv6Address;
            if (indexOf < 0) {
                isIPv6Address = InetAddressUtils.isIPv6Address(str);
            } else {
                isIPv6Address = InetAddressUtils.isIPv6Address(str.substring(0, indexOf));
                str = str.substring(0, indexOf);
            }
            // Accepts only strings with at least six colons, so compressed forms are refused.
            // Example: "fe80::1%wlan0" is cut to "fe80::1", which has two colons and gives null;
            // "2001:db8:1:2:3:4:5:6" has seven and is returned. A null input throws and gives
            // null.
            return (!isIPv6Address || StringUtils.countMatches(str, ":") <= 5 || str.isEmpty()) ? null : str;
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: " + "getIpV6Address() : " + e.getMessage());
            return null;
        } catch (Error e2) {
            FileLogger.logError(TAG, "Error: " + "getIpV6Address() : " + e2.getMessage());
            return null;
        }
    }

    // Wrapper over getNetworkTypeNames that starts from {"NONE","NONE"} and keeps that pair if the
    // mapping throws.
    public String[] getVoiceNetworkTypeStringName(int networkType) {
        String[] strArr = new String[]{"NONE", "NONE"};
        try {
            strArr = getNetworkTypeNames(Integer.valueOf(networkType));
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in getVoiceNetworkTypeStringName() :" + e.getMessage());
        }
        return strArr;
    }

    // Appends to the caller's list one entry per WCDMA cell whose PSC is neither -1 nor 0, storing
    // the PSC and CID. Registered cells are included too. Entries the list already contains, by
    // NeighbourInfo.equals, are skipped. The same list object is returned, so after a failure it
    // holds whatever was added before the exception.
    @TargetApi(18)
    public List<NeighbourInfo> getNeighbourCellsFor3G(List<CellInfo> list, List<NeighbourInfo> list2) {
        try {
            for (int i = 0; i < list.size(); i++) {
                CellInfo cellInfo = list.get(i);
                if (cellInfo instanceof CellInfoWcdma) {
                    CellIdentityWcdma cellIdentity = ((CellInfoWcdma) cellInfo).getCellIdentity();
                    if (cellIdentity != null && cellIdentity.getPsc() != -1 && cellIdentity.getPsc() != 0) {
                        FileLogger.logDebug(TAG, "getNeighbourCellsFor3G() neighbour PSC : " + cellIdentity.getPsc() + ", index : " + i);
                        NeighbourInfo neighbourInfo = new NeighbourInfo();
                        neighbourInfo.setPsc(cellIdentity.getPsc());
                        neighbourInfo.setWcdmaCid(cellIdentity.getCid());
                        if (!list2.contains(neighbourInfo)) {
                            list2.add(neighbourInfo);
                        }
                    }
                }
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in getNeighbourCellsFor3G : " + e.getMessage());
        }
        return list2;
    }

    // Only acts on dual-SIM phones. With data off SIM 1, a non-empty, non-"NONE" category from the
    // registered cell replaces the input. Then, when isGlobalNetwork is true, a connected Wi-Fi
    // returns "WiFi". Single-SIM phones and failures get the input back unchanged.
    private String getNetworkTypeWhenDataSetOnSim2(String passiveNetworkType, boolean isGlobalNetwork) {
        try {
            if (NetworkParamHelper.getInstance(appContext).isPhoneDualSim()) {
                if (!NetworkParamHelper.getInstance(appContext).isDataSetOnSim1()) {
                    String networkTypeByCellInfo2 =
                            getInstance(appContext).
                                    getNetworkTypeByCellInfo();

                    if (!(TextUtils.isEmpty(networkTypeByCellInfo2) ||
                            "NONE".equalsIgnoreCase(networkTypeByCellInfo2)))
                        passiveNetworkType = networkTypeByCellInfo2;
                }
                if (isGlobalNetwork) {
                    if (isWifiOnAndConnected()) {
                        return "WiFi";
                    }
                }
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in getNetworkTypeWhenDataSetOnSim2() : " + e.getMessage());
        }
        return passiveNetworkType;
    }

    // Returns the first match: an IPv4 address as the platform formats it, or an IPv6 address only
    // after getIpV6Address accepts it. Returns null when no interface has one or on failure.
    public String getIpOnPieAndAbove(boolean isIPv4) {
        String hostAddress;
        try {
            Enumeration networkInterfaces = NetworkInterface.getNetworkInterfaces();
            while (networkInterfaces.hasMoreElements()) {
                Enumeration inetAddresses = ((NetworkInterface) networkInterfaces.nextElement()).getInetAddresses();
                while (inetAddresses.hasMoreElements()) {
                    InetAddress inetAddress = (InetAddress) inetAddresses.nextElement();
                    // Unlike getLocalIpAddressForPassive, no interface-name filter applies: the
                    // first non-loopback address of the requested family wins.
                    if (isIPv4) {
                        if (!inetAddress.isLoopbackAddress() && (inetAddress instanceof Inet4Address)) {
                            hostAddress = inetAddress.getHostAddress();
                            FileLogger.logDebug(TAG, "getIpv4OnPieAndAbove: IPv4 : " + hostAddress);
                            return hostAddress;
                        }
                    } else if (!(inetAddress.isLoopbackAddress() || !(inetAddress instanceof Inet6Address))) {
                        hostAddress = getIpV6Address(inetAddress.getHostAddress());
                        if (hostAddress != null) {
                            FileLogger.logDebug(TAG, "getIpV6OnPieAndAbove: IPv6 : " + hostAddress);
                            return hostAddress;
                        }
                    }
                }
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in getIPv4AndIPv6Address : " + e.getMessage());
        } catch (Error e2) {
            FileLogger.logError(TAG, "Error in getIPv4AndIPv6Address : " + e2.getMessage());
        }
        return null;
    }

    // Filters one address for getLocalIpAddressForPassive. The host text is uppercased, which only
    // changes IPv6 hex letters. In IPv4 mode only a valid IPv4 literal is returned; in IPv6 mode
    // the getIpV6Address rules apply. Returns null for a rejected interface, the wrong family, or
    // a failure.
    private String getValidIpAddress(boolean ipV4, String s, InetAddress inetAddress) {
        String ipV6Address2;
        try {
            if (isValidIpAddress(s, inetAddress)) {
                String upperCase = inetAddress.getHostAddress().toUpperCase();
                boolean isIPv4Address = InetAddressUtils.isIPv4Address(upperCase);
                if (ipV4) {
                     return isIPv4Address &&
                            !upperCase.isEmpty()
                             ? upperCase :
                            null;
                }
                ipV6Address2 = getIpV6Address(upperCase);
                if (ipV6Address2 != null) {
                    return ipV6Address2;
                }
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: " + "getValidIpAddress() : " + e.getMessage());
        } catch (Error e2) {
            FileLogger.logError(TAG, "Error: " + "getValidIpAddress() : " + e2.getMessage());
        }
        return null;
    }

    // accepts mobile data interfaces (rmnet0/rmnet4 style, or ccmni0/ccmni1 style)
    private boolean isValidIpAddress(String interfaceName, InetAddress inetAddress) {
        // Matching is by substring. "rmnet14" passes through its "4", "rmnet1" fails, and
        // "ccmni10" passes. The loopback test sits only in the rmnet part of the condition, so a
        // ccmni name passes regardless of it.
        boolean validAddress = false;
        try {
            if (inetAddress.isLoopbackAddress() || interfaceName == null || !interfaceName.contains("rmnet")
                    || !interfaceName.contains("0") && !interfaceName.contains("4")) {
                if (interfaceName == null || !interfaceName.contains("ccmni")) {
                    return false;
                }
                if (!interfaceName.contains("0") && !interfaceName.contains("1")) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in isValidIpAddress : " + e.getMessage());
        }
        return validAddress;
    }

    // Reads the voice network code from ServiceState's reflective getNetworkType(). A 0 result or
    // any reflection failure falls back to getVoiceNetworkType() for SIM 2. Returns the {category,
    // name} pair, or null if the final naming throws.
    public String[] getVoiceNetworkTypeNames(ServiceState serviceState) {
        Integer valueOf;
        try {
            Method declaredMethod = Class.forName(ServiceState.class.getName()).getMethod("getNetworkType", new Class[0]);
            declaredMethod.setAccessible(true);
            valueOf = ((Integer) declaredMethod.invoke(serviceState, new Object[0])).intValue();
            if (valueOf.equals(Integer.valueOf(0))) {
                valueOf = getVoiceNetworkType();
            }
        } catch (Exception e) {
            valueOf = getVoiceNetworkType();
        }
        if (valueOf != null) {
            try {
                return getInstance(appContext).getVoiceNetworkTypeStringName(valueOf.intValue());
            } catch (Exception e2) {
                FileLogger.logError(TAG, "getVoiceNetworkTypeFromHiddenApi() Exception : " + e2.getMessage());
            }
        }
        return null;
    }

    // True only for "LTE" in any case, with a non-null band and operator name. One operator-name
    // substring always qualifies; the other qualifies only when RoamingDetector reports no roaming
    // for band purposes. All other inputs, and failures, give false.
    public boolean isBandAllowed(String networkType, String simOperatorName, Integer band) {
        boolean bandAllowed = false;
        try {
            if (networkType != null) {
                if (networkType.equalsIgnoreCase("LTE") && band != null && simOperatorName != null) {
                    if (simOperatorName.toLowerCase().contains("smartfren")) {
                        return true;
                    }
                    if (simOperatorName.toLowerCase().contains("rakuten") && !RoamingDetector.getInstance(appContext).isRoamingNetworkForBand(appContext)) {
                        return true;
                    }
                    return false;
                }
            }
            return false;
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception : isBandAllowed() :" + e.getMessage());
        }

        return bandAllowed;
    }

    // Picks a band helper by operator-name substring. One name, with a non-null band, uses the
    // 1-to-72 range helper. The other uses the digit rule on networkType, passing the length of
    // its decimal text. Any other name gives "-", and a null operator name throws, is caught, and
    // also gives "-".
    public String getBand(int networkType, String simOperatorName, Integer band) {
        String str = "-";
        try {
            int length = Integer.toString(networkType).length();
            if (simOperatorName.toLowerCase().contains("rakuten") && band != null) {
                str = getBandForRakuten(band);
            } else if (simOperatorName.toLowerCase().contains("smartfren")) {
                str = getBandForSf(Integer.valueOf(networkType), length);
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: " + "SdkAppHelper getBand() :" + e.getMessage());
        }
        return str;
    }

    private String getBandForSf(Integer num, int i) {
        String str = "-";
        try {
            // i is the number of characters in networkType's decimal text, computed by getBand.
            // Values shorter than five characters (below 10000 when positive) always give "-".
            if (i >= 5) {
                // band is derived from the first digit of (value % 256)
                switch (Character.getNumericValue(String.valueOf(num.intValue() % 256).toCharArray()[0])) {
                    // Worked values: 70000 % 256 is 112, whose first digit 1 gives "40". 10019 %
                    // 256 is 35, giving "5". 12345 % 256 is 57, which matches no case and leaves
                    // "-". A negative value's remainder starts with '-', whose numeric value is
                    // -1, so it also gives "-".
                    case 1:
                    case 2:
                        str = "40";
                        break;
                    case 3:
                        str = "5";
                        break;
                }
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in getBandForSF() :" + e.getMessage());
        }
        FileLogger.logDebug("Band", "getBandForSF : " + str);
        return str;
    }

    // Returns "3" for a band value from 1 to 72 inclusive and "-" for anything else. A null value
    // throws, is caught, and leaves "-".
    private String getBandForRakuten(Integer num) {
        String str = "-";
        try {
            if (num.intValue() >= 1 && num.intValue() <= 72) {
                str = "3";
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in getBandForRKT() :" + e.getMessage());
        }
        FileLogger.logDebug("Band", "getBandForRKT : " + str);
        return str;
    }

    // Collects LTE neighbours of the serving cell from the default manager's cell list, filtered
    // by addNeighbourCellInfo. On dual-SIM phones the list is split by position around registered
    // cells. With data on SIM 1, only cells before the second registered cell are used. With data
    // on SIM 2, cells before the first and after the second registered cell are used. Example: [R,
    // N1, N2, R, N3] gives N1 and N2 for SIM 1 data and N3 for SIM 2 data.
    @SuppressLint({"NewApi", "MissingPermission"})
    public List<NeighbourInfo> getNeighbourCellInfoLte(Integer servingPci, Integer servingMnc) {
        ArrayList<NeighbourInfo> listCellInfoModel = new ArrayList<>();
        FileLogger.logDebug(TAG, "getNeighbourCellInfoLTE() Serving MNC : " + servingMnc);
        FileLogger.logDebug(TAG, "getNeighbourCellInfoLTE() Serving PCI : " + servingPci);
        try {
            TelephonyManager subscriptionTelephonyManager = getTelephonyManager();
            if (subscriptionTelephonyManager != null) {
                List<CellInfo> allCellInfo2 = NetworkCellCapture.getInstance(appContext).getAllCellInfo(subscriptionTelephonyManager);
                if (allCellInfo2 != null) {
                    FileLogger.logDebug(TAG, "getNeighbourCellInfoLTE, Size of Neighbour cell list : " + allCellInfo2.size() + "\n All Cell Info : " + allCellInfo2);
                    // number of registered (serving) cells seen so far
                    int count = 0;
                    for (int i = 0; i < allCellInfo2.size(); i++) {
                        CellInfo cellInfo = allCellInfo2.get(i);
                        if (new SimInfoFacade(appContext).isPhoneDualSim()) {
                            if (new SimInfoFacade(appContext).isDataSetOnSim1(appContext)) {
                                if (!cellInfo.isRegistered()) {
                                    addNeighbourCellInfo(servingPci, listCellInfoModel, cellInfo, servingMnc);
                                } else {
                                    count++;
                                    // Stops at the second registered cell, so later cells are
                                    // never examined for SIM 1 data.
                                    if (count == 2) {
                                        break;
                                    }
                                }
                            } else if (cellInfo.isRegistered()) {
                                count++;
                            } else if (count != 1) {
                                addNeighbourCellInfo(servingPci, listCellInfoModel, cellInfo, servingMnc);
                            }
                        } else {
                            addNeighbourCellInfo(servingPci, listCellInfoModel, cellInfo, servingMnc);
                        }
                    }
                }
                FileLogger.logDebug(TAG, "getNeighbourCellInfoLTE() listCellInfoModel: " + listCellInfoModel.toString());
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: " + "getNeighbourCellInfoLTE() :" + e.getMessage());
        }
        return listCellInfoModel;
    }

    // Adds one LTE cell when all of these hold: its PCI is 0 to 511 and differs from the serving
    // PCI, its RSRP lies in -140 to -40 dBm, and its MNC passes the check for the running API
    // level. A null servingPci rejects every cell. EARFCN is stored on API 28 or later, and on
    // older APIs only when isAlwaysAllowed() holds. Non-LTE cells are ignored, and entries already
    // in the list are not added twice.
    private void addNeighbourCellInfo(Integer servingPci, ArrayList<NeighbourInfo> listCellInfoModel, CellInfo cellInfo, Integer servingMnc) {
        boolean cellAdded = false;
        try {
            if (cellInfo instanceof CellInfoLte) {
                CellInfoLte cellInfoLte = (CellInfoLte) cellInfo;
                CellIdentityLte cellIdentity = cellInfoLte.getCellIdentity();
                FileLogger.logDebug(TAG, "neighbourCellInfoIterator(), cellIdentityLte.getPci() : " + cellIdentity.getPci());
                // API 27 and below use the int getMnc path; later APIs parse getMncString.
                if (Build.VERSION.SDK_INT <= 27) {
                    FileLogger.logDebug(TAG, "neighbourCellInfoIterator() cellIdentityLte.getMnc(): " + cellIdentity.getMnc());
                    if (isValidPci(cellIdentity) && isValidRsrp(cellInfoLte) && servingPci != null && servingPci.intValue() != cellIdentity.getPci()) {
                        Integer mnc = cellIdentity.getMnc();
                        if (servingMnc != null) {
                            try {
                                // Integer.MAX_VALUE is the platform's "unavailable" value, so a
                                // neighbour with an unknown MNC is kept. On this path a null
                                // servingMnc keeps cellAdded false and nothing is added.
                                if (mnc == null || servingMnc.intValue() == mnc.intValue()
                                        || mnc.intValue() == Integer.MAX_VALUE) {
                                    cellAdded = true;
                                }
                            } catch (Exception e) {
                                FileLogger.logError(TAG, "Exception: " + "isValidateMnc() : " + e.getMessage());
                            }
                        }
                        if (cellAdded) {
                            NeighbourInfo neighbourInfo = new NeighbourInfo();
                            neighbourInfo.setPci(cellIdentity.getPci());
                            neighbourInfo.setRsrp(cellInfoLte.getCellSignalStrength().getDbm());
                            if (NetworkStateHelper.getInstance(appContext).isAlwaysAllowed()) {
                                neighbourInfo.setEarfcn(cellIdentity.getEarfcn());
                            }
                            FileLogger.logDebug(TAG, "neighbourCellInfoIterator, Neighbour Cell Info is : " + neighbourInfo.toString());
                            if (!listCellInfoModel.contains(neighbourInfo)) {
                                listCellInfoModel.add(neighbourInfo);
                            }
                        }
                    }
                } else {
                    FileLogger.logDebug(TAG, "neighbourCellInfoIterator() cellIdentityLte.getMncString(): " + cellIdentity.getMncString());
                    if (isValidPci(cellIdentity) && isValidRsrp(cellInfoLte) && servingPci != null && servingPci.intValue() != cellIdentity.getPci()) {
                        try {
                            String mncString = cellIdentity.getMncString();
                            // A null MNC string counts as a match even when servingMnc is null. A
                            // non-numeric string throws, is caught, and leaves cellAdded false, so that
                            // cell is skipped.
                            if (mncString == null
                                    || servingMnc != null && servingMnc.intValue() == Integer.parseInt(mncString)
                                    || Integer.parseInt(mncString) == Integer.MAX_VALUE) {
                                cellAdded = true;
                            }
                        } catch (Exception e) {
                            FileLogger.logError(TAG, "Exception: " + "isValidateMncForPie() : " + e.getMessage());
                        }
                        if (cellAdded) {
                            NeighbourInfo neighbourInfo2 = new NeighbourInfo();
                            neighbourInfo2.setPci(cellIdentity.getPci());
                            neighbourInfo2.setRsrp(cellInfoLte.getCellSignalStrength().getDbm());
                            neighbourInfo2.setEarfcn(cellIdentity.getEarfcn());
                            FileLogger.logDebug(TAG, "neighbourCellInfoIterator, Neighbour Cell Info in above OREO devices is : " + neighbourInfo2.toString());
                            if (!listCellInfoModel.contains(neighbourInfo2)) {
                                listCellInfoModel.add(neighbourInfo2);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: " + "neighbourCellInfoIterator() : " + e.getMessage());
        }
    }

    // Accepts RSRP from -140 to -40 dBm inclusive, which also rejects the platform's
    // Integer.MAX_VALUE "unavailable" reading. A missing signal strength gives false.
    @TargetApi(17)
    private boolean isValidRsrp(CellInfoLte cellInfoLte) {
        try {
            if (cellInfoLte.getCellSignalStrength() == null || cellInfoLte.getCellSignalStrength().getDbm() < -140 || cellInfoLte.getCellSignalStrength().getDbm() > -40) {
                return false;
            }
            return true;
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in validateNeighbourRSRP() : " + e.getMessage());
            return false;
        }
    }

    // Accepts PCI values from 0 to 511 inclusive. This rejects the Integer.MAX_VALUE the platform
    // reports for an unknown PCI.
    @TargetApi(17)
    private boolean isValidPci(CellIdentityLte cellIdentityLte) {
        try {
            if (cellIdentityLte.getPci() != -1 && cellIdentityLte.getPci() >= 0 && cellIdentityLte.getPci() <= 511) {
                return true;
            }
            return false;
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in validateNeighbourPCI() : " + e.getMessage());
            return false;
        }
    }

    // Appends to the caller's list each GSM cell with a CID other than -1 or 0 and a level from
    // -120 to -10 dBm, storing its CID and level. Entries already contained are skipped, and the
    // same list is returned.
    @SuppressLint({"MissingPermission"})
    public List<NeighbourInfo> getNeighbourCellsFor2G(List<CellInfo> list, List<NeighbourInfo> list2) {
        FileLogger.logDebug(TAG, "Inside getNeighbourCellsFor2G");
        try {
            for (int i = 0; i < list.size(); i++) {
                CellInfo cellInfo = list.get(i);
                if (cellInfo instanceof CellInfoGsm) {
                    CellIdentityGsm cellIdentity = ((CellInfoGsm) cellInfo).getCellIdentity();
                    // ASU to dBm
                    int dbm = (((CellInfoGsm) cellInfo).getCellSignalStrength().getAsuLevel() * 2) - 113;
                    // Worked values: ASU 20 gives 20*2-113 = -73 dBm and passes, and ASU 0 gives
                    // -113 and passes. ASU 99 gives 85 and is dropped, as is any ASU of 52 or
                    // more, since 52 gives -9.
                    if (cellIdentity != null && cellIdentity.getCid() != -1 && cellIdentity.getCid() != 0 && dbm >= -120 && dbm <= -10) {
                        NeighbourInfo neighbourInfo = new NeighbourInfo();
                        neighbourInfo.setGsmCid(cellIdentity.getCid());
                        neighbourInfo.setRxLevel(dbm);
                        if (!list2.contains(neighbourInfo)) {
                            list2.add(neighbourInfo);
                        }
                    }
                }
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: " + "SdkAppHelper getNeighbourCellsFor2G() : " + e.getMessage());
        }
        return list2;
    }

    // Looks the service up afresh on each call and returns the default manager, not one bound to a
    // subscription. The locals named subscriptionTelephonyManager elsewhere hold this default
    // manager. A null appContext throws.
    private TelephonyManager getTelephonyManager() {
        return (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
    }

    // Looks the service up through the application context; a null appContext throws.
    public WifiManager getWifiManager() {
        return (WifiManager) appContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }
}
