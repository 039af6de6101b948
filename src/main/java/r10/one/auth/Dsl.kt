package r10.one.auth

@DslMarker
annotation class SessionRequestDsl

@DslMarker
annotation class ClientRequestDsl

@DslMarker
annotation class ArtifactRequestDsl

/**
 * Marks a type that is part of the SDK's public surface.
 */
annotation class PublicApi
