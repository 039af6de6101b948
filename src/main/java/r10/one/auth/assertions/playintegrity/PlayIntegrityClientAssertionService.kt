/*
 * Runs a started, unbound Android service that takes assertion requests as intents and answers
 * with broadcasts. onStartCommand reads the config map and nonce, runs withPlayIntegrity on the
 * service's IO-dispatcher scope, and postClientAssertion broadcasts the outcome. onDestroy cancels
 * that scope, so unfinished requests send no reply.
 */
package r10.one.auth.assertions.playintegrity

import android.app.Service
import android.content.Intent
import android.os.IBinder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import r10.one.auth.ClientAssertion

class PlayIntegrityClientAssertionService : Service(), CoroutineScope by
    CoroutineScope(Dispatchers.IO) {

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    fun postClientAssertion(result: ClientAssertion?) {
        val broadcastIntent = Intent(CLIENT_ASSERTION_RES_ACTION)
        broadcastIntent.putExtra(CLIENT_ASSERTION_EXTRA, result)
        // Limits delivery to receivers in this app's own package.
        broadcastIntent.setPackage(this.packageName)
        sendBroadcast(broadcastIntent)
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == CLIENT_ASSERTION_REQ_ACTION) {
            @Suppress("UNCHECKED_CAST")
            val config = intent.getSerializableExtra(CLIENT_ASSERTION_CONFIG_EXTRA) as Map<String, String>
            // A missing or unparsable timeout falls back to 0u; for example "15" gives 15u, but
            // "-1" gives 0u.
            val timeout = config[TIMEOUT_KEY]?.toUIntOrNull() ?: 0u
            launch {
                // Without a "nonce" extra, no attestation runs and null is broadcast.
                val res = intent.getStringExtra("nonce")?.let { nonce ->
                    ClientAssertion.withPlayIntegrity(
                        this@PlayIntegrityClientAssertionService,
                        nonce,
                        config[CLOUD_PROJECT_NUMBER]?.toLongOrNull(),
                        timeout
                    )
                }
                postClientAssertion(res)
            }
        }
        return START_NOT_STICKY
    }
}
