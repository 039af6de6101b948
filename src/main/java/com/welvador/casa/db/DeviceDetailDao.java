/*
 * Declares the Room queries for the device_detail table. Rows are read by SSID, easy_id or serial
 * number, and single columns are updated by serial number (except easy_id, which is updated by row
 * id). Rows are inserted with conflicts ignored and deleted either by entity or by serial number.
 * RoomDbHelper reaches every method through the app database and calls them on the caller's
 * thread.
 */
package com.welvador.casa.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.welvador.casa.bean.DeviceDetail;

import java.util.List;

@Dao
public interface DeviceDetailDao {

    @Query("SELECT * FROM device_detail")
    List<DeviceDetail> getAllConnectedDevice();


    /**
     * COUNT of a column skips NULLs, so this returns how many rows have a non-null easy_id; for
     * example, 3 rows where one easy_id is NULL gives 2. An empty table gives 0.
     */
    @Query("SELECT COUNT (easy_id) FROM device_detail")
    int getEasyIdList();

    @Query("SELECT * FROM device_detail WHERE ssid =:ssidName")
    List<DeviceDetail> getAllSsidList(String ssidName);

   /**
    * Returns only the stored rooms column for one serial number, or null when no row matches.
    */
   @Query("SELECT rooms FROM device_detail WHERE serial_number=:serialNo")
    String getAllRoomList(String serialNo);

    @Query("SELECT * FROM device_detail WHERE easy_id=:easyId")
    List<DeviceDetail> getAllConnectedDeviceWithEasyId(String easyId);

    /**
     * Returns null when no row has that serial number, so callers must check before using the
     * result.
     */
    @Query("SELECT * FROM device_detail WHERE serial_number =:serialNumber")
    DeviceDetail getDeviceDetailFromDb(String serialNumber);

    /**
     * Unlike the other column updates, this one matches on the id column rather than on
     * serial_number.
     */
    @Query("UPDATE device_detail SET easy_id=:easyId  WHERE id=:id")
    void updateEasyId(String easyId, String id);

    /**
     * With IGNORE, a conflicting row leaves the stored row untouched, and the call returns -1
     * instead of a new row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long insert(DeviceDetail item);

    /**
     * Matches the entity by its primary key and returns the number of rows changed, which is 0
     * when the entity was never stored.
     */
    @Update
    int update(DeviceDetail deviceDetail);
    @Query("UPDATE device_detail SET rooms=:roomList  WHERE serial_number=:serialNumber")
    void updateRoomList(List<String> roomList, String serialNumber);

    @Query("UPDATE device_detail SET selected_room=:selectedRoom  WHERE serial_number=:serialNumber")
    void updateSelectedRoom(String selectedRoom, String serialNumber);

    @Query("UPDATE device_detail SET admin_username=:adminUserName  WHERE serial_number=:serialNumber")
    void updateAdminUsername(String adminUserName, String serialNumber);

    @Query("UPDATE device_detail SET admin_password=:adminPassword  WHERE serial_number=:serialNumber")
    void updateAdminPassword(String adminPassword, String serialNumber);

    @Query("UPDATE device_detail SET login_auth_key=:authKey  WHERE serial_number=:serialNumber")
    void updateAuthKey(String authKey, String serialNumber);

    @Delete
    void delete(DeviceDetail deviceDetail);
    @Query("DELETE FROM device_detail WHERE serial_number =:serialNumber")
    void deleteSelectedDevice(String serialNumber);
    @Query("DELETE FROM device_detail WHERE serial_number IN (:serialNumberList)")
    void deleteAllSelectedDevices(List<String> serialNumberList);

    /**
     * Removes every row but keeps the table and its schema.
     */
    @Query ("DELETE FROM device_detail")
    void clearTableData();
}
