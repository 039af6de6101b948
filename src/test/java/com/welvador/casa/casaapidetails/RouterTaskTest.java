package com.welvador.casa.casaapidetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.bean.DeviceDetail;
import com.welvador.casa.callbacks.AddNewRouteTaskCallback;
import com.welvador.casa.callbacks.AsyncTaskCallback;
import com.welvador.casa.callbacks.FemtoGetBlockedUrlCallback;
import com.welvador.casa.callbacks.FemtoGetInternetStatusCallback;
import com.welvador.casa.casaapidetails.asynctask.FemtoAddNewRouteTask;
import com.welvador.casa.casaapidetails.asynctask.FemtoBlockUrlAccess;
import com.welvador.casa.casaapidetails.asynctask.FemtoGetBlockedUrlList;
import com.welvador.casa.casaapidetails.asynctask.FemtoGetInternetStatus;
import com.welvador.casa.casaapidetails.holder.BlockUrlList;
import com.welvador.casa.utils.DeviceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import server.RouterStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class RouterTaskTest {
    private RouterStandIn router;
    private Context context;
    private DeviceDetail device;

    @Before
    public void setUp() throws Exception {
        router = new RouterStandIn().start(0);
        context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("myPref", Context.MODE_PRIVATE).edit().putString("PREF_IPV4_ADD", router.address()).commit();
        device = new DeviceDetail();
        device.setSerialNumber("SN0000STANDIN");
        device.setAdminUsername("admin");
        device.setAdminPassword("admin");
        device.setDeviceLoginAuthKey("expired");
        DeviceHelper.getInstance().setConnectedDevice(device);
        device.setId((int) MyApplication.get(context).getComponent().getRoomDbHelper().insertSsidAndPasswordIntoDb(context, device));
    }

    @After
    public void tearDown() {
        router.stop();
    }

    private static void await(AtomicReference<?> result) throws InterruptedException {
        for (int i = 0; i < 300 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void expiredTokenLogsInAgainThenReadsInternetStatus() throws Exception {
        AtomicReference<String> status = new AtomicReference<>();
        new FemtoGetInternetStatus(context, new FemtoGetInternetStatusCallback() {
            public void onSuccess(String result) { status.set(result); }
            public void onFailure() { status.set("failure"); }
            public void onInterLoginFail() { status.set("login failed"); }
        }).executeThreadPool();
        await(status);

        assertEquals("UP", status.get());
        String token = device.getDeviceLoginAuthKey();
        assertNotEquals("expired", token);
        assertEquals(token, MyApplication.get(context).getComponent().getRoomDbHelper().getDeviceDetails(context, "SN0000STANDIN").getDeviceLoginAuthKey());
    }

    @Test
    public void wrongStoredPasswordReportsLoginFailure() throws Exception {
        router.setAdminPassword("changed");
        AtomicReference<String> status = new AtomicReference<>();
        new FemtoGetInternetStatus(context, new FemtoGetInternetStatusCallback() {
            public void onSuccess(String result) { status.set(result); }
            public void onFailure() { status.set("failure"); }
            public void onInterLoginFail() { status.set("login failed"); }
        }).executeThreadPool();
        await(status);

        assertEquals("login failed", status.get());
    }

    @Test
    public void blockedWebsiteIsKeptAndListed() throws Exception {
        AtomicReference<String> blocked = new AtomicReference<>();
        new FemtoBlockUrlAccess(context, "games.example", true, new AsyncTaskCallback() {
            public void onSuccess(String result) { blocked.set("ok"); }
            public void onFailure() { blocked.set("failure"); }
            public void onInternalLoginFail() { blocked.set("login failed"); }
        }).executeThreadPool();
        await(blocked);
        assertEquals("ok", blocked.get());

        router.expireTokens();
        AtomicReference<BlockUrlList> list = new AtomicReference<>();
        new FemtoGetBlockedUrlList(context, new FemtoGetBlockedUrlCallback() {
            public void onSuccess(BlockUrlList result) { list.set(result); }
            public void onFailure() { list.set(new BlockUrlList()); }
            public void onInternalLoginFail() { list.set(new BlockUrlList()); }
        }).executeThreadPool();
        await(list);

        assertTrue(list.get().getBlockedWebsites().contains("games.example"));
        assertFalse(list.get().getBlockedWebsites().contains("other.example"));
    }

    @Test
    public void ipv6RouteIsAddedToTheIpv6RouteList() throws Exception {
        AtomicReference<String> added = new AtomicReference<>();
        new FemtoAddNewRouteTask(context, "Ipv6", "LAN", "2001:db8:1::/48", "", "1", "2001:db8::2", new AddNewRouteTaskCallback() {
            public void onSuccess() { added.set("ok"); }
            public void onFailure() { added.set("failure"); }
            public void onInternalLoginFail() { added.set("login failed"); }
        }).executeThreadPool();
        await(added);

        assertEquals("ok", added.get());
        String section = null;
        for (String name : router.sections("network")) {
            if ("2001:db8:1::/48".equals(router.option("network", name, "target"))) {
                section = name;
            }
        }
        assertEquals("route6", router.option("network", section, ".type"));
    }
}
