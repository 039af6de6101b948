/*
 * Contract for the edit-route screen: it holds the selected Route, supplies five input strings,
 * and brackets edit and delete requests with before and after hooks.
 */
package com.welvador.casa.staticrouting.interfaces;

import android.view.View;

import com.welvador.casa.casaapidetails.holder.Route;

public interface EditRouteView {

    void initViews(View view);

    void setListeners(View.OnClickListener listener);

    void setEditRoutePresenter(EditRoutePresenter editRoutePresenter);

    void setSelectedRoute(Route route);

    Route getSelectedRoute();

    void manageRouteJsonData();

    void onWanClick();

    void onLanCLick();

    void onDropDownInterfaceArrowClicked();

    void openDeleteRouteConformationDialog();

    /**
     * EditRoutePresenterImpl uses this only when it has exactly five entries, and passes them in
     * the order 0, 1, 2, 4, 3.
     */
    String[] getInputText();

    void doBeforeEditRoute();

    void doAfterEditRoute();

    void doBeforeDeleteRoute();

    void doAfterDeleteRoute();
}
