/*
 * Holds a refresh token's lifetime, serialized as "ttl", e.g. "365d".
 */
package r10.one.auth.internal

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class RefreshTokenConfiguration(
    @SerialName("ttl")
    val maxAge: String,
)
