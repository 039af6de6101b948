/*
 * Wraps the callback-based SafetyNetHelper attestation in a suspend function. It also offers a
 * companion extension on ClientAssertion that builds the helper from a context, API key and
 * timeout, then awaits it.
 */
@file:JvmName("ClientAssertionKt")

package r10.one.auth.assertions.safetynet

import android.content.Context
import r10.one.auth.ClientAssertion
import r10.one.auth.assertions.playintegrity.AssertionCallback
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@Suppress("DEPRECATION")
suspend fun callSafetyNet(
    safetyNetHelper: SafetyNetHelper
): ClientAssertion? = suspendCoroutine {
    // The coroutine stays suspended until onResult fires. A null assertion is passed on unchanged.
    safetyNetHelper.attestTimeout(object: AssertionCallback {
        override fun onResult(data: ClientAssertion?) {
            it.resume(data)
        }
    })
}

@Deprecated("Call useSafetyNet(packageName, apiKey[, timeout]) in your session request instead")
suspend fun ClientAssertion.Companion.withSafetyNet(
    context: Context, apiKey: String, timeout: UInt
): ClientAssertion? = callSafetyNet(
    SafetyNetHelper(context, apiKey, timeout)
)
