/*
 * Contract for loading the route list filtered by an IP type string.
 */
package com.welvador.casa.staticrouting.interfaces;

public interface StaticRoutingPresenter {

    void manageAllRouteListCall(String mIpTypeFilter);
}
