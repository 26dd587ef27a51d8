/*
 * Converts AuthorDetail values to and from JSON objects with the nullable keys "id" and "name".
 * fromJson accepts the keys in any order, skips unknown ones and records in a bitmask which keys
 * appeared. If both appeared it calls the constructor directly; otherwise it calls Kotlin's
 * default-argument constructor through reflection, cached in constructorRef, so absent keys take
 * their declared defaults.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AuthorDetailJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AuthorDetail>() {
    /**
     * selectName returns an index into this list, so index 0 is "id" and index 1 is "name" in
     * fromJson, and -1 marks an unknown key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
        "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "name")

    @Volatile
    private var constructorRef: Constructor<AuthorDetail>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("AuthorDetail").append(')') }

    override fun fromJson(reader: JsonReader): AuthorDetail {
        var id: Long? = null
        var name: String? = null
        // Starts with every bit set, and reading a key clears its bit; any bit still set tells the
        // reflective constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading both keys turns 0xffffffff into 0xfffffffc. With only "id" the mask is
        // 0xfffffffe and the reflective branch runs. An explicit JSON null still clears the bit,
        // so null is passed instead of the default.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters were read, invoke the constructor directly.
            return AuthorDetail(
                id,
                name,
            )
        } else {
            val localConstructor: Constructor<AuthorDetail> = this.constructorRef ?:
            AuthorDetail::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            return localConstructor.newInstance(
                id,
                name,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AuthorDetail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
