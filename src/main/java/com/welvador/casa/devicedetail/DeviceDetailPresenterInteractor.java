/*
 * Lists the calls a device-detail screen makes into its presenter: setup from intent extras,
 * lifecycle hooks and user clicks.
 */
package com.welvador.casa.devicedetail;

import android.os.Bundle;

public interface DeviceDetailPresenterInteractor
{
    void initValuesFromIntent(Bundle extras);

    void manageOnActivityResultForAndroid10();

    void manageOnDestroy();

    void manageOnResume();

    void onConnectButtonClicked();

    void openViewSetupGuideActivity();

    void clickOnOpenWifiList();
}
