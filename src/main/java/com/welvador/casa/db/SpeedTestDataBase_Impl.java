/*
 * Backs a single SQLite table, table_Active, with the Room library, and hands out the one
 * data-access object for it. Room calls createOpenHelper when the database is first needed. The
 * RoomOpenHelper callback built there creates the schema on a fresh file, checks the schema after
 * an upgrade, and on every open stores the live database handle and starts invalidation tracking.
 * The CREATE TABLE text, the column map in validateMigration and the table name given to the
 * invalidation tracker and to clearAllTables all describe the same table, so any schema change
 * must be made in all of them together.
 */
package com.welvador.casa.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete database class that fills in the abstract hooks of SpeedTestDataBase: opening and
 * schema handling, change tracking, bulk clearing and DAO access. It inherits mDatabase,
 * mCallbacks and the transaction helpers from Room's RoomDatabase through its parent, and uses
 * them directly.
 */
public final class SpeedTestDataBase_Impl extends SpeedTestDataBase {
  /**
   * Lazily created DAO, shared by every caller of speedTestHistoryDao. It is volatile so that a
   * thread which skips the synchronized block still sees a fully constructed object once another
   * thread has published it.
   */
  private volatile SpeedTestHistoryDao _speedTestHistoryDao;

  /**
   * Deletes every row of table_Active and then tries to shrink the file on disk. Rows are deleted,
   * not the table, so the schema and the identity row in room_master_table stay intact.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because the delete, checkpoint and VACUUM below can take noticeable time on a large table.
    super.assertNotMainThread();
    // The writable handle is fetched before the transaction starts so the same connection serves
    // the delete and the cleanup steps in the finally block.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Going through the RoomDatabase transaction methods instead of _db directly lets Room sync
      // its invalidation tracker, so observers of table_Active are told the rows are gone.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `table_Active`");
      // Only marks the transaction to commit; if the DELETE throws, this line is skipped and
      // endTransaction in the finally block rolls the delete back.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether the delete worked or not, so the transaction is always closed before the
      // cleanup steps that follow.
      super.endTransaction();
      // A FULL write-ahead-log checkpoint copies the committed delete into the main database file,
      // so the VACUUM below can reclaim those pages. The cursor it returns is closed at once
      // because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside an open transaction. If the caller had wrapped clearAllTables
      // in an outer transaction, endTransaction above only ends the nested level, inTransaction
      // stays true and the VACUUM is skipped instead of failing.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Builds the SQLite open helper that Room uses for all connections. The RoomOpenHelper delegate
   * passed in decides what happens when the file is created, upgraded or opened, and the helper
   * factory from the configuration makes the actual helper.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 3 is passed to the delegate. After the delegate come the identity hash and a
    // legacy hash (both at the end of this expression). RoomOpenHelper compares them with the hash
    // stored in room_master_table when it opens the file, so the hash written in createAllTables
    // must be the first of the two, and both change whenever the table definition changes.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // One wide table with an autoincrement integer id. Most columns allow NULL; the few marked
        // NOT NULL must get a value on every insert. The column names, types and nullability here
        // must match the map in validateMigration exactly, or an upgraded database fails
        // validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_Active` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userid` INTEGER, `startedOn` INTEGER, `endedOn` INTEGER, `mnc` INTEGER, `mcc` INTEGER, `pci` INTEGER, `cellId` INTEGER, `tac` INTEGER, `lac` INTEGER, `minRxLevel` INTEGER, `maxRxLevel` INTEGER, `avgRxLevel` INTEGER, `minRxquality` INTEGER, `maxRxquality` INTEGER, `avgRxquality` INTEGER, `psc` INTEGER, `latitude` REAL, `longitude` REAL, `serverlatitude` REAL, `serverlongitude` REAL, `address` TEXT, `gpsAccuracy` REAL, `minRsrp` INTEGER, `maxRsrp` INTEGER, `avgRsrp` INTEGER, `minRsrq` INTEGER, `maxRsrq` INTEGER, `avgRsrq` INTEGER, `minRssi` INTEGER, `maxRssi` INTEGER, `avgRssi` INTEGER, `minSinr` REAL, `maxSinr` REAL, `avgSinr` REAL, `minRscp` INTEGER, `maxRscp` INTEGER, `avgRscp` INTEGER, `minEcNo` INTEGER, `maxEcNo` INTEGER, `avgEcNo` INTEGER, `minEcIo` INTEGER, `maxEcIo` INTEGER, `avgEcIo` INTEGER, `wifiMinRssi` INTEGER, `wifiMaxRssi` INTEGER, `wifiAvgRssi` INTEGER, `networkType` TEXT, `networkSubtype` TEXT, `minUlRate` REAL, `maxUlRate` REAL, `avgUlRate` REAL, `minDlRate` REAL, `maxDlRate` REAL, `avgDlRate` REAL, `dlPoints` TEXT, `ulPoints` TEXT, `minLatency` REAL, `maxLatency` REAL, `avgLatency` REAL, `pcktTransmitted` REAL, `pcktReceived` REAL, `pcktLoss` REAL, `latencyTime` REAL, `jitter` REAL, `clientOperatorName` TEXT, `clientPingIpAddress` TEXT, `destinationPingIpAddress` TEXT, `ssid` TEXT, `bssid` TEXT, `minLinkspeed` REAL, `maxLinkspeed` REAL, `avgLinkspeed` REAL, `securityType` TEXT, `channel` INTEGER, `minSnr` INTEGER, `maxSnr` INTEGER, `avgSnr` INTEGER, `minNoise` REAL, `maxNoise` REAL, `avgNoise` REAL, `frequency` INTEGER, `easyId` TEXT, `browsingUrl1` TEXT, `browsingUrl2` TEXT, `browsingUrl3` TEXT, `url1Responsecode` INTEGER, `url2Responsecode` INTEGER, `url3Responsecode` INTEGER, `url1BrowsingTime` REAL, `url2BrowsingTime` REAL, `url3BrowseTime` REAL, `avgBrowseTime` REAL, `isUploaded` INTEGER, `imsi` TEXT, `imei` TEXT, `make` TEXT, `model` TEXT, `deviceOS` TEXT, `pinName` TEXT, `youtubeDlAvg` REAL, `starRating` INTEGER, `netvelocityId` TEXT, `versionName` TEXT, `nvModule` TEXT, `baseband` TEXT, `buildNumber` TEXT, `cpuUsage` TEXT, `memoryUsage` TEXT, `macAddress` TEXT, `isDualSimCardReady` INTEGER, `mobileNumber` TEXT, `isEcNoCaptured` INTEGER NOT NULL, `isEcIoCaptured` INTEGER NOT NULL, `isRxQualityCaptured` INTEGER NOT NULL, `isWiFiSnrCaptured` INTEGER NOT NULL, `isWiFiRssiCaptured` INTEGER NOT NULL, `internalIp` TEXT, `userComment` TEXT, `chargerConnected` INTEGER NOT NULL, `batteryLevel` TEXT, `voltage` TEXT, `temperature` TEXT, `activeTestType` TEXT, `neighboursInfo` TEXT, `nearestServerCity` TEXT, `nearestServerIP` TEXT, `locationSource` TEXT, `isEnterprise` TEXT, `testNotificationId` TEXT, `deviceChipset` TEXT, `deviceSerialNo` TEXT, `deviceCoreArch` TEXT, `deviceSOCModel` TEXT, `isManual` TEXT, `networkTypeWhenWifi` TEXT, `operatorNameWhenWifi` TEXT, `ipV4` TEXT, `ipV6` TEXT, `ueLocationIndoorOutdoor` TEXT, `ueCellType` TEXT, `nearestServerFrom` TEXT, `nearestServerFetchTime` INTEGER, `wifiScanList` TEXT, `isAutoDateTimeEnable` INTEGER NOT NULL, `isDciEnabled` INTEGER, `earfcn` INTEGER, `uarfcn` INTEGER, `arfcn` INTEGER, `simSlot` TEXT, `chargerType` TEXT, `fingurePrint` TEXT, `deviceId` TEXT, `androidId` TEXT, `isdeviceId` INTEGER NOT NULL, `voiceMcc` INTEGER, `voiceMnc` INTEGER, `voiceNetworkType` TEXT, `voiceOperatorName` TEXT, `voicePci` INTEGER, `voiceCellId` INTEGER, `voiceTac` INTEGER, `voiceLac` INTEGER, `voicePsc` INTEGER, `voiceRxLevel` INTEGER, `voiceRxQuality` INTEGER, `voiceRsrp` INTEGER, `voiceRsrq` INTEGER, `voiceRssi` INTEGER, `voiceSinr` REAL, `voiceRscp` INTEGER, `voiceEcNo` INTEGER, `Altitude` REAL, `isgwEnabled` TEXT, `failureCause` TEXT, `cgi` INTEGER, `enodeB` INTEGER, `date` TEXT, `profileId` TEXT, `woRecipeMappingId` TEXT, `bandLock` TEXT, `band2G3GLock` TEXT, `pciLock` TEXT, `earfcnLock` TEXT, `ratLock` TEXT, `pscLock` TEXT, `uarfcnLock` TEXT, `arfcnLock` TEXT, `ULFREQ` TEXT, `ULBW` TEXT, `ULEARFCN` TEXT, `DLFREQ` TEXT, `DLBW` TEXT, `DLEARFCN` TEXT, `operationMode` TEXT, `PLMN` TEXT, `ECGI` TEXT, `DeviceType` TEXT, `LoginMiFi` TEXT, `TimeoutMiFi` TEXT, `gpsStatus` TEXT, `band` TEXT, `wifiBand` TEXT, `romingStatus` INTEGER, `IndoorOutdoorType` TEXT, `IndoorOutdoorSource` TEXT, `testRunningStatus` TEXT, `voiceSim` TEXT, `dataSim` TEXT, `IndoorOutdoorAccuracy` TEXT, `caModeValue` TEXT, `apnName` TEXT, `homeNetworkMnc` INTEGER, `homeNetworkMcc` INTEGER, `wifiSerialNumber` TEXT)");
        // Room's bookkeeping table holds a single row with the schema identity hash, read back on
        // later opens to spot a schema that differs from what this code expects.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keyed on id 42 keeps exactly one hash row even if this runs again,
        // overwriting the old hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"1e09dc1edff419c4cbd5fc33c6a71db2\")");
      }

      // Used by RoomOpenHelper when a destructive fallback migration is allowed. It drops only
      // table_Active, and createAllTables then rebuilds it, losing all stored rows.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS keeps the drop from failing on a file where the table was never created.
        _db.execSQL("DROP TABLE IF EXISTS `table_Active`");
      }

      // Runs after createAllTables on a brand-new database file, forwarding the event to every
      // callback registered on the Room builder, in registration order.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when the builder registered no callbacks, so the loop is guarded
        // rather than assumed to have a list.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or upgrade has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the live handle first, so RoomDatabase methods used by the tracker and by user
        // callbacks see an open database.
        mDatabase = _db;
        // Sets up the trigger-based change tracking for the table named in
        // createInvalidationTracker. It must come before the user callbacks so any queries they
        // run are already tracked.
        internalInitInvalidationTracker(_db);
        // Same null guard as in onCreate; each registered callback gets onOpen with this handle.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called after migrations run on an upgrade. It builds the schema this code expects and
      // compares it with the schema read from the migrated file, so a migration that leaves
      // table_Active in the wrong shape stops here instead of failing later at query time.
      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        // Maps each column name to its expected definition. 215 is only the initial map capacity.
        // The map is compared as a whole, so one missing, extra or retyped column makes validation
        // fail.
        final HashMap<String, TableInfo.Column> _columnsTable_Active = new HashMap<String, TableInfo.Column>(215);
        // Arguments are column name, SQLite type, whether the column is NOT NULL, and its position
        // in the primary key. id is the only column with a nonzero position (1), matching INTEGER
        // PRIMARY KEY in the CREATE statement, and it is listed as nullable because the statement
        // declares no NOT NULL on it.
        _columnsTable_Active.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsTable_Active.put("userid", new TableInfo.Column("userid", "INTEGER", false, 0));
        _columnsTable_Active.put("startedOn", new TableInfo.Column("startedOn", "INTEGER", false, 0));
        _columnsTable_Active.put("endedOn", new TableInfo.Column("endedOn", "INTEGER", false, 0));
        _columnsTable_Active.put("mnc", new TableInfo.Column("mnc", "INTEGER", false, 0));
        _columnsTable_Active.put("mcc", new TableInfo.Column("mcc", "INTEGER", false, 0));
        _columnsTable_Active.put("pci", new TableInfo.Column("pci", "INTEGER", false, 0));
        _columnsTable_Active.put("cellId", new TableInfo.Column("cellId", "INTEGER", false, 0));
        _columnsTable_Active.put("tac", new TableInfo.Column("tac", "INTEGER", false, 0));
        _columnsTable_Active.put("lac", new TableInfo.Column("lac", "INTEGER", false, 0));
        _columnsTable_Active.put("minRxLevel", new TableInfo.Column("minRxLevel", "INTEGER", false, 0));
        _columnsTable_Active.put("maxRxLevel", new TableInfo.Column("maxRxLevel", "INTEGER", false, 0));
        _columnsTable_Active.put("avgRxLevel", new TableInfo.Column("avgRxLevel", "INTEGER", false, 0));
        _columnsTable_Active.put("minRxquality", new TableInfo.Column("minRxquality", "INTEGER", false, 0));
        _columnsTable_Active.put("maxRxquality", new TableInfo.Column("maxRxquality", "INTEGER", false, 0));
        _columnsTable_Active.put("avgRxquality", new TableInfo.Column("avgRxquality", "INTEGER", false, 0));
        _columnsTable_Active.put("psc", new TableInfo.Column("psc", "INTEGER", false, 0));
        _columnsTable_Active.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0));
        _columnsTable_Active.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0));
        _columnsTable_Active.put("serverlatitude", new TableInfo.Column("serverlatitude", "REAL", false, 0));
        _columnsTable_Active.put("serverlongitude", new TableInfo.Column("serverlongitude", "REAL", false, 0));
        _columnsTable_Active.put("address", new TableInfo.Column("address", "TEXT", false, 0));
        _columnsTable_Active.put("gpsAccuracy", new TableInfo.Column("gpsAccuracy", "REAL", false, 0));
        _columnsTable_Active.put("minRsrp", new TableInfo.Column("minRsrp", "INTEGER", false, 0));
        _columnsTable_Active.put("maxRsrp", new TableInfo.Column("maxRsrp", "INTEGER", false, 0));
        _columnsTable_Active.put("avgRsrp", new TableInfo.Column("avgRsrp", "INTEGER", false, 0));
        _columnsTable_Active.put("minRsrq", new TableInfo.Column("minRsrq", "INTEGER", false, 0));
        _columnsTable_Active.put("maxRsrq", new TableInfo.Column("maxRsrq", "INTEGER", false, 0));
        _columnsTable_Active.put("avgRsrq", new TableInfo.Column("avgRsrq", "INTEGER", false, 0));
        _columnsTable_Active.put("minRssi", new TableInfo.Column("minRssi", "INTEGER", false, 0));
        _columnsTable_Active.put("maxRssi", new TableInfo.Column("maxRssi", "INTEGER", false, 0));
        _columnsTable_Active.put("avgRssi", new TableInfo.Column("avgRssi", "INTEGER", false, 0));
        _columnsTable_Active.put("minSinr", new TableInfo.Column("minSinr", "REAL", false, 0));
        _columnsTable_Active.put("maxSinr", new TableInfo.Column("maxSinr", "REAL", false, 0));
        _columnsTable_Active.put("avgSinr", new TableInfo.Column("avgSinr", "REAL", false, 0));
        _columnsTable_Active.put("minRscp", new TableInfo.Column("minRscp", "INTEGER", false, 0));
        _columnsTable_Active.put("maxRscp", new TableInfo.Column("maxRscp", "INTEGER", false, 0));
        _columnsTable_Active.put("avgRscp", new TableInfo.Column("avgRscp", "INTEGER", false, 0));
        _columnsTable_Active.put("minEcNo", new TableInfo.Column("minEcNo", "INTEGER", false, 0));
        _columnsTable_Active.put("maxEcNo", new TableInfo.Column("maxEcNo", "INTEGER", false, 0));
        _columnsTable_Active.put("avgEcNo", new TableInfo.Column("avgEcNo", "INTEGER", false, 0));
        _columnsTable_Active.put("minEcIo", new TableInfo.Column("minEcIo", "INTEGER", false, 0));
        _columnsTable_Active.put("maxEcIo", new TableInfo.Column("maxEcIo", "INTEGER", false, 0));
        _columnsTable_Active.put("avgEcIo", new TableInfo.Column("avgEcIo", "INTEGER", false, 0));
        _columnsTable_Active.put("wifiMinRssi", new TableInfo.Column("wifiMinRssi", "INTEGER", false, 0));
        _columnsTable_Active.put("wifiMaxRssi", new TableInfo.Column("wifiMaxRssi", "INTEGER", false, 0));
        _columnsTable_Active.put("wifiAvgRssi", new TableInfo.Column("wifiAvgRssi", "INTEGER", false, 0));
        _columnsTable_Active.put("networkType", new TableInfo.Column("networkType", "TEXT", false, 0));
        _columnsTable_Active.put("networkSubtype", new TableInfo.Column("networkSubtype", "TEXT", false, 0));
        _columnsTable_Active.put("minUlRate", new TableInfo.Column("minUlRate", "REAL", false, 0));
        _columnsTable_Active.put("maxUlRate", new TableInfo.Column("maxUlRate", "REAL", false, 0));
        _columnsTable_Active.put("avgUlRate", new TableInfo.Column("avgUlRate", "REAL", false, 0));
        _columnsTable_Active.put("minDlRate", new TableInfo.Column("minDlRate", "REAL", false, 0));
        _columnsTable_Active.put("maxDlRate", new TableInfo.Column("maxDlRate", "REAL", false, 0));
        _columnsTable_Active.put("avgDlRate", new TableInfo.Column("avgDlRate", "REAL", false, 0));
        _columnsTable_Active.put("dlPoints", new TableInfo.Column("dlPoints", "TEXT", false, 0));
        _columnsTable_Active.put("ulPoints", new TableInfo.Column("ulPoints", "TEXT", false, 0));
        _columnsTable_Active.put("minLatency", new TableInfo.Column("minLatency", "REAL", false, 0));
        _columnsTable_Active.put("maxLatency", new TableInfo.Column("maxLatency", "REAL", false, 0));
        _columnsTable_Active.put("avgLatency", new TableInfo.Column("avgLatency", "REAL", false, 0));
        _columnsTable_Active.put("pcktTransmitted", new TableInfo.Column("pcktTransmitted", "REAL", false, 0));
        _columnsTable_Active.put("pcktReceived", new TableInfo.Column("pcktReceived", "REAL", false, 0));
        _columnsTable_Active.put("pcktLoss", new TableInfo.Column("pcktLoss", "REAL", false, 0));
        _columnsTable_Active.put("latencyTime", new TableInfo.Column("latencyTime", "REAL", false, 0));
        _columnsTable_Active.put("jitter", new TableInfo.Column("jitter", "REAL", false, 0));
        _columnsTable_Active.put("clientOperatorName", new TableInfo.Column("clientOperatorName", "TEXT", false, 0));
        _columnsTable_Active.put("clientPingIpAddress", new TableInfo.Column("clientPingIpAddress", "TEXT", false, 0));
        _columnsTable_Active.put("destinationPingIpAddress", new TableInfo.Column("destinationPingIpAddress", "TEXT", false, 0));
        _columnsTable_Active.put("ssid", new TableInfo.Column("ssid", "TEXT", false, 0));
        _columnsTable_Active.put("bssid", new TableInfo.Column("bssid", "TEXT", false, 0));
        _columnsTable_Active.put("minLinkspeed", new TableInfo.Column("minLinkspeed", "REAL", false, 0));
        _columnsTable_Active.put("maxLinkspeed", new TableInfo.Column("maxLinkspeed", "REAL", false, 0));
        _columnsTable_Active.put("avgLinkspeed", new TableInfo.Column("avgLinkspeed", "REAL", false, 0));
        _columnsTable_Active.put("securityType", new TableInfo.Column("securityType", "TEXT", false, 0));
        _columnsTable_Active.put("channel", new TableInfo.Column("channel", "INTEGER", false, 0));
        _columnsTable_Active.put("minSnr", new TableInfo.Column("minSnr", "INTEGER", false, 0));
        _columnsTable_Active.put("maxSnr", new TableInfo.Column("maxSnr", "INTEGER", false, 0));
        _columnsTable_Active.put("avgSnr", new TableInfo.Column("avgSnr", "INTEGER", false, 0));
        _columnsTable_Active.put("minNoise", new TableInfo.Column("minNoise", "REAL", false, 0));
        _columnsTable_Active.put("maxNoise", new TableInfo.Column("maxNoise", "REAL", false, 0));
        _columnsTable_Active.put("avgNoise", new TableInfo.Column("avgNoise", "REAL", false, 0));
        _columnsTable_Active.put("frequency", new TableInfo.Column("frequency", "INTEGER", false, 0));
        _columnsTable_Active.put("easyId", new TableInfo.Column("easyId", "TEXT", false, 0));
        _columnsTable_Active.put("browsingUrl1", new TableInfo.Column("browsingUrl1", "TEXT", false, 0));
        _columnsTable_Active.put("browsingUrl2", new TableInfo.Column("browsingUrl2", "TEXT", false, 0));
        _columnsTable_Active.put("browsingUrl3", new TableInfo.Column("browsingUrl3", "TEXT", false, 0));
        _columnsTable_Active.put("url1Responsecode", new TableInfo.Column("url1Responsecode", "INTEGER", false, 0));
        _columnsTable_Active.put("url2Responsecode", new TableInfo.Column("url2Responsecode", "INTEGER", false, 0));
        _columnsTable_Active.put("url3Responsecode", new TableInfo.Column("url3Responsecode", "INTEGER", false, 0));
        _columnsTable_Active.put("url1BrowsingTime", new TableInfo.Column("url1BrowsingTime", "REAL", false, 0));
        _columnsTable_Active.put("url2BrowsingTime", new TableInfo.Column("url2BrowsingTime", "REAL", false, 0));
        _columnsTable_Active.put("url3BrowseTime", new TableInfo.Column("url3BrowseTime", "REAL", false, 0));
        _columnsTable_Active.put("avgBrowseTime", new TableInfo.Column("avgBrowseTime", "REAL", false, 0));
        _columnsTable_Active.put("isUploaded", new TableInfo.Column("isUploaded", "INTEGER", false, 0));
        _columnsTable_Active.put("imsi", new TableInfo.Column("imsi", "TEXT", false, 0));
        _columnsTable_Active.put("imei", new TableInfo.Column("imei", "TEXT", false, 0));
        _columnsTable_Active.put("make", new TableInfo.Column("make", "TEXT", false, 0));
        _columnsTable_Active.put("model", new TableInfo.Column("model", "TEXT", false, 0));
        _columnsTable_Active.put("deviceOS", new TableInfo.Column("deviceOS", "TEXT", false, 0));
        _columnsTable_Active.put("pinName", new TableInfo.Column("pinName", "TEXT", false, 0));
        _columnsTable_Active.put("youtubeDlAvg", new TableInfo.Column("youtubeDlAvg", "REAL", false, 0));
        _columnsTable_Active.put("starRating", new TableInfo.Column("starRating", "INTEGER", false, 0));
        _columnsTable_Active.put("netvelocityId", new TableInfo.Column("netvelocityId", "TEXT", false, 0));
        _columnsTable_Active.put("versionName", new TableInfo.Column("versionName", "TEXT", false, 0));
        _columnsTable_Active.put("nvModule", new TableInfo.Column("nvModule", "TEXT", false, 0));
        _columnsTable_Active.put("baseband", new TableInfo.Column("baseband", "TEXT", false, 0));
        _columnsTable_Active.put("buildNumber", new TableInfo.Column("buildNumber", "TEXT", false, 0));
        _columnsTable_Active.put("cpuUsage", new TableInfo.Column("cpuUsage", "TEXT", false, 0));
        _columnsTable_Active.put("memoryUsage", new TableInfo.Column("memoryUsage", "TEXT", false, 0));
        _columnsTable_Active.put("macAddress", new TableInfo.Column("macAddress", "TEXT", false, 0));
        _columnsTable_Active.put("isDualSimCardReady", new TableInfo.Column("isDualSimCardReady", "INTEGER", false, 0));
        _columnsTable_Active.put("mobileNumber", new TableInfo.Column("mobileNumber", "TEXT", false, 0));
        // First of the NOT NULL columns (true in the third argument). The others are
        // isEcIoCaptured, isRxQualityCaptured, isWiFiSnrCaptured, isWiFiRssiCaptured,
        // chargerConnected, isAutoDateTimeEnable and isdeviceId. Each matches a NOT NULL in the
        // CREATE statement; a migration that adds any of these without NOT NULL fails the
        // comparison below.
        _columnsTable_Active.put("isEcNoCaptured", new TableInfo.Column("isEcNoCaptured", "INTEGER", true, 0));
        _columnsTable_Active.put("isEcIoCaptured", new TableInfo.Column("isEcIoCaptured", "INTEGER", true, 0));
        _columnsTable_Active.put("isRxQualityCaptured", new TableInfo.Column("isRxQualityCaptured", "INTEGER", true, 0));
        _columnsTable_Active.put("isWiFiSnrCaptured", new TableInfo.Column("isWiFiSnrCaptured", "INTEGER", true, 0));
        _columnsTable_Active.put("isWiFiRssiCaptured", new TableInfo.Column("isWiFiRssiCaptured", "INTEGER", true, 0));
        _columnsTable_Active.put("internalIp", new TableInfo.Column("internalIp", "TEXT", false, 0));
        _columnsTable_Active.put("userComment", new TableInfo.Column("userComment", "TEXT", false, 0));
        // NOT NULL here too, unlike the TEXT battery columns that follow it, which accept NULL.
        _columnsTable_Active.put("chargerConnected", new TableInfo.Column("chargerConnected", "INTEGER", true, 0));
        _columnsTable_Active.put("batteryLevel", new TableInfo.Column("batteryLevel", "TEXT", false, 0));
        _columnsTable_Active.put("voltage", new TableInfo.Column("voltage", "TEXT", false, 0));
        _columnsTable_Active.put("temperature", new TableInfo.Column("temperature", "TEXT", false, 0));
        _columnsTable_Active.put("activeTestType", new TableInfo.Column("activeTestType", "TEXT", false, 0));
        _columnsTable_Active.put("neighboursInfo", new TableInfo.Column("neighboursInfo", "TEXT", false, 0));
        _columnsTable_Active.put("nearestServerCity", new TableInfo.Column("nearestServerCity", "TEXT", false, 0));
        _columnsTable_Active.put("nearestServerIP", new TableInfo.Column("nearestServerIP", "TEXT", false, 0));
        _columnsTable_Active.put("locationSource", new TableInfo.Column("locationSource", "TEXT", false, 0));
        _columnsTable_Active.put("isEnterprise", new TableInfo.Column("isEnterprise", "TEXT", false, 0));
        _columnsTable_Active.put("testNotificationId", new TableInfo.Column("testNotificationId", "TEXT", false, 0));
        _columnsTable_Active.put("deviceChipset", new TableInfo.Column("deviceChipset", "TEXT", false, 0));
        _columnsTable_Active.put("deviceSerialNo", new TableInfo.Column("deviceSerialNo", "TEXT", false, 0));
        _columnsTable_Active.put("deviceCoreArch", new TableInfo.Column("deviceCoreArch", "TEXT", false, 0));
        _columnsTable_Active.put("deviceSOCModel", new TableInfo.Column("deviceSOCModel", "TEXT", false, 0));
        _columnsTable_Active.put("isManual", new TableInfo.Column("isManual", "TEXT", false, 0));
        _columnsTable_Active.put("networkTypeWhenWifi", new TableInfo.Column("networkTypeWhenWifi", "TEXT", false, 0));
        _columnsTable_Active.put("operatorNameWhenWifi", new TableInfo.Column("operatorNameWhenWifi", "TEXT", false, 0));
        _columnsTable_Active.put("ipV4", new TableInfo.Column("ipV4", "TEXT", false, 0));
        _columnsTable_Active.put("ipV6", new TableInfo.Column("ipV6", "TEXT", false, 0));
        _columnsTable_Active.put("ueLocationIndoorOutdoor", new TableInfo.Column("ueLocationIndoorOutdoor", "TEXT", false, 0));
        _columnsTable_Active.put("ueCellType", new TableInfo.Column("ueCellType", "TEXT", false, 0));
        _columnsTable_Active.put("nearestServerFrom", new TableInfo.Column("nearestServerFrom", "TEXT", false, 0));
        _columnsTable_Active.put("nearestServerFetchTime", new TableInfo.Column("nearestServerFetchTime", "INTEGER", false, 0));
        _columnsTable_Active.put("wifiScanList", new TableInfo.Column("wifiScanList", "TEXT", false, 0));
        // Another NOT NULL integer column; the isDciEnabled column after it accepts NULL.
        _columnsTable_Active.put("isAutoDateTimeEnable", new TableInfo.Column("isAutoDateTimeEnable", "INTEGER", true, 0));
        _columnsTable_Active.put("isDciEnabled", new TableInfo.Column("isDciEnabled", "INTEGER", false, 0));
        _columnsTable_Active.put("earfcn", new TableInfo.Column("earfcn", "INTEGER", false, 0));
        _columnsTable_Active.put("uarfcn", new TableInfo.Column("uarfcn", "INTEGER", false, 0));
        _columnsTable_Active.put("arfcn", new TableInfo.Column("arfcn", "INTEGER", false, 0));
        _columnsTable_Active.put("simSlot", new TableInfo.Column("simSlot", "TEXT", false, 0));
        _columnsTable_Active.put("chargerType", new TableInfo.Column("chargerType", "TEXT", false, 0));
        _columnsTable_Active.put("fingurePrint", new TableInfo.Column("fingurePrint", "TEXT", false, 0));
        _columnsTable_Active.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0));
        _columnsTable_Active.put("androidId", new TableInfo.Column("androidId", "TEXT", false, 0));
        // NOT NULL, while the deviceId and androidId TEXT columns just above it accept NULL.
        _columnsTable_Active.put("isdeviceId", new TableInfo.Column("isdeviceId", "INTEGER", true, 0));
        _columnsTable_Active.put("voiceMcc", new TableInfo.Column("voiceMcc", "INTEGER", false, 0));
        _columnsTable_Active.put("voiceMnc", new TableInfo.Column("voiceMnc", "INTEGER", false, 0));
        _columnsTable_Active.put("voiceNetworkType", new TableInfo.Column("voiceNetworkType", "TEXT", false, 0));
        _columnsTable_Active.put("voiceOperatorName", new TableInfo.Column("voiceOperatorName", "TEXT", false, 0));
        _columnsTable_Active.put("voicePci", new TableInfo.Column("voicePci", "INTEGER", false, 0));
        _columnsTable_Active.put("voiceCellId", new TableInfo.Column("voiceCellId", "INTEGER", false, 0));
        _columnsTable_Active.put("voiceTac", new TableInfo.Column("voiceTac", "INTEGER", false, 0));
        _columnsTable_Active.put("voiceLac", new TableInfo.Column("voiceLac", "INTEGER", false, 0));
        _columnsTable_Active.put("voicePsc", new TableInfo.Column("voicePsc", "INTEGER", false, 0));
        _columnsTable_Active.put("voiceRxLevel", new TableInfo.Column("voiceRxLevel", "INTEGER", false, 0));
        _columnsTable_Active.put("voiceRxQuality", new TableInfo.Column("voiceRxQuality", "INTEGER", false, 0));
        _columnsTable_Active.put("voiceRsrp", new TableInfo.Column("voiceRsrp", "INTEGER", false, 0));
        _columnsTable_Active.put("voiceRsrq", new TableInfo.Column("voiceRsrq", "INTEGER", false, 0));
        _columnsTable_Active.put("voiceRssi", new TableInfo.Column("voiceRssi", "INTEGER", false, 0));
        _columnsTable_Active.put("voiceSinr", new TableInfo.Column("voiceSinr", "REAL", false, 0));
        _columnsTable_Active.put("voiceRscp", new TableInfo.Column("voiceRscp", "INTEGER", false, 0));
        _columnsTable_Active.put("voiceEcNo", new TableInfo.Column("voiceEcNo", "INTEGER", false, 0));
        _columnsTable_Active.put("Altitude", new TableInfo.Column("Altitude", "REAL", false, 0));
        _columnsTable_Active.put("isgwEnabled", new TableInfo.Column("isgwEnabled", "TEXT", false, 0));
        _columnsTable_Active.put("failureCause", new TableInfo.Column("failureCause", "TEXT", false, 0));
        _columnsTable_Active.put("cgi", new TableInfo.Column("cgi", "INTEGER", false, 0));
        _columnsTable_Active.put("enodeB", new TableInfo.Column("enodeB", "INTEGER", false, 0));
        _columnsTable_Active.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        _columnsTable_Active.put("profileId", new TableInfo.Column("profileId", "TEXT", false, 0));
        _columnsTable_Active.put("woRecipeMappingId", new TableInfo.Column("woRecipeMappingId", "TEXT", false, 0));
        _columnsTable_Active.put("bandLock", new TableInfo.Column("bandLock", "TEXT", false, 0));
        _columnsTable_Active.put("band2G3GLock", new TableInfo.Column("band2G3GLock", "TEXT", false, 0));
        _columnsTable_Active.put("pciLock", new TableInfo.Column("pciLock", "TEXT", false, 0));
        _columnsTable_Active.put("earfcnLock", new TableInfo.Column("earfcnLock", "TEXT", false, 0));
        _columnsTable_Active.put("ratLock", new TableInfo.Column("ratLock", "TEXT", false, 0));
        _columnsTable_Active.put("pscLock", new TableInfo.Column("pscLock", "TEXT", false, 0));
        _columnsTable_Active.put("uarfcnLock", new TableInfo.Column("uarfcnLock", "TEXT", false, 0));
        _columnsTable_Active.put("arfcnLock", new TableInfo.Column("arfcnLock", "TEXT", false, 0));
        _columnsTable_Active.put("ULFREQ", new TableInfo.Column("ULFREQ", "TEXT", false, 0));
        _columnsTable_Active.put("ULBW", new TableInfo.Column("ULBW", "TEXT", false, 0));
        _columnsTable_Active.put("ULEARFCN", new TableInfo.Column("ULEARFCN", "TEXT", false, 0));
        _columnsTable_Active.put("DLFREQ", new TableInfo.Column("DLFREQ", "TEXT", false, 0));
        _columnsTable_Active.put("DLBW", new TableInfo.Column("DLBW", "TEXT", false, 0));
        _columnsTable_Active.put("DLEARFCN", new TableInfo.Column("DLEARFCN", "TEXT", false, 0));
        _columnsTable_Active.put("operationMode", new TableInfo.Column("operationMode", "TEXT", false, 0));
        _columnsTable_Active.put("PLMN", new TableInfo.Column("PLMN", "TEXT", false, 0));
        _columnsTable_Active.put("ECGI", new TableInfo.Column("ECGI", "TEXT", false, 0));
        _columnsTable_Active.put("DeviceType", new TableInfo.Column("DeviceType", "TEXT", false, 0));
        _columnsTable_Active.put("LoginMiFi", new TableInfo.Column("LoginMiFi", "TEXT", false, 0));
        _columnsTable_Active.put("TimeoutMiFi", new TableInfo.Column("TimeoutMiFi", "TEXT", false, 0));
        _columnsTable_Active.put("gpsStatus", new TableInfo.Column("gpsStatus", "TEXT", false, 0));
        _columnsTable_Active.put("band", new TableInfo.Column("band", "TEXT", false, 0));
        _columnsTable_Active.put("wifiBand", new TableInfo.Column("wifiBand", "TEXT", false, 0));
        _columnsTable_Active.put("romingStatus", new TableInfo.Column("romingStatus", "INTEGER", false, 0));
        _columnsTable_Active.put("IndoorOutdoorType", new TableInfo.Column("IndoorOutdoorType", "TEXT", false, 0));
        _columnsTable_Active.put("IndoorOutdoorSource", new TableInfo.Column("IndoorOutdoorSource", "TEXT", false, 0));
        _columnsTable_Active.put("testRunningStatus", new TableInfo.Column("testRunningStatus", "TEXT", false, 0));
        _columnsTable_Active.put("voiceSim", new TableInfo.Column("voiceSim", "TEXT", false, 0));
        _columnsTable_Active.put("dataSim", new TableInfo.Column("dataSim", "TEXT", false, 0));
        _columnsTable_Active.put("IndoorOutdoorAccuracy", new TableInfo.Column("IndoorOutdoorAccuracy", "TEXT", false, 0));
        _columnsTable_Active.put("caModeValue", new TableInfo.Column("caModeValue", "TEXT", false, 0));
        _columnsTable_Active.put("apnName", new TableInfo.Column("apnName", "TEXT", false, 0));
        _columnsTable_Active.put("homeNetworkMnc", new TableInfo.Column("homeNetworkMnc", "INTEGER", false, 0));
        _columnsTable_Active.put("homeNetworkMcc", new TableInfo.Column("homeNetworkMcc", "INTEGER", false, 0));
        _columnsTable_Active.put("wifiSerialNumber", new TableInfo.Column("wifiSerialNumber", "TEXT", false, 0));
        // The table declares no foreign keys, so an empty set is expected. A migration that adds
        // one would make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTable_Active = new HashSet<TableInfo.ForeignKey>(0);
        // No indices are expected either. An index added by a migration alone, without matching
        // changes here, also makes validation fail.
        final HashSet<TableInfo.Index> _indicesTable_Active = new HashSet<TableInfo.Index>(0);
        // Puts the expected columns, foreign keys and indices under the table name, giving the
        // value compared against the real schema below.
        final TableInfo _infoTable_Active = new TableInfo("table_Active", _columnsTable_Active, _foreignKeysTable_Active, _indicesTable_Active);
        // Reads the actual shape of table_Active from the open database file. If the table is
        // missing, the result has no columns and cannot equal the expected info.
        final TableInfo _existingTable_Active = TableInfo.read(_db, "table_Active");
        // TableInfo equality compares the name, columns, foreign keys and indices. A column with a
        // different type, nullability or primary-key position counts as a mismatch.
        if (! _infoTable_Active.equals(_existingTable_Active)) {
          // The message prints both the expected and the found table info, so the differing column
          // can be spotted by comparing the two dumps. Throwing here aborts the open, and no DAO
          // call runs against a wrongly shaped table.
          throw new IllegalStateException("Migration didn't properly handle table_Active(com.welvador.casa.speedtest.beans.SpeedTestHistory).\n"
                  + " Expected:\n" + _infoTable_Active + "\n"
                  + " Found:\n" + _existingTable_Active);
        }
      }
    }, "1e09dc1edff419c4cbd5fc33c6a71db2", "baec513a53fd68dacc16ea9c354849ba");
    // The file name comes from the Room configuration; the callback above carries all create,
    // upgrade and open handling into the SQLite helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // Delegates construction to the factory in the configuration, so a custom factory set on the
    // builder takes effect here without changes to this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists every table whose changes observers can watch. Only table_Active is tracked, matching
   * the single table this database creates.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // The table name must match the one in createAllTables exactly. A name the tracker cannot find
    // makes its setup fail when the database opens.
    return new InvalidationTracker(this, "table_Active");
  }

  /**
   * Returns the single DAO for this database instance, creating it on first use with
   * double-checked locking.
   */
  @Override
  public SpeedTestHistoryDao speedTestHistoryDao() {
    // Fast path: after the first creation, callers read the volatile field and return without
    // taking the lock.
    if (_speedTestHistoryDao != null) {
      return _speedTestHistoryDao;
    } else {
      // Locks on the database object itself, so two threads that both saw null cannot each build a
      // separate DAO.
      synchronized(this) {
        // Checked again inside the lock because another thread may have created the DAO between
        // the first check and acquiring the lock.
        if(_speedTestHistoryDao == null) {
          // The DAO gets this database, so its queries run on the same open helper, transactions
          // and invalidation tracker configured above.
          _speedTestHistoryDao = new SpeedTestHistoryDao_Impl(this);
        }
        return _speedTestHistoryDao;
      }
    }
  }
}
