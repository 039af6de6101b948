package com.welvador.passivesdk.profiles;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.RestrictTo;

import com.google.gson.Gson;
import com.welvador.passivesdk.capture.SdkAppHelper;
import com.welvador.passivesdk.holders.profile.Passive;
import com.welvador.passivesdk.holders.profile.Profiling;
import com.welvador.passivesdk.service.SdkLogger;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class ProfilePreferenceHelper {

    private static ProfilePreferenceHelper instance = null;
    private SharedPreferences preferences;
    private String tag = ProfilePreferenceHelper.class.getSimpleName();

    /*------------------Profile config variable------------------*/
    private static final String KEY_PROFILE_CONFIG = "key_profile_config";
    private static final String PASSIVE_PROFILE_ON = "profile on";

    private ProfilePreferenceHelper(Context context) {
        try {
            preferences = context.getSharedPreferences("profile_config_pref",
                    SdkAppHelper.getInstance(context).getPreferenceMode());
        } catch (Exception ex) {
            SdkLogger.error(tag, "PreferenceConfigPrefHelper Exception" + ex.getMessage());
        }

    }

    public static ProfilePreferenceHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ProfilePreferenceHelper(context);
        }
        return instance;
    }


    public void setProfileOnOff(String config) {
        try {
            SdkLogger.debug(tag, "setProfileOnOffForCsv(): " + config);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(PASSIVE_PROFILE_ON, config);
            editor.commit();
        } catch (Exception ex) {
            SdkLogger.error(tag, "Exception in setProfileOnOffForCsv : " + ex.getMessage());
        }
    }


    public void resetProfileConfig() {
        try {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(KEY_PROFILE_CONFIG, null);
            editor.commit();
        } catch (Exception ex) {
            SdkLogger.error(tag, "Exception in resetKpis : " + ex.getMessage());
        }
    }


    public void saveConfig(String extractedBody) {
        try {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(KEY_PROFILE_CONFIG, extractedBody);
            editor.apply();
        } catch (Exception ex) {
            SdkLogger.error(tag, "Exception in saveConfig : " + ex.getMessage());
        }
    }

    public String getProfileOnOff() {
        String profileOnOff = null;
        if (preferences != null) {
            profileOnOff = preferences.getString(PASSIVE_PROFILE_ON, null);

            SdkLogger.debug(tag, "getProfileOnOffForCsv(): " + profileOnOff);
        }
        return profileOnOff;
    }


    public Passive getPassiveProfile() {
        try {
            Gson gson = new Gson();
            Profiling profiling = gson.fromJson(preferences.getString(KEY_PROFILE_CONFIG, null), Profiling.class);
            if (profiling == null) {
                profiling = new Profiling();
            }

            String json = gson.toJson(profiling.getPassive());
            SdkLogger.debug(tag, "getPassiveProfile: json convert :" + json);

            return profiling.getPassive();
        } catch (Exception ex) {
            SdkLogger.error(tag, "getPassiveProfile() Exeception:" + ex.getMessage());
        }

        return null;
    }
}
