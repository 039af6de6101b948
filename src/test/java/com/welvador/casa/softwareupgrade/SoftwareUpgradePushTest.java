package com.welvador.casa.softwareupgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.softwareupgrade.bean.SoftwareSerialVersionModel;
import com.welvador.casa.softwareupgrade.notification.FirebaseMessageService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class SoftwareUpgradePushTest {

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
}
