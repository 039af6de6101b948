/*
 * Reports an add-route outcome: success, failure, or internal login failure.
 */
package com.welvador.casa.callbacks;

public interface AddNewRouteTaskCallback {
    void onSuccess();
    void onFailure();
    void onInternalLoginFail();

}
