package com.welvador.passivesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.welvador.expose.NetvelocityExposeApi;
import com.welvador.passivesdk.preferences.PreferenceHelper2;
import com.welvador.passivesdk.service.GlobalService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HostApiTest {

    @Test
    public void hostApiStartAndStopReachTheReceiverAndTheMonitoringService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        NetvelocityExposeApi api = NetvelocityExposeApi.init(app);

        api.startPassive(true, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PreferenceHelper2.getInstance(app).isServiceStartedManually2());
        assertTrue(PreferenceHelper2.getInstance(app).isRapidPassiveEnabled());
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(GlobalService.class.getName(), service.getComponent().getClassName());

        api.stopPassive();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PreferenceHelper2.getInstance(app).isServiceStartedManually2());
        assertEquals(GlobalService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}
