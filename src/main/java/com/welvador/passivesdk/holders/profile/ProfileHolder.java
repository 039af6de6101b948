/*
 * Summary of a device profile: operator codes, cell, make, model, device id, OS, app version,
 * coordinates and module. It is filled through setters and read back only as text through
 * toString. Every field starts null and is stored exactly as passed, with no checks.
 */
package com.welvador.passivesdk.holders.profile;

public class ProfileHolder {

    private Integer mcc;
    private Integer mnc;

    /**
     * Cell id and the operator codes are Integers, so leading zeros are not kept.
     */
    private Integer cellId;
    private String make;
    private String model;
    private String deviceId;
    private String os;
    private String appVersion;
    private Double latitude;
    private Double longitude;
    private String module;

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setMcc(Integer mcc) {
        this.mcc = mcc;
    }

    public void setMnc(Integer mnc) {
        this.mnc = mnc;
    }

    public void setCellId(Integer cellId) {
        this.cellId = cellId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setOs(String os) {
        this.os = os;
    }

    /**
     * Every value is wrapped in single quotes, numbers included. An mcc of 404 prints as
     * MCC='404', and an unset one prints as MCC='null'. The label reads NvProfileHolder, and
     * appVersion and module are not printed.
     */
    @Override
    public String toString() {
        return "NvProfileHolder{" +
                "MCC='" + mcc + '\'' +
                ", mnc='" + mnc + '\'' +
                ", cellId='" + cellId + '\'' +
                ", make='" + make + '\'' +
                ", model='" + model + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", os='" + os + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                '}';
    }
}
