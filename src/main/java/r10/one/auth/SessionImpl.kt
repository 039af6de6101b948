/*
 * Represents a signed-in session that holds a refresh token and an Ed25519 ephemeral key pair
 * looked up by kid, and exchanges them with the token authority for artifacts. artifacts() builds
 * a JSON body with the requested artifacts plus a refresh-token grant, signs it with the ephemeral
 * key, posts it, parses the reply and checks it for missing types and exchange rejections.
 * refresh() goes through artifacts() with the internal refresh request and persists the new token
 * and metadata. logout() revokes the refresh token and then calls invalidate(), which clears
 * stored entries and the key; once the invalidated flag is set, artifacts() and logout() throw and
 * currentEphemeralKey returns null.
 */
package r10.one.auth

import android.content.Context
import io.ktor.client.HttpClient
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.forms.submitForm
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.parameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import r10.one.auth.idtoken.IDToken
import r10.one.auth.internal.Ed25519KeyPair
import r10.one.auth.internal.JsonKeys
import r10.one.auth.internal.SDKKeyStore
import r10.one.auth.internal.ServiceConfigurationDocumentModel
import r10.one.auth.internal.getRefreshToken
import r10.one.auth.internal.internalRefreshTokenRequest
import r10.one.auth.internal.base64.decodeBase64UrlSafe
import r10.one.auth.internal.openid.authorization.SystemClock
import r10.one.auth.network.throwIfError

/**
 * The kid names the ephemeral key inside keyStore and is passed back when that key is invalidated;
 * invalidated defaults to false for a freshly built session.
 */
class SessionImpl internal constructor(
    private val context: Context,
    internal val serviceConfiguration: ServiceConfiguration,
    override val request: SessionRequest,
    internal var refreshToken: Token,
    override val idToken: IDToken,
    private val keyStore: SDKKeyStore,
    private val sessionStore: Storage,
    internal val clientId: String,
    private var invalidated: Boolean = false,
    private var kid: String,
    private val sessionMetadata: SessionMetadata,
    internal val httpClient: HttpClient,
) : Session {

    /**
     * Loaded once, at construction; if the store has no key for kid, this is null for the life of
     * the object, so artifacts() always throws and currentEphemeralKey returns null.
     */
    private val ephemeralKeyPair: Ed25519KeyPair? = keyStore.getEphemeralKey(kid, context)

    /**
     * Recomputed on every read: a document-model configuration must supply a batch endpoint or
     * NotImplementedError is thrown; any other configuration appends a fixed path, so "base"
     * becomes "base/api/v1/multi".
     */
    private val tokenAuthority: String get() {
        return when(serviceConfiguration) {
            is ServiceConfigurationDocumentModel -> {
                serviceConfiguration.catConfiguration?.batchEndpoint ?: throw NotImplementedError(
                    "The service doesn't implement an artifact endpoint"
                )
            }

            else -> serviceConfiguration.tokenAuthority + "/api/v1/multi"
        }
    }

    /**
     * Every exchange entry is decoded; one with a rejection marks the response as rejected and
     * adds the claims of each require item to one set, while one without a rejection must carry
     * both token and expire_at. Example: two exchanges rejected requiring {email} and {email,
     * phone} yield UserInfoRegistrationRequiredError with {email, phone}.
     */
    private fun inspectRejectionFromResponse(requestedArtifacts: JsonObject, response: ArtifactResponse) {
        var rejected = false
        val claimsToRequest = mutableSetOf<String>()

        // global layer
        try {
            // A response without a "tokens::exchange" key skips this loop entirely.
            response.artifacts["tokens::exchange"]?.jsonArray?.forEach { exchange ->
                JsonKeys.ignoreUnknownKeys.decodeFromJsonElement(
                    ExchangeToken.serializer(),
                    exchange
                ).apply {
                    rejection?.run {
                        rejected = true

                        if (require?.isNotEmpty() == true) {
                            require.forEach {
                                it.claims?.apply {
                                    claimsToRequest.addAll(this)
                                }
                            }
                        }
                    } ?: run {
                        if (token == null || expire_at == null) {
                            throw InvalidServerResponseError("Exchange token or expiration info is missing")
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Only serialization failures are wrapped; the InvalidServerResponseError thrown
            // inside the loop passes through unchanged.
            when(e) {
                is SerializationException -> throw InvalidSessionError("JSON serialization failed", e)
                else -> throw e
            }
        }

        // Exchange logic, if exchange artifact count do not match requested artifact count, raise an error
        if (requestedArtifacts["tokens::exchange"] is JsonArray && response.artifacts["tokens::exchange"] is JsonArray) {
            // Counts are compared only when both request and response hold arrays under this key,
            // so a request without exchanges skips the check.
            if (requestedArtifacts["tokens::exchange"]!!.jsonArray.size
                !=
                response.artifacts["tokens::exchange"]!!.jsonArray.size
            ) {
                throw InvalidServerResponseError("Mismatch between the request and response artifact count")
            }
        }

        // A rejection that names no claims is treated as a malformed reply rather than as a
        // registration requirement.
        if (rejected && claimsToRequest.isEmpty()) {
            throw InvalidServerResponseError("Rejection with empty claims")
        }

        // by item layer
        if (rejected) {
            throw UserInfoRegistrationRequiredError(claimsToRequest)
        }
    }

    /**
     * Purely local: the server is not contacted, and the loaded ephemeralKeyPair field keeps its
     * value, so every later use relies on the invalidated flag.
     */
    override suspend fun invalidate() {
        withContext(Dispatchers.IO) {
            invalidated = true
            sessionStore.remove(sessionMetadata.refreshTokenKey())
            sessionStore.remove(sessionMetadata.idTokenKey())
            sessionStore.remove(sessionMetadata.kidKey())
            sessionStore.remove(sessionMetadata.metadataKey())
            keyStore.invalidateEphemeralKey(context, kid)
        }
    }

    override val currentEphemeralKey: Ed25519Signer?
        get() {
            // A new signer wrapper is built on each read; its public key is the key pair's x value
            // decoded from URL-safe base64.
            return if (ephemeralKeyPair != null && !invalidated) object : Ed25519Signer {
                override fun sign(bytes: ByteArray): ByteArray {
                    return ephemeralKeyPair.sign(bytes)
                }

                override fun getPublicKey(): ByteArray {
                    return ephemeralKeyPair.x.decodeBase64UrlSafe()
                }

            } else null
        }

    override suspend fun artifacts(artifactRequest: ArtifactRequest): ArtifactResponse {
        return withContext(Dispatchers.IO) {
            // The branch order decides the message: invalidation is reported before expiry, and
            // expiry before a missing key.
            if (invalidated || refreshToken.expired || ephemeralKeyPair == null) {
                return@withContext if (invalidated) {
                    throw InvalidSessionError("Session was already invalidated")
                } else if (refreshToken.expired) {
                    throw InvalidSessionError("Session has expired, the session has not been refreshed for too long")
                } else {
                    throw InvalidSessionError("Session keys are missing, the local session storage might be corrupt")
                }
            }

            try {
                val artifactRequestJson = artifactRequest.toJson()
                // A failed require throws IllegalArgumentException, which the catch below rethrows
                // unchanged through its else branch.
                require(!artifactRequestJson.containsKey("token::master")) {
                    "Apps are not allowed to request master tokens"
                }

                // "tokens::refresh" is never allowed, while "token::refresh" is allowed only when
                // the request equals internalRefreshTokenRequest, which is what refresh() passes.
                require(
                    artifactRequestJson.containsKey("tokens::refresh") == false &&
                    (artifactRequest == internalRefreshTokenRequest || artifactRequestJson.containsKey("token::refresh") == false) == true
                ) {
                    "Apps are not allowed to request refresh tokens"
                }

                // The body has the shape {"artifacts": <request>, "grant": {"type":
                // "token::refresh", "value": <refresh token>}}.
                val artifactRequestJsonString = buildJsonObject {
                    put("artifacts", artifactRequestJson)
                    putJsonObject("grant") {
                        put("type", "token::refresh")
                        put("value", refreshToken.value)
                    }
                }.toString()
                val expTime = ContentType.Application.Json
                // The signature covers the client id, content type, exact body string and URL, so
                // the same string, type and URL are reused for the post below.
                val signature = EphemeralKey.getSignature(
                    clientId = clientId,
                    ed25519KeyPair = ephemeralKeyPair,
                    contentType = expTime.toString(),
                    httpRequestBody = artifactRequestJsonString,
                    url = tokenAuthority,
                )

                // Failures that surface as ResponseException are mapped by status in the catch
                // below.
                val response = throwIfError(httpClient.post(tokenAuthority) {
                    header(HttpHeaders.Authorization, signature)
                    contentType(expTime)
                    setBody(artifactRequestJsonString)
                })

                val artifactString = response.bodyAsText()
                val artifactResponse = ArtifactResponse.fromJson(artifactString, artifactRequest)

                // Validation logic, throws the error for missing artifacts
                val differenceKeys = artifactRequestJson.keys - artifactResponse.artifacts.keys
                if (differenceKeys.isNotEmpty()) throw UnsupportedArtifactTypeError(differenceKeys)

                // Runs only after every requested key is present, so a missing type is reported
                // before any rejection.
                inspectRejectionFromResponse(artifactRequestJson, artifactResponse)

                artifactResponse
            } catch (e: Exception) {
                when (e) {
                    is ResponseException -> {
                        when (e.response.status) {
                            // A 401 clears all local session state before throwing, so this
                            // instance and its stored data cannot be reused.
                            HttpStatusCode.Unauthorized -> {
                                this@SessionImpl.invalidate()
                                throw InvalidSessionError(
                                    "User may have been logged out. Please obtain a new session.",
                                    e
                                )
                            }

                            HttpStatusCode.Forbidden -> {
                                throw InvalidParameterError(
                                    e.message ?: "Access denied for requested artifacts, Please verify client configuration in CAT or Omni"
                                )
                            }

                            HttpStatusCode.RequestTimeout -> throw TimeoutError(cause = e)
                            HttpStatusCode.TooManyRequests -> throw TooManyAttemptsError(cause = e)
                            else -> throw ServerError(e.response.status.value, e.cause)
                        }
                    }

                    is SerializationException -> throw InvalidServerResponseError(cause = e, message = e.toString())

                    // Otherwise propagate the exception
                    else -> throw e
                }
            }
        }
    }

    /**
     * If artifacts() throws, nothing is saved and the current token stays in place.
     */
    override suspend fun refresh() {
        withContext(Dispatchers.IO) {
            artifacts(internalRefreshTokenRequest).getRefreshToken()?.let {
                // The in-memory token is replaced first, then the metadata with its new refresh
                // time is saved, then the token itself.
                refreshToken = it

                sessionMetadata.updateRefreshedTime(SystemClock.INSTANCE)
                sessionStore.save(
                    sessionMetadata.metadataKey(),
                    JsonKeys.ignoreUnknownKeys.encodeToString(SessionMetadata.serializer(), sessionMetadata)
                )

                sessionStore.save(
                    sessionMetadata.refreshTokenKey(),
                    Json.encodeToString(Token.serializer(), it)
                )
            } ?: run {
                throw InvalidSessionError(
                    "Invalid artifact response (missing field: refresh token)",
                )
            }
        }
    }

    override suspend fun logout() {
        withContext(Dispatchers.IO) {
            if (invalidated) {
                throw InvalidSessionError("Cannot log out: session is already invalidated")
            } else {
                try {
                    // Awaited at once, so the revocation finishes before invalidate() runs.
                    val result = async {
                        throwIfError(httpClient.submitForm(
                            url = serviceConfiguration.revocationEndpoint,
                            formParameters = parameters {
                                append("token", refreshToken.value)
                                // The form sends the refresh token, the hint
                                // "central_refresh_token" and the client id to the configuration's
                                // revocation endpoint.
                                append("token_type_hint", "central_refresh_token")
                                append("client_id", clientId)
                            }
                        ))
                    }

                    result.await()
                } catch (e: Exception) {
                    when (e) {
                        is ResponseException -> {
                            // Unauthorized or forbidden still end the local session
                            if (!listOf(HttpStatusCode.Unauthorized, HttpStatusCode.Forbidden).contains(e.response.status)) {
                                throw e.fromKtorError()
                            }
                        }
                        else -> throw e
                    }
                }

                invalidate()
            }
        }
    }

    /**
     * Returns whatever token is current, which refresh() may have replaced since construction.
     */
    internal fun refreshToken(): Token = refreshToken
}
