/*
 * Builds the "Signature" authorization value for a request signed with an Ed25519 key.
 * getSignature makes a header string holding the client id, the public key x, a random salt and a
 * hex timestamp. getSignatureValue lays out the message with composeMessageToBeSigned, hashes it
 * with SHA-512, prepends WONDER and signs the result with the private key d through
 * signMessageBody. The same header string must be both signed and sent, so it is built once and
 * passed along.
 */
package r10.one.auth

import android.net.Uri
import io.ktor.http.HttpMethod
import java.security.MessageDigest
import java.security.SecureRandom
import r10.one.auth.internal.Ed25519KeyPair
import r10.one.auth.internal.base64.base64UrlSafe
import r10.one.auth.internal.base64.decodeBase64UrlSafe

internal object EphemeralKey {
    /**
     * Each default is drawn at call time: the salt is 16 fresh random bytes in URL-safe base64,
     * and ts is Unix time in seconds as lowercase hex, so 1700000000 becomes "6553f100".
     */
    internal fun getSignatureHeader(
        clientId: String,
        ed25519KeyPair: Ed25519KeyPair,
        salt: String = ByteArray(16).also { SecureRandom().nextBytes(it) }
            .base64UrlSafe(),
        ts: String = String.format("%x", System.currentTimeMillis() / 1000),
    ): String =
        "1a.$clientId.${ed25519KeyPair.x}.$salt.$ts"

    internal fun getSignatureValue(
        ed25519KeyPair: Ed25519KeyPair,
        contentType: String,
        httpRequestBody: String,
        url: String,
        signatureHeader: String,
        aad: ByteArray = "".toByteArray(),
    ): String {
        // The method is always POST here, whatever request the caller makes, and aad defaults to
        // an empty array.
        val messageToBeSigned = composeMessageToBeSigned(
            contentType,
            HttpMethod.Post.value,
            httpRequestBody,
            aad,
            signatureHeader,
            url,
        )

        val messageDigest = MessageDigest.getInstance("SHA-512")
        val messageBody = messageDigest.digest(messageToBeSigned)

        // SHA-512 gives 64 bytes and WONDER holds 64, so the signed input is 128 bytes; the
        // signature comes back as URL-safe base64.
        return signMessageBody(WONDER + messageBody, ed25519KeyPair.d).base64UrlSafe()
    }

    internal fun getSignature(
        clientId: String,
        ed25519KeyPair: Ed25519KeyPair,
        contentType: String,
        httpRequestBody: String,
        url: String,
    ): String {
        val signatureHeader = getSignatureHeader(clientId, ed25519KeyPair)
        val signatureBase64 = getSignatureValue(
            ed25519KeyPair,
            contentType,
            httpRequestBody,
            url,
            signatureHeader
        )

        // The header already has five dot-separated fields, so the signature becomes a sixth, as
        // in "Signature 1a.id.x.salt.ts.sig".
        return "Signature $signatureHeader.$signatureBase64"
    }

    // NUL-separated header, method, path with query and content type, then the body and aad
    // lengths followed by the body and aad themselves.
    internal fun composeMessageToBeSigned(
        contentType: String,
        httpMethod: String,
        body: String,
        aad: ByteArray? = null,
        signatureHeader: String,
        url: String,
    ): ByteArray {
        val uri: Uri? = Uri.parse(url)
        // A URL whose path parses as null stops here with NotImplementedError, before anything is
        // signed.
        val artifactEndpoint =
            uri?.path ?: throw NotImplementedError("The service doesn't implement an artifact endpoint")
        val query = if (uri.encodedQuery.isNullOrEmpty()) "$artifactEndpoint?" else
            artifactEndpoint + "?" + uri.encodedQuery

        val emptyByte = byteArrayOf(0x00)

        return signatureHeader.toByteArray()
            .plus(emptyByte)
            .plus(httpMethod.toByteArray())
            .plus(emptyByte)
            .plus(query.toByteArray())
            .plus(emptyByte)
            .plus(contentType.toByteArray())
            .plus(emptyByte)
            .plus(body.toByteArray().size.toLong().toByteArray())
            .plus((aad?.size ?: 0).toLong().toByteArray())
            .plus(body.toByteArray())
            .plus(aad ?: byteArrayOf())
    }

    internal fun signMessageBody(messageBody: ByteArray, base64PrivateKey: String): ByteArray {
        // The key pair is rebuilt from the decoded bytes of d on every call.
        return Ed25519KeyPair.generate(decodeBase64UrlSafe(base64PrivateKey))
            .sign(messageBody)
    }

    // Prefix prepended to the message digest before signing.
    // Placeholder value; supply the real 64-byte prefix.
    internal val WONDER = listOf(
        0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
        0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
        0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
        0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
        0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00
    ).map { it.toByte() }.toByteArray()
}
