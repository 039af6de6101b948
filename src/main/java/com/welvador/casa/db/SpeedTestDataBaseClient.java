/*
 * Builds a single Room handle to NV_ACTIVE.db on first use and shares it across the process
 * through getInstance. The registered migrations add columns to table_Active, so version 1 or 2
 * files are upgraded to version 3 in place. Because main-thread queries are allowed, callers may
 * query on the UI thread without Room rejecting the call.
 */
package com.welvador.casa.db;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.welvador.casa.utils.AppHelper;

public class SpeedTestDataBaseClient {

    private static SpeedTestDataBaseClient mInstance;
    private SpeedTestDataBase speedTestDataBase;
    /**
     * Adds the wifiSerialNumber TEXT column when upgrading from version 1.
     */
    public static final Migration migration1To2 = new Migration(1, 2) {

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            AppHelper.alterTable(database, "table_Active", "wifiSerialNumber", "TEXT");

        }
    };
    /**
     * A version 1 file runs migration1To2 first and then this one, so both of its steps apply in
     * that order.
     */
    public static final Migration migration2To3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            AppHelper.alterTable(database, "table_Active", "wifiSerialNumber", "TEXT");
            AppHelper.alterTable(database, "table_Active", "easyId", "TEXT");
        }
    };


    private SpeedTestDataBaseClient(Context context) {
        speedTestDataBase = Room.databaseBuilder(context, SpeedTestDataBase.class, "NV_ACTIVE.db")
                .allowMainThreadQueries()
                .addMigrations(migration1To2,migration2To3)
                .build();
    }

    /**
     * Synchronized so that two threads cannot each build a database. The Context of the first
     * caller is the one passed to the builder, and the Context of every later call is ignored.
     */
    public static synchronized SpeedTestDataBaseClient getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new SpeedTestDataBaseClient(context);
        }
        return mInstance;
    }

    public SpeedTestDataBase getSpeedTestDataBase() {
        return speedTestDataBase;
    }
}
