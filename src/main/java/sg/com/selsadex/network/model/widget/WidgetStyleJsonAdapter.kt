/*
 * Converts WidgetStyle to and from JSON with Moshi. fromJson reads the single known key through a
 * nullable BackgroundImageUrl adapter, skips every other key, and records in a bit mask whether
 * that key appeared. If it appeared, even with a null value, the plain constructor runs. Otherwise
 * a synthetic constructor that takes the mask is looked up once, cached, and called, so that
 * Kotlin applies the declared default. toJson always writes the key, even when the value is null.
 */
package sg.com.selsadex.network.model.widget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import sg.com.selsadex.platformdata.models.network.BackgroundImageUrl

class WidgetStyleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WidgetStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("backgroundUrl")

  private val nullableBackgroundImageUrlAdapter:
      JsonAdapter<BackgroundImageUrl?> =
      moshi.adapter(BackgroundImageUrl::class.java, emptySet(),
      "backgroundUrl")

  @Volatile
  private var constructorRef: Constructor<WidgetStyle>? = null

  override fun fromJson(reader: JsonReader): WidgetStyle {
    var backgroundUrl: BackgroundImageUrl? = null
    // Each set bit marks a parameter still missing from the JSON. Bit 0 belongs to backgroundUrl,
    // and -1 means nothing has been read yet.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          backgroundUrl = nullableBackgroundImageUrlAdapter.fromJson(reader)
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
    // For example, after backgroundUrl is read, -1 and 0xfffffffe gives 0xfffffffe (-2), so this
    // branch runs. With the key absent, mask0 stays -1 and falls through to the default path.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set
      return WidgetStyle(backgroundUrl)
    }
    // The lookup runs only while the cache is empty. The trailing null passed below fills the
    // default-constructor marker parameter.
    val localConstructor: Constructor<WidgetStyle> = this.constructorRef ?:
        WidgetStyle::class.java.getDeclaredConstructor(BackgroundImageUrl::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
      backgroundUrl,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: WidgetStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("backgroundUrl")
    nullableBackgroundImageUrlAdapter.toJson(writer, value_.backgroundUrl)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("WidgetStyle").append(')') }
}
