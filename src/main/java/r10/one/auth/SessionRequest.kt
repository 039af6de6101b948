package r10.one.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import r10.one.auth.idtoken.IDToken

/**
 * Parameters of a session request. Every parameter is optional and defaults to `null`.
 *
 * @param clientAssertion client assertion.
 * @param clientAssertionProvider client assertion provider.
 * @param scope requested scopes.
 * @param preferredAccount account to prefer.
 * @param legacyCredential legacy credential.
 * @param idToken ID token.
 * @param federatedToken federated token.
 * @param requiredUserInfo required user information attributes.
 */
@Serializable
@Parcelize
data class SessionRequest(
    val clientAssertion: ClientAssertion? = null,
    val clientAssertionProvider: ClientAssertionProvider? = null,
    val scope: Set<String>? = null,
    val preferredAccount: String? = null,
    val legacyCredential: LegacyCredential? = null,
    val idToken: IDToken? = null,
    val federatedToken: IDToken? = null,
    val requiredUserInfo: Set<String>? = null,
): Parcelable
