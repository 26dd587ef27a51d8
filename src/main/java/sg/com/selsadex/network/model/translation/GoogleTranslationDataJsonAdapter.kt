/*
 * Reads and writes GoogleTranslationData as a JSON object with one required translations array,
 * passing each element to the list adapter obtained from Moshi. Reading walks the object's names,
 * keeps the last translations value, skips any other name, and throws on a null or absent array.
 * Writing always emits the single translations field.
 */
package sg.com.selsadex.network.model.translation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GoogleTranslationDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<GoogleTranslationData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("translations")

  private val listOfGoogleTranslationAdapter: JsonAdapter<List<GoogleTranslation>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GoogleTranslation::class.java),
          emptySet(), "translations")

  override fun fromJson(reader: JsonReader): GoogleTranslationData {
    var translations: List<GoogleTranslation>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for translations and -1 for any name not in options; a repeated
      // translations key overwrites the earlier list.
      when (reader.selectName(options)) {
        0 -> translations = listOfGoogleTranslationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("translations",
            "translations", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GoogleTranslationData(
        translations = translations ?: throw Util.missingProperty("translations", "translations", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GoogleTranslationData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("translations")
    listOfGoogleTranslationAdapter.toJson(writer, value_.translations)
    writer.endObject()
  }

  /**
   * The capacity 43 is the exact length: 21 for GeneratedJsonAdapter(, 21 for the class name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("GoogleTranslationData").append(')') }
}
