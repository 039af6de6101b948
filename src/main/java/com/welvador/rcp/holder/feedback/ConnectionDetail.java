package com.welvador.rcp.holder.feedback;

public class ConnectionDetail {

    private String bssid;
    private Double dlThroughput;
    private Integer linkSpeed;
    private String neighbourInfo;
    private String networkTypeWhenWifi;
    private String ssid;
    private Double ulThroughput;
    private String wifiConnected;
    private Integer wifiRssi;
    private Integer wifiSnr;

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    public void setDlThroughput(Double dlThroughput) {
        this.dlThroughput = dlThroughput;
    }

    public void setLinkSpeed(Integer linkSpeed) {
        this.linkSpeed = linkSpeed;
    }

    public void setNeighbourInfo(String neighbourInfo) {
        this.neighbourInfo = neighbourInfo;
    }

    public void setNetworkTypeWhenWifi(String networkTypeWhenWifi) {
        this.networkTypeWhenWifi = networkTypeWhenWifi;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setUlThroughput(Double ulThroughput) {
        this.ulThroughput = ulThroughput;
    }

    public void setWifiConnected(String wifiConnected) {
        this.wifiConnected = wifiConnected;
    }

    public void setWifiRssi(Integer wifiRssi) {
        this.wifiRssi = wifiRssi;
    }

    public void setWifiSnr(Integer wifiSnr) {
        this.wifiSnr = wifiSnr;
    }
}
