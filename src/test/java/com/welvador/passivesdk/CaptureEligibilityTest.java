package com.welvador.passivesdk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;

import com.welvador.passivesdk.capture.CallStateMonitor;
import com.welvador.passivesdk.capture.PassiveCaptureManager;
import com.welvador.passivesdk.holders.LatitudeLongitude;
import com.welvador.passivesdk.preferences.PreferenceHelper2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CaptureEligibilityTest {

    private static Location at(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    @Test
    public void captureNeedsStartFlagGpsProfileAndStaysWithin100Km() {
        Application app = RuntimeEnvironment.getApplication();
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        PassiveCaptureManager manager = PassiveCaptureManager.getInstance();
        PreferenceHelper2 preferences = PreferenceHelper2.getInstance(app);
        long now = System.currentTimeMillis();
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        preferences.setProfileOnOff(true);

        preferences.setServiceStartedManually(false);
        assertFalse(manager.isEligibleToCapture(app, "Passive Start Capturing", "LTE", now, null));

        preferences.setServiceStartedManually(true);
        assertTrue(manager.isEligibleToCapture(app, "Passive Start Capturing", "LTE", now, null));

        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        assertFalse(manager.isEligibleToCapture(app, "Passive Start Capturing", "LTE", now, null));
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        // Tokyo to Osaka is about 400 km; a few kilometres within Tokyo is not.
        preferences.setPreviousLocation100Km(new LatitudeLongitude(35.68, 139.76));
        assertFalse(manager.isEligibleToCapture(app, "Passive Start Capturing", "LTE", now + 60000, at(34.69, 135.50)));
        assertTrue(manager.isEligibleToCapture(app, "Passive Start Capturing", "LTE", now + 120000, at(35.70, 139.70)));

        preferences.setProfileOnOff(false);
        assertFalse(manager.isEligibleToCapture(app, "Passive Start Capturing", "LTE", now + 180000, null));

        // The SDK's preference singleton outlives this test.
        preferences.setProfileOnOff(true);
        preferences.setServiceStartedManually(false);
    }

    @Test
    public void outgoingCallDroppedOutOfServiceAfterDecliningSecondCallIsStoredAsDrop() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        PreferenceHelper2 preferences = PreferenceHelper2.getInstance(app);
        preferences.setServiceStartedManually(true);
        preferences.clearCallReleaseType(null);
        // The listener that the SDK registers with the telephony service, given its events as Android would.
        PhoneStateListener listener = CallStateMonitor.getInstance(app).new Sim1Listener();

        // An outgoing call; a second call rings and is declined; coverage is lost; the call drops.
        listener.onCallStateChanged(TelephonyManager.CALL_STATE_OFFHOOK, null);
        listener.onCallStateChanged(TelephonyManager.CALL_STATE_RINGING, "0123");
        listener.onCallStateChanged(TelephonyManager.CALL_STATE_OFFHOOK, null);
        ServiceState outOfService = new ServiceState();
        outOfService.setState(ServiceState.STATE_OUT_OF_SERVICE);
        listener.onServiceStateChanged(outOfService);
        // The call state monitor times calls by the wall clock; over 3 s is no failed set-up.
        Thread.sleep(3500);
        listener.onCallStateChanged(TelephonyManager.CALL_STATE_IDLE, null);

        String releaseType = preferences.getCallReleaseType();
        assertTrue(String.valueOf(releaseType), releaseType != null && releaseType.startsWith("[\"DROP\""));
        preferences.setServiceStartedManually(false);
    }
}
