/*
 * Looks up, for up to two SIM slots, each slot's subscription ID, the default data subscription,
 * operator names, network and home MCC/MNC codes and the data network type. Most lookups try a
 * platform API first. They fall back to NetworkParamHelper or to hidden TelephonyManager methods
 * reached through reflection, and NetworkStateHelper decides the API-level gates. Slot 0 and slot
 * 1 stand for SIM 1 and SIM 2 throughout, and -1 or null marks a missing subscription or slot.
 * Most public methods catch and log their own exceptions through FileLogger and hand back a
 * default of -1, null or an empty list.
 */
package app.telephony.sim;

import app.device.FileLogger;
import app.device.NetworkStateHelper;
import app.network.params.NetworkParamHelper;
import net.calveto.NetworkPreferences;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.RestrictTo;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class SimInfoHelper {
    private static final String TAG = "b";
    private static SimInfoHelper instance = null;
    /**
     * Context from construction; the sub-ID helpers such as getSubIdSim1 use it even when the
     * calling method received its own Context.
     */
    private Context context;

    public SimInfoHelper(Context context) {
        this.context = context;
    }

    /**
     * Returns the first subscription ID that SubscriptionManager reports for simSlot. It returns
     * the caller's subId unchanged when the API-level check fails, the manager is missing, the
     * slot has no IDs or an exception occurs. For example, getSubIdSim1 passes -1 and slot 0, so
     * an empty slot yields -1.
     */
    private Integer getSubIdFromManager(Integer subId, int simSlot) {
        try {
            if (context != null && NetworkStateHelper.getInstance(context).isAndroidQOrLater()) {
                SubscriptionManager subMgr = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
                if (subMgr != null) {
                    int[] subIds = subMgr.getSubscriptionIds(simSlot);
                    if (subIds != null && subIds.length > 0) {
                        subId = subIds[0];
                    }
                }
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: in getSubscriptionIdsFromSubscriptionManager() : " + e.getMessage());
        }
        return subId;
    }

    public static SimInfoHelper getInstance(Context context) {
        if (instance == null) {
            instance = new SimInfoHelper(context);
        }
        return instance;
    }

    public Integer[] getSubIds() {
        Integer[] subIds = null;
        try {
            // Slot 0's ID comes first and slot 1's second, each -1 when missing; the array itself
            // is null only if building it throws.
            subIds = new Integer[]{getSubIdSim1(), getSubIdSim2()};
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in getSubIdFromSubscriptionInfo : " + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(TAG, "Error in getSubIdFromSubscriptionInfo() : " + e.getMessage());
        }
        return subIds;
    }

    public Integer getSubIdSim1() {
        // -1 is the missing-SIM marker that the callers in this class test for.
        Integer subIdSim1 = -1;
        try {
            if (NetworkStateHelper.getInstance(context).isAndroidQOrLater()) {
                // The newer path asks SubscriptionManager for the slot's IDs; older levels rely on
                // NetworkParamHelper instead.
                subIdSim1 = getSubIdFromManager(subIdSim1, 0);
            } else {
                subIdSim1 = NetworkParamHelper.getInstance(context).getSubIdSim1();
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: in getSubIdSim1() : " + e.getMessage());
        }
        FileLogger.logDebug(TAG, "getSubIdSim1, Sub ID SIM 1 : " + subIdSim1);
        return subIdSim1;
    }

    public Integer getSubIdSim2() {
        // Same flow as getSubIdSim1, applied to slot 1.
        Integer subIdSim2 = -1;
        try {
            if (NetworkStateHelper.getInstance(context).isAndroidQOrLater()) {
                subIdSim2 = getSubIdFromManager(subIdSim2, 1);
            } else {
                subIdSim2 = NetworkParamHelper.getInstance(context).getSubIdSim2();
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: in getSubIdSim2() : " + e.getMessage());
        }
        FileLogger.logDebug(TAG, "getSubIdSim2, Sub ID SIM 2 : " + subIdSim2);
        return subIdSim2;
    }

    public boolean isPhoneDualSim2() {
        boolean phoneDualSim = false;
        try {
            Integer subIdSim1 = getSubIdSim1();
            Integer subIdSim2 = getSubIdSim2();
            // Both slots must hold a real subscription ID; each call queries both slots again
            // rather than using a cached value.
            if (subIdSim1 != null && subIdSim2 != null && subIdSim1 != -1 && subIdSim2 != -1) {
                phoneDualSim = true;
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: in isPhoneDualSim() : " + e.getMessage());
        }
        FileLogger.logDebug(TAG, "isPhoneDualSim(), Is phone dual sim : " + phoneDualSim);
        return phoneDualSim;
    }

    /**
     * Invokes the hidden TelephonyManager method getNetworkOperatorForPhone through reflection,
     * passing slotId as the phone index; returns null below the Q check or when the method is
     * absent or fails.
     */
    @SuppressLint("MissingPermission")
    public String getNetworkOperatorForSlot(Context context, int slotId) {
        String mccStringForPhone = null;
        try {
            if (NetworkStateHelper.getInstance(context).isAndroidQOrLater()) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                Class<?> telephonyClass = Class.forName(TelephonyManager.class.getName());
                Method mthdGetDataNetworkTypeForSubscription = telephonyClass.getMethod("getNetworkOperatorForPhone", int.class);
                mthdGetDataNetworkTypeForSubscription.setAccessible(true);
                mccStringForPhone = (String) mthdGetDataNetworkTypeForSubscription.invoke(telephonyManager, slotId);
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: in getNetworkOperatorBySimSlotIndex() : " + e.getMessage());
        }
        return mccStringForPhone;
    }

    public String getOperatorNameSim1(Context context) {
        String operatorName = null;
        try {
            // Returning here skips the slot-0 fallback further down, so a missing permission
            // always gives null.
            if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                FileLogger.logDebug(TAG, "getOperatorNameSim1, READ_PHONE_STATE permission is not granted");
                return null;
            }
            SubscriptionManager subscriptionManager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
            // Asks for slot 0's carrier name only when at least one active subscription exists;
            // otherwise the name stays null and the fallback below runs.
            if (subscriptionManager != null && subscriptionManager.getActiveSubscriptionInfoList() != null && !subscriptionManager.getActiveSubscriptionInfoList().isEmpty()) {
                operatorName = getCarrierNameForSlot(0, null, subscriptionManager);
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: in getOperatorNameSim1() : " + e.getMessage());
        }
        // Missing, empty or whitespace-only names fall back to the reflective and
        // NetworkParamHelper lookup for slot 0.
        if (operatorName == null || "".equalsIgnoreCase(operatorName.trim())) {
            operatorName = getOperatorNameBySlot(context, 0);
        }
        FileLogger.logDebug(TAG, "getOperatorNameSim1, Operator name for SIM 1 : " + operatorName);
        return operatorName;
    }

    public Integer getDefaultDataSubId() {
        Integer defaultDataSubId = -1;
        try {
            // When the isAlwaysAllowed check passes, the platform's default data subscription is
            // used, otherwise NetworkParamHelper's value; -1 remains only if the lookup throws.
            if (NetworkStateHelper.getInstance(context).isAlwaysAllowed()) {
                defaultDataSubId = SubscriptionManager.getDefaultDataSubscriptionId();
            } else {
                defaultDataSubId = NetworkParamHelper.getInstance(context).getDefaultDataSubId();
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: in getDefaultDataSubId() : " + e.getMessage());
        }

        FileLogger.logDebug(TAG, "getDefaultDataSubId, Default data sub ID : " + defaultDataSubId);
        return defaultDataSubId;
    }

    public String getOperatorNameSim2(Context context) {
        String operatorName = null;
        try {
            if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                FileLogger.logDebug(TAG, "getOperatorNameSim2, READ_PHONE_STATE permission is not granted");
                return null;
            }
            SubscriptionManager subscriptionManager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
            // Slot 1 is queried only when more than one subscription is active. If fewer are
            // active and preferences do not mark the phone dual-SIM,
            // getOperatorNameSim2WhenSim1Invalid is tried; it reads slot 0's name only when SIM 1
            // has no subscription ID.
            if (subscriptionManager != null && subscriptionManager.getActiveSubscriptionInfoList() != null && subscriptionManager.getActiveSubscriptionInfoList().size() > 1) {
                operatorName = getCarrierNameForSlot(1, null, subscriptionManager);
            } else if (!NetworkPreferences.getInstance(context).isPhoneDualSim()) {
                operatorName = getOperatorNameSim2WhenSim1Invalid(context);
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: in getOperatorNameSim2() : " + e.getMessage());
        }
        // As for SIM 1, blank results fall back to the slot-1 reflective and NetworkParamHelper
        // lookup; the early permission return above skips this step.
        if (operatorName == null || "".equalsIgnoreCase(operatorName.trim())) {
            operatorName = getOperatorNameBySlot(context, 1);
        }
        FileLogger.logDebug(TAG, "getOperatorNameSim2, Operator name for SIM 2 : " + operatorName);
        return operatorName;
    }

    /**
     * Returns null at once when getSubIdSim1 reports a real ID. Otherwise it returns slot 0's
     * active carrier name, trimmed, or null when permission is missing or no subscription is
     * active.
     */
    public String getOperatorNameSim2WhenSim1Invalid(Context context) {
        String operatorName = null;
        try {
            Integer subIdSim1 = getSubIdSim1();
            if (subIdSim1 == null || subIdSim1 == -1) {
                if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    FileLogger.logDebug(TAG, "getOperatorNameSim2WhenSim1Invalid, READ_PHONE_STATE permission is not granted");
                    return null;
                }
                SubscriptionManager subscriptionManager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
                if (subscriptionManager != null && subscriptionManager.getActiveSubscriptionInfoList() != null && !subscriptionManager.getActiveSubscriptionInfoList().isEmpty()) {
                    operatorName = getCarrierNameForSlot(0, null, subscriptionManager);
                }
            } else {
                return null;
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: in getOperatorNameSim2() : " + e.getMessage());
        }

        FileLogger.logDebug(TAG, "getOperatorNameSim2WhenSim1Invalid, Operator name for SIM 2 when SIM 1 is invalid : " + operatorName);
        if (operatorName != null) {
            return operatorName.trim();
        }
        return operatorName;
    }

    /**
     * Works in two stages. It first takes the carrier name from the active SubscriptionInfo for
     * subId. If that is null or blank, it calls the hidden getSimOperatorNameForPhone with the
     * slot that getSimSlotIndexBySubId maps subId to.
     */
    @SuppressLint("MissingPermission")
    public String getOperatorNameBySubId(Context context, Integer subId) {
        String operatorName = null;
        try {
            SubscriptionManager subscriptionManager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
            if (subscriptionManager != null) {
                SubscriptionInfo sis = subscriptionManager.getActiveSubscriptionInfo(subId);
                operatorName = (sis != null && sis.getCarrierName() != null) ? sis.getCarrierName().toString() : null;
                if (TextUtils.isEmpty(operatorName)) {
                    // Empty names become null so the blank check below treats them like a missing
                    // subscription.
                    operatorName = null;
                }
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: in getOperatorNameSim1() : " + e.getMessage());
        }

        if (operatorName == null || "".equalsIgnoreCase(operatorName.trim())) {
            // Resetting to null means a whitespace-only name is not returned when the slot cannot
            // be resolved or reflection fails.
            operatorName = null;
            Integer simSlotIndex = getSimSlotIndexBySubId(subId);
            try {
                // A subId that matches neither slot leaves simSlotIndex null and skips the
                // reflective call, so the method returns null.
                if (simSlotIndex != null && NetworkStateHelper.getInstance(context).isAndroidQOrLater()) {
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    Class<?> telephonyClass = Class.forName(TelephonyManager.class.getName());
                    Method mthdGetDataNetworkTypeForSubscription = telephonyClass.getMethod("getSimOperatorNameForPhone", int.class);
                    mthdGetDataNetworkTypeForSubscription.setAccessible(true);
                    operatorName = (String) mthdGetDataNetworkTypeForSubscription.invoke(telephonyManager, simSlotIndex);
                }
            } catch (Exception e) {
                FileLogger.logError(TAG, "Exception: in getOperatorNameBySimSlotIndex() : " + e.getMessage());
            }
            FileLogger.logDebug(TAG, "getOperatorNameBySimSlotIndex, Operator name by sim slot index : " + simSlotIndex + " :: " + operatorName);
        }

        FileLogger.logDebug(TAG, "getOperatorNameBySubId, Operator name for Sub ID : " + subId + ", " + operatorName);
        return operatorName;
    }

    /**
     * Gated by isAlwaysAllowed rather than the Q check that getNetworkOperatorForSlot uses, though
     * both call the same hidden method.
     */
    @SuppressLint("MissingPermission")
    public List<Integer> getNetworkMccMncBySlot(Context context, int slotId) {
        List<Integer> mccMncList = new ArrayList<>();
        try {
            if (NetworkStateHelper.getInstance(context).isAlwaysAllowed()) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                Class<?> telephonyClass = Class.forName(TelephonyManager.class.getName());
                Method mthdGetDataNetworkTypeForSubscription = telephonyClass.getMethod("getNetworkOperatorForPhone", int.class);
                mthdGetDataNetworkTypeForSubscription.setAccessible(true);
                String mccString = (String) mthdGetDataNetworkTypeForSubscription.invoke(telephonyManager, slotId);
                if (mccString != null && !mccString.isEmpty()) {
                    // The first three characters are parsed as the MCC and the rest as the MNC;
                    // "310260" gives [310, 260], and parsing drops leading zeros, so "310030"
                    // gives [310, 30].
                    Integer mcc = Integer.parseInt(mccString.substring(0, 3));
                    Integer mnc = Integer.parseInt(mccString.substring(3));
                    // Both values are added only after both parses succeed, so a short or
                    // non-numeric string leaves the list empty rather than half filled.
                    mccMncList.add(mcc);
                    mccMncList.add(mnc);
                }
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: in getNetworkMccMncSimSlotIndex() : " + e.getMessage());
        }

        FileLogger.logDebug(TAG, "getNetworkMccMncSimSlotIndex, MCC MNC from getNetworkOperatorForPhone for Slot index : " + slotId + " is : " + mccMncList);
        return mccMncList;
    }

    /**
     * Tries the hidden getSimOperatorNameForPhone with slotId as the phone index. If that yields
     * null or an empty string, it asks NetworkParamHelper for the name belonging to the matching
     * slot's subscription ID.
     */
    @SuppressLint("MissingPermission")
    public String getOperatorNameBySlot(Context context, int slotId) {
        String operatorName = null;
        try {
            if (NetworkStateHelper.getInstance(context).isAndroidQOrLater()) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                Class<?> telephonyClass = Class.forName(TelephonyManager.class.getName());
                Method mthdGetDataNetworkTypeForSubscription = telephonyClass.getMethod("getSimOperatorNameForPhone", int.class);
                mthdGetDataNetworkTypeForSubscription.setAccessible(true);
                operatorName = (String) mthdGetDataNetworkTypeForSubscription.invoke(telephonyManager, slotId);
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: in getOperatorNameBySimSlotIndex() : " + e.getMessage());
        }

        if (TextUtils.isEmpty(operatorName)) {
            // Only slots 0 and 1 have this fallback, and any other slotId keeps the reflective
            // result; this step is outside the try above, so its exceptions reach the caller.
            if (slotId == 0) {
                operatorName = NetworkParamHelper.getInstance(context).getOperatorNameForSubId(getSubIdSim1());
            } else if (slotId == 1) {
                operatorName = NetworkParamHelper.getInstance(context).getOperatorNameForSubId(getSubIdSim2());
            }
        }

        FileLogger.logDebug(TAG, "getOperatorNameBySimSlotIndex, Operator name by sim slot index : " + slotId + " :: " + operatorName);
        return operatorName;
    }

    /**
     * Returns the carrier name of the subscription active in slotId when that name is non-empty,
     * and null in every other case, including exceptions.
     */
    private String getCarrierNameForSlot(int slotId, String carrierName, SubscriptionManager subscriptionManager) {
        try {
            SubscriptionInfo si = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(slotId);
            if (si != null) {
                if (si.getCarrierName() != null) {
                    carrierName = si.getCarrierName().toString();
                    if (!TextUtils.isEmpty(carrierName)) {
                        return carrierName;
                    }
                }
            } else {
                FileLogger.logDebug(TAG, "getOperatorNameSim1, SIM is not available in first slot");
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: in getOperatorNameBySlotIndex() : " + e.getMessage());
        }
        return null;
    }

    /**
     * Maps the default data subscription to a slot: 0 if it equals SIM 1's ID, 1 if it equals SIM
     * 2's, otherwise null. With SIM IDs 3 and 4 and default 4 the result is 1, and a default of -1
     * gives null without any comparison.
     */
    public Integer getSimSlotIndexOfDataSubId() {
        Integer simSlot = null;
        try {
            Integer subIdSim1 = getSubIdSim1();
            Integer subIdSim2 = getSubIdSim2();
            Integer defaultDataSubId = getDefaultDataSubId();

            if (defaultDataSubId != null && defaultDataSubId != -1) {
                // Comparing intValue avoids Integer reference equality, which can fail for boxed
                // values outside the small cached range.
                if (subIdSim1 != null && subIdSim1 != -1 && subIdSim1.intValue() == defaultDataSubId.intValue()) {
                    simSlot = 0;
                } else if (subIdSim2 != null && subIdSim2 != -1 && subIdSim2.intValue() == defaultDataSubId.intValue()) {
                    simSlot = 1;
                }
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: in getSimSlotIndexOfDataSubId() : " + e.getMessage());
        }

        return simSlot;
    }

    /**
     * Appends the home MCC, then the MNC, each only when its string is non-empty. parseInt drops
     * leading zeros, so MNC "026" is stored as 26. A failing MNC parse leaves only the MCC in the
     * list.
     */
    private void addHomeMccMnc(List<Integer> mccMncList, SubscriptionInfo subscriptionInfo) {
        try {
            if (subscriptionInfo != null && NetworkStateHelper.getInstance(context).isAndroidQOrLater()) {
                String mccString = subscriptionInfo.getMccString();
                if (!TextUtils.isEmpty(mccString)) {
                    mccMncList.add(Integer.parseInt(mccString));
                }

                String mncString = subscriptionInfo.getMncString();
                if (!TextUtils.isEmpty(mncString)) {
                    mccMncList.add(Integer.parseInt(mncString));
                }
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: in getHomeMccMncFromSubInfo() : " + e.getMessage());
        }
    }

    /**
     * Returns an empty list below the Q check, when subId has no active subscription, or on
     * failure. Otherwise it holds up to two entries in MCC, MNC order, and a one-entry list does
     * not show which code it holds.
     */
    @SuppressLint("MissingPermission")
    public List<Integer> getHomeMccMnc(Context context, Integer subId) {
        List<Integer> mccMncList = new ArrayList<>();

        try {
            if (NetworkStateHelper.getInstance(context).isAndroidQOrLater()) {
                SubscriptionManager subscriptionManager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
                if (subscriptionManager != null) {
                    SubscriptionInfo subscriptionInfo = subscriptionManager.getActiveSubscriptionInfo((subId));
                    addHomeMccMnc(mccMncList, subscriptionInfo);
                }
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: in getOperatorNameSim1() : " + e.getMessage());
        }
        return mccMncList;
    }

    /**
     * Uses the same slot mapping as getSimSlotIndexOfDataSubId for a given subId: slot 0 wins if
     * both slots share the ID, and a null or -1 input gives null.
     */
    public Integer getSimSlotIndexBySubId(Integer subId) {
        Integer simSlot = null;
        try {
            Integer subIdSim1 = getSubIdSim1();
            Integer subIdSim2 = getSubIdSim2();

            if (subId != null && subId != -1) {
                if (subIdSim1 != null && subIdSim1 != -1 && subIdSim1.intValue() == subId.intValue()) {
                    simSlot = 0;
                } else if (subIdSim2 != null && subIdSim2 != -1 && subIdSim2.intValue() == subId.intValue()) {
                    simSlot = 1;
                }
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: in getSimSlotIndexBySubId() : " + e.getMessage());
        }
        return simSlot;
    }

    /**
     * Calls the no-argument getDataNetworkType through reflection on the context's default
     * TelephonyManager; returns null below the Q check or when the call fails.
     */
    @SuppressLint("MissingPermission")
    public Integer getDataNetworkType(Context context) {
        Integer subDataNetworkType = null;
        try {
            if (NetworkStateHelper.getInstance(context).isAndroidQOrLater()) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                Class<?> telephonyClass = Class.forName(TelephonyManager.class.getName());
                Method mthdGetDataNetworkTypeForSubscription = telephonyClass.getMethod("getDataNetworkType");
                mthdGetDataNetworkTypeForSubscription.setAccessible(true);
                subDataNetworkType = (Integer) mthdGetDataNetworkTypeForSubscription.invoke(telephonyManager);
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: in getDataNetworkType() : " + e.getMessage());
        }

        FileLogger.logDebug(TAG, "getDataNetworkType, getDataNetworkType : " + subDataNetworkType);
        return subDataNetworkType;
    }
}
