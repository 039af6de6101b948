/*
 * Holds one location fix: coordinates, provider, accuracy, bearing, speed, satellite count,
 * altitude and timing values. Setters store whatever the caller passes, with no conversion or
 * range check. Because every field is boxed, an unset value stays null. Getters exist only for
 * some fields, and toString renders the others for logging.
 */
package com.welvador.passivesdk.holders;

public class LocationParams {

    private Double latitude;
    private Double longitude;
    private String provider;
    /**
     * Accuracy, bearing and speed are Float while the coordinates and altitude are Double, so
     * callers pass each value at the precision its setter accepts.
     */
    private Float accuracy;
    private Float bearing;
    private Float speed;
    private Long time;
    private Integer satellitesCount;
    private Double altitude;
    /**
     * Set by the caller rather than computed from the fix time. The class never derives one timing
     * value from another.
     */
    private Long locationAge;


    public void setAltitude(Double altitude) {
        this.altitude = altitude;
    }

    public Double getAltitude() {
        return altitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Float getAccuracy() {
        return accuracy;
    }

    public void setBearing(Float bearing) {
        this.bearing = bearing;
    }

    public void setSpeed(Float speed) {
        this.speed = speed;
    }

    public void setAccuracy(Float accuracy) {
        this.accuracy = accuracy;
    }

    public void setSatellitesCount(Integer satellitesCount) {
        this.satellitesCount = satellitesCount;
    }

    public void setLocationAge(Long locationAge) {
        this.locationAge = locationAge;
    }

    public Long getLocationAge() {
        return locationAge;
    }

    public Double getLongitude() {
        return longitude;
    }

    @Override
    public String toString() {
        return "LocationParams{" +
                "latitude=" + latitude +
                ", longitude=" + longitude +
                ", provider='" + provider + '\'' +
                ", accuracy=" + accuracy +
                ", bearing=" + bearing +
                ", speed=" + speed +
                ", time=" + time +
                ", satellitesCount=" + satellitesCount +
                ", Altitude=" + altitude +
                ", locationAge=" + locationAge +
                '}';
    }

    /**
     * Declared after toString and left out of its output. Like the other fields, it stays null
     * until setLocationTime is called.
     */
    private Long locationTime;

    public Long getLocationTime() {
        return locationTime;
    }

    public void setLocationTime(Long locationTime) {
        this.locationTime = locationTime;
    }
}
