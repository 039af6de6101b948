/*
 * Operations on the connected device details screen: the presenter sets fields and block state
 * through them, and the host wires up the presenter, layout, menu and clicks.
 */
package com.welvador.casa.connecteddevicedetails;

import android.view.Menu;
import android.view.View;

public interface ConnectedDeviceDetailsView {

    void setPresenter(ConnectedDeviceDetailsPresenter presenter);

    void initializeViews(View view);

    void setListener(View.OnClickListener listener);

    String getInputName();

    void setMacAddress(String mac);

    void setDeviceName(String name);

    void setActualMacAddress(String mac);

    void onBlockUnblockButtonCLick();

    /**
     * Receives "block" or "unblock" from the presenter after a successful request.
     */
    void onBlockUnblockSuccess(String action);

    void visibilityOfBlockThisDeviceButton(boolean visibility);

    void onPreparedOptionMenu(Menu menu);

    void onEditDeviceNameIconClicked();






}
