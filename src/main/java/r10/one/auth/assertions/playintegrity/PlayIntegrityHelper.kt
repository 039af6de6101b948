/*
 * Requests a Play Integrity token for the fixed nonce and passes it to an AssertionCallback as a
 * client assertion of the Android Play Integrity type, or null on failure. attest waits on the
 * task with no limit. attestTimeout also runs a per-second coroutine countdown on the IO
 * dispatcher and reports null if the task is still incomplete when the count reaches timeout. An
 * AtomicBoolean shared by the countdown and the task listeners lets only the first of them deliver
 * a result.
 */
package r10.one.auth.assertions.playintegrity

import android.content.Context
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenRequest
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import r10.one.auth.ClientAssertionBuilder

/**
 * cloudProjectNumber is read only by attestTimeout, and timeout counts one-second ticks there.
 */
internal class PlayIntegrityHelper(
    private val context: Context,
    private val nonce: String,
    private val cloudProjectNumber: Long?,
    val timeout: UInt
) {
    fun attest(callback: AssertionCallback) {
        val integrityManager = IntegrityManagerFactory.create(context)
        val integrityTokenResponse = integrityManager.requestIntegrityToken(
            IntegrityTokenRequest.builder()
                .setNonce(nonce)
                .build()
        )
        integrityTokenResponse.addOnSuccessListener { response ->
            val assertion = ClientAssertionBuilder().run {
                type = "urn:r10:attestation:android-playintegrity"
                value = response.token()
                build()
            }
            callback.onResult(assertion)
        }
        integrityTokenResponse.addOnFailureListener { _ ->
            callback.onResult(null)
        }
    }

    fun attestTimeout(callback: AssertionCallback) {
        val integrityManager = IntegrityManagerFactory.create(context)
        val integrityTokenResponse = integrityManager.requestIntegrityToken(
            if (cloudProjectNumber != null) {
                IntegrityTokenRequest.builder()
                    .setNonce(nonce)
                    .setCloudProjectNumber(cloudProjectNumber)
                    .build()
            } else {
                IntegrityTokenRequest.builder()
                    .setNonce(nonce)
                    .build()
            }
        )
        // Each value is emitted after a one-second delay. With timeout 3 the range 1..3 reaches
        // its final check at about 3 seconds, and with timeout 0 the range 0..0 checks once at
        // about 1 second.
        val isCompleted = AtomicBoolean(false)
        val flow =
            ((if (timeout != 0u) 1 else 0)..timeout.toInt()).asSequence().asFlow() // a flow of seconds up to the timeout
                .onEach {
                    delay(1000) // one tick per second
                }.cancellable()

        val job = CoroutineScope(Dispatchers.IO).launch {
            // Only the last tick can end the wait, and only if the task has not completed by then.
            flow.collect { value ->
                if (value == timeout.toInt() && !integrityTokenResponse.isComplete) { // Give up once the timeout is reached
                    cancel()
                    // Whichever path flips the flag first reports, and every later path stays
                    // silent.
                    if (!isCompleted.getAndSet(true)) {
                        callback.onResult(null)
                    }
                }
            }
        }

        // Stops the countdown; if it already reported null, this token is discarded.
        integrityTokenResponse.addOnSuccessListener { response ->
            job.cancel()
            val assertion = ClientAssertionBuilder().run {
                type = "urn:r10:attestation:android-playintegrity"
                value = response.token()
                build()
            }
            if (!isCompleted.getAndSet(true)) {
                callback.onResult(assertion)
            }

        }

        integrityTokenResponse.addOnFailureListener { e ->
            print(e.message)
            job.cancel()
            if (!isCompleted.getAndSet(true)) {
                callback.onResult(null)
            }
        }


    }

}
