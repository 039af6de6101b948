package com.welvador.nvcore.bean.deviceregistration;

public class APKDetail {

    private String installationId;
    private String licenseKey;
    private String platform;

    public void setInstallationId(String installationId) {
        this.installationId = installationId;
    }

    public void setLicenseKey(String licenseKey) {
        this.licenseKey = licenseKey;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
