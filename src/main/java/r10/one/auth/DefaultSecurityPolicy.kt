/*
 * Holds the three SecurityPolicy settings as immutable values, compared by value as a data class.
 */
package r10.one.auth

internal data class DefaultSecurityPolicy(
    override val persistenceDisabledForTesting: Boolean,
    override val userPresenceGracePeriod: Int,
    override val userPresenceDisabled: Boolean,
) : SecurityPolicy
