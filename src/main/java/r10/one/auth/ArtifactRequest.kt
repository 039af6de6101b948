/*
 * Builds the JSON body of an artifact request. Each add call encodes a specification's
 * configuration and files it under the specification's identifier. toJson then merges all entries
 * into a single object. Specifications that allow siblings accumulate in lists, while all others
 * keep only their latest value.
 */
package r10.one.auth

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.serializer
import r10.one.auth.internal.JsonKeys

class ArtifactRequest {
    internal val collections = mutableMapOf<String, MutableList<JsonElement>>()
    private val singles = mutableMapOf<String, JsonElement>()

    fun <T : Any> add(serializer: SerializationStrategy<T>, specification: ArtifactSpecification<T>) {
        val element =
            JsonKeys.ignoreUnknownKeys.encodeToJsonElement(serializer, specification.configuration)
        // With siblings allowed, two adds with identifier x yield an array of two elements.
        // Otherwise a later add replaces the earlier one.
        if (specification.allowSiblings) {
            val identifier = specification.identifier
            collections.getOrPut(identifier) { mutableListOf() }.add(element)
        } else {
            singles[specification.identifier] = element
        }
    }

    internal fun toJson(): JsonObject {
        // If an identifier sits in both maps, the collection's array wins, because the right-hand
        // map takes precedence in Map plus.
        val combined = singles + collections.mapValues { JsonArray(it.value) }
        return JsonObject(combined)
    }

    /**
     * Inside a request builder, +spec adds a specification. It uses the specification's own
     * serializer if one is set, and otherwise one resolved from the reified type.
     */
    inline operator fun <reified T : Any> ArtifactSpecification<T>.unaryPlus() {
        add(serializer ?: serializer(), this)
    }

    inline fun <reified T : Any> add(specification: ArtifactSpecification<T>) {
        add(specification.serializer ?: serializer(), specification)
    }
}
