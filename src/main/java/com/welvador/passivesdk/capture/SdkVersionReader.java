package com.welvador.passivesdk.capture;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.welvador.passivesdk.service.SdkLogger;

/**
 * This class is responsible for retrieving the passive SDK version from manifest meta-data.
 */
public class SdkVersionReader {
    private final Context context;
    /**
     * This static field keeps the first context for the life of the process.
     */
    @SuppressLint("StaticFieldLeak")
    private static SdkVersionReader instance;

    private String logTag = SdkVersionReader.class.getSimpleName();

    /**
     * Constructor which holds the context
     *
     * @param context -> Context
     */
    public SdkVersionReader(Context context) {
        this.context = context;
    }

    /**
     * Getting the instance for SdkVersionReader
     *
     * @param context -> Holds the Context
     * @return -> Instance of SdkVersionReader
     */
    public static SdkVersionReader getInstance(Context context) {
        // Only the first caller's context is used.
        if (instance == null) {
            instance = new SdkVersionReader(context);
        }
        return instance;
    }

    /**
     * This method is used to get the passive SDK version from manifest meta-data.
     *
     * @param packageName holds packageName of application.
     * @return Integer value of SDK version code.
     */
    public Integer getPassiveSdkVersion(String packageName) {
        // Returns null when the context is null, the package has no meta-data or the lookup
        // throws, for example for an unknown package. Bundle.getInt returns 0 when the key is
        // absent or is not an int.
        try {

            if (context != null && context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA) != null) {
                ApplicationInfo app = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);

                if (app != null) {

                    Bundle bundle = app.metaData;

                    if (bundle != null)
                        return bundle.getInt("com.welvador.passivesdk.version");
                }
            }

        } catch (Exception ex) {
            SdkLogger.logError(logTag, "Exception: getVersionName()" + ex.getMessage());
        }
        return null;
    }
}
