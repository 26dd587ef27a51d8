/*
 * Converts BannerData to and from a JSON object with title, url and thumbnail string keys, using
 * one shared String adapter. Reading clears one mask bit for each key found. When all three are
 * present the plain constructor is used. Otherwise the default-argument constructor is used,
 * looked up by reflection on first need and cached, and each missing key becomes an empty string.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BannerDataJsonAdapter(moshi: Moshi) : JsonAdapter<BannerData>() {
   private val options: JsonReader.Options = JsonReader.Options.of("title", "url", "thumbnail")

   
   private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
         "title")

   @Volatile
   private var constructorRef: Constructor<BannerData>? = null

   override fun fromJson(reader: JsonReader): BannerData {
      var title: String? = null
      var url: String? = null
      var thumbnail: String? = null
      // Bits 0x01, 0x02 and 0x04 track title, url and thumbnail; a bit still set means that key
      // was absent.
      var mask = -1
      reader.beginObject()
      while (reader.hasNext()) {
         // An explicit null for any key throws, unknown keys are skipped with their values, and a
         // repeated key keeps its last value.
         when (reader.selectName(options)) {
            0 -> {
               title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                     "title", reader)
               mask = mask and 0x01.inv()
            }
            1 -> {
               url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                     reader)
               mask = mask and 0x02.inv()
            }
            2 -> {
               thumbnail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                     "thumbnail", "thumbnail", reader)
               mask = mask and 0x04.inv()
            }
            -1 -> {
               // Unknown name, skip it.
               reader.skipName()
               reader.skipValue()
            }
         }
      }
      reader.endObject()
      // 0xfffffff8 means all three bits were cleared. JSON with only title leaves 0xfffffffe, and
      // the reflective path fills url and thumbnail with empty strings.
      if (mask == 0xfffffff8.toInt()) {
         // All parameters
         return BannerData(
            title!!,
            url!!,
            thumbnail!!)
      }
      val localConstructor = constructorRef
      return if (localConstructor == null) {
         // The types must match BannerData's default-argument constructor: three strings, the int
         // mask and the marker type.
         val constructor = BannerData::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
         this.constructorRef = constructor
         // The mask selects which parameters take their defaults, and the trailing null fills the
         // marker parameter.
         constructor.newInstance(
            title,
            url,
            thumbnail,
            mask,
            null)
      } else {
         localConstructor.newInstance(
            title,
            url,
            thumbnail,
            mask,
            null)
      }
   }

   /**
    * A null value throws instead of writing JSON null; wrap with nullSafe when nulls must be
    * written.
    */
   override fun toJson(writer: JsonWriter, value_: BannerData?) {
      if (value_ == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      // All three keys are always written in the same order as the options list.
      writer.beginObject()
      writer.name("title")
      stringAdapter.toJson(writer, value_.title)
      writer.name("url")
      stringAdapter.toJson(writer, value_.url)
      writer.name("thumbnail")
      stringAdapter.toJson(writer, value_.thumbnail)
      writer.endObject()
   }

   /**
    * 32 is the exact length: 21 prefix characters, 10 of BannerData and the closing parenthesis.
    */
   override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("BannerData").append(')')
   }
}
