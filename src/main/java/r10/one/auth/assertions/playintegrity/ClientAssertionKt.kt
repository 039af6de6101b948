/*
 * Turns the callback-based Play Integrity helper into suspending calls, so callers await a
 * ClientAssertion or null instead of registering a listener.
 */
@file:JvmName("ClientAssertionKt")

package r10.one.auth.assertions.playintegrity

import android.content.Context
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import r10.one.auth.ClientAssertion

/**
 * The coroutine stays suspended until the helper calls onResult; a second resume on the same
 * continuation would throw IllegalStateException.
 */
internal suspend fun callPlayIntegrity(
    playIntegrityHelper: PlayIntegrityHelper
): ClientAssertion? = suspendCoroutine { continuation ->
    playIntegrityHelper.attestTimeout(object : AssertionCallback {
        override fun onResult(data: ClientAssertion?) {
            continuation.resume(data)
        }
    })
}

/**
 * Each call builds a fresh helper.
 */
suspend fun ClientAssertion.Companion.withPlayIntegrity(
    context: Context,
    nonce: String,
    cloudProjectNumber: Long?,
    timeout: UInt,
): ClientAssertion? = callPlayIntegrity(
    PlayIntegrityHelper(context, nonce, cloudProjectNumber, timeout)
)
