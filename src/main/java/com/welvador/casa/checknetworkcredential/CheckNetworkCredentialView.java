/*
 * Contract for the credential screen's view. It covers binding widgets and listeners, returning
 * validated input, toggling the progress state around a connection, and filling the fields from
 * the stored device.
 */
package com.welvador.casa.checknetworkcredential;

import android.view.View;

public interface CheckNetworkCredentialView {
    void initializeViews(View rootView);
    void onShowHidePasswordIconClicked();
    void onEditPasswordIconClicked();
    void onBackArrowClicked();
    void setClickListeners(View.OnClickListener onClickListener);
    String[] getInputText();
    void doBeforeConnecttoCsa();
    void doAfterConnectToCasa();
    void setNetworkNameAndPassword();
    void manageProductImage();
}
