package r10.one.auth

class TooManyAttemptsError(cause: Throwable) : RequestError("Too many attempts, retry later", cause)
