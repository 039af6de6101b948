package r10.one.auth

import android.content.Context
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import r10.one.auth.internal.SDKKeyStore
import r10.one.auth.network.jsonContent
import r10.one.auth.network.retryOnNetworkError

@ClientRequestDsl
class DefaultClientBuilder {

    internal var httpClient: HttpClient? = null

    /**
     * Used unless securityPolicy is called.
     */
    private var _securityPolicy: SecurityPolicy = SecurityPolicyBuilder().build()

    fun securityPolicy(block: SecurityPolicyBuilder.() -> Unit) {
        // Each call starts from a fresh builder, so settings from earlier calls are discarded, not
        // merged.
        _securityPolicy = SecurityPolicyBuilder().apply(block).build()
    }

    internal var keystore: SDKKeyStore? = null

    private var _serviceUrl: String? = null

    /**
     * Sets the service that the auth sdk will use.
     */
    var serviceUrl: String?
        get() = _serviceUrl
        set(value) {
            // Null is always accepted, so one service source can be cleared before the other is
            // set.
            if (value != null) {
                require(_serviceConfiguration == null) { "Cannot set both serviceUrl and serviceConfiguration" }
            }
            _serviceUrl = value
        }

    private var _serviceConfiguration: ServiceConfiguration? = null

    /**
     * Sets the service configuration that the auth sdk uses for service interactions.
     */
    var serviceConfiguration: ServiceConfiguration?
        get() = _serviceConfiguration
        set(value) {
            if (value != null) {
                require(_serviceUrl == null) { "Cannot set both serviceUrl and serviceConfiguration" }
            }
            _serviceConfiguration = value
        }

    /**
     * Must be assigned before build, otherwise reading it throws.
     */
    lateinit var clientId: String

    internal fun build(context: Context): Client {
        // Local copy lets the mutable property be smart-cast to non-null.
        val keystore = keystore
        // Without an explicit keystore the client falls back to its own default one
        return if (keystore != null) {
            // Exactly one service source must be set; build fails with IllegalStateException when
            // neither is.
            DefaultClient(
                context,
                clientId,
                _serviceUrl?.toServiceConfigurationProvider()
                    ?: _serviceConfiguration?.toServiceConfigurationProvider()
                    ?: error("Service not configured"),
                _securityPolicy,
                httpClient ?: defaultHttpClient,
                keystore,
            )
        } else {
            DefaultClient(
                context,
                clientId,
                _serviceUrl?.toServiceConfigurationProvider()
                    ?: _serviceConfiguration?.toServiceConfigurationProvider()
                    ?: error("Service not configured"),
                _securityPolicy,
                httpClient ?: defaultHttpClient,
            )
        }
    }

    /**
     * Holds the lazily created default [HttpClient], using the OkHttp engine with JSON content
     * handling and retries on network errors.
     */
    @KtorClient
    companion object {
        /**
         * Shared by every client built without its own httpClient; created once, on first use.
         */
        val defaultHttpClient: HttpClient by lazy {
            HttpClient(OkHttp) {
                jsonContent()
                retryOnNetworkError(2)
            }
        }
    }
}
