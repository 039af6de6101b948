package r10.one.auth

class UserCancelledError(error: String) : FailedConditionError(error)
