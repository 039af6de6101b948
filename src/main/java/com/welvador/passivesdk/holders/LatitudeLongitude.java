package com.welvador.passivesdk.holders;

public class LatitudeLongitude {

    private Double latitude;
    private Double longitude;

    public LatitudeLongitude() {
    }

    public LatitudeLongitude(Double latitude, Double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }
}
