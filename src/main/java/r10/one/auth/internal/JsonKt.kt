/*
 * Provides helpers that decode JSON through the shared lenient Json instance, a per-thread UTC
 * timestamp format, and a wrapper that turns missing-field errors into null.
 */
@file:JvmName("JsonKt")

package r10.one.auth.internal

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.NoSuchElementException
import java.util.TimeZone

/**
 * SimpleDateFormat is not thread-safe, so each thread gets its own instance, fixed to UTC and a
 * POSIX locale variant.
 */
internal val threadLocalDateFormat = object : ThreadLocal<DateFormat>() {
    override fun initialValue(): DateFormat = SimpleDateFormat(
        "yyyy-MM-dd'T'HH:mm:ss'Z'",
        Locale.forLanguageTag("en-US-x-lvariant-POSIX")
    ).also { it.timeZone = TimeZone.getTimeZone("UTC") }
}

fun <T> JsonObject.catchingNotFound(block: (JsonObject) -> T): T? {
    return try {
        block(this)
    } catch (e: Exception) {
        // Only missing-key or null errors become null. Any other exception is rethrown to the
        // caller.
        if (e is NoSuchElementException || e is NullPointerException) {
            return null
        } else {
            throw e
        }
    }
}

fun <T> DeserializationStrategy<T>.fromJson(e: JsonElement): T {
    return JsonKeys.ignoreUnknownKeys.decodeFromJsonElement(this, e)
}

fun <T> DeserializationStrategy<T>.parse(s: String): T {
    return JsonKeys.ignoreUnknownKeys.decodeFromString(this, s)
}

@JvmName("parseOf")
fun <T> parse(strategy: DeserializationStrategy<T>, s: String): T = strategy.parse(s)
