/*
 * Declares the two button actions of the disable-Wi-Fi screen's presenter.
 */
package com.welvador.casa.disablewifi;

public interface DisableDevicePresenter {
    void onDisableWifiButtonClicked();

    void doOnPositiveButtonClicked();

}
