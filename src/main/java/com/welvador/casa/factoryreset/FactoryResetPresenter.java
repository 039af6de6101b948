/*
 * Receives clicks on the factory reset screen's action button from the UI.
 */
package com.welvador.casa.factoryreset;

public interface FactoryResetPresenter {
    void onFactoryResetButtonClicked();
}
