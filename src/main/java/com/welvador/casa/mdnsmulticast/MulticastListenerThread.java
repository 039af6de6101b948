/*
 * Listens on one multicast group and records the device addresses that replies share in the
 * "myPref" preferences. The constructor keeps the joined group address, and run() lets the base
 * class run first, then loops while CaptureLock holds, receiving one datagram at a time. Each
 * message is logged and appended to ConnectedToCasaFragment.stringArray. Messages carrying
 * CASA6IPSHARING are split into a header and up to two addresses that set PREF_IPV4_ADD and
 * PREF_IPV6_ADD. Any other message clears both keys. Once the loop ends, the socket is closed.
 */
package com.welvador.casa.mdnsmulticast;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.widget.Toast;

import com.welvador.casa.dashboard.fragment.ConnectedToCasaFragment;
import com.welvador.casa.utils.MdnsHelper;

import java.io.IOException;
import java.net.DatagramPacket;

public class MulticastListenerThread extends MulticastThread {

    /**
     * Group address this listener joined; it decides which preference key a "none" reply writes.
     */
    private String forWhichIp;
    private SharedPreferences sp;
    private Context context;
    private MdnsHelper mdnsHelper;
    private static final char[] HEX_ARRAY = "0123456789ABCDEF".toCharArray();


    /**
     * The @Constructor
     *
     * @param ip   The IP address of the multicast group to join.
     * @param port The port number of the multicast group to join.
     */
    public MulticastListenerThread(Context context, String ip, int port, MdnsHelper mdnsHelper) {
        super("MulticastListenerThread", context, ip, port, new Handler());
        this.context = context;
        forWhichIp = ip;
        this.mdnsHelper = mdnsHelper;
        sp = context.getSharedPreferences("myPref", Context.MODE_PRIVATE);
    }

    @Override
    public void run() {
        super.run();

        DatagramPacket packet;

            packet = new DatagramPacket(new byte[512], 512);
            while (CaptureLock.get()) {
                // Fresh buffer for every incoming message.
                packet.setData(new byte[1024]);

                // Wait for a message from the remote MulticastSender.
                try {
                    if(socket == null) {
                        break;
                    }
                    socket.receive(packet);
                } catch (IOException exception) {
                    // A failed receive skips parsing and returns to the CaptureLock check, so the
                    // loop can still stop.
                    continue;
                }

                String receivedMessage = (new String(packet.getData())).trim();
                final SharedPreferences.Editor editor = sp.edit();

                mdnsHelper.log("Received!____" + receivedMessage);
                // Shared static list, filled from this background thread.
                ConnectedToCasaFragment.stringArray.add(" Received: " + receivedMessage);
                String header=null, firstAddress=null , secondAddress=null;

                if(receivedMessage.contains("CASA6IPSHARING")){

                    // Runs of comma, space, '?', '|' or '@' separate fields, so
                    // "CASA6IPSHARING,A|B" gives header "CASA6IPSHARING", first "A", second "B";
                    // colons are not separators, so IPv6 addresses stay whole.
                    String [] arr = receivedMessage.split("[, ?|@]+");

                    if (arr.length > 0 && arr[0] != null && !arr[0].isEmpty())
                        header = arr[0];

                    if (arr.length > 1 && arr[1] != null && !arr[1].isEmpty())
                        firstAddress = arr[1];

                    if (arr.length > 2 && arr[2] != null && !arr[2].isEmpty())
                        secondAddress = arr[2];

                    if(secondAddress != null && !secondAddress.isEmpty()) {

                        // "none" means the device shares only the address of the group that was asked
                        if(secondAddress.equals("none")){
                            // For "none", the first address goes under the key for this listener's
                            // group; for any other group address, nothing is written.
                            if(forWhichIp.equals("239.255.1.1"))
                                editor.putString("PREF_IPV4_ADD", firstAddress);
                            else if(forWhichIp.equals("ff12::1"))
                                editor.putString("PREF_IPV6_ADD",firstAddress);
                        }else {
                            editor.putString("PREF_IPV4_ADD", firstAddress);
                            editor.putString("PREF_IPV6_ADD", secondAddress);
                        }
                    }
                    else {
                        // Shown on the thread that made this listener, as this thread has no looper
                        final String error = "error from Casa Device: " + secondAddress;
                        handler.post(() -> Toast.makeText(context, error, Toast.LENGTH_SHORT).show());
                    }
                }
                else {
                    // A reply without the marker clears both stored addresses.
                    editor.putString("PREF_IPV4_ADD", null);
                    editor.putString("PREF_IPV6_ADD", null);
                }
                // One asynchronous write per message, holding whichever keys the branches above
                // set.
                editor.apply();
            }

            if (socket != null) {
                mdnsHelper.log("multicastSocket!____close___");
                socket.close();
            }

    }

    /**
     * Renders each byte as "0x" plus two hex digits and a space, so {10, -1} gives "0x0A 0xFF "
     * with a trailing space.
     */
    private static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for ( int j = 0; j < bytes.length; j++ ) {
            // Masking turns the signed byte into 0..255, so v >>> 4 and v & 0x0F each index 0..15.
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = HEX_ARRAY[v >>> 4];
            hexChars[j * 2 + 1] = HEX_ARRAY[v & 0x0F];
        }
        StringBuilder hexString = new StringBuilder();
        for(int i=0;i<hexChars.length;i+=2) {
            hexString.append("0x").append(hexChars[i]).append(hexChars[i+1]).append(" ");
        }
        return hexString.toString();
    }

}
