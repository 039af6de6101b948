/*
 * Actions the admin-password screen forwards to its presenter: save and back.
 */
package com.welvador.casa.resetadminpassword.presenter;

public interface IResetAdminPasswordPresenter {
    void onSaveButtonClick();
    void onBackArrowPressed();
}
