/*
 * Snapshot of the current Wi-Fi link: access-point identity, channel and frequency, signal and
 * SNR, MAC and IP address, link speed, and descriptive labels. Each field starts null and changes
 * only through its setter. Nothing is validated or derived, so channel and frequency, for example,
 * are stored separately and never checked against each other. toString covers the fields declared
 * above it, and the three labels declared after it are not printed.
 */
package com.welvador.passivesdk.holders;

public class WifiParams {

    private String ssid;
    private String bssid;
    private Integer channel;
    /**
     * Named wifirssi to keep it apart from cellular readings. toString still prints it under the
     * plain label rssi.
     */
    private Integer wifirssi;
    private Integer frequency;
    private String macAddress;
    /**
     * Records which network type was reported while Wi-Fi was the active connection. It is stored
     * as a String without interpretation.
     */
    private String networkTypeWhenWifi;
    private Integer linkSpeed;
    /**
     * The address is kept as text. toString prints it without quotes, unlike ssid, bssid and
     * macAddress.
     */
    private String ipAddress;
    /**
     * The only floating-point field here. The other numeric values are whole Integers.
     */
    private Double snr;

    public String getBssid() {
        return bssid;
    }

    public void setFrequency(Integer frequency) {
        this.frequency = frequency;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setWifirssi(Integer wifirssi) {
        this.wifirssi = wifirssi;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public Integer getLinkSpeed() {
        return linkSpeed;
    }

    public String getNetworkTypeWhenWifi() {
        return networkTypeWhenWifi;
    }

    public Double getSnr() {
        return snr;
    }

    public void setChannel(Integer channel) {
        this.channel = channel;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setLinkSpeed(Integer linkSpeed) {
        this.linkSpeed = linkSpeed;
    }

    public void setNetworkTypeWhenWifi(String networkTypeWhenWifi) {
        this.networkTypeWhenWifi = networkTypeWhenWifi;
    }

    public void setSnr(Double snr) {
        this.snr = snr;
    }

    public String getSsid() {
        return ssid;
    }

    public Integer getWifirssi() {
        return wifirssi;
    }

    @Override
    public String toString() {
        return "WifiParams{" +
                "ssid='" + ssid + '\'' +
                ", bssid='" + bssid + '\'' +
                ", channel=" + channel +
                ", rssi=" + wifirssi +
                ", frequency=" + frequency +
                ", macAddress='" + macAddress + '\'' +
                ", networkTypeWhenWifi='" + networkTypeWhenWifi + '\'' +
                ", linkSpeed=" + linkSpeed +
                ", ipAddress=" + ipAddress +
                ", snr=" + snr +
                '}';
    }

    /**
     * Free-form labels that have setters but no getters, and toString does not include them.
     */
    private String channelWidth;
    private String frequencyBand;
    private String wifiStandard;

    public void setChannelWidth(String channelWidth) {
        this.channelWidth = channelWidth;
    }

    public void setFrequencyBand(String frequencyBand) {
        this.frequencyBand = frequencyBand;
    }

    public void setWifiStandard(String wifiStandard) {
        this.wifiStandard = wifiStandard;
    }
}
