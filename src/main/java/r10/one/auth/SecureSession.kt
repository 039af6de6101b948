package r10.one.auth

import android.content.Context
import r10.one.auth.internal.base64.base64UrlSafe
import r10.one.auth.internal.base64.decodeBase64UrlSafe

/**
 * Session entries in shared preferences, each value sealed to the master public key. Saving needs
 * only the public key; reading opens the master key, which may require user presence.
 */
internal class SecureSession(context: Context, private val keyProvider: KeyProvider) : Storage {
    private val prefs = context.getSharedPreferences("r10.one.auth.session", Context.MODE_PRIVATE)

    override fun fetch(key: String): String? =
        prefs.getString(key, null)?.let { String(keyProvider.privateKey().decrypt(it.decodeBase64UrlSafe())) }

    override fun save(key: String, value: String) {
        prefs.edit().putString(key, keyProvider.publicKey().encrypt(value.toByteArray()).base64UrlSafe()).commit()
    }

    override fun keys(): Set<String> = prefs.all.keys.toSet()

    override fun remove(key: String) {
        prefs.edit().remove(key).commit()
    }
}
