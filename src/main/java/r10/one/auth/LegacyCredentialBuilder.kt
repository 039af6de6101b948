package r10.one.auth

/**
 * Builder used to provide properties which will be used to create an instance of the
 * [LegacyCredential] class.
 */
@SessionRequestDsl
class LegacyCredentialBuilder {
    /**
     * Legacy user ID of a legacy credential; sent as the username.
     */
    lateinit var userId: String

    /**
     * Legacy password of a legacy credential.
     */
    lateinit var password: String

    /**
     * Creates a [LegacyCredential] object from the provided properties
     * @return A [LegacyCredential] instance with the given property values
     */
    fun build() = LegacyCredential(userId, password)
}
