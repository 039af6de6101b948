/*
 * View contract the presenter drives: set up views and listeners, bracket each request with before
 * and after hooks, and set the checkbox.
 */
package com.welvador.casa.privacyseparator.interfaces;

import android.view.View;

public interface PrivacySeparatorView {
    void initViews(View mainView);

    void setOnClickListeners(View.OnClickListener onClickListeners);

    void doBeforeGettingPrivacySeparatorEnableStatus();

    void doAfterGettingPrivacySeparatorEnableStatus();

    void doBeforeSaveButton();

    void doAfterSaveButton();

    void managePrivacySeparatorCheckBox(boolean isEnabled);
}
