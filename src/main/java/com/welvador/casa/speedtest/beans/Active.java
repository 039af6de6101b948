/*
 * Holds one on/off switch per reported item, plus the operator and technology strings (both "ALL"
 * by default) and an id string. Every boolean starts true, so a fresh instance has every switch on
 * until a setter or parsed JSON turns one off. Gson annotations bind some fields to fixed JSON
 * keys, and Serializable lets instances travel through Java object streams. Each accessor reads or
 * writes a single field and nothing more. toString dumps the whole state on one line.
 */
package com.welvador.casa.speedtest.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Instances come from the implicit no-argument constructor, which runs the field initializers
 * below. Gson uses that constructor when it parses JSON into this class, so any key missing from
 * the payload keeps its initial value. For example, parsing {"GPSStatus":false} gives gpsStatus
 * false, while batteryLevel stays true and operator stays "ALL". Java object-stream
 * deserialization does not run these initializers, so a field absent from an older stream comes
 * back false or null instead of true or "ALL".
 */
public class Active implements Serializable {

    /**
     * Fixed stream version for Java serialization. If this number changes, streams written with
     * the old value fail to load with InvalidClassException. Adding or removing fields while
     * keeping it lets old streams load, and any new fields come back false or null as noted on the
     * class.
     */
    private static final long serialVersionUID = -5761281394883132709L;
    private String id;
    @Expose
    @SerializedName("GPSStatus")
    private boolean gpsStatus = true;

    @Expose
    @SerializedName("BatteryLevel")
    private boolean batteryLevel = true;

    /**
     * The JSON key "IPV4" is unrelated to the Java name. Renaming the field leaves the wire format
     * unchanged, while editing the annotation changes which payload key feeds it. The
     * deviceIPV6Status flag under "IPV6" is independent of this one.
     */
    @Expose
    @SerializedName("IPV4")
    private boolean deviceIPV4Status = true;

    @Expose
    @SerializedName("DeviceFingerprint")
    private boolean fingerPrint = true;

    @Expose
    @SerializedName("BatteryVoltage")
    private boolean voltage = true;


    @Expose
    @SerializedName("MemoryUsage")
    private boolean memoryUsage = true;

    @Expose
    @SerializedName("Altitude")
    private boolean altitude = true;

    @Expose
    @SerializedName("LocationAccuracy")
    private boolean locationAccuracy = true;

    @Expose
    @SerializedName("IPV6")
    private boolean deviceIPV6Status = true;

    @Expose
    @SerializedName("MobileNumber")
    private boolean mobileNumber = true;


    @Expose
    @SerializedName("NearestServerIP")
    private boolean nearestServerIP = true;

    @Expose
    @SerializedName("BuildNumber")
    private boolean buildNumber = true;

    @Expose
    @SerializedName("DeviceOS")
    private boolean deviceOS = true;


    @Expose
    @SerializedName("NearestServerCity")
    private boolean nearestServerCity = true;

    /**
     * Unlike most exposed keys here, this key is lower case ("address"). Matching is exact, so a
     * payload that sends "Address" leaves this flag at true.
     */
    @Expose
    @SerializedName("address")
    private boolean address = true;

    @Expose
    @SerializedName("BatteryTemperature")
    private boolean temperature = true;

    @Expose
    @SerializedName("LinkSpeed")
    private boolean linkspeed = true;

    @Expose
    @SerializedName("StarRating")
    private boolean starRating = true;

    /**
     * Keyed as "time". It is separate from the timeStamp flag ("timeStamp") and the unannotated
     * date flag, and nothing here keeps the three in step, so each must be set on its own.
     */
    @Expose
    @SerializedName("time")
    private boolean time = true;

    @Expose
    @SerializedName("ChargerConnectedStatus")
    private boolean chargerConnectedStatus = true;


    @Expose
    @SerializedName("DeviceChipset")
    private boolean deviceChipSet = true;

    @Expose
    @SerializedName("LocationSource")
    private boolean locationSource = true;


    /**
     * Serialized under "DualSimEnable". This one field is read by both isDualSimCardReadyBoolean
     * and isIsDualSimCardReady, and written by both setDualSimCardReadyBoolean and
     * setIsDualSimCardReady. A write through either setter is therefore seen by both getters.
     */
    @Expose
    @SerializedName("DualSimEnable")
    private boolean isDualSimCardReadyBoolean = true;

    @Expose
    @SerializedName("DeviceCoreArchitecture")
    private boolean deviceCoreArch = true;


    @Expose
    @SerializedName("AutoDateandTime")
    private boolean autoDateAndTime = true;


    @Expose
    @SerializedName("DeviceSOCModel")
    private boolean deviceSocModel = true;


    @Expose
    @SerializedName("CPUUsage")
    private boolean cpuUsage = true;

    @Expose
    @SerializedName("WiFiScanList")
    private boolean wifiScanList = true;

    @Expose
    @SerializedName("ApplicationVersion")
    private boolean versionName = true;

    @Expose
    @SerializedName("NetworkSubtype")
    private boolean networkSubtype = true;

    @Expose
    @SerializedName("Baseband")
    private boolean baseband = true;


    @Expose
    @SerializedName("Make")
    private boolean make = true;

    @Expose
    @SerializedName("MACAddress")
    private boolean macAddress = true;


    @Expose
    @SerializedName("DeviceSerialNumber")
    private boolean deviceSerialNo = true;

    @Expose
    @SerializedName("Model")
    private boolean model = true;

    /**
     * Unlike the flags, this is a String that defaults to "ALL". Because a String field is not
     * primitive, a JSON null under "operator" replaces "ALL" with null, and so does
     * setOperator(null). getOperator then returns null and toString shows operator='null'. Nothing
     * here limits the value to a set of allowed strings.
     */
    @Expose
    @SerializedName("operator")
    private String operator = "ALL";

    /**
     * Works like operator: a String under the key "technology", initially "ALL". Any parsed value
     * overwrites it, null included, and its content is not checked.
     */
    @Expose
    @SerializedName("technology")
    private String technology = "ALL";

    @Expose
    @SerializedName("UlRate")
    private boolean ulRate = true;

    @Expose
    @SerializedName("DlRate")
    private boolean dlRate = true;

    private boolean rsrp = true;
    private boolean sinr = true;
    private boolean rsrq = true;
    private boolean rsssi = true;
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
    /**
     * neighBourJson and neighboursInfo are separate flags with separate default keys
     * ("neighBourJson" and "neighboursInfo"), and setting one never changes the other.
     */
    private boolean neighBourJson = true;
    private boolean requesrte = true;

    @SerializedName("isenterprise")
    private boolean isEnterpriseOther = true;
    private boolean volte = true;
    private boolean call = true;

    private boolean sdkVersion = true;

    /**
     * Written as "deviceID", while the separate deviceId flag further down uses the default key
     * "deviceId". The two keys differ only in letter case, and the fields hold independent values
     * read through isDeviceIdBoolean and isDeviceId.
     */
    @SerializedName("deviceID")
    private boolean deviceIdBoolean = true;

    private boolean operatorNmae = true;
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
     * An independent flag: setting it does not change any voice-prefixed flag above, and none of
     * those changes it. The same holds for the whole class, where no flag is derived from another.
     */
    private boolean voiceParam = true;

    private boolean bssid = true;

    private boolean ssid = true;

    private boolean snr = true;

    private boolean latency = true;

    private boolean pcktTransmitted = true;

    private boolean pcktReceived = true;

    private boolean pcktLoss = true;

    private boolean jitter = true;

    private boolean clientPingIpAddress = true;

    private boolean destinationPingIpAddress = true;

    private boolean url = true;

    private boolean urlResponseCode = true;

    private boolean urlBrowseTime = true;

    private boolean nearestServerFrom = true;

    private boolean nearestServerFetchTime = true;

    /**
     * The field name carries an is prefix, so its getter is isDciEnabled and its setter is
     * setDciEnabled, and a default Gson keys it as "isDciEnabled". isDataEnabled, isScreenOn,
     * isScreenLocked, isManual and isEnterprise follow the same pattern.
     */
    private boolean isDciEnabled = true;

    private boolean arfcn = true;

    private boolean userId=true;

    private boolean netvelocityId=true;

    private boolean nvModule=true;

    private boolean userComment=true;
    private boolean activeTestType=true;
    private boolean neighboursInfo=true;
    private boolean testNotificationId=true;
    /**
     * Read by isEnterprise() and written by setEnterprise. It is not linked to isEnterpriseOther,
     * so updating one leaves the other as it was.
     */
    private boolean isEnterprise=true;

    private boolean isManual=true;

    private boolean deviceId=true;

    @SerializedName("AndroidID")
    private boolean androidId=true;
    /**
     * Accessed through isgwEnabled() and setIsgwEnabled(boolean). A default Gson keys it as
     * "isgwEnabled".
     */
    private boolean isgwEnabled=true;
    private boolean failureCause=true;

    private boolean date=true;
    private boolean simSlot=true;
    private boolean chargerType=true;
    private boolean uarfcn=true;
    private boolean earfcn=true;
    private boolean cgi=true;
    private boolean enodeB=true;
    /**
     * The key "Band" applies only when Gson includes unexposed fields; otherwise this flag keeps
     * whatever the initializer or setBand gave it.
     */
    @SerializedName("Band")
    private boolean band=true;

    private boolean location=true;

    private boolean profileId=true;
    private boolean woRecipeMappingId=true;
    /**
     * bandLock through arfcnLock are plain, independent switches. No setter touches the matching
     * flag without the Lock suffix, so bandLock and band, for instance, can hold different values.
     */
    private boolean bandLock = true;

    private boolean pciLock = true;

    private boolean earfcnLock = true;

    private boolean ratLock = true;
    private boolean pscLock = true;

    private boolean uarfcnLock = true;

    private boolean arfcnLock = true;
    private boolean mifiDeviceCapturing=true;

    private boolean romingStatus=true;

    private boolean testRunningStatus=true;

    private boolean isScreenOn=true;

    private boolean isScreenLocked=true;

    private boolean isDataEnabled=true;
    private boolean dataState=true;
    private boolean mockingLoc=true;
    private boolean preferredNetworkMode=true;
    private boolean indoorOutdoorType=true;

    /**
     * A default Gson uses the exact field name "networkountryIso" as the key, so a payload must
     * use that spelling to reach this flag. Renaming the field changes the key.
     */
    private boolean networkountryIso=true;
    private boolean simCountryIso=true;
    private boolean phoneType=true;

    private boolean apiLevel=true;

    private boolean timingAdvance=true;
    private boolean cqi=true;
    private boolean voiceSim=true;
    private boolean dataSim=true;
    private boolean apnName=true;
    private boolean homenetworkMccMnc=true;

    /**
     * The only exposed field after the unannotated block, keyed "timeStamp". It is independent of
     * time and date.
     */
    @Expose
    @SerializedName("timeStamp")
    private boolean timeStamp = true;




    /**
     * Static method that returns the stream version constant. It does not depend on any instance,
     * and being static it is not a bean property.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * Returns whatever setId last stored, or null on a fresh instance since id has no initializer,
     * so callers must handle null.
     */
    public String getId() {
        return id;
    }

    /**
     * Returns "ALL" on a fresh instance, but null if null was set or parsed. Writing
     * "ALL".equals(getOperator()) avoids a NullPointerException in that case.
     */
    public String getOperator() {
        return operator;
    }

    /**
     * Same contract as getOperator: "ALL" until changed, and possibly null after
     * setTechnology(null) or a JSON null.
     */
    public String getTechnology() {
        return technology;
    }

    /**
     * Each boolean getter from here returns its field unchanged. None computes, caches or combines
     * values, so the result is the last value set, parsed or initialized.
     */
    public boolean isActiveTestType() {
        return activeTestType;
    }

    public boolean isAddress() {
        return address;
    }

    public boolean isAltitude() {
        return altitude;
    }

    public boolean isAndroidId() {
        return androidId;
    }

    public boolean isApiLevel() {
        return apiLevel;
    }

    public boolean isApnName() {
        return apnName;
    }

    public boolean isArfcn() {
        return arfcn;
    }

    public boolean isArfcnLock() {
        return arfcnLock;
    }

    public boolean isAutoDateAndTime() {
        return autoDateAndTime;
    }

    public boolean isBand() {
        return band;
    }

    public boolean isBandLock() {
        return bandLock;
    }

    public boolean isBaseband() {
        return baseband;
    }

    public boolean isBatteryLevel() {
        return batteryLevel;
    }

    public boolean isBssid() {
        return bssid;
    }

    public boolean isBuildNumber() {
        return buildNumber;
    }

    public boolean isCall() {
        return call;
    }

    public boolean isCapturedOn() {
        return capturedOn;
    }

    public boolean isCellid() {
        return cellid;
    }

    public boolean isCgi() {
        return cgi;
    }

    public boolean isChargerConnectedStatus() {
        return chargerConnectedStatus;
    }

    public boolean isChargerType() {
        return chargerType;
    }

    public boolean isClientPingIpAddress() {
        return clientPingIpAddress;
    }

    public boolean isCpuUsage() {
        return cpuUsage;
    }

    public boolean isCqi() {
        return cqi;
    }

    /**
     * Reads the field isDataEnabled. The field name itself carries the is prefix, so getter and
     * field share a name, and JavaBeans tools see the property as dataEnabled.
     */
    public boolean isDataEnabled() {
        return isDataEnabled;
    }

    public boolean isDataSim() {
        return dataSim;
    }

    public boolean isDataState() {
        return dataState;
    }

    public boolean isDate() {
        return date;
    }

    public boolean isDciEnabled() {
        return isDciEnabled;
    }

    public boolean isDestinationPingIpAddress() {
        return destinationPingIpAddress;
    }

    public boolean isDeviceChipSet() {
        return deviceChipSet;
    }

    public boolean isDeviceCoreArch() {
        return deviceCoreArch;
    }

    public boolean isDeviceIPV4Status() {
        return deviceIPV4Status;
    }

    public boolean isDeviceIPV6Status() {
        return deviceIPV6Status;
    }

    /**
     * Returns deviceId, a different field from the one behind isDeviceIdBoolean. The two serialize
     * as "deviceId" and "deviceID" and can disagree.
     */
    public boolean isDeviceId() {
        return deviceId;
    }

    public boolean isDeviceIdBoolean() {
        return deviceIdBoolean;
    }

    public boolean isDeviceOS() {
        return deviceOS;
    }

    public boolean isDeviceSerialNo() {
        return deviceSerialNo;
    }

    public boolean isDeviceSocModel() {
        return deviceSocModel;
    }

    public boolean isDlRate() {
        return dlRate;
    }

    /**
     * Returns the same field as isIsDualSimCardReady, so the two getters always agree.
     */
    public boolean isDualSimCardReadyBoolean() {
        return isDualSimCardReadyBoolean;
    }

    public boolean isEarfcn() {
        return earfcn;
    }

    public boolean isEarfcnLock() {
        return earfcnLock;
    }

    public boolean isEcno() {
        return ecno;
    }

    public boolean isEnodeB() {
        return enodeB;
    }

    /**
     * Returns isEnterprise only. The separately keyed isEnterpriseOther flag has no getter here.
     */
    public boolean isEnterprise() {
        return isEnterprise;
    }

    public boolean isFailureCause() {
        return failureCause;
    }

    public boolean isFingerPrint() {
        return fingerPrint;
    }

    public boolean isGpsStatus() {
        return gpsStatus;
    }

    public boolean isHomenetworkMccMnc() {
        return homenetworkMccMnc;
    }

    public boolean isIndoorOutdoorType() {
        return indoorOutdoorType;
    }

    /**
     * Second getter for isDualSimCardReadyBoolean, identical in result to
     * isDualSimCardReadyBoolean().
     */
    public boolean isIsDualSimCardReady() {
        return isDualSimCardReadyBoolean;
    }

    public boolean isJitter() {
        return jitter;
    }

    public boolean isLac() {
        return lac;
    }

    public boolean isLatency() {
        return latency;
    }

    public boolean isLinkspeed() {
        return linkspeed;
    }

    public boolean isLocation() {
        return location;
    }

    public boolean isLocationAccuracy() {
        return locationAccuracy;
    }

    public boolean isLocationSource() {
        return locationSource;
    }

    public boolean isMacAddress() {
        return macAddress;
    }

    public boolean isMake() {
        return make;
    }

    public boolean isManual() {
        return isManual;
    }

    public boolean isMcc() {
        return mcc;
    }

    public boolean isMemoryUsage() {
        return memoryUsage;
    }

    public boolean isMifiDeviceCapturing() {
        return mifiDeviceCapturing;
    }

    public boolean isMnc() {
        return mnc;
    }

    public boolean isMobileNumber() {
        return mobileNumber;
    }

    public boolean isMockingLoc() {
        return mockingLoc;
    }

    public boolean isModel() {
        return model;
    }

    public boolean isModulename() {
        return modulename;
    }

    public boolean isNearestServerCity() {
        return nearestServerCity;
    }

    public boolean isNearestServerFetchTime() {
        return nearestServerFetchTime;
    }

    public boolean isNearestServerFrom() {
        return nearestServerFrom;
    }

    public boolean isNearestServerIP() {
        return nearestServerIP;
    }

    public boolean isNeighBourJson() {
        return neighBourJson;
    }

    public boolean isNeighboursInfo() {
        return neighboursInfo;
    }

    public boolean isNetvelocityId() {
        return netvelocityId;
    }

    public boolean isNetworkSubtype() {
        return networkSubtype;
    }

    public boolean isNetworkType() {
        return networkType;
    }

    public boolean isNetworkountryIso() {
        return networkountryIso;
    }

    public boolean isNvModule() {
        return nvModule;
    }

    public boolean isOperatorNmae() {
        return operatorNmae;
    }

    public boolean isPci() {
        return pci;
    }

    public boolean isPciLock() {
        return pciLock;
    }

    public boolean isPcktLoss() {
        return pcktLoss;
    }

    public boolean isPcktReceived() {
        return pcktReceived;
    }

    public boolean isPcktTransmitted() {
        return pcktTransmitted;
    }

    public boolean isPhoneType() {
        return phoneType;
    }

    public boolean isPreferredNetworkMode() {
        return preferredNetworkMode;
    }

    public boolean isProfileId() {
        return profileId;
    }

    public boolean isPsc() {
        return psc;
    }

    public boolean isPscLock() {
        return pscLock;
    }

    public boolean isRatLock() {
        return ratLock;
    }

    public boolean isRequesrte() {
        return requesrte;
    }

    public boolean isRomingStatus() {
        return romingStatus;
    }

    public boolean isRscp() {
        return rscp;
    }

    public boolean isRsrp() {
        return rsrp;
    }

    public boolean isRsrq() {
        return rsrq;
    }

    public boolean isRsssi() {
        return rsssi;
    }

    public boolean isRxLevel() {
        return rxLevel;
    }

    public boolean isRxquality() {
        return rxquality;
    }

    public boolean isScreenLocked() {
        return isScreenLocked;
    }

    public boolean isScreenOn() {
        return isScreenOn;
    }

    public boolean isSdkVersion() {
        return sdkVersion;
    }

    public boolean isSimCountryIso() {
        return simCountryIso;
    }

    public boolean isSimSlot() {
        return simSlot;
    }

    public boolean isSinr() {
        return sinr;
    }

    public boolean isSnr() {
        return snr;
    }

    public boolean isSsid() {
        return ssid;
    }

    public boolean isStarRating() {
        return starRating;
    }

    public boolean isTac() {
        return tac;
    }

    public boolean isTemperature() {
        return temperature;
    }

    public boolean isTestNotificationId() {
        return testNotificationId;
    }

    public boolean isTestRunningStatus() {
        return testRunningStatus;
    }

    public boolean isTime() {
        return time;
    }

    public boolean isTimeStamp() {
        return timeStamp;
    }

    public boolean isTimingAdvance() {
        return timingAdvance;
    }

    public boolean isUarfcn() {
        return uarfcn;
    }

    public boolean isUarfcnLock() {
        return uarfcnLock;
    }

    public boolean isUlRate() {
        return ulRate;
    }

    public boolean isUrl() {
        return url;
    }

    public boolean isUrlBrowseTime() {
        return urlBrowseTime;
    }

    public boolean isUrlResponseCode() {
        return urlResponseCode;
    }

    public boolean isUserComment() {
        return userComment;
    }

    public boolean isUserId() {
        return userId;
    }

    public boolean isVersionName() {
        return versionName;
    }

    public boolean isVoiceCellid() {
        return voiceCellid;
    }

    public boolean isVoiceEcno() {
        return voiceEcno;
    }

    public boolean isVoiceLac() {
        return voiceLac;
    }

    public boolean isVoiceMcc() {
        return voiceMcc;
    }

    public boolean isVoiceMnc() {
        return voiceMnc;
    }

    public boolean isVoiceNetworktype() {
        return voiceNetworktype;
    }

    public boolean isVoiceOperatprNmae() {
        return voiceOperatprNmae;
    }

    public boolean isVoiceParam() {
        return voiceParam;
    }

    public boolean isVoicePci() {
        return voicePci;
    }

    public boolean isVoicePsc() {
        return voicePsc;
    }

    public boolean isVoiceRsrp() {
        return voiceRsrp;
    }

    public boolean isVoiceRsrq() {
        return voiceRsrq;
    }

    public boolean isVoiceRssi() {
        return voiceRssi;
    }

    public boolean isVoiceRxLevel() {
        return voiceRxLevel;
    }

    public boolean isVoiceRxQuality() {
        return voiceRxQuality;
    }

    public boolean isVoiceSim() {
        return voiceSim;
    }

    public boolean isVoiceSinr() {
        return voiceSinr;
    }

    public boolean isVoiceTac() {
        return voiceTac;
    }

    public boolean isVoltage() {
        return voltage;
    }

    public boolean isVolte() {
        return volte;
    }

    public boolean isWifiScanList() {
        return wifiScanList;
    }

    public boolean isWoRecipeMappingId() {
        return woRecipeMappingId;
    }

    /**
     * Returns the isgwEnabled field. Its matching setter is setIsgwEnabled.
     */
    public boolean isgwEnabled() {
        return isgwEnabled;
    }

    /**
     * Each setter from here stores its argument directly, with no validation, no effect on other
     * fields and no synchronization. An instance shared between threads needs outside coordination
     * for writes to be visible.
     */
    public void setActiveTestType(boolean activeTestType) {
        this.activeTestType = activeTestType;
    }

    public void setAddress(boolean address) {
        this.address = address;
    }

    public void setAltitude(boolean altitude) {
        this.altitude = altitude;
    }

    public void setAndroidId(boolean androidId) {
        this.androidId = androidId;
    }

    public void setApiLevel(boolean apiLevel) {
        this.apiLevel = apiLevel;
    }

    public void setApnName(boolean apnName) {
        this.apnName = apnName;
    }

    public void setArfcn(boolean arfcn) {
        this.arfcn = arfcn;
    }

    public void setArfcnLock(boolean arfcnLock) {
        this.arfcnLock = arfcnLock;
    }

    public void setAutoDateAndTime(boolean autoDateAndTime) {
        this.autoDateAndTime = autoDateAndTime;
    }

    public void setBand(boolean band) {
        this.band = band;
    }

    public void setBandLock(boolean bandLock) {
        this.bandLock = bandLock;
    }

    public void setBaseband(boolean baseband) {
        this.baseband = baseband;
    }

    public void setBatteryLevel(boolean batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public void setBssid(boolean bssid) {
        this.bssid = bssid;
    }

    public void setBuildNumber(boolean buildNumber) {
        this.buildNumber = buildNumber;
    }

    public void setCall(boolean call) {
        this.call = call;
    }

    public void setCapturedOn(boolean capturedOn) {
        this.capturedOn = capturedOn;
    }

    public void setCellid(boolean cellid) {
        this.cellid = cellid;
    }

    public void setCgi(boolean cgi) {
        this.cgi = cgi;
    }

    public void setChargerConnectedStatus(boolean chargerConnectedStatus) {
        this.chargerConnectedStatus = chargerConnectedStatus;
    }

    public void setChargerType(boolean chargerType) {
        this.chargerType = chargerType;
    }

    public void setClientPingIpAddress(boolean clientPingIpAddress) {
        this.clientPingIpAddress = clientPingIpAddress;
    }

    public void setCpuUsage(boolean cpuUsage) {
        this.cpuUsage = cpuUsage;
    }

    public void setCqi(boolean cqi) {
        this.cqi = cqi;
    }

    /**
     * Writes the field isDataEnabled. The is prefix is dropped from the setter name, matching the
     * getter isDataEnabled under JavaBeans naming.
     */
    public void setDataEnabled(boolean dataEnabled) {
        isDataEnabled = dataEnabled;
    }

    public void setDataSim(boolean dataSim) {
        this.dataSim = dataSim;
    }

    public void setDataState(boolean dataState) {
        this.dataState = dataState;
    }

    public void setDate(boolean date) {
        this.date = date;
    }

    public void setDciEnabled(boolean dciEnabled) {
        isDciEnabled = dciEnabled;
    }

    public void setDestinationPingIpAddress(boolean destinationPingIpAddress) {
        this.destinationPingIpAddress = destinationPingIpAddress;
    }

    public void setDeviceChipSet(boolean deviceChipSet) {
        this.deviceChipSet = deviceChipSet;
    }

    public void setDeviceCoreArch(boolean deviceCoreArch) {
        this.deviceCoreArch = deviceCoreArch;
    }

    public void setDeviceIPV4Status(boolean deviceIPV4Status) {
        this.deviceIPV4Status = deviceIPV4Status;
    }

    public void setDeviceIPV6Status(boolean deviceIPV6Status) {
        this.deviceIPV6Status = deviceIPV6Status;
    }

    public void setDeviceId(boolean deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceIdBoolean(boolean deviceIdBoolean) {
        this.deviceIdBoolean = deviceIdBoolean;
    }

    public void setDeviceOS(boolean deviceOS) {
        this.deviceOS = deviceOS;
    }

    public void setDeviceSerialNo(boolean deviceSerialNo) {
        this.deviceSerialNo = deviceSerialNo;
    }

    public void setDeviceSocModel(boolean deviceSocModel) {
        this.deviceSocModel = deviceSocModel;
    }

    public void setDlRate(boolean dlRate) {
        this.dlRate = dlRate;
    }

    /**
     * Writes the same field as setIsDualSimCardReady. If both are called, the later call's value
     * wins.
     */
    public void setDualSimCardReadyBoolean(boolean dualSimCardReadyBoolean) {
        isDualSimCardReadyBoolean = dualSimCardReadyBoolean;
    }

    public void setEarfcn(boolean earfcn) {
        this.earfcn = earfcn;
    }

    public void setEarfcnLock(boolean earfcnLock) {
        this.earfcnLock = earfcnLock;
    }

    public void setEcno(boolean ecno) {
        this.ecno = ecno;
    }

    public void setEnodeB(boolean enodeB) {
        this.enodeB = enodeB;
    }

    /**
     * Changes only isEnterprise. isEnterpriseOther is updated separately through
     * setEnterpriseOther.
     */
    public void setEnterprise(boolean enterprise) {
        isEnterprise = enterprise;
    }

    /**
     * The only method that changes isEnterpriseOther. It does not touch isEnterprise.
     */
    public void setEnterpriseOther(boolean enterpriseOther) {
        isEnterpriseOther = enterpriseOther;
    }

    public void setFailureCause(boolean failureCause) {
        this.failureCause = failureCause;
    }

    public void setFingerPrint(boolean fingerPrint) {
        this.fingerPrint = fingerPrint;
    }

    public void setGpsStatus(boolean gpsStatus) {
        this.gpsStatus = gpsStatus;
    }

    public void setHomenetworkMccMnc(boolean homenetworkMccMnc) {
        this.homenetworkMccMnc = homenetworkMccMnc;
    }

    /**
     * Stores the id as given, null included. toString then prints id='null' and a default Gson
     * leaves it out.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setIndoorOutdoorType(boolean indoorOutdoorType) {
        this.indoorOutdoorType = indoorOutdoorType;
    }

    /**
     * Second setter for isDualSimCardReadyBoolean. Its effect is identical to
     * setDualSimCardReadyBoolean.
     */
    public void setIsDualSimCardReady(boolean isDualSimCardReady) {
        this.isDualSimCardReadyBoolean = isDualSimCardReady;
    }

    /**
     * Writes isgwEnabled. It pairs with the getter isgwEnabled().
     */
    public void setIsgwEnabled(boolean isgwEnabled) {
        this.isgwEnabled = isgwEnabled;
    }

    public void setJitter(boolean jitter) {
        this.jitter = jitter;
    }

    public void setLac(boolean lac) {
        this.lac = lac;
    }

    public void setLatency(boolean latency) {
        this.latency = latency;
    }

    public void setLinkspeed(boolean linkspeed) {
        this.linkspeed = linkspeed;
    }

    public void setLocation(boolean location) {
        this.location = location;
    }

    public void setLocationAccuracy(boolean locationAccuracy) {
        this.locationAccuracy = locationAccuracy;
    }

    public void setLocationSource(boolean locationSource) {
        this.locationSource = locationSource;
    }

    public void setMacAddress(boolean macAddress) {
        this.macAddress = macAddress;
    }

    public void setMake(boolean make) {
        this.make = make;
    }

    public void setManual(boolean manual) {
        isManual = manual;
    }

    public void setMcc(boolean mcc) {
        this.mcc = mcc;
    }

    public void setMemoryUsage(boolean memoryUsage) {
        this.memoryUsage = memoryUsage;
    }

    public void setMifiDeviceCapturing(boolean mifiDeviceCapturing) {
        this.mifiDeviceCapturing = mifiDeviceCapturing;
    }

    public void setMnc(boolean mnc) {
        this.mnc = mnc;
    }

    public void setMobileNumber(boolean mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setMockingLoc(boolean mockingLoc) {
        this.mockingLoc = mockingLoc;
    }

    public void setModel(boolean model) {
        this.model = model;
    }

    public void setModulename(boolean modulename) {
        this.modulename = modulename;
    }

    public void setNearestServerCity(boolean nearestServerCity) {
        this.nearestServerCity = nearestServerCity;
    }

    public void setNearestServerFetchTime(boolean nearestServerFetchTime) {
        this.nearestServerFetchTime = nearestServerFetchTime;
    }

    public void setNearestServerFrom(boolean nearestServerFrom) {
        this.nearestServerFrom = nearestServerFrom;
    }

    public void setNearestServerIP(boolean nearestServerIP) {
        this.nearestServerIP = nearestServerIP;
    }

    public void setNeighBourJson(boolean neighBourJson) {
        this.neighBourJson = neighBourJson;
    }

    public void setNeighboursInfo(boolean neighboursInfo) {
        this.neighboursInfo = neighboursInfo;
    }

    public void setNetvelocityId(boolean netvelocityId) {
        this.netvelocityId = netvelocityId;
    }

    public void setNetworkSubtype(boolean networkSubtype) {
        this.networkSubtype = networkSubtype;
    }

    public void setNetworkType(boolean networkType) {
        this.networkType = networkType;
    }

    public void setNetworkountryIso(boolean networkountryIso) {
        this.networkountryIso = networkountryIso;
    }

    public void setNvModule(boolean nvModule) {
        this.nvModule = nvModule;
    }

    /**
     * Replaces the "ALL" default. null is accepted, after which getOperator returns null.
     */
    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setOperatorNmae(boolean operatorNmae) {
        this.operatorNmae = operatorNmae;
    }

    public void setPci(boolean pci) {
        this.pci = pci;
    }

    public void setPciLock(boolean pciLock) {
        this.pciLock = pciLock;
    }

    public void setPcktLoss(boolean pcktLoss) {
        this.pcktLoss = pcktLoss;
    }

    public void setPcktReceived(boolean pcktReceived) {
        this.pcktReceived = pcktReceived;
    }

    public void setPcktTransmitted(boolean pcktTransmitted) {
        this.pcktTransmitted = pcktTransmitted;
    }

    public void setPhoneType(boolean phoneType) {
        this.phoneType = phoneType;
    }

    public void setPreferredNetworkMode(boolean preferredNetworkMode) {
        this.preferredNetworkMode = preferredNetworkMode;
    }

    public void setProfileId(boolean profileId) {
        this.profileId = profileId;
    }

    public void setPsc(boolean psc) {
        this.psc = psc;
    }

    public void setPscLock(boolean pscLock) {
        this.pscLock = pscLock;
    }

    public void setRatLock(boolean ratLock) {
        this.ratLock = ratLock;
    }

    public void setRequesrte(boolean requesrte) {
        this.requesrte = requesrte;
    }

    public void setRomingStatus(boolean romingStatus) {
        this.romingStatus = romingStatus;
    }

    public void setRscp(boolean rscp) {
        this.rscp = rscp;
    }

    public void setRsrp(boolean rsrp) {
        this.rsrp = rsrp;
    }

    public void setRsrq(boolean rsrq) {
        this.rsrq = rsrq;
    }

    public void setRsssi(boolean rsssi) {
        this.rsssi = rsssi;
    }

    public void setRxLevel(boolean rxLevel) {
        this.rxLevel = rxLevel;
    }

    public void setRxquality(boolean rxquality) {
        this.rxquality = rxquality;
    }

    public void setScreenLocked(boolean screenLocked) {
        isScreenLocked = screenLocked;
    }

    public void setScreenOn(boolean screenOn) {
        isScreenOn = screenOn;
    }

    public void setSdkVersion(boolean sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setSimCountryIso(boolean simCountryIso) {
        this.simCountryIso = simCountryIso;
    }

    public void setSimSlot(boolean simSlot) {
        this.simSlot = simSlot;
    }

    public void setSinr(boolean sinr) {
        this.sinr = sinr;
    }

    public void setSnr(boolean snr) {
        this.snr = snr;
    }

    public void setSsid(boolean ssid) {
        this.ssid = ssid;
    }

    public void setStarRating(boolean starRating) {
        this.starRating = starRating;
    }

    public void setTac(boolean tac) {
        this.tac = tac;
    }

    /**
     * Replaces the "ALL" default for technology. As with setOperator, null is stored as given.
     */
    public void setTechnology(String technology) {
        this.technology = technology;
    }

    public void setTemperature(boolean temperature) {
        this.temperature = temperature;
    }

    public void setTestNotificationId(boolean testNotificationId) {
        this.testNotificationId = testNotificationId;
    }

    public void setTestRunningStatus(boolean testRunningStatus) {
        this.testRunningStatus = testRunningStatus;
    }

    public void setTime(boolean time) {
        this.time = time;
    }

    public void setTimeStamp(boolean timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setTimingAdvance(boolean timingAdvance) {
        this.timingAdvance = timingAdvance;
    }

    public void setUarfcn(boolean uarfcn) {
        this.uarfcn = uarfcn;
    }

    public void setUarfcnLock(boolean uarfcnLock) {
        this.uarfcnLock = uarfcnLock;
    }

    public void setUlRate(boolean ulRate) {
        this.ulRate = ulRate;
    }

    public void setUrl(boolean url) {
        this.url = url;
    }

    public void setUrlBrowseTime(boolean urlBrowseTime) {
        this.urlBrowseTime = urlBrowseTime;
    }

    public void setUrlResponseCode(boolean urlResponseCode) {
        this.urlResponseCode = urlResponseCode;
    }

    public void setUserComment(boolean userComment) {
        this.userComment = userComment;
    }

    public void setUserId(boolean userId) {
        this.userId = userId;
    }

    public void setVersionName(boolean versionName) {
        this.versionName = versionName;
    }

    public void setVoiceCellid(boolean voiceCellid) {
        this.voiceCellid = voiceCellid;
    }

    public void setVoiceEcno(boolean voiceEcno) {
        this.voiceEcno = voiceEcno;
    }

    public void setVoiceLac(boolean voiceLac) {
        this.voiceLac = voiceLac;
    }

    public void setVoiceMcc(boolean voiceMcc) {
        this.voiceMcc = voiceMcc;
    }

    public void setVoiceMnc(boolean voiceMnc) {
        this.voiceMnc = voiceMnc;
    }

    public void setVoiceNetworktype(boolean voiceNetworktype) {
        this.voiceNetworktype = voiceNetworktype;
    }

    public void setVoiceOperatprNmae(boolean voiceOperatprNmae) {
        this.voiceOperatprNmae = voiceOperatprNmae;
    }

    public void setVoiceParam(boolean voiceParam) {
        this.voiceParam = voiceParam;
    }

    public void setVoicePci(boolean voicePci) {
        this.voicePci = voicePci;
    }

    public void setVoicePsc(boolean voicePsc) {
        this.voicePsc = voicePsc;
    }

    public void setVoiceRsrp(boolean voiceRsrp) {
        this.voiceRsrp = voiceRsrp;
    }

    public void setVoiceRsrq(boolean voiceRsrq) {
        this.voiceRsrq = voiceRsrq;
    }

    public void setVoiceRssi(boolean voiceRssi) {
        this.voiceRssi = voiceRssi;
    }

    public void setVoiceRxLevel(boolean voiceRxLevel) {
        this.voiceRxLevel = voiceRxLevel;
    }

    public void setVoiceRxQuality(boolean voiceRxQuality) {
        this.voiceRxQuality = voiceRxQuality;
    }

    public void setVoiceSim(boolean voiceSim) {
        this.voiceSim = voiceSim;
    }

    public void setVoiceSinr(boolean voiceSinr) {
        this.voiceSinr = voiceSinr;
    }

    public void setVoiceTac(boolean voiceTac) {
        this.voiceTac = voiceTac;
    }

    public void setVoltage(boolean voltage) {
        this.voltage = voltage;
    }

    public void setVolte(boolean volte) {
        this.volte = volte;
    }

    public void setWifiScanList(boolean wifiScanList) {
        this.wifiScanList = wifiScanList;
    }

    public void setWoRecipeMappingId(boolean woRecipeMappingId) {
        this.woRecipeMappingId = woRecipeMappingId;
    }

    /**
     * Builds a one-line dump of the state, which on a fresh instance starts
     * "Active{gpsStatus=true, batteryLevel=true, ...". The three String fields are wrapped in
     * single quotes and booleans are printed bare. Labels are literal text, not taken from field
     * names, so renaming a field means editing its label here too; indoorOutdoorType, for example,
     * prints under the label IndoorOutdoorType.
     */
    @Override
    public String toString() {
        // Fields appear in this chain's own order, which mostly follows declaration order but
        // places id after technology. A field added to the class shows up here only once it is
        // appended to this chain.
        return "Active{" +
                "gpsStatus=" + gpsStatus +
                ", batteryLevel=" + batteryLevel +
                ", deviceIPV4Status=" + deviceIPV4Status +
                ", fingerPrint=" + fingerPrint +
                ", voltage=" + voltage +
                ", memoryUsage=" + memoryUsage +
                ", altitude=" + altitude +
                ", locationAccuracy=" + locationAccuracy +
                ", deviceIPV6Status=" + deviceIPV6Status +
                ", mobileNumber=" + mobileNumber +
                ", nearestServerIP=" + nearestServerIP +
                ", buildNumber=" + buildNumber +
                ", deviceOS=" + deviceOS +
                ", nearestServerCity=" + nearestServerCity +
                ", address=" + address +
                ", temperature=" + temperature +
                ", linkspeed=" + linkspeed +
                ", starRating=" + starRating +
                ", time=" + time +
                ", chargerConnectedStatus=" + chargerConnectedStatus +
                ", deviceChipSet=" + deviceChipSet +
                ", locationSource=" + locationSource +
                ", isDualSimCardReadyBoolean=" + isDualSimCardReadyBoolean +
                ", deviceCoreArch=" + deviceCoreArch +
                ", autoDateAndTime=" + autoDateAndTime +
                ", deviceSocModel=" + deviceSocModel +
                ", cpuUsage=" + cpuUsage +
                ", wifiScanList=" + wifiScanList +
                ", versionName=" + versionName +
                ", networkSubtype=" + networkSubtype +
                ", baseband=" + baseband +
                ", make=" + make +
                ", macAddress=" + macAddress +
                ", deviceSerialNo=" + deviceSerialNo +
                ", model=" + model +
                ", operator='" + operator + '\'' +
                ", technology='" + technology + '\'' +
                ", id='" + id + '\'' +
                ", ulRate=" + ulRate +
                ", dlRate=" + dlRate +
                ", rsrp=" + rsrp +
                ", sinr=" + sinr +
                ", rsrq=" + rsrq +
                ", rsssi=" + rsssi +
                ", rxLevel=" + rxLevel +
                ", rxquality=" + rxquality +
                ", rscp=" + rscp +
                ", ecno=" + ecno +
                ", networkType=" + networkType +
                ", capturedOn=" + capturedOn +
                ", mcc=" + mcc +
                ", mnc=" + mnc +
                ", pci=" + pci +
                ", cellid=" + cellid +
                ", lac=" + lac +
                ", psc=" + psc +
                ", tac=" + tac +
                ", modulename=" + modulename +
                ", neighBourJson=" + neighBourJson +
                ", requesrte=" + requesrte +
                ", isEnterpriseOther=" + isEnterpriseOther +
                ", volte=" + volte +
                ", call=" + call +
                ", sdkVersion=" + sdkVersion +
                ", deviceIdBoolean=" + deviceIdBoolean +
                ", operatorNmae=" + operatorNmae +
                ", voiceNetworktype=" + voiceNetworktype +
                ", voiceMcc=" + voiceMcc +
                ", voiceMnc=" + voiceMnc +
                ", voiceCellid=" + voiceCellid +
                ", voiceLac=" + voiceLac +
                ", voiceOperatprNmae=" + voiceOperatprNmae +
                ", voiceRxLevel=" + voiceRxLevel +
                ", voiceRxQuality=" + voiceRxQuality +
                ", voicePsc=" + voicePsc +
                ", voiceEcno=" + voiceEcno +
                ", voicePci=" + voicePci +
                ", voiceTac=" + voiceTac +
                ", voiceRsrp=" + voiceRsrp +
                ", voiceRssi=" + voiceRssi +
                ", voiceSinr=" + voiceSinr +
                ", voiceRsrq=" + voiceRsrq +
                ", voiceParam=" + voiceParam +
                ", bssid=" + bssid +
                ", ssid=" + ssid +
                ", snr=" + snr +
                ", latency=" + latency +
                ", pcktTransmitted=" + pcktTransmitted +
                ", pcktReceived=" + pcktReceived +
                ", pcktLoss=" + pcktLoss +
                ", jitter=" + jitter +
                ", clientPingIpAddress=" + clientPingIpAddress +
                ", destinationPingIpAddress=" + destinationPingIpAddress +
                ", url=" + url +
                ", urlResponseCode=" + urlResponseCode +
                ", urlBrowseTime=" + urlBrowseTime +
                ", nearestServerFrom=" + nearestServerFrom +
                ", nearestServerFetchTime=" + nearestServerFetchTime +
                ", isDciEnabled=" + isDciEnabled +
                ", arfcn=" + arfcn +
                ", userId=" + userId +
                ", netvelocityId=" + netvelocityId +
                ", nvModule=" + nvModule +
                ", userComment=" + userComment +
                ", activeTestType=" + activeTestType +
                ", neighboursInfo=" + neighboursInfo +
                ", testNotificationId=" + testNotificationId +
                ", isEnterprise=" + isEnterprise +
                ", isManual=" + isManual +
                ", deviceId=" + deviceId +
                ", androidId=" + androidId +
                ", isgwEnabled=" + isgwEnabled +
                ", failureCause=" + failureCause +
                ", date=" + date +
                ", simSlot=" + simSlot +
                ", chargerType=" + chargerType +
                ", uarfcn=" + uarfcn +
                ", earfcn=" + earfcn +
                ", cgi=" + cgi +
                ", enodeB=" + enodeB +
                ", band=" + band +
                ", location=" + location +
                ", profileId=" + profileId +
                ", woRecipeMappingId=" + woRecipeMappingId +
                ", bandLock=" + bandLock +
                ", pciLock=" + pciLock +
                ", earfcnLock=" + earfcnLock +
                ", ratLock=" + ratLock +
                ", pscLock=" + pscLock +
                ", uarfcnLock=" + uarfcnLock +
                ", arfcnLock=" + arfcnLock +
                ", mifiDeviceCapturing=" + mifiDeviceCapturing +
                ", romingStatus=" + romingStatus +
                ", testRunningStatus=" + testRunningStatus +
                ", isScreenOn=" + isScreenOn +
                ", isScreenLocked=" + isScreenLocked +
                ", isDataEnabled=" + isDataEnabled +
                ", dataState=" + dataState +
                ", mockingLoc=" + mockingLoc +
                ", preferredNetworkMode=" + preferredNetworkMode +
                ", IndoorOutdoorType=" + indoorOutdoorType +
                ", networkountryIso=" + networkountryIso +
                ", simCountryIso=" + simCountryIso +
                ", phoneType=" + phoneType +
                ", apiLevel=" + apiLevel +
                ", timingAdvance=" + timingAdvance +
                ", cqi=" + cqi +
                ", voiceSim=" + voiceSim +
                ", dataSim=" + dataSim +
                ", apnName=" + apnName +
                ", timeStamp=" + timeStamp +
                '}';
    }
}
