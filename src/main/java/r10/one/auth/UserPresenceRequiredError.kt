package r10.one.auth

/**
 * The keystore needs the user to authenticate (lock screen or biometrics) before the call is retried.
 */
class UserPresenceRequiredError(cause: Exception) :
    FailedConditionError("User presence is required to unlock the session keys", cause)
