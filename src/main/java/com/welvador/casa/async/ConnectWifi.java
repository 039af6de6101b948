/*
 * Joins a device's Wi-Fi network and reports whether the join succeeded. onPreExecute registers a
 * ConnectivityActionReceiver, clears the shared connected flag in DeviceHelper and replaces the
 * current network with a WPA configuration for the given SSID and password. doInBackground then
 * polls that flag. onPostExecute unregisters the receiver, clears the WifiManager stored in
 * DeviceHelper and calls connectionSuccess or connectionFailed.
 */
package com.welvador.casa.async;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import com.welvador.casa.callbacks.WifiConnectionCallBacks;
import com.welvador.casa.receiver.ConnectivityActionReceiver;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;

/**
 * Connects to the Wi-Fi network of a scanned device and waits up to 15 seconds
 * for the connection, then reports the result through the callbacks.
 */
public class ConnectWifi extends CoroutineTask<Void, Void, String> {
    /**
     * Logger for this class
     */
    private final Logger logger = Logger.withTag(ConnectWifi.class.getSimpleName());
    private Context mContext;
    private String deviceSsid, devicePass;
    private ConnectivityActionReceiver connectivityActionReceiver;
    private WifiConnectionCallBacks wifiConnectionCallBacks;
    /**
     * Returned unchanged when the wait times out, which onPostExecute treats as failure.
     */
    private String wifiConnectionStatus = "NOT_CONNECTED";

    /**
     * This will get the provisioned device ssid and password
     */
    public ConnectWifi(Context context, String deviceSsid, String devicePass, WifiConnectionCallBacks wifiConnectionCallBacks) {
        this.mContext = context;
        this.deviceSsid = deviceSsid;
        this.devicePass = devicePass;
        this.connectivityActionReceiver = new ConnectivityActionReceiver();
        this.wifiConnectionCallBacks = wifiConnectionCallBacks;
    }

    /***
     * This method will try connecting with selected device
     */
    private void connectToScannedWifiDevice() {
        try {
            // Reset before the receiver is registered so that a true value left by an earlier
            // attempt cannot end the wait in doInBackground at once.
            DeviceHelper.getInstance().setWifiConnected(false);
            // Listen for connectivity and Wi-Fi state changes
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            mContext.registerReceiver(connectivityActionReceiver, intentFilter);
            WifiManager wifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

            if (wifiManager != null) {
                // Held in the DeviceHelper singleton only while the attempt runs; onPostExecute
                // sets it back to null.
                DeviceHelper.getInstance().setWifiManager(wifiManager);

                if (!wifiManager.isWifiEnabled()) {
                    wifiManager.setWifiEnabled(true);
                }

                WifiConfiguration wpaConfig = new WifiConfiguration();
                // WifiConfiguration expects the SSID and pre-shared key wrapped in double quotes,
                // so an SSID of Device1 is stored as "Device1" with the quotes included.
                wpaConfig.SSID = String.format("\"%s\"", deviceSsid);
                wpaConfig.preSharedKey = String.format("\"%s\"", devicePass);

                // Forgets the saved configuration of the network the phone is on now, and persists
                // that change before the new network is added.
                wifiManager.removeNetwork(wifiManager.getConnectionInfo().getNetworkId());
                wifiManager.saveConfiguration();

                int networkId = wifiManager.addNetwork(wpaConfig);
                wifiManager.disconnect();
                // Passing true disables all other configured networks, so the reconnect that
                // follows the disconnect can only join the new network id.
                wifiManager.enableNetwork(networkId, true);
                wifiManager.reconnect();
            }
        } catch (Exception exception) {
            logger.e(exception);
        }
    }


    @Override
    public void onPreExecute() {
        super.onPreExecute();
        connectToScannedWifiDevice();
    }

    @Override
    public String doInBackground(Void... strings) {
        final long startTime = System.currentTimeMillis();
        while (true) {
            // Busy-waits without sleeping. If the flag turns true at 4000 ms, the result is
            // CONNECTED. If it is still false once more than 15000 ms have passed, the loop ends
            // with NOT_CONNECTED.
            if ((System.currentTimeMillis() - startTime) <= 15000) {

                if (DeviceHelper.getInstance().isWifiConnected()) {
                    wifiConnectionStatus = "CONNECTED";
                    break;
                }
            } else {
                break;
            }
        }

        return wifiConnectionStatus;
    }

    @Override
    public void onPostExecute(String connectionStatus) {
        super.onPostExecute(connectionStatus);
        try {
            if (connectivityActionReceiver != null) {
                // Undoes the registration made in onPreExecute, on success and on timeout alike.
                mContext.unregisterReceiver(connectivityActionReceiver);
            }

            DeviceHelper.getInstance().setWifiManager(null);

            if ("CONNECTED".equalsIgnoreCase(connectionStatus)) {
                wifiConnectionCallBacks.connectionSuccess();
            } else {
                wifiConnectionCallBacks.connectionFailed();
            }
        } catch (Exception exception) {
            logger.e(exception);
        }
    }
}
