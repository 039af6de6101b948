/*
 * Collects cellular context for this library. It reads the registered serving cell from the
 * telephony cell list to pull a PSC, PCI, EARFCN or MCC/MNC-matched CellInfo, and it labels a
 * SIM's network type from signal values or cell-identity values. It also records data-connection
 * snapshots into NetworkPreferences. A shared instance comes from getInstance, and
 * registerNetworkCallback attaches a main-thread ConnectivityManager callback: onLost stamps a
 * time, and onAvailable routes through initializeNetworkSwitchCallBack. The static callbackActive
 * flag picks the route. While the flag is set, the next onAvailable writes only a baseline
 * snapshot and clears it. After that, each onAvailable writes a snapshot, plus a switch record
 * whenever the active data subscription id differs from the stored one. Preferences carry state
 * between calls, such as the previous APN, the previous subscription id and the reference boot
 * time.
 */
package app.telephony.sim;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;

import app.device.FileLogger;
import app.device.NetworkStateHelper;
import app.device.SimInfoFacade;
import app.network.params.ActiveDataSubscriptionProvider;
import app.network.params.NetworkHelper;
import app.signal.lte.SecondarySimSignalManager;
import app.telephony.constants.SimConstants;
import app.telephony.primarysim.PrimarySimSignalCollector;
import net.calveto.NetworkPreferences;

import com.welvador.nvcore.android10.commonsim.model.NetworkData;
import com.welvador.nvcore.android10.primarysim.model.PrimarySimNetworkParameters;
import com.welvador.nvcore.android10.primarysim.model.PrimarySimSignalParameters;
import com.welvador.nvcore.android10.secondarysim.model.SecondarySimNetworkParameters;
import com.welvador.nvcore.android10.secondarysim.model.SecondarySimSignalParameters;

import java.io.File;
import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class NetworkCellCapture implements SimConstants {
    /**
     * Holds the single shared instance handed out by getInstance; it is built from the first
     * Context passed in and kept for the life of the process.
     */
    private static NetworkCellCapture instance;
    private String tag = NetworkCellCapture.class.getSimpleName();
    private Context context;
    /**
     * Wall-clock millis of the latest onLost. It stays 0 until the first loss, and onAvailable
     * treats 0 as "no gap to measure". It is not cleared after a gap is computed, so every later
     * onAvailable measures from that same loss.
     */
    private long lastLostTime = 0;
    /**
     * Static, so every instance sees the same value. registerNetworkCallback(true) raises it and
     * resetNetworkCallBackData clears it. While it is set, the next onAvailable takes the baseline
     * path instead of the switch path.
     */
    private static boolean callbackActive;

    /**
     * Creates a standalone instance; getInstance calls this only when no shared instance exists
     * yet.
     */
    public NetworkCellCapture(Context context) {
        this.context = context;
    }

    /**
     * Looks up getAllCellInfo on TelephonyManager by reflection, invokes it on tm, and hands the
     * list to getPscFromCellInfoIterator with lac as the area code to match. Any Exception or
     * Error is logged and leaves the result null; a null tm or a null list both end this way.
     */
    @SuppressLint("NewApi")
    public Integer getPscFromHiddenCellInfo(Integer lac, TelephonyManager tm) {
        Integer psc;
        psc = null;
        try {
            Class<?> telephonyManager = Class.forName(TelephonyManager.class.getName());
            Method methodToFind = telephonyManager.getMethod("getAllCellInfo");
            methodToFind.setAccessible(true);
            List<CellInfo> cellInfoList = (List<CellInfo>) methodToFind.invoke(tm);
            psc = getPscFromCellInfoIterator(lac, null, cellInfoList);
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception: getPscFromCellInfoHiddenAPI()" + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(tag, "Error: getPscFromCellInfoHiddenAPI()" + e.getMessage());
        }
        return psc;
    }

    /**
     * Returns the shared instance, creating it with the given context only when none exists; the
     * context argument of later calls is ignored.
     */
    public static NetworkCellCapture getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkCellCapture(context);
        }
        return instance;
    }

    /**
     * Accepts 0..511 inclusive and rejects null. For example 511 passes, while 512 and -1 fail.
     * populateNetworkType uses this range check for PCI values as well as PSC values.
     */
    private boolean isValidPsc(Integer psc) {
        boolean valid = false;
        try {
            if (psc != null && psc >= 0 && psc <= 511) {
                valid = true;
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception is isValidpsc() : " + e.getMessage());
        }
        return valid;
    }

    /**
     * Rejects null and -1, the value Android's SubscriptionManager uses for an invalid
     * subscription; 0 and other negatives pass.
     */
    private boolean isValidSubscriptionId(Integer subId) {
        boolean valid = false;
        try {
            if (subId != null && subId != -1) {
                valid = true;
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception in isValidSubscriptionId : " + e.getMessage());
        }
        return valid;
    }

    /**
     * Rejects null, 0, -1 and Integer.MAX_VALUE, which is the value of CellInfo.UNAVAILABLE;
     * populateNetworkType uses it for TAC and LAC.
     */
    private boolean isValidCellValue(Integer cell) {
        boolean valid = false;
        try {
            if (cell != null && cell != 0 && cell != Integer.MAX_VALUE && cell != -1) valid = true;
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception in isValidPLMN : " + e.getMessage());
        }
        return valid;
    }

    /**
     * Uses the same reflective getAllCellInfo call as getPscFromHiddenCellInfo. It returns the
     * EARFCN of the registered LTE cell whose TAC equals lac, and logs any failure and returns
     * null.
     */
    @SuppressLint("NewApi")
    public Integer getEarfcnFromHiddenCellInfo(Integer lac, TelephonyManager tm) {
        Integer earfcn = null;
        try {
            Class<?> telephonyManager = Class.forName(TelephonyManager.class.getName());
            Method methodToFind = telephonyManager.getMethod("getAllCellInfo");
            methodToFind.setAccessible(true);
            List<CellInfo> cellInfoList = (List<CellInfo>) methodToFind.invoke(tm);
            earfcn = getEarfcnFromCellInfoIterator(lac, null, cellInfoList);
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception: getEarfcnFromCellInfoHiddenAPI()" + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(tag, "Error: getEarfcnFromCellInfoHiddenAPI()" + e.getMessage());
        }
        return earfcn;
    }

    /**
     * Maps the TelephonyManager network type code to names through NetworkHelper. On any Exception
     * or Error, for example a SecurityException when phone-state permission is missing, it returns
     * the two-entry fallback of "NONE".
     */
    @SuppressLint("MissingPermission")
    public String[] getNetworkTypes(TelephonyManager tm) {
        try {
            int networkType = tm.getNetworkType();
            return NetworkHelper.getInstance(context).getNetworkTypeNames(networkType);
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception: getNetworkTypeByTelephonyManager() :" + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(tag, "Error: getNetworkTypeByTelephonyManager() :" + e.getMessage());
        }
        return new String[]{
                "NONE", "NONE"
        };
    }

    /**
     * Scans the list in order and returns the first registered cell's code whose area code equals
     * lac: the PCI matched on TAC for LTE, or the PSC matched on LAC for WCDMA. Codes of -1, 0 or
     * CellInfo.UNAVAILABLE are skipped, and GSM and other cell types are ignored. A null lac never
     * matches, and a null list throws inside the try, so both yield null. Example: lac 1234 and a
     * registered LTE cell with TAC 1234 and PCI 201 returns 201.
     */
    @SuppressLint("NewApi")
    private Integer getPscFromCellInfoIterator(Integer lac, Integer psc, List<CellInfo> cellInfoList) {
        int cellDataPsc = -1;
        int cellDataLac = -1;
        int cellDataPci = -1;
        Integer cellId = null;
        try {
            for (int i = 0; i < cellInfoList.size(); i++) {
                CellInfo singleCellInfo = cellInfoList.get(i);
                if (singleCellInfo.isRegistered()) {
                    if (singleCellInfo instanceof CellInfoLte) {
                        cellDataPci = ((CellInfoLte) singleCellInfo).getCellIdentity().getPci();
                        cellId = ((CellInfoLte) singleCellInfo).getCellIdentity().getCi();
                        cellDataLac = ((CellInfoLte) singleCellInfo).getCellIdentity().getTac();
                        FileLogger.logDebug(tag, "getPscFromCellInfoHiddenAPI: CellInfoLte, CellId = " + cellId + ", LAC = " + cellDataLac + ", Psc " + cellDataPci);
                        if (lac != null && cellDataLac == lac && cellDataPci != -1 && cellDataPci != 0 && cellDataPci != CellInfo.UNAVAILABLE)
                            return cellDataPci;
                    } else if (singleCellInfo instanceof CellInfoWcdma) {
                        cellId = ((CellInfoWcdma) singleCellInfo).getCellIdentity().getCid();
                        cellDataLac = ((CellInfoWcdma) singleCellInfo).getCellIdentity().getLac();
                        cellDataPsc = ((CellInfoWcdma) singleCellInfo).getCellIdentity().getPsc();
                        FileLogger.logDebug(tag, "getPscFromCellInfoHiddenAPI: WCDMA, CellId = " + cellId + ", LAC = " + cellDataLac + ", Psc " + cellDataPsc);
                        if (lac != null && cellDataLac == lac && cellDataPsc != -1 && cellDataPsc != 0 && cellDataPsc != CellInfo.UNAVAILABLE)
                            return cellDataPsc;
                    }
                }
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception in getPscFromCellInfoIterator : " + e.getMessage());
        }
        return null;
    }

    /**
     * Rejects null, 0, -1 and 65565; every other value, including other negatives, counts as a
     * valid cell id.
     */
    public boolean isValidCellId(Integer cellid) {
        boolean valid = false;
        try {
            if (cellid != null && cellid != 0 && cellid != 65565 && cellid != -1)
                valid = true;
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception in isValidCellId : " + e.getMessage());
        }
        return valid;
    }

    /**
     * Returns the EARFCN of the first registered LTE cell whose TAC equals lac, skipping -1 and
     * CellInfo.UNAVAILABLE. Non-LTE and unregistered cells are ignored, and a null list returns
     * null without scanning.
     */
    @SuppressLint("NewApi")
    private Integer getEarfcnFromCellInfoIterator(Integer lac, Integer psc, List<CellInfo> cellInfoList) {
        int cellDataLac = -1;
        int cellDataPci = -1;
        Integer cellId = null;
        if (cellInfoList != null) {
            try {
                for (int i = 0; i < cellInfoList.size(); i++) {
                    CellInfo singleCellInfo = cellInfoList.get(i);
                    if (singleCellInfo.isRegistered()) {
                        if (singleCellInfo instanceof CellInfoLte) {
                            cellDataPci = ((CellInfoLte) singleCellInfo).getCellIdentity().getPci();
                            cellId = ((CellInfoLte) singleCellInfo).getCellIdentity().getCi();
                            cellDataLac = ((CellInfoLte) singleCellInfo).getCellIdentity().getTac();
                            Integer cellDataEARFCN = null;
                            // The EARFCN is read only when NetworkStateHelper reports
                            // isAlwaysAllowed; otherwise it stays null and the method ends up
                            // returning null.
                            if (NetworkStateHelper.getInstance(context).isAlwaysAllowed())
                                cellDataEARFCN = ((CellInfoLte) singleCellInfo).getCellIdentity().getEarfcn();
                            FileLogger.logDebug(tag, "getEarfcnFromCellInfoIterator: CellInfoLte, CellId = " + cellId + ", LAC = " + cellDataLac + ", PCI = " + cellDataPci + ", EARFCN = " + cellDataEARFCN);
                            if (lac != null && cellDataLac == lac && cellDataEARFCN != -1 && cellDataEARFCN != CellInfo.UNAVAILABLE) {
                                return cellDataEARFCN;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                FileLogger.logError(tag, "Exception in getEarfcnFromCellInfoIterator : " + e.getMessage());
            }
        }
        return null;
    }

    // The 3G cell id is the lower 16 bits of the CGI.
    public Integer convertCgiToCellId(Integer cgi) {
        // A null cgi returns null without any parsing.
        Integer cellid = null;
        if (cgi != null) {
            String hexCellId;
            try {
                // Example: cgi 0x12345 gives hex "12345", its last four digits "2345", and cell id
                // 0x2345 = 9029. A negative cgi gives eight hex digits, so its low 16 bits are
                // taken the same way. A cgi from 0 to 0xFFF has fewer than four digits, so
                // substring throws and the result stays null.
                hexCellId = Integer.toHexString(cgi);
                hexCellId = hexCellId.substring(hexCellId.length() - 4, hexCellId.length());
                cellid = Integer.parseInt(hexCellId, 16);
            } catch (Exception e) {
                FileLogger.logError(tag, "Exception: convertCGItoCellidin3g() :" + e.getMessage());
            }
        }
        return cellid;
    }

    /**
     * Returns the first registered LTE, WCDMA or GSM cell in list order. On a dual-SIM phone a
     * cell is taken only when its MCC and MNC equal those parsed from getNetworkOperator. On a
     * single-SIM phone the first registered cell of those types is returned. A null list, no
     * match, or any exception gives null.
     */
    @SuppressLint("MissingPermission")
    public CellInfo getCellInfo(TelephonyManager telephonyManager) {
        CellInfo cellInfo = null;
        try {
            // Goes through the shared instance's getAllCellInfo, so the same location-permission
            // gate applies here.
            List<CellInfo> cellInfoList = getInstance(context).getAllCellInfo(telephonyManager);
            if (cellInfoList != null) {
                FileLogger.logDebug(tag, "getCellInfo, Size of Cell Info list is : " + cellInfoList.size());
                Integer mccToMatch = null, mncToMatch = null;
                Integer mcc = null, mnc = null;
                // The first three digits of the operator string are the MCC and the rest the MNC:
                // "310260" yields 310 and 260, and "40445" yields 404 and 45. A shorter or
                // non-numeric string throws, which the outer catch turns into a null result.
                String networkOperator = telephonyManager.getNetworkOperator();
                if (networkOperator != null) {
                    mccToMatch = Integer.valueOf(networkOperator.substring(0, 3));
                    mncToMatch = Integer.valueOf(networkOperator.substring(3, networkOperator.length()));
                }
                for (int i = 0; i < cellInfoList.size(); i++) {
                    cellInfo = cellInfoList.get(i);
                    if (cellInfo != null && cellInfo.isRegistered()) {
                        if (cellInfo instanceof CellInfoLte) {
                            if (((CellInfoLte) cellInfo).getCellIdentity() != null) {
                                // From Android P the codes are read as strings and parsed, with
                                // empty strings skipped; earlier releases use the integer getters.
                                // Parsing drops leading zeros on both sides, so an MNC of "05"
                                // from the operator matches "05" from the cell as 5.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                    if (!TextUtils.isEmpty(((CellInfoLte) cellInfo).getCellIdentity().getMccString()))
                                        mcc = Integer.parseInt(((CellInfoLte) cellInfo).getCellIdentity().getMccString());
                                    if (!TextUtils.isEmpty(((CellInfoLte) cellInfo).getCellIdentity().getMncString()))
                                        mnc = Integer.parseInt(((CellInfoLte) cellInfo).getCellIdentity().getMncString());
                                } else {
                                    mcc = ((CellInfoLte) cellInfo).getCellIdentity().getMcc();
                                    mnc = ((CellInfoLte) cellInfo).getCellIdentity().getMnc();
                                }
                                // NetworkPreferences decides dual-SIM status; only when it reports
                                // true must the cell's MCC and MNC match the operator's before the
                                // cell is returned.
                                if (NetworkPreferences.getInstance(context).isPhoneDualSim()) {
                                    if (isValidMccMnc(mccToMatch, mncToMatch, mcc, mnc)) {
                                        return cellInfo;
                                    }
                                } else {
                                    return cellInfo;
                                }
                            }
                        } else if (cellInfo instanceof CellInfoWcdma) {
                            if (((CellInfoWcdma) cellInfo).getCellIdentity() != null) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                    if (!TextUtils.isEmpty(((CellInfoWcdma) cellInfo).getCellIdentity().getMccString()))
                                        mcc = Integer.parseInt(((CellInfoWcdma) cellInfo).getCellIdentity().getMccString());
                                    if (!TextUtils.isEmpty(((CellInfoWcdma) cellInfo).getCellIdentity().getMncString()))
                                        mnc = Integer.parseInt(((CellInfoWcdma) cellInfo).getCellIdentity().getMncString());
                                } else {
                                    mcc = ((CellInfoWcdma) cellInfo).getCellIdentity().getMcc();
                                    mnc = ((CellInfoWcdma) cellInfo).getCellIdentity().getMnc();
                                }
                                if (NetworkPreferences.getInstance(context).isPhoneDualSim()) {
                                    if (isValidMccMnc(mccToMatch, mncToMatch, mcc, mnc)) {
                                        return cellInfo;
                                    }
                                } else {
                                    return cellInfo;
                                }
                            }
                        } else if (cellInfo instanceof CellInfoGsm) {
                            if (((CellInfoGsm) cellInfo).getCellIdentity() != null) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                    if (!TextUtils.isEmpty(((CellInfoGsm) cellInfo).getCellIdentity().getMccString()))
                                        mcc = Integer.parseInt(((CellInfoGsm) cellInfo).getCellIdentity().getMccString());
                                    if (!TextUtils.isEmpty(((CellInfoGsm) cellInfo).getCellIdentity().getMncString()))
                                        mnc = Integer.parseInt(((CellInfoGsm) cellInfo).getCellIdentity().getMncString());
                                } else {
                                    mcc = ((CellInfoGsm) cellInfo).getCellIdentity().getMcc();
                                    mnc = ((CellInfoGsm) cellInfo).getCellIdentity().getMnc();
                                }
                                if (NetworkPreferences.getInstance(context).isPhoneDualSim()) {
                                    if (isValidMccMnc(mccToMatch, mncToMatch, mcc, mnc)) {
                                        return cellInfo;
                                    }
                                } else {
                                    return cellInfo;
                                }
                            }
                        }
                    }
                }
            } else {
                FileLogger.logDebug(tag, "getCellInfo, Cell Info is not initialized");
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception in getCellInfo : " + e.getMessage());
        }
        return null;
    }

    /**
     * Requires all four values to be non-null and compares them through intValue, so boxed
     * Integers are compared by value rather than by reference. Example: 310/260 against 310/260 is
     * true, and against 310/26 it is false.
     */
    public boolean isValidMccMnc(Integer mccFromGUI, Integer mncFromGUI, Integer mccFromCellInfo, Integer mncFromCellInfo) {
        boolean valid = false;
        try {
            FileLogger.logDebug(tag, "isValidToCapture, MCC MNC to match : " + mccFromGUI + ", " + mncFromGUI + "\n MCC MNC from Cell Info : " + mccFromCellInfo + ", " + mncFromCellInfo);
            if (mccFromGUI != null && mccFromCellInfo != null && mncFromGUI != null && mncFromCellInfo != null) {
                if ((mccFromGUI.intValue() == mccFromCellInfo.intValue()) && (mncFromGUI.intValue() == mncFromCellInfo.intValue())) {
                    valid = true;
                }
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception in isValidToCapture : " + e.getMessage());
        }
        return valid;
    }

    /**
     * True only when both names are non-empty and equal when case is ignored.
     */
    public boolean isValidOperatorName(String operatorNameFromGUI, String operatorNameFromCellInfo) {
        boolean valid = false;
        try {
            FileLogger.logDebug(tag, "isValidOperatorName, Operator Name to match : " + operatorNameFromGUI + ", Operator Name from Cell Info : " + operatorNameFromCellInfo);
            if (!TextUtils.isEmpty(operatorNameFromGUI) && !TextUtils.isEmpty(operatorNameFromCellInfo)) {
                if (operatorNameFromGUI.equalsIgnoreCase(operatorNameFromCellInfo)) {
                    valid = true;
                }
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception in isValidOperatorName : " + e.getMessage());
        }
        return valid;
    }

    /**
     * A null telephonyManager is replaced by the TELEPHONY_SERVICE system service. When
     * NetworkStateHelper reports coarse-only location or a denied location permission, the list is
     * not requested and null is returned, since getAllCellInfo needs fine location. Exceptions
     * from the platform call are logged and also give null.
     */
    @SuppressLint("MissingPermission")
    public List<CellInfo> getAllCellInfo(TelephonyManager telephonyManager) {
        List<CellInfo> cellInfoList = null;
        try {
            if (telephonyManager == null) {
                telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            }
            if (telephonyManager != null) {
                if ((NetworkStateHelper.getInstance(context).isCoarseLocationOnly()) || (NetworkStateHelper.getInstance(context).isLocationPermissionDenied())) {
                    cellInfoList = null;
                } else {
                    cellInfoList = telephonyManager.getAllCellInfo();
                }
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception: getAllCellInfo() :" + e.getMessage());
        }
        return cellInfoList;
    }

    /**
     * Reads the static flag, so every instance reports the same value.
     */
    public boolean isCallbackActive() {
        return callbackActive;
    }

    /**
     * Baseline path taken while callbackActive is set. It stores the current APN as the previous
     * one, writes a snapshot for the active data SIM slot, then clears callbackActive so that
     * later onAvailable events take the switch path. If anything throws before the last step, the
     * flag stays set.
     */
    public void resetNetworkCallBackData(NetworkInfo networkInfo, Network network, ConnectivityManager connectivityManager) {
        try {
            if (networkInfo != null) {
                // Stored before the snapshot so that the next switch record reports this APN as
                // its previous network info.
                NetworkPreferences.getInstance(context).setPreviousApn(networkInfo.getExtraInfo());
            }
            setNetworkDataInfoForSimSlot(context, networkInfo, network, connectivityManager);
            callbackActive = false;
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception in resetNetworkCallBackData : " + e.getMessage());
        }
    }

    /**
     * Refreshes the snapshot, runs the switch capture while the previous APN is still stored,
     * then stores the new APN.
     */
    private void setNetworkConnectionChangeStatus(NetworkInfo networkInfo, Network network, ConnectivityManager connectivityManager, Long transitionGap, long timestamp) {
        try {
            NetworkPreferences.getInstance(context).getPreviousApn();
            setNetworkDataInfoForSimSlot(context, networkInfo, network, connectivityManager);
            // Runs after the snapshot is written. When a switch is detected, its own
            // setNetworkData call is therefore the later of the two writes in this sequence.
            capturePassiveDataForAPNSwitch(network, connectivityManager, networkInfo, transitionGap, timestamp);
            if (networkInfo != null) {
                NetworkPreferences.getInstance(context).setPreviousApn(networkInfo.getExtraInfo());
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception in setNetworkConnectionChangeStatus : " + e.getMessage());
        }
    }

    /**
     * Builds a switch record only when isActiveDataSubscriptionChanged reports a new subscription
     * id. That check also stores the new id, so each change is recorded once. The id comes from
     * preferences unless ActiveDataSubscriptionProvider is enabled, in which case the provider's
     * value replaces it.
     */
    private void capturePassiveDataForAPNSwitch(Network network, ConnectivityManager connectivityManager, NetworkInfo networkInfo, Long transitionGap, long timestamp) {
        try {
            Integer activeDataSubscriptionId = NetworkPreferences.getInstance(context).getActiveDataSubscriptionId();
            if (NetworkStateHelper.getInstance(context).isActiveDataSubscriptionProviderEnabled()) {
                activeDataSubscriptionId = ActiveDataSubscriptionProvider.getInstance(context).getActiveDataSubscriptionId();
            }
            if (isActiveDataSubscriptionChanged(activeDataSubscriptionId)) {
                FileLogger.logDebug(tag, "capturePassiveDataForAPNSwitch, Going to capture Passive data for Network Switch");
                // The IPv4 lookup runs before NetworkHelper.refreshNetworkInfo and the IPv6 lookup
                // after it; only the IPv6 branch of getIpAddress calls into NetworkHelper.
                String ipv4Address = getIpAddress(network, connectivityManager, true);
                NetworkHelper.getInstance(context).refreshNetworkInfo();
                String ipv6Address = getIpAddress(network, connectivityManager, false);
                NetworkData data = new NetworkData();
                data.setCapturingTimestamp(System.currentTimeMillis());
                if (networkInfo != null) {
                    data.setApnName(networkInfo.getExtraInfo());
                }
                data.setIpv4Address(ipv4Address);
                data.setIpv6Address(ipv6Address);
                data.setTransitionGap(transitionGap);
                setConnectionStatusForSimSlot(data, activeDataSubscriptionId);
                // getPreviousApn still returns the APN from before this connection, because
                // setNetworkConnectionChangeStatus stores the new APN only after this method
                // returns.
                data.setPreviousNetworkInfo(NetworkPreferences.getInstance(context).getPreviousApn());
                // Duration is set only when a change start time is stored and the callback
                // timestamp is later. Example: start 1,000,000 and timestamp 1,004,200 give 4200
                // ms. A timestamp equal to or before the start leaves the field unset.
                long changeStartTime = NetworkPreferences.getInstance(context).getActiveDataSubscriptionChangeTime();
                if (changeStartTime > 0L && timestamp > changeStartTime) {
                    data.setNetworkChangeDuration(Long.valueOf(timestamp - changeStartTime));
                }
                NetworkPreferences.getInstance(context).setNetworkData(data);
            } else {
                FileLogger.logDebug(tag, "capturePassiveDataForAPNSwitch, Capturing skip due to same Active Data Subscription ID");
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception in capturePassiveDataForAPNSwitch : " + e.getMessage());
        }
    }

    /**
     * Watches cellular networks that offer internet. With capture true, it raises callbackActive
     * and seeds the previous data MNC from the default data SIM named by SimSignalCollector. Each
     * call builds and registers another callback object.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void registerNetworkCallback(boolean capture) {
        try {
            final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkRequest.Builder builder = new NetworkRequest.Builder();
            builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
            if (connectivityManager != null) {
                if (capture) {
                    callbackActive = capture;
                    // -1 in preferences means no MNC is stored, so the seed runs only in that
                    // case. The stored value stays -1 when the default data SIM string is empty or
                    // is neither "Primary_Sim" nor "Secondary_Sim".
                    if (NetworkPreferences.getInstance(context).getPreviousDataMnc() == -1) {
                        Integer mnc = -1;
                        String defaultDataSIM = SimSignalCollector.getInstance(context).getDefaultDataSimString();
                        if (!TextUtils.isEmpty(defaultDataSIM)) {
                            if (defaultDataSIM.equalsIgnoreCase("Primary_Sim")) {
                                mnc = SimSignalCollector.getInstance(context).getPrimarySimNetworkParams().getMnc();
                            } else if (defaultDataSIM.equalsIgnoreCase("Secondary_Sim")) {
                                mnc = SimSignalCollector.getInstance(context).getSecondarySimNetworkParams().getMnc();
                            }
                        }
                        NetworkPreferences.getInstance(context).setPreviousDataMnc(mnc);
                    }
                }
                // Callbacks are posted to the main looper, so onLost and onAvailable read and
                // write lastLostTime on one thread.
                Handler handler = new Handler(Looper.getMainLooper());
                // The registerNetworkCallback overload that takes a Handler exists from API 26, so
                // below Android O nothing is registered.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    connectivityManager.registerNetworkCallback(builder.build(), new ConnectivityManager.NetworkCallback() {
                        @Override
                        public void onAvailable(Network network) {
                            try {
                                SimInfoFacade simInfo = new SimInfoFacade(context);
                                simInfo.setContextInLogging(context);
                                FileLogger.logDebug(tag, "registerNetworkCallback, onAvailable, Thread Name : " + Thread.currentThread().getName() + ", Thread ID : " + Thread.currentThread().getId());
                                // The APN is taken from the system's active network info rather
                                // than from the network argument.
                                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                                // Taken before the gap is computed and passed on as the switch
                                // timestamp used for the change duration.
                                long lastCallTime = System.currentTimeMillis();
                                Long transitionGap = null;
                                // A gap is measured only on the switch path and only after at
                                // least one onLost. Example: lost at 10,000 and available at
                                // 12,500 gives 2500 ms. Gaps over 60,000 ms are dropped to null.
                                if (!isCallbackActive() && lastLostTime > 0) {
                                    transitionGap = System.currentTimeMillis() - lastLostTime;
                                }
                                if (transitionGap != null) {
                                    if (transitionGap > 60000) {
                                        transitionGap = null;
                                    }
                                }
                                FileLogger.logDebug(tag, "registerNetworkCallback, onAvailable, Network is connected, Transition Gap is : " + transitionGap + "\n onLost calling time : " + lastLostTime);
                                initializeNetworkSwitchCallBack(network, networkInfo, connectivityManager, transitionGap, lastCallTime);
                            } catch (Exception e) {
                                FileLogger.logError(tag, "Exception in registerNetworkCallback onAvailable : " + e.getMessage());
                            }
                        }

                        @Override
                        public void onLost(Network network) {
                            try {
                                SimInfoFacade simInfo = new SimInfoFacade(context);
                                simInfo.setContextInLogging(context);
                                FileLogger.logDebug(tag, "registerNetworkCallback, onLost, Thread Name : " + Thread.currentThread().getName() + ", Thread ID : " + Thread.currentThread().getId());
                                lastLostTime = System.currentTimeMillis();
                                FileLogger.logDebug(tag, "registerNetworkCallback, onLost, Network is not connected");
                                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                                if (networkInfo != null) {
                                    String apnName = networkInfo.getExtraInfo();
                                    FileLogger.logInfo(tag, "registerNetworkCallback, onLost, Network APN is : " + apnName + "\n NetworkInfo is : " + networkInfo.toString());
                                } else {
                                    FileLogger.logDebug(tag, "registerNetworkCallback, onLost, networkInfo is not initialized");
                                }
                            } catch (Exception e) {
                                FileLogger.logError(tag, "Exception in registerNetworkCallback onLost : " + e.getMessage());
                            }
                        }
                    }, handler);
                }
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception in registerNetworkCallback : " + e.getMessage());
        }
    }

    /**
     * Returns the first non-loopback address of the requested family, or null. IPv6 candidates are
     * taken only when getIpV6Address returns non-null; otherwise the search goes on to the next
     * address.
     */
    private String getIpAddress(Network network, ConnectivityManager connectivityManager, boolean isIpv4Required) {
        String ipAddress = null;
        try {
            // A null manager, network, LinkProperties or address list leaves the result null.
            if (connectivityManager != null && network != null) {
                LinkProperties linkProperties = connectivityManager.getLinkProperties(network);
                if (linkProperties != null) {
                    String dnsAddress = null;
                    List<LinkAddress> linkAddressList = linkProperties.getLinkAddresses();
                    if (linkAddressList != null) {
                        FileLogger.logDebug(tag, "getIpv4Address, Link Address list is : " + linkAddressList.toString());
                        for (LinkAddress linkAddress : linkAddressList) {
                            InetAddress inetAddress = linkAddress.getAddress();
                            if (isIpv4Required) {
                                FileLogger.logDebug(tag, "getIpv4Address, Getting IP Address for IPv4");
                                if (inetAddress != null && !inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                                    dnsAddress = inetAddress.getHostAddress();
                                    FileLogger.logDebug(tag, "getIpv4Address: IP Address IPv4 : " + dnsAddress);
                                    ipAddress = dnsAddress;
                                    break;
                                }
                            } else {
                                FileLogger.logDebug(tag, "getIpv4Address, Getting IP Address for IPv6");
                                if (inetAddress != null && !inetAddress.isLoopbackAddress() && inetAddress instanceof Inet6Address) {
                                    dnsAddress = inetAddress.getHostAddress();
                                    String ipv6Address = NetworkHelper.getInstance(context).getIpV6Address(dnsAddress);
                                    if (ipv6Address != null) {
                                        FileLogger.logDebug(tag, "getIpv4Address: IP Address IPv6 : " + ipv6Address);
                                        ipAddress = ipv6Address;
                                        break;
                                    }
                                }
                            }
                        }
                    } else {
                        FileLogger.logDebug(tag, "getIpv4Address, Link Address list is not initialized");
                    }
                }
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception: getIpv4Address() :" + e.getMessage());
        }
        return ipAddress;
    }

    /**
     * Compares the given id with the stored previous id; when they differ, it stores the new one
     * and returns true. A stored -1 is first overwritten with the current id, but the local copy
     * stays -1, so that call returns false and the next one compares. Example: stored -1 and
     * active 3 stores 3 and returns false; a later 5 stores 5 and returns true; 5 again returns
     * false. A null or -1 active id, or a null stored id, gives false.
     */
    private boolean isActiveDataSubscriptionChanged(Integer activeDataSubId) {
        boolean subscriptionChanged = false;
        try {
            Integer previousDataSubId = NetworkPreferences.getInstance(context).getPreviousActiveDataSubscriptionId();
            if (previousDataSubId != null) {
                if (previousDataSubId == -1) {
                    NetworkPreferences.getInstance(context).setPreviousActiveDataSubscriptionId(activeDataSubId);
                }
            }
            if (isValidSubscriptionId(activeDataSubId) && isValidSubscriptionId(previousDataSubId)) {
                if (activeDataSubId.intValue() != previousDataSubId.intValue()) {
                    subscriptionChanged = true;
                    NetworkPreferences.getInstance(context).setPreviousActiveDataSubscriptionId(activeDataSubId);
                }
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception in isActiveDataSubscriptionChanged : " + e.getMessage());
        }
        FileLogger.logDebug(tag, "isActiveDataSubscriptionChanged, Is Active Data Subscription ID changed : " + subscriptionChanged);
        return subscriptionChanged;
    }

    /**
     * Maintains a reference time under the reboot-time preference. When the stored value is 0, it
     * stores midnight of the app's first-install day. Otherwise a non-zero apiReceivingTime is
     * stored as given. Otherwise, once 86,400,000 ms (24 h) have passed since the stored value, it
     * stores midnight of the current day. Example: stored T and now T + 90,000,000 moves to
     * today's midnight; within 24 h nothing changes.
     */
    public void setLastBootTime(long apiReceivingTime) {
        try {
            long previousBootTime = NetworkPreferences.getInstance(context).getPreviousDeviceRebootTime();
            long currentTime = System.currentTimeMillis();
            if (NetworkPreferences.getInstance(context).getPreviousDeviceRebootTime() == 0) {
                PackageManager packageManager = context.getPackageManager();
                // getPackageInfo can throw NameNotFoundException, which is caught below; the
                // stored value then stays 0 and the next call tries the first-install branch
                // again.
                PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                previousBootTime = getMidnightTimestamp(packageInfo.firstInstallTime);
                FileLogger.logDebug(tag, "setLastBootTime, Reboot time of device is : " + previousBootTime);
                NetworkPreferences.getInstance(context).setPreviousDeviceRebootTime(previousBootTime);
            } else if (apiReceivingTime != 0L) {
                FileLogger.logDebug(tag, "setLastBootTime, Reboot time of device as upload time : " + apiReceivingTime);
                NetworkPreferences.getInstance(context).setPreviousDeviceRebootTime(apiReceivingTime);
            } else if ((currentTime - previousBootTime) >= 86400000) {
                long time = getMidnightTimestamp(currentTime);
                FileLogger.logDebug(tag, "setLastBootTime, Reboot time of device as mid night time : " + time);
                NetworkPreferences.getInstance(context).setPreviousDeviceRebootTime(time);
            } else {
                FileLogger.logDebug(tag, "setLastBootTime, Last boot time is already calculated");
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception in setLastBootTime : " + e.getMessage());
        }
    }

    /**
     * Routes onAvailable by the static flag: the baseline reset while callbackActive is set,
     * otherwise the change-status path that may record a subscription switch. Example:
     * registerNetworkCallback(true) followed by two onAvailable events gives one baseline and then
     * one change check.
     */
    private void initializeNetworkSwitchCallBack(Network network, NetworkInfo networkInfo, ConnectivityManager connectivityManager, Long transitionGap, long timestamp) {
        try {
            if (isCallbackActive()) {
                resetNetworkCallBackData(networkInfo, network, connectivityManager);
            } else {
                setNetworkConnectionChangeStatus(networkInfo, network, connectivityManager, transitionGap, timestamp);
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception in initializeNetworkSwitchCallBack : " + e.getMessage());
        }
    }

    /**
     * Writes a snapshot of the current connection: APN, capture time, IPv4 and IPv6 when network
     * and manager are both present, and the SIM slot from the preference subscription id. This
     * method does not consult ActiveDataSubscriptionProvider. The context parameter shadows the
     * field.
     */
    private void setNetworkDataInfoForSimSlot(Context context, NetworkInfo networkInfo, Network network, ConnectivityManager connectivityManager) {
        try {
            NetworkData data = new NetworkData();
            if (networkInfo != null) {
                data.setApnName(networkInfo.getExtraInfo());
            }
            data.setCapturingTimestamp(System.currentTimeMillis());
            if (network != null && connectivityManager != null) {
                data.setIpv4Address(getIpAddress(network, connectivityManager, true));
                data.setIpv6Address(getIpAddress(network, connectivityManager, false));
            }
            Integer activeDataSubscriptionId = NetworkPreferences.getInstance(context).getActiveDataSubscriptionId();
            setConnectionStatusForSimSlot(data, activeDataSubscriptionId);
            NetworkPreferences.getInstance(context).setNetworkData(data);
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception in setNetworkDataInfoForSimSlot : " + e.getMessage());
        }
    }

    /**
     * Matches the active id against SIM 1's id first, then SIM 2's. A match sets the slot and
     * marks that SIM Connected and the other Not Connected. With no match, an invalid active id,
     * or SIM ids that are null or -1, the slot and status fields are left as they were. If both
     * SIMs report the same id, SIM_1 wins.
     */
    private void setConnectionStatusForSimSlot(NetworkData data, Integer activeDataSubscriptionId) {
        try {
            if (isValidSubscriptionId(activeDataSubscriptionId)) {
                Integer subscriptionId1 = SimInfoHelper.getInstance(context).getSubIdSim1(), subscriptionId2 = SimInfoHelper.getInstance(context).getSubIdSim2();
                if (isValidSubscriptionId(subscriptionId1) && activeDataSubscriptionId.intValue() == subscriptionId1.intValue()) {
                    data.setSimSlot("SIM_1");
                    data.setConnectionStatusSim1("Connected");
                    data.setConnectionStatusSim2("Not Connected");
                } else if (isValidSubscriptionId(subscriptionId2) && activeDataSubscriptionId.intValue() == subscriptionId2.intValue()) {
                    data.setSimSlot("SIM_2");
                    data.setConnectionStatusSim1("Not Connected");
                    data.setConnectionStatusSim2("Connected");
                }
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception in setConnectionStatusForSimSlot : " + e.getMessage());
        }
    }

    /**
     * Returns the start of the local calendar day containing timestamp. Day, month and year are
     * formatted in the default time zone, joined with File.separator, which is "/" on Android, and
     * parsed back with dd/MM/yyyy, which also accepts single digits such as 7/3/<year>. Any
     * failure returns 0L, and setLastBootTime would store that value.
     */
    public Long getMidnightTimestamp(long timestamp) {
        Long time = 0L;
        try {
            DateFormat m = new SimpleDateFormat("dd/MM/yyyy");
            int day = 0, month = 0, year = 0;
            try {
                day = Integer.parseInt((new SimpleDateFormat("dd")).format(timestamp));
            } catch (Exception e) {
                FileLogger.logError(tag, "Exception in getDay : " + e.getMessage());
            }
            try {
                month = Integer.parseInt((new SimpleDateFormat("MM")).format(timestamp));
            } catch (Exception e) {
                FileLogger.logError(tag, "Exception in getMonth : " + e.getMessage());
            }
            try {
                year = Integer.parseInt((new SimpleDateFormat("yyyy")).format(timestamp));
            } catch (Exception e) {
                FileLogger.logError(tag, "Exception in setLastBootTime : " + e.getMessage());
            }
            Date d = m.parse(day + File.separator + month + File.separator + year);
            time = d.getTime();
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception in getMidnightTimestamp : " + e.getMessage());
        }
        return time;
    }

    /**
     * True when any one of RSRP, RSRQ, RSSI or SINR passes CellSignalValidator, checked in that
     * order; the first passing value decides.
     */
    private boolean isLteSignal(PrimarySimSignalParameters signalParameters) {
        boolean lte = false;
        if (CellSignalValidator.getInstance(context).isValidRsrpRange(signalParameters.getRsrp())) {
            lte = true;
        } else if (CellSignalValidator.getInstance(context).isValidRsrq(signalParameters.getRsrq())) {
            lte = true;
        } else if (CellSignalValidator.getInstance(context).isValidRssi(signalParameters.getRssi())) {
            lte = true;
        } else if (CellSignalValidator.getInstance(context).isValidSnr(signalParameters.getSinr())) {
            lte = true;
        }
        return lte;
    }

    /**
     * Same four checks in the same order, for the secondary SIM's parameter type.
     */
    private boolean isLteSignal(SecondarySimSignalParameters simSignalParams) {
        boolean lte = false;
        if (CellSignalValidator.getInstance(context).isValidRsrpRange(simSignalParams.getRsrp())) {
            lte = true;
        } else if (CellSignalValidator.getInstance(context).isValidRsrq(simSignalParams.getRsrq())) {
            lte = true;
        } else if (CellSignalValidator.getInstance(context).isValidRssi(simSignalParams.getRssi())) {
            lte = true;
        } else if (CellSignalValidator.getInstance(context).isValidSnr(simSignalParams.getSinr())) {
            lte = true;
        }
        return lte;
    }

    /**
     * With signal parameters from PrimarySimSignalCollector, the first passing test sets the
     * label: LTE, then WCDMA as 3G/HSPA, then 2G/GSM when RxLevel passes isValidRscp or RX quality
     * is in 0..7. Without signal parameters, it falls back to the cell identity already in
     * networkParameters. If no test passes, type and subtype are left unchanged.
     */
    public void populateNetworkTypeForPrimarySim(PrimarySimNetworkParameters networkParameters) {
        try {
            PrimarySimSignalParameters additionalSignalParams = PrimarySimSignalCollector.getInstance(context).getSignalParameters();
            FileLogger.logDebug(tag, "getNetworkTypeFromKPIForPrimarySim, PrimarySimSignalParameters : " + additionalSignalParams);
            if (additionalSignalParams != null) {
                // LTE is tested first, so parameters with both a valid RSRP and a valid RSCP are
                // labelled LTE.
                if (isLteSignal(additionalSignalParams)) {
                    networkParameters.setNetworkType("LTE");
                    networkParameters.setNetworkSubtype("LTE");
                } else if (isWcdmaSignal(additionalSignalParams)) {
                    networkParameters.setNetworkType("3G");
                    networkParameters.setNetworkSubtype("HSPA");
                } else {
                    boolean is2GSignal = false;
                    if (CellSignalValidator.getInstance(context).isValidRscp(additionalSignalParams.getRxLevel())) {
                        is2GSignal = true;
                    } else {
                        // RX quality is valid in the range 0..7
                        Integer rxQuality = additionalSignalParams.getRxquality();
                        if (rxQuality != null && rxQuality >= 0 && rxQuality <= 7) {
                            is2GSignal = true;
                        }
                    }
                    if (is2GSignal) {
                        networkParameters.setNetworkType("2G");
                        networkParameters.setNetworkSubtype("GSM");
                    }
                }
            } else {
                // LTE is chosen unless PCI fails the 0..511 check and TAC is also null, 0, -1 or
                // Integer.MAX_VALUE. Only then does a PSC in 0..511 mean 3G, and otherwise a valid
                // LAC means 2G. Example: PCI null, TAC 0 and PSC 300 give 3G/HSPA, while a PCI of
                // 0 alone is enough for LTE.
                if (!isValidPsc(networkParameters.getPci()) && !isValidCellValue(networkParameters.getTac())) {
                    if (isValidPsc(networkParameters.getPsc())) {
                        networkParameters.setNetworkType("3G");
                        networkParameters.setNetworkSubtype("HSPA");
                    } else if (isValidCellValue(networkParameters.getLac())) {
                        networkParameters.setNetworkType("2G");
                        networkParameters.setNetworkSubtype("GSM");
                    }
                } else {
                    networkParameters.setNetworkType("LTE");
                    networkParameters.setNetworkSubtype("LTE");
                }
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception in getNetworkTypeFromKPIForPrimarySim : " + e.getMessage());
        }
        FileLogger.logDebug(tag, "getNetworkTypeFromKPIForPrimarySim, Network Type : " + networkParameters.getNetworkType() + ", Network Sub Type : " + networkParameters.getNetworkSubtype());
    }

    /**
     * Follows the same rules as populateNetworkTypeForPrimarySim, but takes signal parameters from
     * SecondarySimSignalManager and writes into SecondarySimNetworkParameters; a rule change must
     * be made in both.
     */
    public void populateNetworkTypeForSecondarySim(SecondarySimNetworkParameters networkParams) {
        try {
            SecondarySimSignalParameters additionalSignalParams = SecondarySimSignalManager.getInstance(context).getSignalParameters();
            FileLogger.logDebug(tag, "getNetworkTypeFromKPIForSecondarySim, SecondarySimSignalParameters : " + additionalSignalParams);
            if (additionalSignalParams != null) {
                if (isLteSignal(additionalSignalParams)) {
                    networkParams.setNetworkType("LTE");
                    networkParams.setNetworkSubtype("LTE");
                } else if (isWcdmaSignal(additionalSignalParams)) {
                    networkParams.setNetworkType("3G");
                    networkParams.setNetworkSubtype("HSPA");
                } else {
                    boolean is2GSignal = false;
                    if (CellSignalValidator.getInstance(context).isValidRscp(additionalSignalParams.getRxLevel())) {
                        is2GSignal = true;
                    } else {
                        // RX quality is valid in the range 0..7
                        Integer rxQuality = additionalSignalParams.getRxquality();
                        if (rxQuality != null && rxQuality >= 0 && rxQuality <= 7) {
                            is2GSignal = true;
                        }
                    }
                    if (is2GSignal) {
                        networkParams.setNetworkType("2G");
                        networkParams.setNetworkSubtype("GSM");
                    }
                }
            } else {
                // Same cell-identity fallback as for the primary SIM: LTE unless both PCI and TAC
                // fail, then PSC for 3G, then LAC for 2G.
                if (!isValidPsc(networkParams.getPci()) && !isValidCellValue(networkParams.getTac())) {
                    if (isValidPsc(networkParams.getPsc())) {
                        networkParams.setNetworkType("3G");
                        networkParams.setNetworkSubtype("HSPA");
                    } else if (isValidCellValue(networkParams.getLac())) {
                        networkParams.setNetworkType("2G");
                        networkParams.setNetworkSubtype("GSM");
                    }
                } else {
                    networkParams.setNetworkType("LTE");
                    networkParams.setNetworkSubtype("LTE");
                }
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception in getNetworkTypeFromKPIForSecondarySim : " + e.getMessage());
        }
        FileLogger.logDebug(tag, "getNetworkTypeFromKPIForSecondarySim, Network Type : " + networkParams.getNetworkType() + ", Network Sub Type : " + networkParams.getNetworkSubtype());
    }

    // WCDMA when RSCP is in -128..0, or EcNo or EcIo is in -20..0
    private boolean isWcdmaSignal(PrimarySimSignalParameters simSignalParameters) {
        boolean wcdma = false;
        // RSCP is tested first, then EcNo, then EcIo. A null or out-of-range value just moves on
        // to the next test, so RSCP 5 with EcNo -8 still counts as WCDMA.
        Integer rscp = simSignalParameters.getRscp();
        if (rscp != null && rscp >= -128 && rscp <= 0) {
            wcdma = true;
        } else {
            Integer ecNo = simSignalParameters.getEcNo();
            if (ecNo != null && ecNo >= -20 && ecNo <= 0) {
                wcdma = true;
            } else {
                Integer ecIo = simSignalParameters.getEcIo();
                if (ecIo != null && ecIo >= -20 && ecIo <= 0) {
                    wcdma = true;
                }
            }
        }
        return wcdma;
    }

    // WCDMA when RSCP is in -128..0, or EcNo or EcIo is in -20..0
    private boolean isWcdmaSignal(SecondarySimSignalParameters simSignalParams) {
        boolean wcdma = false;
        // Same test order as the primary overload: RSCP, then EcNo, then EcIo, with null values
        // skipped.
        Integer rscp = simSignalParams.getRscp();
        if (rscp != null && rscp >= -128 && rscp <= 0) {
            wcdma = true;
        } else {
            Integer ecNo = simSignalParams.getEcNo();
            if (ecNo != null && ecNo >= -20 && ecNo <= 0) {
                wcdma = true;
            } else {
                Integer ecIo = simSignalParams.getEcIo();
                if (ecIo != null && ecIo >= -20 && ecIo <= 0) {
                    wcdma = true;
                }
            }
        }
        return wcdma;
    }

    /**
     * Rejects null, 0, -1 and Long.MAX_VALUE; every other value, including other negatives, is
     * valid.
     */
    public boolean isValidTimeValue(Long time) {
        boolean valid = false;
        try {
            if (time == null || time == 0 || time == -1 || time == Long.MAX_VALUE) {
                valid = false;
            } else {
                valid = true;
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception in isValidTimeValue : " + e.getMessage());
        }
        return valid;
    }

}
