/*
 * Converts BannerData to and from JSON objects with the non-null string keys "title", "url" and
 * "thumbnail". fromJson rejects a JSON null for any of them, skips unknown keys and clears one
 * mask bit for each key it reads. A complete object goes to the constructor directly. An
 * incomplete one goes to the default-argument constructor, looked up by reflection and cached in
 * constructorRef, so missing keys become empty strings.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BannerDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BannerData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "url", "thumbnail")

    /**
     * Shared by all three keys, since each one is a non-null String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    @Volatile
    private var constructorRef: Constructor<BannerData>? = null

    /**
     * Capacity 32 is the exact length of "GeneratedJsonAdapter(BannerData)".
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("BannerData").append(')') }

    override fun fromJson(reader: JsonReader): BannerData {
        var title: String? = null
        var url: String? = null
        var thumbnail: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null stops parsing with a JsonDataException that names the key and
                    // its path.
                    title = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("title", "title", reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    url = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("url", "url", reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    thumbnail = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("thumbnail", "thumbnail", reader)
                    mask0 = mask0 and (4.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With all three keys read, the mask is 0xfffffff8 and each variable holds a non-null
        // string, so the !! operators below hold. Given only "title", the mask is 0xfffffffe. In
        // that case url and thumbnail are passed as null, but because bits 1 and 2 remain set,
        // they are replaced by their empty-string defaults.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters were read, invoke the constructor directly.
            return BannerData(
                title = title!!,
                url = url!!,
                thumbnail = thumbnail!!,
            )
        } else {
            val localConstructor: Constructor<BannerData> = this.constructorRef ?:
            BannerData::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The final null fills the marker parameter.
            return localConstructor.newInstance(
                title,
                url,
                thumbnail,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BannerData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("thumbnail")
        stringAdapter.toJson(writer, value_.thumbnail)
        writer.endObject()
    }
}
