package com.welvador.casa.callbacks;

/**
 * Reports a WAN configuration edit: success, failure, or internal login failure.
 */
public interface FemtoEditWanConfigurationCallback {
    void onSuccess();

    void onFailure();

    void onInternalLoginFailed();
}
