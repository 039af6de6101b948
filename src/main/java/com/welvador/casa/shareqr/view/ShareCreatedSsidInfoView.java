package com.welvador.casa.shareqr.view;

import android.view.View;

import com.welvador.casa.casaapidetails.holder.SsidListResult;

/**
 * Declares the same nine methods, with the same signatures, as NetworkDetailView: share-data and
 * QR setup, field display, and the states around deletion.
 */
public interface ShareCreatedSsidInfoView {

    void getConnectionDeviceDetails();

    void setSecurityType();

    void showDataOnUi();

    void managePassword();

    void showEnableDisableDialog(String head, String message, String trueReturn, String  falseReturn );

    void generateAndShowQR();

    void initView(View view, SsidListResult ssidSelected, SsidListResult ssidSelectedOne);

    void doUiBeforeDelete();

    void doUiAfterDelte();
}
