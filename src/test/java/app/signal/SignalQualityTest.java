package app.signal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthNr;
import android.telephony.CellSignalStrengthTdscdma;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.SignalStrength;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.welvador.expose.PassiveExposeApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSubscriptionManager;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Signal quality answer for the host app: an LTE, then a 5G reading on the data SIM goes through
 * the SIM signal collectors to the app's callback.
 */
@RunWith(RobolectricTestRunner.class)
public class SignalQualityTest {

    @Test
    public void lteAnd5gReadingsOnDataSimAreRatedForTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        SubscriptionManager subscriptionManager = (SubscriptionManager) app.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        shadowOf(subscriptionManager).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).setCarrierName("Carrier").buildSubscriptionInfo());
        ShadowSubscriptionManager.setDefaultDataSubscriptionId(1);
        ShadowSubscriptionManager.setDefaultSubscriptionId(1);
        ShadowSubscriptionManager.setActiveDataSubscriptionId(1);
        TelephonyManager telephonyManager = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephonyManager).setTelephonyManagerForSubscriptionId(1, telephonyManager);
        shadowOf(telephonyManager).setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        shadowOf(telephonyManager).setDataNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        shadowOf(telephonyManager).setSimOperator("44010");
        shadowOf(telephonyManager).setNetworkOperator("44010");
        shadowOf(telephonyManager).setCallbackCellInfos(new ArrayList<>());

        List<String> answers = new ArrayList<>();
        PassiveExposeApi.init().getSignalStrengthQualityInfo(app, answers::add);
        // The collector registers its listener once the cell info refresh answers on its own thread.
        for (int i = 0; i < 100 && shadowOf(telephonyManager).getListener() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        CellSignalStrengthLte lte = new CellSignalStrengthLte(-60, -95, -10, 100, 10, 5);
        shadowOf(telephonyManager).setSignalStrength(new SignalStrength(new CellSignalStrengthCdma(), new CellSignalStrengthGsm(),
                new CellSignalStrengthWcdma(), new CellSignalStrengthTdscdma(), lte, new CellSignalStrengthNr()));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[Good]", answers.toString());

        // On 5G the rating comes from the NR cell's SS-RSRP.
        answers.clear();
        shadowOf(telephonyManager).setNetworkType(TelephonyManager.NETWORK_TYPE_NR);
        shadowOf(telephonyManager).setDataNetworkType(TelephonyManager.NETWORK_TYPE_NR);
        PassiveExposeApi.init().getSignalStrengthQualityInfo(app, answers::add);
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        CellSignalStrengthNr nr = new CellSignalStrengthNr(-110, -10, 10, -110, -10, 15);
        shadowOf(telephonyManager).setSignalStrength(new SignalStrength(new CellSignalStrengthCdma(), new CellSignalStrengthGsm(),
                new CellSignalStrengthWcdma(), new CellSignalStrengthTdscdma(), new CellSignalStrengthLte(), nr));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[Average]", answers.toString());

        // Non-standalone 5G: the per-cell list holds the LTE anchor before the NR cell, and the
        // rating still comes from the NR cell.
        answers.clear();
        PassiveExposeApi.init().getSignalStrengthQualityInfo(app, answers::add);
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(telephonyManager).setSignalStrength(new SignalStrength(new CellSignalStrengthCdma(), new CellSignalStrengthGsm(),
                new CellSignalStrengthWcdma(), new CellSignalStrengthTdscdma(), lte, nr));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[Average]", answers.toString());
    }
}
