/*
 * Manages the passive_call_detail table through a single shared instance built on PassiveDbHelper.
 * createTable returns the CREATE statement for the caller to run, and both delete methods clear
 * the table through the controller. getCallDetailList returns a new empty list on every call and
 * does not query the table.
 */
package com.welvador.passivesdk.db;

import android.content.Context;

import com.welvador.passivesdk.holders.CallDetails;
import com.welvador.passivesdk.service.SdkLogger;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CallDetailDBHelper {

    /**
     * Prefixes every log line from this class.
     */
    private String tag = CallDetailDBHelper.class.getSimpleName();
    private PassiveDbHelper controller;
    private static CallDetailDBHelper instance;
    private static Context mContext;
    /**
     * Table name used by both createTable and the delete calls, so they always refer to the same
     * table.
     */
    private String tableName = "passive_call_detail";

    private CallDetailDBHelper(Context context) {
        controller = PassiveDbHelper.getInstance(context);
    }

    public static CallDetailDBHelper getInstance(Context context) {
        // The static context is replaced on every call, but the controller keeps whatever context
        // was passed in the first call.
        mContext = context;
        if (instance == null) {
            // Only the first call builds the instance and its PassiveDbHelper, so contexts passed
            // in later calls never reach the controller.
            instance = new CallDetailDBHelper(context);
        }
        return instance;
    }

    private String longToString(long input) {
        String output = "";

        Date date = new Date(input);
        // The pattern "hh" is a 12-hour clock and "a" adds the AM/PM marker, so 14:05:09 prints as
        // 02:05:09 PM in the device's default time zone.
        DateFormat format = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss a");
        output = format.format(date);

        return output;
    }

    public void updateNextAlarmTime(long nextTimeStamp) {

    }

    public void update(long startTimestamp, String callType, String callName, String callStatus) {

    }


    public void insert(long startTimestamp, String callType,
                       double latitude, double longitude) {

    }

    public void insert(long startTimestamp, String callType, String callStatus) {

    }

    /**
     * Get the call details recorded in database.
     *
     * @return List of call details, currently always empty.
     */
    public List<CallDetails> getCallDetailList() {
        // A new list is built on every call, so callers may change it without affecting later
        // calls.
        List<CallDetails> callDetailsList = new ArrayList<>();
        SdkLogger.debug(tag, "getDeviceId(), Device Id is : " + callDetailsList);
        return callDetailsList;
    }

    /**
     * Delete all records from call detail table.
     *
     * @param id Id that is only logged.
     */
    public void delete(int id) {
        SdkLogger.info(tag, "delete(), Delete Device id from database : " + id);
        // A null selection with null arguments puts no row filter on deleteRowsWhere.
        controller.deleteRowsWhere(tableName, null, null);
    }

    /**
     * Delete all data from call detail table.
     */
    public void deleteAll() {
        SdkLogger.info(tag, "deleteAll(), Delete CallDetails record from database");
        controller.deleteRowsWhere(tableName, null, null);
    }

    /**
     * For creating call detail table.
     *
     * @return String query for creating passive call detail table.
     */
    public String createTable() {
        // IF NOT EXISTS lets the statement run again on an existing database without error. Under
        // SQLite's affinity rules, LONG gets NUMERIC affinity and DOUBLE gets REAL.
        String query = "CREATE TABLE IF NOT EXISTS " + tableName + " ( " +
                "id" + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "call_time" + " LONG," +
                "call_name" + " TEXT" + "," +
                "call_type"  + " TEXT" + "," +
                "call_status" + " TEXT"  + "," +
                "next_alarm_time" + " TEXT" + "," +
                "latitude" + " DOUBLE" + "," +
                "longitude" + " DOUBLE" +
                ")";
        return query;
    }

}
