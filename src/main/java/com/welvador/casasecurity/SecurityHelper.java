/*
 * Process-wide singleton that checks runtime permissions against its stored context and generates
 * random alphanumeric strings. Logger uses the write-storage check to decide whether to write log
 * files, and the Security128 classes use generateRandomString for their per-message keys.
 */
package com.welvador.casasecurity;

import android.Manifest;
import android.content.Context;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import java.security.SecureRandom;
import java.util.Random;

public class SecurityHelper {

    private static SecurityHelper instance;

    private Context mContext;
    private Logger logger = Logger.withTag("SecurityHelper");
    private TelephonyManager telephonyManager;

    /**
     * Get an instance of the SecurityHelper class
     */
    public static SecurityHelper getInstance() {
        if (instance == null) {
            instance = new SecurityHelper();
        }
        return instance;
    }

    /**
     * check permission for writing file on external storage
     *
     * @return boolean
     */
    public boolean checkWriteStoragePermissionGranted() {
        return checkEachPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Check if each permission is granted or not
     *
     * @param permission String that contains permission description
     */

    public boolean checkEachPermission(String permission) {
        // Returns false for a null permission and when the check throws. Otherwise it returns true
        // only when checkSelfPermission reports 0, which is PackageManager.PERMISSION_GRANTED.
        boolean isPermissionGranted = false;
        if (permission == null) {
            return isPermissionGranted;
        }
        try {
            isPermissionGranted = ContextCompat.checkSelfPermission(mContext, permission) == 0;
        } catch (Exception e) {

        }

        return isPermissionGranted;
    }

    /**
     * Each character is drawn independently and uniformly from the 62-character alphabet with
     * SecureRandom. A count of 16 gives the key length the Security128 classes need, and 0 gives
     * an empty string.
     */
    public static String generateRandomString(final int numberOfCharactor) {
        final String base = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        Random random = new SecureRandom();
        StringBuilder stringBuilder = new StringBuilder(numberOfCharactor);
        for (int i = 0; i < numberOfCharactor; i++) {
            stringBuilder.append(base.charAt(random.nextInt(base.length())));
        }
        return stringBuilder.toString();
    }
}
