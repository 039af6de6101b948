/*
 * Holds one saved device as a Room row in the device_detail table, plus a selection flag kept only
 * in memory. Room fills a new instance through the empty constructor and the setters, and reads
 * each column back through the matching getter, so the getters and setters are also how values
 * reach and leave the table. The admin credential getters replace a blank value with "admin".
 * Every other accessor stores or returns exactly what it is given, including null and the live map
 * and list references.
 */
package com.welvador.casa.bean;

import android.text.TextUtils;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.welvador.casa.casaapidetails.holder.SsidListResult;
import com.welvador.casa.db.RoomTypeConvertor;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * Room cannot store the HashMap and List columns directly, so it relies on the registered
 * RoomTypeConvertor to convert them. Because the class implements Serializable, Java serialization
 * of an instance succeeds only if the contents of those collections are serializable too.
 */
@Entity(tableName = "device_detail")
@TypeConverters(RoomTypeConvertor.class)
public class DeviceDetail implements Serializable {

    /**
     * With autoGenerate, an id of 0 on insert lets SQLite assign the next key, while a nonzero id
     * is written as given.
     */
    @PrimaryKey(autoGenerate = true)//This declares the primary key
    @ColumnInfo(name = "id")
    private int id;
    @ColumnInfo(name = "build_time")
    private String buildTime;
    @ColumnInfo(name = "security")
    private String security;
    @ColumnInfo(name = "section_name")
    private String sectionName;
    @ColumnInfo(name = "admin_password")
    private String adminPassword;
    @ColumnInfo(name = "admin_username")
    private String adminUsername;
    @ColumnInfo(name = "device_name_map")
    private HashMap<String, String> deviceNameMap;
    @ColumnInfo(name = "login_auth_key")
    private String deviceLoginAuthKey;
    @ColumnInfo(name = "device_image_path")
    private String deviceImagePath;
    @ColumnInfo(name = "ssid")
    private String ssid;
    @ColumnInfo(name = "mac_address")
    private String deviceMac;
    @ColumnInfo(name = "serial_number")
    private String serialNumber;
    @ColumnInfo(name = "isConnected")
    private boolean isConnected;
    /**
     * Excluded from the table, so every instance Room loads starts unselected (false), whatever
     * was set before saving.
     */
    @Ignore
    private boolean isSelected;
    @ColumnInfo(name = "rooms")
    private List<String> roomList;
    @ColumnInfo(name = "selected_room")
    private String selectedRoom;
    @ColumnInfo(name = "software_version")
    private String softwareVersion;
    @ColumnInfo(name = "section_name_5_0")
    private String sectionNameFivePointZero;
    @ColumnInfo(name = "type")
    private String type;
    @ColumnInfo(name = "easy_id")
    private String easyId;
    @ColumnInfo(name = "password")
    private String password;
    /**
     * Boxed Integer so the column can hold null; a caller that unboxes it to int gets a
     * NullPointerException when no count was set.
     */
    @ColumnInfo(name = "noOfConnetedDevices")
    private Integer noOfConnectedDevices;

    @ColumnInfo(name = "all_ssid_response")
    private List<SsidListResult> allSsidResponse;

    /**
     * Room needs this no-argument constructor and then fills each column through the setters.
     */
    public DeviceDetail() {
    }

    /**
     * Returns "admin" when the stored value is null or empty: "" yields "admin", while "x1" is
     * returned unchanged. Since Room reads the private field through this getter, a blank value is
     * also written to the table as "admin".
     */
    public String getAdminPassword() {
        return TextUtils.isEmpty(adminPassword) ? "admin" : adminPassword;
    }

    /**
     * Same fallback as getAdminPassword: null or empty becomes "admin", and that default is what
     * Room persists for a blank field.
     */
    public String getAdminUsername() {
        return TextUtils.isEmpty(adminUsername) ? "admin" : adminUsername;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this entity
     * directly.
     */
    public List<SsidListResult> getAllSsidResponse() {
        return allSsidResponse;
    }

    public String getBuildTime() {
        return buildTime;
    }

    public String getDeviceImagePath() {
        return deviceImagePath;
    }

    public String getDeviceLoginAuthKey() {
        return deviceLoginAuthKey;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    /**
     * Returns the live map reference; it is null when no map was set or the column held null.
     */
    public HashMap<String, String> getDeviceNameMap() {
        return deviceNameMap;
    }

    public String getEasyId() {
        return easyId;
    }

    public int getId() {
        return id;
    }

    public Integer getNoOfConnectedDevices() {
        return noOfConnectedDevices;
    }

    public String getPassword() {
        return password;
    }

    public List<String> getRoomList() {
        return roomList;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getSectionNameFivePointZero() {
        return sectionNameFivePointZero;
    }

    public String getSecurity() {
        return security;
    }

    /**
     * Reads the in-memory selection flag, which is never stored.
     */
    public boolean getSelected() {
        return isSelected;
    }

    public String getSelectedRoom() {
        return selectedRoom;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public String getSsid() {
        return ssid;
    }

    public String getType() {
        return type;
    }

    public boolean isConnected() {
        return isConnected;
    }

    public void setAdminPassword(String adminPassword) {
        this.adminPassword = adminPassword;
    }

    public void setAdminUsername(String adminUsername) {
        this.adminUsername = adminUsername;
    }

    public void setAllSsidResponse(List<SsidListResult> allSsidResponse) {
        this.allSsidResponse = allSsidResponse;
    }

    public void setBuildTime(String buildTime) {
        this.buildTime = buildTime;
    }

    public void setConnected(boolean connected) {
        isConnected = connected;
    }

    public void setDeviceImagePath(String deviceImagePath) {
        this.deviceImagePath = deviceImagePath;
    }

    public void setDeviceLoginAuthKey(String deviceLoginAuthKey) {
        this.deviceLoginAuthKey = deviceLoginAuthKey;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public void setDeviceNameMap(HashMap<String, String> deviceNameMap) {
        this.deviceNameMap = deviceNameMap;
    }

    public void setEasyId(String easyId) {
        this.easyId = easyId;
    }

    /**
     * Room calls this with the row's key when it loads a row.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setNoOfConnectedDevices(Integer noOfConnectedDevices) {
        this.noOfConnectedDevices = noOfConnectedDevices;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRoomList(List<String> roomList) {
        this.roomList = roomList;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setSectionNameFivePointZero(String sectionNameFivePointZero) {
        this.sectionNameFivePointZero = sectionNameFivePointZero;
    }

    public void setSecurity(String security) {
        this.security = security;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSelectedRoom(String selectedRoom) {
        this.selectedRoom = selectedRoom;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setType(String type) {
        this.type = type;
    }
}
