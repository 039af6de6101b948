package r10.one.auth

import java.security.Key
import kotlinx.serialization.Serializable
import r10.one.auth.Storage.Companion.KEY_KID
import r10.one.auth.Storage.Companion.KEY_METADATA
import r10.one.auth.Storage.Companion.KEY_TOKEN_ID
import r10.one.auth.Storage.Companion.KEY_TOKEN_REFRESH
import r10.one.auth.idtoken.IDToken
import r10.one.auth.idtoken.StandardClaim
import r10.one.auth.internal.openid.authorization.Clock

/**
 * Describes a stored session: client ID, scope, token identifiers and last refresh time
 */
@Serializable
internal class SessionMetadata(
    var clientId: String,
    var scope: Set<String>,
    private var idTokenIdentifier: String?,
    private var foreignTokenIdentifier: String?,
    var lastRefreshedTime: Long,
) {

    private fun areMatchingTokensIfPresent(
        idToken: IDToken?,
        federatedToken: IDToken?,
        metadataKey: Key
    ): Boolean {
        // This passes when every given token's identifier, computed with metadataKey, equals the
        // stored one; a token that is not given is not checked, so passing neither also passes.
        // Every given token must match.
        return (idToken == null || identifier(idToken, ID_TOKEN_CORE_IDENTITY_CLAIMS, metadataKey) == idTokenIdentifier) &&
                (federatedToken == null || identifier(federatedToken, CLAIMS_FOR_FEDERATED_TOKEN_HMAC, metadataKey) == foreignTokenIdentifier)

    }

    /**
     * Figure out if the requested client ID, scope and id tokens match this metadata and no user info
     * is required, which means we can reuse any existing refresh and ID token.
     */
    fun checkReusability(
        requestedClientId: String,
        request: SessionRequest,
        metadataKey: Key,
    ) =
        isSubsetOfScope(request.scope)
                && isSameClient(requestedClientId)
                && areMatchingTokensIfPresent(request.idToken, request.federatedToken, metadataKey)
                && request.requiredUserInfo.isNullOrEmpty()


    /**
     * Takes milliseconds from the given Clock, not from the system time.
     */
    internal fun updateRefreshedTime(clock: Clock) {
        lastRefreshedTime = clock.currentTimeMillis
    }

    /**
     * The incoming client ID must be the same as the one associated with this metadata.
     */
    private fun isSameClient(requestedClientId: String) = clientId == requestedClientId

    /**
     * The requested scopes must be a subset of the scopes that were originally authorised for this
     * refresh token
     */
    private fun isSubsetOfScope(scope: Set<String>?) = this.scope.containsAll(scope ?: emptySet())

    /**
     * Each derived key is the metadata key with KEY_METADATA swapped for another marker, so all
     * keys change whenever client, scope or an identifier changes.
     */
    internal fun idTokenKey() = metadataKey().replace(KEY_METADATA, KEY_TOKEN_ID)
    internal fun kidKey() = metadataKey().replace(KEY_METADATA, KEY_KID)
    /**
     * Example: client "app", scope {a, b} and no identifiers give
     * "app*IDTokennull*FederatedTokennull*metadata*a,b". Scope order follows the set's iteration
     * order, and an empty scope leaves a trailing "*".
     */
    internal fun metadataKey() =
        "${clientId}*IDToken${idTokenIdentifier}*FederatedToken${foreignTokenIdentifier}*$KEY_METADATA" + scope.joinToString(
            ",",
            "*"
        )

    internal fun refreshTokenKey() = metadataKey().replace(KEY_METADATA, KEY_TOKEN_REFRESH)

    companion object {
        val ID_TOKEN_CORE_IDENTITY_CLAIMS = setOf(
            StandardClaim.ISSUER, StandardClaim.SUBJECT, StandardClaim.AUDIENCE
        )

        /**
         * Capture additional identity claims for federated logins. Required claims are always included.
         */
        val CLAIMS_FOR_FEDERATED_TOKEN_HMAC = ID_TOKEN_CORE_IDENTITY_CLAIMS + setOf(
            StandardClaim.DISPLAY_NAME,
            StandardClaim.GIVEN_NAMES,
            StandardClaim.FAMILY_NAMES,
            StandardClaim.MIDDLE_NAMES,
            StandardClaim.EMAIL,
            StandardClaim.EMAIL_VERIFIED,
            StandardClaim.BIRTH_DATE,
            StandardClaim.PHONE_NUMBER,
            StandardClaim.PHONE_NUMBER_VERIFIED,
        )
    }
}
