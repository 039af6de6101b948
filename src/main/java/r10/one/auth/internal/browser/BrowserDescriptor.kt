/*
 * Describes one installed browser: its package name, its version name if any, and a custom-tab
 * flag.
 */
package r10.one.auth.internal.browser

data class BrowserDescriptor(val packageName: String, val version: String?, val useCustomTab: Boolean)
