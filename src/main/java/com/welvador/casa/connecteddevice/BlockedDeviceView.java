/*
 * Operations the blocked-device presenter calls on its screen: binding views, showing the list or
 * the empty message, and toggling the loading panel around a fetch.
 */
package com.welvador.casa.connecteddevice;

import android.view.View;

import com.welvador.casa.casaapidetails.holder.ActiveClient;

import java.util.List;

public interface BlockedDeviceView {
    void setOnClickListener(View.OnClickListener listener);
    void initializes(View view);
    void setAdapter(List<ActiveClient> blockedClientList);
    void updateExpandleList();
    void onNoBlockedDeviceFound(boolean isFound);
    void doBeforeConnectedDevice();
    void doAfterConnectedDevice();

}
