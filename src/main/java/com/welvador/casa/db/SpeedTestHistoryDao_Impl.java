package com.welvador.casa.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welvador.casa.speedtest.beans.SpeedTestHistory;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for the table_Active table, written as Room writes it for SpeedTestHistoryDao.
 */
public final class SpeedTestHistoryDao_Impl implements SpeedTestHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SpeedTestHistory> __insertionAdapterOfSpeedTestHistory;

  private final EntityDeletionOrUpdateAdapter<SpeedTestHistory> __deletionAdapterOfSpeedTestHistory;

  private final EntityDeletionOrUpdateAdapter<SpeedTestHistory> __updateAdapterOfSpeedTestHistory;

  private final SharedSQLiteStatement __preparedStmtOfUpdateHistoryID;

  public SpeedTestHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSpeedTestHistory = new EntityInsertionAdapter<SpeedTestHistory>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `table_Active` (`id`,`userid`,`startedOn`,`endedOn`,`mnc`,`mcc`,`pci`,`cellId`,`tac`,`lac`,`minRxLevel`,`maxRxLevel`,`avgRxLevel`,`minRxquality`,`maxRxquality`,`avgRxquality`,`psc`,`latitude`,`longitude`,`serverlatitude`,`serverlongitude`,`address`,`gpsAccuracy`,`minRsrp`,`maxRsrp`,`avgRsrp`,`minRsrq`,`maxRsrq`,`avgRsrq`,`minRssi`,`maxRssi`,`avgRssi`,`minSinr`,`maxSinr`,`avgSinr`,`minRscp`,`maxRscp`,`avgRscp`,`minEcNo`,`maxEcNo`,`avgEcNo`,`minEcIo`,`maxEcIo`,`avgEcIo`,`wifiMinRssi`,`wifiMaxRssi`,`wifiAvgRssi`,`networkType`,`networkSubtype`,`minUlRate`,`maxUlRate`,`avgUlRate`,`minDlRate`,`maxDlRate`,`avgDlRate`,`dlPoints`,`ulPoints`,`minLatency`,`maxLatency`,`avgLatency`,`pcktTransmitted`,`pcktReceived`,`pcktLoss`,`latencyTime`,`jitter`,`clientOperatorName`,`clientPingIpAddress`,`destinationPingIpAddress`,`ssid`,`bssid`,`minLinkspeed`,`maxLinkspeed`,`avgLinkspeed`,`securityType`,`channel`,`minSnr`,`maxSnr`,`avgSnr`,`minNoise`,`maxNoise`,`avgNoise`,`frequency`,`browsingUrl1`,`browsingUrl2`,`browsingUrl3`,`url1Responsecode`,`url2Responsecode`,`url3Responsecode`,`url1BrowsingTime`,`url2BrowsingTime`,`url3BrowseTime`,`avgBrowseTime`,`isUploaded`,`imsi`,`imei`,`make`,`model`,`deviceOS`,`pinName`,`youtubeDlAvg`,`starRating`,`netvelocityId`,`versionName`,`nvModule`,`baseband`,`buildNumber`,`cpuUsage`,`memoryUsage`,`macAddress`,`isDualSimCardReady`,`mobileNumber`,`isEcNoCaptured`,`isEcIoCaptured`,`isRxQualityCaptured`,`isWiFiSnrCaptured`,`isWiFiRssiCaptured`,`internalIp`,`userComment`,`chargerConnected`,`batteryLevel`,`voltage`,`temperature`,`activeTestType`,`neighboursInfo`,`nearestServerCity`,`nearestServerIP`,`gpsStatus`,`locationSource`,`testNotificationId`,`isEnterprise`,`deviceChipset`,`deviceSerialNo`,`deviceCoreArch`,`deviceSOCModel`,`isManual`,`networkTypeWhenWifi`,`operatorNameWhenWifi`,`ipV4`,`ipV6`,`ueLocationIndoorOutdoor`,`ueCellType`,`nearestServerFrom`,`nearestServerFetchTime`,`isDciEnabled`,`wifiScanList`,`earfcn`,`uarfcn`,`arfcn`,`isAutoDateTimeEnable`,`simSlot`,`chargerType`,`fingurePrint`,`deviceId`,`androidId`,`isdeviceId`,`Altitude`,`isgwEnabled`,`failureCause`,`cgi`,`enodeB`,`date`,`easyId`,`profileId`,`woRecipeMappingId`,`bandLock`,`band2G3GLock`,`pciLock`,`earfcnLock`,`ratLock`,`pscLock`,`uarfcnLock`,`arfcnLock`,`ULFREQ`,`ULBW`,`ULEARFCN`,`DLFREQ`,`DLBW`,`DLEARFCN`,`operationMode`,`PLMN`,`ECGI`,`DeviceType`,`LoginMiFi`,`TimeoutMiFi`,`testRunningStatus`,`band`,`wifiBand`,`romingStatus`,`IndoorOutdoorType`,`IndoorOutdoorSource`,`voiceSim`,`dataSim`,`IndoorOutdoorAccuracy`,`caModeValue`,`apnName`,`homeNetworkMnc`,`homeNetworkMcc`,`voiceNetworkType`,`voiceOperatorName`,`voicePci`,`voiceCellId`,`voiceTac`,`voiceMcc`,`voiceMnc`,`voiceLac`,`voicePsc`,`voiceRsrp`,`voiceRsrq`,`voiceRssi`,`voiceSinr`,`voiceRscp`,`voiceEcNo`,`voiceRxLevel`,`voiceRxQuality`,`wifiSerialNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SpeedTestHistory value) {
        __bindColumns(stmt, value);
      }
    };
    this.__deletionAdapterOfSpeedTestHistory = new EntityDeletionOrUpdateAdapter<SpeedTestHistory>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `table_Active` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SpeedTestHistory value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfSpeedTestHistory = new EntityDeletionOrUpdateAdapter<SpeedTestHistory>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `table_Active` SET `id` = ?,`userid` = ?,`startedOn` = ?,`endedOn` = ?,`mnc` = ?,`mcc` = ?,`pci` = ?,`cellId` = ?,`tac` = ?,`lac` = ?,`minRxLevel` = ?,`maxRxLevel` = ?,`avgRxLevel` = ?,`minRxquality` = ?,`maxRxquality` = ?,`avgRxquality` = ?,`psc` = ?,`latitude` = ?,`longitude` = ?,`serverlatitude` = ?,`serverlongitude` = ?,`address` = ?,`gpsAccuracy` = ?,`minRsrp` = ?,`maxRsrp` = ?,`avgRsrp` = ?,`minRsrq` = ?,`maxRsrq` = ?,`avgRsrq` = ?,`minRssi` = ?,`maxRssi` = ?,`avgRssi` = ?,`minSinr` = ?,`maxSinr` = ?,`avgSinr` = ?,`minRscp` = ?,`maxRscp` = ?,`avgRscp` = ?,`minEcNo` = ?,`maxEcNo` = ?,`avgEcNo` = ?,`minEcIo` = ?,`maxEcIo` = ?,`avgEcIo` = ?,`wifiMinRssi` = ?,`wifiMaxRssi` = ?,`wifiAvgRssi` = ?,`networkType` = ?,`networkSubtype` = ?,`minUlRate` = ?,`maxUlRate` = ?,`avgUlRate` = ?,`minDlRate` = ?,`maxDlRate` = ?,`avgDlRate` = ?,`dlPoints` = ?,`ulPoints` = ?,`minLatency` = ?,`maxLatency` = ?,`avgLatency` = ?,`pcktTransmitted` = ?,`pcktReceived` = ?,`pcktLoss` = ?,`latencyTime` = ?,`jitter` = ?,`clientOperatorName` = ?,`clientPingIpAddress` = ?,`destinationPingIpAddress` = ?,`ssid` = ?,`bssid` = ?,`minLinkspeed` = ?,`maxLinkspeed` = ?,`avgLinkspeed` = ?,`securityType` = ?,`channel` = ?,`minSnr` = ?,`maxSnr` = ?,`avgSnr` = ?,`minNoise` = ?,`maxNoise` = ?,`avgNoise` = ?,`frequency` = ?,`browsingUrl1` = ?,`browsingUrl2` = ?,`browsingUrl3` = ?,`url1Responsecode` = ?,`url2Responsecode` = ?,`url3Responsecode` = ?,`url1BrowsingTime` = ?,`url2BrowsingTime` = ?,`url3BrowseTime` = ?,`avgBrowseTime` = ?,`isUploaded` = ?,`imsi` = ?,`imei` = ?,`make` = ?,`model` = ?,`deviceOS` = ?,`pinName` = ?,`youtubeDlAvg` = ?,`starRating` = ?,`netvelocityId` = ?,`versionName` = ?,`nvModule` = ?,`baseband` = ?,`buildNumber` = ?,`cpuUsage` = ?,`memoryUsage` = ?,`macAddress` = ?,`isDualSimCardReady` = ?,`mobileNumber` = ?,`isEcNoCaptured` = ?,`isEcIoCaptured` = ?,`isRxQualityCaptured` = ?,`isWiFiSnrCaptured` = ?,`isWiFiRssiCaptured` = ?,`internalIp` = ?,`userComment` = ?,`chargerConnected` = ?,`batteryLevel` = ?,`voltage` = ?,`temperature` = ?,`activeTestType` = ?,`neighboursInfo` = ?,`nearestServerCity` = ?,`nearestServerIP` = ?,`gpsStatus` = ?,`locationSource` = ?,`testNotificationId` = ?,`isEnterprise` = ?,`deviceChipset` = ?,`deviceSerialNo` = ?,`deviceCoreArch` = ?,`deviceSOCModel` = ?,`isManual` = ?,`networkTypeWhenWifi` = ?,`operatorNameWhenWifi` = ?,`ipV4` = ?,`ipV6` = ?,`ueLocationIndoorOutdoor` = ?,`ueCellType` = ?,`nearestServerFrom` = ?,`nearestServerFetchTime` = ?,`isDciEnabled` = ?,`wifiScanList` = ?,`earfcn` = ?,`uarfcn` = ?,`arfcn` = ?,`isAutoDateTimeEnable` = ?,`simSlot` = ?,`chargerType` = ?,`fingurePrint` = ?,`deviceId` = ?,`androidId` = ?,`isdeviceId` = ?,`Altitude` = ?,`isgwEnabled` = ?,`failureCause` = ?,`cgi` = ?,`enodeB` = ?,`date` = ?,`easyId` = ?,`profileId` = ?,`woRecipeMappingId` = ?,`bandLock` = ?,`band2G3GLock` = ?,`pciLock` = ?,`earfcnLock` = ?,`ratLock` = ?,`pscLock` = ?,`uarfcnLock` = ?,`arfcnLock` = ?,`ULFREQ` = ?,`ULBW` = ?,`ULEARFCN` = ?,`DLFREQ` = ?,`DLBW` = ?,`DLEARFCN` = ?,`operationMode` = ?,`PLMN` = ?,`ECGI` = ?,`DeviceType` = ?,`LoginMiFi` = ?,`TimeoutMiFi` = ?,`testRunningStatus` = ?,`band` = ?,`wifiBand` = ?,`romingStatus` = ?,`IndoorOutdoorType` = ?,`IndoorOutdoorSource` = ?,`voiceSim` = ?,`dataSim` = ?,`IndoorOutdoorAccuracy` = ?,`caModeValue` = ?,`apnName` = ?,`homeNetworkMnc` = ?,`homeNetworkMcc` = ?,`voiceNetworkType` = ?,`voiceOperatorName` = ?,`voicePci` = ?,`voiceCellId` = ?,`voiceTac` = ?,`voiceMcc` = ?,`voiceMnc` = ?,`voiceLac` = ?,`voicePsc` = ?,`voiceRsrp` = ?,`voiceRsrq` = ?,`voiceRssi` = ?,`voiceSinr` = ?,`voiceRscp` = ?,`voiceEcNo` = ?,`voiceRxLevel` = ?,`voiceRxQuality` = ?,`wifiSerialNumber` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SpeedTestHistory value) {
        __bindColumns(stmt, value);
        if (value.getId() == null) {
          stmt.bindNull(216);
        } else {
          stmt.bindLong(216, value.getId());
        }
      }
    };
    this.__preparedStmtOfUpdateHistoryID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "Update table_Active SET isUploaded =1 Where id =?";
      }
    };
  }

  @Override
  public long insert(final SpeedTestHistory item) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfSpeedTestHistory.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSpeedTestData(final SpeedTestHistory item) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfSpeedTestHistory.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateHistoryData(final SpeedTestHistory item) {
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfSpeedTestHistory.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateHistoryID(final int id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHistoryID.acquire();
    __db.beginTransaction();
    try {
      _stmt.bindLong(1, id);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateHistoryID.release(_stmt);
    }
  }

  @Override
  public List<SpeedTestHistory> getAllHistory() {
    final String _sql = "SELECT * FROM table_Active";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __query(_statement);
  }

  @Override
  public List<SpeedTestHistory> getHistoryNotUploaded() {
    final String _sql = "SELECT * FROM table_Active Where isUploaded =0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __query(_statement);
  }

  @Override
  public List<SpeedTestHistory> getHistoryLatestForSerialNumber(final String wifiSerialNumber, final String easyId) {
    final String _sql = "SELECT * FROM table_Active Where id = (SELECT max(id) from table_Active Where wifiSerialNumber =? And easyId=?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (wifiSerialNumber == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, wifiSerialNumber);
    }
    if (easyId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, easyId);
    }
    return __query(_statement);
  }

  private List<SpeedTestHistory> __query(final RoomSQLiteQuery _statement) {
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserid = _cursor.getColumnIndexOrThrow("userid");
      final int _cursorIndexOfStartedOn = _cursor.getColumnIndexOrThrow("startedOn");
      final int _cursorIndexOfEndedOn = _cursor.getColumnIndexOrThrow("endedOn");
      final int _cursorIndexOfMnc = _cursor.getColumnIndexOrThrow("mnc");
      final int _cursorIndexOfMcc = _cursor.getColumnIndexOrThrow("mcc");
      final int _cursorIndexOfPci = _cursor.getColumnIndexOrThrow("pci");
      final int _cursorIndexOfCellId = _cursor.getColumnIndexOrThrow("cellId");
      final int _cursorIndexOfTac = _cursor.getColumnIndexOrThrow("tac");
      final int _cursorIndexOfLac = _cursor.getColumnIndexOrThrow("lac");
      final int _cursorIndexOfMinRxLevel = _cursor.getColumnIndexOrThrow("minRxLevel");
      final int _cursorIndexOfMaxRxLevel = _cursor.getColumnIndexOrThrow("maxRxLevel");
      final int _cursorIndexOfAvgRxLevel = _cursor.getColumnIndexOrThrow("avgRxLevel");
      final int _cursorIndexOfMinRxquality = _cursor.getColumnIndexOrThrow("minRxquality");
      final int _cursorIndexOfMaxRxquality = _cursor.getColumnIndexOrThrow("maxRxquality");
      final int _cursorIndexOfAvgRxquality = _cursor.getColumnIndexOrThrow("avgRxquality");
      final int _cursorIndexOfPsc = _cursor.getColumnIndexOrThrow("psc");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfServerlatitude = _cursor.getColumnIndexOrThrow("serverlatitude");
      final int _cursorIndexOfServerlongitude = _cursor.getColumnIndexOrThrow("serverlongitude");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfGpsAccuracy = _cursor.getColumnIndexOrThrow("gpsAccuracy");
      final int _cursorIndexOfMinRsrp = _cursor.getColumnIndexOrThrow("minRsrp");
      final int _cursorIndexOfMaxRsrp = _cursor.getColumnIndexOrThrow("maxRsrp");
      final int _cursorIndexOfAvgRsrp = _cursor.getColumnIndexOrThrow("avgRsrp");
      final int _cursorIndexOfMinRsrq = _cursor.getColumnIndexOrThrow("minRsrq");
      final int _cursorIndexOfMaxRsrq = _cursor.getColumnIndexOrThrow("maxRsrq");
      final int _cursorIndexOfAvgRsrq = _cursor.getColumnIndexOrThrow("avgRsrq");
      final int _cursorIndexOfMinRssi = _cursor.getColumnIndexOrThrow("minRssi");
      final int _cursorIndexOfMaxRssi = _cursor.getColumnIndexOrThrow("maxRssi");
      final int _cursorIndexOfAvgRssi = _cursor.getColumnIndexOrThrow("avgRssi");
      final int _cursorIndexOfMinSinr = _cursor.getColumnIndexOrThrow("minSinr");
      final int _cursorIndexOfMaxSinr = _cursor.getColumnIndexOrThrow("maxSinr");
      final int _cursorIndexOfAvgSinr = _cursor.getColumnIndexOrThrow("avgSinr");
      final int _cursorIndexOfMinRscp = _cursor.getColumnIndexOrThrow("minRscp");
      final int _cursorIndexOfMaxRscp = _cursor.getColumnIndexOrThrow("maxRscp");
      final int _cursorIndexOfAvgRscp = _cursor.getColumnIndexOrThrow("avgRscp");
      final int _cursorIndexOfMinEcNo = _cursor.getColumnIndexOrThrow("minEcNo");
      final int _cursorIndexOfMaxEcNo = _cursor.getColumnIndexOrThrow("maxEcNo");
      final int _cursorIndexOfAvgEcNo = _cursor.getColumnIndexOrThrow("avgEcNo");
      final int _cursorIndexOfMinEcIo = _cursor.getColumnIndexOrThrow("minEcIo");
      final int _cursorIndexOfMaxEcIo = _cursor.getColumnIndexOrThrow("maxEcIo");
      final int _cursorIndexOfAvgEcIo = _cursor.getColumnIndexOrThrow("avgEcIo");
      final int _cursorIndexOfWifiMinRssi = _cursor.getColumnIndexOrThrow("wifiMinRssi");
      final int _cursorIndexOfWifiMaxRssi = _cursor.getColumnIndexOrThrow("wifiMaxRssi");
      final int _cursorIndexOfWifiAvgRssi = _cursor.getColumnIndexOrThrow("wifiAvgRssi");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("networkType");
      final int _cursorIndexOfNetworkSubtype = _cursor.getColumnIndexOrThrow("networkSubtype");
      final int _cursorIndexOfMinUlRate = _cursor.getColumnIndexOrThrow("minUlRate");
      final int _cursorIndexOfMaxUlRate = _cursor.getColumnIndexOrThrow("maxUlRate");
      final int _cursorIndexOfAvgUlRate = _cursor.getColumnIndexOrThrow("avgUlRate");
      final int _cursorIndexOfMinDlRate = _cursor.getColumnIndexOrThrow("minDlRate");
      final int _cursorIndexOfMaxDlRate = _cursor.getColumnIndexOrThrow("maxDlRate");
      final int _cursorIndexOfAvgDlRate = _cursor.getColumnIndexOrThrow("avgDlRate");
      final int _cursorIndexOfDlPoints = _cursor.getColumnIndexOrThrow("dlPoints");
      final int _cursorIndexOfUlPoints = _cursor.getColumnIndexOrThrow("ulPoints");
      final int _cursorIndexOfMinLatency = _cursor.getColumnIndexOrThrow("minLatency");
      final int _cursorIndexOfMaxLatency = _cursor.getColumnIndexOrThrow("maxLatency");
      final int _cursorIndexOfAvgLatency = _cursor.getColumnIndexOrThrow("avgLatency");
      final int _cursorIndexOfPcktTransmitted = _cursor.getColumnIndexOrThrow("pcktTransmitted");
      final int _cursorIndexOfPcktReceived = _cursor.getColumnIndexOrThrow("pcktReceived");
      final int _cursorIndexOfPcktLoss = _cursor.getColumnIndexOrThrow("pcktLoss");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("latencyTime");
      final int _cursorIndexOfJitter = _cursor.getColumnIndexOrThrow("jitter");
      final int _cursorIndexOfClientOperatorName = _cursor.getColumnIndexOrThrow("clientOperatorName");
      final int _cursorIndexOfClientPingIpAddress = _cursor.getColumnIndexOrThrow("clientPingIpAddress");
      final int _cursorIndexOfDestinationPingIpAddress = _cursor.getColumnIndexOrThrow("destinationPingIpAddress");
      final int _cursorIndexOfSsid = _cursor.getColumnIndexOrThrow("ssid");
      final int _cursorIndexOfBssid = _cursor.getColumnIndexOrThrow("bssid");
      final int _cursorIndexOfMinLinkspeed = _cursor.getColumnIndexOrThrow("minLinkspeed");
      final int _cursorIndexOfMaxLinkspeed = _cursor.getColumnIndexOrThrow("maxLinkspeed");
      final int _cursorIndexOfAvgLinkspeed = _cursor.getColumnIndexOrThrow("avgLinkspeed");
      final int _cursorIndexOfSecurityType = _cursor.getColumnIndexOrThrow("securityType");
      final int _cursorIndexOfChannel = _cursor.getColumnIndexOrThrow("channel");
      final int _cursorIndexOfMinSnr = _cursor.getColumnIndexOrThrow("minSnr");
      final int _cursorIndexOfMaxSnr = _cursor.getColumnIndexOrThrow("maxSnr");
      final int _cursorIndexOfAvgSnr = _cursor.getColumnIndexOrThrow("avgSnr");
      final int _cursorIndexOfMinNoise = _cursor.getColumnIndexOrThrow("minNoise");
      final int _cursorIndexOfMaxNoise = _cursor.getColumnIndexOrThrow("maxNoise");
      final int _cursorIndexOfAvgNoise = _cursor.getColumnIndexOrThrow("avgNoise");
      final int _cursorIndexOfFrequency = _cursor.getColumnIndexOrThrow("frequency");
      final int _cursorIndexOfUrl1 = _cursor.getColumnIndexOrThrow("browsingUrl1");
      final int _cursorIndexOfUrl2 = _cursor.getColumnIndexOrThrow("browsingUrl2");
      final int _cursorIndexOfUrl3 = _cursor.getColumnIndexOrThrow("browsingUrl3");
      final int _cursorIndexOfUrl1ResponseCode = _cursor.getColumnIndexOrThrow("url1Responsecode");
      final int _cursorIndexOfUrl2ResponseCode = _cursor.getColumnIndexOrThrow("url2Responsecode");
      final int _cursorIndexOfUrl3ResponseCode = _cursor.getColumnIndexOrThrow("url3Responsecode");
      final int _cursorIndexOfUrl1BrowseTime = _cursor.getColumnIndexOrThrow("url1BrowsingTime");
      final int _cursorIndexOfUrl2BrowseTime = _cursor.getColumnIndexOrThrow("url2BrowsingTime");
      final int _cursorIndexOfUrl3BrowseTime = _cursor.getColumnIndexOrThrow("url3BrowseTime");
      final int _cursorIndexOfAvgBrowseTime = _cursor.getColumnIndexOrThrow("avgBrowseTime");
      final int _cursorIndexOfIsUploaded = _cursor.getColumnIndexOrThrow("isUploaded");
      final int _cursorIndexOfImsi = _cursor.getColumnIndexOrThrow("imsi");
      final int _cursorIndexOfImei = _cursor.getColumnIndexOrThrow("imei");
      final int _cursorIndexOfMake = _cursor.getColumnIndexOrThrow("make");
      final int _cursorIndexOfModel = _cursor.getColumnIndexOrThrow("model");
      final int _cursorIndexOfDeviceOS = _cursor.getColumnIndexOrThrow("deviceOS");
      final int _cursorIndexOfPinName = _cursor.getColumnIndexOrThrow("pinName");
      final int _cursorIndexOfYoutubeDlAvg = _cursor.getColumnIndexOrThrow("youtubeDlAvg");
      final int _cursorIndexOfStarRating = _cursor.getColumnIndexOrThrow("starRating");
      final int _cursorIndexOfNetvelocityId = _cursor.getColumnIndexOrThrow("netvelocityId");
      final int _cursorIndexOfVersionName = _cursor.getColumnIndexOrThrow("versionName");
      final int _cursorIndexOfNvModule = _cursor.getColumnIndexOrThrow("nvModule");
      final int _cursorIndexOfBaseband = _cursor.getColumnIndexOrThrow("baseband");
      final int _cursorIndexOfBuildNumber = _cursor.getColumnIndexOrThrow("buildNumber");
      final int _cursorIndexOfCpuUsage = _cursor.getColumnIndexOrThrow("cpuUsage");
      final int _cursorIndexOfMemoryUsage = _cursor.getColumnIndexOrThrow("memoryUsage");
      final int _cursorIndexOfMacAddress = _cursor.getColumnIndexOrThrow("macAddress");
      final int _cursorIndexOfIsDualSimCardReady = _cursor.getColumnIndexOrThrow("isDualSimCardReady");
      final int _cursorIndexOfMobileNumber = _cursor.getColumnIndexOrThrow("mobileNumber");
      final int _cursorIndexOfIsEcNoCaptured = _cursor.getColumnIndexOrThrow("isEcNoCaptured");
      final int _cursorIndexOfIsEcIoCaptured = _cursor.getColumnIndexOrThrow("isEcIoCaptured");
      final int _cursorIndexOfIsRxQualityCaptured = _cursor.getColumnIndexOrThrow("isRxQualityCaptured");
      final int _cursorIndexOfIsWiFiSnrCapturedHistory = _cursor.getColumnIndexOrThrow("isWiFiSnrCaptured");
      final int _cursorIndexOfIsWiFiRssiCapturedHistory = _cursor.getColumnIndexOrThrow("isWiFiRssiCaptured");
      final int _cursorIndexOfInternalIp = _cursor.getColumnIndexOrThrow("internalIp");
      final int _cursorIndexOfUserComment = _cursor.getColumnIndexOrThrow("userComment");
      final int _cursorIndexOfChargerConnected = _cursor.getColumnIndexOrThrow("chargerConnected");
      final int _cursorIndexOfBatteryLevel = _cursor.getColumnIndexOrThrow("batteryLevel");
      final int _cursorIndexOfVoltage = _cursor.getColumnIndexOrThrow("voltage");
      final int _cursorIndexOfTemperature = _cursor.getColumnIndexOrThrow("temperature");
      final int _cursorIndexOfActiveTestType = _cursor.getColumnIndexOrThrow("activeTestType");
      final int _cursorIndexOfNeighboursInfo = _cursor.getColumnIndexOrThrow("neighboursInfo");
      final int _cursorIndexOfNearestServerCity = _cursor.getColumnIndexOrThrow("nearestServerCity");
      final int _cursorIndexOfNearestServerIP = _cursor.getColumnIndexOrThrow("nearestServerIP");
      final int _cursorIndexOfGpsStatus = _cursor.getColumnIndexOrThrow("gpsStatus");
      final int _cursorIndexOfLocationSource = _cursor.getColumnIndexOrThrow("locationSource");
      final int _cursorIndexOfTestNotificationId = _cursor.getColumnIndexOrThrow("testNotificationId");
      final int _cursorIndexOfIsEnterprise = _cursor.getColumnIndexOrThrow("isEnterprise");
      final int _cursorIndexOfDeviceChipSet = _cursor.getColumnIndexOrThrow("deviceChipset");
      final int _cursorIndexOfDeviceSerialNo = _cursor.getColumnIndexOrThrow("deviceSerialNo");
      final int _cursorIndexOfDeviceCoreArch = _cursor.getColumnIndexOrThrow("deviceCoreArch");
      final int _cursorIndexOfDeviceSocModel = _cursor.getColumnIndexOrThrow("deviceSOCModel");
      final int _cursorIndexOfIsManual = _cursor.getColumnIndexOrThrow("isManual");
      final int _cursorIndexOfNetworkTypeWhenWifi = _cursor.getColumnIndexOrThrow("networkTypeWhenWifi");
      final int _cursorIndexOfOperatorNameWhenWifi = _cursor.getColumnIndexOrThrow("operatorNameWhenWifi");
      final int _cursorIndexOfIpV4 = _cursor.getColumnIndexOrThrow("ipV4");
      final int _cursorIndexOfIpV6 = _cursor.getColumnIndexOrThrow("ipV6");
      final int _cursorIndexOfUeLocationIndoorOutdoor = _cursor.getColumnIndexOrThrow("ueLocationIndoorOutdoor");
      final int _cursorIndexOfUeCellType = _cursor.getColumnIndexOrThrow("ueCellType");
      final int _cursorIndexOfNearestServerFrom = _cursor.getColumnIndexOrThrow("nearestServerFrom");
      final int _cursorIndexOfNearestServerFetchTime = _cursor.getColumnIndexOrThrow("nearestServerFetchTime");
      final int _cursorIndexOfIsDciEnabled = _cursor.getColumnIndexOrThrow("isDciEnabled");
      final int _cursorIndexOfWifiScanList = _cursor.getColumnIndexOrThrow("wifiScanList");
      final int _cursorIndexOfEarfcn = _cursor.getColumnIndexOrThrow("earfcn");
      final int _cursorIndexOfUarfcn = _cursor.getColumnIndexOrThrow("uarfcn");
      final int _cursorIndexOfArfcn = _cursor.getColumnIndexOrThrow("arfcn");
      final int _cursorIndexOfIsAutoDateTimeEnable = _cursor.getColumnIndexOrThrow("isAutoDateTimeEnable");
      final int _cursorIndexOfSimSlot = _cursor.getColumnIndexOrThrow("simSlot");
      final int _cursorIndexOfChargerType = _cursor.getColumnIndexOrThrow("chargerType");
      final int _cursorIndexOfDeviceFingerPrint = _cursor.getColumnIndexOrThrow("fingurePrint");
      final int _cursorIndexOfDeviceId = _cursor.getColumnIndexOrThrow("deviceId");
      final int _cursorIndexOfAndroidId = _cursor.getColumnIndexOrThrow("androidId");
      final int _cursorIndexOfIsDeviceId = _cursor.getColumnIndexOrThrow("isdeviceId");
      final int _cursorIndexOfAltitude = _cursor.getColumnIndexOrThrow("Altitude");
      final int _cursorIndexOfIsgwEnabled = _cursor.getColumnIndexOrThrow("isgwEnabled");
      final int _cursorIndexOfFailureCause = _cursor.getColumnIndexOrThrow("failureCause");
      final int _cursorIndexOfCgi = _cursor.getColumnIndexOrThrow("cgi");
      final int _cursorIndexOfEnodeB = _cursor.getColumnIndexOrThrow("enodeB");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfEasyId = _cursor.getColumnIndexOrThrow("easyId");
      final int _cursorIndexOfProfileId = _cursor.getColumnIndexOrThrow("profileId");
      final int _cursorIndexOfWoRecipeMappingId = _cursor.getColumnIndexOrThrow("woRecipeMappingId");
      final int _cursorIndexOfBandLock = _cursor.getColumnIndexOrThrow("bandLock");
      final int _cursorIndexOfBand2G3GLock = _cursor.getColumnIndexOrThrow("band2G3GLock");
      final int _cursorIndexOfPciLock = _cursor.getColumnIndexOrThrow("pciLock");
      final int _cursorIndexOfEarfcnLock = _cursor.getColumnIndexOrThrow("earfcnLock");
      final int _cursorIndexOfRatLock = _cursor.getColumnIndexOrThrow("ratLock");
      final int _cursorIndexOfPscLock = _cursor.getColumnIndexOrThrow("pscLock");
      final int _cursorIndexOfUarfcnLock = _cursor.getColumnIndexOrThrow("uarfcnLock");
      final int _cursorIndexOfArfcnLock = _cursor.getColumnIndexOrThrow("arfcnLock");
      final int _cursorIndexOfULFREQ = _cursor.getColumnIndexOrThrow("ULFREQ");
      final int _cursorIndexOfULBW = _cursor.getColumnIndexOrThrow("ULBW");
      final int _cursorIndexOfULEARFCN = _cursor.getColumnIndexOrThrow("ULEARFCN");
      final int _cursorIndexOfDLFREQ = _cursor.getColumnIndexOrThrow("DLFREQ");
      final int _cursorIndexOfDLBW = _cursor.getColumnIndexOrThrow("DLBW");
      final int _cursorIndexOfDLEARFCN = _cursor.getColumnIndexOrThrow("DLEARFCN");
      final int _cursorIndexOfOperationMode = _cursor.getColumnIndexOrThrow("operationMode");
      final int _cursorIndexOfPLMN = _cursor.getColumnIndexOrThrow("PLMN");
      final int _cursorIndexOfECGI = _cursor.getColumnIndexOrThrow("ECGI");
      final int _cursorIndexOfDeviceType = _cursor.getColumnIndexOrThrow("DeviceType");
      final int _cursorIndexOfLoginMiFi = _cursor.getColumnIndexOrThrow("LoginMiFi");
      final int _cursorIndexOfTimeoutMiFi = _cursor.getColumnIndexOrThrow("TimeoutMiFi");
      final int _cursorIndexOfTestRunningStatus = _cursor.getColumnIndexOrThrow("testRunningStatus");
      final int _cursorIndexOfBand = _cursor.getColumnIndexOrThrow("band");
      final int _cursorIndexOfWifiBand = _cursor.getColumnIndexOrThrow("wifiBand");
      final int _cursorIndexOfRomingStatus = _cursor.getColumnIndexOrThrow("romingStatus");
      final int _cursorIndexOfIndoorOutdoorType = _cursor.getColumnIndexOrThrow("IndoorOutdoorType");
      final int _cursorIndexOfIndoorOutdoorSource = _cursor.getColumnIndexOrThrow("IndoorOutdoorSource");
      final int _cursorIndexOfVoiceSim = _cursor.getColumnIndexOrThrow("voiceSim");
      final int _cursorIndexOfDataSim = _cursor.getColumnIndexOrThrow("dataSim");
      final int _cursorIndexOfIndoorOutdoorAccuracy = _cursor.getColumnIndexOrThrow("IndoorOutdoorAccuracy");
      final int _cursorIndexOfCaModeValue = _cursor.getColumnIndexOrThrow("caModeValue");
      final int _cursorIndexOfApnName = _cursor.getColumnIndexOrThrow("apnName");
      final int _cursorIndexOfHomeNetworkMnc = _cursor.getColumnIndexOrThrow("homeNetworkMnc");
      final int _cursorIndexOfHomeNetworkMcc = _cursor.getColumnIndexOrThrow("homeNetworkMcc");
      final int _cursorIndexOfVoiceNetworkType = _cursor.getColumnIndexOrThrow("voiceNetworkType");
      final int _cursorIndexOfVoiceOperatorName = _cursor.getColumnIndexOrThrow("voiceOperatorName");
      final int _cursorIndexOfVoicePci = _cursor.getColumnIndexOrThrow("voicePci");
      final int _cursorIndexOfVoiceCellId = _cursor.getColumnIndexOrThrow("voiceCellId");
      final int _cursorIndexOfVoiceTac = _cursor.getColumnIndexOrThrow("voiceTac");
      final int _cursorIndexOfVoiceMcc = _cursor.getColumnIndexOrThrow("voiceMcc");
      final int _cursorIndexOfVoiceMnc = _cursor.getColumnIndexOrThrow("voiceMnc");
      final int _cursorIndexOfVoiceLac = _cursor.getColumnIndexOrThrow("voiceLac");
      final int _cursorIndexOfVoicePsc = _cursor.getColumnIndexOrThrow("voicePsc");
      final int _cursorIndexOfVoiceRsrp = _cursor.getColumnIndexOrThrow("voiceRsrp");
      final int _cursorIndexOfVoiceRsrq = _cursor.getColumnIndexOrThrow("voiceRsrq");
      final int _cursorIndexOfVoiceRssi = _cursor.getColumnIndexOrThrow("voiceRssi");
      final int _cursorIndexOfVoiceSinr = _cursor.getColumnIndexOrThrow("voiceSinr");
      final int _cursorIndexOfVoiceRscp = _cursor.getColumnIndexOrThrow("voiceRscp");
      final int _cursorIndexOfVoiceEcNo = _cursor.getColumnIndexOrThrow("voiceEcNo");
      final int _cursorIndexOfVoiceRxLevel = _cursor.getColumnIndexOrThrow("voiceRxLevel");
      final int _cursorIndexOfVoiceRxquality = _cursor.getColumnIndexOrThrow("voiceRxQuality");
      final int _cursorIndexOfWifiSerialNumber = _cursor.getColumnIndexOrThrow("wifiSerialNumber");
      final List<SpeedTestHistory> _result = new ArrayList<SpeedTestHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SpeedTestHistory _item = new SpeedTestHistory();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.setId(null);
        } else {
          _item.setId(_cursor.getInt(_cursorIndexOfId));
        }
        if (_cursor.isNull(_cursorIndexOfUserid)) {
          _item.setUserid(null);
        } else {
          _item.setUserid(_cursor.getInt(_cursorIndexOfUserid));
        }
        if (_cursor.isNull(_cursorIndexOfStartedOn)) {
          _item.setStartedOn(null);
        } else {
          _item.setStartedOn(_cursor.getLong(_cursorIndexOfStartedOn));
        }
        if (_cursor.isNull(_cursorIndexOfEndedOn)) {
          _item.setEndedOn(null);
        } else {
          _item.setEndedOn(_cursor.getLong(_cursorIndexOfEndedOn));
        }
        if (_cursor.isNull(_cursorIndexOfMnc)) {
          _item.setMnc(null);
        } else {
          _item.setMnc(_cursor.getInt(_cursorIndexOfMnc));
        }
        if (_cursor.isNull(_cursorIndexOfMcc)) {
          _item.setMcc(null);
        } else {
          _item.setMcc(_cursor.getInt(_cursorIndexOfMcc));
        }
        if (_cursor.isNull(_cursorIndexOfPci)) {
          _item.setPci(null);
        } else {
          _item.setPci(_cursor.getInt(_cursorIndexOfPci));
        }
        if (_cursor.isNull(_cursorIndexOfCellId)) {
          _item.setCellId(null);
        } else {
          _item.setCellId(_cursor.getInt(_cursorIndexOfCellId));
        }
        if (_cursor.isNull(_cursorIndexOfTac)) {
          _item.setTac(null);
        } else {
          _item.setTac(_cursor.getInt(_cursorIndexOfTac));
        }
        if (_cursor.isNull(_cursorIndexOfLac)) {
          _item.setLac(null);
        } else {
          _item.setLac(_cursor.getInt(_cursorIndexOfLac));
        }
        if (_cursor.isNull(_cursorIndexOfMinRxLevel)) {
          _item.setMinRxLevel(null);
        } else {
          _item.setMinRxLevel(_cursor.getInt(_cursorIndexOfMinRxLevel));
        }
        if (_cursor.isNull(_cursorIndexOfMaxRxLevel)) {
          _item.setMaxRxLevel(null);
        } else {
          _item.setMaxRxLevel(_cursor.getInt(_cursorIndexOfMaxRxLevel));
        }
        if (_cursor.isNull(_cursorIndexOfAvgRxLevel)) {
          _item.setAvgRxLevel(null);
        } else {
          _item.setAvgRxLevel(_cursor.getInt(_cursorIndexOfAvgRxLevel));
        }
        if (_cursor.isNull(_cursorIndexOfMinRxquality)) {
          _item.setMinRxquality(null);
        } else {
          _item.setMinRxquality(_cursor.getInt(_cursorIndexOfMinRxquality));
        }
        if (_cursor.isNull(_cursorIndexOfMaxRxquality)) {
          _item.setMaxRxquality(null);
        } else {
          _item.setMaxRxquality(_cursor.getInt(_cursorIndexOfMaxRxquality));
        }
        if (_cursor.isNull(_cursorIndexOfAvgRxquality)) {
          _item.setAvgRxquality(null);
        } else {
          _item.setAvgRxquality(_cursor.getInt(_cursorIndexOfAvgRxquality));
        }
        if (_cursor.isNull(_cursorIndexOfPsc)) {
          _item.setPsc(null);
        } else {
          _item.setPsc(_cursor.getInt(_cursorIndexOfPsc));
        }
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _item.setLatitude(null);
        } else {
          _item.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
        }
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _item.setLongitude(null);
        } else {
          _item.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
        }
        if (_cursor.isNull(_cursorIndexOfServerlatitude)) {
          _item.setServerlatitude(null);
        } else {
          _item.setServerlatitude(_cursor.getDouble(_cursorIndexOfServerlatitude));
        }
        if (_cursor.isNull(_cursorIndexOfServerlongitude)) {
          _item.setServerlongitude(null);
        } else {
          _item.setServerlongitude(_cursor.getDouble(_cursorIndexOfServerlongitude));
        }
        _item.setAddress(_cursor.getString(_cursorIndexOfAddress));
        if (_cursor.isNull(_cursorIndexOfGpsAccuracy)) {
          _item.setGpsAccuracy(null);
        } else {
          _item.setGpsAccuracy(_cursor.getFloat(_cursorIndexOfGpsAccuracy));
        }
        if (_cursor.isNull(_cursorIndexOfMinRsrp)) {
          _item.setMinRsrp(null);
        } else {
          _item.setMinRsrp(_cursor.getInt(_cursorIndexOfMinRsrp));
        }
        if (_cursor.isNull(_cursorIndexOfMaxRsrp)) {
          _item.setMaxRsrp(null);
        } else {
          _item.setMaxRsrp(_cursor.getInt(_cursorIndexOfMaxRsrp));
        }
        if (_cursor.isNull(_cursorIndexOfAvgRsrp)) {
          _item.setAvgRsrp(null);
        } else {
          _item.setAvgRsrp(_cursor.getInt(_cursorIndexOfAvgRsrp));
        }
        if (_cursor.isNull(_cursorIndexOfMinRsrq)) {
          _item.setMinRsrq(null);
        } else {
          _item.setMinRsrq(_cursor.getInt(_cursorIndexOfMinRsrq));
        }
        if (_cursor.isNull(_cursorIndexOfMaxRsrq)) {
          _item.setMaxRsrq(null);
        } else {
          _item.setMaxRsrq(_cursor.getInt(_cursorIndexOfMaxRsrq));
        }
        if (_cursor.isNull(_cursorIndexOfAvgRsrq)) {
          _item.setAvgRsrq(null);
        } else {
          _item.setAvgRsrq(_cursor.getInt(_cursorIndexOfAvgRsrq));
        }
        if (_cursor.isNull(_cursorIndexOfMinRssi)) {
          _item.setMinRssi(null);
        } else {
          _item.setMinRssi(_cursor.getInt(_cursorIndexOfMinRssi));
        }
        if (_cursor.isNull(_cursorIndexOfMaxRssi)) {
          _item.setMaxRssi(null);
        } else {
          _item.setMaxRssi(_cursor.getInt(_cursorIndexOfMaxRssi));
        }
        if (_cursor.isNull(_cursorIndexOfAvgRssi)) {
          _item.setAvgRssi(null);
        } else {
          _item.setAvgRssi(_cursor.getInt(_cursorIndexOfAvgRssi));
        }
        if (_cursor.isNull(_cursorIndexOfMinSinr)) {
          _item.setMinSinr(null);
        } else {
          _item.setMinSinr(_cursor.getDouble(_cursorIndexOfMinSinr));
        }
        if (_cursor.isNull(_cursorIndexOfMaxSinr)) {
          _item.setMaxSinr(null);
        } else {
          _item.setMaxSinr(_cursor.getDouble(_cursorIndexOfMaxSinr));
        }
        if (_cursor.isNull(_cursorIndexOfAvgSinr)) {
          _item.setAvgSinr(null);
        } else {
          _item.setAvgSinr(_cursor.getDouble(_cursorIndexOfAvgSinr));
        }
        if (_cursor.isNull(_cursorIndexOfMinRscp)) {
          _item.setMinRscp(null);
        } else {
          _item.setMinRscp(_cursor.getInt(_cursorIndexOfMinRscp));
        }
        if (_cursor.isNull(_cursorIndexOfMaxRscp)) {
          _item.setMaxRscp(null);
        } else {
          _item.setMaxRscp(_cursor.getInt(_cursorIndexOfMaxRscp));
        }
        if (_cursor.isNull(_cursorIndexOfAvgRscp)) {
          _item.setAvgRscp(null);
        } else {
          _item.setAvgRscp(_cursor.getInt(_cursorIndexOfAvgRscp));
        }
        if (_cursor.isNull(_cursorIndexOfMinEcNo)) {
          _item.setMinEcNo(null);
        } else {
          _item.setMinEcNo(_cursor.getInt(_cursorIndexOfMinEcNo));
        }
        if (_cursor.isNull(_cursorIndexOfMaxEcNo)) {
          _item.setMaxEcNo(null);
        } else {
          _item.setMaxEcNo(_cursor.getInt(_cursorIndexOfMaxEcNo));
        }
        if (_cursor.isNull(_cursorIndexOfAvgEcNo)) {
          _item.setAvgEcNo(null);
        } else {
          _item.setAvgEcNo(_cursor.getInt(_cursorIndexOfAvgEcNo));
        }
        if (_cursor.isNull(_cursorIndexOfMinEcIo)) {
          _item.setMinEcIo(null);
        } else {
          _item.setMinEcIo(_cursor.getInt(_cursorIndexOfMinEcIo));
        }
        if (_cursor.isNull(_cursorIndexOfMaxEcIo)) {
          _item.setMaxEcIo(null);
        } else {
          _item.setMaxEcIo(_cursor.getInt(_cursorIndexOfMaxEcIo));
        }
        if (_cursor.isNull(_cursorIndexOfAvgEcIo)) {
          _item.setAvgEcIo(null);
        } else {
          _item.setAvgEcIo(_cursor.getInt(_cursorIndexOfAvgEcIo));
        }
        if (_cursor.isNull(_cursorIndexOfWifiMinRssi)) {
          _item.setWifiMinRssi(null);
        } else {
          _item.setWifiMinRssi(_cursor.getInt(_cursorIndexOfWifiMinRssi));
        }
        if (_cursor.isNull(_cursorIndexOfWifiMaxRssi)) {
          _item.setWifiMaxRssi(null);
        } else {
          _item.setWifiMaxRssi(_cursor.getInt(_cursorIndexOfWifiMaxRssi));
        }
        if (_cursor.isNull(_cursorIndexOfWifiAvgRssi)) {
          _item.setWifiAvgRssi(null);
        } else {
          _item.setWifiAvgRssi(_cursor.getInt(_cursorIndexOfWifiAvgRssi));
        }
        _item.setType(_cursor.getString(_cursorIndexOfType));
        _item.setNetworkSubtype(_cursor.getString(_cursorIndexOfNetworkSubtype));
        if (_cursor.isNull(_cursorIndexOfMinUlRate)) {
          _item.setMinUlRate(null);
        } else {
          _item.setMinUlRate(_cursor.getDouble(_cursorIndexOfMinUlRate));
        }
        if (_cursor.isNull(_cursorIndexOfMaxUlRate)) {
          _item.setMaxUlRate(null);
        } else {
          _item.setMaxUlRate(_cursor.getDouble(_cursorIndexOfMaxUlRate));
        }
        if (_cursor.isNull(_cursorIndexOfAvgUlRate)) {
          _item.setAvgUlRate(null);
        } else {
          _item.setAvgUlRate(_cursor.getDouble(_cursorIndexOfAvgUlRate));
        }
        if (_cursor.isNull(_cursorIndexOfMinDlRate)) {
          _item.setMinDlRate(null);
        } else {
          _item.setMinDlRate(_cursor.getDouble(_cursorIndexOfMinDlRate));
        }
        if (_cursor.isNull(_cursorIndexOfMaxDlRate)) {
          _item.setMaxDlRate(null);
        } else {
          _item.setMaxDlRate(_cursor.getDouble(_cursorIndexOfMaxDlRate));
        }
        if (_cursor.isNull(_cursorIndexOfAvgDlRate)) {
          _item.setAvgDlRate(null);
        } else {
          _item.setAvgDlRate(_cursor.getDouble(_cursorIndexOfAvgDlRate));
        }
        _item.setDlPoints(_cursor.getString(_cursorIndexOfDlPoints));
        _item.setUlPoints(_cursor.getString(_cursorIndexOfUlPoints));
        if (_cursor.isNull(_cursorIndexOfMinLatency)) {
          _item.setMinLatency(null);
        } else {
          _item.setMinLatency(_cursor.getDouble(_cursorIndexOfMinLatency));
        }
        if (_cursor.isNull(_cursorIndexOfMaxLatency)) {
          _item.setMaxLatency(null);
        } else {
          _item.setMaxLatency(_cursor.getDouble(_cursorIndexOfMaxLatency));
        }
        if (_cursor.isNull(_cursorIndexOfAvgLatency)) {
          _item.setAvgLatency(null);
        } else {
          _item.setAvgLatency(_cursor.getDouble(_cursorIndexOfAvgLatency));
        }
        if (_cursor.isNull(_cursorIndexOfPcktTransmitted)) {
          _item.setPcktTransmitted(null);
        } else {
          _item.setPcktTransmitted(_cursor.getDouble(_cursorIndexOfPcktTransmitted));
        }
        if (_cursor.isNull(_cursorIndexOfPcktReceived)) {
          _item.setPcktReceived(null);
        } else {
          _item.setPcktReceived(_cursor.getDouble(_cursorIndexOfPcktReceived));
        }
        if (_cursor.isNull(_cursorIndexOfPcktLoss)) {
          _item.setPcktLoss(null);
        } else {
          _item.setPcktLoss(_cursor.getDouble(_cursorIndexOfPcktLoss));
        }
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _item.setTime(null);
        } else {
          _item.setTime(_cursor.getDouble(_cursorIndexOfTime));
        }
        if (_cursor.isNull(_cursorIndexOfJitter)) {
          _item.setJitter(null);
        } else {
          _item.setJitter(_cursor.getDouble(_cursorIndexOfJitter));
        }
        _item.setClientOperatorName(_cursor.getString(_cursorIndexOfClientOperatorName));
        _item.setClientPingIpAddress(_cursor.getString(_cursorIndexOfClientPingIpAddress));
        _item.setDestinationPingIpAddress(_cursor.getString(_cursorIndexOfDestinationPingIpAddress));
        _item.setSsid(_cursor.getString(_cursorIndexOfSsid));
        _item.setBssid(_cursor.getString(_cursorIndexOfBssid));
        if (_cursor.isNull(_cursorIndexOfMinLinkspeed)) {
          _item.setMinLinkspeed(null);
        } else {
          _item.setMinLinkspeed(_cursor.getDouble(_cursorIndexOfMinLinkspeed));
        }
        if (_cursor.isNull(_cursorIndexOfMaxLinkspeed)) {
          _item.setMaxLinkspeed(null);
        } else {
          _item.setMaxLinkspeed(_cursor.getDouble(_cursorIndexOfMaxLinkspeed));
        }
        if (_cursor.isNull(_cursorIndexOfAvgLinkspeed)) {
          _item.setAvgLinkspeed(null);
        } else {
          _item.setAvgLinkspeed(_cursor.getDouble(_cursorIndexOfAvgLinkspeed));
        }
        _item.setSecurityType(_cursor.getString(_cursorIndexOfSecurityType));
        if (_cursor.isNull(_cursorIndexOfChannel)) {
          _item.setChannel(null);
        } else {
          _item.setChannel(_cursor.getInt(_cursorIndexOfChannel));
        }
        if (_cursor.isNull(_cursorIndexOfMinSnr)) {
          _item.setMinSnr(null);
        } else {
          _item.setMinSnr(_cursor.getInt(_cursorIndexOfMinSnr));
        }
        if (_cursor.isNull(_cursorIndexOfMaxSnr)) {
          _item.setMaxSnr(null);
        } else {
          _item.setMaxSnr(_cursor.getInt(_cursorIndexOfMaxSnr));
        }
        if (_cursor.isNull(_cursorIndexOfAvgSnr)) {
          _item.setAvgSnr(null);
        } else {
          _item.setAvgSnr(_cursor.getInt(_cursorIndexOfAvgSnr));
        }
        if (_cursor.isNull(_cursorIndexOfMinNoise)) {
          _item.setMinNoise(null);
        } else {
          _item.setMinNoise(_cursor.getDouble(_cursorIndexOfMinNoise));
        }
        if (_cursor.isNull(_cursorIndexOfMaxNoise)) {
          _item.setMaxNoise(null);
        } else {
          _item.setMaxNoise(_cursor.getDouble(_cursorIndexOfMaxNoise));
        }
        if (_cursor.isNull(_cursorIndexOfAvgNoise)) {
          _item.setAvgNoise(null);
        } else {
          _item.setAvgNoise(_cursor.getDouble(_cursorIndexOfAvgNoise));
        }
        if (_cursor.isNull(_cursorIndexOfFrequency)) {
          _item.setFrequency(null);
        } else {
          _item.setFrequency(_cursor.getInt(_cursorIndexOfFrequency));
        }
        _item.setUrl1(_cursor.getString(_cursorIndexOfUrl1));
        _item.setUrl2(_cursor.getString(_cursorIndexOfUrl2));
        _item.setUrl3(_cursor.getString(_cursorIndexOfUrl3));
        if (_cursor.isNull(_cursorIndexOfUrl1ResponseCode)) {
          _item.setUrl1ResponseCode(null);
        } else {
          _item.setUrl1ResponseCode(_cursor.getInt(_cursorIndexOfUrl1ResponseCode));
        }
        if (_cursor.isNull(_cursorIndexOfUrl2ResponseCode)) {
          _item.setUrl2ResponseCode(null);
        } else {
          _item.setUrl2ResponseCode(_cursor.getInt(_cursorIndexOfUrl2ResponseCode));
        }
        if (_cursor.isNull(_cursorIndexOfUrl3ResponseCode)) {
          _item.setUrl3ResponseCode(null);
        } else {
          _item.setUrl3ResponseCode(_cursor.getInt(_cursorIndexOfUrl3ResponseCode));
        }
        if (_cursor.isNull(_cursorIndexOfUrl1BrowseTime)) {
          _item.setUrl1BrowseTime(null);
        } else {
          _item.setUrl1BrowseTime(_cursor.getDouble(_cursorIndexOfUrl1BrowseTime));
        }
        if (_cursor.isNull(_cursorIndexOfUrl2BrowseTime)) {
          _item.setUrl2BrowseTime(null);
        } else {
          _item.setUrl2BrowseTime(_cursor.getDouble(_cursorIndexOfUrl2BrowseTime));
        }
        if (_cursor.isNull(_cursorIndexOfUrl3BrowseTime)) {
          _item.setUrl3BrowseTime(null);
        } else {
          _item.setUrl3BrowseTime(_cursor.getDouble(_cursorIndexOfUrl3BrowseTime));
        }
        if (_cursor.isNull(_cursorIndexOfAvgBrowseTime)) {
          _item.setAvgBrowseTime(null);
        } else {
          _item.setAvgBrowseTime(_cursor.getDouble(_cursorIndexOfAvgBrowseTime));
        }
        if (_cursor.isNull(_cursorIndexOfIsUploaded)) {
          _item.setIsUploaded(null);
        } else {
          _item.setIsUploaded(_cursor.getInt(_cursorIndexOfIsUploaded));
        }
        _item.setImsi(_cursor.getString(_cursorIndexOfImsi));
        _item.setImei(_cursor.getString(_cursorIndexOfImei));
        _item.setMake(_cursor.getString(_cursorIndexOfMake));
        _item.setModel(_cursor.getString(_cursorIndexOfModel));
        _item.setDeviceOS(_cursor.getString(_cursorIndexOfDeviceOS));
        _item.setPinName(_cursor.getString(_cursorIndexOfPinName));
        if (_cursor.isNull(_cursorIndexOfYoutubeDlAvg)) {
          _item.setYoutubeDlAvg(null);
        } else {
          _item.setYoutubeDlAvg(_cursor.getDouble(_cursorIndexOfYoutubeDlAvg));
        }
        if (_cursor.isNull(_cursorIndexOfStarRating)) {
          _item.setStarRating(null);
        } else {
          _item.setStarRating(_cursor.getInt(_cursorIndexOfStarRating));
        }
        _item.setNetvelocityId(_cursor.getString(_cursorIndexOfNetvelocityId));
        _item.setVersionName(_cursor.getString(_cursorIndexOfVersionName));
        _item.setNvModule(_cursor.getString(_cursorIndexOfNvModule));
        _item.setBaseband(_cursor.getString(_cursorIndexOfBaseband));
        _item.setBuildNumber(_cursor.getString(_cursorIndexOfBuildNumber));
        _item.setCpuUsage(_cursor.getString(_cursorIndexOfCpuUsage));
        _item.setMemoryUsage(_cursor.getString(_cursorIndexOfMemoryUsage));
        _item.setMacAddress(_cursor.getString(_cursorIndexOfMacAddress));
        if (_cursor.isNull(_cursorIndexOfIsDualSimCardReady)) {
          _item.setIsDualSimCardReady(null);
        } else {
          _item.setIsDualSimCardReady(_cursor.getInt(_cursorIndexOfIsDualSimCardReady) != 0);
        }
        _item.setMobileNumber(_cursor.getString(_cursorIndexOfMobileNumber));
        _item.setEcNoCaptured(_cursor.getInt(_cursorIndexOfIsEcNoCaptured) != 0);
        _item.setEcIoCaptured(_cursor.getInt(_cursorIndexOfIsEcIoCaptured) != 0);
        _item.setRxQualityCaptured(_cursor.getInt(_cursorIndexOfIsRxQualityCaptured) != 0);
        _item.setWiFiSnrCapturedHistory(_cursor.getInt(_cursorIndexOfIsWiFiSnrCapturedHistory) != 0);
        _item.setWiFiRssiCapturedHistory(_cursor.getInt(_cursorIndexOfIsWiFiRssiCapturedHistory) != 0);
        _item.setInternalIp(_cursor.getString(_cursorIndexOfInternalIp));
        _item.setUserComment(_cursor.getString(_cursorIndexOfUserComment));
        _item.setChargerConnected(_cursor.getInt(_cursorIndexOfChargerConnected) != 0);
        _item.setBatteryLevel(_cursor.getString(_cursorIndexOfBatteryLevel));
        _item.setVoltage(_cursor.getString(_cursorIndexOfVoltage));
        _item.setTemperature(_cursor.getString(_cursorIndexOfTemperature));
        _item.setActiveTestType(_cursor.getString(_cursorIndexOfActiveTestType));
        _item.setNeighboursInfo(_cursor.getString(_cursorIndexOfNeighboursInfo));
        _item.setNearestServerCity(_cursor.getString(_cursorIndexOfNearestServerCity));
        _item.setNearestServerIP(_cursor.getString(_cursorIndexOfNearestServerIP));
        _item.setGpsStatus(_cursor.getString(_cursorIndexOfGpsStatus));
        _item.setLocationSource(_cursor.getString(_cursorIndexOfLocationSource));
        _item.setTestNotificationId(_cursor.getString(_cursorIndexOfTestNotificationId));
        _item.setIsEnterprise(_cursor.getString(_cursorIndexOfIsEnterprise));
        _item.setDeviceChipSet(_cursor.getString(_cursorIndexOfDeviceChipSet));
        _item.setDeviceSerialNo(_cursor.getString(_cursorIndexOfDeviceSerialNo));
        _item.setDeviceCoreArch(_cursor.getString(_cursorIndexOfDeviceCoreArch));
        _item.setDeviceSocModel(_cursor.getString(_cursorIndexOfDeviceSocModel));
        _item.setIsManual(_cursor.getString(_cursorIndexOfIsManual));
        _item.setNetworkTypeWhenWifi(_cursor.getString(_cursorIndexOfNetworkTypeWhenWifi));
        _item.setOperatorNameWhenWifi(_cursor.getString(_cursorIndexOfOperatorNameWhenWifi));
        _item.setIpV4(_cursor.getString(_cursorIndexOfIpV4));
        _item.setIpV6(_cursor.getString(_cursorIndexOfIpV6));
        _item.setUeLocationIndoorOutdoor(_cursor.getString(_cursorIndexOfUeLocationIndoorOutdoor));
        _item.setUeCellType(_cursor.getString(_cursorIndexOfUeCellType));
        _item.setNearestServerFrom(_cursor.getString(_cursorIndexOfNearestServerFrom));
        if (_cursor.isNull(_cursorIndexOfNearestServerFetchTime)) {
          _item.setNearestServerFetchTime(null);
        } else {
          _item.setNearestServerFetchTime(_cursor.getLong(_cursorIndexOfNearestServerFetchTime));
        }
        if (_cursor.isNull(_cursorIndexOfIsDciEnabled)) {
          _item.setDciEnabled(null);
        } else {
          _item.setDciEnabled(_cursor.getInt(_cursorIndexOfIsDciEnabled) != 0);
        }
        _item.setWifiScanList(_cursor.getString(_cursorIndexOfWifiScanList));
        if (_cursor.isNull(_cursorIndexOfEarfcn)) {
          _item.setEarfcn(null);
        } else {
          _item.setEarfcn(_cursor.getInt(_cursorIndexOfEarfcn));
        }
        if (_cursor.isNull(_cursorIndexOfUarfcn)) {
          _item.setUarfcn(null);
        } else {
          _item.setUarfcn(_cursor.getLong(_cursorIndexOfUarfcn));
        }
        if (_cursor.isNull(_cursorIndexOfArfcn)) {
          _item.setArfcn(null);
        } else {
          _item.setArfcn(_cursor.getInt(_cursorIndexOfArfcn));
        }
        _item.setAutoDateTimeEnable(_cursor.getInt(_cursorIndexOfIsAutoDateTimeEnable) != 0);
        _item.setSimSlot(_cursor.getString(_cursorIndexOfSimSlot));
        _item.setChargerType(_cursor.getString(_cursorIndexOfChargerType));
        _item.setDeviceFingerPrint(_cursor.getString(_cursorIndexOfDeviceFingerPrint));
        _item.setDeviceId(_cursor.getString(_cursorIndexOfDeviceId));
        _item.setAndroidId(_cursor.getString(_cursorIndexOfAndroidId));
        _item.setDeviceId(_cursor.getInt(_cursorIndexOfIsDeviceId) != 0);
        if (_cursor.isNull(_cursorIndexOfAltitude)) {
          _item.setAltitude(null);
        } else {
          _item.setAltitude(_cursor.getDouble(_cursorIndexOfAltitude));
        }
        _item.setIsgwEnabled(_cursor.getString(_cursorIndexOfIsgwEnabled));
        _item.setFailureCause(_cursor.getString(_cursorIndexOfFailureCause));
        if (_cursor.isNull(_cursorIndexOfCgi)) {
          _item.setCgi(null);
        } else {
          _item.setCgi(_cursor.getInt(_cursorIndexOfCgi));
        }
        if (_cursor.isNull(_cursorIndexOfEnodeB)) {
          _item.setEnodeB(null);
        } else {
          _item.setEnodeB(_cursor.getInt(_cursorIndexOfEnodeB));
        }
        _item.setDate(_cursor.getString(_cursorIndexOfDate));
        _item.setEasyId(_cursor.getString(_cursorIndexOfEasyId));
        _item.setProfileId(_cursor.getString(_cursorIndexOfProfileId));
        _item.setWoRecipeMappingId(_cursor.getString(_cursorIndexOfWoRecipeMappingId));
        _item.setBandLock(_cursor.getString(_cursorIndexOfBandLock));
        _item.setBand2G3GLock(_cursor.getString(_cursorIndexOfBand2G3GLock));
        _item.setPciLock(_cursor.getString(_cursorIndexOfPciLock));
        _item.setEarfcnLock(_cursor.getString(_cursorIndexOfEarfcnLock));
        _item.setRatLock(_cursor.getString(_cursorIndexOfRatLock));
        _item.setPscLock(_cursor.getString(_cursorIndexOfPscLock));
        _item.setUarfcnLock(_cursor.getString(_cursorIndexOfUarfcnLock));
        _item.setArfcnLock(_cursor.getString(_cursorIndexOfArfcnLock));
        _item.setULFREQ(_cursor.getString(_cursorIndexOfULFREQ));
        _item.setULBW(_cursor.getString(_cursorIndexOfULBW));
        _item.setULEARFCN(_cursor.getString(_cursorIndexOfULEARFCN));
        _item.setDLFREQ(_cursor.getString(_cursorIndexOfDLFREQ));
        _item.setDLBW(_cursor.getString(_cursorIndexOfDLBW));
        _item.setDLEARFCN(_cursor.getString(_cursorIndexOfDLEARFCN));
        _item.setOperationMode(_cursor.getString(_cursorIndexOfOperationMode));
        _item.setPLMN(_cursor.getString(_cursorIndexOfPLMN));
        _item.setECGI(_cursor.getString(_cursorIndexOfECGI));
        _item.setDeviceType(_cursor.getString(_cursorIndexOfDeviceType));
        _item.setLoginMiFi(_cursor.getString(_cursorIndexOfLoginMiFi));
        _item.setTimeoutMiFi(_cursor.getString(_cursorIndexOfTimeoutMiFi));
        _item.setTestRunningStatus(_cursor.getString(_cursorIndexOfTestRunningStatus));
        _item.setBand(_cursor.getString(_cursorIndexOfBand));
        _item.setWifiBand(_cursor.getString(_cursorIndexOfWifiBand));
        if (_cursor.isNull(_cursorIndexOfRomingStatus)) {
          _item.setRomingStatus(null);
        } else {
          _item.setRomingStatus(_cursor.getInt(_cursorIndexOfRomingStatus) != 0);
        }
        _item.setIndoorOutdoorType(_cursor.getString(_cursorIndexOfIndoorOutdoorType));
        _item.setIndoorOutdoorSource(_cursor.getString(_cursorIndexOfIndoorOutdoorSource));
        _item.setVoiceSim(_cursor.getString(_cursorIndexOfVoiceSim));
        _item.setDataSim(_cursor.getString(_cursorIndexOfDataSim));
        _item.setIndoorOutdoorAccuracy(_cursor.getString(_cursorIndexOfIndoorOutdoorAccuracy));
        _item.setCaModeValue(_cursor.getString(_cursorIndexOfCaModeValue));
        _item.setApnName(_cursor.getString(_cursorIndexOfApnName));
        if (_cursor.isNull(_cursorIndexOfHomeNetworkMnc)) {
          _item.setHomeNetworkMnc(null);
        } else {
          _item.setHomeNetworkMnc(_cursor.getInt(_cursorIndexOfHomeNetworkMnc));
        }
        if (_cursor.isNull(_cursorIndexOfHomeNetworkMcc)) {
          _item.setHomeNetworkMcc(null);
        } else {
          _item.setHomeNetworkMcc(_cursor.getInt(_cursorIndexOfHomeNetworkMcc));
        }
        _item.setVoiceNetworkType(_cursor.getString(_cursorIndexOfVoiceNetworkType));
        _item.setVoiceOperatorName(_cursor.getString(_cursorIndexOfVoiceOperatorName));
        if (_cursor.isNull(_cursorIndexOfVoicePci)) {
          _item.setVoicePci(null);
        } else {
          _item.setVoicePci(_cursor.getInt(_cursorIndexOfVoicePci));
        }
        if (_cursor.isNull(_cursorIndexOfVoiceCellId)) {
          _item.setVoiceCellId(null);
        } else {
          _item.setVoiceCellId(_cursor.getInt(_cursorIndexOfVoiceCellId));
        }
        if (_cursor.isNull(_cursorIndexOfVoiceTac)) {
          _item.setVoiceTac(null);
        } else {
          _item.setVoiceTac(_cursor.getInt(_cursorIndexOfVoiceTac));
        }
        if (_cursor.isNull(_cursorIndexOfVoiceMcc)) {
          _item.setVoiceMcc(null);
        } else {
          _item.setVoiceMcc(_cursor.getInt(_cursorIndexOfVoiceMcc));
        }
        if (_cursor.isNull(_cursorIndexOfVoiceMnc)) {
          _item.setVoiceMnc(null);
        } else {
          _item.setVoiceMnc(_cursor.getInt(_cursorIndexOfVoiceMnc));
        }
        if (_cursor.isNull(_cursorIndexOfVoiceLac)) {
          _item.setVoiceLac(null);
        } else {
          _item.setVoiceLac(_cursor.getInt(_cursorIndexOfVoiceLac));
        }
        if (_cursor.isNull(_cursorIndexOfVoicePsc)) {
          _item.setVoicePsc(null);
        } else {
          _item.setVoicePsc(_cursor.getInt(_cursorIndexOfVoicePsc));
        }
        if (_cursor.isNull(_cursorIndexOfVoiceRsrp)) {
          _item.setVoiceRsrp(null);
        } else {
          _item.setVoiceRsrp(_cursor.getInt(_cursorIndexOfVoiceRsrp));
        }
        if (_cursor.isNull(_cursorIndexOfVoiceRsrq)) {
          _item.setVoiceRsrq(null);
        } else {
          _item.setVoiceRsrq(_cursor.getInt(_cursorIndexOfVoiceRsrq));
        }
        if (_cursor.isNull(_cursorIndexOfVoiceRssi)) {
          _item.setVoiceRssi(null);
        } else {
          _item.setVoiceRssi(_cursor.getInt(_cursorIndexOfVoiceRssi));
        }
        if (_cursor.isNull(_cursorIndexOfVoiceSinr)) {
          _item.setVoiceSinr(null);
        } else {
          _item.setVoiceSinr(_cursor.getDouble(_cursorIndexOfVoiceSinr));
        }
        if (_cursor.isNull(_cursorIndexOfVoiceRscp)) {
          _item.setVoiceRscp(null);
        } else {
          _item.setVoiceRscp(_cursor.getInt(_cursorIndexOfVoiceRscp));
        }
        if (_cursor.isNull(_cursorIndexOfVoiceEcNo)) {
          _item.setVoiceEcNo(null);
        } else {
          _item.setVoiceEcNo(_cursor.getInt(_cursorIndexOfVoiceEcNo));
        }
        if (_cursor.isNull(_cursorIndexOfVoiceRxLevel)) {
          _item.setVoiceRxLevel(null);
        } else {
          _item.setVoiceRxLevel(_cursor.getInt(_cursorIndexOfVoiceRxLevel));
        }
        if (_cursor.isNull(_cursorIndexOfVoiceRxquality)) {
          _item.setVoiceRxquality(null);
        } else {
          _item.setVoiceRxquality(_cursor.getInt(_cursorIndexOfVoiceRxquality));
        }
        _item.setWifiSerialNumber(_cursor.getString(_cursorIndexOfWifiSerialNumber));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /** Binds every column in table order, from 1 (id) to 215; the insert and the update share it. */
  private static void __bindColumns(SupportSQLiteStatement stmt, SpeedTestHistory value) {
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindLong(1, value.getId());
    }
    if (value.getUserid() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindLong(2, value.getUserid());
    }
    if (value.getStartedOn() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindLong(3, value.getStartedOn());
    }
    if (value.getEndedOn() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindLong(4, value.getEndedOn());
    }
    if (value.getMnc() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindLong(5, value.getMnc());
    }
    if (value.getMcc() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindLong(6, value.getMcc());
    }
    if (value.getPci() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindLong(7, value.getPci());
    }
    if (value.getCellId() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindLong(8, value.getCellId());
    }
    if (value.getTac() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindLong(9, value.getTac());
    }
    if (value.getLac() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindLong(10, value.getLac());
    }
    if (value.getMinRxLevel() == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindLong(11, value.getMinRxLevel());
    }
    if (value.getMaxRxLevel() == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindLong(12, value.getMaxRxLevel());
    }
    if (value.getAvgRxLevel() == null) {
      stmt.bindNull(13);
    } else {
      stmt.bindLong(13, value.getAvgRxLevel());
    }
    if (value.getMinRxquality() == null) {
      stmt.bindNull(14);
    } else {
      stmt.bindLong(14, value.getMinRxquality());
    }
    if (value.getMaxRxquality() == null) {
      stmt.bindNull(15);
    } else {
      stmt.bindLong(15, value.getMaxRxquality());
    }
    if (value.getAvgRxquality() == null) {
      stmt.bindNull(16);
    } else {
      stmt.bindLong(16, value.getAvgRxquality());
    }
    if (value.getPsc() == null) {
      stmt.bindNull(17);
    } else {
      stmt.bindLong(17, value.getPsc());
    }
    if (value.getLatitude() == null) {
      stmt.bindNull(18);
    } else {
      stmt.bindDouble(18, value.getLatitude());
    }
    if (value.getLongitude() == null) {
      stmt.bindNull(19);
    } else {
      stmt.bindDouble(19, value.getLongitude());
    }
    if (value.getServerlatitude() == null) {
      stmt.bindNull(20);
    } else {
      stmt.bindDouble(20, value.getServerlatitude());
    }
    if (value.getServerlongitude() == null) {
      stmt.bindNull(21);
    } else {
      stmt.bindDouble(21, value.getServerlongitude());
    }
    if (value.getAddress() == null) {
      stmt.bindNull(22);
    } else {
      stmt.bindString(22, value.getAddress());
    }
    if (value.getGpsAccuracy() == null) {
      stmt.bindNull(23);
    } else {
      stmt.bindDouble(23, value.getGpsAccuracy());
    }
    if (value.getMinRsrp() == null) {
      stmt.bindNull(24);
    } else {
      stmt.bindLong(24, value.getMinRsrp());
    }
    if (value.getMaxRsrp() == null) {
      stmt.bindNull(25);
    } else {
      stmt.bindLong(25, value.getMaxRsrp());
    }
    if (value.getAvgRsrp() == null) {
      stmt.bindNull(26);
    } else {
      stmt.bindLong(26, value.getAvgRsrp());
    }
    if (value.getMinRsrq() == null) {
      stmt.bindNull(27);
    } else {
      stmt.bindLong(27, value.getMinRsrq());
    }
    if (value.getMaxRsrq() == null) {
      stmt.bindNull(28);
    } else {
      stmt.bindLong(28, value.getMaxRsrq());
    }
    if (value.getAvgRsrq() == null) {
      stmt.bindNull(29);
    } else {
      stmt.bindLong(29, value.getAvgRsrq());
    }
    if (value.getMinRssi() == null) {
      stmt.bindNull(30);
    } else {
      stmt.bindLong(30, value.getMinRssi());
    }
    if (value.getMaxRssi() == null) {
      stmt.bindNull(31);
    } else {
      stmt.bindLong(31, value.getMaxRssi());
    }
    if (value.getAvgRssi() == null) {
      stmt.bindNull(32);
    } else {
      stmt.bindLong(32, value.getAvgRssi());
    }
    if (value.getMinSinr() == null) {
      stmt.bindNull(33);
    } else {
      stmt.bindDouble(33, value.getMinSinr());
    }
    if (value.getMaxSinr() == null) {
      stmt.bindNull(34);
    } else {
      stmt.bindDouble(34, value.getMaxSinr());
    }
    if (value.getAvgSinr() == null) {
      stmt.bindNull(35);
    } else {
      stmt.bindDouble(35, value.getAvgSinr());
    }
    if (value.getMinRscp() == null) {
      stmt.bindNull(36);
    } else {
      stmt.bindLong(36, value.getMinRscp());
    }
    if (value.getMaxRscp() == null) {
      stmt.bindNull(37);
    } else {
      stmt.bindLong(37, value.getMaxRscp());
    }
    if (value.getAvgRscp() == null) {
      stmt.bindNull(38);
    } else {
      stmt.bindLong(38, value.getAvgRscp());
    }
    if (value.getMinEcNo() == null) {
      stmt.bindNull(39);
    } else {
      stmt.bindLong(39, value.getMinEcNo());
    }
    if (value.getMaxEcNo() == null) {
      stmt.bindNull(40);
    } else {
      stmt.bindLong(40, value.getMaxEcNo());
    }
    if (value.getAvgEcNo() == null) {
      stmt.bindNull(41);
    } else {
      stmt.bindLong(41, value.getAvgEcNo());
    }
    if (value.getMinEcIo() == null) {
      stmt.bindNull(42);
    } else {
      stmt.bindLong(42, value.getMinEcIo());
    }
    if (value.getMaxEcIo() == null) {
      stmt.bindNull(43);
    } else {
      stmt.bindLong(43, value.getMaxEcIo());
    }
    if (value.getAvgEcIo() == null) {
      stmt.bindNull(44);
    } else {
      stmt.bindLong(44, value.getAvgEcIo());
    }
    if (value.getWifiMinRssi() == null) {
      stmt.bindNull(45);
    } else {
      stmt.bindLong(45, value.getWifiMinRssi());
    }
    if (value.getWifiMaxRssi() == null) {
      stmt.bindNull(46);
    } else {
      stmt.bindLong(46, value.getWifiMaxRssi());
    }
    if (value.getWifiAvgRssi() == null) {
      stmt.bindNull(47);
    } else {
      stmt.bindLong(47, value.getWifiAvgRssi());
    }
    if (value.getType() == null) {
      stmt.bindNull(48);
    } else {
      stmt.bindString(48, value.getType());
    }
    if (value.getNetworkSubtype() == null) {
      stmt.bindNull(49);
    } else {
      stmt.bindString(49, value.getNetworkSubtype());
    }
    if (value.getMinUlRate() == null) {
      stmt.bindNull(50);
    } else {
      stmt.bindDouble(50, value.getMinUlRate());
    }
    if (value.getMaxUlRate() == null) {
      stmt.bindNull(51);
    } else {
      stmt.bindDouble(51, value.getMaxUlRate());
    }
    if (value.getAvgUlRate() == null) {
      stmt.bindNull(52);
    } else {
      stmt.bindDouble(52, value.getAvgUlRate());
    }
    if (value.getMinDlRate() == null) {
      stmt.bindNull(53);
    } else {
      stmt.bindDouble(53, value.getMinDlRate());
    }
    if (value.getMaxDlRate() == null) {
      stmt.bindNull(54);
    } else {
      stmt.bindDouble(54, value.getMaxDlRate());
    }
    if (value.getAvgDlRate() == null) {
      stmt.bindNull(55);
    } else {
      stmt.bindDouble(55, value.getAvgDlRate());
    }
    if (value.getDlPoints() == null) {
      stmt.bindNull(56);
    } else {
      stmt.bindString(56, value.getDlPoints());
    }
    if (value.getUlPoints() == null) {
      stmt.bindNull(57);
    } else {
      stmt.bindString(57, value.getUlPoints());
    }
    if (value.getMinLatency() == null) {
      stmt.bindNull(58);
    } else {
      stmt.bindDouble(58, value.getMinLatency());
    }
    if (value.getMaxLatency() == null) {
      stmt.bindNull(59);
    } else {
      stmt.bindDouble(59, value.getMaxLatency());
    }
    if (value.getAvgLatency() == null) {
      stmt.bindNull(60);
    } else {
      stmt.bindDouble(60, value.getAvgLatency());
    }
    if (value.getPcktTransmitted() == null) {
      stmt.bindNull(61);
    } else {
      stmt.bindDouble(61, value.getPcktTransmitted());
    }
    if (value.getPcktReceived() == null) {
      stmt.bindNull(62);
    } else {
      stmt.bindDouble(62, value.getPcktReceived());
    }
    if (value.getPcktLoss() == null) {
      stmt.bindNull(63);
    } else {
      stmt.bindDouble(63, value.getPcktLoss());
    }
    if (value.getTime() == null) {
      stmt.bindNull(64);
    } else {
      stmt.bindDouble(64, value.getTime());
    }
    if (value.getJitter() == null) {
      stmt.bindNull(65);
    } else {
      stmt.bindDouble(65, value.getJitter());
    }
    if (value.getClientOperatorName() == null) {
      stmt.bindNull(66);
    } else {
      stmt.bindString(66, value.getClientOperatorName());
    }
    if (value.getClientPingIpAddress() == null) {
      stmt.bindNull(67);
    } else {
      stmt.bindString(67, value.getClientPingIpAddress());
    }
    if (value.getDestinationPingIpAddress() == null) {
      stmt.bindNull(68);
    } else {
      stmt.bindString(68, value.getDestinationPingIpAddress());
    }
    if (value.getSsid() == null) {
      stmt.bindNull(69);
    } else {
      stmt.bindString(69, value.getSsid());
    }
    if (value.getBssid() == null) {
      stmt.bindNull(70);
    } else {
      stmt.bindString(70, value.getBssid());
    }
    if (value.getMinLinkspeed() == null) {
      stmt.bindNull(71);
    } else {
      stmt.bindDouble(71, value.getMinLinkspeed());
    }
    if (value.getMaxLinkspeed() == null) {
      stmt.bindNull(72);
    } else {
      stmt.bindDouble(72, value.getMaxLinkspeed());
    }
    if (value.getAvgLinkspeed() == null) {
      stmt.bindNull(73);
    } else {
      stmt.bindDouble(73, value.getAvgLinkspeed());
    }
    if (value.getSecurityType() == null) {
      stmt.bindNull(74);
    } else {
      stmt.bindString(74, value.getSecurityType());
    }
    if (value.getChannel() == null) {
      stmt.bindNull(75);
    } else {
      stmt.bindLong(75, value.getChannel());
    }
    if (value.getMinSnr() == null) {
      stmt.bindNull(76);
    } else {
      stmt.bindLong(76, value.getMinSnr());
    }
    if (value.getMaxSnr() == null) {
      stmt.bindNull(77);
    } else {
      stmt.bindLong(77, value.getMaxSnr());
    }
    if (value.getAvgSnr() == null) {
      stmt.bindNull(78);
    } else {
      stmt.bindLong(78, value.getAvgSnr());
    }
    if (value.getMinNoise() == null) {
      stmt.bindNull(79);
    } else {
      stmt.bindDouble(79, value.getMinNoise());
    }
    if (value.getMaxNoise() == null) {
      stmt.bindNull(80);
    } else {
      stmt.bindDouble(80, value.getMaxNoise());
    }
    if (value.getAvgNoise() == null) {
      stmt.bindNull(81);
    } else {
      stmt.bindDouble(81, value.getAvgNoise());
    }
    if (value.getFrequency() == null) {
      stmt.bindNull(82);
    } else {
      stmt.bindLong(82, value.getFrequency());
    }
    if (value.getUrl1() == null) {
      stmt.bindNull(83);
    } else {
      stmt.bindString(83, value.getUrl1());
    }
    if (value.getUrl2() == null) {
      stmt.bindNull(84);
    } else {
      stmt.bindString(84, value.getUrl2());
    }
    if (value.getUrl3() == null) {
      stmt.bindNull(85);
    } else {
      stmt.bindString(85, value.getUrl3());
    }
    if (value.getUrl1ResponseCode() == null) {
      stmt.bindNull(86);
    } else {
      stmt.bindLong(86, value.getUrl1ResponseCode());
    }
    if (value.getUrl2ResponseCode() == null) {
      stmt.bindNull(87);
    } else {
      stmt.bindLong(87, value.getUrl2ResponseCode());
    }
    if (value.getUrl3ResponseCode() == null) {
      stmt.bindNull(88);
    } else {
      stmt.bindLong(88, value.getUrl3ResponseCode());
    }
    if (value.getUrl1BrowseTime() == null) {
      stmt.bindNull(89);
    } else {
      stmt.bindDouble(89, value.getUrl1BrowseTime());
    }
    if (value.getUrl2BrowseTime() == null) {
      stmt.bindNull(90);
    } else {
      stmt.bindDouble(90, value.getUrl2BrowseTime());
    }
    if (value.getUrl3BrowseTime() == null) {
      stmt.bindNull(91);
    } else {
      stmt.bindDouble(91, value.getUrl3BrowseTime());
    }
    if (value.getAvgBrowseTime() == null) {
      stmt.bindNull(92);
    } else {
      stmt.bindDouble(92, value.getAvgBrowseTime());
    }
    if (value.getIsUploaded() == null) {
      stmt.bindNull(93);
    } else {
      stmt.bindLong(93, value.getIsUploaded());
    }
    if (value.getImsi() == null) {
      stmt.bindNull(94);
    } else {
      stmt.bindString(94, value.getImsi());
    }
    if (value.getImei() == null) {
      stmt.bindNull(95);
    } else {
      stmt.bindString(95, value.getImei());
    }
    if (value.getMake() == null) {
      stmt.bindNull(96);
    } else {
      stmt.bindString(96, value.getMake());
    }
    if (value.getModel() == null) {
      stmt.bindNull(97);
    } else {
      stmt.bindString(97, value.getModel());
    }
    if (value.getDeviceOS() == null) {
      stmt.bindNull(98);
    } else {
      stmt.bindString(98, value.getDeviceOS());
    }
    if (value.getPinName() == null) {
      stmt.bindNull(99);
    } else {
      stmt.bindString(99, value.getPinName());
    }
    if (value.getYoutubeDlAvg() == null) {
      stmt.bindNull(100);
    } else {
      stmt.bindDouble(100, value.getYoutubeDlAvg());
    }
    if (value.getStarRating() == null) {
      stmt.bindNull(101);
    } else {
      stmt.bindLong(101, value.getStarRating());
    }
    if (value.getNetvelocityId() == null) {
      stmt.bindNull(102);
    } else {
      stmt.bindString(102, value.getNetvelocityId());
    }
    if (value.getVersionName() == null) {
      stmt.bindNull(103);
    } else {
      stmt.bindString(103, value.getVersionName());
    }
    if (value.getNvModule() == null) {
      stmt.bindNull(104);
    } else {
      stmt.bindString(104, value.getNvModule());
    }
    if (value.getBaseband() == null) {
      stmt.bindNull(105);
    } else {
      stmt.bindString(105, value.getBaseband());
    }
    if (value.getBuildNumber() == null) {
      stmt.bindNull(106);
    } else {
      stmt.bindString(106, value.getBuildNumber());
    }
    if (value.getCpuUsage() == null) {
      stmt.bindNull(107);
    } else {
      stmt.bindString(107, value.getCpuUsage());
    }
    if (value.getMemoryUsage() == null) {
      stmt.bindNull(108);
    } else {
      stmt.bindString(108, value.getMemoryUsage());
    }
    if (value.getMacAddress() == null) {
      stmt.bindNull(109);
    } else {
      stmt.bindString(109, value.getMacAddress());
    }
    final Integer _tmp110 = value.getIsDualSimCardReady() == null ? null : (value.getIsDualSimCardReady() ? 1 : 0);
    if (_tmp110 == null) {
      stmt.bindNull(110);
    } else {
      stmt.bindLong(110, _tmp110);
    }
    if (value.getMobileNumber() == null) {
      stmt.bindNull(111);
    } else {
      stmt.bindString(111, value.getMobileNumber());
    }
    final int _tmp112 = value.isEcNoCaptured() ? 1 : 0;
    stmt.bindLong(112, _tmp112);
    final int _tmp113 = value.isEcIoCaptured() ? 1 : 0;
    stmt.bindLong(113, _tmp113);
    final int _tmp114 = value.isRxQualityCaptured() ? 1 : 0;
    stmt.bindLong(114, _tmp114);
    final int _tmp115 = value.isWiFiSnrCapturedHistory() ? 1 : 0;
    stmt.bindLong(115, _tmp115);
    final int _tmp116 = value.isWiFiRssiCapturedHistory() ? 1 : 0;
    stmt.bindLong(116, _tmp116);
    if (value.getInternalIp() == null) {
      stmt.bindNull(117);
    } else {
      stmt.bindString(117, value.getInternalIp());
    }
    if (value.getUserComment() == null) {
      stmt.bindNull(118);
    } else {
      stmt.bindString(118, value.getUserComment());
    }
    final int _tmp119 = value.isChargerConnected() ? 1 : 0;
    stmt.bindLong(119, _tmp119);
    if (value.getBatteryLevel() == null) {
      stmt.bindNull(120);
    } else {
      stmt.bindString(120, value.getBatteryLevel());
    }
    if (value.getVoltage() == null) {
      stmt.bindNull(121);
    } else {
      stmt.bindString(121, value.getVoltage());
    }
    if (value.getTemperature() == null) {
      stmt.bindNull(122);
    } else {
      stmt.bindString(122, value.getTemperature());
    }
    if (value.getActiveTestType() == null) {
      stmt.bindNull(123);
    } else {
      stmt.bindString(123, value.getActiveTestType());
    }
    if (value.getNeighboursInfo() == null) {
      stmt.bindNull(124);
    } else {
      stmt.bindString(124, value.getNeighboursInfo());
    }
    if (value.getNearestServerCity() == null) {
      stmt.bindNull(125);
    } else {
      stmt.bindString(125, value.getNearestServerCity());
    }
    if (value.getNearestServerIP() == null) {
      stmt.bindNull(126);
    } else {
      stmt.bindString(126, value.getNearestServerIP());
    }
    if (value.getGpsStatus() == null) {
      stmt.bindNull(127);
    } else {
      stmt.bindString(127, value.getGpsStatus());
    }
    if (value.getLocationSource() == null) {
      stmt.bindNull(128);
    } else {
      stmt.bindString(128, value.getLocationSource());
    }
    if (value.getTestNotificationId() == null) {
      stmt.bindNull(129);
    } else {
      stmt.bindString(129, value.getTestNotificationId());
    }
    if (value.getIsEnterprise() == null) {
      stmt.bindNull(130);
    } else {
      stmt.bindString(130, value.getIsEnterprise());
    }
    if (value.getDeviceChipSet() == null) {
      stmt.bindNull(131);
    } else {
      stmt.bindString(131, value.getDeviceChipSet());
    }
    if (value.getDeviceSerialNo() == null) {
      stmt.bindNull(132);
    } else {
      stmt.bindString(132, value.getDeviceSerialNo());
    }
    if (value.getDeviceCoreArch() == null) {
      stmt.bindNull(133);
    } else {
      stmt.bindString(133, value.getDeviceCoreArch());
    }
    if (value.getDeviceSocModel() == null) {
      stmt.bindNull(134);
    } else {
      stmt.bindString(134, value.getDeviceSocModel());
    }
    if (value.getIsManual() == null) {
      stmt.bindNull(135);
    } else {
      stmt.bindString(135, value.getIsManual());
    }
    if (value.getNetworkTypeWhenWifi() == null) {
      stmt.bindNull(136);
    } else {
      stmt.bindString(136, value.getNetworkTypeWhenWifi());
    }
    if (value.getOperatorNameWhenWifi() == null) {
      stmt.bindNull(137);
    } else {
      stmt.bindString(137, value.getOperatorNameWhenWifi());
    }
    if (value.getIpV4() == null) {
      stmt.bindNull(138);
    } else {
      stmt.bindString(138, value.getIpV4());
    }
    if (value.getIpV6() == null) {
      stmt.bindNull(139);
    } else {
      stmt.bindString(139, value.getIpV6());
    }
    if (value.getUeLocationIndoorOutdoor() == null) {
      stmt.bindNull(140);
    } else {
      stmt.bindString(140, value.getUeLocationIndoorOutdoor());
    }
    if (value.getUeCellType() == null) {
      stmt.bindNull(141);
    } else {
      stmt.bindString(141, value.getUeCellType());
    }
    if (value.getNearestServerFrom() == null) {
      stmt.bindNull(142);
    } else {
      stmt.bindString(142, value.getNearestServerFrom());
    }
    if (value.getNearestServerFetchTime() == null) {
      stmt.bindNull(143);
    } else {
      stmt.bindLong(143, value.getNearestServerFetchTime());
    }
    final Integer _tmp144 = value.getDciEnabled() == null ? null : (value.getDciEnabled() ? 1 : 0);
    if (_tmp144 == null) {
      stmt.bindNull(144);
    } else {
      stmt.bindLong(144, _tmp144);
    }
    if (value.getWifiScanList() == null) {
      stmt.bindNull(145);
    } else {
      stmt.bindString(145, value.getWifiScanList());
    }
    if (value.getEarfcn() == null) {
      stmt.bindNull(146);
    } else {
      stmt.bindLong(146, value.getEarfcn());
    }
    if (value.getUarfcn() == null) {
      stmt.bindNull(147);
    } else {
      stmt.bindLong(147, value.getUarfcn());
    }
    if (value.getArfcn() == null) {
      stmt.bindNull(148);
    } else {
      stmt.bindLong(148, value.getArfcn());
    }
    final int _tmp149 = value.getAutoDateTimeEnable() ? 1 : 0;
    stmt.bindLong(149, _tmp149);
    if (value.getSimSlot() == null) {
      stmt.bindNull(150);
    } else {
      stmt.bindString(150, value.getSimSlot());
    }
    if (value.getChargerType() == null) {
      stmt.bindNull(151);
    } else {
      stmt.bindString(151, value.getChargerType());
    }
    if (value.getDeviceFingerPrint() == null) {
      stmt.bindNull(152);
    } else {
      stmt.bindString(152, value.getDeviceFingerPrint());
    }
    if (value.getDeviceId() == null) {
      stmt.bindNull(153);
    } else {
      stmt.bindString(153, value.getDeviceId());
    }
    if (value.getAndroidId() == null) {
      stmt.bindNull(154);
    } else {
      stmt.bindString(154, value.getAndroidId());
    }
    final int _tmp155 = value.isDeviceId() ? 1 : 0;
    stmt.bindLong(155, _tmp155);
    if (value.getAltitude() == null) {
      stmt.bindNull(156);
    } else {
      stmt.bindDouble(156, value.getAltitude());
    }
    if (value.getIsgwEnabled() == null) {
      stmt.bindNull(157);
    } else {
      stmt.bindString(157, value.getIsgwEnabled());
    }
    if (value.getFailureCause() == null) {
      stmt.bindNull(158);
    } else {
      stmt.bindString(158, value.getFailureCause());
    }
    if (value.getCgi() == null) {
      stmt.bindNull(159);
    } else {
      stmt.bindLong(159, value.getCgi());
    }
    if (value.getEnodeB() == null) {
      stmt.bindNull(160);
    } else {
      stmt.bindLong(160, value.getEnodeB());
    }
    if (value.getDate() == null) {
      stmt.bindNull(161);
    } else {
      stmt.bindString(161, value.getDate());
    }
    if (value.getEasyId() == null) {
      stmt.bindNull(162);
    } else {
      stmt.bindString(162, value.getEasyId());
    }
    if (value.getProfileId() == null) {
      stmt.bindNull(163);
    } else {
      stmt.bindString(163, value.getProfileId());
    }
    if (value.getWoRecipeMappingId() == null) {
      stmt.bindNull(164);
    } else {
      stmt.bindString(164, value.getWoRecipeMappingId());
    }
    if (value.getBandLock() == null) {
      stmt.bindNull(165);
    } else {
      stmt.bindString(165, value.getBandLock());
    }
    if (value.getBand2G3GLock() == null) {
      stmt.bindNull(166);
    } else {
      stmt.bindString(166, value.getBand2G3GLock());
    }
    if (value.getPciLock() == null) {
      stmt.bindNull(167);
    } else {
      stmt.bindString(167, value.getPciLock());
    }
    if (value.getEarfcnLock() == null) {
      stmt.bindNull(168);
    } else {
      stmt.bindString(168, value.getEarfcnLock());
    }
    if (value.getRatLock() == null) {
      stmt.bindNull(169);
    } else {
      stmt.bindString(169, value.getRatLock());
    }
    if (value.getPscLock() == null) {
      stmt.bindNull(170);
    } else {
      stmt.bindString(170, value.getPscLock());
    }
    if (value.getUarfcnLock() == null) {
      stmt.bindNull(171);
    } else {
      stmt.bindString(171, value.getUarfcnLock());
    }
    if (value.getArfcnLock() == null) {
      stmt.bindNull(172);
    } else {
      stmt.bindString(172, value.getArfcnLock());
    }
    if (value.getULFREQ() == null) {
      stmt.bindNull(173);
    } else {
      stmt.bindString(173, value.getULFREQ());
    }
    if (value.getULBW() == null) {
      stmt.bindNull(174);
    } else {
      stmt.bindString(174, value.getULBW());
    }
    if (value.getULEARFCN() == null) {
      stmt.bindNull(175);
    } else {
      stmt.bindString(175, value.getULEARFCN());
    }
    if (value.getDLFREQ() == null) {
      stmt.bindNull(176);
    } else {
      stmt.bindString(176, value.getDLFREQ());
    }
    if (value.getDLBW() == null) {
      stmt.bindNull(177);
    } else {
      stmt.bindString(177, value.getDLBW());
    }
    if (value.getDLEARFCN() == null) {
      stmt.bindNull(178);
    } else {
      stmt.bindString(178, value.getDLEARFCN());
    }
    if (value.getOperationMode() == null) {
      stmt.bindNull(179);
    } else {
      stmt.bindString(179, value.getOperationMode());
    }
    if (value.getPLMN() == null) {
      stmt.bindNull(180);
    } else {
      stmt.bindString(180, value.getPLMN());
    }
    if (value.getECGI() == null) {
      stmt.bindNull(181);
    } else {
      stmt.bindString(181, value.getECGI());
    }
    if (value.getDeviceType() == null) {
      stmt.bindNull(182);
    } else {
      stmt.bindString(182, value.getDeviceType());
    }
    if (value.getLoginMiFi() == null) {
      stmt.bindNull(183);
    } else {
      stmt.bindString(183, value.getLoginMiFi());
    }
    if (value.getTimeoutMiFi() == null) {
      stmt.bindNull(184);
    } else {
      stmt.bindString(184, value.getTimeoutMiFi());
    }
    if (value.getTestRunningStatus() == null) {
      stmt.bindNull(185);
    } else {
      stmt.bindString(185, value.getTestRunningStatus());
    }
    if (value.getBand() == null) {
      stmt.bindNull(186);
    } else {
      stmt.bindString(186, value.getBand());
    }
    if (value.getWifiBand() == null) {
      stmt.bindNull(187);
    } else {
      stmt.bindString(187, value.getWifiBand());
    }
    final Integer _tmp188 = value.getRomingStatus() == null ? null : (value.getRomingStatus() ? 1 : 0);
    if (_tmp188 == null) {
      stmt.bindNull(188);
    } else {
      stmt.bindLong(188, _tmp188);
    }
    if (value.getIndoorOutdoorType() == null) {
      stmt.bindNull(189);
    } else {
      stmt.bindString(189, value.getIndoorOutdoorType());
    }
    if (value.getIndoorOutdoorSource() == null) {
      stmt.bindNull(190);
    } else {
      stmt.bindString(190, value.getIndoorOutdoorSource());
    }
    if (value.getVoiceSim() == null) {
      stmt.bindNull(191);
    } else {
      stmt.bindString(191, value.getVoiceSim());
    }
    if (value.getDataSim() == null) {
      stmt.bindNull(192);
    } else {
      stmt.bindString(192, value.getDataSim());
    }
    if (value.getIndoorOutdoorAccuracy() == null) {
      stmt.bindNull(193);
    } else {
      stmt.bindString(193, value.getIndoorOutdoorAccuracy());
    }
    if (value.getCaModeValue() == null) {
      stmt.bindNull(194);
    } else {
      stmt.bindString(194, value.getCaModeValue());
    }
    if (value.getApnName() == null) {
      stmt.bindNull(195);
    } else {
      stmt.bindString(195, value.getApnName());
    }
    if (value.getHomeNetworkMnc() == null) {
      stmt.bindNull(196);
    } else {
      stmt.bindLong(196, value.getHomeNetworkMnc());
    }
    if (value.getHomeNetworkMcc() == null) {
      stmt.bindNull(197);
    } else {
      stmt.bindLong(197, value.getHomeNetworkMcc());
    }
    if (value.getVoiceNetworkType() == null) {
      stmt.bindNull(198);
    } else {
      stmt.bindString(198, value.getVoiceNetworkType());
    }
    if (value.getVoiceOperatorName() == null) {
      stmt.bindNull(199);
    } else {
      stmt.bindString(199, value.getVoiceOperatorName());
    }
    if (value.getVoicePci() == null) {
      stmt.bindNull(200);
    } else {
      stmt.bindLong(200, value.getVoicePci());
    }
    if (value.getVoiceCellId() == null) {
      stmt.bindNull(201);
    } else {
      stmt.bindLong(201, value.getVoiceCellId());
    }
    if (value.getVoiceTac() == null) {
      stmt.bindNull(202);
    } else {
      stmt.bindLong(202, value.getVoiceTac());
    }
    if (value.getVoiceMcc() == null) {
      stmt.bindNull(203);
    } else {
      stmt.bindLong(203, value.getVoiceMcc());
    }
    if (value.getVoiceMnc() == null) {
      stmt.bindNull(204);
    } else {
      stmt.bindLong(204, value.getVoiceMnc());
    }
    if (value.getVoiceLac() == null) {
      stmt.bindNull(205);
    } else {
      stmt.bindLong(205, value.getVoiceLac());
    }
    if (value.getVoicePsc() == null) {
      stmt.bindNull(206);
    } else {
      stmt.bindLong(206, value.getVoicePsc());
    }
    if (value.getVoiceRsrp() == null) {
      stmt.bindNull(207);
    } else {
      stmt.bindLong(207, value.getVoiceRsrp());
    }
    if (value.getVoiceRsrq() == null) {
      stmt.bindNull(208);
    } else {
      stmt.bindLong(208, value.getVoiceRsrq());
    }
    if (value.getVoiceRssi() == null) {
      stmt.bindNull(209);
    } else {
      stmt.bindLong(209, value.getVoiceRssi());
    }
    if (value.getVoiceSinr() == null) {
      stmt.bindNull(210);
    } else {
      stmt.bindDouble(210, value.getVoiceSinr());
    }
    if (value.getVoiceRscp() == null) {
      stmt.bindNull(211);
    } else {
      stmt.bindLong(211, value.getVoiceRscp());
    }
    if (value.getVoiceEcNo() == null) {
      stmt.bindNull(212);
    } else {
      stmt.bindLong(212, value.getVoiceEcNo());
    }
    if (value.getVoiceRxLevel() == null) {
      stmt.bindNull(213);
    } else {
      stmt.bindLong(213, value.getVoiceRxLevel());
    }
    if (value.getVoiceRxquality() == null) {
      stmt.bindNull(214);
    } else {
      stmt.bindLong(214, value.getVoiceRxquality());
    }
    if (value.getWifiSerialNumber() == null) {
      stmt.bindNull(215);
    } else {
      stmt.bindString(215, value.getWifiSerialNumber());
    }
  }
}
