/*
 * Contract whose single call loads the router's active clients.
 */
package com.welvador.casa.connecteddevice;

public interface ConnectedDevicePresenter {
    void getConnectedDevices();
}
