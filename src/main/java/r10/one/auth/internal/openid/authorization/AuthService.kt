package r10.one.auth.internal.openid.authorization

import android.app.PendingIntent
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.FragmentActivity
import r10.one.auth.internal.browser.BrowserDescriptor

/**
 * Opens the authorization page in the chosen browser; the management activity then reports the
 * redirect through completeIntent, or a cancel through cancelIntent.
 */
class AuthService(private val browser: BrowserDescriptor) {
    fun performAuthorizationRequest(
        customTabsIntent: CustomTabsIntent,
        request: AuthorizationRequest,
        activity: FragmentActivity,
        completeIntent: PendingIntent,
        cancelIntent: PendingIntent,
    ) {
        val authIntent = customTabsIntent.intent.setData(request.toUri()).setPackage(browser.packageName)
        activity.startActivity(
            AuthorizationManagementActivity.createStartIntent(activity, authIntent, request, completeIntent, cancelIntent)
        )
    }
}
