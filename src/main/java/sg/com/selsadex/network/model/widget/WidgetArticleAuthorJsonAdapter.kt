/*
 * Converts WidgetArticleAuthor to and from a JSON object with the keys id, name, email,
 * designation and photo. Reading matches each key to an index, stores the value and clears that
 * index's bit in a mask. After the object ends, the mask decides between the plain constructor and
 * a reflective one that supplies defaults. Writing always emits all five keys in that order, using
 * a non-null adapter for the first three and a nullable one for the last two.
 */
package sg.com.selsadex.network.model.widget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WidgetArticleAuthorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WidgetArticleAuthor>() {
    /**
     * The index order here fixes both the when branch and the mask bit for each key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "email",
        "designation", "photo")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "designation")

    /**
     * Volatile, so a constructor cached by one thread is visible to others; two threads may still
     * both run the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<WidgetArticleAuthor>? = null

    override fun fromJson(reader: JsonReader): WidgetArticleAuthor {
        var id: String? = null
        var name: String? = null
        var email: String? = null
        var designation: String? = null
        var photo: String? = null
        // Starts with all bits set; a bit still set after the loop means that field was absent.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload do not stop the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
                        "email", reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    // An explicit null is accepted and still clears bit 3, so the key counts as
                    // present.
                    designation = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    photo = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }
            }
        }
        // Only -32 means bits 0 to 4 were all cleared, i.e. every key appeared. Example:
        // {"id":"7","name":"A"} clears bits 0 and 1 and leaves -4, so the defaults constructor
        // sets email to "" and designation and photo to null.
        reader.endObject()
        // All fields present: call the primary constructor; otherwise use the defaults constructor
        return if (mask == -32) {
            WidgetArticleAuthor(
                id = id!!,
                name = name!!,
                email = email!!,
                designation = designation,
                photo = photo
            )
        } else {
            // The lookup signature is five String parameters, the int mask and the marker type, in
            // the same order that newInstance passes below.
            val localConstructor = constructorRef ?:
                    WidgetArticleAuthor::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it }
            localConstructor.newInstance(id, name, email, designation, photo, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: WidgetArticleAuthor?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("designation")
        nullableStringAdapter.toJson(writer, value_.designation)
        writer.name("photo")
        nullableStringAdapter.toJson(writer, value_.photo)
        writer.endObject()
    }

    /**
     * 41 is the 21 prefix characters plus the 19 of the class name plus the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("WidgetArticleAuthor").append(')')
    }
}
