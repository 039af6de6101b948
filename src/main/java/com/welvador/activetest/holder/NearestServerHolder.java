package com.welvador.activetest.holder;

public class NearestServerHolder {

    private String hostUrl;
    private String ip;
    private Double latitude;
    private String location;
    private Double longitude;

    public String getHostUrl() {
        return hostUrl;
    }

    public String getIp() {
        return ip;
    }

    public Double getLatitude() {
        return latitude;
    }

    public String getLocation() {
        return location;
    }

    public Double getLongitude() {
        return longitude;
    }
}
