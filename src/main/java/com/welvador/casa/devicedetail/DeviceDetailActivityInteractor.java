/*
 * Defines the view contract that the device-detail presenter talks to: it receives scanned values
 * and connection results and returns the form's text, while the outer interface extends the
 * app-wide activity interactor.
 */
package com.welvador.casa.devicedetail;

import com.welvador.casa.utils.ApplicationActivityInteractor;

public interface DeviceDetailActivityInteractor extends ApplicationActivityInteractor
{
    interface DeviceDetailViewInteractor
    {
        /**
         * The presenter passes these from its DeviceDetail in this order: SSID, password, serial
         * number, security.
         */
        void setScannedDetails(String ssid, String pass, String serialNumber, String security);

        void doOnConnectionFailed(boolean isNetworkNotAvailable);

        void doOnConnectionSuccess();

        void showConnectionFailedDialog(int isNetworkNotAvailable);

        void onCopyNetworkPasswordButtonClicked();

        void manageProductImage();

        void setPresenter(DeviceDetailPresenterInteractor deviceDetailPresenterInteractor);

        /**
         * The presenter treats element 0 as the SSID. An empty array counts as missing input.
         */
        String[] getInputText();

        String getPasswordFormEditText();

        String getSsidFormEditText();

        void onNavigationBackPress();

        void onOpenWifiBackClick();

        void visibleOpenWifiUI();
    }
}
