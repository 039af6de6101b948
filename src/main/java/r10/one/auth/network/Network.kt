@file:JvmName("NetworkKt")

package r10.one.auth.network

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import io.ktor.serialization.kotlinx.json.json
import r10.one.auth.internal.JsonKeys

/**
 * A reply outside 2xx becomes a ResponseException that carries the response and its text.
 */
suspend fun HttpResponse.throwIfError(): HttpResponse {
    if (!status.isSuccess()) throw ResponseException(this, bodyAsText())
    return this
}

fun HttpClientConfig<*>.jsonContent() {
    install(ContentNegotiation) { json(JsonKeys.ignoreUnknownKeys) }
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
