/*
 * Mutable DSL builder that collects the token-exchange fields and turns them into an immutable
 * ExchangeTokenConfiguration when build() is called.
 */
package r10.one.auth

import kotlinx.serialization.json.JsonObject

@ArtifactRequestDsl
class ExchangeTokenConfigurationBuilder {

    /**
     * build() throws UninitializedPropertyAccessException if this was never assigned.
     */
    lateinit var audience: String

    var scope: Set<String>? = null

    var nonce: String? = null

    var replay: JsonObject? = null

    fun build() = ExchangeTokenConfiguration(
            audience = audience,
            scope = scope,
            nonce = nonce,
            replay = replay
    )
}
