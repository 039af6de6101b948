package r10.one.auth

import r10.one.auth.internal.PublicKey
import r10.one.auth.internal.SecretKey

internal interface KeyProvider {
    fun publicKey(): PublicKey
    fun privateKey(): SecretKey
}
