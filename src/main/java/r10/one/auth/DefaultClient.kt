/*
 * Implements Client by turning stored tokens, pending sessions or a browser or silent OpenID
 * Connect exchange into Session objects. The constructor picks an in-memory or keystore-backed
 * Storage, and resolves the service configuration at once for Wrapped providers; every other
 * provider waits for the first call(). call() moves each request onto the IO dispatcher and caches
 * the configuration before running its block. The reuse path reads sessions back from the
 * metadata, token, ID-token and kid entries that the pending-session path writes. The
 * serviceConfiguration getter throws until that cache is filled, so anything that reads it,
 * including startOpenIDConnectFlow's default argument, depends on init or an earlier call() having
 * run.
 */
package r10.one.auth

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.security.keystore.UserNotAuthenticatedException

import androidx.fragment.app.FragmentActivity

import io.ktor.client.HttpClient
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.prepareGet
import io.ktor.http.HttpHeaders
import io.ktor.http.isSuccess

import java.net.URISyntaxException
import java.security.UnrecoverableKeyException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

import kotlin.sequences.SequenceScope
import kotlin.sequences.sequence

import r10.one.auth.idtoken.IDToken
import r10.one.auth.internal.AndroidKeystore
import r10.one.auth.internal.JsonKeys
import r10.one.auth.internal.SDKKeyStore
import r10.one.auth.internal.browser.CustomTabManager
import r10.one.auth.internal.browser.selectBrowser
import r10.one.auth.internal.openid.authorization.AuthService
import r10.one.auth.internal.openid.authorization.AuthorizationException
import r10.one.auth.internal.openid.authorization.AuthorizationRequest
import r10.one.auth.internal.openid.authorization.AuthorizationResponse
import r10.one.auth.internal.openid.authorization.Clock
import r10.one.auth.internal.openid.authorization.SystemClock
import r10.one.auth.network.throwIfError

/**
 * The keyStore parameter only feeds the key provider for storage; the session methods below pass
 * AndroidKeystore explicitly.
 */
class DefaultClient internal constructor(
    internal val context: Context,
    override val clientId: String,
    private val serviceConfigurationProvider: ServiceConfigurationProvider,
    override val securityPolicy: SecurityPolicy,
    internal val httpClient: HttpClient,
    keyStore: SDKKeyStore = AndroidKeystore,
) : Client {

    /**
     * Holds the resolved configuration; null means not fetched yet, and call() fills it on first
     * use.
     */
    private var _serviceConfiguration: ServiceConfiguration? = null

    /**
     * The testing flag selects a non-persistent store; otherwise entries go through a key provider
     * configured with the policy's user-presence grace period and switch.
     */
    internal val storage: Storage =
        if (securityPolicy.persistenceDisabledForTesting) {
            InMemorySession()
        } else {
            SecureSession(
                context,
                AndroidKeyProvider(
                    context,
                    keyStore,
                    securityPolicy.userPresenceGracePeriod,
                    securityPolicy.userPresenceDisabled
                )
            )
        }

    init {
        when (serviceConfigurationProvider) {
            is ServiceConfigurationProvider.Wrapped -> runBlocking {
                _serviceConfiguration = serviceConfigurationProvider.get()
            }

            else -> {}
        }
    }

    /**
     * Converts an authorization redirect into the intent posted to the token service: an OAuth
     * error redirect, a state mismatch or a successful response carrying the raw URI.
     */
    internal fun buildAuthorizationCallbackIntent(
        responseUri: Uri,
        authRequest: AuthorizationRequest
    ): Intent {
        // Any "error" query parameter wins before the response is parsed, so error redirects never
        // reach the state check.
        if (responseUri.queryParameterNames.contains("error")) {
            return AuthorizationException.fromOAuthRedirect(responseUri).toIntent()
        }
        val response = AuthorizationResponse.Builder(authRequest)
            .fromUri(responseUri)
            .build()
        // States must match exactly, with null only matching null: request "abc" with response
        // "xyz" fails, request null with response "abc" fails, and both null passes.
        if ((authRequest.state == null && response.state != null) ||
            (authRequest.state != null && authRequest.state != response.state)
        ) {
            return AuthorizationException.AuthorizationRequestErrors.STATE_MISMATCH
                .exception
                .toIntent()
        }
        val intent = response.toIntent()
        // The raw redirect URI rides along as intent data next to the parsed response extras.
        intent.data = responseUri
        return intent
    }

    /**
     * Yields the key name only when its value is null; the missing-values message is built from
     * these yields.
     */
    private suspend fun <T> SequenceScope<String>.yieldIfNull(value: T?, key: String) {
        if (value == null) yield(key)
    }

    // Picks the most recently refreshed reusable session; clears storage if it cannot be read.
    internal fun findSession(
        request: SessionRequest,
        config: ServiceConfiguration,
        sessionStore: Storage,
        keyStore: SDKKeyStore
    ): Session {
        return try {
            // Only keys containing "metadata" are decoded; keys with no stored value are dropped
            // by mapNotNull, and unknown JSON fields are ignored.
            val sessions = sessionStore
                .keys()
                .filter { it.contains("metadata") }
                .mapNotNull {
                    sessionStore
                        .fetch(it)
                        ?.let { json -> JsonKeys.ignoreUnknownKeys.decodeFromString(SessionMetadata.serializer(), json) }
                }
                .filter {
                    // Drops metadata that fails the reusability check against this client id, the
                    // request and the key store's metadata key.
                    it.checkReusability(
                        clientId, request, keyStore.getMetadataKey(context)
                    )
                }

            // Takes the newest by lastRefreshedTime, so entries at 1000 and 2000 pick 2000; with
            // no candidates the elvis below throws.
            sessions.maxByOrNull { it.lastRefreshedTime }?.let { session ->
                val refreshToken = sessionStore.fetch(session.refreshTokenKey())
                val idToken = sessionStore.fetch(session.idTokenKey())
                val kid = sessionStore.fetch(session.kidKey())
                if (refreshToken != null && idToken != null && kid != null) {
                    return SessionImpl(
                        context = context,
                        serviceConfiguration = config,
                        request = request,
                        refreshToken = JsonKeys.ignoreUnknownKeys.decodeFromString(Token.serializer(), refreshToken),
                        idToken = IDToken(idToken),
                        keyStore = keyStore,
                        sessionStore = sessionStore,
                        clientId = clientId,
                        kid = kid,
                        sessionMetadata = session,
                        httpClient = httpClient
                    )
                } else {
                    // The message names only the absent pieces; for example, a missing idToken
                    // alone gives "Values missing from session storage: idToken".
                    throw MediationRequiredError(
                        "Session could not be constructed. Values missing from session storage: ${
                            sequence {
                                yieldIfNull(refreshToken, "refreshToken")
                                yieldIfNull(idToken, "idToken")
                                yieldIfNull(kid, "kid")
                            }.joinToString(", ")
                        }"
                    )
                }
            }
                ?: throw MediationRequiredError("Session object could not be constructed")
        } catch (e: NullPointerException) {
            // Every key in the store is removed, not just this session's, so later lookups start
            // from empty storage.
            sessionStore.keys().forEach { sessionStore.remove(it) }
            throw MediationRequiredError(
                "Unexpected error during session build: a variable returned null. Application's session storage cleared.",
                e
            )
        } catch (e: UnrecoverableKeyException) {
            // Keys are invalidated before storage is wiped, so the next session is written under
            // fresh keys.
            keyStore.invalidateKeys(context)
            sessionStore.keys().forEach { sessionStore.remove(it) }
            throw MediationRequiredError(
                "Keys could not be retrieved from the device's keystore. Application's session storage cleared.",
                e
            )
        }
    }

    override val serviceConfiguration: ServiceConfiguration
        get() = _serviceConfiguration ?: throw ServiceDiscoveryError("", null)

    override suspend fun session(
        request: SessionRequest
    ): Session {
        // Reuses the newest matching stored session and refreshes it before returning; refresh
        // errors propagate, and a keystore user-authentication failure becomes
        // UserPresenceRequiredError.
        return call { client, serviceConfig ->
            try {
                val existingSession =
                    client.findSession(
                        request = request,
                        config = serviceConfig,
                        sessionStore = client.storage,
                        keyStore = AndroidKeystore
                    )
                existingSession.refresh()
                existingSession
            } catch (e: UserNotAuthenticatedException) {
                throw UserPresenceRequiredError(e)
            }
        }
    }

    override suspend fun session(
        pendingSession: PendingSession
    ): Session {
        // Persists the pending session first, then builds the Session from the pending values
        // themselves rather than reading them back from storage.
        return call { client, serviceConfig ->
            val keyStore = AndroidKeystore
            val metadata =
                try {
                    client.findSession(
                        pendingSession = pendingSession,
                        storage = client.storage,
                        clock = SystemClock.INSTANCE,
                        keyStore = keyStore
                    )
                } catch (e: UserNotAuthenticatedException) {
                    throw UserPresenceRequiredError(e)
                }
            SessionImpl(
                context = client.context,
                serviceConfiguration = serviceConfig,
                request = pendingSession.request,
                refreshToken = pendingSession.refreshToken,
                idToken = IDToken(pendingSession.idToken),
                keyStore = keyStore,
                sessionStore = client.storage,
                clientId = client.clientId,
                kid = pendingSession.kid,
                sessionMetadata = metadata,
                httpClient = client.httpClient
            )
        }
    }

    /**
     * Interactive flow: returns nothing directly, and results reach the caller through the
     * completion PendingIntent in the options.
     */
    override suspend fun session(
        request: SessionRequest,
        activity: FragmentActivity,
        options: MediationOptions
    ) {
        val browser =
            selectBrowser(context.packageManager) ?: throw BrowserNotFoundError()
        val authService = AuthService(browser)
        val customTabManager = CustomTabManager(activity, browser)
        startOpenIDConnectFlow(
            activity,
            authService,
            customTabManager,
            request,
            options
        )
    }

    // Builds metadata for a pending session and persists its tokens under the metadata's keys.
    internal fun findSession(
        pendingSession: PendingSession,
        storage: Storage,
        clock: Clock,
        keyStore: SDKKeyStore
    ): SessionMetadata {
        // One metadata key serves both identifiers, so they are comparable with the values that
        // findSession's reusability check later derives.
        val key = keyStore.getMetadataKey(context)
        val metadata =
            SessionMetadata(
                clientId = clientId,
                scope = pendingSession.request.scope ?: setOf(),
                idTokenIdentifier =
                identifier(
                    IDToken(pendingSession.idToken),
                    claims = SessionMetadata.ID_TOKEN_CORE_IDENTITY_CLAIMS,
                    key = key
                ),
                foreignTokenIdentifier =
                if (pendingSession.request.federatedToken != null) {
                    identifier(
                        pendingSession.request.federatedToken,
                        SessionMetadata.CLAIMS_FOR_FEDERATED_TOKEN_HMAC,
                        key,
                    )
                } else null,
                lastRefreshedTime = clock.getCurrentTimeMillis()
            )
        // The three token entries are written before the metadata entry; the reuse path discovers
        // sessions only through metadata keys, so a write that stops early leaves no metadata for
        // lookup to find.
        storage.save(
            metadata.refreshTokenKey(),
            JsonKeys.ignoreUnknownKeys.encodeToString(Token.serializer(), pendingSession.refreshToken)
        )
        storage.save(metadata.idTokenKey(), pendingSession.idToken)
        storage.save(metadata.kidKey(), pendingSession.kid)
        storage.save(
            metadata.metadataKey(),
            JsonKeys.ignoreUnknownKeys.encodeToString(SessionMetadata.serializer(), metadata)
        )
        return metadata
    }

    /**
     * Resolves the configuration once per client and hands the block this client plus the
     * configuration, all on Dispatchers.IO.
     */
    private suspend fun <T> call(
        requestBlock: suspend (DefaultClient, ServiceConfiguration) -> T
    ): T =
        withContext(Dispatchers.IO) {
            val serviceConfig =
                _serviceConfiguration
                    ?: serviceConfigurationProvider.get().also { _serviceConfiguration = it }
            requestBlock.invoke(this@DefaultClient, serviceConfig)
        }

    /**
     * Reading serviceConfiguration in the default argument happens before call() runs, so it needs
     * an already cached configuration.
     */
    internal suspend fun startOpenIDConnectFlow(
        activity: FragmentActivity,
        authService: AuthService,
        customTabManager: CustomTabManager,
        request: SessionRequest,
        options: MediationOptions,
        authHelper: AuthenticationHelper = AuthenticationHelper(),
        legacyCredentialEncryptionService: LegacyCredentialEncryptionService =
            LegacyCredentialEncryptionService(serviceConfiguration, clientId, httpClient),
        androidKeystore: SDKKeyStore = AndroidKeystore
    ) {
        val response = call { client, _ ->
            val tokenRequestService = Intent(activity, TokenRequestService::class.java)
            // A fresh Ed25519 key pair per flow; its kid goes to the token service and the pair
            // goes into the authorization request.
            val kp = androidKeystore.createEd25519KeyPair(client.context)

            // The token service gets the client id, the ephemeral kid, the caller's completion
            // intent and the request serialized as JSON.
            val bundle =
                Bundle().apply {
                    putString("key_client_id", client.clientId)
                    putString("key_ephemeral_kid", kp.kid)
                    putParcelable("key_pending_intent", options.complete)
                    putString("json", Json.encodeToString(SessionRequest.serializer(), request))
                }
            tokenRequestService.putExtras(bundle)

            // FLAG_ONE_SHOT lets this intent fire once, and FLAG_MUTABLE lets the callback
            // intent's extras be filled in; it is passed as both the completion and the
            // cancellation target.
            val completePendingIntent =
                PendingIntent.getService(
                    activity,
                    0,
                    tokenRequestService,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_MUTABLE
                )

            val authRequest = authHelper.buildAuthorizationRequest(
                client.clientId,
                client.serviceConfiguration,
                request,
                activity,
                options,
                legacyCredentialEncryptionService,
                kp
            )

            // Any flow not requiring Prompt.NONE opens the authorization URL in a custom tab.
            if (!options.requiredPrompts.contains(Prompt.NONE)) {
                val customTabIntent =
                    customTabManager
                        .createTabBuilder(authRequest.toUri())
                        .setToolbarColor(Color.BLACK)
                        .build()
                // The referrer names this app's package in the android-app scheme.
                customTabIntent.intent.putExtra(
                    Intent.EXTRA_REFERRER,
                    Uri.parse("android-app://${client.context.applicationContext.packageName}")
                )
                return@call authService.performAuthorizationRequest(
                    customTabIntent,
                    authRequest,
                    activity,
                    completePendingIntent,
                    completePendingIntent
                )
            } else {
                // Silent flow: requests the authorization URL directly and takes the redirect from
                // the Location header, accepting any success status or 302.
                try {
                    val response = client.httpClient.prepareGet(authRequest.toString()).execute()
                    if (response.status.isSuccess() || response.status.value == 302) {
                        // A missing or unparsable Location header becomes
                        // InvalidServerResponseError.
                        val responseUri = response.headers[HttpHeaders.Location]?.let {
                            try {
                                val uri = Uri.parse(it)
                                uri
                            } catch (error: URISyntaxException) {
                                throw InvalidServerResponseError(
                                    "Location Header URI could not be parsed",
                                    cause = error
                                )
                            }
                        }
                            ?: throw InvalidServerResponseError("Missing location header in server response")
                        // Posts through the same PendingIntent as the browser path, so the token
                        // service handles both paths alike.
                        val callbackIntent = client.buildAuthorizationCallbackIntent(responseUri, authRequest)
                        authHelper.postAuthorizationCallbackIntent(completePendingIntent, activity, callbackIntent)
                    } else {
                        // Any other status is left to throwIfError.
                        response.throwIfError()
                    }
                } catch (e: Exception) {
                    // A Ktor 302 exception is rethrown unchanged, other Ktor response errors are
                    // converted with fromKtorError, and all remaining exceptions pass through as
                    // they are.
                    if (e is ResponseException) {
                        if (e.response.status.value == 302) throw e
                        else throw e.fromKtorError()
                    } else throw e
                }
            }
        }
        response
    }
}
