package r10.one.auth

open class RequestError(error: String, cause: Throwable? = null) : Error(error, cause)
