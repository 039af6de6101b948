package r10.one.auth

/**
 * Keeps session entries in this object only; they end with the process.
 */
class InMemorySession : Storage {
    private val entries = mutableMapOf<String, String>()

    @Synchronized
    override fun fetch(key: String): String? = entries[key]

    @Synchronized
    override fun save(key: String, value: String) {
        entries[key] = value
    }

    @Synchronized
    override fun keys(): Set<String> = entries.keys.toSet()

    @Synchronized
    override fun remove(key: String) {
        entries.remove(key)
    }
}
