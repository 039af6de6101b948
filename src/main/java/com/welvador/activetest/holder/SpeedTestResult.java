package com.welvador.activetest.holder;

/**
 * Speed test result.
 */
public class SpeedTestResult {

	/** Test Started On. */
	private Long testStartedOn;

	/** The network type. */
	private String networkType;

	/** The operator name. */
	private String operatorName;

	/** The mnc. */
	private Integer mnc;

	/** The mcc. */
	private Integer mcc;

	/** The pci. */
	private Integer pci;

	/** The cell id. */
	private Integer cellId;

	/** The tac. */
	private Integer tac;

	/** The cgi. */
	private Integer cgi;

	/** The enode b. */
	private Integer enodeB;

	/** The avg rsrp. */
	private Integer avgRsrp;

	/** The avg rsrq. */
	private Integer avgRsrq;

	/** The avg rssi. */
	private Integer avgRssi;

	/** The avg sinr. */
	private Double avgSinr;

	/** The wifi avg rssi. */
	private Integer wifiAvgRssi;

	/** The latitude. */
	private Double latitude;

	/** The longitude. */
	private Double longitude;

	/** The address. */
	private String address;

	/** The gps status. */
	private String gpsStatus;

	/** The Min uplink rate. */
	private Double minUlRate;

	/** The Max uplink rate. */
	private Double maxUlRate;

	/** The Avg uplink rate. */
	private Double avgUlRate;

	/** The Min downlink rate. */
	private Double minDlRate;

	/** The Max downlink rate. */
	private Double maxDlRate;

	/** The Avg downlink rate. */
	private Double avgDlRate;

	/** The Min latency. */
	private Double minLatency;

	/** The Max latency. */
	private Double maxLatency;

	/** The Avg latency. */
	private Double avgLatency;

	/** The make. */
	private String make;

	/** The model. */
	private String model;

	/** The device os. */
	private String deviceOS;

	/** The app version name. */
	private String appVersionName;

	/** The date. */
	private String date;

	/** active test type. */
	private String activeTestType;

	/** The ssid. */
	private String ssid;

	/** The frequency. */
	private Integer frequency;

	/** SS RSRP for 5G Test */
	private Integer avgSsRsrp;

	/** SS RSRQ for 5G Test */
	private Integer avgSsRsrq;

	/** SS SINR for 5G Test */
	private Double avgSsSinr;

	/** Server Latitude. */
	private Double serverLatitude;

	/** Server Longitude. */
	private Double serverLongitude;

	/** Nearest Server City. */
	private String nearestServerCity;

	/** Nearest Server IP. */
	private String nearestServerIP;

	/** Host URL. */
	private String hostUrl;

	/** Packet loss. */
	private Double packetLoss;

	/** Jitter. */
	private Double jitter;

	private String deviceSerialNumber;

	/**
	 * Gets the active test type.
	 *
	 * @return the active test type
	 */
	public String getActiveTestType() {
		// Every field is a wrapper type or String and starts as null, so each getter can return
		// null until its setter runs. Unboxing an unset numeric value into a primitive throws
		// NullPointerException.
		return activeTestType;
	}

	/**
	 * Gets the address.
	 *
	 * @return the address
	 */
	public String getAddress() {
		return address;
	}

	/**
	 * Gets the avg dl rate.
	 *
	 * @return the avg dl rate
	 */
	public Double getAvgDlRate() {
		return avgDlRate;
	}

	/**
	 * Gets the avg latency.
	 *
	 * @return the avg latency
	 */
	public Double getAvgLatency() {
		return avgLatency;
	}

	/**
	 * Gets the avg rsrp.
	 *
	 * @return the avg rsrp
	 */
	public Integer getAvgRsrp() {
		// The RSRP, RSRQ and RSSI averages are whole numbers, so a fractional mean has to be
		// rounded or cut before it can be stored; for example, -97.5 cannot be held as it is. The
		// SINR average is a Double and keeps its fraction.
		return avgRsrp;
	}

	/**
	 * Gets the avg rsrq.
	 *
	 * @return the avg rsrq
	 */
	public Integer getAvgRsrq() {
		return avgRsrq;
	}

	/**
	 * Gets the avg rssi.
	 *
	 * @return the avg rssi
	 */
	public Integer getAvgRssi() {
		return avgRssi;
	}

	/**
	 * Gets the avg sinr.
	 *
	 * @return the avg sinr
	 */
	public Double getAvgSinr() {
		return avgSinr;
	}

	/**
	 * Gets the avg ss rsrp.
	 *
	 * @return the avg ss rsrp
	 */
	public Integer getAvgSsRsrp() {
		// As with the other averages, SS RSRP and SS RSRQ are Integer while SS SINR is Double.
		return avgSsRsrp;
	}

	/**
	 * Gets the avg ss rsrq.
	 *
	 * @return the avg ss rsrq
	 */
	public Integer getAvgSsRsrq() {
		return avgSsRsrq;
	}

	/**
	 * Gets the avg ss sinr.
	 *
	 * @return the avg ss sinr
	 */
	public Double getAvgSsSinr() {
		return avgSsSinr;
	}

	/**
	 * Gets the avg ul rate.
	 *
	 * @return the avg ul rate
	 */
	public Double getAvgUlRate() {
		return avgUlRate;
	}

	/**
	 * Gets the cell id.
	 *
	 * @return the cell id
	 */
	public Integer getCellId() {
		return cellId;
	}

	/**
	 * Gets the cgi.
	 *
	 * @return the cgi
	 */
	public Integer getCgi() {
		return cgi;
	}

	/**
	 * Gets the date.
	 *
	 * @return the date
	 */
	public String getDate() {
		return date;
	}

	/**
	 * Gets the device os.
	 *
	 * @return the device os
	 */
	public String getDeviceOS() {
		return deviceOS;
	}

	/**
	 * Get device serial number
	 */
	public String getDeviceSerialNumber() {
		return deviceSerialNumber;
	}

	/**
	 * Gets the enode b.
	 *
	 * @return the enode b
	 */
	public Integer getEnodeB() {
		return enodeB;
	}

	/**
	 * Gets the frequency.
	 *
	 * @return the frequency
	 */
	public Integer getFrequency() {
		return frequency;
	}

	/**
	 * Gets the gps status.
	 *
	 * @return the gps status
	 */
	public String getGpsStatus() {
		return gpsStatus;
	}

	/**
	 * Gets the host url.
	 *
	 * @return the host url
	 */
	public String getHostUrl() {
		return hostUrl;
	}

	/**
	 * Gets the jitter.
	 *
	 * @return the jitter
	 */
	public Double getJitter() {
		return jitter;
	}

	/**
	 * Gets the latitude.
	 *
	 * @return the latitude
	 */
	public Double getLatitude() {
		return latitude;
	}

	/**
	 * Gets the longitude.
	 *
	 * @return the longitude
	 */
	public Double getLongitude() {
		return longitude;
	}

	/**
	 * Gets the make.
	 *
	 * @return the make
	 */
	public String getMake() {
		return make;
	}

	/**
	 * Gets the max dl rate.
	 *
	 * @return the max dl rate
	 */
	public Double getMaxDlRate() {
		return maxDlRate;
	}

	/**
	 * Gets the max latency.
	 *
	 * @return the max latency
	 */
	public Double getMaxLatency() {
		return maxLatency;
	}

	/**
	 * Gets the max ul rate.
	 *
	 * @return the max ul rate
	 */
	public Double getMaxUlRate() {
		return maxUlRate;
	}

	/**
	 * Gets the mcc.
	 *
	 * @return the mcc
	 */
	public Integer getMcc() {
		return mcc;
	}

	/**
	 * Gets the min dl rate.
	 *
	 * @return the min dl rate
	 */
	public Double getMinDlRate() {
		return minDlRate;
	}

	/**
	 * Gets the min latency.
	 *
	 * @return the min latency
	 */
	public Double getMinLatency() {
		return minLatency;
	}

	/**
	 * Gets the min ul rate.
	 *
	 * @return the min ul rate
	 */
	public Double getMinUlRate() {
		return minUlRate;
	}

	/**
	 * Gets the mnc.
	 *
	 * @return the mnc
	 */
	public Integer getMnc() {
		return mnc;
	}

	/**
	 * Gets the model.
	 *
	 * @return the model
	 */
	public String getModel() {
		return model;
	}

	/**
	 * Gets the nearest server city.
	 *
	 * @return the nearest server city
	 */
	public String getNearestServerCity() {
		return nearestServerCity;
	}

	/**
	 * Gets the nearest server ip.
	 *
	 * @return the nearest server ip
	 */
	public String getNearestServerIP() {
		return nearestServerIP;
	}

	/**
	 * Gets the network type.
	 *
	 * @return the network type
	 */
	public String getNetworkType() {
		return networkType;
	}

	/**
	 * Gets the operator name.
	 *
	 * @return the operator name
	 */
	public String getOperatorName() {
		return operatorName;
	}

	/**
	 * Gets the packet loss.
	 *
	 * @return the packet loss
	 */
	public Double getPacketLoss() {
		return packetLoss;
	}

	/**
	 * Gets the pci.
	 *
	 * @return the pci
	 */
	public Integer getPci() {
		return pci;
	}

	/**
	 * Gets the server latitude.
	 *
	 * @return the server latitude
	 */
	public Double getServerLatitude() {
		return serverLatitude;
	}

	/**
	 * Gets the server longitude.
	 *
	 * @return the server longitude
	 */
	public Double getServerLongitude() {
		return serverLongitude;
	}

	/**
	 * Gets the ssid.
	 *
	 * @return the ssid
	 */
	public String getSsid() {
		return ssid;
	}

	/**
	 * Gets the tac.
	 *
	 * @return the tac
	 */
	public Integer getTac() {
		return tac;
	}

	/**
	 * Gets test started on.
	 *
	 * @return the Long
	 */
	public Long getTestStartedOn() { return testStartedOn; }

	/**
	 * Gets the version name.
	 *
	 * @return the version name
	 */
	public String getVersionName() {
		// Bean introspection derives the property name versionName from this getter, although the
		// field is appVersionName. Tools that go through getters see versionName, while toString
		// prints appVersionName.
		return appVersionName;
	}

	/**
	 * Gets the wifi avg rssi.
	 *
	 * @return the wifi avg rssi
	 */
	public Integer getWifiAvgRssi() {
		return wifiAvgRssi;
	}

	/**
	 * Sets the active test type.
	 *
	 * @param activeTestType the new active test type
	 */
	public void setActiveTestType(String activeTestType) {
		this.activeTestType = activeTestType;
	}

	/**
	 * Sets the address.
	 *
	 * @param address the new address
	 */
	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * Sets the avg dl rate.
	 *
	 * @param avgDlRate the new avg dl rate
	 */
	public void setAvgDlRate(Double avgDlRate) {
		this.avgDlRate = avgDlRate;
	}

	/**
	 * Sets the avg latency.
	 *
	 * @param avgLatency the new avg latency
	 */
	public void setAvgLatency(Double avgLatency) {
		this.avgLatency = avgLatency;
	}

	/**
	 * Sets the avg rsrp.
	 *
	 * @param avgRsrp the new avg rsrp
	 */
	public void setAvgRsrp(Integer avgRsrp) {
		this.avgRsrp = avgRsrp;
	}

	/**
	 * Sets the avg rsrq.
	 *
	 * @param avgRsrq the new avg rsrq
	 */
	public void setAvgRsrq(Integer avgRsrq) {
		this.avgRsrq = avgRsrq;
	}

	/**
	 * Sets the avg rssi.
	 *
	 * @param avgRssi the new avg rssi
	 */
	public void setAvgRssi(Integer avgRssi) {
		this.avgRssi = avgRssi;
	}

	/**
	 * Sets the avg sinr.
	 *
	 * @param avgSinr the new avg sinr
	 */
	public void setAvgSinr(Double avgSinr) {
		this.avgSinr = avgSinr;
	}

	/**
	 * Sets the avg ss rsrp.
	 *
	 * @param avgSsRsrp the new avg ss rsrp
	 */
	public void setAvgSsRsrp(Integer avgSsRsrp) {
		this.avgSsRsrp = avgSsRsrp;
	}

	/**
	 * Sets the avg ss rsrq.
	 *
	 * @param avgSsRsrq the new avg ss rsrq
	 */
	public void setAvgSsRsrq(Integer avgSsRsrq) {
		this.avgSsRsrq = avgSsRsrq;
	}

	/**
	 * Sets the avg ss sinr.
	 *
	 * @param avgSsSinr the new avg ss sinr
	 */
	public void setAvgSsSinr(Double avgSsSinr) {
		this.avgSsSinr = avgSsSinr;
	}

	/**
	 * Sets the avg ul rate.
	 *
	 * @param avgUlRate the new avg ul rate
	 */
	public void setAvgUlRate(Double avgUlRate) {
		this.avgUlRate = avgUlRate;
	}

	/**
	 * Sets the cell id.
	 *
	 * @param cellId the new cell id
	 */
	public void setCellId(Integer cellId) {
		// cellId, tac, cgi and enodeB are Integer, so an identifier above Integer.MAX_VALUE
		// (2147483647) cannot be stored.
		this.cellId = cellId;
	}

	/**
	 * Sets the cgi.
	 *
	 * @param cgi the new cgi
	 */
	public void setCgi(Integer cgi) {
		this.cgi = cgi;
	}

	/**
	 * Sets the date.
	 *
	 * @param date the new date
	 */
	public void setDate(String date) {
		// The date is held as text with no parsing or format check.
		this.date = date;
	}

	/**
	 * Sets the device os.
	 *
	 * @param deviceOS the new device os
	 */
	public void setDeviceOS(String deviceOS) {
		this.deviceOS = deviceOS;
	}

	/**
	 * Set device serial number
	 */
	public void setDeviceSerialNumber(String serialNumber) {
		// The parameter name differs from the field, so no this qualifier is needed.
		deviceSerialNumber = serialNumber;
	}

	/**
	 * Sets the enode b.
	 *
	 * @param enodeB the new enode b
	 */
	public void setEnodeB(Integer enodeB) {
		this.enodeB = enodeB;
	}

	/**
	 * Sets the frequency.
	 *
	 * @param frequency the new frequency
	 */
	public void setFrequency(Integer frequency) {
		this.frequency = frequency;
	}

	/**
	 * Sets the gps status.
	 *
	 * @param gpsStatus the new gps status
	 */
	public void setGpsStatus(String gpsStatus) {
		this.gpsStatus = gpsStatus;
	}

	/**
	 * Sets the host url.
	 *
	 * @param hostUrl the new host url
	 */
	public void setHostUrl(String hostUrl) {
		this.hostUrl = hostUrl;
	}

	/**
	 * Sets the jitter.
	 *
	 * @param jitter the new jitter
	 */
	public void setJitter(Double jitter) {
		this.jitter = jitter;
	}

	/**
	 * Sets the latitude.
	 *
	 * @param latitude the new latitude
	 */
	public void setLatitude(Double latitude) {
		// Latitude and longitude are set separately, and either can be null while the other is
		// set.
		this.latitude = latitude;
	}

	/**
	 * Sets the longitude.
	 *
	 * @param longitude the new longitude
	 */
	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	/**
	 * Sets the make.
	 *
	 * @param make the new make
	 */
	public void setMake(String make) {
		this.make = make;
	}

	/**
	 * Sets the max dl rate.
	 *
	 * @param maxDlRate the new max dl rate
	 */
	public void setMaxDlRate(Double maxDlRate) {
		// Minimum, maximum and average rates are set one by one, and nothing here checks that min
		// <= avg <= max; the same holds for uplink and latency.
		this.maxDlRate = maxDlRate;
	}

	/**
	 * Sets the max latency.
	 *
	 * @param maxLatency the new max latency
	 */
	public void setMaxLatency(Double maxLatency) {
		this.maxLatency = maxLatency;
	}

	/**
	 * Sets the max ul rate.
	 *
	 * @param maxUlRate the new max ul rate
	 */
	public void setMaxUlRate(Double maxUlRate) {
		this.maxUlRate = maxUlRate;
	}

	/**
	 * Sets the mcc.
	 *
	 * @param mcc the new mcc
	 */
	public void setMcc(Integer mcc) {
		this.mcc = mcc;
	}

	/**
	 * Sets the min dl rate.
	 *
	 * @param minDlRate the new min dl rate
	 */
	public void setMinDlRate(Double minDlRate) {
		this.minDlRate = minDlRate;
	}

	/**
	 * Sets the min latency.
	 *
	 * @param minLatency the new min latency
	 */
	public void setMinLatency(Double minLatency) {
		this.minLatency = minLatency;
	}

	/**
	 * Sets the min ul rate.
	 *
	 * @param minUlRate the new min ul rate
	 */
	public void setMinUlRate(Double minUlRate) {
		this.minUlRate = minUlRate;
	}

	/**
	 * Sets the mnc.
	 *
	 * @param mnc the new mnc
	 */
	public void setMnc(Integer mnc) {
		// The MNC is an Integer, so a code written with a leading zero, such as 01, is held as 1.
		this.mnc = mnc;
	}

	/**
	 * Sets the model.
	 *
	 * @param model the new model
	 */
	public void setModel(String model) {
		this.model = model;
	}

	/**
	 * Sets the nearest server city.
	 *
	 * @param nearestServerCity the new nearest server city
	 */
	public void setNearestServerCity(String nearestServerCity) {
		this.nearestServerCity = nearestServerCity;
	}

	/**
	 * Sets the nearest server ip.
	 *
	 * @param nearestServerIP the new nearest server ip
	 */
	public void setNearestServerIP(String nearestServerIP) {
		this.nearestServerIP = nearestServerIP;
	}

	/**
	 * Sets the network type.
	 *
	 * @param networkType the new network type
	 */
	public void setNetworkType(String networkType) {
		this.networkType = networkType;
	}

	/**
	 * Sets the operator name.
	 *
	 * @param operatorName the new operator name
	 */
	public void setOperatorName(String operatorName) {
		this.operatorName = operatorName;
	}

	/**
	 * Sets the packet loss.
	 *
	 * @param packetLoss the new packet loss
	 */
	public void setPacketLoss(Double packetLoss) {
		this.packetLoss = packetLoss;
	}

	/**
	 * Sets the pci.
	 *
	 * @param pci the new pci
	 */
	public void setPci(Integer pci) {
		this.pci = pci;
	}

	/**
	 * Sets the server latitude.
	 *
	 * @param serverLatitude the new server latitude
	 */
	public void setServerLatitude(Double serverLatitude) {
		this.serverLatitude = serverLatitude;
	}

	/**
	 * Sets the server longitude.
	 *
	 * @param serverLongitude the new server longitude
	 */
	public void setServerLongitude(Double serverLongitude) {
		this.serverLongitude = serverLongitude;
	}

	/**
	 * Sets the ssid.
	 *
	 * @param ssid the new ssid
	 */
	public void setSsid(String ssid) {
		this.ssid = ssid;
	}

	/**
	 * Sets the tac.
	 *
	 * @param tac the new tac
	 */
	public void setTac(Integer tac) {
		this.tac = tac;
	}

	/**
	 * Sets test start on.
	 *
	 * @param testStartedOn the new test start on
	 */
	public void setTestStartedOn(Long testStartedOn) {
		// The start time is a Long kept apart from the String date. The two are set independently,
		// and nothing here checks that they agree.
		this.testStartedOn = testStartedOn;
	}

	/**
	 * Sets the version name.
	 *
	 * @param appVersionName the new version name
	 */
	public void setVersionName(String appVersionName) {
		// Writes appVersionName; keep this in step with getVersionName if either name changes.
		this.appVersionName = appVersionName;
	}

	/**
	 * Sets the wifi avg rssi.
	 *
	 * @param wifiAvgRssi the new wifi avg rssi
	 */
	public void setWifiAvgRssi(Integer wifiAvgRssi) {
		this.wifiAvgRssi = wifiAvgRssi;
	}

	@Override
	public String toString() {
		// Fields appear in declaration order. String fields are wrapped in single quotes and
		// numbers are not, so an unset string prints as 'null' and an unset number as null. A new
		// field shows up here only if it is added by hand.
		return "SpeedTestResult{" +
				"testStartedOn=" + testStartedOn +
				", networkType='" + networkType + '\'' +
				", operatorName='" + operatorName + '\'' +
				", mnc=" + mnc +
				", mcc=" + mcc +
				", pci=" + pci +
				", cellId=" + cellId +
				", tac=" + tac +
				", cgi=" + cgi +
				", enodeB=" + enodeB +
				", avgRsrp=" + avgRsrp +
				", avgRsrq=" + avgRsrq +
				", avgRssi=" + avgRssi +
				", avgSinr=" + avgSinr +
				", wifiAvgRssi=" + wifiAvgRssi +
				", latitude=" + latitude +
				", longitude=" + longitude +
				", address='" + address + '\'' +
				", gpsStatus='" + gpsStatus + '\'' +
				", minUlRate=" + minUlRate +
				", maxUlRate=" + maxUlRate +
				", avgUlRate=" + avgUlRate +
				", minDlRate=" + minDlRate +
				", maxDlRate=" + maxDlRate +
				", avgDlRate=" + avgDlRate +
				", minLatency=" + minLatency +
				", maxLatency=" + maxLatency +
				", avgLatency=" + avgLatency +
				", make='" + make + '\'' +
				", model='" + model + '\'' +
				", deviceOS='" + deviceOS + '\'' +
				", appVersionName='" + appVersionName + '\'' +
				", date='" + date + '\'' +
				", activeTestType='" + activeTestType + '\'' +
				", ssid='" + ssid + '\'' +
				", frequency=" + frequency +
				", avgSsRsrp=" + avgSsRsrp +
				", avgSsRsrq=" + avgSsRsrq +
				", avgSsSinr=" + avgSsSinr +
				", serverLatitude=" + serverLatitude +
				", serverLongitude=" + serverLongitude +
				", nearestServerCity='" + nearestServerCity + '\'' +
				", nearestServerIP='" + nearestServerIP + '\'' +
				", hostUrl='" + hostUrl + '\'' +
				", packetLoss=" + packetLoss +
				", jitter=" + jitter +
				", deviceSerialNumber='" + deviceSerialNumber + '\'' +
				'}';
	}
}
