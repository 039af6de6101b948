package r10.one.auth

import android.content.Context
import androidx.startup.Initializer

/** An initializer for binding the service cache to an application context. */
class ServiceCacheInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        serviceCache.attach(context)
    }

    /**
     * Empty, so no other initializer has to run first.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
