/*
 * Collects device, permission and telephony state for the SDK, and keeps voice and data network
 * types in a private SharedPreferences file named voice_networktype_preferences. Callers get a
 * lazily created singleton through getInstance, whose context is fixed by the first call, and
 * several methods also reach that singleton internally instead of using this. Permission checks
 * ask PackageManager about the app's own package, and capability checks compare
 * Build.VERSION.SDK_INT. getCellIdAndEnodebId turns a cell identity into hex, splits it into cell
 * and eNodeB parts and stores them back into the param holder, while buildDeviceStateJson fills a
 * DeviceRegistration and serializes it with Gson.
 */
package app.device;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;

import androidx.annotation.RestrictTo;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.welvador.nvcore.bean.DeviceParams;
import com.welvador.nvcore.bean.SdkNetworkParamHolder;
import com.welvador.nvcore.bean.deviceregistration.APKDetail;
import com.welvador.nvcore.bean.deviceregistration.DeviceRegistration;
import com.welvador.passivesdk.exception.PassiveSdkException;
import com.welvador.passivesdk.service.SdkLogger;

import app.network.params.NetworkHelper;
import app.network.params.NetworkParamHelper;
import app.telephony.sim.SimInfoHelper;

/**
 * This class contains method for network or telephony related operations like:
 * Check network status
 * Capture device state
 * Check permission
 */

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class NetworkStateHelper {

    private static final String logTag = "f";

    /**
     * Shared instance created on the first getInstance call.
     */
    private static NetworkStateHelper instance;
    /**
     * Context used for preferences and permission checks; with a null context, calls here throw,
     * and most methods catch and log that.
     */
    private Context context;
    /**
     * When true, isPermissionsAllowed accepts a missing fine location grant, provided phone state
     * is granted.
     */
    private boolean locationOverride;

    /**
     * Being public, this lets callers create instances apart from the singleton, each with its own
     * locationOverride.
     */
    public NetworkStateHelper(Context mContext) {
        context = mContext;
    }

    /**
     * The context is used only on the first call; later calls return the existing instance
     * whatever context they pass.
     */
    public static NetworkStateHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkStateHelper(context);
        }
        return instance;
    }


    /**
     * This method is used to get whether the second sim network type is to be captured.
     *
     * @return Boolean, false if not saved
     */
    public Boolean getSim2CapturingStatus() {
        // Stays false both when the key is absent and when reading the preferences throws.
        Boolean networkStatus = false;
        try {
            final SharedPreferences prefs = context.getSharedPreferences("voice_networktype_preferences", Context.MODE_PRIVATE);
            networkStatus = prefs.getBoolean("key_sim2_networkStatus", false);
        } catch (Exception e) {
            FileLogger.logError(logTag, "Exception: getSim2CapturingStatus() :" + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(logTag, "Error: getSim2CapturingStatus: " + e.getMessage());
        }
        return networkStatus;
    }


    /**
     * This function used to set voice network type in preference. If voice device type is already exists then it
     * will update its value.
     *
     * @param networkType
     */
    public void setVoiceNetworkType(String networkType) {
        try {
            final SharedPreferences prefs = context.getSharedPreferences("voice_networktype_preferences", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = prefs.edit();
            editor.putString("key_voice_networktype", networkType);
            // commit writes synchronously, so the value is stored by the time the method returns;
            // its boolean result is not checked.
            editor.commit();
        } catch (Exception e) {
            FileLogger.logError(logTag, "Exception: setVoiceNetworkTypePreferences() :" + e.getMessage());
        }
    }


    public boolean isAndroidQOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }


    /**
     * This method will return true if both fine and coarse location permissions are denied, otherwise false.
     *
     * @return boolean
     */
    public boolean isLocationPermissionDenied() throws PassiveSdkException {
        boolean permission = true;
        try {
            final PackageManager pm = context.getPackageManager();
            int hasFineLocation = pm.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, context.getPackageName());
            int hasCoarseLocation = pm.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, context.getPackageName());

            // True only when neither permission is granted; coarse granted with fine denied gives
            // false.
            if (hasCoarseLocation != PackageManager.PERMISSION_GRANTED
                    && hasFineLocation != PackageManager.PERMISSION_GRANTED) {
                permission = true;
            } else {
                permission = false;
            }
            return permission;
        } catch (Exception e) {
            // Rethrows with the cause of the caught exception, not the caught exception itself.
            throw new PassiveSdkException(e.getCause());
        }
    }


    /**
     * This function checks if only coarse location permission is granted and fine location is not.
     *
     * @return true if only coarse location is granted
     */
    public boolean isCoarseLocationOnly() throws PassiveSdkException {
        boolean permissionScenario = false;
        try {
            final PackageManager pm = context.getPackageManager();
            int hasFineLocation = pm.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, context.getPackageName());
            int hasCoarseLocation = pm.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, context.getPackageName());
            // True only for coarse granted with fine denied; with both granted the result is
            // false.
            if (hasCoarseLocation == PackageManager.PERMISSION_GRANTED
                    && hasFineLocation != PackageManager.PERMISSION_GRANTED) {
                permissionScenario = true;
            } else {
                permissionScenario = false;
            }
            return permissionScenario;
        } catch (Exception e) {
            throw new PassiveSdkException(e.getCause());
        }
    }


    /**
     * This method is used to check user has provided permissions to app
     */
    public boolean isPermissionsAllowed() {
        boolean isPermissionAllowed = false;
        try {
            final PackageManager pm = context.getPackageManager();
            int hasFineLocation = pm.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, context.getPackageName());
            int hasCoarseLocation = pm.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, context.getPackageName());
            int hasReadPhoneState = pm.checkPermission(Manifest.permission.READ_PHONE_STATE, context.getPackageName());
            // ensures the shared instance exists
            NetworkStateHelper.getInstance(context);
            // READ_PHONE_STATE is needed in every case; with it, either fine location or the
            // override gives true, and coarse-only without the override keeps the false default.
            if (hasReadPhoneState != PackageManager.PERMISSION_GRANTED) {
                isPermissionAllowed = false;
            } else if ((hasFineLocation == PackageManager.PERMISSION_GRANTED || locationOverride) && hasReadPhoneState == PackageManager.PERMISSION_GRANTED) {
                isPermissionAllowed = true;
            }
            isAndroidQOrLater();
        } catch (Exception e) {
            FileLogger.logError(logTag, "Exception: isPermissionsAllowed: " + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(logTag, "Error: isPermissionsAllowed: " + e.getMessage());
        }
        return isPermissionAllowed;
    }


    /**
     * Compares the two subscription ids from SimInfoHelper; only when both exist and differ are
     * the second SIM's voice network type and sub type looked up and stored.
     */
    public void updateSim2NetworkType() {
        try {
            Integer subIdSim12 = SimInfoHelper.getInstance(context).getSubIdSim1();
            Integer subIdSim22 = SimInfoHelper.getInstance(context).getSubIdSim2();
            FileLogger.logDebug(logTag, "setNetworkTypeInPreferenceSim2, Sub Id Primary Sim : " + subIdSim12 + ", Sub Id Secondary Sim : " + subIdSim22);
            String sim2NetworkType = null;
            String sim2NetworkSubType = null;

            if (subIdSim22 != null && subIdSim12 != null && (subIdSim22.intValue() != subIdSim12.intValue())) {
                // The type is first reset to NONE, so if the lookup below throws, the stored type
                // stays NONE instead of an older value.
                NetworkStateHelper.getInstance(context).setVoiceNetworkType("NONE");
                // The returned array is read at index 0 for the type and at index 1 for the sub
                // type.
                String[] networkTypeSim2 = NetworkHelper.getInstance(context).getVoiceNetworkTypeStringName(NetworkHelper.getInstance(context).getNetworkTypeSim2().intValue());
                FileLogger.logDebug(logTag, "networkTypeSim2123 : " + networkTypeSim2[0]);
                FileLogger.logDebug(logTag, "networkTypeSim2124 : " + networkTypeSim2[1]);
                sim2NetworkType = networkTypeSim2[0];
                sim2NetworkSubType = networkTypeSim2[1];
                NetworkStateHelper.getInstance(context).setVoiceNetworkType(sim2NetworkType);
                NetworkStateHelper.getInstance(context).setVoiceNetworkSubType(sim2NetworkSubType);
            } else {
                // With a single SIM or equal ids only the type is reset to NONE; the stored sub
                // type keeps its previous value.
                NetworkStateHelper.getInstance(context).setVoiceNetworkType("NONE");
            }
            FileLogger.logDebug(logTag, "setNetworkTypeInPreferenceSim2, Secondary Sim Network Type : " + sim2NetworkType + ", SubType : " + sim2NetworkSubType);
        } catch (Exception e) {
            FileLogger.logError(logTag, "Exception: setNetworkTypeInPreferenceSim2() : " + e.getMessage());
        }
    }


    /**
     * This boolean is used for the identification of playstore build
     *
     * @param context
     */
    public boolean isPlayStoreBuild(Context context) {
        boolean isNVPlayStoreBuild = false;
        try {
            if (context != null) {
                String packageName = context.getApplicationContext().getPackageName();
                FileLogger.logDebug(logTag, "isNVPlayStoreBuild: Package name :" + packageName);
                // The first package name matches case-insensitively, the second only exactly; a
                // null context gives false.
                if ("com.example.fieldapp".equalsIgnoreCase(packageName) || "com.example.fieldapp.qa".equals(packageName)) {
                    isNVPlayStoreBuild = true;
                } else {
                    isNVPlayStoreBuild = false;
                }
            } else {
                isNVPlayStoreBuild = false;
            }
        } catch (Exception e) {
            FileLogger.logError(logTag, "Exception in isNVPlayStoreBuild : " + e.getMessage());
        }
        return isNVPlayStoreBuild;
    }

    /**
     * This function used to set voice network sub type in preference. If voice network sub type
     * already exists then it will update its value.
     *
     * @param networkSubType
     */
    public void setVoiceNetworkSubType(String networkSubType) {
        try {
            final SharedPreferences prefs = context.getSharedPreferences("voice_networktype_preferences", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = prefs.edit();
            editor.putString("key_voice_networkSubtype", networkSubType);
            editor.commit();
        } catch (Exception e) {
            FileLogger.logError(logTag, "Exception: setVoiceNetworkSubTypePreferences() :" + e.getMessage());
        }
    }


    /**
     * Sets need for capturing second sim network type or not.
     *
     * @param networkStatus
     */
    public void setSim2CapturingStatus(Boolean networkStatus) {
        try {
            final SharedPreferences prefs = context.getSharedPreferences("voice_networktype_preferences", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = prefs.edit();
            // putBoolean unboxes networkStatus, so a null argument throws NullPointerException,
            // which the catch logs.
            editor.putBoolean("key_sim2_networkStatus", networkStatus);
            editor.commit();
        } catch (Exception e) {
            FileLogger.logError(logTag, "Exception: setSim2CapturingStatus() :" + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(logTag, "Error: setSim2CapturingStatus: " + e.getMessage());
        }
    }


    /**
     * This function used to get saved voice network type in preference.
     * It will return string if saved. If not then it will return null.
     *
     * @return String
     */
    public String getVoiceNetworkType() {
        String networkType = null;
        try {
            final SharedPreferences prefs = context.getSharedPreferences("voice_networktype_preferences", Context.MODE_PRIVATE);
            // null when no type has been saved yet or when reading fails.
            networkType = prefs.getString("key_voice_networktype", null);

        } catch (Exception e) {
            FileLogger.logError(logTag, "Exception: getVoiceNetworkTypePreferences() :" + e.getMessage());
        }
        return networkType;
    }

    /**
     * This function used to get saved voice network sub type in preference.
     * It will return string if saved. If not then it will return null.
     *
     * @return String
     */
    public String getVoiceNetworkSubType() {
        String networkSubType = null;
        try {
            final SharedPreferences prefs = context.getSharedPreferences("voice_networktype_preferences", Context.MODE_PRIVATE);
            // null when no sub type has been saved yet or when reading fails.
            networkSubType = prefs.getString("key_voice_networkSubtype", null);
        } catch (Exception e) {
            FileLogger.logError(logTag, "Exception: getVoiceNetworkSubTypePreferences() :" + e.getMessage());
        }
        return networkSubType;
    }


    /**
     * This method is used to check if GPS or network location provider is enabled in user's device or not
     *
     * @param context
     */
    public boolean isGpsEnabled(Context context) {
        boolean isGpsEnabled = false;
        try {
            // Uses the passed context, not the stored one.
            final LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            boolean gpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean networkProvider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            SdkLogger.logDebug(logTag, "isGPSEnabled: gpsProvider : " + gpsProvider + ", networkProvider : " + networkProvider);
            // Either provider is enough, so location that is on for the network provider only
            // still counts as enabled.
            if (gpsProvider || networkProvider) {
                isGpsEnabled = true;
            }
        } catch (Exception e) {
            SdkLogger.logError(logTag, "Exception in isGPSEnabled() : " + e.getMessage());
        }
        return isGpsEnabled;
    }

    /**
     * An explicit identity wins. Otherwise SIM 1 uses getCellId and falls back to its NR cell id,
     * and SIM 2 uses getVoiceCellId and falls back to its NR cell id. The value is rendered as
     * lowercase hex without padding, and the result is null when nothing is available.
     */
    private String toHexCellId(Integer outgoingCellIdCalledIdentity, SdkNetworkParamHolder sdkNetworkParamHolder, boolean needSim1) {
        String result = null;
        if (outgoingCellIdCalledIdentity != null) {
            result = Integer.toHexString(outgoingCellIdCalledIdentity);

        } else if (sdkNetworkParamHolder != null) {
            if (needSim1) {
                if (sdkNetworkParamHolder.getCellId() != null) {
                    result = Integer.toHexString(sdkNetworkParamHolder.getCellId());
                } else if (sdkNetworkParamHolder.getNrCellIdSim1() != null) {
                    result = Long.toHexString(sdkNetworkParamHolder.getNrCellIdSim1());
                }
            } else {
                if (sdkNetworkParamHolder.getVoiceCellId() != null) {
                    result = Integer.toHexString(sdkNetworkParamHolder.getVoiceCellId());
                } else if (sdkNetworkParamHolder.getNrCellIdSim2() != null) {
                    result = Long.toHexString(sdkNetworkParamHolder.getNrCellIdSim2());
                }
            }
        }
        return result;
    }

    /**
     * This method is used to check if device has capability to catpure dual sim or not
     *
     * @param context
     */
    public boolean isAbleToCaptureDualSim(Context context) {
        boolean isAbleToCaptureDualSignal = false;
        try {
            // false when the lookup throws, so an error reads as no dual-SIM capability.
            isAbleToCaptureDualSignal = NetworkParamHelper.getInstance(context).isPhoneDualSim();
        } catch (Exception e) {
            FileLogger.logError(logTag, "Exception in ableToCaptureDualSimSignal(): " + e.getMessage());
        }
        return isAbleToCaptureDualSignal;
    }


    /**
     * This method is used to build the device registration JSON with Installation Id and GAID.
     *
     * @param deviceId
     * @param licensedKey
     * @param installationId
     * @param GAID
     * @param isAndroidIdRequired
     * @return JSON string, or null if building fails
     */
    public String buildDeviceStateJson(String deviceId, String licensedKey, String installationId, String GAID, String isAndroidIdRequired) {
        // Any exception or Error while building is logged and null is returned, so callers must
        // handle null.
        try {
            DeviceRegistration deviceRegistration = new DeviceRegistration();
            DeviceParams deviceParams = new SimInfoFacade(context).getDeviceParams();
            APKDetail apkDetail = new APKDetail();
            Gson gson = new Gson();
            apkDetail.setLicenseKey(licensedKey);
            apkDetail.setPlatform("ANDROID");
            apkDetail.setInstallationId(installationId);
            deviceRegistration.setApkDetail(apkDetail);

            // A case-insensitive "true" flag, or Android 10 and later, sends the Android ID; only
            // Pie or earlier without the flag sends the IMEI, along with the real IMSI when one is
            // available.
            if (isAndroidIdRequired != null && isAndroidIdRequired.equalsIgnoreCase("true")) {
                deviceRegistration.setImei(DeviceInfo.getInstance(context).getAndroidId());
                // The IMSI is the four-letter string null, not a JSON null.
                deviceRegistration.setImsi("null");

            } else if (isAndroidPieOrEarlier()) {
                deviceRegistration.setImei(DeviceInfo.getInstance(context).getIMEI());
                if (deviceParams.getImsi() != null) {
                    deviceRegistration.setImsi(deviceParams.getImsi());
                } else {
                    deviceRegistration.setImsi("null");
                }
            } else {
                deviceRegistration.setImei(DeviceInfo.getInstance(context).getAndroidId());
                deviceRegistration.setImsi("null");
            }


            deviceRegistration.setModel(deviceParams.getModel());
            deviceRegistration.setOsVersion(deviceParams.getOsVersion());
            deviceRegistration.setInstallationId(installationId);
            deviceRegistration.setGaid(GAID);
            deviceRegistration.setDeviceId(deviceId);
            deviceRegistration.setMake(deviceParams.getMake());
            // A second SimInfoFacade is created here to read the operator name of the data
            // subscription.
            deviceRegistration.setOperatorName(new SimInfoFacade(context).getOperatorNameForDataSubId());
            deviceRegistration.setVersionName(DeviceInfo.getInstance(context).getVersionName());
            deviceRegistration.setParentAppName(DeviceInfo.getInstance(context).getParentAppName());
            deviceRegistration.setPseudoUniqueId(DeviceInfo.getInstance(context).getPseudoUniqueId());
            // Gson's default settings leave null fields out of the JSON.
            return gson.toJson(deviceRegistration);

        } catch (NullPointerException exception) {
            FileLogger.logDebug(logTag, "getDeviceStateJsonForPushNotification NullPointerException : " + exception.getMessage());

        } catch (JsonParseException exception) {
            FileLogger.logDebug(logTag, "getDeviceStateJsonForPushNotification JsonParseException : " + exception.getMessage());

        } catch (Exception exception) {
            FileLogger.logDebug(logTag, "getDeviceStateJsonForPushNotification Exception : " + exception.getMessage());

        } catch (Error er) {
            FileLogger.logDebug(logTag, "Error : getDeviceStateJsonForPushNotification() : " + er.getMessage());
        }
        return null;
    }

    /**
     * Returns {cellId, eNodeBId}; when a step throws, the array stays at zeros or is only partly
     * filled.
     */
    public int[] getCellIdAndEnodebId(Integer outgoingCellIdCalledIdentity, SdkNetworkParamHolder sdkNetworkParamHolder, boolean needSim1) {
        int[] array = new int[2];
        try {
            String str = toHexCellId(outgoingCellIdCalledIdentity, sdkNetworkParamHolder, needSim1);
            // Pads the hex cell identity to 7 digits: last 2 digits are the cell id, first 5 the eNodeB id
            if (str != null && str.length() < 7) {
                // Worked example: hex 1a2b3 has 5 digits, so two zeros are added to give 001a2b3;
                // the cell id is the last two digits b3 = 179, and the eNodeB id is the first
                // five, 001a2 = 418.
                int zeroCount = 7 - str.length();
                String initialHex = "0";
                for (int i = 1; i < zeroCount; i++) {
                    initialHex += "0";
                }
                str = initialHex + str;
            }

            // Strings of 7 or more digits are not padded; for 8 digits such as ffffffff the first
            // five and last two are taken and the digit between them is dropped. A null str makes
            // substring throw, and the catch leaves the array at {0, 0}.
            String cellIdHex = str.substring(str.length() - 2);
            String enodebIdHex = str.substring(0, 5);

            array[0] = Integer.parseInt(cellIdHex, 16);
            array[1] = Integer.parseInt(enodebIdHex, 16);
            storeCellIds(sdkNetworkParamHolder, needSim1, cellIdHex, enodebIdHex);

        } catch (Exception e) {
            FileLogger.logError(logTag, "Exception in getCellIdAndEnodebIdFromCGI : " + e.getMessage());
        }
        return array;
    }

    /**
     * Writes the split values into the holder's SIM 1 or SIM 2 fields; when the holder's
     * getNetworkType is 5G or 5G SA, the same parts also go into the NR cell and gNodeB fields,
     * for either SIM.
     */
    private void storeCellIds(SdkNetworkParamHolder sdkNetworkParamHolder, boolean needSim1, String cellIdHex, String enodebIdHex) {
        if (sdkNetworkParamHolder != null) {
            if (needSim1) {
                sdkNetworkParamHolder.setSim1CellId(Integer.valueOf(Integer.parseInt(cellIdHex, 16)));
                sdkNetworkParamHolder.setSim1EnodebId(Integer.valueOf(Integer.parseInt(enodebIdHex, 16)));
                if (NetworkStateHelper.getInstance(context).is5GNetwork(sdkNetworkParamHolder.getNetworkType())) {
                    // The two hex digits are parsed again as a long to match the NR cell id field
                    // type.
                    sdkNetworkParamHolder.setSim1NrCellId(Long.valueOf(Long.parseLong(cellIdHex, 16)));
                    sdkNetworkParamHolder.setSim1GnodebId(Integer.valueOf(Integer.parseInt(enodebIdHex, 16)));
                }
            } else {
                sdkNetworkParamHolder.setSim2CellId(Integer.valueOf(Integer.parseInt(cellIdHex, 16)));
                sdkNetworkParamHolder.setSim2EnodebId(Integer.valueOf(Integer.parseInt(enodebIdHex, 16)));
                if (NetworkStateHelper.getInstance(context).is5GNetwork(sdkNetworkParamHolder.getNetworkType())) {
                    sdkNetworkParamHolder.setSim2NrCellId(Long.valueOf(Long.parseLong(cellIdHex, 16)));
                    sdkNetworkParamHolder.setSim2GnodebId(Integer.valueOf(Integer.parseInt(enodebIdHex, 16)));
                }
            }
        }
    }

    /**
     * Set location override.
     *
     * @param locationOverride the location override
     */
    public void setLocationOverride(boolean locationOverride) {
        this.locationOverride = locationOverride;
    }

    /**
     * Checks if network is 5G.
     *
     * @param currentNetworkType the current network type
     * @return boolean
     */
    public boolean is5GNetwork(String currentNetworkType) {
        // Exact, case-insensitive match on 5G or 5G SA; null gives false.
        return "5G".equalsIgnoreCase(currentNetworkType) ||
                "5G SA".equalsIgnoreCase(currentNetworkType);
    }

    public boolean isAndroidROrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    /**
     * This method will return if android pie or earlier otherwise return false.
     *
     * @return boolean
     */
    public boolean isAndroidPieOrEarlier() {
        // Pie is API 28, so this is true for API 28 and below.
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.P;
    }

    /**
     * Fixed answers that depend on no state or permission.
     */
    public boolean isAlwaysAllowed() {
        return true;
    }

    public boolean isNeverAllowed() {
        return false;
    }

    public void setNetworkType(String networkType) {
        try {
            // Stored under key_networktype, apart from the voice network type, in the same
            // preferences file.
            context.getSharedPreferences("voice_networktype_preferences", Context.MODE_PRIVATE).edit().putString("key_networktype", networkType).commit();
        } catch (Exception e) {
            FileLogger.logError(logTag, "Exception: setNetworkType() :" + e.getMessage());
        }
    }

    public String getNetworkType() {
        try {
            // null when nothing is saved or when reading fails.
            return context.getSharedPreferences("voice_networktype_preferences", Context.MODE_PRIVATE).getString("key_networktype", null);
        } catch (Exception e) {
            FileLogger.logError(logTag, "Exception: getNetworkType() :" + e.getMessage());
        }
        return null;
    }

    /**
     * Both this check and the EARFCN check below require Android N, API 24.
     */
    public boolean supportsSubscriptionTelephony() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public boolean isEarfcnCollectionEnabled() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /**
     * These three checks depend on the Q check, API 29; isCellInfoRequestUnsupported is its
     * inverse.
     */
    public boolean supportsCellSignalStrengths() {
        return isAndroidQOrLater();
    }

    public boolean isNrSupported() {
        return isAndroidQOrLater();
    }

    public boolean isCellInfoRequestUnsupported() {
        return !isAndroidQOrLater();
    }

    /**
     * requestCellInfoUpdate needs fine location.
     */
    public boolean isCellInfoRequestRestricted() {
        // Unlike the version checks around it, this depends on the runtime fine location grant for
        // the app's own package.
        return context.getPackageManager().checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, context.getPackageName()) != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * These three capability checks all require Android R, API 30.
     */
    public boolean supportsDisplayInfo() {
        return isAndroidROrLater();
    }

    public boolean isNrBandSupported() {
        return isAndroidROrLater();
    }

    public boolean isActiveDataSubscriptionProviderEnabled() {
        return isAndroidROrLater();
    }

}
