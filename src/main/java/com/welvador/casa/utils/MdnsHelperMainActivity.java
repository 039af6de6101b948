/*
 * Activity with no layout that runs one multicast request and closes. onCreate() picks the IPv4 or
 * IPv6 group and port from the CALL_FOR extra, onButton() starts a listener and sends the request,
 * and finish() follows at once, so onDestroy() soon stops both threads. The listener only starts,
 * and the request is only sent, while Wi-Fi is connected.
 */
package com.welvador.casa.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.welvador.casa.mdnsmulticast.MulticastListenerThread;
import com.welvador.casa.mdnsmulticast.MulticastSenderThread;
import com.welvador.casa.mdnsmulticast.WifiMonitoringReceiver;

public class MdnsHelperMainActivity extends AppCompatActivity {

    /**
     * Static, so the group and port survive from one instance to the next; an extra other than
     * "Ipv4" or "Ipv6" reuses the previous values, which start as "" and 0.
     */
    private static String MULTICAST_IP_ADD = "";
    private static int MULTICAST_IP_PORT = 0;
    private boolean isListening = false;
    private boolean isDisplayedInHex = false;
    private WifiMonitoringReceiver wifiMonitoringReceiver;
    private MulticastListenerThread multicastListenerThread;
    private MulticastSenderThread multicastSenderThread;

    public MdnsHelperMainActivity() {
        super();
    }

    private void sendMulticastMessage(String msgText) {
        log("Sending Message:___" + msgText);

        // Sending depends on isListening, so nothing is sent unless startListening() succeeded
        // first.
        if (isListening) {
            Log.i("IP_AND_PORT", "_____send_msg______" + MULTICAST_IP_ADD + "__" + MULTICAST_IP_PORT);
            multicastSenderThread = new MulticastSenderThread(this, MULTICAST_IP_ADD, MULTICAST_IP_PORT, msgText);
            multicastSenderThread.start();
        }
    }

    /**
     * The listener gets a new MdnsHelper of its own, not one shared with other code.
     */
    private void startListening() {
        if (!this.isListening) {
            ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (mWifi.isConnected()) {
                Log.i("IP_AND_PORT", "_____Listing______" + MULTICAST_IP_ADD + "__" + MULTICAST_IP_PORT
                );
                multicastListenerThread = new MulticastListenerThread(this, MULTICAST_IP_ADD, MULTICAST_IP_PORT, new MdnsHelper(this));
                multicastListenerThread.start();
                this.isListening = true;
            } else {
                Log.e("__________________", "Error: You are not connected to a WiFi network!");
            }

        }

    }

    /**
     * The listener is stopped through its stopRunning() and the sender through interrupt(); either
     * may be null if it was never started.
     */
    private void stopThreads() {
        if (multicastListenerThread != null) {
            this.multicastListenerThread.stopRunning();
        }
        if (multicastSenderThread != null) {
            this.multicastSenderThread.interrupt();
        }
    }

    public void log(String aMessage) {
        java.util.logging.Logger.getLogger("MulticastTester").info(aMessage);
    }

    /**
     * Toggles: a call while listening stops the threads instead of sending again.
     */
    public void onButton() {
        if (this.isListening) {
            stopListening();
        } else {
            startListening();
            sendMulticastMessage("CASA6IPREQUEST");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String callfor= getIntent().getStringExtra("CALL_FOR");
        AppHelper appHelper= new AppHelper(this);
        appHelper.showLogForInfo(callfor);

        // A missing CALL_FOR extra makes callfor null and throws here.
        if(callfor.equals("Ipv4")) {
            MULTICAST_IP_ADD = "239.255.1.1";
            MULTICAST_IP_PORT = 1234;
        } else if (callfor.equals("Ipv6")) {
            MULTICAST_IP_ADD = "ff12::1";
            MULTICAST_IP_PORT = 5678;
        }


        onButton();
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isListening) {
            stopListening();
        }
        stopThreads();
    }

    public void stopListening() {
        if (this.isListening) {
            this.isListening = false;
            stopThreads();
        }
    }

    /**
     * Nothing here sets this flag, so it stays false.
     */
    public boolean isDisplayedInHex() {
        return this.isDisplayedInHex;
    }

    public void outputTextToConsole(String msgText) {
        AppHelper appHelper= new AppHelper(this);
        appHelper.showLogForInfo(msgText);

    }
}
