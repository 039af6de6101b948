/*
 * Defines the Room database that holds speed-test history rows at schema version 3, with no schema
 * file exported.
 */
package com.welvador.casa.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.welvador.casa.speedtest.beans.SpeedTestHistory;

@Database(entities = {SpeedTestHistory.class}, version = 3,exportSchema = false)
public abstract class SpeedTestDataBase extends RoomDatabase {
    public abstract SpeedTestHistoryDao speedTestHistoryDao();
}
