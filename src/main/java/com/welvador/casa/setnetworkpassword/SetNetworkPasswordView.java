package com.welvador.casa.setnetworkpassword;

import android.view.Menu;
import android.view.View;

/**
 * Interface for View
 */
public interface SetNetworkPasswordView {

    void onEditPasswordIconClicked();

    void finishActivity();

    void managePassword();

    void initializeViews(View view);

    void setListener(View.OnClickListener listener);

    /**
     * Callers treat an empty array as no input and read index 1 as the new password.
     */
    String[] getInputText();

    void onPrepareOptionsMenu(Menu menu);

    void setNetworkNameAndPassword();

/**
 * Called before the save request is sent.
 */
void doBeforeSaveNetworkPassword();

void doAfterSaveNetworkPassword();

}
