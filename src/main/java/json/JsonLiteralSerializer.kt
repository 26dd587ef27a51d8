/*
 * Serializes JsonLiteral values for kotlinx.serialization. Decoding accepts only a literal element
 * read through a JSON decoder. Encoding writes string literals as strings; for other literals it
 * tries Long, ULong, Double and Boolean in turn and falls back to a string. The descriptor is a
 * STRING primitive whatever kind is actually written.
 */
package json

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonLiteral
import kotlinx.serialization.json.asJsonDecoder
import kotlinx.serialization.json.verify
import kotlinx.serialization.json.internal.JsonDecodingException
import kotlin.ULong

object JsonLiteralSerializer : KSerializer<JsonLiteral> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): JsonLiteral {
        // asJsonDecoder only accepts JSON decoders, so decoding with other formats fails here.
        val element = (decoder.asJsonDecoder()).decodeJsonElement()

        if(element is JsonLiteral) {
            return element
        } else {
            throw JsonDecodingException(-1, "Unexpected JSON element, expected JsonLiteral, had ${element::class}", element.toString())
        }
    }

    override fun serialize(encoder: Encoder, value: JsonLiteral) {
        // Limits encoding to JSON encoders before anything is written.
        verify(encoder)

        if(value.isString) {
            encoder.encodeString(value.content)
        } else if(value.coerceToInlineType != null) {
            // A literal tied to an inline descriptor writes its content unchanged through that
            // inline encoder.
            encoder.encodeInline(value.coerceToInlineType!!).encodeString(value.content)
        } else {
            // The order matters. "42" encodes as a Long, while "18446744073709551615" is too large
            // for a Long and takes the ULong path. "1.5" becomes a Double, "true" a Boolean, and
            // "abc" ends as a string.
            value.content.toLongOrNull()?.let {
                encoder.encodeLong(it)
                return
            }

            value.content.toULongOrNull()?.let {
                // toLong keeps the bits, so values above Long.MAX_VALUE become negative Longs; the
                // ULong inline descriptor lets a JSON encoder print them as unsigned.
                encoder.encodeInline(ULong.serializer().descriptor).encodeLong(it.toLong())
                return
            }

            value.content.toDoubleOrNull()?.let {
                encoder.encodeDouble(it)
                return
            }

            // toBooleanStrictOrNull matches only "true" and "false" exactly, so "True" falls
            // through to the string encoding.
            value.content.toBooleanStrictOrNull()?.let {
                encoder.encodeBoolean(it)
                return
            }

            encoder.encodeString(value.content)
        }
    }
}
