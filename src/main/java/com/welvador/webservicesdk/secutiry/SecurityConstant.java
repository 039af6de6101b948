/*
 * Shared constants for the two AES packet classes: the 16-character key and IV length, the
 * 62-character alphabet keys are drawn from, charset names for text and key bytes, and cipher
 * names. Both classes implement this interface to use the names without qualification, so changing
 * a value changes both packet formats at once.
 */
package com.welvador.webservicesdk.secutiry;

/**
 * Constants used across the Security128 and Security128Utf classes.
 *
 */
public interface SecurityConstant {
    /**
     * The CONS int type object represents the int representation of value 0.
     */
    int NUMBER_0 = 0;
    /**
     * The CONS int type object represents the int representation of value 1.
     */
    int NUMBER_1 = 1;
    /**
     * The CONS int type object represents the int representation of value 2.
     */
    int NUMBER_2 = 2;
    /**
     * The CONS int type object represents the int representation of value 16.
     */
    int NUMBER_16 = 16;
    /**
     * Cons string for the value of AES cipher.
     */
    String AES_CIPHER = "AES/CBC/PKCS5Padding";

    /**
     * The CONS string that represents AlphaNumeric.
     */
    String ALPHA_NUMERIC_STRING = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

    /**
     * The CONS string indicates the character encoding of the plain text and of the URL encoding.
     */
    String CHARACTER_ENCODING = "UTF8";

    /**
     * The CONS string that represents the character name for the conversion of the key string to
     * bytes in security class.
     */
    String BYTE_CHAR_NAME = "UTF-8";

    /**
     * The CONS string that represents the algorithm of the SecretKeySpec.
     */
    String SECRET_KEY_ALGORITHM = "AES";

    /**
     * The CONS string that represents AES in GCM mode without padding.
     */
    String GCM_ALGORITHM = "AES/GCM/NoPadding";

    /**
     * Default transformation used by encode and decode when the caller passes a null or empty one;
     * it names the same transformation as AES_CIPHER.
     */
    String AES_CBC_PKCS5_PADDING = "AES/CBC/PKCS5Padding";
}
