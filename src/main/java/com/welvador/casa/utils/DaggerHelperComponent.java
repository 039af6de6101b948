/*
 * Declares the singleton graph that exposes each app helper through a getter; the implementation
 * takes all of them from DaggerHelperModule and, because of the Singleton scope, hands out one
 * instance of each per component.
 */
package com.welvador.casa.utils;

import android.content.Context;

import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.casaapidetails.helper.FemtoWebCallHelper;
import com.welvador.casa.db.DatabaseClient;
import com.welvador.casa.db.RoomDbHelper;
import com.welvador.casa.db.SpeedTestHistoryDatabaseHelper;
import com.welvador.casa.deviceregistration.helper.DeviceRegistrationHelper;
import com.welvador.casa.shareqr.helper.ShareQRCodeHelper;
import com.welvador.casa.softwareupgrade.notification.helper.SoftwareUpgradeHelper;
import com.welvador.casasecurity.SonarBlockerHelper;

import dagger.Component;

import javax.inject.Singleton;

/**
 * This interface act as bridge between modules and injects
 */
@Singleton
@Component(modules =DaggerHelperModule.class)
public interface DaggerHelperComponent {

    public void inject(Context context);

    public void inject(MyApplication application);

    /**
     * Each getter returns the same object on every call for a given component, since the matching
     * provider methods are Singleton-scoped.
     */
    public AppHelper getAppHelper();

    public DatabaseClient getDatabaseClient();

    public DeviceConnectionHelper getDeviceConnectionHelper();

    public DeviceRegistrationHelper getDeviceRegistrationHelper();

    public FemtoWebCallHelper getFemtoWebCallHelper();

    public MdnsHelper getMdnsHelper();

    public PreferenceHelper getPreferenceHelper();

    /**
     * RoomDbHelper is the one helper built without the context.
     */
    public RoomDbHelper getRoomDbHelper();

    public ShareQRCodeHelper getShareQRCodeHelper();

    public SoftwareUpgradeHelper getSoftwareUpgradeHelper();

    public SonarBlockerHelper getSonarBlockerHelper();

    public SpeedTestHistoryDatabaseHelper getSpeedTestHistoryDatabaseHelper();

    public WebServiceHelper getWebServiceHelper();
}
