package r10.one.auth.internal.openid.authorization

import android.content.Intent
import android.net.Uri
import org.json.JSONObject

/**
 * An OAuth error, or a failure of the flow itself; error holds the OAuth error code when there is
 * one.
 */
class AuthorizationException(
    val type: Int,
    val code: Int,
    val error: String?,
    val errorDescription: String?,
    val errorUri: Uri?,
    cause: Throwable?,
) : Exception(errorDescription ?: error, cause) {

    /**
     * The receiver reads the JSON keys error, errorDescription and code from this extra.
     */
    fun toIntent(): Intent = Intent().putExtra(
        EXTRA_EXCEPTION,
        JSONObject().put("type", type).put("code", code).putOpt("error", error)
            .putOpt("errorDescription", errorDescription).putOpt("errorUri", errorUri?.toString()).toString()
    )

    enum class GeneralErrors(private val code: Int, private val description: String) {
        USER_CANCELED_AUTH_FLOW(1, "User cancelled flow"),
        NETWORK_ERROR(3, "Network error"),
        SERVER_ERROR(4, "Server error"),
        JSON_DESERIALIZATION_ERROR(5, "JSON deserialization error");

        val exception get() = AuthorizationException(TYPE_GENERAL_ERROR, code, null, description, null, null)
    }

    enum class AuthorizationRequestErrors(private val code: Int, private val description: String) {
        STATE_MISMATCH(9, "Response state param did not match request state");

        val exception get() = AuthorizationException(TYPE_GENERAL_ERROR, code, null, description, null, null)
    }

    /**
     * The token endpoint's error codes (RFC 6749, section 5.2); OTHER stands for any other code.
     */
    enum class TokenRequestErrors(private val code: Int, private val error: String?) {
        INVALID_REQUEST(2000, "invalid_request"),
        INVALID_CLIENT(2001, "invalid_client"),
        INVALID_GRANT(2002, "invalid_grant"),
        UNAUTHORIZED_CLIENT(2003, "unauthorized_client"),
        UNSUPPORTED_GRANT_TYPE(2004, "unsupported_grant_type"),
        INVALID_SCOPE(2005, "invalid_scope"),
        OTHER(2007, null);

        val exception get() = AuthorizationException(TYPE_OAUTH_TOKEN_ERROR, code, error, null, null, null)

        companion object {
            fun byString(error: String): AuthorizationException =
                (values().firstOrNull { it.error == error } ?: OTHER).exception
        }
    }

    companion object {
        const val TYPE_GENERAL_ERROR = 0
        const val TYPE_OAUTH_AUTHORIZATION_ERROR = 1
        const val TYPE_OAUTH_TOKEN_ERROR = 2
        private const val AUTHORIZATION_ERROR_CODE = 1000
        const val EXTRA_EXCEPTION = "r10.one.auth.internal.openid.authorization.AuthorizationException"

        fun fromOAuthRedirect(redirectUri: Uri) = AuthorizationException(
            TYPE_OAUTH_AUTHORIZATION_ERROR,
            AUTHORIZATION_ERROR_CODE,
            redirectUri.getQueryParameter("error"),
            redirectUri.getQueryParameter("error_description"),
            redirectUri.getQueryParameter("error_uri")?.let { Uri.parse(it) },
            null
        )

        fun fromOAuthTemplate(template: AuthorizationException, error: String?, errorDescription: String?, errorUri: Uri?) =
            AuthorizationException(
                template.type, template.code, error ?: template.error,
                errorDescription ?: template.errorDescription, errorUri ?: template.errorUri, null
            )

        fun fromTemplate(template: AuthorizationException, rootCause: Throwable?) = AuthorizationException(
            template.type, template.code, template.error, template.errorDescription, template.errorUri, rootCause
        )
    }
}
