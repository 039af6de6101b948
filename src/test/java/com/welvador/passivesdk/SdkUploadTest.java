package com.welvador.passivesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.welvador.callback.DataCollectionCallBack;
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
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.crypto.AesCipher;
import app.feedback.store.FeedbackStore;
import expose.quadaren.QuadaRenCapturing;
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

    @Test
    public void pendingFeedbackIsUploadedOnNetworkChangeAndReported() throws Exception {
        // Behind the licence check: the stored feedback carries a registered device id.
        FeedbackStore.getInstance(app).saveFeedback("{\"configPushedFrom\":\"Casa\"}", "device-1", null);
        List<List<String>> reports = new CopyOnWriteArrayList<>();
        new QuadaRenCapturing().registerFeedbackNetworkSwitcher(app, new DataCollectionCallBack() {
            public void onResponse(String response) { }
            public void onResult(String result) { }
            public void onResultPerSecond(String result) { }
            public void onSpeedTestStatus(String status, int progress) { }
            public void responseInCaseOfRetryMechanism(List<String> responses) {
                reports.add(new java.util.ArrayList<>(responses));
            }
        });

        app.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        await(() -> !reports.isEmpty());

        assertEquals(1, backend.bodies("/consumer/rest/NVConsumer/createFeedback1").size());
        assertTrue(FeedbackStore.getInstance(app).getRcpFeedbackDataList().isEmpty());
        assertEquals(1, reports.get(0).size());
        assertTrue(reports.get(0).get(0), reports.get(0).get(0).contains("\"status\":\"Success\""));
    }
}
