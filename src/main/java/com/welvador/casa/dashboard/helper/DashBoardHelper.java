/*
 * Runs the dashboard's device actions: reboot, factory reset, WAN configuration edit and Wi-Fi
 * reconnect. Reboot, factory reset and WAN edit share one flow: check that the device is on Wi-Fi,
 * run MdnsAsyncTask serially, then start a Femto task on the thread pool. That Femto task starts
 * both after mDNS succeeds and after a multicast setup plus a 500 ms wait when it fails. The
 * task's callbacks restore the calling view, show a toast and open a fragment through
 * DashBoardActivity's presenter, so the Context they cast must be that activity. Reconnect reads
 * the stored SSID and password from DeviceHelper and runs ConnectWifi unless the phone's hotspot
 * is on.
 */
package com.welvador.casa.dashboard.helper;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.adddevice.dialog.CustomDialog;
import com.welvador.casa.async.ConnectWifi;
import com.welvador.casa.callbacks.FemtoEditWanConfigurationCallback;
import com.welvador.casa.callbacks.FemtoFactoryResetCallback;
import com.welvador.casa.callbacks.FemtoRebootDeviceCallback;
import com.welvador.casa.callbacks.MdnsCallback;
import com.welvador.casa.callbacks.WifiConnectionCallBacks;
import com.welvador.casa.casaapidetails.asynctask.FemtoEditWanConfigurationTask;
import com.welvador.casa.casaapidetails.asynctask.FemtoFactoryResetTask;
import com.welvador.casa.casaapidetails.asynctask.FemtoRebootTask;
import com.welvador.casa.casaapidetails.asynctask.MdnsAsyncTask;
import com.welvador.casa.dashboard.fragment.DeviceInfoFragment;
import com.welvador.casa.dashboard.fragment.DeviceSettingFragment;
import com.welvador.casa.dashboard.fragment.LoginToCasaAgainFragment;
import com.welvador.casa.factoryreset.FactoryResetView;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;
import com.welvador.casa.utils.MdnsHelper;
import com.welvador.casa.utils.ToastUtil;
import com.welvador.casa.utils.dialog.DialogLoding;
import com.welvador.casa.wanconfiguration.WanConfigurationView;

import jp.co.valvilio.mobile.R;

/**
 * @description this class would be helper class of dashboard activity
 */
public class DashBoardHelper {

    /**
     * Tag for Logger; also used as the prefix of error log messages in the mDNS fallback.
     */
    private static final String TAG = "DashBoardHelper";
    /**
     * Used for the Wi-Fi check, mDNS, toasts and the DashBoardActivity casts in the reboot and
     * factory reset flows.
     */
    private Context mContext;
    private Logger logger = Logger.withTag(TAG);
    /**
     * A new dialog is assigned on each callForReboot call, and the callbacks read this field
     * rather than a local copy.
     */
    private DialogLoding dialogLoding;
    /**
     * Shared helper, replaced whenever getInstance receives a different Context.
     */
    private static DashBoardHelper instance;

    /**
     * Public, so callers may also build a helper outside the shared instance.
     */
    public DashBoardHelper(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Returns the shared helper for the caller's Context; a call with another Context (a new
     * DashBoardActivity) makes it again, so no method works on a finished activity.
     */
    public static DashBoardHelper getInstance(Context mContext) {
        // Compared by reference, not equals: a new activity object yields a new helper, while the
        // same object reuses the old one.
        if (instance == null || instance.mContext != mContext) {
            instance = new DashBoardHelper(mContext);
        }
        return instance;
    }

    /**
     * Entry point for reboot; rebootDevice is the button hidden while the request runs. When the
     * device is not on Wi-Fi it only logs and gives the user no feedback, unlike the other two
     * entry points.
     */
    public void casaCallForRebootDevice(String rebootReason, AppCompatTextView rebootDevice) {
        if (MyApplication.get(mContext).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi()) {
            logger.i("___GO FOR MDNS_______");
            // The resolved ipAddress is not used here; both callbacks lead to callForReboot.
            new MdnsAsyncTask(mContext, new MdnsCallback() {
                @Override
                public void onMdnsSuccess(String ipAddress) {
                    callForReboot(rebootReason, rebootDevice);
                }

                @Override
                public void onMdnsFailure() {
                    logger.i("___GO FOR MULTICAST_______");
                    // Any exception, including an interrupt during the sleep, is logged and the
                    // reboot is not sent.
                    try {
                        MdnsHelper mdnsHelper = new MdnsHelper(mContext);
                        mdnsHelper.setUpCallForIpV4AndV6(mContext);
                        // Waits 500 ms after the IPv4/IPv6 multicast setup before sending the
                        // request.
                        Thread.sleep(500);
                        callForReboot(rebootReason, rebootDevice);
                    } catch (Exception e) {
                        logger.e(TAG + "_________", e);
                    }
                }
            }).executeSerially();
        } else {
            logger.i("onActivityResulCalled:____device not connected");
        }
    }

    /**
     * The selected reboot reason goes to FemtoRebootTask with an empty second string.
     */
    private void callForReboot(String btnText, AppCompatTextView rebootDevice) {
        dialogLoding = new DialogLoding(mContext);
        dialogLoding.showDialog();
        // Hidden so it cannot be pressed again until one of the three callbacks makes it visible.
        rebootDevice.setVisibility(View.GONE);
        new FemtoRebootTask(mContext, btnText, "", new FemtoRebootDeviceCallback() {
            @Override
            public void onSuccess() {
                dialogLoding.hideDialog();
                rebootDevice.setVisibility(View.VISIBLE);
                // After the toast, navigation to DeviceInfoFragment relies on mContext being a
                // DashBoardActivity.
                ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.device_rebooted));
                ((DashBoardActivity) mContext).getDashBoardActivityPresenter().openFragment(new DeviceInfoFragment(),
                        DeviceInfoFragment.class.getSimpleName());
            }

            @Override
            public void onFailure() {
                dialogLoding.hideDialog();
                rebootDevice.setVisibility(View.VISIBLE);
                // The failure toast reuses the network_password_failed string.
                ToastUtil.getInstance(mContext).showCasaCustomToast(
                        mContext.getString(R.string.network_password_failed));
            }

            @Override
            public void onInternalLoginFail() {
                dialogLoding.hideDialog();
                rebootDevice.setVisibility(View.VISIBLE);
                ToastUtil.getInstance(mContext).showCasaCustomToast(
                        mContext.getString(R.string.please_login_again));
                // Sends the user to the add-device flow, passing false.
                MyApplication.get(mContext).getComponent().getAppHelper().openAddDeviceActivityInCaseOfInternalLoginFail(mContext, false);
            }
        }).executeThreadPool();
    }

    /**
     * Factory reset entry point: context carries the task, toasts and error dialog, while mContext
     * carries the connection check, mDNS and the navigation cast.
     */
    public void doOnPositiveButtonClicked(Context context, FactoryResetView factoryResetView) {
        if (MyApplication.get(mContext).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi()) {
            logger.i("___GO FOR MDNS_______");
            new MdnsAsyncTask(mContext, new MdnsCallback() {
                @Override
                public void onMdnsSuccess(String ipAddress) {
                    callForFactoryReset(context, factoryResetView);
                }

                @Override
                public void onMdnsFailure() {
                    logger.i("___GO FOR MULTICAST_______");
                    try {
                        MdnsHelper mdnsHelper = new MdnsHelper(mContext);
                        mdnsHelper.setUpCallForIpV4AndV6(mContext);
                        Thread.sleep(500);
                        callForFactoryReset(context, factoryResetView);
                    } catch (Exception e) {
                        logger.e(TAG + "_________", e);
                    }
                }
            }).executeSerially();
        } else {
            // Without Wi-Fi the user sees the connection error dialog on the passed context.
            MyApplication.get(mContext).getComponent().getAppHelper().showConnectionErrorDialog(context);
        }
    }

    private void callForFactoryReset(Context context, FactoryResetView factoryResetView) {
        // Each callback below calls doAfterFactoryReset, so the view is restored on every outcome.
        factoryResetView.doBeforeFactoryReset();
        new FemtoFactoryResetTask(context, new FemtoFactoryResetCallback() {
            @Override
            public void onSuccess() {
                // Saves the connected device's details to the Room database before the UI is
                // updated.
                MyApplication.get(mContext).getComponent().getRoomDbHelper().updateDeviceDetail(context, DeviceHelper.getInstance().getConnectedDevice());
                factoryResetView.doAfterFactoryReset();
                ToastUtil.getInstance(context).showCasaCustomToast(context.getString(R.string.factory_reset_done));
                // Keyboard is hidden before the LoginToCasaAgainFragment is opened through
                // mContext's presenter.
                MyApplication.get(mContext).getComponent().getAppHelper().hideSoftKeyboard(context);
                ((DashBoardActivity) mContext)
                        .getDashBoardActivityPresenter()
                        .openFragment(new LoginToCasaAgainFragment(), LoginToCasaAgainFragment.class.getSimpleName());

            }

            @Override
            public void onFailure() {
                factoryResetView.doAfterFactoryReset();
                ToastUtil.getInstance(context).showCasaCustomToast(context.getString(R.string.factory_reset_failed));
            }

            @Override
            public void onInternalLoginFail() {
                factoryResetView.doAfterFactoryReset();
                ToastUtil.getInstance(context).showCasaCustomToast(context.getString(R.string.please_login_again));
                MyApplication.get(mContext).getComponent().getAppHelper().hideSoftKeyboard(context);
                // Here the application is fetched through context rather than mContext.
                MyApplication.get(context).getComponent().getAppHelper().openAddDeviceActivityInCaseOfInternalLoginFail(context, false);
            }
        }).executeThreadPool();
    }

    /**
     * WAN configuration entry point; same flow as factory reset, and without Wi-Fi it shows the
     * connection error dialog.
     */
    public void editWanConfigurationCasaCall(Context context, WanConfigurationView wanConfigurationView) {
        if (MyApplication.get(mContext).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi()) {
            logger.i("___GO FOR MDNS_______");
            new MdnsAsyncTask(mContext, new MdnsCallback() {
                @Override
                public void onMdnsSuccess(String ipAddress) {
                    callForEditWanConfiguration(context, wanConfigurationView);
                }

                @Override
                public void onMdnsFailure() {
                    logger.i("___GO FOR MULTICAST_______");
                    try {
                        MdnsHelper mdnsHelper = new MdnsHelper(mContext);
                        mdnsHelper.setUpCallForIpV4AndV6(mContext);
                        Thread.sleep(500);
                        callForEditWanConfiguration(context, wanConfigurationView);
                    } catch (Exception e) {
                        logger.e(TAG + "_________", e);
                    }

                }
            }).executeSerially();
        } else {
            MyApplication.get(mContext).getComponent().getAppHelper().showConnectionErrorDialog(context);
        }
    }

    private void callForEditWanConfiguration(Context context, WanConfigurationView wanConfigurationView) {
        // getInputText is read four times and must hold at least three entries in the order
        // protocol, IP address, netmask. A null result ends the call with no feedback.
        if (wanConfigurationView.getInputText() != null) {
            String proto = wanConfigurationView.getInputText()[0];
            String ipAddress = wanConfigurationView.getInputText()[1];
            String netMask = wanConfigurationView.getInputText()[2];
            logger.d("ProtoType " + proto);
            logger.d("Ip Address " + ipAddress);
            logger.d("Netmask " + netMask);
            // A null or empty protocol also ends silently; the IP address and netmask are not
            // checked and are passed on as they are.
            if (proto != null && !proto.equalsIgnoreCase("")) {
                wanConfigurationView.doBeforeSave();
                // The protocol is lowercased before sending, for example "DHCP" becomes "dhcp".
                new FemtoEditWanConfigurationTask(context, proto.toLowerCase(), ipAddress, netMask, new FemtoEditWanConfigurationCallback() {
                    @Override
                    public void onSuccess() {
                        // Every outcome calls doAfterSave and returns to DeviceSettingFragment,
                        // here casting context, not mContext, to DashBoardActivity.
                        wanConfigurationView.doAfterSave();
                        ToastUtil.getInstance(context).showCasaCustomToast(context.getString(R.string.changes_saved));
                        MyApplication.get(mContext).getComponent().getAppHelper().hideSoftKeyboard(context);
                        ((DashBoardActivity) context).getDashBoardActivityPresenter()
                                .openFragment(new DeviceSettingFragment(), DeviceSettingFragment.class.getSimpleName());
                    }

                    @Override
                    public void onFailure() {
                        wanConfigurationView.doAfterSave();
                        ToastUtil.getInstance(context).showCasaCustomToast(context.getString(R.string.network_password_failed));
                        ((DashBoardActivity) context).getDashBoardActivityPresenter()
                                .openFragment(new DeviceSettingFragment(), DeviceSettingFragment.class.getSimpleName());
                    }

                    @Override
                    public void onInternalLoginFailed() {
                        wanConfigurationView.doAfterSave();
                        ToastUtil.getInstance(context).showCasaCustomToast(context.getString(R.string.please_login_again));
                        ((DashBoardActivity) context).getDashBoardActivityPresenter()
                                .openFragment(new DeviceSettingFragment(), DeviceSettingFragment.class.getSimpleName());
                        // Opens the add-device flow after DeviceSettingFragment has been
                        // requested.
                        MyApplication.get(context).getComponent().getAppHelper().openAddDeviceActivityInCaseOfInternalLoginFail(context, false);
                    }
                }).executeThreadPool();
            }
        }
    }

    /**
     * Reconnect reads getConnectedDevice without a null check; if the SSID or password is null
     * nothing happens.
     */
    public void reConnectDeviceCall(CustomDialog customDialog) {
        String ssid = DeviceHelper.getInstance().getConnectedDevice().getSsid();
        String password = DeviceHelper.getInstance().getConnectedDevice().getPassword();
        if (ssid != null && password != null) {
            // With the hotspot on, a toast asks the user to disable it and no connection is tried.
            boolean isHotspotOn = MyApplication.get(mContext).getComponent().getAppHelper().isHotSpotEnable(mContext);
            if (!isHotspotOn) {
                // The dialog's right button is swapped for a progress bar until ConnectWifi
                // reports back.
                customDialog.hideRightButtonTextAndShowProgressBar();
                new ConnectWifi(mContext, ssid, password, new WifiConnectionCallBacks() {
                    @Override
                    public void connectionSuccess() {
                        // On success the button returns and the dialog closes.
                        customDialog.showRightTextAndHideProgressbar();
                        customDialog.dismissDialog();
                    }

                    @Override
                    public void connectionFailed() {
                        // On failure only the button returns, and the dialog stays open.
                        customDialog.showRightTextAndHideProgressbar();
                    }
                }).executeThreadPool();
            } else {
                ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.please_disable_hotspot));
            }
        }
    }
}
