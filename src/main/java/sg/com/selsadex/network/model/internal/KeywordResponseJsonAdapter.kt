/*
 * Converts KeywordResponse to and from JSON for Moshi. Reading walks the object once and matches
 * each key against a fixed option table. It stores each value in a local and clears that key's bit
 * in a mask, and it skips unknown keys. If all six keys were seen, the plain constructor runs.
 * Otherwise a defaults constructor, found by reflection, receives the mask so that absent keys
 * take the class's defaults.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi JSON adapter for [KeywordResponse].
 */
class KeywordResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<KeywordResponse>() {
  /**
   * The order of these names fixes the index that selectName returns, and the when branches and
   * mask bits in fromJson depend on that index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code",
      "message", "tags", "defaultTags", "aovisitorid", "followTagsLimit")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "message")

  private val nullableListOfTagDetailAdapter: JsonAdapter<List<TagDetail>?> = moshi.adapter<List<TagDetail>?>(Types.newParameterizedType(List::class.java,
      TagDetail::class.java), emptySet(), "tags")

  @Volatile
  private var constructorRef: Constructor<KeywordResponse>? = null

  override fun fromJson(reader: JsonReader): KeywordResponse {
    var code: Int? = 0
    var message: String? = null
    var tags: List<TagDetail>? = null
    var defaultTags: List<TagDetail>? = null
    var aoVisitorId: String? = null
    var followTagsLimit: Int? = 0
    // All 32 bits start set. Bits 0 to 5 are cleared as code, message, tags, defaultTags,
    // aovisitorid and followTagsLimit are read, so a bit still set marks an absent key.
    var mask: Int = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here throws because code is a non-null Int. An explicit null for message
          // or either list is kept as null rather than replaced by the default.
          code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
          mask = mask and 1.inv()
        }
        1 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          tags = nullableListOfTagDetailAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          defaultTags = nullableListOfTagDetailAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        4 ->{
          aoVisitorId = nullableStringAdapter.fromJson(reader)
          mask = mask and 16.inv()
        }
        5 -> {
          followTagsLimit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("followTagsLimit", "followTagsLimit", reader)
          mask = mask and 32.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 is -1 with the low six bits cleared, so every key was seen. For example, a body
    // with only code and tags leaves the mask at 0xfffffffa, so the else branch runs and the other
    // four fields get their defaults.
    if (mask == 0xffffffc0.toInt()) {
      // All parameters with defaults are present, invoke the constructor directly
      return KeywordResponse(
            code!!,
            message,
             tags,
      defaultTags,
       aoVisitorId,
          followTagsLimit!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<KeywordResponse> = this.constructorRef ?:
          KeywordResponse::class.java.getDeclaredConstructor(Int::class.java, String::class.java,
          List::class.java, List::class.java,
          String::class.java,
          Int::class.java,
          Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The mask tells the constructor which arguments to ignore in favour of defaults, and the
      // trailing null fills the marker parameter.
      return localConstructor.newInstance(code,
          message,
         tags,
        defaultTags,
            aoVisitorId,
           followTagsLimit,
          mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: KeywordResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value.code)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.message)
    writer.name("tags")
    nullableListOfTagDetailAdapter.toJson(writer, value.tags)
    writer.name("defaultTags")
    nullableListOfTagDetailAdapter.toJson(writer, value.defaultTags)
    writer.name("aovisitorid")
    nullableStringAdapter.toJson(writer, value.aoVisitorId)
    writer.name("followTagsLimit")
    intAdapter.toJson(writer, value.followTagsLimit)
    writer.endObject()
  }

  /**
   * 37 is the exact length of GeneratedJsonAdapter(KeywordResponse).
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("KeywordResponse").append(')') }
}
