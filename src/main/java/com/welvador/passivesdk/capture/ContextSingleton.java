/*
 * Keeps one lazily created ContextSingleton per process. The Context given to the constructor or
 * to getInstance is not stored, and the public constructor can still create separate instances.
 */
package com.welvador.passivesdk.capture;

import android.content.Context;

import androidx.annotation.RestrictTo;

@RestrictTo(value = RestrictTo.Scope.LIBRARY)
public final class ContextSingleton {


    private static ContextSingleton single_instance = null;

    public ContextSingleton(Context context) {

    }

    // static method to create instance of Singleton class
    public static ContextSingleton getInstance(Context context) {
        if (single_instance == null)
            single_instance = new ContextSingleton(context);

        return single_instance;
    }


}
