package com.welvador.casa.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.bean.DeviceDetail;
import com.welvador.casa.casaapidetails.holder.SsidListResult;
import com.welvador.casa.dashboard.fragment.DeviceInfoFragment;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.PreferenceHelper;

import devices.keystore.AndroidKeyStoreStandIn;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import jp.co.valvilio.mobile.R;
import server.RouterStandIn;

/** The router home of a saved router, connected over its Wi-Fi, against the router stand-in; the screens' tests start from it. */
@Config(application = MyApplication.class, qualifiers = "w360dp-h2000dp")
public abstract class RouterScreens {
    protected final Context context = RuntimeEnvironment.getApplication();
    protected RouterStandIn router;
    protected DashBoardActivity activity;
    protected FragmentManager fragments;

    @Before
    public void setUp() throws Exception {
        router = new RouterStandIn().start(0);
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
        device.setSectionName("default_radio0");
        device.setSectionNameFivePointZero("default_radio1");
        device.setPassword("standin-2g-key");
        device.setAllSsidResponse(Arrays.asList(new Gson().fromJson("[{\"ssid\":\"Home-Router-2G\",\".name\":\"default_radio0\",\"device\":\"wifi0\",\"type\":\"default\"},"
                + "{\"ssid\":\"Home-Router-5G\",\".name\":\"default_radio1\",\"device\":\"wifi1\",\"type\":\"default\"}]", SsidListResult[].class)));
        MyApplication.get(context).getComponent().getRoomDbHelper().insertSsidAndPasswordIntoDb(context, device);
        WifiManager wifi = context.getSystemService(WifiManager.class);
        wifi.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Home-Router-2G");
        shadowOf(info).setNetworkId(1);
        shadowOf(wifi).setConnectionInfo(info);
        DeviceHelper.getInstance().setWifiManager(wifi);
        shadowOf(context.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        activity = Robolectric.buildActivity(DashBoardActivity.class, new Intent(context, DashBoardActivity.class)).setup().get();
        fragments = activity.getSupportFragmentManager();
        until(() -> fragments.findFragmentById(R.id.container) instanceof DeviceInfoFragment);
    }

    @After
    public void tearDown() {
        router.stop();
    }

    /** Runs the main looper (clock included) until the background tasks have posted what makes done true. */
    public static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    /** The latest toast's text, read from the app's own toast layout where it has one. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        TextView custom = toast.getView() == null ? null : toast.getView().findViewById(R.id.text);
        return custom != null ? custom.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    protected Fragment shows(Class<?> screen) {
        fragments.executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = fragments.findFragmentById(R.id.container);
        assertEquals(screen, shown.getClass());
        return shown;
    }

    protected Fragment click(int id, Class<?> screen) {
        activity.findViewById(id).performClick();
        return shows(screen);
    }

    protected String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected void type(int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    protected TextView find(String shown) {
        return find(activity.getWindow().getDecorView(), shown);
    }

    private static TextView find(View view, String shown) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(shown) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), shown);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected void confirm() {
        View ok = ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok);
        (ok != null ? ok : ShadowDialog.getLatestDialog().findViewById(R.id.rl_try_again)).performClick();
    }
}
