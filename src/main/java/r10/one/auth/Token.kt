/*
 * Pairs a token string with its expiry time, in epoch milliseconds.
 */
package r10.one.auth

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Token(
    val value: String,
    val validUntil: Long
) : Parcelable {
    /**
     * A current time equal to validUntil already counts as expired.
     */
    val expired get() = Date().time >= validUntil
}
