/*
 * Gathers SIM, cellular, Wi-Fi, battery and device readings for the rest of the library, mostly by
 * forwarding each call to a helper singleton that is fetched fresh with getInstance. Most wrappers
 * catch Exception, and often Error too, log the message through FileLogger, and return a fallback
 * such as null, false, 0, true or an empty array instead of throwing. The facade itself holds only
 * a Context, so any shared state lives in the helpers. For example, callbacks registered on
 * SimSignalCollector or PhoneStateMonitor feed the parameters later read back through
 * getSignalParameters or getCommonParameters. NetworkStateHelper's isNeverAllowed and
 * isAlwaysAllowed checks decide which of those two collectors a call goes to. The methods near the
 * end read TelephonyManager, WifiManager and a static NR band table directly.
 */
package app.device;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;

import com.welvador.expose.Config;
import com.welvador.nvcore.android10.commonsim.callback.CaptureEventCallback;
import com.welvador.nvcore.android10.commonsim.model.CommonParameters;
import com.welvador.nvcore.android10.commonsim.model.DataCollectionCallBack;
import com.welvador.nvcore.android10.commonsim.model.NetworkData;
import com.welvador.nvcore.android10.primarysim.model.PrimarySimNetworkParameters;
import com.welvador.nvcore.android10.secondarysim.model.SecondarySimNetworkParameters;
import com.welvador.nvcore.bean.BatteryParams;
import com.welvador.nvcore.bean.DeviceParams;
import com.welvador.nvcore.bean.NeighbourInfo;
import com.welvador.nvcore.bean.NeighbourInfoParams;
import com.welvador.nvcore.bean.SdkNetworkParamHolder;
import com.welvador.nvcore.bean.SdkSignalParameters;
import com.welvador.passivesdk.db.DeviceInfoDbHelper;

import app.base.LibraryBase;
import app.network.params.NetworkHelper;
import app.network.params.NetworkParamHelper;
import app.network.params.RoamingDetector;
import net.calveto.NetworkPreferences;
import app.signal.callback.SignalCallback;
import app.signal.parser.CellLocationHelper;
import app.signal.parser.PhoneStateMonitor;
import app.telephony.constants.SimConstants;
import app.telephony.sim.NetworkCellCapture;
import app.telephony.sim.SimInfoHelper;
import app.telephony.sim.SimSignalCollector;
import app.telephony.sim2.DualSimInfoProvider;

import java.util.List;

/**
 * Scoped to the library. Wrappers look up their helper on every call rather than keeping it in a
 * field, so creating several facades for one Context, as captureNeighbourInfo does, adds no
 * separate state.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class SimInfoFacade extends LibraryBase {
    private static final String TAG = "b";

    /**
     * Context used by every method that takes no Context argument. Methods that declare their own
     * Context parameter shadow this field and pass the argument to the helper instead.
     */
    private final Context context;

    public SimInfoFacade(Context context) {
        this.context = context;
    }

    /**
     * Returns false both when location is off and when the helper throws, so a false result alone
     * does not tell the two apart.
     */
    public boolean isLocationEnabled() {
        boolean isLocationOn = false;
        try {
            isLocationOn = NetworkHelper.getInstance(context).isLocationEnabled();
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: isLocationEnabled() :" + e.getMessage());
        }  catch (Error e) {
            FileLogger.logError(TAG, "Error: isLocationEnabled() :" + e.getMessage());
        }
        return isLocationOn;
    }

    /**
     * Falls back to false on any failure. The log text names isNetworkConnected rather than this
     * method, which matters when searching logs.
     */
    public boolean isNetworkConnected2() {
        boolean isConnectedToNetwork = false;
        try {
            isConnectedToNetwork = NetworkHelper.getInstance(context).isNetworkConnected();
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: isNetworkConnected() :" + e.getMessage());
        }   catch (Error e) {
            FileLogger.logError(TAG, "Error: isNetworkConnected() :" + e.getMessage());
        }
        return isConnectedToNetwork;

    }

    /**
     * Reports whether NetworkCellCapture currently holds an active connectivity callback, as set
     * up by registerNetworkCallback. Only Exception is caught here, so an Error from the helper
     * reaches the caller.
     */
    public boolean isNetworkConnectionChangeStatus() {
        boolean status = false;
        try {
            status = NetworkCellCapture.getInstance(context).isCallbackActive();
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in isNetworkConnectionChangeStatus : " + e.getMessage());
        }
        return status;
    }

    /**
     * Boxed result that starts as false and stays false if the helper throws. It becomes whatever
     * the helper returns, which may differ from getRoamingStatus because that method reads
     * TelephonyManager or RoamingDetector instead.
     */
    public Boolean isNetworkRoaming() {
        Boolean isNetworkRoaming = false;
        try {
            isNetworkRoaming = NetworkHelper.getInstance(context).isNetworkRoaming();
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: isNetworkRoaming() :" + e.getMessage());
        }   catch (Error e) {
            FileLogger.logError(TAG, "Error: isNetworkRoaming() :" + e.getMessage());
        }
        return isNetworkRoaming;
    }

    /**
     * Reads the dual-SIM flag kept by NetworkPreferences. refreshSimState, by contrast, asks
     * NetworkParamHelper and discards the answer.
     */
    public boolean isPhoneDualSim() {
        boolean isDualSim = false;
        try {
            isDualSim = NetworkPreferences.getInstance(context).isPhoneDualSim();
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: isPhoneDualSim() :" + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(TAG, "Error: isPhoneDualSim() :" + e.getMessage());
        }
        return isDualSim;
    }

    /**
     * Starts the PhoneStateMonitor signal listener unconditionally. listenSignalStrengthData below
     * adds the isNeverAllowed gate.
     */
    public void listenSignalStrength() {
        try {
            PhoneStateMonitor.getInstance(context).listenSignalStrength();
        } catch (Exception e) {
            FileLogger.logError(TAG, "listenSignalStrength() Exception: " + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(TAG, "listenSignalStrength() Error: " + e.getMessage());
        }
    }

    /**
     * Does nothing unless NetworkStateHelper reports isNeverAllowed. This is the same gate used by
     * getSignalParameters, stopListener, unRegisterCallBack and registerCallBack, so they all act
     * on the same PhoneStateMonitor path.
     */
    public void listenSignalStrengthData() {
        try {
            if(NetworkStateHelper.getInstance(context).isNeverAllowed()) {
                PhoneStateMonitor.getInstance(context).listenSignalStrengthData();
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "listenSignalStrengthData() Exception: " + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(TAG, "listenSignalStrength() Error: " + e.getMessage());
        }
    }

    /**
     * The value is logged at debug level before being returned. It stays null when the helper
     * throws.
     */
    public String getConnectivityType() {
        String connectivityType = null;
        try {
            connectivityType = NetworkHelper.getInstance(context).getConnectivityType();
            FileLogger.logDebug(TAG, "getConnectivityType, Connectivity Type is : " + connectivityType);
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: getConnectivityType() :" + e.getMessage());
        }  catch (Error e) {
            FileLogger.logError(TAG, "Error: getConnectivityType() :" + e.getMessage());
        }
        return connectivityType;
    }

    /**
     * Current combination string from DeviceCombination. It is meant to be compared with
     * isCurrentDeviceCombinationChanged2 and stored with setCombinationOfDeviceRegistation2. It is
     * null on failure.
     */
    public String getCurrentCombinationForDeviceRegistration2() {
        String currentCombination = null;
        try {
            currentCombination = DeviceCombination.getInstance(context).getCurrentCombination();
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: getCurrentCombinationForDeviceRegistration() :" + e.getMessage());
        }   catch (Error e) {
            FileLogger.logError(TAG, "Error: getCurrentCombinationForDeviceRegistration() :" + e.getMessage());
        }
        return currentCombination;

    }

    /**
     * Null means either the helper returned null or it threw. Callers must null-check before
     * unboxing.
     */
    public Integer getDefaultDataSubId() {
        Integer defaultSubscriptionId = null;
        try {
            defaultSubscriptionId = NetworkParamHelper.getInstance(context).getDefaultDataSubId();
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: getDefaultDataSubId() :" + e.getMessage());
        }   catch (Error e) {
            FileLogger.logError(TAG, "Error: getDefaultDataSubId() :" + e.getMessage());
        }
        return defaultSubscriptionId;
    }

    /**
     * Also used by getRoamingStatus, which only selects a subscription when this returns a
     * non-negative id.
     */
    public Integer getDefaultVoiceSubId() {
        Integer defaultSubscriptionId = null;
        try {
            defaultSubscriptionId = NetworkParamHelper.getInstance(context).getDefaultVoiceSubIdForNogut();
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: getDefaultVoiceSubId() :" + e.getMessage());
        }   catch (Error e) {
            FileLogger.logError(TAG, "Error: getDefaultVoiceSubId() :" + e.getMessage());
        }
        return defaultSubscriptionId;
    }

    /**
     * Fills the bean field by field inside one try. If any getter throws, the fields after it stay
     * unset and the partly filled object is still returned, never null.
     */
    public DeviceParams getDeviceParams() {
        DeviceParams deviceParams = new DeviceParams();
        try {
            deviceParams.setDeviceManufacturer(DeviceInfo.getInstance(context).getDeviceManufacturer());
            deviceParams.setDeviceModel(Build.MODEL);
            deviceParams.setOsVersion(DeviceInfo.getInstance(context).getOsVersion());
            deviceParams.setBasebandVersion(DeviceInfo.getInstance(context).getBasebandVersion());
            deviceParams.setBuildNumber(DeviceInfo.getInstance(context).getBuildNumber());
            deviceParams.setDualSimCardReady(DeviceInfo.getInstance(context).isDualSimCardReady());
            deviceParams.setModuleName(DeviceInfo.getInstance(context).getModuleName());
            deviceParams.setVersionName(DeviceInfo.getInstance(context).getVersionName());
            deviceParams.setLocationEnabled(NetworkHelper.getInstance(context).isLocationEnabled());
            deviceParams.setDeviceSocModel(DeviceInfo.getInstance(context).getDeviceSocModel());
            deviceParams.setDeviceCoreArchitecture(DeviceInfo.getInstance(context).getDeviceCoreArchitecture());
            deviceParams.setDeviceFingerPrint(DeviceInfo.getInstance(context).getDeviceFingerPrint());
            // Campaign login flag read from a private SharedPreferences file. It defaults to false
            // when the key has never been written.
            deviceParams.setCampaignLoginStatus(context.getApplicationContext().getSharedPreferences("Campaign_Login_Settings", Context.MODE_PRIVATE).getBoolean("campaign_login_status", false));
            // The cast makes the call resolve to the Boolean overload, so the flag is explicitly
            // cleared to null.
            deviceParams.setAdditionalFlag((Boolean) null);
            deviceParams.setDeviceChipSet(DeviceInfo.getInstance(context).getDeviceChipSet());
            deviceParams.setAndroidId(DeviceInfo.getInstance(context).getAndroidId());
            deviceParams.setPseudoUniqueId(DeviceInfo.getInstance(context).getPseudoUniqueId());

            // IMSI is only requested when the helper reports Android Pie or earlier. On newer
            // versions the field is left unset.
            if(NetworkStateHelper.getInstance(context).isAndroidPieOrEarlier()) {
                deviceParams.setImsi(DeviceInfo.getInstance(context).getIMSI());
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: getDeviceParams() :" + e.getMessage());
        }
        catch (Error e){
            FileLogger.logError(TAG, "Error: getDeviceParams() :" + e.getMessage());
        }
        return deviceParams;
    }

    /**
     * A new DualSimInfoProvider is built on each call. The initial empty array is returned when it
     * throws, so callers see zero entries rather than null.
     */
    public Integer[] getDualSubId() {
        Integer[] dualSubId = {};
        try {
            DualSimInfoProvider dualSimInfoProvider = new DualSimInfoProvider(context);
            dualSubId = dualSimInfoProvider.getDualSubIds();
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: getDualSubId() :" + e.getMessage());
        }
        catch (Error e){
            FileLogger.logError(TAG, "Error: getDualSubId() :" + e.getMessage());
        }
        return dualSubId;
    }

    public String getNetWorkType() {
        String networkType = null;
        try {
            networkType = NetworkHelper.getInstance(context).getGlobalNetworkType();
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: getNetWorkType() :" + e.getMessage());
        }
        catch (Error e){
            FileLogger.logError(TAG, "Error: getNetWorkType() :" + e.getMessage());
        }
        return networkType;
    }

    /**
     * The flag is forwarded unchanged. Callers typically obtain it from isDataSetOnSim1 to pick
     * which SIM's category is reported.
     */
    public String getNetworkCategory(boolean isDataSetOnSIM1) {
        String networkCategory = null;
        try {
            networkCategory = NetworkParamHelper.getInstance(context).getNetworkCategory(isDataSetOnSIM1);
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: getNetworkCategory() :" + e.getMessage());
        }
        catch (Error e){
            FileLogger.logError(TAG, "Error: getNetworkCategory() :" + e.getMessage());
        }
        return networkCategory;
    }

    /**
     * Only Exception is caught, and null is returned when the stored NetworkData cannot be read.
     */
    public NetworkData getNetworkDataInfoForSimSlot() {
        NetworkData networkData = null;
        try {
            networkData = NetworkPreferences.getInstance(context).getNetworkData();
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in getNetworkDataInfoForSimSlot : " + e.getMessage());
        }
        return networkData;
    }

    public String getNetworkTypeWhenConnectedToWifi() {
        String networkSubType = null;
        try {
            networkSubType = NetworkHelper.getInstance(context).getNetworkTypeWhenWifi();
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: getNetworkTypeWhenConnectedToWifi() :" + e.getMessage());
        }   catch (Error e) {
            FileLogger.logError(TAG, "Error: getNetworkTypeWhenConnectedToWifi() :" + e.getMessage());
        }
        return networkSubType;
    }

    public String getOperatorNameForDataSubId() {
        String operatorName = null;
        try {
            operatorName = NetworkHelper.getInstance(context).getOperatorNameForDataSubId();
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: getOperatorNameForDataSubId() :" + e.getMessage());
        }   catch (Error e) {
            FileLogger.logError(TAG, "Error: getOperatorNameForDataSubId() :" + e.getMessage());
        }
        return operatorName;
    }

    public String getPreviousCombination() {
        String previousCombination = null;
        try {
            previousCombination = DeviceInfoDbHelper.getInstance(context).getPreviousCombination();
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: getPreviousCombination() :" + e.getMessage());
        }   catch (Error e) {
            FileLogger.logError(TAG, "Error: getPreviousCombination() :" + e.getMessage());
        }
        return previousCombination;
    }

    /**
     * Chooses the source of signal readings. When isNeverAllowed is true, PhoneStateMonitor
     * answers directly. Otherwise SimSignalCollector's common parameters are combined into one
     * SdkSignalParameters.
     */
    public SdkSignalParameters getSignalParameters() {
        try {
            if(NetworkStateHelper.getInstance(context).isNeverAllowed()) {
                return PhoneStateMonitor.getInstance(context).getSignalParameters();
            }
            else {
                // Both the primary and the secondary SIM parameters must be present. If either is
                // null, nothing is built and the method falls through to return null.
                if(SimSignalCollector.getInstance(context).getCommonParams() != null) {
                    if(SimSignalCollector.getInstance(context).getCommonParams().getPrimarySimParameters() != null
                            && SimSignalCollector.getInstance(context).getCommonParams().getSecondarySimParameters() != null) {
                        return SimSignalCollector.getInstance(context).getSdkSignalParameters(SimSignalCollector.getInstance(context).getCommonParams().getPrimarySimParameters().getPrimarySimSignalParameters(),
                                SimSignalCollector.getInstance(context).getCommonParams().getSecondarySimParameters().getSecondarySimSignalParameters());
                    }
                }
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "getSignalParameters() Exception: " + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(TAG, "getSignalParameters() Error: " + e.getMessage());
        }

        // Reached when the collector path lacks data or an exception or error was logged.
        return null;
    }


    /**
     * Subscription id of SIM 1 from SimInfoHelper, or null on failure. setCarrierCodes uses the
     * same lookup.
     */
    public Integer getSubIdSim1() {
        Integer subIdSim1 = null;
        try {
            subIdSim1 = SimInfoHelper.getInstance(context).getSubIdSim1();

        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: getSubIdSim1() :" + e.getMessage());
        }   catch (Error e) {
            FileLogger.logError(TAG, "Error: getSubIdSim1() :" + e.getMessage());
        }
        return subIdSim1;
    }

    /**
     * Reads the flag written by setFromFeedbackSync through NetworkStateHelper. It is false on
     * failure.
     */
    public boolean getSim2CapturingStatus() {
        boolean status = false;
        try {
            status = NetworkStateHelper.getInstance(context).getSim2CapturingStatus();
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: getSim2CapturingStatus() :" + e.getMessage());
        }   catch (Error e) {
            FileLogger.logError(TAG, "Error: getSim2CapturingStatus() :" + e.getMessage());
        }
        return status;
    }

    /**
     * Subscription id of SIM 2, or null on failure. The Exception log names getSubIdSim2 while the
     * Error log names this method.
     */
    public Integer getSim2DualSubId() {
        Integer sim2SubId = null;
        try {
            sim2SubId = SimInfoHelper.getInstance(context).getSubIdSim2();
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: getSubIdSim2() :" + e.getMessage());
        }   catch (Error e) {
            FileLogger.logError(TAG, "Error: getSim2DualSubId() :" + e.getMessage());
        }
        return sim2SubId;
    }

    /**
     * Operator name from NetworkParamHelper, or null when it throws.
     */
    public String getSimDetailOperatorName() {
        String simOperatorName = null;
        try {
            simOperatorName = NetworkParamHelper.getInstance(context).getSimDetailOperatorName();
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: getSimDetailOperatorName() :" + e.getMessage());
        }   catch (Error e) {
            FileLogger.logError(TAG, "Error: getSimDetailOperatorName() :" + e.getMessage());
        }
        return simOperatorName;
    }

    /**
     * Name of the data network type from NetworkHelper, or null on failure.
     */
    public String getSubNetworkType1() {
        String subNetworkType = null;
        try {
            subNetworkType = NetworkHelper.getInstance(context).getDataNetworkTypeName();
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: getSubNetworkType1() :" + e.getMessage());
        }   catch (Error e) {
            FileLogger.logError(TAG, "Error: getSubNetworkType1() :" + e.getMessage());
        }
        return subNetworkType;
    }

    /**
     * Network subtype from NetworkHelper, a separate reading from getSubNetworkType1. It is null
     * on failure.
     */
    public String getSubNetworkType2() {
        String subNetworkType2 = null;
        try {
            subNetworkType2 = NetworkHelper.getInstance(context).getNetworkSubType();
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: getSubNetworkType2() :" + e.getMessage());
        }   catch (Error e) {
            FileLogger.logError(TAG, "Error: getSubNetworkType2() :" + e.getMessage());
        }
        return subNetworkType2;
    }

    public String getWifiBand() {
        String wifiBand = null;
        try {
            wifiBand = NetworkHelper.getInstance(context).getWifiBand();
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: getWifiBand() :" + e.getMessage());
        }   catch (Error e) {
            FileLogger.logError(TAG, "Error: getWifiBand() :" + e.getMessage());
        }
        return wifiBand;
    }

    /**
     * Boxed frequency from NetworkHelper, or null when it throws.
     */
    public Integer getWifiFrequency() {
        Integer wifiFrequency = null;
        try {
            wifiFrequency = NetworkHelper.getInstance(context).getWifiFrequency();
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: getWifiFrequency() :" + e.getMessage());
        }   catch (Error e) {
            FileLogger.logError(TAG, "Error: getWifiFrequency() :" + e.getMessage());
        }
        return wifiFrequency;
    }

    /**
     * True only when NetworkHelper reports Wi-Fi both on and connected. It is false on failure.
     */
    public boolean isConnectedToWifi() {
        boolean isConnectedToWifi = false;
        try {
            isConnectedToWifi = NetworkHelper.getInstance(context).isWifiOnAndConnected();
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: isConnectedToWifi() :" + e.getMessage());
        }   catch (Error e) {
            FileLogger.logError(TAG, "error: isConnectedToWifi() :" + e.getMessage());
        }
        return isConnectedToWifi;
    }

    /**
     * Builds the battery snapshot from a single ACTION_BATTERY_CHANGED intent, so all fields
     * describe the same moment. It returns null rather than a partial object if any step throws.
     */
    public BatteryParams getBatteryParams() {
        try {
            BatteryParams batteryParams = new BatteryParams();
            // Registering a null receiver returns the current sticky battery intent without
            // leaving a receiver registered, so nothing needs unregistering.
            Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

            int level = BatteryInfo.getInstance().getBatteryLevel(batteryIntent);
            // A level of 0 is treated as unknown and leaves the level field unset instead of
            // reporting an empty battery.
            if (level != 0)
                batteryParams.setBatteryLevel(level);
            batteryParams.setPluggedStatus( BatteryInfo.getInstance().getPlugged(batteryIntent));
            batteryParams.setChargingStatus( BatteryInfo.getInstance().getChargingStatus(batteryIntent));
            batteryParams.setChargerType( BatteryInfo.getInstance().getChargerType(batteryIntent));
            batteryParams.setBatteryTemperature( BatteryInfo.getInstance().getBatteryTemperature(batteryIntent)+" C");
            // Voltage is divided by 1000 as a float and suffixed. For example, 3850 from
            // BatteryInfo becomes 3.85f and is stored as "3.85 V". Temperature is passed through
            // as-is with a " C" suffix.
            batteryParams.setBatteryVoltage( ((float) BatteryInfo.getInstance().getBatteryVoltage(batteryIntent) / 1000)+" V");
            return batteryParams;
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: getBatteryParams() :" + e.getMessage());
        }   catch (Error e) {
            FileLogger.logError(TAG, "Error: getBatteryParams() :" + e.getMessage());
        }
        return null;
    }

    /**
     * Overload of getConnectivityType that passes the caller's app name to NetworkHelper. It is
     * null on failure.
     */
    public String getNetworkConnectivityType(String appName) {
        String networkConnectivityType = null;
        try {
            networkConnectivityType = NetworkHelper.getInstance(context).getConnectivityType(appName);
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: getNetworkConnectivityType() :" + e.getMessage());
        }   catch (Error e) {
            FileLogger.logError(TAG, "Error: getNetworkConnectivityType() :" + e.getMessage());
        }
        return networkConnectivityType;

    }

    /**
     * Returns 0 on both the success and the failure path. The only effect is the
     * NetworkStateHelper lookup for the supplied Context.
     */
    public int getPreferenceModeMultiProcess(Context context) {
        try {
            // initialises the state helper for this context
            NetworkStateHelper.getInstance(context);
            return 0;
        } catch(Exception ex) {
            FileLogger.logError(TAG, "Exception in getPreferenceModeMultiProcess  " + ex.getMessage());
        }
        return 0;
    }

    /**
     * Works on a battery intent supplied by the caller, for example the sticky intent obtained as
     * in getBatteryParams. It is null on failure.
     */
    public String getPluggedStatus(Intent batteryIntent) {
        String pluggedStatus = null;
        try {
            pluggedStatus = BatteryInfo.getInstance().getPlugged(batteryIntent);
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: getPluggedStatus() :" + e.getMessage());
        }   catch (Error e) {
            FileLogger.logError(TAG, "Error: getPluggedStatus() :" + e.getMessage());
        }
        return pluggedStatus;
    }

    /**
     * Points FileLogger at the given Context. If that throws, the failure is itself logged through
     * FileLogger.
     */
    public void setContextInLogging(Context context) {
        try {
            FileLogger.setContext(context);
        } catch(Exception ex) {
            FileLogger.logError(TAG, "Exception in setContextInLogging  " + ex.getMessage());
        }
    }

    /**
     * If the NetworkStateHelper lookup throws, the method returns null before the value is
     * examined. Any value other than 3 or 4 also yields null.
     */
    public String getBandName(int nrBand) {
        String bandName = null;
        try {
            NetworkStateHelper.getInstance(context);
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in overrideNetworkTypeToString  "+ e.getMessage());
            return null;
        }
        // 3 and 4 are the NR NSA and NR NSA mmWave override network types
        if (nrBand == 3) {
            bandName = "Sub6";
        } else if (nrBand == 4) {
            bandName = "MM Wave";
        }
        return bandName;
    }

    /**
     * Resolves the network type to query and asks NetworkParamHelper for parameters using the
     * stored dual-SIM flag. It is null when the type is NONE or on failure.
     */
    public SdkNetworkParamHolder getNetworkParams(String networkType) {
        SdkNetworkParamHolder sdkNetworkParamHolder = null;
        try {
            boolean isDualSim = NetworkPreferences.getInstance(context).isPhoneDualSim();
            // For a Wi-Fi connection, both the single-SIM and the dual-SIM branches replace the
            // type with the cellular type reported while on Wi-Fi before the lookup. The
            // comparison ignores case, so "wifi" matches too.
            if ("WiFi".equalsIgnoreCase(networkType)) {
                if (!isDualSim) {
                    networkType = NetworkHelper.getInstance(context).getNetworkTypeWhenWifi();
                    sdkNetworkParamHolder = NetworkParamHelper.getInstance(context).getNetworkParamUsingHiddenApi(networkType, isDualSim);
                } else {
                    networkType = NetworkHelper.getInstance(context).getNetworkTypeWhenWifi();
                    sdkNetworkParamHolder = NetworkParamHelper.getInstance(context).getNetworkParamUsingHiddenApi(networkType, isDualSim);
                }
            } else{
                // "NONE", in any case, skips the lookup and leaves the result null. A null
                // networkType fails both comparisons and is passed on to the helper as is.
                if (!"NONE".equalsIgnoreCase(networkType)) {
                    sdkNetworkParamHolder = NetworkParamHelper.getInstance(context).getNetworkParamUsingHiddenApi(networkType, isDualSim);
                }
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: getNetworkParams() :" + e.getMessage());
        }   catch (Error e) {
            FileLogger.logError(TAG, "Error: getNetworkParams() :" + e.getMessage());
        }

        return sdkNetworkParamHolder;
    }

    /**
     * Stores the caller's MCC/MNC mapping string in NetworkPreferences, and only logs if that
     * fails.
     */
    public void storeMccMncMappingInPreferences(String mccMncMapping) {
        try {
            NetworkPreferences.getInstance(context).storeMccMncMapping(mccMncMapping);
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: storeMccMncMappingInPreferences() :" + e.getMessage());
        }   catch (Error e) {
            FileLogger.logError(TAG, "Error: storeMccMncMappingInPreferences() :" + e.getMessage());
        }
    }

    /**
     * Despite its name, this returns the version code that DeviceInfo reports for the given
     * Context, or 0 when that throws.
     */
    public int overrideNetworkTypeToString(Context context) {
        try {
            return DeviceInfo.getInstance(context).getVersionCode(context);
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in overrideNetworkTypeToString  "+ e.getMessage());
        }
        return 0;
    }

    /**
     * Falls back to true when the helper fails, so callers such as captureNeighbourInfo then take
     * the SIM 1 path.
     */
    public boolean isDataSetOnSim1(Context context) {
        try {
            return NetworkParamHelper.getInstance(context).isDataSetOnSim1();
        } catch (Exception ex) {
            FileLogger.logError(TAG, "Exception in isDataSetOnSim1 : " + ex.getMessage());
        } catch (Error e) {
            FileLogger.logError(TAG, "Error in isDataSetOnSim1 : " + e.getMessage());
        }
        return true;
    }

    /**
     * Asks NetworkStateHelper to refresh its stored SIM 2 network type. Only Exception is caught.
     */
    public void setNetworkTypeInPreferenceSim2(Context context){
        try {
            NetworkStateHelper.getInstance(context).updateSim2NetworkType();
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in setNetworkTypeInPreferenceSim2  "+ e.getMessage());
        }
    }

    /**
     * Registers SimSignalCollector's secondary-SIM callback for the supplied Context. Failures are
     * logged and not rethrown.
     */
    public void registerCallbackForSecondary(Context context){
        try {
            SimSignalCollector.getInstance(context).registerCallbackForSecondary();
        } catch (Exception ex) {
            FileLogger.logError(TAG, "registerCallbackForSecondary() Exception : " + ex.getMessage());
        } catch (Error e) {
            FileLogger.logError(TAG, "registerCallbackForSecondary() Error : " + e.getMessage());
        }
    }

    /**
     * Primary-SIM counterpart of registerCallbackForSecondary.
     */
    public void registerCallbackForPrimary(Context context){
        try {
            SimSignalCollector.getInstance(context).registerCallbackForPrimary();
        } catch (Exception ex) {
            FileLogger.logError(TAG, "registerCallbackForPrimary() Exception : " + ex.getMessage());
        } catch (Error e) {
            FileLogger.logError(TAG, "registerCallbackForPrimary() Error : " + e.getMessage());
        }
    }

    /**
     * Reads the stored device id and then inserts the combination under it. If reading the id
     * throws, nothing is inserted.
     */
    public void setCombinationOfDeviceRegistation2(String combination) {
        try {
            String deviceId =  DeviceInfoDbHelper.getInstance(context).getDeviceId();
            DeviceInfoDbHelper.getInstance(context).insertCombination(deviceId, combination);
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: setCombinationOfDeviceRegistation() :" + e.getMessage());
        }   catch (Error e) {
            FileLogger.logError(TAG, "Error: setCombinationOfDeviceRegistation() :" + e.getMessage());
        }

    }

    /**
     * Triggers SimSignalCollector's secondary-SIM fetch. Only Exception is caught, and the log
     * text names getParamsForSecondarySim.
     */
    public void fetchSecondarySimParams(Context context) {
        try {
            SimSignalCollector.getInstance(context).fetchSecondarySimParams();
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: in getParamsForSecondarySim() : " + e.getMessage());
        }
    }

    /**
     * Primary-SIM counterpart of fetchSecondarySimParams, with the same Exception-only handling.
     */
    public void fetchPrimarySimParams(Context context) {
        try {
            SimSignalCollector.getInstance(context).fetchPrimarySimParams();
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: in getParamsForPrimarySim() : " + e.getMessage());
        }
    }

    /**
     * Callers must be on API 21 or above. Once this succeeds, isNetworkConnectionChangeStatus can
     * report the callback as active.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void registerNetworkCallback(Context context, boolean isDualSim) {
        try {
            NetworkCellCapture.getInstance(context).registerNetworkCallback(isDualSim);
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: in registerNetworkCallback() : " + e.getMessage());
        }
    }

    /**
     * Returns the same CommonParameters object that getSignalParameters reads from when
     * isNeverAllowed is false. It is null on failure.
     */
    public CommonParameters getCommonParameters(Context context) {
        try {
            return SimSignalCollector.getInstance(context).getCommonParams();
        } catch(Exception ex) {
            FileLogger.logError(TAG, "Exception in getCommonParameters : " + ex.getMessage());
        }  catch (Error e) {
            FileLogger.logError(TAG, "Error: getCommonParameters() :" + e.getMessage());
        }
        return null;
    }

    /**
     * GSM cell location from CellLocationHelper, or null on failure. resetCellLocation and
     * stopCellLocationListener act on the same helper.
     */
    public GsmCellLocation getCellLocation() {
        GsmCellLocation gsmCellLocation = null;
        try {
            gsmCellLocation = CellLocationHelper.getInstance(context).getCellLocation();
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: getCellLocation() :" + e.getMessage());
        }   catch (Error e) {
            FileLogger.logError(TAG, "Error: getCellLocation() :" + e.getMessage());
        }
        return gsmCellLocation;
    }

    /**
     * Chooses which radio technology to query and collects its neighbouring cells. The returned
     * params object is never null, but its list stays unset when nothing is found or anything
     * fails.
     */
    public NeighbourInfoParams captureNeighbourInfo(Context context, String networkType, Integer lac, Integer cgi) {
        NeighbourInfoParams neighbourInfoParams = new NeighbourInfoParams();
        try {
            // A second facade is built for the argument Context so that isDataSetOnSim1 runs
            // against it instead of the stored field.
            SimInfoFacade baseParameterFacade = new SimInfoFacade(context);
            String networkForSim2IfDualSim = null;
            // When data is not on SIM 1, the voice network type is read first just to test that it
            // exists.
            if(!baseParameterFacade.isDataSetOnSim1(context)){
                try {
                    networkForSim2IfDualSim = NetworkStateHelper.getInstance(context).getVoiceNetworkType();
                } catch (Exception ex) {
                    FileLogger.logError(TAG, "Exception in getNetworkTypeSim2 : " + ex.getMessage());
                } catch (Error e) {
                    FileLogger.logError(TAG, "Error in getNetworkTypeSim2 : " + e.getMessage());
                }
                // Only a non-null voice type replaces the caller's networkType. If re-reading it
                // throws, networkType becomes null, and the case-insensitive comparison below then
                // throws, is caught by the outer block and leaves the params empty.
                if(networkForSim2IfDualSim != null) {
                    try {
                        networkType = NetworkStateHelper.getInstance(context).getVoiceNetworkType();
                    } catch (Exception ex) {
                        FileLogger.logError(TAG, "Exception in getNetworkTypeSim2 : " + ex.getMessage());
                        networkType = null;
                    } catch (Error e) {
                        FileLogger.logError(TAG, "Error in getNetworkTypeSim2 : " + e.getMessage());
                        networkType = null;
                    }
                }
            }

            if (networkType.equalsIgnoreCase("LTE")) {
                // Only the LTE lookup uses the caller's lac and cgi. An empty result leaves the
                // list unset rather than storing an empty list.
                List<NeighbourInfo> neighbourInfo = NetworkHelper.getInstance(context).getNeighbourCellInfoLte(lac, cgi);
                if (!neighbourInfo.isEmpty()) {
                    neighbourInfoParams.setNeighbourInfoList(neighbourInfo);
                }
            } else if (networkType.equalsIgnoreCase("3G")) {
                List<NeighbourInfo> neighbourInfo = NetworkHelper.getInstance(context).getNeighbourCellInfo3G();
                // The 3G and 2G results are null-checked before use. Any network type other than
                // LTE, 3G or 2G leaves the params untouched.
                if (neighbourInfo != null && !neighbourInfo.isEmpty()) {
                    neighbourInfoParams.setNeighbourInfoList(neighbourInfo);
                }
            } else if(networkType.equalsIgnoreCase("2G")) {
                List<NeighbourInfo> neighbourInfo = NetworkHelper.getInstance(context).getNeighbourCellInfo2G();
                if (neighbourInfo != null && !neighbourInfo.isEmpty()) {
                    neighbourInfoParams.setNeighbourInfoList(neighbourInfo);
                }
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "captureNeighbourInfo() Exception: " + e.getMessage());
        }
        return neighbourInfoParams;
    }


    /**
     * Stores the flag that getSim2CapturingStatus later returns. Only Exception is caught.
     */
    public void setFromFeedbackSync(boolean fromFeedBackBoolean){
        try {
            NetworkStateHelper.getInstance(context).setSim2CapturingStatus(fromFeedBackBoolean);
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in setFromFeedbackSync  " + e.getMessage());
        }
    }

    /**
     * Saves the caller's signal threshold in NetworkPreferences, and only logs if that fails.
     */
    public void setSignalThresholdValue(Integer signalThresholdValue) {
        try {
            NetworkPreferences.getInstance(context).setSignalThreshold(signalThresholdValue);
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in setSignalThresholdValue(): " + e.getMessage());
        }
    }

    /**
     * Hands the caller's holder to NetworkParamHelper for SIM 2. captureCgiEnodeBForSim1 is the
     * SIM 1 counterpart.
     */
    public void captureCgiEnodeBForSim2(SdkNetworkParamHolder sdkNetworkParamHolder) {
        try {
            NetworkParamHelper.getInstance(context).captureCgiEnodeBForSim2(sdkNetworkParamHolder);
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in captureCgiEnodeBForSim2(): " + e.getMessage());
        }
    }

    /**
     * Returns the PCI from NetworkParamHelper's alternate neighbour lookup for the given holder,
     * or null when it throws.
     */
    public Integer getPCIForDataSubId(Context context, SdkNetworkParamHolder sdkNetworkParamHolder) {
        try {
            return NetworkParamHelper.getInstance(context).getPciForNeighborAlt(sdkNetworkParamHolder);
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in getPCIForDataSubId(): " + e.getMessage());
        }
        return null;
    }

    /**
     * SIM 2's network type is taken as NetworkStateHelper's voice network type, the same value
     * captureNeighbourInfo uses.
     */
    public String getNetworkTypeSim2(Context context) {
        try {
            return NetworkStateHelper.getInstance(context).getVoiceNetworkType();
        } catch (Exception ex) {
            FileLogger.logError(TAG, "Exception in getNetworkTypeSim2 : " + ex.getMessage());
        } catch (Error e) {
            FileLogger.logError(TAG, "Error in getNetworkTypeSim2 : " + e.getMessage());
        }
        return null;
    }

    /**
     * Removes a callback that registerCallBackForAndroid10 added to SimSignalCollector.
     */
    public void unregisterCallBackForAndroid10(Context context, DataCollectionCallBack callback) {
        try {
            SimSignalCollector.getInstance(context).unregisterCallback(callback);
        } catch (Exception ex) {
            FileLogger.logError(TAG, "unregisterCallBackForAndroid10() Exception : " + ex.getMessage());
        } catch (Error e) {
            FileLogger.logError(TAG, "unregisterCallBackForAndroid10() Error : " + e.getMessage());
        }
    }

    /**
     * The boolean is passed to setSecondaryEnabled unchanged.
     */
    public void setSecondarySimEnabled(Context context, boolean isDisabled) {
        try {
            SimSignalCollector.getInstance(context).setSecondaryEnabled(isDisabled);
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: in getParamsForSecondarySim() : " + e.getMessage());
        }
    }

    /**
     * Unlike most wrappers, this has no try block, so an exception from either helper reaches the
     * caller. It listens on SIM 2 only when isNeverAllowed is true.
     */
    public void startSim2SignalListener() {
        if(NetworkStateHelper.getInstance(context).isNeverAllowed()) {
            PhoneStateMonitor.getInstance(context).listenSignalStrengthForSlot(SimConstants.SimSlot.SIM_2);
        }
    }

    /**
     * Stops the PhoneStateMonitor listener only on the isNeverAllowed path, matching how
     * listenSignalStrengthData starts it.
     */
    public void stopListener() {
        try {
            if(NetworkStateHelper.getInstance(context).isNeverAllowed()) {
                PhoneStateMonitor.getInstance(context).stopListener();
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "stopListener() Exception: " + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(TAG, "stopListener() Error: " + e.getMessage());
        }
    }

    /**
     * Unregisters the PhoneStateMonitor callback under the same isNeverAllowed gate used by
     * registerCallBack.
     */
    public void unRegisterCallBack() {
        try {
            if(NetworkStateHelper.getInstance(context).isNeverAllowed()) {
                PhoneStateMonitor.getInstance(context).unRegisterCallBack();
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "unRegisterCallBack() Exception: " + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(TAG, "unRegisterCallBack() Error: " + e.getMessage());
        }
    }

    /**
     * Returns NetworkParamHelper's getPciForNeighbor result for the holder, or null on failure.
     */
    public Integer getMNCForDataSubId(Context context, SdkNetworkParamHolder sdkNetworkParamHolder) {
        try {
            return NetworkParamHelper.getInstance(context).getPciForNeighbor(sdkNetworkParamHolder);
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in getMNCForDataSubId(): " + e.getMessage());
        }
        return null;
    }

    /**
     * No exception handling, so a failure in CellLocationHelper propagates to the caller.
     */
    public void stopCellLocationListener() {
        CellLocationHelper.getInstance(context).stopCellLocationListener();
    }

    /**
     * Returns NetworkParamHelper's operator name for the subscription, with no exception handling.
     */
    public String getRatForSubId(Integer subId){
        return NetworkParamHelper.getInstance(context).getOperatorNameForSubId(subId);
    }

    /**
     * Tries NetworkHelper's passive lookup first and, only when that yields null, its
     * Pie-and-above lookup with the same flag. It is null if both fail or either throws.
     */
    public String getLocalIpAddress(boolean continuousIP) {
        String localIP = null;
        try {
            localIP = NetworkHelper.getInstance(context).getLocalIpAddressForPassive(continuousIP);
            if (localIP == null) {
                localIP = NetworkHelper.getInstance(context).getIpOnPieAndAbove(continuousIP);
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: getLocalIpAddress() :" + e.getMessage());
        }   catch (Error e) {
            FileLogger.logError(TAG, "Error: getLocalIpAddress() :" + e.getMessage());
        }
        return localIP;
    }

    /**
     * NetworkStateHelper assembles the registration JSON from the five strings as given. It is
     * null on failure.
     */
    public String getDeviceRegistrationData2(String networkDataForSim1, String networkDataForSim2, String smsNetworkType, String smsSim2NetworkType, String dataNetworkOperatorName) {
        String deviceDataValues = null;
        try {
            deviceDataValues = NetworkStateHelper.getInstance(context).buildDeviceStateJson(networkDataForSim1, networkDataForSim2, smsNetworkType, smsSim2NetworkType, dataNetworkOperatorName);
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: getDeviceRegistrationData() :" + e.getMessage());
        }   catch (Error e) {
            FileLogger.logError(TAG, "Error: getDeviceRegistrationData() :" + e.getMessage());
        }
        return deviceDataValues;
    }

    /**
     * When isAlwaysAllowed is true, the callback goes to SimSignalCollector. Otherwise it goes to
     * PhoneStateMonitor. Exactly one of them receives it.
     */
    public void registerEventCallback(CaptureEventCallback captureEventCallback) {
        try {
            if(NetworkStateHelper.getInstance(context).isAlwaysAllowed()) {
                SimSignalCollector.getInstance(context).setCaptureEventCallback(captureEventCallback);
            }
            else {
                PhoneStateMonitor.getInstance(context).registerEventCallback(captureEventCallback);
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in registerEventCallback(): " + e.getMessage());
        }
    }

    /**
     * Tells SimSignalCollector which network type and SIM, primary or not, carries data.
     */
    public void listenForDataSim(String networkType, boolean isPrimary) {
        try {
            SimSignalCollector.getInstance(context).setSimEnabled(networkType, isPrimary);
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in listenForDataSim  "+ e.getMessage());
        }
    }

    /**
     * Registers SimSignalCollector's active data subscription listener for the supplied Context.
     * Both Exception and Error are logged.
     */
    public void registerActiveDataSubscription(Context context) {
        try {
            SimSignalCollector.getInstance(context).registerActiveDataSubscription();
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: registerActiveDataSubscription() : " + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(TAG, "Error: registerActiveDataSubscription() :" + e.getMessage());
        }
    }

    /**
     * Clears CellLocationHelper's stored location. Failures are logged, not rethrown.
     */
    public void resetCellLocation() {
        try {
            CellLocationHelper.getInstance(context).resetCellLocation();
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: resetCellLocation() :" + e.getMessage());
        }   catch (Error e) {
            FileLogger.logError(TAG, "Error: resetCellLocation() :" + e.getMessage());
        }
    }

    /**
     * Reads the active NetworkInfo now and passes it, with null in the second position and the
     * given ConnectivityManager, to NetworkCellCapture. A null connectivityManager throws and is
     * caught.
     */
    public void resetNetworkCallBackData(String traffic, Network network, ConnectivityManager connectivityManager) {
        try {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            NetworkCellCapture.getInstance(context).resetNetworkCallBackData(networkInfo,null, connectivityManager);
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in resetNetworkCallBackData : " + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(TAG, "Error: resetNetworkCallBackData() :" + e.getMessage());
        }
    }

    /**
     * Registers SimSignalCollector's default-data-SIM callback, which getDefaultDataSimString
     * reads from.
     */
    public void registerDefaultDataSimCallback() {
        try {
            SimSignalCollector.getInstance(context).registerDefaultDataSimCallback();
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in registerDefaultDataSimCallback  " + e.getMessage());
        }
    }

    /**
     * Returns the collector's default data SIM description, or null when it throws.
     */
    public String getDefaultDataSimString() {
        String defaultDataSimString = null;
        try {
            defaultDataSimString = SimSignalCollector.getInstance(context).getDefaultDataSimString();
        } catch (Exception ex) {
            FileLogger.logError(TAG, "Exception in getDefaultDataSimString  "+ ex.getMessage());
        }
        return defaultDataSimString;
    }

    /**
     * Primary SIM network parameters held by SimSignalCollector, or null on failure.
     */
    public PrimarySimNetworkParameters getPrimarySimNetworkParameter() {
        PrimarySimNetworkParameters primarySimNetworkParameters = null;
        try {
            primarySimNetworkParameters = SimSignalCollector.getInstance(context).getPrimarySimNetworkParams();
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in getPrimarySimNetworkParameter  "+ e.getMessage());
        }
        return primarySimNetworkParameters;
    }

    /**
     * Secondary SIM network parameters held by SimSignalCollector, or null on failure. The log
     * text reuses the primary method's name.
     */
    public SecondarySimNetworkParameters getSecondarySimNetworkParameter() {
        SecondarySimNetworkParameters secondarySimNetworkParameters = null;
        try {
            secondarySimNetworkParameters = SimSignalCollector.getInstance(context).getSecondarySimNetworkParams();
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in getPrimarySimNetworkParameter  "+ e.getMessage());
        }
        return secondarySimNetworkParameters;
    }

    /**
     * Registers with PhoneStateMonitor only under isNeverAllowed. Otherwise the callback is
     * silently dropped.
     */
    public void registerCallBack(SignalCallback signalCallback) {
        try {
            if(NetworkStateHelper.getInstance(context).isNeverAllowed()) {
                PhoneStateMonitor.getInstance(context).registerCallBack(signalCallback);
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "registerCallBack() Exception: " + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(TAG, "registerCallBack() Error: " + e.getMessage());
        }
    }

    /**
     * Adds a DataCollectionCallBack to SimSignalCollector. unregisterCallBackForAndroid10 removes
     * it.
     */
    public void registerCallBackForAndroid10(Context context, DataCollectionCallBack callBack) {
        try {
            SimSignalCollector.getInstance(context).registerCallback(callBack);
        } catch (Exception ex) {
            FileLogger.logError(TAG, "registerCallBackForAndroid10() Exception : " + ex.getMessage());
        } catch (Error e) {
            FileLogger.logError(TAG, "registerCallBackForAndroid10() Error : " + e.getMessage());
        }
    }

    /**
     * Compares the caller's combination, together with the server state flag, against
     * DeviceCombination's record. It falls back to false on failure, which callers read as
     * unchanged.
     */
    public boolean isCurrentDeviceCombinationChanged2(String currentCombination, boolean serverState) {
        boolean isCombinationChanged = false;
        try {
            isCombinationChanged = DeviceCombination.getInstance(context).isCombinationChanged(currentCombination, serverState);
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: isCurrentDeviceCombinationChanged() :" + e.getMessage());
        }   catch (Error e) {
            FileLogger.logError(TAG, "Error: isCurrentDeviceCombinationChanged() :" + e.getMessage());
        }
        return isCombinationChanged;
    }

    /**
     * Falls back to true when the helper fails, so an unreadable slot counts as enabled.
     */
    public boolean isSimSlotEnable(int slotId) {
        boolean isSimEnable = true;
        try {
            isSimEnable = NetworkParamHelper.getInstance(context).isSimSlotEnable(slotId);
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: isSimSlotEnable() :" + e.getMessage());
        }   catch (Error e) {
            FileLogger.logError(TAG, "Error: isSimSlotEnable() :" + e.getMessage());
        }
        return isSimEnable;
    }

    /**
     * SIM 1 counterpart of captureCgiEnodeBForSim2, with the same Exception-only handling.
     */
    public void captureCgiEnodeBForSim1(SdkNetworkParamHolder sdkNetworkParamHolder) {
        try {
            NetworkParamHelper.getInstance(context).captureCgiEnodeBForSim1(sdkNetworkParamHolder);
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in captureCgiEnodeBForSim1(): " + e.getMessage());
        }
    }

    /**
     * Initialises FileLogger with the config and the stored Context. If initialisation throws, the
     * error is logged through the same logger.
     */
    public void setLoggingConfig(Config config) {
        try {
            FileLogger.initialize(config, context);
        } catch(Exception ex) {
            FileLogger.logError(TAG, "Exception in setLoggingConfig  " + ex.getMessage());
        }
    }

    public boolean isBandAllowed(SdkNetworkParamHolder sdk, Integer roamingCountryCode) {
        try {
            // Reads band and network type from the holder. A null holder throws, is caught, and
            // yields false.
            return NetworkHelper.getInstance(context).isBandAllowed(sdk.getBand(), sdk.getNetworkType(), roamingCountryCode);
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in isBandAllowed(): " + e.getMessage());
        }
        return false;
    }

    /**
     * Returns the integer list from RoamingDetector for the subscription, or null on failure. The
     * log text names isBandAllowed.
     */
    public List<Integer> getAllowedBands(Context context, Integer subId) {
        try {
            return RoamingDetector.getInstance(context).getSimOperatorNameBySubId(context,subId);
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in isBandAllowed(): " + e.getMessage());
        }
        return null;
    }

    /**
     * Passes the flag to SimSignalCollector's setPrimaryEnabled. Only Exception is caught.
     */
    public void setPrimarySimEnabled(Context context, boolean isEnabled) {
        try {
            SimSignalCollector.getInstance(context).setPrimaryEnabled(isEnabled);
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: in getParamsForPrimarySim() : " + e.getMessage());
        }
    }

    public void refreshSimState() {
        try {
            // The result is discarded. Only the NetworkParamHelper call and its side effects
            // matter here.
            NetworkParamHelper.getInstance(context).isPhoneDualSim();
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: isPhoneDualSim() :" + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(TAG, "Error: isPhoneDualSim() :" + e.getMessage());
        }
    }

    /**
     * Forwards the caller's boot time to NetworkCellCapture. Only Exception is caught.
     */
    public void setLastBootTime(Context context, long lastBootTime) {
        try {
            NetworkCellCapture.getInstance(context).setLastBootTime(lastBootTime);
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in setLastBootTime  " + e.getMessage());
        }
    }

    public List<Integer> getHomeNetworkMccMnc(Context context, Integer subId) {
        // No exception handling. setCarrierCodes relies on this returning a list with MCC first
        // and MNC second.
        return SimInfoHelper.getInstance(context).getHomeMccMnc(context, subId);
    }

    public boolean isLocationPermissionGranted() {
        try {
            // Inverts the helper's denial flag. When the helper throws, the permission is reported
            // as not granted.
            return !NetworkStateHelper.getInstance(context).isLocationPermissionDenied();
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in isLocationPermissionGranted : " + e.getMessage());
        }
        return false;
    }

    /**
     * SIM state of a slot (0 or 1) as the TelephonyManager names it, e.g. "READY" or "ABSENT".
     */
    public String getSimState(int slotIndex) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // The per-slot overload exists only from Android O. Older versions ignore slotIndex
            // and report the default SIM.
            int state = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? telephonyManager.getSimState(slotIndex) : telephonyManager.getSimState();
            switch (state) {
                case TelephonyManager.SIM_STATE_ABSENT: return "ABSENT";
                case TelephonyManager.SIM_STATE_PIN_REQUIRED: return "PIN_REQUIRED";
                case TelephonyManager.SIM_STATE_PUK_REQUIRED: return "PUK_REQUIRED";
                case TelephonyManager.SIM_STATE_NETWORK_LOCKED: return "NETWORK_LOCKED";
                case TelephonyManager.SIM_STATE_READY: return "READY";
                case TelephonyManager.SIM_STATE_NOT_READY: return "NOT_READY";
                case TelephonyManager.SIM_STATE_PERM_DISABLED: return "PERM_DISABLED";
                case TelephonyManager.SIM_STATE_CARD_IO_ERROR: return "CARD_IO_ERROR";
                case TelephonyManager.SIM_STATE_CARD_RESTRICTED: return "CARD_RESTRICTED";
                // Any state code not listed maps to "UNKNOWN". A thrown exception, for example
                // from a missing service, yields null instead.
                default: return "UNKNOWN";
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in getSimState : " + e.getMessage());
        }
        return null;
    }

    /**
     * Channel width of the connected access point from the last scan, e.g. "80MHz"; null when not
     * connected or not in the scan results.
     */
    public String getWifiChannelBandwidth() {
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // Without a connection or a BSSID, there is nothing to match in the scan list.
            if (wifiInfo == null || wifiInfo.getBSSID() == null) {
                return null;
            }
            // Scans the cached results for the connected BSSID, ignoring case. The first match
            // decides the answer.
            for (ScanResult scanResult : wifiManager.getScanResults()) {
                if (wifiInfo.getBSSID().equalsIgnoreCase(scanResult.BSSID)) {
                    switch (scanResult.channelWidth) {
                        case ScanResult.CHANNEL_WIDTH_20MHZ: return "20MHz";
                        case ScanResult.CHANNEL_WIDTH_40MHZ: return "40MHz";
                        case ScanResult.CHANNEL_WIDTH_80MHZ: return "80MHz";
                        case ScanResult.CHANNEL_WIDTH_160MHZ: return "160MHz";
                        case ScanResult.CHANNEL_WIDTH_80MHZ_PLUS_MHZ: return "80+80MHz";
                        // An unrecognised width returns null at once, without looking at later
                        // scan results.
                        default: return null;
                    }
                }
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in getWifiChannelBandwidth : " + e.getMessage());
        }
        return null;
    }

    /**
     * The routing area code is not exposed by the platform's public telephony API, so it is
     * reported as unknown.
     */
    public Integer getRac() {
        return null;
    }

    /**
     * "1" when roaming, "0" when not, null when unknown. Data roaming is read on the data
     * subscription, voice roaming on the default voice subscription.
     */
    public String getRoamingStatus(boolean isData) {
        try {
            Boolean roaming;
            if (isData) {
                // Data roaming comes from RoamingDetector, so a null from it maps to a null
                // result.
                roaming = RoamingDetector.getInstance(context).isRoaming(context);
            } else {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                Integer voiceSubId = getDefaultVoiceSubId();
                // Only a non-negative voice subscription id on Android N or later narrows the
                // TelephonyManager. Otherwise the default subscription's roaming flag is read.
                if (voiceSubId != null && voiceSubId >= 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    telephonyManager = telephonyManager.createForSubscriptionId(voiceSubId);
                }
                roaming = telephonyManager.isNetworkRoaming();
            }
            // Maps true to "1" and false to "0", keeping null as null.
            return roaming == null ? null : (roaming ? "1" : "0");
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in getRoamingStatus : " + e.getMessage());
        }
        return null;
    }

    // NR operating bands by NR-ARFCN (3GPP TS 38.101-1/-2), narrower bands ahead of the ones
    // that contain them: {band, first ARFCN, last ARFCN}.
    private static final int[][] NR_BANDS = {
            {1, 422000, 434000}, {3, 361000, 376000}, {5, 173800, 178800}, {7, 524000, 538000},
            {8, 185000, 192000}, {20, 158200, 164200}, {28, 151600, 160600}, {38, 514000, 524000},
            {40, 460000, 480000}, {41, 499200, 537999}, {78, 620000, 653333}, {77, 620000, 680000},
            {79, 693334, 733333}, {258, 2016667, 2070832}, {261, 2070833, 2084999},
            {257, 2054166, 2104165}, {260, 2229166, 2279165}};

    /**
     * Walks NR_BANDS in order and returns the first band whose inclusive range holds the ARFCN.
     * Table order therefore settles overlaps. For example, 630000 lies in both the 78 and the 77
     * ranges, and 78 comes first, so the result is "n78". An ARFCN outside every range returns
     * null.
     */
    public String getNrBand(int nrArfcn) {
        for (int[] band : NR_BANDS) {
            if (nrArfcn >= band[1] && nrArfcn <= band[2]) {
                return "n" + band[0];
            }
        }
        return null;
    }

    /**
     * Service provider name and carrier of the data SIM, as "SPN/carrier".
     */
    public String getSimServerInfo() {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Uses the default TelephonyManager without picking a subscription. Unknown parts
            // become empty strings around the slash, not null.
            return telephonyManager.getSimOperatorName() + "/" + telephonyManager.getSimOperator();
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in getSimServerInfo : " + e.getMessage());
        }
        return null;
    }

    /**
     * Operator names of SIM 1 (data) and SIM 2 (voice), each set only when known.
     */
    public void setCarrierNames(SdkNetworkParamHolder holder) {
        // No exception handling. A null name leaves the holder's existing value untouched.
        String sim1 = SimInfoHelper.getInstance(context).getOperatorNameSim1(context);
        String sim2 = SimInfoHelper.getInstance(context).getOperatorNameSim2(context);
        if (sim1 != null) {
            holder.setOperatorName(sim1);
        }
        if (sim2 != null) {
            holder.setVoiceOperatorName(sim2);
        }
    }

    /**
     * Home MCC and MNC of each SIM.
     */
    public void setCarrierCodes(SdkNetworkParamHolder holder) {
        // Each list must have at least two entries, with MCC at index 0 and MNC at index 1. A null
        // list or a one-element list leaves that SIM's codes unset.
        List<Integer> sim1 = getHomeNetworkMccMnc(context, SimInfoHelper.getInstance(context).getSubIdSim1());
        List<Integer> sim2 = getHomeNetworkMccMnc(context, SimInfoHelper.getInstance(context).getSubIdSim2());
        if (sim1 != null && sim1.size() > 1) {
            holder.setHomeMccSim1(sim1.get(0));
            holder.setHomeMncSim1(sim1.get(1));
        }
        if (sim2 != null && sim2.size() > 1) {
            holder.setHomeMccSim2(sim2.get(0));
            holder.setHomeMncSim2(sim2.get(1));
        }
    }
}
