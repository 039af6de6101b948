package r10.one.auth.internal.openid.authorization

import android.net.Uri

data class AuthorizationServiceConfiguration(val authorizationEndpoint: Uri, val tokenEndpoint: Uri)
