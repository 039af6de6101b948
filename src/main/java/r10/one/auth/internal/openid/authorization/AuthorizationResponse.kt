package r10.one.auth.internal.openid.authorization

import android.content.Intent
import android.net.Uri
import java.security.MessageDigest
import org.json.JSONObject
import r10.one.auth.internal.base64.base64UrlSafe
import r10.one.auth.internal.openid.tokenrequest.TokenRequest

/**
 * The redirect that ends an authorization request: its state and authorization code.
 */
class AuthorizationResponse private constructor(
    val request: AuthorizationRequest,
    val state: String?,
    val authorizationCode: String?,
) {
    /**
     * SHA-256 of the authorization code in URL-safe base64, which binds an attestation to this
     * code.
     */
    val r10HashedCode: String?
        get() = authorizationCode?.let { MessageDigest.getInstance("SHA-256").digest(it.toByteArray()).base64UrlSafe() }

    fun createTokenExchangeRequest(additionalParameters: Map<String, String>): TokenRequest {
        val code = checkNotNull(authorizationCode) { "The response has no authorization code" }
        val parameters = mutableMapOf(
            "grant_type" to "authorization_code",
            "code" to code,
            "redirect_uri" to request.redirectUri.toString(),
        )
        parameters.putAll(additionalParameters)
        return TokenRequest(request.configuration, request.clientId, parameters)
    }

    fun toIntent(): Intent = Intent().putExtra(
        EXTRA_RESPONSE,
        JSONObject().put("request", request.toJson()).putOpt("state", state).putOpt("code", authorizationCode).toString()
    )

    class Builder(private val request: AuthorizationRequest) {
        private var state: String? = null
        private var code: String? = null

        fun fromUri(uri: Uri) = apply {
            state = uri.getQueryParameter("state")
            code = uri.getQueryParameter("code")
        }

        fun build() = AuthorizationResponse(request, state, code)
    }

    companion object {
        const val EXTRA_RESPONSE = "r10.one.auth.internal.openid.authorization.AuthorizationResponse"

        fun fromIntent(intent: Intent): AuthorizationResponse? = intent.getStringExtra(EXTRA_RESPONSE)?.let {
            val json = JSONObject(it)
            AuthorizationResponse(
                AuthorizationRequest.fromJson(json.getJSONObject("request")),
                json.optString("state").ifEmpty { null },
                json.optString("code").ifEmpty { null },
            )
        }
    }
}
