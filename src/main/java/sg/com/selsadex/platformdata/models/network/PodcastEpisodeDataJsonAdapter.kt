/*
 * Converts PodcastEpisodeData to and from JSON objects with Moshi. fromJson matches each key
 * against a fixed option list, decodes the value with the adapter for its type, and clears one bit
 * in an int mask for every field it sees; unknown keys are skipped and explicit nulls throw. When
 * all fifteen fields were seen it calls the primary constructor; otherwise it calls the Kotlin
 * defaults constructor through reflection, caching that Constructor in constructorRef, so the
 * absent fields take the data class defaults. toJson writes all fifteen fields in a fixed order.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PodcastEpisodeDataJsonAdapter(moshi: Moshi) :
  JsonAdapter<PodcastEpisodeData>() {
  /**
   * Each key's position here is the index selectName returns, and the when branches in fromJson
   * depend on it; reordering or inserting a key without renumbering those branches would put
   * values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("omnyClipId",
      "header", "name", "description", "imageUrl", "audioUrl", "shareUrl", "durationSeconds",
      "publishedDate", "publishedUtc", "episode", "season", "programId", "programName",
      "modifiedAtUtc")

  /**
   * One adapter per value type serves every field of that type, so these four adapters cover all
   * fifteen fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "omnyClipId")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "durationSeconds")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "publishedDate")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "episode")

  @Volatile
  private var constructorRef: Constructor<PodcastEpisodeData>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PodcastEpisodeData").append(')')
  }

  override fun fromJson(reader: JsonReader): PodcastEpisodeData {
    // Starts with every bit set; bit i stands for parameter i and is cleared once that key is
    // read, so a bit still set means the constructor should use that parameter's default.
    var mask0 = -1
    var omnyClipId: String? = null
    var header: String? = null
    var name: String? = null
    var description: String? = null
    var imageUrl: String? = null
    var audioUrl: String? = null
    var shareUrl: String? = null
    // Non-String fields start at their default values while Strings start null; either way, when a
    // field is absent its mask bit stays set and the defaults constructor ignores the value passed
    // for it.
    var durationSeconds: Double? = 0.0
    var publishedDate: Long? = 0L
    var publishedUtc: String? = null
    var episode: Int? = 0
    var season: Int? = 0
    var programId: String? = null
    var programName: String? = null
    var modifiedAtUtc: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 when the key is not listed.
      when (reader.selectName(this.options)) {
        0 -> {
          // A JSON null for any known key throws through Util.unexpectedNull instead of falling
          // back to the default, since every property is non-null.
          omnyClipId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("omnyClipId", "omnyClipId", reader)
            // $mask = ($mask and (1 shl 0).inv())
            mask0 = mask0 and 1.inv()
        }
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          // skipValue discards the entire value, nested objects and arrays included, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
        1 -> {
          header = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("header_", "header",
                reader)
          // $mask = ($mask and (1 shl 1).inv())
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                reader)
          // $mask = ($mask and (1 shl 2).inv())
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description",
                reader)
          // $mask = ($mask and (1 shl 3).inv())
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl", "imageUrl",
                reader)
          // $mask = ($mask and (1 shl 4).inv())
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          audioUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("audioUrl", "audioUrl",
                reader)
          // $mask = ($mask and (1 shl 5).inv())
          mask0 = mask0 and 32.inv()
        }
        6 -> {
          shareUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shareUrl", "shareUrl",
                reader)
          // $mask = ($mask and (1 shl 6).inv())
          mask0 = mask0 and 64.inv()
        }
        7 -> {
          durationSeconds = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("durationSeconds",
              "durationSeconds", reader)
          // $mask = ($mask and (1 shl 7).inv())
          mask0 = mask0 and 128.inv()
        }
        8 -> {
          publishedDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publishedDate",
              "publishedDate", reader)
          // $mask = ($mask and (1 shl 8).inv())
          mask0 = mask0 and 256.inv()
        }
        9 -> {
          publishedUtc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publishedUtc",
              "publishedUtc", reader)
          // $mask = ($mask and (1 shl 9).inv())
          mask0 = mask0 and 512.inv()
        }
        10 -> {
          episode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("episode", "episode", reader)
            // $mask = ($mask and (1 shl 10).inv())
          mask0 = mask0 and 1024.inv()
        }
        11 -> {
            season = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("season", "season", reader)
            // $mask = ($mask and (1 shl 11).inv())
          mask0 = mask0 and 2048.inv()
        }
        12 -> {
            programId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("programId", "programId",
              reader)
            // $mask = ($mask and (1 shl 12).inv())
          mask0 = mask0 and 4096.inv()
        }
        13 -> {
            programName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("programName", "programName",
              reader)
          // $mask = ($mask and (1 shl 13).inv())
          mask0 = mask0 and 8192.inv()
        }
        14 -> {
          modifiedAtUtc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("modifiedAtUtc", "modifiedAtUtc",
                reader)
          // $mask = ($mask and (1 shl 14).inv())
          mask0 = mask0 and 16384.inv()
        }
      }
    }
    reader.endObject()
    // 0xFFFF8000 is -1 with bits 0 to 14 cleared, meaning all fifteen keys were seen. For example,
    // if only omnyClipId and name arrived, mask0 is -1 and ~1 and ~4, which is 0xFFFFFFFA, so this
    // check fails and the reflective path runs.
    if (mask0 == 0xFFFF8000.toInt()) {
      // All parameters present in the constructor.
      return PodcastEpisodeData(
        omnyClipId = omnyClipId!!,
        header = header!!,
        name = name!!,
        description = description!!,
        imageUrl = imageUrl!!,
        audioUrl = audioUrl!!,
        shareUrl = shareUrl!!,
        durationSeconds = durationSeconds!!,
        publishedDate = publishedDate!!,
        publishedUtc = publishedUtc!!,
          episode = episode!!,
          season = season!!,
          programId = programId!!,
          programName = programName!!,
        modifiedAtUtc = modifiedAtUtc!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (includes DefaultConstructorMarker).
      var localConstructor = constructorRef
      // The lookup needs the fifteen parameter types in declaration order, plus an int for the
      // mask and the DefaultConstructorMarker, to match the signature Kotlin gives the defaults
      // constructor.
      if (localConstructor == null) {
        localConstructor = PodcastEpisodeData::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Double::class.javaPrimitiveType,
          Long::class.javaPrimitiveType,
          String::class.java,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // Arguments follow that same order; mask0 tells the constructor which parameters to replace
      // with defaults, and the trailing null fills the marker slot.
      return localConstructor.newInstance(
        omnyClipId,
        header,
        name,
        description,
        imageUrl,
        audioUrl,
        shareUrl,
        durationSeconds,
        publishedDate,
        publishedUtc,
          episode,
          season,
          programId,
          programName,
        modifiedAtUtc,
        mask0,
        null,
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PodcastEpisodeData?) {
    // A null value has no JSON form in this adapter; callers that need null output must wrap it
    // with nullSafe(), as the message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written, including empty strings and zeros, and the keys come out in the same
    // order as the options list.
    writer.beginObject()
    writer.name("omnyClipId")
    stringAdapter.toJson(writer, value_.omnyClipId)
    writer.name("header")
    stringAdapter.toJson(writer, value_.header)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("audioUrl")
    stringAdapter.toJson(writer, value_.audioUrl)
    writer.name("shareUrl")
    stringAdapter.toJson(writer, value_.shareUrl)
    writer.name("durationSeconds")
    doubleAdapter.toJson(writer, value_.durationSeconds)
    writer.name("publishedDate")
    longAdapter.toJson(writer, value_.publishedDate)
    writer.name("publishedUtc")
    stringAdapter.toJson(writer, value_.publishedUtc)
    writer.name("episode")
    intAdapter.toJson(writer, value_.episode)
    writer.name("season")
    intAdapter.toJson(writer, value_.season)
    writer.name("programId")
    stringAdapter.toJson(writer, value_.programId)
    writer.name("programName")
    stringAdapter.toJson(writer, value_.programName)
    writer.name("modifiedAtUtc")
    stringAdapter.toJson(writer, value_.modifiedAtUtc)
    writer.endObject()
  }
}
