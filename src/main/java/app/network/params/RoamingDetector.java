/*
 * Decides whether the device is roaming in one of two ways: by comparing the SIM's home operator
 * code with the serving network's code, or by looking the serving code up in a stored MCC/MNC
 * mapping. One shared instance keeps the first Context it was given, while the static
 * TelephonyManager is fetched again on every getInstance call. When NetworkPreferences reports a
 * dual-SIM phone, lookups go through the default data subscription id, and each per-subscription
 * lookup has its own chain of fallback sources. Failures are logged and come back as null, false
 * or an empty list rather than as exceptions.
 */
package app.network.params;

import app.device.FileLogger;
import app.device.NetworkStateHelper;
import net.calveto.NetworkPreferences;
import app.telephony.sim.SimInfoHelper;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.RestrictTo;

import com.google.gson.Gson;
import com.welvador.nvcore.bean.MccMncOpeartorMap;
import com.welvador.nvcore.bean.OperatorMccMncMappingHolder;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class RoamingDetector {

    /**
     * Set once, from the first getInstance call; later calls with other contexts do not replace
     * it, and the SimInfoHelper and NetworkStateHelper fallbacks use it.
     */
    private Context context;
    private static RoamingDetector instance;
    /**
     * Static and shared by all methods; each getInstance call overwrites it with the telephony
     * service of the latest Context.
     */
    private static TelephonyManager telephonyManager;
    private static String TAG = "a";

    private RoamingDetector(Context context) {
        this.context = context;
    }

    public static RoamingDetector getInstance(Context context) {

        try {
            // Runs even when the instance already exists; if this throws, the previous manager,
            // possibly null, stays in place.
            telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in getInstance : " + e.getMessage());
        }

        if (instance == null) {
            instance = new RoamingDetector(context);
        }

        return instance;
    }

    /**
     * Returns null when either operator string is missing. Otherwise it returns TRUE when the
     * full operator strings (MCC and MNC) differ and FALSE when they match. For example, sim
     * "40410" and network "40445" give TRUE.
     */
    private Boolean isRoamingForDualSimPhone(Context context) {
        // Null means unknown; it stays null if the subscription id or either operator string
        // cannot be obtained.
        Boolean isRoamingNetwork = null;
        try {
            Integer subId = NetworkParamHelper.getInstance(context).getDefaultDataSubId();
            String simOperator = getSimOperatorForSubId(subId);
            String networkOperator = getNetworkOperatorForSubId(subId);

            String shortNetworkOperator = "";
            String shortSimOperator = "";

            // substring(3) drops the three-digit MCC. A string shorter than three characters
            // throws here, and the catch then returns null. A string of exactly three characters
            // leaves an empty MNC part, which also gives null.
            if (simOperator != null && !TextUtils.isEmpty(simOperator)) {
                shortSimOperator = simOperator.substring(3);
            }
            if (networkOperator != null && !TextUtils.isEmpty(networkOperator)) {
                shortNetworkOperator = networkOperator.substring(3);
            }

            FileLogger.logDebug(TAG, "isRoamingForDualSimPhone: isRoamingNetwork : " + isRoamingNetwork + ", simOperator : " + shortSimOperator + ", networkOperator : " + shortNetworkOperator);
            // The MNC-only strings are used just for this check and for logging. The comparison
            // below uses the full strings, so a different MCC with the same MNC still counts as
            // roaming.
            if (!TextUtils.isEmpty(shortSimOperator) && !TextUtils.isEmpty(shortNetworkOperator)) {
                isRoamingNetwork = simOperator.equals(networkOperator) ? Boolean.FALSE : Boolean.TRUE;
            }

        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in isRoamingForDualSimPhone : " + e.getMessage());
        }
        return isRoamingNetwork;
    }

    /**
     * Chooses the path by the dual-SIM flag from NetworkPreferences: a dual-SIM phone is checked
     * on the default data subscription, any other phone on the default TelephonyManager. Returns
     * null when the answer cannot be determined.
     */
    public Boolean isRoaming(Context context) {
        Boolean isRoamingNetwork = null;
        try {
            if (NetworkPreferences.getInstance(context).isPhoneDualSim()) {
                isRoamingNetwork = isRoamingForDualSimPhone(context);

            } else {
                isRoamingNetwork = isRoamingForSingleSimPhone();

            }

        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in isRoamingNetwork : " + e.getMessage());
        }
        return isRoamingNetwork;
    }

    /**
     * Unlike isRoaming, the answer comes from the stored operator mapping for the serving network,
     * not from comparing it with the SIM; any failure gives false.
     */
    public boolean isRoamingNetworkForBand(Context context) {
        String operator;
        boolean isRoaming = false;
        try {
            if (NetworkPreferences.getInstance(context).isPhoneDualSim()) {
                operator = getNetworkOperatorForSubId(NetworkParamHelper.getInstance(context).getDefaultDataSubId());
            } else {
                operator = telephonyManager != null ? telephonyManager.getNetworkOperator() : "";
            }
            if (operator != null && !TextUtils.isEmpty(operator)) {
                // Splits the operator code into integer MCC and MNC, so "40445" becomes 404 and 45
                // and "44001" becomes 440 and 1. A non-numeric part throws, is caught, and leaves
                // false.
                isRoaming = getRoamingStatusForBand(context, Integer.parseInt(operator.substring(0, 3)), Integer.parseInt(operator.substring(3)));
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in isRoamingNetworkForBand : " + e.getMessage());
        }
        return isRoaming;
    }

    /**
     * Uses the same full-operator comparison (MCC and MNC) as the dual-SIM path, but on the
     * default TelephonyManager. Returns null if the manager is missing or either operator is
     * empty.
     */
    private Boolean isRoamingForSingleSimPhone() {
        Boolean isRoamingNetwork = null;
        try {
            // Without a manager, for example when getInstance could not fetch one, the result
            // stays null.
            if (telephonyManager != null) {
                String simOperator = telephonyManager.getSimOperator();
                String networkOperator = telephonyManager.getNetworkOperator();

                String shortNetworkOperator = "";
                String shortSimOperator = "";

                if (!TextUtils.isEmpty(simOperator)) {
                    shortSimOperator = simOperator.substring(3);
                }
                if (!TextUtils.isEmpty(networkOperator)) {
                    shortNetworkOperator = networkOperator.substring(3);
                }
                if (!TextUtils.isEmpty(shortSimOperator) && !TextUtils.isEmpty(shortNetworkOperator)) {
                    isRoamingNetwork = (simOperator.equals(networkOperator)) ? Boolean.FALSE : Boolean.TRUE;
                }

                FileLogger.logDebug(TAG, "isRoamingForSingleSimPhone: isRoamingNetwork : " + isRoamingNetwork + ", simOperator : " + shortSimOperator + ", networkOperator : " + shortNetworkOperator);
            }

        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in isRoamingForSingleSimPhone : " + e.getMessage());
        }
        return isRoamingNetwork;
    }

    /**
     * Returns the SIM's home operator code for a subscription id, or null when the id is null or
     * no source gives one. Only an exception from the reflective call starts the fallbacks; a
     * reflective call that returns null leaves the result null.
     */
    private String getSimOperatorForSubId(Integer subIdDefault) {
        String simOperator = null;
        if (subIdDefault != null) {
            try {
                // The per-subscription getter is not public API, so it is looked up by reflection
                Class teleClass = Class.forName(telephonyManager.getClass().getName());
                Method method = teleClass.getMethod("getSimOperator", int.class);
                Object o = method.invoke(telephonyManager, subIdDefault);
                if (o != null) {
                    simOperator = o.toString();
                }
            } catch (Exception e) {
                try {
                    // First fallback: SimInfoHelper's home MCC and MNC list. A list with fewer
                    // than two entries leaves the value unset.
                    ArrayList<Integer> mcc_mncList = (ArrayList<Integer>) SimInfoHelper.getInstance(context).getHomeMccMnc(context, subIdDefault);
                    if (mcc_mncList.size() > 1) {
                        // The MNC is padded to two digits, so 404 and 45 give "40445" and 440
                        // and 1 give "44001".
                        simOperator = mcc_mncList.get(0) + String.format(Locale.US, "%02d", mcc_mncList.get(1));
                    }
                    // When the list gave nothing, the manager for that subscription is the last
                    // source; the catch below uses the same source when the helper throws.
                    if (TextUtils.isEmpty(simOperator)) {
                        simOperator = getSimOperatorFromManager(subIdDefault, simOperator);
                    }

                } catch (Exception ex) {
                    FileLogger.logError(TAG, "Exception in getSimOperatorBySubIdForAndroid10 : " + ex.getMessage());
                    simOperator = getSimOperatorFromManager(subIdDefault, simOperator);
                }
            }
        }
        return simOperator;
    }

    /**
     * Returns the serving network's operator code for a subscription id. It tries, in order,
     * reflective getNetworkOperator(int), reflective getNetworkOperatorForSubscription(int), the
     * slot's operator from SimInfoHelper, and finally createForSubscriptionId. Each step runs only
     * when the one before it threw; a call that returns null ends the chain with null.
     */
    private String getNetworkOperatorForSubId(Integer subIdDefault) {
        String networkOperator = null;
        if (subIdDefault != null) {
            try {
                // The per-subscription getters are not public API, so they are looked up by reflection
                Class teleClass = Class.forName(telephonyManager.getClass().getName());
                Method method = teleClass.getMethod("getNetworkOperator", int.class);
                Object o = method.invoke(telephonyManager, subIdDefault);
                if (o != null) {
                    networkOperator = o.toString();
                }
            } catch (Exception e) {
                try {
                    Class teleClass = Class.forName(telephonyManager.getClass().getName());
                    Method method = teleClass.getMethod("getNetworkOperatorForSubscription", int.class);
                    Object o = method.invoke(telephonyManager, subIdDefault);
                    if (o != null) {
                        networkOperator = o.toString();
                    }
                } catch (Exception ex) {
                    try {
                        // The subscription id is first mapped to a SIM slot. Without a slot the
                        // helper lookup is skipped, and because the value is still empty the
                        // manager fallback runs.
                        Integer slotIndex = SimInfoHelper.getInstance(context).getSimSlotIndexBySubId(subIdDefault);
                        if (slotIndex != null) {
                            networkOperator = SimInfoHelper.getInstance(context).getNetworkOperatorForSlot(context, slotIndex);
                        }
                        if (TextUtils.isEmpty(networkOperator)) {
                            networkOperator = getNetworkOperatorFromManager(subIdDefault, networkOperator);
                        }
                    } catch (Exception exc) {
                        FileLogger.logError(TAG, "Exception in getNetworkOperatorBySubIdForAndroid10 : " + exc.getMessage());
                        networkOperator = getNetworkOperatorFromManager(subIdDefault, networkOperator);
                    }
                }
            }
        }
        return networkOperator;
    }

    /**
     * Returns that subscription's SIM operator when NetworkStateHelper reports isAlwaysAllowed.
     * Otherwise, or when the derived manager is null or the call throws, it returns the passed-in
     * value unchanged. Callers reach here only with a non-null id, so the unboxing in
     * createForSubscriptionId has a value.
     */
    private String getSimOperatorFromManager(Integer subIdDefault, String simOperator) {
        try {
            if (NetworkStateHelper.getInstance(context).isAlwaysAllowed()) {
                TelephonyManager telNew = telephonyManager.createForSubscriptionId(subIdDefault);
                if (telNew != null) {
                    simOperator = telNew.getSimOperator();
                }
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in getSimOperatorByCreateForSubscriptionId : " + e.getMessage());
        }
        return simOperator;
    }

    /**
     * Reads the mapping JSON saved by NetworkPreferences.storeMccMncMapping and parses it with
     * Gson on every call. Returns false when nothing is stored, the JSON is invalid, no entry
     * matches, or the matching entry has no roaming flag.
     */
    private boolean getRoamingStatusForBand(Context context, int mcc, int mnc) {
        try {
            String operatorList = NetworkPreferences.getInstance(context).getMccMncMapping();
            if (operatorList != null) {
                OperatorMccMncMappingHolder mapping = new Gson().fromJson(operatorList, OperatorMccMncMappingHolder.class);
                if (mapping != null) {
                    List<MccMncOpeartorMap> mccMncOpeartorMapList = mapping.getOperatorMaps();
                    if (mccMncOpeartorMapList != null) {
                        // Only the first entry matching both MCC and MNC decides
                        for (MccMncOpeartorMap mccMncOpeartorMap : mccMncOpeartorMapList) {
                            // An entry with a matching MCC but a different or missing MNC is
                            // skipped. For 404 and 45, an entry 404/10 is passed over and 404/45
                            // decides.
                            if (mccMncOpeartorMap != null && mccMncOpeartorMap.getMcc() != null && mcc == mccMncOpeartorMap.getMcc()) {
                                if (mccMncOpeartorMap.getMnc() != null && mnc == mccMncOpeartorMap.getMnc()) {
                                    if (mccMncOpeartorMap.getRoaming() != null) {
                                        return mccMncOpeartorMap.getRoaming();
                                    }
                                    return false;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in getRoamingStatusForBand : " + e.getMessage());
            return false;
        }
        return false;
    }

    /**
     * Returns the SIM's home MCC and MNC as a two-element integer list, or an empty list when
     * nothing is found. On Android Pie or earlier, as reported by NetworkStateHelper, the operator
     * string is parsed here; later versions hand the work to SimInfoHelper.
     */
    public List<Integer> getSimOperatorNameBySubId(Context context, Integer subId) {
        List<Integer> mccMncList = new ArrayList<>();
        try {
            if (NetworkStateHelper.getInstance(context).isAndroidPieOrEarlier()) {
                String operatorNameTemp;
                if (NetworkPreferences.getInstance(context).isPhoneDualSim()) {
                    operatorNameTemp = getSimOperatorForSubId(subId);
                } else {
                    // Fetches the manager here when getInstance could not, and keeps it in the
                    // shared static field for the other methods.
                    if (telephonyManager == null) {
                        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    }
                    operatorNameTemp = telephonyManager.getSimOperator();
                }
                if (operatorNameTemp != null && !TextUtils.isEmpty(operatorNameTemp)) {
                    // "40445" gives [404, 45]. A leading zero in the MNC is lost, so "44001" gives
                    // [440, 1].
                    mccMncList.add(Integer.parseInt(operatorNameTemp.substring(0, 3)));
                    mccMncList.add(Integer.parseInt(operatorNameTemp.substring(3)));
                }
            } else {
                mccMncList = SimInfoHelper.getInstance(context).getHomeMccMnc(context, subId);
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in getSimOperatorNameBySubId : " + e.getMessage());
        }
        return mccMncList;
    }

    /**
     * Works like getSimOperatorFromManager, but for the network operator. Without isAlwaysAllowed,
     * or on any failure, the caller's current value comes back unchanged.
     */
    private String getNetworkOperatorFromManager(Integer subIdDefault, String networkOperator) {
        try {
            if (NetworkStateHelper.getInstance(context).isAlwaysAllowed()) {
                TelephonyManager telNew = telephonyManager.createForSubscriptionId(subIdDefault);
                if (telNew != null) {
                    networkOperator = telNew.getNetworkOperator();
                }
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in getNetworkOperatorByCreateForSubscriptionId : " + e.getMessage());
        }
        return networkOperator;
    }
}
