package com.welvador.casa.callbacks;

/**
 * Reports a task outcome; success carries a result string, failure and login failure carry
 * nothing.
 */
public interface AsyncTaskCallback {
    void onSuccess(String result);

    void onFailure();

    void onInternalLoginFail();

}
