/*
 * Collects device, build, CPU, telephony and app details as strings, mostly from Build fields,
 * system properties read by reflection, /proc and /sys files, TelephonyManager and the package
 * manager. One instance is shared, while the static context is replaced on every getInstance call;
 * the TelephonyManager is fetched once, from the context present at first creation. Most readers
 * catch failures, log them through FileLogger and return null, "unknown", an empty string or -1,
 * so callers must handle those defaults. getDeviceCoreArchitecture combines cpuinfo, the ABI
 * mapping, getMaxCpuFreqMHz and roundOff into one CPU description.
 */
package app.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.RestrictTo;

import app.network.params.NetworkHelper;
import app.network.params.NetworkParamHelper;
import app.telephony.sim.SimInfoHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.UUID;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class DeviceInfo {

    private static DeviceInfo instance;
    private final static String TAG = DeviceInfo.class.getSimpleName();
    /**
     * Overwritten by each getInstance call, so methods use whichever context was passed last.
     */
    private static Context context;
    /**
     * Stays null if the constructor's lookup fails; getIMEI and the non-dual-SIM path of getIMSI
     * then throw inside their try blocks and return null.
     */
    private TelephonyManager telephonyManager = null;
    /**
     * moduleName and versionName cache the last successful lookup, which is returned when a later
     * lookup fails.
     */
    private String moduleName;
    private String versionName;

    /**
     * Relies on getInstance having set the static context before construction.
     */
    private DeviceInfo() {
        try {
            telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: DeviceHelper() :" + e.getMessage());
        }
    }

    public static DeviceInfo getInstance(Context context) {
        DeviceInfo.context = context;
        if (instance == null)
            instance = new DeviceInfo();
        return instance;
    }

    /**
     * Maps the primary ABI name to an architecture label; returns an empty string for an ABI it
     * does not recognise and null when no ABI is available or reading fails.
     */
    private String getCoreArchitecture() {
        String coreArchitecture = "";
        try {
            String cpuABI = getCpuAbi();
            String cpuABI2 = getCpuAbi2();

            if (cpuABI2 != null && cpuABI2.equalsIgnoreCase("")) {
                //dual ABI
                cpuABI += ", " + cpuABI2;
            }

            if (cpuABI != null) {
                cpuABI = cpuABI.toLowerCase();

                // "x86_64" must be tested before "x86" because it also contains "x86"; e.g.
                // "x86_64" gives "x86-64", while "armeabi-v7a" gives "ARMv7-A".
                if (cpuABI.contains("x86_64"))
                    coreArchitecture = "x86-64";
                else if (cpuABI.contains("x86"))
                    coreArchitecture = "x86";
                else if (cpuABI.contains("arm64-v8a"))
                    coreArchitecture = "ARMv8-A";
                else if (cpuABI.contains("armeabi-v7a"))
                    coreArchitecture = "ARMv7-A";
                return coreArchitecture;
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in getCoreArchitectureByBuild() : " + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(TAG, "Error in getCoreArchitectureByBuild() : " + e.getMessage());
        }
        return null;
    }

    private String getCpuAbi() {
        String cpuABI;
        try {
            // SUPPORTED_ABIS lists ABIs in order of preference, so index 0 is the primary one.
            String[] abiArr = Build.SUPPORTED_ABIS;
            if (abiArr != null && abiArr.length > 0) {
                cpuABI = abiArr[0];
                return cpuABI;
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in getCpuABI() : " + e.getMessage());
        }
        return null;
    }

    private String getCpuAbi2() {
        String cpuABI;
        try {
            String[] abiArr = Build.SUPPORTED_ABIS;
            // Second-preference ABI, or null on a device that lists only one.
            if (abiArr != null && abiArr.length > 1) {
                cpuABI = abiArr[1];
                return cpuABI;
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in getCpuABI2() : " + e.getMessage());
        }
        return null;
    }

    /**
     * Reads the subscriber ID for the subscription that NetworkParamHelper reports for data by
     * calling TelephonyManager's getSubscriberId(int) through reflection; any failure there yields
     * null.
     */
    private String getImsiForDataSubId() {
        try {
            Integer subId = NetworkParamHelper.getInstance(context).getSimIdForDataSubId();

            // A fresh TelephonyManager from the current context is used here, not the one cached
            // in the field.
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            Class<?> telephonyClass = Class.forName(TelephonyManager.class.getName());
            Method method = telephonyClass.getMethod("getSubscriberId", int.class);
            method.setAccessible(true);

            String imsi = (String) method.invoke(telephonyManager, subId);
            return imsi;
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: getImsiForDataSubId() :" + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(TAG, "Error: getImsiForDataSubId() :" + e.getMessage());
        }
        return null;
    }

    @SuppressLint("NewApi")
    public static int getMaxCpuFreqMHz() {
        int maxFreq = -1;
        try {
            try (RandomAccessFile reader = new RandomAccessFile("/sys/devices/system/cpu/cpu0/cpufreq/stats/time_in_state", "r")) {
                boolean done = false;
                while (!done) {
                    final String line = reader.readLine();
                    if (null == line) {
                        done = true;
                        break;
                    }
                    final String[] splits = line.split("\\s+");
                    assert (splits.length == 2);
                    //noinspection ConstantConditions
                    final int timeInState = Integer.parseInt(splits[1]);
                    // States with zero time are skipped, so a frequency that is listed but never
                    // used does not count.
                    if (timeInState > 0) {
                        // kHz to MHz by integer division, e.g. the line "1804800 523" gives 1804.
                        final int freq = Integer.parseInt(splits[0]) / 1000;
                        if (freq > maxFreq) {
                            maxFreq = freq;
                        }
                    }
                }
            } catch (IOException e) {
                FileLogger.logError(TAG, "Excpetion in getMaxCPUFreqMHz() : " + e.getMessage());
            }

        } catch (Error e) {
            FileLogger.logError(TAG, "Error in getMaxCPUFreqMHz() : " + e.getMessage());
        }
        return maxFreq;
    }

    public String getBasebandVersion() {
        String baseband_version = null;
        try {
            // Only the part before the first comma is kept, e.g. "A1,A2" becomes "A1"; a null
            // radio version throws on contains and the method returns null.
            baseband_version = Build.getRadioVersion();
            if (baseband_version.contains(","))
                baseband_version = baseband_version.substring(0, baseband_version.indexOf(','));
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: getBasebandVersion() :" + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(TAG, "Error: getBasebandVersion() :" + e.getMessage());
        }
        return baseband_version;
    }

    public String getBuildNumber() {
        String deviceBuildNumber = null;
        try {
            deviceBuildNumber = Build.DISPLAY;
            return deviceBuildNumber;
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: getBuildNumber() :" + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(TAG, "Error: getBuildNumber() :" + e.getMessage());
        }
        return deviceBuildNumber;
    }

    public String getDeviceChipSet() {
        String chipset = null;

        try {
            // SystemProperties.get is static, so the receiver passed to invoke is ignored;
            // "unknown" is returned when ro.board.platform is unset.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            chipset = (String) (get.invoke(c, "ro.board.platform", "unknown"));
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in getDeviceChipSet() while getting from reflection API : " + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(TAG, "Error: getDeviceChipSet() :" + e.getMessage());
        }
        try {
            // Falls back to Build.BOARD both when the reflection call failed and when the property
            // was unset.
            if (chipset != null) {
                if (chipset.equalsIgnoreCase("unknown"))
                    chipset = Build.BOARD;
            } else {
                chipset = Build.BOARD;
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in getDeviceChipSet() : " + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(TAG, "Error: getDeviceChipSet() :" + e.getMessage());
        }
        return chipset;
    }

    public String getDeviceCoreArchitecture() {
        String coreArchitecture = "";
        try {
            // Only the first cpuinfo line starting with "Processor" is used; the text after its
            // last colon is kept untrimmed, so a leading space stays.
            Process process = Runtime.getRuntime().exec("cat /proc/cpuinfo");
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line = "";
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("Processor")) {
                    coreArchitecture = line.substring((line.lastIndexOf(':') + 1), (line.length()));
                    int maxFreqMHz = getMaxCpuFreqMHz();
                    // The frequency is rounded up to the next 0.05 GHz and shown with two decimals
                    // in US format, e.g. 1804 MHz gives 1.804, rounded to 1.85, so " @ 1.85 GHz"
                    // is appended; with no known frequency nothing is added.
                    String strFreq = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US)).format(DeviceInfo.roundOff(maxFreqMHz / 1000.0));
                    if (maxFreqMHz > 0) {
                        coreArchitecture += " @ " + strFreq + " GHz";
                    }
                    return coreArchitecture;
                }
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in getDeviceCoreArchitecture() : " + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(TAG, "Error: getDeviceCoreArchitecture() :" + e.getMessage());
        }

        try {
            // Fallback to the ABI mapping; with a known frequency a null mapping still concatenates
            // as "null @ ... GHz".
            if (TextUtils.isEmpty(coreArchitecture)) {
                // Reached when cpuinfo had no "Processor" line or failed before one was found; the
                // ABI mapping then supplies the label.
                coreArchitecture = getCoreArchitecture();

                int maxFreqMHz = getMaxCpuFreqMHz();
                String strFreq = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US)).format(DeviceInfo.roundOff(maxFreqMHz / 1000.0));
                if (maxFreqMHz > 0) {
                    coreArchitecture += " @ " + strFreq + " GHz";
                }
                return coreArchitecture;
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in getDeviceCoreArchitecture(): " + e.getMessage());
        }
        // Also reached when the cpuinfo path set a label but threw before returning, since the
        // fallback runs only on an empty label.
        return null;
    }

    public String getDeviceFingerPrint() {
        String deviceFingerPrint = null;
        try {
            deviceFingerPrint = Build.FINGERPRINT;
            return deviceFingerPrint;
        } catch (Exception e) {
            FileLogger.logError(TAG, "getDeviceFingerPrint(): Exception while parsing - " + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(TAG, "getDeviceFingerPrint(): Error while parsing - " + e.getMessage());
        }
        return deviceFingerPrint;
    }

    public String getDeviceManufacturer() {
        String manufacturer = null;
        try {
            manufacturer = Build.MANUFACTURER;
            // BRAND is used when MANUFACTURER is missing or reads "unknown" in any case.
            if (manufacturer == null || manufacturer.equalsIgnoreCase("unknown"))
                manufacturer = Build.BRAND;
            return manufacturer;
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: getDeviceManufacturer() : " + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(TAG, "Error: getDeviceManufacturer() :" + e.getMessage());
        }
        return manufacturer;
    }

    public String getDeviceSerialNo() {
        // Starts as "unknown" and the property read uses the same default, so one check below
        // covers both a failed reflection call and an unset property.
        String deviceSerialNo = "unknown";
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            deviceSerialNo = (String) (get.invoke(c, "ril.serialnumber", "unknown"));
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in getDeviceSerialNo() through reflection : " + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(TAG, "Error: getDeviceSerialNo() :" + e.getMessage());
        }
        try {
            if (deviceSerialNo != null) {
                if (deviceSerialNo.equalsIgnoreCase("unknown")) {
                    // From API 28 the serial comes from Build.getSerial, which throws a
                    // SecurityException when the caller lacks permission; that is caught and
                    // "unknown" is kept.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        deviceSerialNo = Build.getSerial();
                    } else {
                        deviceSerialNo = Build.SERIAL;
                    }
                }
            } else {
                // A null from the reflection call is reported as "unknown".
                return "unknown";
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in getDeviceSerialNo(): " + e.getMessage());
        }
        return deviceSerialNo;
    }

    public String getDeviceSocModel() {
        String deviceSocModel = "";
        try {
            Process process = Runtime.getRuntime().exec("cat /proc/cpuinfo");
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line = "";
            while ((line = reader.readLine()) != null) {
                // Unlike getDeviceCoreArchitecture, the loop keeps reading, so the last "Hardware"
                // line wins; its text after the first colon is trimmed.
                if (line.startsWith("Hardware")) {
                    deviceSocModel = line.substring((line.indexOf(':') + 1), (line.length()));
                    if (deviceSocModel != null)
                        deviceSocModel = deviceSocModel.trim();
                }
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in getDeviceSocModel() : " + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(TAG, "Error in getDeviceSocModel() : " + e.getMessage());
        }

        // Fallback when no Hardware line gave text: the first build.prop line containing
        // "chipname" supplies the text after "=", behind a fixed prefix; null when no such line
        // exists or reading fails.
        if (TextUtils.isEmpty(deviceSocModel)) {
            try {
                Process process = Runtime.getRuntime().exec("cat /system/build.prop");
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                String line = "";
                while ((line = reader.readLine()) != null) {
                    if (line.contains("chipname")) {
                        deviceSocModel = "Samsung" + line.substring((line.indexOf('=') + 1), (line.length()));
                        deviceSocModel = deviceSocModel.trim();
                        return deviceSocModel;
                    }
                }
            } catch (Exception e) {
                FileLogger.logError(TAG, "Exception in getDeviceSOCByBuildProp() : " + e.getMessage());
            } catch (Error e) {
                FileLogger.logError(TAG, "Error in getDeviceSOCByBuildProp() : " + e.getMessage());
            }
            return null;
        }
        return deviceSocModel;
    }

    /**
     * A device ID of exactly "0" is treated as absent and gives null.
     */
    public String getIMEI() {
        try {
            String imei = telephonyManager.getDeviceId();
            if (!imei.equals("0")) {
                return imei;
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: getIMEI() :" + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(TAG, "Error: getIMEI() :" + e.getMessage());
        }
        return null;
    }

    public String getIMSI() {
        try {
            // When the dual-SIM check is true, the IMSI of the data subscription is read;
            // otherwise the plain getSubscriberId result is returned.
            if (isDualSimCardReadyCheck()) {
                return getImsiForDataSubId();
            } else {
                return telephonyManager.getSubscriberId();
            }
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: getIMSI() :" + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(TAG, "Error: getIMSI() :" + e.getMessage());
        }
        return null;
    }

    public String getModuleName() {

        try {

            // Play Store builds report a fixed module name regardless of the app label.
            if (NetworkStateHelper.getInstance(context).isPlayStoreBuild(context)) {
                return "NetVelocity";
            }

            // labelRes is 0 when the label is a plain string rather than a resource; getString
            // then throws and the cached moduleName is returned.
            String tempModuleName = context.getString(context.getApplicationInfo().labelRes);
            if (tempModuleName != null) {
                moduleName = tempModuleName;
            }

        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in getModuleName(): " + e.getMessage());
        }
        return moduleName;
    }


    public String getOsVersion() {

        String osVersion = null;
        try {

            osVersion = Build.VERSION.RELEASE;
            // No space is inserted, so release "11" becomes "Android11"; a null release gives an
            // empty string.
            if (osVersion != null)
                osVersion = "Android" + osVersion;
            else
                osVersion = "";
            return osVersion;
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: getOsVersion() :" + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(TAG, "Error: getOsVersion() :" + e.getMessage());
        }

        return null;
    }


    public String getParentAppName() {
        try {
            // Same label lookup as getModuleName but without the store check or caching; null on
            // failure.
            String parentAppName = context.getString(context.getApplicationInfo().labelRes);
            return parentAppName;
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in getParentAppName(): " + e.getMessage());
        }
        return null;
    }

    /**
     * Builds a UUID from two hashes: the high half from a 15-character digit string made of "35"
     * plus the last digit of the length of 13 build values, the low half from the serial number or
     * the fixed text "serial".
     */
    public String getPseudoUniqueId() {
        String m_szDevIDLong = "35";
        try {
            try {
                String cpuAbi = getCpuAbi();
                int cpuAbiLength = cpuAbi != null ? cpuAbi.length() : 0;
                // Each term is appended as a digit of text, not added, because the expression
                // starts with a String; e.g. a BOARD of length 12 contributes "2", and a null ABI
                // contributes "0".
                m_szDevIDLong = "35" +
                        Build.BOARD.length() % 10 + Build.BRAND.length() % 10 +
                        cpuAbiLength % 10 + Build.DEVICE.length() % 10 +
                        Build.DISPLAY.length() % 10 + Build.HOST.length() % 10 +
                        Build.ID.length() % 10 + Build.MANUFACTURER.length() % 10 +
                        Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10 +
                        Build.TAGS.length() % 10 + Build.TYPE.length() % 10 +
                        Build.USER.length() % 10;
                try {
                    String serial;
                    // The real serial is used only when isAndroidPieOrEarlier is true; otherwise
                    // the fixed text makes the low half the same for every device.
                    if (NetworkStateHelper.getInstance(context).isAndroidPieOrEarlier()) {
                        serial = getDeviceSerialNo();
                    } else
                        serial = "serial";

                    // The int hash codes are widened to long, so a negative hash fills the upper
                    // 32 bits of its half with ones.
                    UUID deviceUuid = new UUID(m_szDevIDLong.hashCode(), serial.hashCode());

                    return deviceUuid.toString();
                } catch (Exception e) {
                    // fall back to the fixed serial below
                }
            } catch (Exception e) {
                FileLogger.logError(TAG, "Exception in getPseudoUniqueId : " + e.getMessage());
            }

            FileLogger.logDebug(TAG, "getPseudoUniqueId: Value of Serial Number else : " + "serial");
            // Fallback when the serial path fails; if building the digit string also failed it is
            // still "35", so the UUID then depends only on fixed text.
            return new UUID(m_szDevIDLong.hashCode(), "serial".hashCode()).toString();
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in getPseudoUniqueId : " + e.getMessage());
            return null;
        }
    }

    public String getVersionName() {
        try {
            // The looked-up versionName is cached, and the last good value is returned when the
            // lookup fails or yields null.
            String tempVersionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            if (tempVersionName != null) {
                versionName = tempVersionName;
            }

        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: getVersionName() :" + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(TAG, "Error: getVersionName() :" + e.getMessage());
        }

        return versionName;
    }

    /**
     * Returns "true" or "false" as text; a false, null or failed answer from the version-specific
     * check is retried with SimInfoHelper.isPhoneDualSim2, so on the newer branch that call can
     * run twice.
     */
    public String isDualSimCardReady() {
        Boolean isDualSimReady = null;
        try {

            if (NetworkStateHelper.getInstance(context).isAndroidPieOrEarlier()) {
                isDualSimReady = NetworkHelper.getInstance(context).isDualSimForLollipop();
            } else {
                isDualSimReady = SimInfoHelper.getInstance(context).isPhoneDualSim2();
            }

        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: isDualSimCardReady() :" + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(TAG, "Error: isDualSimCardReady() :" + e.getMessage());
        }

        if (isDualSimReady == null || !isDualSimReady) {
            isDualSimReady = SimInfoHelper.getInstance(context).isPhoneDualSim2();
        }
        return isDualSimReady.toString();
    }

    /**
     * Unlike isDualSimCardReady, uses only NetworkHelper's check whatever the version, and returns
     * null rather than false on failure.
     */
    public Boolean isDualSimCardReadyCheck() {
        try {
            return NetworkHelper.getInstance(context).isDualSimForLollipop();
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: isDualSimCardReadyCheck() :" + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(TAG, "Error: isDualSimCardReadyCheck() :" + e.getMessage());
        }
        return null;
    }

    /**
     * Rounds up to the next multiple of 0.05 by multiplying by 20, taking the ceiling and dividing
     * by 20, e.g. 2.41 gives 48.2, then 49, then 2.45.
     */
    public static double roundOff(double devider) {
        double roundValue = 0;
        try {
            roundValue = devider * 20.00;
            roundValue = Math.ceil(roundValue) / 20.00;
            return roundValue;
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in roundOff(): " + e.getMessage());
        }
        return roundValue;
    }

    /**
     * Uses the context argument, not the stored static one; 0 means the package lookup failed.
     */
    public int getVersionCode(Context context) {
        try {
            int versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            return versionCode;

        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception: getVersionCode() :" + e.getMessage());
        } catch (Error e) {
            FileLogger.logError(TAG, "Error: getVersionCode() :" + e.getMessage());
        }
        return 0;
    }

    public String getAndroidId() {
        try {
            // Returns the ANDROID_ID secure setting, or null on failure, which
            // getCurrentCombination would concatenate as the text "null".
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            FileLogger.logError(TAG, "Exception in getAndroidId(): " + e.getMessage());
        }
        return null;
    }
}
