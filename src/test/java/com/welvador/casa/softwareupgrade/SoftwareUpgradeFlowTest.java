package com.welvador.casa.softwareupgrade;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;


import com.google.firebase.messaging.RemoteMessage;
import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.dashboard.fragment.SoftwareUpgradeFragment;
import com.welvador.casa.softwareupgrade.notification.FirebaseMessageService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import jp.co.valvilio.mobile.R;
import server.RouterStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class SoftwareUpgradeFlowTest {
    private RouterStandIn router;
    private Context context;

    @Before
    public void setUp() throws Exception {
        router = new RouterStandIn().start(0);
        context = RuntimeEnvironment.getApplication();
        // mDNS finds no router here and clears the IPv4 setting; the IPv6 one points at the stand-in.
        context.getSharedPreferences("myPref", Context.MODE_PRIVATE).edit().putString("PREF_IPV6_ADD", router.address()).commit();
        Dashboard.savedRouter("SN0000STANDIN", "Home-Router-2G");
    }

    @After
    public void tearDown() {
        router.stop();
    }

    @Test
    public void notificationOpensUpgradeScreen() throws Exception {
        Bundle data = new Bundle();
        data.putString("SERIAL_NUMBER", "sn0000standin");
        data.putString("message", "1.0.1_20250101");
        Robolectric.setupService(FirebaseMessageService.class).onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);

        // The dashboard is single-top: a tap while it runs hands it the notification's intent.
        ActivityController<DashBoardActivity> controller = Robolectric.buildActivity(DashBoardActivity.class).setup();
        DashBoardActivity activity = controller.newIntent(shadowOf(notification.contentIntent).getSavedIntent()).get();
        assertTrue(Dashboard.await(() -> activity.getSupportFragmentManager().findFragmentByTag(SoftwareUpgradeFragment.class.getSimpleName()) != null));
    }
}
