/*
 * Computes HMAC-SHA512 tags with a stored key. Each sign call builds and initialises a new Mac, so
 * no Mac state carries over between calls.
 */
package r10.one.auth.internal

import java.security.InvalidKeyException
import java.security.Key
import java.security.NoSuchAlgorithmException
import javax.crypto.Mac

data class HmacSha512(val key: Key) {
    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class)
    fun sign(message: ByteArray): ByteArray {
        val mac = Mac.getInstance("HmacSHA512")
        mac.init(key)
        return mac.doFinal(message)
    }
}
