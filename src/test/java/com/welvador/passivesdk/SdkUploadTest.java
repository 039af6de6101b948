package com.welvador.passivesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.welvador.passivesdk.db.ServerConfigDatabase;
import com.welvador.passivesdk.receiver.GlobalRemoteReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.crypto.AesCipher;
import server.SdkBackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class SdkUploadTest {

    private Application app;
    private SdkBackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        backend = new SdkBackendStandIn().start(0);
        backend.trustThisServer();
        ServerConfigDatabase.getInstance(app).updateBaseUrls(backend.baseUrl(), backend.baseUrl());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(100);
        }
    }

    @Test
    public void customerCareRequestUploadsSnapshotWithNotificationId() throws Exception {
        Intent intent = new Intent(app, GlobalRemoteReceiver.class)
                .setAction("com.welvador.passivesdk.receiver.ACTION_SYNC_PASSIVE").putExtra("notificationid", "4711");
        new GlobalRemoteReceiver().onReceive(app, intent);

        await(() -> !backend.bodies("/rest/sync/customerCare").isEmpty());
        List<String> bodies = backend.bodies("/rest/sync/customerCare");
        assertEquals(1, bodies.size());
        String body = bodies.get(0);
        String json = body.startsWith("{") ? body : AesCipher.decrypt(body, "AES/GCM/NoPadding");
        assertTrue(json, json.contains("4711"));
    }
}
