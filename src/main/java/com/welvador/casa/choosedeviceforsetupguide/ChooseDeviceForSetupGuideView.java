/*
 * Contract for the setup-guide device chooser screen: binding views, filling its grid and
 * attaching listeners.
 */
package com.welvador.casa.choosedeviceforsetupguide;

import android.view.View;

public interface ChooseDeviceForSetupGuideView {

    void initializeViews(View view);
    void setAdapterToGridView();
    void setListeners(View.OnClickListener onClickListener);
}
