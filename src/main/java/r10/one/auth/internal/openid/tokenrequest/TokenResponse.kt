package r10.one.auth.internal.openid.tokenrequest

import org.json.JSONObject
import r10.one.auth.internal.openid.authorization.Clock
import r10.one.auth.internal.openid.authorization.SystemClock

class TokenResponse private constructor(
    val request: TokenRequest,
    val idToken: String?,
    val accessToken: String?,
    val accessTokenExpirationTime: Long?,
) {
    class Builder(private val request: TokenRequest, private val clock: Clock = SystemClock.INSTANCE) {
        private var idToken: String? = null
        private var accessToken: String? = null
        private var accessTokenExpirationTime: Long? = null

        /**
         * expires_in, in seconds from now, becomes an absolute time in milliseconds.
         */
        fun fromResponseJson(json: JSONObject) = apply {
            idToken = json.stringOrNull("id_token")
            accessToken = json.stringOrNull("access_token")
            accessTokenExpirationTime =
                if (json.isNull("expires_in")) null else clock.currentTimeMillis + json.getLong("expires_in") * 1000
        }

        fun build() = TokenResponse(request, idToken, accessToken, accessTokenExpirationTime)

        private fun JSONObject.stringOrNull(key: String) = if (isNull(key)) null else getString(key)
    }
}
