/*
 * Holds one on/off flag for each captured test attribute, such as signal, voice, device, battery,
 * network, ping and URL values, plus an id and two string filters, operator and technology, that
 * start as "ALL". Every boolean starts true, so a fresh instance selects everything, and callers
 * switch single items off through the setters. The object travels two ways: Java serialization
 * through Serializable, which writes every non-transient instance field, and Gson, which maps
 * fields directly by reflection and uses the @SerializedName keys where they are given. The
 * getters and setters only read and write single fields, and Gson does not call them.
 */
package com.welvador.activetest.holder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * There is no explicit constructor, so the implicit no-argument one runs the field initializers.
 * Gson uses such a constructor when deserializing, so a JSON object that lacks a key leaves that
 * flag true. For example, parsing {"GPSStatus":false} gives gpsStatus false, every other flag true
 * and operator "ALL".
 */
public class Active implements Serializable {

	/**
	 * Fixed stream identifier for Java serialization. If it stays unchanged, streams written
	 * before a field was added can still be read, but the new field comes back false or null, not
	 * true, because Java deserialization does not run this class's field initializers. If it
	 * changes, reading older streams fails with InvalidClassException.
	 */
	private static final long serialVersionUID = -5761281394883132709L;
	/**
	 * The only identifier field. It has no initializer, so it is null until setId runs, and Gson's
	 * default settings leave a null id out of the JSON. With no annotation, its key is "id".
	 */
	private String id;
	@SerializedName("GPSStatus")
	@Expose
	private boolean gpsStatus = true;
	@SerializedName("BatteryLevel")
	@Expose
	private boolean batteryLevel = true;
	@SerializedName("IPV4")
	@Expose
	private boolean deviceIPV4Status = true;
	@SerializedName("DeviceFingerprint")
	@Expose
	private boolean fingerPrint = true;
	@SerializedName("BatteryVoltage")
	@Expose
	private boolean voltage = true;
	/**
	 * Each flag in this block keeps its key only through the annotation above it, so renaming the
	 * Java field does not change the JSON, but editing the annotation string does.
	 */
	@SerializedName("MemoryUsage")
	@Expose
	private boolean memoryUsage = true;
	@SerializedName("Altitude")
	@Expose
	private boolean altitude = true;
	@SerializedName("LocationAccuracy")
	@Expose
	private boolean locationAccuracy = true;
	@SerializedName("IPV6")
	@Expose
	private boolean deviceIPV6Status = true;
	@SerializedName("MobileNumber")
	@Expose
	private boolean mobileNumber = true;
	@SerializedName("NearestServerIP")
	@Expose
	private boolean nearestServerIP = true;
	@SerializedName("BuildNumber")
	@Expose
	private boolean buildNumber = true;
	@SerializedName("DeviceOS")
	@Expose
	private boolean deviceOS = true;
	@SerializedName("NearestServerCity")
	@Expose
	private boolean nearestServerCity = true;
	/**
	 * The keys "address", "time", "operator" and "technology" are lower case, unlike the
	 * capitalised keys around them. Gson matches keys case-sensitively, so "Address" in incoming
	 * JSON would not set this field and it would stay true.
	 */
	@SerializedName("address")
	@Expose
	private boolean address = true;
	@SerializedName("BatteryTemperature")
	@Expose
	private boolean temperature = true;
	@SerializedName("LinkSpeed")
	@Expose
	private boolean linkspeed = true;
	@SerializedName("StarRating")
	@Expose
	private boolean starRating = true;
	@SerializedName("time")
	@Expose
	private boolean time = true;
	@SerializedName("ChargerConnectedStatus")
	@Expose
	private boolean chargerConnectedStatus = true;
	@SerializedName("DeviceChipset")
	@Expose
	private boolean deviceChipSet = true;
	@SerializedName("LocationSource")
	@Expose
	private boolean locationSource = true;
	/**
	 * The field name isDualSimCardReady and its key "DualSimEnable" share no spelling, so the JSON
	 * carries only "DualSimEnable".
	 */
	@SerializedName("DualSimEnable")
	@Expose
	private boolean isDualSimCardReady = true;
	@SerializedName("DeviceCoreArchitecture")
	@Expose
	private boolean deviceCoreArch = true;
	@SerializedName("AutoDateandTime")
	@Expose
	private boolean autoDateAndTime = true;
	@SerializedName("DeviceSOCModel")
	@Expose
	private boolean deviceSocModel = true;
	@SerializedName("CPUUsage")
	@Expose
	private boolean cpuUsage = true;
	@SerializedName("WiFiScanList")
	@Expose
	private boolean wifiScanList = true;
	/**
	 * versionName is carried in JSON under "ApplicationVersion", so a search of the JSON for the
	 * field name finds nothing.
	 */
	@SerializedName("ApplicationVersion")
	@Expose
	private boolean versionName = true;
	@SerializedName("NetworkSubtype")
	@Expose
	private boolean networkSubtype = true;
	@SerializedName("Baseband")
	@Expose
	private boolean baseband = true;
	@SerializedName("Make")
	@Expose
	private boolean make = true;
	@SerializedName("MACAddress")
	@Expose
	private boolean macAddress = true;
	@SerializedName("DeviceSerialNumber")
	@Expose
	private boolean deviceSerialNo = true;
	@SerializedName("Model")
	@Expose
	private boolean model = true;
	/**
	 * A free-form String filter. Its default "ALL" is kept whenever "operator" is absent from
	 * incoming JSON, and nothing here checks its value.
	 */
	@SerializedName("operator")
	@Expose
	private String operator = "ALL";
	/**
	 * Behaves like operator: default "ALL", key "technology", no validation.
	 */
	@SerializedName("technology")
	@Expose
	private String technology = "ALL";
	/**
	 * UlRate and DlRate are the last exposed flags before the unannotated block; their keys start
	 * with capitals while the fields start in lower case.
	 */
	@SerializedName("UlRate")
	@Expose
	private boolean ulRate = true;
	@SerializedName("DlRate")
	@Expose
	private boolean dlRate = true;

	private boolean rsrp = true;
	private boolean sinr = true;
	private boolean rsrq = true;
	private boolean rsssi = true;
	private boolean rxLevel = true;
	private boolean rxquality = true;
	private boolean rscp = true;
	private boolean ecno = true;
	private boolean networkType = true;
	private boolean capturedOn = true;
	private boolean mcc = true;
	private boolean mnc = true;
	private boolean pci = true;
	private boolean cellid = true;
	private boolean lac = true;
	private boolean psc = true;
	private boolean tac = true;
	private boolean modulename = true;
	private boolean neighBourJson = true;
	/**
	 * The key comes straight from the field name, so JSON on either side must use exactly
	 * "requesrte".
	 */
	private boolean requesrte = true;
	private boolean volte = true;
	private boolean call = true;
	private boolean sdkVersion = true;
	private boolean operatorNmae = true;
	/**
	 * The voice-prefixed flags repeat many of the earlier names with a voice prefix, but each is a
	 * separate field. Turning off rsrp leaves voiceRsrp true.
	 */
	private boolean voiceNetworktype = true;
	private boolean voiceMcc = true;
	private boolean voiceMnc = true;
	private boolean voiceCellid = true;
	private boolean voiceLac = true;
	private boolean voiceOperatprNmae = true;
	private boolean voiceRxLevel = true;
	private boolean voiceRxQuality = true;
	private boolean voicePsc = true;
	private boolean voiceEcno = true;
	private boolean voicePci = true;
	private boolean voiceTac = true;
	private boolean voiceRsrp = true;
	private boolean voiceRssi = true;
	private boolean voiceSinr = true;
	private boolean voiceRsrq = true;
	private boolean voiceParam = true;
	private boolean bssid = true;
	private boolean ssid = true;
	private boolean snr = true;
	/**
	 * Latency, packet counts, jitter, ping addresses and URL results are independent flags;
	 * switching one off affects no other.
	 */
	private boolean latency = true;
	private boolean pcktTransmitted = true;
	private boolean pcktReceived = true;
	private boolean pcktLoss = true;
	private boolean jitter = true;
	private boolean clientPingIpAddress = true;
	private boolean destinationPingIpAddress = true;
	private boolean url = true;
	private boolean urlResponseCode = true;
	private boolean urlBrowseTime = true;
	private boolean nearestServerFrom = true;
	private boolean nearestServerFetchTime = true;
	
	/**
	 * isDciEnabled, like isEnterprise, isManual, isScreenOn, isScreenLocked and isDataEnabled,
	 * keeps the "is" prefix in the field name. Its JSON key is therefore "isDciEnabled", while its
	 * setter drops the prefix (setDciEnabled).
	 */
	private boolean isDciEnabled = true;
	private boolean arfcn = true;
	private boolean userId = true;
	private boolean netvelocityId = true;
	private boolean nvModule = true;
	private boolean userComment = true;
	private boolean activeTestType = true;
	private boolean neighboursInfo = true;
	private boolean testNotificationId = true;
	private boolean isEnterprise = true;
	private boolean isManual = true;
	private boolean deviceId = true;
	@SerializedName("AndroidID")
	private boolean androidId = true;
	private boolean isgwEnabled = true; 
	private boolean failureCause = true; 
	private boolean date = true; 
	private boolean simSlot = true; 
	private boolean chargerType = true;
	private boolean uarfcn = true;
	private boolean earfcn = true; 
	private boolean cgi = true; 
	private boolean enodeB = true; 
	@SerializedName("Band")
	private boolean band = true; 
	private boolean location = true; 
	private boolean profileId = true; 
	private boolean woRecipeMappingId = true; 
	/**
	 * The lock flags, bandLock through arfcnLock, are independent booleans that default true like
	 * the rest.
	 */
	private boolean bandLock = true; 
	private boolean pciLock = true; 
	private boolean earfcnLock = true; 
	private boolean ratLock = true; 
	private boolean pscLock = true; 
	private boolean uarfcnLock = true; 
	private boolean arfcnLock= true; 
	private boolean mifiDeviceCapturing= true; 
	private boolean romingStatus= true; 
	private boolean testRunningStatus= true; 
	private boolean isScreenOn= true; 
	private boolean isScreenLocked= true; 
	private boolean isDataEnabled= true; 
	private boolean dataState= true; 
	private boolean mockingLoc= true; 
	private boolean preferredNetworkMode= true; 
	/**
	 * The field name starts with a capital letter, so its default JSON key is "IndoorOutdoorType".
	 */
	private boolean IndoorOutdoorType= true; 
	private boolean networkountryIso= true; 
	private boolean simCountryIso= true; 
	private boolean phoneType= true; 
	private boolean apiLevel= true; 
	private boolean timingAdvance= true; 
	private boolean cqi= true; 
	private boolean voiceSim= true; 
	private boolean dataSim= true; 
	private boolean apnName= true; 
	private boolean homenetworkMccMnc= true;
	/**
	 * After the first block, this is the only field with both annotations, so it stays in the JSON
	 * under "timeStamp" even with an expose-only Gson instance. The order of the two annotations
	 * does not matter.
	 */
	@Expose
	@SerializedName("timeStamp")
	private boolean timeStamp= true;

	/**
	 * Returns the class constant and uses no instance state. Gson skips static fields by default,
	 * so this value never appears in the JSON.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
	/**
	 * Getter Secn Start
	 */
	public String getId() {
		// Returns null until setId has been called, since id has no default.
		return id;
	}
	/**
	 * Returns "ALL" unless setOperator or incoming JSON replaced it. It returns null if null was
	 * stored, either by the setter or by an explicit JSON null.
	 */
	public String getOperator() {
		return operator;
	}
	/**
	 * Same contract as getOperator, for the technology filter.
	 */
	public String getTechnology() {
		return technology;
	}
	/**
	 * Each boolean getter below returns its flag unchanged; true is the value every flag has on a
	 * new instance.
	 */
	public boolean isActiveTestType() {
		return activeTestType;
	}
	public boolean isAddress() {
		return address;
	}
	public boolean isAltitude() {
		return altitude;
	}
	public boolean isAndroidId() {
		return androidId;
	}
	public boolean isApiLevel() {
		return apiLevel;
	}
	public boolean isApnName() {
		return apnName;
	}
	public boolean isArfcn() {
		return arfcn;
	}
	public boolean isArfcnLock() {
		return arfcnLock;
	}
	public boolean isAutoDateAndTime() {
		return autoDateAndTime;
	}
	public boolean isBand() {
		return band;
	}
	public boolean isBandLock() {
		return bandLock;
	}
	public boolean isBaseband() {
		return baseband;
	}
	public boolean isBatteryLevel() {
		return batteryLevel;
	}
	public boolean isBssid() {
		return bssid;
	}
	public boolean isBuildNumber() {
		return buildNumber;
	}
	public boolean isCall() {
		return call;
	}
	public boolean isCapturedOn() {
		return capturedOn;
	}
	public boolean isCellid() {
		return cellid;
	}
	public boolean isCgi() {
		return cgi;
	}
	public boolean isChargerConnectedStatus() {
		return chargerConnectedStatus;
	}
	public boolean isChargerType() {
		return chargerType;
	}
	public boolean isClientPingIpAddress() {
		return clientPingIpAddress;
	}
	public boolean isCpuUsage() {
		return cpuUsage;
	}
	public boolean isCqi() {
		return cqi;
	}
	/**
	 * The getter already carries the is prefix, so the bean property name is "dataEnabled" while
	 * the JSON key is "isDataEnabled".
	 */
	public boolean isDataEnabled() {
		return isDataEnabled;
	}
	public boolean isDataSim() {
		return dataSim;
	}
	public boolean isDataState() {
		return dataState;
	}
	public boolean isDate() {
		return date;
	}
	public boolean isDciEnabled() {
		return isDciEnabled;
	}
	public boolean isDestinationPingIpAddress() {
		return destinationPingIpAddress;
	}
	public boolean isDeviceChipSet() {
		return deviceChipSet;
	}
	public boolean isDeviceCoreArch() {
		return deviceCoreArch;
	}
	public boolean isDeviceIPV4Status() {
		return deviceIPV4Status;
	}
	public boolean isDeviceIPV6Status() {
		return deviceIPV6Status;
	}
	public boolean isDeviceId() {
		return deviceId;
	}
	public boolean isDeviceOS() {
		return deviceOS;
	}
	public boolean isDeviceSerialNo() {
		return deviceSerialNo;
	}
	public boolean isDeviceSocModel() {
		return deviceSocModel;
	}
	public boolean isDlRate() {
		return dlRate;
	}
	/**
	 * isDualSimCardReady() and isIsDualSimCardReady() read the same field, and setDualSimCardReady
	 * and setIsDualSimCardReady both write it. A value set through either setter is seen by both
	 * getters.
	 */
	public boolean isDualSimCardReady() {
		return isDualSimCardReady;
	}
	public boolean isEarfcn() {
		return earfcn;
	}
	public boolean isEarfcnLock() {
		return earfcnLock;
	}
	public boolean isEcno() {
		return ecno;
	}
	public boolean isEnodeB() {
		return enodeB;
	}
	public boolean isEnterprise() {
		return isEnterprise;
	}
	public boolean isFailureCause() {
		return failureCause;
	}
	public boolean isFingerPrint() {
		return fingerPrint;
	}
	public boolean isGpsStatus() {
		return gpsStatus;
	}
	public boolean isHomenetworkMccMnc() {
		return homenetworkMccMnc;
	}
	/**
	 * Reads the capitalised IndoorOutdoorType field.
	 */
	public boolean isIndoorOutdoorType() {
		return IndoorOutdoorType;
	}
	/**
	 * The second getter over isDualSimCardReady. After setDualSimCardReady(false), this also
	 * returns false.
	 */
	public boolean isIsDualSimCardReady() {
		return isDualSimCardReady;
	}
	public boolean isJitter() {
		return jitter;
	}
	public boolean isLac() {
		return lac;
	}
	public boolean isLatency() {
		return latency;
	}
	public boolean isLinkspeed() {
		return linkspeed;
	}
	public boolean isLocation() {
		return location;
	}
	public boolean isLocationAccuracy() {
		return locationAccuracy;
	}
	public boolean isLocationSource() {
		return locationSource;
	}
	public boolean isMacAddress() {
		return macAddress;
	}
	public boolean isMake() {
		return make;
	}
	public boolean isManual() {
		return isManual;
	}
	public boolean isMcc() {
		return mcc;
	}
	public boolean isMemoryUsage() {
		return memoryUsage;
	}
	public boolean isMifiDeviceCapturing() {
		return mifiDeviceCapturing;
	}
	public boolean isMnc() {
		return mnc;
	}
	public boolean isMobileNumber() {
		return mobileNumber;
	}
	public boolean isMockingLoc() {
		return mockingLoc;
	}
	public boolean isModel() {
		return model;
	}
	public boolean isModulename() {
		return modulename;
	}
	public boolean isNearestServerCity() {
		return nearestServerCity;
	}
	public boolean isNearestServerFetchTime() {
		return nearestServerFetchTime;
	}
	public boolean isNearestServerFrom() {
		return nearestServerFrom;
	}
	public boolean isNearestServerIP() {
		return nearestServerIP;
	}
	public boolean isNeighBourJson() {
		return neighBourJson;
	}
	public boolean isNeighboursInfo() {
		return neighboursInfo;
	}
	public boolean isNetvelocityId() {
		return netvelocityId;
	}
	public boolean isNetworkSubtype() {
		return networkSubtype;
	}
	public boolean isNetworkType() {
		return networkType;
	}
	public boolean isNetworkountryIso() {
		return networkountryIso;
	}
	public boolean isNvModule() {
		return nvModule;
	}
	public boolean isOperatorNmae() {
		return operatorNmae;
	}
	public boolean isPci() {
		return pci;
	}
	public boolean isPciLock() {
		return pciLock;
	}
	public boolean isPcktLoss() {
		return pcktLoss;
	}
	public boolean isPcktReceived() {
		return pcktReceived;
	}
	public boolean isPcktTransmitted() {
		return pcktTransmitted;
	}
	public boolean isPhoneType() {
		return phoneType;
	}
	public boolean isPreferredNetworkMode() {
		return preferredNetworkMode;
	}
	public boolean isProfileId() {
		return profileId;
	}
	public boolean isPsc() {
		return psc;
	}
	public boolean isPscLock() {
		return pscLock;
	}
	public boolean isRatLock() {
		return ratLock;
	}
	public boolean isRequesrte() {
		return requesrte;
	}
	public boolean isRomingStatus() {
		return romingStatus;
	}
	public boolean isRscp() {
		return rscp;
	}
	public boolean isRsrp() {
		return rsrp;
	}
	public boolean isRsrq() {
		return rsrq;
	}
	public boolean isRsssi() {
		return rsssi;
	}
	public boolean isRxLevel() {
		return rxLevel;
	}
	public boolean isRxquality() {
		return rxquality;
	}
	public boolean isScreenLocked() {
		return isScreenLocked;
	}
	public boolean isScreenOn() {
		return isScreenOn;
	}
	public boolean isSdkVersion() {
		return sdkVersion;
	}
	public boolean isSimCountryIso() {
		return simCountryIso;
	}
	public boolean isSimSlot() {
		return simSlot;
	}
	public boolean isSinr() {
		return sinr;
	}
	public boolean isSnr() {
		return snr;
	}
	public boolean isSsid() {
		return ssid;
	}
	public boolean isStarRating() {
		return starRating;
	}
	public boolean isTac() {
		return tac;
	}
	public boolean isTemperature() {
		return temperature;
	}
	public boolean isTestNotificationId() {
		return testNotificationId;
	}
	public boolean isTestRunningStatus() {
		return testRunningStatus;
	}
	public boolean isTime() {
		return time;
	}
	/**
	 * Reads the flag behind the exposed "timeStamp" key.
	 */
	public boolean isTimeStamp() {
		return timeStamp;
	}
	public boolean isTimingAdvance() {
		return timingAdvance;
	}
	public boolean isUarfcn() {
		return uarfcn;
	}
	public boolean isUarfcnLock() {
		return uarfcnLock;
	}
	public boolean isUlRate() {
		return ulRate;
	}
	public boolean isUrl() {
		return url;
	}
	public boolean isUrlBrowseTime() {
		return urlBrowseTime;
	}
	public boolean isUrlResponseCode() {
		return urlResponseCode;
	}
	public boolean isUserComment() {
		return userComment;
	}
	public boolean isUserId() {
		return userId;
	}
	public boolean isVersionName() {
		return versionName;
	}
	public boolean isVoiceCellid() {
		return voiceCellid;
	}
	public boolean isVoiceEcno() {
		return voiceEcno;
	}
	public boolean isVoiceLac() {
		return voiceLac;
	}
	public boolean isVoiceMcc() {
		return voiceMcc;
	}
	public boolean isVoiceMnc() {
		return voiceMnc;
	}
	public boolean isVoiceNetworktype() {
		return voiceNetworktype;
	}
	public boolean isVoiceOperatprNmae() {
		return voiceOperatprNmae;
	}
	public boolean isVoiceParam() {
		return voiceParam;
	}
	public boolean isVoicePci() {
		return voicePci;
	}
	public boolean isVoicePsc() {
		return voicePsc;
	}
	public boolean isVoiceRsrp() {
		return voiceRsrp;
	}
	public boolean isVoiceRsrq() {
		return voiceRsrq;
	}
	public boolean isVoiceRssi() {
		return voiceRssi;
	}
	public boolean isVoiceRxLevel() {
		return voiceRxLevel;
	}
	public boolean isVoiceRxQuality() {
		return voiceRxQuality;
	}
	public boolean isVoiceSim() {
		return voiceSim;
	}
	public boolean isVoiceSinr() {
		return voiceSinr;
	}
	public boolean isVoiceTac() {
		return voiceTac;
	}
	public boolean isVoltage() {
		return voltage;
	}
	public boolean isVolte() {
		return volte;
	}
	public boolean isWifiScanList() {
		return wifiScanList;
	}
	public boolean isWoRecipeMappingId() {
		return woRecipeMappingId;
	}
	/**
	 * Reads the flag written by setIsgwEnabled.
	 */
	public boolean isgwEnabled() {
		return isgwEnabled;
	}
	/**
	 * Getter Secn End
	 */
	
	/**
	 * Setter Secn Start
	 */
	public void setActiveTestType(boolean activeTestType) {
		// Each setter below overwrites one flag and returns nothing, with no validation or other
		// side effect. A flag set to false stays false until it is set again, and the change shows
		// in JSON only the next time this instance is serialized.
		this.activeTestType = activeTestType;
	}

	public void setAddress(boolean address) {
		this.address = address;
	}

	public void setAltitude(boolean altitude) {
		this.altitude = altitude;
	}

	public void setAndroidId(boolean androidId) {
		this.androidId = androidId;
	}

	public void setApiLevel(boolean apiLevel) {
		this.apiLevel = apiLevel;
	}

	public void setApnName(boolean apnName) {
		this.apnName = apnName;
	}

	public void setArfcn(boolean arfcn) {
		this.arfcn = arfcn;
	}

	public void setArfcnLock(boolean arfcnLock) {
		this.arfcnLock = arfcnLock;
	}

	public void setAutoDateAndTime(boolean autoDateAndTime) {
		this.autoDateAndTime = autoDateAndTime;
	}

	public void setBand(boolean band) {
		this.band = band;
	}

	public void setBandLock(boolean bandLock) {
		this.bandLock = bandLock;
	}

	public void setBaseband(boolean baseband) {
		this.baseband = baseband;
	}

	public void setBatteryLevel(boolean batteryLevel) {
		this.batteryLevel = batteryLevel;
	}

	public void setBssid(boolean bssid) {
		this.bssid = bssid;
	}

	public void setBuildNumber(boolean buildNumber) {
		this.buildNumber = buildNumber;
	}

	public void setCall(boolean call) {
		this.call = call;
	}

	public void setCapturedOn(boolean capturedOn) {
		this.capturedOn = capturedOn;
	}

	public void setCellid(boolean cellid) {
		this.cellid = cellid;
	}

	public void setCgi(boolean cgi) {
		this.cgi = cgi;
	}

	public void setChargerConnectedStatus(boolean chargerConnectedStatus) {
		this.chargerConnectedStatus = chargerConnectedStatus;
	}

	public void setChargerType(boolean chargerType) {
		this.chargerType = chargerType;
	}

	public void setClientPingIpAddress(boolean clientPingIpAddress) {
		this.clientPingIpAddress = clientPingIpAddress;
	}

	public void setCpuUsage(boolean cpuUsage) {
		this.cpuUsage = cpuUsage;
	}

	public void setCqi(boolean cqi) {
		this.cqi = cqi;
	}

	/**
	 * The parameter has the same name as the field, so this. is needed to reach the field.
	 */
	public void setDataEnabled(boolean isDataEnabled) {
		this.isDataEnabled = isDataEnabled;
	}

	public void setDataSim(boolean dataSim) {
		this.dataSim = dataSim;
	}

	public void setDataState(boolean dataState) {
		this.dataState = dataState;
	}

	public void setDate(boolean date) {
		this.date = date;
	}

	public void setDciEnabled(boolean isDciEnabled) {
		this.isDciEnabled = isDciEnabled;
	}

	public void setDestinationPingIpAddress(boolean destinationPingIpAddress) {
		this.destinationPingIpAddress = destinationPingIpAddress;
	}

	public void setDeviceChipSet(boolean deviceChipSet) {
		this.deviceChipSet = deviceChipSet;
	}

	public void setDeviceCoreArch(boolean deviceCoreArch) {
		this.deviceCoreArch = deviceCoreArch;
	}

	public void setDeviceIPV4Status(boolean deviceIPV4Status) {
		this.deviceIPV4Status = deviceIPV4Status;
	}

	public void setDeviceIPV6Status(boolean deviceIPV6Status) {
		this.deviceIPV6Status = deviceIPV6Status;
	}

	public void setDeviceId(boolean deviceId) {
		this.deviceId = deviceId;
	}

	public void setDeviceOS(boolean deviceOS) {
		this.deviceOS = deviceOS;
	}

	public void setDeviceSerialNo(boolean deviceSerialNo) {
		this.deviceSerialNo = deviceSerialNo;
	}

	public void setDeviceSocModel(boolean deviceSocModel) {
		this.deviceSocModel = deviceSocModel;
	}

	public void setDlRate(boolean dlRate) {
		this.dlRate = dlRate;
	}

	/**
	 * Writes the field shared with setIsDualSimCardReady, so whichever runs last decides the
	 * value. For example, setDualSimCardReady(false) followed by setIsDualSimCardReady(true)
	 * leaves it true.
	 */
	public void setDualSimCardReady(boolean isDualSimCardReady) {
		this.isDualSimCardReady = isDualSimCardReady;
	}

	public void setEarfcn(boolean earfcn) {
		this.earfcn = earfcn;
	}

	public void setEarfcnLock(boolean earfcnLock) {
		this.earfcnLock = earfcnLock;
	}

	public void setEcno(boolean ecno) {
		this.ecno = ecno;
	}

	public void setEnodeB(boolean enodeB) {
		this.enodeB = enodeB;
	}

	public void setEnterprise(boolean isEnterprise) {
		this.isEnterprise = isEnterprise;
	}

	public void setFailureCause(boolean failureCause) {
		this.failureCause = failureCause;
	}

	public void setFingerPrint(boolean fingerPrint) {
		this.fingerPrint = fingerPrint;
	}

	public void setGpsStatus(boolean gpsStatus) {
		this.gpsStatus = gpsStatus;
	}

	public void setHomenetworkMccMnc(boolean homenetworkMccMnc) {
		this.homenetworkMccMnc = homenetworkMccMnc;
	}

	/**
	 * Stores the id exactly as given, including null or an empty string; nothing here checks its
	 * format.
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * The parameter is indoorOutdoorType in lower case and the field is IndoorOutdoorType, so the
	 * names differ and the plain assignment reaches the field without this.
	 */
	public void setIndoorOutdoorType(boolean indoorOutdoorType) {
		IndoorOutdoorType = indoorOutdoorType;
	}

	/**
	 * Same effect as setDualSimCardReady; both write the one isDualSimCardReady field.
	 */
	public void setIsDualSimCardReady(boolean isDualSimCardReady) {
		this.isDualSimCardReady = isDualSimCardReady;
	}

	/**
	 * Writes the flag read by isgwEnabled().
	 */
	public void setIsgwEnabled(boolean isgwEnabled) {
		this.isgwEnabled = isgwEnabled;
	}

	public void setJitter(boolean jitter) {
		this.jitter = jitter;
	}

	public void setLac(boolean lac) {
		this.lac = lac;
	}

	public void setLatency(boolean latency) {
		this.latency = latency;
	}

	public void setLinkspeed(boolean linkspeed) {
		this.linkspeed = linkspeed;
	}

	public void setLocation(boolean location) {
		this.location = location;
	}

	public void setLocationAccuracy(boolean locationAccuracy) {
		this.locationAccuracy = locationAccuracy;
	}

	public void setLocationSource(boolean locationSource) {
		this.locationSource = locationSource;
	}

	public void setMacAddress(boolean macAddress) {
		this.macAddress = macAddress;
	}

	public void setMake(boolean make) {
		this.make = make;
	}

	public void setManual(boolean isManual) {
		this.isManual = isManual;
	}

	public void setMcc(boolean mcc) {
		this.mcc = mcc;
	}

	public void setMemoryUsage(boolean memoryUsage) {
		this.memoryUsage = memoryUsage;
	}

	public void setMifiDeviceCapturing(boolean mifiDeviceCapturing) {
		this.mifiDeviceCapturing = mifiDeviceCapturing;
	}

	public void setMnc(boolean mnc) {
		this.mnc = mnc;
	}

	public void setMobileNumber(boolean mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public void setMockingLoc(boolean mockingLoc) {
		this.mockingLoc = mockingLoc;
	}

	public void setModel(boolean model) {
		this.model = model;
	}

	public void setModulename(boolean modulename) {
		this.modulename = modulename;
	}

	public void setNearestServerCity(boolean nearestServerCity) {
		this.nearestServerCity = nearestServerCity;
	}

	public void setNearestServerFetchTime(boolean nearestServerFetchTime) {
		this.nearestServerFetchTime = nearestServerFetchTime;
	}

	public void setNearestServerFrom(boolean nearestServerFrom) {
		this.nearestServerFrom = nearestServerFrom;
	}

	public void setNearestServerIP(boolean nearestServerIP) {
		this.nearestServerIP = nearestServerIP;
	}

	public void setNeighBourJson(boolean neighBourJson) {
		this.neighBourJson = neighBourJson;
	}

	public void setNeighboursInfo(boolean neighboursInfo) {
		this.neighboursInfo = neighboursInfo;
	}

	public void setNetvelocityId(boolean netvelocityId) {
		this.netvelocityId = netvelocityId;
	}

	public void setNetworkSubtype(boolean networkSubtype) {
		this.networkSubtype = networkSubtype;
	}

	public void setNetworkType(boolean networkType) {
		this.networkType = networkType;
	}

	public void setNetworkountryIso(boolean networkountryIso) {
		this.networkountryIso = networkountryIso;
	}

	public void setNvModule(boolean nvModule) {
		this.nvModule = nvModule;
	}

	/**
	 * Accepts any string. setOperator(null) stores null, and default Gson then omits the
	 * "operator" key, so parsing that JSON into a new instance gives "ALL" again.
	 */
	public void setOperator(String operator) {
		this.operator = operator;
	}

	public void setOperatorNmae(boolean operatorNmae) {
		this.operatorNmae = operatorNmae;
	}

	public void setPci(boolean pci) {
		this.pci = pci;
	}

	public void setPciLock(boolean pciLock) {
		this.pciLock = pciLock;
	}

	public void setPcktLoss(boolean pcktLoss) {
		this.pcktLoss = pcktLoss;
	}

	public void setPcktReceived(boolean pcktReceived) {
		this.pcktReceived = pcktReceived;
	}

	public void setPcktTransmitted(boolean pcktTransmitted) {
		this.pcktTransmitted = pcktTransmitted;
	}

	public void setPhoneType(boolean phoneType) {
		this.phoneType = phoneType;
	}

	public void setPreferredNetworkMode(boolean preferredNetworkMode) {
		this.preferredNetworkMode = preferredNetworkMode;
	}

	public void setProfileId(boolean profileId) {
		this.profileId = profileId;
	}

	public void setPsc(boolean psc) {
		this.psc = psc;
	}

	public void setPscLock(boolean pscLock) {
		this.pscLock = pscLock;
	}

	public void setRatLock(boolean ratLock) {
		this.ratLock = ratLock;
	}

	public void setRequesrte(boolean requesrte) {
		this.requesrte = requesrte;
	}

	public void setRomingStatus(boolean romingStatus) {
		this.romingStatus = romingStatus;
	}

	public void setRscp(boolean rscp) {
		this.rscp = rscp;
	}

	public void setRsrp(boolean rsrp) {
		this.rsrp = rsrp;
	}

	public void setRsrq(boolean rsrq) {
		this.rsrq = rsrq;
	}

	public void setRsssi(boolean rsssi) {
		this.rsssi = rsssi;
	}

	public void setRxLevel(boolean rxLevel) {
		this.rxLevel = rxLevel;
	}

	public void setRxquality(boolean rxquality) {
		this.rxquality = rxquality;
	}

	public void setScreenLocked(boolean isScreenLocked) {
		this.isScreenLocked = isScreenLocked;
	}

	public void setScreenOn(boolean isScreenOn) {
		this.isScreenOn = isScreenOn;
	}

	public void setSdkVersion(boolean sdkVersion) {
		this.sdkVersion = sdkVersion;
	}

	public void setSimCountryIso(boolean simCountryIso) {
		this.simCountryIso = simCountryIso;
	}

	public void setSimSlot(boolean simSlot) {
		this.simSlot = simSlot;
	}

	public void setSinr(boolean sinr) {
		this.sinr = sinr;
	}

	public void setSnr(boolean snr) {
		this.snr = snr;
	}

	public void setSsid(boolean ssid) {
		this.ssid = ssid;
	}

	public void setStarRating(boolean starRating) {
		this.starRating = starRating;
	}

	public void setTac(boolean tac) {
		this.tac = tac;
	}

	/**
	 * Same as setOperator: setTechnology(null) is stored, dropped from default Gson output and
	 * back to "ALL" after a round trip.
	 */
	public void setTechnology(String technology) {
		this.technology = technology;
	}

	public void setTemperature(boolean temperature) {
		this.temperature = temperature;
	}

	public void setTestNotificationId(boolean testNotificationId) {
		this.testNotificationId = testNotificationId;
	}

	public void setTestRunningStatus(boolean testRunningStatus) {
		this.testRunningStatus = testRunningStatus;
	}

	public void setTime(boolean time) {
		this.time = time;
	}

	/**
	 * Writes the timeStamp flag, one of the few exposed fields outside the first annotated block.
	 */
	public void setTimeStamp(boolean timeStamp) {
		this.timeStamp = timeStamp;
	}

	public void setTimingAdvance(boolean timingAdvance) {
		this.timingAdvance = timingAdvance;
	}

	public void setUarfcn(boolean uarfcn) {
		this.uarfcn = uarfcn;
	}

	public void setUarfcnLock(boolean uarfcnLock) {
		this.uarfcnLock = uarfcnLock;
	}

	public void setUlRate(boolean ulRate) {
		this.ulRate = ulRate;
	}

	public void setUrl(boolean url) {
		this.url = url;
	}

	public void setUrlBrowseTime(boolean urlBrowseTime) {
		this.urlBrowseTime = urlBrowseTime;
	}

	public void setUrlResponseCode(boolean urlResponseCode) {
		this.urlResponseCode = urlResponseCode;
	}

	public void setUserComment(boolean userComment) {
		this.userComment = userComment;
	}

	public void setUserId(boolean userId) {
		this.userId = userId;
	}

	public void setVersionName(boolean versionName) {
		this.versionName = versionName;
	}

	public void setVoiceCellid(boolean voiceCellid) {
		this.voiceCellid = voiceCellid;
	}

	public void setVoiceEcno(boolean voiceEcno) {
		this.voiceEcno = voiceEcno;
	}

	public void setVoiceLac(boolean voiceLac) {
		this.voiceLac = voiceLac;
	}

	public void setVoiceMcc(boolean voiceMcc) {
		this.voiceMcc = voiceMcc;
	}

	public void setVoiceMnc(boolean voiceMnc) {
		this.voiceMnc = voiceMnc;
	}

	public void setVoiceNetworktype(boolean voiceNetworktype) {
		this.voiceNetworktype = voiceNetworktype;
	}

	public void setVoiceOperatprNmae(boolean voiceOperatprNmae) {
		this.voiceOperatprNmae = voiceOperatprNmae;
	}

	public void setVoiceParam(boolean voiceParam) {
		this.voiceParam = voiceParam;
	}

	public void setVoicePci(boolean voicePci) {
		this.voicePci = voicePci;
	}

	public void setVoicePsc(boolean voicePsc) {
		this.voicePsc = voicePsc;
	}

	public void setVoiceRsrp(boolean voiceRsrp) {
		this.voiceRsrp = voiceRsrp;
	}

	public void setVoiceRsrq(boolean voiceRsrq) {
		this.voiceRsrq = voiceRsrq;
	}

	public void setVoiceRssi(boolean voiceRssi) {
		this.voiceRssi = voiceRssi;
	}

	public void setVoiceRxLevel(boolean voiceRxLevel) {
		this.voiceRxLevel = voiceRxLevel;
	}

	public void setVoiceRxQuality(boolean voiceRxQuality) {
		this.voiceRxQuality = voiceRxQuality;
	}

	public void setVoiceSim(boolean voiceSim) {
		this.voiceSim = voiceSim;
	}

	public void setVoiceSinr(boolean voiceSinr) {
		this.voiceSinr = voiceSinr;
	}

	public void setVoiceTac(boolean voiceTac) {
		this.voiceTac = voiceTac;
	}

	public void setVoltage(boolean voltage) {
		this.voltage = voltage;
	}

	public void setVolte(boolean volte) {
		this.volte = volte;
	}

	public void setWifiScanList(boolean wifiScanList) {
		this.wifiScanList = wifiScanList;
	}

	public void setWoRecipeMappingId(boolean woRecipeMappingId) {
		this.woRecipeMappingId = woRecipeMappingId;
	}

	/**
	 * Lists only the first annotated block, gpsStatus through model, in declaration order, using
	 * Java field names rather than JSON keys. A new instance gives "Active{gpsStatus=true,
	 * batteryLevel=true, ...". It leaves out id, operator, technology, ulRate, dlRate, timeStamp
	 * and every unannotated flag, so changes to those do not show here.
	 */
	@Override
	public String toString() {
		return "Active{" +
				"gpsStatus=" + gpsStatus +
				", batteryLevel=" + batteryLevel +
				", deviceIPV4Status=" + deviceIPV4Status +
				", fingerPrint=" + fingerPrint +
				", voltage=" + voltage +
				", memoryUsage=" + memoryUsage +
				", altitude=" + altitude +
				", locationAccuracy=" + locationAccuracy +
				", deviceIPV6Status=" + deviceIPV6Status +
				", mobileNumber=" + mobileNumber +
				", nearestServerIP=" + nearestServerIP +
				", buildNumber=" + buildNumber +
				", deviceOS=" + deviceOS +
				", nearestServerCity=" + nearestServerCity +
				", address=" + address +
				", temperature=" + temperature +
				", linkspeed=" + linkspeed +
				", starRating=" + starRating +
				", time=" + time +
				", chargerConnectedStatus=" + chargerConnectedStatus +
				", deviceChipSet=" + deviceChipSet +
				", locationSource=" + locationSource +
				", isDualSimCardReady=" + isDualSimCardReady +
				", deviceCoreArch=" + deviceCoreArch +
				", autoDateAndTime=" + autoDateAndTime +
				", deviceSocModel=" + deviceSocModel +
				", cpuUsage=" + cpuUsage +
				", wifiScanList=" + wifiScanList +
				", versionName=" + versionName +
				", networkSubtype=" + networkSubtype +
				", baseband=" + baseband +
				", make=" + make +
				", macAddress=" + macAddress +
				", deviceSerialNo=" + deviceSerialNo +
				", model=" + model +
				'}';
	}
}
