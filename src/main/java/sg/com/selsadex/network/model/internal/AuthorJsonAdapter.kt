/*
 * Converts Author values to and from JSON objects with ten keys: nine nullable strings and a
 * non-null long "id". fromJson reads the keys in any order, skips unknown ones and clears one bit
 * of mask0 for each key it reads. When all ten appeared it calls the constructor directly;
 * otherwise it calls Kotlin's default-argument constructor through reflection, cached in
 * constructorRef, so absent keys take their declared defaults. toJson writes the same ten keys in
 * a fixed order.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AuthorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Author>() {
    /**
     * The index order must match the branches in fromJson. The key at position n is handled by
     * branch n and clears bit 2^n; for example, "id" at index 3 clears bit 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("description", "designation",
            "email", "id", "location", "name", "photo", "twitterHandler", "from", "alias")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "description")

    /**
     * Uses the primitive long type, so a JSON null cannot be stored and is rejected in fromJson.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<Author>? = null

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Author").append(')') }

    override fun fromJson(reader: JsonReader): Author {
        // Zero is passed only when "id" is missing. In that case bit 3 stays set, so the
        // constructor uses its own default for id instead.
        var id: Long = 0
        var mask0 = -1
        reader.beginObject()
        var description: String? = null
        var designation: String? = null
        var email: String? = null
        var location: String? = null
        var name: String? = null
        var photo: String? = null
        var twitterHandler: String? = null
        var from: String? = null
        var alias: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    designation = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    // A JSON null for "id" fails here with Util.unexpectedNull instead of
                    // producing 0. Nulls for the string keys are accepted.
                    id = longAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    location = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (32.inv())
                }
                6 -> {
                    photo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (64.inv())
                }
                7 -> {
                    twitterHandler = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (128.inv())
                }
                8 -> {
                    from = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (256.inv())
                }
                9 -> {
                    alias = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (512.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading all ten keys clears bits 0 through 9, so 0xffffffff becomes 0xfffffc00. If only
        // "id" and "name" arrive, bits 3 and 5 are cleared, giving 0xffffffd7, and the other eight
        // parameters take their defaults through the reflective call.
        if (mask0 == 0xfffffc00.toInt()) {
            // All parameters were read, invoke the constructor directly.
            return Author(
                description,
                designation,
                email,
                id,
                location,
                name,
                photo,
                twitterHandler,
                from,
                alias,
            )
        } else {
            // The parameter types must match the constructor's order exactly: the ten value types,
            // then the int mask and the marker. Any mismatch makes getDeclaredConstructor throw
            // NoSuchMethodException.
            val localConstructor: Constructor<Author> = this.constructorRef ?:
            Author::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, Long::class.javaPrimitiveType, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            return localConstructor.newInstance(
                description,
                designation,
                email,
                id,
                location,
                name,
                photo,
                twitterHandler,
                from,
                alias,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Author?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("designation")
        nullableStringAdapter.toJson(writer, value_.designation)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("location")
        nullableStringAdapter.toJson(writer, value_.location)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("photo")
        nullableStringAdapter.toJson(writer, value_.photo)
        writer.name("twitterHandler")
        // The value comes from the twitter property but is written under the "twitterHandler" key,
        // which is the key fromJson reads back.
        nullableStringAdapter.toJson(writer, value_.twitter)
        writer.name("from")
        nullableStringAdapter.toJson(writer, value_.from)
        writer.name("alias")
        nullableStringAdapter.toJson(writer, value_.alias)
        writer.endObject()
    }
}
