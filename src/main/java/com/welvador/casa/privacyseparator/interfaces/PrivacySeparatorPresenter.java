/*
 * Presenter contract for loading and saving the privacy separator setting.
 */
package com.welvador.casa.privacyseparator.interfaces;

public interface PrivacySeparatorPresenter {
    void getPrivacySeparatorEnabledStatus();

    void onSaveButtonClicked(String value);
}
