/*
 * Stores one SDK server configuration in the SQLite table passive_server_config_from_nv through
 * the shared PassiveDbHelper, and reads single fields back from it. Writers upsert: if the table
 * already has rows, every row is updated by id; otherwise one new row is inserted. The base URLs
 * and the rest of the configuration are written by separate calls, so either call can create the
 * row and the other fills it in later. Readers scan every row and keep the last row's value, and
 * they fall back to null, false or a default object when the table is empty. Exceptions are caught
 * and logged through SdkLogger rather than thrown to callers.
 */
package com.welvador.passivesdk.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.welvador.netvelocity.holders.PassiveSdkConfiguration;
import com.welvador.passivesdk.service.SdkLogger;

public class ServerConfigDatabase {

    private String tag = ServerConfigDatabase.class.getSimpleName();
    /**
     * Created lazily by the first getInstance call and reused after that.
     */
    private static ServerConfigDatabase instance;
    private PassiveDbHelper databaseHelper;

    private ServerConfigDatabase(Context context) {
        databaseHelper = PassiveDbHelper.getInstance(context);
    }

    /**
     * Only the first caller's context is used to build the instance; contexts passed on later
     * calls are ignored.
     */
    public static ServerConfigDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new ServerConfigDatabase(context);
        }
        return instance;
    }

    /**
     * Flags are stored as INTEGER 0/1. A row created by insertBaseUrls alone gets the defaults, so
     * it reads as server configuration 1 and every other flag 0. passive_sdk_config_from_nv holds
     * the raw JSON text that getServerConfig later parses with Gson.
     */
    public String getCreateTableQuery() {
        return "CREATE TABLE IF NOT EXISTS " + "passive_server_config_from_nv" + " ( "
                + "id" + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "base_url_nv" + " TEXT,"
                + "upload_base_url_nv" + " TEXT,"
                + "server_configuration_url" + " TEXT,"
                + "operator_configuration_url" + " TEXT,"
                + "is_testing_config" + " INTEGER" + " DEFAULT 0,"
                + "is_server_configuration" + " INTEGER" + " DEFAULT 1,"
                + "is_ssl_pinning" + " INTEGER" + " DEFAULT 0,"
                + "log_level" + " TEXT,"
                + "SdkVersion" + " TEXT,"
                + "is_rcp_sendbox_build" + " INTEGER" + " DEFAULT 0,"
                + "passive_sdk_config_from_nv" + " TEXT"
                + ")";
    }

    /**
     * Writes the two base URLs into the configuration row, creating that row if none exists yet.
     */
    public void updateBaseUrls(String baseUrl, String uploadBaseUrl) {
        SdkLogger.debug(tag, "Updating Base URLs into database : " + baseUrl + ", " + uploadBaseUrl);
        try {
            Cursor cursor = databaseHelper.selectAll("passive_server_config_from_nv");
            // A null or empty cursor means no row exists, so one row is inserted with both URLs as
            // given and the update loop is skipped.
            if (cursor == null || !(cursor.getCount() > 0)) {
                insertBaseUrls(baseUrl, uploadBaseUrl);
                return;
            }
            // Updates every existing row. updateUrlDetails drops empty arguments, so stored
            // ("a","b") updated with ("c","") becomes ("c","b").
            while (cursor.moveToNext()) {
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                updateUrlDetails(baseUrl, uploadBaseUrl, id);
            }
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception: update() : " + e.getMessage());
        }
    }

    /**
     * esponse is the raw configuration text that is stored verbatim for getServerConfig. One set
     * of values is built and then either applied to every existing row or inserted as a new row.
     */
    public void saveServerConfig(PassiveSdkConfiguration configuration, String esponse) {
        SdkLogger.debug(tag, "Updating server config info into database : " + esponse);
        ContentValues values = new ContentValues();
        try {
            // The values are built before the query so that the update path and the insert path
            // share them. addDataToContentValues catches its own exceptions, so anything put
            // before a failure is still written.
            addDataToContentValues(configuration, esponse, values);
            Cursor cursor = databaseHelper.selectAll("passive_server_config_from_nv");
            // The update leaves base_url_nv and upload_base_url_nv untouched, because these values
            // never contain them.
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    int id = cursor.getInt(cursor.getColumnIndex("id"));
                    databaseHelper.updateRows("passive_server_config_from_nv", values, "id" + "=?", new String[]{id + ""});
                }
            } else {
                // The inner try makes an insert failure log as insert() instead of update().
                try {
                    SdkLogger.debug(tag, "Inserting server config info into database");
                    databaseHelper.getWritableDatabase().insert("passive_server_config_from_nv", null, values);
                } catch (Exception e) {
                    SdkLogger.error(tag, "Exception: insert() : " + e.getMessage());
                }
            }
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception: update() : " + e.getMessage());
        }
    }

    /**
     * Unlike updateUrlDetails, this does not filter out empty arguments, so a null URL is stored
     * as NULL. Columns not set here take their schema defaults.
     */
    private void insertBaseUrls(String baseUrl, String uploadBaseUrl) {
        ContentValues values = new ContentValues();
        try {
            SdkLogger.debug(tag, "Inserting Base ULRs into database");
            values.put("base_url_nv", baseUrl);
            values.put("upload_base_url_nv", uploadBaseUrl);
            databaseHelper.getWritableDatabase().insert("passive_server_config_from_nv", null, values);
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception: insert() : " + e.getMessage());
        }
    }

    /**
     * Fills values for saveServerConfig. The two URLs and the response are put only when
     * non-empty, so an update keeps the previously stored text. The four flags and SdkVersion are
     * always put, with the flags mapped to 1 or 0. For example, a config with an empty operator
     * URL and testing true leaves operator_configuration_url as it was and sets is_testing_config
     * to 1.
     */
    private void addDataToContentValues(PassiveSdkConfiguration configuration, String esponse, ContentValues values) {
        try {
            if (!TextUtils.isEmpty(configuration.getServerConfigurationUrl())) {
                values.put("server_configuration_url", configuration.getServerConfigurationUrl());
            }
            if (!TextUtils.isEmpty(configuration.getOperatorConfigurationUrl())) {
                values.put("operator_configuration_url", configuration.getOperatorConfigurationUrl());
            }
            if (configuration.isTestingConfig()) {
                values.put("is_testing_config", 1);
            } else {
                values.put("is_testing_config", 0);
            }
            if (configuration.isServerConfiguration()) {
                values.put("is_server_configuration", 1);
            } else {
                values.put("is_server_configuration", 0);
            }
            // This is put even when the value is null, so a configuration without a version clears
            // the stored one.
            values.put("SdkVersion", configuration.getSdkVersion());
            if (configuration.isSslPinning()) {
                values.put("is_ssl_pinning", 1);
            } else {
                values.put("is_ssl_pinning", 0);
            }
            if (configuration.isRcpSendBoxBuild()) {
                values.put("is_rcp_sendbox_build", 1);
            } else {
                values.put("is_rcp_sendbox_build", 0);
            }
            if (!TextUtils.isEmpty(esponse)) {
                values.put("passive_sdk_config_from_nv", esponse);
            }
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception in addDataToContentValue() : " + e.getMessage());
        }
    }

    /**
     * Updates only the row with this id. Empty arguments are left out of the values so that they
     * never overwrite a stored URL.
     */
    private void updateUrlDetails(String baseUrl, String uploadBaseUrl, int id) {
        try {
            ContentValues values = new ContentValues();
            if (!TextUtils.isEmpty(baseUrl)) {
                values.put("base_url_nv", baseUrl);
            }
            if (!TextUtils.isEmpty(uploadBaseUrl)) {
                values.put("upload_base_url_nv", uploadBaseUrl);
            }
            databaseHelper.updateRows("passive_server_config_from_nv", values, "id" + "=?", new String[]{id + ""});
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception in updateUrlDetails() : " + e.getMessage());
        }
    }

    /**
     * Every reader below follows this pattern: select all rows, keep the column value from the
     * last row the cursor visits, then close the cursor. It returns null when the table is empty
     * or the read throws.
     */
    public String getBaseUrl() {
        String baseUrl = null;
        try {
            SdkLogger.debug(tag, "Retrieve Server Base URL from database");
            Cursor cursor = databaseHelper.selectAll("passive_server_config_from_nv");
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    baseUrl = cursor.getString(cursor.getColumnIndex("base_url_nv"));
                }
            }
            // The cursor is closed whether or not it had rows; a null cursor skips this step.
            if (cursor != null) {
                cursor.close();
            }
            SdkLogger.debug(tag, "getBaseUrl(), Base Url is : " + baseUrl);
        } catch (Exception e) {
            SdkLogger.exception(tag, "Exception in getBaseUrl : " + e.getMessage());
        }
        return baseUrl;
    }

    /**
     * Same last-row scan as getBaseUrl, over upload_base_url_nv.
     */
    public String getUploadBaseUrl() {
        String uploadBaseUrl = null;
        try {
            SdkLogger.debug(tag, "Retrieve Server Upload Base URL from database");
            Cursor cursor = databaseHelper.selectAll("passive_server_config_from_nv");
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    uploadBaseUrl = cursor.getString(cursor.getColumnIndex("upload_base_url_nv"));
                }
            }
            if (cursor != null) {
                cursor.close();
            }
            SdkLogger.debug(tag, "getUploadBaseUrl(), Base Url upload is : " + uploadBaseUrl);
        } catch (Exception e) {
            SdkLogger.exception(tag, "Exception in getUploadBaseUrl : " + e.getMessage());
        }
        return uploadBaseUrl;
    }

    /**
     * The flag starts at 0, so an empty table reads as false. Any nonzero stored value reads as
     * true.
     */
    public boolean isTestingConfig() {
        int i = 0;
        try {
            SdkLogger.debug(tag, "Retrieve Testing Config Status from database");
            Cursor cursor = databaseHelper.selectAll("passive_server_config_from_nv");
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    i = cursor.getInt(cursor.getColumnIndex("is_testing_config"));
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            SdkLogger.exception(tag, "Exception in isTestingConfig : " + e.getMessage());
        }
        return i != 0;
    }

    /**
     * An empty table gives false here, but a row created only by insertBaseUrls gives true through
     * the column default of 1.
     */
    public boolean isServerConfig() {
        int i = 0;
        try {
            SdkLogger.debug(tag, "Retrieve Server Config Status from database");
            Cursor cursor = databaseHelper.selectAll("passive_server_config_from_nv");
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    i = cursor.getInt(cursor.getColumnIndex("is_server_configuration"));
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            SdkLogger.exception(tag, "Exception in isServerConfig : " + e.getMessage());
        }
        return i != 0;
    }

    /**
     * Reads is_rcp_sendbox_build with the same last-row scan, returning false when there are no
     * rows.
     */
    public boolean isRcpSendBoxBuild() {
        int i = 0;
        try {
            SdkLogger.debug(tag, "Retrieve SSL Pinning Status from database");
            Cursor cursor = databaseHelper.selectAll("passive_server_config_from_nv");
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    i = cursor.getInt(cursor.getColumnIndex("is_rcp_sendbox_build"));
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            SdkLogger.exception(tag, "Exception in isRcpSendBoxBuild : " + e.getMessage());
        }
        return i != 0;
    }

    /**
     * Reads is_ssl_pinning and returns false when there are no rows or the read fails.
     */
    public boolean isSslPinning() {
        int i = 0;
        try {
            SdkLogger.debug(tag, "Retrieve SSL Pinning Status from database");
            Cursor cursor = databaseHelper.selectAll("passive_server_config_from_nv");
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    i = cursor.getInt(cursor.getColumnIndex("is_ssl_pinning"));
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            SdkLogger.exception(tag, "Exception in isSslPinning : " + e.getMessage());
        }
        return i != 0;
    }

    /**
     * The result can be null either because no row exists or because saveServerConfig stored a
     * null version.
     */
    public String getSdkVersion() {
        String sdkVerison = null;
        try {
            SdkLogger.debug(tag, "Retrieve SDK Version from database");
            Cursor cursor = databaseHelper.selectAll("passive_server_config_from_nv");
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    sdkVerison = cursor.getString(cursor.getColumnIndex("SdkVersion"));
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            SdkLogger.exception(tag, "Exception in getSdkVersion : " + e.getMessage());
        }
        SdkLogger.debug(tag, "getSdkVersion(), Sdk Version is : " + sdkVerison);
        return sdkVerison;
    }

    /**
     * Returns null until saveServerConfig has stored a non-empty operator URL.
     */
    public String getOperatorConfigUrl() {
        String operatorConfigUrl = null;
        try {
            SdkLogger.debug(tag, "Retrieve Operator Config URL from database");
            Cursor cursor = databaseHelper.selectAll("passive_server_config_from_nv");
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    operatorConfigUrl = cursor.getString(cursor.getColumnIndex("operator_configuration_url"));
                }
            }
            if (cursor != null) {
                cursor.close();
            }
            SdkLogger.debug(tag, "getOperatorConfigUrl(), Operator Configuration Url is : " + operatorConfigUrl);
        } catch (Exception e) {
            SdkLogger.exception(tag, "Exception in getOperatorConfigUrl : " + e.getMessage());
        }
        return operatorConfigUrl;
    }

    /**
     * Rebuilds the configuration only from the stored JSON text. The separately stored flag and
     * URL columns are not merged in. It starts from a default-constructed object, which is
     * returned when there are no rows or all stored text is empty.
     */
    public PassiveSdkConfiguration getServerConfig() {
        PassiveSdkConfiguration serverConfigForNv = new PassiveSdkConfiguration();
        try {
            SdkLogger.debug(tag, "Retrieve Server Config from database");
            Cursor cursor = databaseHelper.selectAll("passive_server_config_from_nv");
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String serverConfiguration = cursor.getString(cursor.getColumnIndex("passive_sdk_config_from_nv"));
                    // Rows with empty text keep the result from an earlier row or the default. A
                    // Gson parse error is caught below, and the last value assigned is returned.
                    if (!TextUtils.isEmpty(serverConfiguration)) {
                        serverConfigForNv = new Gson().fromJson(serverConfiguration, PassiveSdkConfiguration.class);
                    }
                }
            }
            if (cursor != null) {
                cursor.close();
            }
            SdkLogger.debug(tag, "getConfigForNV(), Server Configuration is : " + serverConfigForNv);
        } catch (Exception e) {
            SdkLogger.exception(tag, "Exception in getConfigForNV : " + e.getMessage());
        }
        return serverConfigForNv;
    }
}
