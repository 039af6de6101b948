/*
 * Stores feedback records in the passive_data_feedback table through a shared database helper and
 * rebuilds them as RcpFeedback objects for upload. One instance is created on the first
 * getInstance call. saveFeedback inserts rows holding the raw JSON, an upload status of 0 and a
 * retry count read from preferences. updateDeviceIdIfNull2 later stamps a device id, and
 * optionally a profile id, onto rows saved without one. getRcpFeedbackDataList parses every row
 * back through Gson, while the retry-count and delete methods read, change or remove one row by
 * its id.
 */
package app.feedback.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.welvador.callback.SdkActiveLogging;
import com.welvador.passivesdk.db.PassiveDbHelper;
import com.welvador.passivesdk.preferences.PreferenceHelper2;
import com.welvador.rcp.holder.feedback.RcpFeedback;

import java.util.ArrayList;
import java.util.List;

public class FeedbackStore {
    private String tag;
    private static FeedbackStore instance = null;
    private PassiveDbHelper dbHelper;
    /**
     * Overwritten on every getInstance call, so saveFeedback reads preferences through the most
     * recently passed context, while dbHelper keeps the context from the first call.
     */
    private static Context appContext = null;

    private FeedbackStore(Context context) {
        tag = FeedbackStore.class.getSimpleName();
        dbHelper = PassiveDbHelper.getInstance(context);
    }

    /**
     * Later calls still replace appContext but return the same instance, whatever context they
     * pass.
     */
    public static FeedbackStore getInstance(Context context) {
        appContext = context;
        if (instance == null) {
            instance = new FeedbackStore(context);
        }
        return instance;
    }

    /**
     * Failures are logged, not thrown, so a caller cannot tell whether the row was inserted; a
     * null deviceId leaves the row for updateDeviceIdIfNull2 to fill.
     */
    public void saveFeedback(String rcpData, String deviceId, String profileId) {
        ContentValues values = new ContentValues();
        try {
            SdkActiveLogging.i(tag, "Inserting FeedBack data into database");
            values.put("feedback_data_json", rcpData);
            values.put("device_id", deviceId);
            // profile id is always stored empty; it is filled in later by updateDeviceIdIfNull2
            values.put("profile_id", (String) null);
            values.put("upload_status", 0);
            // Uploads are tried this many times (the configured retry count) before the row is dropped.
            values.put("feedback_retry_upload_count", PreferenceHelper2.getInstance(appContext).getRetryUploadCount());
            dbHelper.getWritableDatabase().insert("passive_data_feedback", null, values);
        } catch (Exception e) {
            SdkActiveLogging.e(tag, "Exception: insert() : " + e.getMessage());
        }
    }

    /**
     * A null deviceId returns before any query. Each row whose device_id is null gets deviceId,
     * for example "abc", and gets pid as profile_id only when pid is non-empty; rows that already
     * have a device id are untouched.
     */
    public void updateDeviceIdIfNull2(String deviceId, String pid) {
        try {
            SdkActiveLogging.i(tag, "Update DeviceID if null into database : " + deviceId);
            if (deviceId == null) {
                return;
            }
            Cursor result = dbHelper.selectAll("passive_data_feedback");
            if (result != null && result.getCount() > 0) {
                while (result.moveToNext()) {
                    // Per-row try so one failing row is logged and the loop moves on to the next.
                    try {
                        int id = result.getInt(result.getColumnIndex("id"));
                        String feedbackDeviceIdInDb = result.getString(result.getColumnIndex("device_id"));
                        if (feedbackDeviceIdInDb == null) {
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("device_id", deviceId);
                            if (!TextUtils.isEmpty(pid)) {
                                contentValues.put("profile_id", pid);
                            }
                            dbHelper.updateRows("passive_data_feedback", contentValues, "id=?", new String[]{"" + id});
                        }
                    } catch (Exception e) {
                        SdkActiveLogging.e(tag, "Exception: updateDeviceIdIfNull() :" + e.getMessage());

                    }
                }
            }
            if (result != null) {
                result.close();
            }
        } catch (Exception e) {
            SdkActiveLogging.e(tag, "Exception: updateDeviceIdIfNull() :" + e.getMessage());
        }
    }

    /**
     * Unlike the other writers, this does not catch exceptions, so a failing delete propagates to
     * the caller.
     */
    public void deleteSyncedFeedback(int id) {
        SdkActiveLogging.i(tag, "Delete FeedBack from database which had been synced for selected ID");
        dbHelper.deleteRowsWhere("passive_data_feedback", new String[]{"id"}, new String[]{"" + id});
    }

    public void updateRetryUploadCount(Integer feedbackId, int retryUploadCount) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("feedback_retry_upload_count", retryUploadCount);
            dbHelper.updateRows("passive_data_feedback", contentValues, "id=?", new String[]{"" + feedbackId});
        } catch (Exception e) {
            SdkActiveLogging.e(tag, "Exception in updateRetryUploadCountByFeedbackId : " + e.getMessage());
        }
    }

    public int getRetryUploadCount(Integer feedbackId) {
        // Returned unchanged when no row matches or the read throws, so an unknown id such as 99
        // yields 1.
        int retryUploadCount = 1;
        Cursor tempResult = null;
        try {
            tempResult = dbHelper.rawSelect("passive_data_feedback", "id=?", new String[]{"" + feedbackId});
            if (tempResult != null && tempResult.getCount() > 0) {
                tempResult.moveToFirst();
                retryUploadCount = tempResult.getInt(tempResult.getColumnIndex("feedback_retry_upload_count"));
                SdkActiveLogging.d(tag, "getRetryUploadCount, Retry upload count is : " + retryUploadCount);
            }
        } catch (Exception e) {
            SdkActiveLogging.e(tag, "Exception in getRetryUploadCount : " + e.getMessage());
        } finally {
            if (tempResult != null) {
                tempResult.close();
            }
        }
        return retryUploadCount;
    }

    /**
     * Returns every stored row whatever its upload_status; an empty table gives an empty list, and
     * rows whose JSON fails to parse or parses to null are left out.
     */
    public List<RcpFeedback> getRcpFeedbackDataList() {
        SdkActiveLogging.i(tag, "Retrieve FeedBack data from database to sync");
        Cursor result = dbHelper.selectAll("passive_data_feedback");
        List<RcpFeedback> list = new ArrayList<>();
        if (result != null && result.getCount() > 0) {
            while (result.moveToNext()) {
                try {
                    RcpFeedback rcpFeedback = cursorToRcpFeedback(result);
                    if (rcpFeedback != null) {
                        list.add(rcpFeedback);
                    }
                } catch (Exception e) {
                    SdkActiveLogging.e(tag, "Exception: getRcpFeedBackDataList() :" + e.getMessage());

                }
            }
        }
        if (result != null) {
            result.close();
        }
        SdkActiveLogging.d(tag, "getRcpFeedBackDataList() : " + list.toString());
        return list;
    }

    private RcpFeedback cursorToRcpFeedback(Cursor result) {
        RcpFeedback rcpFeedback = null;
        try {
            SdkActiveLogging.i(tag, "Preparing FeedBack object from JSON data");
            int id = result.getInt(result.getColumnIndex("id"));
            String deviceId = result.getString(result.getColumnIndex("device_id"));
            result.getString(result.getColumnIndex("profile_id"));
            String rcpData = result.getString(result.getColumnIndex("feedback_data_json"));
            // feedback_data_id is never set by saveFeedback, so for rows it inserted this reads as
            // null unless another writer fills it.
            String feedbackDataId = result.getString(result.getColumnIndex("feedback_data_id"));

            // Gson returns null for a null JSON string, which the caller then skips.
            rcpFeedback = new Gson().fromJson(rcpData, RcpFeedback.class);
            if (rcpFeedback != null) {
                rcpFeedback.setFeedbackDataId(feedbackDataId);
                // The table's row id becomes the feedback id as text, for example 12 becomes "12",
                // which the callers can pass back to the id-based methods after parsing it.
                rcpFeedback.setFeedbackId(String.valueOf(id));
                // A non-empty stored device id overrides any device id carried in the JSON; an
                // empty or null one keeps the JSON value.
                if (!TextUtils.isEmpty(deviceId)) {
                    rcpFeedback.setDeviceId(deviceId);
                }
            }
        } catch (Exception e) {
            SdkActiveLogging.e(tag, "Exception in cursorToDataRcp : " + e.getMessage());
        }
        return rcpFeedback;
    }
}
