/*
 * Converts NavigationItem to and from a JSON object with Moshi, handing each value to a String or
 * Boolean adapter taken from the Moshi instance at construction. While reading, a bit mask records
 * which of the four keys appeared. If all four appear, the public constructor builds the item;
 * otherwise a cached reflective constructor fills the missing ones with the data class defaults.
 * Writing always emits all four keys.
 */
package sg.com.selsadex.appbt.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NavigationItemJsonAdapter(moshi: Moshi) : JsonAdapter<NavigationItem>() {
    /**
     * The key order here fixes the indices selectName returns, so branches 0 to 3 below must keep
     * the same order.
     */
    private val options = JsonReader.Options.of("title", "icon_url", "url", "is_visible")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isVisible")

    /**
     * Looked up on the first read that lacks a key, then reused; volatile so other threads see the
     * stored constructor.
     */
    @Volatile
    private var constructorRef: Constructor<NavigationItem>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("NavigationItem").append(')')
    }

    override fun fromJson(reader: JsonReader): NavigationItem {
        var isVisible: Boolean? = false
        reader.beginObject()
        var title: String? = null
        var icon: String? = null
        var url: String? = null

        // Each set bit marks a property that was not read and takes its default value
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws instead of falling back to the default; only an
                    // absent key gets the default.
                    title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    icon = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("icon", "icon_url", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    url = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("url", "url", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    isVisible = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isVisible", "is_visible", reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A mask of -16 has its four low bits cleared, meaning every key was read. If only title
        // is present, the mask is -2, and reading falls through to the reflective path.
        if (mask == -16) {
            return NavigationItem(
                title = title as String,
                icon = icon as String,
                url = url as String,
                isVisible = isVisible as Boolean
            )
        }
        val localConstructor = this.constructorRef
            ?: NavigationItem::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // With mask -2 the bits for icon, url and isVisible are set, so the constructor ignores
        // the passed values and uses "", "" and false.
        return localConstructor.newInstance(title, icon, url, isVisible, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: NavigationItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("icon_url")
        stringAdapter.toJson(writer, value_.icon)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("is_visible")
        booleanAdapter.toJson(writer, value_.isVisible)
        writer.endObject()
    }
}
