/*
 * Lets a delete-device view hand its button click to a presenter.
 */
package com.welvador.casa.deletedevice;

public interface DeleteDevicePresenter {

    void onDeleteDeviceButtonClicked();

}
