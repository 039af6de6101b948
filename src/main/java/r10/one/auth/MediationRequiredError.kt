package r10.one.auth

/**
 * Depicts an error which indicates that Additional mediation is required to complete the
 * operation
 */
class MediationRequiredError(error: String, cause: Throwable? = null) :
    FailedConditionError(error, cause)
