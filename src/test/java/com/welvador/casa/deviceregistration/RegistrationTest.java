package com.welvador.casa.deviceregistration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.constant.ConfigConstant;
import com.welvador.casa.deviceregistration.helper.DeviceRegistrationHelper;
import com.welvador.casasecurity.Security128;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.ServerSocket;
import java.util.concurrent.atomic.AtomicReference;

import server.AppBackendStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class RegistrationTest {

    private static int backendPort() throws Exception {
        if (System.getProperty("casa.base.url") == null) {
            try (ServerSocket socket = new ServerSocket(0)) {
                System.setProperty("casa.base.url", "http://127.0.0.1:" + socket.getLocalPort());
            }
        }
        String url = ConfigConstant.BASE_URL;
        return Integer.parseInt(url.substring(url.lastIndexOf(':') + 1));
    }

    @Test
    public void licenceServerRefusesAndNoIdIsStored() throws Exception {
        AppBackendStandIn backend = new AppBackendStandIn().start(backendPort());
        try {
            Context context = RuntimeEnvironment.getApplication();
            DeviceRegistrationHelper helper = MyApplication.get(context).getComponent().getDeviceRegistrationHelper();
            AtomicReference<String> reply = new AtomicReference<>();
            helper.registerDevice(reply::set);
            for (int i = 0; i < 300 && reply.get() == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }

            assertEquals(AppBackendStandIn.REFUSAL, reply.get());
            assertFalse(helper.isValidDeviceIdResponseFromServer(reply.get()));
            assertNull(MyApplication.get(context).getComponent().getPreferenceHelper().getDeviceId());
            assertTrue(Security128.decode(backend.registrations.get(0)).contains("\"apkDetail\""));
        } finally {
            backend.stop();
        }
    }
}
