package com.welvador.casa.speedtest.helper;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.welvador.casa.utils.Logger;

/**
 * Gets device details
 */
public class SpeedTestDeviceHelper {

    /**
     * Logger tag is the simple class name.
     */
    public Logger logger = Logger.withTag(SpeedTestDeviceHelper.class.getSimpleName());
    private static SpeedTestDeviceHelper instance;
    private Context mContext;
    /**
     * These names repeat across several API levels in getOsName.
     */
    private String Jellybean = "Jellybean";
    private String Honeycomb = "Honeycomb";
    private String Eclair = "Eclair";


    /**
     * Constructor
     * @param context - Context
     */
    public SpeedTestDeviceHelper(Context context) {
        this.mContext = context;
    }

    /**
     * To create object of the class
     * @param context - Context
     * @return class object
     */
    public static SpeedTestDeviceHelper getInstance(Context context){
        // The context from the first call is kept for the life of the process; contexts passed
        // later are ignored.
        if(instance == null){
            instance = new SpeedTestDeviceHelper(context);
        }
        return instance;
    }

    /**
     * get android id of device
     * @return androidId
     */
    public String getAndroidId() {
        String androidId = null;
        try {
            androidId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            logger.e(e);
        }

        return androidId;
    }

    /**
     * get android version of device
     * @return android version
     */
    public String getAndroidVersion() {
        // Combines the release string with the name from getOsName, e.g. release "9" on API 28
        // gives "9 ( Pie )".
        String osVersion = "";
        osVersion += "" + android.os.Build.VERSION.RELEASE;
        osVersion += " ( " + getOsName() + " )";
        return osVersion;
    }

    public String getBaseband(){
        String baseband = null;
        try{
            baseband = Build.getRadioVersion();
            // A null radio version throws inside the try, is logged, and null is returned. Only
            // the part before the first comma is kept, e.g. "A,B" gives "A".
            if(baseband.contains(",")){
                baseband = baseband.substring(0, baseband.indexOf(","));
            }
        }catch (Exception e){
            logger.e(e);
        }
        return baseband;
    }

    /**
     * To get baseband version
     * @return baseband version
     */
    public String getBasebandVersion() {
        String baseband = null;
        try {
            baseband = Build.getRadioVersion();
            // Same rule as getBaseband: null on failure, text before the first comma otherwise.
            if (baseband.contains(",")) {
                baseband = baseband.substring(0, baseband.indexOf(","));
            }
        } catch (Exception e) {
            logger.e(e);
        }
        return baseband;
    }

    /**
     * To get build version
     * @return build version
     */
    public String getBuildNumber(){
        String buildVersion = null;
        try {
            buildVersion = Build.DISPLAY;
        } catch (Exception e) {
            logger.e(e);
        }
        return buildVersion;
    }

    /**
     * To get build id and bootloader
     * @return build id and bootloader
     */
    public String getDeviceBuildId() {
        String deviceBuildId = "";
        deviceBuildId += Build.ID;
        String bootloader = Build.BOOTLOADER;
        // The bootloader is appended only when it is not "unknown" in any case; e.g. ID "X" and
        // bootloader "Y" give "X.Y", while an unknown bootloader leaves just "X".
        if (!bootloader.equalsIgnoreCase("unknown")) {
            deviceBuildId += "." + bootloader;
        }
        return deviceBuildId;
    }

    /**
     * get device finger print
     * @return device finger print
     */
    public String getDeviceFingerPrint() {
        String fingerPrint = null;
        try {
            fingerPrint = Build.FINGERPRINT;
        } catch (Exception e) {
           logger.e(e);
        }
        return fingerPrint;
    }

    /**
     * get manufacturer model
     * @return manufacturer model
     */
    public String getDeviceManufacturer() {
        String managerModel = Build.MANUFACTURER;
        // Falls back to the brand when the manufacturer is null or "unknown" in any case.
        if (managerModel == null || managerModel.equalsIgnoreCase("unknown")) {
            managerModel = Build.BRAND;
        }
        return managerModel;
    }

    /**
     * Get Device name
     * @return Device name
     */
    public String getDeviceName() {
        String model = Build.MODEL;
        String manufacturer = Build.MANUFACTURER;
        // Case-sensitive match: a model that already contains the manufacturer is returned alone,
        // otherwise "manufacturer model".
        if (model.contains(manufacturer)) {
            return model;
        }
        return manufacturer + " " + model;
    }

    /**
     * Get Os name of Device
     * @return os name
     */
    public String getDeviceOs() {
        // JVM system property, not the Android release; getOsVersion gives the release.
        return System.getProperty("os.name");
    }

    /**
     * To get app name
     * @return app name
     */
    public String getModuleName() {
        String moduleName = null;
        try {
            // A missing label resource throws, is logged, and null is returned.
            moduleName = mContext.getString(mContext.getApplicationInfo().labelRes);
        } catch (Exception e) {
            logger.e(e);
        }
        return moduleName;
    }

    /**
     * To get OS build version
     * @return build version
     */
    public String getOSBuildNumber(){
        String buildVersion = null;
        try {
            buildVersion = Build.DISPLAY;
        } catch (Exception e) {
            logger.e(e);
        }
        return buildVersion;
    }

    /**
     * Get Os name of android version
     * @return os name
     */
    public String getOsName() {
        // The index is the API level minus one, so entries must stay in API order, one per level,
        // starting at API 1.
        String[] osName = {
                "Androidbase", "Androidbase", "Cupcake", "Donut",
                Eclair, Eclair, Eclair, "Froyo",
                "Gingerbread", "Gingerbread",
                Honeycomb, Honeycomb, Honeycomb, "Ice_cream_sandwich",
                "Ice_cream_sandwich", Jellybean, Jellybean,
                Jellybean, "Kitkat", "Kitkat", "Lollipop",
                "Lollipop", "Marshmallow", "Nougat",
                "Nougat", "Oreo", "Oreo", "Pie"};

        // E.g. API 23 gives index 22, "Marshmallow"; API 28 gives index 27, "Pie", the last entry;
        // API 29 and above give "UNKNOWN_VERSION".
        int apiVersion = android.os.Build.VERSION.SDK_INT - 1;
        if (apiVersion < osName.length)
            return osName[apiVersion];

        return ("UNKNOWN_VERSION");
    }

    /**
     * Returns the version of operating system
     * @return operating system version
     */
    public String getOsVersion() {
        String release = Build.VERSION.RELEASE;
        if (release == null) {
            // Empty string rather than null when no release is reported; otherwise e.g. "Android
            // 9".
            return "";
        } else {
            return "Android " + release;
        }

    }

    /**
     * To get application version
     * @return app version
     */
    public String getVersionName() {
        String versionName = null;
        try {
            // Flag 0 requests no extra package data; a lookup failure is logged and null is
            // returned.
            versionName = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
        } catch (Exception e) {
            logger.e(e);
        }
        return versionName;
    }

    /**
     * To get model name
     * @return model name
     */
    public String getDeviceModel(){
        return Build.MODEL;
    }

    /**
     * To get device brand and model
     * @return device name
     */
    public String getDeviceModelForSystemInfo(){
        // The brand is upper-cased but the model is left as reported.
        return Build.BRAND.toUpperCase()+" "+Build.MODEL;
    }

}
