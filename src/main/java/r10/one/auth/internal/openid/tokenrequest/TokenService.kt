/*
 * Exchanges a token request for a token response by POSTing form-encoded parameters to the
 * configured token endpoint and reporting the outcome through a callback. performTokenRequest runs
 * requestToken, which builds the body with client_id merged in, asks for JSON, and passes the
 * parsed body to handleResponse. handleResponse turns a body with an "error" field into an
 * AuthorizationException, and any other body into a TokenResponse built against the same request.
 * Failures are mapped to error templates and reported through handleException, so the callback
 * gets either a response or an exception, with the other argument null.
 */
package r10.one.auth.internal.openid.tokenrequest

import android.app.PendingIntent
import io.ktor.client.HttpClient
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.accept
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.readBytes
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import java.io.IOException
import java.util.Collections
import org.json.JSONException
import org.json.JSONObject
import r10.one.auth.DefaultClientBuilder
import r10.one.auth.internal.openid.authorization.AuthorizationException
import r10.one.auth.internal.openid.authorization.AuthorizationException.GeneralErrors.JSON_DESERIALIZATION_ERROR
import r10.one.auth.internal.openid.authorization.AuthorizationException.GeneralErrors.NETWORK_ERROR
import r10.one.auth.internal.openid.authorization.AuthorizationException.GeneralErrors.SERVER_ERROR
import r10.one.auth.internal.openid.util.UriUtil
import r10.one.auth.network.throwIfError

internal class TokenService(
    private val request: TokenRequest,
    private val callback: TokenResponseCallback,
    private val httpClient: HttpClient = DefaultClientBuilder.defaultHttpClient
) {

    /**
     * Returns a one-entry immutable map, so it is merged into the request's parameters rather than
     * edited.
     */
    private fun getRequestParameters(clientId: String): Map<String, String> {
        return Collections.singletonMap("client_id", clientId)
    }

    @Throws(PendingIntent.CanceledException::class)
    private fun handleResponse(json: JSONObject?) {
        json?.apply {
            // Only "error" is required; description and URI are optional. If reading "error"
            // fails, the outcome is a JSON_DESERIALIZATION_ERROR instead.
            if (has("error")) {
                val ex = try {
                    val errorString = json.getString("error")
                    AuthorizationException.fromOAuthTemplate(
                        AuthorizationException.TokenRequestErrors.byString(errorString),
                        errorString,
                        json.optString("error_description"),
                        UriUtil.parseUriIfAvailable(json.optString("error_uri"))
                    )
                } catch (jsonEx: JSONException) {
                    AuthorizationException.fromTemplate(JSON_DESERIALIZATION_ERROR.exception, jsonEx)
                }
                // Returning here keeps an error body from also being parsed as a TokenResponse.
                handleException(ex)
                return
            }

            val builder = TokenResponse.Builder(request)

            val response = try {
                // A success body with missing or malformed fields is reported as
                // JSON_DESERIALIZATION_ERROR, not as a response.
                builder.fromResponseJson(this).build()
            } catch (jsonEx: JSONException) {
                handleException(AuthorizationException.fromTemplate(JSON_DESERIALIZATION_ERROR.exception, jsonEx))
                return
            }
            callback.onTokenRequestCompleted(response, null)
        }
    }

    @Throws(PendingIntent.CanceledException::class, JSONException::class)
    private suspend fun requestToken() {
        try {
            val parameters = request.requestParameters
            val clientIdParameters = getRequestParameters(request.clientId)
            // putAll overwrites any client_id already present in the parameter map.
            parameters.putAll(clientIdParameters)
            val postParameters = UriUtil.formUrlEncode(parameters)

            val response: HttpResponse = httpClient.post(request.configuration.tokenEndpoint.toString()) {
                contentType(ContentType.Application.FormUrlEncoded)
                accept(ContentType.Application.Json)
                setBody(postParameters)
            }.throwIfError()

            val responseBody = response.bodyAsText()
            // A body that is not valid JSON makes JSONObject throw, which the catch below maps to
            // JSON_DESERIALIZATION_ERROR.
            handleResponse(JSONObject(responseBody))
        } catch (ex: Exception) {
            // For a ResponseException, status 503 or 302 yields SERVER_ERROR, while 400 with body
            // {"error":"invalid_grant"} yields the template that byString returns for
            // "invalid_grant".
            when (ex) {
                is ResponseException -> {
                    // Only 4xx responses are parsed for an OAuth error body
                    if (ex.response.status.value >= HttpStatusCode.InternalServerError.value || ex.response.status.value < HttpStatusCode.BadRequest.value) {
                        handleException(AuthorizationException.fromTemplate(SERVER_ERROR.exception, ex))
                    } else {
                        // This parsing runs inside the catch block, so a 4xx body that is not JSON
                        // or lacks "error" throws JSONException out of requestToken, as its
                        // @Throws declares.
                        val json = ex.response.readBytes().toString(Charsets.UTF_8).let { JSONObject(it) }
                        val error = AuthorizationException.TokenRequestErrors.byString(json.getString("error"))
                        handleException(AuthorizationException.fromTemplate(error, ex))
                    }
                }
                is IOException -> handleException(AuthorizationException.fromTemplate(NETWORK_ERROR.exception, ex))
                is JSONException -> handleException(AuthorizationException.fromTemplate(JSON_DESERIALIZATION_ERROR.exception, ex))
                else -> handleException(AuthorizationException.fromTemplate(SERVER_ERROR.exception, ex))
            }
        }
    }

    @Throws(PendingIntent.CanceledException::class)
    private fun handleException(exception: AuthorizationException) {
        callback.onTokenRequestCompleted(null, exception)
    }

    /**
     * Results arrive only through the callback; the function itself returns Unit once the request
     * and its handling finish.
     */
    @Throws(PendingIntent.CanceledException::class, JSONException::class)
    suspend fun performTokenRequest() {
        requestToken()
    }
}
