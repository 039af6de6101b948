/*
 * Holds a session request with its refresh token, ID token and kid, as a Parcelable.
 */
package r10.one.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@PublicApi
@Parcelize
data class PendingSession(
    internal val request: SessionRequest,
    internal val refreshToken: Token,
    internal val idToken: String,
    internal val kid: String
): Parcelable
