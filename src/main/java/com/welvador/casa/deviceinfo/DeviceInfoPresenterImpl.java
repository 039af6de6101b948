/*
 * Presenter for the device-info dashboard screen: it turns taps on each section into fragment
 * navigation in the hosting DashBoardActivity, fetches the device's internet status, and grades
 * speed-test download rates. Most tap handlers first ask the connection helper whether the phone
 * is on the device's Wi-Fi, and show a connection error dialog when it is not. Fetching status is
 * a chain: getInternetStatus runs an mDNS lookup and, if that fails, calls MdnsHelper's IPv4/IPv6
 * setup before the status request. The result then goes to the view, or an internal login failure
 * sends the user to the add-device flow.
 */
package com.welvador.casa.deviceinfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.callbacks.FemtoGetInternetStatusCallback;
import com.welvador.casa.callbacks.MdnsCallback;
import com.welvador.casa.casaapidetails.asynctask.FemtoGetInternetStatus;
import com.welvador.casa.casaapidetails.asynctask.MdnsAsyncTask;
import com.welvador.casa.dashboard.fragment.AboutDeviceFragment;
import com.welvador.casa.dashboard.fragment.ConnectedDeviceFragment;
import com.welvador.casa.dashboard.fragment.DeviceInfoFragment;
import com.welvador.casa.dashboard.fragment.DeviceSettingFragment;
import com.welvador.casa.dashboard.fragment.ParentalControlFragment;
import com.welvador.casa.dashboard.fragment.RebootDeviceFragment;
import com.welvador.casa.dashboard.fragment.ShareWifiNetworkFragment;
import com.welvador.casa.speedtest.beans.SpeedTestHistory;
import com.welvador.casa.speedtest.helper.SpeedTestHelper;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;
import com.welvador.casa.utils.MdnsHelper;
import com.welvador.casa.utils.PreferenceHelper;
import com.welvador.casa.utils.dialog.CommonDialog;
import com.welvador.casa.utils.dialog.DialogLoding;
import com.welvador.casa.utils.dialog.ICommonDialogCallBack;

import jp.co.valvilio.mobile.R;

public class DeviceInfoPresenterImpl implements DeviceInfoPresenterInteractor {
    private static final String TAG = "DeviceInfoPresenterImpl";
    private Logger logger = Logger.withTag(DeviceInfoPresenterImpl.TAG);
    private Context mContext;
    private String statusForCall = null;
    private DialogLoding dialogLoding;
    /**
     * Kept as a field because the dialog's own button callbacks dismiss it through this reference;
     * each showConnectionErrorDialog call replaces it.
     */
    private CommonDialog commonDialog;
    private PreferenceHelper preferenceHelper;
    /**
     * Receives the status result, the unknown-status text on failure, and the room-data refresh on
     * resume.
     */
    private DeviceInfoActivityInteractor deviceInfoView;

    /**
     * mContext is cast to DashBoardActivity for navigation and to Activity for the Wi-Fi panel, so
     * it must be that activity and not an application context.
     */
    public DeviceInfoPresenterImpl(Context mContext, DeviceInfoActivityInteractor deviceInfoView) {
        this.mContext = mContext;
        this.deviceInfoView = deviceInfoView;
        dialogLoding = new DialogLoding(mContext);
        preferenceHelper = new PreferenceHelper(mContext);
    }

    @Override
    public void setInternetStatus() {

    }

    @Override
    public void getInternetStatus(boolean showLoading) {
        // Delegates to goOnSuccess, which does the Wi-Fi check and the mDNS step before any status
        // request.
        goOnSuccess(showLoading);
    }

    @Override
    public String getNetworkStrength(SpeedTestHistory speedTestHistory) {
        String networkStrength = null;
        try {
            // A null history or a null average rate returns null; so does NaN, since every
            // comparison below is false for it.
            if (speedTestHistory != null && speedTestHistory.getAvgDlRate() != null) {
                // The bands are: below 10 is Poor, 10 up to but not including 50 is Average, and
                // 50 or more is Excellent. For example, 9.99 gives Poor, 10.0 and 35.5 give
                // Average, and 50.0 gives Excellent.
                if (speedTestHistory.getAvgDlRate() < 10.0) {
                    networkStrength = "Poor";
                } else if (speedTestHistory.getAvgDlRate() < 50.0 && speedTestHistory.getAvgDlRate() >= 10.0) {
                    networkStrength = "Average";
                } else if (speedTestHistory.getAvgDlRate() >= 50.0) {
                    networkStrength = "Excellent";
                }
            }
        } catch (Exception e) {
            logger.e(e);
        }

        return networkStrength;
    }

    @Override
    public void manageOnResume() {
        deviceInfoView.setRoomData();
    }

    /**
     * All three callbacks capture showLoading, so they hide the dialog on each outcome only when
     * it was shown here.
     */
    private void callForInternetStatus(boolean showLoading) {
        if (showLoading) {
            dialogLoding.showDialog();
        }

        new FemtoGetInternetStatus(mContext, new FemtoGetInternetStatusCallback() {
            @Override
            public void onSuccess(String result) {
                logger.d("InternetStatus____" + result);
                if (showLoading) {
                    dialogLoding.hideDialog();
                }
                // Passes the raw result string on without parsing it.
                deviceInfoView.setInternetStatus(result);
            }

            @Override
            public void onInterLoginFail() {
                if (showLoading) {
                    dialogLoding.hideDialog();
                }

                // A failed internal login hands off to the app helper's add-device flow instead of
                // updating the status text.
                MyApplication.get(mContext).getComponent().getAppHelper().openAddDeviceActivityInCaseOfInternalLoginFail(mContext, false);

            }

            @Override
            public void onFailure() {
                logger.d("InternetStatusFailed____");
                if (showLoading) {
                    dialogLoding.hideDialog();
                }
                // Any other failure shows the localized unknown string as the status.
                deviceInfoView.manageInternetStatusText(mContext.getString(R.string.unknown));
            }
        }).executeSerially();
    }

    @Override
    public void onAboutDeviceClicked() {
        // Each section handler follows this shape: a Wi-Fi check, then openFragment on the
        // DashBoardActivity presenter with a new fragment tagged by its simple class name; when
        // off Wi-Fi, the app helper's connection error dialog appears instead.
        if (MyApplication.get(mContext).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi()) {
            ((DashBoardActivity) mContext).getDashBoardActivityPresenter().openFragment(
                    new AboutDeviceFragment(), AboutDeviceFragment.class.getSimpleName());
        } else {
            MyApplication.get(mContext).getComponent().getAppHelper().showConnectionErrorDialog(mContext);
        }
    }

    @Override
    public void onConnectedDeviceLayoutClicked() {
        if (MyApplication.get(mContext).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi()) {
            ((DashBoardActivity) mContext).getDashBoardActivityPresenter().openFragment(
                    new ConnectedDeviceFragment(), ConnectedDeviceFragment.class.getSimpleName());
        } else {
            MyApplication.get(mContext).getComponent().getAppHelper().showConnectionErrorDialog(mContext);
        }
    }

    @Override
    public void onDeviceSettingLayoutClicked() {
        if (MyApplication.get(mContext).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi()) {
            ((DashBoardActivity) mContext).getDashBoardActivityPresenter().openFragment(
                    new DeviceSettingFragment(), DeviceSettingFragment.class.getSimpleName());
        } else {
            MyApplication.get(mContext).getComponent().getAppHelper().showConnectionErrorDialog(mContext);
        }
    }

    @Override
    public void onInternetSpeedTestLayoutClicked() {
        if (MyApplication.get(mContext).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi()) {
            // If SpeedTestHelper reports the test as not eligible, the tap does nothing in this
            // method.
            if (SpeedTestHelper.getInstance(mContext).isEligibleToPerformSpeedTest(mContext))
                SpeedTestHelper.getInstance(mContext).performSpeedTest(mContext, true);
        } else {
            MyApplication.get(mContext).getComponent().getAppHelper().showConnectionErrorDialog(mContext);
        }
    }

    @Override
    public void onParentalControlLayoutClicked() {
        if (MyApplication.get(mContext).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi()) {
            ((DashBoardActivity) mContext).getDashBoardActivityPresenter().openFragment(
                    new ParentalControlFragment(), ParentalControlFragment.class.getSimpleName());
        } else {
            MyApplication.get(mContext).getComponent().getAppHelper().showConnectionErrorDialog(mContext);
        }
    }

    @Override
    public void onShareWifiNetworkLayoutClicked() {
        if (MyApplication.get(mContext).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi()) {
            ((DashBoardActivity) mContext).getDashBoardActivityPresenter().openFragment(
                    new ShareWifiNetworkFragment(), ShareWifiNetworkFragment.class.getSimpleName());
        } else {
            MyApplication.get(mContext).getComponent().getAppHelper().showConnectionErrorDialog(mContext);
        }
    }

    /**
     * This is the one section handler without a Wi-Fi check, so the reboot screen opens whether or
     * not the phone is on the device's network.
     */
    @Override
    public void onRebootDeviceLayoutClicked() {
        ((DashBoardActivity) mContext).getDashBoardActivityPresenter().openFragment(
                new RebootDeviceFragment(), RebootDeviceFragment.class.getSimpleName());
    }

    private void goOnSuccess(boolean showLoading) {
        // When off Wi-Fi this uses the local error dialog below, not the app helper's dialog that
        // the tap handlers use.
        if (MyApplication.get(mContext).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi()) {
            logger.i("___GO FOR MDNS_______");
            new MdnsAsyncTask(mContext, new MdnsCallback() {
                @Override
                public void onMdnsFailure() {
                    // On the fallback path the code waits 500 ms after the IPv4/IPv6 setup before
                    // the status request. An exception from the setup or the wait is only logged,
                    // so no status request is made, no loading dialog appears and the view is not
                    // updated.
                    logger.i("___GO FOR MULTICAST_______");
                    try {
                        MdnsHelper mdnsHelper = new MdnsHelper(mContext);
                        mdnsHelper.setUpCallForIpV4AndV6(mContext);
                        Thread.sleep(500);
                        callForInternetStatus(showLoading);
                    } catch (Exception e) {
                        logger.e(TAG + "_________", e);
                    }
                }

                @Override
                public void onMdnsSuccess(String result) {
                    // A successful lookup goes straight to the status request; the lookup's result
                    // string is not used here.
                    callForInternetStatus(showLoading);
                }
            }).executeSerially();
        } else {
            showConnectionErrorDialog();
        }
    }

    private void showConnectionErrorDialog() {
        // The name in the message falls back in order: the connected device's SSID, then the last
        // saved device name from preferences, then a fixed literal.
        String deviceName = (DeviceHelper.getInstance().getConnectedDevice() != null &&  DeviceHelper.getInstance().getConnectedDevice().getSsid() != null) ? DeviceHelper.getInstance().getConnectedDevice().getSsid() : preferenceHelper.getLastSavedCasa() != null ? preferenceHelper.getLastSavedCasa() : " Rakuten ";

        // The message joins the first note string, the name and the second note string with no
        // separators added.
        String description = mContext.getResources().getString(R.string.txt_connection_error_note_first) + deviceName + mContext.getString(R.string.txt_connection_error_note_second);
        commonDialog = new CommonDialog(mContext, mContext.getString(R.string.you_are_not_connected_to_casas_network), description, mContext.getString(R.string.wifi_setting), mContext.getString(R.string.cancel), false, new ICommonDialogCallBack() {
            @Override
            public void onPositiveButtonClick() {
                commonDialog.dismissDialog();
                try {
                    // Settings.Panel.ACTION_WIFI exists from API 29, so on API 28 and below the
                    // positive button only closes the dialog.
                    if (Build.VERSION.SDK_INT > 28) {
                        Intent panelIntent = new Intent(Settings.Panel.ACTION_WIFI);
                        ((Activity) mContext).startActivityForResult(panelIntent, 108);
                    }
                } catch (Exception e) {
                    logger.e("error: " + e.getMessage(), e);
                }
            }

            @Override
            public void onNegativeButtonClick() {
                commonDialog.dismissDialog();
            }
        });
        // Made non-cancelable, while both button callbacks dismiss it explicitly.
        commonDialog.setCancelable(false);
        commonDialog.show();
    }
}
