/*
 * Room database declaring one entity table, device_detail, at schema version 6, and exposing its
 * DAO.
 */
package com.welvador.casa.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.welvador.casa.bean.DeviceDetail;

@Database(entities = {DeviceDetail.class}, version = 6, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract DeviceDetailDao deviceDetailDao();
}
