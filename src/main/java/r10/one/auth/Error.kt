/*
 * Turns exceptions from service discovery and Ktor HTTP calls into the SDK's own error types.
 * fromDiscoveryError handles parse and timeout cases and passes other HTTP failures to
 * fromKtorError, which chooses by status code.
 */
package r10.one.auth

import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.http.HttpStatusCode
import java.net.SocketTimeoutException
import kotlinx.serialization.SerializationException

internal fun Exception.fromDiscoveryError(baseUrl: String): Exception {
    return when (this) {
        is SerializationException -> ServiceDiscoveryError(baseUrl, this)
        is SocketTimeoutException -> TimeoutError(cause = this)
        is HttpRequestTimeoutException -> TimeoutError(cause = this)
        is ResponseException -> {
            // A socket timeout three causes deep under a response failure is reported as a timeout
            // with this exception's message, not as a server error.
            if (cause?.cause?.cause is SocketTimeoutException) {
                TimeoutError(
                    cause = SocketTimeoutException(message)
                )
            } else {
                fromKtorError()
            }
        }
        else -> this
    }
}

internal fun ResponseException.fromKtorError(): Exception {
    // 401 and 403 become InvalidSessionError, 408 becomes TimeoutError and 429 becomes
    // TooManyAttemptsError; every other status becomes ServerError with its numeric code.
    return when {
        response.status == HttpStatusCode.Unauthorized ||
                response.status == HttpStatusCode.Forbidden -> InvalidSessionError(
            "API failed with status code ${response.status.value}",
            this
        )

        response.status == HttpStatusCode.RequestTimeout -> TimeoutError(
            cause = this
        )

        response.status == HttpStatusCode.TooManyRequests -> TooManyAttemptsError(
            cause = this
        )

        else -> ServerError(
            response.status.value,
            cause
        )
    }
}

/**
 * The base of every error the SDK reports. It is Serializable, so it travels in Intent extras.
 */
open class Error(message: String?, cause: Throwable? = null) : Exception(message, cause)
