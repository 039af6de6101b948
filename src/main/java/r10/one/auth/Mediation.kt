/*
 * Reads an Error or a PendingSession back out of an Intent's extras under these keys, giving null
 * when absent or mistyped.
 */
package r10.one.auth

import android.content.Intent

const val ERROR_KEY = "r10.error"
const val PENDING_SESSION_KEY = "r10.pendingSession"

val Intent.error: Error?
    get() = extras?.getSerializable(ERROR_KEY) as? Error

val Intent.pendingSession: PendingSession?
    get() = extras?.getParcelable<PendingSession>(PENDING_SESSION_KEY)
