package com.welvador.webservicesdk.expose;

/**
 * Listener for request progress updates.
 */
public interface ProgressResponseListener {
    void onProgress(int uploadedSize);
}
