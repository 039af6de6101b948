package r10.one.auth

interface SecurityPolicy {
    val persistenceDisabledForTesting: Boolean
    val userPresenceGracePeriod: Int
    val userPresenceDisabled: Boolean
}
