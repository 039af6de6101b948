package r10.one.auth

import android.content.Context
import androidx.fragment.app.FragmentActivity
import java.security.Key
import r10.one.auth.idtoken.IDToken
import r10.one.auth.idtoken.StandardClaim
import r10.one.auth.internal.HmacSha512
import r10.one.auth.internal.base64.base64UrlSafe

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
    suspend fun session(pendingSession: PendingSession): Session {
        TODO("This client does not support mediation")
    }

    /**
     * Requests a session for the given request.
     */
    suspend fun session(request: SessionRequest): Session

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

fun defaultClient(context: Context, block: DefaultClientBuilder.() -> Unit): Client =
  DefaultClientBuilder().apply { block() }.build(context)

// HMAC-SHA512 over "[claim:value,...]" of the selected claims, encoded as URL-safe base64.
fun IDToken.identifier(claims: Set<StandardClaim>, metadataKey: Key): String {
  // A claim that is absent or not a String becomes "name:null". The set's iteration order fixes
  // the text, so reordering changes every identifier.
  val concat = claims.joinToString(",") { "$it:${this.claims[it.toString()] as? String}" }
  val mac = HmacSha512(metadataKey).sign("[$concat]".toByteArray()).base64UrlSafe()
  return mac
}

@JvmName("identifierOf")
internal fun identifier(idToken: IDToken, claims: Set<StandardClaim>, key: Key): String =
  idToken.identifier(claims, key)

/**
 * Builds the options once, then calls the member session with them.
 */
suspend fun Client.session(request: SessionRequest, activity: FragmentActivity, block: MediationOptionsBuilder.() -> Unit) {
  val mediationOptions = MediationOptionsBuilder().apply { block() }.build()
  this.session(request, activity, mediationOptions)
}
