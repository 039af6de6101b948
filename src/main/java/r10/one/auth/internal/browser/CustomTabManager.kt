/*
 * Binds to the chosen browser's custom tabs service while the activity is resumed and unbinds it
 * on pause, through lifecycle callbacks registered at construction. The connected client is warmed
 * up and kept in tabsClient. createTabBuilder uses that client, when one is present, to open a
 * session that announces likely URLs in advance.
 */
package r10.one.auth.internal.browser

import android.content.ComponentName
import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * Used for binding and unbinding a custom tab service.
 */
class CustomTabManager(
    private val activity: FragmentActivity,
    private val browserDescriptor: BrowserDescriptor?
) : LifecycleObserver {

    /**
     * Set on each bind attempt and cleared on unbind; a non-null value means unbindService is
     * still due.
     */
    private var connection: CustomTabsServiceConnection? = null
    private var tabsClient: CustomTabsClient? = null

    init {
        activity.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun bindCustomTabsService() {
        // Skips rebinding while a client from an earlier connection is still held.
        if (tabsClient == null) {
            val connection = object : CustomTabsServiceConnection() {
                override fun onCustomTabsServiceConnected(
                    componentName: ComponentName,
                    customTabsClient: CustomTabsClient
                ) {
                    // Asks the browser to initialize before any tab is launched.
                    customTabsClient.warmup(0L)
                    setClient(customTabsClient)
                }

                override fun onServiceDisconnected(componentName: ComponentName) {
                    setClient(null)
                }

                private fun setClient(client: CustomTabsClient?) {
                    tabsClient = client
                }
            }
            this.connection = connection

            browserDescriptor?.let {
                CustomTabsClient.bindCustomTabsService(activity, it.packageName, connection)
            }
        }
    }

    private fun createSession(vararg possibleUris: Uri): CustomTabsSession? {
        // Null when no service is connected, and the builder then makes a tab without a session.
        // For example, with three URIs the first is the likely launch target and the other two go
        // through toCustomTabUriBundle starting at index 1.
        return tabsClient?.newSession(null)?.also {
            if (possibleUris.isNotEmpty()) {
                it.mayLaunchUrl(possibleUris[0], null, toCustomTabUriBundle(possibleUris, 1))
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun unbindCustomTabsService() {
        connection?.let {
            // The fields are cleared before unbinding, so the next resume binds afresh even if
            // unbindService throws.
            connection = null
            tabsClient = null

            // unbindService throws IllegalArgumentException for a connection that is not bound,
            // for example when no browser descriptor was given.
            try {
                activity.unbindService(it)
            } catch (e: IllegalArgumentException) {
                // Ignore if we're already disconnected
            }
        }
    }

    fun createTabBuilder(vararg possibleUris: Uri): CustomTabsIntent.Builder {
        return CustomTabsIntent.Builder(createSession(*possibleUris))
    }
}
