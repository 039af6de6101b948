package com.welvador.casa.callbacks;

/**
 * Reports an mDNS lookup: success with a device name string, or failure.
 */
public interface MdnsCallback {
    void onMdnsSuccess(String deviceName);

    void onMdnsFailure();
}
