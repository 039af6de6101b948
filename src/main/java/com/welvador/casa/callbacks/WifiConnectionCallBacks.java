package com.welvador.casa.callbacks;

/**
 * Reports a Wi-Fi connection attempt as succeeded or failed, with no data.
 */
public interface WifiConnectionCallBacks {
    void connectionSuccess();

    void connectionFailed();
}
