/*
 * Converts TodayWidgetServerResponse to and from a JSON object of seven keys: six strings share
 * one nullable string adapter, and "enclosure" goes to the adapter Moshi supplies for
 * EnclosureServerResponse. Because every property is nullable with no default, fromJson keeps no
 * presence mask and always calls the constructor directly, and unknown keys are skipped.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class TodayWidgetServerResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TodayWidgetServerResponse>() {
  /**
   * selectName returns a key's index in this list, so branches 0 to 6 in fromJson depend on this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "link", "desc", "author",
      "source", "pub_date", "enclosure")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val nullableEnclosureServerResponseAdapter:
      JsonAdapter<EnclosureServerResponse?> = moshi.adapter(EnclosureServerResponse::class.java,
      emptySet(), "enclosure")

  public override fun fromJson(reader: JsonReader): TodayWidgetServerResponse {
    var title: String? = null
    var link: String? = null
    var desc: String? = null
    var author: String? = null
    var source: String? = null
    var pubDate: String? = null
    var enclosure: EnclosureServerResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null is stored as null rather than rejected; a repeated key keeps its last value,
        // and a missing key leaves the initial null.
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> link = nullableStringAdapter.fromJson(reader)
        2 -> desc = nullableStringAdapter.fromJson(reader)
        3 -> author = nullableStringAdapter.fromJson(reader)
        4 -> source = nullableStringAdapter.fromJson(reader)
        5 -> pubDate = nullableStringAdapter.fromJson(reader)
        6 -> enclosure = nullableEnclosureServerResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TodayWidgetServerResponse(
      title = title,
      link = link,
      desc = desc,
      author = author,
      source = source,
      pubDate = pubDate,
      enclosure = enclosure
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: TodayWidgetServerResponse?) {
    // Only a null top-level object is rejected; null fields inside it pass through the nullable
    // adapters.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is written even when its value is null; whether such a pair shows in the output
    // depends on the writer's serializeNulls setting.
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("link")
    nullableStringAdapter.toJson(writer, value.link)
    writer.name("desc")
    nullableStringAdapter.toJson(writer, value.desc)
    writer.name("author")
    nullableStringAdapter.toJson(writer, value.author)
    writer.name("source")
    nullableStringAdapter.toJson(writer, value.source)
    writer.name("pub_date")
    nullableStringAdapter.toJson(writer, value.pubDate)
    writer.name("enclosure")
    nullableEnclosureServerResponseAdapter.toJson(writer, value.enclosure)
    writer.endObject()
  }

  /**
   * 47 is the exact result length: 21 characters of prefix, 25 of class name and one parenthesis.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("TodayWidgetServerResponse").append(')')
    }
}
