package r10.one.auth

import r10.one.auth.idtoken.IDToken

/**
 * A signed-in session: its ID token, and the calls that use or end its refresh token.
 */
interface Session {
    val request: SessionRequest
    val idToken: IDToken
    val currentEphemeralKey: Ed25519Signer?

    suspend fun invalidate()
    suspend fun refresh()
    suspend fun logout()
    suspend fun artifacts(artifactRequest: ArtifactRequest): ArtifactResponse
}

suspend fun Session.artifacts(block: ArtifactRequest.() -> Unit): ArtifactResponse =
    artifacts(ArtifactRequest().apply(block))
