/*
 * Supplies the objects the helper component hands out: one Context stored from the constructor,
 * and a constructor call for each helper. Every helper method except provideContext is static and
 * Singleton-scoped, so the component calls it once per component and reuses the result.
 * provideContext is unscoped and simply returns the stored field each time.
 */
package com.welvador.casa.utils;

import android.content.Context;

import com.welvador.casa.casaapidetails.helper.FemtoWebCallHelper;
import com.welvador.casa.db.DatabaseClient;
import com.welvador.casa.db.RoomDbHelper;
import com.welvador.casa.db.SpeedTestHistoryDatabaseHelper;
import com.welvador.casa.deviceregistration.helper.DeviceRegistrationHelper;
import com.welvador.casa.shareqr.helper.ShareQRCodeHelper;
import com.welvador.casa.softwareupgrade.notification.helper.SoftwareUpgradeHelper;
import com.welvador.casasecurity.SonarBlockerHelper;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * This class act as provider to  provides module dependencies.
 */
@Module
public class DaggerHelperModule {
    /**
     * The only state here; every helper that takes a context is built from this same object, so
     * they all share whatever context is passed in.
     */
    private Context context;
    public DaggerHelperModule(Context context) {
        this.context = context;
    }

    /**
     * Unscoped, but it always returns the one stored field, so every helper still sees the same
     * context.
     */
    @Provides
    public Context provideContext(){
        return context;
    }

    /**
     * Static, so the factory can call it without a module instance; a null return would be
     * rejected by the factory's not-null check.
     */
    @Provides
    @Singleton
    public static AppHelper provideAppHelper(Context context){
        return new AppHelper(context);
    }

    @Provides
    @Singleton
    public static ShareQRCodeHelper provideShareQRCodeHelper(Context context){
        return new ShareQRCodeHelper(context);
    }

    @Provides
    @Singleton
    public static DeviceRegistrationHelper provideDeviceRegistrationHelper(Context context){
        return new DeviceRegistrationHelper(context);
    }

    @Provides
    @Singleton
    public static WebServiceHelper provideWebServiceHelper(Context context){
        return new WebServiceHelper(context);
    }

    @Provides
    @Singleton
    public static SoftwareUpgradeHelper provideSoftwareUpgradeHelper(Context context){
        return new SoftwareUpgradeHelper(context);
    }

    @Provides
    @Singleton
    public static MdnsHelper provideMdnsHelper(Context context){
        return new MdnsHelper(context);
    }

    @Provides
    @Singleton
    public static DeviceConnectionHelper provideDeviceConnectionHelper(Context context){
        return new DeviceConnectionHelper(context);
    }

    @Provides
    @Singleton
    public static FemtoWebCallHelper provideFemtoWebCallHelper(Context context){
        return new FemtoWebCallHelper(context);
    }

    @Provides
    @Singleton
    public static PreferenceHelper providePreferenceHelper(Context context){
        return new PreferenceHelper(context);
    }

    @Provides
    @Singleton
    public static SonarBlockerHelper provideSonarBlockerHelper(Context context){
        return new SonarBlockerHelper(context);
    }

    /**
     * Takes no arguments, so its factory needs no context provider.
     */
    @Provides
    @Singleton
    public static RoomDbHelper provideRoomDbHelper(){
        return new RoomDbHelper();
    }

    @Provides
    @Singleton
    public static DatabaseClient provideDatabaseClient(Context context){
        return new DatabaseClient(context);
    }

    @Provides
    @Singleton
    public static SpeedTestHistoryDatabaseHelper provideSpeedTestHistoryDatabaseHelper(Context context){
        return new SpeedTestHistoryDatabaseHelper(context);
    }
}
