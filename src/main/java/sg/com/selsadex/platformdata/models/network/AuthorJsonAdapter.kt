/*
 * Converts Author objects to and from JSON objects with twelve named fields, reading and writing
 * each through a shared String, Long or Boolean adapter obtained from the Moshi instance. While
 * reading, a bitmask records which fields appeared. When every field is present the plain
 * constructor is called; otherwise Author's default-argument constructor is called through
 * reflection and cached after the first lookup. Writing emits all twelve fields in a fixed order.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AuthorJsonAdapter(moshi: Moshi) : JsonAdapter<Author>() {
   /**
    * The position of each name is the index selectName returns, so 0 is description and 11 is
    * urlPath; each index also has one branch and one mask bit below, so reordering must change all
    * three together.
    */
   private val options: JsonReader.Options = JsonReader.Options.of("description", "designation",
         "email", "id", "location", "name", "photo", "twitter", "from", "alias", "isFollowed",
         "urlPath")

   
   /**
    * One String adapter serves all ten string fields; the last argument names a field for error
    * messages and does not limit the adapter to description.
    */
   private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
         "description")

   
   private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

   
   private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
         emptySet(), "isFollowed")

   /**
    * Null until the first read that lacks a field; volatile so one thread's lookup is visible to
    * others, and a race only means both threads look up and store the same constructor.
    */
   @Volatile
   private var constructorRef: Constructor<Author>? = null

   override fun fromJson(reader: JsonReader): Author {
      var description: String? = null
      var designation: String? = null
      var email: String? = null
      // id and isFollowed start non-null so a primitive can be passed to the reflective call when
      // they are absent; their mask bits then stay set and the constructor uses Author's defaults
      // instead.
      var id: Long? = 0L
      var location: String? = null
      var name: String? = null
      var photo: String? = null
      var twitter: String? = null
      var from: String? = null
      var alias: String? = null
      var isFollowed: Boolean? = false
      var urlPath: String? = null
      // Every bit starts set and reading field i clears bit i, from description at 0x01 to urlPath
      // at 0x800, so a set bit among the low twelve marks an absent field.
      var mask = -1
      reader.beginObject()
      while (reader.hasNext()) {
         // An explicit JSON null for any field throws, an absent field only leaves its bit set,
         // and a repeated name overwrites the earlier value.
         when (reader.selectName(options)) {
            0 -> {
               description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                     "description", "description", reader)
               mask = mask and 0x01.inv()
            }
            1 -> {
               designation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                     "designation", "designation", reader)
               mask = mask and 0x02.inv()
            }
            2 -> {
               email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
                     "email", reader)
               mask = mask and 0x04.inv()
            }
            3 -> {
               id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
               mask = mask and 0x08.inv()
            }
            4 -> {
               location = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location",
                     "location", reader)
               mask = mask and 0x10.inv()
            }
            5 -> {
               name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                     reader)
               mask = mask and 0x20.inv()
            }
            6 -> {
               photo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("photo",
                     "photo", reader)
               mask = mask and 0x40.inv()
            }
            7 -> {
               twitter = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("twitter",
                     "twitter", reader)
               mask = mask and 0x80.inv()
            }
            8 -> {
               from = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("from", "from",
                     reader)
               mask = mask and 0x100.inv()
            }
            9 -> {
               alias = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alias",
                     "alias", reader)
               mask = mask and 0x200.inv()
            }
            10 -> {
               isFollowed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                     "isFollowed", "isFollowed", reader)
               mask = mask and 0x400.inv()
            }
            11 -> {
               urlPath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("urlPath",
                     "urlPath", reader)
               mask = mask and 0x800.inv()
            }
            -1 -> {
               // Unknown name, skip it.
               reader.skipName()
               reader.skipValue()
            }
         }
      }
      reader.endObject()
      // Clearing all twelve low bits leaves 0xfffff000, so every value was read and the !! casts
      // cannot fail. Missing twitter and alias gives 0xfffff280 and takes the reflective path.
      if (mask == 0xfffff000.toInt()) {
         // All parameters
         return Author(
            description!!,
            designation!!,
            email!!,
            id!!,
            location!!,
            name!!,
            photo!!,
            twitter!!,
            from!!,
            alias!!,
            isFollowed!!,
            urlPath!!)
      }
      val localConstructor = constructorRef
      return if (localConstructor == null) {
         // These types must match Author's default-argument constructor exactly, with primitive
         // long and boolean, then the int mask and the marker type; a mismatch throws at the first
         // read that lacks a field.
         val constructor = Author::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            Long::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
         this.constructorRef = constructor
         // The mask tells this constructor which parameters to replace with Author's defaults, and
         // the trailing null fills the marker parameter.
         constructor.newInstance(
            description,
            designation,
            email,
            id,
            location,
            name,
            photo,
            twitter,
            from,
            alias,
            isFollowed,
            urlPath,
            mask,
            null)
      } else {
         localConstructor.newInstance(
            description,
            designation,
            email,
            id,
            location,
            name,
            photo,
            twitter,
            from,
            alias,
            isFollowed,
            urlPath,
            mask,
            null)
      }
   }

   /**
    * A null value throws instead of writing JSON null; callers that need nulls wrap this adapter
    * with nullSafe.
    */
   override fun toJson(writer: JsonWriter, value_: Author?) {
      if (value_ == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      // Every key is written, even when its value equals a default.
      writer.beginObject()
      writer.name("description")
      stringAdapter.toJson(writer, value_.description)
      writer.name("designation")
      stringAdapter.toJson(writer, value_.designation)
      writer.name("email")
      stringAdapter.toJson(writer, value_.email)
      writer.name("id")
      longAdapter.toJson(writer, value_.id)
      writer.name("location")
      stringAdapter.toJson(writer, value_.location)
      writer.name("name")
      stringAdapter.toJson(writer, value_.name)
      writer.name("photo")
      stringAdapter.toJson(writer, value_.photo)
      writer.name("twitter")
      stringAdapter.toJson(writer, value_.twitter)
      writer.name("from")
      stringAdapter.toJson(writer, value_.from)
      writer.name("alias")
      stringAdapter.toJson(writer, value_.alias)
      writer.name("isFollowed")
      booleanAdapter.toJson(writer, value_.isFollowed)
      writer.name("urlPath")
      stringAdapter.toJson(writer, value_.urlPath)
      writer.endObject()
   }

   /**
    * 28 is the exact length: 21 characters of prefix, 6 of Author and the closing parenthesis.
    */
   override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Author").append(')')
   }
}
