package r10.one.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * A client assertion sent with the token request: its type URN and its value.
 */
@Serializable
@Parcelize
data class ClientAssertion(val type: String, val value: String) : Parcelable {
    companion object
}
