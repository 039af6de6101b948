/*
 * Actions the WAN configuration view asks of its presenter: loading the configuration and handling
 * the save tap.
 */
package com.welvador.casa.wanconfiguration;

public interface WanConfigurationPresenter {

    void getWanConfiguration();

    void onSaveButtonClicked();
}
