/*
 * Supplies a ServiceConfiguration through three sealed variants that share the suspending get.
 * Wrapped returns a held value, and WrappedFromUrl builds one from the base URL. OpenID fetches
 * the discovery document from the base URL's well-known path, parses it and stores the raw text in
 * serviceCache keyed by that URL, which cachedConfig later reads back without network access.
 */
package r10.one.auth

import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import r10.one.auth.internal.ServiceConfigurationDocumentModel
import r10.one.auth.internal.parse
import r10.one.auth.network.throwIfError

sealed class ServiceConfigurationProvider {

    abstract suspend fun get(): ServiceConfiguration

    data class Wrapped(
        val configuration: ServiceConfiguration
    ) : ServiceConfigurationProvider() {
        override suspend fun get(): ServiceConfiguration {
            return configuration
        }
    }

    data class WrappedFromUrl(
        val baseUrl: String
    ) : ServiceConfigurationProvider() {
        override suspend fun get(): ServiceConfiguration {
            return ServiceConfiguration.from(baseUrl)
        }
    }

    data class OpenID(
        val baseUrl: String,
        val httpClient: HttpClient
    ) : ServiceConfigurationProvider() {

        // Configuration from the service cache, or null if none is stored or it cannot be parsed.
        val cachedConfig: ServiceConfiguration?
            get() = runCatching {
                val text = serviceCache.get(baseUrl)
                text?.let {
                    getDocumentModel(it)
                }
            }.getOrNull()

        private fun getDocumentModel(it: String): ServiceConfigurationDocumentModel =
            parse(ServiceConfigurationDocumentModel.serializer(), it)

        override suspend fun get(): ServiceConfiguration =
            withContext(Dispatchers.IO) {
                try {
                    val text = httpClient
                        .get(baseUrl + "/.well-known/openid-configuration")
                        .throwIfError()
                        .bodyAsText()
                    val model = getDocumentModel(text)
                    val cache = serviceCache
                    // The text is cached only after it parsed without error, so text that fails to
                    // parse here is never stored.
                    cache.set(baseUrl, text)
                    model
                } catch (e: Exception) {
                    // Any exception from the request, status check, parse or cache write goes to
                    // fromDiscoveryError with the base URL, and its result is thrown.
                    throw e.fromDiscoveryError(baseUrl)
                }
            }
    }

}
