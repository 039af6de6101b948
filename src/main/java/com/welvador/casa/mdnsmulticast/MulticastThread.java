package com.welvador.casa.mdnsmulticast;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import java.io.IOException;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base of the multicast sender and listener: run() opens the socket on the port and joins the
 * group; CaptureLock stays true until stopRunning().
 */
public class MulticastThread extends Thread {

    protected final AtomicBoolean CaptureLock = new AtomicBoolean(true);
    protected final Context context;
    protected final Handler handler;
    protected String address;
    protected int port;
    protected MulticastSocket socket;

    public MulticastThread(String threadName, Context context, String ip, int port, Handler handler) {
        super(threadName);
        this.context = context;
        this.address = ip;
        this.port = port;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            socket = new MulticastSocket(port);
        } catch (IOException e) {
            Log.e(getName(), "multicast socket: " + e.getMessage());
            return;
        }
        try {
            socket.joinGroup(InetAddress.getByName(address));
        } catch (IOException e) {
            Log.e(getName(), "join " + address + ": " + e.getMessage());
        }
    }

    public void stopRunning() {
        CaptureLock.set(false);
        if (socket != null) {
            socket.close();
        }
    }
}
