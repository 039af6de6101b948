/*
 * Screen operations called by the WAN configuration presenter and its host: loading state, showing
 * fetched data, edit dialogs, and reading the entered values.
 */
package com.welvador.casa.wanconfiguration;

import android.view.View;

import com.welvador.casa.casaapidetails.holder.FemtoGetAllWanConfiguration;

public interface WanConfigurationView {

    void setWanConfigurationData(FemtoGetAllWanConfiguration femtoGetAllWanConfiguration);

    /**
     * Called before each fetch; doAfterGettingWanConfiguration follows only a successful one.
     */
    void doBeforeGettingWanConfiguration();

    void doAfterGettingWanConfiguration();

    void intilizeViews(View view);

    void setListener(View.OnClickListener listener);

    void showEditWanConfigurationDailog();

    void onEditIpAddressIconClicked();

    void onEditNetmaskIconClicked();

    void doBeforeSave();

    void doAfterSave();

    void onBackArrowClicked();

    void showChooseProtocolDailog();

    void manageDefaultValueOfRadioButton(String selectedRadioButton);

    String[] getInputText();
}
