/*
 * Reads and writes GoogleTranslation as a JSON object whose only field, translatedText, is a
 * required string. Reading keeps the last translatedText seen, skips unknown names along with
 * their values, and throws for a null or missing string. Writing emits translatedText and throws a
 * NullPointerException when given a null object.
 */
package sg.com.selsadex.network.model.translation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GoogleTranslationJsonAdapter(moshi: Moshi) : JsonAdapter<GoogleTranslation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("translatedText")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "translatedText")

  override fun fromJson(reader: JsonReader): GoogleTranslation {
    var translatedText: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> translatedText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("translatedText",
            "translatedText", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GoogleTranslation(
        translatedText = translatedText ?: throw Util.missingProperty("translatedText", "translatedText", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GoogleTranslation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("translatedText")
    stringAdapter.toJson(writer, value_.translatedText)
    writer.endObject()
  }

  /**
   * 39 is 21 for GeneratedJsonAdapter(, 17 for GoogleTranslation and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("GoogleTranslation").append(')') }
}
