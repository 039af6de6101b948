/*
 * Contract for the network setting presenter: reading the current mode and applying the user's
 * choice.
 */
package com.welvador.casa.networksetting;

public interface NetworkSettingPresenter {

    void getNetworkMode();

    void onButtonClicked();

}
