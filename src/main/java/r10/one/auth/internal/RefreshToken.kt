/*
 * Builds an artifact request for a refresh token named "token::refresh" with a 365-day ttl, and
 * reads that entry back from an ArtifactResponse, with not-found handling left to
 * catchingNotFound.
 */
package r10.one.auth.internal

import kotlinx.serialization.json.JsonElement
import r10.one.auth.ArtifactResponse
import r10.one.auth.ArtifactSpecification
import r10.one.auth.Token
import r10.one.auth.artifacts
import r10.one.auth.getToken

internal val internalRefreshTokenRequest =
    artifacts {
        add(
            ArtifactSpecification(
                "token::refresh",
                RefreshTokenConfiguration("365d"),
                RefreshTokenConfiguration.serializer(),
            )
        )
    }

internal fun ArtifactResponse.getRefreshToken(): Token? = artifacts.catchingNotFound {
    // The key must match the name requested above, and the raw JsonElement is decoded as a
    // TokenResponseModel before it becomes a Token.
    TokenResponseModel.serializer().fromJson(artifacts["token::refresh"] as JsonElement).getToken()
}
