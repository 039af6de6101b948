package com.welvador.casa.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.welvador.casa.dashboard.fragment.ChooseDeviceForSetUpGuideFragment;
import com.welvador.casa.dashboard.fragment.HomeFragment;
import com.welvador.casa.utils.AppHelper;
import com.welvador.casa.utils.PreferenceHelper;

import devices.keystore.AndroidKeyStoreStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import jp.co.valvilio.mobile.R;
import r10.one.auth.assertions.safetynet.SafetyNetClientAssertionService;
import r10.one.auth.assertions.safetynet.SafetyNetClientAssertionServiceKt;
import server.signin.SignInServer;
import start.Host;

/** The sign-in jobs from the launcher activity, through the sign-in stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {
    private SignInServer server;
    private Host host;
    private PreferenceHelper preferences;

    @Before
    public void setUp() throws Exception {
        AndroidKeyStoreStandIn.install();
        server = SignInServer.start(0);
        host = new Host();
        preferences = new PreferenceHelper(host.app);
        pointAt(server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void pointAt(String url) {
        host.app.getSharedPreferences("idsdkPref", Context.MODE_PRIVATE).edit().putString("service_url", url).commit();
    }

    /** Taps the sign-in button and waits for the sign-in service's answer to reach the app. */
    private void tapSignIn() throws Exception {
        int before = host.newIntents;
        host.find(LoginActivity.class).findViewById(R.id.tv_proceed_to_login).performClick();
        host.settle(() -> host.newIntents > before + 1);
        host.settle();
    }

    private DashBoardActivity signIn() throws Exception {
        host.launch();
        tapSignIn();
        return host.find(DashBoardActivity.class);
    }

    @Test
    public void signInStoresTheEasyIdAndLaterStartsGoStraightToTheDashboard() throws Exception {
        host.launch();
        assertTrue(host.top() instanceof LoginActivity);
        assertFalse(preferences.getIsUserLoggedIn());
        tapSignIn();
        assertTrue(host.browsed.get(0).startsWith(server.baseUrl() + "/authorize?"));
        assertTrue(host.top() instanceof DashBoardActivity);
        assertNull(host.find(LoginActivity.class));
        assertEquals(new AppHelper(host.app).getMd5HashValue("user"), preferences.getLoginUserEasyId());
        assertTrue(preferences.getIsUserLoggedIn());

        host.top().finish();
        host.settle();
        host.launch();
        assertTrue(host.top() instanceof DashBoardActivity);
        assertEquals(1, host.browsed.size());
    }

    @Test
    public void safetyNetClientAssertionIsBroadcastToThisAppAlone() throws Exception {
        // asked for as the sign-in SDK's token request asks a SafetyNet provider for it
        HashMap<String, String> config = new HashMap<>();
        config.put(SafetyNetClientAssertionServiceKt.CONFIG_PARAM_KEY, "api-key");
        config.put(SafetyNetClientAssertionServiceKt.TIMEOUT_KEY, "5");
        host.app.startService(new Intent(SafetyNetClientAssertionServiceKt.CLIENT_ASSERTION_REQ_ACTION)
                .setClassName(host.app, SafetyNetClientAssertionService.class.getName())
                .putExtra(SafetyNetClientAssertionServiceKt.CLIENT_ASSERTION_CONFIG_EXTRA, config));
        host.settle(() -> !assertionReplies().isEmpty());
        Intent reply = assertionReplies().get(0);
        assertNotNull(reply.getParcelableExtra(SafetyNetClientAssertionServiceKt.CLIENT_ASSERTION_EXTRA));
        assertEquals(host.app.getPackageName(), reply.getPackage());
    }

    private List<Intent> assertionReplies() {
        return shadowOf(host.app).getBroadcastIntents().stream()
                .filter(intent -> SafetyNetClientAssertionServiceKt.CLIENT_ASSERTION_RES_ACTION.equals(intent.getAction()))
                .collect(Collectors.toList());
    }

    @Test
    public void dashboardShellHasItsDrawerMenuAndBack() throws Exception {
        DashBoardActivity dashboard = signIn();
        Menu drawer = ((NavigationView) dashboard.findViewById(R.id.nav_view)).getMenu();
        assertEquals(5, drawer.size());
        assertNotNull(((Toolbar) dashboard.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_refresh));
        assertTrue(screen(dashboard) instanceof HomeFragment);

        drawer.performIdentifierAction(R.id.nav_help_n_support, 0);
        host.settle();
        assertEquals("support.carrier.example", Uri.parse(host.browsed.get(1)).getHost());
        host.back();
        drawer.performIdentifierAction(R.id.nav_setup_guide, 0);
        host.settle();
        assertTrue(screen(dashboard) instanceof ChooseDeviceForSetUpGuideFragment);
        host.back();
        assertTrue(screen(dashboard) instanceof HomeFragment);
        host.back();
        assertNull(host.find(DashBoardActivity.class));
    }

    private static Fragment screen(DashBoardActivity dashboard) {
        return dashboard.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void signOutFromTheDrawerRevokesTheSessionAndReturnsToSignIn() throws Exception {
        DashBoardActivity dashboard = signIn();
        ((NavigationView) dashboard.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_logout, 0);
        host.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_try_again).performClick();
        host.settle();
        assertTrue(host.top() instanceof LoginActivity);
        assertNull(preferences.getLoginUserEasyId());
        assertFalse(preferences.getIsUserLoggedIn());

        host.top().finish();
        host.settle();
        host.launch();
        assertTrue(host.top() instanceof LoginActivity);
    }

    @Test
    public void unreachableServiceLeavesTheSignInScreen() throws Exception {
        SignInServer gone = SignInServer.start(0);
        gone.stop();
        pointAt(gone.baseUrl());
        host.launch();
        host.find(LoginActivity.class).findViewById(R.id.tv_proceed_to_login).performClick();
        host.settle();
        assertTrue(host.top() instanceof LoginActivity);
        assertTrue(host.browsed.isEmpty());
        assertNull(preferences.getLoginUserEasyId());
    }

    @Test
    public void deniedOrUnmediatedSignInStaysOnTheSignInScreen() throws Exception {
        host.launch();
        for (String error : new String[] {"access_denied", "login_required"}) {
            host.user = page -> {
                Uri uri = Uri.parse(page);
                return uri.getQueryParameter("redirect_uri") + "?error=" + error + "&state=" + uri.getQueryParameter("state");
            };
            tapSignIn();
            assertTrue(error, host.top() instanceof LoginActivity);
            assertNull(preferences.getLoginUserEasyId());
        }
        host.user = null;
        tapSignIn();
        assertTrue(host.top() instanceof DashBoardActivity);
    }
}
