/*
 * Looks for a device address by multicast and reports the best known one. checkForIpvAddress()
 * chooses an IPv4 or IPv6 group and port, then starts a sender thread carrying a request message
 * and a listener thread that gets this helper; every started thread is tracked so stopListening()
 * can interrupt them all. Addresses are read from the "myPref" SharedPreferences.
 * setWifiLockAcquired() holds or releases a Wi-Fi multicast lock around this work.
 */
package com.welvador.casa.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.welvador.casa.mdnsmulticast.MulticastListenerThread;
import com.welvador.casa.mdnsmulticast.MulticastSenderThread;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

public class MdnsHelper {
    /**
     * MULTICAST_IP and MULTICAST_PORT are static, so every MdnsHelper shares them and the last
     * checkForIpvAddress() call wins; each thread gets the values as they were when it was built.
     */
    private static String MULTICAST_IP;
    private static String MULTICAST_IPV4_IP = "239.255.1.1";
    private static int MULTICAST_IPV4_PORT = 1234;
    private static String MULTICAST_IPV6_IP = "ff12::1";
    private static int MULTICAST_IPV6_PORT = 5678;
    private static int MULTICAST_PORT = 0;
    private final Logger logger = Logger.withTag("MdnsHelper");
    private Context mContext;
    private WifiManager wifiManager;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private WifiManager.MulticastLock wifiLock;
    private MulticastListenerThread multicastListenerThread;
    private MulticastSenderThread multicastSenderThread;
    /**
     * Hold every thread started through this helper, not just the latest pair kept in the two
     * fields above.
     */
    private final List<MulticastListenerThread> startedListenerThreads = new ArrayList<>();
    private final List<MulticastSenderThread> startedSenderThreads = new ArrayList<>();
    private AppHelper appHelper;

    public MdnsHelper(Context context) {
        this.mContext = context;
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        preferences = context.getSharedPreferences("myPref", 0);
        editor = preferences.edit();
        appHelper = new AppHelper(context);
    }

    /**
     * Any callFor other than exactly "Ipv4" selects IPv6, e.g. "ipv4" picks ff12::1 on port 5678.
     * A null callFor throws before the try block, so the exception reaches the caller.
     */
    public void checkForIpvAddress(Context context, String callFor) {
        if (callFor.equals("Ipv4")) {
            MULTICAST_IP = MULTICAST_IPV4_IP;
            MULTICAST_PORT = MULTICAST_IPV4_PORT;
        } else {
            MULTICAST_IP = MULTICAST_IPV6_IP;
            MULTICAST_PORT = MULTICAST_IPV6_PORT;
        }
        try {
            if (multicastSenderThread != null && multicastListenerThread != null) {
                logger.i("____" + multicastListenerThread.isAlive() + " " + multicastSenderThread.isAlive());
            } else {
                logger.i("___null threds_");
            }

            // Each call starts a new sender and listener and replaces the fields without stopping
            // the previous pair. Every started thread is also kept in a list, so stopListening()
            // reaches all of them.
            multicastSenderThread = new MulticastSenderThread(context, MULTICAST_IP, MULTICAST_PORT, "CASA6IPREQUEST");
            startedSenderThreads.add(multicastSenderThread);
            multicastSenderThread.start();

            multicastListenerThread = new MulticastListenerThread(context, MULTICAST_IP, MULTICAST_PORT, this);
            startedListenerThreads.add(multicastListenerThread);
            multicastListenerThread.start();
        } catch (Exception e) {
            Log.e("Error: in Mdnshelper inside checkForIpvAddress: ", "_________" + e.getMessage());
        }
    }

    /**
     * Removes every key in "myPref", including both stored addresses, so getIpFromDotLocal() then
     * returns its fallback; apply() writes to disk in the background.
     */
    public void clearSharedPref() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Prefers a non-empty IPv4 address, then a non-empty IPv6 one, else a fixed fallback; e.g.
     * IPv4 "" and IPv6 "fe80::1" gives "fe80::1". Null comes back only when reading the
     * preferences throws.
     */
    public String getIpFromDotLocal() {
        try {
            String ipv4Add = getIpv4AddFromPref();
            String ipv6Add = getIpv6AddFromPref();
            appHelper.showLogForInfo("ipv4Add: " + ipv4Add + " ipv6Add: " + ipv6Add);
            if ((ipv4Add == null || ipv4Add.isEmpty()) && (ipv6Add == null || ipv6Add.isEmpty())) {
                return "192.168.210.1";
            }
            else if (ipv4Add == null || ipv4Add.isEmpty()) {
                return ipv6Add;
            }else {
                return ipv4Add;
            }
        } catch (Exception ex) {
            appHelper.showLogForInfo("error in getIpFromDotLocal:" + ex.getMessage());
            return null;
        }
    }


    public String getIpFromMulticast() {
        try {
            String ipv4Add = getIpv4AddFromPref();
            String ipv6Add = getIpv6AddFromPref();
            appHelper.showLogForInfo("ipv4Add: " + ipv4Add + " ipv6Add: " + ipv6Add);
            if ((ipv4Add == null || ipv4Add.isEmpty()) && (ipv6Add == null || ipv6Add.isEmpty())) {
                return "192.168.210.1";
            }
            else if (ipv4Add == null || ipv4Add.isEmpty()) {
                return ipv6Add;
            }else {
                return ipv4Add;
            }
        } catch(Exception ex)
        {
            appHelper.showLogForInfo("error in getIpFromDotLocal:" + ex.getMessage());
            return null;
        }
    }

    /**
     * Resolves a fixed host name and drops the result; a failed lookup is caught here and not
     * passed on.
     */
    public void initializeMdnsSecurityPermission() {
        try {
            InetAddress.getAllByName("novahub.example.");
        } catch (Exception e) {
            logger.e(e);
        }
    }

    public void log(String aMessage) {
        java.util.logging.Logger.getLogger("MdnsHelper").info(aMessage);
    }

    /**
     * Runs IPv4 then IPv6, so two sender/listener pairs run at once and the static group and port
     * end at the IPv6 values (port 5678).
     */
    public void setUpCallForIpV4AndV6(Context context) {
        appHelper.showLogForInfo("setUpCallForIpV4AndV6");
        checkForIpvAddress(context, "Ipv4");
        checkForIpvAddress(context, "Ipv6");
    }

    /**
     * Passing true replaces any held lock with a new one, so this helper holds at most one lock;
     * false releases only a lock that is still held, so repeated calls do nothing.
     */
    public void setWifiLockAcquired(boolean lockAcquired) {
        if (lockAcquired) {
            if (wifiLock != null && wifiLock.isHeld()) {
                wifiLock.release();
                logger.i("release___________");
            }
            WifiManager wifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                wifiLock = wifiManager.createMulticastLock("MulticastTester");
                wifiLock.acquire();
                logger.i("acquire___________");
            }
        } else {
            if (wifiLock != null && wifiLock.isHeld()) {
                wifiLock.release();
                logger.i("release___________");
            }
        }
    }

    /**
     * interrupt() only sets the interrupt flag and does not wait for threads to end. Clearing the
     * lists stops later calls from reaching these threads again, while the two fields keep
     * referring to the last pair.
     */
    public void stopListening() {
        logger.i("___stopListening_");
        if (multicastListenerThread != null) {
            logger.i("___multicastListenerThread_interrupt");
            multicastListenerThread.interrupt();
        }
        if (multicastSenderThread != null) {
            logger.i("___multicastSenderThread_interrupt___");
            multicastSenderThread.interrupt();
        }
        for (MulticastListenerThread listenerThread : startedListenerThreads) {
            listenerThread.interrupt();
        }
        startedListenerThreads.clear();
        for (MulticastSenderThread senderThread : startedSenderThreads) {
            senderThread.interrupt();
        }
        startedSenderThreads.clear();
    }


    /**
     * Null when the key was never stored; the IPv6 getter below behaves the same.
     */
    public String getIpv4AddFromPref() {
        return preferences.getString("PREF_IPV4_ADD", null);
    }

    public String getIpv6AddFromPref() {
        return preferences.getString("PREF_IPV6_ADD", null);
    }
}
