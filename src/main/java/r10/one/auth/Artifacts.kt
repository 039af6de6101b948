package r10.one.auth

import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import r10.one.auth.internal.TokenResponseModel

fun artifacts(block: ArtifactRequest.() -> Unit): ArtifactRequest = ArtifactRequest().apply(block)

/**
 * Exchange tokens may be asked for several audiences at once, so they are collected in a list.
 */
fun exchangeToken(block: ExchangeTokenConfigurationBuilder.() -> Unit): ArtifactSpecification<ExchangeTokenConfiguration> =
    ArtifactSpecification(
        "tokens::exchange",
        ExchangeTokenConfigurationBuilder().apply(block).build(),
        ExchangeTokenConfiguration.serializer(),
        allowSiblings = true,
    )

/**
 * The response list follows the request's order, so the token sits at the index of its audience.
 */
fun ArtifactResponse.exchangeToken(audience: String): String? {
    val index = artifactRequest.collections["tokens::exchange"]
        ?.indexOfFirst { it.jsonObject["audience"]?.jsonPrimitive?.content == audience } ?: return null
    return artifacts["tokens::exchange"]?.jsonArray?.getOrNull(index)
        ?.jsonObject?.get("token")?.jsonPrimitive?.content
}

internal fun TokenResponseModel.getToken() = Token(value, validUntil.time)

fun String.toServiceConfigurationProvider(): ServiceConfigurationProvider =
    ServiceConfigurationProvider.WrappedFromUrl(this)

fun ServiceConfiguration.toServiceConfigurationProvider(): ServiceConfigurationProvider =
    ServiceConfigurationProvider.Wrapped(this)

/**
 * Eight bytes, most significant first.
 */
internal fun Long.toByteArray(): ByteArray = ByteArray(8) { (this shr (56 - 8 * it)).toByte() }
