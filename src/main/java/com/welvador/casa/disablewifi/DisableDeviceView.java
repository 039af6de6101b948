/*
 * Widget-level operations that the disable-Wi-Fi presenter calls: step switching, reading
 * credentials, busy-state toggling and password visibility. getTag reports the current step, and
 * getInputText returns the entered username and password.
 */
package com.welvador.casa.disablewifi;

import android.view.View;

public interface DisableDeviceView {
    void changeLoginButtonColor();

    void doAfterDIsableWifi();

    void initialized(View view);

    void manageButtonClickedFirstTime();

    void manageButtonClickedSecondTime();

    void manageOnBackPressedCreate();

    void managePassword();

    void onEditIconClicked();

    void setListeners(View.OnClickListener onClickListener);

    String[] getInputText();

    int getTag();

    void setDisableDevicePresenter(DisableDevicePresenter disableDevicePresenter);

    void doBeforeDisableWifi();

    boolean isTermsConditionChecked();
}
