package com.welvador.nvcore.bean.deviceregistration;

public class DeviceRegistration {

    private APKDetail apkDetail;
    private String deviceId;
    private String gaid;
    private String imei;
    private String imsi;
    private String installationId;
    private String make;
    private String model;
    private String operatorName;
    private String osVersion;
    private String parentAppName;
    private String pseudoUniqueId;
    private String versionName;

    public void setApkDetail(APKDetail apkDetail) {
        this.apkDetail = apkDetail;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setGaid(String gaid) {
        this.gaid = gaid;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setInstallationId(String installationId) {
        this.installationId = installationId;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setParentAppName(String parentAppName) {
        this.parentAppName = parentAppName;
    }

    public void setPseudoUniqueId(String pseudoUniqueId) {
        this.pseudoUniqueId = pseudoUniqueId;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
