/*
 * Concrete AppDatabase that supplies the open helper, the invalidation tracker and the DAO for the
 * device_detail table. When the file is opened, RoomOpenHelper uses the delegate: createAllTables
 * for a new file, or the migrations followed by validateMigration for an older version, and then
 * onOpen. onOpen stores the database in the shared mDatabase field and starts invalidation
 * tracking before user callbacks run. The DAO is created lazily and shared by every caller of this
 * database instance.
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

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * volatile so that the unsynchronized first read in deviceDetailDao sees a fully published
   * instance.
   */
  private volatile DeviceDetailDao _deviceDetailDao;

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Deletes the rows but keeps the table, inside a transaction so that a failure rolls the
      // delete back.
      _db.execSQL("DELETE FROM `device_detail`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so on both success and failure; the WAL checkpoint writes logged pages
      // back into the main file before compaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot run VACUUM inside a transaction, so it is skipped while an outer transaction
      // is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 6 must equal the version in AppDatabase's @Database annotation. The two strings after
    // the delegate are identity hashes that Room checks against room_master_table on open; the
    // first is the value that createAllTables writes.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column names and types here must agree with validateMigration below; apart from id,
        // isConnected is the only column declared NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `device_detail` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serial_number` TEXT, `ssid` TEXT, `password` TEXT, `rooms` TEXT, `device_image_path` TEXT, `mac_address` TEXT, `security` TEXT, `selected_room` TEXT, `admin_username` TEXT, `admin_password` TEXT, `login_auth_key` TEXT, `section_name` TEXT, `type` TEXT, `section_name_5_0` TEXT, `device_name_map` TEXT, `all_ssid_response` TEXT, `software_version` TEXT, `build_time` TEXT, `isConnected` INTEGER NOT NULL, `noOfConnetedDevices` INTEGER, `easy_id` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the schema identity hash; INSERT OR REPLACE keeps a single row even if this
        // runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"b57302fdda734214fb147c70780df34d\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only device_detail, the one entity table.
        _db.execSQL("DROP TABLE IF EXISTS `device_detail`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds the callbacks registered on the builder and is null when none were
        // added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored before tracker setup and callbacks so that both can use the opened database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        // Expected schema: each Column gives the name, type, NOT NULL flag and primary-key
        // position, so id is key column 1 and every other column is 0.
        final HashMap<String, TableInfo.Column> _columnsDeviceDetail = new HashMap<String, TableInfo.Column>(22);
        _columnsDeviceDetail.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsDeviceDetail.put("serial_number", new TableInfo.Column("serial_number", "TEXT", false, 0));
        _columnsDeviceDetail.put("ssid", new TableInfo.Column("ssid", "TEXT", false, 0));
        _columnsDeviceDetail.put("password", new TableInfo.Column("password", "TEXT", false, 0));
        _columnsDeviceDetail.put("rooms", new TableInfo.Column("rooms", "TEXT", false, 0));
        _columnsDeviceDetail.put("device_image_path", new TableInfo.Column("device_image_path", "TEXT", false, 0));
        _columnsDeviceDetail.put("mac_address", new TableInfo.Column("mac_address", "TEXT", false, 0));
        _columnsDeviceDetail.put("security", new TableInfo.Column("security", "TEXT", false, 0));
        _columnsDeviceDetail.put("selected_room", new TableInfo.Column("selected_room", "TEXT", false, 0));
        _columnsDeviceDetail.put("admin_username", new TableInfo.Column("admin_username", "TEXT", false, 0));
        _columnsDeviceDetail.put("admin_password", new TableInfo.Column("admin_password", "TEXT", false, 0));
        _columnsDeviceDetail.put("login_auth_key", new TableInfo.Column("login_auth_key", "TEXT", false, 0));
        _columnsDeviceDetail.put("section_name", new TableInfo.Column("section_name", "TEXT", false, 0));
        _columnsDeviceDetail.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsDeviceDetail.put("section_name_5_0", new TableInfo.Column("section_name_5_0", "TEXT", false, 0));
        _columnsDeviceDetail.put("device_name_map", new TableInfo.Column("device_name_map", "TEXT", false, 0));
        _columnsDeviceDetail.put("all_ssid_response", new TableInfo.Column("all_ssid_response", "TEXT", false, 0));
        _columnsDeviceDetail.put("software_version", new TableInfo.Column("software_version", "TEXT", false, 0));
        _columnsDeviceDetail.put("build_time", new TableInfo.Column("build_time", "TEXT", false, 0));
        _columnsDeviceDetail.put("isConnected", new TableInfo.Column("isConnected", "INTEGER", true, 0));
        _columnsDeviceDetail.put("noOfConnetedDevices", new TableInfo.Column("noOfConnetedDevices", "INTEGER", false, 0));
        _columnsDeviceDetail.put("easy_id", new TableInfo.Column("easy_id", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceDetail = new TableInfo("device_detail", _columnsDeviceDetail, _foreignKeysDeviceDetail, _indicesDeviceDetail);
        // Reads the real schema from the file after the migrations have run; equality compares
        // columns, foreign keys and indices.
        final TableInfo _existingDeviceDetail = TableInfo.read(_db, "device_detail");
        // Any mismatch stops the open; for example, if no migration added easy_id, Found lacks
        // that column and this throws IllegalStateException.
        if (! _infoDeviceDetail.equals(_existingDeviceDetail)) {
          throw new IllegalStateException("Migration didn't properly handle device_detail(com.welvador.casa.bean.DeviceDetail).\n"
                  + " Expected:\n" + _infoDeviceDetail + "\n"
                  + " Found:\n" + _existingDeviceDetail);
        }
      }
    }, "b57302fdda734214fb147c70780df34d", "6cba9ffcbbe5b8943fa0f19a32c64224");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder's configuration, so it decides how the file named
    // configuration.name is opened.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Only device_detail is observed, so write notifications cover that table alone.
    return new InvalidationTracker(this, "device_detail");
  }

  @Override
  public DeviceDetailDao deviceDetailDao() {
    // Takes a fast path without locking once the DAO exists; the second null check under the lock
    // stops two threads from each building one.
    if (_deviceDetailDao != null) {
      return _deviceDetailDao;
    } else {
      synchronized(this) {
        if(_deviceDetailDao == null) {
          _deviceDetailDao = new DeviceDetailDao_Impl(this);
        }
        return _deviceDetailDao;
      }
    }
  }
}
