package com.welvador.casa.callbacks;

/**
 * Delivers an SSID password string on success, or failure or internal login failure.
 */
public interface FemtoGetSsidPasswordCallback {
    void onSuccess(String ssidPassword);

    void onFailure();

    void onInternalLoginFail();
}
