/*
 * Blake2b hashing to a chosen digest length, optionally keyed, plus filling byte arrays with
 * secure random bytes in place.
 */
package r10.one.auth.internal

import com.valvilio.crypto.nacl.lowlevel.Blake2b

import java.security.SecureRandom

internal fun ByteArray.blake2b(length: Int, key: ByteArray? = null): ByteArray {
    val p = Blake2b.Param()
    p.setDigestLength(length)
    if (key != null) p.setKey(key)

    val d = Blake2b.Digest.newInstance(p)
    return d.digest(this)
}

/**
 * Fills the receiver itself and returns that same array.
 */
internal fun ByteArray.random(): ByteArray {
    SecureRandom().nextBytes(this)
    return this
}

@JvmName("randomOf")
internal fun random(bytes: ByteArray): ByteArray = bytes.random()
