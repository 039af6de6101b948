/*
 * Declares the Room queries for table_Active speed-test rows. Rows can be listed in full, listed
 * where isUploaded is 0, or narrowed to the newest row for a serial number and easyId pair. A row
 * is marked uploaded by id, and whole entities can be inserted (replacing on conflict), updated or
 * deleted.
 */
package com.welvador.casa.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.welvador.casa.speedtest.beans.SpeedTestHistory;

import java.util.List;

@Dao
public interface SpeedTestHistoryDao {
    @Query("SELECT * FROM table_Active")
    List<SpeedTestHistory> getAllHistory();

    /**
     * Sets isUploaded to 1 and returns the number of rows changed, which is 0 when the id is
     * absent.
     */
    @Query("Update table_Active SET isUploaded =1 Where id =:id")
    int updateHistoryID(int id);

    @Query("SELECT * FROM table_Active Where isUploaded =0")
    List<SpeedTestHistory> getHistoryNotUploaded();
    /**
     * The subquery takes the highest id among rows matching both values, so the list holds at most
     * one row. It is empty when nothing matches, because max gives NULL and "id = NULL" is never
     * true.
     */
    @Query("SELECT * FROM table_Active Where id = (SELECT max(id) from table_Active Where wifiSerialNumber =:wifiSerialNumber And easyId=:easyId)")
    List<SpeedTestHistory> getHistoryLatestForSerialNumber(String wifiSerialNumber,String easyId);

    /**
     * REPLACE deletes any row that conflicts with the new one before inserting, and the call
     * returns the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(SpeedTestHistory item);

    @Update
    int updateHistoryData(SpeedTestHistory item);

    @Delete
    void deleteSpeedTestData(SpeedTestHistory item);
}
