/*
 * Stores captured passive measurement records in a local SQLite database and hands them back for
 * upload or pruning. A single shared instance from getInstance owns the database file and keeps
 * the first caller's Context for the helper stores it calls. insertPassiveData flattens a
 * PassiveData into one passive_data row, writing nested parameter objects as Gson JSON text, and
 * cursorToPassive rebuilds the object from a row; both list readers run every row through it.
 * onCreate and onUpgrade also create the feedback, device info, server config, dashboard and call
 * analytics tables, and onUpgrade adds any column an older file lacks. The remaining methods are
 * generic insert, update, select and delete helpers, plus pruning by row count and by age.
 */
package com.welvador.passivesdk.db;

import app.analytics.model.QuadaRenHelper;
import app.feedback.store.FeedbackStore;
import app.notification.NvDashboardStore;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.welvador.link.holder.QuadaRenDataHolder;
import com.welvador.nvcore.bean.BatteryParams;
import com.welvador.nvcore.bean.DeviceParams;
import com.welvador.nvcore.bean.NeighbourInfoParams;
import com.welvador.nvcore.bean.SdkNetworkParamHolder;
import com.welvador.nvcore.bean.SdkSignalParameters;
import com.welvador.passivesdk.capture.SdkAppHelper;
import com.welvador.passivesdk.capture.data.PassiveData;
import com.welvador.passivesdk.holders.ApplicationParams;
import com.welvador.passivesdk.holders.DataVoiceParamHolder;
import com.welvador.passivesdk.holders.LocationParams;
import com.welvador.passivesdk.holders.ThroughputParams;
import com.welvador.passivesdk.holders.WifiParams;
import com.welvador.passivesdk.serverconfiguration.SdkServerConfigurationHelper;
import com.welvador.passivesdk.service.SdkLogger;
import com.welvador.passivesdk.session.AppConstants;
import com.welvador.smartfren.holders.MifiParams;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Extends SQLiteOpenHelper, so the platform opens the file lazily. On the first
 * getReadableDatabase or getWritableDatabase call it runs onCreate, onUpgrade or onDowngrade,
 * depending on how the version stored in the file compares with the version passed to the
 * constructor.
 */
public class PassiveDbHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "passive_appdata";
    /**
     * Compared with the version stored in the file when the database is first opened; raising it
     * makes onUpgrade run. A new passive_data column needs a KEY constant, an entry in the CREATE
     * statement in onCreate, an alterTable call in onUpgrade for existing files, and matching code
     * in insertPassiveData and cursorToPassive.
     */
    private static final int DATABASE_VERSION = 21;

    //Database Table Name, Field Names
    private static final String TABLE_PASSIVE_DATA = "passive_data";
    private static final String KEY_ID = "id";
    private static final String KEY_CALL_ANALYTICS_CALLID = "quadaRenCallId";
    private static final String KEY_NETWORKTYPE = "networkType";
    private static final String KEY_CAPTURED_ON = "capturedOn";
    private static final String KEY_REQUESTER = "requester";
    private static final String KEY_NETWORK_PARAMS = "networkParams";
    private static final String KEY_DEVICE_PARAMS = "deviceParams";
    private static final String KEY_LOCATION_PARAMS = "locationParams";
    private static final String KEY_BATTERY_PARAMS = "batteryParams";
    private static final String KEY_SIGNAL_PARAMS = "signalParameters";
    private static final String KEY_APPLICATION_PARAMS = "applicationParams";
    private static final String KEY_NEIGHBOUR_INFO_PARAMS = "neighbourInfoParams";
    private static final String KEY_WIFI_PARAMS = "wifiParams";
    private static final String KEY_THROUGHPUT_PARAMS = "throughputParams";
    private static final String KEY_WIFI_SCAN_LIST = "wifiScanList";
    private static final String KEY_CALL_DURATION = "callDuration";
    private static final String KEY_TIMESTAMP = "timestamp";
    private static final String KEY_IS_DCI_ENABLED = "isDCIEnabled";
    private static final String KEY_HSI_FLAG = "hsiFlag";
    private static final String KEY_SIMTYPE = "simType";
    private static final String KEY_SIMTYPE_SIM2 = "simTypeSim2";
    private static final String KEY_SIMDETAIL = "simDetail";
    /**
     * Must match the column spelled voiceSimInnfo in the CREATE statement in onCreate;
     * insertPassiveData and cursorToPassive both reach that column only through this constant.
     */
    private static final String KEY_VOICE_SIMINFO = "voiceSimInnfo";
    private static final String KEY_DATA_SIMINFO = "dataSimInfo";
    private static final String KEY_CALLSTARTINFO = "callStartInfo";
    private static final String KEY_CALLENDINFO = "callEndInfo";
    private static final String KEY_CALL_TYPE = "CallType";
    private static final String KEY_ESTABLISHMENT_STATUS = "establishmentStatus";
    private static final String KEY_CALL_RELEASE_TYPE = "callRelease";
    private static final String KEY_DEVICE_ID = "device_id";
    private static final String KEY_PROFILE_STATUS = "profile_status";
    private static final String KEY_INDOOR_OUTDOOR_RESULT = "indoorOutdoorResult";
    private static final String KEY_INDOOR_OUTDOOR_SOURCE = "indoorOutdoorSource";
    private static final String KEY_INDOOR_OUTDOOR_ACCURACY = "indoorOutdoorAccuracy";
    private static final String KEY_PROFILE_ID = "profile_id";
    private static final String KEY_MIFI_PARAMS = "MifiParameters";
    private static final String SDK_VERSION = "SdkVersion";
    private static final String KEY_CALL_ANALYTICS_DATA = "call_analytics_data";

    /**
     * Set only by the first getInstance call and read by getDbSize, onCreate, onUpgrade,
     * insertPassiveData and cursorToPassive; it stays null until then.
     */
    private static Context appContext = null;
    private static String TAG = "b";

    /**
     * The one shared helper; every caller after the first receives this object, and the Context it
     * passes is ignored.
     */
    private static PassiveDbHelper sInstance;

    /**
     * Private so instances come only from getInstance, which always passes DATABASE_VERSION.
     */
    private PassiveDbHelper(Context context, int dbVersion) {
        super(context, DATABASE_NAME, null, dbVersion);
    }

    /**
     * Creates the helper on the first call and stores that call's context both in the helper and
     * in appContext. Later calls return the same object whatever context they pass.
     */
    public static PassiveDbHelper getInstance(Context context) {
        if (sInstance == null) {
            appContext = context;
            sInstance = new PassiveDbHelper(context, DATABASE_VERSION);
        }
        return sInstance;
    }

    /**
     * Returns the size in bytes of the database file at the platform's database path. File.length
     * gives 0 when the file does not exist yet. Any exception, such as appContext still being
     * null, is logged and also gives 0, so callers cannot tell a missing file from a failure.
     */
    public long getDbSize() {
        long dbSize;
        try {
            File DB_PATH = appContext.getDatabasePath(DATABASE_NAME);
            dbSize = DB_PATH.length();
        } catch (Exception e) {
            dbSize = 0;
            SdkLogger.error(TAG, "Exception in getDbSize : " + e.getMessage());
        }
        return dbSize;
    }//end of getDbSize

    /**
     * Reads every passive_data row with no filter. A failed query leaves the list empty. A row
     * whose conversion in cursorToPassive throws is logged and skipped, so the list can be shorter
     * than the table.
     */
    public List<PassiveData> getPassiveDataList() {
        Cursor cursor;
        try {
            cursor = getReadableDatabase().query(TABLE_PASSIVE_DATA, null, null, null, null, null, null);
        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception in selectByField : " + e.getMessage());
            cursor = null;
        }
        List<PassiveData> passiveDataList = new ArrayList<>();
        if (cursor != null) {
            // The cursor starts before the first row, so this loop visits each row once and does
            // not run at all on an empty table.
            while (cursor.moveToNext()) {
                try {
                    PassiveData passiveData = cursorToPassive(cursor);
                    passiveDataList.add(passiveData);
                } catch (Exception e) {
                    SdkLogger.error(TAG, "Exception: getPassiveDataList() :" + e.getMessage());
                }
            }//end of while
        }//end of if

        if (cursor != null) {
            cursor.close();
        }
        return passiveDataList;
    }//end of getPassiveDataList()

    /**
     * Uses the same conversion as getPassiveDataList but only for rows whose device_id is set;
     * deleteRowWhenDeviceNull removes the other rows. A failure caught by the outer catch returns
     * the rows collected up to that point.
     */
    public List<PassiveData> getPassiveDataListForSync() {
        List<PassiveData> passiveDataList = new ArrayList<>();
        try {
            String selectQuery = "SELECT * FROM " + TABLE_PASSIVE_DATA;

            // Filters on the column by its literal name, which is the same as KEY_DEVICE_ID.
            selectQuery = selectQuery + " WHERE device_id IS NOT NULL";

            Cursor cursor = getReadableDatabase().rawQuery(selectQuery, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    try {
                        PassiveData passiveData = cursorToPassive(cursor);
                        passiveDataList.add(passiveData);
                    } catch (Exception e) {
                        SdkLogger.warn(TAG, "Exception: getPassiveDataListForSync() : " + e.getMessage());
                    }
                }//end of while
            }//end of if

            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception in getPassiveDataListForSync : " + e.getMessage());
        }
        return passiveDataList;
    }

    /**
     * Runs once, when the database file has no version yet. Every statement uses IF NOT EXISTS, so
     * onUpgrade can replay the same statements on an existing file without failing.
     */
    @Override
    public void onCreate(SQLiteDatabase database) {
        // This column list must stay in step with the KEY constants. webrtcFilepath is created
        // here and in onUpgrade, but it has no constant and this class neither reads nor writes
        // it.
        database.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_PASSIVE_DATA + " ( id INTEGER PRIMARY KEY AUTOINCREMENT, networkType TEXT," + "capturedOn LONG," + "requester TEXT," + "networkParams TEXT," + "deviceParams TEXT," + "locationParams TEXT," + "batteryParams TEXT," + "signalParameters TEXT," + "applicationParams TEXT," + "neighbourInfoParams TEXT," + "wifiParams TEXT,"
                + "wifiScanList TEXT,"
                + "timestamp TEXT,"
                + "isDCIEnabled TEXT,"
                + "hsiFlag TEXT,"
                + "simType TEXT,"
                + "simTypeSim2 TEXT,"
                + "simDetail TEXT,"
                + "throughputParams TEXT,"
                + "callDuration TEXT,"
                + "voiceSimInnfo TEXT,"
                + "dataSimInfo TEXT,"
                + "callStartInfo TEXT,"
                + "callEndInfo TEXT,"
                + "CallType TEXT,"
                + "establishmentStatus TEXT,"
                + "callRelease TEXT,"
                + "indoorOutdoorResult TEXT,"
                + "indoorOutdoorSource TEXT,"
                + "indoorOutdoorAccuracy TEXT,"
                + "device_id TEXT,"
                + "profile_status TEXT,"
                + "profile_id TEXT,"
                + "MifiParameters TEXT,"
                + "SdkVersion TEXT,"
                + "quadaRenCallId INTEGER,"
                + "webrtcFilepath TEXT,"
                + "call_analytics_data TEXT)");
        FeedbackStore.getInstance(appContext);
        database.execSQL("CREATE TABLE IF NOT EXISTS passive_data_feedback ( id INTEGER PRIMARY KEY AUTOINCREMENT, feedback_data_id TEXT,feedback_data_json TEXT,device_id TEXT,profile_id TEXT,feedback_retry_upload_count INTEGER DEFAULT 0,upload_status INTEGER DEFAULT 0)");

        // The device info DDL comes from DeviceInfoDbHelper.createTable and is only executed here,
        // on the connection being created. appContext is already set, because opening the database
        // requires an instance from getInstance.
        DeviceInfoDbHelper infoDbHelper = DeviceInfoDbHelper.getInstance(appContext);
        database.execSQL(infoDbHelper.createTable());

        // The server config DDL likewise comes from ServerConfigDatabase and runs on this
        // connection, so that table lives in the same file as passive_data.
        ServerConfigDatabase serverConfigDatabase = ServerConfigDatabase.getInstance(appContext);
        database.execSQL(serverConfigDatabase.getCreateTableQuery());

        QuadaRenHelper.getInstance(appContext);

        NvDashboardStore.getInstance(appContext);
        // Holds the dashboard copy written through NvDashboardStore in insertPassiveData;
        // selectNvDashboard reads it by capturedOn.
        database.execSQL("CREATE TABLE IF NOT EXISTS passive_data_nvdashboard ( id INTEGER PRIMARY KEY AUTOINCREMENT, capturedOn LONG,rxLevel INTEGER,rxQuality INTEGER,rsrp INTEGER,rssi INTEGER,sinr REAL,rsrq INTEGER,rscp INTEGER,ecno INTEGER,mcc INTEGER,mnc INTEGER,networkType TEXT,pci INTEGER,cellid INTEGER,cgi INTEGER,psc INTEGER,lac INTEGER,resuester TEXT,tac INTEGER,ss_rsrp INTEGER,ss_rsrq INTEGER,ss_rssi INTEGER,ss_sinr DOUBLE,nr_pci INTEGER,nr_cellid LONG,nr_cgi LONG,nr_tac LONG)");
        database.execSQL("CREATE TABLE IF NOT EXISTS call_analytics_non_sync_data_table ( id INTEGER PRIMARY KEY AUTOINCREMENT, quadaRenCallId INTEGER, expiredInterval TEXT, timestamp INTEGER, call_analytics_zip_path TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Acts only on a real version increase. The body replays the idempotent table creation
        // from onCreate and then adds each column introduced by later schema versions, so a file
        // at any older version ends up with every listed column. Running it again is harmless
        // because alterTable skips columns that already exist.
        if (newVersion > oldVersion) {
            try {
                SdkLogger.info(TAG, "onUpgrade()");
                FeedbackStore.getInstance(appContext);
                database.execSQL("CREATE TABLE IF NOT EXISTS passive_data_feedback ( id INTEGER PRIMARY KEY AUTOINCREMENT, feedback_data_id TEXT,feedback_data_json TEXT,device_id TEXT,profile_id TEXT,feedback_retry_upload_count INTEGER DEFAULT 0,upload_status INTEGER DEFAULT 0)");

                DeviceInfoDbHelper infoDbHelper = DeviceInfoDbHelper.getInstance(appContext);
                database.execSQL(infoDbHelper.createTable());

                ServerConfigDatabase serverConfigDatabase = ServerConfigDatabase.getInstance(appContext);
                database.execSQL(serverConfigDatabase.getCreateTableQuery());

                QuadaRenHelper.getInstance(appContext);

                NvDashboardStore.getInstance(appContext);
                database.execSQL("CREATE TABLE IF NOT EXISTS passive_data_nvdashboard ( id INTEGER PRIMARY KEY AUTOINCREMENT, capturedOn LONG,rxLevel INTEGER,rxQuality INTEGER,rsrp INTEGER,rssi INTEGER,sinr REAL,rsrq INTEGER,rscp INTEGER,ecno INTEGER,mcc INTEGER,mnc INTEGER,networkType TEXT,pci INTEGER,cellid INTEGER,cgi INTEGER,psc INTEGER,lac INTEGER,resuester TEXT,tac INTEGER,ss_rsrp INTEGER,ss_rsrq INTEGER,ss_rssi INTEGER,ss_sinr DOUBLE,nr_pci INTEGER,nr_cellid LONG,nr_cgi LONG,nr_tac LONG)");
                database.execSQL("CREATE TABLE IF NOT EXISTS call_analytics_non_sync_data_table ( id INTEGER PRIMARY KEY AUTOINCREMENT, quadaRenCallId INTEGER, expiredInterval TEXT, timestamp INTEGER, call_analytics_zip_path TEXT)");

                // Add columns that older schema versions may lack
                alterTable(database, "passive_data", "SdkVersion", " TEXT");
                alterTable(database, "passive_data", "simTypeSim2", " TEXT");
                alterTable(database, "passive_data", "capturedOn", " LONG");
                alterTable(database, "passive_data", "quadaRenCallId", " INTEGER");
                alterTable(database, "passive_data", "webrtcFilepath", " TEXT");
                alterTable(database, "passive_data", "call_analytics_data", " TEXT");

                // Tables whose CREATE statements come from DeviceInfoDbHelper and
                // ServerConfigDatabase are patched here too. If a table is absent, columnExists
                // returns false, the ALTER fails, and alterTable only logs it.
                alterTable(database, "passive_device_info", "previous_combination", " TEXT");
                alterTable(database, "passive_device_info", "last_syn_time_try_count", " INTEGER");
                alterTable(database, "passive_device_info", "log_level", " TEXT");
                alterTable(database, "passive_device_info", "config_status", " TEXT");

                alterTable(database, "passive_data_feedback", "feedback_data_id", " TEXT");
                alterTable(database, "passive_data_feedback", "feedback_retry_upload_count", " TEXT");

                alterTable(database, "passive_server_config_from_nv", "is_ssl_pinning", " INTEGER");
                alterTable(database, "passive_server_config_from_nv", "is_rcp_sendbox_build", " INTEGER");
                alterTable(database, "passive_server_config_from_nv", "passive_sdk_config_from_nv", " TEXT");

                QuadaRenHelper.getInstance(appContext);
                alterTable(database, "passive_data_nvdashboard", "ss_rsrp", " INTEGER");
                alterTable(database, "passive_data_nvdashboard", "ss_rsrq", " INTEGER");
                alterTable(database, "passive_data_nvdashboard", "ss_rssi", " INTEGER");
                alterTable(database, "passive_data_nvdashboard", "ss_sinr", " DOUBLE");
                alterTable(database, "passive_data_nvdashboard", "nr_pci", " INTEGER");
                alterTable(database, "passive_data_nvdashboard", "nr_cellid", " LONG");
                alterTable(database, "passive_data_nvdashboard", "nr_cgi", " LONG");
                alterTable(database, "passive_data_nvdashboard", "nr_tac", " INTEGER");

            } catch (SQLException e) {
                SdkLogger.error(TAG, "Exception in onUpgrade : " + e.getMessage());
            }
        }
    }

    /**
     * The base class throws on a downgrade. This override sends the call to onUpgrade instead,
     * whose newVersion > oldVersion guard is false in that case. For example, with old 22 and new
     * 21 nothing runs, and the file opens with its schema unchanged rather than failing.
     */
    @Override
    public void onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        onUpgrade(database, oldVersion, newVersion);
    }

    /**
     * Returns dashboard rows captured at or after timeStamp, newest first. Returns null when the
     * query fails; otherwise the caller owns the cursor and must close it.
     */
    public Cursor selectNvDashboard(long timeStamp) {
        Cursor cursor = null;
        try {
            String query = "SELECT * FROM passive_data_nvdashboard WHERE capturedOn >= " + timeStamp + " ORDER BY capturedOn DESC ";
            cursor = getReadableDatabase().rawQuery(query, new String[]{});
        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception in select : " + e.getMessage());
        }
        return cursor;
    }

    /**
     * Adds one nullable column only when columnExists reports it missing, so each call can be
     * repeated safely. dataType arrives with a leading space, which gives a double space in the
     * SQL that SQLite accepts. Existing rows get NULL in the new column. Any failure is logged and
     * swallowed, so one bad column does not stop the rest of onUpgrade.
     */
    private void alterTable(SQLiteDatabase database, String tableName, String columnName, String dataType) {
        try {
            if (!columnExists(database, tableName, columnName)) {
                database.execSQL("ALTER TABLE " + tableName + " ADD COLUMN " + columnName + " " + dataType + " DEFAULT NULL");
            }
        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception in alterTable : " + e.getMessage());
        }
    }

    /**
     * Returns false both when the column is missing and when the query fails, for example because
     * the table does not exist. Cursor.getColumnIndex returns -1 for an unknown name, which is how
     * a missing column is detected.
     */
    private static boolean columnExists(SQLiteDatabase database, String tableName, String columnName) {
        boolean isExist = false;
        Cursor cursor = null;
        try {
            // An empty result still carries the table's column names
            String query = "SELECT * FROM " + tableName + " LIMIT 0";
            cursor = database.rawQuery(query, null);
            int columnIndex = cursor.getColumnIndex(columnName);
            if (columnIndex != -1) {
                isExist = true;
            }
        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception in columnExistsInTable : " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return isExist;
    }

    /**
     * Writes one capture unless a row with the same capturedOn and requester already exists.
     * Nested objects are serialized with Gson only when they are non-null; an absent object leaves
     * its column NULL, and cursorToPassive later restores it as null. An exception while filling
     * the row is logged, and the partly filled row is still inserted.
     */
    public void insertPassiveData(PassiveData passiveData) {
        ContentValues row = new ContentValues();
        try {
            SdkLogger.info(TAG, "Inserting captured Passive data into DB : " + passiveData.toString());

            // A duplicate returns before any write, so the dashboard copy below is skipped as
            // well.
            if (isPassiveRecordAlreadyExists(passiveData.getCapturedOn(), passiveData.getRequester())) {
                QuadaRenHelper.getInstance(appContext);
                SdkLogger.info(TAG, "Passive record is already exists into DB : " + passiveData.toString());
                return;
            }

            row.put(KEY_CALL_ANALYTICS_CALLID, passiveData.getQuadaRenCallId());
            row.put(KEY_NETWORKTYPE, passiveData.getNetworkType());
            row.put(KEY_CAPTURED_ON, passiveData.getCapturedOn());
            row.put(KEY_REQUESTER, passiveData.getRequester());
            if (passiveData.getNetworkParams() != null) {
                row.put(KEY_NETWORK_PARAMS, new Gson().toJson(passiveData.getNetworkParams()));
            }
            if (passiveData.getDeviceParams() != null) {
                row.put(KEY_DEVICE_PARAMS, new Gson().toJson(passiveData.getDeviceParams()));
            }

            if (passiveData.getLocationParams() != null) {
                row.put(KEY_LOCATION_PARAMS, new Gson().toJson(passiveData.getLocationParams()));
            }
            if (passiveData.getBatteryParams() != null) {
                row.put(KEY_BATTERY_PARAMS, new Gson().toJson(passiveData.getBatteryParams()));
            }
            if (passiveData.getSignalParameters() != null) {
                row.put(KEY_SIGNAL_PARAMS, new Gson().toJson(passiveData.getSignalParameters()));
            }
            if (passiveData.getApplicationParams() != null) {
                row.put(KEY_APPLICATION_PARAMS, new Gson().toJson(passiveData.getApplicationParams()));
            }
            if (passiveData.getNeighbourInfoParams() != null) {
                row.put(KEY_NEIGHBOUR_INFO_PARAMS, new Gson().toJson(passiveData.getNeighbourInfoParams()));
            }
            if (passiveData.getWifiParams() != null) {
                row.put(KEY_WIFI_PARAMS, new Gson().toJson(passiveData.getWifiParams()));
            }
            if (passiveData.getThroughputParams() != null) {
                row.put(KEY_THROUGHPUT_PARAMS, new Gson().toJson(passiveData.getThroughputParams()));
            }
            row.put(KEY_WIFI_SCAN_LIST, passiveData.getWifiScanList());
            row.put(KEY_CALL_DURATION, passiveData.getCallDuration());
            // Stored as decimal text, which cursorToPassive and deleteOneWeekOldData parse back
            // with Long.parseLong.
            row.put(KEY_TIMESTAMP, "" + passiveData.getTimestamp());
            // Booleans are stored as the text "1" or "0"; cursorToPassive treats only "1" as true.
            if (passiveData.isDCIEnabled()) {
                row.put(KEY_IS_DCI_ENABLED, "1");
            } else {
                row.put(KEY_IS_DCI_ENABLED, "0");
            }
            if (passiveData.isHsiFlag()) {
                row.put(KEY_HSI_FLAG, "1");
            } else {
                row.put(KEY_HSI_FLAG, "0");
            }

            // Sim types are written only for 2G, 3G, 5G and LTE. Any other non-null type puts an
            // explicit NULL for simType and leaves simTypeSim2 unset, and a null network type sets
            // neither, so both cases end as NULL in the row.
            if (passiveData.getNetworkType() != null) {
                switch (passiveData.getNetworkType()) {
                    case "2G":
                    case "3G":
                    case "5G":
                    case "LTE":
                        row.put(KEY_SIMTYPE, passiveData.getSimType());
                        row.put(KEY_SIMTYPE_SIM2, passiveData.getSimTypeSim2());
                        break;
                    default:
                        CharSequence networkPermissionDenied = AppConstants.storageFolderName;
                        row.put(KEY_SIMTYPE, (String) null);
                        break;
                }
            }
            row.put(KEY_SIMDETAIL, passiveData.getSimDetail());
            row.put(KEY_VOICE_SIMINFO, passiveData.getVoiceSimInfo());
            row.put(KEY_DATA_SIMINFO, passiveData.getDataSimInfo());
            if (passiveData.getCallStartInfo() != null) {
                row.put(KEY_CALLSTARTINFO, new Gson().toJson(passiveData.getCallStartInfo()));
            }
            if (passiveData.getCallEndInfo() != null) {
                row.put(KEY_CALLENDINFO, new Gson().toJson(passiveData.getCallEndInfo()));
            }
            row.put(KEY_CALL_TYPE, passiveData.getCallType());
            row.put(KEY_ESTABLISHMENT_STATUS, passiveData.getEstablishmentStatus());
            row.put(KEY_CALL_RELEASE_TYPE, passiveData.getCallReleaseType());
            row.put(KEY_DEVICE_ID, passiveData.getDeviceId());
            row.put(KEY_PROFILE_STATUS, passiveData.getProfileStatus());
            row.put(KEY_INDOOR_OUTDOOR_RESULT, passiveData.getIndoorOutdoorResult());
            row.put(KEY_INDOOR_OUTDOOR_SOURCE, passiveData.getIndoorOutdoorSource());
            row.put(KEY_INDOOR_OUTDOOR_ACCURACY, passiveData.getIndoorOutdoorAccuracy());
            row.put(KEY_PROFILE_ID, passiveData.getProfileId());
            if (passiveData.getMifiParams() != null) {
                row.put(KEY_MIFI_PARAMS, new Gson().toJson(passiveData.getMifiParams()));
            }
            // The call analytics object goes into call_analytics_data as JSON, and cursorToPassive
            // parses it back as QuadaRenDataHolder.
            if (passiveData.getQuadaRenData() != null) {
                row.put(KEY_CALL_ANALYTICS_DATA, new Gson().toJson(passiveData.getQuadaRenData()));
            }
            row.put(SDK_VERSION, passiveData.getSdkVersion());
            QuadaRenHelper.getInstance(appContext);
        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception: insertPassiveData() : " + e.getMessage());
        }
        SdkLogger.debug(TAG, "row : " + row);
        // insertRow returns the new row id, -1 when SQLiteDatabase.insert fails, or 0 when opening
        // the database throws. The value is only logged here.
        long id = insertRow(TABLE_PASSIVE_DATA, row);
        SdkLogger.debug(TAG, "insertPassiveData: Number of rows inserted into DB : " + id);

        // The dashboard copy runs after the main insert whatever that insert returned. Its
        // failures are logged at debug level only and never touch passive_data.
        try {
            String packageName = appContext.getApplicationContext().getPackageName();
            SdkLogger.debug(TAG, "onCreate: Packagename :" + packageName);

            if (SdkAppHelper.getInstance(appContext).isPackageNameNv(appContext)) {
                SdkLogger.info(TAG, "Passive captured data inserted into DB");
                NvDashboardStore nvDashboardStore = NvDashboardStore.getInstance(appContext);
                nvDashboardStore.insertNvDashboardData(passiveData);
            }
        } catch (Exception e) {
            SdkLogger.debug(TAG, "Exception inserted into DBNvdashboard : " + e.getMessage());
        }

    }

    /**
     * Builds a PassiveData from the row the cursor is on, so the cursor must already be positioned
     * on a row. Most columns follow one pattern: SQL NULL sets the field to null, false or 0;
     * otherwise the text is read as is or, for JSON columns, parsed by Gson. Some reads have their
     * own try, but the Gson parses and the unguarded getString calls do not, so malformed JSON
     * throws out of this method and the list readers drop that row.
     */
    public PassiveData cursorToPassive(Cursor cursor) {
        PassiveData passiveData = new PassiveData();
        if (isColumnNull(cursor, KEY_ID)) {
            passiveData.setRecordId(null);
        } else {
            passiveData.setRecordId(cursor.getInt(cursor.getColumnIndex(KEY_ID)));
        }

        // Read with getInt and no NULL check, unlike most columns around it.
        passiveData.setQuadaRenCallId(cursor.getInt(cursor.getColumnIndex(KEY_CALL_ANALYTICS_CALLID)));

        if (isColumnNull(cursor, KEY_NETWORKTYPE)) {
            passiveData.setNetworkType(null);
        } else {
            passiveData.setNetworkType(cursor.getString(cursor.getColumnIndex(KEY_NETWORKTYPE)));
        }
        if (isColumnNull(cursor, KEY_REQUESTER)) {
            passiveData.setRequester(null);
        } else {
            passiveData.setRequester(cursor.getString(cursor.getColumnIndex(KEY_REQUESTER)));
        }
        if (isColumnNull(cursor, KEY_REQUESTER)) {
            passiveData.setRequester(null);
        } else {
            passiveData.setRequester(cursor.getString(cursor.getColumnIndex(KEY_REQUESTER)));
        }
        if (isColumnNull(cursor, KEY_NETWORK_PARAMS)) {
            passiveData.setNetworkParams(null);
        } else {
            passiveData.setNetworkParams(new Gson().fromJson(cursor.getString(cursor.getColumnIndex(KEY_NETWORK_PARAMS)), SdkNetworkParamHolder.class));
        }
        if (isColumnNull(cursor, KEY_DEVICE_PARAMS)) {
            passiveData.setDeviceParams(null);
        } else {
            passiveData.setDeviceParams(new Gson().fromJson(cursor.getString(cursor.getColumnIndex(KEY_DEVICE_PARAMS)), DeviceParams.class));
        }
        if (isColumnNull(cursor, KEY_LOCATION_PARAMS)) {
            passiveData.setLocationParams(null);
        } else {
            passiveData.setLocationParams(new Gson().fromJson(cursor.getString(cursor.getColumnIndex(KEY_LOCATION_PARAMS)), LocationParams.class));
        }
        if (isColumnNull(cursor, KEY_BATTERY_PARAMS)) {
            passiveData.setBatteryParams(null);
        } else {
            passiveData.setBatteryParams(new Gson().fromJson(cursor.getString(cursor.getColumnIndex(KEY_BATTERY_PARAMS)), BatteryParams.class));
        }
        if (isColumnNull(cursor, KEY_SIGNAL_PARAMS)) {
            passiveData.setSignalParameters(null);
        } else {

            passiveData.setSignalParameters(new Gson().fromJson(cursor.getString(cursor.getColumnIndex(KEY_SIGNAL_PARAMS)), SdkSignalParameters.class));
        }
        if (isColumnNull(cursor, KEY_APPLICATION_PARAMS)) {
            passiveData.setApplicationParams(null);
        } else {
            passiveData.setApplicationParams(new Gson().fromJson(cursor.getString(cursor.getColumnIndex(KEY_APPLICATION_PARAMS)), ApplicationParams.class));
        }

        if (isColumnNull(cursor, KEY_NEIGHBOUR_INFO_PARAMS)) {
            passiveData.setNeighbourInfoParams(null);
        } else {
            passiveData.setNeighbourInfoParams(new Gson().fromJson(cursor.getString(cursor.getColumnIndex(KEY_NEIGHBOUR_INFO_PARAMS)), NeighbourInfoParams.class));
        }
        if (isColumnNull(cursor, KEY_WIFI_PARAMS)) {
            passiveData.setWifiParams(null);
        } else {
            passiveData.setWifiParams(new Gson().fromJson(cursor.getString(cursor.getColumnIndex(KEY_WIFI_PARAMS)), WifiParams.class));
        }
        if (isColumnNull(cursor, KEY_WIFI_SCAN_LIST)) {
            passiveData.setWifiScanList(null);
        } else {

            passiveData.setWifiScanList(cursor.getString(cursor.getColumnIndex(KEY_WIFI_SCAN_LIST)));
        }

        // The timestamp text is parsed as a long; for example "12345" becomes 12345. NULL gives 0,
        // and text that does not parse is logged and leaves the field as constructed.
        if (isColumnNull(cursor, KEY_TIMESTAMP)) {
            passiveData.setTimestamp(0);
        } else {
            try {
                passiveData.setTimestamp(Long.parseLong(cursor.getString(cursor.getColumnIndex(KEY_TIMESTAMP))));
            } catch (Exception e) {
                SdkLogger.warn(TAG, "NumberFormatException: cursorToPassive() : " + e.getMessage());
            }
        }
        if (isColumnNull(cursor, KEY_IS_DCI_ENABLED)) {
            passiveData.setTimestamp(0);
        } else {
            try {
                passiveData.setDCIEnabled(cursor.getString(cursor.getColumnIndex(KEY_IS_DCI_ENABLED)) != null && cursor.getString(cursor.getColumnIndex(KEY_IS_DCI_ENABLED)).equals("1"));
            } catch (Exception e) {
                SdkLogger.warn(TAG, "NumberFormatException : cursorToPassive() :" + e.getMessage());
            }
        }
        if (isColumnNull(cursor, KEY_THROUGHPUT_PARAMS)) {
            passiveData.setThroughputParams(null);
        } else {
            try {
                passiveData.setThroughputParams(new Gson().fromJson(cursor.getString(cursor.getColumnIndex(KEY_THROUGHPUT_PARAMS)), ThroughputParams.class));
            } catch (Exception e) {
                SdkLogger.warn(TAG, "Exception: cursorToPassive() :" + e.getMessage());
            }
        }

        if (isColumnNull(cursor, KEY_CALL_DURATION)) {
            passiveData.setCallDuration(null);
        } else {
            try {
                passiveData.setCallDuration(cursor.getString(cursor.getColumnIndex(KEY_CALL_DURATION)));
            } catch (Exception e) {
                SdkLogger.error(TAG, "Exception:cursorToPassive() : " + e.getMessage());
            }
        }
        // Only the text "1" sets the DCI flag; NULL, "0" or any other text gives false.
        if (isColumnNull(cursor, KEY_IS_DCI_ENABLED)) {
            passiveData.setDCIEnabled(false);
        } else {
            try {
                passiveData.setDCIEnabled(cursor.getString(cursor.getColumnIndex(KEY_IS_DCI_ENABLED)) != null && cursor.getString(cursor.getColumnIndex(KEY_IS_DCI_ENABLED)).equals("1"));
            } catch (Exception e) {
                SdkLogger.warn(TAG, "Exception : cursorToPassive(): " + e.getMessage());
            }
        }
        if (isColumnNull(cursor, KEY_HSI_FLAG)) {
            passiveData.setHsiFlag(false);
        } else {
            passiveData.setHsiFlag(cursor.getString(cursor.getColumnIndex(KEY_HSI_FLAG)) != null && cursor.getString(cursor.getColumnIndex(KEY_HSI_FLAG)).equals("1"));
        }

        // Sim types are read back only for the same network types insertPassiveData writes them
        // for. For any other type the fields stay as constructed.
        if (passiveData.getNetworkType() != null) {
            switch (passiveData.getNetworkType()) {
                case "2G":
                case "3G":
                case "5G":
                case "LTE":
                    if (isColumnNull(cursor, KEY_SIMTYPE)) {
                        passiveData.setSimType(null);
                    } else {
                        passiveData.setSimType(cursor.getString(cursor.getColumnIndex(KEY_SIMTYPE)));
                    }
                    // Read without a NULL check, unlike simType just above it.
                    passiveData.setSimTypeSim2(cursor.getString(cursor.getColumnIndex(KEY_SIMTYPE_SIM2)));
                    break;

            }
        }

        if (isColumnNull(cursor, KEY_SIMDETAIL)) {
            passiveData.setSimDetail(null);
        } else {
            passiveData.setSimDetail(cursor.getString(cursor.getColumnIndex(KEY_SIMDETAIL)));
        }

        if (isColumnNull(cursor, KEY_VOICE_SIMINFO)) {
            passiveData.setVoiceSimInfo(null);
        } else {
            try {
                passiveData.setVoiceSimInfo(cursor.getString(cursor.getColumnIndex(KEY_VOICE_SIMINFO)));
            } catch (Exception e) {
                SdkLogger.error(TAG, "Exception in cursorToPassive() :" + e.getMessage());
            }
        }
        if (isColumnNull(cursor, KEY_DATA_SIMINFO)) {
            passiveData.setDataSimInfo(null);
        } else {
            try {
                passiveData.setDataSimInfo(cursor.getString(cursor.getColumnIndex(KEY_DATA_SIMINFO)));
            } catch (Exception e) {
                SdkLogger.error(TAG, "cursorToPassive() Exception :" + e.getMessage());
            }
        }

        if (isColumnNull(cursor, KEY_CALLSTARTINFO)) {
            passiveData.setCallStartInfo(null);
        } else {
            passiveData.setCallStartInfo(new Gson().fromJson(cursor.getString(cursor.getColumnIndex(KEY_CALLSTARTINFO)), DataVoiceParamHolder.class));
        }

        if (isColumnNull(cursor, KEY_CALLENDINFO)) {
            passiveData.setCallEndInfo(null);
        } else {
            passiveData.setCallEndInfo(new Gson().fromJson(cursor.getString(cursor.getColumnIndex(KEY_CALLENDINFO)), DataVoiceParamHolder.class));
        }

        if (isColumnNull(cursor, KEY_CALL_TYPE)) {
            passiveData.setCallType(null);
        } else {
            try {
                passiveData.setCallType(cursor.getString(cursor.getColumnIndex(KEY_CALL_TYPE)));
            } catch (Exception e) {
                SdkLogger.error(TAG, "cursorToPassive():Exception :" + e.getMessage());
            }
        }

        if (isColumnNull(cursor, KEY_ESTABLISHMENT_STATUS)) {
            passiveData.setEstablishmentStatus(null);
        } else {
            try {
                passiveData.setEstablishmentStatus(cursor.getString(cursor.getColumnIndex(KEY_ESTABLISHMENT_STATUS)));
            } catch (Exception e) {
                SdkLogger.error(TAG, "cursorToPassive() :Exception :" + e.getMessage());
            }
        }

        if (isColumnNull(cursor, KEY_CALL_RELEASE_TYPE)) {
            passiveData.setCallReleaseType(null);
        } else {
            try {
                passiveData.setCallReleaseType(cursor.getString(cursor.getColumnIndex(KEY_CALL_RELEASE_TYPE)));
            } catch (Exception e) {
                SdkLogger.error(TAG, "cursorToPassive() : Exception" + e.getMessage());
            }
        }

        // A NULL device_id clears the field only when getDeviceIdFromAndroidID returns "false",
        // ignoring case. For any other value, including null, the field keeps whatever the
        // PassiveData constructor gave it.
        if (isColumnNull(cursor, KEY_DEVICE_ID)) {
            String isSameAcrossTheDevices = SdkServerConfigurationHelper.getInstance(appContext).getDeviceIdFromAndroidID();
            if (isSameAcrossTheDevices != null && isSameAcrossTheDevices.equalsIgnoreCase("false")) {
                passiveData.setDeviceId(null);
            }
        } else {
            try {
                passiveData.setDeviceId(cursor.getString(cursor.getColumnIndex(KEY_DEVICE_ID)));
            } catch (Exception e) {
                SdkLogger.error(TAG, "Exception:cursorToPassive :" + e.getMessage());
            }
        }

        if (isColumnNull(cursor, KEY_PROFILE_ID)) {
            passiveData.setProfileId(null);
        } else {
            try {
                passiveData.setProfileId(cursor.getString(cursor.getColumnIndex(KEY_PROFILE_ID)));
            } catch (Exception e) {
                SdkLogger.error(TAG, "Exception: cursorToPassive :" + e.getMessage());
            }
        }

        if (isColumnNull(cursor, KEY_PROFILE_STATUS)) {
            passiveData.setProfileStatus(null);
        } else {
            try {
                passiveData.setProfileStatus(cursor.getString(cursor.getColumnIndex(KEY_PROFILE_STATUS)));
            } catch (Exception e) {
                SdkLogger.error(TAG, "Exception : cursorToPassive() :" + e.getMessage());
            }
        }
        if (isColumnNull(cursor, KEY_MIFI_PARAMS)) {
            passiveData.setMifiParams(null);
        } else {
            passiveData.setMifiParams(new Gson().fromJson(cursor.getString(cursor.getColumnIndex(KEY_MIFI_PARAMS)), MifiParams.class));
        }
        // These four columns are read without NULL checks and outside any try.
        passiveData.setIndoorOutdoorResult(cursor.getString(cursor.getColumnIndex(KEY_INDOOR_OUTDOOR_RESULT)));
        passiveData.setIndoorOutdoorSource(cursor.getString(cursor.getColumnIndex(KEY_INDOOR_OUTDOOR_SOURCE)));
        passiveData.setIndoorOutdoorAccuracy(cursor.getString(cursor.getColumnIndex(KEY_INDOOR_OUTDOOR_ACCURACY)));
        passiveData.setSdkVersion(cursor.getString(cursor.getColumnIndex(SDK_VERSION)));
        if (isColumnNull(cursor, KEY_CALL_ANALYTICS_DATA)) {
            passiveData.setQuadaRenData(null);
        } else {
            passiveData.setQuadaRenData(new Gson().fromJson(cursor.getString(cursor.getColumnIndex(KEY_CALL_ANALYTICS_DATA)), QuadaRenDataHolder.class));
        }
        return passiveData;
    }

    /**
     * Thin wrapper over SQLiteDatabase.update for any table. whereClause uses ? placeholders bound
     * in order from field, and a null whereClause updates every row. Errors are logged, and the
     * affected-row count is not returned.
     */
    public void updateRows(String tableName, ContentValues contentValues, String whereClause, String[] field) {
        try {
            SQLiteDatabase database = getWritableDatabase();
            database.update(tableName, contentValues, whereClause, field);
        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception in update : " + e.getMessage());
        }
    }

    /**
     * Returns true only when the cursor is non-null and the named column holds SQL NULL on the
     * current row. A null cursor, or any exception while looking up the column, gives false, so
     * callers then go on to read the column.
     */
    public boolean isColumnNull(Cursor cursor, String columnName) {
        boolean isNull = false;
        try {
            if (cursor != null) {
                isNull = cursor.isNull(cursor.getColumnIndex(columnName));
            }
        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception in checkIfColomnValueIsNull : " + e.getMessage());
        }
        return isNull;
    }

    /**
     * Removes the rows that getPassiveDataListForSync would never upload.
     */
    public void deleteRowWhenDeviceNull() {
        SdkLogger.info(TAG, "Deleting data row in which device id is not available");
        try {
            // One execSQL statement, so nothing reports how many rows were removed.
            getReadableDatabase().execSQL("Delete from " + TABLE_PASSIVE_DATA + " WHERE device_id IS NULL");
        } catch (SQLException e) {
            SdkLogger.error(TAG, "Exception in deleteRowWhenDeviceNull : " + e.getMessage());
        }
    }

    /**
     * Deletes up to value rows of passive_data in one statement. The subquery has no ORDER BY, so
     * SQLite decides which rows are picked. A value of 0 deletes nothing; a value above the row
     * count, or a negative one (which SQLite treats as no limit), empties the table.
     */
    public void deleteRows(int value) {
        SdkLogger.info(TAG, "Deleting last 10 rows because file size is greater than 1MB");
        try {
            getReadableDatabase().execSQL("Delete from passive_data WHERE id IN \n" + "(SELECT id FROM passive_data limit " + value + ")");
        } catch (SQLException e) {
            SdkLogger.error(TAG, "Exception in deleteRow : " + e.getMessage());
        }
    }

    /**
     * Returns the row id from SQLiteDatabase.insert, -1 when that insert fails, or 0 when opening
     * the database throws; both -1 and 0 mean no row was added here.
     */
    public long insertRow(String tableName, ContentValues contentValues) {
        long id = 0;
        try {
            SQLiteDatabase database = getWritableDatabase();
            id = database.insert(tableName, null, contentValues);
        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception in insert : " + e.getMessage());
        }
        return id;
    }

    /**
     * Deletes rows that match every key in whereKeys, each bound to the value at the same position
     * in arr. For example, keys {"id"} and values {"7"} give "id =?" with 7 bound. A null
     * whereKeys passes a null clause, which deletes every row of the table.
     */
    public void deleteRowsWhere(String tableName, String[] whereKeys, String[] arr) {
        try {
            SQLiteDatabase database = getWritableDatabase();
            String whereClause = createWhereClause(whereKeys);
            database.delete(tableName, whereClause, arr);
        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception in delete : " + e.getMessage());
        }
    }

    /**
     * Returns a cursor over every row of tableName, or null if the query fails; the caller must
     * close it. tableName is concatenated into the SQL, so it must name an existing table.
     */
    public Cursor selectAll(String tableName) {
        Cursor cursor = null;
        try {
            String query = "SELECT * FROM " + tableName;
            cursor = getReadableDatabase().rawQuery(query, new String[]{});
        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception in selectAll : " + e.getMessage());
        }

        return cursor;
    }


    /**
     * Runs SELECT * FROM tableName WHERE where, binding condition to the ? placeholders in where.
     * Unlike selectAll it catches nothing, so a bad clause or table name throws to the caller,
     * which must also close the cursor.
     */
    public Cursor rawSelect(String tableName, String where, String[] condition) {
        String query = "SELECT * FROM " + tableName + " WHERE " + where;
        Cursor cursor = getReadableDatabase().rawQuery(query, condition);
        return cursor;
    }

    /**
     * Joins the keys with AND into equality tests on bound parameters. For {"a","b"} the loop
     * appends "a = ? AND " and then "b =?", giving "a = ? AND b =?"; a single key gives "a =?".
     * Null returns null. An empty array makes whereKeys[-1] throw, which is logged, and the empty
     * string is returned.
     */
    private String createWhereClause(String[] whereKeys) {
        String whereClause;
        if (whereKeys == null) {
            whereClause = null;
            return whereClause;
        } else {
            int count = whereKeys.length;

            StringBuilder buff = new StringBuilder();

            try {
                for (int i = 0; i < count - 1; i++) {
                    buff.append(whereKeys[i]);
                    buff.append(" = ? AND ");
                }
                buff.append(whereKeys[whereKeys.length - 1]);
                buff.append(" =?");
            } catch (Exception e) {
                SdkLogger.error(TAG, "Exception in createWhereClause : " + e.getMessage());
            }
            return buff.toString();
        }
    }

    /**
     * Deletes each passive_data row whose stored timestamp is more than seven days before
     * timeStamp, one delete per row by id while walking the selectAll cursor. Both values must be
     * in the same unit, since only their difference is compared.
     */
    public void deleteOneWeekOldData(long timeStamp) {
        try {
            Cursor cursor = selectAll(TABLE_PASSIVE_DATA);

            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    // The timestamp is stored as text ("" + long) by insertPassiveData, so it is
                    // parsed here. A NULL or non-numeric value throws and the outer catch ends the
                    // sweep, so later rows are not checked.
                    long timeStampDB = Long.parseLong(cursor.getString(cursor.getColumnIndex(KEY_TIMESTAMP)));
                    // The limit 24*60*60*1000*7 is 604,800,000, which fits in an int, and the test
                    // is strict. With timeStamp 1,000,000,000, a row at 395,000,000 differs by
                    // 605,000,000 and is deleted, while a row at 395,200,000 differs by exactly
                    // 604,800,000 and stays.
                    if ((timeStamp - timeStampDB) > 24 * 60 * 60 * 1000 * 7) {
                        int id = cursor.getInt(cursor.getColumnIndex(KEY_ID));

                        // The id is passed as text and bound by deleteRowsWhere into the clause
                        // "id =?".
                        deleteRowsWhere(TABLE_PASSIVE_DATA, new String[]{KEY_ID}, new String[]{"" + id});
                    }

                }
            }

            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception exp) {
            SdkLogger.error(TAG, "Exception in deleteOneWeekOldData : " + exp.getMessage());
        }
    }

    private boolean isPassiveRecordAlreadyExists(long capturedOn, String requester) {
        boolean isAlreadyExists = false;
        // Matching is on capturedOn plus requester. A null requester is bound as the text "null",
        // while insertPassiveData stores SQL NULL, so records without a requester never count as
        // duplicates.
        try {
            // capturedOn is declared LONG, a type name that SQLite gives NUMERIC affinity, so the
            // bound decimal text is compared with the stored value as a number.
            String selectQuery = "SELECT * FROM " + TABLE_PASSIVE_DATA + " WHERE " + KEY_CAPTURED_ON + "=? AND " + KEY_REQUESTER + "=?";
            Cursor cursor = getReadableDatabase().rawQuery(selectQuery, new String[]{"" + capturedOn, "" + requester});
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    isAlreadyExists = true;
                }

                cursor.close();
            }
        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception in isPassiveRecordAlreadyExists : " + e.getMessage());
        }
        return isAlreadyExists;
    }
}//end of PassiveDbHelper
