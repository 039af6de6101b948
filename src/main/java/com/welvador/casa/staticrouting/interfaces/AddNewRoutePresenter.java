/*
 * Contract for the presenter that handles a request to add a new route.
 */
package com.welvador.casa.staticrouting.interfaces;

public interface AddNewRoutePresenter {

    void onAddNewRouteButtonClicked();
}
