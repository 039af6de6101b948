package com.welvador.passivesdk.holders;

public class LicenceDetail {

    private String deviceId;
    private String licenceId;
    private String status;

    public String getDeviceId() {
        return deviceId;
    }

    public String getLicenceId() {
        return licenceId;
    }

    public String getStatus() {
        return status;
    }
}
