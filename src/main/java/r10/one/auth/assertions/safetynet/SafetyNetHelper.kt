package r10.one.auth.assertions.safetynet

import android.content.Context
import com.google.android.gms.safetynet.SafetyNet
import java.security.SecureRandom
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import r10.one.auth.assertions.playintegrity.AssertionCallback
import r10.one.auth.ClientAssertionBuilder

/**
 * Asks SafetyNet for an attestation of a fresh random nonce; reports null on failure or after
 * timeout seconds.
 */
class SafetyNetHelper(private val context: Context, private val apiKey: String, private val timeout: UInt) {
    fun attestTimeout(callback: AssertionCallback) {
        val nonce = ByteArray(32).also { SecureRandom().nextBytes(it) }
        val task = SafetyNet.getClient(context).attest(nonce, apiKey)
        // Whichever of the timer, success and failure comes first reports; the others do nothing.
        val isCompleted = AtomicBoolean(false)
        val timer = CoroutineScope(Dispatchers.IO).launch {
            delay(timeout.toLong() * 1000)
            if (!isCompleted.getAndSet(true)) callback.onResult(null)
        }
        task.addOnSuccessListener { response ->
            timer.cancel()
            val assertion = ClientAssertionBuilder().run {
                type = "urn:r10:attestation:android-safetynet"
                value = response.jwsResult
                build()
            }
            if (!isCompleted.getAndSet(true)) callback.onResult(assertion)
        }
        task.addOnFailureListener {
            timer.cancel()
            if (!isCompleted.getAndSet(true)) callback.onResult(null)
        }
    }
}
