package com.welvador.casa.callbacks;

/**
 * Reports an internet status check; success hands back a login token string.
 */
public interface FemtoGetInternetStatusCallback {
    void onSuccess(String loginToken);

    void onFailure();

    void onInterLoginFail();
}
