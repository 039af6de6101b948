/*
 * Holds a 32-byte secret key used to open sealed boxes, sign with Ed25519 and derive
 * per-identifier child keys, and hides its bytes from toString.
 */
package r10.one.auth.internal

import com.valvilio.crypto.nacl.lowlevel.Ed25519
import com.valvilio.crypto.nacl.lowlevel.Salsa20
import java.util.Arrays
import r10.one.auth.internal.base64.base64UrlSafe

internal data class SecretKey(val bytes: ByteArray) {
    constructor() : this(random(ByteArray(32)))

    init {
        require(bytes.size == 32) { "Invalid key size" }
    }

    /**
     * This is initialized after the size check in init, so PublicKey always receives a 32-byte
     * key.
     */
    val pk = PublicKey(this)

    fun decrypt(message: ByteArray): ByteArray = Salsa20.SealedBox.open(bytes + pk.bytes, message)

    fun derive(identifier: String): SecretKey {
        // Hashes the identifier with blake2b to 32 bytes using this key, so the child key passes
        // the same size check.
        return SecretKey(identifier.toByteArray().blake2b(32, bytes))
    }

    fun sign(message: ByteArray): ByteArray = Ed25519.sign(bytes, message)

    override fun equals(other: Any?): Boolean =
        this === other || other is SecretKey && Arrays.equals(bytes, other.bytes)

    override fun hashCode(): Int = Arrays.hashCode(bytes)

    override fun toString() = "SecretKey(****)"
}
