/*
 * Deserialized token reply that maps the JSON fields expire_at and token to an expiry Date and a
 * token string.
 */
package r10.one.auth.internal

import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class TokenResponseModel(
    @SerialName("expire_at") @Serializable(with = DateSerializer::class) val validUntil: Date,
    @SerialName("token") val value: String
)
