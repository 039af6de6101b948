/*
 * Uses the same key-in-packet AES scheme as Security128, but also URL-encodes the packet so it can
 * be placed in URLs and form bodies. encode splices the 16-character random key into the Base64
 * ciphertext first and then URL-encodes the whole packet with UTF8. decode URL-decodes first and
 * then splits. The order matters, because the midpoint arithmetic counts Base64 characters, not
 * escape sequences. Failures are logged and give an empty string.
 */
package com.welvador.webservicesdk.secutiry;

import android.util.Base64;

import com.welvador.webservicesdk.utils.WebApiLogger;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Security128Utf implements SecurityConstant {
    private static String tag = Security128Utf.class.getSimpleName();
    /**
     * Static, so shared by every caller: holds the key generated by the most recent encode call
     * and is overwritten on each call.
     */
    private static String key;

    /**
     * <pre>
     * Encrypts the input plain text with key
     * using AES 128-bit encryption and default settings.
     * Default process mode is CBC, default padding is PKCS7 and an empty initialization vector.
     * </pre>
     *
     * @param plainText          the plain text
     * @param cipherTransmission the cipher transmission option
     * @return the encrypted data in Base64 encoding and URL encoding
     */
    public static String encode(String plainText, String cipherTransmission) {
        String orignalCrypto = "";
        String generatedPassword;
        // The second argument names the Cipher transformation; null or empty falls back to
        // AES/CBC/PKCS5Padding.
        cipherTransmission = (cipherTransmission != null && !cipherTransmission.isEmpty()) ? cipherTransmission : AES_CBC_PKCS5_PADDING;
        try {
            // The key is generated before the text is checked, so the static field changes even
            // when encoding is then rejected.
            key = generatedPassword = generateRandomString(NUMBER_16);
            if (generatedPassword.length() == 0) {
                throw new NullPointerException("Please give Password");
            }

            // Null or empty text ends in an empty result, because the catch below swallows this
            // exception.
            if (plainText == null || plainText.length() == 0) {
                throw new NullPointerException("Please give text");
            }

            SecretKeySpec secretKeySpec = getKey(generatedPassword);
            byte[] clearTextBytes = plainText.getBytes(CHARACTER_ENCODING);

            byte[] iv = new byte[NUMBER_16]; //(len=16 for 128 bit AES) all-zero IV
            Arrays.fill(iv, (byte) NUMBER_0);

            IvParameterSpec ivps = new IvParameterSpec(iv);

            Cipher cipher = Cipher.getInstance(cipherTransmission);
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivps);

            byte[] cipherText = cipher.doFinal(clearTextBytes);

            orignalCrypto = Base64.encodeToString(cipherText, Base64.NO_WRAP);
            orignalCrypto = appendKeyToCrypto(generatedPassword, orignalCrypto);
            // URLEncoder escapes the Base64 characters +, / and = as %2B, %2F and %3D, so the
            // result can be longer than the 40 characters of a one-block packet.
            orignalCrypto = URLEncoder.encode(orignalCrypto, CHARACTER_ENCODING);
        } catch (Exception cryptoEx) {
            WebApiLogger.w(tag, "Exception in encode : " + cryptoEx.getMessage());
        }

        return orignalCrypto;
    }

    /**
     * Intermixes the key with encrypted data.
     *
     * @param key           the key
     * @param orignalCrypto the original crypto
     * @return the final text for transmission
     */
    private static String appendKeyToCrypto(String key, String orignalCrypto) {
        int middleIndex = (orignalCrypto.length()) / NUMBER_2;
        orignalCrypto = orignalCrypto.substring(NUMBER_0, middleIndex) + key + orignalCrypto.substring(middleIndex, orignalCrypto.length());
        // Only the fact of the splice is logged, not the key.
        WebApiLogger.d(tag, "Key appended");
        return orignalCrypto;
    }

    /**
     * <pre>
     * Decrypts the input encoded text with key
     * using AES 128-bit encryption and default settings.
     * Default process mode is CBC, default padding is PKCS7 and an empty initialization vector.
     * </pre>
     *
     * @param encodedText        the encoded text
     * @param cipherTransmission the cipher transmission option
     * @return the decrypted data
     */
    public static String decode(String encodedText, String cipherTransmission) {
        byte[] encoding;
        String orignalCrypto;
        String decryptedText = "";
        String generatedPassword;

        cipherTransmission = (cipherTransmission != null && !cipherTransmission.isEmpty()) ? cipherTransmission : AES_CBC_PKCS5_PADDING;

        try {
            // The URL encoding must be undone before the key is located, since the midpoint is
            // computed on the unescaped length. A null input throws here and ends in an empty
            // result.
            encodedText = URLDecoder.decode(encodedText, CHARACTER_ENCODING);
            // With a 40-character unescaped packet the key is characters 12 to 27, and the
            // remaining 24 characters are the Base64 ciphertext.
            generatedPassword = extractKeyFromCrypto(encodedText);
            orignalCrypto = getOrignalCrypto(encodedText);
            if (orignalCrypto.length() == 0) {
                throw new NullPointerException("Please give text");
            }

            if (generatedPassword.length() == 0) {
                throw new NullPointerException("Please give Password");
            }

            SecretKeySpec key = getKey(generatedPassword);
            byte[] iv = new byte[NUMBER_16]; //(len=16 for 128 bit AES) all-zero IV
            Arrays.fill(iv, (byte) NUMBER_0);
            // The IV must be the same one encode used, or decryption fails or yields wrong text.
            IvParameterSpec ivps = new IvParameterSpec(iv);

            encoding = Base64.decode(orignalCrypto, Base64.NO_WRAP);

            Cipher cipher = Cipher.getInstance(cipherTransmission);
            cipher.init(Cipher.DECRYPT_MODE, key, ivps);
            byte[] plainText = cipher.doFinal(encoding);
            decryptedText = new String(plainText);
        } catch (Exception cryptoEx) {
            WebApiLogger.w(tag, "Exception in decode : " + cryptoEx.getMessage());
        }

        // An empty string is returned on any failure, which callers use to detect an undecodable
        // packet.
        return decryptedText;
    }

    /**
     * Generate random string.
     *
     * @param length the length
     * @return the string
     */
    public static String generateRandomString(int length) {
        SecureRandom random = new SecureRandom();

        StringBuilder randomStringBuilder = new StringBuilder(length);
        for (int i = NUMBER_0; i < length; i++) {
            // Each character is drawn uniformly from the 62 in ALPHA_NUMERIC_STRING.
            randomStringBuilder.append(ALPHA_NUMERIC_STRING.charAt(random.nextInt(ALPHA_NUMERIC_STRING.length())));
        }

        return randomStringBuilder.toString();
    }

    /**
     * Extract key from crypto.
     *
     * @param finalPacket the final packet
     * @return the string
     */
    private static String extractKeyFromCrypto(String finalPacket) {
        // The adjustment below subtracts half the key length, 8; the extra term is 0 because 16 is
        // even, so the start is the packet midpoint minus 8.
        int midIndex = (finalPacket.length()) / NUMBER_2;
        /*Don't change the design of midIndex*/
        midIndex = midIndex - (NUMBER_16 / NUMBER_2) - (NUMBER_16 % NUMBER_2 > NUMBER_0 ? 1 : 0);
        return finalPacket.substring(midIndex, midIndex + NUMBER_16).toString();
    }

    /**
     * Extracts the original crypto.
     *
     * @param finalPacket the final packet
     * @return the original encrypted data
     */
    private static String getOrignalCrypto(String finalPacket) {
        int midIndex = (finalPacket.length()) / NUMBER_2;
        /*Don't change the design of midIndex*/
        midIndex = midIndex - (NUMBER_16 / NUMBER_2) - (NUMBER_16 % NUMBER_2 > NUMBER_0 ? 1 : 0);
        StringBuffer finalPacketBuffer = new StringBuffer(finalPacket);
        // Removes exactly the span that extractKeyFromCrypto returns, leaving the Base64
        // ciphertext.
        finalPacketBuffer.delete(midIndex, midIndex + NUMBER_16);
        return finalPacketBuffer.toString();
    }

    /**
     * Gets the key.
     *
     * @param key the key
     * @return the key
     * @throws UnsupportedEncodingException the unsupported encoding exception
     */
    private static SecretKeySpec getKey(String key) throws UnsupportedEncodingException {
        // Sixteen alphanumeric characters give 16 UTF-8 bytes, a 128-bit AES key.
        byte[] keyBytes = key.getBytes(BYTE_CHAR_NAME);
        return new SecretKeySpec(keyBytes, SECRET_KEY_ALGORITHM);
    }
}
