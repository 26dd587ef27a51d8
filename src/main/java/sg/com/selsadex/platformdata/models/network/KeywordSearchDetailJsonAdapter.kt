/*
 * Moshi adapter for KeywordSearchDetail, following the same scheme as the keyword response
 * adapter. Keys are matched by index, each key seen clears a bit in a mask, and a partial object
 * is built through a cached reflective defaults constructor. toJson always writes both lists.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST")
class KeywordSearchDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KeywordSearchDetail>() {

    /**
     * Index 0 is tags and index 1 is authors; these also give the mask bits cleared in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "tags",
        "authors"
    )


    private val listOfTagDetailAdapter: JsonAdapter<List<TagDetail>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            TagDetail::class.java
        ),
        emptySet<Nothing>(),
        "tags"
    )

    private val listOfAuthorDetailAdapter: JsonAdapter<List<AuthorDetail>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            AuthorDetail::class.java
        ),
        emptySet<Nothing>(),
        "authors"
    )

    @Volatile
    private var constructorRef: Constructor<KeywordSearchDetail>? = null

    /**
     * 41 is the exact length of the built text: 21 + 19 + 1 characters.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(")
        append("KeywordSearchDetail")
        append(')')
    }

    override fun fromJson(reader: JsonReader): KeywordSearchDetail {
        var mask0 = -1
        var tags: List<TagDetail>? = null
        var authors: List<AuthorDetail>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    tags = listOfTagDetailAdapter.fromJson(reader)
                    // An explicit JSON null throws instead of falling back to the empty list.
                    if (tags == null) {
                        throw Util.unexpectedNull(
                            "tags",
                            "tags",
                            reader
                        )
                    }
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    authors = listOfAuthorDetailAdapter.fromJson(reader)
                    if (authors == null) {
                        throw Util.unexpectedNull(
                            "authors", "authors",
                            reader
                        )
                    }
                    mask0 = mask0 and 2.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means bits 0 and 1 were both cleared. If only tags arrived, the mask is
        // 0xfffffffe and bit 1 stays set, so the defaults constructor gives authors an empty list.
        // With neither key present, both lists take their defaults.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return KeywordSearchDetail(
                tags!!,
                authors!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<KeywordSearchDetail> =
                this.constructorRef ?: KeywordSearchDetail::class.java.getDeclaredConstructor(
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Absent lists are passed as null; the set mask bit makes the constructor ignore them
            // and use the default. The final null fills the marker parameter.
            return localConstructor.newInstance(
                tags,
                authors,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: KeywordSearchDetail?) {
        // Null values are refused; wrap the adapter with nullSafe() to allow them.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("tags")
        listOfTagDetailAdapter.toJson(writer, value.tags)
        writer.name("authors")
        listOfAuthorDetailAdapter.toJson(writer, value.authors)
        writer.endObject()
    }
}
