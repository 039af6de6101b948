/*
 * Holds one finished speed-test record as a Room row in table_Active and turns it into a
 * comma-separated line whose column layout depends on the network type. getValuesInCsv(Context) is
 * the entry point. It loads the active profile from SpeedTestHelper and keeps it only when the
 * profile's operator and technology match this record's clientOperatorName and type; otherwise it
 * substitutes a new Active. The private getValuesInCsv(Active) then picks the 2G, 3G, LTE or WiFi
 * builder from type. Each builder writes fields in a fixed order, puts "NA" where the profile's
 * flag for a field is false, and passes most text through replaceCommaWithSpace so stored commas
 * cannot shift columns. The fields are plain state, filled through the setters and read back by
 * Room and other callers through the getters.
 */
package com.welvador.casa.speedtest.beans;

import android.content.Context;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.welvador.casa.speedtest.constant.SpeedTestConstants;
import com.welvador.casa.speedtest.helper.SpeedTestHelper;
import com.welvador.casa.speedtest.presenter.CsvInterface;

import java.io.Serializable;

@Entity(tableName = "table_Active")
public class SpeedTestHistory implements CsvInterface, Serializable {

    /**
     * Row key generated by Room. Because the type is the boxed Integer, a record inserted with id
     * left null gets a new key, while a non-null id is inserted as given. The key appears in
     * toString only and is never part of a CSV line.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private Integer id;

    /**
     * Owner of the test; it is the third column of every CSV line. In the 2G, 3G and LTE lines it
     * becomes "NA" when the profile's isUserId() is false, but the WiFi line always prints it, and
     * a null value prints as the text null.
     */
    @ColumnInfo(name = "userid")
    private Integer userid;

    /**
     * Start time of the test, stored as a Long. It is the fourth CSV column, gated by
     * isTimeStamp() in the cellular lines and written unconditionally in the WiFi line. The number
     * is printed as is, with no date formatting.
     */
    @ColumnInfo(name = "startedOn")
    private Long startedOn;

    /**
     * End time of the test; none of the CSV builders write it, so it is reachable only through
     * getEndedOn() and toString().
     */
    @ColumnInfo(name = "endedOn")
    private Long endedOn;

    /**
     * Network code of the serving cell. The cellular lines write mnc before mcc, each behind its
     * own flag (isMnc(), isMcc()), whereas the WiFi line writes mcc first and then mnc, both
     * unconditionally; keep both orders in mind when reading exported files.
     */
    @ColumnInfo(name = "mnc")
    private Integer mnc;

    /**
     * Because mcc and mnc have separate flags in the cellular lines, one of them can print while
     * the other reads NA.
     */
    @ColumnInfo(name = "mcc")
    private Integer mcc;

    /**
     * Physical cell id. The LTE line writes it behind isPci(), and the WiFi line writes it
     * unconditionally among the serving-cell columns; the 2G and 3G lines omit it.
     */
    @ColumnInfo(name = "pci")
    private Integer pci;

    /**
     * Cell id written only by the LTE line (behind isCellid()) and by the WiFi line. The 2G and 3G
     * lines also test isCellid(), but the value they put in that column is cgi, not this field.
     */
    @ColumnInfo(name = "cellId")
    private Integer cellId;

    /**
     * Tracking area code, exported by the LTE line behind isTac() and unconditionally by the WiFi
     * line.
     */
    @ColumnInfo(name = "tac")
    private Integer tac;

    /**
     * Location area code, exported by the 2G and 3G lines behind isLac() and unconditionally by
     * the WiFi line. LTE lines have no column for it.
     */
    @ColumnInfo(name = "lac")
    private Integer lac;

    /**
     * RxLevel minimum, maximum and average. All three share the single isRxLevel() flag in the 2G
     * line, so they show or hide together; the WiFi line carries only avgRxLevel.
     */
    @ColumnInfo(name = "minRxLevel")
    private Integer minRxLevel;

    @ColumnInfo(name = "maxRxLevel")
    private Integer maxRxLevel;

    @ColumnInfo(name = "avgRxLevel")
    private Integer avgRxLevel;

    /**
     * RxQuality triple, treated like RxLevel: the 2G line gates min, max and avg with
     * isRxquality(), and the WiFi line writes only avgRxquality. isRxQualityCaptured is a separate
     * stored flag that no CSV line reads.
     */
    @ColumnInfo(name = "minRxquality")
    private Integer minRxquality;

    @ColumnInfo(name = "maxRxquality")
    private Integer maxRxquality;

    @ColumnInfo(name = "avgRxquality")
    private Integer avgRxquality;

    /**
     * Primary scrambling code. The 3G line writes it behind isPsc() right after lac, and the WiFi
     * line writes it unconditionally.
     */
    @ColumnInfo(name = "psc")
    private Integer psc;

    /**
     * Latitude and the longitude below share the isLocation() flag in the cellular lines, so
     * coordinates are either both present or both NA; the WiFi line always writes them. Being
     * Double, a value such as 12.5 prints as 12.5 and an unset one as null.
     */
    @ColumnInfo(name = "latitude")
    private Double latitude;

    @ColumnInfo(name = "longitude")
    private Double longitude;

    /**
     * Server coordinates are stored but no CSV builder exports them; they appear in toString only.
     */
    @ColumnInfo(name = "serverlatitude")
    private Double serverlatitude;

    @ColumnInfo(name = "serverlongitude")
    private Double serverlongitude;

    /**
     * Free-text address. Every line that writes it passes it through replaceCommaWithSpace behind
     * isAddress(), so "Main St, Block 4" is exported as "Main St  Block 4" and stays in one
     * column.
     */
    @ColumnInfo(name = "address")
    private String address;

    /**
     * Location accuracy as a Float, written behind isLocationAccuracy() in all four lines, right
     * after the address.
     */
    @ColumnInfo(name = "gpsAccuracy")
    private Float gpsAccuracy;

    /**
     * RSRP triple, exported only by the LTE line with all three behind isRsrp(); the WiFi line
     * carries avgRsrp alone among its serving-cell columns.
     */
    @ColumnInfo(name = "minRsrp")
    private Integer minRsrp;

    @ColumnInfo(name = "maxRsrp")
    private Integer maxRsrp;

    @ColumnInfo(name = "avgRsrp")
    private Integer avgRsrp;

    /**
     * RSRQ triple, LTE line only, gated by isRsrq(); avgRsrq also goes into the WiFi line.
     */
    @ColumnInfo(name = "minRsrq")
    private Integer minRsrq;

    @ColumnInfo(name = "maxRsrq")
    private Integer maxRsrq;

    @ColumnInfo(name = "avgRsrq")
    private Integer avgRsrq;

    /**
     * Cellular RSSI triple, gated by the profile's isRsssi() in the LTE line; avgRssi also goes
     * into the WiFi line. The RSSI of the WiFi link is kept apart in the wifiMinRssi group.
     */
    @ColumnInfo(name = "minRssi")
    private Integer minRssi;

    @ColumnInfo(name = "maxRssi")
    private Integer maxRssi;

    @ColumnInfo(name = "avgRssi")
    private Integer avgRssi;

    /**
     * SINR triple, held as Double unlike the integer RSRP and RSRQ values, so it prints with a
     * decimal part (for example -3.0). It is in the LTE line behind isSinr(), and avgSinr is also
     * in the WiFi line.
     */
    @ColumnInfo(name = "minSinr")
    private Double minSinr;

    @ColumnInfo(name = "maxSinr")
    private Double maxSinr;

    @ColumnInfo(name = "avgSinr")
    private Double avgSinr;

    /**
     * RSCP triple, written by the 3G line behind isRscp(); the WiFi line has avgRscp only.
     */
    @ColumnInfo(name = "minRscp")
    private Integer minRscp;

    @ColumnInfo(name = "maxRscp")
    private Integer maxRscp;

    @ColumnInfo(name = "avgRscp")
    private Integer avgRscp;

    /**
     * Ec/No triple, written by the 3G line behind isEcno(); the WiFi line has avgEcNo only.
     * isEcNoCaptured is stored alongside but no CSV builder reads it.
     */
    @ColumnInfo(name = "minEcNo")
    private Integer minEcNo;

    @ColumnInfo(name = "maxEcNo")
    private Integer maxEcNo;

    @ColumnInfo(name = "avgEcNo")
    private Integer avgEcNo;

    /**
     * Ec/Io values are persisted and shown by toString but have no column in any CSV line.
     */
    @ColumnInfo(name = "minEcIo")
    private Integer minEcIo;

    @ColumnInfo(name = "maxEcIo")
    private Integer maxEcIo;

    @ColumnInfo(name = "avgEcIo")
    private Integer avgEcIo;

    /**
     * RSSI of the WiFi link itself. Only the WiFi line writes these three, always, between the
     * user comment and the charger status.
     */
    @ColumnInfo(name = "wifiMinRssi")
    private Integer wifiMinRssi;

    @ColumnInfo(name = "wifiMaxRssi")
    private Integer wifiMaxRssi;

    @ColumnInfo(name = "wifiAvgRssi")
    private Integer wifiAvgRssi;

    /**
     * Network type, stored in column networkType. The private getValuesInCsv(Active) compares it
     * case-insensitively with 2G, 3G, LTE and WiFi to pick a builder, and getValuesInCsv(Context)
     * matches the profile's technology against it as a lower-case substring. It is also the first
     * CSV column, always written and comma-replaced.
     */
    @ColumnInfo(name = "networkType")
    private String type;

    /**
     * Subtype text: the second CSV column in every line, comma-replaced and shown only when
     * isNetworkSubtype() is true.
     */
    @ColumnInfo(name = "networkSubtype")
    private String networkSubtype;

    /**
     * Upload rate triple, gated together by isUlRate() in the cellular lines and written
     * unconditionally in the WiFi line.
     */
    @ColumnInfo(name = "minUlRate")
    private Double minUlRate;

    @ColumnInfo(name = "maxUlRate")
    private Double maxUlRate;

    @ColumnInfo(name = "avgUlRate")
    private Double avgUlRate;

    /**
     * Download rate triple, gated together by isDlRate() in the cellular lines and written
     * unconditionally in the WiFi line.
     */
    @ColumnInfo(name = "minDlRate")
    private Double minDlRate;

    @ColumnInfo(name = "maxDlRate")
    private Double maxDlRate;

    @ColumnInfo(name = "avgDlRate")
    private Double avgDlRate;

    /**
     * Download and upload sample series held as text. They are persisted and shown by toString,
     * but no CSV line exports them.
     */
    @ColumnInfo(name = "dlPoints")
    private String dlPoints;

    @ColumnInfo(name = "ulPoints")
    private String ulPoints;

    /**
     * Latency triple. isLatency() gates all three in the cellular lines, and the WiFi line always
     * writes them.
     */
    @ColumnInfo(name = "minLatency")
    private Double minLatency;

    @ColumnInfo(name = "maxLatency")
    private Double maxLatency;

    @ColumnInfo(name = "avgLatency")
    private Double avgLatency;

    /**
     * Packet counts and loss each have their own flag (isPcktTransmitted(), isPcktReceived(),
     * isPcktLoss()) in the cellular lines, so any one can read NA while the others print; the WiFi
     * line writes all three.
     */
    @ColumnInfo(name = "pcktTransmitted")
    private Double pcktTransmitted;

    @ColumnInfo(name = "pcktReceived")
    private Double pcktReceived;

    @ColumnInfo(name = "pcktLoss")
    private Double pcktLoss;

    /**
     * Latency time, stored under column latencyTime but held in a field named time. All four lines
     * gate it with isTime(), including the WiFi line, which otherwise prints most measurement
     * fields unconditionally.
     */
    @ColumnInfo(name = "latencyTime")
    private Double time;

    /**
     * Jitter, gated by isJitter() in the cellular lines and ungated in WiFi.
     */
    @ColumnInfo(name = "jitter")
    private Double jitter;

    /**
     * Operator name reported during the test. Besides being exported behind isOperatorNmae() in
     * the cellular lines, it decides in getValuesInCsv(Context) whether the active profile
     * applies: a null name always forces a fresh Active. The WiFi line does not write it and uses
     * operatorNameWhenWifi instead.
     */
    @ColumnInfo(name = "clientOperatorName")
    private String clientOperatorName;

    /**
     * Client and destination ping addresses, each behind its own flag in the cellular lines and
     * written unconditionally in the WiFi line.
     */
    @ColumnInfo(name = "clientPingIpAddress")
    private String clientPingIpAddress;

    @ColumnInfo(name = "destinationPingIpAddress")
    private String destinationPingIpAddress;

    /**
     * Network name and the access point id below are exported only by the WiFi line, ungated and
     * comma-replaced: ssid after the jitter column, bssid later, after isDciEnabled.
     */
    @ColumnInfo(name = "ssid")
    private String ssid;

    @ColumnInfo(name = "bssid")
    private String bssid;

    /**
     * WiFi link speed triple, gated together by isLinkspeed() in the WiFi line and absent from the
     * cellular lines.
     */
    @ColumnInfo(name = "minLinkspeed")
    private Double minLinkspeed;

    @ColumnInfo(name = "maxLinkspeed")
    private Double maxLinkspeed;

    @ColumnInfo(name = "avgLinkspeed")
    private Double avgLinkspeed;

    /**
     * Security type and the channel below are written raw by the WiFi line; securityType does not
     * pass through replaceCommaWithSpace.
     */
    @ColumnInfo(name = "securityType")
    private String securityType;

    @ColumnInfo(name = "channel")
    private Integer channel;

    /**
     * WiFi SNR triple, written unconditionally and only by the WiFi line. These are Integer,
     * unlike the Double SINR fields.
     */
    @ColumnInfo(name = "minSnr")
    private Integer minSnr;

    @ColumnInfo(name = "maxSnr")
    private Integer maxSnr;

    @ColumnInfo(name = "avgSnr")
    private Integer avgSnr;

    /**
     * Noise values are stored and shown by toString but are absent from every CSV line.
     */
    @ColumnInfo(name = "minNoise")
    private Double minNoise;

    @ColumnInfo(name = "maxNoise")
    private Double maxNoise;

    @ColumnInfo(name = "avgNoise")
    private Double avgNoise;

    /**
     * Frequency is stored and shown by toString but is absent from every CSV line.
     */
    @ColumnInfo(name = "frequency")
    private Integer frequency;

    /**
     * First of three browsed URLs, persisted under column browsingUrl1. The cellular lines show
     * all three behind isUrl(), and the WiFi line always shows them.
     */
    @ColumnInfo(name = "browsingUrl1")
    private String url1;

    @ColumnInfo(name = "browsingUrl2")
    private String url2;

    @ColumnInfo(name = "browsingUrl3")
    private String url3;

    /**
     * HTTP response codes for the three URLs, gated by isUrlResponseCode() in the cellular lines
     * and ungated in WiFi.
     */
    @ColumnInfo(name = "url1Responsecode")
    private Integer url1ResponseCode;

    @ColumnInfo(name = "url2Responsecode")
    private Integer url2ResponseCode;

    @ColumnInfo(name = "url3Responsecode")
    private Integer url3ResponseCode;

    /**
     * Browse durations for the three URLs, gated by isUrlBrowseTime() in the cellular lines. The
     * third one's stored column is url3BrowseTime while the first two use the BrowsingTime
     * spelling, so queries must use the names exactly as written here.
     */
    @ColumnInfo(name = "url1BrowsingTime")
    private Double url1BrowseTime;

    @ColumnInfo(name = "url2BrowsingTime")
    private Double url2BrowseTime;

    @ColumnInfo(name = "url3BrowseTime")
    private Double url3BrowseTime;

    /**
     * Average browse time is stored, but no CSV line writes it; the lines print the three per-URL
     * times instead.
     */
    @ColumnInfo(name = "avgBrowseTime")
    private Double avgBrowseTime;

    /**
     * Upload marker kept as a nullable Integer column. Nothing in this class reads it beyond the
     * getter and toString.
     */
    @ColumnInfo(name = "isUploaded")
    private Integer isUploaded;

    /**
     * IMSI is stored and shown by toString but never exported. The IMEI below goes only into the
     * WiFi line, unconditionally and comma-replaced.
     */
    @ColumnInfo(name = "imsi")
    private String imsi;

    @ColumnInfo(name = "imei")
    private String imei;

    /**
     * Device make. Make, model and deviceOS each have their own profile flag and are
     * comma-replaced in all four lines.
     */
    @ColumnInfo(name = "make")
    private String make;

    @ColumnInfo(name = "model")
    private String model;

    @ColumnInfo(name = "deviceOS")
    private String deviceOS;

    @ColumnInfo(name = "pinName")
    private String pinName;

    /**
     * Stored and shown by toString only; no CSV line writes it.
     */
    @ColumnInfo(name = "youtubeDlAvg")
    private Double youtubeDlAvg;

    /**
     * Star rating, gated by isStarRating() in all four lines.
     */
    @ColumnInfo(name = "starRating")
    private Integer starRating;

    /**
     * Identifier comma-replaced in every line; gated by isNetvelocityId() in the cellular lines
     * and always written in WiFi.
     */
    @ColumnInfo(name = "netvelocityId")
    private String netvelocityId;

    @ColumnInfo(name = "versionName")
    private String versionName;

    /**
     * Module name: the cellular lines gate it with isNvModule(), and WiFi always writes it.
     * versionName, above, is gated in all four lines.
     */
    @ColumnInfo(name = "nvModule")
    private String nvModule;

    @ColumnInfo(name = "baseband")
    private String baseband;

    @ColumnInfo(name = "buildNumber")
    private String buildNumber;

    @ColumnInfo(name = "cpuUsage")
    private String cpuUsage;

    @ColumnInfo(name = "memoryUsage")
    private String memoryUsage;

    /**
     * MAC address appears only in the WiFi line, behind isMacAddress().
     */
    @ColumnInfo(name = "macAddress")
    private String macAddress;

    /**
     * Dual-SIM readiness as a nullable Boolean. It is written only by the cellular lines, behind
     * isIsDualSimCardReady(), and prints true, false or null.
     */
    @ColumnInfo(name = "isDualSimCardReady")
    private Boolean isDualSimCardReady;

    /**
     * Phone number, exported only by the cellular lines behind isMobileNumber().
     */
    @ColumnInfo(name = "mobileNumber")
    private String mobileNumber;

    /**
     * The five captured flags from here on are primitive booleans, so they default to false and
     * are stored as non-null columns; no CSV builder reads any of them.
     */
    @ColumnInfo(name = "isEcNoCaptured")
    private boolean isEcNoCaptured;

    @ColumnInfo(name = "isEcIoCaptured")
    private boolean isEcIoCaptured;

    @ColumnInfo(name = "isRxQualityCaptured")
    private boolean isRxQualityCaptured;

    @ColumnInfo(name = "isWiFiSnrCaptured")
    private boolean isWiFiSnrCapturedHistory;

    @ColumnInfo(name = "isWiFiRssiCaptured")
    private boolean isWiFiRssiCapturedHistory;

    /**
     * Internal IP is stored and shown by toString only; the exported addresses come from ipV4 and
     * ipV6.
     */
    @ColumnInfo(name = "internalIp")
    private String internalIp;

    /**
     * User comment, comma-replaced everywhere; gated by isUserComment() in the cellular lines and
     * always written in WiFi.
     */
    @ColumnInfo(name = "userComment")
    private String userComment;

    /**
     * Charger state as a primitive boolean, so an unset record prints false rather than null. All
     * four lines gate it with isChargerConnectedStatus().
     */
    @ColumnInfo(name = "chargerConnected")
    private boolean chargerConnected;

    /**
     * Battery level, voltage and temperature are held as text and comma-replaced; each has its own
     * profile flag in every line.
     */
    @ColumnInfo(name = "batteryLevel")
    private String batteryLevel;

    @ColumnInfo(name = "voltage")
    private String voltage;

    @ColumnInfo(name = "temperature")
    private String temperature;

    /**
     * Active test type, gated by isActiveTestType() in the cellular lines and always written in
     * WiFi. In the LTE line it comes after band rather than directly after temperature.
     */
    @ColumnInfo(name = "activeTestType")
    private String activeTestType;

    /**
     * Neighbour cell info as one text value; comma replacement keeps any commas inside it from
     * adding columns. It appears in the cellular lines only.
     */
    @ColumnInfo(name = "neighboursInfo")
    private String neighboursInfo;

    /**
     * Nearest server city and the IP below are gated by their own flags in all four lines.
     */
    @ColumnInfo(name = "nearestServerCity")
    private String nearestServerCity;

    @ColumnInfo(name = "nearestServerIP")
    private String nearestServerIP;

    /**
     * GPS status, gated by isGpsStatus() in every line.
     */
    @ColumnInfo(name = "gpsStatus")
    private String gpsStatus;

    @ColumnInfo(name = "locationSource")
    private String locationSource;

    /**
     * Notification id of the test, gated in the cellular lines and always written in WiFi.
     */
    @ColumnInfo(name = "testNotificationId")
    private String testNotificationId;

    /**
     * Enterprise marker kept as a String, not a boolean. The cellular lines gate it with the
     * profile's isEnterprise(), and WiFi always writes it.
     */
    @ColumnInfo(name = "isEnterprise")
    private String isEnterprise;

    /**
     * Chip set, serial number, core architecture and SoC model form a block exported by all four
     * lines, each behind its own flag. deviceCoreArch is the one written without comma
     * replacement, and the chip set's column is spelled deviceChipset.
     */
    @ColumnInfo(name = "deviceChipset")
    private String deviceChipSet;

    @ColumnInfo(name = "deviceSerialNo")
    private String deviceSerialNo;

    @ColumnInfo(name = "deviceCoreArch")
    private String deviceCoreArch;

    @ColumnInfo(name = "deviceSOCModel")
    private String deviceSocModel;

    /**
     * Manual-run marker as text, gated by the profile's isManual() in the cellular lines and
     * always written by WiFi.
     */
    @ColumnInfo(name = "isManual")
    private String isManual;


    /**
     * Cellular network type observed while the test ran on WiFi. Only the WiFi line exports it,
     * ungated, right before mcc and mnc.
     */
    @ColumnInfo(name = "networkTypeWhenWifi")
    private String networkTypeWhenWifi;

    /**
     * Operator name observed while on WiFi; the WiFi line writes it in place of
     * clientOperatorName.
     */
    @ColumnInfo(name = "operatorNameWhenWifi")
    private String operatorNameWhenWifi;

    /**
     * IPv4 and IPv6 addresses, exported only by the cellular lines behind isDeviceIPV4Status() and
     * isDeviceIPV6Status().
     */
    @ColumnInfo(name = "ipV4")
    private String ipV4;

    @ColumnInfo(name = "ipV6")
    private String ipV6;

    /**
     * Indoor/outdoor label and the cell type below are written only by the LTE line, with no
     * profile flag, directly after the isManual column.
     */
    @ColumnInfo(name = "ueLocationIndoorOutdoor")
    private String ueLocationIndoorOutdoor;

    @ColumnInfo(name = "ueCellType")
    private String ueCellType;

    /**
     * Where the nearest server came from and when it was fetched (a Long). Both are gated in the
     * cellular lines and written raw by WiFi.
     */
    @ColumnInfo(name = "nearestServerFrom")
    private String nearestServerFrom;

    @ColumnInfo(name = "nearestServerFetchTime")
    private Long nearestServerFetchTime;

    /**
     * DCI flag as a nullable Boolean. Pairing it with "NA" in a conditional keeps it boxed, so a
     * null prints as null instead of failing.
     */
    @ColumnInfo(name = "isDciEnabled")
    private Boolean isDciEnabled;

    /**
     * WiFi scan results as one text field, gated by isWifiScanList() and comma-replaced in all
     * four lines.
     */
    @ColumnInfo(name = "wifiScanList")
    private String wifiScanList;

    /**
     * Channel numbers are split by technology: earfcn goes only into the LTE line (isEarfcn()),
     * uarfcn only into 3G (isUarfcn()) and arfcn only into 2G (isArfcn()). uarfcn is a Long, while
     * the other two are Integer.
     */
    @ColumnInfo(name = "earfcn")
    private Integer earfcn;

    @ColumnInfo(name = "uarfcn")
    private Long uarfcn;

    @ColumnInfo(name = "arfcn")
    private Integer arfcn;

    /**
     * Primitive flag for automatic date and time, gated by isAutoDateAndTime() in all four lines
     * and read through getAutoDateTimeEnable().
     */
    @ColumnInfo(name = "isAutoDateTimeEnable")
    private boolean isAutoDateTimeEnable;

    /**
     * SIM slot and the charger type below are gated in the cellular lines and always written in
     * WiFi.
     */
    @ColumnInfo(name = "simSlot")
    private String simSlot;

    @ColumnInfo(name = "chargerType")
    private String chargerType;

    /**
     * Device fingerprint, stored under column fingurePrint and gated by isFingerPrint() in all
     * four lines.
     */
    @ColumnInfo(name = "fingurePrint")
    private String deviceFingerPrint;

    /**
     * Device id text, gated by isDeviceId() in the cellular lines and always written by WiFi. It
     * shares the setter name setDeviceId with the boolean isDeviceId field below, and the argument
     * type picks which field is set.
     */
    @ColumnInfo(name = "deviceId")
    private String deviceId;

    @ColumnInfo(name = "androidId")
    private String androidId;

    /**
     * Primitive flag stored as isdeviceId. It is set through setDeviceId(boolean), read through
     * isDeviceId() and never exported.
     */
    @ColumnInfo(name = "isdeviceId")
    private boolean isDeviceId;

    /**
     * Altitude as a Double in a capitalised field, gated by isAltitude() in all four lines.
     */
    @ColumnInfo(name = "Altitude")
    private Double Altitude;

    /**
     * Text flag, gated by the profile's isgwEnabled() in the cellular lines and always written in
     * WiFi.
     */
    @ColumnInfo(name = "isgwEnabled")
    private String isgwEnabled;

    /**
     * Failure cause, gated by isFailureCause() in the cellular lines and always written in WiFi.
     */
    @ColumnInfo(name = "failureCause")
    private String failureCause;

    /**
     * Integer cell global id. The 2G and 3G lines put it in the column gated by isCellid(), the
     * LTE line gives it its own column behind isCgi(), and the WiFi line always writes it.
     */
    @ColumnInfo(name = "cgi")
    private Integer cgi;

    @ColumnInfo(name = "enodeB")
    private Integer enodeB;

    @Ignore
    private Integer sectorId;

    @Ignore
    private Integer eNodeBId;

    /**
     * Date text, gated by isDate() in the cellular lines and ungated in WiFi.
     */
    @ColumnInfo(name = "date")
    private String date;


    /**
     * Stored and shown by toString only; no CSV line writes it.
     */
    @ColumnInfo(name = "easyId")
    private String easyId;

    /**
     * Profile id and the work-order mapping id below are gated by their own flags in all four
     * lines.
     */
    @ColumnInfo(name = "profileId")
    private String profileId;

    @ColumnInfo(name = "woRecipeMappingId")
    private String woRecipeMappingId;

    /**
     * LTE band lock, written only by the LTE line behind isBandLock(). The 2G and 3G lines test
     * the same flag but write band2G3GLock.
     */
    @ColumnInfo(name = "bandLock")
    private String bandLock;

    /**
     * Band lock written by the 2G and 3G lines under isBandLock(); see bandLock above.
     */
    @ColumnInfo(name = "band2G3GLock")
    private String band2G3GLock;

    /**
     * PCI lock and the EARFCN lock below are LTE-only columns, each with its own flag.
     */
    @ColumnInfo(name = "pciLock")
    private String pciLock;

    @ColumnInfo(name = "earfcnLock")
    private String earfcnLock;

    /**
     * RAT lock, gated by isRatLock() in all three cellular lines.
     */
    @ColumnInfo(name = "ratLock")
    private String ratLock;

    /**
     * PSC lock and the UARFCN lock below are 3G-only columns, each with its own flag.
     */
    @ColumnInfo(name = "pscLock")
    private String pscLock;

    @ColumnInfo(name = "uarfcnLock")
    private String uarfcnLock;

    /**
     * ARFCN lock, written only by the 2G line behind isArfcnLock().
     */
    @ColumnInfo(name = "arfcnLock")
    private String arfcnLock;

    /**
     * This block through TimeoutMiFi is exported only by the LTE line. All twelve values there are
     * gated by the single isMifiDeviceCapturing() flag, so they either all appear or all read NA.
     */
    @ColumnInfo(name = "ULFREQ")
    private String ULFREQ;

    @ColumnInfo(name = "ULBW")
    private String ULBW;

    @ColumnInfo(name = "ULEARFCN")
    private String ULEARFCN;

    @ColumnInfo(name = "DLFREQ")
    private String DLFREQ;

    @ColumnInfo(name = "DLBW")
    private String DLBW;

    @ColumnInfo(name = "DLEARFCN")
    private String DLEARFCN;

    @ColumnInfo(name = "operationMode")
    private String operationMode;

    @ColumnInfo(name = "PLMN")
    private String PLMN;

    @ColumnInfo(name = "ECGI")
    private String ECGI;

    @ColumnInfo(name = "DeviceType")
    private String DeviceType;

    @ColumnInfo(name = "LoginMiFi")
    private String LoginMiFi;

    @ColumnInfo(name = "TimeoutMiFi")
    private String TimeoutMiFi;

    @Ignore
    private long gpsTime;

    /**
     * Run status text, gated by isTestRunningStatus() in all four lines.
     */
    @ColumnInfo(name = "testRunningStatus")
    private String testRunningStatus;

    /**
     * Cellular band, written only by the LTE line behind isBand(). The WiFi band below is written
     * only by the WiFi line, ungated.
     */
    @ColumnInfo(name = "band")
    private String band;

    @ColumnInfo(name = "wifiBand")
    private String wifiBand;

    /**
     * Roaming state as a nullable Boolean in column romingStatus, written only by the cellular
     * lines behind isRomingStatus().
     */
    @ColumnInfo(name = "romingStatus")
    private Boolean romingStatus;

    /**
     * Indoor/outdoor type, source and accuracy are all gated by the same isIndoorOutdoorType()
     * flag in every line.
     */
    @ColumnInfo(name = "IndoorOutdoorType")
    private String IndoorOutdoorType;

    @ColumnInfo(name = "IndoorOutdoorSource")
    private String IndoorOutdoorSource;

    /**
     * Voice and data SIM labels, each with its own flag, in all four lines.
     */
    @ColumnInfo(name = "voiceSim")
    private String voiceSim;

    @ColumnInfo(name = "dataSim")
    private String dataSim;

    @ColumnInfo(name = "IndoorOutdoorAccuracy")
    private String IndoorOutdoorAccuracy;

    /**
     * Carrier aggregation mode value, written only by the LTE line with no profile flag.
     */
    @ColumnInfo(name = "caModeValue")
    private String caModeValue;

    /**
     * APN name, gated by isApnName() in all four lines.
     */
    @ColumnInfo(name = "apnName")
    private String apnName;

    /**
     * Home network codes. Every line that writes them puts homeNetworkMcc before homeNetworkMnc,
     * both behind isHomenetworkMccMnc(), as the final cellular columns.
     */
    @ColumnInfo(name = "homeNetworkMnc")
    private Integer homeNetworkMnc;

    @ColumnInfo(name = "homeNetworkMcc")
    private Integer homeNetworkMcc;

    /**
     * The voice-side cell fields from here to voiceRxquality are exported only by the WiFi line,
     * unconditionally and in a fixed order after androidId; the cellular lines have no columns for
     * them.
     */
    @ColumnInfo(name = "voiceNetworkType")
    private String voiceNetworkType;
    @ColumnInfo(name = "voiceOperatorName")
    private String voiceOperatorName;
    @ColumnInfo(name = "voicePci")
    private Integer voicePci;
    @ColumnInfo(name = "voiceCellId")
    private Integer voiceCellId;
    @ColumnInfo(name = "voiceTac")
    private Integer voiceTac;
    @ColumnInfo(name = "voiceMcc")
    private Integer voiceMcc;
    @ColumnInfo(name = "voiceMnc")
    private Integer voiceMnc;
    @ColumnInfo(name = "voiceLac")
    private Integer voiceLac;
    @ColumnInfo(name = "voicePsc")
    private Integer voicePsc;
    @ColumnInfo(name = "voiceRsrp")
    private Integer voiceRsrp;
    @ColumnInfo(name = "voiceRsrq")
    private Integer voiceRsrq;
    @ColumnInfo(name = "voiceRssi")
    private Integer voiceRssi;
    /**
     * Voice SINR is a Double, while the other voice measures are Integer.
     */
    @ColumnInfo(name = "voiceSinr")
    private Double voiceSinr;
    @ColumnInfo(name = "voiceRscp")
    private Integer voiceRscp;
    @ColumnInfo(name = "voiceEcNo")
    private Integer voiceEcNo;
    @ColumnInfo(name = "voiceRxLevel")
    private Integer voiceRxLevel;
    @ColumnInfo(name = "voiceRxQuality")
    private Integer voiceRxquality;

    /**
     * Last column of the WiFi line, written raw, without comma replacement or a flag.
     */
    @ColumnInfo(name = "wifiSerialNumber")
    private String wifiSerialNumber;


    /**
     * Builds the 2G line in a fixed order, with each field replaced by "NA" when the matching
     * Active flag is false. The column gated by isCellid() carries cgi, and the band-lock column
     * carries band2G3GLock. Example: with isRxLevel() true and minRxLevel -95, maxRxLevel -70,
     * avgRxLevel -80, those three columns read -95,-70,-80; with the flag false they read
     * NA,NA,NA.
     */
    @Override
    public String get2gValuesInCsv(Active active) {
        // Only type, the first column, is ungated. Each conditional mixes a boxed value with the
        // String "NA", so Java treats it as a reference expression without unboxing, and a null
        // Integer or Boolean prints as null instead of throwing. SpeedTestConstants.NULL takes two
        // fixed slots after the URL browse times and two after the roaming status; adding or
        // removing any term shifts every later column.
        return replaceCommaWithSpace(type) + "," +
                (active.isNetworkSubtype() ? replaceCommaWithSpace(networkSubtype) : "NA") + "," +
                (active.isUserId() ? userid : "NA") + "," + (active.isTimeStamp() ? startedOn : "NA") + "," + (active.isMnc() ? mnc : "NA") + "," + (active.isMcc() ? mcc : "NA") + "," +
                (active.isCellid() ? cgi : "NA") + "," + (active.isLac() ? lac : "NA") + "," +
                (active.isRxLevel() ? minRxLevel : "NA") + "," + (active.isRxLevel() ? maxRxLevel : "NA") + "," + (active.isRxLevel() ? avgRxLevel : "NA") + "," +
                (active.isRxquality() ? minRxquality : "NA") + "," + (active.isRxquality() ? maxRxquality : "NA") + "," + (active.isRxquality() ? avgRxquality : "NA") + "," +
                (active.isLocation() ? latitude : "NA") + "," +
                (active.isLocation() ? longitude : "NA") + "," + (active.isAddress() ? replaceCommaWithSpace(address) : "NA") + "," + (active.isLocationAccuracy() ? gpsAccuracy : "NA") + "," +
                (active.isUlRate() ? minUlRate : "NA") + "," + (active.isUlRate() ? maxUlRate : "NA") + "," + (active.isUlRate() ? avgUlRate : "NA") + "," +
                (active.isDlRate() ? minDlRate : "NA") + "," + (active.isDlRate() ? maxDlRate : "NA") + "," + (active.isDlRate() ? avgDlRate : "NA") + "," + (active.isLatency() ? minLatency : "NA") + "," +
                (active.isLatency() ? maxLatency : "NA") + "," + (active.isLatency() ? avgLatency : "NA") + "," + (active.isPcktTransmitted() ? pcktTransmitted : "NA") + "," +
                (active.isPcktReceived() ? pcktReceived : "NA") + "," + (active.isPcktLoss() ? pcktLoss : "NA") + "," + (active.isTime() ? time : "NA") + "," + (active.isJitter() ? jitter : "NA")
                + "," + (active.isOperatorNmae() ? clientOperatorName : "NA") + "," +
                (active.isClientPingIpAddress() ? clientPingIpAddress : "NA") + "," +
                (active.isDestinationPingIpAddress() ? destinationPingIpAddress : "NA") + "," + (active.isUrl() ? url1 : "NA") + "," + (active.isUrl() ? url2 : "NA") +
                "," + (active.isUrl() ? url3 : "NA") + "," + (active.isUrlResponseCode() ? url1ResponseCode : "NA") + "," +
                (active.isUrlResponseCode() ? url2ResponseCode : "NA") + "," + (active.isUrlResponseCode() ? url3ResponseCode : "NA") + "," + (active.isUrlBrowseTime() ? url1BrowseTime : "NA") +
                "," + (active.isUrlBrowseTime() ? url2BrowseTime : "NA") + "," + (active.isUrlBrowseTime() ? url3BrowseTime : "NA") + "," + SpeedTestConstants.NULL +
                "," + SpeedTestConstants.NULL + "," + (active.isMake() ? replaceCommaWithSpace(make) : "NA") + "," + (active.isModel() ? replaceCommaWithSpace(model) : "NA") + "," +
                (active.isDeviceOS() ? replaceCommaWithSpace(deviceOS) : "NA") + "," + (active.isStarRating() ? starRating : "NA") + "," +
                (active.isNetvelocityId() ? replaceCommaWithSpace(netvelocityId) : "NA") + "," + (active.isVersionName() ? replaceCommaWithSpace(versionName) : "NA") + "," +
                (active.isNvModule() ? replaceCommaWithSpace(nvModule) : "NA") + "," + (active.isBaseband() ? replaceCommaWithSpace(baseband) : "NA") + "," +
                (active.isBuildNumber() ? replaceCommaWithSpace(buildNumber) : "NA") + "," + (active.isCpuUsage() ? replaceCommaWithSpace(cpuUsage) : "NA") + "," +
                (active.isMemoryUsage() ? replaceCommaWithSpace(memoryUsage) : "NA") + "," + (active.isIsDualSimCardReady() ? isDualSimCardReady : "NA") + "," +
                (active.isMobileNumber() ? replaceCommaWithSpace(mobileNumber) : "NA") + "," + (active.isUserComment() ? replaceCommaWithSpace(userComment) : "NA") + "," + (active.isChargerConnectedStatus() ? chargerConnected : "NA") + "," + (active.isBatteryLevel() ? replaceCommaWithSpace(batteryLevel) : "NA") + "," +
                (active.isVoltage() ? replaceCommaWithSpace(voltage) : "NA") + "," + (active.isTemperature() ? replaceCommaWithSpace(temperature) : "NA") + "," + (active.isActiveTestType() ? replaceCommaWithSpace(activeTestType) : "NA") + "," +
                (active.isNeighboursInfo() ? replaceCommaWithSpace(neighboursInfo) : "NA") + "," + (active.isNearestServerCity() ? replaceCommaWithSpace(nearestServerCity) : "NA") + "," +
                (active.isNearestServerIP() ? replaceCommaWithSpace(nearestServerIP) : "NA") + "," + (active.isGpsStatus() ? replaceCommaWithSpace(gpsStatus) : "NA") + "," + (active.isDeviceIPV4Status() ? replaceCommaWithSpace(ipV4) : "NA") + "," + (active.isDeviceIPV6Status() ? replaceCommaWithSpace(ipV6) : "NA") + "," +
                (active.isLocationSource() ? replaceCommaWithSpace(locationSource) : "NA") + "," + (active.isTestNotificationId() ? replaceCommaWithSpace(testNotificationId) : "NA") + "," + (active.isEnterprise() ? replaceCommaWithSpace(isEnterprise) : "NA") + "," + (active.isDeviceChipSet() ? replaceCommaWithSpace(deviceChipSet) : "NA") + "," +
                (active.isDeviceSerialNo() ? replaceCommaWithSpace(deviceSerialNo) : "NA") + "," + (active.isDeviceSocModel() ? replaceCommaWithSpace(deviceSocModel) : "NA") + "," + (active.isDeviceCoreArch() ? deviceCoreArch : "NA") + "," + (active.isManual() ? replaceCommaWithSpace(isManual) : "NA") + ","
                + (active.isNearestServerFrom() ? nearestServerFrom : "NA") + "," + (active.isNearestServerFetchTime() ? nearestServerFetchTime : "NA") + "," + (active.isDciEnabled() ? isDciEnabled : "NA") + "," + (active.isWifiScanList() ? replaceCommaWithSpace(wifiScanList) : "NA") + "," +
                (active.isArfcn() ? arfcn : "NA") + "," + (active.isAutoDateAndTime() ? isAutoDateTimeEnable : "NA") + "," + (active.isSimSlot() ? replaceCommaWithSpace(simSlot) : "NA") + "," + (active.isChargerType() ? replaceCommaWithSpace(chargerType) : "NA") + "," + (active.isFingerPrint() ? replaceCommaWithSpace(deviceFingerPrint) : "NA") + "," + (active.isDeviceId() ? replaceCommaWithSpace(deviceId) : "NA") + "," +
                (active.isAndroidId() ? replaceCommaWithSpace(androidId) : "NA") + "," +
                (active.isAltitude() ? Altitude : "NA") + "," + (active.isgwEnabled() ? replaceCommaWithSpace(isgwEnabled) : "NA") + "," + (active.isFailureCause() ? replaceCommaWithSpace(failureCause) : "NA") + "," + (active.isDate() ? replaceCommaWithSpace(date) : "NA") + "," +
                (active.isBandLock() ? replaceCommaWithSpace(band2G3GLock) : "NA") + "," + (active.isArfcnLock() ? replaceCommaWithSpace(arfcnLock) : "NA") + "," + (active.isRatLock() ? replaceCommaWithSpace(ratLock) : "NA") + "," + (active.isProfileId() ? replaceCommaWithSpace(profileId) : "NA") + "," +
                (active.isWoRecipeMappingId() ? replaceCommaWithSpace(woRecipeMappingId) : "NA") + "," + (active.isTestRunningStatus() ? replaceCommaWithSpace(testRunningStatus) : "NA") + "," + (active.isRomingStatus() ? romingStatus : "NA") + "," +
                SpeedTestConstants.NULL + "," + SpeedTestConstants.NULL + "," + (active.isVoiceSim() ? replaceCommaWithSpace(voiceSim) : "NA") + "," + (active.isDataSim() ? replaceCommaWithSpace(dataSim) : "NA") + "," +
                (active.isIndoorOutdoorType() ? replaceCommaWithSpace(IndoorOutdoorType) : "NA") + "," + (active.isIndoorOutdoorType() ? replaceCommaWithSpace(IndoorOutdoorSource) : "NA") + "," + (active.isIndoorOutdoorType() ? replaceCommaWithSpace(IndoorOutdoorAccuracy) : "NA") + "," +
                (active.isApnName() ? replaceCommaWithSpace(apnName) : "NA") + "," + (active.isHomenetworkMccMnc() ? homeNetworkMcc : "NA") + "," + (active.isHomenetworkMccMnc() ? homeNetworkMnc : "NA");
    }


    /**
     * Builds the 3G line in the same style as the 2G one. It replaces the RxLevel and RxQuality
     * columns with psc, RSCP and Ec/No, arfcn with uarfcn, and arfcnLock with pscLock plus
     * uarfcnLock. The header, device, battery, server and profile columns keep the same relative
     * order as in 2G.
     */
    @Override
    public String get3gValuesInCsv(Active active) {
        // Here the operator name, ping addresses and URLs pass through replaceCommaWithSpace, so a
        // stored value such as "x,y" exports as "x y". Every column after type depends on the
        // profile passed in; with a fresh Active from getValuesInCsv(Context), the outcome rests
        // on that object's own flag values.
        return replaceCommaWithSpace(type) + "," + (active.isNetworkSubtype() ? replaceCommaWithSpace(networkSubtype) : "NA") + "," +
                (active.isUserId() ? userid : "NA") + "," + (active.isTimeStamp() ? startedOn : "NA") + "," + (active.isMnc() ? mnc : "NA") + "," +
                (active.isMcc() ? mcc : "NA") + "," + (active.isCellid() ? cgi : "NA") + "," + (active.isLac() ? lac : "NA") + "," + (active.isPsc() ? psc : "NA") + "," +
                (active.isLocation() ? latitude : "NA") + "," + (active.isLocation() ? longitude : "NA") + "," + (active.isAddress() ? replaceCommaWithSpace(address) : "NA") + "," +
                (active.isLocationAccuracy() ? gpsAccuracy : "NA") + "," + (active.isRscp() ? minRscp : "NA") + "," + (active.isRscp() ? maxRscp : "NA") + "," + (active.isRscp() ? avgRscp : "NA") + "," +
                (active.isEcno() ? minEcNo : "NA") + "," + (active.isEcno() ? maxEcNo : "NA") + "," + (active.isEcno() ? avgEcNo : "NA") + "," + (active.isUlRate() ? minUlRate : "NA") + "," +
                (active.isUlRate() ? maxUlRate : "NA") + "," + (active.isUlRate() ? avgUlRate : "NA") + "," + (active.isDlRate() ? minDlRate : "NA") + "," + (active.isDlRate() ? maxDlRate : "NA") + "," +
                (active.isDlRate() ? avgDlRate : "NA") + "," + (active.isLatency() ? minLatency : "NA") + "," + (active.isLatency() ? maxLatency : "NA") + "," + (active.isLatency() ? avgLatency : "NA") + "," +
                (active.isPcktTransmitted() ? pcktTransmitted : "NA") + "," + (active.isPcktReceived() ? pcktReceived : "NA") + "," + (active.isPcktLoss() ? pcktLoss : "NA") + "," +
                (active.isTime() ? time : "NA") + "," + (active.isJitter() ? jitter : "NA") + "," + (active.isOperatorNmae()? replaceCommaWithSpace(clientOperatorName):"NA") + "," +
                (active.isClientPingIpAddress() ? replaceCommaWithSpace(clientPingIpAddress) : "NA") + "," + (active.isDestinationPingIpAddress() ? replaceCommaWithSpace(destinationPingIpAddress) : "NA") +
                "," + (active.isUrl()?replaceCommaWithSpace(url1):"NA") + "," + (active.isUrl()?replaceCommaWithSpace(url2):"NA") + "," + (active.isUrl()?replaceCommaWithSpace(url3):"NA") + "," +
                (active.isUrlResponseCode() ? url1ResponseCode:"NA") + "," + (active.isUrlResponseCode()? url2ResponseCode:"NA") + "," + (active.isUrlResponseCode() ? url3ResponseCode:"NA") + "," +
                (active.isUrlBrowseTime()?url1BrowseTime:"NA") + "," + (active.isUrlBrowseTime()? url2BrowseTime:"NA") + "," + (active.isUrlBrowseTime() ? url3BrowseTime:"NA") + "," + SpeedTestConstants.NULL + "," + SpeedTestConstants.NULL + "," +
                (active.isMake() ? replaceCommaWithSpace(make) : "NA") + "," + (active.isModel() ? replaceCommaWithSpace(model) : "NA") + "," + (active.isDeviceOS() ? replaceCommaWithSpace(deviceOS) : "NA") + "," +
                (active.isStarRating() ? starRating : "NA") + "," + (active.isNetvelocityId() ? replaceCommaWithSpace(netvelocityId) : "NA") + "," + (active.isVersionName() ? replaceCommaWithSpace(versionName) : "NA") + "," +
                (active.isNvModule() ? replaceCommaWithSpace(nvModule) : "NA") + "," + (active.isBaseband() ? replaceCommaWithSpace(baseband) : "NA") + "," + (active.isBuildNumber() ? replaceCommaWithSpace(buildNumber) : "NA") + "," +
                (active.isCpuUsage() ? replaceCommaWithSpace(cpuUsage) : "NA") + "," + (active.isMemoryUsage() ? replaceCommaWithSpace(memoryUsage) : "NA") + "," + (active.isIsDualSimCardReady() ? isDualSimCardReady : "NA") + "," +
                (active.isMobileNumber() ? replaceCommaWithSpace(mobileNumber) : "NA") + "," + (active.isUserComment() ? replaceCommaWithSpace(userComment) : "NA") + "," + (active.isChargerConnectedStatus() ? chargerConnected : "NA") + "," +
                (active.isBatteryLevel() ? replaceCommaWithSpace(batteryLevel) : "NA") + "," + (active.isVoltage() ? replaceCommaWithSpace(voltage) : "NA") + "," + (active.isTemperature() ? replaceCommaWithSpace(temperature) : "NA") + "," +
                (active.isActiveTestType() ? replaceCommaWithSpace(activeTestType) : "NA") + "," + (active.isNeighboursInfo() ? replaceCommaWithSpace(neighboursInfo) : "NA") + "," + (active.isNearestServerCity() ? replaceCommaWithSpace(nearestServerCity) : "NA") + "," +
                (active.isNearestServerIP() ? replaceCommaWithSpace(nearestServerIP) : "NA") + "," + (active.isGpsStatus() ? replaceCommaWithSpace(gpsStatus) : "NA") + "," + (active.isDeviceIPV4Status() ? replaceCommaWithSpace(ipV4) : "NA") + "," +
                (active.isDeviceIPV6Status() ? replaceCommaWithSpace(ipV6) : "NA") + "," + (active.isLocationSource() ? replaceCommaWithSpace(locationSource) : "NA") + "," + (active.isTestNotificationId() ? replaceCommaWithSpace(testNotificationId) : "NA") + "," +
                (active.isEnterprise() ? replaceCommaWithSpace(isEnterprise) : "NA") + "," + (active.isDeviceChipSet() ? replaceCommaWithSpace(deviceChipSet) : "NA") + "," + (active.isDeviceSerialNo() ? replaceCommaWithSpace(deviceSerialNo) : "NA") + "," + (active.isDeviceSocModel() ? replaceCommaWithSpace(deviceSocModel) : "NA") + "," + (active.isDeviceCoreArch() ? deviceCoreArch : "NA") + "," + (active.isManual() ? replaceCommaWithSpace(isManual) : "NA") + "," +
                (active.isNearestServerFrom() ? nearestServerFrom : "NA") + "," + (active.isNearestServerFetchTime() ? nearestServerFetchTime : "NA") + "," + (active.isDciEnabled() ? isDciEnabled : "NA") + "," + (active.isWifiScanList() ? replaceCommaWithSpace(wifiScanList) : "NA") +
                "," + (active.isUarfcn() ? uarfcn : "NA") + "," +
                (active.isAutoDateAndTime() ? isAutoDateTimeEnable : "NA") + "," + (active.isSimSlot() ? replaceCommaWithSpace(simSlot) : "NA") + "," + (active.isChargerType() ? replaceCommaWithSpace(chargerType) : "NA") + "," + (active.isFingerPrint() ? replaceCommaWithSpace(deviceFingerPrint) : "NA") + "," + (active.isDeviceId() ? replaceCommaWithSpace(deviceId) : "NA") +
                "," + (active.isAndroidId() ? replaceCommaWithSpace(androidId) : "NA") + "," + (active.isAltitude() ? Altitude : "NA") + "," + (active.isgwEnabled() ? replaceCommaWithSpace(isgwEnabled) : "NA") + "," + (active.isFailureCause() ? replaceCommaWithSpace(failureCause) : "NA") + "," +
                (active.isDate() ? replaceCommaWithSpace(date) : "NA") + "," + (active.isBandLock() ? replaceCommaWithSpace(band2G3GLock) : "NA") + "," + (active.isPscLock() ? replaceCommaWithSpace(pscLock) : "NA") + "," + (active.isUarfcnLock() ? replaceCommaWithSpace(uarfcnLock) : "NA") + "," +
                (active.isRatLock() ? replaceCommaWithSpace(ratLock) : "NA") + "," + (active.isProfileId() ? replaceCommaWithSpace(profileId) : "NA") + "," + (active.isWoRecipeMappingId() ? replaceCommaWithSpace(woRecipeMappingId) : "NA") + "," +
                (active.isTestRunningStatus() ? replaceCommaWithSpace(testRunningStatus) : "NA") + "," + (active.isRomingStatus() ? romingStatus : "NA") + "," + SpeedTestConstants.NULL + "," + SpeedTestConstants.NULL + "," + (active.isVoiceSim() ? replaceCommaWithSpace(voiceSim) : "NA") + "," +
                (active.isDataSim() ? replaceCommaWithSpace(dataSim) : "NA") + "," + (active.isIndoorOutdoorType() ? replaceCommaWithSpace(IndoorOutdoorType) : "NA") + "," + (active.isIndoorOutdoorType() ? replaceCommaWithSpace(IndoorOutdoorSource) : "NA") + "," + (active.isIndoorOutdoorType() ? replaceCommaWithSpace(IndoorOutdoorAccuracy) : "NA") + "," + (active.isApnName() ? replaceCommaWithSpace(apnName) : "NA") + "," +
                (active.isHomenetworkMccMnc() ? homeNetworkMcc : "NA") + "," + (active.isHomenetworkMccMnc() ? homeNetworkMnc : "NA");
    }

    /**
     * Builds the LTE line, the longest cellular layout. It uses pci, cellId and tac as the cell
     * identity and RSRP, RSRQ, RSSI and SINR as radio measures. It adds band, the ungated
     * ueLocationIndoorOutdoor, ueCellType and caModeValue, separate cgi and enodeB columns, the
     * LTE locks and the twelve MiFi columns.
     */
    @Override
    public String getLteValuesInCsv(Active active) {
        // The MiFi block sits between testRunningStatus and romingStatus and is all-or-nothing on
        // isMifiDeviceCapturing(). The leading "" + before ueLocationIndoorOutdoor only joins
        // strings and adds nothing. Example: with isCgi() true, isEnodeB() false and cgi 12345,
        // the two columns read 12345,NA.
        return replaceCommaWithSpace(type) + "," + (active.isNetworkSubtype() ? replaceCommaWithSpace(networkSubtype) : "NA") + "," +
                (active.isUserId() ? userid : "NA") + "," + (active.isTimeStamp() ? startedOn : "NA") + "," + (active.isMnc() ? mnc : "NA") + "," + (active.isMcc() ? mcc : "NA") + ","
                + (active.isPci() ? pci : "NA") + "," + (active.isCellid() ? cellId : "NA") + "," + (active.isTac() ? tac : "NA") + "," + (active.isLocation() ? latitude : "NA") + "," + (active.isLocation() ? longitude : "NA") + "," +
                (active.isAddress() ? replaceCommaWithSpace(address) : "NA") + "," + (active.isLocationAccuracy() ? gpsAccuracy : "NA") + "," + (active.isRsrp() ? minRsrp : "NA") + "," + (active.isRsrp() ? maxRsrp : "NA") + "," + (active.isRsrp() ? avgRsrp : "NA") + "," +
                (active.isRsrq() ? minRsrq : "NA") + "," + (active.isRsrq() ? maxRsrq : "NA") + "," + (active.isRsrq() ? avgRsrq : "NA") + "," + (active.isRsssi() ? minRssi : "NA") + "," +
                (active.isRsssi() ? maxRssi : "NA") + "," + (active.isRsssi() ? avgRssi : "NA") + "," + (active.isSinr() ? minSinr : "NA") + "," + (active.isSinr() ? maxSinr : "NA") + "," +
                (active.isSinr() ? avgSinr : "NA") + "," + (active.isUlRate() ? minUlRate : "NA") + "," + (active.isUlRate() ? maxUlRate : "NA") + "," + (active.isUlRate() ? avgUlRate : "NA") + "," +
                (active.isDlRate() ? minDlRate : "NA") + "," + (active.isDlRate() ? maxDlRate : "NA") + "," + (active.isDlRate() ? avgDlRate : "NA") + "," + (active.isLatency() ? minLatency : "NA") + "," +
                (active.isLatency() ? maxLatency : "NA") + "," + (active.isLatency() ? avgLatency : "NA") + "," + (active.isPcktTransmitted() ? pcktTransmitted : "NA") + "," + (active.isPcktReceived() ? pcktReceived : "NA") + "," +
                (active.isPcktLoss() ? pcktLoss : "NA") + "," + (active.isTime() ? time : "NA") +
                "," + (active.isJitter() ? jitter : "NA") + "," + (active.isOperatorNmae()? replaceCommaWithSpace(clientOperatorName):"NA") + ","
                + (active.isClientPingIpAddress() ? replaceCommaWithSpace(clientPingIpAddress) : "NA") + "," + (active.isDestinationPingIpAddress() ? replaceCommaWithSpace(destinationPingIpAddress) : "NA")
                + "," + (active.isUrl()?replaceCommaWithSpace(url1):"NA") + "," + (active.isUrl()?replaceCommaWithSpace(url2):"NA") + "," + (active.isUrl()?replaceCommaWithSpace(url3):"NA") + "," +
                (active.isUrlResponseCode() ? url1ResponseCode : "NA") + "," + (active.isUrlResponseCode()? url2ResponseCode:"NA") + "," + (active.isUrlResponseCode() ? url3ResponseCode:"NA") + "," +
                (active.isUrlBrowseTime()?url1BrowseTime:"NA") + "," + (active.isUrlBrowseTime() ? url2BrowseTime:"NA") + "," + (active.isUrlBrowseTime() ? url3BrowseTime:"NA") + "," + SpeedTestConstants.NULL + "," + SpeedTestConstants.NULL + ","
                + (active.isMake() ? replaceCommaWithSpace(make) : "NA") + "," + (active.isModel() ? replaceCommaWithSpace(model) : "NA") + "," + (active.isDeviceOS() ? replaceCommaWithSpace(deviceOS) : "NA") + "," +
                (active.isStarRating() ? starRating : "NA") + "," + (active.isNetvelocityId() ? replaceCommaWithSpace(netvelocityId) : "NA") + "," + (active.isVersionName() ? replaceCommaWithSpace(versionName) : "NA") + "," +
                (active.isNvModule() ? replaceCommaWithSpace(nvModule) : "NA") + "," + (active.isBaseband() ? replaceCommaWithSpace(baseband) : "NA") + "," + (active.isBuildNumber() ? replaceCommaWithSpace(buildNumber) : "NA") + "," +
                (active.isCpuUsage() ? replaceCommaWithSpace(cpuUsage) : "NA") + "," + (active.isMemoryUsage() ? replaceCommaWithSpace(memoryUsage) : "NA") + "," + (active.isIsDualSimCardReady() ? isDualSimCardReady : "NA") + "," +
                (active.isMobileNumber() ? replaceCommaWithSpace(mobileNumber) : "NA") + "," + (active.isUserComment() ? replaceCommaWithSpace(userComment) : "NA") + "," + (active.isChargerConnectedStatus() ? chargerConnected : "NA") + "," +
                (active.isBatteryLevel() ? replaceCommaWithSpace(batteryLevel) : "NA") + "," + (active.isVoltage() ? replaceCommaWithSpace(voltage) : "NA") + "," + (active.isTemperature() ? replaceCommaWithSpace(temperature) : "NA") + "," +
                (active.isBand() ? replaceCommaWithSpace(band) : "NA") + "," + (active.isActiveTestType() ? replaceCommaWithSpace(activeTestType) : "NA") + "," + (active.isNeighboursInfo() ? replaceCommaWithSpace(neighboursInfo) : "NA") + "," +
                (active.isNearestServerCity() ? replaceCommaWithSpace(nearestServerCity) : "NA") + "," + (active.isNearestServerIP() ? replaceCommaWithSpace(nearestServerIP) : "NA") + "," + (active.isGpsStatus() ? replaceCommaWithSpace(gpsStatus) : "NA") + "," + (active.isDeviceIPV4Status() ? replaceCommaWithSpace(ipV4) : "NA") + "," +
                (active.isDeviceIPV6Status() ? replaceCommaWithSpace(ipV6) : "NA") + "," + (active.isLocationSource() ? replaceCommaWithSpace(locationSource) : "NA") + "," + (active.isTestNotificationId() ? replaceCommaWithSpace(testNotificationId) : "NA") + "," +
                (active.isEnterprise() ? replaceCommaWithSpace(isEnterprise) : "NA") + "," + (active.isDeviceChipSet() ? replaceCommaWithSpace(deviceChipSet) : "NA") + "," + (active.isDeviceSerialNo() ? replaceCommaWithSpace(deviceSerialNo) : "NA") + "," + (active.isDeviceSocModel() ? replaceCommaWithSpace(deviceSocModel) : "NA") + "," + (active.isDeviceCoreArch() ? deviceCoreArch : "NA") + "," + (active.isManual() ? replaceCommaWithSpace(isManual) : "NA") + "," +
                "" + replaceCommaWithSpace(ueLocationIndoorOutdoor) + "," + replaceCommaWithSpace(ueCellType) + "," + (active.isNearestServerFrom() ? nearestServerFrom : "NA") + "," +
                (active.isNearestServerFetchTime() ? nearestServerFetchTime : "NA") + "," + (active.isDciEnabled() ? isDciEnabled : "NA") + "," + (active.isWifiScanList() ? replaceCommaWithSpace(wifiScanList) : "NA") + "," + (active.isEarfcn() ? earfcn : "NA") + "," + (active.isAutoDateAndTime() ? isAutoDateTimeEnable : "NA") + "," +
                (active.isSimSlot() ? replaceCommaWithSpace(simSlot) : "NA") + "," + (active.isChargerType() ? replaceCommaWithSpace(chargerType) : "NA") + "," + (active.isFingerPrint() ? replaceCommaWithSpace(deviceFingerPrint) : "NA") + "," + (active.isDeviceId() ? replaceCommaWithSpace(deviceId) : "NA") +
                "," + (active.isAndroidId() ? replaceCommaWithSpace(androidId) : "NA") + "," + (active.isAltitude() ? Altitude : "NA") + "," + (active.isgwEnabled() ? replaceCommaWithSpace(isgwEnabled) : "NA") +
                "," + (active.isFailureCause() ? replaceCommaWithSpace(failureCause) : "NA") + "," + (active.isCgi() ? cgi : "NA") + "," + (active.isEnodeB() ? enodeB : "NA") + "," + (active.isDate() ? replaceCommaWithSpace(date) : "NA") + "," +
                (active.isBandLock() ? replaceCommaWithSpace(bandLock) : "NA") + "," + (active.isPciLock() ? replaceCommaWithSpace(pciLock) : "NA") + "," + (active.isEarfcnLock() ? replaceCommaWithSpace(earfcnLock) : "NA") + "," +
                (active.isRatLock() ? replaceCommaWithSpace(ratLock) : "NA") + "," + (active.isProfileId() ? replaceCommaWithSpace(profileId) : "NA") + "," + (active.isWoRecipeMappingId() ? replaceCommaWithSpace(woRecipeMappingId) : "NA") + "," +
                (active.isTestRunningStatus() ? replaceCommaWithSpace(testRunningStatus) : "NA") + "," + (active.isMifiDeviceCapturing() ? replaceCommaWithSpace(ULFREQ) : "NA") + "," + (active.isMifiDeviceCapturing() ?
                replaceCommaWithSpace(ULBW) : "NA") + "," + (active.isMifiDeviceCapturing() ? replaceCommaWithSpace(ULEARFCN) : "NA") + "," + (active.isMifiDeviceCapturing() ? replaceCommaWithSpace(DLFREQ) : "NA") + "," +
                (active.isMifiDeviceCapturing() ? replaceCommaWithSpace(DLBW) : "NA") + "," + (active.isMifiDeviceCapturing() ? replaceCommaWithSpace(DLEARFCN) : "NA") + "," + (active.isMifiDeviceCapturing() ? replaceCommaWithSpace(operationMode) : "NA") + "," +
                (active.isMifiDeviceCapturing() ? replaceCommaWithSpace(PLMN) : "NA") + "," + (active.isMifiDeviceCapturing() ? replaceCommaWithSpace(ECGI) : "NA") + "," + (active.isMifiDeviceCapturing() ? replaceCommaWithSpace(DeviceType) : "NA") + "," +
                (active.isMifiDeviceCapturing() ? replaceCommaWithSpace(LoginMiFi) : "NA") + "," + (active.isMifiDeviceCapturing() ? replaceCommaWithSpace(TimeoutMiFi) : "NA") + "," + (active.isRomingStatus() ? romingStatus : "NA") + ","
                + SpeedTestConstants.NULL + "," + SpeedTestConstants.NULL + "," + (active.isVoiceSim() ? replaceCommaWithSpace(voiceSim) : "NA") + "," + (active.isDataSim() ? replaceCommaWithSpace(dataSim) : "NA") + "," +
                (active.isIndoorOutdoorType() ? replaceCommaWithSpace(IndoorOutdoorType) : "NA") + "," + (active.isIndoorOutdoorType() ? replaceCommaWithSpace(IndoorOutdoorSource) : "NA") + "," + (active.isIndoorOutdoorType() ? replaceCommaWithSpace(IndoorOutdoorAccuracy) : "NA") + ","
                + replaceCommaWithSpace(caModeValue) + "," + (active.isApnName() ? replaceCommaWithSpace(apnName) : "NA")+","+(active.isHomenetworkMccMnc() ? homeNetworkMcc : "NA") + "," +
            (active.isHomenetworkMccMnc() ? homeNetworkMnc : "NA");
    }

    /**
     * Returns null unconditionally, so no CSV text exists for this case.
     */
    @Override
    public String getNoneValuesInCsv() {
        return null;
    }

    /**
     * Entry point for export. It returns null without touching the helper when type is null;
     * otherwise it chooses which Active profile decides the NA columns and then dispatches on
     * type.
     */
    @Override
    public String getValuesInCsv(Context context) {
        // Checked first so the helper is not queried for a record that has no layout to produce.
        if (type != null) {
            // Fetches the currently active profile, which may be null; the check below handles
            // that.
            Active active = SpeedTestHelper.getInstance(context).getActiveProfile();

            // The active profile only applies when its operator and technology match this record
            if (active == null || active.getOperator() == null || active.getTechnology() == null || clientOperatorName == null || !clientOperatorName.toLowerCase().contains(active.getOperator().toLowerCase()) || !type.toLowerCase().contains(active.getTechnology().toLowerCase())) {
                // Any failed condition discards the fetched profile. Example: clientOperatorName
                // "ABC Net" with profile operator "abc" and technology "lte" on type "LTE" keeps
                // the profile, because both lower-cased contains checks pass. With
                // clientOperatorName null, or technology "3g", a new Active is used instead.
                active = new Active();
            }
            // Delegates to the private overload, which picks the builder from type and returns
            // null for an unknown type.
            return getValuesInCsv(active);
        } else {
            return null;
        }
    }

    /**
     * Builds the WiFi line. Unlike the cellular builders, it writes many measurement and identity
     * fields without a profile flag, while fields such as make, model, battery readings, address
     * and profile ids stay gated. It also carries data no other layout has: ssid, bssid, link
     * speed, security, channel, SNR, WiFi RSSI, imei, MAC address, the cellular snapshot taken
     * while on WiFi and the voice-cell fields.
     */
    @Override
    public String getWiFiValuesInCsv(Active active) {
        // The serving-cell snapshot runs networkTypeWhenWifi, mcc, mnc, operatorNameWhenWifi, one
        // SpeedTestConstants.NULL slot, then cellId, pci, tac, lac and psc, then the averages
        // avgRsrp through avgRxquality. Ungated numbers print as null when unset; for example, a
        // record with no channel yields ,null, in that column.
        return replaceCommaWithSpace(type) + "," + (active.isNetworkSubtype() ? replaceCommaWithSpace(networkSubtype) : "NA") + "," +
                userid + "," + startedOn + ","
                + latitude + "," + longitude + "," + (active.isAddress() ? replaceCommaWithSpace(address) : "NA") + "," + (active.isLocationAccuracy() ? gpsAccuracy : "NA") + "," + minUlRate + "," + maxUlRate + ","
                + avgUlRate + "," + minDlRate + "," +
                maxDlRate + "," + avgDlRate + "," + minLatency + ","
                + maxLatency + "," + avgLatency + "," + pcktTransmitted + "," + pcktReceived + "," +
                pcktLoss + "," + (active.isTime() ? time : "NA") + "," + jitter
                + "," + replaceCommaWithSpace(ssid) + "," + replaceCommaWithSpace(clientPingIpAddress) + "," + replaceCommaWithSpace(destinationPingIpAddress) + "," +
                (active.isLinkspeed() ? minLinkspeed : "NA") + "," + (active.isLinkspeed() ? maxLinkspeed : "NA") + ","
                + (active.isLinkspeed() ? avgLinkspeed : "NA") + "," + securityType + "," + channel + "," + minSnr + "," + maxSnr + ","
                + avgSnr + "," + replaceCommaWithSpace(url1) + "," +
                replaceCommaWithSpace(url2) + "," + replaceCommaWithSpace(url3) + ","
                + url1ResponseCode + "," + url2ResponseCode + "," + url3ResponseCode
                + "," + url1BrowseTime + "," + url2BrowseTime + "," + url3BrowseTime + "," + replaceCommaWithSpace(imei) + ","
                + (active.isMake() ? replaceCommaWithSpace(make) : "NA") + "," + (active.isModel() ? replaceCommaWithSpace(model) : "NA") + "," + (active.isDeviceOS() ? replaceCommaWithSpace(deviceOS) : "NA") + "," +
                (active.isStarRating() ? starRating : "NA") + "," + replaceCommaWithSpace(netvelocityId) + ","
                + (active.isVersionName() ? replaceCommaWithSpace(versionName) : "NA") + "," + replaceCommaWithSpace(nvModule) + "," + (active.isBaseband() ? replaceCommaWithSpace(baseband) : "NA") + "," +
                (active.isBuildNumber() ? replaceCommaWithSpace(buildNumber) : "NA") + "," + (active.isCpuUsage() ? replaceCommaWithSpace(cpuUsage) : "NA") + "," +
                (active.isMemoryUsage() ? replaceCommaWithSpace(memoryUsage) : "NA") + "," + (active.isMacAddress() ? replaceCommaWithSpace(macAddress) : "NA") + "," + replaceCommaWithSpace(userComment) + "," +
                wifiMinRssi + "," + wifiMaxRssi + "," + wifiAvgRssi + "," + (active.isChargerConnectedStatus() ? chargerConnected : "NA") + "," + (active.isBatteryLevel() ? replaceCommaWithSpace(batteryLevel) : "NA") + ","
                + (active.isVoltage() ? replaceCommaWithSpace(voltage) : "NA") + "," + (active.isTemperature() ? replaceCommaWithSpace(temperature) : "NA") + "," + replaceCommaWithSpace(wifiBand) + "," +
                replaceCommaWithSpace(activeTestType) + ","
                + (active.isNearestServerCity() ? replaceCommaWithSpace(nearestServerCity) : "NA") + "," + (active.isNearestServerIP() ? replaceCommaWithSpace(nearestServerIP) : "NA") + ","
                + replaceCommaWithSpace(networkTypeWhenWifi) + "," + mcc + "," + mnc + "," +
                replaceCommaWithSpace(operatorNameWhenWifi) + "," + SpeedTestConstants.NULL + "," + cellId
                + "," + pci + "," + tac + "," + lac + "," + psc + "," + avgRsrp + "," + avgRsrq + "," + avgRssi + "," + avgSinr + "," + avgRscp + "," +
                avgEcNo + "," + avgRxLevel + "," + avgRxquality + "," + (active.isGpsStatus() ? replaceCommaWithSpace(gpsStatus) : "NA") + "," + (active.isLocationSource() ? replaceCommaWithSpace(locationSource) : "NA") + "," +
                replaceCommaWithSpace(testNotificationId) + "," + replaceCommaWithSpace(isEnterprise) + "," + (active.isDeviceChipSet() ? replaceCommaWithSpace(deviceChipSet) : "NA") + ","
                + (active.isDeviceSerialNo() ? replaceCommaWithSpace(deviceSerialNo) : "NA") + "," + (active.isDeviceSocModel() ? replaceCommaWithSpace(deviceSocModel) : "NA") + ","
                + (active.isDeviceCoreArch() ? deviceCoreArch : "NA") + "," + replaceCommaWithSpace(isManual) + "," + nearestServerFrom + "," +
                nearestServerFetchTime + "," + isDciEnabled + "," + replaceCommaWithSpace(bssid) + "," +
                (active.isWifiScanList() ? replaceCommaWithSpace(wifiScanList) : "NA") + "," + (active.isAutoDateAndTime() ? isAutoDateTimeEnable : "NA") + "," + replaceCommaWithSpace(simSlot) + "," +
                replaceCommaWithSpace(chargerType) + "," + (active.isFingerPrint() ? replaceCommaWithSpace(deviceFingerPrint) : "NA") + "," + replaceCommaWithSpace(deviceId) + "," +
                replaceCommaWithSpace(androidId) + "," + replaceCommaWithSpace(voiceNetworkType) + "," + voiceMcc + ","
                + voiceMnc + "," + replaceCommaWithSpace(voiceOperatorName) + "," + voiceCellId + "," +
                voicePci + "," + voiceTac + "," + voiceLac + "," + voicePsc + "," + voiceRsrp + "," + voiceRsrq + ","
                + voiceRssi + "," + voiceSinr + "," + voiceRscp + "," + voiceEcNo + ","
                + voiceRxLevel + "," + voiceRxquality + "," + (active.isAltitude() ? Altitude : "NA") + "," + replaceCommaWithSpace(isgwEnabled) +
                "," + replaceCommaWithSpace(failureCause) + "," + cgi + ","
                + enodeB + "," + replaceCommaWithSpace(date) + "," + (active.isProfileId() ? replaceCommaWithSpace(profileId) : "NA") + "," + (active.isWoRecipeMappingId() ? replaceCommaWithSpace(woRecipeMappingId) : "NA") + "," +
                (active.isTestRunningStatus() ? replaceCommaWithSpace(testRunningStatus) : "NA") + "," + SpeedTestConstants.NULL + "," + SpeedTestConstants.NULL + ","
                + (active.isVoiceSim() ? replaceCommaWithSpace(voiceSim) : "NA") + "," + (active.isDataSim() ? replaceCommaWithSpace(dataSim) : "NA") + "," +
                (active.isIndoorOutdoorType() ? replaceCommaWithSpace(IndoorOutdoorType) : "NA") + "," + (active.isIndoorOutdoorType() ? replaceCommaWithSpace(IndoorOutdoorSource) : "NA") + "," + (active.isIndoorOutdoorType() ? replaceCommaWithSpace(IndoorOutdoorAccuracy) : "NA") + ","
                + (active.isApnName() ? replaceCommaWithSpace(apnName) : "NA") + "," + (active.isHomenetworkMccMnc() ? homeNetworkMcc : "NA") + "," +
             (active.isHomenetworkMccMnc() ? homeNetworkMnc : "NA") + "," +
                wifiSerialNumber;

    }

    /**
     * Overload taking a boolean: it sets the isDeviceId flag, not the deviceId text. Passing a
     * String selects the other overload.
     */
    public void setDeviceId(boolean deviceId) {
        isDeviceId = deviceId;
    }

    /**
     * Overload taking a String: it sets the device id text exported in the CSV lines.
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Chooses the builder by comparing type case-insensitively with exactly 2G, 3G, LTE and WiFi.
     * For example, "lte" selects the LTE builder, while "4G" or "WIFI " with a trailing space
     * matches nothing and falls through to null.
     */
    private String getValuesInCsv(Active active) {
        if (type != null) {
            if (type.equalsIgnoreCase("2G")) {
                return get2gValuesInCsv(active);
            } else if (type.equalsIgnoreCase("3G")) {
                return get3gValuesInCsv(active);
            } else if (type.equalsIgnoreCase("LTE")) {
                return getLteValuesInCsv(active);
            } else if (type.equalsIgnoreCase("WiFi")) {
                return getWiFiValuesInCsv(active);
            }
        }
        // Reached for a null type or any unrecognised value; getValuesInCsv(Context) then returns
        // this null too.
        return null;
    }

    /**
     * Swaps every comma for a single space so text cannot split a CSV column. Null is returned
     * unchanged and later prints as null when concatenated.
     */
    private String replaceCommaWithSpace(String str) {
        return str != null ? str.replace(",", " ") : str;
    }

    public String getActiveTestType() {
        return activeTestType;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Returns the boxed altitude, which is null when none was set.
     */
    public Double getAltitude() {
        return Altitude;
    }

    public String getAndroidId() {
        return androidId;
    }

    public String getApnName() {
        return apnName;
    }

    public Integer getArfcn() {
        return arfcn;
    }

    public String getArfcnLock() {
        return arfcnLock;
    }

    /**
     * Reads the primitive isAutoDateTimeEnable flag, which is false when never set.
     */
    public boolean getAutoDateTimeEnable() {
        return isAutoDateTimeEnable;
    }

    public Double getAvgBrowseTime() {
        return avgBrowseTime;
    }

    public Double getAvgDlRate() {
        return avgDlRate;
    }

    public Integer getAvgEcIo() {
        return avgEcIo;
    }

    public Integer getAvgEcNo() {
        return avgEcNo;
    }

    public Double getAvgLatency() {
        return avgLatency;
    }

    public Double getAvgLinkspeed() {
        return avgLinkspeed;
    }

    public Double getAvgNoise() {
        return avgNoise;
    }

    public Integer getAvgRscp() {
        return avgRscp;
    }

    public Integer getAvgRsrp() {
        return avgRsrp;
    }

    public Integer getAvgRsrq() {
        return avgRsrq;
    }

    public Integer getAvgRssi() {
        return avgRssi;
    }

    public Integer getAvgRxLevel() {
        return avgRxLevel;
    }

    public Integer getAvgRxquality() {
        return avgRxquality;
    }

    public Double getAvgSinr() {
        return avgSinr;
    }

    public Integer getAvgSnr() {
        return avgSnr;
    }

    public Double getAvgUlRate() {
        return avgUlRate;
    }

    public String getBand() {
        return band;
    }

    public String getBand2G3GLock() {
        return band2G3GLock;
    }

    public String getBandLock() {
        return bandLock;
    }

    public String getBaseband() {
        return baseband;
    }

    public String getBatteryLevel() {
        return batteryLevel;
    }

    public String getBssid() {
        return bssid;
    }

    public String getBuildNumber() {
        return buildNumber;
    }

    public String getCaModeValue() {
        return caModeValue;
    }

    public Integer getCellId() {
        return cellId;
    }

    /**
     * Returns cgi, the value the 2G and 3G lines print under the cell-id flag.
     */
    public Integer getCgi() {
        return cgi;
    }

    public Integer getChannel() {
        return channel;
    }

    public String getChargerType() {
        return chargerType;
    }

    /**
     * Returns the raw operator name; the CSV builders comma-replace it, but this getter does not.
     */
    public String getClientOperatorName() {
        return clientOperatorName;
    }

    public String getClientPingIpAddress() {
        return clientPingIpAddress;
    }

    public String getCpuUsage() {
        return cpuUsage;
    }

    public String getDLBW() {
        return DLBW;
    }

    public String getDLEARFCN() {
        return DLEARFCN;
    }

    public String getDLFREQ() {
        return DLFREQ;
    }

    public String getDataSim() {
        return dataSim;
    }

    public String getDate() {
        return date;
    }

    /**
     * Returns the boxed DCI flag, which may be null; unboxing it into a boolean at the call site
     * would throw for null.
     */
    public Boolean getDciEnabled() {
        return isDciEnabled;
    }

    public String getDestinationPingIpAddress() {
        return destinationPingIpAddress;
    }

    public String getDeviceChipSet() {
        return deviceChipSet;
    }

    public String getDeviceCoreArch() {
        return deviceCoreArch;
    }

    public String getDeviceFingerPrint() {
        return deviceFingerPrint;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceOS() {
        return deviceOS;
    }

    public String getDeviceSerialNo() {
        return deviceSerialNo;
    }

    public String getDeviceSocModel() {
        return deviceSocModel;
    }

    public String getDeviceType() {
        return DeviceType;
    }

    public String getDlPoints() {
        return dlPoints;
    }

    public String getECGI() {
        return ECGI;
    }

    public Integer getEarfcn() {
        return earfcn;
    }

    public String getEarfcnLock() {
        return earfcnLock;
    }

    public String getEasyId() {
        return easyId;
    }

    public Long getEndedOn() {
        return endedOn;
    }

    public Integer getEnodeB() {
        return enodeB;
    }

    public String getFailureCause() {
        return failureCause;
    }

    public Integer getFrequency() {
        return frequency;
    }

    public Float getGpsAccuracy() {
        return gpsAccuracy;
    }

    public String getGpsStatus() {
        return gpsStatus;
    }

    /**
     * Returns the in-memory GPS time; records loaded from the database report 0 because the field
     * is not stored.
     */
    public long getGpsTime() {
        return gpsTime;
    }

    public Integer getHomeNetworkMcc() {
        return homeNetworkMcc;
    }

    public Integer getHomeNetworkMnc() {
        return homeNetworkMnc;
    }

    /**
     * Null until Room has assigned or loaded a key.
     */
    public Integer getId() {
        return id;
    }

    public String getImei() {
        return imei;
    }

    public String getImsi() {
        return imsi;
    }

    public String getIndoorOutdoorAccuracy() {
        return IndoorOutdoorAccuracy;
    }

    public String getIndoorOutdoorSource() {
        return IndoorOutdoorSource;
    }

    public String getIndoorOutdoorType() {
        return IndoorOutdoorType;
    }

    public String getInternalIp() {
        return internalIp;
    }

    public String getIpV4() {
        return ipV4;
    }

    public String getIpV6() {
        return ipV6;
    }

    public Boolean getIsDualSimCardReady() {
        return isDualSimCardReady;
    }

    public String getIsEnterprise() {
        return isEnterprise;
    }

    public String getIsManual() {
        return isManual;
    }

    /**
     * Returns the upload marker; as a boxed Integer it may be null on rows where it was never set.
     */
    public Integer getIsUploaded() {
        return isUploaded;
    }

    public String getIsgwEnabled() {
        return isgwEnabled;
    }

    public Double getJitter() {
        return jitter;
    }

    public Integer getLac() {
        return lac;
    }

    public Double getLatitude() {
        return latitude;
    }

    public String getLocationSource() {
        return locationSource;
    }

    public String getLoginMiFi() {
        return LoginMiFi;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getMake() {
        return make;
    }

    public Double getMaxDlRate() {
        return maxDlRate;
    }

    public Integer getMaxEcIo() {
        return maxEcIo;
    }

    public Integer getMaxEcNo() {
        return maxEcNo;
    }

    public Double getMaxLatency() {
        return maxLatency;
    }

    public Double getMaxLinkspeed() {
        return maxLinkspeed;
    }

    public Double getMaxNoise() {
        return maxNoise;
    }

    public Integer getMaxRscp() {
        return maxRscp;
    }

    public Integer getMaxRsrp() {
        return maxRsrp;
    }

    public Integer getMaxRsrq() {
        return maxRsrq;
    }

    public Integer getMaxRssi() {
        return maxRssi;
    }

    public Integer getMaxRxLevel() {
        return maxRxLevel;
    }

    public Integer getMaxRxquality() {
        return maxRxquality;
    }

    public Double getMaxSinr() {
        return maxSinr;
    }

    public Integer getMaxSnr() {
        return maxSnr;
    }

    public Double getMaxUlRate() {
        return maxUlRate;
    }

    public Integer getMcc() {
        return mcc;
    }

    public String getMemoryUsage() {
        return memoryUsage;
    }

    public Double getMinDlRate() {
        return minDlRate;
    }

    public Integer getMinEcIo() {
        return minEcIo;
    }

    public Integer getMinEcNo() {
        return minEcNo;
    }

    public Double getMinLatency() {
        return minLatency;
    }

    public Double getMinLinkspeed() {
        return minLinkspeed;
    }

    public Double getMinNoise() {
        return minNoise;
    }

    public Integer getMinRscp() {
        return minRscp;
    }

    public Integer getMinRsrp() {
        return minRsrp;
    }

    public Integer getMinRsrq() {
        return minRsrq;
    }

    public Integer getMinRssi() {
        return minRssi;
    }

    public Integer getMinRxLevel() {
        return minRxLevel;
    }

    public Integer getMinRxquality() {
        return minRxquality;
    }

    public Double getMinSinr() {
        return minSinr;
    }

    public Integer getMinSnr() {
        return minSnr;
    }

    public Double getMinUlRate() {
        return minUlRate;
    }

    public Integer getMnc() {
        return mnc;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getModel() {
        return model;
    }

    public String getNearestServerCity() {
        return nearestServerCity;
    }

    public Long getNearestServerFetchTime() {
        return nearestServerFetchTime;
    }

    public String getNearestServerFrom() {
        return nearestServerFrom;
    }

    public String getNearestServerIP() {
        return nearestServerIP;
    }

    public String getNeighboursInfo() {
        return neighboursInfo;
    }

    public String getNetvelocityId() {
        return netvelocityId;
    }

    public String getNetworkSubtype() {
        return networkSubtype;
    }

    public String getNetworkTypeWhenWifi() {
        return networkTypeWhenWifi;
    }

    public String getNvModule() {
        return nvModule;
    }

    public String getOperationMode() {
        return operationMode;
    }

    public String getOperatorNameWhenWifi() {
        return operatorNameWhenWifi;
    }

    public String getPLMN() {
        return PLMN;
    }

    public Integer getPci() {
        return pci;
    }

    public String getPciLock() {
        return pciLock;
    }

    public Double getPcktLoss() {
        return pcktLoss;
    }

    public Double getPcktReceived() {
        return pcktReceived;
    }

    public Double getPcktTransmitted() {
        return pcktTransmitted;
    }

    public String getPinName() {
        return pinName;
    }

    public String getProfileId() {
        return profileId;
    }

    public Integer getPsc() {
        return psc;
    }

    public String getPscLock() {
        return pscLock;
    }

    public String getRatLock() {
        return ratLock;
    }

    public Boolean getRomingStatus() {
        return romingStatus;
    }

    /**
     * Returns the unstored sector id, which is null on any record read back from the database.
     */
    public Integer getSectorId() {
        return sectorId;
    }

    public String getSecurityType() {
        return securityType;
    }

    public Double getServerlatitude() {
        return serverlatitude;
    }

    public Double getServerlongitude() {
        return serverlongitude;
    }

    public String getSimSlot() {
        return simSlot;
    }

    public String getSsid() {
        return ssid;
    }

    public Integer getStarRating() {
        return starRating;
    }

    /**
     * Returns the start timestamp as stored, a boxed Long that may be null.
     */
    public Long getStartedOn() {
        return startedOn;
    }

    public Integer getTac() {
        return tac;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getTestNotificationId() {
        return testNotificationId;
    }

    public String getTestRunningStatus() {
        return testRunningStatus;
    }

    /**
     * Returns the latency time stored in column latencyTime.
     */
    public Double getTime() {
        return time;
    }

    public String getTimeoutMiFi() {
        return TimeoutMiFi;
    }

    /**
     * Returns the network type that selects the CSV layout.
     */
    public String getType() {
        return type;
    }

    public String getULBW() {
        return ULBW;
    }

    public String getULEARFCN() {
        return ULEARFCN;
    }

    public String getULFREQ() {
        return ULFREQ;
    }

    public Long getUarfcn() {
        return uarfcn;
    }

    public String getUarfcnLock() {
        return uarfcnLock;
    }

    public String getUeCellType() {
        return ueCellType;
    }

    public String getUeLocationIndoorOutdoor() {
        return ueLocationIndoorOutdoor;
    }

    public String getUlPoints() {
        return ulPoints;
    }

    public String getUrl1() {
        return url1;
    }

    public Double getUrl1BrowseTime() {
        return url1BrowseTime;
    }

    public Integer getUrl1ResponseCode() {
        return url1ResponseCode;
    }

    public String getUrl2() {
        return url2;
    }

    public Double getUrl2BrowseTime() {
        return url2BrowseTime;
    }

    public Integer getUrl2ResponseCode() {
        return url2ResponseCode;
    }

    public String getUrl3() {
        return url3;
    }

    public Double getUrl3BrowseTime() {
        return url3BrowseTime;
    }

    public Integer getUrl3ResponseCode() {
        return url3ResponseCode;
    }

    public String getUserComment() {
        return userComment;
    }

    public Integer getUserid() {
        return userid;
    }

    public String getVersionName() {
        return versionName;
    }

    public Integer getVoiceCellId() {
        return voiceCellId;
    }

    public Integer getVoiceEcNo() {
        return voiceEcNo;
    }

    public Integer getVoiceLac() {
        return voiceLac;
    }

    public Integer getVoiceMcc() {
        return voiceMcc;
    }

    public Integer getVoiceMnc() {
        return voiceMnc;
    }

    public String getVoiceNetworkType() {
        return voiceNetworkType;
    }

    public String getVoiceOperatorName() {
        return voiceOperatorName;
    }

    public Integer getVoicePci() {
        return voicePci;
    }

    public Integer getVoicePsc() {
        return voicePsc;
    }

    public Integer getVoiceRscp() {
        return voiceRscp;
    }

    public Integer getVoiceRsrp() {
        return voiceRsrp;
    }

    public Integer getVoiceRsrq() {
        return voiceRsrq;
    }

    public Integer getVoiceRssi() {
        return voiceRssi;
    }

    public Integer getVoiceRxLevel() {
        return voiceRxLevel;
    }

    public Integer getVoiceRxquality() {
        return voiceRxquality;
    }

    public String getVoiceSim() {
        return voiceSim;
    }

    public Double getVoiceSinr() {
        return voiceSinr;
    }

    public Integer getVoiceTac() {
        return voiceTac;
    }

    public String getVoltage() {
        return voltage;
    }

    public Integer getWifiAvgRssi() {
        return wifiAvgRssi;
    }

    public String getWifiBand() {
        return wifiBand;
    }

    public Integer getWifiMaxRssi() {
        return wifiMaxRssi;
    }

    public Integer getWifiMinRssi() {
        return wifiMinRssi;
    }

    public String getWifiScanList() {
        return wifiScanList;
    }

    public String getWifiSerialNumber() {
        return wifiSerialNumber;
    }

    public String getWoRecipeMappingId() {
        return woRecipeMappingId;
    }

    public Double getYoutubeDlAvg() {
        return youtubeDlAvg;
    }

    /**
     * Returns the unstored eNodeBId, distinct from getEnodeB(), which returns the persisted
     * enodeB.
     */
    public Integer geteNodeBId() {
        return eNodeBId;
    }

    /**
     * Returns the primitive charger flag, which is false when never set.
     */
    public boolean isChargerConnected() {
        return chargerConnected;
    }

    /**
     * Reads the boolean flag, not the deviceId text returned by getDeviceId().
     */
    public boolean isDeviceId() {
        return isDeviceId;
    }

    /**
     * Returns the primitive field boxed as Boolean, so the result is never null.
     */
    public Boolean isEcIoCaptured() {
        return isEcIoCaptured;
    }

    /**
     * Reads the Ec/No capture flag, which is false by default.
     */
    public boolean isEcNoCaptured() {
        return isEcNoCaptured;
    }

    public boolean isRxQualityCaptured() {
        return isRxQualityCaptured;
    }

    /**
     * Reads the WiFi RSSI capture flag, stored in column isWiFiRssiCaptured.
     */
    public boolean isWiFiRssiCapturedHistory() {
        return isWiFiRssiCapturedHistory;
    }

    public boolean isWiFiSnrCapturedHistory() {
        return isWiFiSnrCapturedHistory;
    }

    public void setActiveTestType(String activeTestType) {
        this.activeTestType = activeTestType;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Stores the altitude that the CSV lines print behind isAltitude().
     */
    public void setAltitude(Double altitude) {
        Altitude = altitude;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setApnName(String apnName) {
        this.apnName = apnName;
    }

    public void setArfcn(Integer arfcn) {
        this.arfcn = arfcn;
    }

    public void setArfcnLock(String arfcnLock) {
        this.arfcnLock = arfcnLock;
    }

    public void setAutoDateTimeEnable(boolean autoDateTimeEnable) {
        isAutoDateTimeEnable = autoDateTimeEnable;
    }

    public void setAvgBrowseTime(Double avgBrowseTime) {
        this.avgBrowseTime = avgBrowseTime;
    }

    public void setAvgDlRate(Double avgDlRate) {
        this.avgDlRate = avgDlRate;
    }

    public void setAvgEcIo(Integer avgEcIo) {
        this.avgEcIo = avgEcIo;
    }

    public void setAvgEcNo(Integer avgEcNo) {
        this.avgEcNo = avgEcNo;
    }

    public void setAvgLatency(Double avgLatency) {
        this.avgLatency = avgLatency;
    }

    public void setAvgLinkspeed(Double avgLinkspeed) {
        this.avgLinkspeed = avgLinkspeed;
    }

    public void setAvgNoise(Double avgNoise) {
        this.avgNoise = avgNoise;
    }

    public void setAvgRscp(Integer avgRscp) {
        this.avgRscp = avgRscp;
    }

    public void setAvgRsrp(Integer avgRsrp) {
        this.avgRsrp = avgRsrp;
    }

    public void setAvgRsrq(Integer avgRsrq) {
        this.avgRsrq = avgRsrq;
    }

    public void setAvgRssi(Integer avgRssi) {
        this.avgRssi = avgRssi;
    }

    public void setAvgRxLevel(Integer avgRxLevel) {
        this.avgRxLevel = avgRxLevel;
    }

    public void setAvgRxquality(Integer avgRxquality) {
        this.avgRxquality = avgRxquality;
    }

    public void setAvgSinr(Double avgSinr) {
        this.avgSinr = avgSinr;
    }

    public void setAvgSnr(Integer avgSnr) {
        this.avgSnr = avgSnr;
    }

    public void setAvgUlRate(Double avgUlRate) {
        this.avgUlRate = avgUlRate;
    }

    public void setBand(String band) {
        this.band = band;
    }

    public void setBand2G3GLock(String band2G3GLock) {
        this.band2G3GLock = band2G3GLock;
    }

    /**
     * Only the LTE line reads this value; the 2G and 3G lines read band2G3GLock under the same
     * flag.
     */
    public void setBandLock(String bandLock) {
        this.bandLock = bandLock;
    }

    public void setBaseband(String baseband) {
        this.baseband = baseband;
    }

    public void setBatteryLevel(String batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    public void setBuildNumber(String buildNumber) {
        this.buildNumber = buildNumber;
    }

    /**
     * The LTE line writes this value with no flag, so whatever is set here, including null,
     * appears in its column.
     */
    public void setCaModeValue(String caModeValue) {
        this.caModeValue = caModeValue;
    }

    public void setCellId(Integer cellId) {
        this.cellId = cellId;
    }

    /**
     * Sets cgi, which the 2G and 3G lines export in the cell-id column.
     */
    public void setCgi(Integer cgi) {
        this.cgi = cgi;
    }

    public void setChannel(Integer channel) {
        this.channel = channel;
    }

    public void setChargerConnected(boolean chargerConnected) {
        this.chargerConnected = chargerConnected;
    }

    public void setChargerType(String chargerType) {
        this.chargerType = chargerType;
    }

    /**
     * Changing the operator name can change which profile getValuesInCsv(Context) applies, since
     * the match is made on this value.
     */
    public void setClientOperatorName(String clientOperatorName) {
        this.clientOperatorName = clientOperatorName;
    }

    public void setClientPingIpAddress(String clientPingIpAddress) {
        this.clientPingIpAddress = clientPingIpAddress;
    }

    public void setCpuUsage(String cpuUsage) {
        this.cpuUsage = cpuUsage;
    }

    public void setDLBW(String DLBW) {
        this.DLBW = DLBW;
    }

    public void setDLEARFCN(String DLEARFCN) {
        this.DLEARFCN = DLEARFCN;
    }

    public void setDLFREQ(String DLFREQ) {
        this.DLFREQ = DLFREQ;
    }

    public void setDataSim(String dataSim) {
        this.dataSim = dataSim;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Accepts null; the stored Boolean column then holds null.
     */
    public void setDciEnabled(Boolean dciEnabled) {
        isDciEnabled = dciEnabled;
    }

    public void setDestinationPingIpAddress(String destinationPingIpAddress) {
        this.destinationPingIpAddress = destinationPingIpAddress;
    }

    public void setDeviceChipSet(String deviceChipSet) {
        this.deviceChipSet = deviceChipSet;
    }

    public void setDeviceCoreArch(String deviceCoreArch) {
        this.deviceCoreArch = deviceCoreArch;
    }

    public void setDeviceFingerPrint(String deviceFingerPrint) {
        this.deviceFingerPrint = deviceFingerPrint;
    }

    public void setDeviceOS(String deviceOS) {
        this.deviceOS = deviceOS;
    }

    public void setDeviceSerialNo(String deviceSerialNo) {
        this.deviceSerialNo = deviceSerialNo;
    }

    public void setDeviceSocModel(String deviceSocModel) {
        this.deviceSocModel = deviceSocModel;
    }

    public void setDeviceType(String deviceType) {
        DeviceType = deviceType;
    }

    public void setDlPoints(String dlPoints) {
        this.dlPoints = dlPoints;
    }

    public void setECGI(String ECGI) {
        this.ECGI = ECGI;
    }

    public void setEarfcn(Integer earfcn) {
        this.earfcn = earfcn;
    }

    public void setEarfcnLock(String earfcnLock) {
        this.earfcnLock = earfcnLock;
    }

    public void setEasyId(String easyId) {
        this.easyId = easyId;
    }

    /**
     * Takes a boxed Boolean but the field is a primitive boolean, so a null argument throws
     * NullPointerException on unboxing.
     */
    public void setEcIoCaptured(Boolean ecIoCaptured) {
        isEcIoCaptured = ecIoCaptured;
    }

    /**
     * Takes a primitive, unlike setEcIoCaptured, so null cannot be passed.
     */
    public void setEcNoCaptured(boolean ecNoCaptured) {
        isEcNoCaptured = ecNoCaptured;
    }

    public void setEndedOn(Long endedOn) {
        this.endedOn = endedOn;
    }

    public void setEnodeB(Integer enodeB) {
        this.enodeB = enodeB;
    }

    public void setFailureCause(String failureCause) {
        this.failureCause = failureCause;
    }

    public void setFrequency(Integer frequency) {
        this.frequency = frequency;
    }

    public void setGpsAccuracy(Float gpsAccuracy) {
        this.gpsAccuracy = gpsAccuracy;
    }

    public void setGpsStatus(String gpsStatus) {
        this.gpsStatus = gpsStatus;
    }

    /**
     * Sets the unstored GPS time; it is lost when the row is saved and reloaded.
     */
    public void setGpsTime(long gpsTime) {
        this.gpsTime = gpsTime;
    }

    public void setHomeNetworkMcc(Integer homeNetworkMcc) {
        this.homeNetworkMcc = homeNetworkMcc;
    }

    public void setHomeNetworkMnc(Integer homeNetworkMnc) {
        this.homeNetworkMnc = homeNetworkMnc;
    }

    /**
     * Room calls this when loading rows; a non-null id set before an insert is used as the key
     * instead of a generated one.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setIndoorOutdoorAccuracy(String indoorOutdoorAccuracy) {
        IndoorOutdoorAccuracy = indoorOutdoorAccuracy;
    }

    public void setIndoorOutdoorSource(String indoorOutdoorSource) {
        IndoorOutdoorSource = indoorOutdoorSource;
    }

    public void setIndoorOutdoorType(String indoorOutdoorType) {
        IndoorOutdoorType = indoorOutdoorType;
    }

    public void setInternalIp(String internalIp) {
        this.internalIp = internalIp;
    }

    public void setIpV4(String ipV4) {
        this.ipV4 = ipV4;
    }

    public void setIpV6(String ipV6) {
        this.ipV6 = ipV6;
    }

    public void setIsDualSimCardReady(Boolean isDualSimCardReady) {
        this.isDualSimCardReady = isDualSimCardReady;
    }

    public void setIsEnterprise(String isEnterprise) {
        this.isEnterprise = isEnterprise;
    }

    public void setIsManual(String isManual) {
        this.isManual = isManual;
    }

    public void setIsUploaded(Integer isUploaded) {
        this.isUploaded = isUploaded;
    }

    public void setIsgwEnabled(String isgwEnabled) {
        this.isgwEnabled = isgwEnabled;
    }

    public void setJitter(Double jitter) {
        this.jitter = jitter;
    }

    public void setLac(Integer lac) {
        this.lac = lac;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLocationSource(String locationSource) {
        this.locationSource = locationSource;
    }

    public void setLoginMiFi(String loginMiFi) {
        LoginMiFi = loginMiFi;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public void setMaxDlRate(Double maxDlRate) {
        this.maxDlRate = maxDlRate;
    }

    public void setMaxEcIo(Integer maxEcIo) {
        this.maxEcIo = maxEcIo;
    }

    public void setMaxEcNo(Integer maxEcNo) {
        this.maxEcNo = maxEcNo;
    }

    public void setMaxLatency(Double maxLatency) {
        this.maxLatency = maxLatency;
    }

    public void setMaxLinkspeed(Double maxLinkspeed) {
        this.maxLinkspeed = maxLinkspeed;
    }

    public void setMaxNoise(Double maxNoise) {
        this.maxNoise = maxNoise;
    }

    public void setMaxRscp(Integer maxRscp) {
        this.maxRscp = maxRscp;
    }

    public void setMaxRsrp(Integer maxRsrp) {
        this.maxRsrp = maxRsrp;
    }

    public void setMaxRsrq(Integer maxRsrq) {
        this.maxRsrq = maxRsrq;
    }

    public void setMaxRssi(Integer maxRssi) {
        this.maxRssi = maxRssi;
    }

    public void setMaxRxLevel(Integer maxRxLevel) {
        this.maxRxLevel = maxRxLevel;
    }

    public void setMaxRxquality(Integer maxRxquality) {
        this.maxRxquality = maxRxquality;
    }

    public void setMaxSinr(Double maxSinr) {
        this.maxSinr = maxSinr;
    }

    public void setMaxSnr(Integer maxSnr) {
        this.maxSnr = maxSnr;
    }

    public void setMaxUlRate(Double maxUlRate) {
        this.maxUlRate = maxUlRate;
    }

    public void setMcc(Integer mcc) {
        this.mcc = mcc;
    }

    public void setMemoryUsage(String memoryUsage) {
        this.memoryUsage = memoryUsage;
    }

    public void setMinDlRate(Double minDlRate) {
        this.minDlRate = minDlRate;
    }

    public void setMinEcIo(Integer minEcIo) {
        this.minEcIo = minEcIo;
    }

    public void setMinEcNo(Integer minEcNo) {
        this.minEcNo = minEcNo;
    }

    public void setMinLatency(Double minLatency) {
        this.minLatency = minLatency;
    }

    public void setMinLinkspeed(Double minLinkspeed) {
        this.minLinkspeed = minLinkspeed;
    }

    public void setMinNoise(Double minNoise) {
        this.minNoise = minNoise;
    }

    public void setMinRscp(Integer minRscp) {
        this.minRscp = minRscp;
    }

    public void setMinRsrp(Integer minRsrp) {
        this.minRsrp = minRsrp;
    }

    public void setMinRsrq(Integer minRsrq) {
        this.minRsrq = minRsrq;
    }

    public void setMinRssi(Integer minRssi) {
        this.minRssi = minRssi;
    }

    public void setMinRxLevel(Integer minRxLevel) {
        this.minRxLevel = minRxLevel;
    }

    public void setMinRxquality(Integer minRxquality) {
        this.minRxquality = minRxquality;
    }

    public void setMinSinr(Double minSinr) {
        this.minSinr = minSinr;
    }

    public void setMinSnr(Integer minSnr) {
        this.minSnr = minSnr;
    }

    public void setMinUlRate(Double minUlRate) {
        this.minUlRate = minUlRate;
    }

    public void setMnc(Integer mnc) {
        this.mnc = mnc;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setNearestServerCity(String nearestServerCity) {
        this.nearestServerCity = nearestServerCity;
    }

    public void setNearestServerFetchTime(Long nearestServerFetchTime) {
        this.nearestServerFetchTime = nearestServerFetchTime;
    }

    public void setNearestServerFrom(String nearestServerFrom) {
        this.nearestServerFrom = nearestServerFrom;
    }

    public void setNearestServerIP(String nearestServerIP) {
        this.nearestServerIP = nearestServerIP;
    }

    public void setNeighboursInfo(String neighboursInfo) {
        this.neighboursInfo = neighboursInfo;
    }

    public void setNetvelocityId(String netvelocityId) {
        this.netvelocityId = netvelocityId;
    }

    /**
     * Sets the value printed as the second CSV column in every layout.
     */
    public void setNetworkSubtype(String networkSubtype) {
        this.networkSubtype = networkSubtype;
    }

    public void setNetworkTypeWhenWifi(String networkTypeWhenWifi) {
        this.networkTypeWhenWifi = networkTypeWhenWifi;
    }

    public void setNvModule(String nvModule) {
        this.nvModule = nvModule;
    }

    public void setOperationMode(String operationMode) {
        this.operationMode = operationMode;
    }

    public void setOperatorNameWhenWifi(String operatorNameWhenWifi) {
        this.operatorNameWhenWifi = operatorNameWhenWifi;
    }

    public void setPLMN(String PLMN) {
        this.PLMN = PLMN;
    }

    public void setPci(Integer pci) {
        this.pci = pci;
    }

    public void setPciLock(String pciLock) {
        this.pciLock = pciLock;
    }

    public void setPcktLoss(Double pcktLoss) {
        this.pcktLoss = pcktLoss;
    }

    public void setPcktReceived(Double pcktReceived) {
        this.pcktReceived = pcktReceived;
    }

    public void setPcktTransmitted(Double pcktTransmitted) {
        this.pcktTransmitted = pcktTransmitted;
    }

    public void setPinName(String pinName) {
        this.pinName = pinName;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public void setPsc(Integer psc) {
        this.psc = psc;
    }

    public void setPscLock(String pscLock) {
        this.pscLock = pscLock;
    }

    public void setRatLock(String ratLock) {
        this.ratLock = ratLock;
    }

    public void setRomingStatus(Boolean romingStatus) {
        this.romingStatus = romingStatus;
    }

    public void setRxQualityCaptured(boolean rxQualityCaptured) {
        isRxQualityCaptured = rxQualityCaptured;
    }

    /**
     * Sets a value that Room ignores, so it does not survive a database round trip.
     */
    public void setSectorId(Integer sectorId) {
        this.sectorId = sectorId;
    }

    public void setSecurityType(String securityType) {
        this.securityType = securityType;
    }

    public void setServerlatitude(Double serverlatitude) {
        this.serverlatitude = serverlatitude;
    }

    public void setServerlongitude(Double serverlongitude) {
        this.serverlongitude = serverlongitude;
    }

    public void setSimSlot(String simSlot) {
        this.simSlot = simSlot;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setStarRating(Integer starRating) {
        this.starRating = starRating;
    }

    /**
     * Sets the start time printed in the fourth CSV column.
     */
    public void setStartedOn(Long startedOn) {
        this.startedOn = startedOn;
    }

    public void setTac(Integer tac) {
        this.tac = tac;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public void setTestNotificationId(String testNotificationId) {
        this.testNotificationId = testNotificationId;
    }

    public void setTestRunningStatus(String testRunningStatus) {
        this.testRunningStatus = testRunningStatus;
    }

    public void setTime(Double time) {
        this.time = time;
    }

    public void setTimeoutMiFi(String timeoutMiFi) {
        TimeoutMiFi = timeoutMiFi;
    }

    /**
     * Setting type decides the CSV layout; any value other than 2G, 3G, LTE or WiFi, ignoring
     * case, makes export return null.
     */
    public void setType(String type) {
        this.type = type;
    }

    public void setULBW(String ULBW) {
        this.ULBW = ULBW;
    }

    public void setULEARFCN(String ULEARFCN) {
        this.ULEARFCN = ULEARFCN;
    }

    public void setULFREQ(String ULFREQ) {
        this.ULFREQ = ULFREQ;
    }

    /**
     * uarfcn is a Long, unlike earfcn and arfcn, which are Integer.
     */
    public void setUarfcn(Long uarfcn) {
        this.uarfcn = uarfcn;
    }

    public void setUarfcnLock(String uarfcnLock) {
        this.uarfcnLock = uarfcnLock;
    }

    public void setUeCellType(String ueCellType) {
        this.ueCellType = ueCellType;
    }

    /**
     * The LTE line writes this value with no flag, so whatever is set here, including null, always
     * appears.
     */
    public void setUeLocationIndoorOutdoor(String ueLocationIndoorOutdoor) {
        this.ueLocationIndoorOutdoor = ueLocationIndoorOutdoor;
    }

    public void setUlPoints(String ulPoints) {
        this.ulPoints = ulPoints;
    }

    public void setUrl1(String url1) {
        this.url1 = url1;
    }

    public void setUrl1BrowseTime(Double url1BrowseTime) {
        this.url1BrowseTime = url1BrowseTime;
    }

    public void setUrl1ResponseCode(Integer url1ResponseCode) {
        this.url1ResponseCode = url1ResponseCode;
    }

    public void setUrl2(String url2) {
        this.url2 = url2;
    }

    public void setUrl2BrowseTime(Double url2BrowseTime) {
        this.url2BrowseTime = url2BrowseTime;
    }

    public void setUrl2ResponseCode(Integer url2ResponseCode) {
        this.url2ResponseCode = url2ResponseCode;
    }

    public void setUrl3(String url3) {
        this.url3 = url3;
    }

    public void setUrl3BrowseTime(Double url3BrowseTime) {
        this.url3BrowseTime = url3BrowseTime;
    }

    public void setUrl3ResponseCode(Integer url3ResponseCode) {
        this.url3ResponseCode = url3ResponseCode;
    }

    public void setUserComment(String userComment) {
        this.userComment = userComment;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVoiceCellId(Integer voiceCellId) {
        this.voiceCellId = voiceCellId;
    }

    public void setVoiceEcNo(Integer voiceEcNo) {
        this.voiceEcNo = voiceEcNo;
    }

    public void setVoiceLac(Integer voiceLac) {
        this.voiceLac = voiceLac;
    }

    public void setVoiceMcc(Integer voiceMcc) {
        this.voiceMcc = voiceMcc;
    }

    public void setVoiceMnc(Integer voiceMnc) {
        this.voiceMnc = voiceMnc;
    }

    public void setVoiceNetworkType(String voiceNetworkType) {
        this.voiceNetworkType = voiceNetworkType;
    }

    public void setVoiceOperatorName(String voiceOperatorName) {
        this.voiceOperatorName = voiceOperatorName;
    }

    public void setVoicePci(Integer voicePci) {
        this.voicePci = voicePci;
    }

    public void setVoicePsc(Integer voicePsc) {
        this.voicePsc = voicePsc;
    }

    public void setVoiceRscp(Integer voiceRscp) {
        this.voiceRscp = voiceRscp;
    }

    public void setVoiceRsrp(Integer voiceRsrp) {
        this.voiceRsrp = voiceRsrp;
    }

    public void setVoiceRsrq(Integer voiceRsrq) {
        this.voiceRsrq = voiceRsrq;
    }

    public void setVoiceRssi(Integer voiceRssi) {
        this.voiceRssi = voiceRssi;
    }

    public void setVoiceRxLevel(Integer voiceRxLevel) {
        this.voiceRxLevel = voiceRxLevel;
    }

    public void setVoiceRxquality(Integer voiceRxquality) {
        this.voiceRxquality = voiceRxquality;
    }

    public void setVoiceSim(String voiceSim) {
        this.voiceSim = voiceSim;
    }

    public void setVoiceSinr(Double voiceSinr) {
        this.voiceSinr = voiceSinr;
    }

    public void setVoiceTac(Integer voiceTac) {
        this.voiceTac = voiceTac;
    }

    public void setVoltage(String voltage) {
        this.voltage = voltage;
    }

    /**
     * Sets the flag stored in column isWiFiRssiCaptured.
     */
    public void setWiFiRssiCapturedHistory(boolean WiFiRssiCapturedHistory) {
        isWiFiRssiCapturedHistory = WiFiRssiCapturedHistory;
    }

    public void setWiFiSnrCapturedHistory(boolean WiFiSnrCapturedHistory) {
        isWiFiSnrCapturedHistory = WiFiSnrCapturedHistory;
    }

    public void setWifiAvgRssi(Integer wifiAvgRssi) {
        this.wifiAvgRssi = wifiAvgRssi;
    }

    public void setWifiBand(String wifiBand) {
        this.wifiBand = wifiBand;
    }

    public void setWifiMaxRssi(Integer wifiMaxRssi) {
        this.wifiMaxRssi = wifiMaxRssi;
    }

    public void setWifiMinRssi(Integer wifiMinRssi) {
        this.wifiMinRssi = wifiMinRssi;
    }

    public void setWifiScanList(String wifiScanList) {
        this.wifiScanList = wifiScanList;
    }

    /**
     * Sets the value written raw as the last WiFi column.
     */
    public void setWifiSerialNumber(String wifiSerialNumber) {
        this.wifiSerialNumber = wifiSerialNumber;
    }

    public void setWoRecipeMappingId(String woRecipeMappingId) {
        this.woRecipeMappingId = woRecipeMappingId;
    }

    public void setYoutubeDlAvg(Double youtubeDlAvg) {
        this.youtubeDlAvg = youtubeDlAvg;
    }

    /**
     * Sets the unstored eNodeBId; the persisted value is set with setEnodeB.
     */
    public void seteNodeBId(Integer eNodeBId) {
        this.eNodeBId = eNodeBId;
    }

    @Override
    public String toString() {
        return "TestHistory{" +
                "id=" + id +
                ", userid=" + userid +
                ", startedOn=" + startedOn +
                ", endedOn=" + endedOn +
                ", mnc=" + mnc +
                ", mcc=" + mcc +
                ", pci=" + pci +
                ", cellId=" + cellId +
                ", tac=" + tac +
                ", lac=" + lac +
                ", minRxLevel=" + minRxLevel +
                ", maxRxLevel=" + maxRxLevel +
                ", avgRxLevel=" + avgRxLevel +
                ", minRxquality=" + minRxquality +
                ", maxRxquality=" + maxRxquality +
                ", avgRxquality=" + avgRxquality +
                ", psc=" + psc +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", serverlatitude=" + serverlatitude +
                ", serverlongitude=" + serverlongitude +
                ", address='" + address + '\'' +
                ", gpsAccuracy=" + gpsAccuracy +
                ", minRsrp=" + minRsrp +
                ", maxRsrp=" + maxRsrp +
                ", avgRsrp=" + avgRsrp +
                ", minRsrq=" + minRsrq +
                ", maxRsrq=" + maxRsrq +
                ", avgRsrq=" + avgRsrq +
                ", minRssi=" + minRssi +
                ", maxRssi=" + maxRssi +
                ", avgRssi=" + avgRssi +
                ", minSinr=" + minSinr +
                ", maxSinr=" + maxSinr +
                ", avgSinr=" + avgSinr +
                ", minRscp=" + minRscp +
                ", maxRscp=" + maxRscp +
                ", avgRscp=" + avgRscp +
                ", minEcNo=" + minEcNo +
                ", maxEcNo=" + maxEcNo +
                ", avgEcNo=" + avgEcNo +
                ", minEcIo=" + minEcIo +
                ", maxEcIo=" + maxEcIo +
                ", avgEcIo=" + avgEcIo +
                ", wifiMinRssi=" + wifiMinRssi +
                ", wifiMaxRssi=" + wifiMaxRssi +
                ", wifiAvgRssi=" + wifiAvgRssi +
                ", type='" + type + '\'' +
                ", networkSubtype='" + networkSubtype + '\'' +
                ", minUlRate=" + minUlRate +
                ", maxUlRate=" + maxUlRate +
                ", avgUlRate=" + avgUlRate +
                ", minDlRate=" + minDlRate +
                ", maxDlRate=" + maxDlRate +
                ", avgDlRate=" + avgDlRate +
                ", dlPoints='" + dlPoints + '\'' +
                ", ulPoints='" + ulPoints + '\'' +
                ", minLatency=" + minLatency +
                ", maxLatency=" + maxLatency +
                ", avgLatency=" + avgLatency +
                ", pcktTransmitted=" + pcktTransmitted +
                ", pcktReceived=" + pcktReceived +
                ", pcktLoss=" + pcktLoss +
                ", time=" + time +
                ", jitter=" + jitter +
                ", clientOperatorName='" + clientOperatorName + '\'' +
                ", clientPingIpAddress='" + clientPingIpAddress + '\'' +
                ", destinationPingIpAddress='" + destinationPingIpAddress + '\'' +
                ", ssid='" + ssid + '\'' +
                ", bssid='" + bssid + '\'' +
                ", minLinkspeed=" + minLinkspeed +
                ", maxLinkspeed=" + maxLinkspeed +
                ", avgLinkspeed=" + avgLinkspeed +
                ", securityType='" + securityType + '\'' +
                ", channel=" + channel +
                ", minSnr=" + minSnr +
                ", maxSnr=" + maxSnr +
                ", avgSnr=" + avgSnr +
                ", minNoise=" + minNoise +
                ", maxNoise=" + maxNoise +
                ", avgNoise=" + avgNoise +
                ", frequency=" + frequency +
                ", url1='" + url1 + '\'' +
                ", url2='" + url2 + '\'' +
                ", url3='" + url3 + '\'' +
                ", url1ResponseCode=" + url1ResponseCode +
                ", url2ResponseCode=" + url2ResponseCode +
                ", url3ResponseCode=" + url3ResponseCode +
                ", url1BrowseTime=" + url1BrowseTime +
                ", url2BrowseTime=" + url2BrowseTime +
                ", url3BrowseTime=" + url3BrowseTime +
                ", avgBrowseTime=" + avgBrowseTime +
                ", isUploaded=" + isUploaded +
                ", imsi='" + imsi + '\'' +
                ", imei='" + imei + '\'' +
                ", make='" + make + '\'' +
                ", model='" + model + '\'' +
                ", deviceOS='" + deviceOS + '\'' +
                ", pinName='" + pinName + '\'' +
                ", youtubeDlAvg=" + youtubeDlAvg +
                ", starRating=" + starRating +
                ", netvelocityId='" + netvelocityId + '\'' +
                ", versionName='" + versionName + '\'' +
                ", nvModule='" + nvModule + '\'' +
                ", baseband='" + baseband + '\'' +
                ", buildNumber='" + buildNumber + '\'' +
                ", cpuUsage='" + cpuUsage + '\'' +
                ", memoryUsage='" + memoryUsage + '\'' +
                ", macAddress='" + macAddress + '\'' +
                ", isDualSimCardReady=" + isDualSimCardReady +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", isEcNoCaptured=" + isEcNoCaptured +
                ", isEcIoCaptured=" + isEcIoCaptured +
                ", isRxQualityCaptured=" + isRxQualityCaptured +
                ", isWiFiSnrCapturedHistory=" + isWiFiSnrCapturedHistory +
                ", isWiFiRssiCapturedHistory=" + isWiFiRssiCapturedHistory +
                ", internalIp='" + internalIp + '\'' +
                ", userComment='" + userComment + '\'' +
                ", chargerConnected=" + chargerConnected +
                ", batteryLevel='" + batteryLevel + '\'' +
                ", voltage='" + voltage + '\'' +
                ", temperature='" + temperature + '\'' +
                ", sectorId=" + sectorId +
                ", eNodeBId=" + eNodeBId +
                ", gpsTime=" + gpsTime +
                ", activeTestType='" + activeTestType + '\'' +
                ", neighboursInfo='" + neighboursInfo + '\'' +
                ", nearestServerCity='" + nearestServerCity + '\'' +
                ", nearestServerIP='" + nearestServerIP + '\'' +
                ", locationSource='" + locationSource + '\'' +
                ", isEnterprise='" + isEnterprise + '\'' +
                ", testNotificationId='" + testNotificationId + '\'' +
                ", deviceChipSet='" + deviceChipSet + '\'' +
                ", deviceSerialNo='" + deviceSerialNo + '\'' +
                ", deviceCoreArch='" + deviceCoreArch + '\'' +
                ", deviceSocModel='" + deviceSocModel + '\'' +
                ", isManual='" + isManual + '\'' +
                ", networkTypeWhenWifi='" + networkTypeWhenWifi + '\'' +
                ", operatorNameWhenWifi='" + operatorNameWhenWifi + '\'' +
                ", ipV4='" + ipV4 + '\'' +
                ", ipV6='" + ipV6 + '\'' +
                ", ueLocationIndoorOutdoor='" + ueLocationIndoorOutdoor + '\'' +
                ", ueCellType='" + ueCellType + '\'' +
                ", nearestServerFrom='" + nearestServerFrom + '\'' +
                ", nearestServerFetchTime=" + nearestServerFetchTime +
                ", wifiScanList='" + wifiScanList + '\'' +
                ", isAutoDateTimeEnable=" + isAutoDateTimeEnable +
                ", isDciEnabled=" + isDciEnabled +
                ", earfcn=" + earfcn +
                ", uarfcn=" + uarfcn +
                ", arfcn=" + arfcn +
                ", simSlot='" + simSlot + '\'' +
                ", chargerType='" + chargerType + '\'' +
                ", deviceFingerPrint='" + deviceFingerPrint + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", androidId='" + androidId + '\'' +
                ", isDeviceId=" + isDeviceId +
                ", voiceMcc=" + voiceMcc +
                ", voiceMnc=" + voiceMnc +
                ", voiceNetworkType='" + voiceNetworkType + '\'' +
                ", voiceOperatorName='" + voiceOperatorName + '\'' +
                ", voicePci=" + voicePci +
                ", voiceCellId=" + voiceCellId +
                ", voiceTac=" + voiceTac +
                ", voiceLac=" + voiceLac +
                ", voicePsc=" + voicePsc +
                ", voiceRxLevel=" + voiceRxLevel +
                ", voiceRxquality=" + voiceRxquality +
                ", voiceRsrp=" + voiceRsrp +
                ", voiceRsrq=" + voiceRsrq +
                ", voiceRssi=" + voiceRssi +
                ", voiceSinr=" + voiceSinr +
                ", voiceRscp=" + voiceRscp +
                ", voiceEcNo=" + voiceEcNo +
                ", Altitude=" + Altitude +
                ", isgwEnabled='" + isgwEnabled + '\'' +
                ", failureCause='" + failureCause + '\'' +
                ", cgi=" + cgi +
                ", enodeB=" + enodeB +
                ", date='" + date + '\'' +
                ", profileId='" + profileId + '\'' +
                ", woRecipeMappingId='" + woRecipeMappingId + '\'' +
                ", bandLock='" + bandLock + '\'' +
                ", band2G3GLock='" + band2G3GLock + '\'' +
                ", pciLock='" + pciLock + '\'' +
                ", earfcnLock='" + earfcnLock + '\'' +
                ", ratLock='" + ratLock + '\'' +
                ", pscLock='" + pscLock + '\'' +
                ", uarfcnLock='" + uarfcnLock + '\'' +
                ", arfcnLock='" + arfcnLock + '\'' +
                ", ULFREQ='" + ULFREQ + '\'' +
                ", ULBW='" + ULBW + '\'' +
                ", ULEARFCN='" + ULEARFCN + '\'' +
                ", DLFREQ='" + DLFREQ + '\'' +
                ", DLBW='" + DLBW + '\'' +
                ", DLEARFCN='" + DLEARFCN + '\'' +
                ", operationMode='" + operationMode + '\'' +
                ", PLMN='" + PLMN + '\'' +
                ", ECGI='" + ECGI + '\'' +
                ", DeviceType='" + DeviceType + '\'' +
                ", LoginMiFi='" + LoginMiFi + '\'' +
                ", TimeoutMiFi='" + TimeoutMiFi + '\'' +
                ", gpsStatus='" + gpsStatus + '\'' +
                ", band='" + band + '\'' +
                ", wifiBand='" + wifiBand + '\'' +
                ", romingStatus=" + romingStatus +
                ", IndoorOutdoorType='" + IndoorOutdoorType + '\'' +
                ", IndoorOutdoorSource='" + IndoorOutdoorSource + '\'' +
                ", testRunningStatus='" + testRunningStatus + '\'' +
                ", voiceSim='" + voiceSim + '\'' +
                ", dataSim='" + dataSim + '\'' +
                ", IndoorOutdoorAccuracy='" + IndoorOutdoorAccuracy + '\'' +
                ", caModeValue='" + caModeValue + '\'' +
                ", apnName='" + apnName + '\'' +
                ", homeNetworkMnc=" + homeNetworkMnc +
                ", homeNetworkMcc=" + homeNetworkMcc +
                '}';
    }
}
