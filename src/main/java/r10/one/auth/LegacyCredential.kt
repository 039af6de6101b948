/*
 * User ID and password pair that kotlinx.serialization can serialize and that Android components
 * can pass to each other as a Parcelable.
 */
package r10.one.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class LegacyCredential(
    val userId: String,
    val password: String,
) : Parcelable
