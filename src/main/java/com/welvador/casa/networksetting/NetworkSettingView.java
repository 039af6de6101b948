/*
 * Screen contract driven by the network setting presenter: the loader and before/after hooks
 * around requests, the selected radio label, PPPoE inputs and the current mode.
 */
package com.welvador.casa.networksetting;

import android.view.View;

public interface NetworkSettingView {



    void initializeViews();

    void setRadioButtonCheckedChangeListener();

    String getSelectedRadioButtonText();

    void onWanConfigurationClick();

    void onEditUserNameIconClicked();

    void onEditPasswordIconClicked();

    void doOnPPoESelected();

    /**
     * The presenter reads 0 as a mode choice from the radio text, 1 as the PPPoE call and 2 as the
     * DS-Lite call; any other value does nothing.
     */
    int getButtonTag();

    void setListener(View.OnClickListener onClickListener);

    void handlePPoE();

    void handleDsLite();

    void setCheckNetworkMode(String mode);

    String getCurrentNetworkMode();

    String getServerName();

    void onEditServerNameIconClicked();

    void doOnDsLiteSelected();

    void doBeforeChangeMode();

    void doAfterChangeMode();

    void doBeforeGettingNetworkMode();

    void doAfterGettingNetworkMode();

    void showHideLoader(boolean value);

    void managePassword();

    void manageOnBackPressed();

    String[] getPPPOEInputText();
}
