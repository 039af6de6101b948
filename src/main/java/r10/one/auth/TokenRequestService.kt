/*
 * Finishes an authorization-code login inside a started service. The login inputs are the
 * authorization response, client id, ephemeral key id and serialized session request, all read
 * from the start intent. On an IO coroutine, the service then does one of two things: it maps a
 * reported authorization error to a typed error, or it exchanges the code for tokens. Before the
 * exchange it may fetch a client assertion from another service through a one-shot broadcast round
 * trip. Each reported outcome goes into a fresh Intent under "r10.error" or "r10.pendingSession"
 * and is sent through the caller's PendingIntent, and then the service stops itself.
 */
package r10.one.auth

import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.IBinder
import java.io.Serializable
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import r10.one.auth.idtoken.IDToken
import r10.one.auth.internal.AndroidKeystore
import r10.one.auth.internal.openid.authorization.AuthorizationException
import r10.one.auth.internal.openid.authorization.AuthorizationResponse
import r10.one.auth.internal.openid.tokenrequest.TokenResponse
import r10.one.auth.internal.openid.tokenrequest.TokenResponseCallback
import r10.one.auth.internal.openid.tokenrequest.TokenService

/**
 * The scope is delegated to CoroutineScope(Dispatchers.IO), so every launch in this service runs
 * off the main thread and lives until onDestroy cancels it.
 */
internal class TokenRequestService : Service(), CoroutineScope by CoroutineScope(Dispatchers.IO) {

    companion object {
        const val KEY_CLIENT_ID = "key_client_id"
        const val KEY_PENDING_INTENT = "key_pending_intent"
        const val KEY_EPHEMERAL_KID = "key_ephemeral_kid"
        const val KEY_SESSION_REQUEST = "key_session_request"

        const val REFRESH_TOKEN = "refresh_token"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the delegated scope so coroutines still running are cancelled when the service
        // is destroyed.
        cancel()
    }
    /**
     * The service is start-only: binding returns null, so it is driven purely through
     * onStartCommand.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * All inputs are read synchronously before launching. The "json" extra is force-unwrapped and
     * then decoded, so a missing or malformed session request throws here rather than producing an
     * error reply.
     */
    override fun onStartCommand(rootIntent: Intent, flags: Int, startId: Int): Int {
        val authorizationResponse = AuthorizationResponse.fromIntent(rootIntent)
        val clientId = rootIntent.getStringExtra(KEY_CLIENT_ID)
        val ephemeralKid = rootIntent.getStringExtra(KEY_EPHEMERAL_KID)
        val sessionRequestString = rootIntent.getStringExtra("json")!!
        // The authorization error arrives as a JSON string stored under the AuthorizationException
        // class's fully qualified name.
        val authorizationException = rootIntent.extras?.getString("r10.one.auth.internal.openid.authorization.AuthorizationException")
        val sessionRequest = Json.decodeFromString(SessionRequest.serializer(), sessionRequestString)
        // The keystore is queried only when a kid was supplied. A null key sends the coroutine
        // into the error branch below.
        val ephemeralKey = ephemeralKid?.let { AndroidKeystore.getEphemeralKey(it, applicationContext) }

        launch {
            // If any required input is missing and no authorization exception was passed, the
            // coroutine returns without sending a reply or calling stopSelf.
            if (authorizationResponse?.authorizationCode == null || clientId == null || ephemeralKey == null) {
                if (authorizationException != null) {
                    val errJson = Json.parseToJsonElement(authorizationException)
                    val errorDescription = errJson.jsonObject["errorDescription"]?.jsonPrimitive?.content ?: "Unknown Description"
                    val error = errJson.jsonObject["error"]?.jsonPrimitive?.content ?: "Unknown Error"
                    // Missing fields fall back to defaults. For example, {"error":"invalid_scope"}
                    // yields code -1 and "Unknown Description", then matches the "invalid_" branch
                    // as InvalidParameterError.
                    val code = errJson.jsonObject["code"]?.jsonPrimitive?.int ?: -1

                    val intent = Intent()
                    when {
                        // Branches are tried in order, and the cancellation code is checked first.
                        // A user cancel therefore becomes UserCancelledError whatever the error
                        // string says.
                        code == AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW.exception.code ->
                            intent.putError(UserCancelledError(errorDescription))
                        // Server
                        error == "server_error" -> intent.putError(ServerError(500, error = "$error: $errorDescription"))
                        error == "temporarily_unavailable" -> intent.putError(ServerError(503, error = "$error: $errorDescription"))
                        // Application
                        error == "access_denied" -> intent.putError(RequestDeniedError("$error: $errorDescription"))
                        error == "login_required" || error == "interaction_required" || error == "consent_required" ||
                                error == "account_selection_required" ->
                            intent.putError(MediationRequiredError("$error: $errorDescription"))
                        // A catch-all pattern match: "unsupported_response_type" or
                        // "request_not_supported" both become InvalidParameterError, while an
                        // unrecognised string such as "foo" falls through to
                        // InvalidServerResponseError.
                        error.startsWith("invalid_") || error.endsWith("_not_supported") || error.startsWith("unsupported_") ->
                            intent.putError(InvalidParameterError("$error: $errorDescription"))
                        else -> intent.putError(InvalidServerResponseError("$error: $errorDescription"))
                    }

                    // The reply goes through the PendingIntent stored under KEY_PENDING_INTENT. If
                    // that extra is absent, nothing is sent, but the service still stops.
                    rootIntent.extras?.getParcelable<PendingIntent>(KEY_PENDING_INTENT)?.send(this@TokenRequestService, 0, intent)
                    stopSelf()
                }
                return@launch
            }

            // The ephemeral public key is sent as r10_cepk whether or not a client assertion is
            // obtained.
            val encodedEphemeralKey = ephemeralKey.publicKeyExchangeFormat()
            // This call suspends until the assertion provider replies or fails. The hashed
            // authorization code is passed as the nonce.
            val clientAssertion = requestClientAssertion(sessionRequest, authorizationResponse.r10HashedCode)

            // The client assertion type and value are added to the token request only when a
            // provider actually returned an assertion.
            val tokenExchangeRequest = if (clientAssertion != null)
                authorizationResponse.createTokenExchangeRequest(
                    mapOf(
                        "client_assertion_type" to clientAssertion.type,
                        "client_assertion" to clientAssertion.value,
                        "r10_cepk" to encodedEphemeralKey
                    )
                )
            else authorizationResponse.createTokenExchangeRequest(
                mapOf(
                    "r10_cepk" to encodedEphemeralKey
                )
            )

            val tokenService = TokenService(tokenExchangeRequest, object : TokenResponseCallback {
                override fun onTokenRequestCompleted(response: TokenResponse?, ex: AuthorizationException?) {
                    val error = ex?.error
                    val intent = Intent()
                    // A token error with an error string is mapped by name. For example,
                    // "invalid_grant" with a null or empty description becomes
                    // InvalidSessionError("invalid_grant: Invalid session").
                    if (ex != null && error != null)
                        when (error) {
                            "invalid_grant" -> intent.putError(InvalidSessionError(composeError(error, ex.errorDescription, "Invalid session")))
                            "invalid_client", "unauthorized_client" -> intent.putError(InvalidClientError(composeError(error, ex.errorDescription, "Invalid client")))
                            else -> intent.putError(InvalidServerResponseError(composeError(error, ex.errorDescription, "Invalid server response")))
                        }
                    else if (response == null || response.idToken == null) {
                        // Without a response or an ID token, no session can be built, so this is
                        // reported as an invalid server response.
                        intent.putExtra("r10.error", InvalidServerResponseError("Server couldn't respond with an access token"))
                    } else {
                        // The PendingSession carries the original session request, the access
                        // token with its expiry, the raw ID token and the ephemeral key id, so the
                        // caller can tie the session to that key.
                        val idToken = IDToken(response.idToken.toString())
                        intent.putExtra(
                            "r10.pendingSession", PendingSession(
                                sessionRequest,
                                Token(response.accessToken!!, response.accessTokenExpirationTime!!),
                                idToken.raw,
                                ephemeralKey.kid
                            )
                        )
                    }

                    rootIntent.extras?.getParcelable<PendingIntent>(KEY_PENDING_INTENT)?.send(this@TokenRequestService, 0, intent)
                    stopSelf()
                }
            })
            tokenService.performTokenRequest()
        }

        // If the process dies before stopSelf, the system restarts the service and redelivers this
        // same intent, rerunning the whole exchange.
        return Service.START_REDELIVER_INTENT
    }

    private fun composeError(error: String, description: String?, alternative: String) = error + ": " + description.getElse(alternative)
    /**
     * Null and empty strings both count as missing, so composeError("invalid_client", "", "Invalid
     * client") gives "invalid_client: Invalid client".
     */
    private fun String?.getElse(alternative: String) = if (this != null && isNotEmpty()) this else alternative
    private fun Intent.putError(error: Serializable) = putExtra("r10.error", error)

    /**
     * suspendCoroutine bridges the broadcast callback into a suspend call. It resumes with null
     * when no provider is configured or the provider service cannot be started.
     */
    private suspend fun requestClientAssertion(sessionRequest: SessionRequest, nonce: String?): ClientAssertion? = suspendCoroutine {
        val clientAssertionProvider = sessionRequest.clientAssertionProvider

        when (clientAssertionProvider) {
            null -> it.resume(null)
            else -> {
                // The request is an explicit intent to the provider's component, using action
                // reqKey. The config goes under configExtraKey, and the nonce is added only when
                // present.
                val intent = Intent(clientAssertionProvider.reqKey)
                intent.component = ComponentName(clientAssertionProvider.pkg, clientAssertionProvider.cls)
                intent.putExtra(clientAssertionProvider.configExtraKey, clientAssertionProvider.config as Serializable)
                if (nonce != null) intent.putExtra("nonce", nonce)

                val receiver = object : BroadcastReceiver() {
                    override fun onReceive(context: Context?, intent: Intent?) {
                        // A reply without the assertion extra resumes with null, and the receiver
                        // unregisters itself after the first broadcast.
                        val clientAssertion = intent?.getParcelableExtra<ClientAssertion>(clientAssertionProvider.clientAssertionExtraKey)
                        it.resume(clientAssertion)
                        unregisterReceiver(this)
                    }
                }
                // The receiver is registered before startService so the reply cannot arrive
                // unheard. On API 33 and above it is registered as not exported.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) // TIRAMISU is API 33
                    registerReceiver(receiver, IntentFilter(clientAssertionProvider.resKey), Context.RECEIVER_NOT_EXPORTED)
                else registerReceiver(receiver, IntentFilter(clientAssertionProvider.resKey))

                try {
                    // If startService throws IllegalStateException, the receiver is removed and
                    // null is returned, so the token exchange proceeds without a client assertion.
                    startService(intent)
                } catch (e: IllegalStateException) {
                    unregisterReceiver(receiver)
                    it.resume(null)
                }
            }
        }
    }
}
