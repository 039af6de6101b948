/*
 * RequestError subtype that passes its error string and optional cause straight to RequestError.
 */
package r10.one.auth

class InvalidSessionError(
        error: String,
        cause: Throwable? = null
) : RequestError(error, cause)
