package com.welvador.rcp.holder.feedback;

public class RcpFeedback {

    private String appVersion;
    private String band;
    private String configPushedFrom;
    private DeviceDetail deviceDetail;
    private String deviceId;
    private String feedbackDataId;
    private String feedbackId;
    private KpiDetail kpiDetail;
    private Double latitude;
    private Double longitude;
    private NetworkDetail networkDetail;
    private ConnectionDetail connectionDetail = new ConnectionDetail();

    public ConnectionDetail getConnectionDetail() {
        return connectionDetail;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setBand(String band) {
        this.band = band;
    }

    public String getConfigPushedFrom() {
        return configPushedFrom;
    }

    public void setConfigPushedFrom(String configPushedFrom) {
        this.configPushedFrom = configPushedFrom;
    }

    public DeviceDetail getDeviceDetail() {
        return deviceDetail;
    }

    public void setDeviceDetail(DeviceDetail deviceDetail) {
        this.deviceDetail = deviceDetail;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setFeedbackDataId(String feedbackDataId) {
        this.feedbackDataId = feedbackDataId;
    }

    public String getFeedbackId() {
        return feedbackId;
    }

    public void setFeedbackId(String feedbackId) {
        this.feedbackId = feedbackId;
    }

    public void setKpiDetail(KpiDetail kpiDetail) {
        this.kpiDetail = kpiDetail;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setNetworkDetail(NetworkDetail networkDetail) {
        this.networkDetail = networkDetail;
    }
}
