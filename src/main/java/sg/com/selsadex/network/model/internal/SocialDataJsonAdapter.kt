/*
 * Reads and writes SocialData as a JSON object with five string keys, all decoded and encoded
 * through one nullable string adapter. Reading records each key found by clearing bits 1, 2, 4, 8
 * and 0x10 of a mask and skips names outside the option list. It then picks between the plain
 * constructor and a reflectively found defaults constructor. Writing emits the five keys in
 * declaration order.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SocialDataJsonAdapter(moshi: Moshi) : JsonAdapter<SocialData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "description", "url",
            "thumbnail", "icon")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "title")

    @Volatile
    private var constructorRef: Constructor<SocialData>? = null

    override fun fromJson(reader: JsonReader): SocialData {
        reader.beginObject()
        var title: String? = null
        var description: String? = null
        var url: String? = null
        var thumbnail: String? = null
        var icon: String? = null
        // If a key repeats, the later value replaces the earlier one and its bit simply stays
        // cleared.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            0 -> {
                title = nullableStringAdapter.fromJson(reader)
                mask = mask and 1.inv()
            }
            1 -> {
                description = nullableStringAdapter.fromJson(reader)
                mask = mask and 2.inv()
            }
            2 -> {
                url = nullableStringAdapter.fromJson(reader)
                mask = mask and 4.inv()
            }
            3 -> {
                thumbnail = nullableStringAdapter.fromJson(reader)
                mask = mask and 8.inv()
            }
            4 -> {
                icon = nullableStringAdapter.fromJson(reader)
                mask = mask and 0x10.inv()
            }
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                // The value is skipped along with the name so the next loop pass starts at a name.
                reader.skipValue()
            }
        }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with the low five bits cleared, reached only when all five keys
        // appeared; an empty object leaves the mask at -1 and every field defaults to an empty
        // string.
        if (mask == 0xffffffe0.toInt()) {
            // All parameters, except defaulted parameters, simply call the constructor
            return SocialData(title, description, url, thumbnail, icon)
        } else {
            val localConstructor = constructorRef ?:
            SocialData::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            // The trailing null fills the marker parameter, and the mask selects which of the five
            // arguments are replaced by defaults.
            return localConstructor.newInstance(title, description, url, thumbnail, icon, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SocialData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("thumbnail")
        nullableStringAdapter.toJson(writer, value_.thumbnail)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(32) { append("GeneratedJsonAdapter(").append("SocialData").append(')') }
    }
}
