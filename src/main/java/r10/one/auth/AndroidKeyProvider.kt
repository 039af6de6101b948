/*
 * Provides the SDK's key pair through the KeyProvider interface, reading both keys from
 * SDKKeyStore with a fixed context, grace period and user-presence setting.
 */
package r10.one.auth

import android.content.Context
import r10.one.auth.internal.PublicKey
import r10.one.auth.internal.SDKKeyStore
import r10.one.auth.internal.SecretKey

internal class AndroidKeyProvider(
    private val context: Context,
    private val keyStore: SDKKeyStore,
    private val gracePeriod: Int,
    private val userPresenceDisabled: Boolean,
) :
    KeyProvider {
    override fun publicKey(): PublicKey {
        // When the store has no separate public key, this falls back to the master key's public
        // part.
        return keyStore.publicKey(context)
            ?: keyStore.masterKey(context, gracePeriod, userPresenceDisabled).pk
    }

    override fun privateKey(): SecretKey {
        return keyStore.masterKey(context, gracePeriod, userPresenceDisabled)
    }
}
