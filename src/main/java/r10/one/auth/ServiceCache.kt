package r10.one.auth

import android.content.Context
import android.content.SharedPreferences

/**
 * Raw discovery documents keyed by their base URL: in memory until attach, then in preferences.
 */
internal class ServiceCache {
    private val memory = mutableMapOf<String, String>()
    private var prefs: SharedPreferences? = null

    @Synchronized
    fun attach(context: Context) {
        prefs = context.getSharedPreferences("r10.one.auth.service_cache", Context.MODE_PRIVATE).also { p ->
            memory.forEach { (k, v) -> p.edit().putString(k, v).apply() }
        }
    }

    @Synchronized
    fun get(key: String): String? = prefs?.getString(key, null) ?: memory[key]

    @Synchronized
    fun set(key: String, value: String) {
        memory[key] = value
        prefs?.edit()?.putString(key, value)?.apply()
    }

    @Synchronized
    fun clear() {
        memory.clear()
        prefs?.edit()?.clear()?.apply()
    }
}

internal val serviceCache = ServiceCache()
