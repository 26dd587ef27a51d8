/*
 * Converts TagLink to and from a JSON object with the keys target and id, using one String adapter
 * for both. fromJson reads the keys in any order, skips unknown ones and tracks the keys it has
 * seen in a bit mask. If both keys appear, it calls the constructor directly. Otherwise it passes
 * the mask to a reflectively found, cached defaults constructor, so missing fields take their
 * empty-string defaults.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class TagLinkJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TagLink>() {
    private val options: JsonReader.Options = JsonReader.Options.of("target", "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "target")

    @Volatile
    private var constructorRef: Constructor<TagLink>? = null

    override fun toString(): String = "GeneratedJsonAdapter(TagLink)"

    override fun fromJson(reader: JsonReader): TagLink = reader.let { reader ->
        var target: String? = null
        var id: String? = null
        // Bit 0x1 is cleared for target and bit 0x2 for id; a bit that is still set tells the
        // defaults constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null value throws instead of becoming an empty string.
                    target = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("target",
                        "target", reader)
                    mask0 = mask0 and (0x1).inv()
                }
                1 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                    mask0 = mask0 and (0x2).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading both keys gives 0xfffffffc; with only id present, mask0 is 0xfffffffe, so target
        // becomes empty.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return TagLink(
                target = target as String,
                id = id as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<TagLink> =
                this.constructorRef ?: TagLink::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The final null fills the constructor's marker parameter.
            return localConstructor.newInstance(
                target,
                id,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: TagLink?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written, even when they hold the empty-string default.
        writer.beginObject()
        writer.name("target")
        stringAdapter.toJson(writer, value.target)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
