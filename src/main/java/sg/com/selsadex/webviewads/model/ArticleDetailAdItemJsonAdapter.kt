/*
 * Converts ArticleDetailAdItem to and from JSON objects with Moshi. fromJson walks the object
 * once, matches keys against options by index, reads each value with the matching typed adapter
 * and clears one mask bit per key seen. It then builds the item directly, or through a defaults
 * constructor that is looked up by reflection and cached in constructorRef when keys are missing.
 * toJson always writes all six keys in a fixed order.
 */
package sg.com.selsadex.webviewads.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleDetailAdItemJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleDetailAdItem>() {

    /**
     * The indexes 0 to 5 that selectName returns follow this order, so the when branches below
     * must stay in step with it; "posY" feeds the position property.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("elementId", "adsType", "adsUnitId", "adsPlacementId", "adsSizes", "posY")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "elementId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "adsUnitId")

    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.java, emptySet(), "position")

    @Volatile
    private var constructorRef: Constructor<ArticleDetailAdItem>? = null

    override fun fromJson(reader: JsonReader): ArticleDetailAdItem {
        var elementId: String? = null
        var adsType: String? = null
        var adsUnitId: String? = null
        var adsPlacementId: String? = null
        // One bit per field; a bit is cleared once that field has been read.
        var mask = -1
        var adsSizes: String? = null
        var position: Float = 0f
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside options are consumed together with their values and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    elementId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("elementId", "elementId", reader)
                    mask = mask and 0x01.inv()
                }
                1 -> {
                    adsType = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("adsType", "adsType", reader)
                    mask = mask and 0x02.inv()
                }
                2 -> {
                    // An explicit JSON null is accepted here and kept instead of the declared
                    // default.
                    adsUnitId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x04.inv()
                }
                3 -> {
                    adsPlacementId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("adsPlacementId", "adsPlacementId", reader)
                    mask = mask and 0x08.inv()
                }
                4 -> {
                    adsSizes = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("adsSizes", "adsSizes", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    // A null posY raises an error that names both the property and the JSON key.
                    position = floatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("position", "posY", reader)
                    mask = mask and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // Starting from -1, clearing bits 0x01 through 0x20 leaves 0xFFFFFFC0, so this holds only
        // when all six keys appeared. For example, without posY the mask stays 0xFFFFFFE0 and the
        // else branch runs.
        return if (mask == 0xFFFFFFC0.toInt()) {
            ArticleDetailAdItem(
                elementId = elementId as String,
                adsType = adsType as String,
                adsUnitId = adsUnitId,
                adsPlacementId = adsPlacementId as String,
                adsSizes = adsSizes as String,
                position = position,
            )
        } else {
            // Some fields were absent: let the synthetic defaults constructor fill them in.
            val localConstructor: Constructor<ArticleDetailAdItem> = constructorRef
                ?: ArticleDetailAdItem::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Float::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // Each set mask bit tells the constructor to use that parameter's declared default, so
            // a missing posY yields 0f. The trailing null fills the marker parameter.
            localConstructor.newInstance(
                elementId, adsType, adsUnitId, adsPlacementId, adsSizes, position, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ArticleDetailAdItem?) {
        // Null items cannot be written directly; callers need a nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("elementId")
        stringAdapter.toJson(writer, value_.elementId)
        writer.name("adsType")
        stringAdapter.toJson(writer, value_.adsType)
        writer.name("adsUnitId")
        nullableStringAdapter.toJson(writer, value_.adsUnitId)
        writer.name("adsPlacementId")
        stringAdapter.toJson(writer, value_.adsPlacementId)
        writer.name("adsSizes")
        stringAdapter.toJson(writer, value_.adsSizes)
        writer.name("posY")
        floatAdapter.toJson(writer, value_.position)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 41 equals the length of the appended text.
        return buildString(41) { append("GeneratedJsonAdapter(ArticleDetailAdItem)") }
    }
}
