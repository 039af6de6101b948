/*
 * Gson model for one wireless network entry in a list reply. Each field is filled from the JSON
 * key named in its @SerializedName, and keys starting with a dot are kept apart from plain keys of
 * the same word. The getters and the two setters written out here stand in for Lombok's. Lombok
 * then generates only the missing setters, so every field stays readable and writable.
 */
package com.welvador.casa.casaapidetails.holder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SsidListResult {

    /**
     * The dot-prefixed keys (.anonymous, .index, .name, .type) are separate JSON keys from any
     * unprefixed ones. Only anonymous is Boolean and index is Integer, and every other value is
     * kept as text.
     */
    @SerializedName(".anonymous")
    @Expose
    private Boolean anonymous;
    @SerializedName("day")
    @Expose
    private String day;
    @SerializedName("device")
    @Expose
    private String device;
    /**
     * The plain JSON key type lands in deviceType, while the dot-prefixed .type lands in the field
     * named type, so getType and getDeviceType return values from different keys.
     */
    @SerializedName("type")
    @Expose
    private String deviceType;
    /**
     * Flags such as disabled and hidden are held as Strings, so any check on them is a text
     * comparison rather than a boolean test.
     */
    @SerializedName("disabled")
    @Expose
    private String disabled;
    @SerializedName("encryption")
    @Expose
    private String encryption;
    @SerializedName("hidden")
    @Expose
    private String hidden;
    @SerializedName("ieee80211w")
    @Expose
    private String ieee80211w;
    @SerializedName(".index")
    @Expose
    private Integer index;
    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("mode")
    @Expose
    private String mode;
    @SerializedName(".name")
    @Expose
    private String name;
    @SerializedName("network")
    @Expose
    private String network;
    @SerializedName("sae_password")
    @Expose
    private String saePassword;
    @SerializedName("ssid")
    @Expose
    private String ssid;
    @SerializedName("start_date")
    @Expose
    private String startDate;
    @SerializedName("start_time")
    @Expose
    private String startTime;
    @SerializedName("stop_date")
    @Expose
    private String stopDate;
    @SerializedName("stop_time")
    @Expose
    private String stopTime;
    @SerializedName(".type")
    @Expose
    private String type;
    @SerializedName("wds")
    @Expose
    private String wds;

    public Boolean getAnonymous() {
        return anonymous;
    }

    public String getDay() {
        return day;
    }

    public String getDevice() {
        return device;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getDisabled() {
        return disabled;
    }

    public String getEncryption() {
        return encryption;
    }

    public String getHidden() {
        return hidden;
    }

    public String getIeee80211w() {
        return ieee80211w;
    }

    public Integer getIndex() {
        return index;
    }

    public String getKey() {
        return key;
    }

    public String getMode() {
        return mode;
    }

    public String getName() {
        return name;
    }

    public String getNetwork() {
        return network;
    }

    public String getSaePassword() {
        return saePassword;
    }

    public String getSsid() {
        return ssid;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStopDate() {
        return stopDate;
    }

    public String getStopTime() {
        return stopTime;
    }

    public String getType() {
        return type;
    }

    public String getWds() {
        return wds;
    }

    public void setHidden(String hidden) {
        this.hidden = hidden;
    }

    public void setIeee80211w(String ieee80211w) {
        this.ieee80211w = ieee80211w;
    }

    @Override
    public String toString() {
        // Builds the text in its own field order, not the declaration order, and prints the key
        // and saePassword values with the others. A null field appears as null.
        return "SsidListResult(name=" + getName() + ", anonymous=" + getAnonymous() + ", network=" + getNetwork()
                + ", encryption=" + getEncryption() + ", device=" + getDevice() + ", startTime=" + getStartTime()
                + ", index=" + getIndex() + ", day=" + getDay() + ", startDate=" + getStartDate() + ", stopTime="
                + getStopTime() + ", stopDate=" + getStopDate() + ", disabled=" + getDisabled() + ", key=" + getKey()
                + ", mode=" + getMode() + ", ssid=" + getSsid() + ", type=" + getType() + ", deviceType="
                + getDeviceType() + ", saePassword=" + getSaePassword() + ", ieee80211w=" + getIeee80211w() + ", wds="
                + getWds() + ", hidden=" + getHidden() + ")";
    }

}
