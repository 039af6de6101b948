package r10.one.auth.internal.openid.tokenrequest

import r10.one.auth.internal.openid.authorization.AuthorizationServiceConfiguration

/**
 * A token endpoint request: the form parameters to post, and the client sending them.
 */
class TokenRequest(
    val configuration: AuthorizationServiceConfiguration,
    val clientId: String,
    val requestParameters: MutableMap<String, String>,
)
