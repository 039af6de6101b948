package com.welvador.casa.callbacks;

/**
 * Single-method listener that receives a result string when a task succeeds.
 */
public interface AsyncTaskSuccessCallback {
    void onSuccess(String result);

}
