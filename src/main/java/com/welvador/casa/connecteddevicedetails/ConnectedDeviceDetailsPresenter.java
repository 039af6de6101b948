/*
 * Actions the device details screen forwards to its presenter, starting with loading its arguments
 * from a Bundle.
 */
package com.welvador.casa.connecteddevicedetails;

import android.os.Bundle;

public interface ConnectedDeviceDetailsPresenter {
    void getIntent(Bundle bundle);

    void onBackArrowClicked();

    void onBlockUnblockDevice(String type);

    void onSaveButtonClicked();

}
