/*
 * Stores speed-test results as rows of a SQLite file named ActiveTest.db and reads back the rows
 * whose is_uploaded column is NULL. insertTestHistory flattens a TestHistory into one row of
 * table_history, column by column, and readHistory rebuilds a TestHistory from such a row. The
 * CREATE statement in onCreate and those two methods must therefore agree on every column name.
 * getHistoryNotUploaded selects the NULL-flagged rows and passes each one to readHistory. A second
 * table, written by insertAvgDlUlData, keeps the latest average download and upload rate.
 * onUpgrade brings older files up to the current schema by adding each listed column that
 * columnExists does not find.
 */
package app.activetest.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.welvador.activetest.holder.TestHistory;
import com.welvador.callback.SdkActiveLogging;

import java.util.ArrayList;
import java.util.List;

/**
 * One helper is shared through getInstance. SQLiteOpenHelper opens the file on the first
 * getWritableDatabase or getReadableDatabase call and runs onCreate or onUpgrade as the stored
 * version requires, before that call returns a database. Every query in this class therefore sees
 * the current schema.
 */
public class ActiveTestDbHelper extends SQLiteOpenHelper {

    /**
     * Each constructor call overwrites this static field with the context it was given, so when
     * several helpers have been built it holds the most recent one's context.
     */
    private static Context appContext;
    /**
     * Shared helper handed out by getInstance. It stays null until the first getInstance call and
     * is never reset afterwards.
     */
    private static ActiveTestDbHelper instance;


    /**
     * Public, so callers can also build helpers directly with any version number. Such helpers
     * open the same ActiveTest.db file, and the version they pass decides whether onUpgrade runs.
     * onDowngrade is not overridden, so a version below the stored one hits SQLiteOpenHelper's
     * default downgrade handling, which throws when the file is opened.
     */
    public ActiveTestDbHelper(Context context, int dbversion) {
        super(context, "ActiveTest.db", null, dbversion);
        appContext = context;
    }

    /**
     * The schema version lives here, and raising 8 is what makes SQLiteOpenHelper call onUpgrade
     * on files created earlier. Only the first call builds the helper; later calls return that
     * same instance and ignore their context argument. The version is therefore read only once per
     * process, at that first construction.
     */
    public static ActiveTestDbHelper getInstance(Context context) {
        int dbversion = 8;
        if (instance == null) {
            instance = new ActiveTestDbHelper(context, dbversion);
        }

        return instance;
    }


    /**
     * Runs only when ActiveTest.db has no stored version yet, and builds the whole current schema
     * in one step. onUpgrade does not run for a brand-new file, so every column that onUpgrade
     * adds must also appear in the CREATE statement below. IF NOT EXISTS lets the statements run
     * without error if the tables are somehow already present.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        SdkActiveLogging.d("DBController", "onCreate() start");
        // history_id INTEGER PRIMARY KEY makes history_id an alias of the SQLite rowid, so
        // insertTestHistory leaves it out and SQLite assigns it, normally one above the largest
        // existing id. Declared types such as LONG, DOUBLE and FLOAT are not storage classes. They
        // only set column affinity: LONG gets NUMERIC, and DOUBLE and FLOAT get REAL. That still
        // lets getLong, getInt and getDouble read the values back. This class matches columns by
        // name everywhere, never by position.
        String CREATE_TABLE_HISTORY = "CREATE TABLE IF NOT EXISTS table_history ( "
                + "history_id INTEGER PRIMARY KEY,"
                + "started_on LONG,"
                + "ended_on LONG,"
                + "mnc LONG,"
                + "mcc LONG,"
                + "pci INTEGER,"
                + "cell_id INTEGER,"
                + "tac INTEGER,"
                + "lac INTEGER,"
                + "psc INTEGER,"
                + "latitude DOUBLE,"
                + "longitude DOUBLE,"
                + "security_type TEXT,"
                + "ssid TEXT,"
                + "bssid TEXT,"
                + "channel INTEGER,"
                + "min_snr INTEGER,"
                + "max_snr INTEGER,"
                + "avg_snr INTEGER,"
                + "min_noise REAL,"
                + "max_noise REAL,"
                + "avg_noise REAL,"
                + "min_signal FLOAT,"
                + "max_signal FLOAT,"
                + "avg_signal FLOAT,"
                + "frequency INTEGER,"
                + "min_linkSpeed FLOAT,"
                + "max_linkSpeed FLOAT,"
                + "avg_linkSpeed FLOAT,"

                + "min_rsrp INTEGER,"
                + "max_rsrp INTEGER,"
                + "avg_rsrp INTEGER,"
                + "min_rsrq INTEGER,"
                + "max_rsrq INTEGER,"
                + "avg_rsrq INTEGER,"
                + "min_rssi INTEGER,"
                + "max_rssi INTEGER,"
                + "avg_rssi INTEGER,"
                + "min_sinr FLOAT,"
                + "max_sinr FLOAT,"
                + "avg_sinr FLOAT,"


                + "min_rxlevel INTEGER,"
                + "max_rxlevel INTEGER,"
                + "avg_rxlevel INTEGER,"
                + "min_rxq INTEGER,"
                + "max_rxq INTEGER,"
                + "avg_rxq INTEGER,"
                + "min_rscp INTEGER,"
                + "max_rscp INTEGER,"
                + "avg_rscp INTEGER,"
                + "min_ecno INTEGER,"
                + "max_ecno INTEGER,"
                + "avg_ecno INTEGER,"
                + "min_ecio INTEGER,"
                + "max_ecio INTEGER,"
                + "avg_ecio INTEGER,"

                + "network_subtype TEXT,"
                + "network_type TEXT,"
                + "min_ul_rate DOUBLE,"
                + "max_ul_rate DOUBLE,"
                + "avg_ul_rate DOUBLE,"
                + "min_dl_rate DOUBLE,"
                + "max_dl_rate DOUBLE,"
                + "avg_dl_rate DOUBLE,"
                + "dl_points TEXT,"
                + "ul_points TEXT,"
                + "min_latency DOUBLE,"
                + "max_latency DOUBLE,"
                + "avg_latency DOUBLE,"
                + "pckt_transmitted DOUBLE,"
                + "pckt_received DOUBLE,"
                + "pckt_loss DOUBLE,"
                + "latency_time DOUBLE,"
                + "jitter DOUBLE,"

                + "client_operator_name TEXT,"
                + "client_ping_ip_address TEXT,"
                + "destination_ping_ip_address TEXT,"

                + "browsing_url1 TEXT,"
                + "browsing_url2 TEXT,"
                + "browsing_url3 TEXT,"
                + "url1_responsecode INTEGER,"
                + "url2_responsecode INTEGER,"
                + "url3_responsecode INTEGER,"
                + "url1_browsing_time REAL,"
                + "url2_browsing_time REAL,"
                + "url3_browsing_time REAL,"
                + "avg_browsing_time REAL,"

                + "is_uploaded INTEGER,"
                + "imei TEXT,"
                + "imsi TEXT,"
                + "make TEXT,"
                + "model TEXT,"
                + "device_os TEXT,"
                + "address TEXT,"
                + "star_rating INTEGER,"
                + "netvelocityId TEXT,"

                + "versionName TEXT,"
                + "nvModule TEXT,"
                + "baseband TEXT,"
                + "buildNumber TEXT,"
                + "cpuUsage TEXT,"
                + "memoryUsage TEXT,"
                + "macAddress TEXT,"
                + "isDualSimCardReady INTEGER,"
                + "isEcNoCaptured INTEGER,"
                + "isRxQualityCaptured INTEGER,"
                + "isWiFiRssiCaptured INTEGER,"
                + "isWiFiSnrCaptured INTEGER,"
                + "gpsStatus TEXT,"
                + "wifiBand TEXT,"
                + "band TEXT,"

                + "mobileNumber TEXT,"
                + "internalIp TEXT,"
                + "user_comment TEXT,"

                + "charger_connected_status INTEGER,"
                + "battery_level TEXT,"
                + "voltage TEXT,"
                + "temperature TEXT,"
                + "user_id INTEGER,"
                + "active_test_type TEXT,"
                + "neighboursInfo TEXT,"
                + "nearestServerCity TEXT,"
                + "nearestServerIP TEXT,"
                + "networkTypeWhenWifi TEXT,"
                + "operatorNameWhenWifi TEXT,"
                + "ipv4 TEXT,"
                + "ipv6 TEXT,"
                + "location_source TEXT,"
                + "wifi_min_rssi INTEGER,"
                + "wifi_max_rssi INTEGER,"
                + "wifi_avg_rssi INTEGER,"
                + "notification_id TEXT,"
                + "isEnterprise TEXT,"

                + "deviceChipset TEXT,"
                + "deviceSerialNo TEXT,"
                + "deviceSOCModel TEXT,"
                + "deviceCoreArch TEXT,"
                + "isManual TEXT,"

                + "ueLocationIndoorOutdoor TEXT,"
                + "ueCellType TEXT,"
                + "nearestServerFrom TEXT,"
                + "nearestServerFetchTime LONG,"
                + "serverlatitude DOUBLE,"
                + "serverlongitude DOUBLE,"
                + "earfcn INTEGER,"
                + "wifiScanList TEXT,"
                + "uarfcn LONG,"
                + "arfcn INTEGER,"
                + "isAutoDateTimeEnable INTEGER,"
                + "simSlot TEXT,"
                + "chargerType TEXT,"
                + "fingurePrint TEXT,"
                + "deviceId TEXT,"
                + "androidId TEXT,"
                + "voiceMcc INTEGER,"
                + "voiceMnc INTEGER,"
                + "voiceNetworkType TEXT,"
                + "voiceOperatorName TEXT,"
                + "voicePci INTEGER,"
                + "voiceCellId INTEGER,"
                + "voiceTac INTEGER,"
                + "voiceLac INTEGER,"
                + "voicePsc INTEGER,"
                + "voiceRxLevel INTEGER,"
                + "voiceRxquality INTEGER,"
                + "voiceRsrp INTEGER,"
                + "voiceRsrq INTEGER,"
                + "voiceRssi INTEGER,"
                + "voiceSinr DOUBLE,"
                + "voiceRscp INTEGER,"
                + "voiceEcNo INTEGER,"

                + "Altitude DOUBLE,"
                + "isgwEnabled TEXT,"
                + "failureCause TEXT,"
                + "cgi INTEGER,"
                + "enodeB INTEGER,"
                + "date TEXT,"
                + "profileId TEXT,"
                + "romingStatus INTEGER,"
                + "IndoorOutdoorType TEXT,"
                + "IndoorOutdoorSource TEXT,"
                + "IndoorOutdoorAccuracy TEXT,"
                + "voiceSim TEXT,"
                + "gpsAccuracy FLOAT,"
                + "dataSim TEXT,"
                + "apn TEXT,"
                + "homeMcc INTEGER,"
                + "homeMnc INTEGER,"
                + "min_ssrsrp INTEGER,"
                + "max_ssrsrp INTEGER,"
                + "avg_ssrsrp INTEGER,"
                + "min_ssrsrq INTEGER,"
                + "max_ssrsrq INTEGER,"
                + "avg_ssrsrq INTEGER,"
                + "min_sssinr DOUBLE,"
                + "max_sssinr DOUBLE,"
                + "avg_sssinr DOUBLE,"
                + "nr_band TEXT,"
                + "nr_pci INTEGER,"
                + "nr_cell_id LONG,"
                + "nr_tac INTEGER,"
                + "nr_gnb INTEGER,"
                + "nr_cgi LONG,"
                + "nr_arfcn INTEGER,"
                + "nr_beam_id INTEGER,"
                + "nr_dl_arfcn INTEGER,"
                + "nr_ul_arfcn INTEGER,"
                + "isNetworkChangeDuringSpeedTest INTEGER,"
                + "networkTypeWhenSpeedTestStart TEXT,"
                + "device_serial_number TEXT)";


        // Holds one summary row: the latest test's average download and upload rate plus its start
        // time. insertAvgDlUlData replaces that row on each call.
        String CREATE_TABLE_LAST_AVG_DL_UL_DATA = "CREATE TABLE IF NOT EXISTS table_last_avg_dl_ul ( "
                + "_id INTEGER PRIMARY KEY,"
                + "avg_ul_rate DOUBLE,"
                + "avg_dl_rate DOUBLE,"
                + "timestamp LONG)";

        // SQLiteOpenHelper runs onCreate inside a transaction that also records the version. If
        // either statement throws, nothing is kept and the file has no stored version, so onCreate
        // runs again on the next open.
        sqLiteDatabase.execSQL(CREATE_TABLE_HISTORY);
        sqLiteDatabase.execSQL(CREATE_TABLE_LAST_AVG_DL_UL_DATA);

    }


    /**
     * Does not branch on the two version numbers. Every upgrade walks the whole list, and
     * addColumnIfMissing skips columns that are already present, so an upgrade from any older
     * version ends with the same set of these columns. ALTER TABLE appends at the end of the
     * table, so on upgraded files these columns sit at different positions than on freshly created
     * ones. That is harmless because every read and write goes by column name.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // SQLiteOpenHelper calls onUpgrade only when the stored version is lower than the
        // requested one, so this test holds on every call it makes.
        if(oldVersion < newVersion){
            SdkActiveLogging.d("DBController","onUpgrade(): updating database");

            // A column added to CREATE_TABLE_HISTORY must also be listed here with the same type
            // text, and the version in getInstance must be raised. Otherwise files created at an
            // earlier version never gain the column, and insert or read code that names it cannot
            // find it there.
            addColumnIfMissing(sqLiteDatabase,"table_history","apn"," TEXT");
            addColumnIfMissing(sqLiteDatabase,"table_history","homeMcc"," INTEGER");
            addColumnIfMissing(sqLiteDatabase,"table_history","homeMnc"," INTEGER");

            addColumnIfMissing(sqLiteDatabase,"table_history","min_ssrsrp"," INTEGER");
            addColumnIfMissing(sqLiteDatabase,"table_history","max_ssrsrp"," INTEGER");
            addColumnIfMissing(sqLiteDatabase,"table_history","avg_ssrsrp"," INTEGER");

            addColumnIfMissing(sqLiteDatabase,"table_history","min_ssrsrq"," INTEGER");
            addColumnIfMissing(sqLiteDatabase,"table_history","max_ssrsrq"," INTEGER");
            addColumnIfMissing(sqLiteDatabase,"table_history","avg_ssrsrq"," INTEGER");

            addColumnIfMissing(sqLiteDatabase,"table_history","min_sssinr"," DOUBLE");
            addColumnIfMissing(sqLiteDatabase,"table_history","max_sssinr"," DOUBLE");
            addColumnIfMissing(sqLiteDatabase,"table_history","avg_sssinr"," DOUBLE");

            addColumnIfMissing(sqLiteDatabase,"table_history","nr_band"," TEXT");
            addColumnIfMissing(sqLiteDatabase,"table_history","nr_pci"," INTEGER");
            addColumnIfMissing(sqLiteDatabase,"table_history","nr_cell_id"," LONG");
            addColumnIfMissing(sqLiteDatabase,"table_history","nr_tac"," INTEGER");
            addColumnIfMissing(sqLiteDatabase,"table_history","nr_gnb"," INTEGER");
            addColumnIfMissing(sqLiteDatabase,"table_history","nr_cgi"," LONG");
            addColumnIfMissing(sqLiteDatabase,"table_history","nr_arfcn"," INTEGER");
            addColumnIfMissing(sqLiteDatabase,"table_history","nr_beam_id"," INTEGER");
            addColumnIfMissing(sqLiteDatabase,"table_history","nr_dl_arfcn"," INTEGER");
            addColumnIfMissing(sqLiteDatabase,"table_history","nr_ul_arfcn"," INTEGER");
            addColumnIfMissing(sqLiteDatabase,"table_history","isNetworkChangeDuringSpeedTest"," INTEGER");
            addColumnIfMissing(sqLiteDatabase,"table_history","networkTypeWhenSpeedTestStart"," TEXT");
            addColumnIfMissing(sqLiteDatabase,"table_history","device_serial_number"," TEXT");
        }
    }

    /**
     * Adds one nullable column unless columnExists already finds it. For apn with type " TEXT" the
     * statement becomes ALTER TABLE table_history ADD COLUMN apn  TEXT DEFAULT NULL; the doubled
     * space comes from the leading space in type and is accepted by SQLite. Existing rows get NULL
     * in the new column, which readHistory turns into a Java null. A failure in either the check
     * or the ALTER is caught here, so one column that cannot be added does not stop the remaining
     * calls in onUpgrade.
     */
    private void addColumnIfMissing(SQLiteDatabase sqLiteDatabase, String tableName, String columnName, String type){
        try {
            if(!columnExists(sqLiteDatabase, tableName, columnName)){
                // Table and column names are concatenated into the SQL rather than bound, because
                // SQLite accepts only values as parameters, not identifiers. Within this class the
                // only caller is onUpgrade, which passes fixed names.
                String SQL_ALTER_TABLE = "ALTER TABLE " + tableName + " ADD COLUMN " + columnName + " " +  type + " DEFAULT NULL" ;
                sqLiteDatabase.execSQL(SQL_ALTER_TABLE);
            }
        }catch (Exception e){
            // The exception goes no further than this catch. onUpgrade therefore continues with
            // the next column and returns normally, and SQLiteOpenHelper records the new version
            // even if this particular column was not added.
            SdkActiveLogging.e("DBController","Exception in alterTable : "+  e.getMessage());
        }
    }

    /**
     * Gets the column names through an empty SELECT and asks the cursor for the index of
     * columnName; getColumnIndex answers -1 for an unknown name. For a table whose columns are
     * history_id and started_on, looking up started_on gives 1 and returns true, while looking up
     * apn gives -1 and returns false. A table that does not exist makes rawQuery throw, and that
     * also returns false. It is public and static and uses only the database passed in.
     */
    public static boolean columnExists(SQLiteDatabase db, String tableName, String columnName) {
        Cursor cursor = null;
        // Starts at -1, the same value getColumnIndex gives for an unknown name.
        int columnIndex = -1;
        try{
            // LIMIT 0 fetches no rows, only the column names
            cursor = db.rawQuery("SELECT * FROM " + tableName + " LIMIT 0", null);
            columnIndex = cursor.getColumnIndex(columnName);
        }catch(Exception exception){
            // The return inside the catch still runs the finally block first. If rawQuery
            // succeeded and getColumnIndex then threw, the opened cursor is closed on this path
            // too.
            return false;
        }finally{
            if(cursor!=null)
                cursor.close();
        }
        // Any index of 0 or above counts as found; only -1 means the column is absent.
        if(columnIndex!=-1)
            return true;
        else
            return false;
    }

    /**
     * Copies each persisted field of testHistory into a ContentValues keyed by table_history
     * column names and inserts it as one new row. It never updates an existing row, so two calls
     * for the same test store two rows with different history_id values. history_id is not put, so
     * SQLite assigns it. Returns the new row id, or -1 when SQLiteDatabase.insert reports a
     * failure. A null testHistory throws at the first getter call, before anything is written.
     */
    public long insertTestHistory(TestHistory testHistory) {
        SdkActiveLogging.d("DBController", "insertTestHistory : " + testHistory);
        // Putting a null value stores SQL NULL in that column, which readHistory maps back to a
        // Java null. Columns that are never put also end up NULL, since no column declares any
        // other default.
        ContentValues values = new ContentValues();

        // Every key must match a CREATE_TABLE_HISTORY column exactly. SQLiteDatabase.insert
        // catches the SQL error for an unknown column and returns -1 instead of throwing, so a
        // misspelled key shows up only in that return value.
        values.put("user_id", testHistory.getUserid());
        values.put("started_on", testHistory.getStartedOn());
        values.put("ended_on", testHistory.getEndedOn());

        values.put("mnc", testHistory.getMnc());
        values.put("mcc", testHistory.getMcc());
        values.put("pci", testHistory.getPci());
        values.put("cell_id", testHistory.getCellId());
        values.put("tac", testHistory.getTac());
        values.put("lac", testHistory.getLac());

        values.put("min_rxlevel", testHistory.getMinRxLevel());
        values.put("max_rxlevel", testHistory.getMaxRxLevel());
        values.put("avg_rxlevel", testHistory.getAvgRxLevel());
        values.put("min_rxq", testHistory.getMinRxquality());
        values.put("max_rxq", testHistory.getMaxRxquality());
        values.put("avg_rxq", testHistory.getAvgRxquality());
        values.put("psc", testHistory.getPsc());
        values.put("latitude", testHistory.getLatitude());
        values.put("longitude", testHistory.getLongitude());

        values.put("serverlatitude", testHistory.getServerlatitude());
        values.put("serverlongitude", testHistory.getServerlongitude());

        values.put("address", testHistory.getAddress());
        values.put("gpsAccuracy", testHistory.getGpsAccuracy());
        values.put("min_rsrp", testHistory.getMinRsrp());
        values.put("max_rsrp", testHistory.getMaxRsrp());
        values.put("avg_rsrp", testHistory.getAvgRsrp());
        values.put("min_rsrq", testHistory.getMinRsrq());
        values.put("max_rsrq", testHistory.getMaxRsrq());
        values.put("avg_rsrq", testHistory.getAvgRsrq());
        values.put("min_rssi", testHistory.getMinRssi());
        values.put("max_rssi", testHistory.getMaxRssi());
        values.put("avg_rssi", testHistory.getAvgRssi());
        values.put("min_sinr", testHistory.getMinSinr());
        values.put("max_sinr", testHistory.getMaxSinr());
        values.put("avg_sinr", testHistory.getAvgSinr());
        values.put("min_rscp", testHistory.getMinRscp());
        values.put("max_rscp", testHistory.getMaxRscp());
        values.put("avg_rscp", testHistory.getAvgRscp());

        values.put("min_ecno", testHistory.getMinEcNo());
        values.put("max_ecno", testHistory.getMaxEcNo());
        values.put("avg_ecno", testHistory.getAvgEcNo());
        values.put("min_ecio", testHistory.getMinEcIo());
        values.put("max_ecio", testHistory.getMaxEcIo());
        values.put("avg_ecio", testHistory.getAvgEcIo());
        values.put("wifi_min_rssi", testHistory.getWifiMinRssi());
        values.put("wifi_max_rssi", testHistory.getWifiMaxRssi());
        values.put("wifi_avg_rssi", testHistory.getWifiAvgRssi());
        values.put("network_subtype", testHistory.getNetworkSubtype());
        // network_type is filled from getType and read back through setType. Several columns are
        // paired with differently named accessors like this, so any change has to be made on both
        // sides: here and in readHistory.
        values.put("network_type", testHistory.getType());
        values.put("min_ul_rate", testHistory.getMinUlRate());
        values.put("max_ul_rate", testHistory.getMaxUlRate());
        values.put("avg_ul_rate", testHistory.getAvgUlRate());
        values.put("min_dl_rate", testHistory.getMinDlRate());
        values.put("max_dl_rate", testHistory.getMaxDlRate());
        values.put("dl_points", testHistory.getDlPoints());
        values.put("ul_points", testHistory.getUlPoints());
        values.put("avg_dl_rate", testHistory.getAvgDlRate());
        values.put("min_latency", testHistory.getMinLatency());
        values.put("max_latency", testHistory.getMaxLatency());
        values.put("avg_latency", testHistory.getAvgLatency());
        values.put("pckt_transmitted", testHistory.getPcktTransmitted());
        values.put("pckt_received", testHistory.getPcktReceived());
        values.put("pckt_loss", testHistory.getPcktLoss());
        // latency_time is filled from getTime, and readHistory restores it through setTime.
        values.put("latency_time", testHistory.getTime());
        values.put("jitter", testHistory.getJitter());
        values.put("client_operator_name", testHistory.getClientOperatorName());
        values.put("client_ping_ip_address", testHistory.getClientPingIpAddress());
        values.put("destination_ping_ip_address", testHistory.getDestinationPingIpAddress());
        values.put("security_type", testHistory.getSecurityType());
        values.put("ssid", testHistory.getSsid());
        values.put("bssid", testHistory.getBssid());
        values.put("channel", testHistory.getChannel());
        values.put("min_snr", testHistory.getMinSnr());
        values.put("max_snr", testHistory.getMaxSnr());

        values.put("avg_snr", testHistory.getAvgSnr());
        values.put("min_noise", testHistory.getMinNoise());
        values.put("max_noise", testHistory.getMaxNoise());
        values.put("avg_noise", testHistory.getAvgNoise());
        values.put("frequency", testHistory.getFrequency());
        values.put("min_linkSpeed", testHistory.getMinLinkspeed());
        values.put("max_linkSpeed", testHistory.getMaxLinkspeed());
        values.put("avg_linkSpeed", testHistory.getAvgLinkspeed());
        values.put("browsing_url1", testHistory.getUrl1());
        values.put("browsing_url2", testHistory.getUrl2());
        values.put("browsing_url3", testHistory.getUrl3());
        values.put("url1_responsecode", testHistory.getUrl1ResponseCode());
        values.put("url2_responsecode", testHistory.getUrl2ResponseCode());
        values.put("url3_responsecode", testHistory.getUrl3ResponseCode());
        values.put("url1_browsing_time", testHistory.getUrl1BrowseTime());
        values.put("url2_browsing_time", testHistory.getUrl2BrowseTime());
        values.put("url3_browsing_time", testHistory.getUrl3BrowseTime());
        // A null getIsUploaded() is stored as SQL NULL. That NULL is exactly what
        // getHistoryNotUploaded selects on, so a row inserted with a stored number is never
        // returned by that query.
        values.put("is_uploaded", testHistory.getIsUploaded());
        values.put("imsi", testHistory.getImsi());
        values.put("imei", testHistory.getImei());
        values.put("make", testHistory.getMake());
        values.put("model", testHistory.getModel());
        values.put("device_os", testHistory.getDeviceOS());
        values.put("star_rating", testHistory.getStarRating());
        values.put("netvelocityId", testHistory.getNetvelocityId());
        values.put("versionName", testHistory.getVersionName());
        values.put("nvModule", testHistory.getNvModule());
        values.put("baseband", testHistory.getBaseband());
        values.put("buildNumber", testHistory.getBuildNumber());
        values.put("cpuUsage", testHistory.getCpuUsage());
        values.put("memoryUsage", testHistory.getMemoryUsage());
        values.put("macAddress", testHistory.getMacAddress());

        // Flags are stored as 1 or 0, never NULL. A null from getIsDualSimCardReady() counts as
        // false and stores 0, because the null test runs before the Boolean is unboxed by the
        // second condition. readHistory reads these flag columns without a NULL check and maps 1
        // to true.
        if (testHistory.getIsDualSimCardReady() != null && testHistory.getIsDualSimCardReady()) {
            values.put("isDualSimCardReady", 1);
        } else {
            values.put("isDualSimCardReady", 0);
        }
        // Stores 1 when isEcNoCaptured() is true and 0 otherwise. Unlike the dual-SIM flag above,
        // there is no separate null test here; the same pattern is used for the next three flags.
        if (testHistory.isEcNoCaptured()) {
            values.put("isEcNoCaptured", 1);
        } else {
            values.put("isEcNoCaptured", 0);
        }

        if (testHistory.isRxQualityCaptured()) {
            values.put("isRxQualityCaptured", 1);
        } else {
            values.put("isRxQualityCaptured", 0);
        }

        if (testHistory.isWiFiRssiCapturedHistory()) {
            values.put("isWiFiRssiCaptured", 1);
        } else {
            values.put("isWiFiRssiCaptured", 0);
        }

        if (testHistory.isWiFiSnrCapturedHistory()) {
            values.put("isWiFiSnrCaptured", 1);
        } else {
            values.put("isWiFiSnrCaptured", 0);
        }
        values.put("gpsStatus", testHistory.getGpsStatus());
        values.put("band", testHistory.getBand());

        values.put("mobileNumber", testHistory.getMobileNumber());
        values.put("internalIp", testHistory.getInternalIp());

        values.put("user_comment", testHistory.getUserComment());

        // charger_connected_status follows the same 1-or-0 rule, and readHistory restores it
        // through toBoolean.
        if (testHistory.isChargerConnected()) {
            values.put("charger_connected_status", 1);
        } else {
            values.put("charger_connected_status", 0);
        }

        values.put("battery_level", testHistory.getBatteryLevel());
        values.put("voltage", testHistory.getVoltage());
        values.put("temperature", testHistory.getTemperature());
        values.put("active_test_type", testHistory.getActiveTestType());
        values.put("neighboursInfo", testHistory.getNeighboursInfo());
        values.put("nearestServerCity", testHistory.getNearestServerCity());
        values.put("nearestServerIP", testHistory.getNearestServerIP());

        values.put("networkTypeWhenWifi", testHistory.getNetworkTypeWhenWifi());
        values.put("operatorNameWhenWifi", testHistory.getOperatorNameWhenWifi());
        values.put("ipv4", testHistory.getIpV4());
        values.put("ipv6", testHistory.getIpV6());
        values.put("location_source", testHistory.getLocationSource());

        values.put("notification_id", testHistory.getTestNotificationId());
        values.put("isEnterprise", testHistory.getIsEnterprise());

        values.put("deviceChipset", testHistory.getDeviceChipSet());
        values.put("deviceSerialNo", testHistory.getDeviceSerialNo());
        values.put("deviceSOCModel", testHistory.getDeviceSocModel());
        values.put("deviceCoreArch", testHistory.getDeviceCoreArch());
        values.put("isManual", testHistory.getIsManual());

        values.put("ueLocationIndoorOutdoor", testHistory.getUeLocationIndoorOutdoor());
        values.put("ueCellType", testHistory.getUeCellType());
        values.put("nearestServerFrom", testHistory.getNearestServerFrom());

        values.put("nearestServerFetchTime", testHistory.getNearestServerFetchTime());

        values.put("earfcn", testHistory.getEarfcn());
        values.put("wifiScanList", testHistory.getWifiScanList());
        values.put("wifiBand", testHistory.getWifiBand());
        values.put("uarfcn", testHistory.getUarfcn());
        values.put("arfcn", testHistory.getArfcn());
        // isAutoDateTimeEnable is put straight from its getter rather than through an explicit 1/0
        // branch. readHistory still reads it with getInt and treats only 1 as true.
        values.put("isAutoDateTimeEnable", testHistory.getAutoDateTimeEnable());
        values.put("simSlot", testHistory.getSimSlot());
        values.put("chargerType", testHistory.getChargerType());
        // The column keeps the spelling fingurePrint and is filled from getDeviceFingerPrint;
        // readHistory uses the same column name with setDeviceFingerPrint.
        values.put("fingurePrint", testHistory.getDeviceFingerPrint());
        values.put("deviceId", testHistory.getDeviceId());
        values.put("androidId", testHistory.getAndroidId());

        values.put("voiceMcc", testHistory.getVoiceMcc());
        values.put("voiceMnc", testHistory.getVoiceMnc());
        values.put("voiceNetworkType", testHistory.getVoiceNetworkType());
        values.put("voiceOperatorName", testHistory.getVoiceOperatorName());
        values.put("voiceCellId", testHistory.getVoiceCellId());
        values.put("voicePci", testHistory.getVoicePci());
        values.put("voiceTac", testHistory.getVoiceTac());
        values.put("voiceLac", testHistory.getVoiceLac());
        values.put("voicePsc", testHistory.getVoicePsc());
        values.put("voiceRxLevel", testHistory.getVoiceRxLevel());
        values.put("voiceRxquality", testHistory.getVoiceRxquality());
        values.put("voiceRsrp", testHistory.getVoiceRsrp());
        values.put("voiceRsrq", testHistory.getVoiceRsrq());
        values.put("voiceRssi", testHistory.getVoiceRssi());
        values.put("voiceSinr", testHistory.getVoiceSinr());
        values.put("voiceRscp", testHistory.getVoiceRscp());
        values.put("voiceEcNo", testHistory.getVoiceEcNo());
        values.put("Altitude", testHistory.getAltitude());
        values.put("isgwEnabled", testHistory.getIsgwEnabled());
        values.put("failureCause", testHistory.getFailureCause());
        values.put("cgi", testHistory.getCgi());
        values.put("enodeB", testHistory.getEnodeB());
        values.put("date", testHistory.getDate());
        values.put("profileId", testHistory.getProfileId());

        // Same null-as-false rule as the dual-SIM flag: true stores 1, and false or null stores 0.
        if (testHistory.getRomingStatus() != null && testHistory.getRomingStatus()) {
            values.put("romingStatus", 1);
        } else {
            values.put("romingStatus", 0);
        }

        values.put("IndoorOutdoorType", testHistory.getIndoorOutdoorType());
        values.put("IndoorOutdoorSource", testHistory.getIndoorOutdoorSource());
        values.put("IndoorOutdoorAccuracy", testHistory.getIndoorOutdoorAccuracy());
        values.put("voiceSim", testHistory.getVoiceSim());

        values.put("dataSim", testHistory.getDataSim());

        values.put("apn", testHistory.getApnName());

        values.put("homeMcc", testHistory.getHomeNetworkMcc());

        values.put("homeMnc", testHistory.getHomeNetworkMnc());

        values.put("min_ssrsrp", testHistory.getMinSsRsrp());
        values.put("max_ssrsrp", testHistory.getMaxSsRsrp());
        values.put("avg_ssrsrp", testHistory.getAvgSsRsrp());

        values.put("min_ssrsrq", testHistory.getMinSsRsrq());
        values.put("max_ssrsrq", testHistory.getMaxSsRsrq());
        values.put("avg_ssrsrq", testHistory.getAvgSsRsrq());

        values.put("min_sssinr", testHistory.getMinSsSinr());
        values.put("max_sssinr", testHistory.getMaxSsSinr());
        values.put("avg_sssinr", testHistory.getAvgSsSinr());

        values.put("nr_band", testHistory.getNrBand());
        values.put("nr_pci", testHistory.getNrPci());
        values.put("nr_cell_id", testHistory.getNrCellId());
        values.put("nr_tac", testHistory.getNrTac());
        // nr_gnb is filled from getNrEnodeB, and readHistory restores it through setNrEnodeB.
        values.put("nr_gnb", testHistory.getNrEnodeB());
        values.put("nr_cgi", testHistory.getNrCgi());
        // nr_arfcn, nr_dl_arfcn and nr_ul_arfcn pair with the Earfcn-named getters and setters, on
        // both the write and the read side.
        values.put("nr_arfcn", testHistory.getNrEarfcn());
        values.put("nr_beam_id", testHistory.getNrBeamId());
        values.put("nr_dl_arfcn", testHistory.getNrDlEarfcn());
        values.put("nr_ul_arfcn", testHistory.getNrUlEarfcn());

        // device_serial_number pairs with getWifiSerialNumber. The separate deviceSerialNo column
        // above pairs with getDeviceSerialNo.
        values.put("device_serial_number", testHistory.getWifiSerialNumber());
        // Written as 1 or 0 like the other flags; readHistory restores it with toBoolean.
        if (testHistory.isNetworkChangeDuringSpeedTest()) {
            values.put("isNetworkChangeDuringSpeedTest", 1);
        } else {
            values.put("isNetworkChangeDuringSpeedTest", 0);
        }

        values.put("networkTypeWhenSpeedTestStart", testHistory.getNetworkTypeWhenSpeedTestStart());

        // getWritableDatabase opens or creates the file on first use, which is when onCreate or
        // onUpgrade runs. The null second argument is the nullColumnHack, which matters only for
        // an empty ContentValues, and many keys are always put here.
        return getWritableDatabase().insert("table_history", null, values);
    }

    /**
     * Returns a new list with one TestHistory per row whose is_uploaded is NULL. No ORDER BY is
     * given, so rows come back in whatever order SQLite produces. No matching rows gives an empty
     * list, never null. A row that readHistory throws on is left out and the loop moves on, so the
     * list can be shorter than the row count. Nothing here changes is_uploaded, so the same rows
     * come back on every call until that column becomes non-null.
     */
    public List<TestHistory> getHistoryNotUploaded() {
        SdkActiveLogging.d("DBController", "getHistoryNotUploaded()");

        // IS NULL is required, because is_uploaded = NULL matches no rows under SQL's three-valued
        // logic. Passing null for the column list selects every column, which readHistory relies
        // on since it looks up each column by name.
        Cursor cursor = getReadableDatabase().query("table_history", null, "is_uploaded is null", null, null, null, null);

        // A new list is built on each call, so callers may keep or change it freely; it has no
        // link to the cursor.
        ArrayList<TestHistory> historyArrayList = new ArrayList<>();

        // The cursor starts before the first row, so the first moveToNext lands on row one. The
        // loop ends when moveToNext returns false; an empty result runs the body zero times.
        while (cursor.moveToNext()) {
            // Catching inside the loop, per row, keeps one unreadable row from discarding the rows
            // already collected or the ones after it.
            try {
                historyArrayList.add(readHistory(cursor));
            } catch (NullPointerException nullPointerException) {
                // NullPointerException is caught before Exception because Java rejects a catch for
                // a subclass placed after a catch for its superclass. Both branches end the same
                // way for the row, which is dropped from the list.
                SdkActiveLogging.e("DBController", "NullPointerException in getHistoryNotUploaded()" + nullPointerException.getMessage());
            } catch (Exception exception) {
                SdkActiveLogging.e("DBController", "Exception in getHistoryNotUploaded()" + exception.getMessage());
            }
        }
        // Closing releases the cursor's window of rows. The list holds separate TestHistory
        // objects built by readHistory, so it stays usable after the cursor is gone.
        cursor.close();
        return historyArrayList;
    }

    /**
     * Looks the column up by name on each call and asks the cursor whether the current row's value
     * is SQL NULL. Only a real NULL returns true; an empty string or a stored 0 counts as present.
     * The index is not cached, so each nullable field in readHistory costs two name lookups: one
     * here and one for the typed getter.
     */
    private boolean isColumnNull(Cursor cursor, String columnName) {
        boolean isNull = false;

        if (cursor.isNull(cursor.getColumnIndex(columnName))) {
            isNull = true;
        }
        return isNull;
    }

    /**
     * Builds a TestHistory from the row the cursor is currently on. The cursor must already be
     * positioned on a row, and it is not moved here. Nullable columns go through isColumnNull so
     * that NULL becomes a Java null and not 0. Missing columns throw, and getHistoryNotUploaded
     * catches that per row.
     */
    private TestHistory readHistory(Cursor cursor) {

        // A fresh TestHistory for each row, so fields set while reading one row cannot carry over
        // into the next row's object.
        TestHistory testHistory = new TestHistory();

        // Pattern used for most columns: a NULL column sets the field to null, otherwise the typed
        // getter for the column's stored kind supplies the value. user_id is written from
        // getUserid() in insertTestHistory and read back here through setUserid, so the two must
        // stay in step.
        if (isColumnNull(cursor, "user_id")) {
            testHistory.setUserid(null);
        } else {
            testHistory.setUserid(cursor.getInt(cursor.getColumnIndex("user_id")));
        }

        // history_id is the rowid alias and cannot be NULL for a stored row. This is the only
        // place where the id SQLite assigned during insertTestHistory reaches the object.
        if (isColumnNull(cursor, "history_id")) {
            testHistory.setId(null);
        } else {
            testHistory.setId(cursor.getInt(cursor.getColumnIndex("history_id")));
        }

        if (isColumnNull(cursor, "started_on")) {
            testHistory.setStartedOn(null);
        } else {
            testHistory.setStartedOn(cursor.getLong(cursor.getColumnIndex("started_on")));
        }

        if (isColumnNull(cursor, "ended_on")) {
            testHistory.setEndedOn(null);
        } else {
            testHistory.setEndedOn(cursor.getLong(cursor.getColumnIndex("ended_on")));
        }

        // mnc and mcc are declared LONG but read with getInt. The cursor narrows the stored 64-bit
        // value to int, so only values within the int range come back unchanged.
        if (isColumnNull(cursor, "mnc")) {
            testHistory.setMnc(null);
        } else {
            testHistory.setMnc(cursor.getInt(cursor.getColumnIndex("mnc")));
        }

        if (isColumnNull(cursor, "mcc")) {
            testHistory.setMcc(null);
        } else {
            testHistory.setMcc(cursor.getInt(cursor.getColumnIndex("mcc")));
        }

        if (isColumnNull(cursor, "pci")) {
            testHistory.setPci(null);
        } else {
            testHistory.setPci(cursor.getInt(cursor.getColumnIndex("pci")));
        }

        if (isColumnNull(cursor, "cell_id")) {
            testHistory.setCellId(null);
        } else {
            testHistory.setCellId(cursor.getInt(cursor.getColumnIndex("cell_id")));
        }

        if (isColumnNull(cursor, "tac")) {
            testHistory.setTac(null);
        } else {
            testHistory.setTac(cursor.getInt(cursor.getColumnIndex("tac")));
        }

        if (isColumnNull(cursor, "lac")) {
            testHistory.setLac(null);
        } else {
            testHistory.setLac(cursor.getInt(cursor.getColumnIndex("lac")));
        }

        if (isColumnNull(cursor, "psc")) {
            testHistory.setPsc(null);
        } else {
            testHistory.setPsc(cursor.getInt(cursor.getColumnIndex("psc")));
        }

        // latitude and longitude come back as doubles. A stored 0.0 is kept as 0.0; only NULL
        // becomes null.
        if (isColumnNull(cursor, "latitude")) {
            testHistory.setLatitude(null);
        } else {
            testHistory.setLatitude(cursor.getDouble(cursor.getColumnIndex("latitude")));
        }

        if (isColumnNull(cursor, "longitude")) {
            testHistory.setLongitude(null);
        } else {
            testHistory.setLongitude(cursor.getDouble(cursor.getColumnIndex("longitude")));
        }

        if (isColumnNull(cursor, "address")) {
            testHistory.setAddress(null);
        } else {
            testHistory.setAddress(cursor.getString(cursor.getColumnIndex("address")));
        }

        if (isColumnNull(cursor, "min_rsrp")) {
            testHistory.setMinRsrp(null);
        } else {
            testHistory.setMinRsrp(cursor.getInt(cursor.getColumnIndex("min_rsrp")));
        }

        if (isColumnNull(cursor, "max_rsrp")) {
            testHistory.setMaxRsrp(null);
        } else {
            testHistory.setMaxRsrp(cursor.getInt(cursor.getColumnIndex("max_rsrp")));
        }

        if (isColumnNull(cursor, "avg_rsrp")) {
            testHistory.setAvgRsrp(null);
        } else {
            testHistory.setAvgRsrp(cursor.getInt(cursor.getColumnIndex("avg_rsrp")));
        }

        if (isColumnNull(cursor, "min_rsrq")) {
            testHistory.setMinRsrq(null);
        } else {
            testHistory.setMinRsrq(cursor.getInt(cursor.getColumnIndex("min_rsrq")));
        }

        if (isColumnNull(cursor, "max_rsrq")) {
            testHistory.setMaxRsrq(null);
        } else {
            testHistory.setMaxRsrq(cursor.getInt(cursor.getColumnIndex("max_rsrq")));
        }

        if (isColumnNull(cursor, "avg_rsrq")) {
            testHistory.setAvgRsrq(null);
        } else {
            testHistory.setAvgRsrq(cursor.getInt(cursor.getColumnIndex("avg_rsrq")));
        }

        if (isColumnNull(cursor, "min_rscp")) {
            testHistory.setMinRscp(null);
        } else {
            testHistory.setMinRscp(cursor.getInt(cursor.getColumnIndex("min_rscp")));
        }

        if (isColumnNull(cursor, "max_rscp")) {
            testHistory.setMaxRscp(null);
        } else {
            testHistory.setMaxRscp(cursor.getInt(cursor.getColumnIndex("max_rscp")));
        }

        if (isColumnNull(cursor, "avg_rscp")) {
            testHistory.setAvgRscp(null);
        } else {
            testHistory.setAvgRscp(cursor.getInt(cursor.getColumnIndex("avg_rscp")));
        }

        if (isColumnNull(cursor, "min_ecno")) {
            testHistory.setMinEcNo(null);
        } else {
            testHistory.setMinEcNo(cursor.getInt(cursor.getColumnIndex("min_ecno")));
        }

        if (isColumnNull(cursor, "max_ecno")) {
            testHistory.setMaxEcNo(null);
        } else {
            testHistory.setMaxEcNo(cursor.getInt(cursor.getColumnIndex("max_ecno")));
        }

        if (isColumnNull(cursor, "avg_ecno")) {
            testHistory.setAvgEcNo(null);
        } else {
            testHistory.setAvgEcNo(cursor.getInt(cursor.getColumnIndex("avg_ecno")));
        }

        if (isColumnNull(cursor, "min_ecio")) {
            testHistory.setMinEcIo(null);
        } else {
            testHistory.setMinEcIo(cursor.getInt(cursor.getColumnIndex("min_ecio")));
        }

        if (isColumnNull(cursor, "max_ecio")) {
            testHistory.setMaxEcIo(null);
        } else {
            testHistory.setMaxEcIo(cursor.getInt(cursor.getColumnIndex("max_ecio")));
        }

        if (isColumnNull(cursor, "avg_ecio")) {
            testHistory.setAvgEcIo(null);
        } else {
            testHistory.setAvgEcIo(cursor.getInt(cursor.getColumnIndex("avg_ecio")));
        }

        if (isColumnNull(cursor, "min_rxlevel")) {
            testHistory.setMinRxLevel(null);
        } else {
            testHistory.setMinRxLevel(cursor.getInt(cursor.getColumnIndex("min_rxlevel")));
        }

        if (isColumnNull(cursor, "max_rxlevel")) {
            testHistory.setMaxRxLevel(null);
        } else {
            testHistory.setMaxRxLevel(cursor.getInt(cursor.getColumnIndex("max_rxlevel")));
        }

        if (isColumnNull(cursor, "avg_rxlevel")) {
            testHistory.setAvgRxLevel(null);
        } else {
            testHistory.setAvgRxLevel(cursor.getInt(cursor.getColumnIndex("avg_rxlevel")));
        }

        if (isColumnNull(cursor, "min_rxq")) {
            testHistory.setMinRxquality(null);
        } else {
            testHistory.setMinRxquality(cursor.getInt(cursor.getColumnIndex("min_rxq")));
        }

        if (isColumnNull(cursor, "max_rxq")) {
            testHistory.setMaxRxquality(null);
        } else {
            testHistory.setMaxRxquality(cursor.getInt(cursor.getColumnIndex("max_rxq")));
        }

        if (isColumnNull(cursor, "avg_rxq")) {
            testHistory.setAvgRxquality(null);
        } else {
            testHistory.setAvgRxquality(cursor.getInt(cursor.getColumnIndex("avg_rxq")));
        }

        if (isColumnNull(cursor, "min_rssi")) {
            testHistory.setMinRssi(null);
        } else {
            testHistory.setMinRssi(cursor.getInt(cursor.getColumnIndex("min_rssi")));
        }

        if (isColumnNull(cursor, "max_rssi")) {
            testHistory.setMaxRssi(cursor.getInt(cursor.getColumnIndex("max_rssi")));
        }

        if (isColumnNull(cursor, "avg_rssi")) {
            testHistory.setAvgRssi(null);
        } else {
            testHistory.setAvgRssi(cursor.getInt(cursor.getColumnIndex("avg_rssi")));
        }

        if (isColumnNull(cursor, "min_sinr")) {
            testHistory.setMinSinr(null);
        } else {
            testHistory.setMinSinr(cursor.getDouble(cursor.getColumnIndex("min_sinr")));
        }

        if (isColumnNull(cursor, "max_sinr")) {
            testHistory.setMaxSinr(null);
        } else {
            testHistory.setMaxSinr(cursor.getDouble(cursor.getColumnIndex("max_sinr")));
        }

        if (isColumnNull(cursor, "avg_sinr")) {
            testHistory.setAvgSinr(null);
        } else {
            testHistory.setAvgSinr(cursor.getDouble(cursor.getColumnIndex("avg_sinr")));
        }

        if (isColumnNull(cursor, "network_subtype")) {
            testHistory.setNetworkSubtype(null);
        } else {
            testHistory.setNetworkSubtype(cursor.getString(cursor.getColumnIndex("network_subtype")));
        }

        // network_type maps to setType, mirroring getType in insertTestHistory.
        if (isColumnNull(cursor, "network_type")) {
            testHistory.setType(null);
        } else {
            testHistory.setType(cursor.getString(cursor.getColumnIndex("network_type")));
        }

        if (isColumnNull(cursor, "min_ul_rate")) {
            testHistory.setMinUlRate(null);
        } else {
            testHistory.setMinUlRate(cursor.getDouble(cursor.getColumnIndex("min_ul_rate")));
        }

        if (isColumnNull(cursor, "max_ul_rate")) {
            testHistory.setMaxUlRate(null);
        } else {
            testHistory.setMaxUlRate(cursor.getDouble(cursor.getColumnIndex("max_ul_rate")));
        }

        if (isColumnNull(cursor, "avg_ul_rate")) {
            testHistory.setAvgUlRate(null);
        } else {
            testHistory.setAvgUlRate(cursor.getDouble(cursor.getColumnIndex("avg_ul_rate")));
        }

        if (isColumnNull(cursor, "min_dl_rate")) {
            testHistory.setMinDlRate(null);
        } else {
            testHistory.setMinDlRate(cursor.getDouble(cursor.getColumnIndex("min_dl_rate")));
        }

        if (isColumnNull(cursor, "max_dl_rate")) {
            testHistory.setMaxDlRate(null);
        } else {
            testHistory.setMaxDlRate(cursor.getDouble(cursor.getColumnIndex("max_dl_rate")));
        }

        if (isColumnNull(cursor, "avg_dl_rate")) {
            testHistory.setAvgDlRate(null);
        } else {
            testHistory.setAvgDlRate(cursor.getDouble(cursor.getColumnIndex("avg_dl_rate")));
        }

        if (isColumnNull(cursor, "dl_points")) {
            testHistory.setDlPoints(null);
        } else {
            testHistory.setDlPoints(cursor.getString(cursor.getColumnIndex("dl_points")));
        }

        if (isColumnNull(cursor, "ul_points")) {
            testHistory.setUlPoints(null);
        } else {
            testHistory.setUlPoints(cursor.getString(cursor.getColumnIndex("ul_points")));
        }

        if (isColumnNull(cursor, "min_latency")) {
            testHistory.setMinLatency(null);
        } else {
            testHistory.setMinLatency(cursor.getDouble(cursor.getColumnIndex("min_latency")));
        }

        if (isColumnNull(cursor, "max_latency")) {
            testHistory.setMaxLatency(null);
        } else {
            testHistory.setMaxLatency(cursor.getDouble(cursor.getColumnIndex("max_latency")));
        }

        if (isColumnNull(cursor, "avg_latency")) {
            testHistory.setAvgLatency(null);
        } else {
            testHistory.setAvgLatency(cursor.getDouble(cursor.getColumnIndex("avg_latency")));
        }

        if (isColumnNull(cursor, "pckt_transmitted")) {
            testHistory.setPcktTransmitted(null);
        } else {
            testHistory.setPcktTransmitted(cursor.getDouble(cursor.getColumnIndex("pckt_transmitted")));
        }

        if (isColumnNull(cursor, "pckt_received")) {
            testHistory.setPcktReceived(null);
        } else {
            testHistory.setPcktReceived(cursor.getDouble(cursor.getColumnIndex("pckt_received")));
        }

        if (isColumnNull(cursor, "pckt_loss")) {
            testHistory.setPcktLoss(null);
        } else {
            testHistory.setPcktLoss(cursor.getDouble(cursor.getColumnIndex("pckt_loss")));
        }

        // latency_time maps to setTime, mirroring getTime in insertTestHistory.
        if (isColumnNull(cursor, "latency_time")) {
            testHistory.setTime(null);
        } else {
            testHistory.setTime(cursor.getDouble(cursor.getColumnIndex("latency_time")));
        }

        if (isColumnNull(cursor, "jitter")) {
            testHistory.setJitter(null);
        } else {
            testHistory.setJitter(cursor.getDouble(cursor.getColumnIndex("jitter")));
        }

        if (isColumnNull(cursor, "client_operator_name")) {
            testHistory.setClientOperatorName(null);
        } else {
            testHistory.setClientOperatorName(cursor.getString(cursor.getColumnIndex("client_operator_name")));
        }

        if (isColumnNull(cursor, "client_ping_ip_address")) {
            testHistory.setClientPingIpAddress(null);
        } else {
            testHistory.setClientPingIpAddress(cursor.getString(cursor.getColumnIndex("client_ping_ip_address")));
        }

        if (isColumnNull(cursor, "destination_ping_ip_address")) {
            testHistory.setDestinationPingIpAddress(null);
        } else {
            testHistory.setDestinationPingIpAddress(cursor.getString(cursor.getColumnIndex("destination_ping_ip_address")));
        }

        if (isColumnNull(cursor, "security_type")) {
            testHistory.setSecurityType(null);
        } else {
            testHistory.setSecurityType(cursor.getString(cursor.getColumnIndex("security_type")));
        }

        if (isColumnNull(cursor, "ssid")) {
            testHistory.setSsid(null);
        } else {
            testHistory.setSsid(cursor.getString(cursor.getColumnIndex("ssid")));
        }

        if (isColumnNull(cursor, "bssid")) {
            testHistory.setBssid(null);
        } else {
            testHistory.setBssid(cursor.getString(cursor.getColumnIndex("bssid")));
        }

        if (isColumnNull(cursor, "channel")) {
            testHistory.setChannel(null);
        } else {
            testHistory.setChannel(cursor.getInt(cursor.getColumnIndex("channel")));
        }

        // This is the second reading of min_rssi, max_rssi and avg_rssi in this method. These
        // assignments run later, so the values they set replace whatever the earlier blocks set,
        // and they are what the returned object carries.
        if (isColumnNull(cursor, "min_rssi")) {
            testHistory.setMinRssi(null);
        } else {
            testHistory.setMinRssi(cursor.getInt(cursor.getColumnIndex("min_rssi")));
        }

        if (isColumnNull(cursor, "max_rssi")) {
            testHistory.setMaxRssi(null);
        } else {
            testHistory.setMaxRssi(cursor.getInt(cursor.getColumnIndex("max_rssi")));
        }

        if (isColumnNull(cursor, "avg_rssi")) {
            testHistory.setAvgRssi(null);
        } else {
            testHistory.setAvgRssi(cursor.getInt(cursor.getColumnIndex("avg_rssi")));
        }

        if (isColumnNull(cursor, "min_snr")) {
            testHistory.setMinSnr(null);
        } else {
            testHistory.setMinSnr(cursor.getInt(cursor.getColumnIndex("min_snr")));
        }

        if (isColumnNull(cursor, "max_snr")) {
            testHistory.setMaxSnr(null);
        } else {
            testHistory.setMaxSnr(cursor.getInt(cursor.getColumnIndex("max_snr")));
        }

        if (isColumnNull(cursor, "avg_snr")) {
            testHistory.setAvgSnr(null);
        } else {
            testHistory.setAvgSnr(cursor.getInt(cursor.getColumnIndex("avg_snr")));
        }

        if (isColumnNull(cursor, "min_noise")) {
            testHistory.setMinNoise(null);
        } else {
            testHistory.setMinNoise(cursor.getDouble(cursor.getColumnIndex("min_noise")));
        }

        if (isColumnNull(cursor, "max_noise")) {
            testHistory.setMaxNoise(null);
        } else {
            testHistory.setMaxNoise(cursor.getDouble(cursor.getColumnIndex("max_noise")));
        }

        if (isColumnNull(cursor, "avg_noise")) {
            testHistory.setAvgNoise(null);
        } else {
            testHistory.setAvgNoise(cursor.getDouble(cursor.getColumnIndex("avg_noise")));
        }

        if (isColumnNull(cursor, "frequency")) {
            testHistory.setFrequency(null);
        } else {
            testHistory.setFrequency(cursor.getInt(cursor.getColumnIndex("frequency")));
        }

        if (isColumnNull(cursor, "min_linkSpeed")) {
            testHistory.setMinLinkspeed(null);
        } else {
            testHistory.setMinLinkspeed(cursor.getDouble(cursor.getColumnIndex("min_linkSpeed")));
        }

        if (isColumnNull(cursor, "max_linkSpeed")) {
            testHistory.setMaxLinkspeed(null);
        } else {
            testHistory.setMaxLinkspeed(cursor.getDouble(cursor.getColumnIndex("max_linkSpeed")));
        }

        if (isColumnNull(cursor, "avg_linkSpeed")) {
            testHistory.setAvgLinkspeed(null);
        } else {
            testHistory.setAvgLinkspeed(cursor.getDouble(cursor.getColumnIndex("avg_linkSpeed")));
        }

        if (isColumnNull(cursor, "browsing_url1")) {
            testHistory.setUrl1(null);
        } else {
            testHistory.setUrl1(cursor.getString(cursor.getColumnIndex("browsing_url1")));
        }
        if (isColumnNull(cursor, "browsing_url2")) {
            testHistory.setUrl2(null);
        } else {
            testHistory.setUrl2(cursor.getString(cursor.getColumnIndex("browsing_url2")));
        }
        if (isColumnNull(cursor, "browsing_url3")) {
            testHistory.setUrl3(null);
        } else {
            testHistory.setUrl3(cursor.getString(cursor.getColumnIndex("browsing_url3")));
        }
        if (isColumnNull(cursor, "url1_responsecode")) {
            testHistory.setUrl1ResponseCode(null);
        } else {
            testHistory.setUrl1ResponseCode(cursor.getInt(cursor.getColumnIndex("url1_responsecode")));
        }

        if (isColumnNull(cursor, "url2_responsecode")) {
            testHistory.setUrl2ResponseCode(null);
        } else {
            testHistory.setUrl2ResponseCode(cursor.getInt(cursor.getColumnIndex("url2_responsecode")));
        }

        if (isColumnNull(cursor, "url3_responsecode")) {
            testHistory.setUrl3ResponseCode(null);
        } else {
            testHistory.setUrl3ResponseCode(cursor.getInt(cursor.getColumnIndex("url3_responsecode")));
        }

        if (isColumnNull(cursor, "url1_browsing_time")) {
            testHistory.setUrl1BrowseTime(null);
        } else {
            testHistory.setUrl1BrowseTime(cursor.getDouble(cursor.getColumnIndex("url1_browsing_time")));
        }

        if (isColumnNull(cursor, "url2_browsing_time")) {
            testHistory.setUrl2BrowseTime(null);
        } else {
            testHistory.setUrl2BrowseTime(cursor.getDouble(cursor.getColumnIndex("url2_browsing_time")));
        }

        if (isColumnNull(cursor, "url3_browsing_time")) {
            testHistory.setUrl3BrowseTime(null);
        } else {
            testHistory.setUrl3BrowseTime(cursor.getDouble(cursor.getColumnIndex("url3_browsing_time")));
        }

        // Rows reached through getHistoryNotUploaded always have is_uploaded NULL because of its
        // where clause, so on that path this field ends up null.
        if (isColumnNull(cursor, "is_uploaded")) {
            testHistory.setIsUploaded(null);
        } else {
            testHistory.setIsUploaded(cursor.getInt(cursor.getColumnIndex("is_uploaded")));
        }

        if (isColumnNull(cursor, "imsi")) {
            testHistory.setImsi(null);
        } else {
            testHistory.setImsi(cursor.getString(cursor.getColumnIndex("imsi")));
        }
        if (isColumnNull(cursor, "imei")) {
            testHistory.setImei(null);
        } else {
            testHistory.setImei(cursor.getString(cursor.getColumnIndex("imei")));
        }
        if (isColumnNull(cursor, "make")) {
            testHistory.setMake(null);
        } else {
            testHistory.setMake(cursor.getString(cursor.getColumnIndex("make")));
        }
        if (isColumnNull(cursor, "model")) {
            testHistory.setModel(null);
        } else {
            testHistory.setModel(cursor.getString(cursor.getColumnIndex("model")));
        }

        if (isColumnNull(cursor, "device_os")) {
            testHistory.setDeviceOS(null);
        } else {
            testHistory.setDeviceOS(cursor.getString(cursor.getColumnIndex("device_os")));
        }

        if (isColumnNull(cursor, "star_rating")) {
            testHistory.setStarRating(null);
        } else {
            testHistory.setStarRating(cursor.getInt(cursor.getColumnIndex("star_rating")));
        }
        if (isColumnNull(cursor, "netvelocityId")) {
            testHistory.setNetvelocityId(null);
        } else {
            testHistory.setNetvelocityId(cursor.getString(cursor.getColumnIndex("netvelocityId")));
        }

        if (isColumnNull(cursor, "versionName")) {
            testHistory.setVersionName(null);
        } else {
            testHistory.setVersionName(cursor.getString(cursor.getColumnIndex("versionName")));
        }

        if (isColumnNull(cursor, "nvModule")) {
            testHistory.setNvModule(null);
        } else {
            testHistory.setNvModule(cursor.getString(cursor.getColumnIndex("nvModule")));
        }

        if (isColumnNull(cursor, "baseband")) {
            testHistory.setBaseband(null);
        } else {
            testHistory.setBaseband(cursor.getString(cursor.getColumnIndex("baseband")));
        }

        if (isColumnNull(cursor, "buildNumber")) {
            testHistory.setBuildNumber(null);
        } else {
            testHistory.setBuildNumber(cursor.getString(cursor.getColumnIndex("buildNumber")));
        }

        if (isColumnNull(cursor, "cpuUsage")) {
            testHistory.setCpuUsage(null);
        } else {
            testHistory.setCpuUsage(cursor.getString(cursor.getColumnIndex("cpuUsage")));
        }

        if (isColumnNull(cursor, "memoryUsage")) {
            testHistory.setMemoryUsage(null);
        } else {
            testHistory.setMemoryUsage(cursor.getString(cursor.getColumnIndex("memoryUsage")));
        }

        if (isColumnNull(cursor, "macAddress")) {
            testHistory.setMacAddress(null);
        } else {
            testHistory.setMacAddress(cursor.getString(cursor.getColumnIndex("macAddress")));
        }

        // These flags are read with getInt and no NULL check. insertTestHistory writes 1 or 0 for
        // each of them, and toBoolean maps 1 to true and any other value to false.
        testHistory.setIsDualSimCardReady(toBoolean(cursor.getInt(cursor.getColumnIndex("isDualSimCardReady"))));

        testHistory.setRxQualityCaptured(toBoolean(cursor.getInt(cursor.getColumnIndex("isRxQualityCaptured"))));
        testHistory.setEcNoCaptured(toBoolean(cursor.getInt(cursor.getColumnIndex("isEcNoCaptured"))));

        testHistory.setWiFiRssiCapturedHistory(toBoolean(cursor.getInt(cursor.getColumnIndex("isWiFiRssiCaptured"))));
        testHistory.setWiFiSnrCapturedHistory(toBoolean(cursor.getInt(cursor.getColumnIndex("isWiFiSnrCaptured"))));

        if (isColumnNull(cursor, "gpsStatus")) {
            testHistory.setGpsStatus(null);
        } else {
            testHistory.setGpsStatus(cursor.getString(cursor.getColumnIndex("gpsStatus")));
        }

        if (isColumnNull(cursor, "band")) {
            testHistory.setBand(null);
        } else {
            testHistory.setBand(cursor.getString(cursor.getColumnIndex("band")));
        }

        if (isColumnNull(cursor, "mobileNumber")) {
            testHistory.setMobileNumber(null);
        } else {
            testHistory.setMobileNumber(cursor.getString(cursor.getColumnIndex("mobileNumber")));
        }

        if (isColumnNull(cursor, "internalIp")) {
            testHistory.setInternalIp(null);
        } else {
            testHistory.setInternalIp(cursor.getString(cursor.getColumnIndex("internalIp")));
        }

        if (isColumnNull(cursor, "user_comment")) {
            testHistory.setUserComment(null);
        } else {
            testHistory.setUserComment(cursor.getString(cursor.getColumnIndex("user_comment")));
        }

        // charger_connected_status uses the same 1-or-0 reading.
        testHistory.setChargerConnected(toBoolean(cursor.getInt(cursor.getColumnIndex("charger_connected_status"))));

        if (isColumnNull(cursor, "battery_level")) {
            testHistory.setBatteryLevel(null);
        } else {
            testHistory.setBatteryLevel(cursor.getString(cursor.getColumnIndex("battery_level")));
        }

        if (isColumnNull(cursor, "voltage")) {
            testHistory.setVoltage(null);
        } else {
            testHistory.setVoltage(cursor.getString(cursor.getColumnIndex("voltage")));
        }

        if (isColumnNull(cursor, "temperature")) {
            testHistory.setTemperature(null);
        } else {
            testHistory.setTemperature(cursor.getString(cursor.getColumnIndex("temperature")));
        }

        if (isColumnNull(cursor, "active_test_type")) {
            testHistory.setActiveTestType(null);
        } else {
            testHistory.setActiveTestType(cursor.getString(cursor.getColumnIndex("active_test_type")));
        }

        if (isColumnNull(cursor, "neighboursInfo")) {
            testHistory.setNeighboursInfo(null);
        } else {
            testHistory.setNeighboursInfo(cursor.getString(cursor.getColumnIndex("neighboursInfo")));
        }

        if (isColumnNull(cursor, "nearestServerCity")) {
            testHistory.setNearestServerCity(null);
        } else {
            testHistory.setNearestServerCity(cursor.getString(cursor.getColumnIndex("nearestServerCity")));
        }

        if (isColumnNull(cursor, "nearestServerIP")) {
            testHistory.setNearestServerIP(null);
        } else {
            testHistory.setNearestServerIP(cursor.getString(cursor.getColumnIndex("nearestServerIP")));
        }

        if (isColumnNull(cursor, "networkTypeWhenWifi")) {
            testHistory.setNetworkTypeWhenWifi(null);
        } else {
            testHistory.setNetworkTypeWhenWifi(cursor.getString(cursor.getColumnIndex("networkTypeWhenWifi")));
        }

        if (isColumnNull(cursor, "operatorNameWhenWifi")) {
            testHistory.setOperatorNameWhenWifi(null);
        } else {
            testHistory.setOperatorNameWhenWifi(cursor.getString(cursor.getColumnIndex("operatorNameWhenWifi")));
        }

        if (isColumnNull(cursor, "ipv4")) {
            testHistory.setIpV4(null);
        } else {
            testHistory.setIpV4(cursor.getString(cursor.getColumnIndex("ipv4")));
        }

        if (isColumnNull(cursor, "ipv6")) {
            testHistory.setIpV6(null);
        } else {
            testHistory.setIpV6(cursor.getString(cursor.getColumnIndex("ipv6")));
        }

        if (isColumnNull(cursor, "location_source")) {
            testHistory.setLocationSource(null);
        } else {
            testHistory.setLocationSource(cursor.getString(cursor.getColumnIndex("location_source")));
        }

        if (isColumnNull(cursor, "wifi_min_rssi")) {
            testHistory.setWifiMinRssi(null);
        } else {
            testHistory.setWifiMinRssi(cursor.getInt(cursor.getColumnIndex("wifi_min_rssi")));
        }

        if (isColumnNull(cursor, "wifi_max_rssi")) {
            testHistory.setWifiMaxRssi(null);
        } else {
            testHistory.setWifiMaxRssi(cursor.getInt(cursor.getColumnIndex("wifi_max_rssi")));
        }

        if (isColumnNull(cursor, "wifi_avg_rssi")) {
            testHistory.setWifiAvgRssi(null);
        } else {
            testHistory.setWifiAvgRssi(cursor.getInt(cursor.getColumnIndex("wifi_avg_rssi")));
        }

        if (isColumnNull(cursor, "isEnterprise")) {
            testHistory.setIsEnterprise(null);
        } else {
            testHistory.setIsEnterprise(cursor.getString(cursor.getColumnIndex("isEnterprise")));
        }


        if (isColumnNull(cursor, "notification_id")) {
            testHistory.setTestNotificationId(null);
        } else {
            testHistory.setTestNotificationId(cursor.getString(cursor.getColumnIndex("notification_id")));
        }

        if (isColumnNull(cursor, "deviceChipset")) {
            testHistory.setDeviceChipSet(null);
        } else {
            testHistory.setDeviceChipSet(cursor.getString(cursor.getColumnIndex("deviceChipset")));
        }

        if (isColumnNull(cursor, "deviceSerialNo")) {
            testHistory.setDeviceSerialNo(null);
        } else {
            testHistory.setDeviceSerialNo(cursor.getString(cursor.getColumnIndex("deviceSerialNo")));
        }

        if (isColumnNull(cursor, "deviceSOCModel")) {
            testHistory.setDeviceSocModel(null);
        } else {
            testHistory.setDeviceSocModel(cursor.getString(cursor.getColumnIndex("deviceSOCModel")));
        }

        if (isColumnNull(cursor, "deviceCoreArch")) {
            testHistory.setDeviceCoreArch(null);
        } else {
            testHistory.setDeviceCoreArch(cursor.getString(cursor.getColumnIndex("deviceCoreArch")));
        }

        if (isColumnNull(cursor, "isManual")) {
            testHistory.setIsManual(null);
        } else {
            testHistory.setIsManual(cursor.getString(cursor.getColumnIndex("isManual")));
        }

        if (isColumnNull(cursor, "ueLocationIndoorOutdoor")) {
            testHistory.setUeLocationIndoorOutdoor(null);
        } else {
            testHistory.setUeLocationIndoorOutdoor(cursor.getString(cursor.getColumnIndex("ueLocationIndoorOutdoor")));
        }

        if (isColumnNull(cursor, "ueCellType")) {
            testHistory.setUeCellType(null);
        } else {
            testHistory.setUeCellType(cursor.getString(cursor.getColumnIndex("ueCellType")));
        }

        if (isColumnNull(cursor, "nearestServerFrom")) {
            testHistory.setNearestServerFrom(null);
        } else {
            testHistory.setNearestServerFrom(cursor.getString(cursor.getColumnIndex("nearestServerFrom")));
        }

        // nearestServerFetchTime is read with getLong, so values beyond the int range come back
        // whole.
        if (isColumnNull(cursor, "nearestServerFetchTime")) {
            testHistory.setNearestServerFetchTime(null);
        } else {
            testHistory.setNearestServerFetchTime(cursor.getLong(cursor.getColumnIndex("nearestServerFetchTime")));
        }

        if (isColumnNull(cursor, "serverlatitude")) {
            testHistory.setServerlatitude(null);
        } else {
            testHistory.setServerlatitude(cursor.getDouble(cursor.getColumnIndex("serverlatitude")));
        }

        if (isColumnNull(cursor, "serverlongitude")) {
            testHistory.setServerlongitude(null);
        } else {
            testHistory.setServerlongitude(cursor.getDouble(cursor.getColumnIndex("serverlongitude")));
        }

        if (isColumnNull(cursor, "earfcn")) {
            testHistory.setEarfcn(null);
        } else {
            testHistory.setEarfcn(cursor.getInt(cursor.getColumnIndex("earfcn")));
        }

        if (isColumnNull(cursor, "wifiScanList")) {
            testHistory.setWifiScanList(null);
        } else {
            testHistory.setWifiScanList(cursor.getString(cursor.getColumnIndex("wifiScanList")));
        }

        if (isColumnNull(cursor, "wifiBand")) {
            testHistory.setWifiBand(null);
        } else {
            testHistory.setWifiBand(cursor.getString(cursor.getColumnIndex("wifiBand")));
        }

        // uarfcn is read with getLong like its LONG declaration, while earfcn and arfcn above use
        // getInt.
        if (isColumnNull(cursor, "uarfcn")) {
            testHistory.setUarfcn(null);
        } else {
            testHistory.setUarfcn(cursor.getLong(cursor.getColumnIndex("uarfcn")));
        }

        if (isColumnNull(cursor, "arfcn")) {
            testHistory.setArfcn(null);
        } else {
            testHistory.setArfcn(cursor.getInt(cursor.getColumnIndex("arfcn")));
        }

        // isAutoDateTimeEnable also goes through toBoolean, so only a stored 1 reads back as true.
        testHistory.setAutoDateTimeEnable(toBoolean(cursor.getInt(cursor.getColumnIndex("isAutoDateTimeEnable"))));

        if (isColumnNull(cursor, "simSlot")) {
            testHistory.setSimSlot(null);
        } else {
            testHistory.setSimSlot(cursor.getString(cursor.getColumnIndex("simSlot")));
        }

        if (isColumnNull(cursor, "chargerType")) {
            testHistory.setChargerType(null);
        } else {
            testHistory.setChargerType(cursor.getString(cursor.getColumnIndex("chargerType")));
        }

        // The fingurePrint column maps to setDeviceFingerPrint, mirroring the write in
        // insertTestHistory.
        if (isColumnNull(cursor, "fingurePrint")) {
            testHistory.setDeviceFingerPrint(null);
        } else {
            testHistory.setDeviceFingerPrint(cursor.getString(cursor.getColumnIndex("fingurePrint")));
        }

        if (isColumnNull(cursor, "deviceId")) {
            testHistory.setDeviceId(null);
        } else {
            testHistory.setDeviceId(cursor.getString(cursor.getColumnIndex("deviceId")));
        }

        if (isColumnNull(cursor, "androidId")) {
            testHistory.setAndroidId(null);
        } else {
            testHistory.setAndroidId(cursor.getString(cursor.getColumnIndex("androidId")));
        }

        if (isColumnNull(cursor, "voiceMcc")) {
            testHistory.setVoiceMcc(null);
        } else {
            testHistory.setVoiceMcc(cursor.getInt(cursor.getColumnIndex("voiceMcc")));
        }

        if (isColumnNull(cursor, "voiceMnc")) {
            testHistory.setVoiceMnc(null);
        } else {
            testHistory.setVoiceMnc(cursor.getInt(cursor.getColumnIndex("voiceMnc")));
        }

        if (isColumnNull(cursor, "voiceNetworkType")) {
            testHistory.setVoiceNetworkType(null);
        } else {
            testHistory.setVoiceNetworkType(cursor.getString(cursor.getColumnIndex("voiceNetworkType")));
        }

        if (isColumnNull(cursor, "voiceOperatorName")) {
            testHistory.setVoiceOperatorName(null);
        } else {
            testHistory.setVoiceOperatorName(cursor.getString(cursor.getColumnIndex("voiceOperatorName")));
        }

        if (isColumnNull(cursor, "voicePci")) {
            testHistory.setVoicePci(null);
        } else {
            testHistory.setVoicePci(cursor.getInt(cursor.getColumnIndex("voicePci")));
        }

        if (isColumnNull(cursor, "voiceCellId")) {
            testHistory.setVoiceCellId(null);
        } else {
            testHistory.setVoiceCellId(cursor.getInt(cursor.getColumnIndex("voiceCellId")));
        }

        if (isColumnNull(cursor, "voiceTac")) {
            testHistory.setVoiceTac(null);
        } else {
            testHistory.setVoiceTac(cursor.getInt(cursor.getColumnIndex("voiceTac")));
        }

        if (isColumnNull(cursor, "voiceLac")) {
            testHistory.setVoiceLac(null);
        } else {
            testHistory.setVoiceLac(cursor.getInt(cursor.getColumnIndex("voiceLac")));
        }

        if (isColumnNull(cursor, "voicePsc")) {
            testHistory.setVoicePsc(null);
        } else {
            testHistory.setVoicePsc(cursor.getInt(cursor.getColumnIndex("voicePsc")));
        }

        if (isColumnNull(cursor, "voiceRxLevel")) {
            testHistory.setVoiceRxLevel(null);
        } else {
            testHistory.setVoiceRxLevel(cursor.getInt(cursor.getColumnIndex("voiceRxLevel")));
        }

        if (isColumnNull(cursor, "voiceRxquality")) {
            testHistory.setVoiceRxquality(null);
        } else {
            testHistory.setVoiceRxquality(cursor.getInt(cursor.getColumnIndex("voiceRxquality")));
        }

        if (isColumnNull(cursor, "voiceRsrp")) {
            testHistory.setVoiceRsrp(null);
        } else {
            testHistory.setVoiceRsrp(cursor.getInt(cursor.getColumnIndex("voiceRsrp")));
        }

        if (isColumnNull(cursor, "voiceRsrq")) {
            testHistory.setVoiceRsrq(null);
        } else {
            testHistory.setVoiceRsrq(cursor.getInt(cursor.getColumnIndex("voiceRsrq")));
        }

        if (isColumnNull(cursor, "voiceRssi")) {
            testHistory.setVoiceRssi(null);
        } else {
            testHistory.setVoiceRssi(cursor.getInt(cursor.getColumnIndex("voiceRssi")));
        }

        if (isColumnNull(cursor, "voiceSinr")) {
            testHistory.setVoiceSinr(null);
        } else {
            testHistory.setVoiceSinr(cursor.getDouble(cursor.getColumnIndex("voiceSinr")));
        }

        if (isColumnNull(cursor, "voiceRscp")) {
            testHistory.setVoiceRscp(null);
        } else {
            testHistory.setVoiceRscp(cursor.getInt(cursor.getColumnIndex("voiceRscp")));
        }

        if (isColumnNull(cursor, "voiceEcNo")) {
            testHistory.setVoiceEcNo(null);
        } else {
            testHistory.setVoiceEcNo(cursor.getInt(cursor.getColumnIndex("voiceEcNo")));
        }

        if (isColumnNull(cursor, "Altitude")) {
            testHistory.setAltitude(null);
        } else {
            testHistory.setAltitude(cursor.getDouble(cursor.getColumnIndex("Altitude")));
        }

        if (isColumnNull(cursor, "isgwEnabled")) {
            testHistory.setIsgwEnabled(null);
        } else {
            testHistory.setIsgwEnabled(cursor.getString(cursor.getColumnIndex("isgwEnabled")));
        }

        if (isColumnNull(cursor, "failureCause")) {
            testHistory.setFailureCause(null);
        } else {
            testHistory.setFailureCause(cursor.getString(cursor.getColumnIndex("failureCause")));
        }

        if (isColumnNull(cursor, "cgi")) {
            testHistory.setCgi(null);
        } else {
            testHistory.setCgi(cursor.getInt(cursor.getColumnIndex("cgi")));
        }

        if (isColumnNull(cursor, "enodeB")) {
            testHistory.setEnodeB(null);
        } else {
            testHistory.setEnodeB(cursor.getInt(cursor.getColumnIndex("enodeB")));
        }

        if (isColumnNull(cursor, "date")) {
            testHistory.setDate(null);
        } else {
            testHistory.setDate(cursor.getString(cursor.getColumnIndex("date")));
        }

        if (isColumnNull(cursor, "profileId")) {
            testHistory.setProfileId(null);
        } else {
            testHistory.setProfileId(cursor.getString(cursor.getColumnIndex("profileId")));
        }

        if (isColumnNull(cursor, "IndoorOutdoorType")) {
            testHistory.setIndoorOutdoorType(null);
        } else {
            testHistory.setIndoorOutdoorType(cursor.getString(cursor.getColumnIndex("IndoorOutdoorType")));
        }

        if (isColumnNull(cursor, "IndoorOutdoorAccuracy")) {
            testHistory.setIndoorOutdoorAccuracy(null);
        } else {
            testHistory.setIndoorOutdoorAccuracy(cursor.getString(cursor.getColumnIndex("IndoorOutdoorAccuracy")));
        }

        if (isColumnNull(cursor, "IndoorOutdoorSource")) {
            testHistory.setIndoorOutdoorSource(null);
        } else {
            testHistory.setIndoorOutdoorSource(cursor.getString(cursor.getColumnIndex("IndoorOutdoorSource")));
        }


        if (isColumnNull(cursor, "voiceSim")) {
            testHistory.setVoiceSim(null);
        } else {
            testHistory.setVoiceSim(cursor.getString(cursor.getColumnIndex("voiceSim")));
        }

        if (isColumnNull(cursor, "dataSim")) {
            testHistory.setDataSim(null);
        } else {
            testHistory.setDataSim(cursor.getString(cursor.getColumnIndex("dataSim")));
        }



        // romingStatus is read here without a NULL check and converted further down. getInt
        // returns a primitive that is boxed into this Integer, so the variable itself is never
        // null and toBoolean's unboxing cannot fail on it. insertTestHistory always stores 1 or 0
        // in this column.
        Integer romingStatus = cursor.getInt(cursor.getColumnIndex("romingStatus"));

        // gpsAccuracy is read with getFloat. The column has REAL affinity and holds a double,
        // which is narrowed to float on the way out.
        if (isColumnNull(cursor, "gpsAccuracy")) {
            testHistory.setGpsAccuracy(null);
        } else {
            testHistory.setGpsAccuracy(cursor.getFloat(cursor.getColumnIndex("gpsAccuracy")));
        }

            // A stored 1 gives true, and 0 or any other value gives false. The value was captured
            // above and nothing in between changes it, so the position of this call does not
            // matter.
            testHistory.setRomingStatus(toBoolean(romingStatus));


        if (isColumnNull(cursor, "apn")) {
            testHistory.setApnName(null);
        } else {
            testHistory.setApnName(cursor.getString(cursor.getColumnIndex("apn")));
        }

        if (isColumnNull(cursor, "homeMcc")) {
            testHistory.setHomeNetworkMcc(null);
        } else {
            testHistory.setHomeNetworkMcc(cursor.getInt(cursor.getColumnIndex("homeMcc")));
        }

        if (isColumnNull(cursor, "homeMnc")) {
            testHistory.setHomeNetworkMnc(null);
        } else {
            testHistory.setHomeNetworkMnc(cursor.getInt(cursor.getColumnIndex("homeMnc")));
        }

        if (isColumnNull(cursor, "min_ssrsrp")) {
            testHistory.setMinSsRsrp(null);
        } else {
            testHistory.setMinSsRsrp(cursor.getInt(cursor.getColumnIndex("min_ssrsrp")));
        }

        if (isColumnNull(cursor, "max_ssrsrp")) {
            testHistory.setMaxSsRsrp(null);
        } else {
            testHistory.setMaxSsRsrp(cursor.getInt(cursor.getColumnIndex("max_ssrsrp")));
        }

        if (isColumnNull(cursor, "avg_ssrsrp")) {
            testHistory.setAvgSsRsrp(null);
        } else {
            testHistory.setAvgSsRsrp(cursor.getInt(cursor.getColumnIndex("avg_ssrsrp")));
        }

        if (isColumnNull(cursor, "min_ssrsrq")) {
            testHistory.setMinSsRsrq(null);
        } else {
            testHistory.setMinSsRsrq(cursor.getInt(cursor.getColumnIndex("min_ssrsrq")));
        }

        if (isColumnNull(cursor, "max_ssrsrq")) {
            testHistory.setMaxSsRsrq(null);
        } else {
            testHistory.setMaxSsRsrq(cursor.getInt(cursor.getColumnIndex("max_ssrsrq")));
        }

        if (isColumnNull(cursor, "avg_ssrsrq")) {
            testHistory.setAvgSsRsrq(null);
        } else {
            testHistory.setAvgSsRsrq(cursor.getInt(cursor.getColumnIndex("avg_ssrsrq")));
        }

        if (isColumnNull(cursor, "min_sssinr")) {
            testHistory.setMinSsSinr(null);
        } else {
            testHistory.setMinSsSinr(cursor.getDouble(cursor.getColumnIndex("min_sssinr")));
        }

        if (isColumnNull(cursor, "max_sssinr")) {
            testHistory.setMaxSsSinr(null);
        } else {
            testHistory.setMaxSsSinr(cursor.getDouble(cursor.getColumnIndex("max_sssinr")));
        }

        if (isColumnNull(cursor, "avg_sssinr")) {
            testHistory.setAvgSsSinr(null);
        } else {
            testHistory.setAvgSsSinr(cursor.getDouble(cursor.getColumnIndex("avg_sssinr")));
        }

        if (isColumnNull(cursor, "nr_band")) {
            testHistory.setNrBand(null);
        } else {
            testHistory.setNrBand(cursor.getString(cursor.getColumnIndex("nr_band")));
        }

        if (isColumnNull(cursor, "nr_pci")) {
            testHistory.setNrPci(null);
        } else {
            testHistory.setNrPci(cursor.getInt(cursor.getColumnIndex("nr_pci")));
        }

        if (isColumnNull(cursor, "nr_cell_id")) {
            testHistory.setNrCellId(null);
        } else {
            testHistory.setNrCellId(cursor.getLong(cursor.getColumnIndex("nr_cell_id")));
        }

        if (isColumnNull(cursor, "nr_tac")) {
            testHistory.setNrTac(null);
        } else {
            testHistory.setNrTac(cursor.getInt(cursor.getColumnIndex("nr_tac")));
        }

        // nr_gnb is restored through setNrEnodeB, mirroring getNrEnodeB in insertTestHistory.
        if (isColumnNull(cursor, "nr_gnb")) {
            testHistory.setNrEnodeB(null);
        } else {
            testHistory.setNrEnodeB(cursor.getInt(cursor.getColumnIndex("nr_gnb")));
        }

        if (isColumnNull(cursor, "nr_cgi")) {
            testHistory.setNrCgi(null);
        } else {
            testHistory.setNrCgi(cursor.getLong(cursor.getColumnIndex("nr_cgi")));
        }

        // nr_arfcn maps to setNrEarfcn. The DL and UL columns below follow the same Earfcn naming.
        if (isColumnNull(cursor, "nr_arfcn")) {
            testHistory.setNrEarfcn(null);
        } else {
            testHistory.setNrEarfcn(cursor.getInt(cursor.getColumnIndex("nr_arfcn")));
        }

        if (isColumnNull(cursor, "nr_beam_id")) {
            testHistory.setNrBeamId(null);
        } else {
            testHistory.setNrBeamId(cursor.getInt(cursor.getColumnIndex("nr_beam_id")));
        }

        if (isColumnNull(cursor, "nr_dl_arfcn")) {
            testHistory.setNrDlEarfcn(null);
        } else {
            testHistory.setNrDlEarfcn(cursor.getInt(cursor.getColumnIndex("nr_dl_arfcn")));
        }

        if (isColumnNull(cursor, "nr_ul_arfcn")) {
            testHistory.setNrUlEarfcn(null);
        } else {
            testHistory.setNrUlEarfcn(cursor.getInt(cursor.getColumnIndex("nr_ul_arfcn")));
        }

        // device_serial_number pairs with setWifiSerialNumber, while the earlier deviceSerialNo
        // column pairs with setDeviceSerialNo. Mixing the two up would swap values between fields.
        if (isColumnNull(cursor, "device_serial_number")) {
            testHistory.setWifiSerialNumber(null);
        } else {
            testHistory.setWifiSerialNumber(cursor.getString(cursor.getColumnIndex("device_serial_number")));
        }

        // Restored with toBoolean from the 1 or 0 that insertTestHistory wrote.
        testHistory.setNetworkChangeDuringSpeedTest(toBoolean(cursor.getInt(cursor.getColumnIndex("isNetworkChangeDuringSpeedTest"))));

        if (isColumnNull(cursor, "networkTypeWhenSpeedTestStart")) {
            testHistory.setNetworkTypeWhenSpeedTestStart(null);
        } else {
            testHistory.setNetworkTypeWhenSpeedTestStart(cursor.getString(cursor.getColumnIndex("networkTypeWhenSpeedTestStart")));
        }

        // The cursor is left on the same row; moving to the next row is up to the caller, here the
        // loop in getHistoryNotUploaded.
        return testHistory;

    }

    /**
     * Compares with 1 after unboxing: toBoolean(1) is true, while toBoolean(0), toBoolean(2) and
     * toBoolean(-1) are all false. The parameter is an Integer, so a null argument would throw on
     * unboxing. Every call in this class passes a value that came from getInt, which is never
     * null.
     */
    private boolean toBoolean(Integer value) {
        return value == 1;
    }


    /**
     * Replaces the contents of table_last_avg_dl_ul with one row built from testHistory's average
     * download rate, average upload rate and start time. Deleting every row first keeps the table
     * at one row at most: after calls for test A and then test B, only B's row remains. A null
     * testHistory writes nothing and leaves any existing row in place. Exceptions are caught
     * inside, so this method never throws to its caller.
     */
    public void insertAvgDlUlData(TestHistory testHistory){

        try {
            if (testHistory != null) {
                ContentValues values = new ContentValues();
                values.put("avg_dl_rate", testHistory.getAvgDlRate());
                values.put("avg_ul_rate", testHistory.getAvgUlRate());
                // timestamp records when the test started, taken from getStartedOn, not the time
                // of this call.
                values.put("timestamp", testHistory.getStartedOn());

                // A null where clause deletes every row. This delete and the insert below are
                // separate statements outside a transaction, so if the insert fails the table
                // stays empty until the next call that succeeds.
                getWritableDatabase().delete("table_last_avg_dl_ul", null, null);
                // _id is left out, so SQLite assigns it; since the table was just emptied, the new
                // row gets _id 1. A null rate is stored as NULL.
                getWritableDatabase().insert("table_last_avg_dl_ul", null, values);
            } else {
                SdkActiveLogging.d("DBController","Speed test data is not available");
            }
        } catch (Exception e) {
            SdkActiveLogging.e("DBController", "Exception in insertAvgDlUlData : " + e.getMessage());
        }
    }

}
