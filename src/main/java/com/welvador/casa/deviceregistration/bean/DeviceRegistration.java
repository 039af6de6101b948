/*
 * Request body for device registration, serialized by Gson in DeviceRegistrationHelper. Each field
 * is a private String, except apkDetail, which nests an APKDetail. Gson reads the fields directly,
 * so each field name becomes a JSON key. Renaming a field changes the payload the server receives.
 */
package com.welvador.casa.deviceregistration.bean;

public class DeviceRegistration {

	/**
	 * The registration helper fills this with the Android ID from SpeedTestDeviceHelper, not with
	 * a hardware IMEI.
	 */
	private String imei;
	/**
	 * The registration helper sets this to the four-letter string "null", not to a Java null, so
	 * the key still appears in the JSON.
	 */
	private String imsi;
	private String deviceOS;
	private String make;
	private String model;
	/**
	 * The request sent by the helper leaves this unset, so Gson omits it by default. The device id
	 * comes back as the server's response instead.
	 */
	private String deviceID;
	private String appVersion;
	private String clientName;
	private String fcmKey;
	private String nvVersion;
	private String operatorName;
	/**
	 * Nested object that Gson serializes as a JSON sub-object; left null, it is dropped from the
	 * payload.
	 */
	private APKDetail apkDetail;
	private String sdkAppVersion;
	private String appName;
	private String pseudoId;

	public APKDetail getApkDetail() {
		return apkDetail;
	}
	public String getAppName() {
		return appName;
	}

	public String getAppVersion() {
		return appVersion;
	}

	public String getClientName() {
		return clientName;
	}

	public String getDeviceID() {
		return deviceID;
	}

	public String getDeviceOS() {
		return deviceOS;
	}

	public String getFcmKey() {
		return fcmKey;
	}

	public String getImei() {
		return imei;
	}

	public String getImsi() {
		return imsi;
	}

	public String getMake() {
		return make;
	}

	public String getModel() {
		return model;
	}

	public String getNvVersion() {
		return nvVersion;
	}

	public String getOperatorName() {
		return operatorName;
	}

	public String getPseudoId() {
		return pseudoId;
	}

	public String getSdkAppVersion() {
		return sdkAppVersion;
	}

	public void setApkDetail(APKDetail apkDetail) {
		this.apkDetail = apkDetail;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public void setClientName(String clientName) {
		this.clientName = clientName;
	}

	public void setDeviceID(String deviceID) {
		this.deviceID = deviceID;
	}

	public void setDeviceOS(String deviceOS) {
		this.deviceOS = deviceOS;
	}

	public void setFcmKey(String fcmKey) {
		this.fcmKey = fcmKey;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public void setImsi(String imsi) {
		this.imsi = imsi;
	}

	public void setMake(String make) {
		this.make = make;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public void setNvVersion(String nvVersion) {
		this.nvVersion = nvVersion;
	}

	public void setOperatorName(String operatorName) {
		this.operatorName = operatorName;
	}

	public void setPseudoId(String pseudoId) {
		this.pseudoId = pseudoId;
	}

	public void setSdkAppVersion(String sdkAppVersion) {
		this.sdkAppVersion = sdkAppVersion;
	}

	/**
	 * Wraps the first eleven values in single quotes, but not sdkAppVersion, appName or pseudoId.
	 * The nested apkDetail is rendered by APKDetail's Lombok-generated toString.
	 */
	@Override
	public String toString() {
		return "DeviceRegistration{" +
				"imei='" + imei + '\'' +
				", imsi='" + imsi + '\'' +
				", deviceOS='" + deviceOS + '\'' +
				", make='" + make + '\'' +
				", model='" + model + '\'' +
				", deviceID='" + deviceID + '\'' +
				", appVersion='" + appVersion + '\'' +
				", clientName='" + clientName + '\'' +
				", fcmKey='" + fcmKey + '\'' +
				", nvVersion='" + nvVersion + '\'' +
				", operatorName='" + operatorName + '\'' +
				", apkDetail=" + apkDetail +
				", sdkAppVersion=" + sdkAppVersion +
				", appName=" + appName+
				", pseudoId=" + pseudoId+
				'}';
	}
}
