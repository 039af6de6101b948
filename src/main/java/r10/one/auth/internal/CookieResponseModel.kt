/*
 * Holds the two cookie strings read from the "cookie" and "cookie_full" JSON keys.
 */
package r10.one.auth.internal

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class CookieResponseModel(
    @SerialName("cookie") val value: String,
    @SerialName("cookie_full") val fullValue: String
)
