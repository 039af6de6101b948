/*
 * Builds an OpenID Connect authorization request from a session request and mediation options, and
 * sends the authorization response back through a pending intent. buildAuthorizationRequest
 * collects standard and custom parameters into one map. It fills that map, including an optional
 * encrypted legacy credential from addEncryptedCredentials, before handing it to
 * AuthorizationRequest.Builder. The class keeps no state, so calls do not depend on each other.
 */
package r10.one.auth

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import java.util.Locale
import java.util.concurrent.TimeUnit
import r10.one.auth.idtoken.IDToken
import r10.one.auth.internal.Ed25519KeyPair
import r10.one.auth.internal.openid.authorization.AuthorizationRequest
import r10.one.auth.internal.openid.authorization.AuthorizationServiceConfiguration

class AuthenticationHelper {
    private suspend fun addEncryptedCredentials(
        legacyCredential: LegacyCredential,
        additionalParameters: MutableMap<String, String>,
        legacyCredentialEncryptionService: LegacyCredentialEncryptionService,
        ed25519KeyPair: Ed25519KeyPair
    ) {
        val response: CredentialEncryptionResponse? =
            legacyCredentialEncryptionService.encryptCredentials(legacyCredential, ed25519KeyPair)
        // Both credential parameters are added together or not at all; a null encryption result
        // leaves the request without them and raises no error.
        if (response != null) {
            additionalParameters["r10_credential"] = response.credential
            additionalParameters["r10_cepk"] = ed25519KeyPair.publicKeyExchangeFormat()
        }
    }

    internal suspend fun buildAuthorizationRequest(
        clientId: String, serviceConfiguration: ServiceConfiguration,
        request: SessionRequest,
        activity: FragmentActivity,
        options: MediationOptions,
        legacyCredentialEncryptionService: LegacyCredentialEncryptionService,
        ed25519KeyPair: Ed25519KeyPair
    ): AuthorizationRequest {
        val config = AuthorizationServiceConfiguration(
            Uri.parse(serviceConfiguration.authorizationEndpoint),
            Uri.parse(serviceConfiguration.tokenEndpoint)
        )
        // 365 days converts to "31536000" seconds.
        val args: MutableMap<String, String> = mutableMapOf("max_age" to TimeUnit.DAYS.toSeconds(365L).toString())
        request.idToken?.raw?.let { args["id_token_hint"] = it }

        // Optional federated ID token
        if (request.federatedToken != null) {
            args["r10_federated_id_token"] = request.federatedToken.raw
        }

        // Optional claims
        request.requiredUserInfo?.let { info -> args["r10_required_claims"] = info.joinToString(" ") }


        // add requested authentication method to request
        if (options.requestedAuthenticationMethod != null) {
            args["r10_preferred_authentication"] = options.requestedAuthenticationMethod
        }

        //add locale information
        val tag = Locale.getDefault().toLanguageTag()
        args["ui_locales"] = tag

        // if there is a legacy credential, attempt to add it in encrypted form
        request.legacyCredential?.let {
            // Must run before setAdditionalParameters below, because it adds entries to args in
            // place.
            addEncryptedCredentials(it, args, legacyCredentialEncryptionService, ed25519KeyPair)
        }

        val redirectUrl = Uri.parse("${activity.packageName}://localhost/oauth-callback")

        val requestBuilder = AuthorizationRequest.Builder(config, clientId, "code", redirectUrl)
            .setScopes(request.scope)
            .setAdditionalParameters(args)
            .setForceAccount(options.forceAccount)

        // Prompts are space-joined, so ["login", "consent"] becomes "login consent"; with an empty
        // list no prompt is set at all.
        if (options.requiredPrompts.isNotEmpty()) {
            requestBuilder.setPrompt(options.requiredPrompts.joinToString(" "))
        }

        request.preferredAccount?.let {
            requestBuilder.setLoginHint(it)
        }

        return requestBuilder.build()
    }

    @Throws(PendingIntent.CanceledException::class)
    internal fun postAuthorizationCallbackIntent(
        sdkCompletionPendingIntent: PendingIntent,
        activity: Context,
        responseData: Intent
    ) {
        // Request code 0 is used, and responseData is supplied as the fill-in intent; a cancelled
        // pending intent throws CanceledException to the caller.
        sdkCompletionPendingIntent.send(activity, 0, responseData)
    }

}
