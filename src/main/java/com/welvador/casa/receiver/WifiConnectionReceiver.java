/*
 * Turns CONNECTIVITY_ACTION broadcasts into calls on the supplied callback: connectionSuccess when
 * the attached NetworkInfo reports connected, and connectionFailed otherwise. Other actions are
 * only logged. The context and callback come through the constructor, so this receiver is
 * registered at runtime rather than declared in the manifest.
 */
package com.welvador.casa.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.welvador.casa.callbacks.WifiConnectionCallBacks;
import com.welvador.casa.utils.Logger;

public class WifiConnectionReceiver extends BroadcastReceiver {

    private Context mContext;
    private static final String TAG = "WifiConnectionReceiver";
    private Logger logger;
    private WifiConnectionCallBacks wifiConnectionCallback;


    public WifiConnectionReceiver(Context context,WifiConnectionCallBacks wifiConnectionCallBacks) {
        this.mContext = context;
        logger = Logger.withTag(TAG);
        this.wifiConnectionCallback = wifiConnectionCallBacks;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            logger.i("___on receive_" + intent.getAction());
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                // A missing extra leaves info null, so the next line throws, the catch logs it,
                // and no callback fires.
                NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                // Any connected network counts here, because the network's type is not checked for
                // Wi-Fi.
                if (info.isConnected()) {
                    logger.i("___CONNECTED_");
                    wifiConnectionCallback.connectionSuccess();
                } else {
                    logger.i("___NOT CONNECTED_");
                    wifiConnectionCallback.connectionFailed();
                }
            }
        } catch (Exception e) {
            logger.e(e);
        }
    }
}
