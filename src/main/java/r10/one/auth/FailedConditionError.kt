package r10.one.auth

open class FailedConditionError(error: String, cause: Throwable? = null) : Error(error, cause)
