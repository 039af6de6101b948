package com.welvador.casa.callbacks;

/**
 * Reports removal from the server as success or failure only, with no login-failure case.
 */
public interface FemtoRemoveDeviceFromServerCallBack {
    void onSuccess();

    void onFailure();


}
