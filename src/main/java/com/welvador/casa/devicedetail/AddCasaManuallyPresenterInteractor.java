/*
 * Actions the manual Wi-Fi add screen forwards to its presenter: lifecycle hooks, Wi-Fi list and
 * connect clicks, and opening the setup guide.
 */
package com.welvador.casa.devicedetail;

import android.os.Bundle;

public interface AddCasaManuallyPresenterInteractor {
    void clickOnOpenWifiList();

    void initValuesFromIntent(Bundle arguments);

    void manageOnActivityResultForAndroid10();

    void manageOnDestroy();

    void manageOnResume();

    void onConnectButtonClicked();


    void openViewSetupGuideActivity();
}
