/*
 * DSL builder that turns a service string into RaCookieConfiguration.
 */
package r10.one.auth

@ArtifactRequestDsl
class RaCookieConfigurationBuilder {
    /**
     * Must be assigned before build(), or reading it throws.
     */
    lateinit var service: String

    internal fun build() = RaCookieConfiguration(service)
}
