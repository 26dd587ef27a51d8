/*
 * Converts CardSizes to and from a JSON object with two string keys, sharing one string adapter
 * for both. Missing keys are handled at construction: a key never read stays null and becomes an
 * empty string, while an explicit JSON null throws.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CardSizesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CardSizes>() {
  override fun toString(): kotlin.String {
    // Capacity 31 is the length of "GeneratedJsonAdapter(CardSizes)": 20 + 1 + 9 + 1 characters.
    return buildString(31) {
      append("GeneratedJsonAdapter").append("(").append("CardSizes").append(")")
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("regular", "compact")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "regular")

  override fun fromJson(reader: JsonReader): CardSizes = reader.run {
    var regular: String? = null
    var compact: String? = null
    beginObject()
    while (hasNext()) {
      when (selectName(options)) {
        // A present but null "regular" throws a JsonDataException instead of taking the empty
        // default; "compact" is handled the same way.
        0 -> regular = stringAdapter.fromJson(this ) ?: throw Util.unexpectedNull("regular", "regular",
            this )
        1 -> compact = stringAdapter.fromJson(this ) ?: throw Util.unexpectedNull("compact", "compact",
            this )
        -1 -> {
          // Unknown name, skip it.
          skipName()
          skipValue()
        }
      }
    }
    endObject()
    // Example: {"compact":"c"} yields regular = "" and compact = "c"; for a repeated key the last
    // value wins.
    CardSizes(
      regular = regular ?: "",
      compact = compact ?: ""
    )
  }

  override fun toJson(writer: JsonWriter, value_: CardSizes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    value_.run {
      writer.run {
        // Both keys are always written, so output parses back to an equal object.
        beginObject()
        name("regular")
        stringAdapter.toJson(this , regular)
        name("compact")
        stringAdapter.toJson(this , compact)
        endObject()
      }
    }
  }
}
