package com.welvador.casa.mdnsmulticast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.welvador.casa.utils.MdnsHelperMainActivity;

/**
 * Stops the multicast exchange of MdnsHelperMainActivity when the Wi-Fi connection drops.
 */
public class WifiMonitoringReceiver extends BroadcastReceiver {

    private final MdnsHelperMainActivity activity;

    public WifiMonitoringReceiver(MdnsHelperMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
        if (info != null && !info.isConnected()) {
            activity.stopListening();
        }
    }
}
