package com.welvador.passivesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;

import com.welvador.nvcore.bean.BatteryParams;
import com.welvador.nvcore.bean.DeviceParams;
import com.welvador.nvcore.bean.SdkNetworkParamHolder;
import com.welvador.nvcore.bean.SdkSignalParameters;
import com.welvador.passivesdk.capture.SdkAppHelper;
import com.welvador.passivesdk.capture.data.PassiveData;
import com.welvador.passivesdk.db.PassiveDbHelper;
import com.welvador.passivesdk.db.ServerConfigDatabase;
import com.welvador.passivesdk.preferences.PreferenceHelper2;
import com.welvador.passivesdk.receiver.AlarmBroadcast;
import com.welvador.passivesdk.receiver.GlobalRemoteReceiver;
import com.welvador.passivesdk.receiver.GpsLocationReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.SdkBackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class PassiveCaptureTest {

    private Application app;
    private SdkBackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        backend = new SdkBackendStandIn().start(0);
        backend.trustThisServer();
        ServerConfigDatabase.getInstance(app).updateBaseUrls(backend.baseUrl(), backend.baseUrl());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private void send(BroadcastReceiver receiver, String action) {
        receiver.onReceive(app, new Intent(app, receiver.getClass()).setAction(action));
    }

    private void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 40000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    private List<PassiveData> rows() {
        return PassiveDbHelper.getInstance(app).getPassiveDataList();
    }

    @Test
    public void alarmCapturesRowAfterStartBroadcastAndSyncUploadsIt() throws Exception {
        send(new AlarmBroadcast(), null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertTrue(rows().isEmpty());

        send(new GlobalRemoteReceiver(), "com.welvador.passivesdk.receiver.ACTION_START_PASSIVE");
        assertTrue(PreferenceHelper2.getInstance(app).isServiceStartedManually2());
        // The first location-provider broadcast is swallowed and re-arms the event receivers.
        send(new GpsLocationReceiver(), "android.location.PROVIDERS_CHANGED");
        send(new AlarmBroadcast(), null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));

        await(() -> !rows().isEmpty() && !backend.bodies("/deviceRegistration").isEmpty());
        List<PassiveData> rows = rows();
        assertEquals(1, rows.size());
        assertEquals(SdkAppHelper.getInstance(app).isScreenOn() ? "Screen On capturing" : "Screen Off capturing",
                rows.get(0).getRequester());
        // The backend refuses the licence, so no device id is stored and the row has none.
        assertEquals(1, backend.bodies("/deviceRegistration").size());
        assertNull(PreferenceHelper2.getInstance(app).getDeviceId(app));
        assertNull(rows.get(0).getDeviceId());

        // Behind the licence check: a registered device id makes the row uploadable.
        SdkAppHelper.getInstance(app).updatePassiveDataDeviceId("device-1");
        send(new GlobalRemoteReceiver(), "com.welvador.passivesdk.receiver.ACTION_SYNCDATA");
        await(() -> rows().isEmpty());
        assertTrue(rows().isEmpty());
        assertEquals(1, backend.bodies("/rest/sync/passive").size());
        assertTrue(backend.bodies("/rest/sync/passive").get(0).contains("PASSIVE_DATA"));

        send(new GlobalRemoteReceiver(), "com.welvador.passivesdk.receiver.ACTION_STOP_PASSIVE");
        assertFalse(PreferenceHelper2.getInstance(app).isServiceStartedManually2());
    }

    @Test
    public void networkSwitchFromWifiWritesTheRowOfTheSecondSimOnMobile() {
        SdkNetworkParamHolder network = new SdkNetworkParamHolder();
        // The network type recorded before the switch; the second SIM carries mobile data on LTE.
        network.setNetworkType("WiFi");
        network.setConnectionTypeSim2("Mobile");
        network.setSecondaryNetworkType("LTE");
        network.setSecondaryOperatorName("Rakuten");
        PassiveData capture = new PassiveData();
        capture.setNetworkParams(network);
        capture.setDeviceParams(new DeviceParams());
        capture.setSignalParameters(new SdkSignalParameters());
        capture.setBatteryParams(new BatteryParams());
        capture.setRequester("Network Switch");
        capture.setNetworkType("LTE");

        String csv = capture.toCsv(app, capture.getRequester(), capture.getNetworkType());
        assertTrue(csv, csv.startsWith("\n") && csv.contains(",Rakuten,") && csv.trim().endsWith("Android"));
    }
}
