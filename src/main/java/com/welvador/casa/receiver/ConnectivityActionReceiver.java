/*
 * Reacts to Wi-Fi network-state and connectivity broadcasts by refreshing the app's device list.
 * When DeviceHelper has a selected device, it then sets DeviceHelper's Wi-Fi flag by comparing the
 * current network's SSID with that device's SSID. Exceptions are logged and dropped.
 */
package com.welvador.casa.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;

public class ConnectivityActionReceiver extends BroadcastReceiver {

    private Logger logger = Logger.withTag("ConnectivityActionReceiver");


    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())
                    || ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                // If the broadcast lacks this extra, info is null and setWifiConnectionStatus
                // throws, which the catch below logs.
                NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                // The refresh runs for every matching broadcast, before and regardless of the SSID
                // check.
                MyApplication.get(context).getComponent().getAppHelper().refreshDeviceList();
                if (DeviceHelper.getInstance().getConnectedDevice() != null)
                    setWifiConnectionStatus(context, info);

            }
        } catch (Exception e) {
            logger.e(e);
        }
    }

    private void setWifiConnectionStatus(Context context, NetworkInfo networkInfo) {
        String deviceSsID = DeviceHelper.getInstance().getConnectedDevice().getSsid();
        // Takes the SSID from extra info when present, or else asks DeviceHelper. Quotes are
        // stripped because Android reports SSIDs wrapped in double quotes, for example "\"Home\""
        // becomes "Home". A different SSID leaves both flags unchanged.
        if (networkInfo.isConnected()) {
            if (networkInfo.getExtraInfo() == null) {
                String connectedDeviceSsid = DeviceHelper.getInstance().getConnectedWifiSsid(context).replaceAll("[\"]", "");
                if (connectedDeviceSsid.equals(deviceSsID)) {
                    DeviceHelper.getInstance().setWifiConnected(true);
                    DeviceHelper.getInstance().getConnectedDevice().setConnected(true);
                }

            } else if (networkInfo.getExtraInfo().replaceAll("[\"]", "").equals(deviceSsID)) {
                DeviceHelper.getInstance().setWifiConnected(true);
                DeviceHelper.getInstance().getConnectedDevice().setConnected(true);
            }
        } else {
            // Only the Wi-Fi flag is cleared here, and the device's own connected flag keeps its
            // previous value.
            DeviceHelper.getInstance().setWifiConnected(false);
        }

    }

}
