/*
 * Carries one scan record in six boxed or text fields that are written through setters and read
 * back only through toString.
 */
package com.welvador.nvcore.bean;

public class WifiScanHolder {
  private String bssid;
  private String capabilities;
  private Integer level;
  private Integer frequency;
  private Long timestamp;
  private String ssid;

  public void setBssid(String bssid) {
    this.bssid = bssid;
  }

  public void setCapabilities(String capabilities) {
    this.capabilities = capabilities;
  }

  public void setFrequency(Integer frequency) {
    this.frequency = frequency;
  }

  public void setLevel(Integer level) {
    this.level = level;
  }

  public void setTimestamp(Long timestamp) {
    this.timestamp = timestamp;
  }

  public void setSsid(String ssid) {
    this.ssid = ssid;
  }

  @Override
  public String toString() {
    // toString puts ssid first, whatever the declaration order, and quotes the text fields, so a
    // null ssid prints as ssid='null'.
    return "WifiScanHolder{" +
      "ssid='" + ssid + '\'' +
      ", bssid='" + bssid + '\'' +
      ", capabilities='" + capabilities + '\'' +
      ", level=" + level +
      ", frequency=" + frequency +
      ", timestamp=" + timestamp +
      '}';
  }
}
