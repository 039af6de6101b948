package r10.one.auth

import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import r10.one.auth.internal.parse
import r10.one.auth.network.throwIfError

@Serializable
data class CatConfiguration(
    @SerialName("batch_endpoint")
    val batchEndpoint: String?,
    @SerialName("credential_encryption_endpoint")
    val credentialEncryptionEndpoint: String?,
) {
    companion object {
        /**
         * Attempts to read a cached copy of the discovery results. Will return null if
         * there are no cached results for the given discovery URL or they cannot be parsed.
         */
        fun getCachedConfig(baseUrl: String): CatConfiguration? {
            return runCatching {
                // A missing cache entry yields null, and runCatching turns a parse failure of a
                // cached body into null as well.
                serviceCache.get(baseUrl)?.let {
                    parse(CatConfiguration.serializer(), it)
                }
            }.getOrNull()
        }

        suspend fun discover(
            baseUrl: String = "https://token.id.global.example",
        ): CatConfiguration {
            return discover(baseUrl, DefaultClientBuilder.defaultHttpClient)
        }

        internal suspend fun discover(
            baseUrl: String,
            httpClient: HttpClient,
        ): CatConfiguration {
            return withContext(Dispatchers.IO) {
                val body: String = try {
                    httpClient.get("$baseUrl/api/v1/discovery/configuration")
                        .throwIfError()
                        .bodyAsText()
                } catch (e: Exception) {
                    // Both fetch and parse failures are rethrown through fromDiscoveryError with
                    // the base URL, so callers see one error path.
                    throw e.fromDiscoveryError(baseUrl)
                }

                // Parse first so only valid configurations end up in the cache
                try {
                    parse(CatConfiguration.serializer(), body).also {
                        // The raw response text is cached, not the parsed object, so
                        // getCachedConfig parses it again on read. It is written only after
                        // parsing has succeeded.
                        serviceCache.set(baseUrl, body)
                    }
                } catch (e: Exception) {
                    throw e.fromDiscoveryError(baseUrl)
                }
            }
        }
    }
}
