package app.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.welvador.expose.Config;
import com.welvador.expose.NetvelocityExposeApi;
import com.welvador.passivesdk.db.ServerConfigDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.crypto.AesCipher;
import server.SdkBackendStandIn;

/**
 * The notification speed test: the user is asked, and an Accept is acknowledged to the SDK
 * backend on this machine before the test is started.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationSpeedTestTest {

    @Test
    public void acceptIsAcknowledgedAndStartsTheTest() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        SdkBackendStandIn backend = new SdkBackendStandIn().start(0);
        backend.trustThisServer();
        ServerConfigDatabase.getInstance(app).updateBaseUrls(backend.baseUrl(), backend.baseUrl());

        NetvelocityExposeApi.init(app).notificationSpeedTest(app, "account-1", null, new Config(), null, 0L);
        NotificationManager notificationManager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification question = shadowOf(notificationManager).getAllNotifications().get(0);
        assertEquals("Deny", question.actions[0].title.toString());
        assertEquals("Accept", question.actions[1].title.toString());
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());

        question.actions[1].actionIntent.send();
        List<String> acknowledgements = backend.bodies("/updateNotificationForAcknowledgement");
        for (int i = 0; i < 200 && (acknowledgements.isEmpty() || shadowOf(app).getBoundServiceConnections().isEmpty()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            acknowledgements = backend.bodies("/updateNotificationForAcknowledgement");
        }
        backend.stop();

        assertEquals(1, acknowledgements.size());
        assertEquals("account-1", AesCipher.decrypt(acknowledgements.get(0), "AES/GCM/NoPadding"));
        // The test starts by binding the SDK's data collection service.
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());
        assertTrue(shadowOf(notificationManager).getAllNotifications().isEmpty());
    }
}
