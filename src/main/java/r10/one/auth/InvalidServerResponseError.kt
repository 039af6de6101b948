/*
 * NetworkError subtype that passes its message and optional cause unchanged to NetworkError.
 */
package r10.one.auth

class InvalidServerResponseError(
        message: String,
        cause: Throwable? = null
) : NetworkError(message = message, cause = cause)
