/*
 * Capture profile that says which device, network, location and Wi-Fi values the passive collector
 * records, how often it captures, and when it syncs. Gson builds it from a server profile through
 * the implicit no-argument constructor, so each field initializer acts as the default for any key
 * the JSON leaves out. Nearly every flag starts true, which makes collection opt-out. The class
 * declares no setters, so after deserialization the is* and get* accessors are the only way values
 * are read. The object is also Serializable, so the same settings can be stored or handed between
 * components.
 */
package com.welvador.passivesdk.holders.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Passive implements Serializable {

    /**
     * Fixed stream identifier. If this number changes, profiles serialized under the old value
     * fail to read back with an InvalidClassException.
     */
    private static final long serialVersionUID = -330665534098139095L;

    @SerializedName("SimType")
    @Expose
    private boolean simType = true;

    @SerializedName("BatteryVoltage")
    @Expose
    private boolean batteryVoltage = true;

    @SerializedName("IPV4")
    @Expose
    private boolean ipV4 = true;

    /**
     * Read only from the key exactly as spelled here, RaomingStatus. Any other spelling in the
     * JSON leaves this flag at its default of true.
     */
    @SerializedName("RaomingStatus")
    @Expose
    private boolean roamingSatus = true;

    /**
     * Defaults to 15 when the profile omits the key. The class attaches no unit to it and accepts
     * zero or negative values without complaint.
     */
    @SerializedName("capturingFrequency")
    @Expose
    private int capturingFrequency = 15;

    @SerializedName("AndroidID")
    @Expose
    private boolean androidID = true;

    /**
     * id has no annotations, so a default Gson maps it from a JSON key named id. A Gson that
     * excludes unexposed fields skips it, and it stays null, which getId then returns.
     */
    private String id;
    @SerializedName("FlightModeStatus")
    @Expose
    private boolean flightModeOnOff = true;

    @SerializedName("ChargingStatus")
    @Expose
    private boolean charger = true;

    @SerializedName("DeviceFingerprint")
    @Expose
    private boolean fingerPrint = true;

    /**
     * Defaults to -110 and is stored as a plain int with no bounds check. It sits beside
     * signalThresholdCount, whose default is 50.
     */
    @SerializedName("signalThresholdValue")
    @Expose
    private int signalThresholdValue = -110;

    @SerializedName("AutoDateandTime")
    @Expose
    private boolean automaticDateTime = true;

    @SerializedName("ChargerConnectedStatus")
    @Expose
    private boolean chargingStatus = true;

    @SerializedName("DualSimEnable")
    @Expose
    private boolean dualSimEnable = true;

    @SerializedName("IPV6")
    @Expose
    private boolean ipV6 = true;

    /**
     * Has no initializer, so it is 0 whenever the key is missing, and getQuadaRenCallTime returns
     * that 0.
     */
    @SerializedName("quadaRenCallTime")
    @Expose
    private int quadaRenCallTime;

    @SerializedName("DeviceCoreArchitecture")
    @Expose
    private boolean coreArchitecture = true;

    @SerializedName("MemoryUsage")
    @Expose
    private boolean memoryUsage = true;

    @SerializedName("DeviceChipset")
    @Expose
    private boolean chipSet = true;

    @SerializedName("BatteryTemperature")
    @Expose
    private boolean batteryTemperature = true;

    @SerializedName("MobileNumber")
    @Expose
    private boolean mobileNumber = true;

    @SerializedName("DeviceSOCModel")
    @Expose
    private boolean sOCModel = true;

    @SerializedName("BuildNumber")
    @Expose
    private boolean buildNumber = true;

    @SerializedName("GPSStatus")
    @Expose
    private boolean gPSEnabled = true;

    @SerializedName("ConnectionType")
    @Expose
    private boolean connectionType = true;

    @SerializedName("DeviceOS")
    @Expose
    private boolean deviceOS = true;

    @SerializedName("LocationAccuracy")
    @Expose
    private boolean locationAccuracy = true;


    @SerializedName("signalThresholdCount")
    @Expose
    private int signalThresholdCount = 50;


    @SerializedName("IpAddress")
    @Expose
    private boolean ipAddress = true;

    @SerializedName("callDuration")
    @Expose
    private boolean callDuration = true;

    /**
     * When the profile has no event key this stays null rather than an empty list, so callers of
     * getEvent must handle null. getEvent returns the stored list itself, so changing that list
     * changes this profile.
     */
    @SerializedName("event")
    @Expose
    private List<String> event = null;

    @SerializedName("ChargingType")
    @Expose
    private boolean chargingType = true;

    /**
     * Defaults to the text ALL. No case folding or other interpretation happens in this class, and
     * the same holds for operator below.
     */
    @SerializedName("technology")
    @Expose
    private String technology = "ALL";

    @SerializedName("SimDetail")
    @Expose
    private boolean simDetail = true;

    @SerializedName("DeviceSerialNumber")
    @Expose
    private boolean serialNo = true;

    @SerializedName("DownloadRate")
    @Expose
    private boolean dlRate = true;

    @SerializedName("CPUUsage")
    @Expose
    private boolean cpuUsage = true;

    @SerializedName("LinkSpeed")
    @Expose
    private boolean linkSpeed = true;

    @SerializedName("WiFiScanList")
    @Expose
    private boolean wifiScanList = true;

    @SerializedName("BatteryLevel")
    @Expose
    private boolean batteryLevel = true;

    /**
     * The key ApplicationVersion fills versionName, and isVersionName reads it. Accessors follow
     * field names, not JSON keys.
     */
    @SerializedName("ApplicationVersion")
    @Expose
    private boolean versionName = true;

    @SerializedName("Baseband")
    @Expose
    private boolean baseband = true;

    @SerializedName("NetworkSubtype")
    @Expose
    private boolean networkSubtype = true;

    @SerializedName("Make")
    @Expose
    private boolean make = true;

    @SerializedName("UploadRate")
    @Expose
    private boolean ulRate = true;

    @SerializedName("MACAddress")
    @Expose
    private boolean macAddress = true;

    @SerializedName("Band")
    @Expose
    private boolean band = true;

    @SerializedName("Model")
    @Expose
    private boolean model = true;

    @SerializedName("operator")
    @Expose
    private String operator = "ALL";

    /**
     * One of the few flags that default to false. Unless the profile sends true, isSyncOnWiFi
     * reports false.
     */
    @SerializedName("syncOnWiFi")
    @Expose
    private boolean syncOnWiFi = false;

    /**
     * Filled from the key daysForSync and read through getNumberOfDaysForSync. It defaults to 0
     * and is never range-checked.
     */
    @SerializedName("daysForSync")
    @Expose
    private int numberOfDaysForSync = 0;

    @SerializedName("Altitude")
    @Expose
    private boolean altitude = true;

    /**
     * Defaults to false. It is read through isOperatorOnly, whose name differs from the field
     * name.
     */
    @SerializedName("isRakutenOperatorOnly")
    @Expose
    private boolean isRakutenOperatorOnly = false;

    /**
     * These three flags have no annotations. A default Gson sets them from keys spelled like the
     * field names. A Gson that excludes unexposed fields never sets them, so they stay true and
     * passive capture cannot be switched off through the profile.
     */
    private boolean indoorOutdoorType = true;

    private boolean passiveEnabled = true;

    private boolean mifiDeviceCapturing = true;

    @SerializedName("Address")
    @Expose
    private boolean address = true;

    @SerializedName("ApiLevel")
    @Expose
    private boolean apiLevel = true;

    @SerializedName("AppDetails")
    @Expose
    private boolean appDetails = true;

    @SerializedName("Bandwidth")
    @Expose
    private boolean bandwidth = true;

    @SerializedName("BatteryHealth")
    @Expose
    private boolean batteryHealth = true;

    @SerializedName("BatteryStatus")
    @Expose
    private boolean batteryStatus = true;

    @SerializedName("Bearing")
    @Expose
    private boolean bearing = true;

    @SerializedName("CallState")
    @Expose
    private boolean callState = true;

    @SerializedName("DataRoaming")
    @Expose
    private boolean dataRoaming = true;

    @SerializedName("DataState")
    @Expose
    private boolean dataState = true;

    @SerializedName("Imei")
    @Expose
    private boolean imei = true;

    @SerializedName("MobileData")
    @Expose
    private boolean mobileData = true;

    @SerializedName("SignalStrength")
    @Expose
    private boolean signalStrength = true;

    @SerializedName("SimSerialNumber")
    @Expose
    private boolean simSerialNumber = true;

    @SerializedName("Speed")
    @Expose
    private boolean speed = true;

    @SerializedName("TimeZone")
    @Expose
    private boolean timeZone = true;

    @SerializedName("TotalRam")
    @Expose
    private boolean totalRam = true;

    @SerializedName("UserTag")
    @Expose
    private boolean userTag = true;


    private boolean rsrp = true;
    private boolean sinr = true;
    private boolean rsrq = true;
    private boolean rssi = true;
    private boolean rxLevel = true;
    private boolean rxquality = true;
    private boolean rscp = true;
    private boolean ecno = true;
    private boolean networkType = true;
    private boolean capturedOn = true;
    private boolean mcc = true;
    private boolean mnc = true;

    private boolean pci = true;
    private boolean cellid = true;
    private boolean lac = true;
    private boolean psc = true;
    private boolean tac = true;




    private boolean modulename = true;

    private boolean neighBourJson = true;

    private boolean requesrte = true;

    private boolean isenterprise = true;

    private boolean volte = true;

    private boolean call = true;

    private boolean sdkVersion = true;

    private boolean deviceID = true;

    /**
     * Matched by the field name exactly as written, operatorNmae, and read through isOperatorNmae.
     */
    private boolean operatorNmae = true;

    private boolean isGwEnable = true;

    private boolean cgi = true;
    private boolean enodeB = true;
    private boolean profileId = true;
    private boolean profileStatus = true;
    private boolean date = true;
    private boolean earfcn = true;

    /**
     * The voice-side flags are separate from their data-side counterparts. Turning off rsrp leaves
     * voiceRsrp on, and each one has to be turned off on its own.
     */
    private boolean voiceNetworktype = true;
    private boolean voiceMcc = true;
    private boolean voiceMnc = true;
    private boolean voiceCellid = true;
    private boolean voiceLac = true;
    private boolean voiceOperatprNmae = true;
    private boolean voiceRxLevel = true;
    private boolean voiceRxQuality = true;
    private boolean voicePsc = true;
    private boolean voiceEcno = true;
    private boolean voicePci = true;
    private boolean voiceTac = true;
    private boolean voiceRsrp = true;
    private boolean voiceRssi = true;
    private boolean voiceSinr = true;
    private boolean voiceRsrq = true;
    /**
     * A separate flag from the individual voice flags above. Its value is not combined with theirs
     * anywhere in this class.
     */
    private boolean voiceParam = true;

    private boolean bssid = true;
    private boolean ssid = true;
    private boolean snr = true;
    private boolean location = true;
    private boolean wifiFrequency = true;

    private boolean viberData = true;



    private boolean earfcnsim2 = true;

    private boolean pseudoUniqueId = true;


    /**
     * Gson reads this flag from the key eSIMEnabled, with that exact capitalisation.
     */
    private boolean eSIMEnabled = true;

    private boolean pingResult = true;
    private boolean dataConnectionStatus = true;
    private boolean deviceUptime = true;
    private boolean appsDataUsage = true;
    private boolean screenState = true;
    private boolean currentAPN = true;

    private boolean iccid = true;
    private boolean wifiState = true;
    private boolean mobilityState = true;
    private boolean vpnEnable = true;
    private boolean vpnIP = true;

    private boolean hasCarrierPrivileges = true;
    private boolean identifierSim1 = true;
    private boolean identifierSim2 = true;
    private boolean imeiSim1 = true;
    private boolean imeiSim2 = true;

    /**
     * Names that begin with "is" keep that prefix in the JSON key, for example isTransitionGap,
     * because Gson uses the field name as written.
     */
    private boolean isTransitionGap = true;

    private boolean isSwitchTime = true;
    private boolean isCarrierConfigDetail = true;
    private boolean isShutdownTime = true;
    private boolean quadaRenData = true;
    private boolean arfcn = true;
    private boolean gnb = true;
    private boolean beamId = true;
    private boolean dataUsageList = true;
    private boolean baroMeterDetail = true;
    private boolean isSignalValueChanging = true;
    private boolean isLocationPermissionAllowAllTheTime = true;

    /**
     * Each accessor returns its field as stored. None of them combines flags, so a caller that
     * needs both a general switch such as passiveEnabled and a specific flag must check both.
     */
    public boolean isCgi() {
        return cgi;
    }

    public boolean isRsrq() {
        return rsrq;
    }

    public boolean isCharger() {
        return charger;
    }

    public boolean isRssi() {
        return rssi;
    }

    public boolean isChargingStatus() {
        return chargingStatus;
    }

    public boolean isRxLevel() {
        return rxLevel;
    }

    public boolean isChargingType() {
        return chargingType;
    }

    public boolean isRxquality() {
        return rxquality;
    }

    public boolean isChipSet() {
        return chipSet;
    }

    public boolean isSdkVersion() {
        return sdkVersion;
    }

    public boolean isConnectionType() {
        return connectionType;
    }

    public boolean isSerialNo() {
        return serialNo;
    }

    public boolean isCoreArchitecture() {
        return coreArchitecture;
    }

    public boolean isSimDetail() {
        return simDetail;
    }

    public boolean isCpuUsage() {
        return cpuUsage;
    }

    public boolean isSimType() {
        return simType;
    }

    public boolean isDataUsageList() {
        return dataUsageList;
    }

    public boolean isSinr() {
        return sinr;
    }

    public boolean isDate() {
        return date;
    }

    public boolean isSnr() {
        return snr;
    }

    public boolean isDeviceID() {
        return deviceID;
    }

    public boolean isSsid() {
        return ssid;
    }

    public boolean isDeviceOS() {
        return deviceOS;
    }

    public boolean isSyncOnWiFi() {
        return syncOnWiFi;
    }

    public boolean isDualSimEnable() {
        return dualSimEnable;
    }

    public boolean isTac() {
        return tac;
    }

    public boolean isEarfcn() {
        return earfcn;
    }

    public boolean isVersionName() {
        return versionName;
    }

    public boolean isEcno() {
        return ecno;
    }

    public boolean isVoiceParam() {
        return voiceParam;
    }

    public boolean isEnodeB() {
        return enodeB;
    }

    public boolean isVolte() {
        return volte;
    }
    public boolean isFingerPrint() {
        return fingerPrint;
    }

    public boolean isWifiFrequency() {
        return wifiFrequency;
    }

    public boolean isFlightModeOnOff() {
        return flightModeOnOff;
    }

    public boolean isWifiScanList() {
        return wifiScanList;
    }

    public boolean isGPSEnabled() {
        return gPSEnabled;
    }

    /**
     * Reads the field isenterprise, whose JSON key is also isenterprise in lower case, even though
     * the accessor is named isEnterprise.
     */
    public boolean isEnterprise() {
        return isenterprise;
    }

    public boolean isGnb() {
        return gnb;
    }

    public boolean isSOCModel() {
        return sOCModel;
    }

    public boolean isGwEnable() {
        return isGwEnable;
    }

    public boolean isIndoorOutdoorType() {
        return indoorOutdoorType;
    }

    public boolean isIpAddress() {
        return ipAddress;
    }

    public boolean isIpV4() {
        return ipV4;
    }

    public boolean isIpV6() {
        return ipV6;
    }

    public boolean isLac() {
        return lac;
    }

    public int getQuadaRenCallTime() {
        return quadaRenCallTime;
    }

    public boolean isLinkSpeed() {
        return linkSpeed;
    }

    public int getCapturingFrequency() {
        return capturingFrequency;
    }

    public boolean isLocation() {
        return location;
    }

    public List<String> getEvent() {
        return event;
    }

    public boolean isLocationAccuracy() {
        return locationAccuracy;
    }

    /**
     * Returns null unless a default Gson found an id key, because this field has no initializer or
     * annotation.
     */
    public String getId() {
        return id;
    }

    public boolean isMake() {
        return make;
    }

    public int getNumberOfDaysForSync() {
        return numberOfDaysForSync;
    }

    public boolean isMcc() {
        return mcc;
    }

    public String getOperator() {
        return operator;
    }

    public boolean isMemoryUsage() {
        return memoryUsage;
    }

    public int getSignalThresholdCount() {
        return signalThresholdCount;
    }

    public boolean isMifiDeviceCapturing() {
        return mifiDeviceCapturing;
    }

    public int getSignalThresholdValue() {
        return signalThresholdValue;
    }

    public boolean isMnc() {
        return mnc;
    }

    public String getTechnology() {
        return technology;
    }

    public boolean isMobileNumber() {
        return mobileNumber;
    }

    public boolean isAltitude() {
        return altitude;
    }

    public boolean isModel() {
        return model;
    }

    public boolean isAndroidID() {
        return androidID;
    }

    public boolean isModulename() {
        return modulename;
    }

    public boolean isArfcn() {
        return arfcn;
    }

    public boolean isNeighBourJson() {
        return neighBourJson;
    }

    public boolean isAutomaticDateTime() {
        return automaticDateTime;
    }

    public boolean isNetworkSubtype() {
        return networkSubtype;
    }

    public boolean isBand() {
        return band;
    }

    public boolean isNetworkType() {
        return networkType;
    }

    public boolean isBaroMeterDetail() {
        return baroMeterDetail;
    }

    public boolean isOperatorNmae() {
        return operatorNmae;
    }

    public boolean isBaseband() {
        return baseband;
    }

    public boolean isPassiveEnabled() {
        return passiveEnabled;
    }

    public boolean isBatteryLevel() {
        return batteryLevel;
    }

    public boolean isPci() {
        return pci;
    }

    public boolean isBatteryTemperature() {
        return batteryTemperature;
    }

    public boolean isProfileId() {
        return profileId;
    }

    public boolean isBatteryVoltage() {
        return batteryVoltage;
    }

    public boolean isProfileStatus() {
        return profileStatus;
    }

    public boolean isBeamId() {
        return beamId;
    }

    public boolean isPsc() {
        return psc;
    }

    public boolean isBssid() {
        return bssid;
    }

    public boolean isPseudoUniqueId() {
        return pseudoUniqueId;
    }

    public boolean isBuildNumber() {
        return buildNumber;
    }

    /**
     * Returns the operator-only flag, which defaults to false when the profile omits it.
     */
    public boolean isOperatorOnly() {
        return isRakutenOperatorOnly;
    }

    public boolean isCall() {
        return call;
    }

    public boolean isRequesrte() {
        return requesrte;
    }

    public boolean isCallDuration() {
        return callDuration;
    }

    public boolean isRoamingSatus() {
        return roamingSatus;
    }

    public boolean isCapturedOn() {
        return capturedOn;
    }

    public boolean isRscp() {
        return rscp;
    }

    public boolean isCellid() {
        return cellid;
    }

    public boolean isRsrp() {
        return rsrp;
    }

    public boolean isAddress() {
        return address;
    }

    public boolean isApiLevel() {
        return apiLevel;
    }

    public boolean isAppDetails() {
        return appDetails;
    }

    public boolean isBandwidth() {
        return bandwidth;
    }

    public boolean isBatteryHealth() {
        return batteryHealth;
    }

    public boolean isBatteryStatus() {
        return batteryStatus;
    }

    public boolean isBearing() {
        return bearing;
    }

    public boolean isCallState() {
        return callState;
    }

    public boolean isDataRoaming() {
        return dataRoaming;
    }

    public boolean isDataState() {
        return dataState;
    }

    public boolean isImei() {
        return imei;
    }

    public boolean isMobileData() {
        return mobileData;
    }

    public boolean isSignalStrength() {
        return signalStrength;
    }

    public boolean isSimSerialNumber() {
        return simSerialNumber;
    }

    public boolean isSpeed() {
        return speed;
    }

    public boolean isTimeZone() {
        return timeZone;
    }

    public boolean isTotalRam() {
        return totalRam;
    }

    public boolean isUserTag() {
        return userTag;
    }

}
