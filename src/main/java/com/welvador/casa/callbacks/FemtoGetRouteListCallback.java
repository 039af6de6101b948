package com.welvador.casa.callbacks;

import com.welvador.casa.casaapidetails.holder.Route;

import java.util.List;

/**
 * Delivers a list of Route objects on success, or signals failure or internal login failure.
 */
public interface FemtoGetRouteListCallback {
    void onSuccess(List<Route> routeList);

    void onFailure();

    void onInternalLoginFail();
}
