/*
 * Reads and writes GoogleTranslationRequest as a JSON object of five string fields (key, source,
 * target, text and format), all through one string adapter. Reading collects each field, skips
 * unknown names and throws when any value is null. The first four fields are required; when format
 * is absent, the object is built through the class's default-filling constructor, which is found
 * by reflection once and then cached. Writing always emits all five fields, format included.
 */
package sg.com.selsadex.network.model.translation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GoogleTranslationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<GoogleTranslationRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("key", "source", "target", "text", "format")

  /**
   * One String adapter serves all five fields because they share a type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")

  /**
   * Cached on first use so the reflective lookup runs once; volatile so other threads see the
   * stored constructor, while two racing threads may each look it up and store an equivalent one.
   */
  @Volatile
  private var constructorRef: Constructor<GoogleTranslationRequest>? = null

  override fun fromJson(reader: JsonReader): GoogleTranslationRequest {
    var key: String? = null
    var source: String? = null
    var target: String? = null
    var text: String? = null
    var format: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
        1 -> source = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source", "source", reader)
        2 -> target = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("target", "target", reader)
        3 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
        4 -> format = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("format", "format", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When format is present, the ordinary constructor runs; without it, the default value has to
    // come from the class itself.
    if (format != null) {
      return GoogleTranslationRequest(
          key = key ?: throw Util.missingProperty("key", "key", reader),
          source = source ?: throw Util.missingProperty("source", "source", reader),
          target = target ?: throw Util.missingProperty("target", "target", reader),
          text = text ?: throw Util.missingProperty("text", "text", reader),
          format = format
      )
    } else {
      // The extra Int and marker parameters are the ones Kotlin adds to the constructor that fills
      // in defaulted arguments.
      val localConstructor: Constructor<GoogleTranslationRequest> = this.constructorRef ?:
          GoogleTranslationRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Passing null for format with mask -1 sets every default bit, so format takes its default:
      // for {"key":"k","source":"en","target":"fr","text":"hi"}, the result has format "text".
      return localConstructor.newInstance(
          key ?: throw Util.missingProperty("key", "key", reader),
          source ?: throw Util.missingProperty("source", "source", reader),
          target ?: throw Util.missingProperty("target", "target", reader),
          text ?: throw Util.missingProperty("text", "text", reader),
          null,
          -1,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GoogleTranslationRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("source")
    stringAdapter.toJson(writer, value_.source)
    writer.name("target")
    stringAdapter.toJson(writer, value_.target)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("format")
    stringAdapter.toJson(writer, value_.format)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("GoogleTranslationRequest").append(')') }
}
