/*
 * Wraps AesCipher to encrypt a string and to check that a ciphertext decrypts to non-empty text.
 * encodeData encrypts, then re-encrypts until isDecodable succeeds, giving up after five failed
 * checks. The single instance is created lazily, and the Context argument is not used.
 */
package app.network.store;

import android.content.Context;

import androidx.annotation.RestrictTo;

import app.crypto.AesCipher;
import app.logging.PassiveLogger;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class CryptoHelper {

    private static String TAG = "b";
    private static CryptoHelper instance;

    private CryptoHelper() {

    }

    public static CryptoHelper getInstance(Context context) {
        if (instance == null) {
            instance = new CryptoHelper();
        }
        return instance;
    }

    /**
     * Returns true only when cipherData is non-null and decrypts to at least one character; a null
     * input, an empty result or any exception gives false.
     */
    public boolean isDecodable(String cipherData, String encryptionKey) {
        boolean flag = false;
        try {
            String decryptedString = null;
            if (cipherData != null) {
                decryptedString = AesCipher.decrypt(cipherData, encryptionKey);
            }
            if (decryptedString != null && decryptedString.length() > 0 && !decryptedString.equalsIgnoreCase("")) {
                flag = true;
            }
        } catch (Exception e) {
            PassiveLogger.error(TAG, "Exception in isDecodableSecurity128 : " + e.getMessage());
        }
        return flag;
    }


    public String encodeData(String cipherData, String encryptionKey) {
        String encryptedString = null;
        try {
            encryptedString = AesCipher.encrypt(cipherData, encryptionKey);
            // Counts failed checks. Example: if every check fails, count goes from 0 to 5 over
            // five re-encryptions, the loop ends and null is returned. An exception from the first
            // encryption also leaves null.
            int count = 0;
            while(count < 5) {
                boolean isDecoded = isDecodable(encryptedString, encryptionKey);
                if (isDecoded) {
                    break;
                } else {
                    encryptedString = AesCipher.encrypt(cipherData, encryptionKey);
                    ++count;
                }
            }
            if (count >= 5) {
                encryptedString = null;
            }
        } catch (Exception e) {
            PassiveLogger.error(TAG, "Exception in encodeDataSecurity128 : " + e.getMessage());

        }
        return encryptedString;
    }

}
