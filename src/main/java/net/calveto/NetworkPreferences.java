/*
 * Stores the library's device and network settings in SharedPreferences, behind a lazily created
 * single instance that keeps the first Context it receives. Most values live in one preferences
 * file opened in the constructor. The MCC/MNC operator mapping lives in a separate file that is
 * reopened from the Context on each access. Each getter and setter catches its own exceptions,
 * logs them and falls back to a default. Writes use apply, which updates the in-memory values at
 * once and saves them to disk in the background.
 */
package net.calveto;

import app.device.FileLogger;
import app.device.NetworkStateHelper;
import app.telephony.sim.SimInfoHelper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.RestrictTo;

import com.google.gson.Gson;
import com.welvador.nvcore.android10.commonsim.model.NetworkData;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class NetworkPreferences {

    public String TAG = NetworkPreferences.class.getSimpleName();

    private static NetworkPreferences instance;

    private Context context;
    /**
     * Stays null if opening the file fails. The getters without a null check then throw inside
     * their try, log, and return their defaults.
     */
    private SharedPreferences preferences;

    private NetworkPreferences(Context context) {
        this.context = context;
        try {
            preferences = context.getSharedPreferences("preference_nv_common", Context.MODE_PRIVATE);
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in PreferenceHelper : " + e.getMessage());
        }

    }

    /**
     * Only the first caller's Context is kept; contexts passed later are ignored.
     */
    public static NetworkPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkPreferences(context);
        }
        return instance;
    }

    /**
     * Writes to mccMncOperatorPreferences, not the main file; getMccMncMapping reads the same file
     * and key, and RoamingDetector parses the value as JSON. Passing null clears the stored
     * mapping, because SharedPreferences treats a null string like remove.
     */
    public void storeMccMncMapping(String opList) {
        try {
            NetworkStateHelper.getInstance(context);
            SharedPreferences pref;
            pref = context.getSharedPreferences("mccMncOperatorPreferences", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("key_mccMncOperatorPreferences", opList);
            editor.apply();
        } catch (Exception exp) {
            FileLogger.logError(TAG, "storeMccMncMappingInPreferences() :" + exp.getMessage());
        }
    }


    /**
     * A stored true wins outright. A stored false, or no stored value, only acts as a default, and
     * SimInfoHelper is asked next, so setPhoneDualSim(false) cannot force single-SIM handling when
     * the helper reports two SIMs.
     */
    public boolean isPhoneDualSim() {
        boolean isPhoneDualSim = false;
        try {
            if (preferences != null) {
                isPhoneDualSim = preferences.getBoolean("key_is_phone_dual_sim", false);
            }
            if (!isPhoneDualSim) {
                isPhoneDualSim = SimInfoHelper.getInstance(context).isPhoneDualSim2();
            }

        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in getIsPhoneDualSim : " + e.getMessage());
        }
        return isPhoneDualSim;
    }

    /**
     * A null minValue fails on unboxing; the failure is logged and the old threshold stays.
     */
    public void setSignalThreshold(Integer minValue) {
        try {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("RsrpValue", minValue);
            editor.apply();
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in setSignalThresholdValue : " + e.getMessage());
        }
    }

    /**
     * Null when no Context is held, nothing is stored, or the read fails.
     */
    public String getMccMncMapping() {
        String mccMncOperatorMapping = null;
        try {
            if (context != null) {
                SharedPreferences pref;
                pref = context.getSharedPreferences("mccMncOperatorPreferences", Context.MODE_PRIVATE);
                mccMncOperatorMapping = pref.getString("key_mccMncOperatorPreferences", null);
            }
        } catch (Exception exp) {
            FileLogger.logError(TAG, "getMccMncOperatorMappingFromPreferences() :" + exp.getMessage());
        }
        return mccMncOperatorMapping;

    }

    /**
     * Gson returns null for a null string, so an absent entry gives null; malformed JSON is caught
     * and also gives null.
     */
    public NetworkData getNetworkData() {
        NetworkData networkData = null;
        try {
            String networkDataInfo = preferences.getString("networkDataForSimSlot", null);
            networkData = new Gson().fromJson(networkDataInfo, NetworkData.class);
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in getNetworkDataInfoForSimSlot : " + e.getMessage());
        }
        return networkData;
    }

    public String getPingLatency() {
        String pingLatencyInfo = null;
        try {
            pingLatencyInfo = preferences.getString("pingLatency", null);
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in getPingLatency : " + e.getMessage());
        }
        return pingLatencyInfo;
    }

    public String getPreviousApn() {
        String apn = null;
        try {
            apn = preferences.getString("previousAPNForCapturing", null);
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in getPreviousAPNForCapturing : " + e.getMessage());
        }
        return apn;
    }

    /**
     * -1 stands for nothing stored or a failed read.
     */
    public Integer getPreviousActiveDataSubscriptionId() {
        Integer activeDataSubscriptionId = -1;
        try {
            activeDataSubscriptionId = preferences.getInt("previousActiveDataSubscriptionId", -1);
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in getPreviousActiveDataSubscriptionId : " + e.getMessage());
        }
        return activeDataSubscriptionId;
    }

    public Integer getPreviousDataMnc() {
        Integer dataMnc = -1;
        try {
            dataMnc = preferences.getInt("previousDataMNC", -1);
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in getPreviousDataMNC : " + e.getMessage());
        }
        return dataMnc;
    }

    /**
     * Returns -110 when the key is absent, but 0 when the preferences object is null or the read
     * throws, so callers can tell the two cases apart.
     */
    public int getSignalThreshold() {
        int isPhoneDualSim = 0;
        try {
            if (preferences != null) {
                isPhoneDualSim = preferences.getInt("RsrpValue", -110);
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in getSignalThresholdValue : " + e.getMessage());
        }
        return isPhoneDualSim;
    }

    /**
     * Does nothing when the preferences file could not be opened.
     */
    public void setPhoneDualSim(boolean isPhoneDualSim) {
        try {
            if (preferences != null) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("key_is_phone_dual_sim", isPhoneDualSim);
                editor.apply();
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in setIsPhoneDualSim : " + e.getMessage());
        }
    }

    /**
     * A null value is skipped, so the previously stored MNC stays.
     */
    public void setPreviousDataMnc(Integer dataMnc) {
        try {
            if (dataMnc != null) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt("previousDataMNC", dataMnc);
                editor.apply();
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in setPreviousDataMNC : " + e.getMessage());
        }
    }

    /**
     * 0 when nothing was stored or the read fails.
     */
    public long getPreviousDeviceRebootTime() {
        long previousDeviceRebootTime = 0;
        try {
            previousDeviceRebootTime = preferences.getLong("previousDeviceRebootTime", 0);

        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in getLastBootTime : " + e.getMessage());
        }
        return previousDeviceRebootTime;
    }

    public Integer getActiveDataSubscriptionId() {
        Integer activeDataSubscriptionId = -1;
        try {
            activeDataSubscriptionId = preferences.getInt("activeDataSubscriptionId", -1);
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in getActiveDataSubscriptionId : " + e.getMessage());
        }
        return activeDataSubscriptionId;
    }

    /**
     * Null or empty names are ignored, keeping the last stored APN.
     */
    public void setPreviousApn(String apn) {
        try {
            if (TextUtils.isEmpty(apn)) {
                return;
            }
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("previousAPNForCapturing", apn);
            editor.apply();
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in setPreviousAPNForCapturing : " + e.getMessage());
        }
    }

    /**
     * Unlike setPreviousDataMnc, this has no null check: a null id throws on unboxing, is logged,
     * and nothing is written.
     */
    public void setPreviousActiveDataSubscriptionId(Integer activeDataSubscriptionId) {
        try {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("previousActiveDataSubscriptionId", activeDataSubscriptionId);
            editor.apply();
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in setPreviousActiveDataSubscriptionId : " + e.getMessage());
        }
    }

    public void setPreviousDeviceRebootTime(long previousDeviceRebootTime) {
        try {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putLong("previousDeviceRebootTime", previousDeviceRebootTime);
            editor.apply();
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in setLastBootTime : " + e.getMessage());
        }
    }

    /**
     * Stored as JSON and read back by getNetworkData. A null object is written as the JSON text
     * null, which reads back as null.
     */
    public void setNetworkData(NetworkData networkData) {

        try {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("networkDataForSimSlot", new Gson().toJson(networkData));
            editor.apply();
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in setNetworkDataForSimSlot : " + e.getMessage());
        }

    }

    /**
     * As in setPreviousActiveDataSubscriptionId, a null id fails on unboxing and is not written.
     */
    public void setActiveDataSubscriptionId(Integer activeDataSubscriptionId) {
        try {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("activeDataSubscriptionId", activeDataSubscriptionId);
            editor.apply();
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in setActiveDataSubscriptionId : " + e.getMessage());
        }
    }

    /**
     * 0 means no change time was stored or the read failed.
     */
    public long getActiveDataSubscriptionChangeTime() {
        long time = 0;
        try {
            time = preferences.getLong("activeDataSubscriptionChangeTime", 0);

        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in getActiveDataSubscriptionChangeTime : " + e.getMessage());
        }
        return time;
    }

    public void setActiveDataSubscriptionChangeTime(long time) {
        try {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putLong("activeDataSubscriptionChangeTime", time);
            editor.apply();
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in setActiveDataSubscriptionChangeTime : " + e.getMessage());
        }
    }

}
