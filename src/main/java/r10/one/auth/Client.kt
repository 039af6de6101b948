package r10.one.auth

import androidx.fragment.app.FragmentActivity

/**
 * The core R10 client interface that defines the behavior required for authentication and session management.
 * All authentication requests begin with a call to session()
 */
interface Client {
    /**
     * The ClientId that has been previously registered with R10 authentication service.
     */
    val clientId: String

    /**
     * The configuration defining the R10 service's endpoints.
     */
    val serviceConfiguration: ServiceConfiguration

    val securityPolicy: SecurityPolicy

    /**
     * Resumes a pending session. Not supported by default.
     */
    suspend fun session(pendingSession: PendingSession): Session? {
        TODO("This client does not support mediation")
    }

    /**
     * Requests a session for the given request.
     */
    suspend fun session(request: SessionRequest): Session?

    /**
     * Starts a session for the given request through mediation. Not supported by default.
     */
    @Throws(BrowserNotFoundError::class)
    suspend fun session(
        request: SessionRequest,
        activity: FragmentActivity,
        options: MediationOptions,
    ) {
        // Without an override this also throws NotImplementedError, which the @Throws declaration
        // does not list.
        TODO("This client does not support mediation")
    }
}
