/*
 * Declares the single user action for saving a network password.
 */
package com.welvador.casa.setnetworkpassword;

public interface SetNetworkPasswordPresenter {
    void onSaveButtonClicked();
}
