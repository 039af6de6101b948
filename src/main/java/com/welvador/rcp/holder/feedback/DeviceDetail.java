package com.welvador.rcp.holder.feedback;

public class DeviceDetail {

    private Float accuracy;
    private Double altitude;
    private String appType;
    private String batteryHealth;
    private String batteryLevel;
    private String batteryTemperature;
    private String brand;
    private String buildNumber;
    private String chargingState;
    private String chipset;
    private String countryCode;
    private String imei;
    private String imsi;
    private String manufacturer;
    private String model;
    private String osVersion;
    private String region;
    private Boolean rooted;
    private String screenResolution;
    private String sdkVersion;
    private String totalRam;
    private String totalStorage;
    private Boolean wifiSpeed;

    public void setAccuracy(Float accuracy) {
        this.accuracy = accuracy;
    }

    public void setAltitude(Double altitude) {
        this.altitude = altitude;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setBatteryHealth(String batteryHealth) {
        this.batteryHealth = batteryHealth;
    }

    public void setBatteryLevel(String batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public void setBatteryTemperature(String batteryTemperature) {
        this.batteryTemperature = batteryTemperature;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setBuildNumber(String buildNumber) {
        this.buildNumber = buildNumber;
    }

    public void setChargingState(String chargingState) {
        this.chargingState = chargingState;
    }

    public void setChipset(String chipset) {
        this.chipset = chipset;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRooted(Boolean rooted) {
        this.rooted = rooted;
    }

    public void setScreenResolution(String screenResolution) {
        this.screenResolution = screenResolution;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setTotalRam(String totalRam) {
        this.totalRam = totalRam;
    }

    public void setTotalStorage(String totalStorage) {
        this.totalStorage = totalStorage;
    }

    public void setWifiSpeed(Boolean wifiSpeed) {
        this.wifiSpeed = wifiSpeed;
    }
}
