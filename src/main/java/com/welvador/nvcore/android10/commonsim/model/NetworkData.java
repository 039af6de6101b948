/*
 * Mutable record of one data-connection capture: a timestamp, per-SIM connection status, IP
 * addresses, APN, slot, timing values and a ping result. Callers fill it through setters and read
 * it back through getters, or flatten it with toString. Boxed Long fields stay null until set,
 * while the primitive timestamp defaults to 0. A second group of roaming and data-state fields,
 * declared after toString, is read through getters and is left out of the string form.
 */
package com.welvador.nvcore.android10.commonsim.model;

public class NetworkData {

    /**
     * Primitive long, so an unset timestamp reads as 0 rather than null; its setter stores any
     * value without checking.
     */
    private long capturingTimestamp;
    private String connectionStatusSim1;
    private String connectionStatusSim2;
    private String ipv4Address;
    private String ipv6Address;
    private String apnName;
    private String simSlot;
    /**
     * Boxed like switchTime and networkChangeDuration, so null marks a value that was never
     * recorded and prints as null.
     */
    private Long transitionGap;
    private String captureCause;
    private String pingResult;
    private Long switchTime;

    public void setCapturingTimestamp(long currentTimeStamp) {
        this.capturingTimestamp = currentTimeStamp;
    }


    public void setConnectionStatusSim1(String connectionStatusSim1) {
        this.connectionStatusSim1 = connectionStatusSim1;
    }

    public void setConnectionStatusSim2(String connectionStatusSim2) {
        this.connectionStatusSim2 = connectionStatusSim2;
    }

    public void setIpv4Address(String ipv4Address) {
        this.ipv4Address = ipv4Address;
    }

    public void setIpv6Address(String ipv6Address) {
        this.ipv6Address = ipv6Address;
    }

    public void setApnName(String apnName) {
        this.apnName = apnName;
    }

    /**
     * Accepts null, which clears a gap stored earlier.
     */
    public void setTransitionGap(Long transitionGap) {
        this.transitionGap = transitionGap;
    }

    public void setSimSlot(String simSlot) {
        this.simSlot = simSlot;
    }

    public String getConnectionStatusSim1() {
        return connectionStatusSim1;
    }

    public String getConnectionStatusSim2() {
        return connectionStatusSim2;
    }

    public String getApnName() {
        return apnName;
    }

    public String getIpv4Address() {
        return ipv4Address;
    }

    public String getIpv6Address() {
        return ipv6Address;
    }

    public Long getTransitionGap() {
        return transitionGap;
    }

    public String getPingResult() {
        return pingResult;
    }

    public void setPingResult(String pingResult) {
        this.pingResult = pingResult;
    }

    public void setSwitchTime(Long time) {
        this.switchTime = time;
    }

    public Long getSwitchTime() {
        return switchTime;
    }

    /**
     * String fields are wrapped in single quotes and numeric fields are not, so a null apnName
     * prints as apnName='null' while a null transitionGap prints as transitionGap=null; simSlot is
     * printed after the two addresses rather than in declaration order.
     */
    @Override
    public String toString() {
        return "NetworkData{" +
                "capturingTimestamp=" + capturingTimestamp +
                ", apnName='" + apnName + '\'' +
                ", ipv4Address='" + ipv4Address + '\'' +
                ", ipv6Address='" + ipv6Address + '\'' +
                ", simSlot='" + simSlot + '\'' +
                ", connectionStatusSim1='" + connectionStatusSim1 + '\'' +
                ", connectionStatusSim2='" + connectionStatusSim2 + '\'' +
                ", transitionGap=" + transitionGap +
                ", captureCause='" + captureCause + '\'' +
                ", pingResult='" + pingResult + '\'' +
                ", switchTime=" + switchTime +
                '}';
    }

    /**
     * Fields from here to the end are not part of toString, so changes to them never appear in the
     * string form.
     */
    private String dataConnectionInfo;
    private String dataRoaming;
    private String dataState;
    private Long networkChangeDuration;
    private String previousNetworkInfo;
    private String roamingStatus;
    private String secondaryDataState;
    private String switchedDataRoaming;
    private String switchedSecondaryDataState;
    private String voiceRoaming;

    public String getDataConnectionInfo() {
        return dataConnectionInfo;
    }

    public String getDataRoaming() {
        return dataRoaming;
    }

    public String getDataState() {
        return dataState;
    }

    /**
     * Stored as given, including null or a negative value, with no unit conversion.
     */
    public void setNetworkChangeDuration(Long networkChangeDuration) {
        this.networkChangeDuration = networkChangeDuration;
    }

    public String getPreviousNetworkInfo() {
        return previousNetworkInfo;
    }

    public void setPreviousNetworkInfo(String previousNetworkInfo) {
        this.previousNetworkInfo = previousNetworkInfo;
    }

    public String getRoamingStatus() {
        return roamingStatus;
    }

    public String getSecondaryDataState() {
        return secondaryDataState;
    }

    public String getSwitchedDataRoaming() {
        return switchedDataRoaming;
    }

    public String getSwitchedSecondaryDataState() {
        return switchedSecondaryDataState;
    }

    public String getVoiceRoaming() {
        return voiceRoaming;
    }
}
