/*
 * Connects the phone to a device's Wi-Fi using values from intent extras and reports the outcome
 * to the view. initValuesFromIntent fills one DeviceDetail, registers it as DeviceHelper's
 * connected device and pushes it to the view. connectScannedDevice runs ConnectWifi on a thread
 * pool behind a loading dialog; it is reached from the connect button, or automatically below API
 * 28 when the phone is already on the scanned network. On API 29 and above the user joins through
 * the system Wi-Fi panel instead, and manageOnActivityResultForAndroid10 judges success by
 * comparing the typed SSID with the current network.
 */
package com.welvador.casa.devicedetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.async.ConnectWifi;
import com.welvador.casa.bean.DeviceDetail;
import com.welvador.casa.callbacks.WifiConnectionCallBacks;
import com.welvador.casa.dashboard.fragment.ChooseDeviceForSetUpGuideFragment;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.ToastUtil;
import com.welvador.casa.utils.dialog.DialogLoding;

import jp.co.valvilio.mobile.R;

public class DeviceDetailPresenterImpl implements DeviceDetailPresenterInteractor
{
    /**
     * The constructor calls this an application context, yet it is cast to Activity and
     * DashBoardActivity below, so the panel and setup-guide paths need the activity itself.
     */
    private final Context mContext;
    private DialogLoding dialogLoding;
    /**
     * connectScannedDevice reads its SSID and password, not the typed fields.
     */
    private DeviceDetail deviceToConnect;

    private DeviceDetailActivityInteractor.DeviceDetailViewInteractor deviceDetailViewInteractor;

    public DeviceDetailPresenterImpl(Context applicationContext, DeviceDetailActivityInteractor.DeviceDetailViewInteractor deviceDetailViewInteractor)
    {
        this.mContext = applicationContext;
        this.deviceDetailViewInteractor = deviceDetailViewInteractor;
        this.deviceToConnect = new DeviceDetail();
        dialogLoding = new DialogLoding(mContext);
    }

    /*
     * Connect scanned device inside app
     */
    private void connectScannedDevice()
    {
        // Show Progress to make user wait untill wifi gets connected
        dialogLoding.showDialog();
        new ConnectWifi(mContext, deviceToConnect.getSsid(), deviceToConnect.getPassword(), new WifiConnectionCallBacks()
        {
            @Override
            public void connectionFailed()
            {
                // Both callbacks hide the loading dialog before they report, so the view handles
                // the result with the dialog gone.
                dialogLoding.hideDialog();
                deviceDetailViewInteractor.doOnConnectionFailed(false);
            }

            @Override
            public void connectionSuccess()
            {
                dialogLoding.hideDialog();
                deviceDetailViewInteractor.doOnConnectionSuccess();
            }
        }).executeThreadPool();
    }

    /*
     * Set scanned result on UI
     */
    private void setScannedResultOnUi()
    {
        if (deviceDetailViewInteractor != null)
            deviceDetailViewInteractor.setScannedDetails(deviceToConnect.getSsid(), deviceToConnect.getPassword(), deviceToConnect.getSerialNumber(), deviceToConnect.getSecurity());
    }

    @Override
    public void clickOnOpenWifiList() {
        // The Wi-Fi settings panel exists only from API 29, so on older versions this click does
        // nothing; request code 108 matches the view's dialogs.
        if (Build.VERSION.SDK_INT > 28) {
            Intent panelIntent = new Intent(Settings.Panel.ACTION_WIFI);
            ((Activity) mContext).startActivityForResult(panelIntent, 108);
        }
    }

    @Override
    public void initValuesFromIntent(Bundle extras)
    {
        if (extras != null)
        {
            deviceToConnect.setSsid(extras.getString("device_ssid"));
            deviceToConnect.setPassword(extras.getString("device_password"));
            deviceToConnect.setSerialNumber(extras.getString("device_serial_number"));
            deviceToConnect.setSecurity(extras.getString("device_security"));
            deviceToConnect.setDeviceMac(extras.getString("device_mac_address"));
            deviceToConnect.setRoomList(DeviceHelper.getInstance().getDefaultRoomList(mContext));
            // Registered before the view update and any connect attempt, so the view's callbacks
            // can mark this same device connected or not.
            DeviceHelper.getInstance().setConnectedDevice(deviceToConnect);

            setScannedResultOnUi();

            //To match fetched ssid every time so user automatic start connecting devices
            if (DeviceHelper.getInstance().getConnectedWifiSsid(mContext).replaceAll("[\"]", "").equalsIgnoreCase(deviceToConnect.getSsid()))
            {
                // The match above strips the double quotes around the current SSID and ignores
                // case, so "\"CASA-01\"" matches a scanned "casa-01". Auto-connect happens only
                // below API 28.
                if (Build.VERSION.SDK_INT < 28) {
                    connectScannedDevice();
                }
            }
        }
    }

    /*
     * Manage onActivity result callback
     */
    @Override
    public void manageOnActivityResultForAndroid10()
    {
        // Here the typed SSID is compared case-sensitively with the current Wi-Fi. Empty input is
        // reported as a failure.
        if (deviceDetailViewInteractor.getInputText().length > 0)
        {
            // Only double quotes are stripped and equals is exact, so a typed "casa" fails against
            // "\"Casa\"", which the intent path would accept.
            if (deviceDetailViewInteractor.getInputText()[0].equals(DeviceHelper.getInstance().getConnectedWifiSsid(mContext).replaceAll("\"", "")))
                deviceDetailViewInteractor.doOnConnectionSuccess();
            else
                deviceDetailViewInteractor.doOnConnectionFailed(false);
        } else
        {
            deviceDetailViewInteractor.doOnConnectionFailed(false);
        }
    }

    @Override
    public void manageOnDestroy()
    {
        // Clears the shared Wi-Fi flag and WifiManager held by DeviceHelper.
        DeviceHelper.getInstance().setWifiConnected(false);
        DeviceHelper.getInstance().setWifiManager(null);
    }

    @Override
    public void manageOnResume()
    {
        if (DeviceHelper.getInstance().isNetworkLostDuringTest())
        {
            // The flag is cleared before reporting, so one lost network produces one failure; true
            // marks the network as unavailable.
            DeviceHelper.getInstance().setNetworkLostDuringTest(false);
            deviceDetailViewInteractor.doOnConnectionFailed(true);
        }
    }

    @Override
    public void onConnectButtonClicked()
    {
        // Empty input shows a fill-in toast. An active hotspot blocks connecting. An existing Wi-Fi
        // connection connects directly. Otherwise API 29+ shows the open-Wi-Fi pane.
        if (deviceDetailViewInteractor.getInputText().length > 0)
        {
            if (MyApplication.get(mContext).getComponent().getAppHelper().isHotSpotEnable(mContext)) //If hotspot is enable
                Toast.makeText(mContext, mContext.getResources().getString(R.string.please_disable_hotspot), Toast.LENGTH_LONG).show();
            else if (MyApplication.get(mContext).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi())
                connectScannedDevice();
            else {
                // API 28 and below skip the panel and connect directly, as when Wi-Fi is already
                // on.
                if (Build.VERSION.SDK_INT > 28) {
                    deviceDetailViewInteractor.visibleOpenWifiUI();
                } else {
                    connectScannedDevice();
                }
            }
        } else
            ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.please_fill_ssid_pass));
    }

    /**
     * Opens ChooseDeviceForSetUpGuideFragment through the dashboard presenter rather than starting
     * an activity.
     */
    @Override
    public void openViewSetupGuideActivity() {
        ((DashBoardActivity)mContext).getDashBoardActivityPresenter().openFragment(
                new ChooseDeviceForSetUpGuideFragment(), ChooseDeviceForSetUpGuideFragment.class.getSimpleName());
    }
}
