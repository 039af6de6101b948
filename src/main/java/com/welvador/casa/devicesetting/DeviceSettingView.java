/*
 * Lists the screen operations the presenter calls: showing and ending password loading, showing
 * the fetched password, refreshing details and the reconnect dialog.
 */
package com.welvador.casa.devicesetting;

import android.view.View;

public interface DeviceSettingView {

    void deAfterGetSsidPassword();

    void deBeforeGetSsidPassword();

    void doAfterReConnect();

    void doBeforeReConnect();

    void initializeViews(View view);

    void managePassword();

    void manageProductImage();

    void setAdminAndNetworkDetails();

    void setListeners(View.OnClickListener click);

    void setNetworkPassword(String password);

    void showReconnectWifiDialog();
}
