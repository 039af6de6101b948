/*
 * Presenter contract that reacts to the connect button and to the result of the Wi-Fi settings
 * panel.
 */
package com.welvador.casa.checknetworkcredential;

public interface CheckNetworkCredentialPresenter {
    void manageOnActivityResultForAndroid10();
    void onConnectToCasaButtonClicked();
}
