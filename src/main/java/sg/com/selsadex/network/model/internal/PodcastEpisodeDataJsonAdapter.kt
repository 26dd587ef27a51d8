/*
 * Converts PodcastEpisodeData to and from JSON objects with Moshi, sharing a key list, one child
 * adapter per value type and a cached constructor across calls. fromJson reads keys in any order
 * and rejects an explicit null for any of the nine non-null properties. It records in a bit mask
 * which of those nine were seen, then builds the object either directly or through the constructor
 * that fills in defaults. toJson writes all fifteen keys in a fixed order. Both directions rely on
 * child adapters fetched once when this adapter is created.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PodcastEpisodeDataJsonAdapter(moshi: Moshi) : JsonAdapter<PodcastEpisodeData>() {
  /**
   * The order of these names fixes the index selectName returns and that each when branch in
   * fromJson matches; inserting a name shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("omnyClipId", "header", "name", "description", "imageUrl",
      "audioUrl", "shareUrl", "durationSeconds", "publishedDate", "publishedUtc", "episode", "season",
      "programId", "programName", "modifiedAtUtc")

  /**
   * One adapter serves all seven non-null string properties; fromJson rejects any null it returns.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "omnyClipId")

  /**
   * In Kotlin, Double::class.java is the primitive double type, matching the non-null property.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "durationSeconds")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "publishedDate")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "publishedUtc")

  /**
   * javaObjectType asks for the boxed Integer so a JSON null can come back as null; episode and
   * season share this adapter.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "episode")

  @Volatile
  private var constructorRef: Constructor<PodcastEpisodeData>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PodcastEpisodeData").append(')') }

  /**
   * Returns a new instance for the object at the reader's position; it throws on a JSON null for a
   * non-null property or on a value the child adapter cannot read, and absent nullable keys leave
   * null.
   */
  override fun fromJson(reader: JsonReader): PodcastEpisodeData {
      var omnyClipId: String? = null
      var header: String? = null
      var name: String? = null
      var description: String? = null
      var imageUrl: String? = null
      var audioUrl: String? = null
      var shareUrl: String? = null
      // These two start non-null because the reflective call unboxes them into primitive
      // parameters, where null would fail; when their key is absent the mask makes the constructor
      // use the class default instead of this value.
      var durationSeconds: Double? = 0.0
      var publishedDate: Long? = 0L
      var publishedUtc: String? = null
      var episode: Int? = null
      var season: Int? = null
      var programId: String? = null
      var programName: String? = null
      var modifiedAtUtc: String? = null
      // Bits 0 to 8 stand for the nine defaulted properties in parameter order; every bit starts
      // set, meaning use the default, and each branch that reads a value clears its bit.
      var mask0 = -1

      reader.beginObject()
      while (reader.hasNext()) {
          // selectName returns the key's index in options, or -1 when the key is not listed.
          when (reader.selectName(options)) {
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  // skipValue discards the whole value, nested objects and arrays included, so
                  // unlisted keys do not fail parsing.
                  reader.skipValue()
              }
              0 -> {
                  omnyClipId = stringAdapter.fromJson(reader)
                  if (omnyClipId == null) {
                      throw Util.unexpectedNull("omnyClipId", "omnyClipId", reader)
                  }

                  // Clearing bit 0 marks omnyClipId as read; if the key appears again, the later
                  // value overwrites the earlier one.
                  mask0 = mask0 and 1.inv()
              }
              1 -> {
                  header = stringAdapter.fromJson(reader)
                  if (header == null) {
                      throw Util.unexpectedNull("header_", "header", reader)
                  }

                  mask0 = mask0 and (1 shl 1).inv()
              }
              2 -> {
                  name = stringAdapter.fromJson(reader)
                  if (name == null) {
                      throw Util.unexpectedNull("name", "name", reader)
                  }

                  mask0 = mask0 and (1 shl 2).inv()
              }
              3 -> {
                  description = stringAdapter.fromJson(reader)
                  if (description == null) {
                      throw Util.unexpectedNull("description", "description", reader)
                  }

                  mask0 = mask0 and (1 shl 3).inv()
              }
              4 -> {
                  imageUrl = stringAdapter.fromJson(reader)
                  if (imageUrl == null) {
                      throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
                  }

                  mask0 = mask0 and (1 shl 4).inv()
              }
              5 -> {
                  audioUrl = stringAdapter.fromJson(reader)
                  if (audioUrl == null) {
                      throw Util.unexpectedNull("audioUrl", "audioUrl", reader)
                  }

                  mask0 = mask0 and (1 shl 5).inv()
              }
              6 -> {
                  shareUrl = stringAdapter.fromJson(reader)
                  if (shareUrl == null) {
                      throw Util.unexpectedNull("shareUrl", "shareUrl", reader)
                  }

                  mask0 = mask0 and (1 shl 6).inv()
              }
              7 -> {
                  durationSeconds = doubleAdapter.fromJson(reader)
                  if (durationSeconds == null) {
                      throw Util.unexpectedNull("durationSeconds", "durationSeconds", reader)
                  }

                  mask0 = mask0 and (1 shl 7).inv()
              }
              8 -> {
                  publishedDate = longAdapter.fromJson(reader)
                  if (publishedDate == null) {
                      throw Util.unexpectedNull("publishedDate", "publishedDate", reader)
                  }

                  mask0 = mask0 and (1 shl 8).inv()
              }
              // Nullable properties have no mask bit: a missing key and an explicit JSON null both
              // leave null.
              9 -> publishedUtc = nullableStringAdapter.fromJson(reader)
              10 -> episode = nullableIntAdapter.fromJson(reader)
              11 -> season = nullableIntAdapter.fromJson(reader)
              12 -> programId = nullableStringAdapter.fromJson(reader)
              13 -> programName = nullableStringAdapter.fromJson(reader)
              14 -> modifiedAtUtc = nullableStringAdapter.fromJson(reader)
          }
      }
      reader.endObject()
      // 0xfffffe00 has only its low nine bits clear, so it matches exactly when all nine defaulted
      // keys were read, which is also why the !! casts below cannot fail. Example: if only
      // durationSeconds was missing, bit 7 stays set, mask0 is 0xfffffe80, and the else branch
      // runs.
      return if (mask0 == 0xfffffe00.toInt()) {
          // All parameters with defaults are set, invoke the constructor directly
          PodcastEpisodeData(
              omnyClipId = omnyClipId!!,
              header = header!!,
              name = name!!,
              description = description!!,
              imageUrl = imageUrl!!,
              audioUrl = audioUrl!!,
              shareUrl = shareUrl!!,
              durationSeconds = durationSeconds!!,
              publishedDate = publishedDate!!,
              publishedUtc = publishedUtc,
              episode = episode,
              season = season,
              programId = programId,
              programName = programName,
              modifiedAtUtc = modifiedAtUtc
          )
      } else {
          // Reflectively invoke the synthetic defaults constructor
          @Suppress("UNCHECKED_CAST")
          val localConstructor: Constructor<PodcastEpisodeData> = this.constructorRef ?:
              PodcastEpisodeData::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, Double::class.javaPrimitiveType,
              Long::class.javaPrimitiveType, String::class.java, Int::class.javaObjectType,
              Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                  .also { this.constructorRef = it }
          // The mask tells the defaults constructor which parameters to replace with declared
          // defaults, so in the example durationSeconds becomes 0.0 whatever was passed; the
          // trailing null fills the marker parameter.
          localConstructor.newInstance(omnyClipId, header, name, description, imageUrl, audioUrl,
              shareUrl, durationSeconds, publishedDate, publishedUtc, episode, season, programId,
              programName, modifiedAtUtc, mask0, null)
      }
  }

  /**
   * Throws on a null value instead of writing JSON null; otherwise writes each property under the
   * key fromJson reads, in options order.
   */
  override fun toJson(writer: JsonWriter, value_: PodcastEpisodeData?) {
  if (value_ == null) {
    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
  }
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
  // Nullable properties go through the nullable adapters, so a null value here does not throw.
  nullableStringAdapter.toJson(writer, value_.publishedUtc)
  writer.name("episode")
  nullableIntAdapter.toJson(writer, value_.episode)
  writer.name("season")
  nullableIntAdapter.toJson(writer, value_.season)
  writer.name("programId")
  nullableStringAdapter.toJson(writer, value_.programId)
  writer.name("programName")
  nullableStringAdapter.toJson(writer, value_.programName)
  writer.name("modifiedAtUtc")
  nullableStringAdapter.toJson(writer, value_.modifiedAtUtc)
  writer.endObject()
  }
}
