@file:JvmName("BrowsersKt")

package r10.one.auth.internal.browser

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsService

internal val WEB_INTENT: Intent =
    Intent(Intent.ACTION_VIEW, Uri.parse("https://")).addCategory(Intent.CATEGORY_BROWSABLE)

/**
 * The first browser that handles plain https links, or null when the device has none.
 */
fun selectBrowser(pm: PackageManager): BrowserDescriptor? = BrowserDetector(pm).getBest()

fun customTabsAvailable(pm: PackageManager, packageName: String): Boolean =
    pm.queryIntentServices(
        Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION).setPackage(packageName), 0
    ).isNotEmpty()

/**
 * One bundle per URI from startIndex on, or null when there are none.
 */
fun toCustomTabUriBundle(uris: Array<out Uri>, startIndex: Int): List<Bundle>? =
    uris.drop(startIndex).map { Bundle().apply { putParcelable(CustomTabsService.KEY_URL, it) } }
        .ifEmpty { null }
