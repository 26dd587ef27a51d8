/*
 * Converts TagLink to and from JSON objects with the string keys target and id, neither of which
 * may be null. fromJson clears one mask bit per key read and uses the plain constructor only when
 * both keys appeared. Otherwise the defaults constructor, found by reflection and cached in
 * constructorRef, fills each missing key with an empty string.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TagLinkJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TagLink>() {
  private val options: JsonReader.Options = JsonReader.Options.of("target", "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "target")

  /**
   * Concurrent first reads may each look up the constructor, and the field keeps whichever one was
   * stored last.
   */
  @Volatile
  private var constructorRef: Constructor<TagLink>? = null

  override fun fromJson(reader: JsonReader): TagLink {
    var target: String? = null
    var id: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for target or id throws, because neither property accepts null.
          target = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("target", "target", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          id = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This value means bits 0 and 1 are both cleared. For example, a body with only id leaves
    // mask0 at 0xfffffffd, with bit 0 still set, so target defaults to empty.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return TagLink(
          target as String,
          id as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (cached in constructorRef)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<TagLink> = this.constructorRef ?:
          TagLink::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          target,
          id,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TagLink?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("target")
    stringAdapter.toJson(writer, value_.target)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }

  /**
   * The capacity 29 equals the length of GeneratedJsonAdapter(TagLink).
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("TagLink").append(')') }
}
