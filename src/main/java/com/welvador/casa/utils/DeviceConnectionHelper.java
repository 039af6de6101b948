/*
 * Decides whether the phone's current Wi-Fi matches the device held in the DeviceHelper singleton.
 * Each check first requires an associated Wi-Fi network, then compares an SSID, either the one
 * saved in PreferenceHelper or the live one, with the device's trimmed SSID, ignoring case.
 */
package com.welvador.casa.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

public class DeviceConnectionHelper {
    private PreferenceHelper preferenceHelper;
    private Context mContext;

    public DeviceConnectionHelper(Context context) {
        mContext = context;
        preferenceHelper = new PreferenceHelper(mContext);
    }

    private boolean isWifiConnected() {
        WifiManager wifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager.isWifiEnabled()) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // A network id of -1 means Wi-Fi is on but not associated with any network.
            return wifiInfo.getNetworkId() != -1;
        } else {
            return false;
        }

    }

    public boolean isDeviceConnectedWithLastWifi() {
        String lastSavedCasa = preferenceHelper.getLastSavedCasa();
        // The && chain runs left to right, so the device is null-checked before its SSID is read,
        // and Android's "<unknown ssid>" placeholder never counts as a match.
        return isWifiConnected() && !TextUtils.isEmpty(lastSavedCasa) && DeviceHelper.getInstance().getConnectedDevice() != null && !lastSavedCasa.equalsIgnoreCase("<unknown ssid>")
                && !TextUtils.isEmpty(DeviceHelper.getInstance().getConnectedDevice().getSsid().trim()) && lastSavedCasa.equalsIgnoreCase(DeviceHelper.getInstance().getConnectedDevice().getSsid().trim());
    }

    public boolean isDeviceConnectedWithWifi() {
        String connectedWifiSsid = DeviceHelper.getInstance().getConnectedWifiSsid(mContext);
        // Android quotes the live SSID, so "HomeNet" with its quotes is reduced to HomeNet and
        // then matches a device SSID of " homenet " after trimming.
        return isWifiConnected() && !TextUtils.isEmpty(connectedWifiSsid) && DeviceHelper.getInstance().getConnectedDevice() != null && !connectedWifiSsid.equalsIgnoreCase("<unknown ssid>")
                && !TextUtils.isEmpty(DeviceHelper.getInstance().getConnectedDevice().getSsid().trim())
                && connectedWifiSsid.replaceAll("[\"]", "").equalsIgnoreCase(DeviceHelper.getInstance().getConnectedDevice().getSsid().trim());
    }

}
