/*
 * Presenter contract for the share-QR screen: loading the SSID list and count, and attaching its
 * view.
 */
package com.welvador.casa.shareqr.presenter;

import com.welvador.casa.shareqr.view.ShareQRCodeViewImpl;

public interface ShareQRCodePresenter {

    void getAllSsidListFromFemto();

    void getSSIDCount();

    void setViewImplObject(ShareQRCodeViewImpl shareQRCodeViewImpl);
}
