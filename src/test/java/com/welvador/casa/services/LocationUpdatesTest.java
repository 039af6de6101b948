package com.welvador.casa.services;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.softwareupgrade.Dashboard;
import com.welvador.casa.speedtest.beans.SpeedTestHistory;
import com.welvador.casa.speedtest.presenter.SpeedTestFragmentPresenterImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class LocationUpdatesTest {

    @Test
    public void fusedLocationUpdateReachesTheSpeedTestRecord() throws Exception {
        Dashboard.signIn();
        DashBoardActivity activity = Dashboard.open(new Intent());
        // Play services are not on this host: the test hands a result to the callback that the
        // dashboard registered, as the fused location provider would.
        Field field = LocationUpdater.class.getDeclaredField("mLocationCallback");
        field.setAccessible(true);
        Location fix = new Location("fused");
        fix.setLatitude(35.6);
        fix.setLongitude(139.7);
        fix.setAccuracy(7.5f);
        ((LocationCallback) field.get(LocationUpdater.getInstance())).onLocationResult(LocationResult.create(List.of(fix)));

        new SpeedTestFragmentPresenterImpl(activity).setSpeedTestHistoryAtEnd("WiFi", "", "", "{\"networkType\":\"WiFi\"}", null);
        List<SpeedTestHistory> history = MyApplication.get(activity).getComponent().getSpeedTestHistoryDatabaseHelper().getAllHistory();
        assertEquals(7.5f, history.get(history.size() - 1).getGpsAccuracy(), 0f);
    }
}
