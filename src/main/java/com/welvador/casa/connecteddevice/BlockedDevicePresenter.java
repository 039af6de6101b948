/*
 * Contract whose single call starts loading the list for the blocked-device screen.
 */
package com.welvador.casa.connecteddevice;

public interface BlockedDevicePresenter {
    void getConnectedDevices();

}
