/*
 * Contract for one SSID's detail screen: building share data and the QR code, showing its fields,
 * and the busy state around deletion. initView supplies the layout and the selected SSIDs.
 */
package com.welvador.casa.shareqr.view;

import android.view.View;

import com.welvador.casa.casaapidetails.holder.SsidListResult;

public interface NetworkDetailView {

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
