package com.welvador.passivesdk.holders.profile;

import java.util.List;

public class ProfileConfig {

    private String capturingFrequency;
    private String daysForSync;
    private String event;
    private String isRakutenOperatorOnly;
    private String mifiDeviceCapturing;
    private String operator;
    private List<String> parameters;
    private String passiveEnabled;
    private String profileType;
    private String quadaRenCallTime;
    private String signalThresholdCount;
    private String signalThresholdValue;
    private String syncOnWiFi;
    private String technology;

    public String getCapturingFrequency() {
        return capturingFrequency;
    }

    public String getDaysForSync() {
        return daysForSync;
    }

    public String getEvent() {
        return event;
    }

    public String getIsRakutenOperatorOnly() {
        return isRakutenOperatorOnly;
    }

    public String getMifiDeviceCapturing() {
        return mifiDeviceCapturing;
    }

    public String getOperator() {
        return operator;
    }

    public List<String> getParameters() {
        return parameters;
    }

    public String getPassiveEnabled() {
        return passiveEnabled;
    }

    public String getProfileType() {
        return profileType;
    }

    public String getQuadaRenCallTime() {
        return quadaRenCallTime;
    }

    public String getSignalThresholdCount() {
        return signalThresholdCount;
    }

    public String getSignalThresholdValue() {
        return signalThresholdValue;
    }

    public String getSyncOnWiFi() {
        return syncOnWiFi;
    }

    public String getTechnology() {
        return technology;
    }
}
