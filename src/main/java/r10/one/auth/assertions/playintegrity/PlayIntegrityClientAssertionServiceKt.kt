/*
 * Defines the intent actions, extra keys and config keys that PlayIntegrityClientAssertionService
 * reads and writes. It also adds a builder extension that fills a session request's assertion
 * provider with that service's package, class, actions and keys.
 */
@file:JvmName("PlayIntegrityClientAssertionServiceKt")

package r10.one.auth.assertions.playintegrity

import r10.one.auth.SessionRequestBuilder

const val TIMEOUT_KEY = "timeout"
const val CLOUD_PROJECT_NUMBER = "cloud_project_number"
const val CLIENT_ASSERTION_REQ_ACTION =
    "r10.one.auth.assertions.playintegrity.action.request"
const val CLIENT_ASSERTION_RES_ACTION =
    "r10.one.auth.assertions.playintegrity.action.response"
const val CLIENT_ASSERTION_CONFIG_EXTRA =
    "r10.one.auth.assertions.playintegrity.extra.config"
const val CLIENT_ASSERTION_EXTRA =
    "r10.one.auth.assertions.playintegrity.extra.client_assertion"

fun SessionRequestBuilder.usePlayIntegrity(
    packageName: String,
    cloudProjectNumber: Long? = null,
    timeout: UInt = 15u
) {
    this.clientAssertionProvider {
        this.pkg = packageName
        this.`cls` = "r10.one.auth.assertions.playintegrity.PlayIntegrityClientAssertionService"
        // With cloudProjectNumber 42 and the default timeout, the map is
        // {cloud_project_number="42", timeout="15"}. With null, only the timeout is sent. The
        // service parses these strings back to numbers.
        this.`config` =
            cloudProjectNumber?.let { mapOf(CLOUD_PROJECT_NUMBER to cloudProjectNumber.toString(), TIMEOUT_KEY to timeout.toString()) }
                ?: mapOf(TIMEOUT_KEY to timeout.toString())
        this.`reqAction` = CLIENT_ASSERTION_REQ_ACTION
        this.`resAction` = CLIENT_ASSERTION_RES_ACTION
        this.`configExtraKey` = CLIENT_ASSERTION_CONFIG_EXTRA
        this.`clientAssertionExtraKey` = CLIENT_ASSERTION_EXTRA
    }
}
