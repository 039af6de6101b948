/*
 * Groups the callbacks a manual Wi-Fi add screen exposes: reading the SSID and password fields,
 * back navigation, showing the open-Wi-Fi UI, and reporting connection success or failure.
 */
package com.welvador.casa.devicedetail;

import com.welvador.casa.utils.ApplicationActivityInteractor;

public interface AddCasaManuallyInteractor extends ApplicationActivityInteractor {


    interface DeviceDetailViewInteractor {

        String getSsidFormEditText();

        void onNavigationBackPress();

        String getPasswordFormEditText();

        void doOnConnectionSuccess();

        void setErrorTextChange();

        void onOpenWifiBackClick();

        void visibleOpenWifiUI();

        void doOnConnectionFailed(final boolean isGoBack);
    }
}
