package com.welvador.nvcore.bean;

public class DeviceParams {

    private Boolean additionalFlag;
    private String androidId;
    private String apiLevel;
    private String appVersion;
    private Boolean automaticDateTime;
    private String barometerReading;
    private String baseband;
    private String basebandVersion;
    private String batteryCurrent;
    private String batteryVoltage;
    private String brand;
    private String buildNumber;
    private String callState;
    private String callType;
    private Boolean cameraFlashStatus;
    private Boolean campaignLoginStatus;
    private String chipset;
    private String coreArch;
    private String country;
    private String countryCode;
    private String cpuUsage;
    private Boolean dataRoaming;
    private String dataSim;
    private String deviceChipSet;
    private String deviceCoreArchitecture;
    private String deviceFingerPrint;
    private String deviceManufacturer;
    private String deviceModel;
    private String deviceOS;
    private String deviceOs;
    private String deviceSerialNo;
    private String deviceSocModel;
    private String deviceState;
    private String dualSimCardReady;
    private String dualSimEnable;
    private String dualSimFlag;
    private String fingerPrint;
    private Boolean gpsEnabled;
    private String imei;
    private String imsi;
    private Boolean locationEnabled;
    private Boolean locationPermissionGranted;
    private String macAddress;
    private String make;
    private String manufacturer;
    private String memoryUsage;
    private String mifiCapturedTime;
    private String mifiStatus;
    private Boolean mobileDataEnabled;
    private String model;
    private String modelName;
    private String moduleName;
    private String osVersion;
    private String pseudoUniqueId;
    private String roamingStatus;
    private Boolean rooted;
    private String screenResolution;
    private String screenState;
    private Integer sdkVersion;
    private String serialNo;
    private String simSerialNumber;
    private String simSlotType;
    private String simSlotTypeSim2;
    private String socModel;
    private String timeZone;
    private Long timestamp;
    private String timestampText;
    private String totalRam;
    private String totalStorage;
    private String userTag;
    private String versionName;
    private String voiceSim;
    private Boolean volteEnabled;

    public void setAdditionalFlag(Boolean additionalFlag) {
        this.additionalFlag = additionalFlag;
    }

    public String getAndroidId() {
        return androidId;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public String getApiLevel() {
        return apiLevel;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public boolean isAutomaticDateTime() {
        return Boolean.TRUE.equals(automaticDateTime);
    }

    public void setBarometerReading(String barometerReading) {
        this.barometerReading = barometerReading;
    }

    public String getBaseband() {
        return baseband;
    }

    public void setBasebandVersion(String basebandVersion) {
        this.basebandVersion = basebandVersion;
    }

    public void setBatteryCurrent(String batteryCurrent) {
        this.batteryCurrent = batteryCurrent;
    }

    public void setBatteryVoltage(String batteryVoltage) {
        this.batteryVoltage = batteryVoltage;
    }

    public String getBrand() {
        return brand;
    }

    public String getBuildNumber() {
        return buildNumber;
    }

    public void setBuildNumber(String buildNumber) {
        this.buildNumber = buildNumber;
    }

    public String getCallState() {
        return callState;
    }

    public void setCallState(String callState) {
        this.callState = callState;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public void setCameraFlashStatus(Boolean cameraFlashStatus) {
        this.cameraFlashStatus = cameraFlashStatus;
    }

    public void setCampaignLoginStatus(Boolean campaignLoginStatus) {
        this.campaignLoginStatus = campaignLoginStatus;
    }

    public String getChipset() {
        return chipset;
    }

    public String getCoreArch() {
        return coreArch;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCpuUsage() {
        return cpuUsage;
    }

    public boolean isDataRoaming() {
        return Boolean.TRUE.equals(dataRoaming);
    }

    public void setDataSim(String dataSim) {
        this.dataSim = dataSim;
    }

    public String getDeviceChipSet() {
        return deviceChipSet;
    }

    public void setDeviceChipSet(String deviceChipSet) {
        this.deviceChipSet = deviceChipSet;
    }

    public void setDeviceCoreArchitecture(String deviceCoreArchitecture) {
        this.deviceCoreArchitecture = deviceCoreArchitecture;
    }

    public String getDeviceFingerPrint() {
        return deviceFingerPrint;
    }

    public void setDeviceFingerPrint(String deviceFingerPrint) {
        this.deviceFingerPrint = deviceFingerPrint;
    }

    public void setDeviceManufacturer(String deviceManufacturer) {
        this.deviceManufacturer = deviceManufacturer;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getDeviceOS() {
        return deviceOS;
    }

    public String getDeviceOs() {
        return deviceOs;
    }

    public String getDeviceSerialNo() {
        return deviceSerialNo;
    }

    public void setDeviceSocModel(String deviceSocModel) {
        this.deviceSocModel = deviceSocModel;
    }

    public void setDeviceState(String deviceState) {
        this.deviceState = deviceState;
    }

    public void setDualSimCardReady(String dualSimCardReady) {
        this.dualSimCardReady = dualSimCardReady;
    }

    public String getDualSimEnable() {
        return dualSimEnable;
    }

    public String getDualSimFlag() {
        return dualSimFlag;
    }

    public String getFingerPrint() {
        return fingerPrint;
    }

    public boolean isGpsEnabled() {
        return Boolean.TRUE.equals(gpsEnabled);
    }

    public String getImei() {
        return imei;
    }

    public String getImsi() {
        return imsi;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setLocationEnabled(Boolean locationEnabled) {
        this.locationEnabled = locationEnabled;
    }

    public void setLocationPermissionGranted(Boolean locationPermissionGranted) {
        this.locationPermissionGranted = locationPermissionGranted;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getMake() {
        return make;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getMemoryUsage() {
        return memoryUsage;
    }

    public String getMifiCapturedTime() {
        return mifiCapturedTime;
    }

    public String getMifiStatus() {
        return mifiStatus;
    }

    public boolean isMobileDataEnabled() {
        return Boolean.TRUE.equals(mobileDataEnabled);
    }

    public String getModel() {
        return model;
    }

    public String getModelName() {
        return modelName;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setPseudoUniqueId(String pseudoUniqueId) {
        this.pseudoUniqueId = pseudoUniqueId;
    }

    public void setRoamingStatus(String roamingStatus) {
        this.roamingStatus = roamingStatus;
    }

    public boolean isRooted() {
        return Boolean.TRUE.equals(rooted);
    }

    public String getScreenResolution() {
        return screenResolution;
    }

    public void setScreenState(String screenState) {
        this.screenState = screenState;
    }

    public void setSdkVersion(Integer sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getSimSerialNumber() {
        return simSerialNumber;
    }

    public String getSimSlotType() {
        return simSlotType;
    }

    public String getSimSlotTypeSim2() {
        return simSlotTypeSim2;
    }

    public String getSocModel() {
        return socModel;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTimestampText(String timestampText) {
        this.timestampText = timestampText;
    }

    public String getTotalRam() {
        return totalRam;
    }

    public String getTotalStorage() {
        return totalStorage;
    }

    public String getUserTag() {
        return userTag;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVoiceSim(String voiceSim) {
        this.voiceSim = voiceSim;
    }

    public boolean isVolteEnabled() {
        return Boolean.TRUE.equals(volteEnabled);
    }
}
