package com.welvador.passivesdk.config;

import android.content.Context;

import com.welvador.passivesdk.capture.ContextSingleton;
import com.welvador.passivesdk.capture.SdkAppHelper;
import com.welvador.passivesdk.preferences.PreferenceHelper2;
import com.welvador.passivesdk.session.AppSession;

/**
 * Gives the SDK's context-holding singletons the application context before they are used.
 */
public final class SdkInitializer {

    private SdkInitializer() {
    }

    public static void initialize(Context context) {
        Context appContext = context.getApplicationContext();
        ContextSingleton.getInstance(appContext);
        SdkAppHelper.getInstance(appContext);
        PreferenceHelper2.getInstance(appContext);
        AppSession.getInstance(appContext);
    }
}
