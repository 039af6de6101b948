package com.welvador.casa.async;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.softwareupgrade.Dashboard;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import jp.co.valvilio.mobile.BuildConfig;
import jp.co.valvilio.mobile.R;
import server.AppBackendStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class AppUpdateCheckTest {
    private AppBackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = Dashboard.backend();
        Dashboard.signIn();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static String apk(int versionCode, String type) {
        return "{\"apkName\":\"casa.apk\",\"versionName\":\"9.9\",\"versionCode\":\"" + versionCode + "\",\"downloadURL\":\"https://store.example/casa\","
                + "\"type\":\"" + type + "\",\"releaseTime\":\"1735689600000\",\"releaseNote\":\"Fixes\"}";
    }

    @Test
    public void dashboardShowsMandatoryUpdateWithoutLater() throws Exception {
        backend.publishApk(apk(BuildConfig.VERSION_CODE + 1, "mandatory"));
        DashBoardActivity activity = Dashboard.open(new Intent());
        assertTrue(Dashboard.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btUpdateNow) != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.neoLater).getVisibility());

        dialog.findViewById(R.id.btUpdateNow).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertTrue(store.getDataString().endsWith("?id=" + activity.getPackageName()));
    }

    @Test
    public void optionalUpdateOffersLaterAndSameVersionShowsNothing() {
        DashBoardActivity activity = Dashboard.open(new Intent());
        ShadowDialog.reset();
        new CheckForAPPUpdates(activity).checkUpgrade(apk(BuildConfig.VERSION_CODE, "optional"));
        assertNull(ShadowDialog.getLatestDialog());

        new CheckForAPPUpdates(activity).checkUpgrade(apk(BuildConfig.VERSION_CODE + 1, "optional"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.neoLater).getVisibility());
        dialog.findViewById(R.id.neoLater).performClick();
        assertTrue(!dialog.isShowing());
    }
}
