/*
 * Handles a request intent that carries a config map. It gets a SafetyNet client assertion on an
 * IO coroutine and broadcasts the result to its own package. The service is itself the coroutine
 * scope, so onDestroy cancels what onStartCommand launched.
 */
package r10.one.auth.assertions.safetynet

import android.app.Service
import android.content.Intent
import android.os.IBinder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import r10.one.auth.ClientAssertion

class SafetyNetClientAssertionService: Service(), CoroutineScope by CoroutineScope(Dispatchers.IO) {
    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            CLIENT_ASSERTION_REQ_ACTION -> {

                @Suppress("UNCHECKED_CAST")
                val config =
                    (intent.getSerializableExtra(CLIENT_ASSERTION_CONFIG_EXTRA) as Map<String, String>)

                // A missing or unparsable timeout becomes 0u, so "-5" gives 0u.
                val timeout = config[TIMEOUT_KEY]?.toUIntOrNull() ?: 0u

                launch {
                    val apiKey = config[CONFIG_PARAM_KEY]

                    // A missing API key still broadcasts a null assertion, so the requester gets a
                    // response.
                    if (apiKey == null) postClientAssertion(null)
                    else postClientAssertion(ClientAssertion.withSafetyNet(this@SafetyNetClientAssertionService, apiKey, timeout))
                }

            }
        }

        // The system does not recreate the service after killing it.
        return START_NOT_STICKY
    }

    private fun postClientAssertion(result: ClientAssertion?) {
        sendBroadcast(Intent(CLIENT_ASSERTION_RES_ACTION).apply {
            putExtra(CLIENT_ASSERTION_EXTRA, result)
            setPackage(packageName)
        })
    }
}
