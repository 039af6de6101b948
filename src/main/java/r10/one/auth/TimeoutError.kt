package r10.one.auth

class TimeoutError(cause: Throwable) : NetworkError("The request timed out", cause)
