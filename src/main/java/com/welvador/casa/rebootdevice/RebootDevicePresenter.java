/*
 * Declares the single click action that the reboot-device screen hands to its presenter.
 */
package com.welvador.casa.rebootdevice;

public interface RebootDevicePresenter {
    void onRebootDeviceButtonClicked();
}
