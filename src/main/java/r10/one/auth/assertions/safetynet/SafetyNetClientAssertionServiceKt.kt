/*
 * Defines the intent actions, extra keys and config keys shared with
 * SafetyNetClientAssertionService. It also adds a builder extension that registers that service as
 * a session request's client assertion provider. The service reads back the config map written
 * here under CONFIG_PARAM_KEY and TIMEOUT_KEY.
 */
@file:JvmName("SafetyNetClientAssertionServiceKt")

package r10.one.auth.assertions.safetynet

import r10.one.auth.ClientAssertionProviderBuilder
import r10.one.auth.SessionRequestBuilder

const val CLIENT_ASSERTION_REQ_ACTION =
    "r10.one.auth.assertions.safetynet.action.request"

const val CLIENT_ASSERTION_CONFIG_EXTRA =
    "r10.one.auth.assertions.safetynet.extra.config"

const val CLIENT_ASSERTION_RES_ACTION =
    "r10.one.auth.assertions.safetynet.action.response"

const val CLIENT_ASSERTION_EXTRA =
    "r10.one.auth.assertions.safetynet.extra.client_assertion"

const val CONFIG_PARAM_KEY = "key"
const val TIMEOUT_KEY = "timeout"

fun SessionRequestBuilder.useSafetyNet(
    packageName: String,
    apiKey: String,
    timeout: UInt = 15u
) {
    clientAssertionProvider {
        pkg = packageName
        cls = "r10.one.auth.assertions.safetynet.SafetyNetClientAssertionService"

        // The timeout travels as a string that the service parses back, so the default 15u is sent
        // as "15".
        config = mapOf(
            CONFIG_PARAM_KEY to apiKey,
            TIMEOUT_KEY to timeout.toString()
        )

        reqAction = CLIENT_ASSERTION_REQ_ACTION
        resAction = CLIENT_ASSERTION_RES_ACTION

        configExtraKey = CLIENT_ASSERTION_CONFIG_EXTRA
        clientAssertionExtraKey = CLIENT_ASSERTION_EXTRA
    }
}
