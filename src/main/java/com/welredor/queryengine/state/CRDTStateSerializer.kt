/*
 * Lets kotlinx.serialization read and write CRDTState through a JsonElement: decoding parses the
 * element with Parse.fromJsonElementOrThrow, and encoding builds one with Serialize.toJson.
 */
package com.welredor.queryengine.state

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement

object CRDTStateSerializer : KSerializer<CRDTState> {
  /**
   * Borrows the JsonElement descriptor under the name CRDTState.
   */
  override val descriptor: SerialDescriptor =
    SerialDescriptor("CRDTState", JsonElement.serializer().descriptor)

  override fun deserialize(decoder: Decoder): CRDTState =
    Parse.fromJsonElementOrThrow(decoder.decodeSerializableValue(JsonElement.serializer()))

  override fun serialize(encoder: Encoder, value: CRDTState) =
    encoder.encodeSerializableValue(JsonElement.serializer(), Serialize.toJson(value))
}
