/*
 * Parcelable options for a mediation request; failure defaults to the same PendingIntent as
 * complete unless a separate one is given.
 */
package r10.one.auth

import android.app.PendingIntent
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MediationOptions(
    val requestedAuthenticationMethod: String? = null,
    val forceAccount: ForceAccount? = null,
    val requiredPrompts: Set<Prompt> = setOf(),
    val complete: PendingIntent,
    val failure: PendingIntent = complete,
) : Parcelable
