@file:JvmName("Base64Kt")

package r10.one.auth.internal.base64

import java.util.Base64

/**
 * URL-safe alphabet without padding; decoding accepts input with or without padding.
 */
fun ByteArray.base64UrlSafe(): String = Base64.getUrlEncoder().withoutPadding().encodeToString(this)

@JvmName("base64UrlSafeOf")
fun base64UrlSafe(bytes: ByteArray): String = bytes.base64UrlSafe()

fun String.decodeBase64UrlSafe(): ByteArray = Base64.getUrlDecoder().decode(this)

@JvmName("decodeBase64UrlSafeOf")
fun decodeBase64UrlSafe(text: String): ByteArray = text.decodeBase64UrlSafe()
