/*
 * Converts Rejection to and from JSON by hand. Decoding reads the whole object and accepts only a
 * require key holding an array of objects, each with a claims array of strings. Each object
 * becomes a Require with a deduplicated claim set, and anything else throws
 * SerializationException. Encoding writes require as one optional nullable element.
 */
package r10.one.auth

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

@Serializer(forClass = Rejection::class)
internal object RejectionSerializer: KSerializer<Rejection> {

    /**
     * The single element, index 0, is the one serialize writes; the descriptor is rebuilt on every
     * read.
     */
    override val descriptor: SerialDescriptor
        get() = buildClassSerialDescriptor("Rejection") {
            element("require", ListSerializer(Require.serializer()).nullable.descriptor, isOptional = true)
        }

    override fun deserialize(decoder: Decoder): Rejection {
        // Only JSON decoders offer decodeJsonElement, so other formats are refused.
        val input = decoder as? JsonDecoder ?: throw SerializationException("This class can be loaded only by JSON")
        val result = mutableListOf<Require>()
        val json = input.decodeJsonElement() as JsonObject
        // An empty object is rejected, but {"require": []} decodes to an empty list.
        if (json.keys.isEmpty()) {
            throw SerializationException("Rejection body is empty")
        }
        for (key in json.keys) {
            if (key == "require") {
                val element = json[key]
                // The key was just found, so the lookup is non-null; a non-array value throws.
                for (jsonElement in element!!.jsonArray) {
                    // {"claims":["a","a","b"]} gives Require(setOf("a","b")); an entry without
                    // claims throws.
                    val claims = jsonElement.jsonObject["claims"]?.jsonArray?.map { jsonElement ->
                        jsonElement.jsonPrimitive.content
                    }?.toSet() ?: throw SerializationException("Element $key is not expected")
                    result += Require(claims)
                }
            } else throw SerializationException("Element $key is not expected")
        }

        return Rejection(result)
    }

    override fun serialize(encoder: Encoder, value: Rejection) {
        val composite = encoder.beginStructure(descriptor)

        // A null list is skipped unless the encoder is set to write defaults.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.require != null)
            composite.encodeNullableSerializableElement(descriptor, 0, ListSerializer(Require.serializer()), value.require)

        composite.endStructure(descriptor)
    }
}
