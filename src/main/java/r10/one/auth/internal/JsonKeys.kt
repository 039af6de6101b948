/*
 * A shared Json setup that skips unknown fields and writes properties that hold default values.
 */
package r10.one.auth.internal

import kotlinx.serialization.json.Json

object JsonKeys {
    val ignoreUnknownKeys = Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
    }
}
