/*
 * Holds the name of the local database file and the name of each device_detail column, which
 * DatabaseClient's migrations use when adding columns. Each value must equal the column name in
 * AppDatabase_Impl's schema character for character, because schema validation on open compares
 * names.
 */
package com.welvador.casa.db;

public class DataBaseConstant {

    /**
     * Private so this holder of constants is never instantiated.
     */
    private DataBaseConstant() { }

    /**
     * Room database file name, passed to the builder in DatabaseClient.
     */
    public static final String DB_NAME = "casa";
    public static final String DB_ACTIVE_NAME = "NV_ACTIVE.db";
    public static final String TABLE_ACTIVE = "table_Active";
    public static final int DB_ACTIVE_VERSION = 3;
    public static final String TABLE_DEVICE_DETAIL = "device_detail";
    public static final String ID = "id";
    public static final String PASS = "password";
    public static final String SERIAL_NUMBER = "serial_number";
    public static final String SSID = "ssid";
    public static final String ROOMS = "rooms";
    public static final String DEVICE_IMAGE_PATH = "device_image_path";
    public static final String MAC_ADDRESS = "mac_address";
    public static final String SECURITY = "security";
    public static final String SELECTED_ROOM = "selected_room";
    public static final String ADMIN_USERNAME = "admin_username";
    public static final String ADMIN_PASS = "admin_password";
    public static final String AUTH_KEY = "login_auth_key";
    public static final String SECTION_NAME = "section_name";
    public static final String TYPE = "type";
    public static final String SECTION_NAME_5_0 = "section_name_5_0";
    public static final String ALL_SSID_RESPONSE = "all_ssid_response";
    public static final String DEVICE_NAME_MAP = "device_name_map";
    public static final String SOFTWARE_VERSION = "software_version";
    public static final String BUILD_TIME = "build_time";
    public static final String IS_CONNECTED = "isConnected";
    /**
     * Must keep the exact text of the schema column; otherwise a migration adds a column that
     * validation does not expect.
     */
    public static final String NO_OF_CONNECTED_DEVICES = "noOfConnetedDevices";
    public static final String EASY_ID = "easy_id";
}
