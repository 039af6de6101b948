/*
 * Reads and writes two tables through the PassiveDbHelper singleton: passive_data rows and
 * call_analytics_non_sync_data_table, both joined by quadaRenCallId. Every method gets the helper
 * from the static context that the most recent getInstance call stored. processNonSyncEntries
 * walks the non-sync table and deletes the matching passive rows. The two update methods copy the
 * newest passive row with a fresh timestamp, cid and status and hand it to insertPassiveData.
 * getPassiveDataFile streams a call's rows into a CSV file through PassiveService. Non-sync rows
 * are inserted at most once per call id, listed as models, and deleted by id or zip path.
 */
package app.analytics.store;

import app.analytics.model.QuadaRenHelper;
import app.analytics.model.QuadaRenNonSyncData;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.welvador.link.quadaren.service.PassiveService;
import com.welvador.passivesdk.capture.data.PassiveData;
import com.welvador.passivesdk.db.PassiveDbHelper;
import com.welvador.passivesdk.preferences.PreferenceHelper2;
import com.welvador.passivesdk.service.SdkLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Singleton access to the call analytics data in the PassiveDbHelper database. It covers
 * passive_data rows, keyed by quadaRenCallId, and call_analytics_non_sync_data_table.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class QuadaRenDao {
    /**
     * Created on the first getInstance call and reused afterwards, so the constructor runs only
     * once.
     */
    private static QuadaRenDao instance;
    private String TAG = QuadaRenDao.class.getSimpleName();
    /**
     * Overwritten by every getInstance call, so all methods work with the context from the latest
     * call rather than the one the instance was built with.
     */
    private static Context context;
    /**
     * Static flag that getPassiveDataFile reads to choose between two CSV writers; that method
     * sets it while its first branch walks the cursor and clears it afterwards.
     */
    private static boolean isExporting;

    /**
     * Only makes sure the PassiveDbHelper singleton exists; the parameter is not stored here, only
     * in the static field set by getInstance.
     */
    private QuadaRenDao(Context context) {
        PassiveDbHelper.getInstance(context);
    }

    /**
     * This is singleton instance of this class.
     *
     * @param context instance of Context class
     */
    public static QuadaRenDao getInstance(Context context) {
        QuadaRenDao.context = context;
        if (instance == null) {
            instance = new QuadaRenDao(context);
        }
        return instance;
    }

    /**
     * This method is used to delete the passive data of every call analytics id stored as non-synchronised
     * */
    public void processNonSyncEntries() {
        // Reads only the call id column; each id found drives one deletePassiveData call, while
        // the non-sync rows themselves stay in the table.
        Cursor cursor = PassiveDbHelper.getInstance(context).getReadableDatabase()
                .rawQuery("SELECT quadaRenCallId FROM call_analytics_non_sync_data_table", null);
        while (cursor.moveToNext()) {
            // A failure reading one row is logged and the loop continues with the next row;
            // deletePassiveData already swallows its own errors.
            try {
                deletePassiveData(cursor.getInt(cursor.getColumnIndex("quadaRenCallId")));
            } catch (Exception ex) {
                SdkLogger.error(TAG, "Exception: getQuadaRenNonSyncDataList() :" + ex.getMessage());
            }
        }
        cursor.close();
    }

    /**
     * This method is used to delete passive data for specific call analytics Id
     *
     * @param quadaRenId
     */
    public void deletePassiveData(int quadaRenId) {
        try {
            SdkLogger.debug(TAG, "deleteDeviceIdEntry() " + quadaRenId);
            // Matches every passive_data row whose quadaRenCallId equals the id passed as a
            // string; any exception from the helper is dropped without logging.
            PassiveDbHelper.getInstance(context).deleteRowsWhere("passive_data",
                    new String[]{"quadaRenCallId"}, new String[]{"" + quadaRenId});
        } catch (Exception ignored) {
        }
    }

    /**
     * This method is used to update last row entry for passive data for specific call analytic Id
     *
     * @param quadaRenId
     * @param status
     */
    public void updateLastRow(int quadaRenId, String status, String cid) {
        // The int id is concatenated into the SQL, and the device_id IS NOT NULL filter leaves out
        // rows that have no device id.
        Cursor passiveCursor = PassiveDbHelper.getInstance(context).getReadableDatabase()
                .rawQuery("SELECT * FROM passive_data WHERE device_id IS NOT NULL AND quadaRenCallId = " + quadaRenId, null);
        // moveToLast picks the final row in cursor order; when no row matches, nothing is written.
        if (passiveCursor != null && passiveCursor.moveToLast()) {
            PassiveData passiveData = PassiveDbHelper.getInstance(context).cursorToPassive(passiveCursor);
            long currentTime = System.currentTimeMillis();
            // The record and its network params both get the same current time, so the copy reads
            // as a fresh sample.
            passiveData.setTimestamp(currentTime);
            passiveData.getNetworkParams().setTimestamp((Long) currentTime);
            passiveData.getQuadaRenData().setCid(cid);
            // A null status is stored as "Error"; for example updateLastRow(5, null, "abc") writes
            // status Error with cid abc.
            if (status != null) {
                passiveData.getQuadaRenData().setStatus(status);
            } else {
                passiveData.getQuadaRenData().setStatus("Error");
            }
            // Only the modified copy is passed on; this method does not change the row it read.
            PassiveDbHelper.getInstance(context).insertPassiveData(passiveData);
        }
        if (passiveCursor != null) {
            passiveCursor.close();
        }
    }


    /**
     * This method is used to update last row entry for passive data for specific call analytic Id
     *
     * @param quadaRenId
     */
    public void updateLastRowWithStatus(int quadaRenId, @Nullable String callStatusMsg, String status, String cid) {
        // Same query and copy steps as updateLastRow; in addition callStatusMsg is written into
        // the web RTC file path, and an empty result is logged.
        Cursor passiveCursor = PassiveDbHelper.getInstance(context).getReadableDatabase()
                .rawQuery("SELECT * FROM passive_data WHERE device_id IS NOT NULL AND quadaRenCallId = " + quadaRenId, null);
        if (passiveCursor != null && passiveCursor.moveToLast()) {
            PassiveData passiveData = PassiveDbHelper.getInstance(context).cursorToPassive(passiveCursor);
            long currentTime = System.currentTimeMillis();
            passiveData.setTimestamp(currentTime);
            passiveData.getNetworkParams().setTimestamp((Long) currentTime);
            passiveData.getQuadaRenData().setCid(cid);
            if (status != null) {
                passiveData.getQuadaRenData().setStatus(status);
            } else {
                passiveData.getQuadaRenData().setStatus("Error");
            }
            // callStatusMsg may be null and is stored as given, overwriting whatever path the
            // copied row carried.
            passiveData.setWebRtcFilepath(callStatusMsg);
            PassiveDbHelper.getInstance(context).insertPassiveData(passiveData);
        } else {
            SdkLogger.debug(TAG, "insertLastRow(): No data available in Cursor");
        }
        if (passiveCursor != null) {
            passiveCursor.close();
        }
    }

    /**
     * This method is used to get passive data file
     *
     * @param quadaRenId
     * @return file
     */
    public synchronized File getPassiveDataFile(int quadaRenId) {
        File file = null;
        Gson gson = new Gson();
        SQLiteDatabase db = PassiveDbHelper.getInstance(context).getReadableDatabase();
        // Grouping by timestamp returns one row for each distinct timestamp, so several samples
        // taken at the same instant are exported once.
        Cursor cursor = db.rawQuery("SELECT * FROM passive_data WHERE device_id IS NOT NULL AND quadaRenCallId = "
                + quadaRenId + " group by timestamp", null);

        // QuadaRenHelper is asked to delete an existing passive file before the rows are read and
        // written.
        QuadaRenHelper.getInstance(context).deletePassiveFileIfExists();

        SdkLogger.info(TAG, "Preparing passive csv file ..." + isExporting);
        if (!isExporting) {

            // Each converted row is passed together with the file returned by the previous step,
            // so the writer builds up one file; file stays null if the cursor is empty.
            while (cursor.moveToNext()) {
                try {
                    isExporting = true;
                    PassiveData passiveData = PassiveDbHelper.getInstance(context).cursorToPassive(cursor);
                    // A row that fails is logged and skipped, and file keeps the value from the
                    // last successful call.
                    file = PassiveService.getPassiveCsvFile(context, passiveData, file);
                } catch (Exception ex) {
                    SdkLogger.error(TAG, "Exception: getPassiveDataFileFromQuadaRenId() :" + ex.getMessage());
                }
            }
            // Clears the stored passive file preference and the flag only after every row has been
            // processed.
            PreferenceHelper2.getInstance(context).setPassiveDataFile(null);
            isExporting = false;

            cursor.close();
        } else {
            // This branch uses the other writer and clears the synchronise preference instead, and
            // it leaves isExporting unchanged.
            while (cursor.moveToNext()) {
                try {
                    PassiveData passiveData = PassiveDbHelper.getInstance(context).cursorToPassive(cursor);
                    file = PassiveService.getPassiveDataCsvFile(context, passiveData, file);
                } catch (Exception ex) {
                    SdkLogger.error(TAG, "Exception: getPassiveDataFileFromQuadaRenId() :" + ex.getMessage());
                }
            }
            PreferenceHelper2.getInstance(context).setPassiveDataFileSynchronise(null);

        }
        if (cursor != null) {
            cursor.close();
        }
        // Null when no row was written.
        return file;
    }

    /**
     * This method is used to insert data for non-synchronise data
     *
     * @param quadaRenNonSyncData
     */
    public void insertNonSyncData(QuadaRenNonSyncData quadaRenNonSyncData) {
        // A row is inserted only when no row with this call id exists; a repeated call for the
        // same id logs and returns before inserting.
        ContentValues nonSyncRow = new ContentValues();
        try {
            // getQuadaRenId() is unboxed to int for countEntries, so a null id throws here; the
            // catch below logs it and execution goes on to the insert with an empty row.
            if (countEntries(quadaRenNonSyncData.getQuadaRenId()) == 0) {

                // Each column is added only when its field is non-null, so null fields are simply
                // left out of the row.
                if (quadaRenNonSyncData.getQuadaRenId() != null) {
                    nonSyncRow.put("quadaRenCallId", quadaRenNonSyncData.getQuadaRenId());
                }

                if (quadaRenNonSyncData.getExpiredInterval() != null) {
                    nonSyncRow.put("expiredInterval", quadaRenNonSyncData.getExpiredInterval());
                }

                if (quadaRenNonSyncData.getTimestamp() != null) {
                    nonSyncRow.put("timestamp", quadaRenNonSyncData.getTimestamp());
                }

                if (quadaRenNonSyncData.getZipFilePath() != null) {
                    nonSyncRow.put("call_analytics_zip_path", quadaRenNonSyncData.getZipFilePath());
                }

            } else {
                SdkLogger.info(TAG, "insertNonSyncQuadaRenData() Non sync data already available for call id : " + quadaRenNonSyncData.getQuadaRenId());
                return;
            }
        } catch (JsonIOException ex) {
            SdkLogger.error(TAG, "Exception in insertNonSyncQuadaRenData() :" + ex.getMessage());
        } catch (Exception ex) {
            SdkLogger.error(TAG, "Exception: insertNonSyncQuadaRenData() :" + ex.getMessage());
        }
        SdkLogger.debug(TAG, "row : " + nonSyncRow);
        // Reached after the row is built or after a caught exception, but never after the
        // duplicate-id return.
        PassiveDbHelper.getInstance(context).insertRow("call_analytics_non_sync_data_table", nonSyncRow);
    }

    /**
     * This method is used to get non-synchronise data list
     * */
    public List<QuadaRenNonSyncData> getNonSyncDataList() {
        // Returns null if the query itself fails, an empty list for an empty table, and otherwise
        // one model per row; rows that fail to convert are logged and skipped.
        ArrayList<QuadaRenNonSyncData> quadaRenNonSyncDataList;
        Cursor cursor;
        try {
            cursor = PassiveDbHelper.getInstance(context).getReadableDatabase()
                    .rawQuery("SELECT * FROM call_analytics_non_sync_data_table", null);
            quadaRenNonSyncDataList = new ArrayList<>();
            while (cursor.moveToNext()) {
                try {
                    quadaRenNonSyncDataList.add(cursorToNonSyncData(cursor));
                } catch (Exception ex) {
                    SdkLogger.error(TAG, "Exception: getQuadaRenNonSyncData() :" + ex.getMessage());
                }
            }
        } catch (Exception ex) {
            SdkLogger.error(TAG, "Exception in getQuadaRenNonSyncDataList()" + ex.getMessage());
            return null;
        }
        try {
            // A failure while closing is logged and does not change the list that is returned.
            cursor.close();
        } catch (Exception ex) {
            SdkLogger.error(TAG, "Exception in getQuadaRenNonSyncDataList()" + ex.getMessage());
        }
        return quadaRenNonSyncDataList;
    }

    /**
     * This method is used to delete non-synchronise data by Zip path
     *
     * @param path
     * */
    public void deleteByZipPath(String path) {
        // The match is exact on the stored column value: insertNonSyncData stores paths as given,
        // while getNonSyncDataList returns them trimmed.
        SdkLogger.debug(TAG, "deleteDeviceIdZipEntry() " + path);
        PassiveDbHelper.getInstance(context).deleteRowsWhere("call_analytics_non_sync_data_table",
                new String[]{"call_analytics_zip_path"}, new String[]{path});

    }


    /**
     * Counts matching rows by stepping through the cursor; any error is logged and gives 0, which
     * insertNonSyncData treats as no existing entry.
     */
    private int countEntries(int quadaRenId) {
        int count = 0;
        try {
            Cursor cursor = PassiveDbHelper.getInstance(context).rawSelect("call_analytics_non_sync_data_table",
                    "quadaRenCallId=?", new String[]{quadaRenId + ""});
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    count++;
                }
                cursor.close();
            }
        } catch (Exception ex) {
            SdkLogger.debug(TAG, "Exception in getEntryForQuadaRenCallId : " + ex.getMessage());
        }
        return count;
    }

    /**
     * This method is used to delete the non-synchronise entry by call analytic Id
     *
     * @param quadaRenId
     */
    public void deleteQuadaRenEntry(int quadaRenId) {
        try {
            SdkLogger.debug("QuadaRen", "deleteDeviceIdEntry() " + quadaRenId);

            // Removes only the non-sync row for the id; its passive_data rows are deleted by
            // deletePassiveData.
            PassiveDbHelper.getInstance(context).deleteRowsWhere("call_analytics_non_sync_data_table",
                    new String[]{"quadaRenCallId"}, new String[]{"" + quadaRenId});
        } catch (Exception ex) {
            SdkLogger.error(TAG, "Exception: deleteNonSyncQuadaRenEntryForId() :" + ex.getMessage());
        }
    }

    /**
     * Builds one model from the cursor's current row, checking each column with isColumnNull
     * before it is read.
     */
    private QuadaRenNonSyncData cursorToNonSyncData(Cursor cursor) {
        QuadaRenNonSyncData quadaRenNonSyncData = new QuadaRenNonSyncData();

        if (PassiveDbHelper.getInstance(context).isColumnNull(cursor, "quadaRenCallId")) {
            quadaRenNonSyncData.setQuadaRenId(null);
        } else {
            quadaRenNonSyncData.setQuadaRenId(cursor.getInt(cursor.getColumnIndex("quadaRenCallId")));
        }

        if (PassiveDbHelper.getInstance(context).isColumnNull(cursor, "expiredInterval")) {
            quadaRenNonSyncData.setExpiredInterval(null);
        } else {
            // Numeric columns are read as strings, trimmed and parsed, so a stored " 1500 "
            // becomes 1500L; a non-numeric value throws NumberFormatException, which
            // getNonSyncDataList catches for that row.
            quadaRenNonSyncData.setExpiredInterval(Long.parseLong(cursor.getString(cursor.getColumnIndex("expiredInterval")).trim()));
        }

        if (PassiveDbHelper.getInstance(context).isColumnNull(cursor, "timestamp")) {
            quadaRenNonSyncData.setTimestamp(null);
        } else {
            quadaRenNonSyncData.setTimestamp(Long.parseLong(cursor.getString(cursor.getColumnIndex("timestamp")).trim()));
        }

        if (PassiveDbHelper.getInstance(context).isColumnNull(cursor, "call_analytics_zip_path")) {
            quadaRenNonSyncData.setZipFilePath(null);
        } else {
            // The path is trimmed here, so a model can differ from the stored value by surrounding
            // spaces.
            quadaRenNonSyncData.setZipFilePath(cursor.getString(cursor.getColumnIndex("call_analytics_zip_path")).trim());

        }
        return quadaRenNonSyncData;
    }
}
