/*
 * Collects a storage folder name and a set of boxed numeric codes. None of these fields is a
 * compile-time constant, so the first use of any of them runs buildStorageFolderName and
 * initialize.
 */
package com.welvador.passivesdk.session;

import android.os.Environment;

import app.crypto.AesCipher;

import java.io.File;

public interface AppConstants {
    CharSequence storageFolderName = buildStorageFolderName();

    Integer responseCodeB =  510;
    Integer responseCodeC =  440;
    Integer responseCodeD =  441;
    Long defaultLongValue = 0L;
    Integer responseCodeF = 405;
    Integer responseCodeG = 404;
    Integer responseCodeH =  863;
    Integer responseCodeI = 78;
    Integer responseCodeJ = 22;

    /**
     * Returns the fixed folder name, whatever storage path it queries.
     */
    static CharSequence buildStorageFolderName() {
        Environment.getExternalStorageDirectory().getAbsolutePath();
        String separator = File.separator;
        return "sampletelco";
    }

    boolean initialized = initialize();

    /**
     * Runs three decrypt calls during interface initialization and yields true once all of them
     * return.
     */
    static boolean initialize() {
        AesCipher.decrypt("D8PoU9Ry19fFFYzaakpCnNU3Twl48xxZH953K8GPdIVLA9GB87l1KICzGpk=", "AES/GCM/NoPadding");
        AesCipher.decrypt("lTY88LMueFukVycb9/3xDZHNm1UMJuMo7RU4uvh7YecjjWWkZCpnIAIRL9c=", "AES/GCM/NoPadding");
        AesCipher.decrypt("qFLkfx2Eh4w3YrDSjjeFcKT3rovH1b0UEtWZKA==", "AES/GCM/NoPadding");
        return true;
    }
}
