package com.welvador.nvcore.bean;

public class BatteryParams {

    private String batteryHealth;
    private Integer batteryLevel;
    private String batteryStatus;
    private String batteryTemperature;
    private String batteryVoltage;
    private Boolean chargerConnected;
    private String chargerStatus;
    private String chargerType;
    private Boolean charging;
    private String chargingState;
    private Boolean chargingStatus;
    private String chargingType;
    private String pluggedStatus;
    private String temperature;
    private String voltage;

    public String getBatteryHealth() {
        return batteryHealth;
    }

    public Integer getBatteryLevel() {
        return batteryLevel;
    }

    public void setBatteryLevel(Integer batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public String getBatteryStatus() {
        return batteryStatus;
    }

    public String getBatteryTemperature() {
        return batteryTemperature;
    }

    public void setBatteryTemperature(String batteryTemperature) {
        this.batteryTemperature = batteryTemperature;
    }

    public void setBatteryVoltage(String batteryVoltage) {
        this.batteryVoltage = batteryVoltage;
    }

    public boolean isChargerConnected() {
        return Boolean.TRUE.equals(chargerConnected);
    }

    public String getChargerStatus() {
        return chargerStatus;
    }

    public void setChargerStatus(String chargerStatus) {
        this.chargerStatus = chargerStatus;
    }

    public String getChargerType() {
        return chargerType;
    }

    public void setChargerType(String chargerType) {
        this.chargerType = chargerType;
    }

    public boolean isCharging() {
        return Boolean.TRUE.equals(charging);
    }

    public void setCharging(Boolean charging) {
        this.charging = charging;
    }

    public String getChargingState() {
        return chargingState;
    }

    public void setChargingStatus(Boolean chargingStatus) {
        this.chargingStatus = chargingStatus;
    }

    public String getChargingType() {
        return chargingType;
    }

    public void setChargingType(String chargingType) {
        this.chargingType = chargingType;
    }

    public void setPluggedStatus(String pluggedStatus) {
        this.pluggedStatus = pluggedStatus;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getVoltage() {
        return voltage;
    }
}
