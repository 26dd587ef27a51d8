/*
 * Converts BackgroundImageUrl to and from a JSON object with light and dark string keys, using one
 * shared String adapter. Reading clears one mask bit per key found. With both keys present it
 * calls the plain constructor. Otherwise it calls the default-argument constructor, looked up once
 * by reflection and cached in constructorRef, so a missing key becomes an empty string.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BackgroundImageUrlJsonAdapter(moshi: Moshi) : JsonAdapter<BackgroundImageUrl>() {
   private val options: JsonReader.Options = JsonReader.Options.of("light", "dark")

   
   private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
         "light")

   @Volatile
   private var constructorRef: Constructor<BackgroundImageUrl>? = null

   override fun fromJson(reader: JsonReader): BackgroundImageUrl {
      var light: String? = null
      var dark: String? = null
      // Bit 0x01 tracks light and 0x02 tracks dark, and a bit still set means that key was absent.
      var mask = -1
      reader.beginObject()
      while (reader.hasNext()) {
         // An explicit null for either key throws, unknown keys are skipped, and a repeated key
         // keeps its last value.
         when (reader.selectName(options)) {
            0 -> {
               light = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("light",
                     "light", reader)
               mask = mask and 0x01.inv()
            }
            1 -> {
               dark = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dark", "dark",
                     reader)
               mask = mask and 0x02.inv()
            }
            -1 -> {
               // Unknown name, skip it.
               reader.skipName()
               reader.skipValue()
            }
         }
      }
      reader.endObject()
      // 0xfffffffc means both bits were cleared. JSON with only light leaves 0xfffffffe, so the
      // reflective path fills dark with an empty string.
      if (mask == 0xfffffffc.toInt()) {
         // All parameters
         return BackgroundImageUrl(
            light!!,
            dark!!)
      }
      val localConstructor = constructorRef
      return if (localConstructor == null) {
         // The types must match the default-argument constructor: two strings, the int mask and
         // the marker type.
         val constructor = BackgroundImageUrl::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
         this.constructorRef = constructor
         constructor.newInstance(
            light,
            dark,
            mask,
            null)
      } else {
         localConstructor.newInstance(
            light,
            dark,
            mask,
            null)
      }
   }

   /**
    * A null value throws; wrap with nullSafe to write JSON null.
    */
   override fun toJson(writer: JsonWriter, value_: BackgroundImageUrl?) {
      if (value_ == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("light")
      stringAdapter.toJson(writer, value_.light)
      writer.name("dark")
      stringAdapter.toJson(writer, value_.dark)
      writer.endObject()
   }

   /**
    * 40 is the exact length: 21 prefix characters, 18 of the class name and the closing
    * parenthesis.
    */
   override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("BackgroundImageUrl").append(')')
   }
}
