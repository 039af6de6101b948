/*
 * Declares the form operations the edit presenter relies on. It reads input, opens pickers and
 * drives the busy states around saving and deleting. The presenter calls doBeforeSave/doAfterSave
 * and doBeforeDeleteSsid/doAfterDeleteSsid around its background tasks.
 */
package com.welvador.casa.editssid;

import android.view.View;

public interface EditSsidView {
    void initialiseViews(View view);

    void setNetworktypeHideShow();

    void setRepeateData();

    void setSecurityData(boolean isCreate);

    void setSecurityTypeCreate(String securityType);

    void timePickerOpenEnd();

    void timePickerOpenStart();

    void setDaysEnableAccordingToDate(boolean isEnable);

    void datePickerOpenStart();

    void datePickerOpenEnd();

    /**
     * The presenter reads index 0 as the new SSID and index 1 as the password. An empty array
     * makes the presenter skip the edit.
     */
    String[] getInputText();

    String getStartTime();

    String getStopTime();

    String getSSIDTypeNetwork();

    String getRepeateData();

    String getBandData();

    String getStartDate();

    String getStopDate();

    String getSelectedSecurity();

    String getIsStealthEnableStatus();

    void setEnableORDisableCreateButton();

    void setListeners(View.OnClickListener clickListener);

    void setONCheckedChangeListeners();

    void managePassword();

    void setCheckedDataApiResponce(String isStealth);

    void onOpenCloseSecurityDropDown(boolean flag);

    void setSsidSeletectOnUi();

    void hideNetworkViewFromNormal();

    void hideNetworkViewfromManage();

    void manageOnBackPressed();

    /**
     * Called once the two inputs pass the length check, before any task starts.
     */
    void doBeforeSave();

    /**
     * Called on success, on failure and when no day is selected, but not after an internal login
     * failure.
     */
    void doAfterSave();

    void doBeforeDeleteSsid();

    /**
     * Called after every delete outcome, including an internal login failure.
     */
    void doAfterDeleteSsid();

    void onRepeateViewHideShowView();

    void onEditPasswordIconClicked();
}
