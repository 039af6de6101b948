/*
 * Contract for the route list screen: it receives its presenter, shows a list of routes and
 * switches between Ipv4 and Ipv6. It also brackets adding a new route with before and after hooks.
 */
package com.welvador.casa.staticrouting.interfaces;

import android.view.Menu;
import android.view.View;

import com.welvador.casa.casaapidetails.holder.Route;

import java.util.List;

public interface StaticRoutingView {

    void initViews(View view);

    void setListeners(View.OnClickListener listener);

    void setStaticRoutingPresenter(StaticRoutingPresenter staticRoutingPresenter);

    void setRouteAdapter(List<Route> routeList);

    void onPrepareOptionMenu(Menu menu);

    void manageOnIpv4Click();

    void manageOnIpv6Click();

    void onNeoAddNewRouteButtonClicked();

    void doBeforeAddNewRoute();

    void doAfterAddNewRoute();
}
