/*
 * Contract the presenter drives: reading input, setting up fields, showing the loading state and
 * leaving the screen.
 */
package com.welvador.casa.resetadminpassword.view;

import android.view.View;

public interface IResetAdminPasswordView {
    String[] getInputText();
    void initViews(View view);
    void setListener(View.OnClickListener onClickListener);
    void finishActivity();
    void managePassword();
    void editPassword();
    void setPassword();
    void setUsername();
    void doBeforeSave();
    void doAfterSave();
}
