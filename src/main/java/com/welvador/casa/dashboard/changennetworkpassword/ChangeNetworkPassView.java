/*
 * Screen operations used by the presenter and fragment: finding widgets, wiring clicks, reading
 * input and toggling the connect button.
 */
package com.welvador.casa.dashboard.changennetworkpassword;

import android.view.View;

public interface ChangeNetworkPassView {

    void setListener(View.OnClickListener listener);

    void doBeforeLogin();

    void doAfterLogin();

    void managePassword();

    void onEditPasswordIconClicked();

    void initializeViews(View rootView);

    void manageProductImage();

    String[] getInputText();

    void changeLoginButtonColor();
}
