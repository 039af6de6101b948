package com.welvador.casa.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.dashboard.fragment.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import jp.co.valvilio.mobile.R;

/** Share Wi-Fi from its screens, as a user reaches them from the router home, against the router stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShareWifiTest extends RouterScreens {
    @Override
    @Before
    public void setUp() throws Exception {
        super.setUp();
        activity.findViewById(R.id.llShareWifiNetwork).performClick();
        until(() -> list() != null && list().getAdapter() != null && list().getAdapter().getItemCount() > 0);
    }

    private boolean showing(Class<?> screen) {
        return screen.isInstance(fragments.findFragmentById(R.id.container));
    }

    /** The section that holds this SSID on this radio, or null. */
    private String section(String ssid, String device) {
        for (String name : router.sections("wireless")) {
            if (ssid.equals(router.option("wireless", name, "ssid")) && device.equals(router.option("wireless", name, "device"))) {
                return name;
            }
        }
        return null;
    }

    private void create(String name, String password, int band, boolean scheduled) throws Exception {
        shadowOf(activity).clickMenuItem(R.id.action_add);
        until(() -> showing(CreateSsidFragment.class));
        type(R.id.et_name_ssid, name);
        type(R.id.et_pass_ssid, password);
        activity.findViewById(R.id.llbandname_create).performClick();
        activity.findViewById(band).performClick();
        ((CheckBox) activity.findViewById(R.id.cb_make_schedule_network)).setChecked(scheduled);
        activity.findViewById(R.id.tv_save_create_ssid).performClick();
    }

    @Test
    public void networkIsCreatedOn24GhzThenDisabledAndEnabled() throws Exception {
        create("Guest-24", "guestkey24", R.id.tv_2_4, false);
        until(() -> section("Guest-24", "wifi0") != null && router.uncommitted().isEmpty());
        String section = section("Guest-24", "wifi0");
        assertEquals("guestkey24", router.option("wireless", section, "key"));
        assertEquals("psk2", router.option("wireless", section, "encryption"));
        until(() -> activity.getString(R.string.new_network_created).equals(toast()));
        until(() -> showing(ShareWifiNetworkFragment.class) && row("Guest-24") != null);

        RecyclerView.ViewHolder row = row("Guest-24");
        row.itemView.findViewById(R.id.iv_enable).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        until(() -> "1".equals(router.option("wireless", section, "disabled")) && router.uncommitted().isEmpty());
        until(() -> row.itemView.findViewById(R.id.iv_disable).getVisibility() == View.VISIBLE);

        row.itemView.findViewById(R.id.iv_disable).performClick();
        until(() -> "0".equals(router.option("wireless", section, "disabled")) && router.uncommitted().isEmpty());
        until(() -> row.itemView.findViewById(R.id.iv_enable).getVisibility() == View.VISIBLE);
    }

    private String schedule() {
        return ((TextView) activity.findViewById(R.id.tv_network_schedule)).getText().toString();
    }

    @Test
    public void scheduledNetworkIsCreatedOn5GhzThenEditedToNormal() throws Exception {
        create("Guest-5", "guestkey55", R.id.tv_5, true);
        until(() -> section("Guest-5", "wifi1") != null && router.uncommitted().isEmpty());
        String section = section("Guest-5", "wifi1");
        assertEquals("managed", router.option("wireless", section, "type"));
        assertNotNull(router.option("wireless", section, "start_time"));
        assertNotNull(router.option("wireless", section, "start_date"));
        assertTrue(router.option("wireless", section, "day").length() > 0);
        until(() -> showing(ShareWifiNetworkFragment.class) && row("Guest-5") != null);

        row("Guest-5").itemView.findViewById(R.id.llSsidTile).performClick();
        until(() -> showing(NetworkDetailFragment.class));
        assertTrue(schedule().startsWith(new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date())));
        shadowOf(activity).clickMenuItem(R.id.action_edit);
        until(() -> showing(EditSsidFragment.class));
        ((CheckBox) activity.findViewById(R.id.cb_make_schedule_network)).setChecked(false);
        activity.findViewById(R.id.tv_save_edit_ssid).performClick();
        until(() -> showing(ShareWifiNetworkFragment.class) && row("Guest-5") != null);
        assertTrue(router.uncommitted().isEmpty());
        assertNull(router.option("wireless", section, "start_time"));
        assertNull(router.option("wireless", section, "type"));
        assertEquals("wifi1", router.option("wireless", section, "device"));
        row("Guest-5").itemView.findViewById(R.id.llSsidTile).performClick();
        until(() -> showing(NetworkDetailFragment.class));
        assertEquals(activity.getString(R.string.none), schedule());
    }

    @Test
    public void networkIsCreatedOnBothBandsAndListedOnce() throws Exception {
        create("Guest-both", "guestkeyboth", R.id.tv_2_4_and_5, false);
        until(() -> section("Guest-both", "wifi0") != null && section("Guest-both", "wifi1") != null && router.uncommitted().isEmpty());
        until(() -> showing(ShareWifiNetworkFragment.class) && row("Guest-both") != null);
        assertEquals(activity.getString(R.string.band_value_2_4), ((TextView) row("Guest-both").itemView.findViewById(R.id.tvSsidBand)).getText().toString());
    }

    @Test
    public void shortPasswordIsRefusedWithItsMessage() throws Exception {
        int sections = router.sections("wireless").size();
        create("Guest-short", "short", R.id.tv_2_4, false);
        until(() -> activity.getString(R.string.txt_psswd_validation).equals(toast()));
        assertTrue(showing(CreateSsidFragment.class));
        assertEquals(sections, router.sections("wireless").size());
    }

    @Test
    public void detailsShowTheQrCodeThenTheKeyIsEdited() throws Exception {
        row("Home-Router").itemView.findViewById(R.id.llSsidTile).performClick();
        until(() -> showing(NetworkDetailFragment.class));
        assertEquals("Home-Router", ((TextView) activity.findViewById(R.id.tv_network_name)).getText().toString());
        ImageView qr = activity.findViewById(R.id.iv_qr_code_selected_ssid);
        assertTrue(qr.getDrawable() instanceof BitmapDrawable);

        shadowOf(activity).clickMenuItem(R.id.action_edit);
        until(() -> showing(EditSsidFragment.class));
        type(R.id.edtNetworkPassword, "newguestkey1");
        activity.findViewById(R.id.tv_save_edit_ssid).performClick();
        until(() -> "newguestkey1".equals(router.option("wireless", "default_radio0", "key")) && router.uncommitted().isEmpty());
        assertEquals("newguestkey1", router.option("wireless", "default_radio1", "key"));
        until(() -> showing(ShareWifiNetworkFragment.class));
        assertEquals(activity.getString(R.string.changes_saved), toast());
        assertEquals("newguestkey1", MyApplication.get(context).getComponent().getRoomDbHelper()
                .getDeviceDetails(context, "SN0000STANDIN").getPassword());
    }

    @Test
    public void stealthNetworkStaysHiddenWhenItsKeyIsEdited() throws Exception {
        shadowOf(activity).clickMenuItem(R.id.action_add);
        until(() -> showing(CreateSsidFragment.class));
        type(R.id.et_name_ssid, "Guest-hidden");
        type(R.id.et_pass_ssid, "guestkeyhid");
        activity.findViewById(R.id.llbandname_create).performClick();
        activity.findViewById(R.id.tv_2_4).performClick();
        ((CheckBox) activity.findViewById(R.id.cbStealthSsid)).setChecked(true);
        activity.findViewById(R.id.tv_save_create_ssid).performClick();
        until(() -> section("Guest-hidden", "wifi0") != null && router.uncommitted().isEmpty());
        String section = section("Guest-hidden", "wifi0");
        assertEquals("1", router.option("wireless", section, "hidden"));
        until(() -> showing(ShareWifiNetworkFragment.class) && row("Guest-hidden") != null);

        row("Guest-hidden").itemView.findViewById(R.id.llSsidTile).performClick();
        until(() -> showing(NetworkDetailFragment.class));
        shadowOf(activity).clickMenuItem(R.id.action_edit);
        until(() -> showing(EditSsidFragment.class));
        type(R.id.edtNetworkPassword, "guestkeyhid2");
        activity.findViewById(R.id.tv_save_edit_ssid).performClick();
        until(() -> "guestkeyhid2".equals(router.option("wireless", section, "key")) && router.uncommitted().isEmpty());
        assertEquals("1", router.option("wireless", section, "hidden"));
    }

    @Test
    public void networkIsDeletedFromItsEditScreen() throws Exception {
        row("Home-Router").itemView.findViewById(R.id.llSsidTile).performClick();
        until(() -> showing(NetworkDetailFragment.class));
        shadowOf(activity).clickMenuItem(R.id.action_edit);
        until(() -> showing(EditSsidFragment.class));
        activity.findViewById(R.id.tv_delete_ssid).performClick();
        confirm();
        until(() -> router.option("wireless", "default_radio0", "ssid") == null);
        until(() -> showing(ShareWifiNetworkFragment.class));
        assertNull(router.option("wireless", "default_radio0", "key"));
    }
}
