package com.welvador.casa.callbacks;

/**
 * Reports an admin password change: success, failure, or internal login failure.
 */
public interface FemtoAdminPasswordChangeCallback {
    void onSuccess();

    void onFailure();

    void onInternalLoginFail();
}
