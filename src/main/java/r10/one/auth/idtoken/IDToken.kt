package r10.one.auth.idtoken

import android.os.Parcel
import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

import r10.one.auth.internal.JsonKeys
import r10.one.auth.internal.base64.decodeBase64UrlSafe

/**
 * OIDC ID token, parsing not-nested-not-encrypted JSON Web Tokens (JWT).
 *
 * Can be created from raw token string or from JSON.
 *
 * Claims can be accessed with:
 * * token[StandardClaim.Name]
 * * token["name of custom claim"]
 */
@Serializable
@Parcelize
public data class IDToken(
    /**
     * Raw, serialized token.
     */
    public val raw: String
) : Parcelable {

    /**
     * Decoding is lazy, so a malformed raw string throws only when a header, claim or the
     * signature is first read, not at construction.
     */
    private val _rawParts: List<ByteArray> by lazy {
        val list = raw.split(".").map { decodeBase64UrlSafe(it) }
        // A signed compact token has exactly header, claims and signature; encrypted forms split
        // into more parts and fail here.
        require (list.size == 3) { "Token is either nested, encrypted or both" }

        list
    }

    private val _payload: List<Map<String, *>> by lazy {
        // Only header and claims are JSON; the third part is raw signature bytes.
        _rawParts.take(2).map { part ->
            val json = JsonKeys.ignoreUnknownKeys.parseToJsonElement(String(part, Charsets.UTF_8)) as? JsonObject
                ?: throw IllegalArgumentException("Not a JSON object")
            // Unboxing a JsonObject always yields a Map with String keys.
            @Suppress("UNCHECKED_CAST")
            unbox(json) as Map<String, *>
        }
    }

    /**
     * Converts JSON into plain values, dropping JSON nulls inside arrays and objects.
     */
    private fun unbox(element: JsonElement): Any = when (element) {
        is JsonNull -> throw IllegalArgumentException("The token contains null values")
        is JsonPrimitive -> element.content
        is JsonArray -> element.filter { it != JsonNull }.map { unbox(it) }
        is JsonObject -> element.filterValues { it != JsonNull }.mapValues { unbox(it.value) }
    }

    /**
     * Signature of this token as bytes.
     */
    public val signature: ByteArray get() = _rawParts[2]

    /**
     * All JWT claims.
     */
    public val claims: Map<String, *> get() = _payload[1]

    /**
     * All header values.
     *
     * JSON arrays are represented as [List]s,
     * JSON objects as [Map]s.
     */
    public val headers: Map<String, *> get() = _payload[0]

    /**
     * Primitive claims are stored as their string content, so numbers and booleans must be read as
     * String. A wrong T throws ClassCastException, and a missing claim reads as null only when T
     * is nullable.
     */
    @Suppress("UNCHECKED_CAST")
    public inline operator fun <reified T> get(name: String): T = claims[name] as T

    @Suppress("UNCHECKED_CAST")
    public inline operator fun <reified T> get(standardClaim: StandardClaim): T = claims[standardClaim.toString()] as T

    @Suppress("UNCHECKED_CAST")
    public inline fun <reified T> header(name: String): T = headers[name] as T

    override fun toString(): String = raw

    /**
     * This token if it has a header, claims and a signature and can be parsed, else null.
     */
    public val parsable: IDToken?
        get() = runCatching { this.takeIf { headers.isNotEmpty() && claims.isNotEmpty() && signature.isNotEmpty() } }.getOrNull()
}
