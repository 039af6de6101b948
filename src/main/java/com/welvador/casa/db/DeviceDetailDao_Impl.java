/*
 * Maps DeviceDetail objects to and from rows of the device_detail SQLite table through Room,
 * implementing DeviceDetailDao. The constructor builds three adapters and seven reusable
 * single-purpose statements, all compiled against the RoomDatabase held in __db. The insertion
 * adapter writes a whole entity, and the delete and update adapters are keyed on id. Every write
 * method runs its statement between beginTransaction and endTransaction, marking success only
 * after execution, so an exception rolls the change back; reusable statements are released in
 * finally. The entity read methods acquire a pooled query and copy all 22 columns of each cursor
 * row into a new DeviceDetail, turning the rooms, device_name_map and all_ssid_response text back
 * into objects through RoomTypeConvertor, then close the cursor and release the query.
 */
package com.welvador.casa.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welvador.casa.bean.DeviceDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state besides __db and the statement holders built once in the constructor, so every
 * call reads or writes the database directly with no row cache in between.
 */
public final class DeviceDetailDao_Impl implements DeviceDetailDao {
  /**
   * Database that every adapter, shared statement and query here is compiled against; its
   * beginTransaction, setTransactionSuccessful and endTransaction calls frame each write.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole DeviceDetail; because of OR IGNORE, a row that breaks a constraint is skipped
   * instead of raising an exception.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDeviceDetail;

  /**
   * Deletes by the entity's id alone; no other field of the passed object is bound.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfDeviceDetail;

  /**
   * Rewrites all 22 columns of the row whose id matches the object's id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfDeviceDetail;

  /**
   * Each holder below hands out its compiled statement through acquire and takes it back through
   * release, so every acquire in this class is paired with a release in a finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearTableData;

  /**
   * Matches on serial_number, like the admin username, admin password and selected room statements
   * that follow; if several rows share a serial number, all of them change.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateAuthKey;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAdminUsername;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAdminPassword;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSelectedRoom;

  /**
   * Unlike the other single-field updates, this one matches on the id column rather than
   * serial_number.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateEasyId;

  /**
   * Removes every row with the given serial number, not only the first.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSelectedDevice;

  /**
   * Only builds the adapters and statement holders; each holder gets its SQL from createQuery, so
   * nothing runs against the database until a DAO method is called.
   */
  public DeviceDetailDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insertion adapter's createQuery and bind must agree: placeholder N in the SQL receives
    // whatever bind puts at index N.
    this.__insertionAdapterOfDeviceDetail = new EntityInsertionAdapter<DeviceDetail>(__db) {
      @Override
      public String createQuery() {
        // Placeholders follow the column list order. nullif(?, 0) writes an id of 0 as NULL rather
        // than 0, leaving key assignment to SQLite, while any other id is stored as given. OR
        // IGNORE turns a conflicting insert into a no-op.
        return "INSERT OR IGNORE INTO `device_detail`(`id`,`serial_number`,`ssid`,`password`,`rooms`,`device_image_path`,`mac_address`,`security`,`selected_room`,`admin_username`,`admin_password`,`login_auth_key`,`section_name`,`type`,`section_name_5_0`,`device_name_map`,`all_ssid_response`,`software_version`,`build_time`,`isConnected`,`noOfConnetedDevices`,`easy_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceDetail value) {
        // Index 1 feeds nullif, so binding 0 here yields NULL. Each nullable getter below gets an
        // explicit bindNull, so a missing value is stored as SQL NULL rather than an empty string.
        stmt.bindLong(1, value.getId());
        if (value.getSerialNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSerialNumber());
        }
        if (value.getSsid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSsid());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPassword());
        }
        // The room list lives in one text column; RoomTypeConvertor.toString produces that text
        // and a null result binds NULL. The read methods reverse it with RoomTypeConvertor.toList,
        // so the two conversions must stay in step.
        final String _tmp = RoomTypeConvertor.toString(value.getRoomList());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.getDeviceImagePath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDeviceImagePath());
        }
        if (value.getDeviceMac() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDeviceMac());
        }
        if (value.getSecurity() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSecurity());
        }
        if (value.getSelectedRoom() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSelectedRoom());
        }
        if (value.getAdminUsername() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAdminUsername());
        }
        if (value.getAdminPassword() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAdminPassword());
        }
        if (value.getDeviceLoginAuthKey() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDeviceLoginAuthKey());
        }
        if (value.getSectionName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSectionName());
        }
        if (value.getType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getType());
        }
        if (value.getSectionNameFivePointZero() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSectionNameFivePointZero());
        }
        // The name map and the all-SSID value are also serialized to text here; the read methods
        // parse them back with toStringMap and fromAllSsidList.
        final String _tmp_1 = RoomTypeConvertor.fromStringMap(value.getDeviceNameMap());
        if (_tmp_1 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_1);
        }
        final String _tmp_2 = RoomTypeConvertor.toAllSsidString(value.getAllSsidResponse());
        if (_tmp_2 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_2);
        }
        if (value.getSoftwareVersion() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSoftwareVersion());
        }
        if (value.getBuildTime() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getBuildTime());
        }
        // isConnected is stored as an integer: true becomes 1 and false becomes 0. The read
        // methods treat any non-zero value as true.
        final int _tmp_3 = value.isConnected() ? 1 : 0;
        stmt.bindLong(20, _tmp_3);
        // The count is nullable, so null stays SQL NULL instead of becoming 0; the read methods
        // check isNull to restore null.
        if (value.getNoOfConnectedDevices() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getNoOfConnectedDevices());
        }
        if (value.getEasyId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getEasyId());
        }
      }
    };
    // handle binds the entity's id and runs this DELETE; when no row has that id, the table is
    // left unchanged.
    this.__deletionAdapterOfDeviceDetail = new EntityDeletionOrUpdateAdapter<DeviceDetail>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `device_detail` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceDetail value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Binds the same 22 values as the insertion adapter, plus the id again for the WHERE clause.
    this.__updateAdapterOfDeviceDetail = new EntityDeletionOrUpdateAdapter<DeviceDetail>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation stop this statement with an exception. Because
        // update then never reaches setTransactionSuccessful, its endTransaction rolls the change
        // back. The SET list repeats the insert column order, and placeholder 23 is the WHERE id.
        return "UPDATE OR ABORT `device_detail` SET `id` = ?,`serial_number` = ?,`ssid` = ?,`password` = ?,`rooms` = ?,`device_image_path` = ?,`mac_address` = ?,`security` = ?,`selected_room` = ?,`admin_username` = ?,`admin_password` = ?,`login_auth_key` = ?,`section_name` = ?,`type` = ?,`section_name_5_0` = ?,`device_name_map` = ?,`all_ssid_response` = ?,`software_version` = ?,`build_time` = ?,`isConnected` = ?,`noOfConnetedDevices` = ?,`easy_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceDetail value) {
        // Indices 1 to 22 mirror the insertion bind, except that id goes in directly with no
        // nullif, so an id of 0 is written as 0 here.
        stmt.bindLong(1, value.getId());
        if (value.getSerialNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSerialNumber());
        }
        if (value.getSsid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSsid());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPassword());
        }
        final String _tmp = RoomTypeConvertor.toString(value.getRoomList());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.getDeviceImagePath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDeviceImagePath());
        }
        if (value.getDeviceMac() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDeviceMac());
        }
        if (value.getSecurity() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSecurity());
        }
        if (value.getSelectedRoom() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSelectedRoom());
        }
        if (value.getAdminUsername() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAdminUsername());
        }
        if (value.getAdminPassword() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAdminPassword());
        }
        if (value.getDeviceLoginAuthKey() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDeviceLoginAuthKey());
        }
        if (value.getSectionName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSectionName());
        }
        if (value.getType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getType());
        }
        if (value.getSectionNameFivePointZero() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSectionNameFivePointZero());
        }
        final String _tmp_1 = RoomTypeConvertor.fromStringMap(value.getDeviceNameMap());
        if (_tmp_1 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_1);
        }
        final String _tmp_2 = RoomTypeConvertor.toAllSsidString(value.getAllSsidResponse());
        if (_tmp_2 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_2);
        }
        if (value.getSoftwareVersion() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSoftwareVersion());
        }
        if (value.getBuildTime() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getBuildTime());
        }
        final int _tmp_3 = value.isConnected() ? 1 : 0;
        stmt.bindLong(20, _tmp_3);
        if (value.getNoOfConnectedDevices() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getNoOfConnectedDevices());
        }
        if (value.getEasyId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getEasyId());
        }
        // SET id writes back the same value the row is matched on, so an update never changes a
        // row's id. For example, an entity with id 5 updates only row 5 and leaves its id at 5.
        stmt.bindLong(23, value.getId());
      }
    };
    // Reused by clearTableData; it takes no parameters, so nothing is bound before execution.
    this.__preparedStmtOfClearTableData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so one execution removes all rows.
        final String _query = "DELETE FROM device_detail";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAuthKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the new value and parameter 2 the serial number to match; the admin
        // username, admin password and selected room statements use the same layout.
        final String _query = "UPDATE device_detail SET login_auth_key=?  WHERE serial_number=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAdminUsername = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE device_detail SET admin_username=?  WHERE serial_number=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAdminPassword = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE device_detail SET admin_password=?  WHERE serial_number=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSelectedRoom = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE device_detail SET selected_room=?  WHERE serial_number=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateEasyId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the new easy_id and parameter 2 the row id to match.
        final String _query = "UPDATE device_detail SET easy_id=?  WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSelectedDevice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Takes the serial number as its only parameter.
        final String _query = "DELETE FROM device_detail WHERE serial_number =?";
        return _query;
      }
    };
  }

  /**
   * Runs the insert in its own transaction and returns the row id from insertAndReturnId. When OR
   * IGNORE skips a conflicting row, Android's executeInsert reports -1 instead of an id.
   */
  @Override
  public long insert(final DeviceDetail device) {
    __db.beginTransaction();
    try {
      // If this throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
      // back.
      long _result = __insertionAdapterOfDeviceDetail.insertAndReturnId(device);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row with device.getId(). The row count from handle is discarded, so deleting a row
   * that does not exist gives no error.
   */
  @Override
  public void delete(final DeviceDetail device) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfDeviceDetail.handle(device);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns how many rows the UPDATE changed, which is 0 when no row has device's id. _total
   * starts at 0 and has that count added once.
   */
  @Override
  public int update(final DeviceDetail device) {
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfDeviceDetail.handle(device);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The statement is acquired before the transaction begins and released after endTransaction, in
   * finally, so it returns to its holder even when the delete throws.
   */
  @Override
  public void clearTableData() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTableData.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearTableData.release(_stmt);
    }
  }

  /**
   * Compiles a fresh statement on each call instead of using a holder, so there is nothing to
   * release afterwards. The finished SQL is UPDATE device_detail SET rooms=?  WHERE
   * serial_number=?, with the whole list bound as one converted string.
   */
  @Override
  public void updateRoomList(final List<String> roomsList, final String serialNumber) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE device_detail SET rooms=");
    // With a size of 1, appendPlaceholders writes a single ?, so the room text is parameter 1.
    final int _inputSize = 1;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append("  WHERE serial_number=");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // The statement is fully bound before the transaction starts; only execution happens inside
    // it.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Collapses the list into one text value, the same form the insertion adapter writes;
    // getAllRoomList later returns that text unconverted.
    final String _item = RoomTypeConvertor.toString(roomsList);
    if (_item == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _item);
    }
    // The serial number follows the room placeholders
    _argIndex = _inputSize + 1;
    if (serialNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, serialNumber);
    }
    // The change is committed only if executeUpdateDelete returns normally.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets login_auth_key on every row matching serialNumber. A null serialNumber binds NULL, and
   * because serial_number = NULL is never true in SQL, no row changes. The same holds for the
   * admin username, admin password and selected room updates below.
   */
  @Override
  public void updateAuthKey(final String authKey, final String serialNumber) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAuthKey.acquire();
    __db.beginTransaction();
    try {
      if (authKey == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, authKey);
      }
      if (serialNumber == null) {
        _stmt.bindNull(2);
      } else {
        _stmt.bindString(2, serialNumber);
      }
      // The affected-row count is ignored, so a serial number with no row is a silent no-op.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAuthKey.release(_stmt);
    }
  }

  /**
   * Same bind, execute and release order as updateAuthKey, but writes admin_username.
   */
  @Override
  public void updateAdminUsername(final String adminUsername, final String serialNumber) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAdminUsername.acquire();
    __db.beginTransaction();
    try {
      if (adminUsername == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, adminUsername);
      }
      if (serialNumber == null) {
        _stmt.bindNull(2);
      } else {
        _stmt.bindString(2, serialNumber);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAdminUsername.release(_stmt);
    }
  }

  /**
   * Same pattern as updateAuthKey, but writes admin_password for rows with the given serial
   * number.
   */
  @Override
  public void updateAdminPassword(final String adminPassword, final String serialNumber) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAdminPassword.acquire();
    __db.beginTransaction();
    try {
      if (adminPassword == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, adminPassword);
      }
      if (serialNumber == null) {
        _stmt.bindNull(2);
      } else {
        _stmt.bindString(2, serialNumber);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAdminPassword.release(_stmt);
    }
  }

  /**
   * Same pattern as updateAuthKey, but writes selected_room for rows with the given serial number.
   */
  @Override
  public void updateSelectedRoom(final String selectedRoom, final String serialNumber) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSelectedRoom.acquire();
    __db.beginTransaction();
    try {
      if (selectedRoom == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, selectedRoom);
      }
      if (serialNumber == null) {
        _stmt.bindNull(2);
      } else {
        _stmt.bindString(2, serialNumber);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSelectedRoom.release(_stmt);
    }
  }

  /**
   * Writes easy_id on the row whose id equals the id argument, which is bound as text. A null id
   * binds NULL and matches no row.
   */
  @Override
  public void updateEasyId(final String easy_id, final String id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEasyId.acquire();
    __db.beginTransaction();
    try {
      if (easy_id == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, easy_id);
      }
      if (id == null) {
        _stmt.bindNull(2);
      } else {
        _stmt.bindString(2, id);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateEasyId.release(_stmt);
    }
  }

  /**
   * Returns the rooms text exactly as stored, without converting it through
   * RoomTypeConvertor.toList, for the first row whose serial_number equals the id argument.
   * Returns null when no row matches.
   */
  @Override
  public String getAllRoomList(final String id) {
    final String _sql = "SELECT rooms FROM device_detail WHERE serial_number=?";
    // acquire takes a pooled query sized for one argument. In finally, the cursor is closed first
    // and then the query is handed back with release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final String _result;
      // Only the first matching row is read; any further matches are ignored.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row of device_detail, with no filter on isConnected. An empty table gives an
   * empty list, never null.
   */
  @Override
  public List<DeviceDetail> getAllConnectedDevice() {
    final String _sql = "SELECT * FROM device_detail";
    // Zero arguments, because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if the result lacks a column, so the table schema must keep all
      // 22 names.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSerialNumber = _cursor.getColumnIndexOrThrow("serial_number");
      final int _cursorIndexOfSsid = _cursor.getColumnIndexOrThrow("ssid");
      final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
      final int _cursorIndexOfRoomList = _cursor.getColumnIndexOrThrow("rooms");
      final int _cursorIndexOfDeviceImagePath = _cursor.getColumnIndexOrThrow("device_image_path");
      final int _cursorIndexOfDeviceMac = _cursor.getColumnIndexOrThrow("mac_address");
      final int _cursorIndexOfSecurity = _cursor.getColumnIndexOrThrow("security");
      final int _cursorIndexOfSelectedRoom = _cursor.getColumnIndexOrThrow("selected_room");
      final int _cursorIndexOfAdminUsername = _cursor.getColumnIndexOrThrow("admin_username");
      final int _cursorIndexOfAdminPassword = _cursor.getColumnIndexOrThrow("admin_password");
      final int _cursorIndexOfDeviceLoginAuthKey = _cursor.getColumnIndexOrThrow("login_auth_key");
      final int _cursorIndexOfSectionName = _cursor.getColumnIndexOrThrow("section_name");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfSectionNameFivePointZero = _cursor.getColumnIndexOrThrow("section_name_5_0");
      final int _cursorIndexOfDeviceNameMap = _cursor.getColumnIndexOrThrow("device_name_map");
      final int _cursorIndexOfAllSsidResponse = _cursor.getColumnIndexOrThrow("all_ssid_response");
      final int _cursorIndexOfSoftwareVersion = _cursor.getColumnIndexOrThrow("software_version");
      final int _cursorIndexOfBuildTime = _cursor.getColumnIndexOrThrow("build_time");
      final int _cursorIndexOfIsConnected = _cursor.getColumnIndexOrThrow("isConnected");
      final int _cursorIndexOfNoOfConnectedDevices = _cursor.getColumnIndexOrThrow("noOfConnetedDevices");
      final int _cursorIndexOfEasyId = _cursor.getColumnIndexOrThrow("easy_id");
      // Presized to the cursor's row count, so adding rows does not force the list to grow.
      final List<DeviceDetail> _result = new ArrayList<DeviceDetail>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once and
      // each row becomes a fresh DeviceDetail.
      while(_cursor.moveToNext()) {
        final DeviceDetail _tmpDevice = new DeviceDetail();
        _tmpDevice.setId(_cursor.getInt(_cursorIndexOfId));
        _tmpDevice.setSerialNumber(_cursor.getString(_cursorIndexOfSerialNumber));
        _tmpDevice.setSsid(_cursor.getString(_cursorIndexOfSsid));
        _tmpDevice.setPassword(_cursor.getString(_cursorIndexOfPassword));
        // Parses the stored text back into a list, reversing the conversion in bind.
        _tmpDevice.setRoomList(RoomTypeConvertor.toList(_cursor.getString(_cursorIndexOfRoomList)));
        _tmpDevice.setDeviceImagePath(_cursor.getString(_cursorIndexOfDeviceImagePath));
        _tmpDevice.setDeviceMac(_cursor.getString(_cursorIndexOfDeviceMac));
        _tmpDevice.setSecurity(_cursor.getString(_cursorIndexOfSecurity));
        _tmpDevice.setSelectedRoom(_cursor.getString(_cursorIndexOfSelectedRoom));
        _tmpDevice.setAdminUsername(_cursor.getString(_cursorIndexOfAdminUsername));
        _tmpDevice.setAdminPassword(_cursor.getString(_cursorIndexOfAdminPassword));
        _tmpDevice.setDeviceLoginAuthKey(_cursor.getString(_cursorIndexOfDeviceLoginAuthKey));
        _tmpDevice.setSectionName(_cursor.getString(_cursorIndexOfSectionName));
        _tmpDevice.setType(_cursor.getString(_cursorIndexOfType));
        _tmpDevice.setSectionNameFivePointZero(_cursor.getString(_cursorIndexOfSectionNameFivePointZero));
        _tmpDevice.setDeviceNameMap(RoomTypeConvertor.toStringMap(_cursor.getString(_cursorIndexOfDeviceNameMap)));
        _tmpDevice.setAllSsidResponse(RoomTypeConvertor.fromAllSsidList(_cursor.getString(_cursorIndexOfAllSsidResponse)));
        _tmpDevice.setSoftwareVersion(_cursor.getString(_cursorIndexOfSoftwareVersion));
        _tmpDevice.setBuildTime(_cursor.getString(_cursorIndexOfBuildTime));
        // Any non-zero integer becomes true, matching the 1 or 0 written by bind.
        _tmpDevice.setConnected(_cursor.getInt(_cursorIndexOfIsConnected) != 0);
        // isNull keeps a NULL count as null; getInt alone would not tell NULL apart from 0.
        if (_cursor.isNull(_cursorIndexOfNoOfConnectedDevices)) {
          _tmpDevice.setNoOfConnectedDevices(null);
        } else {
          _tmpDevice.setNoOfConnectedDevices(_cursor.getInt(_cursorIndexOfNoOfConnectedDevices));
        }
        _tmpDevice.setEasyId(_cursor.getString(_cursorIndexOfEasyId));
        _result.add(_tmpDevice);
      }
      // The cursor and query are released in finally, even if a converter throws while a row is
      // being mapped.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all rows whose ssid equals the argument, mapped the same way as getAllConnectedDevice.
   * A null ssid binds NULL, which matches nothing, so the list comes back empty.
   */
  @Override
  public List<DeviceDetail> getAllSsidList(final String ssid) {
    final String _sql = "SELECT * FROM device_detail WHERE ssid =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (ssid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, ssid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSerialNumber = _cursor.getColumnIndexOrThrow("serial_number");
      final int _cursorIndexOfSsid = _cursor.getColumnIndexOrThrow("ssid");
      final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
      final int _cursorIndexOfRoomList = _cursor.getColumnIndexOrThrow("rooms");
      final int _cursorIndexOfDeviceImagePath = _cursor.getColumnIndexOrThrow("device_image_path");
      final int _cursorIndexOfDeviceMac = _cursor.getColumnIndexOrThrow("mac_address");
      final int _cursorIndexOfSecurity = _cursor.getColumnIndexOrThrow("security");
      final int _cursorIndexOfSelectedRoom = _cursor.getColumnIndexOrThrow("selected_room");
      final int _cursorIndexOfAdminUsername = _cursor.getColumnIndexOrThrow("admin_username");
      final int _cursorIndexOfAdminPassword = _cursor.getColumnIndexOrThrow("admin_password");
      final int _cursorIndexOfDeviceLoginAuthKey = _cursor.getColumnIndexOrThrow("login_auth_key");
      final int _cursorIndexOfSectionName = _cursor.getColumnIndexOrThrow("section_name");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfSectionNameFivePointZero = _cursor.getColumnIndexOrThrow("section_name_5_0");
      final int _cursorIndexOfDeviceNameMap = _cursor.getColumnIndexOrThrow("device_name_map");
      final int _cursorIndexOfAllSsidResponse = _cursor.getColumnIndexOrThrow("all_ssid_response");
      final int _cursorIndexOfSoftwareVersion = _cursor.getColumnIndexOrThrow("software_version");
      final int _cursorIndexOfBuildTime = _cursor.getColumnIndexOrThrow("build_time");
      final int _cursorIndexOfIsConnected = _cursor.getColumnIndexOrThrow("isConnected");
      final int _cursorIndexOfNoOfConnectedDevices = _cursor.getColumnIndexOrThrow("noOfConnetedDevices");
      final int _cursorIndexOfEasyId = _cursor.getColumnIndexOrThrow("easy_id");
      // Empty when no row has that ssid; the loop body never runs in that case.
      final List<DeviceDetail> _result = new ArrayList<DeviceDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DeviceDetail _tmpDevice = new DeviceDetail();
        _tmpDevice.setId(_cursor.getInt(_cursorIndexOfId));
        _tmpDevice.setSerialNumber(_cursor.getString(_cursorIndexOfSerialNumber));
        _tmpDevice.setSsid(_cursor.getString(_cursorIndexOfSsid));
        _tmpDevice.setPassword(_cursor.getString(_cursorIndexOfPassword));
        _tmpDevice.setRoomList(RoomTypeConvertor.toList(_cursor.getString(_cursorIndexOfRoomList)));
        _tmpDevice.setDeviceImagePath(_cursor.getString(_cursorIndexOfDeviceImagePath));
        _tmpDevice.setDeviceMac(_cursor.getString(_cursorIndexOfDeviceMac));
        _tmpDevice.setSecurity(_cursor.getString(_cursorIndexOfSecurity));
        _tmpDevice.setSelectedRoom(_cursor.getString(_cursorIndexOfSelectedRoom));
        _tmpDevice.setAdminUsername(_cursor.getString(_cursorIndexOfAdminUsername));
        _tmpDevice.setAdminPassword(_cursor.getString(_cursorIndexOfAdminPassword));
        _tmpDevice.setDeviceLoginAuthKey(_cursor.getString(_cursorIndexOfDeviceLoginAuthKey));
        _tmpDevice.setSectionName(_cursor.getString(_cursorIndexOfSectionName));
        _tmpDevice.setType(_cursor.getString(_cursorIndexOfType));
        _tmpDevice.setSectionNameFivePointZero(_cursor.getString(_cursorIndexOfSectionNameFivePointZero));
        _tmpDevice.setDeviceNameMap(RoomTypeConvertor.toStringMap(_cursor.getString(_cursorIndexOfDeviceNameMap)));
        _tmpDevice.setAllSsidResponse(RoomTypeConvertor.fromAllSsidList(_cursor.getString(_cursorIndexOfAllSsidResponse)));
        _tmpDevice.setSoftwareVersion(_cursor.getString(_cursorIndexOfSoftwareVersion));
        _tmpDevice.setBuildTime(_cursor.getString(_cursorIndexOfBuildTime));
        _tmpDevice.setConnected(_cursor.getInt(_cursorIndexOfIsConnected) != 0);
        if (_cursor.isNull(_cursorIndexOfNoOfConnectedDevices)) {
          _tmpDevice.setNoOfConnectedDevices(null);
        } else {
          _tmpDevice.setNoOfConnectedDevices(_cursor.getInt(_cursorIndexOfNoOfConnectedDevices));
        }
        _tmpDevice.setEasyId(_cursor.getString(_cursorIndexOfEasyId));
        _result.add(_tmpDevice);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Maps only the first row with the given serial number and returns null when there is none, so
   * callers must check for null. If several rows share the serial number, the others are not
   * returned.
   */
  @Override
  public DeviceDetail getDeviceDetailFromDb(final String serialNumber) {
    final String _sql = "SELECT * FROM device_detail WHERE serial_number =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (serialNumber == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, serialNumber);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSerialNumber = _cursor.getColumnIndexOrThrow("serial_number");
      final int _cursorIndexOfSsid = _cursor.getColumnIndexOrThrow("ssid");
      final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
      final int _cursorIndexOfRoomList = _cursor.getColumnIndexOrThrow("rooms");
      final int _cursorIndexOfDeviceImagePath = _cursor.getColumnIndexOrThrow("device_image_path");
      final int _cursorIndexOfDeviceMac = _cursor.getColumnIndexOrThrow("mac_address");
      final int _cursorIndexOfSecurity = _cursor.getColumnIndexOrThrow("security");
      final int _cursorIndexOfSelectedRoom = _cursor.getColumnIndexOrThrow("selected_room");
      final int _cursorIndexOfAdminUsername = _cursor.getColumnIndexOrThrow("admin_username");
      final int _cursorIndexOfAdminPassword = _cursor.getColumnIndexOrThrow("admin_password");
      final int _cursorIndexOfDeviceLoginAuthKey = _cursor.getColumnIndexOrThrow("login_auth_key");
      final int _cursorIndexOfSectionName = _cursor.getColumnIndexOrThrow("section_name");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfSectionNameFivePointZero = _cursor.getColumnIndexOrThrow("section_name_5_0");
      final int _cursorIndexOfDeviceNameMap = _cursor.getColumnIndexOrThrow("device_name_map");
      final int _cursorIndexOfAllSsidResponse = _cursor.getColumnIndexOrThrow("all_ssid_response");
      final int _cursorIndexOfSoftwareVersion = _cursor.getColumnIndexOrThrow("software_version");
      final int _cursorIndexOfBuildTime = _cursor.getColumnIndexOrThrow("build_time");
      final int _cursorIndexOfIsConnected = _cursor.getColumnIndexOrThrow("isConnected");
      final int _cursorIndexOfNoOfConnectedDevices = _cursor.getColumnIndexOrThrow("noOfConnetedDevices");
      final int _cursorIndexOfEasyId = _cursor.getColumnIndexOrThrow("easy_id");
      final DeviceDetail _result;
      // A single moveToFirst replaces the loop, so at most one DeviceDetail is built.
      if(_cursor.moveToFirst()) {
        _result = new DeviceDetail();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setSerialNumber(_cursor.getString(_cursorIndexOfSerialNumber));
        _result.setSsid(_cursor.getString(_cursorIndexOfSsid));
        _result.setPassword(_cursor.getString(_cursorIndexOfPassword));
        _result.setRoomList(RoomTypeConvertor.toList(_cursor.getString(_cursorIndexOfRoomList)));
        _result.setDeviceImagePath(_cursor.getString(_cursorIndexOfDeviceImagePath));
        _result.setDeviceMac(_cursor.getString(_cursorIndexOfDeviceMac));
        _result.setSecurity(_cursor.getString(_cursorIndexOfSecurity));
        _result.setSelectedRoom(_cursor.getString(_cursorIndexOfSelectedRoom));
        _result.setAdminUsername(_cursor.getString(_cursorIndexOfAdminUsername));
        _result.setAdminPassword(_cursor.getString(_cursorIndexOfAdminPassword));
        _result.setDeviceLoginAuthKey(_cursor.getString(_cursorIndexOfDeviceLoginAuthKey));
        _result.setSectionName(_cursor.getString(_cursorIndexOfSectionName));
        _result.setType(_cursor.getString(_cursorIndexOfType));
        _result.setSectionNameFivePointZero(_cursor.getString(_cursorIndexOfSectionNameFivePointZero));
        _result.setDeviceNameMap(RoomTypeConvertor.toStringMap(_cursor.getString(_cursorIndexOfDeviceNameMap)));
        _result.setAllSsidResponse(RoomTypeConvertor.fromAllSsidList(_cursor.getString(_cursorIndexOfAllSsidResponse)));
        _result.setSoftwareVersion(_cursor.getString(_cursorIndexOfSoftwareVersion));
        _result.setBuildTime(_cursor.getString(_cursorIndexOfBuildTime));
        _result.setConnected(_cursor.getInt(_cursorIndexOfIsConnected) != 0);
        if (_cursor.isNull(_cursorIndexOfNoOfConnectedDevices)) {
          _result.setNoOfConnectedDevices(null);
        } else {
          _result.setNoOfConnectedDevices(_cursor.getInt(_cursorIndexOfNoOfConnectedDevices));
        }
        _result.setEasyId(_cursor.getString(_cursorIndexOfEasyId));
      } else {
        // No row matched: the method returns null, never an empty DeviceDetail.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row whose easy_id equals the argument, with the same column mapping as the other
   * list queries. A null argument matches no row and gives an empty list.
   */
  @Override
  public List<DeviceDetail> getAllConnectedDeviceWithEasyId(final String easy_id) {
    final String _sql = "SELECT * FROM device_detail WHERE easy_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (easy_id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, easy_id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSerialNumber = _cursor.getColumnIndexOrThrow("serial_number");
      final int _cursorIndexOfSsid = _cursor.getColumnIndexOrThrow("ssid");
      final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
      final int _cursorIndexOfRoomList = _cursor.getColumnIndexOrThrow("rooms");
      final int _cursorIndexOfDeviceImagePath = _cursor.getColumnIndexOrThrow("device_image_path");
      final int _cursorIndexOfDeviceMac = _cursor.getColumnIndexOrThrow("mac_address");
      final int _cursorIndexOfSecurity = _cursor.getColumnIndexOrThrow("security");
      final int _cursorIndexOfSelectedRoom = _cursor.getColumnIndexOrThrow("selected_room");
      final int _cursorIndexOfAdminUsername = _cursor.getColumnIndexOrThrow("admin_username");
      final int _cursorIndexOfAdminPassword = _cursor.getColumnIndexOrThrow("admin_password");
      final int _cursorIndexOfDeviceLoginAuthKey = _cursor.getColumnIndexOrThrow("login_auth_key");
      final int _cursorIndexOfSectionName = _cursor.getColumnIndexOrThrow("section_name");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfSectionNameFivePointZero = _cursor.getColumnIndexOrThrow("section_name_5_0");
      final int _cursorIndexOfDeviceNameMap = _cursor.getColumnIndexOrThrow("device_name_map");
      final int _cursorIndexOfAllSsidResponse = _cursor.getColumnIndexOrThrow("all_ssid_response");
      final int _cursorIndexOfSoftwareVersion = _cursor.getColumnIndexOrThrow("software_version");
      final int _cursorIndexOfBuildTime = _cursor.getColumnIndexOrThrow("build_time");
      final int _cursorIndexOfIsConnected = _cursor.getColumnIndexOrThrow("isConnected");
      final int _cursorIndexOfNoOfConnectedDevices = _cursor.getColumnIndexOrThrow("noOfConnetedDevices");
      final int _cursorIndexOfEasyId = _cursor.getColumnIndexOrThrow("easy_id");
      // One DeviceDetail per matching row, in the order the cursor returns them.
      final List<DeviceDetail> _result = new ArrayList<DeviceDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DeviceDetail _tmpDevice = new DeviceDetail();
        _tmpDevice.setId(_cursor.getInt(_cursorIndexOfId));
        _tmpDevice.setSerialNumber(_cursor.getString(_cursorIndexOfSerialNumber));
        _tmpDevice.setSsid(_cursor.getString(_cursorIndexOfSsid));
        _tmpDevice.setPassword(_cursor.getString(_cursorIndexOfPassword));
        _tmpDevice.setRoomList(RoomTypeConvertor.toList(_cursor.getString(_cursorIndexOfRoomList)));
        _tmpDevice.setDeviceImagePath(_cursor.getString(_cursorIndexOfDeviceImagePath));
        _tmpDevice.setDeviceMac(_cursor.getString(_cursorIndexOfDeviceMac));
        _tmpDevice.setSecurity(_cursor.getString(_cursorIndexOfSecurity));
        _tmpDevice.setSelectedRoom(_cursor.getString(_cursorIndexOfSelectedRoom));
        _tmpDevice.setAdminUsername(_cursor.getString(_cursorIndexOfAdminUsername));
        _tmpDevice.setAdminPassword(_cursor.getString(_cursorIndexOfAdminPassword));
        _tmpDevice.setDeviceLoginAuthKey(_cursor.getString(_cursorIndexOfDeviceLoginAuthKey));
        _tmpDevice.setSectionName(_cursor.getString(_cursorIndexOfSectionName));
        _tmpDevice.setType(_cursor.getString(_cursorIndexOfType));
        _tmpDevice.setSectionNameFivePointZero(_cursor.getString(_cursorIndexOfSectionNameFivePointZero));
        _tmpDevice.setDeviceNameMap(RoomTypeConvertor.toStringMap(_cursor.getString(_cursorIndexOfDeviceNameMap)));
        _tmpDevice.setAllSsidResponse(RoomTypeConvertor.fromAllSsidList(_cursor.getString(_cursorIndexOfAllSsidResponse)));
        _tmpDevice.setSoftwareVersion(_cursor.getString(_cursorIndexOfSoftwareVersion));
        _tmpDevice.setBuildTime(_cursor.getString(_cursorIndexOfBuildTime));
        _tmpDevice.setConnected(_cursor.getInt(_cursorIndexOfIsConnected) != 0);
        if (_cursor.isNull(_cursorIndexOfNoOfConnectedDevices)) {
          _tmpDevice.setNoOfConnectedDevices(null);
        } else {
          _tmpDevice.setNoOfConnectedDevices(_cursor.getInt(_cursorIndexOfNoOfConnectedDevices));
        }
        _tmpDevice.setEasyId(_cursor.getString(_cursorIndexOfEasyId));
        _result.add(_tmpDevice);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a count, not rows: COUNT(easy_id) counts only rows whose easy_id is not NULL. For
   * example, three rows with easy_id values a, b and NULL give 2.
   */
  @Override
  public int getEasyIdList() {
    final String _sql = "SELECT COUNT (easy_id) FROM device_detail";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // An aggregate query yields one row even for an empty table, with a count of 0; the else
      // branch covers a cursor with no rows at all.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Removes all rows with the given serial number inside a transaction and releases the shared
   * statement in finally. A null serial number matches no row.
   */
  @Override
  public void deleteSelectedDevice(final String serialNumber) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSelectedDevice.acquire();
    __db.beginTransaction();
    try {
      if (serialNumber == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, serialNumber);
      }
      // The number of deleted rows is discarded, so callers cannot tell whether anything was
      // removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSelectedDevice.release(_stmt);
    }
  }

  /**
   * Builds one DELETE with a placeholder for each list entry, so the SQL text depends on the list
   * size and is compiled fresh on each call. The list itself must not be null, because its size is
   * read before any binding.
   */
  @Override
  public void deleteAllSelectedDevices(final List<String> serialNumber) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM device_detail WHERE serial_number IN (");
    // For a list of three serial numbers this produces IN (?,?,?), and the loop below binds the
    // entries to positions 1, 2 and 3 in iteration order.
    StringUtil.appendPlaceholders(_stringBuilder, serialNumber.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : serialNumber) {
      // A null entry binds NULL, which IN never matches, so that entry deletes nothing while the
      // other entries still apply.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The whole IN list runs as one statement inside a transaction, so on failure none of the
    // listed rows are removed.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
