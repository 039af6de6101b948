/*
 * Drives the connected device details screen. getIntent copies the device's MAC, SSID, name,
 * actual MAC and type from a Bundle into fields and fills the view; the block/unblock request and
 * the rename save later read those fields, so getIntent must run first. Block and unblock run only
 * on Wi-Fi: an mDNS task runs first, a multicast setup follows if it fails, and then a
 * FemtoBlockUnblockDeviceTask is sent behind a loading dialog. Navigation casts mContext to
 * DashBoardActivity, so the presenter must be created with that activity.
 */
package com.welvador.casa.connecteddevicedetails;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.callbacks.AsyncTaskCallback;
import com.welvador.casa.callbacks.MdnsCallback;
import com.welvador.casa.casaapidetails.asynctask.FemtoBlockUnblockDeviceTask;
import com.welvador.casa.casaapidetails.asynctask.MdnsAsyncTask;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;
import com.welvador.casa.utils.MdnsHelper;
import com.welvador.casa.utils.ToastUtil;
import com.welvador.casa.utils.dialog.DialogLoding;

import java.util.HashMap;

import jp.co.valvilio.mobile.R;

public class ConnectedDeviceDetailsPresenterImpl implements ConnectedDeviceDetailsPresenter {

    private static final String TAG = "ConnectedDeviceDetailsPresenterImpl";
    private Logger logger = Logger.withTag(TAG);
    private Context mContext;
    private ConnectedDeviceDetailsView connectedDeviceDetailsView;
    private String macAddress;
    private DialogLoding dialogLoding;
    private String ssid, deviceName, actualMacAddress, deviceType;

    public ConnectedDeviceDetailsPresenterImpl(Context context, ConnectedDeviceDetailsView view) {
        this.mContext = context;
        this.connectedDeviceDetailsView = view;
        dialogLoding = new DialogLoding(mContext);
    }

    @Override
    public void getIntent(Bundle bundle) {
        if (bundle != null) {
            macAddress = bundle.getString("mac");
            ssid = bundle.getString("ssid");
            deviceName = bundle.getString("device_name");
            actualMacAddress = bundle.getString("actual_mac");
            deviceType = bundle.getString("device_type");
            // The view is filled only when the MAC, name and SSID are all present; the actual MAC
            // is passed on unchecked, and the SSID check below runs either way.
            if (macAddress != null && deviceName != null && ssid!=null) {
                connectedDeviceDetailsView.setMacAddress(macAddress);
                // A name equal to the unknown_device string is replaced by the MAC, so unnamed
                // devices show their address in the name field.
                connectedDeviceDetailsView.setDeviceName(deviceName.equals(mContext.getString(R.string.unknown_device)) ? macAddress : deviceName);
                connectedDeviceDetailsView.setActualMacAddress(actualMacAddress);
            }
            String currentSsid = DeviceHelper.getInstance().getConnectedWifiSsid(mContext).replace("\"", "");
            // With no current SSID, the block button keeps the visibility setActualMacAddress gave
            // it. Otherwise the button is hidden when the phone is on the device's own network
            // ("Home" equals "home") and shown for any other network, which overrides the hidden
            // state that a blocked device gets from setActualMacAddress.
            if (!TextUtils.isEmpty(currentSsid)) {
                logger.i("hide button________" + currentSsid + "___" + ssid);
                if (currentSsid.equalsIgnoreCase(ssid)) {
                    connectedDeviceDetailsView.visibilityOfBlockThisDeviceButton(false);
                } else {
                    connectedDeviceDetailsView.visibilityOfBlockThisDeviceButton(true);
                }
            }
        }

    }

    @Override
    public void onBackArrowClicked() {
        MyApplication.get(mContext).getComponent().getAppHelper().hideSoftKeyboard(mContext);
        ((DashBoardActivity) mContext).getSupportFragmentManager().popBackStack();

    }

    @Override
    public void onBlockUnblockDevice(String action) {
        try {
            // The section name is resolved once from the saved SSID and device type, before any
            // network step, and both mDNS callbacks reuse it.
            String sectionName = MyApplication.get(mContext).getComponent().getAppHelper().getSectionNameBySsid(ssid, deviceType);
            // Without a Wi-Fi connection no request is made, and a connection error dialog is
            // shown instead.
            if (MyApplication.get(mContext).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi()) {
                logger.i("___GO FOR MDNS_______");
                // Both outcomes end in the same block/unblock request; failure only adds the
                // IPv4/IPv6 multicast setup and a pause first. An exception there is logged and
                // the request is not sent.
                new MdnsAsyncTask(mContext, new MdnsCallback() {
                    @Override
                    public void onMdnsFailure() {
                        logger.i("___GO FOR MULTICAST_______");
                        try {
                            MdnsHelper mdnsHelper = new MdnsHelper(mContext);
                            mdnsHelper.setUpCallForIpV4AndV6(mContext);

                            //wait thread for 500 mills for multi cast
                            Thread.sleep(500);
                            callForBlockUnblockDevice(action, sectionName);
                        } catch (Exception e) {
                            logger.e(TAG + "_________", e);
                        }
                    }

                    @Override
                    public void onMdnsSuccess(String result) {
                        callForBlockUnblockDevice(action, sectionName);
                    }
                }).executeSerially();
            } else {
                MyApplication.get(mContext).getComponent().getAppHelper().showConnectionErrorDialog(mContext);

            }
        } catch (Exception e) {
            Log.e(TAG, "_______", e);
        }

    }

    /**
     * Shows the loading dialog and sends the request; each of the three callbacks hides it again.
     * The action decides the result: "deny" gives the blocked toast and tells the view "block",
     * while any other action, such as "disable", gives the unblocked toast and "unblock".
     */
    private void callForBlockUnblockDevice(String action, String sectionName) {
        dialogLoding.showDialog();
        new FemtoBlockUnblockDeviceTask(mContext, sectionName, action, macAddress, new AsyncTaskCallback() {
            @Override
            public void onFailure() {
                dialogLoding.hideDialog();
                ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.try_again));
            }

            @Override
            public void onInternalLoginFail() {
                dialogLoding.hideDialog();
                ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.please_login_again));
                MyApplication.get(mContext).getComponent().getAppHelper().openAddDeviceActivityInCaseOfInternalLoginFail(mContext, false);
            }

            @Override
            public void onSuccess(String result) {
                dialogLoding.hideDialog();
                ToastUtil.getInstance(mContext).showCasaCustomToast((action.equalsIgnoreCase("deny")) ? mContext.getString(R.string.device_blocked) : mContext.getString(R.string.device_unblocked));
                // The view's block state is updated first, then the screen is popped.
                connectedDeviceDetailsView.onBlockUnblockSuccess((action.equalsIgnoreCase("deny")) ? "block" : "unblock");
                ((DashBoardActivity) mContext).getSupportFragmentManager().popBackStack();
            }
        }).executeSerially();

    }

    /**
     * Saves the edited device name for the connected device in the local database
     */
    @Override
    public void onSaveButtonClicked() {
        MyApplication.get(mContext).getComponent().getAppHelper().hideSoftKeyboard(mContext);

        HashMap<String, String> deviceNameMap = DeviceHelper.getInstance().getConnectedDevice().getDeviceNameMap();
        String updatedDeviceName = connectedDeviceDetailsView.getInputName();
        // A null name means the field was empty and the view has already shown an error, so
        // nothing is saved and the screen stays open.
        if (updatedDeviceName != null) {
            if (deviceNameMap != null) {
                // A new MAC is added and an existing one is overwritten, so afterwards the map
                // holds macAddress with the new name; for example {mac: "Phone"} becomes {mac:
                // "Tablet"}.
                if (deviceNameMap.isEmpty() || !(deviceNameMap.containsKey(macAddress))) {
                    deviceNameMap.put(macAddress, updatedDeviceName);
                } else {
                    deviceNameMap.replace(macAddress, updatedDeviceName);
                }
            } else {
                // With no map yet, a new one is created that holds just this device's name.
                deviceNameMap = new HashMap<>();
                deviceNameMap.put(macAddress, updatedDeviceName);
            }
            // The map is set back on the connected device before the database update, because the
            // update writes that device object.
            DeviceHelper.getInstance().getConnectedDevice().setDeviceNameMap(deviceNameMap);
            MyApplication.get(mContext).getComponent().getRoomDbHelper().updateDeviceDetail(mContext, DeviceHelper.getInstance().getConnectedDevice());
            ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.changes_saved));
            ((DashBoardActivity) mContext).getSupportFragmentManager().popBackStack();
        }
    }
}
