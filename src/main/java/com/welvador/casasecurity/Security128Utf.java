/*
 * Uses the same key-in-the-middle AES/CBC/PKCS5Padding scheme as Security128, with URL encoding
 * added on the outside. encode encrypts under a fresh 16-character key, Base64-encodes the result,
 * inserts the key at the midpoint and URL-encodes the whole string, so characters such as +, / and
 * = are percent-escaped. decode URL-decodes first, then splits off the key and decrypts. Any
 * exception in decode, or in the crypto steps of encode, is caught and becomes an empty string.
 */
package com.welvador.casasecurity;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Security128Utf {
    private static String keyString, TAG = Security128.class.getSimpleName();
    private static Logger logger = Logger.withTag(TAG);

    /**
     * inserts the key into the middle of the crypto
     *
     * @param iv     for fixed 16 length of key
     * @param crypto encrypted message
     * @return first half of crypto + key + second half of crypto
     */
    private static String appendKeyToCrypto(String iv, String crypto) {
        // The split is at floor(length / 2). The key characters are alphanumeric, so URL encoding
        // leaves them untouched and the split still lines up after decoding.
        String firstChunk = crypto.substring(0, crypto.length() / 2);
        String lastChunk = crypto.substring(crypto.length() / 2, crypto.length());
        String key = firstChunk + iv + lastChunk;
        return key;
    }

    /**
     * Extracts the 16 character key from the middle of the crypto
     *
     * @param cryptText crypto with the key inside
     * @return key string
     */

    private static String extractKeyFromCrypto(final String cryptText) {

        // For a 40-character decoded input, (40 - 16) / 2 = 12, so characters 12 through 27 are
        // the key. Input shorter than 16 characters throws, and decode catches that.
        return cryptText.substring((cryptText.length() - 16) / 2, (cryptText.length() - 16) / 2 + 16).toString();
    }

    /**
     * Removes the 16 character key from the middle of the crypto
     *
     * @param cryptText crypto with the key inside
     * @return Original crText(without key)
     */

    private static String getOrignalCrypto(final String cryptText) {
        // Removes the same 16 characters, so the Base64 halves rejoin into the original ciphertext
        // text.
        return (new StringBuffer(cryptText)).delete((cryptText.length() - 16) / 2, (cryptText.length() - 16) / 2 + 16).toString();
    }

    /**
     * Get Key from the string
     *
     * @param key key string
     * @return AES key spec built from the UTF-8 bytes of the key
     */

    private static SecretKeySpec getKey(String key) throws UnsupportedEncodingException {
        byte[] keyValue = key.getBytes("UTF-8");
        return new SecretKeySpec(keyValue, "AES");
    }

    /**
     * URL-decodes and decrypts the crypto
     *
     * @param plainMessage URL-encoded crypto with the key inside
     * @return Decrypted message, or an empty string on failure
     */
    public static String decode(String plainMessage) {
        try {
            // URL decoding must come first, because the midpoint arithmetic applies to the decoded
            // length and percent escapes make the encoded string longer.
            final String chunk = URLDecoder.decode(plainMessage, "UTF-8");
            String key = extractKeyFromCrypto(chunk);
            String text = getOrignalCrypto(chunk);
            // A decoded input of exactly 16 characters leaves empty text. The exception thrown
            // here is caught below, and the method returns "".
            if (text.length() == 0) {
                throw new NullPointerException("Please give text");
            }
            if (key.length() == 0) {
                throw new NullPointerException("Please give Password");
            }
            SecretKeySpec secretKey = getKey(key);
            byte[] iv = new byte[16];
            Arrays.fill(iv, (byte) 0x00);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
            byte[] cipherText = Base64.decode(text, Base64.NO_WRAP);
            // The transformation and the IV must match encode for decryption to succeed.
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParameterSpec);
            cipherText = cipher.doFinal(cipherText);
            return new String(cipherText);
        } catch (Exception e) {
            logger.e("Exception in decode()", e);
        }
        return "";
    }

    /**
     * Encrypts the input string and returns the URL-encoded crypto with the key inside
     *
     * @param plainMessage message which you want to encrypt
     * @return Encrypted message, or an empty string on failure
     */
    public static String encode(String plainMessage) {
        String keyString = SecurityHelper.generateRandomString(16);

        // These checks run outside the try block, so null or empty plaintext reaches the caller as
        // a NullPointerException rather than "".
        if (keyString == null || keyString.length() == 0) {
            throw new NullPointerException("Please give Password");
        }
        if (plainMessage == null || plainMessage.length() == 0) {
            throw new NullPointerException("Please give text");
        }

        try {
            SecretKeySpec secretKey = getKey(keyString);
            byte[] cleartext = plainMessage.getBytes("UTF-8");
            byte[] iv = new byte[16];
            Arrays.fill(iv, (byte) 0x00);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

            cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivParameterSpec);
            byte[] cipherText = cipher.doFinal(cleartext);
            String chunk = android.util.Base64.encodeToString(cipherText, android.util.Base64.NO_WRAP);
            String text = appendKeyToCrypto(keyString, chunk);
            // Percent-escapes the Base64 symbols; for example "ab+c" becomes "ab%2Bc". URLDecoder
            // in decode reverses this exactly.
            return URLEncoder.encode(text, "UTF-8");
        } catch (Exception e) {
            logger.e("Exception in encode()", e);
        }

        return "";
    }

}
