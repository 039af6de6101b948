package r10.one.auth

import android.app.PendingIntent

@SessionRequestDsl
class MediationOptionsBuilder {
    /**
     * Receives the result of the sign-in: a pending session or an error.
     */
    lateinit var complete: PendingIntent

    fun build() = MediationOptions(complete = complete)
}
