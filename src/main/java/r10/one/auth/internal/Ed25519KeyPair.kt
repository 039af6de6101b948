/*
 * Holds an Ed25519 key pair as base64url-encoded JWK-style fields that kotlinx.serialization can
 * read and write. generate derives x from a 32-byte seed and then a kid from x. sign needs both d
 * and x, while verify and publicKeyExchangeFormat use only x.
 */
package r10.one.auth.internal

import com.valvilio.crypto.nacl.lowlevel.Ed25519
import kotlinx.serialization.Serializable
import r10.one.auth.internal.base64.base64UrlSafe
import r10.one.auth.internal.base64.decodeBase64UrlSafe
import java.security.MessageDigest

@Serializable
data class Ed25519KeyPair(
    val kty: String,
    val crv: String,
    val x: String,
    internal val d: String = "",
    val use: String,
    val kid: String
) {
    fun publicKeyExchangeFormat(): String {
        val thirtyThree = "1a".toByteArray()
        val zero = 0x00.toByte()
        val publicKey = decodeBase64UrlSafe(x)
        // The output is the bytes of "1a", then one zero byte, then the raw public key, all
        // base64url-encoded together.
        return (thirtyThree + zero + publicKey).base64UrlSafe()
    }

    fun sign(message: ByteArray): ByteArray {
        val secretKey = decodeBase64UrlSafe(d)
        val publicKey = decodeBase64UrlSafe(x)
        // The signer takes the 32-byte seed followed by the 32-byte public key as one 64-byte
        // secret.
        return Ed25519.sign(secretKey + publicKey, message)
    }

    fun verify(message: ByteArray, signature: ByteArray): Boolean {
        return Ed25519.verify(decodeBase64UrlSafe(x), message, signature)
    }

    companion object {
        // Key id: SHA-256 over the canonical JWK thumbprint of the public key
        private fun computeKid(x: String): String {
            // A fixed member order and no whitespace make the hash depend only on x.
            val thumbprint = """{"crv":"Ed25519","kty":"OKP","x":"$x"}"""
            return MessageDigest.getInstance("SHA-256")
                .digest(thumbprint.toByteArray())
                .base64UrlSafe()
        }

        fun generate(bytes: ByteArray = random(ByteArray(32))): Ed25519KeyPair {
            val publicKey = Ed25519.derivePublicKey(bytes).base64UrlSafe()
            val kid = computeKid(publicKey)
            return Ed25519KeyPair(
                kty = "OKP",
                crv = "Ed25519",
                x = publicKey,
                d = bytes.base64UrlSafe(),
                use = "sig",
                kid
            )
        }
    }
}
