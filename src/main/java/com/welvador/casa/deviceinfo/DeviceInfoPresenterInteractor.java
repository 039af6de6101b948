/*
 * Presenter contract for the device-info screen: section tap handlers, resume handling, fetching
 * internet status with an optional loading dialog, and grading a speed-test result into a strength
 * label.
 */
package com.welvador.casa.deviceinfo;

import com.welvador.casa.speedtest.beans.SpeedTestHistory;

public interface DeviceInfoPresenterInteractor {

    void onShareWifiNetworkLayoutClicked();

    void onAboutDeviceClicked();

    void onConnectedDeviceLayoutClicked();

    void manageOnResume();

    void getInternetStatus(boolean showLoading);

    void onDeviceSettingLayoutClicked();

    void onRebootDeviceLayoutClicked();

    void onInternetSpeedTestLayoutClicked();

    void onParentalControlLayoutClicked();

    String getNetworkStrength(SpeedTestHistory speedTestHistory);

    void setInternetStatus();
}
