/*
 * Contract for the menu screen view: binding views, wiring clicks and showing update messages.
 */
package com.welvador.casa.menu;

import android.view.View;

public interface MenuView {
    void initViews();

    void setListener(View.OnClickListener onClickListener);

    void softwareUpdateData(String updateCounter);


}
