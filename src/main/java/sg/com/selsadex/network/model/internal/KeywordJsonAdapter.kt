/*
 * Converts Keyword to and from JSON with Moshi. It reads keys in any order and records in a bit
 * mask which of the four were present. A complete object goes straight to the constructor. A
 * partial one goes through a cached reflective defaults constructor that fills in the absent
 * fields. toJson always writes the four names in declaration order.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class KeywordJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Keyword>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "name",
            "feed",
            "alias",
        )

    /**
     * Serves only id; the three nullable strings share the adapter below.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.javaPrimitiveType,
            emptySet(),
            "id",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "name",
        )

    @Volatile
    private var constructorRef: Constructor<Keyword>? = null

    override fun fromJson(reader: JsonReader): Keyword {
        // Starts at 0L rather than null because an absent id still has to pass a value in the
        // primitive long slot; the set mask bit makes the constructor use the default 0 instead.
        var id: Long? = 0L
        var name: String? = null
        var feed: String? = null
        var alias: String? = null
        // Bits 0 to 3 follow the options order; a present key clears its bit, so an explicit JSON
        // null for name, feed or alias gives null rather than the empty-string default.
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (
                reader.selectName(
                    options,
                )
            ) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = longAdapter.fromJson(reader)
                    if (id == null) {
                        // id is non-nullable in Keyword, so a null read throws an error that names
                        // id instead of storing null.
                        throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader,
                        )
                    }
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    feed = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    alias = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
            }
        }
        reader.endObject()
        // With all four bits cleared, the mask is -1 and not 0xF, which is -16; if only alias is
        // missing, the mask is -8 and the defaults path is taken.
        if (mask == -16) {
            // Every property was present in the JSON, so no default values are needed.
            @Suppress("UNCHECKED_CAST")
            return Keyword(
                id as Long,
                name,
                feed,
                alias,
            )
        } else {
            // Looked up once and cached; its parameters are the four properties, the int mask and
            // the marker.
            val localConstructor: Constructor<Keyword> =
                this.constructorRef ?: Keyword::class.java
                    .getDeclaredConstructor(
                        Long::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                        this.constructorRef = it
                    }
            return localConstructor.newInstance(
                id,
                name,
                feed,
                alias,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Keyword?,
    ) {
        // Null is rejected; wrap the adapter with nullSafe() to write nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.longAdapter.toJson(writer, value_.id)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value_.name)
        writer.name("feed")
        this.nullableStringAdapter.toJson(writer, value_.feed)
        writer.name("alias")
        this.nullableStringAdapter.toJson(writer, value_.alias)
        writer.endObject()
    }

    /**
     * The capacity of 29 is the 21-character prefix, the 7-character name and the closing
     * parenthesis.
     */
    override fun toString(): String =
        buildString(29) {
            append("GeneratedJsonAdapter(").append("Keyword").append(')')
        }
}
