/*
 * Converts Date values to and from strings with a formatter taken from threadLocalDateFormat on
 * each access, so encoding and decoding use the same format.
 */
package r10.one.auth.internal

import java.text.DateFormat
import java.util.Date

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(ExperimentalSerializationApi::class)
@Serializer(forClass = Date::class)
internal object DateSerializer : KSerializer<Date> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("DateSerializer", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Date {
        // A null result from parse becomes a SerializationException, so deserialize never returns
        // a null Date.
        return df.parse(decoder.decodeString()) ?: throw SerializationException(
            "Date format not recognized: [${decoder.decodeString()}]"
        )
    }

    override fun serialize(encoder: Encoder, value: Date) {
        encoder.encodeString(df.format(value))
    }

    private val df: DateFormat
        get() = checkNotNull(threadLocalDateFormat.get()) { "Cannot acquire date formatter" }
}
