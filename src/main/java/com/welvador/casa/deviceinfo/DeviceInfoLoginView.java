/*
 * Declares what the login view gives its presenter: the entered username and password, view setup,
 * and hooks called before and after a login attempt.
 */
package com.welvador.casa.deviceinfo;

import android.view.View;

public interface DeviceInfoLoginView {

    String[] getInputText();

    void initializeViews(View mView);

    void setListener(View.OnClickListener mListener);

    void manageProductImage();

    void managePassword();

    void onEditPasswordIconClicked();

    void changeLoginButtonColor();

    void doBeforeLogin();

    void doAfterLogin();
}
