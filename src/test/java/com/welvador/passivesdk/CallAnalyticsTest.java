package com.welvador.passivesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.welvador.expose.PassiveExposeApi;
import com.welvador.link.quadaren.service.PassiveService;
import com.welvador.passivesdk.preferences.PreferenceHelper2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.analytics.model.QuadaRenHelper;
import app.analytics.store.QuadaRenDao;
import expose.quadaren.QuadaRenCapturing;
import server.SdkBackendStandIn;

/**
 * Call analytics from the host app's calls on QuadaRenCapturing. The capture of a call and its
 * upload sit behind the SDK's device registration, a licence check that the backend refuses.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CallAnalyticsTest.PlayServicesOnDevice.class)
public class CallAnalyticsTest {

    /** Whether the phone has Google Play services, which the SDK requires. */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServicesOnDevice {
        static int status = ConnectionResult.SUCCESS;

        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return status;
        }
    }

    private static final String OK = "{\"status\":\"true\",\"reason\":\"Success\"}";
    private Application app;
    private SdkBackendStandIn backend;
    private final QuadaRenCapturing api = new QuadaRenCapturing();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                true, NetworkInfo.State.CONNECTED);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(wifi);
        // Android hands the SDK's location service to whoever binds it.
        Intent serviceIntent = new Intent(app, PassiveService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(serviceIntent.getComponent(),
                Robolectric.buildService(PassiveService.class, serviceIntent).create().get().onBind(serviceIntent));
        backend = new SdkBackendStandIn().start(0);
        backend.trustThisServer();
        com.welvador.expose.Config config = new com.welvador.expose.Config();
        config.setBaseUrl(backend.baseUrl());
        assertEquals(OK, api.init(config, app));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    @Test
    public void callIsHandledButRefusedRegistrationKeepsItFromCaptureAndUpload() throws Exception {
        PassiveExposeApi.init().startPassive(app);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        // Without Google Play services the API refuses the call.
        PlayServicesOnDevice.status = ConnectionResult.SERVICE_MISSING;
        assertEquals("{\"status\":\"false\",\"reason\":\"Mandatory permissions are not granted\"}",
                api.createCall("Audio", "Outgoing", app));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(PreferenceHelper2.getInstance(app).getCallType());

        // With them, the call is taken up and the SDK asks for its registration, which is refused.
        PlayServicesOnDevice.status = ConnectionResult.SUCCESS;
        assertEquals(OK, api.createCall("Audio", "Outgoing", app));
        await(() -> !backend.bodies("/deviceRegistration").isEmpty());
        assertEquals("Audio", PreferenceHelper2.getInstance(app).getCallType());
        assertEquals(1, backend.bodies("/deviceRegistration").size());
        assertNull(PreferenceHelper2.getInstance(app).getDeviceId(app));
        assertTrue(QuadaRenHelper.getInstance(app).isTimerStopped());

        File dump = File.createTempFile("webrtc", ".csv");
        Files.write(dump.toPath(), "rtt,jitter\n20,3\n".getBytes());
        assertEquals(OK, api.setWebrtcStats(dump.getPath(), app));
        assertEquals(OK, api.hangup("Normal", app));
        await(() -> !dump.exists());

        assertFalse(dump.exists());
        assertTrue(backend.bodies("/rest/sync/webRTC").isEmpty());
        assertTrue(QuadaRenDao.getInstance(app).getNonSyncDataList().isEmpty());
    }
}
