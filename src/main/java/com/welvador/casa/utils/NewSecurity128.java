/*
 * Encrypts strings with AES in GCM mode under a new 16-character key for each call, and reverses
 * the process. encode Base64-encodes the cipher text and splices the key into its middle through
 * appendKeyToCrypto. decode finds those 16 characters with extractKeyFromCrypto, removes them with
 * getOrignalCrypto and decrypts what remains. Both directions must use the same split arithmetic
 * and the same all-zero 16-byte IV. Failures inside the cipher steps are logged and become an
 * empty string.
 */
package com.welvador.casa.utils;

import android.util.Base64;

import com.welvador.casasecurity.Logger;
import com.welvador.casasecurity.SecurityHelper;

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
 * Encryption and Decryption class - Internally uses - AES - 128GCM
 */
public class NewSecurity128 {
    private static String keyString = null;

    private static Logger logger = Logger.withTag("NewSecurity128");

    /**
     * Splits at length/2 using integer division, so a 24-character encoding gets the key at index
     * 12, giving a 40-character result.
     */
    private static String appendKeyToCrypto(String key, String orignalCrypto) {
        String key_str;
        key_str = orignalCrypto.substring(0,(orignalCrypto.length()/2));
        // The key is inserted into the middle of the encoded cipher text
        key_str = key_str + key + orignalCrypto.subSequence(orignalCrypto.length()/2,orignalCrypto.length());
        logger.d("Key appended");
        return key_str;
    }

    public static String decode(String text) {
        try {
            // The key must be read before the cipher text is cut out, because both use positions
            // in the combined string.
            String key = extractKeyFromCrypto(text);
            text = getOrignalCrypto(text);

            // Input shorter than 16 characters fails earlier with an index exception, which the
            // catch below also turns into "".
            if (text.length() == 0) {
                throw new NullPointerException("Please give text");
            }

            if (key.length() == 0) {
                throw new NullPointerException("Please give Password");
            }

            SecretKeySpec aesKey = getKey(key);

            byte[] iv = new byte[16];
            Arrays.fill(iv, (byte) 0x00);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);

            byte[] decoded_msg = Base64.decode(text, Base64.NO_WRAP);

            Cipher instance = Cipher.getInstance("AES/GCM/NoPadding");
            instance.init(Cipher.DECRYPT_MODE, aesKey, ivParameterSpec);
            // GCM checks its tag here, so altered input throws a BadPaddingException subtype
            // rather than returning wrong text.
            byte[] plainText = instance.doFinal(decoded_msg);
            return new String(plainText);
        } catch (InvalidKeyException | UnsupportedEncodingException | NoSuchAlgorithmException | BadPaddingException
                | NoSuchPaddingException | IllegalBlockSizeException | InvalidAlgorithmParameterException e) {
            logger.e(e);
        } catch (Exception e) {
            logger.e(e);
        }
        return "";
    }

    public static String encode(String text) {

        String keyString = SecurityHelper.generateRandomString(16);

        // These checks sit outside the try, so empty text throws to the caller rather than
        // returning "".
        if (keyString == null || keyString.length() == 0) {
            throw new NullPointerException("Please give Password");
        }
        if (text == null || text.length() == 0) {
            throw new NullPointerException("Please give text");
        }

        try {
            SecretKeySpec aesKey = getKey(keyString);
            byte[] byteOfTextToBeEncrpyted = text.getBytes("UTF-8");

            byte[] iv = new byte[16];
            Arrays.fill(iv, (byte) 0x00);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);

            Cipher instance = Cipher.getInstance("AES/GCM/NoPadding");
            instance.init(Cipher.ENCRYPT_MODE, aesKey, ivParameterSpec);
            byte[] text_msg = instance.doFinal(byteOfTextToBeEncrpyted);

            // NO_WRAP keeps line breaks out of the output, so the character positions used by the
            // splice stay exact.
            String encoded_msg = Base64.encodeToString(text_msg, Base64.NO_WRAP);

            return appendKeyToCrypto(keyString,encoded_msg);
        } catch (Exception e) {
            logger.e(e);
        }
        return "";
    }

    /**
     * Reverses the splice: for a 40-character input, (40-16)/2 = 12, so characters 12 to 27 are
     * taken. An odd length such as 41 also gives 12, matching the integer halving in
     * appendKeyToCrypto.
     */
    private static String extractKeyFromCrypto(String crypto) {
        String key;
        key = crypto.substring((crypto.length()-16)/2,((crypto.length()-16)/2)+16);
        return  key.toString();
    }

    /**
     * The raw UTF-8 bytes become the key, so their count sets the AES key size.
     */
    private static SecretKeySpec getKey(String password) throws UnsupportedEncodingException {

        byte[] key = password.getBytes("UTF-8");
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
        return secretKeySpec;
    }

    /**
     * Deletes the same 16-character range that extractKeyFromCrypto reads, leaving only the Base64
     * cipher text.
     */
    private static String getOrignalCrypto(String crypto) {
        StringBuffer crypto_buff = new StringBuffer(crypto);
        crypto_buff.delete((crypto.length()-16)/2,((crypto.length()-16)/2)+16);
        return crypto_buff.toString();
    }
}
