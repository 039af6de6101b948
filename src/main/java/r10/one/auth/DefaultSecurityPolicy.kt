package r10.one.auth

/**
 * Data class, so policies with equal settings compare equal.
 */
private data class DefaultSecurityPolicy(
    override val persistenceDisabledForTesting: Boolean,
    override val userPresenceGracePeriod: Int,
    override val userPresenceDisabled: Boolean,
) : SecurityPolicy
