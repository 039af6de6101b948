/*
 * Decides which server base URLs, operator mapping and client flags the SDK uses, and keeps them
 * in one named SharedPreferences file and in ServerConfigDatabase. callServerConfigApi is the main
 * entry: when server configuration is disabled it goes straight to processNetworkOperation;
 * otherwise, when online, OperatorMappingConfigAsync fetches the operator XML, stores the MCC/MNC
 * operator list for the device's MCC, and then either fetches the profile or runs
 * NetvelocityConfigAsync, which resets URLs to country defaults and continues with registration or
 * profile fetch. When offline, stored or default URLs are applied before that same registration
 * step. setUrlFromGlobalReceiver applies a config bundle received by broadcast, and
 * sendBroadcastToNV publishes the stored config with the same extra keys. Most getters share one
 * lazily opened preferences handle held on the singleton.
 */
package com.welvador.passivesdk.serverconfiguration;

import app.analytics.model.QuadaRenHelper;
import app.device.SimInfoFacade;
import app.feedback.capture.FeedbackCollector;
import app.speedtest.PassiveSpeedTest;
import coroutine.task.CoroutineTask2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.welvador.netvelocity.holders.PassiveSdkConfiguration;
import com.welvador.nvcore.bean.MccMncOpeartorMap;
import com.welvador.nvcore.bean.OperatorMccMncMappingHolder;
import com.welvador.nvcore.bean.SdkNetworkParamHolder;
import com.welvador.passivesdk.capture.JsonParser;
import com.welvador.passivesdk.capture.SdkAppHelper;
import com.welvador.passivesdk.capture.ServerApiClient;
import com.welvador.passivesdk.db.CallDetailDBHelper;
import com.welvador.passivesdk.db.DeviceInfoDbHelper;
import com.welvador.passivesdk.db.ServerConfigDatabase;
import com.welvador.passivesdk.preferences.PreferenceHelper2;
import com.welvador.passivesdk.registration.DeviceRegistration2;
import com.welvador.passivesdk.serverconfiguration.mccmncoperatorconfig.MccMncConfigDetail;
import com.welvador.passivesdk.serverconfiguration.mccmncoperatorconfig.MccMncServerConfig;
import com.welvador.passivesdk.service.SdkLogger;
import com.welvador.passivesdk.session.AppSession;

import java.util.ArrayList;
import java.util.List;

import okhttp3.TlsVersion;

import org.json.JSONObject;

public class SdkServerConfigurationHelper {

    /**
     * Because the helper is a singleton, this is the context from the first getInstance call, and
     * it is used for every later preference, database and broadcast call.
     */
    private Context context;
    /**
     * Name of the preferences file that holds every key below; setConfigForClient opens the same
     * file by repeating this literal.
     */
    private String prefrenceServer = "ServerConfigPrefrence_Passive";
    /**
     * Keys for values taken from server config: the raw config JSON, the sync timestamp, the
     * primary and upload base URLs, and the three client flags that are stored as strings.
     */
    private String serverConfigJson = "SERVER_CONFIG_JSON";
    private String serverConfigTimestamp = "SERVER_CONFIG_TIMESTAMP";
    private String serverConfigBasePrimary = "SERVER_CONFIG_BASE_PRIMARY";
    private String serverConfigBaseSecondary = "SERVER_CONFIG_BASE_SECONDARY";
    private String twofa = "TWOFA";
    private String deviceidFromAndoidid="DEVICEID_FROM_ANDOIDID";
    private String certificateValidation="CERTIFICATE_VALIDATION";

    /**
     * Keys that setServerConfigurationUrl mirrors from PassiveSdkConfiguration;
     * getOperatorConfigurationUrl and getSdkVersion read two of them back as fallbacks after the
     * database.
     */
    private String serverConfigurationUrl = "SERVER_CONFIGURATION_URL";
    private String operatorConfigurationUrl = "OPERATOR_CONFIGURATION_URL";
    private String isTestingConfig = "IS_TESTING_CONFIG";
    private String isServerConfiguration = "IS_SERVER_CONFIGURATION";
    private String sdkVersion = "SDK_VERSION";
    private String isSslPinning = "IS_SSL_PINNING";
    private String isRcpSendboxBuild = "IS_RCP_SENDBOX_BUILD";
    private final String tag = SdkServerConfigurationHelper.class.getSimpleName();
    /**
     * Created on the first getInstance call and then reused for the life of the process.
     */
    private static SdkServerConfigurationHelper instance;
    /**
     * Cached handle to prefrenceServer. Some methods open it only when it is null, others reassign
     * it on every call; in both cases it points at the same file.
     */
    private SharedPreferences sharedPreferences;

    private SdkServerConfigurationHelper(Context context) {
        this.context = context;
    }
    /**
     * The context argument only matters on the first call; later calls return the existing
     * instance and ignore it.
     */
    public static SdkServerConfigurationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new SdkServerConfigurationHelper(context);
        }
        return instance;
    }

    /**
     * isApiNeedToCall chooses the branch in processNetworkOperation. fromWhichMethod is a source
     * tag, and the values "E_CARE", "FROM_SPEEDTEST" and "FROM_FEEDBACK" change behaviour further
     * down the chain. Any exception is logged and swallowed, so callers get no failure signal.
     */
    public void callServerConfigApi(boolean isApiNeedToCall, String fromWhichMethod) {
        try {
            SdkLogger.info(tag, "Call for server configuration has been initiated");
            // isServerConfigurationEnabled is false for every non-NV package, so those builds
            // always skip the operator lookup and go straight to registration or profile fetch.
            if (!SdkServerConfigurationHelper.getInstance(context).isServerConfigurationEnabled(context)) {
                processNetworkOperation(isApiNeedToCall, fromWhichMethod);
                return;
            }
            String networkType = new SimInfoFacade(context).getNetWorkType();
            SdkNetworkParamHolder holder = getDeviceNetworkParams(networkType);
            // The fetch only runs for an E_CARE request or after a manual service start; in any
            // other case nothing happens at all, not even processNetworkOperation.
            if (("E_CARE".equalsIgnoreCase(fromWhichMethod)) || (PreferenceHelper2.getInstance(context).isServiceStartedManually2())) {
                SdkLogger.debug(tag, "callServerConfigApi: Call for Server configuration from : " + fromWhichMethod);
                callServerConfigAfter24H(context, networkType, holder, isApiNeedToCall, fromWhichMethod);
            } else {
                SdkLogger.info(tag, "Service starter event not received form parent application yet");
            }
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception in callServerConfigApi : " + e.getMessage());
        }
    }

    /**
     * No elapsed-time check happens here; the method branches only on connectivity.
     * isApiNeedToCall is passed on as the task's isFromFcmOrManuall flag.
     */
    private void callServerConfigAfter24H(Context context, String networkType, SdkNetworkParamHolder holder, Boolean isApiNeedToCall, String fromWhichMethod) {
        try {
            SdkLogger.info(tag, "Setting server configuration");
            SimInfoFacade simInfoFacade = new SimInfoFacade(context);
            if (simInfoFacade.isNetworkConnected2()) {
                // Online with a null network type runs nothing: no task is started and
                // processNetworkOperation is not called.
                if (networkType != null) {
                    try {
                        // The empty String array is only the task's parameter list. The background
                        // step fetches the operator config and the post step continues the chain.
                        new OperatorMappingConfigAsync(context, holder, isApiNeedToCall, fromWhichMethod).executeSerially(new String[0]);
                    } catch (Exception e) {
                        SdkLogger.error(tag, "Exception in setServerConfigByNetworkWise() :" + e.getMessage());
                    }
                }
            } else {
                // Offline, URLs come from stored data or country defaults first, so the
                // registration or profile call that follows sees them.
                setBaseUrlForNoNet(holder, fromWhichMethod);
                processNetworkOperation(isApiNeedToCall, fromWhichMethod);
            }
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception in callServerConfigAfter24H : " + e.getMessage());
        }
    }

    /**
     * Inner class, so it calls the outer helper's methods and shares its tag. doInBackground2 sets
     * mccMncServerConfig and onPostExecute2 reads it, so the post step depends on the background
     * step having finished first.
     */
    public class OperatorMappingConfigAsync extends CoroutineTask2 {
        private final Context context;
        private MccMncServerConfig mccMncServerConfig;
        private final SdkNetworkParamHolder networkParams;
        private final boolean isFromFcmOrManuall;
        private final String fromWhichMethod;

        public OperatorMappingConfigAsync(Context context, SdkNetworkParamHolder networkParams, boolean isFromFcmOrManuall, String fromWhichMethod) {
            this.context = context;
            this.networkParams = networkParams;
            this.isFromFcmOrManuall = isFromFcmOrManuall;
            this.fromWhichMethod = fromWhichMethod;
        }

        /**
         * The result argument is always null and is ignored. If the fetch or parse failed,
         * mccMncServerConfig is null, nothing is stored for the mapping, and the chain still goes
         * on.
         */
        @Override
        public void onPostExecute2(Object result) {
            try {
                manageMccMncOperatorName(mccMncServerConfig, networkParams);
                SdkLogger.debug(tag, "OperatorMappingConfigAsync, onPostExecute(): Network Parameters : " + networkParams);
                // Play Store builds record the sync time and fetch the profile directly, skipping
                // NetvelocityConfigAsync and processNetworkOperation entirely.
                if (SdkAppHelper.getInstance(context).isNvPlayStoreBuild(context)) {
                    QuadaRenHelper.getInstance(context);
                    setServerConfigTimestamp(PreferenceHelper2.getInstance(context).getPassiveLastSyncTime());
                    SdkAppHelper.getInstance(context).getProfileFromServer2(fromWhichMethod);
                } else {
                    new NetvelocityConfigAsync(context, isFromFcmOrManuall, fromWhichMethod).executeSerially(new String[0]);
                }
            } catch (Exception e) {
                SdkLogger.error(tag, "Exception in onPostExecute: OperatorMappingConfigAsync : " + e.getMessage());
            }
        }

        @Override
        public Object doInBackground2(Object[] params) {
            return loadOperatorConfig();
        }

        /**
         * Logs the request in CallDetailDBHelper and fetches the operator config. The second
         * getProfile argument is isConfigStored rendered as "true" or "false". Exceptions are
         * logged and the method still returns null.
         */
        public String loadOperatorConfig() {
            try {
                long currentTime = System.currentTimeMillis();
                // The row is keyed by currentTime, and the update below uses the same value to
                // mark that row Success or Fail.
                CallDetailDBHelper.getInstance(context).insert(currentTime, "Operator Config", "Server API");
                ServerApiClient apiClient = new ServerApiClient(context);
                String response = apiClient.getProfile(getOperatorConfigurationUrl(), String.valueOf(isConfigStored()));
                mccMncServerConfig = parseMccMncServerConfig(response);
                // The network type stored in preferences is refreshed on every fetch, whatever the
                // response was.
                new SimInfoFacade(context).setNetworkTypeInPreferenceSim2(context);
                // Success only means a non-empty response, not that parsing worked. An exception
                // thrown before this point leaves the row with no result.
                if (!TextUtils.isEmpty(response)) {
                    CallDetailDBHelper.getInstance(context).update(currentTime, "Operator Config", "Server API", "Success");
                } else {
                    CallDetailDBHelper.getInstance(context).update(currentTime, "Operator Config", "Server API", "Fail");
                }
            } catch (Exception e) {
                SdkLogger.error(tag, "Exception in doInBackground: OperatorMappingConfigAsync : "+ e.getMessage());
            }
            return null;
        }
    }

    /**
     * The response is XML. It is converted to JSON and then mapped with Gson. A null response, or
     * any exception during conversion or mapping, yields null, which callers treat as "no operator
     * config".
     */
    public MccMncServerConfig parseMccMncServerConfig(String response) {
        MccMncServerConfig mccMncServerConfig = null;

        if(response != null) {
           try {
               JSONObject json = JsonParser.convertXmlToJson(response);
               SdkLogger.debug(tag, "checkXml: Json MCC Mnc: "+ json.toString());

               Gson gson = new Gson();
               mccMncServerConfig = gson.fromJson(json.toString(), MccMncServerConfig.class);
               SdkLogger.debug(tag, "checkXml: Json MCC Mnc: "+ mccMncServerConfig.toString());

           } catch (Exception e) {
               SdkLogger.debug(tag, "checkXml: Exception: convertXmlToJsonForNetvelocityConfig() :" + e.getMessage());
               mccMncServerConfig = null;
           }
        }

        return mccMncServerConfig;
    }

    /**
     * All the useful work happens in onPostExecute2. It is only started from
     * OperatorMappingConfigAsync on non-Play-Store builds.
     */
    public class NetvelocityConfigAsync extends CoroutineTask2 {
        private final Context context;
        private final boolean isFromFcmOrManuall;
        private final String fromWhichMethod;

        public NetvelocityConfigAsync(Context context, boolean isFromFcmOrManuall, String fromWhichMethod) {
            this.context = context;
            this.isFromFcmOrManuall = isFromFcmOrManuall;
            this.fromWhichMethod = fromWhichMethod;
        }

        @Override
        public void onPostExecute2(Object result) {
            try {
                // Network parameters are read again at post time rather than carried over from the
                // first task.
                SdkNetworkParamHolder holder = getDeviceNetworkParams(new SimInfoFacade(context).getNetWorkType());
                // handlePostExecute always resets the URLs to country defaults and may start the
                // speed test or a feedback upload. It must run before processNetworkOperation so
                // that call uses those URLs.
                handlePostExecute(holder, true, fromWhichMethod);
                processNetworkOperation(isFromFcmOrManuall, fromWhichMethod);

                QuadaRenHelper.getInstance(context);
                setServerConfigTimestamp(PreferenceHelper2.getInstance(context).getPassiveLastSyncTime());

                // "E_CARE" is compared ignoring case, "FROM_SPEEDTEST" exactly. For
                // FROM_SPEEDTEST, handlePostExecute may already have started the speed test based
                // on DeviceInfoDbHelper's device ID, while this check reads PreferenceHelper2's.
                if("E_CARE".equalsIgnoreCase(fromWhichMethod) || "FROM_SPEEDTEST".equals(fromWhichMethod)) {
                    String deviceId = PreferenceHelper2.getInstance(context).getDeviceId(context);
                    if(deviceId != null) {
                        PassiveSpeedTest.getInstance(context).startPassiveSpeedTest();
                    }
                }
            } catch (Exception e) {
                SdkLogger.error(tag, "Exception in onPostExecute: NetvelocityConfigAsync : " + e.getMessage());
            }
        }

        @Override
        public Object doInBackground2(Object[] params) {
            return loadNetvelocityConfig();
        }

        public String loadNetvelocityConfig() {
            return null;
        }
    }

    /**
     * Returns null for "NONE". For WiFi it asks for parameters of the cellular type seen while on
     * WiFi. Example: "WiFi" with "LTE" gives params for "LTE", tagged "LTE" if they had no type;
     * "WiFi" with "NONE" gives params for "WiFi", tagged "NONE". A null networkType falls into the
     * second branch.
     */
    public SdkNetworkParamHolder getDeviceNetworkParams(String networkType) {
        SdkNetworkParamHolder holder = null;
        try {
            if ("WiFi".equalsIgnoreCase(networkType)) {
                String testingNetworkType = new SimInfoFacade(context).getNetworkTypeWhenConnectedToWifi();
                if ("NONE".equalsIgnoreCase(testingNetworkType)) {
                    holder = new SimInfoFacade(context).getNetworkParams(networkType);
                } else {
                    holder = new SimInfoFacade(context).getNetworkParams(testingNetworkType);
                }

                // If getNetworkParams returns null, this dereference throws and is caught, and the
                // method returns null.
                if (holder.getNetworkType() == null) {
                    holder.setNetworkType(testingNetworkType);
                }
            } else if (!"NONE".equalsIgnoreCase(networkType)) {
                holder = new SimInfoFacade(context).getNetworkParams(networkType);

                if (holder.getNetworkType() == null) {
                    holder.setNetworkType(networkType);
                }
            }
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception in getDeviceNetworkParams : " + e.getMessage());
        }
        return holder;
    }

    /**
     * Always overwrites the stored primary and upload URLs with country defaults first. Only when
     * DeviceInfoDbHelper has a non-empty device ID does it dispatch by tag: FROM_SPEEDTEST starts
     * the speed test, FROM_FEEDBACK uploads feedback, and any other tag does nothing more.
     */
    private void handlePostExecute(SdkNetworkParamHolder holder, boolean isFromFcmOrManuall, String fromWhichMethod) {
        try {
            setDefaultUrlCountryWise();

            String deviceId = DeviceInfoDbHelper.getInstance(context).getDeviceId();
            if (!TextUtils.isEmpty(deviceId)) {
                QuadaRenHelper.getInstance(context);
                if("FROM_SPEEDTEST".equalsIgnoreCase(fromWhichMethod)) {
                    PassiveSpeedTest.getInstance(context).startPassiveSpeedTest();
                } else if("FROM_FEEDBACK".equalsIgnoreCase(fromWhichMethod)) {
                    FeedbackCollector.getInstance(context).uploadFeedbackData(context);
                }
            }
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception in handlePostExecute : " + e.getMessage());
        }
    }

    /**
     * With isApiNeedToCall, the profile is fetched only when a device ID exists, the device
     * combination is unchanged and the parent app was not upgraded; otherwise the device is
     * registered, on non-NV packages only. Without it, NV packages always fetch the profile, and
     * non-NV packages register or fetch based on the mapped URL.
     */
    private void processNetworkOperation(boolean isApiNeedToCall, String fromWhichMethod) {
        try {
            // Read up front but only used in the branch where isApiNeedToCall is false.
            String mappedSdkUrl = PreferenceHelper2.getInstance(context).getMccMncMappingFromConfigUrl(context);
            if (isApiNeedToCall) {

                String deviceIdStored = PreferenceHelper2.getInstance(context).getDeviceId(context);
                // This stored string defaults to "false" and feeds the device-combination check
                // below.
                String deviceIdFromAndroidID = SdkServerConfigurationHelper.getInstance(context).getDeviceIdFromAndroidID();
                if (deviceIdStored != null && !(new SimInfoFacade(context).isCurrentDeviceCombinationChanged2(deviceIdFromAndroidID, false)) && !(SdkAppHelper.getInstance(context).isParentAppUpgraded(context))) {
                    SdkAppHelper.getInstance(context).getProfileFromServer2(fromWhichMethod);
                } else {
                    if(SdkAppHelper.getInstance(context).isPackageNameNotNv(context)) {
                        DeviceRegistration2.getInstance(context).registerDevice2(fromWhichMethod);
                    }
                }
            } else {
                if(SdkAppHelper.getInstance(context).isPackageNameNotNv(context)) {

                    // Holds the stored device ID; null means this install has not registered yet.
                    String sdkUrl = PreferenceHelper2.getInstance(context).getDeviceId(context);
                    // Registration here does not return early, so the URL comparison below still
                    // runs and can trigger a second registerDevice2 or a profile fetch in the same
                    // pass.
                    if (sdkUrl == null) {
                        SdkLogger.debug(tag, "Going for Registration secondary application handling: ");
                        DeviceRegistration2.getInstance(context).registerDevice2(fromWhichMethod);
                    }
                    AppSession.getInstance(context);
                    // Example: a mapped URL equal to getServerUrl, ignoring case, or no mapped URL
                    // at all, leads to a profile fetch; a different mapped URL leads to
                    // registration.
                    if (mappedSdkUrl == null || mappedSdkUrl.equalsIgnoreCase(SdkAppHelper.getInstance(context).getServerUrl())) {
                        SdkAppHelper.getInstance(context).getProfileFromServer2(fromWhichMethod);
                    } else {
                        DeviceRegistration2.getInstance(context).registerDevice2(fromWhichMethod);
                    }
                } else {
                    SdkAppHelper.getInstance(context).getProfileFromServer2(fromWhichMethod);
                }

            }
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception in processNetworkOperation : " + e.getMessage());
        }
    }

    /**
     * Either way the stored URLs end up as the country defaults. A stored config JSON only decides
     * whether handlePostExecute's speed test or feedback dispatch also runs.
     */
    private void setBaseUrlForNoNet(SdkNetworkParamHolder holder, String fromWhichMethod) {
        try {
            if(getDefaultConfigJson() != null) {
                handlePostExecute(holder, true, fromWhichMethod);
            } else {
                setDefaultUrlCountryWise();
            }
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception in setBaseUrlForNoNet : " + e.getMessage());
        }
    }

    /**
     * Opens the preferences handle if needed and returns the raw JSON stored by
     * setServerConfigJson. Returns null when nothing was stored or when opening fails.
     */
    private String getDefaultConfigJson() {
        try {
            if(sharedPreferences==null) {
                sharedPreferences = context.getSharedPreferences(prefrenceServer, SdkAppHelper.getInstance(context).getPreferenceMode());
            }
            String json = sharedPreferences.getString(serverConfigJson, null);
            return json;
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception in getDefaultConfigJson() :" + e.getMessage());
        }
        return null;
    }

    /**
     * Wraps the list in OperatorMccMncMappingHolder and serialises it. The same JSON is written
     * both through PreferenceHelper2 and through SimInfoFacade, so both readers agree. An empty
     * list still writes a holder with an empty list.
     */
    private void storeValueInPreference(List<MccMncOpeartorMap> mccMncOpeartorMaps) {
        try {
            OperatorMccMncMappingHolder mccMncOperatorMapp = new OperatorMccMncMappingHolder();
            mccMncOperatorMapp.setOperatorMaps(mccMncOpeartorMaps);

            SdkLogger.debug(tag,"getMCCMNCOperatorMapp : " + mccMncOperatorMapp.toString());
            Gson gson = new Gson();
            String json = gson.toJson(mccMncOperatorMapp);
            PreferenceHelper2.getInstance(context).storeMccMncMapping(context, json);

            new SimInfoFacade(context).storeMccMncMappingInPreferences(json);

        } catch (Exception e) {
            SdkLogger.error(tag, "Exception in storeValueInPreference : " + e.getMessage());
        }
    }

    /**
     * Parses one "mcc, mnc, operator, roaming" entry; the split removes whitespace around commas.
     * Example: "310 , 260 , OpA , TRUE" gives mcc 310, mnc 260, name "OpA" and roaming true, since
     * the match ignores case. Fields after the fourth are ignored.
     */
    private void setValueInHolder(String mccMncOperator, MccMncOpeartorMap mccMnc, List<MccMncOpeartorMap> mccMncOpeartorMaps) {
        try {
            // Trailing empty fields are dropped by split, so "310,260,OpA," has three parts, and
            // index 3 throws. The exception is caught and the entry is skipped.
            String[] xmlAttribute = mccMncOperator.split("\\s*,\\s*");

            String mcc = xmlAttribute[0];
            String mnc = xmlAttribute[1];
            String operatorName = xmlAttribute[2];
            String isRoamingAllow = xmlAttribute[3];

            if(mcc != null) {
                // A non-numeric mcc or mnc throws NumberFormatException and skips the entry; an
                // mcc set before an mnc failure stays on an object that is never added.
                mccMnc.setMcc(Integer.valueOf(mcc));
            }
            if(mnc !=null) {
                mccMnc.setMnc(Integer.valueOf(mnc));
            }
            if(operatorName !=null) {
                mccMnc.setOperatorName(operatorName);
            }
            if(isRoamingAllow !=null) {
                mccMnc.setRoamingAllowed(isRoamingAllow.equalsIgnoreCase("true"));
            }

            SdkLogger.debug(tag, "setValueInHolder: MCC : "+ mcc + ", MNC : "+ mnc + ", Operator name : "+ operatorName + ", isRoaming : "+ isRoamingAllow);

            // An entry is added only after all four parts have parsed.
            mccMncOpeartorMaps.add(mccMnc);
            SdkLogger.debug(tag,"setValueInHolder : MccMnc Operator map : "+ mccMncOpeartorMaps.toString());

        } catch (Exception e) {
            SdkLogger.error(tag, "Exception in setValueInHolder : "+ e.getMessage());
        }
    }


    /**
     * Keeps only config details whose MCC string equals the device MCC, ignoring case, and stores
     * their operator entries. With no device MCC nothing is stored and earlier mappings stay.
     * Example: device MCC 310 becomes "310" and matches a detail with mcc "310".
     */
    private void manageMccMncOperatorName(MccMncServerConfig mccMncServerConfig, SdkNetworkParamHolder networkParams) {
        try {
            String deviceMcc = null;
            if (networkParams != null && networkParams.getMcc() != null) {
                deviceMcc = String.valueOf(networkParams.getMcc());
            }
            // The list is shared across all matching details, so when two details have the same
            // MCC the second store holds both sets of entries, and the preference is rewritten
            // after each one.
            List<MccMncOpeartorMap> mccMncOpeartorMaps = new ArrayList<>();

            if (mccMncServerConfig != null && mccMncServerConfig.getRelease() != null) {
                List<MccMncConfigDetail> list = mccMncServerConfig.getRelease().getConfigDetailList();

                // A null detail list throws here; it is caught, and the method ends having stored
                // nothing.
                SdkLogger.debug(tag, "manageMccMncOperatorName: Size of config detail list : " + list.size());
                for (int i = 0; i < list.size(); i++) {
                    MccMncConfigDetail detail = list.get(i);
                    if (detail != null) {
                        SdkLogger.debug(tag, "manageMccMncOperatorName: Mcc Mnc operator map : "+ detail.getMccMncOpeartorMap() + ", config mcc: "+ detail.getMcc());
                        if (deviceMcc != null && deviceMcc.equalsIgnoreCase(detail.getMcc())) {
                            List<String> mccMncOperator = detail.getMccMncOpeartorMap();
                            // A matching detail with a null operator list throws; the loop stops,
                            // but any earlier store is kept.
                            for (int j = 0; j < mccMncOperator.size(); j++) {
                                MccMncOpeartorMap mccMnc = new MccMncOpeartorMap();
                                String attribute = mccMncOperator.get(j);
                                if (attribute != null) {
                                    setValueInHolder(attribute, mccMnc, mccMncOpeartorMaps);
                                }
                            }
                            storeValueInPreference(mccMncOpeartorMaps);
                        }
                    }
                }
            }
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception in manageMccMncOperatorName : "+ e.getMessage());
        }
    }

    /**
     * Checks only that appInfo equals "netvelocity", ignoring case. Country ISO matching is done
     * in isMCCOperatorTechMatched.
     */
    private boolean isConfigApplicationAndISOMatched(ConfigDetail configDetail) {
        boolean isMatched = false;
        try {
            if (configDetail.getAppInfo() != null) {
                if (configDetail.getAppInfo().equalsIgnoreCase("netvelocity")) {
                    isMatched = true;
                }
            }
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception in isConfigApplicationAndISOMatched : " + e.getMessage());
        }
        return isMatched;
    }

    /**
     * "ALL" works as a wildcard for operator and technology. With a device MCC: both specific
     * means MCC, operator and technology must all match; both ALL means MCC only; one ALL means
     * MCC plus the other field. Example: mcc "310", operator "ALL", technology "LTE" matches
     * device 310 on "lte" but not on "NR".
     */
    private boolean isMCCOperatorTechMatched(ConfigDetail configDetail, SdkNetworkParamHolder networkParams) {
        try {
            if (networkParams != null && networkParams.getMcc() != null) {
                // A null operator or technology fits none of these branches, so the method returns
                // false. A non-numeric config MCC throws in parseInt, which is caught and gives
                // false.
                if (configDetail.getOperator() != null && !(configDetail.getOperator().equalsIgnoreCase("ALL")) && configDetail.getTechnology() != null && !(configDetail.getTechnology().equalsIgnoreCase("ALL"))) {
                    if (configDetail.getMcc() != null && networkParams.getMcc() != null) {
                        return Integer.parseInt(configDetail.getMcc()) == networkParams.getMcc() && (configDetail.getOperator() != null && networkParams.getOperatorName() != null) && configDetail.getOperator().equalsIgnoreCase(networkParams.getOperatorName()) && (configDetail.getTechnology() != null && networkParams.getNetworkType() != null) && configDetail.getTechnology().equalsIgnoreCase(networkParams.getNetworkType());
                    }
                } else if ((configDetail.getOperator() != null && configDetail.getOperator().equalsIgnoreCase("ALL")) && (configDetail.getTechnology() != null && configDetail.getTechnology().equalsIgnoreCase("ALL"))) {
                    if (configDetail.getMcc() != null && networkParams.getMcc() != null) {
                        return Integer.parseInt(configDetail.getMcc()) == networkParams.getMcc();
                    }
                } else if ((configDetail.getOperator() != null && configDetail.getOperator().equalsIgnoreCase("ALL")) && (configDetail.getTechnology() != null && !(configDetail.getTechnology().equalsIgnoreCase("ALL")))) {
                    if (configDetail.getMcc() != null && networkParams.getMcc() != null) {
                        return Integer.parseInt(configDetail.getMcc()) == networkParams.getMcc() && (configDetail.getTechnology() != null && networkParams.getNetworkType() != null) && configDetail.getTechnology().equalsIgnoreCase(networkParams.getNetworkType());
                    }
                } else if ((configDetail.getOperator() != null && !(configDetail.getOperator().equalsIgnoreCase("ALL"))) && (configDetail.getTechnology() != null && configDetail.getTechnology().equalsIgnoreCase("ALL"))) {
                    if (configDetail.getMcc() != null && networkParams.getMcc() != null) {
                        return Integer.parseInt(configDetail.getMcc()) == networkParams.getMcc() && (configDetail.getOperator() != null && networkParams.getOperatorName() != null) && configDetail.getOperator().equalsIgnoreCase(networkParams.getOperatorName());
                    }
                }
            } else {
                // Without a device MCC, the config's ISO code is compared with the country code
                // that setUrlFromGlobalReceiver stores.
                if (configDetail.getISOCode() != null && PreferenceHelper2.getInstance(context).getCountryIsoCode() != null) {
                    if (configDetail.getISOCode().equalsIgnoreCase(PreferenceHelper2.getInstance(context).getCountryIsoCode())) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception in isMCCOperatorTechMatched() :" + e.getMessage());
        }
        return false;
    }

    /**
     * Scans the details in order and applies the first one that passes both match checks. The last
     * entry is applied without any check once it is reached. Example with three entries: index 1
     * matching applies index 1; no match at 0 or 1 applies index 2. An empty list applies nothing;
     * a null config or release applies country defaults.
     */
    private void manageServerConfigPostExecute(SdkServerConfigurationHolder operatorConfig, SdkNetworkParamHolder networkParams, boolean isFromFcmOrManuall, boolean isFromNoNet) {
        try {
            // Changes networkParams in place before matching, so voice-SIM values take part in the
            // comparison when data is not on SIM1.
            getNetworkParamsForDataSubID(networkParams);
            if (operatorConfig!= null && operatorConfig.getRelease() != null) {
                List<ConfigDetail> list = operatorConfig.getRelease().getConfigDetailList();
                SdkLogger.debug(tag, "manageServerConfigPostExecute : Size of config detail list : " + list.size());
                for (int i = 0; i < list.size(); i++) {
                    ConfigDetail configDetail = list.get(i);
                    SdkLogger.debug(tag, "manageServerConfigPostExecute : "+ configDetail.toString());
                    // This test runs before matching, so the last entry is used as the fallback
                    // even if it would not have matched.
                    if (i == list.size()-1) {
                        SdkLogger.debug(tag, "manageServerConfigPostExecute: 2 URL "+ configDetail.getUrlConfig());
                        setConfigForBaseUrls(configDetail.getUrlConfig(), isFromFcmOrManuall, isFromNoNet);
                        if (configDetail.getClientConfig() != null) {
                            setConfigForClient(configDetail.getClientConfig().getRegistrationWithAndroidId(), configDetail.getClientConfig().getTwoFa(), configDetail.getClientConfig().getCertificateValidation());
                        }
                        break;
                    } else if (isConfigApplicationAndISOMatched(configDetail)) {
                        if (isMCCOperatorTechMatched(configDetail, networkParams)) {
                            SdkLogger.info(tag, "manageServerConfigPostExecute: 1 inside else if");
                            setConfigForBaseUrls(configDetail.getUrlConfig(), isFromFcmOrManuall, isFromNoNet);
                            if (configDetail.getClientConfig() != null) {
                                setConfigForClient(configDetail.getClientConfig().getRegistrationWithAndroidId(), configDetail.getClientConfig().getTwoFa(), configDetail.getClientConfig().getCertificateValidation());
                            }
                            break;
                        }
                    }
                }
            } else {
                setDefaultUrlCountryWise();
            }
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception in manageServerConfigPostExecute() :"+ e.getMessage());
        }
    }

    /**
     * When data is not on SIM1, each voice-side value overwrites its data-side value in the
     * caller's object. Null or empty voice values leave the existing ones in place.
     */
    private void getNetworkParamsForDataSubID(SdkNetworkParamHolder networkParams) {
        try {
            if (networkParams != null) {
                SimInfoFacade simInfoFacade = new SimInfoFacade(context);
                if (!simInfoFacade.isDataSetOnSim1(context)) {
                    if (networkParams.getVoiceMcc() != null) {
                        networkParams.setMcc(networkParams.getVoiceMcc());
                    }
                    if (networkParams.getVoiceMnc() != null) {
                        networkParams.setMnc(networkParams.getVoiceMnc());
                    }

                    if (!TextUtils.isEmpty(networkParams.getVoiceOperatorName())) {
                        networkParams.setOperatorName(networkParams.getVoiceOperatorName());
                    }

                    if (!TextUtils.isEmpty(networkParams.getVoiceNetworkType())) {
                        networkParams.setNetworkType(networkParams.getVoiceNetworkType());
                    }
                }
            }
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception in getNetworkParamsForDataSubID : " + e.getMessage());
        }
    }

    /**
     * The parse checks that the string is JSON: invalid input throws, is caught and stores
     * nothing. What is stored is JSONObject's own serialisation, so whitespace or key order may
     * differ from the input. commit writes synchronously.
     */
    public void setServerConfigJson(String jsonString) {
        try {
            if (jsonString != null) {
                if(context != null) {
                    JSONObject json = new JSONObject(jsonString);
                    sharedPreferences = context.getSharedPreferences(prefrenceServer, SdkAppHelper.getInstance(context).getPreferenceMode());
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString(serverConfigJson, json.toString());
                    editor.commit();
                }
            }
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception in setServerConfigJson() : "+ e.getMessage());
        }
    }

    /**
     * Uses synchronous commit, so the value is on disk before the method returns.
     */
    public void setServerConfigTimestamp(long timestamp) {
        try {
            sharedPreferences = context.getSharedPreferences(prefrenceServer, SdkAppHelper.getInstance(context).getPreferenceMode());
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putLong(serverConfigTimestamp, timestamp);
            editor.commit();
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception in setServerConfigTimestamp() :" + e.getMessage());
        }
    }

    /**
     * Returns PreferenceHelper2's passive last sync time, not the key written by
     * setServerConfigTimestamp. Returns 0 on an exception.
     */
    public long getServerConfigTimeStamp() {
        long timestamp = 0;
        try {
            QuadaRenHelper.getInstance(context);
            timestamp = PreferenceHelper2.getInstance(context).getPassiveLastSyncTime();
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception in getServerConfigTimeStamp : " + e.getMessage());
        }
        return timestamp;
    }

    /**
     * NV packages prefer the database base URL when it is non-empty. Otherwise, and for every
     * other package, the preference key is read, giving null when absent.
     */
    public String getServerPrimaryBaseUrl() {
        try {
            if(!SdkAppHelper.getInstance(context).isPackageNameNv(context)) {
                QuadaRenHelper.getInstance(context);
            } else {
                String baseUrl = ServerConfigDatabase.getInstance(context).getBaseUrl();
                if(!TextUtils.isEmpty(baseUrl)) {
                    return baseUrl;
                }
            }

            if (sharedPreferences == null&& context!=null) {
                sharedPreferences = context.getSharedPreferences(prefrenceServer, SdkAppHelper.getInstance(context).getPreferenceMode());
            }

            if(sharedPreferences!=null) {
                String json = sharedPreferences.getString(serverConfigBasePrimary, null);
                return json;
            }
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception in getServerPrimaryBaseUrl() :" + e.getMessage());
        }
        return null;
    }

    /**
     * Same lookup order as getServerPrimaryBaseUrl, but for the upload URL and the secondary key.
     */
    public String getServerSecondaryBaseUrl() {
        try {
            if(!SdkAppHelper.getInstance(context).isPackageNameNv(context)) {
                QuadaRenHelper.getInstance(context);
            } else {
                String baseUrl = ServerConfigDatabase.getInstance(context).getUploadBaseUrl();
                if(!TextUtils.isEmpty(baseUrl)) {
                    return baseUrl;
                }
            }

            if (sharedPreferences == null&& context!=null) {
                sharedPreferences = context.getSharedPreferences(prefrenceServer, SdkAppHelper.getInstance(context).getPreferenceMode());
            }

            if(sharedPreferences!=null) {
                String json = sharedPreferences.getString(serverConfigBaseSecondary, null);
                return json;
            }
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception in getServerSecondaryBaseUrl() :" + e.getMessage());
        }
        return null;
    }

    /**
     * Android treats putString with a null value as removing the key, so a null URL clears the
     * stored value.
     */
    public void setServerBaseUrl(String url, boolean isPrimary) {
        try {
            sharedPreferences = context.getSharedPreferences(prefrenceServer, SdkAppHelper.getInstance(context).getPreferenceMode());
            SharedPreferences.Editor editor = sharedPreferences.edit();

            if (isPrimary) {
                editor.putString(serverConfigBasePrimary, url);
            } else {
                editor.putString(serverConfigBaseSecondary, url);
            }

            editor.commit();
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception in setServerBaseUrl() :" + e.getMessage());
        }
    }

    /**
     * Writes the database first and then the preferences, because for NV packages the getters used
     * by setBaseUrlInConstants read the database first. A null urlConfig throws at the log line
     * and nothing is written. is2ndTimeConfigCall is only logged; isFromNoNet suppresses the
     * broadcast.
     */
    public void setConfigForBaseUrls(UrlConfig urlConfig, boolean is2ndTimeConfigCall, boolean isFromNoNet) {
        try {
            SdkLogger.debug(tag, "setConfigForBaseUrls(): urlConfig "+ urlConfig.toString() + "isAsync : " + is2ndTimeConfigCall);

            ServerConfigDatabase.getInstance(context).updateBaseUrls(urlConfig.getBaseUrl(),urlConfig.getBaseUrlUpload());

            setServerBaseUrl(urlConfig.getBaseUrl(), true);
            setServerBaseUrl(urlConfig.getBaseUrlUpload(), false);
            setBaseUrlInConstants(context,isFromNoNet);
            // Marks first-time configuration as done once a config has been applied, after the
            // device info row has been updated.
            PreferenceHelper2.getInstance(context).setFirstTimeConfig(false);
            DeviceInfoDbHelper.getInstance(context).updateDeviceInfo(null, null, false);
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception in setConfigForBaseUrls() : " + e.getMessage());
        }
    }

    /**
     * Gson returns no object for a null or empty string, so the dereference below throws, is
     * caught, and leaves the URLs unchanged.
     */
    public void setBaseUrlsForNV (String configJson) {
        try {
            PassiveSdkConfiguration passiveSdkConfiguration = new Gson().fromJson(configJson, PassiveSdkConfiguration.class);
            SdkLogger.debug(tag, "setBaseUrlsForNV(): passiveSdkConfigJson : "+ configJson);

            ServerConfigDatabase.getInstance(context).updateBaseUrls(passiveSdkConfiguration.getBaseUrl(),passiveSdkConfiguration.getBaseUrlUpload());

            setServerBaseUrl(passiveSdkConfiguration.getBaseUrl(), true);
            setServerBaseUrl(passiveSdkConfiguration.getBaseUrlUpload(), false);
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception in setBaseUrlsForNV() : " + e.getMessage());
        }
    }

    /**
     * Session values come from PreferenceHelper2's default URLs, while the stored preference keys
     * get SdkAppHelper's server and fallback URLs; the two come from different sources.
     */
    public void setDefaultUrlCountryWise() {
        try {
            AppSession.getInstance(context);
            AppSession.setSessionValueOne(PreferenceHelper2.getInstance(context).getBaseUrlDefault());
            SdkServerConfigurationHelper.getInstance(context).setServerBaseUrl(SdkAppHelper.getInstance(context).getServerUrl(), true);

            AppSession.setSessionValueTwo(PreferenceHelper2.getInstance(context).getBaseUrlUploadDefault());
            SdkServerConfigurationHelper.getInstance(context).setServerBaseUrl(SdkAppHelper.getInstance(context).getFallbackServerUrl(), false);
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception in setDefaultUrlCountryWise : " + e.getMessage());
        }
    }

    /**
     * When server configuration is disabled it returns before touching AppSession. Empty or absent
     * stored URLs leave the current session values unchanged.
     */
    public void setBaseUrlInConstants(Context context, boolean isFromNoNet) {
        try {
            if (!SdkServerConfigurationHelper.getInstance(context).isServerConfigurationEnabled(context)) {
                QuadaRenHelper.getInstance(context);
                return;
            }

            AppSession.getInstance(context);
            if(getServerPrimaryBaseUrl() != null && !getServerPrimaryBaseUrl().isEmpty()) {
                AppSession.setSessionValueOne(getServerPrimaryBaseUrl());
            }
            if(getServerSecondaryBaseUrl() != null && !getServerSecondaryBaseUrl().isEmpty()) {
                AppSession.setSessionValueTwo(getServerSecondaryBaseUrl());
            }
            // The broadcast is sent only for NV packages and only when the call did not come from
            // the offline or receiver path.
            if (!isFromNoNet) {
                if(SdkAppHelper.getInstance(context).isPackageNameNv(context)) {
                    sendBroadcastToNV("com.welvador.nvengineer.ACTION_SERVER_CONFIG_FROM_PASSIVE");
                } else {
                    SdkLogger.debug(tag, "not send broadcast because package name is not NV");
                }
            }
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception in setBaseUrlInConstants : " + e.getMessage());
        }
    }

    /**
     * Rechecks that server configuration is enabled. The extras NETVELOCITY_CONFIG and MAPPING are
     * the same keys setUrlFromGlobalReceiver reads back.
     */
    private void sendBroadcastToNV(String nvConfigAction) {
        try {
            boolean isServerConfigurationEnabled = SdkServerConfigurationHelper.getInstance(context).isServerConfigurationEnabled(context);
            if(!isServerConfigurationEnabled) {
                return;
            }

            String serverConfig = getDefaultConfigJson();
            SdkLogger.debug(tag, "sendBroadcastToNV: NETVELOCITY_CONFIG: "+ serverConfig);
            SdkLogger.debug(tag, "sendBroadcastToNV: mapping_Operator: "+ PreferenceHelper2.getInstance(context).getMccMncOperatorMapping(context));

            Intent serverConfigIntent = new Intent(nvConfigAction);
            serverConfigIntent.setAction(nvConfigAction);
            serverConfigIntent.putExtra("NETVELOCITY_CONFIG", serverConfig);
            serverConfigIntent.putExtra("MAPPING", PreferenceHelper2.getInstance(context).getMccMncOperatorMapping(context));
            context.sendBroadcast(serverConfigIntent);
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception in sendBroadcastToNV : " + e.getMessage());
        }
    }

    /**
     * The order matters. The passive config is saved first, then the login state and country ISO
     * code, which the ISO match needs. Only on a first-time config or an upgrade are the mapping
     * and config JSON stored and matched. setBaseUrlsForNV runs last on every call. A null bundle
     * throws on the first line and is caught.
     */
    public void setUrlFromGlobalReceiver(Bundle bundle) {
        try {
            SdkLogger.debug(tag, "setUrlFromGlobalReceiver: NETVELOCITY_CONFIG: " +  bundle.getString("NETVELOCITY_CONFIG"));
            SdkLogger.debug(tag, "setUrlFromGlobalReceiver: mapping_Operator: " +  bundle.getString("MAPPING"));
            SdkLogger.debug(tag, "setUrlFromGlobalReceiver: IsUserLogin : " + bundle.getBoolean("IsUserLogin"));

            // Missing boolean keys read as false, so a bundle without them takes the first-time
            // path only if the database's config status is true.
            boolean IsUserLogin = bundle.getBoolean("IsUserLogin");
            boolean isFromUpgrade = bundle.getBoolean("BUNDLE_KEY_UPGRADE");
            String passiveSdkConfigJson = bundle.getString("PASSIVE_SDK_CONFIG_FROM_NV");
            setServerConfigurationUrl(passiveSdkConfigJson);

            PreferenceHelper2.getInstance(context).setUserLoginStatus(IsUserLogin);
            boolean isFirstTimeConfig = DeviceInfoDbHelper.getInstance(context).getConfigStatus();
            SdkLogger.debug(tag, "setUrlFromGlobalReceiver, Is First Time Config Status : " + isFirstTimeConfig);
            SdkLogger.debug(tag, "setUrlFromGlobalReceiver: IsUserLogin: "+ bundle.getBoolean("IsUserLogin"));
            SdkLogger.debug(tag, "setUrlFromGlobalReceiver: setCountryIsoCodeByNv: "+ bundle.getString("BUNDLE_KEY_COUNTRY_CODE"));
            SdkLogger.debug(tag, "setUrlFromGlobalReceiver: isFromUpgrade: "+isFromUpgrade);
            PreferenceHelper2.getInstance(context).setCountryIsoCode(bundle.getString("BUNDLE_KEY_COUNTRY_CODE"));

            if (isFirstTimeConfig || isFromUpgrade) {

                SdkLogger.debug(tag, "setUrlFromGlobalReceiver: IsUserLogin: " );

                String mapping = bundle.getString("MAPPING");
                PreferenceHelper2.getInstance(context).storeMccMncMapping(context, mapping);
                new SimInfoFacade(context).storeMccMncMappingInPreferences(mapping);

                String serverConfig = bundle.getString("NETVELOCITY_CONFIG");
                // A null config leaves the previously stored JSON in place, and that is what gets
                // parsed below.
                if(serverConfig != null) {
                    SdkServerConfigurationHelper.getInstance(context).setServerConfigJson(serverConfig);
                }
                Gson gson = new Gson();
                SdkServerConfigurationHolder operatorConfig = gson.fromJson(getDefaultConfigJson(), SdkServerConfigurationHolder.class);
                // Uses getNetworkParams directly rather than getDeviceNetworkParams, so there is
                // no special WiFi handling on this path.
                SdkNetworkParamHolder params = new SimInfoFacade(context).getNetworkParams(new SimInfoFacade(context).getNetWorkType());
                // isFromNoNet is true, so applying the matched URLs does not broadcast the config
                // back out.
                manageServerConfigPostExecute(operatorConfig, params, true, true);
            }
            // Runs last on every call, so the base URLs from PASSIVE_SDK_CONFIG_FROM_NV overwrite
            // any URLs just applied from the matched config.
            setBaseUrlsForNV(passiveSdkConfigJson);

        } catch (Exception e) {
            SdkLogger.error(tag, "Exception in setUrlFromGlobalReceiver : "+ e.getMessage());
        }
    }

    /**
     * Only NV packages can have server configuration enabled, read from the database; every other
     * package, and any exception, gives false.
     */
    public boolean isServerConfigurationEnabled(Context context) {
        try {
            if(SdkAppHelper.getInstance(context).isPackageNameNv(context)) {
                return ServerConfigDatabase.getInstance(context).isServerConfig();
            }
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception in isServerConfiguration() :" + e.getMessage());
        }
        return false;
    }

    /**
     * Saves the config to the database and mirrors it into preferences. Empty URL or version
     * strings leave the earlier stored values in place, while the boolean flags are always
     * overwritten. Null or empty JSON yields no object and writes nothing.
     */
    public void setServerConfigurationUrl(String configJson) {
        try {
            PassiveSdkConfiguration passiveSdkConfiguration = new Gson().fromJson(configJson, PassiveSdkConfiguration.class);
            if(passiveSdkConfiguration!=null) {
                ServerConfigDatabase.getInstance(context).saveServerConfig(passiveSdkConfiguration, configJson);
                sharedPreferences = context.getSharedPreferences(prefrenceServer, SdkAppHelper.getInstance(context).getPreferenceMode());
                SharedPreferences.Editor editor = sharedPreferences.edit();
                if(!TextUtils.isEmpty(passiveSdkConfiguration.getServerConfigurationUrl())) {
                    editor.putString(serverConfigurationUrl, passiveSdkConfiguration.getServerConfigurationUrl());
                }
                if(!TextUtils.isEmpty(passiveSdkConfiguration.getOperatorConfigurationUrl())) {
                    editor.putString(operatorConfigurationUrl, passiveSdkConfiguration.getOperatorConfigurationUrl());
                }
                editor.putBoolean(isTestingConfig, passiveSdkConfiguration.isTestingConfig());
                editor.putBoolean(isServerConfiguration, passiveSdkConfiguration.isServerConfiguration());
                if (!TextUtils.isEmpty(passiveSdkConfiguration.getSdkVersion())) {
                    editor.putString(sdkVersion, passiveSdkConfiguration.getSdkVersion());
                }
                editor.putBoolean(isSslPinning, passiveSdkConfiguration.isSslPinning());
                editor.putBoolean(isRcpSendboxBuild, passiveSdkConfiguration.isRcpSendBoxBuild());
                editor.commit();
            }
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception in setServerConfigurationUrl() :" + e.getMessage());
        }
    }

    /**
     * Lookup order: the database value for NV packages when non-empty, then the preference key,
     * then AppSession.defaultOperatorConfigUrl, which is also the result on an exception.
     */
    public String getOperatorConfigurationUrl() {
        try {
            if(SdkAppHelper.getInstance(context).isPackageNameNv(context)) {
                String baseUrl = ServerConfigDatabase.getInstance(context).getOperatorConfigUrl();
                if (!TextUtils.isEmpty(baseUrl)) {
                    return baseUrl;
                }
            }

            if (sharedPreferences == null&& context!=null) {
                sharedPreferences = context.getSharedPreferences(prefrenceServer, SdkAppHelper.getInstance(context).getPreferenceMode());
            }

            if(sharedPreferences!=null) {
                String json = sharedPreferences.getString(operatorConfigurationUrl, AppSession.defaultOperatorConfigUrl);
                return json;
            }
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception in getOperatorConfigurationUrl() :" + e.getMessage());
        }
        return AppSession.defaultOperatorConfigUrl;
    }

    /**
     * Returns the database's testing-config flag for NV packages and false otherwise.
     * loadOperatorConfig sends it as a string to getProfile.
     */
    public boolean isConfigStored() {
        try {
            if(SdkAppHelper.getInstance(context).isPackageNameNv(context)) {
                return ServerConfigDatabase.getInstance(context).isTestingConfig();
            }
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception in getOperatorConfigurationUrl() :" + e.getMessage());
        }
        return false;
    }

    /**
     * Uses the database config's TLS version for NV packages when it is set; otherwise
     * AppSession.tlsVersion.
     */
    public TlsVersion getTlsVersion(Context context) {
        try {
            if(SdkAppHelper.getInstance(context).isPackageNameNv(context)) {
                PassiveSdkConfiguration passiveSdkConfiguration = ServerConfigDatabase.getInstance(context).getServerConfig();
                if(passiveSdkConfiguration!=null && passiveSdkConfiguration.getTlsVersion() != null) {
                    return passiveSdkConfiguration.getTlsVersion();
                }
            }
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception in getTlsVersion() :" + e.getMessage());
        }
        return AppSession.tlsVersion;
    }

    /**
     * Only NV packages can report pinning enabled, read from the database; everything else,
     * including an exception, gives false.
     */
    public boolean isSslPinningEnabled(Context context) {
        try {
            if(SdkAppHelper.getInstance(context).isPackageNameNv(context)) {
                return ServerConfigDatabase.getInstance(context).isSslPinning();
            }
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception in isSslPinning() :" + e.getMessage());
        }
        return false;
    }

    /**
     * Returns null for non-NV packages and whenever the stored config or its alias is missing.
     */
    public String getAliasName(Context context) {
        try {
            if(SdkAppHelper.getInstance(context).isPackageNameNv(context)) {
                PassiveSdkConfiguration passiveSdkConfiguration = ServerConfigDatabase.getInstance(context).getServerConfig();
                if(passiveSdkConfiguration!=null && passiveSdkConfiguration.getAliasName() != null) {
                    return passiveSdkConfiguration.getAliasName();
                }
            }
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception in getTlsVersion() :" + e.getMessage());
        }
        return null;
    }

    /**
     * Returns false unless an NV package has a stored config with mTLS turned on.
     */
    public boolean isMtlsApplied(Context context) {
        try {
            if(SdkAppHelper.getInstance(context).isPackageNameNv(context)) {
                PassiveSdkConfiguration passiveSdkConfiguration = ServerConfigDatabase.getInstance(context).getServerConfig();
                if(passiveSdkConfiguration!=null) {
                    return passiveSdkConfiguration.isToApplyMtls();
                }
            }
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception in getTlsVersion() :" + e.getMessage());
        }
        return false;
    }


    /**
     * A null argument leaves the stored value for that key unchanged. apply updates the in-memory
     * preferences at once and writes to disk in the background, so reads in the same process see
     * the new values right away.
     */
    public void setConfigForClient(String deviceidAndroidid, String twofaValue, String certificateValidation_) {
        try {
            SdkLogger.debug(tag, "TFA : "+ deviceidAndroidid + " AndroidId : " + twofaValue + " certificate : "+certificateValidation_);

            if (sharedPreferences == null && context != null) {
                sharedPreferences = context.getSharedPreferences("ServerConfigPrefrence_Passive", SdkAppHelper.getInstance(context).getPreferenceMode());
            }

            if (sharedPreferences != null) {
                SharedPreferences.Editor editor = sharedPreferences.edit();

                if (deviceidAndroidid != null) {
                    editor.putString(deviceidFromAndoidid, deviceidAndroidid);
                } else {
                    SdkLogger.debug(tag, "configForClient.getRegistrationWithAndroidId is null");
                }

                if (twofaValue != null) {
                    editor.putString(twofa, twofaValue);
                } else {
                    SdkLogger.debug(tag, "configForClient.getTwoFa is null");
                }

                if (certificateValidation_ != null) {
                    editor.putString(certificateValidation, certificateValidation_);
                } else {
                    SdkLogger.debug(tag, "getClientConfig().getCertificateValidation() is null");
                }
                editor.apply();

            }

        } catch (Exception e) {
            SdkLogger.error(tag, "Exception in setConfigForClient : " + e.getMessage());
        }
    }

    /**
     * The value is a string, not a boolean. It is "false" when the key is absent and on an
     * exception; processNetworkOperation passes it into the device-combination check.
     */
    public String getDeviceIdFromAndroidID() {
        try {
            sharedPreferences = context.getSharedPreferences(prefrenceServer, SdkAppHelper.getInstance(context).getPreferenceMode());
            String tfaValue = sharedPreferences.getString(deviceidFromAndoidid, "false");
            return tfaValue;
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception in getDeviceIdFromAndroidID : " + e.getMessage());
        }
        return "false";
    }

    /**
     * Returns the stored string, or "false" when the key is absent or opening the preferences
     * fails.
     */
    public String getTFAValue() {
        try {
            if (sharedPreferences == null) {
                sharedPreferences = context.getSharedPreferences(prefrenceServer, SdkAppHelper.getInstance(context).getPreferenceMode());
            }
            String tfaValue = sharedPreferences.getString(twofa, "false");
            return tfaValue;
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception in getTFAValue : " + e.getMessage());
        }
        return "false";
    }

    /**
     * Returns "false" when the key is absent but null on an exception, so callers must handle
     * both.
     */
    public String getCertificateValidationByConfig() {
        try {
             sharedPreferences = context.getSharedPreferences(prefrenceServer, SdkAppHelper.getInstance(context).getPreferenceMode());
            String certificate = sharedPreferences.getString(certificateValidation, "false");
            return certificate;
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception in getCertificateValidationByConfig : " + e.getMessage());
        }
        return null;
     }


    /**
     * Non-NV packages always get "1.0.0". NV packages use the database version first, then the
     * stored preference, then "1.0.0".
     */
    public String getSdkVersion(Context context) {
        try {
            if(!SdkAppHelper.getInstance(context).isPackageNameNv(context)) {
                return "1.0.0";
            }
            String versionOfSdk = ServerConfigDatabase.getInstance(context).getSdkVersion();
            if (!TextUtils.isEmpty(versionOfSdk)) {
                return versionOfSdk;
            }
            if(sharedPreferences==null&&context!=null) {
                sharedPreferences = context.getSharedPreferences(prefrenceServer, SdkAppHelper.getInstance(context).getPreferenceMode());
            }
            if(sharedPreferences!=null) {
                return sharedPreferences.getString(sdkVersion, "1.0.0");
            }
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception in getSdkVersion() :" + e.getMessage());
        }
        return "1.0.0";
    }
}
