package com.welvador.casa.softwareupgrade;

import static com.welvador.casa.dashboard.RouterScreens.toast;
import static com.welvador.casa.dashboard.RouterScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.adddevice.dialog.CustomDialog;
import com.welvador.casa.bean.DeviceDetail;
import com.welvador.casa.dashboard.fragment.DeviceInfoFragment;
import com.welvador.casa.dashboard.fragment.SoftwareUpgradeFragment;
import com.welvador.casa.softwareupgrade.bean.SoftwareSerialVersionModel;
import com.welvador.casa.softwareupgrade.notification.FirebaseMessageService;
import com.welvador.casa.softwareupgrade.notification.dialog.SoftwareUpdateLaterTimeDialog;
import com.welvador.casa.utils.PreferenceHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import jp.co.valvilio.mobile.R;
import server.RouterStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class, qualifiers = "w360dp-h2000dp")
public class SoftwareUpgradePushTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private RouterStandIn router;
    private DashBoardActivity activity;

    @After
    public void tearDown() {
        if (router != null) {
            router.stop();
        }
    }

    private void push(FirebaseMessageService service, String serial, String version) {
        Bundle data = new Bundle();
        data.putString("SERIAL_NUMBER", serial);
        data.putString("message", version);
        service.onMessageReceived(new RemoteMessage(data));
    }

    @Test
    public void pushRemembersNewestVersionPerRouterAndNotifies() {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseMessageService service = Robolectric.setupService(FirebaseMessageService.class);
        push(service, "SN-1", "1.0.1");
        push(service, "sn-1", "1.0.2");
        push(service, "SN-2", "2.0.0");

        List<SoftwareSerialVersionModel> list = MyApplication.get(context).getComponent().getPreferenceHelper().getSerailNumberListForSoftwareUpgrade();
        assertEquals(2, list.size());
        assertEquals("1.0.2", list.get(0).getUpdatedVersion());
        assertTrue(list.get(0).isFromNotification());
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(manager).size() >= 1);
    }

    /** The dashboard runs on a saved router's Wi-Fi when the push comes; its notification is tapped. */
    private void openUpgradeScreenFromNotification() throws Exception {
        router = new RouterStandIn().start(0);
        context.getSharedPreferences("myPref", Context.MODE_PRIVATE).edit().putString("PREF_IPV4_ADD", router.address()).commit();
        shadowOf(context.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        DeviceDetail device = Dashboard.savedRouter("SN0000STANDIN", "Home-Router-2G");
        device.setDeviceLoginAuthKey("expired");
        MyApplication.get(context).getComponent().getRoomDbHelper().updateDeviceDetail(context, device);
        new PreferenceHelper(context).setLastSavedCasa("Home-Router-2G");
        ActivityController<DashBoardActivity> dashboard = Robolectric.buildActivity(DashBoardActivity.class, new Intent(context, DashBoardActivity.class)).setup();
        activity = dashboard.get();
        until(() -> shown() instanceof DeviceInfoFragment);

        push(Robolectric.setupService(FirebaseMessageService.class), "sn0000standin", "1.0.1_20250101");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        List<Notification> posted = shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications();
        posted.get(posted.size() - 1).contentIntent.send();
        Intent tapped = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DashBoardActivity.class.getName(), tapped.getComponent().getClassName());
        dashboard.newIntent(tapped);
        until(() -> shown() instanceof SoftwareUpgradeFragment);

        RecyclerView routers = activity.findViewById(R.id.rvDeviceList);
        until(() -> routers.findViewHolderForAdapterPosition(0) != null);
        routers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llSoftwareUpdateDevice).performClick();
        assertTrue(((TextView) activity.findViewById(R.id.tvVersionNameAvailable)).getText().toString().contains("1.0.1_20250101"));
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The dialog of that kind on screen, whatever else (loading, app update) has opened meanwhile. */
    private Dialog shown(Class<? extends Dialog> kind) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (kind.isInstance(dialog) && dialog.isShowing()) {
                return dialog;
            }
        }
        throw new AssertionError(kind.getSimpleName() + " not shown");
    }

    @Test
    public void notificationOpensUpgradeScreenWhoseUpdateNowReachesTheRouter() throws Exception {
        openUpgradeScreenFromNotification();
        activity.findViewById(R.id.neoUpdateNowView).performClick();
        shown(CustomDialog.class).findViewById(R.id.rl_try_again).performClick();
        until(() -> "yes".equals(router.upgradeAnswer));
        until(() -> activity.getString(R.string.Software_Update_SuccessFully).equals(toast()));
    }

    @Test
    public void updateLaterAsksTheRouterToWaitTheChosenHours() throws Exception {
        openUpgradeScreenFromNotification();
        activity.findViewById(R.id.neoUpdateLaterView).performClick();
        Dialog hours = shown(SoftwareUpdateLaterTimeDialog.class);
        hours.findViewById(R.id.llTwoHour).performClick();
        until(() -> "delay 2".equals(router.upgradeAnswer));
        assertFalse(hours.isShowing());
    }
}
