/*
 * Produces encrypted strings that are known to decrypt again. Each encode method encrypts with
 * Security128Utf or Security128 and tests the result with the matching isDecodable method, which
 * decodes it with the same class. If the test fails, it encrypts again; each encode draws a fresh
 * random key, so a retry gives a different output. The class is a lazily created singleton, and
 * the context given to the first getInstance call is the one kept.
 */
package com.welvador.webservicesdk.helper;

import android.content.Context;

import com.welvador.webservicesdk.secutiry.Security128;
import com.welvador.webservicesdk.secutiry.Security128Utf;
import com.welvador.webservicesdk.utils.WebApiLogger;

public class WebApiHelper {
    private static String tag = WebApiHelper.class.getSimpleName();
    private static Context mContext;

    private static WebApiHelper instance;

    private WebApiHelper() {

    }

    public static WebApiHelper getInstance(Context context) {
        if (instance == null) {
            mContext = context;
            instance = new WebApiHelper();
        }
        return instance;
    }

    public String encodeDataSecurity128Utf(String input, String key) {
        String encodedString = null;
        int counter = 0;
        try {
            encodedString = Security128Utf.encode(input, key);
            // Loop trace: the first encode runs before the loop, and each failed check re-encodes
            // and increments counter. When counter reaches 5 the method returns null, so at most
            // six encodes run.
            while (!isDecodableSecurity128Utf(encodedString, key)) {
                encodedString = Security128Utf.encode(input, key);
                if (++counter >= 5)
                    return null;
            }
        } catch (NullPointerException e) {
            WebApiLogger.e(tag, "Exception in encodeDataSecurity128Utf : " + e.getMessage());
            //ignore exception on every try
        }

        // A null or empty input never decodes: encode returns an empty string, decoding that
        // fails, and after the retries the method returns null.
        return encodedString;
    }

    public String encodeDataSecurity128(String input, String key) {
        String encodedString = null;
        int counter = 0;
        try {
            encodedString = Security128.encode(input, key);
            // Same retry scheme as the Utf variant above, using the plain Base64 packet format of
            // Security128.
            while (!isDecodableSecurity128(encodedString, key)) {
                encodedString = Security128.encode(input, key);
                if (++counter >= 5)
                    return null;
            }
        } catch (Exception e) {
            WebApiLogger.e(tag, "Exception in encodeDataSecurity128 : " + e.getMessage());
            //ignore exception on every try
        }

        return encodedString;
    }

    public boolean isDecodableSecurity128Utf(String input, String key) {
        String decodedString = null;
        boolean isDecodable = false;
        try {
            if (input != null)
                decodedString = Security128Utf.decode(input, key);

            // Only a non-empty decode counts as success, because both security classes report any
            // failure as an empty string.
            if (decodedString != null && decodedString.length() > 0 && !decodedString.equalsIgnoreCase("")) {
                isDecodable = true;
            }
        } catch (NullPointerException e) {
            WebApiLogger.e(tag, "Exception in isDecodableSecurity128Utf : " + e.getMessage());
            //ignore exception on every try
        }

        return isDecodable;
    }

    public boolean isDecodableSecurity128(String input, String key) {
        String decodedString = null;
        boolean isDecodable = false;
        try {
            if (input != null)
                decodedString = Security128.decode(input, key);

            if (decodedString != null && decodedString.length() > 0 && !decodedString.equalsIgnoreCase("")) {
                isDecodable = true;
            }
        } catch (Exception e) {
            WebApiLogger.e(tag, "Exception in isDecodableSecurity128 : " + e.getMessage());
            //ignore exception on every try
        }

        return isDecodable;
    }
}
