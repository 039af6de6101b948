package r10.one.auth

import android.util.Log

/**
 * A builder for specifying the desired [SecurityPolicy] to be applied to an [AuthenticationSession].
 */
@ClientRequestDsl
class SecurityPolicyBuilder internal constructor(blueprint: SecurityPolicy? = null) {

    private var userPresenceDisabled = false

    /**
     * The amount of time (in seconds) to skip user presence requests following a successful
     * *multi-factor* authentication request, with a maximum duration of 24 hours.
     *
     * The default value is 300.
     */
    var userPresenceGracePeriod: Int = 300

    /**
     * The maximum number of seconds for the [userPresenceGracePeriod].
     */
    private val MAX_GRACE_PERIOD_DURATION_SECONDS = 24 * 60 * 60

    /**
     * When set to true, prevents the configuration from persisting credentials generated during
     * authentication to local storage.
     *
     * Intended for testing purposes only.
     *
     * The default value is false.
     */
    var persistenceDisabledForTesting: Boolean = false

    init {
        // Only these two fields come from the blueprint, so userPresenceDisabled always starts
        // false.
        blueprint?.let {
            persistenceDisabledForTesting = it.persistenceDisabledForTesting
            userPresenceGracePeriod = it.userPresenceGracePeriod
        }
    }

    internal fun build(): SecurityPolicy {
        // An oversized grace period is not clamped to 86400 seconds; user presence is disabled
        // instead.
        if (userPresenceGracePeriod > MAX_GRACE_PERIOD_DURATION_SECONDS) {
            Log.w("r10.one.auth.core", "Value for `userPresenceGracePeriod` is too large. User presence will be disabled.")
            disableUserPresence()
        }
        return DefaultSecurityPolicy(persistenceDisabledForTesting, userPresenceGracePeriod, userPresenceDisabled)
    }

    /**
     * Cannot be undone; every later build() from this builder keeps user presence disabled.
     */
    fun disableUserPresence() {
        userPresenceDisabled = true
    }

}
