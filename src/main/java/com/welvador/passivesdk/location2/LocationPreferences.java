package com.welvador.passivesdk.location2;

import android.content.Context;
import android.preference.PreferenceManager;

public class LocationPreferences {

    /**
     * The flag is stored under exactly this key string, so any reader must use the identical
     * spelling.
     */
    public static void setRequestingLocationUpdates(Context context, boolean requestingLocationUpdates) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("requesting_locaction_updates", requestingLocationUpdates)
                .apply();
    }
}
