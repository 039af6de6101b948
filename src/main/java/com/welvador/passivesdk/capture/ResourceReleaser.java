/*
 * Keeps one shared instance, created on the first getInstance call with that call's context. Its
 * only operation, removeGeofence, writes two debug messages under the ContentValues tag and does
 * no other work. Its catch block logs any exception under the class's own tag.
 */
package com.welvador.passivesdk.capture;

import android.content.Context;

import com.welvador.passivesdk.service.SdkLogger;

import java.util.ArrayList;

public class ResourceReleaser {
    private static ResourceReleaser instance;
    private String logTag = ResourceReleaser.class.getSimpleName();
    private Context context;
    private boolean isRegistered;
    private ArrayList<Float> fences = new ArrayList<>();

    public ResourceReleaser(Context context) {
        this.context = context;
    }

    public static ResourceReleaser getInstance(Context context) {
        if (instance == null) {
            instance = new ResourceReleaser(context);
        }
        return instance;
    }

    public void removeGeofence() {
        SdkLogger.d("ContentValues", "removeGeofence()");
        try {
            SdkLogger.d("ContentValues", "GeoFence Already Removed");

        } catch (Exception e) {
            SdkLogger.e(logTag, "Exception: removeGeofence() :" + e.getMessage());

        }
    }

}
