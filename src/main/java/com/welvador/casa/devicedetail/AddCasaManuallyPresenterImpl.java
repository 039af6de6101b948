/*
 * Drives manually joining a Wi-Fi network typed in as an SSID and password. initValuesFromIntent
 * gives the blank DeviceDetail made in the constructor the default rooms and installs it as
 * DeviceHelper's connected device, so later screens read the same object. onConnectButtonClicked
 * validates the fields, then either starts a ConnectWifi task or hands the credentials to
 * DeviceDetailFragment. Outcomes reach the view as doOnConnectionSuccess or doOnConnectionFailed,
 * also after the Wi-Fi panel returns and when a network loss was flagged before resume.
 */
package com.welvador.casa.devicedetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.async.ConnectWifi;
import com.welvador.casa.bean.DeviceDetail;
import com.welvador.casa.callbacks.WifiConnectionCallBacks;
import com.welvador.casa.dashboard.fragment.ChooseDeviceForSetUpGuideFragment;
import com.welvador.casa.dashboard.fragment.DeviceDetailFragment;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.ToastUtil;
import com.welvador.casa.utils.dialog.DialogLoding;

import jp.co.valvilio.mobile.R;

public class AddCasaManuallyPresenterImpl implements AddCasaManuallyPresenterInteractor {

    /**
     * Cast to Activity and to DashBoardActivity when starting the Wi-Fi panel and opening
     * fragments, so it must be a DashBoardActivity.
     */
    private final Context mContext;
    private DeviceDetail deviceToConnect;
    private AddCasaManuallyViewImpl addCasaManuallyView;
    private DialogLoding dialogLoding;

    public AddCasaManuallyPresenterImpl(Context context, AddCasaManuallyViewImpl addCasaManuallyView) {
        this.mContext = context;
        this.addCasaManuallyView = addCasaManuallyView;
        deviceToConnect = new DeviceDetail();
        dialogLoding = new DialogLoding(mContext);
    }

    private void connectScannedDevice() {
        // The loading dialog is shown before the task starts, and whichever callback fires hides
        // it before telling the view. A failure here passes false for isGoBack.
        dialogLoding.showDialog();
        new ConnectWifi(mContext, deviceToConnect.getSsid(), deviceToConnect.getPassword(), new WifiConnectionCallBacks() {
            @Override
            public void connectionFailed() {
                dialogLoding.hideDialog();
                addCasaManuallyView.doOnConnectionFailed(false);
            }

            @Override
            public void connectionSuccess() {
                dialogLoding.hideDialog();
                addCasaManuallyView.doOnConnectionSuccess();
            }
        }).executeThreadPool(new Void[0]);
    }


    @Override
    public void clickOnOpenWifiList() {
        // The Wi-Fi panel is started only above API 28; on P and older this call does nothing. The
        // result returns to the activity under request code 108.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            Intent panelIntent = new Intent(Settings.Panel.ACTION_WIFI);
            ((Activity) mContext).startActivityForResult(panelIntent, 108);
        }
    }

    @Override
    public void initValuesFromIntent(Bundle bundle) {

        deviceToConnect.setRoomList(DeviceHelper.getInstance().getDefaultRoomList(mContext));
        DeviceHelper.getInstance().setConnectedDevice(deviceToConnect);
    }

    @Override
    public void manageOnActivityResultForAndroid10() {
        // An empty SSID or password counts as failure without looking at the current network.
        if (!TextUtils.isEmpty(addCasaManuallyView.getSsidFormEditText()) && !TextUtils.isEmpty(addCasaManuallyView.getPasswordFormEditText())) {
            // Quotes are stripped so a system value like "Home" matches Home typed in the field.
            // The match is exact and case-sensitive.
            String connectedSsid = DeviceHelper.getInstance().getConnectedWifiSsid(mContext).replaceAll("\"", "");
            if (addCasaManuallyView.getSsidFormEditText().equals(connectedSsid)) {
                addCasaManuallyView.doOnConnectionSuccess();
            } else {
                addCasaManuallyView.doOnConnectionFailed(false);
            }
        } else {
            addCasaManuallyView.doOnConnectionFailed(false);
        }
    }

    @Override
    public void manageOnDestroy() {
        // Resets the shared DeviceHelper Wi-Fi flag and manager when this screen is destroyed.
        DeviceHelper.getInstance().setWifiConnected(false);
        DeviceHelper.getInstance().setWifiManager(null);
    }

    @Override
    public void manageOnResume() {
        if (DeviceHelper.getInstance().isNetworkLostDuringTest()) {
            // The flag is cleared first so a later resume does not report the same loss again.
            // This relies on a connected device having been set, as initValuesFromIntent does.
            // isGoBack is true here, unlike in the other failure reports.
            DeviceHelper.getInstance().setNetworkLostDuringTest(false);
            DeviceHelper.getInstance().getConnectedDevice().setConnected(false);
            addCasaManuallyView.doOnConnectionFailed(true);
        }
    }


    @Override
    public void onConnectButtonClicked() {
        // Checks run in this order: empty fields give a toast, and an active hotspot blocks with a
        // toast. On Wi-Fi, the connect happens in place. Without Wi-Fi, API 29 and up opens
        // DeviceDetailFragment with device_ssid and device_password, while older versions still
        // try the in-place connect.
        if (!TextUtils.isEmpty(addCasaManuallyView.getSsidFormEditText()) && !TextUtils.isEmpty(addCasaManuallyView.getPasswordFormEditText())) {
            if (MyApplication.get(mContext).getComponent().getAppHelper().isHotSpotEnable(mContext)) {
                Toast.makeText(mContext, mContext.getResources().getString(R.string.please_disable_hotspot), Toast.LENGTH_LONG).show();
            } else {
                if (MyApplication.get(mContext).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi()) {
                    connectScannedDevice();
                } else {
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                        Bundle bundle = new Bundle();
                        bundle.putString("device_ssid", addCasaManuallyView.getSsidFormEditText());
                        bundle.putString("device_password", addCasaManuallyView.getPasswordFormEditText());
                        Fragment deviceDetailFragment = new DeviceDetailFragment();
                        deviceDetailFragment.setArguments(bundle);
                        ((DashBoardActivity) mContext).getDashBoardActivityPresenter().openFragment(deviceDetailFragment, DeviceDetailFragment.class.getSimpleName());
                    } else {
                        connectScannedDevice();
                    }
                }
            }
        } else {
            ToastUtil.getInstance(mContext).showCasaCustomToast(this.mContext.getString(R.string.please_fill_ssid_pass));
        }
    }

    @Override
    public void openViewSetupGuideActivity() {
        ((DashBoardActivity) mContext).getDashBoardActivityPresenter().openFragment(new ChooseDeviceForSetUpGuideFragment(), ChooseDeviceForSetUpGuideFragment.class.getSimpleName());

    }
}
