/*
 * Contract for the add-route screen: it supplies the IP type and the input strings, and brackets
 * each add request with before and after hooks.
 */
package com.welvador.casa.staticrouting.interfaces;

import android.os.Bundle;
import android.view.View;

public interface AddNewRouteView {

    void initViews(View view);

    void manageArgument(Bundle arguments);

    void setListeners(View.OnClickListener listener);

    void onWanClick();

    void onLanCLick();

    void onDropDownInterfaceArrowClicked();

    String getIpType();

    /**
     * AddNewRoutePresenterImpl sends a route only when this array has exactly five entries.
     */
    String[] getInputText();

    void doBeforeAddRoute();

    void doAfterAddRoute();
}
