package app.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.IBinder;
import android.os.Looper;

import com.welvador.callback.DataCollectionCallBack;
import com.welvador.expose.PassiveExposeApi;
import com.welvador.feedback.service.DataCollectionService;
import com.welvador.passivesdk.db.DeviceInfoDbHelper;
import com.welvador.passivesdk.db.ServerConfigDatabase;
import com.welvador.passivesdk.preferences.PreferenceHelper2;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.welvador.expose.NetvelocityExposeApi;
import com.welvador.nvcore.bean.SdkNetworkParamHolder;
import com.welvador.nvcore.bean.SdkSignalParameters;
import com.welvador.passivesdk.capture.data.PassiveData;

import app.crypto.AesCipher;
import app.device.DeviceCombination;
import app.device.SimInfoFacade;
import app.feedback.store.FeedbackStore;
import app.notification.NvDashboardStore;
import server.SdkBackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class FeedbackAndDashboardTest {

    @Test
    public void feedbackThroughTheBoundServiceIsStoredAndSynced() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        // On Wi-Fi the collector captures at once, with no SIM signal callback to wait for.
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setNetworkId(1);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        SdkBackendStandIn backend = new SdkBackendStandIn().start(0);
        backend.trustThisServer();
        ServerConfigDatabase.getInstance(app).updateBaseUrls(backend.baseUrl(), backend.baseUrl());
        // Behind the licence check: a registered device.
        DeviceInfoDbHelper.getInstance(app).updateDeviceInfo("device-1", null, null);
        PreferenceHelper2.getInstance(app).setDeviceLicenceId2(app, "device-1", "licence-1");
        new SimInfoFacade(app).setCombinationOfDeviceRegistation2(DeviceCombination.getInstance(app).getCurrentCombination());

        IBinder binder = Robolectric.buildService(DataCollectionService.class).create().get()
                .onBind(new Intent(app, DataCollectionService.class));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DataCollectionService.class), binder);
        List<String> responses = new CopyOnWriteArrayList<>();
        PassiveExposeApi.init().uploadFeedbackData(app, "Pages load slowly", new DataCollectionCallBack() {
            public void onResponse(String response) { responses.add(response); }
            public void onResult(String result) { }
            public void onResultPerSecond(String result) { }
            public void onSpeedTestStatus(String status, int progress) { }
            public void responseInCaseOfRetryMechanism(List<String> list) { }
        });

        for (int i = 0; i < 300 && responses.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(100);
        }
        backend.stop();

        List<String> bodies = backend.bodies("/consumer/rest/NVConsumer/createFeedback1");
        assertEquals(responses.toString(), 1, bodies.size());
        String json = AesCipher.decrypt(bodies.get(0), "AES/GCM/NoPadding");
        assertTrue(json, json.contains("\"configPushedFrom\":\"Pages load slowly\""));
        assertTrue(json, json.contains("\"deviceId\":\"device-1\""));
        assertTrue(FeedbackStore.getInstance(app).getRcpFeedbackDataList().isEmpty());
        assertTrue(responses.get(0), responses.get(0).contains("\"status\":\"Success\""));
    }

    @Test
    public void dashboardApiReadsTheStoredCapturesBackPerHour() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis();
        for (int rsrp : new int[]{-90, -100}) {
            SdkNetworkParamHolder network = new SdkNetworkParamHolder();
            network.setConnectionType("Mobile");
            network.setNetworkType("LTE");
            network.setOperatorName("Rakuten");
            network.setCapturedOn(now);
            network.setPci(101);
            SdkSignalParameters signal = new SdkSignalParameters();
            signal.setRsrp(rsrp);
            PassiveData capture = new PassiveData();
            capture.setNetworkParams(network);
            capture.setSignalParameters(signal);
            // As PassiveDbHelper copies each stored capture when the SDK runs in the NV app.
            NvDashboardStore.getInstance(app).insertNvDashboardData(capture);
        }
        // A 5G capture whose signal readings are missing is still kept, with its cell values.
        SdkNetworkParamHolder network = new SdkNetworkParamHolder();
        network.setConnectionType("Mobile");
        network.setNetworkType("5G");
        network.setOperatorName("Rakuten");
        network.setCapturedOn(now);
        network.setPci(202);
        PassiveData capture = new PassiveData();
        capture.setNetworkParams(network);
        NvDashboardStore.getInstance(app).insertNvDashboardData(capture);
        NetvelocityExposeApi api = NetvelocityExposeApi.init(app);

        JSONArray rows = new JSONArray(api.getPassiveDataForNvDashBoard(now - 60000, false, "LTE"));
        assertEquals(2, rows.length());
        assertEquals(101, rows.getJSONObject(0).getInt("pci"));
        JSONObject chart = new JSONObject(api.getAvgPassiveDataForChart(now - 60000, "Hours", "LTE"));
        JSONObject hour = chart.getJSONObject(new SimpleDateFormat("H").format(new Date(now)));
        assertEquals(2, hour.getInt("count"));
        assertEquals(-190, hour.getInt("rsrp"));
        JSONArray without = new JSONArray(api.getPassiveDataForNvDashBoard(now - 60000, false, "5G"));
        assertEquals(1, without.length());
        assertEquals(202, without.getJSONObject(0).getInt("pci"));
    }
}
