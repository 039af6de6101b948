package com.welvador.casa.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.bean.DeviceDetail;
import com.welvador.casa.dashboard.fragment.*;
import com.welvador.casa.utils.PreferenceHelper;

import devices.keystore.AndroidKeyStoreStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.function.BooleanSupplier;

import jp.co.valvilio.mobile.R;
import server.RouterStandIn;

/** Share Wi-Fi: a network is deleted from its edit screen, as a user reaches it from the SSID list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class SsidDeleteTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private FragmentManager fragments;

    private void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(true, done.getAsBoolean());
    }

    @Test
    public void networkIsDeletedFromItsEditScreen() throws Exception {
        RouterStandIn router = new RouterStandIn().start(0);
        try {
            context.getSharedPreferences("myPref", Context.MODE_PRIVATE).edit().putString("PREF_IPV4_ADD", router.address()).commit();
            AndroidKeyStoreStandIn.install();
            PreferenceHelper preferences = new PreferenceHelper(context);
            preferences.setLoginUserEasyId("easy");
            preferences.setLastSavedCasa("Home-Router-2G");
            DeviceDetail device = new DeviceDetail();
            device.setSerialNumber("SN0000STANDIN");
            device.setSsid("Home-Router-2G");
            device.setEasyId("easy");
            device.setAdminUsername("admin");
            device.setAdminPassword("admin");
            device.setDeviceLoginAuthKey("expired");
            MyApplication.get(context).getComponent().getRoomDbHelper().insertSsidAndPasswordIntoDb(context, device);
            WifiManager wifi = context.getSystemService(WifiManager.class);
            wifi.setWifiEnabled(true);
            WifiInfo info = ShadowWifiInfo.newInstance();
            shadowOf(info).setSSID("Home-Router-2G");
            shadowOf(info).setNetworkId(1);
            shadowOf(wifi).setConnectionInfo(info);
            shadowOf(context.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            DashBoardActivity activity = Robolectric.buildActivity(DashBoardActivity.class, new Intent(context, DashBoardActivity.class)).setup().get();
            fragments = activity.getSupportFragmentManager();
            until(() -> fragments.findFragmentById(R.id.container) instanceof DeviceInfoFragment);

            activity.findViewById(R.id.llShareWifiNetwork).performClick();
            fragments.executePendingTransactions();
            RecyclerView list = activity.findViewById(R.id.ssidList);
            until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
            RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(new FrameLayout(activity), 0);
            list.getAdapter().bindViewHolder(row, 0);
            row.itemView.findViewById(R.id.llSsidTile).performClick();
            until(() -> fragments.findFragmentById(R.id.container) instanceof NetworkDetailFragment);
            shadowOf(activity).clickMenuItem(R.id.action_edit);
            until(() -> fragments.findFragmentById(R.id.container) instanceof EditSsidFragment);

            activity.findViewById(R.id.tv_delete_ssid).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.rl_try_again).performClick();
            until(() -> router.option("wireless", "default_radio0", "ssid") == null);
            until(() -> fragments.findFragmentById(R.id.container) instanceof ShareWifiNetworkFragment);
            assertNull(router.option("wireless", "default_radio0", "key"));
        } finally {
            router.stop();
        }
    }
}
