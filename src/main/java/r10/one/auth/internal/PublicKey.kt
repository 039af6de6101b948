/*
 * Wraps a 32-byte key that seals messages for its holder and checks Ed25519 signatures. Equality
 * and hashing compare the array contents, not the array identity.
 */
package r10.one.auth.internal

import com.valvilio.crypto.nacl.lowlevel.Curve25519
import com.valvilio.crypto.nacl.lowlevel.Ed25519
import com.valvilio.crypto.nacl.lowlevel.Salsa20
import r10.one.auth.internal.base64.base64UrlSafe
import java.security.SecureRandom

data class PublicKey(val bytes: ByteArray) {

    /**
     * Derives the Curve25519 public key from the secret bytes. The size check in init still
     * applies.
     */
    internal constructor(sk: SecretKey) : this(Curve25519.derivePublicKey(sk.bytes))

    init {
        require(bytes.size == 32) { "Invalid key size" }
    }

    fun encrypt(message: ByteArray): ByteArray = Salsa20.SealedBox.seal(bytes, message, SecureRandom())

    fun verify(message: ByteArray, signature: ByteArray): Boolean = Ed25519.verify(bytes, message, signature)

    override fun equals(other: Any?): Boolean = this === other || other is PublicKey && bytes.contentEquals(other.bytes)

    override fun hashCode(): Int = bytes.contentHashCode()

    override fun toString(): String = bytes.base64UrlSafe()
}
