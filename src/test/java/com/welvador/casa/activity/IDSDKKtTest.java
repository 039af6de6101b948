package com.welvador.casa.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import devices.keystore.AndroidKeyStoreStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import r10.one.auth.LegacyCredential;

@RunWith(RobolectricTestRunner.class)
public class IDSDKKtTest {

    @Test
    public void theOldAppsCredentialIsReapedOnce() throws Exception {
        AndroidKeyStoreStandIn.install();
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("jp.co.valvilio.sdtd.user.login_state", Context.MODE_PRIVATE).edit()
                .putString("userId", "old-user").putBoolean("loggedIn", true).commit();
        EncryptedSharedPreferences.create("user", MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC), app,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)
                .edit().putString("u", "old-user").putString("p", "secret").commit();

        assertEquals(new LegacyCredential("old-user", "secret"), new IDSDKKt(app).getSessionUsingLegacyCredential().get());
        assertNull(new IDSDKKt(app).getSessionUsingLegacyCredential().get());
    }
}
