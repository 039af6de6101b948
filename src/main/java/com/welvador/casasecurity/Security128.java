/*
 * Encrypts strings with AES under a fresh 16-character random key per message and carries that key
 * inside the output. encode encrypts with CIPHER_ALGORITHM, Base64-encodes the result and inserts
 * the key at its midpoint through appendKeyToCrypto. decode and decodeWithNoPadding reverse this:
 * extractKeyFromCrypto and getOrignalCrypto cut the 16 middle characters out, and the rest is
 * Base64-decoded and decrypted. All three public methods share getKey and the same fixed 16-byte
 * IV, and they return EMPTY_STRING when a crypto step fails.
 */
package com.welvador.casasecurity;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * this Class use for encryption and Decryption the values
 * call encode and decode method for encrypted and Decrypt values
 */

public class Security128 {

    private static String TAG = Security128.class.getSimpleName();
    private static String keyString;
    private static Logger logger = Logger.withTag(TAG);

    /**
     * inserts the key into the middle of the crypto
     *
     * @param iv     for fixed 16 length of key
     * @param crypto encrypted message
     * @return first half of crypto + key + second half of crypto
     */
    private static String appendKeyToCrypto(String iv, String crypto) {
        String key_string = iv;
        // The split point is floor(length / 2). For example, a 24-character Base64 string splits
        // 12 + 12, giving 12 characters, then the 16-character key, then 12 characters, 40 in all.
        String firstChunk = crypto.substring(0, crypto.length() / 2);
        String lastChunk = crypto.substring(crypto.length() / 2, crypto.length());
        String key = firstChunk + key_string + lastChunk;
        logger.d("Key appended");
        return key;
    }


    /**
     * Decrypts the crypto with AES/GCM without padding
     *
     * @param plainMessage crypto with the key inside
     * @return Decrypted message, or an empty string on failure
     */
    public static String decodeWithNoPadding(String plainMessage) {

        try {
            String key = extractKeyFromCrypto(plainMessage);
            String text = getOrignalCrypto(plainMessage);
            // Input of exactly 16 characters leaves empty text, and the NullPointerException
            // thrown here is caught below. Shorter or null input fails inside the substring
            // helpers and is caught as well, so the caller gets EMPTY_STRING rather than an
            // exception.
            if (text.length() == 0) {
                throw new NullPointerException("Please give text");
            }

            if (key.length() == 0) {
                throw new NullPointerException("Please give Password");
            }
            SecretKeySpec secretKey = getKey(key);

            // This must be the same 16-byte IV that encode uses, or decryption fails or yields
            // wrong bytes.
            byte[] iv = new byte[16];
            Arrays.fill(iv, (byte) 0x00);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);

            byte[] cipherText = Base64.decode(text, Base64.NO_WRAP);
            // This method differs from decode only in this transformation, AES/GCM/NoPadding,
            // which replaces CIPHER_ALGORITHM.
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParameterSpec);
            cipherText = cipher.doFinal(cipherText);
            // The bytes are turned into a String with the platform default charset, while encode
            // converts the plaintext with UTF-8.
            return new String(cipherText);
        } catch (InvalidKeyException | UnsupportedEncodingException | NoSuchAlgorithmException | BadPaddingException | NoSuchPaddingException | IllegalBlockSizeException | InvalidAlgorithmParameterException e) {
            logger.e(e);
        } catch (Exception e) {
            logger.e(e);

        }

        return SecurityConstant.EMPTY_STRING;
    }

    /**
     * Decrypts the crypto
     *
     * @param plainMessage crypto with the key inside
     * @return Decrypted message, or an empty string on failure
     */

    public static String decode(String plainMessage) {

        try {
            String key = extractKeyFromCrypto(plainMessage);
            String text = getOrignalCrypto(plainMessage);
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

            // NO_WRAP matches encode, which produces Base64 without line breaks.
            byte[] cipherText = Base64.decode(text, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance(SecurityConstant.CIPHER_ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParameterSpec);
            cipherText = cipher.doFinal(cipherText);
            return new String(cipherText);
        } catch (InvalidKeyException | UnsupportedEncodingException | NoSuchAlgorithmException | BadPaddingException | NoSuchPaddingException | IllegalBlockSizeException | InvalidAlgorithmParameterException e) {
            logger.e(e);
        } catch (Exception e) {
            logger.e(e);

        }
        return SecurityConstant.EMPTY_STRING;
    }

    /**
     * Encrypts the input string and returns the crypto with the key inside
     *
     * @param plainMessage message which you want to encrypt
     * @return Encrypted message, or an empty string on failure
     */

    public static String encode(String plainMessage) {
        // A new key is drawn on every call, so encoding the same message twice gives different
        // output. Its 16 alphanumeric characters become 16 UTF-8 bytes, which is an AES-128 key.
        String keyString = SecurityHelper.generateRandomString(16);
        // This check and the next run before the try block, so null or empty plaintext reaches the
        // caller as a NullPointerException instead of EMPTY_STRING.
        if (keyString == null || keyString.length() == 0) {
            throw new NullPointerException("Please give Password");
        }

        if (plainMessage == null || plainMessage.length() == 0) {
            throw new NullPointerException("Please give text");
        }

        try {
            SecretKeySpec secretKey = getKey(keyString);
            byte[] cleartext = plainMessage.getBytes(SecurityConstant.UTF_8);

            byte[] iv = new byte[16];
            Arrays.fill(iv, (byte) 0x00);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);

            Cipher cipher = Cipher.getInstance(SecurityConstant.CIPHER_ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivParameterSpec);
            byte[] cipherText = cipher.doFinal(cleartext);
            String message = Base64.encodeToString(cipherText, Base64.NO_WRAP);
            // The output is always 16 characters longer than the Base64 ciphertext. For example, a
            // 5-byte message pads to one 16-byte block, which is 24 Base64 characters, so the
            // result has 40 characters.
            return appendKeyToCrypto(keyString, message);
        } catch (InvalidKeyException | UnsupportedEncodingException | NoSuchAlgorithmException | BadPaddingException | NoSuchPaddingException | IllegalBlockSizeException | InvalidAlgorithmParameterException e) {
            logger.e(e);
        } catch (Exception e) {
            logger.e(e);
        }
        return SecurityConstant.EMPTY_STRING;
    }

    /**
     * Extracts the 16 character key from the middle of the crypto
     *
     * @param cryptText crypto with the key inside
     * @return key string
     */

    private static String extractKeyFromCrypto(final String cryptText) {
        // This is the inverse of appendKeyToCrypto. For a 40-character input, (40 - 16) / 2 = 12,
        // so characters 12 through 27 are the key. The inserted key adds exactly 16 to the length,
        // so this start always equals the split point floor(n / 2) used on the ciphertext, odd n
        // included.
        return cryptText.substring((cryptText.length() - 16) / 2, (cryptText.length() - 16) / 2 + 16).toString();
    }

    /**
     * Removes the 16 character key from the middle of the crypto
     *
     * @param cryptText crypto with the key inside
     * @return Original crText(without key)
     */

    private static String getOrignalCrypto(final String cryptText) {
        // Deletes the same 16-character span, so the two halves rejoin; 40 characters go back to
        // the original 24.
        return (new StringBuffer(cryptText)).delete((cryptText.length() - 16) / 2, (cryptText.length() - 16) / 2 + 16).toString();
    }

    /**
     * Get Key from the string
     *
     * @param key key string
     * @return AES key spec built from the UTF-8 bytes of the key
     */

    private static SecretKeySpec getKey(String key) throws UnsupportedEncodingException {
        // The byte length decides the AES key size, so the 16 ASCII characters from
        // generateRandomString give a 128-bit key.
        byte[] keyValue = key.getBytes(SecurityConstant.UTF_8);
        return new SecretKeySpec(keyValue, "AES");
    }
}
