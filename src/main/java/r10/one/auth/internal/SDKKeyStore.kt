package r10.one.auth.internal

import android.content.Context
import java.security.Key

internal interface SDKKeyStore {
    val masterKey: (Context, Int, Boolean) -> SecretKey
    val publicKey: (Context) -> PublicKey?

    fun createEd25519KeyPair(context: Context): Ed25519KeyPair
    fun getEphemeralKey(kid: String, context: Context): Ed25519KeyPair?
    fun getMetadataKey(context: Context): Key
    fun invalidateEphemeralKey(context: Context, kid: String)
    fun invalidateKeys(context: Context)
}
