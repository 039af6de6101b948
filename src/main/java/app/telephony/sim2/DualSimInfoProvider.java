/*
 * Reads the active subscriptions from SubscriptionManager and turns them into three results: a
 * list of ActiveNetworkDualSim entries, a two-element array of subscription ids by SIM slot, and
 * an SdkNetworkParamHolder whose MCC and MNC come from the subscription whose carrier name matches
 * a given operator name. Each public method checks READ_PHONE_STATE first, except the Android Q
 * path of getDualSubIds, which delegates to SimInfoHelper. Every method catches Exception and
 * Error, logs them and returns an empty, partial or null result instead of throwing. The
 * subscriptionManager set in the constructor is shared by these calls; if SubscriptionManager.from
 * failed it stays null, and the calls that use it end in their catch blocks.
 */
package app.telephony.sim2;

import app.device.FileLogger;
import app.device.NetworkStateHelper;
import app.device.SimInfoFacade;
import app.telephony.sim.SimInfoHelper;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;

import com.welvador.nvcore.bean.ActiveNetworkDualSim;
import com.welvador.nvcore.bean.SdkNetworkParamHolder;

import java.util.ArrayList;
import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class DualSimInfoProvider {
    private SubscriptionManager subscriptionManager = null;
    private Context context = null;
    private String tag = DualSimInfoProvider.class.getSimpleName();

    public DualSimInfoProvider(Context context) {
        this.context = context;
        try {
            if (subscriptionManager == null) {
                subscriptionManager = SubscriptionManager.from(context);
            }
        } catch (Exception e) {
            FileLogger.logDebug(tag, "Exception: BatteryReceiver() :" + e.getMessage());
        } catch (Error e) {
            FileLogger.logDebug(tag, "Error: BatteryReceiver() :" + e.getMessage());
        }
    }

    /**
     * Returns one entry per non-null subscription, in list order. Without permission the list is
     * empty; after a failure it holds only the entries built before it.
     */
    public List<ActiveNetworkDualSim> getActiveSimList() {
        List<ActiveNetworkDualSim> activeNetworkDualSims = new ArrayList<>();
        SubscriptionInfo subscriptionInfo;
        try {
            if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                FileLogger.logDebug(tag,"getActiveSubscriptionInfo, READ_PHONE_STATE permission is not granted");
                return activeNetworkDualSims;
            }
            List<SubscriptionInfo> subscriptionInfoList = subscriptionManager.getActiveSubscriptionInfoList();
            if (subscriptionInfoList != null) {
                for (int i = 0; i < subscriptionInfoList.size(); i++) {
                    subscriptionInfo = subscriptionInfoList.get(i);
                    if (subscriptionInfo != null) {
                        // The index passed is the position in the list, not the SIM slot, so
                        // buildActiveSim's first-position logic applies to whichever subscription
                        // comes first.
                        activeNetworkDualSims.add(buildActiveSim(i, subscriptionInfo));
                    }
                }
            }
        } catch (Exception e) {
            FileLogger.logError(tag,"Exception: getActiveSubscriptionInfo() :" + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(tag,"Error: getActiveSubscriptionInfo() :" + e.getMessage());
        }
        return activeNetworkDualSims;
    }

    //Methods to retrieve SubId
    public Integer[] getDualSubIds() {
        // On Android Q or later the ids come from SimInfoHelper.getSubIds without a permission
        // check here. Earlier versions read them from the active subscriptions. Null means no
        // permission, no subscription list, or a failure.
        try {
            if (NetworkStateHelper.getInstance(context).isAndroidQOrLater()) {
                return SimInfoHelper.getInstance(context).getSubIds();
            } else {
                if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    FileLogger.logDebug(tag, "getDualSubId, READ_PHONE_STATE permission is not granted");
                    return null;
                }

                List<SubscriptionInfo> subscriptionInfoList = subscriptionManager.getActiveSubscriptionInfoList();
                if (subscriptionInfoList != null) {
                    // Passing -1 for both slots means a slot with no active subscription stays -1;
                    // for example, a single subscription id 3 in slot 1 gives [-1, 3].
                    return getSubIdFromSubscriptionInfo(subscriptionInfoList,-1,-1);
                } else {
                    FileLogger.logDebug(tag, "getDualSubId: SubscriptionInfo is not available");
                }
            }
        } catch (Exception e) {
            FileLogger.logError(tag,"Exception: getDualSubId() : " + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(tag,"Error: getDualSubId() : " + e.getMessage());
        }
        return null;
    }

    /**
     * Keeps the subscription ids of entries in slot 0 or 1 and ignores other slots. A later entry
     * for the same slot overwrites an earlier one, and a null entry is only logged. The two
     * parameters are the values returned for slots with no match.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    private Integer[] getSubIdFromSubscriptionInfo(List<SubscriptionInfo> subscriptionInfoList, Integer subId_slot0, Integer subId_slot1) {
        try {
            for (int i = 0; i < subscriptionInfoList.size(); i++) {
                SubscriptionInfo subscriptionInfo = subscriptionInfoList.get(i);
                if (subscriptionInfo != null) {
                    if (subscriptionInfo.getSimSlotIndex() == 0) {
                        subId_slot0 = subscriptionInfo.getSubscriptionId();
                    } else if (subscriptionInfo.getSimSlotIndex() == 1) {
                        subId_slot1 = subscriptionInfo.getSubscriptionId();
                    }
                } else {
                    FileLogger.logDebug(tag, "getSubIdFromSubscriptionInfo, SubscriptionInfo is not initialized");
                }
            }
            // The index is the slot, so element 0 always belongs to slot 0 and element 1 to slot
            // 1.
            Integer[] subIds = new Integer[2];
            subIds[0] = subId_slot0;
            subIds[1] = subId_slot1;
            return subIds;
        }catch (Exception e) {
            FileLogger.logError(tag, "Exception in getSubIdFromSubscriptionInfo : " + e.getMessage());
        } catch (Error error) {
            FileLogger.logError(tag, "Error: getSubIdFromSubscriptionInfo() : " + error.getMessage());
        }
        return null;
    }

    /**
     * Returns null without permission, when there is no subscription list, or on failure. When
     * nothing matches, or operatorName is null or blank, the holder comes back as newly
     * constructed.
     */
    public SdkNetworkParamHolder getDualSimInfo(String operatorName) {
        List<SubscriptionInfo> subscriptionInfoList;
        try {
            if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                FileLogger.logDebug(tag, "getDualSimInfo, READ_PHONE_STATE permission is not granted");
                return null;
            }

            subscriptionInfoList = subscriptionManager.getActiveSubscriptionInfoList();
            SdkNetworkParamHolder sdkNetworkParamHolder = new SdkNetworkParamHolder();
            if (operatorName != null) {
                // A name equal to "Idea" in any letter case is replaced by "!dea" before matching.
                if (operatorName.equalsIgnoreCase("Idea")) {
                    operatorName = "!dea";
                }
            }
            if (subscriptionInfoList != null) {

                sdkNetworkParamHolder = setMccMncFromSubscriptionInfo(operatorName, subscriptionInfoList, sdkNetworkParamHolder);
            } else {
                FileLogger.logInfo(tag, "getDualSimInfo: SubscriptionInfo is not available");
                return null;
            }
            return sdkNetworkParamHolder;
        } catch (Exception e) {
            FileLogger.logError(tag,"Exception: getDualSimInfo() : " + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(tag,"Error: getDualSimInfo() : " + e.getMessage());
        }
        return null;
    }

    /**
     * Returns at the first subscription whose carrier name matches. A null or blank operator name
     * only logs once per entry and leaves the holder unchanged. A failure, such as a null entry
     * failing on toString, stops the scan and returns the holder as filled so far.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    private SdkNetworkParamHolder setMccMncFromSubscriptionInfo(String operatorNameForLatLong, List<SubscriptionInfo> subscriptionInfoList, SdkNetworkParamHolder holder) {
        try {
            for (int i = 0; i < subscriptionInfoList.size(); i++) {
                SubscriptionInfo subscriptionInfo = subscriptionInfoList.get(i);
                FileLogger.logDebug(tag, "setMccMncFromSubscriptionInfo, Subscription Info : " + subscriptionInfo.toString() + " list size "
                        + subscriptionInfoList.size());

                if (operatorNameForLatLong != null && !operatorNameForLatLong.trim().isEmpty()) {

                    // A null carrier name throws here and ends the scan through the catch block.
                    String carrierId = subscriptionInfo.getCarrierName().toString();
                    if (!NetworkStateHelper.getInstance(context).isAndroidPieOrEarlier()) {
                        // When isAndroidPieOrEarlier is false, the carrier name comes from
                        // SimInfoHelper for the slot of this entry.
                        carrierId = subscriptionInfo.getSimSlotIndex() == 1 ? SimInfoHelper.getInstance(context).getOperatorNameSim2(context) : SimInfoHelper.getInstance(context).getOperatorNameSim1(context);
                    }

                    FileLogger.logDebug(tag, "setMccMncFromSubscriptionInfo, Operator Name : " + operatorNameForLatLong.trim().toLowerCase()
                            + ", and Carrier Name from SubscriptionInfo : " + carrierId.trim().toLowerCase());

                    // Match in either direction after trimming and lowercasing; for example,
                    // operator "Alpha" and carrier "alpha net" match because the carrier contains
                    // "alpha". An empty or all-space carrier name matches any operator, since
                    // every string contains the empty string.
                    if (operatorNameForLatLong.trim().toLowerCase().contains(carrierId.trim().toLowerCase()) ||
                            carrierId.trim().toLowerCase().contains(operatorNameForLatLong.trim().toLowerCase())) {
                        // On Pie or earlier, the MCC and MNC come straight from the matched
                        // SubscriptionInfo.
                        if (NetworkStateHelper.getInstance(context).isAndroidPieOrEarlier()) {
                            holder.setMcc(subscriptionInfo.getMcc());
                            holder.setMnc(subscriptionInfo.getMnc());
                        }else {
                            // Here the MCC and MNC come from the slot of the matched entry. The
                            // list must hold the MCC at 0 and the MNC at 1; a shorter list throws
                            // and leaves the holder unset.
                            ArrayList<Integer> mccMncArr = (ArrayList<Integer>) SimInfoHelper.getInstance(context).getNetworkMccMncBySlot(context, subscriptionInfo.getSimSlotIndex());
                            holder.setMcc(mccMncArr.get(0));
                            holder.setMnc(mccMncArr.get(1));
                        }
                        // Only the first matching subscription is used; later entries are never
                        // examined.
                        return holder;
                    }
                } else {
                    FileLogger.logInfo(tag, "setMccMncFromSubscriptionInfo: Unable to recognize operator");
                }
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception in setMccMncFromSubscriptionInfo : " + e.getMessage());
        } catch (Error error) {
            FileLogger.logError(tag, "Error in setMccMncFromSubscriptionInfo() : " + error.getMessage());
        }
        // Reached when no entry matches, when the operator name was blank, or after a caught
        // failure.
        return holder;
    }

    /**
     * Copies the display name, ICCID and slot index into a new entry with roaming set to "0". A
     * failure is logged and the entry is returned with whatever was set before it.
     */
    private ActiveNetworkDualSim buildActiveSim(int i, SubscriptionInfo subscriptionInfo) {
        ActiveNetworkDualSim activeNetworkDualSim = new ActiveNetworkDualSim();
        try {
            if (subscriptionInfo.getDisplayName() != null) {
                activeNetworkDualSim.setDisplayName(String.valueOf(subscriptionInfo.getDisplayName()));
            }
            activeNetworkDualSim.setSimId(subscriptionInfo.getIccId());
            activeNetworkDualSim.setSimSlotIndex(subscriptionInfo.getSimSlotIndex());
            activeNetworkDualSim.setRoaming("0");
            // The roaming lookup and subscriber-id fallback run only for the first list position.
            // If isNetworkRoaming returns null, the "0" default stays.
            if (i == 0) {
                // This is the context's default TelephonyManager, not one created for this
                // subscription's id, and it is used only for the subscriber id fallback.
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

                Boolean isRoaming = new SimInfoFacade(context).isNetworkRoaming();
                if (isRoaming != null) {
                    // true is stored as "1" and false as "0".
                    activeNetworkDualSim.setRoaming(String.valueOf(isRoaming ? 1 : 0));
                }
                // fall back to the subscriber id when no sim id is known
                if (TextUtils.isEmpty(activeNetworkDualSim.getSimId()) && NetworkStateHelper.getInstance(context).isAndroidPieOrEarlier()) {
                    // TextUtils.isEmpty treats a null and an empty ICCID alike, and this fallback
                    // applies only on Pie or earlier.
                    activeNetworkDualSim.setSimId(tm.getSubscriberId());
                }
            }
        } catch (Exception e) {
            FileLogger.logError(tag, "Exception: getActiveNetworkDualSim() : " + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(tag, "Error: getActiveNetworkDualSim() : " + e.getMessage());
        }
        return activeNetworkDualSim;
    }


}
