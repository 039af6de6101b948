/*
 * Keeps process-wide session state: two URLs seeded from PreferenceHelper2 at class load,
 * decrypted constants, the TLS version to use, and a lazily created singleton that records the
 * first context passed in. The getters and setters are static, so these values are shared whether
 * or not an instance exists.
 */
package com.welvador.passivesdk.session;

import android.content.Context;

import app.crypto.AesCipher;
import com.welvador.passivesdk.preferences.PreferenceHelper2;
import okhttp3.TlsVersion;

public class AppSession {
    /**
     * Set only by the first getInstance call; contexts passed on later calls are ignored.
     */
    private static Context appContext;
    private static AppSession instance;
    // Read when the class is first loaded, before getInstance has stored a context.
    private static String sessionValueOne = PreferenceHelper2.getInstance(appContext).getBaseUrlDefault();
    private static String sessionValueTwo = PreferenceHelper2.getInstance(appContext).getBaseUrlUploadDefault();
    public final static String encryptedStringE = AesCipher.decrypt("jxTkugCwbSbTThytWiyBBPJoT/7vMEdcMw/3zSVnoM6JtlFPzkcRC8Fk/CDbWBMgVQO9yQ5rTWcxrQIlQqDdWw==", "AES/GCM/NoPadding");
    public final static String encryptedStringF = AesCipher.decrypt("F1/xT3NkJzs3DYib6X82rg1eKnBxVtlqNQZvQlEQ0pQGHiwNT+w=", "AES/GCM/NoPadding");
    /**
     * Blank final assigned in the static block below, which runs after the field initializers
     * above it.
     */
    public final static String encryptedStringG;
    public final static TlsVersion tlsVersion;
    // The operator configuration URL used while none is stored; a setting, unset by default.
    public static String defaultOperatorConfigUrl;

    static {
        // The result is not stored; only the call itself runs during class initialization.
        AesCipher.decrypt("set5UBV1oZ5oJaYx4iKmlMvS44zMRwlU0hBhI38gZ1u8X2qwQCkhjafNaaRB4616gOMGtylZWg7/21NOrwImfNlwBPM+1T6yKt7vLw==", "AES/GCM/NoPadding");
        encryptedStringG = AesCipher.decrypt("ySU8TvVDLTCeK9UPReP1lg7xPpD6TXZg1P+ZRZMbLX5PSMJKL6JSd6MANXZ770S/eV942ytH7SMfoIWk0rtDVVhrQgmU8tFSfXpZXg==", "AES/GCM/NoPadding");
        // OkHttp's TlsVersion constant for TLS 1.2.
        tlsVersion = TlsVersion.TLS_1_2;
    }


    /**
     * Returns the single instance; the context given on the first call is the one kept.
     */
    public static AppSession getInstance(Context context) {
        if (instance == null) {
            appContext = context;
            instance = new AppSession();
        }
        return instance;
    }

    public static String getSessionValueTwo() {
        return sessionValueTwo;
    }

    /**
     * Replaces the value read from preferences at class load, so later reads see the new value.
     */
    public static void setSessionValueTwo(String sessionValueTwo) {
        AppSession.sessionValueTwo = sessionValueTwo;
    }

    public static String getSessionValueOne() {
        return sessionValueOne;
    }

    public static void setSessionValueOne(String sessionValueOne) {
        AppSession.sessionValueOne = sessionValueOne;
    }

    private AppSession() {
    }
}
