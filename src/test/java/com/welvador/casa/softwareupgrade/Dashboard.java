package com.welvador.casa.softwareupgrade;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.bean.DeviceDetail;
import com.welvador.casa.constant.ConfigConstant;
import com.welvador.casa.utils.DeviceHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import devices.keystore.AndroidKeyStoreStandIn;
import server.AppBackendStandIn;

/** The signed-in dashboard as the app opens it, on the Wi-Fi of a saved router. */
public final class Dashboard {
    public static final String EASY_ID = "easy-id-hash";

    private Dashboard() {
    }

    public static void signIn() {
        AndroidKeyStoreStandIn.install();
        MyApplication.get(RuntimeEnvironment.getApplication()).getComponent().getPreferenceHelper().setLoginUserEasyId(EASY_ID);
    }

    /** The app's backend stand-in at the address that ConfigConstant reads (casa.base.url). */
    public static AppBackendStandIn backend() throws Exception {
        if (System.getProperty("casa.base.url") == null) {
            try (ServerSocket socket = new ServerSocket(0)) {
                System.setProperty("casa.base.url", "http://127.0.0.1:" + socket.getLocalPort());
            }
        }
        String url = ConfigConstant.BASE_URL;
        return new AppBackendStandIn().start(Integer.parseInt(url.substring(url.lastIndexOf(':') + 1)));
    }

    public static DeviceDetail savedRouter(String serial, String ssid) {
        signIn();
        Context context = RuntimeEnvironment.getApplication();
        DeviceDetail device = new DeviceDetail();
        device.setSerialNumber(serial);
        device.setSsid(ssid);
        device.setEasyId(EASY_ID);
        device.setAdminUsername("admin");
        device.setAdminPassword("admin");
        device.setId((int) MyApplication.get(context).getComponent().getRoomDbHelper().insertSsidAndPasswordIntoDb(context, device));
        DeviceHelper.getInstance().setConnectedDevice(device);
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setNetworkId(1);
        shadowOf(wifi).setConnectionInfo(info);
        wifi.setWifiEnabled(true);
        // DeviceHelper keeps the first WifiManager it is given; an earlier test's must not answer for this one.
        DeviceHelper.getInstance().setWifiManager(wifi);
        return device;
    }

    public static DashBoardActivity open(Intent intent) {
        return Robolectric.buildActivity(DashBoardActivity.class, intent).setup().get();
    }

    public static boolean await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        return done.getAsBoolean();
    }
}
