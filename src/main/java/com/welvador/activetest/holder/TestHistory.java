package com.welvador.activetest.holder;

import android.content.Context;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class TestHistory {

    private String activeTestType;
    private String address;
    private Double altitude;
    private String androidId;
    private String apnName;
    private Integer arfcn;
    private Boolean autoDateTimeEnable;
    private Double avgDlRate;
    private Integer avgEcIo;
    private Integer avgEcNo;
    private Double avgLatency;
    private Double avgLinkspeed;
    private Double avgNoise;
    private Integer avgRscp;
    private Integer avgRsrp;
    private Integer avgRsrq;
    private Integer avgRssi;
    private Integer avgRxLevel;
    private Integer avgRxquality;
    private Double avgSinr;
    private Integer avgSnr;
    private Integer avgSsRsrp;
    private Integer avgSsRsrq;
    private Double avgSsSinr;
    private Double avgUlRate;
    private String band;
    private String baseband;
    private String batteryLevel;
    private String bssid;
    private String buildNumber;
    private Integer cellId;
    private Integer cgi;
    private Integer channel;
    private Boolean chargerConnected;
    private String chargerType;
    private String clientOperatorName;
    private String clientPingIpAddress;
    private String cpuUsage;
    private String dataSim;
    private String date;
    private String destinationPingIpAddress;
    private String deviceChipSet;
    private String deviceCoreArch;
    private String deviceFingerPrint;
    private String deviceId;
    private String deviceOS;
    private String deviceSerialNo;
    private String deviceSocModel;
    private String dlPoints;
    private Integer earfcn;
    private Boolean ecNoCaptured;
    private Long endedOn;
    private Integer enodeB;
    private String failureCause;
    private Integer frequency;
    private Float gpsAccuracy;
    private String gpsStatus;
    private Long gpsTime;
    private Integer homeNetworkMcc;
    private Integer homeNetworkMnc;
    private Integer id;
    private String imei;
    private String imsi;
    private String indoorOutdoorAccuracy;
    private String indoorOutdoorSource;
    private String indoorOutdoorType;
    private String internalIp;
    private String ipV4;
    private String ipV6;
    private Boolean isDualSimCardReady;
    private String isEnterprise;
    private String isManual;
    private Integer isUploaded;
    private String isgwEnabled;
    private Double jitter;
    private Integer lac;
    private Double latitude;
    private String locationSource;
    private Double longitude;
    private String macAddress;
    private String make;
    private Double maxDlRate;
    private Integer maxEcIo;
    private Integer maxEcNo;
    private Double maxLatency;
    private Double maxLinkspeed;
    private Double maxNoise;
    private Integer maxRscp;
    private Integer maxRsrp;
    private Integer maxRsrq;
    private Integer maxRssi;
    private Integer maxRxLevel;
    private Integer maxRxquality;
    private Double maxSinr;
    private Integer maxSnr;
    private Integer maxSsRsrp;
    private Integer maxSsRsrq;
    private Double maxSsSinr;
    private Double maxUlRate;
    private Integer mcc;
    private String memoryUsage;
    private Double minDlRate;
    private Integer minEcIo;
    private Integer minEcNo;
    private Double minLatency;
    private Double minLinkspeed;
    private Double minNoise;
    private Integer minRscp;
    private Integer minRsrp;
    private Integer minRsrq;
    private Integer minRssi;
    private Integer minRxLevel;
    private Integer minRxquality;
    private Double minSinr;
    private Integer minSnr;
    private Integer minSsRsrp;
    private Integer minSsRsrq;
    private Double minSsSinr;
    private Double minUlRate;
    private Integer mnc;
    private String mobileNumber;
    private String model;
    private String nearestServerCity;
    private Long nearestServerFetchTime;
    private String nearestServerFrom;
    private String nearestServerIP;
    private String neighboursInfo;
    private String netvelocityId;
    private Boolean networkChangeDuringSpeedTest;
    private String networkSubtype;
    private String networkTypeWhenSpeedTestStart;
    private String networkTypeWhenWifi;
    private String nrBand;
    private Integer nrBeamId;
    private Long nrCellId;
    private Long nrCgi;
    private Integer nrDlEarfcn;
    private Integer nrEarfcn;
    private Integer nrEnodeB;
    private Integer nrPci;
    private Integer nrTac;
    private Integer nrUlEarfcn;
    private String nvModule;
    private String operatorNameWhenWifi;
    private Integer pci;
    private Double pcktLoss;
    private Double pcktReceived;
    private Double pcktTransmitted;
    private String profileId;
    private Integer psc;
    private Boolean romingStatus;
    private Boolean rxQualityCaptured;
    private String securityType;
    private Double serverlatitude;
    private Double serverlongitude;
    private String simSlot;
    private String ssid;
    private Integer starRating;
    private Long startedOn;
    private Integer tac;
    private String temperature;
    private String testNotificationId;
    private Double time;
    private String type;
    private Long uarfcn;
    private String ueCellType;
    private String ueLocationIndoorOutdoor;
    private String ulPoints;
    private String url1;
    private Double url1BrowseTime;
    private Integer url1ResponseCode;
    private String url2;
    private Double url2BrowseTime;
    private Integer url2ResponseCode;
    private String url3;
    private Double url3BrowseTime;
    private Integer url3ResponseCode;
    private String userComment;
    private Integer userid;
    private String versionName;
    private Integer voiceCellId;
    private Integer voiceEcNo;
    private Integer voiceLac;
    private Integer voiceMcc;
    private Integer voiceMnc;
    private String voiceNetworkType;
    private String voiceOperatorName;
    private Integer voicePci;
    private Integer voicePsc;
    private Integer voiceRscp;
    private Integer voiceRsrp;
    private Integer voiceRsrq;
    private Integer voiceRssi;
    private Integer voiceRxLevel;
    private Integer voiceRxquality;
    private String voiceSim;
    private Double voiceSinr;
    private Integer voiceTac;
    private String voltage;
    private Boolean wiFiRssiCapturedHistory;
    private Boolean wiFiSnrCapturedHistory;
    private Integer wifiAvgRssi;
    private String wifiBand;
    private Integer wifiMaxRssi;
    private Integer wifiMinRssi;
    private String wifiScanList;
    private String wifiSerialNumber;

    public Integer geteNodeBId() {
        return enodeB;
    }

    /**
     * One CSV row with the value of every field, in declaration order; a null value is empty.
     */
    public String getValuesInCsv(Context context) {
        StringBuilder row = new StringBuilder();
        for (Field field : TestHistory.class.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                Object value = field.get(this);
                if (row.length() > 0) {
                    row.append(',');
                }
                row.append(value == null ? "" : String.valueOf(value).replace(',', ' ').replace('\n', ' '));
            } catch (IllegalAccessException e) {
                row.append(',');
            }
        }
        return row.toString();
    }

    public String getActiveTestType() {
        return activeTestType;
    }

    public void setActiveTestType(String activeTestType) {
        this.activeTestType = activeTestType;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Double getAltitude() {
        return altitude;
    }

    public void setAltitude(Double altitude) {
        this.altitude = altitude;
    }

    public String getAndroidId() {
        return androidId;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public String getApnName() {
        return apnName;
    }

    public void setApnName(String apnName) {
        this.apnName = apnName;
    }

    public Integer getArfcn() {
        return arfcn;
    }

    public void setArfcn(Integer arfcn) {
        this.arfcn = arfcn;
    }

    public Boolean getAutoDateTimeEnable() {
        return autoDateTimeEnable;
    }

    public void setAutoDateTimeEnable(Boolean autoDateTimeEnable) {
        this.autoDateTimeEnable = autoDateTimeEnable;
    }

    public Double getAvgDlRate() {
        return avgDlRate;
    }

    public void setAvgDlRate(Double avgDlRate) {
        this.avgDlRate = avgDlRate;
    }

    public Integer getAvgEcIo() {
        return avgEcIo;
    }

    public void setAvgEcIo(Integer avgEcIo) {
        this.avgEcIo = avgEcIo;
    }

    public Integer getAvgEcNo() {
        return avgEcNo;
    }

    public void setAvgEcNo(Integer avgEcNo) {
        this.avgEcNo = avgEcNo;
    }

    public Double getAvgLatency() {
        return avgLatency;
    }

    public void setAvgLatency(Double avgLatency) {
        this.avgLatency = avgLatency;
    }

    public Double getAvgLinkspeed() {
        return avgLinkspeed;
    }

    public void setAvgLinkspeed(Double avgLinkspeed) {
        this.avgLinkspeed = avgLinkspeed;
    }

    public Double getAvgNoise() {
        return avgNoise;
    }

    public void setAvgNoise(Double avgNoise) {
        this.avgNoise = avgNoise;
    }

    public Integer getAvgRscp() {
        return avgRscp;
    }

    public void setAvgRscp(Integer avgRscp) {
        this.avgRscp = avgRscp;
    }

    public Integer getAvgRsrp() {
        return avgRsrp;
    }

    public void setAvgRsrp(Integer avgRsrp) {
        this.avgRsrp = avgRsrp;
    }

    public Integer getAvgRsrq() {
        return avgRsrq;
    }

    public void setAvgRsrq(Integer avgRsrq) {
        this.avgRsrq = avgRsrq;
    }

    public Integer getAvgRssi() {
        return avgRssi;
    }

    public void setAvgRssi(Integer avgRssi) {
        this.avgRssi = avgRssi;
    }

    public Integer getAvgRxLevel() {
        return avgRxLevel;
    }

    public void setAvgRxLevel(Integer avgRxLevel) {
        this.avgRxLevel = avgRxLevel;
    }

    public Integer getAvgRxquality() {
        return avgRxquality;
    }

    public void setAvgRxquality(Integer avgRxquality) {
        this.avgRxquality = avgRxquality;
    }

    public Double getAvgSinr() {
        return avgSinr;
    }

    public void setAvgSinr(Double avgSinr) {
        this.avgSinr = avgSinr;
    }

    public Integer getAvgSnr() {
        return avgSnr;
    }

    public void setAvgSnr(Integer avgSnr) {
        this.avgSnr = avgSnr;
    }

    public Integer getAvgSsRsrp() {
        return avgSsRsrp;
    }

    public void setAvgSsRsrp(Integer avgSsRsrp) {
        this.avgSsRsrp = avgSsRsrp;
    }

    public Integer getAvgSsRsrq() {
        return avgSsRsrq;
    }

    public void setAvgSsRsrq(Integer avgSsRsrq) {
        this.avgSsRsrq = avgSsRsrq;
    }

    public Double getAvgSsSinr() {
        return avgSsSinr;
    }

    public void setAvgSsSinr(Double avgSsSinr) {
        this.avgSsSinr = avgSsSinr;
    }

    public Double getAvgUlRate() {
        return avgUlRate;
    }

    public void setAvgUlRate(Double avgUlRate) {
        this.avgUlRate = avgUlRate;
    }

    public String getBand() {
        return band;
    }

    public void setBand(String band) {
        this.band = band;
    }

    public String getBaseband() {
        return baseband;
    }

    public void setBaseband(String baseband) {
        this.baseband = baseband;
    }

    public String getBatteryLevel() {
        return batteryLevel;
    }

    public void setBatteryLevel(String batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public String getBssid() {
        return bssid;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    public String getBuildNumber() {
        return buildNumber;
    }

    public void setBuildNumber(String buildNumber) {
        this.buildNumber = buildNumber;
    }

    public Integer getCellId() {
        return cellId;
    }

    public void setCellId(Integer cellId) {
        this.cellId = cellId;
    }

    public Integer getCgi() {
        return cgi;
    }

    public void setCgi(Integer cgi) {
        this.cgi = cgi;
    }

    public Integer getChannel() {
        return channel;
    }

    public void setChannel(Integer channel) {
        this.channel = channel;
    }

    public boolean isChargerConnected() {
        return Boolean.TRUE.equals(chargerConnected);
    }

    public void setChargerConnected(Boolean chargerConnected) {
        this.chargerConnected = chargerConnected;
    }

    public String getChargerType() {
        return chargerType;
    }

    public void setChargerType(String chargerType) {
        this.chargerType = chargerType;
    }

    public String getClientOperatorName() {
        return clientOperatorName;
    }

    public void setClientOperatorName(String clientOperatorName) {
        this.clientOperatorName = clientOperatorName;
    }

    public String getClientPingIpAddress() {
        return clientPingIpAddress;
    }

    public void setClientPingIpAddress(String clientPingIpAddress) {
        this.clientPingIpAddress = clientPingIpAddress;
    }

    public String getCpuUsage() {
        return cpuUsage;
    }

    public void setCpuUsage(String cpuUsage) {
        this.cpuUsage = cpuUsage;
    }

    public String getDataSim() {
        return dataSim;
    }

    public void setDataSim(String dataSim) {
        this.dataSim = dataSim;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDestinationPingIpAddress() {
        return destinationPingIpAddress;
    }

    public void setDestinationPingIpAddress(String destinationPingIpAddress) {
        this.destinationPingIpAddress = destinationPingIpAddress;
    }

    public String getDeviceChipSet() {
        return deviceChipSet;
    }

    public void setDeviceChipSet(String deviceChipSet) {
        this.deviceChipSet = deviceChipSet;
    }

    public String getDeviceCoreArch() {
        return deviceCoreArch;
    }

    public void setDeviceCoreArch(String deviceCoreArch) {
        this.deviceCoreArch = deviceCoreArch;
    }

    public String getDeviceFingerPrint() {
        return deviceFingerPrint;
    }

    public void setDeviceFingerPrint(String deviceFingerPrint) {
        this.deviceFingerPrint = deviceFingerPrint;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceOS() {
        return deviceOS;
    }

    public void setDeviceOS(String deviceOS) {
        this.deviceOS = deviceOS;
    }

    public String getDeviceSerialNo() {
        return deviceSerialNo;
    }

    public void setDeviceSerialNo(String deviceSerialNo) {
        this.deviceSerialNo = deviceSerialNo;
    }

    public String getDeviceSocModel() {
        return deviceSocModel;
    }

    public void setDeviceSocModel(String deviceSocModel) {
        this.deviceSocModel = deviceSocModel;
    }

    public String getDlPoints() {
        return dlPoints;
    }

    public void setDlPoints(String dlPoints) {
        this.dlPoints = dlPoints;
    }

    public Integer getEarfcn() {
        return earfcn;
    }

    public void setEarfcn(Integer earfcn) {
        this.earfcn = earfcn;
    }

    public boolean isEcNoCaptured() {
        return Boolean.TRUE.equals(ecNoCaptured);
    }

    public void setEcNoCaptured(Boolean ecNoCaptured) {
        this.ecNoCaptured = ecNoCaptured;
    }

    public Long getEndedOn() {
        return endedOn;
    }

    public void setEndedOn(Long endedOn) {
        this.endedOn = endedOn;
    }

    public Integer getEnodeB() {
        return enodeB;
    }

    public void setEnodeB(Integer enodeB) {
        this.enodeB = enodeB;
    }

    public String getFailureCause() {
        return failureCause;
    }

    public void setFailureCause(String failureCause) {
        this.failureCause = failureCause;
    }

    public Integer getFrequency() {
        return frequency;
    }

    public void setFrequency(Integer frequency) {
        this.frequency = frequency;
    }

    public Float getGpsAccuracy() {
        return gpsAccuracy;
    }

    public void setGpsAccuracy(Float gpsAccuracy) {
        this.gpsAccuracy = gpsAccuracy;
    }

    public String getGpsStatus() {
        return gpsStatus;
    }

    public void setGpsStatus(String gpsStatus) {
        this.gpsStatus = gpsStatus;
    }

    public void setGpsTime(Long gpsTime) {
        this.gpsTime = gpsTime;
    }

    public Integer getHomeNetworkMcc() {
        return homeNetworkMcc;
    }

    public void setHomeNetworkMcc(Integer homeNetworkMcc) {
        this.homeNetworkMcc = homeNetworkMcc;
    }

    public Integer getHomeNetworkMnc() {
        return homeNetworkMnc;
    }

    public void setHomeNetworkMnc(Integer homeNetworkMnc) {
        this.homeNetworkMnc = homeNetworkMnc;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getImsi() {
        return imsi;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public String getIndoorOutdoorAccuracy() {
        return indoorOutdoorAccuracy;
    }

    public void setIndoorOutdoorAccuracy(String indoorOutdoorAccuracy) {
        this.indoorOutdoorAccuracy = indoorOutdoorAccuracy;
    }

    public String getIndoorOutdoorSource() {
        return indoorOutdoorSource;
    }

    public void setIndoorOutdoorSource(String indoorOutdoorSource) {
        this.indoorOutdoorSource = indoorOutdoorSource;
    }

    public String getIndoorOutdoorType() {
        return indoorOutdoorType;
    }

    public void setIndoorOutdoorType(String indoorOutdoorType) {
        this.indoorOutdoorType = indoorOutdoorType;
    }

    public String getInternalIp() {
        return internalIp;
    }

    public void setInternalIp(String internalIp) {
        this.internalIp = internalIp;
    }

    public String getIpV4() {
        return ipV4;
    }

    public void setIpV4(String ipV4) {
        this.ipV4 = ipV4;
    }

    public String getIpV6() {
        return ipV6;
    }

    public void setIpV6(String ipV6) {
        this.ipV6 = ipV6;
    }

    public Boolean getIsDualSimCardReady() {
        return isDualSimCardReady;
    }

    public void setIsDualSimCardReady(Boolean isDualSimCardReady) {
        this.isDualSimCardReady = isDualSimCardReady;
    }

    public String getIsEnterprise() {
        return isEnterprise;
    }

    public void setIsEnterprise(String isEnterprise) {
        this.isEnterprise = isEnterprise;
    }

    public String getIsManual() {
        return isManual;
    }

    public void setIsManual(String isManual) {
        this.isManual = isManual;
    }

    public Integer getIsUploaded() {
        return isUploaded;
    }

    public void setIsUploaded(Integer isUploaded) {
        this.isUploaded = isUploaded;
    }

    public String getIsgwEnabled() {
        return isgwEnabled;
    }

    public void setIsgwEnabled(String isgwEnabled) {
        this.isgwEnabled = isgwEnabled;
    }

    public Double getJitter() {
        return jitter;
    }

    public void setJitter(Double jitter) {
        this.jitter = jitter;
    }

    public Integer getLac() {
        return lac;
    }

    public void setLac(Integer lac) {
        this.lac = lac;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public String getLocationSource() {
        return locationSource;
    }

    public void setLocationSource(String locationSource) {
        this.locationSource = locationSource;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getMake() {
        return make;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public Double getMaxDlRate() {
        return maxDlRate;
    }

    public void setMaxDlRate(Double maxDlRate) {
        this.maxDlRate = maxDlRate;
    }

    public Integer getMaxEcIo() {
        return maxEcIo;
    }

    public void setMaxEcIo(Integer maxEcIo) {
        this.maxEcIo = maxEcIo;
    }

    public Integer getMaxEcNo() {
        return maxEcNo;
    }

    public void setMaxEcNo(Integer maxEcNo) {
        this.maxEcNo = maxEcNo;
    }

    public Double getMaxLatency() {
        return maxLatency;
    }

    public void setMaxLatency(Double maxLatency) {
        this.maxLatency = maxLatency;
    }

    public Double getMaxLinkspeed() {
        return maxLinkspeed;
    }

    public void setMaxLinkspeed(Double maxLinkspeed) {
        this.maxLinkspeed = maxLinkspeed;
    }

    public Double getMaxNoise() {
        return maxNoise;
    }

    public void setMaxNoise(Double maxNoise) {
        this.maxNoise = maxNoise;
    }

    public Integer getMaxRscp() {
        return maxRscp;
    }

    public void setMaxRscp(Integer maxRscp) {
        this.maxRscp = maxRscp;
    }

    public Integer getMaxRsrp() {
        return maxRsrp;
    }

    public void setMaxRsrp(Integer maxRsrp) {
        this.maxRsrp = maxRsrp;
    }

    public Integer getMaxRsrq() {
        return maxRsrq;
    }

    public void setMaxRsrq(Integer maxRsrq) {
        this.maxRsrq = maxRsrq;
    }

    public Integer getMaxRssi() {
        return maxRssi;
    }

    public void setMaxRssi(Integer maxRssi) {
        this.maxRssi = maxRssi;
    }

    public Integer getMaxRxLevel() {
        return maxRxLevel;
    }

    public void setMaxRxLevel(Integer maxRxLevel) {
        this.maxRxLevel = maxRxLevel;
    }

    public Integer getMaxRxquality() {
        return maxRxquality;
    }

    public void setMaxRxquality(Integer maxRxquality) {
        this.maxRxquality = maxRxquality;
    }

    public Double getMaxSinr() {
        return maxSinr;
    }

    public void setMaxSinr(Double maxSinr) {
        this.maxSinr = maxSinr;
    }

    public Integer getMaxSnr() {
        return maxSnr;
    }

    public void setMaxSnr(Integer maxSnr) {
        this.maxSnr = maxSnr;
    }

    public Integer getMaxSsRsrp() {
        return maxSsRsrp;
    }

    public void setMaxSsRsrp(Integer maxSsRsrp) {
        this.maxSsRsrp = maxSsRsrp;
    }

    public Integer getMaxSsRsrq() {
        return maxSsRsrq;
    }

    public void setMaxSsRsrq(Integer maxSsRsrq) {
        this.maxSsRsrq = maxSsRsrq;
    }

    public Double getMaxSsSinr() {
        return maxSsSinr;
    }

    public void setMaxSsSinr(Double maxSsSinr) {
        this.maxSsSinr = maxSsSinr;
    }

    public Double getMaxUlRate() {
        return maxUlRate;
    }

    public void setMaxUlRate(Double maxUlRate) {
        this.maxUlRate = maxUlRate;
    }

    public Integer getMcc() {
        return mcc;
    }

    public void setMcc(Integer mcc) {
        this.mcc = mcc;
    }

    public String getMemoryUsage() {
        return memoryUsage;
    }

    public void setMemoryUsage(String memoryUsage) {
        this.memoryUsage = memoryUsage;
    }

    public Double getMinDlRate() {
        return minDlRate;
    }

    public void setMinDlRate(Double minDlRate) {
        this.minDlRate = minDlRate;
    }

    public Integer getMinEcIo() {
        return minEcIo;
    }

    public void setMinEcIo(Integer minEcIo) {
        this.minEcIo = minEcIo;
    }

    public Integer getMinEcNo() {
        return minEcNo;
    }

    public void setMinEcNo(Integer minEcNo) {
        this.minEcNo = minEcNo;
    }

    public Double getMinLatency() {
        return minLatency;
    }

    public void setMinLatency(Double minLatency) {
        this.minLatency = minLatency;
    }

    public Double getMinLinkspeed() {
        return minLinkspeed;
    }

    public void setMinLinkspeed(Double minLinkspeed) {
        this.minLinkspeed = minLinkspeed;
    }

    public Double getMinNoise() {
        return minNoise;
    }

    public void setMinNoise(Double minNoise) {
        this.minNoise = minNoise;
    }

    public Integer getMinRscp() {
        return minRscp;
    }

    public void setMinRscp(Integer minRscp) {
        this.minRscp = minRscp;
    }

    public Integer getMinRsrp() {
        return minRsrp;
    }

    public void setMinRsrp(Integer minRsrp) {
        this.minRsrp = minRsrp;
    }

    public Integer getMinRsrq() {
        return minRsrq;
    }

    public void setMinRsrq(Integer minRsrq) {
        this.minRsrq = minRsrq;
    }

    public Integer getMinRssi() {
        return minRssi;
    }

    public void setMinRssi(Integer minRssi) {
        this.minRssi = minRssi;
    }

    public Integer getMinRxLevel() {
        return minRxLevel;
    }

    public void setMinRxLevel(Integer minRxLevel) {
        this.minRxLevel = minRxLevel;
    }

    public Integer getMinRxquality() {
        return minRxquality;
    }

    public void setMinRxquality(Integer minRxquality) {
        this.minRxquality = minRxquality;
    }

    public Double getMinSinr() {
        return minSinr;
    }

    public void setMinSinr(Double minSinr) {
        this.minSinr = minSinr;
    }

    public Integer getMinSnr() {
        return minSnr;
    }

    public void setMinSnr(Integer minSnr) {
        this.minSnr = minSnr;
    }

    public Integer getMinSsRsrp() {
        return minSsRsrp;
    }

    public void setMinSsRsrp(Integer minSsRsrp) {
        this.minSsRsrp = minSsRsrp;
    }

    public Integer getMinSsRsrq() {
        return minSsRsrq;
    }

    public void setMinSsRsrq(Integer minSsRsrq) {
        this.minSsRsrq = minSsRsrq;
    }

    public Double getMinSsSinr() {
        return minSsSinr;
    }

    public void setMinSsSinr(Double minSsSinr) {
        this.minSsSinr = minSsSinr;
    }

    public Double getMinUlRate() {
        return minUlRate;
    }

    public void setMinUlRate(Double minUlRate) {
        this.minUlRate = minUlRate;
    }

    public Integer getMnc() {
        return mnc;
    }

    public void setMnc(Integer mnc) {
        this.mnc = mnc;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getNearestServerCity() {
        return nearestServerCity;
    }

    public void setNearestServerCity(String nearestServerCity) {
        this.nearestServerCity = nearestServerCity;
    }

    public Long getNearestServerFetchTime() {
        return nearestServerFetchTime;
    }

    public void setNearestServerFetchTime(Long nearestServerFetchTime) {
        this.nearestServerFetchTime = nearestServerFetchTime;
    }

    public String getNearestServerFrom() {
        return nearestServerFrom;
    }

    public void setNearestServerFrom(String nearestServerFrom) {
        this.nearestServerFrom = nearestServerFrom;
    }

    public String getNearestServerIP() {
        return nearestServerIP;
    }

    public void setNearestServerIP(String nearestServerIP) {
        this.nearestServerIP = nearestServerIP;
    }

    public String getNeighboursInfo() {
        return neighboursInfo;
    }

    public void setNeighboursInfo(String neighboursInfo) {
        this.neighboursInfo = neighboursInfo;
    }

    public String getNetvelocityId() {
        return netvelocityId;
    }

    public void setNetvelocityId(String netvelocityId) {
        this.netvelocityId = netvelocityId;
    }

    public boolean isNetworkChangeDuringSpeedTest() {
        return Boolean.TRUE.equals(networkChangeDuringSpeedTest);
    }

    public void setNetworkChangeDuringSpeedTest(Boolean networkChangeDuringSpeedTest) {
        this.networkChangeDuringSpeedTest = networkChangeDuringSpeedTest;
    }

    public String getNetworkSubtype() {
        return networkSubtype;
    }

    public void setNetworkSubtype(String networkSubtype) {
        this.networkSubtype = networkSubtype;
    }

    public String getNetworkTypeWhenSpeedTestStart() {
        return networkTypeWhenSpeedTestStart;
    }

    public void setNetworkTypeWhenSpeedTestStart(String networkTypeWhenSpeedTestStart) {
        this.networkTypeWhenSpeedTestStart = networkTypeWhenSpeedTestStart;
    }

    public String getNetworkTypeWhenWifi() {
        return networkTypeWhenWifi;
    }

    public void setNetworkTypeWhenWifi(String networkTypeWhenWifi) {
        this.networkTypeWhenWifi = networkTypeWhenWifi;
    }

    public String getNrBand() {
        return nrBand;
    }

    public void setNrBand(String nrBand) {
        this.nrBand = nrBand;
    }

    public Integer getNrBeamId() {
        return nrBeamId;
    }

    public void setNrBeamId(Integer nrBeamId) {
        this.nrBeamId = nrBeamId;
    }

    public Long getNrCellId() {
        return nrCellId;
    }

    public void setNrCellId(Long nrCellId) {
        this.nrCellId = nrCellId;
    }

    public Long getNrCgi() {
        return nrCgi;
    }

    public void setNrCgi(Long nrCgi) {
        this.nrCgi = nrCgi;
    }

    public Integer getNrDlEarfcn() {
        return nrDlEarfcn;
    }

    public void setNrDlEarfcn(Integer nrDlEarfcn) {
        this.nrDlEarfcn = nrDlEarfcn;
    }

    public Integer getNrEarfcn() {
        return nrEarfcn;
    }

    public void setNrEarfcn(Integer nrEarfcn) {
        this.nrEarfcn = nrEarfcn;
    }

    public Integer getNrEnodeB() {
        return nrEnodeB;
    }

    public void setNrEnodeB(Integer nrEnodeB) {
        this.nrEnodeB = nrEnodeB;
    }

    public Integer getNrPci() {
        return nrPci;
    }

    public void setNrPci(Integer nrPci) {
        this.nrPci = nrPci;
    }

    public Integer getNrTac() {
        return nrTac;
    }

    public void setNrTac(Integer nrTac) {
        this.nrTac = nrTac;
    }

    public Integer getNrUlEarfcn() {
        return nrUlEarfcn;
    }

    public void setNrUlEarfcn(Integer nrUlEarfcn) {
        this.nrUlEarfcn = nrUlEarfcn;
    }

    public String getNvModule() {
        return nvModule;
    }

    public void setNvModule(String nvModule) {
        this.nvModule = nvModule;
    }

    public String getOperatorNameWhenWifi() {
        return operatorNameWhenWifi;
    }

    public void setOperatorNameWhenWifi(String operatorNameWhenWifi) {
        this.operatorNameWhenWifi = operatorNameWhenWifi;
    }

    public Integer getPci() {
        return pci;
    }

    public void setPci(Integer pci) {
        this.pci = pci;
    }

    public Double getPcktLoss() {
        return pcktLoss;
    }

    public void setPcktLoss(Double pcktLoss) {
        this.pcktLoss = pcktLoss;
    }

    public Double getPcktReceived() {
        return pcktReceived;
    }

    public void setPcktReceived(Double pcktReceived) {
        this.pcktReceived = pcktReceived;
    }

    public Double getPcktTransmitted() {
        return pcktTransmitted;
    }

    public void setPcktTransmitted(Double pcktTransmitted) {
        this.pcktTransmitted = pcktTransmitted;
    }

    public String getProfileId() {
        return profileId;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public Integer getPsc() {
        return psc;
    }

    public void setPsc(Integer psc) {
        this.psc = psc;
    }

    public Boolean getRomingStatus() {
        return romingStatus;
    }

    public void setRomingStatus(Boolean romingStatus) {
        this.romingStatus = romingStatus;
    }

    public boolean isRxQualityCaptured() {
        return Boolean.TRUE.equals(rxQualityCaptured);
    }

    public void setRxQualityCaptured(Boolean rxQualityCaptured) {
        this.rxQualityCaptured = rxQualityCaptured;
    }

    public String getSecurityType() {
        return securityType;
    }

    public void setSecurityType(String securityType) {
        this.securityType = securityType;
    }

    public Double getServerlatitude() {
        return serverlatitude;
    }

    public void setServerlatitude(Double serverlatitude) {
        this.serverlatitude = serverlatitude;
    }

    public Double getServerlongitude() {
        return serverlongitude;
    }

    public void setServerlongitude(Double serverlongitude) {
        this.serverlongitude = serverlongitude;
    }

    public String getSimSlot() {
        return simSlot;
    }

    public void setSimSlot(String simSlot) {
        this.simSlot = simSlot;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public Integer getStarRating() {
        return starRating;
    }

    public void setStarRating(Integer starRating) {
        this.starRating = starRating;
    }

    public Long getStartedOn() {
        return startedOn;
    }

    public void setStartedOn(Long startedOn) {
        this.startedOn = startedOn;
    }

    public Integer getTac() {
        return tac;
    }

    public void setTac(Integer tac) {
        this.tac = tac;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getTestNotificationId() {
        return testNotificationId;
    }

    public void setTestNotificationId(String testNotificationId) {
        this.testNotificationId = testNotificationId;
    }

    public Double getTime() {
        return time;
    }

    public void setTime(Double time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Long getUarfcn() {
        return uarfcn;
    }

    public void setUarfcn(Long uarfcn) {
        this.uarfcn = uarfcn;
    }

    public String getUeCellType() {
        return ueCellType;
    }

    public void setUeCellType(String ueCellType) {
        this.ueCellType = ueCellType;
    }

    public String getUeLocationIndoorOutdoor() {
        return ueLocationIndoorOutdoor;
    }

    public void setUeLocationIndoorOutdoor(String ueLocationIndoorOutdoor) {
        this.ueLocationIndoorOutdoor = ueLocationIndoorOutdoor;
    }

    public String getUlPoints() {
        return ulPoints;
    }

    public void setUlPoints(String ulPoints) {
        this.ulPoints = ulPoints;
    }

    public String getUrl1() {
        return url1;
    }

    public void setUrl1(String url1) {
        this.url1 = url1;
    }

    public Double getUrl1BrowseTime() {
        return url1BrowseTime;
    }

    public void setUrl1BrowseTime(Double url1BrowseTime) {
        this.url1BrowseTime = url1BrowseTime;
    }

    public Integer getUrl1ResponseCode() {
        return url1ResponseCode;
    }

    public void setUrl1ResponseCode(Integer url1ResponseCode) {
        this.url1ResponseCode = url1ResponseCode;
    }

    public String getUrl2() {
        return url2;
    }

    public void setUrl2(String url2) {
        this.url2 = url2;
    }

    public Double getUrl2BrowseTime() {
        return url2BrowseTime;
    }

    public void setUrl2BrowseTime(Double url2BrowseTime) {
        this.url2BrowseTime = url2BrowseTime;
    }

    public Integer getUrl2ResponseCode() {
        return url2ResponseCode;
    }

    public void setUrl2ResponseCode(Integer url2ResponseCode) {
        this.url2ResponseCode = url2ResponseCode;
    }

    public String getUrl3() {
        return url3;
    }

    public void setUrl3(String url3) {
        this.url3 = url3;
    }

    public Double getUrl3BrowseTime() {
        return url3BrowseTime;
    }

    public void setUrl3BrowseTime(Double url3BrowseTime) {
        this.url3BrowseTime = url3BrowseTime;
    }

    public Integer getUrl3ResponseCode() {
        return url3ResponseCode;
    }

    public void setUrl3ResponseCode(Integer url3ResponseCode) {
        this.url3ResponseCode = url3ResponseCode;
    }

    public String getUserComment() {
        return userComment;
    }

    public void setUserComment(String userComment) {
        this.userComment = userComment;
    }

    public Integer getUserid() {
        return userid;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public Integer getVoiceCellId() {
        return voiceCellId;
    }

    public void setVoiceCellId(Integer voiceCellId) {
        this.voiceCellId = voiceCellId;
    }

    public Integer getVoiceEcNo() {
        return voiceEcNo;
    }

    public void setVoiceEcNo(Integer voiceEcNo) {
        this.voiceEcNo = voiceEcNo;
    }

    public Integer getVoiceLac() {
        return voiceLac;
    }

    public void setVoiceLac(Integer voiceLac) {
        this.voiceLac = voiceLac;
    }

    public Integer getVoiceMcc() {
        return voiceMcc;
    }

    public void setVoiceMcc(Integer voiceMcc) {
        this.voiceMcc = voiceMcc;
    }

    public Integer getVoiceMnc() {
        return voiceMnc;
    }

    public void setVoiceMnc(Integer voiceMnc) {
        this.voiceMnc = voiceMnc;
    }

    public String getVoiceNetworkType() {
        return voiceNetworkType;
    }

    public void setVoiceNetworkType(String voiceNetworkType) {
        this.voiceNetworkType = voiceNetworkType;
    }

    public String getVoiceOperatorName() {
        return voiceOperatorName;
    }

    public void setVoiceOperatorName(String voiceOperatorName) {
        this.voiceOperatorName = voiceOperatorName;
    }

    public Integer getVoicePci() {
        return voicePci;
    }

    public void setVoicePci(Integer voicePci) {
        this.voicePci = voicePci;
    }

    public Integer getVoicePsc() {
        return voicePsc;
    }

    public void setVoicePsc(Integer voicePsc) {
        this.voicePsc = voicePsc;
    }

    public Integer getVoiceRscp() {
        return voiceRscp;
    }

    public void setVoiceRscp(Integer voiceRscp) {
        this.voiceRscp = voiceRscp;
    }

    public Integer getVoiceRsrp() {
        return voiceRsrp;
    }

    public void setVoiceRsrp(Integer voiceRsrp) {
        this.voiceRsrp = voiceRsrp;
    }

    public Integer getVoiceRsrq() {
        return voiceRsrq;
    }

    public void setVoiceRsrq(Integer voiceRsrq) {
        this.voiceRsrq = voiceRsrq;
    }

    public Integer getVoiceRssi() {
        return voiceRssi;
    }

    public void setVoiceRssi(Integer voiceRssi) {
        this.voiceRssi = voiceRssi;
    }

    public Integer getVoiceRxLevel() {
        return voiceRxLevel;
    }

    public void setVoiceRxLevel(Integer voiceRxLevel) {
        this.voiceRxLevel = voiceRxLevel;
    }

    public Integer getVoiceRxquality() {
        return voiceRxquality;
    }

    public void setVoiceRxquality(Integer voiceRxquality) {
        this.voiceRxquality = voiceRxquality;
    }

    public String getVoiceSim() {
        return voiceSim;
    }

    public void setVoiceSim(String voiceSim) {
        this.voiceSim = voiceSim;
    }

    public Double getVoiceSinr() {
        return voiceSinr;
    }

    public void setVoiceSinr(Double voiceSinr) {
        this.voiceSinr = voiceSinr;
    }

    public Integer getVoiceTac() {
        return voiceTac;
    }

    public void setVoiceTac(Integer voiceTac) {
        this.voiceTac = voiceTac;
    }

    public String getVoltage() {
        return voltage;
    }

    public void setVoltage(String voltage) {
        this.voltage = voltage;
    }

    public boolean isWiFiRssiCapturedHistory() {
        return Boolean.TRUE.equals(wiFiRssiCapturedHistory);
    }

    public void setWiFiRssiCapturedHistory(Boolean wiFiRssiCapturedHistory) {
        this.wiFiRssiCapturedHistory = wiFiRssiCapturedHistory;
    }

    public boolean isWiFiSnrCapturedHistory() {
        return Boolean.TRUE.equals(wiFiSnrCapturedHistory);
    }

    public void setWiFiSnrCapturedHistory(Boolean wiFiSnrCapturedHistory) {
        this.wiFiSnrCapturedHistory = wiFiSnrCapturedHistory;
    }

    public Integer getWifiAvgRssi() {
        return wifiAvgRssi;
    }

    public void setWifiAvgRssi(Integer wifiAvgRssi) {
        this.wifiAvgRssi = wifiAvgRssi;
    }

    public String getWifiBand() {
        return wifiBand;
    }

    public void setWifiBand(String wifiBand) {
        this.wifiBand = wifiBand;
    }

    public Integer getWifiMaxRssi() {
        return wifiMaxRssi;
    }

    public void setWifiMaxRssi(Integer wifiMaxRssi) {
        this.wifiMaxRssi = wifiMaxRssi;
    }

    public Integer getWifiMinRssi() {
        return wifiMinRssi;
    }

    public void setWifiMinRssi(Integer wifiMinRssi) {
        this.wifiMinRssi = wifiMinRssi;
    }

    public String getWifiScanList() {
        return wifiScanList;
    }

    public void setWifiScanList(String wifiScanList) {
        this.wifiScanList = wifiScanList;
    }

    public String getWifiSerialNumber() {
        return wifiSerialNumber;
    }

    public void setWifiSerialNumber(String wifiSerialNumber) {
        this.wifiSerialNumber = wifiSerialNumber;
    }
}
