/*
 * Contract for the menu screen's presenter, which handles the logout button.
 */
package com.welvador.casa.menu;

public interface MenuPresenter {

    void onLogoutButtonClicked();


}
