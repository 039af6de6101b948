/*
 * Reports a server-side failure as a NetworkError.
 */
package r10.one.auth

/**
 * The message is error when given, or else one quoting statusCode.
 */
class ServerError(
    statusCode: Int,
    cause: Throwable? = null,
    error: String? = null
) : NetworkError(
    if (error == null) "The server failed to handle the request (status code = $statusCode)" else error,
    cause
)
