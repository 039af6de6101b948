/*
 * Presenter contract for a network-detail screen: confirming and deleting the SSID, and attaching
 * its view.
 */
package com.welvador.casa.shareqr.presenter;

import com.welvador.casa.shareqr.view.NetworkDetailViewImpl;

public interface NetworkDetailsPresenter {
    void deleteSelectedSsid();
    void showConfirmationDeleteDialog();
    void setView(NetworkDetailViewImpl networkDetailViewImpl);
}
