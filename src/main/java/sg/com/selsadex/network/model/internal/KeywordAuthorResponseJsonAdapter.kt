/*
 * Converts KeywordAuthorResponse to and from JSON with Moshi. fromJson reads keys in any order and
 * passes each value to a shared Int, String or Author-list adapter. It also clears one bit in a
 * mask for each key it sees. When all six keys appeared it calls the constructor directly.
 * Otherwise it looks up the Kotlin defaults constructor by reflection once, caches it in
 * constructorRef, and passes the mask so that absent keys take their declared defaults. toJson
 * writes all six names in a fixed order.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class KeywordAuthorResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<KeywordAuthorResponse>() {
    /**
     * The order here sets the indexes that selectName returns, from code at 0 to
     * followAuthorsLimit at 5; these match the when branches and the mask bits below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "code",
            "message",
            "authors",
            "defaultAuthors",
            "aovisitorid",
            "followAuthorsLimit",
        )

    /**
     * Shared by code and followAuthorsLimit; it uses the boxed Int type so a JSON null is
     * accepted.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "code",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "message",
        )

    /**
     * Used for both authors and defaultAuthors.
     */
    private val nullableListOfAuthorAdapter: JsonAdapter<List<Author>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Author::class.java,
            ),
            emptySet(),
            "authors",
        )

    /**
     * Cached defaults constructor; it is volatile so other threads see a stored reference, and
     * concurrent first calls may each look it up before one is kept.
     */
    @Volatile
    private var constructorRef: Constructor<KeywordAuthorResponse>? = null

    override fun fromJson(reader: JsonReader): KeywordAuthorResponse {
        var code: Int? = null
        var message: String? = null
        var authors: List<Author>? = null
        var defaultAuthors: List<Author>? = null
        var aoVisitorId: String? = null
        var followAuthorsLimit: Int? = null
        // All bits start set, which means use the default; each key read clears its bit, so a key
        // holding JSON null yields null instead of the declared default.
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (
                reader.selectName(
                    options,
                )
            ) {
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value must be skipped.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    code = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    authors = nullableListOfAuthorAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    defaultAuthors = nullableListOfAuthorAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    aoVisitorId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    followAuthorsLimit = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // Clearing all six bits gives -1 and not 0x3F, which is -64; if only code and message are
        // read, the mask is -1 and not 0x3, which is -4, and that takes the defaults path.
        if (mask == -64) {
            // Every property was present in the JSON, so no default values are needed.
            @Suppress("UNCHECKED_CAST")
            return KeywordAuthorResponse(
                code,
                message,
                authors,
                defaultAuthors,
                aoVisitorId,
                followAuthorsLimit,
            )
        } else {
            // The parameter list is the six properties, then an int mask whose set bits select
            // defaults, then the marker argument.
            val localConstructor: Constructor<KeywordAuthorResponse> =
                this.constructorRef ?: KeywordAuthorResponse::class.java
                    .getDeclaredConstructor(
                        Int::class.javaObjectType,
                        String::class.java,
                        List::class.java,
                        List::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                        this.constructorRef = it
                    }
            // The trailing null fills the marker slot; the mask tells the constructor which of the
            // passed values to replace with defaults.
            return localConstructor.newInstance(
                code,
                message,
                authors,
                defaultAuthors,
                aoVisitorId,
                followAuthorsLimit,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: KeywordAuthorResponse?,
    ) {
        // Null input is rejected here; callers that need nullable output must wrap the adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null property values go to the writer, which writes or omits them according to its
        // serializeNulls setting.
        writer.beginObject()
        writer.name("code")
        this.nullableIntAdapter.toJson(writer, value_.code)
        writer.name("message")
        this.nullableStringAdapter.toJson(writer, value_.message)
        writer.name("authors")
        this.nullableListOfAuthorAdapter.toJson(writer, value_.authors)
        writer.name("defaultAuthors")
        this.nullableListOfAuthorAdapter.toJson(writer, value_.defaultAuthors)
        writer.name("aovisitorid")
        this.nullableStringAdapter.toJson(writer, value_.aoVisitorId)
        writer.name("followAuthorsLimit")
        this.nullableIntAdapter.toJson(writer, value_.followAuthorsLimit)
        writer.endObject()
    }

    /**
     * The capacity of 43 is 21 characters of prefix, 21 of class name and one for the closing
     * parenthesis.
     */
    override fun toString(): String =
        buildString(43) {
            append("GeneratedJsonAdapter(").append("KeywordAuthorResponse").append(')')
        }
}
