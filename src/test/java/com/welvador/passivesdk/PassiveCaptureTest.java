package com.welvador.passivesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;

import com.welvador.passivesdk.capture.SdkAppHelper;
import com.welvador.passivesdk.capture.data.PassiveData;
import com.welvador.passivesdk.db.PassiveDbHelper;
import com.welvador.passivesdk.db.ServerConfigDatabase;
import com.welvador.passivesdk.preferences.PreferenceHelper2;
import com.welvador.passivesdk.receiver.AlarmBroadcast;
import com.welvador.passivesdk.receiver.GlobalRemoteReceiver;
import com.welvador.passivesdk.receiver.GpsLocationReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PassiveCaptureTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The SDK server setting points at this machine, where nothing answers.
        ServerConfigDatabase.getInstance(app).updateBaseUrls("http://127.0.0.1:9", "http://127.0.0.1:9");
    }

    private void send(android.content.BroadcastReceiver receiver, String action) {
        receiver.onReceive(app, new Intent(app, receiver.getClass()).setAction(action));
    }

    private List<PassiveData> waitForRows() throws InterruptedException {
        long deadline = System.currentTimeMillis() + 40000;
        List<PassiveData> rows = PassiveDbHelper.getInstance(app).getPassiveDataList2();
        while (rows.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            rows = PassiveDbHelper.getInstance(app).getPassiveDataList2();
        }
        return rows;
    }

    @Test
    public void alarmCapturesRowOnlyAfterStartBroadcast() throws Exception {
        send(new AlarmBroadcast(), null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertTrue(PassiveDbHelper.getInstance(app).getPassiveDataList2().isEmpty());

        send(new GlobalRemoteReceiver(), "com.welvador.passivesdk.receiver.ACTION_START_PASSIVE");
        assertTrue(PreferenceHelper2.getInstance(app).isServiceStartedManually2());
        // The first location-provider broadcast is swallowed and re-arms the event receivers.
        send(new GpsLocationReceiver(), "android.location.PROVIDERS_CHANGED");
        send(new AlarmBroadcast(), null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));

        List<PassiveData> rows = waitForRows();
        assertEquals(1, rows.size());
        assertEquals(SdkAppHelper.getInstance(app).isScreenOn2() ? "Screen On capturing" : "Screen Off capturing",
                rows.get(0).getRequester());

        send(new GlobalRemoteReceiver(), "com.welvador.passivesdk.receiver.ACTION_STOP_PASSIVE");
        assertFalse(PreferenceHelper2.getInstance(app).isServiceStartedManually2());
    }
}
