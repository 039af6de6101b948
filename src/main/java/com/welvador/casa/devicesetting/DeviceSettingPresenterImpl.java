/*
 * Drives the device settings screen. It loads the connected device's network password over the
 * local network and opens a settings fragment for each tapped tile. Password loading first runs an
 * mDNS lookup, or a multicast setup and a short pause when that fails. It then asks the device for
 * its SSID password and stores the returned password and bridge mode. Most tile handlers need a
 * Wi-Fi connection to the device and show a connection error dialog without one; the LAN and WAN
 * tiles also refuse while bridge mode is stored as on. All screen feedback goes through the
 * DeviceSettingView passed in.
 */
package com.welvador.casa.devicesetting;

import android.content.Context;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.callbacks.FemtoGetSsidPasswordCallback;
import com.welvador.casa.callbacks.MdnsCallback;
import com.welvador.casa.casaapidetails.asynctask.FemtoGetSsidPasswordTask;
import com.welvador.casa.casaapidetails.asynctask.MdnsAsyncTask;
import com.welvador.casa.dashboard.fragment.BlockedDeviceFragment;
import com.welvador.casa.dashboard.fragment.DeleteDeviceFragment;
import com.welvador.casa.dashboard.fragment.DisableWifiFragment;
import com.welvador.casa.dashboard.fragment.FactoryResetFragment;
import com.welvador.casa.dashboard.fragment.LanSettingFragment;
import com.welvador.casa.dashboard.fragment.NetworkSettingFragment;
import com.welvador.casa.dashboard.fragment.PrivacySeparatorFragment;
import com.welvador.casa.dashboard.fragment.RebootDeviceFragment;
import com.welvador.casa.dashboard.fragment.SetAdminPasswordFragment;
import com.welvador.casa.dashboard.fragment.SetNetworkPasswordFragment;
import com.welvador.casa.dashboard.fragment.StaticRoutingFragment;
import com.welvador.casa.dashboard.fragment.WanSettingFragment;
import com.welvador.casa.privacyseparator.interfaces.PrivacySeparatorPresenter;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;
import com.welvador.casa.utils.MdnsHelper;
import com.welvador.casa.utils.ToastUtil;

import jp.co.valvilio.mobile.R;

public class DeviceSettingPresenterImpl implements DeviceSettingPresenter {
    private static final String TAG = "DeviceSettingPresenterImpl";
    private Logger logger = Logger.withTag(TAG);
    /**
     * Used for string resources and the app component lookup. Every tile handler casts it to
     * DashBoardActivity to open fragments, so a plain Context makes that cast throw.
     */
    private Context context;
    /**
     * Receives the loading start and end calls, the password to display and the reconnect dialog
     * request.
     */
    private DeviceSettingView deviceSettingView;

    public DeviceSettingPresenterImpl(Context context, DeviceSettingView deviceSettingView) {
        this.context = context;
        this.deviceSettingView = deviceSettingView;
    }

    /**
     * Shows the loading state, then fetches the SSID password for the given section on a thread
     * pool. The password argument is the value already cached on the device; it is shown only when
     * the request fails.
     */
    private void callForGetSsidPassword(final String password, final String sectionName) {
        deviceSettingView.deBeforeGetSsidPassword();
        new FemtoGetSsidPasswordTask(context, sectionName, new FemtoGetSsidPasswordCallback() {
            @Override
            public void onFailure() {
                logger.i("onFailure___________");
                // On failure the screen falls back to the cached password and loading is ended.
                deviceSettingView.setNetworkPassword(password);
                deviceSettingView.deAfterGetSsidPassword();
            }

            @Override
            public void onInternalLoginFail() {
                logger.i("onInternalLoginFail___________");
                deviceSettingView.deAfterGetSsidPassword();
                // Loading is ended before the toast and the move to the add-device activity, so
                // the spinner does not stay up behind the new screen.
                ToastUtil.getInstance(context).showCasaCustomToast(context.getString(R.string.please_login_again));
                MyApplication.get(context).getComponent().getAppHelper().
                        openAddDeviceActivityInCaseOfInternalLoginFail(context, false);
            }

            @Override
            public void onSuccess(String result) {
                logger.i("onSuccess___________");
                if (result != null && DeviceHelper.getInstance().getConnectedDevice() != null) {
                    // The result is read as "password,mode". For example, "abc123,bridge" stores
                    // abc123 and turns bridge mode on. The mode follows the last comma, so the
                    // password may itself contain commas.
                    final int separator = result.lastIndexOf(',');
                    // With no comma the array has one element, so the length check below skips
                    // everything. For example, a reply of "abc123" stores nothing and shows
                    // nothing.
                    final String[] response = separator < 0 ? new String[]{result}
                            : new String[]{result.substring(0, separator), result.substring(separator + 1)};
                    if (response.length > 1 && response[0] != null && response[1] != null) {
                        // The shared connected device is updated in memory first, so the database
                        // write below saves the new password.
                        DeviceHelper.getInstance().getConnectedDevice().setPassword(response[0]);
                        /**
                         * save updated device in db
                         */
                        MyApplication.get(context).getComponent().getRoomDbHelper().updateDeviceDetail(context,
                                DeviceHelper.getInstance().getConnectedDevice());
                        // Bridge mode is stored as true only when the text after the last comma
                        // equals the bridge string resource, ignoring case; any other mode text
                        // stores false. The LAN and WAN tile handlers read this flag.
                        MyApplication.get(context).getComponent().getPreferenceHelper().setBridgeModeEnable(response[1].
                                equalsIgnoreCase(context.getString(R.string.bridge)));
                        // The view is updated only after the database and preferences writes.
                        deviceSettingView.setNetworkPassword(response[0]);
                        deviceSettingView.deAfterGetSsidPassword();
                    }
                }
            }
        }).executeThreadPool();
    }

    @Override
    public void getSsidPassword() {
        try {
            final String password = DeviceHelper.getInstance().getConnectedDevice().getPassword();
            final String sectionName = DeviceHelper.getInstance().getConnectedDevice().getSectionName();
            // Over Wi-Fi the device is queried live. Otherwise the cached password is shown at
            // once and loading is ended, even though loading was never started on this path.
            if (MyApplication.get(context).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi()) {
                // If either cached value is null, nothing is requested or shown.
                if (sectionName != null && password != null) {
                    logger.i("___GO FOR MDNS_______");
                    // The mDNS lookup runs serially. Both outcomes end in the same password
                    // request; the failure path first prepares IPv4 and IPv6 calls.
                    new MdnsAsyncTask(context, new MdnsCallback() {
                        @Override
                        public void onMdnsFailure() {
                            logger.i("___GO FOR MULTICAST_______");
                            try {
                                new MdnsHelper(context).setUpCallForIpV4AndV6(context);
                                // Delays the request by half a second after the multicast setup,
                                // on whichever thread delivers onMdnsFailure. If the setup throws
                                // or the sleep is interrupted, the error is logged and the request
                                // is skipped.
                                Thread.sleep(500);
                                callForGetSsidPassword(password, sectionName);
                            } catch (Exception e) {
                                logger.e(TAG + "_________", e);
                            }
                        }

                        @Override
                        public void onMdnsSuccess(String ipAddress) {
                            callForGetSsidPassword(password, sectionName);
                        }
                    }).executeSerially();
                }
            } else {
                deviceSettingView.setNetworkPassword(password);
                deviceSettingView.deAfterGetSsidPassword();
            }
        } catch (Exception e) {
            logger.e(e);
        }
    }

    @Override
    public void manageOnResume() {
        try {
            deviceSettingView.setAdminAndNetworkDetails();
            /**
             * Show the reconnect dialog once after the network password has been changed
             */
            String showReConnectingDialogString = MyApplication.get(context).getComponent().
                    getPreferenceHelper().getShowReconnectingDialogString();
            // The flag is compared with re_connect_changed_password, ignoring case. A null or any
            // other value is left in place and no dialog is shown.
            if (showReConnectingDialogString != null && showReConnectingDialogString.
                    equalsIgnoreCase("re_connect_changed_password")) {
                // The flag is cleared before the dialog is shown, so later resumes do not show it
                // again.
                MyApplication.get(context).getComponent().getPreferenceHelper().setShowReconnectingDialogString(null);
                deviceSettingView.showReconnectWifiDialog();
            }
        } catch (Exception e) {
            logger.e(e);
        }
    }

    @Override
    public void manageOnViewCreated() {
        try {
            getSsidPassword();
        } catch (Exception e) {
            logger.e(e);
        }
    }

    @Override
    public void onAdminPasswordArrowClicked() {
        try {
            ((DashBoardActivity) context).getDashBoardActivityPresenter().openFragment(new SetAdminPasswordFragment(),
                    SetAdminPasswordFragment.class.getSimpleName());
        } catch (Exception e) {
            logger.e(e);
        }
    }

    @Override
    public void onBlockedDeviceTileClicked() {
        if (MyApplication.get(context).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi()) {
            ((DashBoardActivity) context).getDashBoardActivityPresenter().openFragment(new BlockedDeviceFragment(),
                    BlockedDeviceFragment.class.getSimpleName());
        } else {
            // Not on Wi-Fi: only the connection error dialog is shown and no fragment is opened.
            MyApplication.get(context).getComponent().getAppHelper().showConnectionErrorDialog(context);
        }
    }

    @Override
    public void onDeleteDeviceClicked() {
        if (MyApplication.get(context).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi()) {
            ((DashBoardActivity) context).getDashBoardActivityPresenter().openFragment(new DeleteDeviceFragment(),
                    DeleteDeviceFragment.class.getSimpleName());
        } else {
            MyApplication.get(context).getComponent().getAppHelper().showConnectionErrorDialog(context);
        }
    }

    @Override
    public void onDisableWifiClicked() {
        try {
            ((DashBoardActivity) context).getDashBoardActivityPresenter().openFragment(new DisableWifiFragment(),
                    DisableWifiFragment.class.getSimpleName());
        } catch (Exception e) {
            logger.e(e);
        }
    }

    @Override
    public void onFactoryResetArrowClicked() {
        try {
            ((DashBoardActivity) context).getDashBoardActivityPresenter().openFragment(new FactoryResetFragment(),
                    FactoryResetFragment.class.getSimpleName());
        } catch (Exception e) {
            logger.e(e);
        }
    }

    @Override
    public void onLanSettingTileClicked() {
        try {
            if (MyApplication.get(context).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi()) {
                boolean isBridgeModeEnable = MyApplication.get(context).getComponent().
                        getPreferenceHelper().isBridgeModeEnable();
                if (!isBridgeModeEnable) {
                    ((DashBoardActivity) context).getDashBoardActivityPresenter().openFragment(new LanSettingFragment(),
                            LanSettingFragment.class.getSimpleName());
                } else {
                    // In bridge mode the toast replaces navigation; the connection error dialog is
                    // not shown.
                    ToastUtil.getInstance(context).showCasaCustomToast
                            (context.getString(R.string.this_setting_not_available_in_bridge_mode));
                }
            } else {
                MyApplication.get(context).getComponent().getAppHelper().showConnectionErrorDialog(context);
            }
        } catch (Exception e) {
            logger.e(e);
        }
    }

    @Override
    public void onNetworkPasswordArrowClicked() {
        try {
            ((DashBoardActivity) context).getDashBoardActivityPresenter().openFragment(new SetNetworkPasswordFragment(),
                    SetNetworkPasswordFragment.class.getSimpleName());
        } catch (Exception e) {
            logger.e(e);
        }
    }

    @Override
    public void onNetworkSettingClicked() {
        if (MyApplication.get(context).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi()) {
            ((DashBoardActivity) context).getDashBoardActivityPresenter().openFragment(new NetworkSettingFragment(),
                    NetworkSettingFragment.class.getSimpleName());
        } else {
            MyApplication.get(context).getComponent().getAppHelper().showConnectionErrorDialog(context);
        }
    }

    @Override
    public void onPrivacySeparatorClicked() {
        if (MyApplication.get(context).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi()) {
            ((DashBoardActivity) context).getDashBoardActivityPresenter().openFragment(new PrivacySeparatorFragment(),
                    PrivacySeparatorFragment.class.getSimpleName());
        } else {
            MyApplication.get(context).getComponent().getAppHelper().showConnectionErrorDialog(context);
        }
    }

    @Override
    public void onRebootDeviceClicked() {
        if (MyApplication.get(context).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi()) {
            ((DashBoardActivity) context).getDashBoardActivityPresenter().openFragment(new RebootDeviceFragment(),
                    RebootDeviceFragment.class.getSimpleName());
        } else {
            MyApplication.get(context).getComponent().getAppHelper().showConnectionErrorDialog(context);
        }
    }

    @Override
    public void onStaticRoutingClicked() {
        if (MyApplication.get(context).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi()) {
            ((DashBoardActivity) context).getDashBoardActivityPresenter().openFragment(new StaticRoutingFragment(),
                    StaticRoutingFragment.class.getSimpleName());
        } else {
            MyApplication.get(context).getComponent().getAppHelper().showConnectionErrorDialog(context);
        }
    }

    @Override
    public void onWanSettingTileClicked() {
        try {
            if (MyApplication.get(context).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi()) {
                boolean isBridgeModeEnable = MyApplication.get(context).getComponent().getPreferenceHelper().isBridgeModeEnable();
                if (!isBridgeModeEnable) {
                    ((DashBoardActivity) context).getDashBoardActivityPresenter().openFragment(new WanSettingFragment(),
                            WanSettingFragment.class.getSimpleName());
                } else {
                    ToastUtil.getInstance(context).showCasaCustomToast
                            (context.getString(R.string.this_setting_not_available_in_bridge_mode));
                }
            } else {
                MyApplication.get(context).getComponent().getAppHelper().showConnectionErrorDialog(context);
            }
        } catch (Exception e) {
            logger.e(e);
        }
    }
}
