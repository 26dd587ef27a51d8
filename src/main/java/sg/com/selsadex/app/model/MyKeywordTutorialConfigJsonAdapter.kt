/*
 * Converts MyKeywordTutorialConfig to and from a JSON object with three string keys. fromJson
 * reads each known key with one shared String adapter and clears that key's bit in a mask. If
 * every key arrived, it calls the primary constructor directly. Otherwise it passes the mask to
 * the reflective defaults constructor, which is cached in constructorRef. toJson writes all three
 * keys in order.
 */
package sg.com.selsadex.app.model

import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

// Moshi Generated Code
class MyKeywordTutorialConfigJsonAdapter(moshi: com.squareup.moshi.Moshi) :
    com.squareup.moshi.JsonAdapter<MyKeywordTutorialConfig>() {
  /**
   * selectName returns the index in this list (0 tutorialLabel, 1 youtubeUrl, 2 youtubeId), and
   * the when branches below depend on that order.
   */
  private val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options.of("tutorialLabel", "youtubeUrl", "youtubeId")

  private val stringAdapter: com.squareup.moshi.JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "tutorialLabel")

  @Volatile
  private var constructorRef: Constructor<MyKeywordTutorialConfig>? = null

  @OptIn(ExperimentalStdlibApi::class)
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("MyKeywordTutorialConfig").append(')')
  }

  override fun fromJson(reader: com.squareup.moshi.JsonReader): MyKeywordTutorialConfig {
    var tutorialLabel: String? = null
    var youtubeUrl: String? = null
    var youtubeId: String? = null
    // Every bit starts set, and a set bit means the parameter was not read, so the defaults
    // constructor supplies its default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null throws instead of being stored, and a repeated key overwrites the earlier
          // value.
          tutorialLabel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tutorialLabel",
              "tutorialLabel", reader)

          mask = mask and 1.inv()
        }
        1 -> {
          youtubeUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("youtubeUrl",
              "youtubeUrl", reader)

          mask = mask and 2.inv()
        }
        2 -> {
          youtubeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("youtubeId",
              "youtubeId", reader)

          mask = mask and 4.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with bits 0–2 cleared. For example, reading only youtubeId leaves
    // 0xfffffffb, so the first two parameters are defaulted.
    if (mask == 0xfffffff8.toInt()) {
      // All parameters of the primary constructor are provided
      @Suppress("UNCHECKED_CAST")
      return MyKeywordTutorialConfig(
        tutorialLabel = tutorialLabel as String,
        youtubeUrl = youtubeUrl as String,
        youtubeId = youtubeId as String,
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<MyKeywordTutorialConfig> =
          this.constructorRef ?:
          MyKeywordTutorialConfig::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
      return localConstructor.newInstance(
          tutorialLabel,
          youtubeUrl,
          youtubeId,
          mask,
          null)
    }
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: MyKeywordTutorialConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tutorialLabel")
    stringAdapter.toJson(writer, value_.tutorialLabel)
    writer.name("youtubeUrl")
    stringAdapter.toJson(writer, value_.youtubeUrl)
    writer.name("youtubeId")
    stringAdapter.toJson(writer, value_.youtubeId)
    writer.endObject()
  }
}
