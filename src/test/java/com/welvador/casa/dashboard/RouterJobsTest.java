package com.welvador.casa.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.bean.DeviceDetail;
import com.welvador.casa.dashboard.fragment.*;
import com.welvador.casa.speedtest.beans.SpeedTestHistory;
import com.welvador.casa.utils.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import jp.co.valvilio.mobile.R;

/** Router jobs from their screens, as a user reaches them from the router home, against the router stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RouterJobsTest extends RouterScreens {
    @Test
    public void routerHomeShowsInternetStatusAfterLoggingInAgain() throws Exception {
        router.expireTokens();
        activity.findViewById(R.id.iv_refresh).performClick();
        until(() -> text(R.id.tvInternetStatus).equals(activity.getString(R.string.online)));
    }

    @Test
    public void savedRoutersAreListedAndOneIsSwitchedTo() throws Exception {
        DeviceDetail office = new DeviceDetail();
        office.setSerialNumber("SN0000OFFICE");
        office.setSsid("Office-Router");
        office.setEasyId("easy");
        office.setAdminUsername("admin");
        office.setAdminPassword("admin");
        office.setDeviceLoginAuthKey("expired");
        MyApplication.get(context).getComponent().getRoomDbHelper().insertSsidAndPasswordIntoDb(context, office);
        until(() -> text(R.id.tvInternetStatus).equals(activity.getString(R.string.online)));
        shadowOf(activity).clickMenuItem(R.id.action_device_list);
        until(() -> find("Office-Router") != null);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Office-Router");
        shadowOf(info).setNetworkId(2);
        shadowOf(context.getSystemService(WifiManager.class)).setConnectionInfo(info);
        find("Office-Router").performClick();
        until(() -> !"expired".equals(MyApplication.get(context).getComponent().getRoomDbHelper().getDeviceDetails(context, "SN0000OFFICE").getDeviceLoginAuthKey()));
        assertEquals("Office-Router", new PreferenceHelper(context).getLastSavedCasa());
        assertEquals("Office-Router", ((androidx.appcompat.widget.Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_device_list).getVisibility());
        assertEquals("Office-Router", text(R.id.tvSsidName));
    }

    @Test
    public void routerHomeShowsItsLastSpeeds() throws Exception {
        for (String serial : new String[]{"SN0000STANDIN", "SN0000OFFICE"}) {
            SpeedTestHistory history = new SpeedTestHistory();
            history.setWifiSerialNumber(serial);
            history.setEasyId("easy");
            history.setAvgDlRate(serial.endsWith("STANDIN") ? 87.5 : 1.0);
            history.setAvgUlRate(12.25);
            history.setIsUploaded(0);
            MyApplication.get(context).getComponent().getSpeedTestHistoryDatabaseHelper().insertTestHistory(history);
        }
        click(R.id.llAboutDevice, AboutDeviceFragment.class);
        fragments.popBackStackImmediate();
        shows(DeviceInfoFragment.class);
        assertEquals("87.50 Mbps", text(R.id.tvDl));
        assertEquals("12.25 Mbps", text(R.id.tvUl));
    }

    @Test
    public void expiredTokenWithChangedPasswordAsksForLoginUntilTheRightOne() throws Exception {
        until(() -> text(R.id.tvInternetStatus).equals(activity.getString(R.string.online)));
        router.setAdminPassword("changed");
        router.expireTokens();
        activity.findViewById(R.id.iv_refresh).performClick();
        until(() -> fragments.findFragmentById(R.id.container) instanceof LoginToCasaAgainFragment);
        shows(LoginToCasaAgainFragment.class);
        type(R.id.et_admin_pass, "wrong-one");
        activity.findViewById(R.id.tv_login).performClick();
        until(() -> activity.getString(R.string.txt_login_failed).equals(ShadowToast.getTextOfLatestToast()));
        shows(LoginToCasaAgainFragment.class);
        type(R.id.et_admin_pass, "changed");
        activity.findViewById(R.id.tv_login).performClick();
        until(() -> fragments.findFragmentById(R.id.container) instanceof DeviceInfoFragment && "changed".equals(saved().getAdminPassword()));
        until(() -> text(R.id.tvInternetStatus).equals(activity.getString(R.string.online)));
    }

    @Test
    public void privacySeparatorIsReadAndSwitchedOn() throws Exception {
        click(R.id.llDeviceSetting, DeviceSettingFragment.class);
        click(R.id.llPrivacySeperater, PrivacySeparatorFragment.class);
        until(() -> activity.findViewById(R.id.imgPrivacySeparatorToggleDisabled).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.imgPrivacySeparatorToggleDisabled).performClick();
        activity.findViewById(R.id.tvButtonSave).performClick();
        until(() -> "1".equals(router.option("privacy_separation", "privacy_separation", "enabled")));
        until(() -> activity.findViewById(R.id.imgPrivacySeparatorToggleEnabled).getVisibility() == View.VISIBLE);
    }

    @Test
    public void lanSettingsShowTheRoutersLan() throws Exception {
        click(R.id.llDeviceSetting, DeviceSettingFragment.class);
        click(R.id.llLanSettingArrow, LanSettingFragment.class);
        until(() -> text(R.id.tvIpAddress).equals("192.168.210.1"));
        assertEquals("02:00:00:00:00:01", text(R.id.tvmacAddr));
    }

    @Test
    public void unreachableRouterIsReportedAndTheScreenClosed() throws Exception {
        router.stop();
        click(R.id.llDeviceSetting, DeviceSettingFragment.class);
        activity.findViewById(R.id.llLanSettingArrow).performClick();
        until(() -> activity.getString(R.string.network_password_failed).equals(ShadowToast.getTextOfLatestToast()));
        shows(DeviceSettingFragment.class);
    }

    @Test
    public void blockedClientsAskForLoginWhenTheStoredPasswordFails() throws Exception {
        router.setAdminPassword("changed");
        router.expireTokens();
        click(R.id.llDeviceSetting, DeviceSettingFragment.class);
        activity.findViewById(R.id.llBlockedDeviceArrow).performClick();
        until(() -> fragments.findFragmentById(R.id.container) instanceof LoginToCasaAgainFragment);
    }

    @Test
    public void networkModeIsReadThenSetToBridge() throws Exception {
        click(R.id.llDeviceSetting, DeviceSettingFragment.class);
        click(R.id.llNetworkSetting, NetworkSettingFragment.class);
        until(() -> ((RadioButton) activity.findViewById(R.id.radioButtonNat)).isChecked());
        ((RadioButton) activity.findViewById(R.id.radioButtonBridge)).setChecked(true);
        activity.findViewById(R.id.tv_save).performClick();
        until(() -> router.mode().equals("bridge"));
    }

    @Test
    public void rebootKeepsTheChosenReason() throws Exception {
        click(R.id.llDeviceSetting, DeviceSettingFragment.class);
        click(R.id.llRebootDevice, RebootDeviceFragment.class);
        activity.findViewById(R.id.tvRebootDeviceButtonText).performClick();
        RadioButton reason = (RadioButton) ((RadioGroup) activity.findViewById(R.id.radioGroup)).getChildAt(0);
        reason.performClick();
        activity.findViewById(R.id.tvRebootDeviceButtonText).performClick();
        until(() -> fragments.findFragmentById(R.id.container) instanceof DeviceInfoFragment);
        assertEquals(reason.getText().toString(), router.option("restart", "restart", "reason"));
        assertTrue(router.uncommitted().isEmpty());
    }

    @Test
    public void aboutDeviceShowsTheInventory() throws Exception {
        click(R.id.llAboutDevice, AboutDeviceFragment.class);
        until(() -> text(R.id.tvSerialNumber).equals("SN0000STANDIN"));
        assertEquals("STANDIN-1", text(R.id.tvModelNumber));
        assertEquals("1.0.0_20240101", text(R.id.tvSoftwareVersion));
    }

    @Test
    public void guestClientIsRenamedBlockedThenUnblocked() throws Exception {
        // the clients of the phone's own network can't be blocked: a tablet joins a guest network made in Share Wi-Fi
        activity.findViewById(R.id.llShareWifiNetwork).performClick();
        until(() -> fragments.findFragmentById(R.id.container) instanceof ShareWifiNetworkFragment);
        shadowOf(activity).clickMenuItem(R.id.action_add);
        shows(CreateSsidFragment.class);
        type(R.id.et_name_ssid, "Guest");
        type(R.id.et_pass_ssid, "guestkey24");
        activity.findViewById(R.id.llbandname_create).performClick();
        activity.findViewById(R.id.tv_2_4).performClick();
        activity.findViewById(R.id.tv_save_create_ssid).performClick();
        until(() -> fragments.findFragmentById(R.id.container) instanceof ShareWifiNetworkFragment && find("Guest") != null && router.uncommitted().isEmpty());
        String guest = router.join("Guest", "02:00:00:00:30:01");
        fragments.popBackStackImmediate();

        click(R.id.llConnectedDevice, ConnectedDeviceFragment.class);
        until(() -> find("02:00:00:00:30:01") != null);
        find("02:00:00:00:30:01").performClick();
        shows(ConnectedDeviceDetailFragment.class);
        ((EditText) activity.findViewById(R.id.edtDeviceName)).setText("Tablet");
        shadowOf(activity).clickMenuItem(R.id.action_save);
        until(() -> fragments.findFragmentById(R.id.container) instanceof ConnectedDeviceFragment);
        until(() -> find("Tablet") != null);
        assertEquals("Tablet", MyApplication.get(context).getComponent().getRoomDbHelper()
                .getDeviceDetails(context, "SN0000STANDIN").getDeviceNameMap().get("02:00:00:00:30:01"));

        find("Tablet").performClick();
        shows(ConnectedDeviceDetailFragment.class);
        click(R.id.tv_block_device, ConnectedDeviceDetailFragment.class);
        confirm();
        until(() -> "deny".equals(router.option("wireless", guest, "macfilter")));
        until(() -> fragments.findFragmentById(R.id.container) instanceof ConnectedDeviceFragment);

        fragments.popBackStackImmediate();
        click(R.id.llDeviceSetting, DeviceSettingFragment.class);
        click(R.id.llBlockedDeviceArrow, BlockedDeviceFragment.class);
        until(() -> find("Guest") != null);
        until(() -> find("02:00:00:00:30:01") != null);
        activity.findViewById(R.id.tv_unblock).performClick();
        confirm();
        until(() -> "disable".equals(router.option("wireless", guest, "macfilter")) && router.uncommitted().isEmpty());
    }

    private DeviceDetail saved() {
        return MyApplication.get(context).getComponent().getRoomDbHelper().getDeviceDetails(context, "SN0000STANDIN");
    }

    @Test
    public void adminPasswordIsChanged() throws Exception {
        click(R.id.llDeviceSetting, DeviceSettingFragment.class);
        click(R.id.llAdminPasswordArrow, SetAdminPasswordFragment.class);
        type(R.id.edtAdminUsername, "admin");
        type(R.id.edtAdminPassword, "newadmin1");
        activity.findViewById(R.id.tv_save).performClick();
        until(() -> "newadmin1".equals(saved().getAdminPassword()));
    }

    @Test
    public void wifiPasswordIsChangedThenFactoryResetRestoresIt() throws Exception {
        changeWifiPassword("new,wifikey1");
        until(() -> "new,wifikey1".equals(router.option("wireless", "default_radio0", "key")) && router.uncommitted().isEmpty());
        assertEquals("new,wifikey1", router.option("wireless", "default_radio1", "key"));
        assertEquals("psk2", router.option("wireless", "default_radio0", "encryption"));
        assertEquals("psk2", router.option("wireless", "default_radio1", "encryption"));
        // the settings screen reads the key back from the router: its row hides while it loads
        until(() -> fragments.findFragmentById(R.id.container) instanceof DeviceSettingFragment
                && activity.findViewById(R.id.llNetworkPasswordDeviceSetting).getVisibility() == View.GONE);
        until(() -> activity.findViewById(R.id.llNetworkPasswordDeviceSetting).getVisibility() == View.VISIBLE);
        assertEquals("new,wifikey1", text(R.id.edtNetworkPassword));
        assertEquals("new,wifikey1", saved().getPassword());

        click(R.id.llFactoryResetArrow, FactoryResetFragment.class);
        ((CheckBox) activity.findViewById(R.id.cb_terms_condition)).setChecked(true);
        activity.findViewById(R.id.tvFactoryResetText).performClick();
        type(R.id.edtAdminUsername, "admin");
        type(R.id.edtAdminPassword, "admin");
        activity.findViewById(R.id.tvFactoryResetText).performClick();
        confirm();
        until(() -> "standin-wifi-key".equals(router.option("wireless", "default_radio0", "key")));
    }

    @Test
    public void wpa3WifiPasswordIsChangedAlsoAsItsSaePassword() throws Exception {
        // the main network is put on WPA3 from its Share Wi-Fi edit screen
        activity.findViewById(R.id.llShareWifiNetwork).performClick();
        until(() -> row("Home-Router") != null);
        row("Home-Router").itemView.findViewById(R.id.llSsidTile).performClick();
        until(() -> fragments.findFragmentById(R.id.container) instanceof NetworkDetailFragment);
        shadowOf(activity).clickMenuItem(R.id.action_edit);
        until(() -> fragments.findFragmentById(R.id.container) instanceof EditSsidFragment);
        activity.findViewById(R.id.lvSecurityType_edit).performClick();
        activity.findViewById(R.id.tv_security_wpa_3).performClick();
        type(R.id.edtNetworkPassword, "standin-wifi-key");
        activity.findViewById(R.id.tv_save_edit_ssid).performClick();
        until(() -> "psk2+ccmp".equals(router.option("wireless", "default_radio1", "encryption")) && router.uncommitted().isEmpty());
        until(() -> fragments.findFragmentById(R.id.container) instanceof ShareWifiNetworkFragment);
        while (!(fragments.findFragmentById(R.id.container) instanceof DeviceInfoFragment)) {
            fragments.popBackStackImmediate();
        }

        changeWifiPassword("wpa3wifikey1");
        until(() -> "wpa3wifikey1".equals(router.option("wireless", "default_radio1", "key")) && router.uncommitted().isEmpty());
        for (String section : new String[]{"default_radio0", "default_radio1"}) {
            assertEquals("psk2+ccmp", router.option("wireless", section, "encryption"));
            assertEquals("wpa3wifikey1", router.option("wireless", section, "sae_password"));
        }
    }

    /** Sends a new Wi-Fi key from the device settings' network password screen. */
    private void changeWifiPassword(String key) throws Exception {
        click(R.id.llDeviceSetting, DeviceSettingFragment.class);
        click(R.id.llNetworkPasswordArrow, SetNetworkPasswordFragment.class);
        type(R.id.edtAdminUsernameSetNetworkPassword, "Home-Router");
        type(R.id.edtAdminPasswordSetNetworkPassword, key);
        activity.findViewById(R.id.rlSaveSetNetworkPassword).performClick();
    }

    @Test
    public void wifiIsDisabled() throws Exception {
        click(R.id.llDeviceSetting, DeviceSettingFragment.class);
        click(R.id.llDisableWifi, DisableWifiFragment.class);
        ((CheckBox) activity.findViewById(R.id.cb_terms_condition)).setChecked(true);
        activity.findViewById(R.id.rlConfirmAndProceed).performClick();
        type(R.id.edtAdminUsername, "admin");
        type(R.id.edtAdminPassword, "admin");
        activity.findViewById(R.id.rlConfirmAndProceed).performClick();
        confirm();
        until(() -> "1".equals(router.option("wireless", "default_radio0", "disabled")) && "1".equals(router.option("wireless", "default_radio1", "disabled")));
    }

    @Test
    public void routerIsForgotten() throws Exception {
        click(R.id.llDeviceSetting, DeviceSettingFragment.class);
        click(R.id.llDeleteDevice, DeleteDeviceFragment.class);
        activity.findViewById(R.id.tv_delete_device).performClick();
        confirm();
        until(() -> saved() == null);
    }
    @Test
    public void blockedSiteIsAddedListedAndDeleted() throws Exception {
        click(R.id.llParentalControl, ParentalControlFragment.class);
        shadowOf(activity).clickMenuItem(R.id.action_add);
        shows(AddNewUrlFragment.class);
        shadowOf(activity).clickMenuItem(R.id.action_save);
        View toast = ShadowToast.getLatestToast().getView();
        assertEquals(activity.getString(R.string.url_required), ((TextView) toast.findViewById(R.id.text)).getText().toString());
        type(R.id.edtUrl, "https://games.example/play");
        shadowOf(activity).clickMenuItem(R.id.action_save);
        until(() -> fragments.findFragmentById(R.id.container) instanceof ParentalControlFragment && find("games.example") != null);
        activity.findViewById(R.id.iv_delete).performClick();
        confirm();
        until(() -> fragments.findFragmentById(R.id.container) instanceof ParentalControlFragment && activity.findViewById(R.id.iv_delete) == null);
    }

    @Test
    public void staticRouteIsAddedEditedAndDeleted() throws Exception {
        click(R.id.llDeviceSetting, DeviceSettingFragment.class);
        click(R.id.llStaticRouting, StaticRoutingFragment.class);
        activity.findViewById(R.id.llIpv4).performClick();
        shadowOf(activity).clickMenuItem(R.id.action_add);
        shows(AddNewRouteFragment.class);
        activity.findViewById(R.id.llLan).performClick();
        type(R.id.edtTarget, "10.1.0.0");
        type(R.id.edtNetmask, "255.255.0.0");
        type(R.id.edtGateway, "192.168.210.2");
        type(R.id.edtMatrix, "1");
        activity.findViewById(R.id.tv_save_create_ipv4).performClick();
        until(() -> "10.1.0.0".equals(router.option("network", "cfg4a10a0", "target")) && router.uncommitted().isEmpty());
        until(() -> fragments.findFragmentById(R.id.container) instanceof StaticRoutingFragment && activity.findViewById(R.id.llRecyclerCard) != null);

        activity.findViewById(R.id.llRecyclerCard).performClick();
        shows(EditRouteFragment.class);
        type(R.id.edtGateway, "192.168.210.3");
        activity.findViewById(R.id.tv_save_edit_ipv4).performClick();
        until(() -> "192.168.210.3".equals(router.option("network", "cfg4a10a0", "gateway")) && router.uncommitted().isEmpty());
        assertEquals("lan", router.option("network", "cfg4a10a0", "interface"));
        until(() -> fragments.findFragmentById(R.id.container) instanceof StaticRoutingFragment && activity.findViewById(R.id.llRecyclerCard) != null);

        activity.findViewById(R.id.llRecyclerCard).performClick();
        shows(EditRouteFragment.class);
        click(R.id.tv_delete_route, EditRouteFragment.class);
        confirm();
        until(() -> router.option("network", "cfg4a10a0", "target") == null && router.uncommitted().isEmpty());
    }

    @Test
    public void wanIsReadThenSetToStatic() throws Exception {
        click(R.id.llDeviceSetting, DeviceSettingFragment.class);
        click(R.id.llWanSettingArrow, WanSettingFragment.class);
        until(() -> text(R.id.tvProtocol).equals("DHCP"));
        activity.findViewById(R.id.llProtocolLayout).performClick();
        ((RadioButton) activity.findViewById(R.id.radioButtonStatic)).setChecked(true);
        type(R.id.edtIpAddress, "203.0.113.10");
        type(R.id.edtNetmask, "255.255.255.0");
        activity.findViewById(R.id.tv_save_wan_setting).performClick();
        confirm();
        until(() -> "203.0.113.10".equals(router.option("network", "wan", "ipaddr")) && router.uncommitted().isEmpty());
    }
    @Test
    public void networkModeIsSetToDsLiteThenReadBackAndSetToNat() throws Exception {
        click(R.id.llDeviceSetting, DeviceSettingFragment.class);
        click(R.id.llNetworkSetting, NetworkSettingFragment.class);
        until(() -> ((RadioButton) activity.findViewById(R.id.radioButtonNat)).isChecked());
        ((RadioButton) activity.findViewById(R.id.radioButtonDsLite)).setChecked(true);
        activity.findViewById(R.id.tv_save).performClick();
        type(R.id.edtServerName, "aftr.example");
        activity.findViewById(R.id.tv_save).performClick();
        until(() -> router.mode().equals("dslite") && "aftr.example".equals(router.option("network", "wan", "peeraddr"))
                && fragments.findFragmentById(R.id.container) instanceof DeviceInfoFragment);

        click(R.id.llDeviceSetting, DeviceSettingFragment.class);
        click(R.id.llNetworkSetting, NetworkSettingFragment.class);
        until(() -> ((RadioButton) activity.findViewById(R.id.radioButtonDsLite)).isChecked());
        ((RadioButton) activity.findViewById(R.id.radioButtonNat)).setChecked(true);
        activity.findViewById(R.id.tv_save).performClick();
        until(() -> router.mode().equals("nat"));
    }

    @Test
    public void networkModeIsSetToPppoeThenBackToNat() throws Exception {
        click(R.id.llDeviceSetting, DeviceSettingFragment.class);
        click(R.id.llNetworkSetting, NetworkSettingFragment.class);
        until(() -> ((RadioButton) activity.findViewById(R.id.radioButtonNat)).isChecked());
        ((RadioButton) activity.findViewById(R.id.radioButtonPppoe)).setChecked(true);
        activity.findViewById(R.id.tv_save).performClick();
        until(() -> activity.getString(R.string.txt_empty_field).equals(ShadowToast.getTextOfLatestToast()));
        type(R.id.edtUsername, "user@isp.example");
        type(R.id.edtPassword, "pppoe-secret");
        activity.findViewById(R.id.tv_save).performClick();
        until(() -> router.mode().equals("pppoe") && "user@isp.example".equals(router.option("network", "wan", "username"))
                && "pppoe-secret".equals(router.option("network", "wan", "password")));
        until(() -> fragments.findFragmentById(R.id.container) instanceof DeviceInfoFragment);

        click(R.id.llDeviceSetting, DeviceSettingFragment.class);
        click(R.id.llNetworkSetting, NetworkSettingFragment.class);
        until(() -> ((RadioButton) activity.findViewById(R.id.radioButtonPppoe)).isChecked());
        ((RadioButton) activity.findViewById(R.id.radioButtonNat)).setChecked(true);
        activity.findViewById(R.id.tv_save).performClick();
        until(() -> router.mode().equals("nat"));
        until(() -> fragments.findFragmentById(R.id.container) instanceof DeviceInfoFragment);
    }
}
