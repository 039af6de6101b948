@file:JvmName("NetworkKt")

package r10.one.auth.network

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.accept
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.isSuccess

/**
 * A reply outside 2xx becomes a ResponseException that carries the response and its text.
 */
suspend fun HttpResponse.throwIfError(): HttpResponse {
    if (!status.isSuccess()) throw ResponseException(this, bodyAsText())
    return this
}

/**
 * Every request asks for JSON replies.
 */
fun HttpClientConfig<*>.jsonContent() {
    defaultRequest { accept(ContentType.Application.Json) }
}

/**
 * Retries a request that failed with an exception (no reply at all), never one that got a reply.
 */
fun HttpClientConfig<*>.retryOnNetworkError(retries: Int) {
    install(HttpRequestRetry) {
        retryOnException(maxRetries = retries, retryOnTimeout = true)
        retryIf { _, _ -> false }
    }
}

@JvmName("throwIfErrorOf")
suspend fun throwIfError(response: HttpResponse): HttpResponse = response.throwIfError()
