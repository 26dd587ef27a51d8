/*
 * Converts PushRequest to and from JSON for Moshi. fromJson reads names by index from the options
 * table and tracks which of the nine fields appeared in a bit mask. When every field is present it
 * calls the constructor directly. Otherwise it lets Kotlin's default-arguments constructor fill in
 * the missing fields. toJson always writes all nine fields in the same order.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class PushRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PushRequest>() {
  /**
   * The index of each name here is the case number in fromJson and also the mask bit that case
   * clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deviceId", "platform",
      "provider", "pub", "token", "topic", "pushToken", "tokens", "topics")

  /**
   * This one adapter reads and writes all seven string fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deviceId")

  /**
   * The map adapter is shared by both tokens and topics.
   */
  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
      String::class.java), emptySet(), "tokens")

  /**
   * The reflective constructor is cached so later partial objects skip the lookup. Volatile makes
   * a stored reference visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<PushRequest>? = null

  override fun fromJson(reader: JsonReader): PushRequest {
    // All bits start set. Each field read clears its bit, from bit 0 for deviceId up to bit 8 for
    // topics.
    var mask: Int = -1

    var deviceId: String? = null
    var platform: String? = null
    var provider: String? = null
    var pub: String? = null
    var token: String? = null
    var topic: String? = null
    var pushToken: String? = null
    var tokens: Map<String, String>? = null
    var topics: Map<String, String>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown names are skipped with their values instead of failing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws here rather than falling back to the field's default.
          deviceId = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("deviceId", "deviceId", reader)
          mask = mask and -0x2
        }
        1 -> {
          platform = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("platform", "platform", reader)
          mask = mask and -0x3
        }
        2 -> {
          provider = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("provider", "provider", reader)
          mask = mask and -0x5
        }
        3 -> {
          pub = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pub", "pub", reader)
          mask = mask and -0x9
        }
        4 -> {
          token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
              reader)
          mask = mask and -0x11
        }
        5 -> {
          topic = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topic", "topic",
              reader)
          mask = mask and -0x21
        }
        6 -> {
          pushToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pushToken",
              "pushToken", reader)
          mask = mask and -0x41
        }
        7 -> {
          tokens = mapOfStringStringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("tokens", "tokens", reader)
          mask = mask and -0x81
        }
        8 -> {
          topics = mapOfStringStringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("topics", "topics", reader)
          mask = mask and -0x101
        }
      }
    }
    reader.endObject()
    // If all nine fields were read, only bits 0 to 8 are clear, which gives -0x200 (~0x1FF).
    if (mask == -0x200) {
      // The casts succeed because a clear bit guarantees the matching variable was assigned a
      // non-null value.
      @Suppress("UNCHECKED_CAST")
      return PushRequest(
          deviceId = deviceId as String,
          platform = platform as String,
          provider = provider as String,
          pub = pub as String,
          token = token as String,
          topic = topic as String,
          pushToken = pushToken as String,
          tokens = tokens as Map<String, String>,
          topics = topics as Map<String, String>
      )
    }
    else {
      // Reflection fallback
      val constructor = this.constructorRef ?:
          PushRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, MutableMap::class.java, MutableMap::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // Stores the looked-up constructor for the next object that is missing fields.
              this.constructorRef =  it
      }
      // Set mask bits tell the constructor which parameters to default. For example, JSON holding
      // only "token" gives mask ~0x10, so platform becomes "Android" and the other strings stay
      // empty.
      return constructor.newInstance(
          deviceId,
          platform,
          provider,
          pub,
          token,
          topic,
          pushToken,
          tokens,
          topics,
          mask,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: PushRequest?) {
    // A null value is rejected. Nullable writes need a nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceId")
    stringAdapter.toJson(writer, value_.deviceId)
    writer.name("platform")
    stringAdapter.toJson(writer, value_.platform)
    writer.name("provider")
    stringAdapter.toJson(writer, value_.provider)
    writer.name("pub")
    stringAdapter.toJson(writer, value_.pub)
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("topic")
    stringAdapter.toJson(writer, value_.topic)
    writer.name("pushToken")
    stringAdapter.toJson(writer, value_.pushToken)
    writer.name("tokens")
    mapOfStringStringAdapter.toJson(writer, value_.tokens)
    writer.name("topics")
    mapOfStringStringAdapter.toJson(writer, value_.topics)
    writer.endObject()
  }

  /**
   * 33 is exactly the length of "GeneratedJsonAdapter(PushRequest)".
   */
  override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter").append('(').append("PushRequest").append(')')
      }
}
