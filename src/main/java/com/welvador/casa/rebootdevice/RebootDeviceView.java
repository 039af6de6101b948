/*
 * Operations the reboot presenter and its host call on the two-step reboot screen.
 */
package com.welvador.casa.rebootdevice;

import android.view.View;

public interface RebootDeviceView {

    void initializeViews();
    void setRadioButtonCheckedChangeListener();
    void setListeners(View.OnClickListener onClickListener);
    void manageButtonClickedSecondTime();
    void manageFirstButtonClick();
    void onToolBarBackBtnClick();
    /**
     * Returns the current step, 1 or 2, stored on the action button.
     */
    int getTag();
}
