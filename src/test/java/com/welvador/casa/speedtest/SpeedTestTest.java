package com.welvador.casa.speedtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import app.speedtest.PassiveSpeedTest;
import app.speedtest.SpeedTestTransfer;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.TextView;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.activity.SpeedTestActivity;
import com.welvador.casa.bean.DeviceDetail;
import com.welvador.casa.dashboard.fragment.DeviceInfoFragment;
import com.welvador.casa.speedtest.beans.SpeedTestHistory;
import com.welvador.casa.speedtest.fragment.SpeedTestFragment;
import com.welvador.casa.speedtest.fragment.SpeedTestResultFragment;
import com.welvador.casa.speedtest.gauge.CustomGauge;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.PreferenceHelper;
import com.welvador.feedback.service.DataCollectionService;
import com.welvador.passivesdk.db.ServerConfigDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.function.BooleanSupplier;

import jp.co.valvilio.mobile.R;
import server.SdkBackendStandIn;
import server.speedtest.NearestServerStandIn;
import server.speedtest.SpeedTestServerStandIn;

/** The speed test from the router home: gauge, result, history; a stopped test. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SpeedTestTest.PhoneTraffic.class)
public class SpeedTestTest {
    /** The phone's traffic counters: what went through the speed-test server on this machine. */
    @Implements(TrafficStats.class)
    public static class PhoneTraffic {
        static volatile SpeedTestServerStandIn server;

        @Implementation
        protected static long getTotalRxBytes() {
            return server == null ? 0 : server.bytesSent.get();
        }

        @Implementation
        protected static long getTotalTxBytes() {
            return server == null ? 0 : server.bytesReceived.get();
        }
    }

    private static final String SSID = "Casa-5G";
    private Application app;
    private SpeedTestServerStandIn speedTestServer;
    private SdkBackendStandIn backend;
    private DeviceDetail router;

    @Before
    public void setUp() throws Exception {
        devices.keystore.AndroidKeyStoreStandIn.install();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        WifiManager wifiManager = app.getSystemService(WifiManager.class);
        wifiManager.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(SSID);
        shadowOf(info).setNetworkId(1);
        shadowOf(wifiManager).setConnectionInfo(info);
        DeviceHelper.getInstance().setWifiManager(null);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ConnectivityManager connectivityManager = app.getSystemService(ConnectivityManager.class);
        shadowOf(connectivityManager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(connectivityManager).setActiveNetworkInfo(wifi);

        // Android hands the SDK's result service to whoever binds it
        Intent serviceIntent = new Intent(app, DataCollectionService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(serviceIntent.getComponent(),
                Robolectric.buildService(DataCollectionService.class, serviceIntent).create().get().onBind(serviceIntent));

        speedTestServer = new SpeedTestServerStandIn().start(0);
        PhoneTraffic.server = speedTestServer;
        NearestServerStandIn nearest = new NearestServerStandIn();
        nearest.addServer(speedTestServer.hostAndPort(), "This machine", 35.44, 139.64);
        backend = new SdkBackendStandIn().start(0);
        backend.mount(NearestServerStandIn.PATH, nearest::handle);
        backend.trustThisServer();
        // the SDK's backend setting points at this machine
        ServerConfigDatabase.getInstance(app).updateBaseUrls(backend.baseUrl(), backend.baseUrl());

        new PreferenceHelper(app).setLoginUserEasyId("easy-1");
        new PreferenceHelper(app).setLastSavedCasa(SSID);
        router = new DeviceDetail();
        router.setSsid(SSID);
        router.setSerialNumber("SN-1");
        router.setDeviceMac("02:00:00:00:00:01");
        router.setEasyId("easy-1");
        MyApplication.get(app).getComponent().getRoomDbHelper().insertSsidAndPasswordIntoDb(app, router);
    }

    @After
    public void tearDown() {
        speedTestServer.stop();
        backend.stop();
    }

    private static void waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the router home and taps its speed-test tile; returns the speed-test screen it starts. */
    private SpeedTestActivity startFromRouterHome() throws InterruptedException {
        DashBoardActivity dashBoard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        waitFor(() -> dashBoard.getSupportFragmentManager().findFragmentById(R.id.container) instanceof DeviceInfoFragment, 5000);
        dashBoard.findViewById(R.id.llInternetSpeedTest).performClick();
        Intent started = shadowOf(dashBoard).getNextStartedActivity();
        assertEquals(SpeedTestActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("is_from_device_info", false));
        return Robolectric.buildActivity(SpeedTestActivity.class, started).setup().get();
    }

    private static SpeedTestFragment testFragment(SpeedTestActivity activity) {
        return (SpeedTestFragment) activity.getSupportFragmentManager().findFragmentByTag("FragmentTag");
    }

    @Test
    public void fullTestFromRouterHomeToHistory() throws Exception {
        SpeedTestActivity activity = startFromRouterHome();
        CustomGauge gauge = activity.findViewById(R.id.gauge);
        int[] highest = new int[1];
        waitFor(() -> {
            highest[0] = Math.max(highest[0], gauge.getValue());
            return SpeedTestResultFragment.isIsResultFragmentVisible();
        }, 90000);
        assertTrue(SpeedTestResultFragment.isIsResultFragmentVisible());
        assertTrue("the gauge moved", highest[0] > 0);
        assertTrue(speedTestServer.bytesSent.get() > 0 && speedTestServer.bytesReceived.get() > 0);

        SpeedTestHistory saved = MyApplication.get(app).getComponent().getSpeedTestHistoryDatabaseHelper()
                .getHistoryLatestForSerialNumber("SN-1", "easy-1");
        assertNotNull(saved);
        assertTrue(saved.getAvgDlRate() > 0 && saved.getAvgUlRate() > 0);
        String download = MyApplication.get(app).getComponent().getAppHelper().getFormattedDoubleValue(saved.getAvgDlRate());
        assertEquals(download, ((TextView) activity.findViewById(R.id.tvDownloadValue)).getText().toString());
        // The finished test releases its Wi-Fi state receiver.
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)).stream()
                .noneMatch(receiver -> receiver instanceof PassiveSpeedTest.WifiMonitor));

        // back to the router home, which reads the speeds by the same query
        activity.findViewById(R.id.neoAddDevice).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(SpeedTestResultFragment.isIsResultFragmentVisible());
    }

    @Test
    public void stoppedTestEndsWithoutHistory() throws Exception {
        int rows = MyApplication.get(app).getComponent().getSpeedTestHistoryDatabaseHelper().getAllHistory().size();
        SpeedTestActivity activity = startFromRouterHome();
        SpeedTestFragment fragment = testFragment(activity);
        waitFor(() -> fragment.getSpeedTestFragmentPresenter().isDownloadRunning(), 30000);
        assertTrue(fragment.getSpeedTestFragmentPresenter().isDownloadRunning());

        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_ok).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(fragment.getSpeedTestFragmentPresenter().isSpeedTestRunning());
        long sent = speedTestServer.bytesSent.get();
        Thread.sleep(1500);
        long after = speedTestServer.bytesSent.get();
        Thread.sleep(1500);
        assertEquals("the download stopped", after, speedTestServer.bytesSent.get());
        assertTrue(sent > 0);
        assertEquals(rows, MyApplication.get(app).getComponent().getSpeedTestHistoryDatabaseHelper().getAllHistory().size());
    }

    @Test
    public void failureWithAnEmptyReasonShowsTheFailureDialog() throws Exception {
        DeviceHelper.getInstance().setConnectedDevice(router);
        SpeedTestActivity activity = Robolectric.buildActivity(SpeedTestActivity.class).setup().get();
        testFragment(activity).onResponse("{\"status\":\"Failure\",\"reason\":\"\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.internet_speed_test_failed),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_heading)).getText().toString());
    }

    @Test
    public void perSecondResultsMoveTheGauge() throws Exception {
        DeviceHelper.getInstance().setConnectedDevice(router);
        SpeedTestActivity activity = Robolectric.buildActivity(SpeedTestActivity.class).setup().get();
        SpeedTestFragment fragment = testFragment(activity);
        CustomGauge gauge = activity.findViewById(R.id.gauge);
        TextView reading = activity.findViewById(R.id.dlUlValue);

        fragment.onSpeedTestStatus("Download is running", 25);
        fragment.onResultPerSecond("{\"dlValue\":47.8}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(47, gauge.getValue());
        assertEquals("47.80", reading.getText().toString());

        fragment.onSpeedTestStatus("Upload is running", 25);
        assertEquals("47.80", ((TextView) activity.findViewById(R.id.tv_dlValue)).getText().toString());
        assertEquals(0, gauge.getValue());
        fragment.onResultPerSecond("{\"UlValue\":12.345}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(12, gauge.getValue());
        assertEquals("12.35", reading.getText().toString());
        fragment.onResultPerSecond("not json");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, gauge.getValue());
    }
}
