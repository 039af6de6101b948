/*
 * Contract for the connected-device screen: switching between a loading panel and the group list,
 * binding clients, wiring the back action and showing response text.
 */
package com.welvador.casa.connecteddevice;

import android.view.View;

import com.welvador.casa.casaapidetails.holder.ActiveClient;

import java.util.List;

/**
 * interface view connected device
 */
public interface ConnectedDeviceView {
    void doAfterConnectedDevice();

    void doBeforeConnectedDevice();

    void initializes(View view);

    void setAdapter(List<ActiveClient> activeClientList);

    void setOnClickListener(View.OnClickListener onClickListener);

    void updateExpandleList();

    void setResponse(String res);
}
