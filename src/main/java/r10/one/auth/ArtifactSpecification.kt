package r10.one.auth

import kotlinx.serialization.SerializationStrategy

/**
 * The specification of a client artifact or session artifact
 *
 * @param T The type of the configuration object
 */
@Suppress("INAPPLICABLE_JVM_NAME")
public data class ArtifactSpecification<T : Any>(
    /**
     * Identifier for the artifact
     */
    public val identifier: String,

    /**
     * Configuration object for the artifact.
     */
    public val configuration: T,

    /**
     * Serializer for the configuration object.
     */
    public val serializer: SerializationStrategy<@JvmSuppressWildcards T>? = null,

    /**
     * Whether two artifact specifications of the same identifier can originate from two different host web pages or not
     */
    public val allowSiblings: Boolean = false
)
