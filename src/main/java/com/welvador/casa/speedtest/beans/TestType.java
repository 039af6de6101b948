package com.welvador.casa.speedtest.beans;

/**
 * This class consist of enums showing different test types.
 */
public enum TestType {
    /**
     * The constants are declared in this order, and ordinal values follow it.
     */
    NOTHING, LATENCY_TEST, DOWNLOAD, UPLOAD, BROWSING
}
