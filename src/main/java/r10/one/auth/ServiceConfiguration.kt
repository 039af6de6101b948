package r10.one.auth

import io.ktor.client.HttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import r10.one.auth.internal.ServiceConfigurationDocumentModel

/**
 * The configuration containing the required metadata for an authentication service.
 */
interface ServiceConfiguration {

    /** The URL to the authorization endpoint. */
    val authorizationEndpoint: String

    /** The URL to the revocation endpoint. */
    val revocationEndpoint: String

    /** The URL to the token endpoint. */
    val tokenEndpoint: String

    /** The issuer URL associated with this service. */
    val issuer: String

    /** The URL associated with device authority. */
    var tokenAuthority: String?

    /** The set of supported claims associated with this service. */
    val supportedClaims: Set<String>?

    /** The set of supported scopes associated with this service. */
    val supportedScopes: Set<String>?

    /** The set of supported UI locales associated with this service. */
    val supportedUILocales: Set<String>?

    /**
     * Clears the service configuration metadata that has been fetched from the server
     * and cached to local storage. The next read will fetch a fresh service configuration metadata
     * from the server.
     */
    fun clearCache() {
        // Clears the shared serviceCache, not state held by this instance.
        serviceCache.clear()
    }

    companion object {
        /**
         * Asynchronously fetches the service configuration, using the cached one when available.
         */
        suspend fun from(baseUrl: String = "https://auth.example/"): ServiceConfiguration =
            from(baseUrl, DefaultClientBuilder.defaultHttpClient)

        /**
         * Asynchronously fetches the service configuration, using the cached one when available.
         */
        internal suspend fun from(baseUrl: String, httpClient: HttpClient): ServiceConfiguration =
            withContext(Dispatchers.IO) {
                val configProvider = ServiceConfigurationProvider.OpenID(baseUrl, httpClient)
                val config = configProvider.cachedConfig
                val oprConfig =
                    config?.tokenAuthority?.let { CatConfiguration.getCachedConfig(it) }
                // The cached config is used only when both it and the token authority's
                // configuration are cached and it is a ServiceConfigurationDocumentModel;
                // otherwise both are fetched again from the server.
                if (config != null && oprConfig != null && config is ServiceConfigurationDocumentModel) {
                    config.catConfiguration = oprConfig
                    // The cached value is returned at once; the fetch started here does not change
                    // the object returned.
                    updateCachedConfig(baseUrl, httpClient)
                    config
                } else {
                    serviceConfigurationFromServer(baseUrl, httpClient)
                }
            }

        private suspend fun serviceConfigurationFromServer(
            baseUrl: String,
            httpClient: HttpClient
        ): ServiceConfiguration {
            val configProvider = ServiceConfigurationProvider.OpenID(baseUrl, httpClient)
            val config = configProvider.get()
            // Throws NullPointerException if the fetched document has no tokenAuthority.
            val opr = CatConfiguration.discover(config.tokenAuthority!!, httpClient)
            if (config is ServiceConfigurationDocumentModel) {
                config.catConfiguration = opr
            }
            return config
        }

        private suspend fun updateCachedConfig(
            baseUrl: String,
            httpClient: HttpClient
        ) {
            // GlobalScope lets the fetch outlive the caller, and runCatching drops any failure, so
            // a failed refresh leaves no trace.
            GlobalScope.launch { // Background refresh; failures are ignored.
                runCatching {
                    serviceConfigurationFromServer(
                        baseUrl,
                        httpClient
                    )
                }
            }
        }
    }
}
