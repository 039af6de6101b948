package com.welvador.passivesdk.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import app.crypto.AesCipher;
import com.welvador.passivesdk.service.SdkLogger;

/**
 * Accessor for passive_device_info. Each getter scans all rows and keeps the value from the last
 * one read.
 */
public class DeviceInfoDbHelper {

    private String tag = DeviceInfoDbHelper.class.getSimpleName();
    private PassiveDbHelper controller;
    private static DeviceInfoDbHelper instance;

    private DeviceInfoDbHelper(Context context) {
        controller = PassiveDbHelper.getInstance(context);
    }

    /**
     * The context is used only when the first instance is created; later contexts are ignored.
     */
    public static DeviceInfoDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceInfoDbHelper(context);
        }
        return instance;
    }

    /**
     * For inserting or updating the device id into the database.
     *
     * @param deviceId  Device id of the user.
     * @param profileId Profile id of the user.
     */
    public void updateDeviceInfo(String deviceId, String profileId, Boolean isDeviceRegistered) {
        SdkLogger.info(tag, "Updating device info into database : " + deviceId + ", " + profileId + ", " + isDeviceRegistered);
        try {
            // Every existing row is updated. Only an empty table or a null cursor leads to
            // inserting a single new row.
            Cursor cursor = controller.selectAll("passive_device_info");
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    int id = cursor.getInt(cursor.getColumnIndex("id"));
                    // Writes every usable field per row, as chosen in updateDeviceDetails.
                    updateDeviceDetails(deviceId, profileId, isDeviceRegistered, id);
                }
            } else {
                insertDeviceInfo(deviceId, profileId, isDeviceRegistered);
            }
        } catch (Exception e) {
            // Errors are logged and swallowed, so the caller cannot tell whether the write
            // happened.
            SdkLogger.error(tag, "Exception: update() : " + e.getMessage());
        }
    }

    /**
     * Get Device id registered with device.
     *
     * @return Device id stored in database or null if not exist.
     */
    public String getDeviceId() {
        String deviceId = null;
        try {
            SdkLogger.info(tag, "Retrieve Device id from database");
            Cursor cursor = controller.selectAll("passive_device_info");
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    // If there are several rows, the last one wins. The result is null for an
                    // empty table or on an exception.
                    while (cursor.moveToNext()) {
                        // device_id is written through AesCipher.encrypt and returned here as
                        // read, with no decrypt call.
                        deviceId = cursor.getString(cursor.getColumnIndex("device_id"));
                    }
                }
                cursor.close();
            }
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception: getDeviceId() :" + e.getMessage());
        }

        SdkLogger.debug(tag, "getDeviceId(), Device Id is : " + deviceId);
        return deviceId;
    }

    /**
     * Get last device registeration combination
     */
    public String getPreviousCombination() {
        String lastDeviceIdCombination = null;
        try {
            Cursor cursor = controller.selectAll("passive_device_info");
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        lastDeviceIdCombination = cursor.getString(cursor.getColumnIndex("previous_combination"));
                    }
                }
                cursor.close();
            }
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception in getPreviousCombination() : " + e.getMessage());
        }
        return lastDeviceIdCombination;
    }


    /**
     * Get profile id assign with device.
     *
     * @return Profile id of the device.
     */
    public String getProfileId() {
        String profileId = null;
        try {
            SdkLogger.info(tag, "Retrieve Profile id from database");
            Cursor cursor = controller.selectAll("passive_device_info");
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        profileId = cursor.getString(cursor.getColumnIndex("profile_id"));
                    }
                }
                cursor.close();
            }
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception: getProfileId() : " + e.getMessage());
        }

        SdkLogger.debug(tag, "getProfileId(), Profile Id is : " + profileId);
        return profileId;
    }

    /**
     * For creating device info table.
     *
     * @return String query for creating passive device info table.
     */
    public String createTable() {
        // config_status defaults to 1, so a row inserted without a status reads as registered.
        // last_syn_time_try_count starts at 0.
        String query = "CREATE TABLE IF NOT EXISTS " + "passive_device_info" + " ( " +
                "id" + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "device_id" + " TEXT," +
                "profile_id" + " TEXT," +
                "previous_combination" + " TEXT," +
                "last_syn_time_try_count" + " INTEGER DEFAULT 0," +
                "config_status" + " INTEGER DEFAULT 1," +
                "log_level" + " TEXT" +
                ")";
        return query;
    }

    /**
     * For inserting details of the device info.
     *
     * @param deviceId  Device id of the user.
     * @param profileId Profile id of the user.
     */
    private void insertDeviceInfo(String deviceId, String profileId, Boolean isDeviceRegistered) {
        ContentValues contentValues = new ContentValues();
        try {
            SdkLogger.info(tag, "Inserting device info into database");
            // A null deviceId leaves the device_id column null in the new row.
            if (deviceId != null)
                contentValues.put("device_id", AesCipher.encrypt(deviceId, "AES/GCM/NoPadding"));
            contentValues.put("profile_id", profileId);

            // A null flag omits config_status, so the column default of 1 applies.
            if (isDeviceRegistered != null) {
                if (isDeviceRegistered)
                    contentValues.put("config_status", 1);
                else
                    contentValues.put("config_status", 0);
            }
            controller.getWritableDatabase().insert("passive_device_info", null, contentValues);
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception: insert() : " + e.getMessage());
        }
    }

    /**
     * Get Device is Registered or not from the database.
     *
     * @return True if device registered successfully.
     */
    public boolean getConfigStatus() {
        // Starts at 0, so an empty table, a null cursor or a read error all yield false.
        int isDeviceIdRegisterStatus = 0;
        try {
            SdkLogger.info(tag, "Retrieve ConfigStatus from database");
            Cursor cursor = controller.selectAll("passive_device_info");
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        isDeviceIdRegisterStatus = cursor.getInt(cursor.getColumnIndex("config_status"));
                    }
                }
                cursor.close();
            }
        } catch (Exception e) {
            SdkLogger.warn(tag, "Exception: getConfigStatus() : " + e.getMessage());
        }

        // Any nonzero stored value counts as registered.
        if (isDeviceIdRegisterStatus == 0)
            return false;
        else
            return true;
    }

    /**
     * For updating device id, profile id and config status in the table.
     *
     * @param deviceId  Device id of the user.
     * @param profileId Profile id of the user.
     * @param status    Status of device, if device is registered or not.
     * @param id        Row id of table to update detail.
     */
    private void updateDeviceDetails(String deviceId, String profileId, Boolean status, int id) {

        try {
            ContentValues contentValues = new ContentValues();
            // Every usable argument is written: a non-empty deviceId, a non-empty profileId and
            // a non-null status.
            if (!TextUtils.isEmpty(deviceId)) {
                contentValues.put("device_id", AesCipher.encrypt(deviceId, "AES/GCM/NoPadding"));
            }
            if (!TextUtils.isEmpty(profileId)) {
                contentValues.put("profile_id", profileId);
            }
            if (status != null) {
                if (status)
                    contentValues.put("config_status", 1);
                else
                    contentValues.put("config_status", 0);
            }
            controller.updateRows("passive_device_info", contentValues,
                    "id=?", new String[]{id + ""});
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception in updateDeviceDetails() : " + e.getMessage());
        }
    }

    /**
     * For updating new device id into the database.
     *
     * @param deviceId New device id.
     */
    public void updateDeviceId(String deviceId) {
        SdkLogger.info(tag, "Updating Device ID into database : " + deviceId);
        ContentValues contentValues = new ContentValues();
        try {
            Cursor cursor = controller.selectAll("passive_device_info");
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    int id = cursor.getInt(cursor.getColumnIndex("id"));
                    // The same value is written to every row in the table.
                    contentValues.put("device_id", AesCipher.encrypt(deviceId, "AES/GCM/NoPadding"));
                    controller.updateRows("passive_device_info", contentValues,
                            "id=?", new String[]{id + ""});
                }
            } else {
                // The new row has only device_id, so config_status takes its default of 1 and
                // profile_id stays null.
                insertDeviceId(deviceId);
            }
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception: updateDeviceId() : " + e.getMessage());
        }
    }

    /**
     * Insert previous or last device on which registration accomplished successfully
     *
     * @param id          Device id of the row to update.
     * @param combination Combination of device id while registering device
     */
    public void insertCombination(String id, String combination) {
        ContentValues contentValues = new ContentValues();
        // A null id skips the update entirely.
        if (id != null) {
            try {
                SdkLogger.info(tag, "Inserting combination for device registration : " + combination);
                contentValues.put("previous_combination", combination);
                // Only rows whose stored device_id text equals id exactly are changed. No match
                // changes nothing and inserts nothing.
                controller.updateRows("passive_device_info", contentValues,
                        "device_id=?", new String[]{id + ""});

            } catch (Exception e) {
                SdkLogger.error(tag, "Exception: insertCombination() : " + e.getMessage());
            }
        }
    }

    /**
     * For inserting a new device id into the database.
     *
     * @param deviceId Device id of the user.
     */
    private void insertDeviceId(String deviceId) {
        ContentValues contentValues = new ContentValues();
        try {
            SdkLogger.info(tag, "insertDeviceId, Inserting Device ID into database");
            // Unlike insertDeviceInfo, there is no null check on deviceId before it is passed to
            // encrypt.
            contentValues.put("device_id", AesCipher.encrypt(deviceId, "AES/GCM/NoPadding"));
            controller.getWritableDatabase().insert("passive_device_info", null, contentValues);
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception: insertDeviceId() : " + e.getMessage());
        }
    }
}
