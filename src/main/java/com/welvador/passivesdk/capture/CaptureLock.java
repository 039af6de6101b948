package com.welvador.passivesdk.capture;

import android.content.Context;

/**
 * The lock that capture runs synchronize on, and the flag that keeps listener loops running.
 */
public final class CaptureLock {

    private static final Object LOCK = new Object();
    private static volatile boolean active = true;

    private CaptureLock() {
    }

    public static Object getLock(Context context) {
        return LOCK;
    }

    public static boolean get() {
        return active;
    }
}
