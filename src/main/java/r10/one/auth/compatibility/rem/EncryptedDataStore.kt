package r10.one.auth.compatibility.rem

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

/**
 * The old app's encrypted key-value file; opening it throws GeneralSecurityException when its
 * keys cannot be read.
 */
class EncryptedDataStore(context: Context, name: String) {
    private val prefs: SharedPreferences = EncryptedSharedPreferences.create(
        name,
        MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
        context,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )

    fun get(key: String, default: String?): String? = prefs.getString(key, default)

    fun clear() {
        prefs.edit().clear().apply()
    }
}
