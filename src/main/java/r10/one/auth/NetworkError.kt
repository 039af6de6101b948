package r10.one.auth

open class NetworkError(message: String, cause: Throwable? = null) : Error(message, cause)
