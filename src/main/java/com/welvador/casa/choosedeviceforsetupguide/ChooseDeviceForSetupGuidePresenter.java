/*
 * Contract for deciding where back navigation leads from the setup-guide device chooser.
 */
package com.welvador.casa.choosedeviceforsetupguide;

public interface ChooseDeviceForSetupGuidePresenter {
    void manageBackPressed();
}
