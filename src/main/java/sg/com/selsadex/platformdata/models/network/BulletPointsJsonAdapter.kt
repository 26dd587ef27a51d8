/*
 * Converts BulletPoints to and from JSON with Moshi, reading only the "point" key and skipping any
 * other key. fromJson records which fields arrived in a bit mask. When every field is present it
 * calls the ordinary constructor; otherwise it calls Kotlin's default-argument constructor through
 * reflection, which is looked up once and cached in constructorRef. toJson always writes the point
 * field, even when it holds the default.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BulletPointsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BulletPoints>() {
  private val options: JsonReader.Options = JsonReader.Options.of("point")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "point")

  @Volatile
  private var constructorRef: Constructor<BulletPoints>? = null

  override fun fromJson(reader: JsonReader): BulletPoints {
    // Starts with every bit set. Bit 0 is cleared once "point" is read, so a bit that is still set
    // means that parameter should take its default.
    var mask0 = -1
    var point: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          point = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("point", "point",
              reader)
          // $mask = $mask and (1 shl 0).inv()
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If point was read, mask0 is 0xfffffffe and the plain constructor runs. If point was absent,
    // bit 0 stays set, the reflective constructor is used, and the empty-string default applies.
    return if (mask0 == 0xfffffffe.toInt()) {
      BulletPoints(point as String)
    } else {
      val localConstructor: Constructor<BulletPoints>? = this.constructorRef
      @Suppress("NULL_FOR_NONNULL_PARAMETER", "USELESS_ELVIS_RIGHT_NOT_NULL")
      val constructor = localConstructor ?: BulletPoints::class.java.getDeclaredConstructor(
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).let {
        constructorRef = it
        it
      }
      constructor.newInstance(point, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: BulletPoints?) {
    if(value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("point")
    stringAdapter.toJson(writer, value.point)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("BulletPoints").append(')') }
}
