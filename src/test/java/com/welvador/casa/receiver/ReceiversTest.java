package com.welvador.casa.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.LoginActivity;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.bean.DeviceDetail;
import com.welvador.casa.callbacks.WifiConnectionCallBacks;
import com.welvador.casa.menu.MenuPresenterImpl;
import com.welvador.casa.softwareupgrade.Dashboard;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class ReceiversTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static Intent connectivity(String action, boolean connected) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        return new Intent(action).putExtra(WifiManager.EXTRA_NETWORK_INFO, info);
    }

    @Test
    public void connectivityChangeOnTheRoutersWifiMarksItConnected() {
        DeviceDetail router = Dashboard.savedRouter("SN0000STANDIN", "Home-Router-2G");
        Dashboard.open(new Intent());
        DeviceHelper.getInstance().setWifiConnected(false);

        context.sendBroadcast(connectivity(ConnectivityManager.CONNECTIVITY_ACTION, true));
        ShadowLooper.idleMainLooper();
        assertTrue(DeviceHelper.getInstance().isWifiConnected());
        assertTrue(router.isConnected());

        context.sendBroadcast(connectivity(WifiManager.NETWORK_STATE_CHANGED_ACTION, false));
        ShadowLooper.idleMainLooper();
        assertTrue(!DeviceHelper.getInstance().isWifiConnected());
    }

    @Test
    public void appUpgradeClearsStoredIds() {
        PreferenceHelper preferences = MyApplication.get(context).getComponent().getPreferenceHelper();
        preferences.setDeviceLicenceId("device-1", "licence-1");
        context.sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(context.getPackageName()));
        ShadowLooper.idleMainLooper();
        assertNull(preferences.getDeviceId());
    }

    @Test
    public void sdkLogoutEndsTheSession() {
        Dashboard.savedRouter("SN0000STANDIN", "Home-Router-2G");
        DashBoardActivity activity = Dashboard.open(new Intent());
        new MenuPresenterImpl(activity).onLogoutButtonClicked();
        shadowOf(activity).clearNextStartedActivities();

        // Android hands a receiver registered on an activity that activity as its context.
        for (ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (wrapper.getBroadcastReceiver() instanceof SdkLogoutReceiver && wrapper.getIntentFilter().hasAction("logout action")) {
                wrapper.getBroadcastReceiver().onReceive(activity, new Intent("logout action"));
            }
        }
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(MyApplication.get(context).getComponent().getRoomDbHelper().getAllConnectedDevice(context).isEmpty());
    }

    @Test
    public void wifiConnectionReceiverReportsConnectivityOnly() {
        List<String> reports = new ArrayList<>();
        WifiConnectionReceiver receiver = new WifiConnectionReceiver(context, new WifiConnectionCallBacks() {
            public void connectionSuccess() { reports.add("success"); }
            public void connectionFailed() { reports.add("failed"); }
        });
        receiver.onReceive(context, connectivity(ConnectivityManager.CONNECTIVITY_ACTION, true));
        receiver.onReceive(context, connectivity(ConnectivityManager.CONNECTIVITY_ACTION, false));
        receiver.onReceive(context, connectivity(WifiManager.NETWORK_STATE_CHANGED_ACTION, true));
        receiver.onReceive(context, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals(List.of("success", "failed"), reports);
    }
}
