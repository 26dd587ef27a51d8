/*
 * Reads and writes AuthorDetail JSON objects through Moshi: fromJson matches keys against a fixed
 * options list, decodes values with delegate adapters and records seen fields in a bit mask. It
 * then picks the plain constructor or a cached reflective defaults constructor, and toJson writes
 * both fields.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AuthorDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthorDetail>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!,
        emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<AuthorDetail>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("AuthorDetail").append(')')
    }

    override fun fromJson(reader: JsonReader): AuthorDetail {
        var id: Long? = 0L
        var name: String? = null
        // Every bit starts set; reading field n clears bit n, so a bit still set marks a parameter
        // that needs its declared default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for this key throws rather than falling back to the default.
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -4, meaning bits 0 and 1 are both cleared, so both keys were present.
        return if (mask0 == 0xfffffffc.toInt()) {
            @Suppress("UNCHECKED_CAST")
            AuthorDetail(
                id = id!!,
                name = name as String
            )
        } else {
            // Example: with only "id" present mask0 ends at -2, and the set bit 1 tells the
            // defaults constructor to use "" in place of the null name; the lookup is cached after
            // first use.
            val localConstructor: Constructor<AuthorDetail> = this.constructorRef ?:
                AuthorDetail::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            localConstructor.newInstance(
                id,
                name,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AuthorDetail?) {
        if (value_ == null) {
            // Null values are rejected here; wrapping the adapter with nullSafe() handles them
            // instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
