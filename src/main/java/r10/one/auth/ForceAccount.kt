package r10.one.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The account the sign-in page must use, sent as r10_force_account.
 */
@Parcelize
data class ForceAccount(val account: String) : Parcelable
