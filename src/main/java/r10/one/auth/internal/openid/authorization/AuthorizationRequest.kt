package r10.one.auth.internal.openid.authorization

import android.net.Uri
import java.security.SecureRandom
import org.json.JSONObject
import r10.one.auth.ForceAccount
import r10.one.auth.internal.base64.base64UrlSafe
import r10.one.auth.internal.openid.util.AsciiStringListUtil

/**
 * An OAuth 2.0 authorization request; toUri gives the authorization endpoint with its parameters.
 */
class AuthorizationRequest private constructor(
    val configuration: AuthorizationServiceConfiguration,
    val clientId: String,
    val responseType: String,
    val redirectUri: Uri,
    val parameters: Map<String, String>,
) {
    val state: String? get() = parameters["state"]

    fun toUri(): Uri = configuration.authorizationEndpoint.buildUpon().apply {
        appendQueryParameter("response_type", responseType)
        appendQueryParameter("client_id", clientId)
        appendQueryParameter("redirect_uri", redirectUri.toString())
        parameters.forEach { (k, v) -> appendQueryParameter(k, v) }
    }.build()

    override fun toString() = toUri().toString()

    fun toJson(): JSONObject = JSONObject()
        .put("authorizationEndpoint", configuration.authorizationEndpoint.toString())
        .put("tokenEndpoint", configuration.tokenEndpoint.toString())
        .put("clientId", clientId)
        .put("responseType", responseType)
        .put("redirectUri", redirectUri.toString())
        .put("parameters", JSONObject(parameters))

    class Builder(
        private val configuration: AuthorizationServiceConfiguration,
        private val clientId: String,
        private val responseType: String,
        private val redirectUri: Uri,
    ) {
        // A fresh random state per request ties the redirect to it.
        private val parameters = mutableMapOf("state" to ByteArray(16).also { SecureRandom().nextBytes(it) }.base64UrlSafe())

        fun setScopes(scopes: Set<String>?) = apply {
            AsciiStringListUtil.iterableToString(scopes)?.let { parameters["scope"] = it }
        }

        fun setAdditionalParameters(additional: Map<String, String>) = apply { parameters.putAll(additional) }

        fun setForceAccount(forceAccount: ForceAccount?) = apply {
            forceAccount?.let { parameters["r10_force_account"] = it.account }
        }

        fun setPrompt(prompt: String) = apply { parameters["prompt"] = prompt }

        fun setLoginHint(loginHint: String) = apply { parameters["login_hint"] = loginHint }

        fun build() = AuthorizationRequest(configuration, clientId, responseType, redirectUri, parameters.toMap())
    }

    companion object {
        fun fromJson(json: JSONObject): AuthorizationRequest {
            val parameters = json.getJSONObject("parameters")
            return AuthorizationRequest(
                AuthorizationServiceConfiguration(
                    Uri.parse(json.getString("authorizationEndpoint")),
                    Uri.parse(json.getString("tokenEndpoint"))
                ),
                json.getString("clientId"),
                json.getString("responseType"),
                Uri.parse(json.getString("redirectUri")),
                parameters.keys().asSequence().associateWith { parameters.getString(it) },
            )
        }
    }
}
