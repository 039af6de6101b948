package com.welvador.casa.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.activity.ScannedBarcodeActivity;
import com.welvador.casa.dashboard.fragment.ConnectedToCasaFragment;
import com.welvador.casa.dashboard.fragment.DeviceDetailFragment;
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
import java.util.function.BooleanSupplier;

import jp.co.valvilio.mobile.R;
import server.RouterStandIn;

/** The router home of the router stand-in, added by hand through the app's own path and connected over its Wi-Fi; the screens' tests start from it. */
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
        new PreferenceHelper(context).setLoginUserEasyId("easy");
        WifiManager wifi = context.getSystemService(WifiManager.class);
        wifi.setWifiEnabled(true);
        DeviceHelper.getInstance().setWifiManager(wifi);
        shadowOf(context.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // the router is added by hand: Scan QR code, Add device manually, its SSID and key, joined in the Wi-Fi panel, Goto home
        ScannedBarcodeActivity scanner = Robolectric.buildActivity(ScannedBarcodeActivity.class).setup().get();
        scanner.findViewById(R.id.btnAddDeviceManually).performClick();
        activity = Robolectric.buildActivity(DashBoardActivity.class, shadowOf(scanner).getNextStartedActivity()).setup().get();
        fragments = activity.getSupportFragmentManager();
        type(R.id.etScannedSsid, "Home-Router");
        type(R.id.etScannedPswd, "standin-wifi-key");
        click(R.id.tvConnectDeviceButton, DeviceDetailFragment.class);
        click(R.id.tvConnectDeviceButton, DeviceDetailFragment.class);
        activity.findViewById(R.id.tv_open_wifi_list).performClick();
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Home-Router");
        shadowOf(info).setNetworkId(1);
        shadowOf(wifi).setConnectionInfo(info);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, null);
        shows(ConnectedToCasaFragment.class);
        activity.findViewById(R.id.tv_goto_home).performClick();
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

    protected RecyclerView list() {
        return activity.findViewById(R.id.ssidList);
    }

    /** The bound row of the shown SSID list that shows this name, or null. */
    protected RecyclerView.ViewHolder row(String ssid) {
        RecyclerView.Adapter adapter = list() == null ? null : list().getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(new FrameLayout(activity), 0);
            adapter.bindViewHolder(row, i);
            if (((TextView) row.itemView.findViewById(R.id.ssid_name)).getText().toString().startsWith(ssid)) {
                return row;
            }
        }
        return null;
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
