/*
 * Declares the actions a device settings screen passes to its presenter: loading the network
 * password when the view is created, refreshing details on resume, and one handler for each tile
 * or arrow tap.
 */
package com.welvador.casa.devicesetting;

public interface DeviceSettingPresenter {
    void getSsidPassword();

    void manageOnResume();

    void manageOnViewCreated();

    void onAdminPasswordArrowClicked();

    void onBlockedDeviceTileClicked();

    void onDeleteDeviceClicked();

    void onDisableWifiClicked();

    void onFactoryResetArrowClicked();

    void onLanSettingTileClicked();

    void onNetworkPasswordArrowClicked();

    void onNetworkSettingClicked();

    void onPrivacySeparatorClicked();

    void onRebootDeviceClicked();

    void onStaticRoutingClicked();

    void onWanSettingTileClicked();
}
