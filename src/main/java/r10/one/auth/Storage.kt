package r10.one.auth

/**
 * Key-value store for session data.
 */
interface Storage {
    /**
     * If a value exists for a given key, return it.
     */
    fun fetch(key: String): String?
    fun save(key: String, value: String)
    fun keys(): Set<String>
    fun remove(key: String)

    /**
     * Markers embedded in session keys. SessionMetadata builds every per-session key around them.
     */
    companion object {
        const val KEY_TOKEN_ID = "id_token"
        const val KEY_TOKEN_REFRESH = "refresh_token"
        const val KEY_KID = "ephemeral_key_kid"
        const val KEY_METADATA = "metadata"
    }
}
