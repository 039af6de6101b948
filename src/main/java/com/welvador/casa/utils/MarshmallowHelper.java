/*
 * Checks and requests Android runtime permissions against a stored Context. A single process-wide
 * instance comes from initialize(), and getInstance() throws until initialize() has run.
 * Logger.exception() calls getInstance() to decide whether to write its log file, so initialize()
 * must come first. The public constructor also lets Dagger build instances separate from the
 * static one.
 */
package com.welvador.casa.utils;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MarshmallowHelper {
    public static final int REQ_CODE_READ_EXTERNAL = 102;
    public static final int REQUEST_CAMERA_PERMISSION = 200;
    private static MarshmallowHelper instance;
    private Context mContext;
    private Logger logger = Logger.withTag("MarshmallowHelper");

    @Inject
    public MarshmallowHelper(Context context) {
        this.mContext = context;
    }

    public synchronized static MarshmallowHelper getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Call initialize() before getInstance()");
        }
        return instance;
    }

    /**
     * Later calls are ignored even with a different Context, so the first Context given stays in
     * use for the life of the process.
     */
    public synchronized static void initialize(Context context) {
        if (instance != null) {
            // already initialized
            return;
        }
        instance = new MarshmallowHelper(context);
    }

    public boolean checkCameraPermissionGranted() {
        return checkEachPermission(Manifest.permission.CAMERA);
    }

    /**
     * Counts as granted when either location permission is held, e.g. coarse denied and fine
     * granted gives true.
     */
    public boolean checkCoarseLocationPermissionGranted() {
        boolean isCoarseLocationGranted = checkEachPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
        boolean isFineLocationGranted = checkEachPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        return isCoarseLocationGranted || isFineLocationGranted;
    }


    /**
     * A null permission, or any exception from the check, yields false rather than an error.
     */
    public boolean checkEachPermission(String permission) {
        boolean iseachPermission = false;
        try {
            if (permission != null) {
                iseachPermission = (ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_GRANTED);
            }
        } catch (Exception e) {
            logger.e(e);
        }

        return iseachPermission;
    }

    public boolean checkPhoneStatePermissionGranted() {
        return checkEachPermission(Manifest.permission.READ_PHONE_STATE);
    }


    public boolean checkWriteStoragePermissionGranted() {
        return checkEachPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void requestDebugPermissions(Activity context) {
        // Results come back to the Activity's permission callback with request code 101.
        ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE}, 101);
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void requestPermissionCamera(Activity context){
        // Calls the platform Activity.requestPermissions, present only from API 23; @TargetApi
        // only silences lint, so callers must check the version first. Results arrive with
        // REQUEST_CAMERA_PERMISSION.
        context.requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void requestPermissions(Activity context) {
        ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE}, 101);
    }

    /**
     * True only when phone-state access is granted and at least one of the two location
     * permissions is.
     */
    public boolean isAllPermissionGranted() {
        return (checkPhoneStatePermissionGranted() && checkCoarseLocationPermissionGranted());
    }

    public boolean isPermissionGrantedForCamera(){
        return (checkCameraPermissionGranted());
    }

}
