/*
 * Reads and writes GoogleTranslationResponse as a JSON object with one required data field,
 * passing the nested object to the GoogleTranslationData adapter from Moshi. Reading skips unknown
 * names, keeps the last data value and throws for a null or missing one. Writing emits only the
 * data field.
 */
package sg.com.selsadex.network.model.translation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GoogleTranslationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GoogleTranslationResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val googleTranslationDataAdapter: JsonAdapter<GoogleTranslationData> =
      moshi.adapter(GoogleTranslationData::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): GoogleTranslationResponse {
    var data: GoogleTranslationData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Errors raised here name the property data_ and the JSON field data.
        0 -> data = googleTranslationDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GoogleTranslationResponse(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GoogleTranslationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    googleTranslationDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * 47 is 21 for GeneratedJsonAdapter(, 25 for GoogleTranslationResponse and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("GoogleTranslationResponse").append(')') }
}
