/*
 * Encrypts a string with AES under a freshly generated 16-character key and returns Base64 text
 * with that key spliced into its middle, and decrypt cuts the key back out before decrypting the
 * rest. Both directions use a fixed all-zero 16-byte IV and fall back to "AES/CBC/PKCS5Padding"
 * when no transformation is given. Any failure is logged through PassiveLogger.warn and becomes an
 * empty string, so callers get "" rather than an exception.
 */
package app.crypto;

import android.util.Base64;

import androidx.annotation.RestrictTo;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.logging.PassiveLogger;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class AesCipher {

    private static String TAG = "a";

    /**
     * Expects text produced by encrypt, where the middle 16 characters are the key and the
     * remainder is the Base64 ciphertext; null, shorter-than-16 or malformed input ends in the
     * catch and yields "".
     */
    public static String decrypt(String cryptedString, String algorithm) {
        String decrypted = "";
        try {
            if (algorithm == null || algorithm.isEmpty()) {
                algorithm = "AES/CBC/PKCS5Padding";
            }

            // the 16-character key sits in the middle of the encoded text
            String last10 = cryptedString.substring((cryptedString.length() - 16) / 2, (cryptedString.length() - 16) / 2 + 16);
            // Removing the same 16-character window leaves only the ciphertext; with 24 Base64
            // characters encrypt inserted the key at 12, giving 40 characters, and (40 - 16) / 2 =
            // 12 finds it again.
            String cryptedText = new StringBuilder(cryptedString).delete((cryptedString.length() - 16) / 2, (cryptedString.length() - 16) / 2 + 16).toString();

            if (cryptedText.length() == 0) {
                throw new NullPointerException("Please give text");
            }
            if (last10.length() == 0) {
                throw new NullPointerException("Please give Password");
            }
            // Sixteen ASCII characters give 16 key bytes, so the cipher runs as AES-128.
            byte[] keyBytes = last10.getBytes("UTF-8");


            SecretKeySpec SecKey = new SecretKeySpec(keyBytes, "AES");

            //Create IvParameterSpec object and assign with constructor
            byte[] initVector = new byte[16];
            Arrays.fill(initVector, (byte) 0x00);
            IvParameterSpec IV = new IvParameterSpec(initVector);
            // NO_WRAP matches the encoding used by encrypt.
            byte[] valueDecoded = Base64.decode(cryptedText, Base64.NO_WRAP); // decode the string from base 64
            Cipher cipher = Cipher.getInstance(algorithm);
            cipher.init(Cipher.DECRYPT_MODE, SecKey, IV);
            byte[] encrypted = cipher.doFinal(valueDecoded);
            decrypted = new String(encrypted); // create a string from byte
        } catch (Exception e) {
            PassiveLogger.warn(TAG, "Exception in decode : " + e.getMessage());
            decrypted = "";
        }
        return decrypted;
    }

    /**
     * Each key character is drawn by SecureRandom from a 62-character alphabet; a null or empty
     * value throws inside the try and returns "".
     */
    public static String encrypt(String value, String algorithm) {
        String encrypted_value = "";
        try {
            if (algorithm == null || algorithm.isEmpty()) {
                algorithm = "AES/CBC/PKCS5Padding";
            }

            Random random = new SecureRandom();
            String SALTCHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
            StringBuilder salt = new StringBuilder(16);
            for (int i = 0; i < 16; i++) {
                salt.append(SALTCHARS.charAt(random.nextInt(SALTCHARS.length())));
            }
            String customKey = salt.toString();

            if (customKey.length() == 0) {
                throw new NullPointerException("Please give Password");
            }
            if (value == null || value.length() == 0) {
                throw new NullPointerException("Please give text");
            }
            byte[] keyBytes = customKey.getBytes("UTF-8");
            SecretKeySpec SecKey = new SecretKeySpec(keyBytes, "AES");
            byte[] textBytes = value.getBytes("UTF-8");
            byte[] initVector = new byte[16];
            Arrays.fill(initVector, (byte) 0x00);
            IvParameterSpec IV = new IvParameterSpec(initVector);
            Cipher cipher = Cipher.getInstance(algorithm);
            cipher.init(Cipher.ENCRYPT_MODE, SecKey, IV);
            byte[] encrypted = cipher.doFinal(textBytes);
            // Padded Base64 always has a length that is a multiple of four, so the key goes in at
            // the exact midpoint, which decrypt finds again as (length - 16) / 2.
            String encoded = Base64.encodeToString(encrypted, Base64.NO_WRAP); // encode bytes in string using base64.
            // the key is inserted in the middle of the encoded text
            encoded = encoded.substring(0, (encoded.length() / 2)) + customKey + encoded.substring((encoded.length() / 2), encoded.length());
            return encoded;

        } catch (Exception e) {
            PassiveLogger.warn(TAG, "Exception in encode : " + e.getMessage());
            encrypted_value = "";
        }

        return encrypted_value;
    }


}
