/*
 * Reads and writes TopicDetail as a JSON object with string keys code, name and weight, skipping
 * others. fromJson clears one mask bit per key found. When all three are seen it calls the
 * constructor directly; otherwise a cached reflective constructor receives the mask, so absent
 * fields take their empty-string defaults.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class TopicDetailJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TopicDetail>() {
  /**
   * Positions here are the indexes selectName returns: 0 code, 1 name, 2 weight.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "name", "weight")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  /**
   * Set on the first object missing a key; a race between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<TopicDetail>? = null

  public override fun fromJson(reader: JsonReader): TopicDetail {
    var code: String? = null
    var name: String? = null
    var weight: String? = null
    // Each bit cleared marks a property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
              reader)
          // Bit 0 is code, bit 1 name and bit 2 weight; a JSON null for any of them throws rather
          // than falling back to the default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          weight = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("weight", "weight",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means bits 0 to 2 are all clear; input {"code":"a"} leaves 0xfffffffe, so name
    // and weight become empty strings.
    if (mask0 == 0xfffffff8.toInt()) {
      return TopicDetail(
        code = code as String,
        name = name as String,
        weight = weight as String
      )
    }
    // Missing properties fall back to their defaults through the synthetic constructor.
    val localConstructor: Constructor<TopicDetail> = this.constructorRef
        ?: TopicDetail::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
    // Arguments follow the constructor's order: the three values, the mask, then null for the
    // marker parameter.
    return localConstructor.newInstance(code, name, weight, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, `value`: TopicDetail?) {
    // Only a null top-level value is rejected here.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("weight")
    stringAdapter.toJson(writer, value.weight)
    writer.endObject()
  }

  /**
   * 33 is the exact length of "GeneratedJsonAdapter(TopicDetail)": 21 + 11 + 1.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("TopicDetail").append(')')
    }
}
