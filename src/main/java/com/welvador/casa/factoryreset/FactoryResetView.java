/*
 * Declares the factory reset screen operations that the presenter and helpers call: widget setup,
 * reading credentials, the step tag, step changes and reset progress display.
 */
package com.welvador.casa.factoryreset;

import android.view.View;

public interface FactoryResetView {
    void initialized(View view);

    void setListeners(View.OnClickListener factoryResetFragment);

    void managePassword();

    String[] getInputText();

    void changeLoginButtonColor();

    void manageButtonClickedFirstTime();

    void manageButtonClickedSecondTime();

    int getTag();

    void onEditIconClicked();

    void manageOnBackPressed();

    void doBeforeFactoryReset();

    void doAfterFactoryReset();
}
