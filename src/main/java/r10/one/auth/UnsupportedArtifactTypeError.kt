package r10.one.auth

/**
 * Some of the requested artifact types are not supported.
 */
public class UnsupportedArtifactTypeError(
    public val unsupportedTypes: Set<String>,
    cause: Throwable? = null,
) : RequestError("Unsupported artifact types: $unsupportedTypes", cause)
