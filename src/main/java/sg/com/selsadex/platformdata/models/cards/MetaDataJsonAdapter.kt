/*
 * Reads and writes MetaData as a JSON object with three string fields: name, image and
 * description. fromJson matches each key against the options table and clears one bit of a mask
 * for each field it reads. When all three fields arrive it builds the object directly. Otherwise
 * it calls a reflected constructor that takes the mask, so absent fields get class defaults.
 * toJson writes all three keys in a fixed order through the same string adapter.
 */
package sg.com.selsadex.platformdata.models.cards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GeneratedJsonAdapter for MetaData
 */
class MetaDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MetaData>() {
    /**
     * The order here fixes the indexes selectName returns: 0 for name, 1 for image, 2 for
     * description.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "image", "description")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Volatile lets a constructor looked up on one thread be seen by others; a race between
     * threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MetaData>? = null

    override fun fromJson(reader: JsonReader): MetaData {
        reader.beginObject()

        var name: String? = null
        var image: String? = null
        var description: String? = null
        // Each bit still set marks a field that was absent and falls back to its default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected; only an absent key leaves the field to
                    // its default.
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unknown key and its whole value are consumed, so the reader stays aligned
                    // on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 1, 2 and 4 cleared is -8, meaning all three keys were read; with image
        // missing the mask is -6 and the reflective path runs.
        if (mask0 == -8) {
            return MetaData(
                name = name as String,
                image = image as String,
                description = description as String
            )
        }
        // Use the synthetic defaults constructor so missing fields take the class defaults.
        val localConstructor: Constructor<MetaData> = this.constructorRef
            ?: MetaData::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The mask tells the constructor which arguments to replace with defaults; the trailing
        // null fills the marker parameter.
        return localConstructor.newInstance(name, image, description, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: MetaData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value equals the default, so the output always has
        // all three fields.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("MetaData").append(')')
    }
}
