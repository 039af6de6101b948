package r10.one.auth.internal.openid.tokenrequest

import r10.one.auth.internal.openid.authorization.AuthorizationException

/**
 * Called once per token request, with either a response or an exception.
 */
interface TokenResponseCallback {
    fun onTokenRequestCompleted(response: TokenResponse?, ex: AuthorizationException?)
}
