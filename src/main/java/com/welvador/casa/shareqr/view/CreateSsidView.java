/*
 * Contract for the view side of creating an SSID. It covers view setup, band and security type,
 * repeat days, date and time pickers, password editing, back handling, and the UI states around
 * the create call.
 */
package com.welvador.casa.shareqr.view;

import android.view.View;

public interface CreateSsidView {

    void initViewCreate(View view);

    void setONCheckedChangeListenersCreate();

    void hideNetworkViewFromNormalCreate();

    void setSecurityTypeCreate(String securityType);

    void setNetworktypeHideShowCreate();

    void setRepeateDataCreate();

    void manageSaveBtnCreate();

    void setBandValue(String band);

    void timePickerOpenStartCreate();

    void timePickerOpenEndCreate();

    void setEnableORDisableCreateButtonCreate();

    void manageOnBackPressedCreate();

    /**
     * doUiBeforeCreate and doUiAfterCreate bracket the create request.
     */
    void doUiBeforeCreate();

    void doUiAfterCreate();

    void datePickerOpenStartCreate();

    void datePickerOpenEndCreate();

    void hideNetworkViewfromManageCreate();

    void onEditPasswordIconClickedCreate();

    void managePasswordCreate();
}
