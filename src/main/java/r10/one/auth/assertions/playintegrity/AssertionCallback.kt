/*
 * Declares a single-method callback that hands back an assertion or null.
 */
package r10.one.auth.assertions.playintegrity

import r10.one.auth.ClientAssertion

interface AssertionCallback {
    fun onResult(data: ClientAssertion?)
}
