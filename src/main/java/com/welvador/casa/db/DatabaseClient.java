/*
 * Builds and holds the app's Room database. Each new DatabaseClient calls Room.databaseBuilder for
 * the file named DB_NAME, permits queries on the main thread, and registers a chain of migrations
 * from version 1 to 6. Room runs the needed steps in order on open: a version 3 file, for example,
 * runs MIGRATION_3_4, then 4_5, then 5_6, after which validateMigration in AppDatabase_Impl checks
 * the resulting table. Each migration only adds device_detail columns through
 * AppHelper.alterTable.
 */
package com.welvador.casa.db;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.welvador.casa.utils.AppHelper;

public class DatabaseClient {

    private AppDatabase appDatabase;
    public DatabaseClient(Context context){
        // Each call builds a separate AppDatabase instance; the builder only configures it, and
        // Room opens the file on first use.
        appDatabase = Room.databaseBuilder(context,
                AppDatabase.class,
                DataBaseConstant.DB_NAME)
                .allowMainThreadQueries()
                .addMigrations(MIGRATION_1_2,MIGRATION_2_3,MIGRATION_3_4,MIGRATION_4_5,MIGRATION_5_6)
                .build();
    }
    public AppDatabase getAppDatabase() {
        return appDatabase;
    }


    /**
     * Adds the admin credential, auth key, section and type columns.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            AppHelper.alterTable(database, DataBaseConstant.TABLE_DEVICE_DETAIL, DataBaseConstant.ADMIN_USERNAME, "TEXT");
            AppHelper.alterTable(database, DataBaseConstant.TABLE_DEVICE_DETAIL, DataBaseConstant.ADMIN_PASS, "TEXT");
            AppHelper.alterTable(database, DataBaseConstant.TABLE_DEVICE_DETAIL, DataBaseConstant.AUTH_KEY, "TEXT");
            AppHelper.alterTable(database, DataBaseConstant.TABLE_DEVICE_DETAIL, DataBaseConstant.SECTION_NAME, "TEXT");
            AppHelper.alterTable(database, DataBaseConstant.TABLE_DEVICE_DETAIL, DataBaseConstant.TYPE, "TEXT");
        }
    };

    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            AppHelper.alterTable(database, DataBaseConstant.TABLE_DEVICE_DETAIL, DataBaseConstant.SECTION_NAME_5_0, "TEXT");
        }
    };

    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            AppHelper.alterTable(database, DataBaseConstant.TABLE_DEVICE_DETAIL, DataBaseConstant.ALL_SSID_RESPONSE, "TEXT");
            AppHelper.alterTable(database, DataBaseConstant.TABLE_DEVICE_DETAIL, DataBaseConstant.DEVICE_NAME_MAP, "TEXT");
        }
    };

    /**
     * MIGRATION_5_6 lists these columns again; what happens to a column that already exists is
     * decided by AppHelper.alterTable.
     */
    public static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            AppHelper.alterTable(database, DataBaseConstant.TABLE_DEVICE_DETAIL, DataBaseConstant.NO_OF_CONNECTED_DEVICES, "INTEGER");
            AppHelper.alterTable(database, DataBaseConstant.TABLE_DEVICE_DETAIL, DataBaseConstant.DEVICE_NAME_MAP, "TEXT");
            AppHelper.alterTable(database, DataBaseConstant.TABLE_DEVICE_DETAIL, DataBaseConstant.ALL_SSID_RESPONSE, "TEXT");
            AppHelper.alterTable(database, DataBaseConstant.TABLE_DEVICE_DETAIL, DataBaseConstant.SOFTWARE_VERSION, "TEXT");
            AppHelper.alterTable(database, DataBaseConstant.TABLE_DEVICE_DETAIL, DataBaseConstant.BUILD_TIME, "TEXT");
            AppHelper.alterTable(database, DataBaseConstant.TABLE_DEVICE_DETAIL, DataBaseConstant.IS_CONNECTED, "INTEGER");
        }
    };

    public static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Repeats the MIGRATION_4_5 column list and then adds easy_id.
            AppHelper.alterTable(database, DataBaseConstant.TABLE_DEVICE_DETAIL, DataBaseConstant.NO_OF_CONNECTED_DEVICES, "INTEGER");
            AppHelper.alterTable(database, DataBaseConstant.TABLE_DEVICE_DETAIL, DataBaseConstant.DEVICE_NAME_MAP, "TEXT");
            AppHelper.alterTable(database, DataBaseConstant.TABLE_DEVICE_DETAIL, DataBaseConstant.ALL_SSID_RESPONSE, "TEXT");
            AppHelper.alterTable(database, DataBaseConstant.TABLE_DEVICE_DETAIL, DataBaseConstant.SOFTWARE_VERSION, "TEXT");
            AppHelper.alterTable(database, DataBaseConstant.TABLE_DEVICE_DETAIL, DataBaseConstant.BUILD_TIME, "TEXT");
            AppHelper.alterTable(database, DataBaseConstant.TABLE_DEVICE_DETAIL, DataBaseConstant.IS_CONNECTED, "INTEGER");
            AppHelper.alterTable(database, DataBaseConstant.TABLE_DEVICE_DETAIL, DataBaseConstant.EASY_ID, "TEXT");
        }
    };
}
