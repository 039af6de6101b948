/*
 * Singleton over the private SharedPreferences file "pref_feedback_passive", holding the feedback
 * data id, device id and profile id as strings under fixed keys; FeedbackCollector reads and
 * writes them during a feedback run.
 */
package app.feedback.capture;

import android.content.Context;
import android.content.SharedPreferences;

import com.welvador.passivesdk.service.SdkLogger;

public class FeedbackPreferences {
    private String tag = FeedbackPreferences.class.getSimpleName();

    private SharedPreferences preferences;
    private static FeedbackPreferences instance = null;
    private Context context;


    private FeedbackPreferences(Context context) {
        this.context = context;
        try {
            preferences = context.getSharedPreferences("pref_feedback_passive", Context.MODE_PRIVATE);
        } catch (Exception ex) {
            SdkLogger.logError(tag, "Exception in PreferenceHelper : " + ex.getMessage());
        }
    }

    /**
     * A first call with a null context returns null; after that, the context of the first
     * successful call is kept for good.
     */
    public static FeedbackPreferences getInstance(Context context) {
        if (instance == null && context != null) {
            instance = new FeedbackPreferences(context);
        }
        return instance;
    }

    public String getFeedbackDataId() {
        // Returns null when no id has been stored yet.
        String feedbackDataId = preferences.getString("KEY_FEEDBACK_DATA_ID", null);
        return feedbackDataId;
    }

    public void setProfileId(String profileId) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("KEY_PROFILE_ID", profileId);
        // apply updates the in-memory values at once and writes to disk asynchronously, so a
        // following read sees the new value.
        editor.apply();
    }

    public void setFeedbackDataId(String feedbackDataId) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("KEY_FEEDBACK_DATA_ID", feedbackDataId);
        editor.apply();
    }

    public void setDeviceId(String deviceId) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("KEY_DEVICE_ID", deviceId);
        editor.apply();
    }

    public String getDeviceId() {
        return preferences.getString("KEY_DEVICE_ID", null);
    }
    public String getProfileId() {
        return preferences.getString("KEY_PROFILE_ID", null);
    }
}
