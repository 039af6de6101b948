/*
 * Sends one multicast datagram holding the given message to the address and port held by the
 * superclass, then closes the socket. The superclass run has to finish first, because it sets up
 * that socket.
 */
package com.welvador.casa.mdnsmulticast;

import android.content.Context;
import android.os.Handler;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;

/*
 * Sends a single multicast message and closes the socket.
 */
public class MulticastSenderThread extends MulticastThread {

    private String messageToSend;

    /**
     * The @Constructor
     *
     * @param ip   The IP address of the multicast group to send to.
     * @param port The port number of the multicast group to send to.
     * @param sendMessage
     */
    public MulticastSenderThread(Context context, String ip, int port, String sendMessage) {
        super("MulticastSenderThread", context, ip, port, new Handler());
        messageToSend = sendMessage;
    }

    @Override
    public void run() {
        super.run();

        try {
            // The message is encoded with the platform default charset, and the packet goes to the
            // group address resolved by name.
            byte[] buffer = messageToSend.getBytes();
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length,
                    InetAddress.getByName(address), port);
            socket.send(packet);
            // Close the multicast socket.
            socket.close();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
    }
}
