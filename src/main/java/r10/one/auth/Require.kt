package r10.one.auth

import kotlinx.serialization.Serializable

/** The requirements that determine if authentication is considered successful. */
@Serializable
class Require(

    /**
     * Indicates which claims to be returned in the ID token.
     */
    val claims: Set<String>? = null,

    /**
     * Indicates which factors to be used for authentication.
     */
    val factors: Set<String>? = null,
)
