package r10.one.auth.internal.openid.authorization

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import org.json.JSONObject

/**
 * Starts the browser, and on coming back reports either the redirect it received (through
 * RedirectUriReceiverActivity) or, with none, that the user cancelled.
 */
class AuthorizationManagementActivity : Activity() {
    private var authStarted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        authStarted = savedInstanceState?.getBoolean(KEY_STARTED) ?: false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_STARTED, authStarted)
    }

    // The redirect's data joins the starting intent, which keeps the request and its callbacks.
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(Intent(getIntent()).setData(intent.data))
    }

    override fun onResume() {
        super.onResume()
        val start = intent.getParcelableExtra<Intent>(KEY_AUTH_INTENT) ?: return finish()
        if (!authStarted) {
            authStarted = true
            startActivity(start)
            return
        }
        val request = AuthorizationRequest.fromJson(JSONObject(intent.getStringExtra(KEY_REQUEST)!!))
        val data = intent.data
        if (data != null) {
            intent.getParcelableExtra<PendingIntent>(KEY_COMPLETE)?.send(this, 0, responseIntent(data, request))
        } else {
            intent.getParcelableExtra<PendingIntent>(KEY_CANCEL)
                ?.send(this, 0, AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW.exception.toIntent())
        }
        finish()
    }

    private fun responseIntent(uri: Uri, request: AuthorizationRequest): Intent {
        if (uri.getQueryParameter("error") != null) return AuthorizationException.fromOAuthRedirect(uri).toIntent()
        val response = AuthorizationResponse.Builder(request).fromUri(uri).build()
        if (response.state != request.state) {
            return AuthorizationException.AuthorizationRequestErrors.STATE_MISMATCH.exception.toIntent()
        }
        return response.toIntent().setData(uri)
    }

    companion object {
        private const val KEY_AUTH_INTENT = "authIntent"
        private const val KEY_REQUEST = "authRequest"
        private const val KEY_COMPLETE = "completeIntent"
        private const val KEY_CANCEL = "cancelIntent"
        private const val KEY_STARTED = "authStarted"

        fun createStartIntent(
            context: Context,
            authIntent: Intent,
            request: AuthorizationRequest,
            completeIntent: PendingIntent,
            cancelIntent: PendingIntent,
        ): Intent = Intent(context, AuthorizationManagementActivity::class.java)
            .putExtra(KEY_AUTH_INTENT, authIntent)
            .putExtra(KEY_REQUEST, request.toJson().toString())
            .putExtra(KEY_COMPLETE, completeIntent)
            .putExtra(KEY_CANCEL, cancelIntent)

        /**
         * Brings the management activity back on top with the redirect URI as its data.
         */
        fun createResponseHandlingIntent(context: Context, responseUri: Uri?): Intent =
            Intent(context, AuthorizationManagementActivity::class.java).setData(responseUri)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
    }
}
