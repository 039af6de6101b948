/*
 * Finds installed apps whose intent filters handle generic HTTPS view intents and describes each
 * one as a BrowserDescriptor. The results come as a lazy sequence in the order the package manager
 * returns them, and getBest simply takes the first.
 */
package r10.one.auth.internal.browser

import android.content.Intent
import android.content.Intent.ACTION_VIEW
import android.content.pm.PackageManager
import android.content.pm.PackageManager.GET_RESOLVED_FILTER
import android.content.pm.PackageManager.MATCH_DEFAULT_ONLY

class BrowserDetector(private val pm: PackageManager) {

    /**
     * Null when no activity passes the filter; because the sequence is lazy, only the first
     * matching package is looked up.
     */
    fun getBest(): BrowserDescriptor? {
        return all().firstOrNull()
    }

    fun all(): Sequence<BrowserDescriptor> {
        @Suppress("DEPRECATION")
        return pm.queryIntentActivities(WEB_INTENT, MATCH_DEFAULT_ONLY or GET_RESOLVED_FILTER)
            .asSequence()
            // Keep only activities that act as plain HTTPS browsers
            .filter { info ->
                info.filter.run {
                    // Filters that declare authorities are skipped, which excludes apps bound to
                    // specific hosts; the filter must also list the https scheme.
                    hasAction(ACTION_VIEW) &&
                            hasCategory(Intent.CATEGORY_BROWSABLE) &&
                            authoritiesIterator() == null &&
                            schemesIterator()?.asSequence()?.firstOrNull { it == "https" } != null
                }
            }
            .map { it.activityInfo.packageName }
            .distinct()
            .mapNotNull {
                // A package removed between the query and this lookup throws NameNotFoundException
                // and is dropped from the results.
                try {
                    pm.getPackageInfo(it, 0)
                } catch (e: PackageManager.NameNotFoundException) {
                    null
                }
            }
            .map {
                BrowserDescriptor(
                    it.packageName,
                    it.versionName,
                    customTabsAvailable(pm, it.packageName)
                )
            }
    }
}
