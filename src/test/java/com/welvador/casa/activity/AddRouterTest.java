package com.welvador.casa.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.location.LocationManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.util.Pair;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.vision.CameraSource;
import com.welvador.casa.dashboard.changennetworkpassword.ChangeNetworkPassFragment;
import com.welvador.casa.dashboard.fragment.AddCasaManuallyFragment;
import com.welvador.casa.dashboard.fragment.ConnectedToCasaFragment;
import com.welvador.casa.dashboard.fragment.DeviceDetailFragment;
import com.welvador.casa.dashboard.fragment.DeviceInfoFragment;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.PreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.function.BooleanSupplier;

import devices.keystore.AndroidKeyStoreStandIn;
import jp.co.valvilio.mobile.R;
import server.RouterStandIn;

/**
 * Adds a router by its QR code and by hand, from the scanner through the phone's Wi-Fi, the
 * connected screen and the admin login at the router stand-in to the router home.
 */
@RunWith(RobolectricTestRunner.class)
public class AddRouterTest {
    private static final String ROUTER_SSID = "Casa-5G";
    private static final String ROUTER_KEY = "secret123";
    private Application app;
    private WifiManager wifiManager;
    private RouterStandIn router;

    @Before
    public void setUp() throws Exception {
        AndroidKeyStoreStandIn.install();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        new PreferenceHelper(app).setLoginUserEasyId("easy-1");
        DeviceHelper.getInstance().setWifiManager(null);
        router = new RouterStandIn().start(0);
        app.getSharedPreferences("myPref", 0).edit().putString("PREF_IPV4_ADD", router.address()).commit();
        wifiManager = app.getSystemService(WifiManager.class);
        wifiManager.setWifiEnabled(true);
    }

    @After
    public void tearDown() {
        router.stop();
    }

    private void onWifi(String ssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setNetworkId(1);
        shadowOf(wifiManager).setConnectionInfo(info);
    }

    /** The router's access point lets in the network the app enabled last if its key is right. */
    private void accessPointAnswers() {
        Pair<Integer, Boolean> enabled = shadowOf(wifiManager).getLastEnabledNetwork();
        WifiConfiguration config = enabled == null ? null : shadowOf(wifiManager).getWifiConfiguration(enabled.first);
        if (config != null && config.SSID.equals("\"" + ROUTER_SSID + "\"") && config.preSharedKey.equals("\"" + ROUTER_KEY + "\"")) {
            onWifi(ROUTER_SSID);
            NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, 1, 0, true, NetworkInfo.State.CONNECTED);
            app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, info));
        }
    }

    private static void waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static Fragment shown(DashBoardActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private DashBoardActivity scanAndOpen(String qrText) throws Exception {
        ScannedBarcodeActivity scanner = ScannedBarcodeActivityTest.openScanner();
        CameraSource.showImage(ScannedBarcodeActivityTest.qrPicture(qrText));
        shadowOf(Looper.getMainLooper()).idle();
        return open(shadowOf(scanner).getNextStartedActivity());
    }

    private DashBoardActivity open(Intent intent) throws InterruptedException {
        DashBoardActivity activity = Robolectric.buildActivity(DashBoardActivity.class, intent).setup().get();
        waitFor(() -> shown(activity) != null, 5000);
        return activity;
    }

    private void connectAndGoHome(DashBoardActivity activity) throws InterruptedException {
        waitFor(() -> {
            accessPointAnswers();
            return shown(activity) instanceof ConnectedToCasaFragment;
        }, 16000);
        assertTrue(shown(activity) instanceof ConnectedToCasaFragment);
        activity.findViewById(R.id.tv_goto_home).performClick();
        waitFor(() -> shown(activity) instanceof DeviceInfoFragment, 20000);
        assertTrue(shown(activity) instanceof DeviceInfoFragment);
        assertEquals(ROUTER_SSID, ((TextView) activity.findViewById(R.id.tvSsidName)).getText().toString());
        assertEquals(ROUTER_SSID, MyApplication.get(app).getComponent().getRoomDbHelper()
                .getAllConnectedDeviceWithEasyId(app, "easy-1").get(0).getSsid());
    }

    @Test
    public void routerQrCodeAddsTheRouter() throws Exception {
        onWifi("HomeNet");
        DashBoardActivity activity = scanAndOpen("WIFI:T:WPA;S:" + ROUTER_SSID + ";P:" + ROUTER_KEY + ";;");
        assertTrue(shown(activity) instanceof DeviceDetailFragment);
        activity.findViewById(R.id.tvConnectDeviceButton).performClick();
        activity.findViewById(R.id.tv_open_wifi_list).performClick();
        // in the system Wi-Fi panel the user joins the router with the scanned key, then comes back
        onWifi(ROUTER_SSID);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, null);
        connectAndGoHome(activity);
    }

    @Test
    public void wrongScannedPasswordShowsConnectionFailedThenChangePassword() throws Exception {
        onWifi(ROUTER_SSID);
        DashBoardActivity activity = scanAndOpen("WIFI:T:WPA;S:" + ROUTER_SSID + ";P:old-key;;");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok) != null, 20000);
        Dialog failed = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.failed_to_connect), ((TextView) failed.findViewById(R.id.tv_heading)).getText().toString());
        failed.findViewById(R.id.tv_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof ChangeNetworkPassFragment);

        ((EditText) activity.findViewById(R.id.et_network_pass)).setText(ROUTER_KEY);
        activity.findViewById(R.id.tv_connect_to_casa).performClick();
        waitFor(() -> {
            accessPointAnswers();
            return shown(activity) instanceof ConnectedToCasaFragment;
        }, 16000);
        assertTrue(shown(activity) instanceof ConnectedToCasaFragment);
    }

    @Test
    public void routerAddedByHand() throws Exception {
        onWifi(ROUTER_SSID);
        ScannedBarcodeActivity scanner = ScannedBarcodeActivityTest.openScanner();
        scanner.findViewById(R.id.btnAddDeviceManually).performClick();
        DashBoardActivity activity = open(shadowOf(scanner).getNextStartedActivity());
        assertTrue(shown(activity) instanceof AddCasaManuallyFragment);
        ((EditText) activity.findViewById(R.id.etScannedSsid)).setText(ROUTER_SSID);
        ((EditText) activity.findViewById(R.id.etScannedPswd)).setText("   ");
        activity.findViewById(R.id.tvConnectDeviceButton).performClick();
        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.text);
        assertEquals(app.getString(R.string.please_fill_ssid_pass), message.getText().toString());

        ((EditText) activity.findViewById(R.id.etScannedPswd)).setText(ROUTER_KEY);
        activity.findViewById(R.id.tvConnectDeviceButton).performClick();
        connectAndGoHome(activity);
    }
}
