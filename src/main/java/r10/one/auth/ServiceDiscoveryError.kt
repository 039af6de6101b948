/*
 * Network failure while loading service configuration, keeping the endpoint that was requested.
 */
package r10.one.auth

class ServiceDiscoveryError(
    val endpoint: String,
    cause: Throwable?
) : NetworkError("Failed to load service configuration", cause)
