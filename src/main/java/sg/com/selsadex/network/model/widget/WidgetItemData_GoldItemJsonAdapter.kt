/*
 * Reads and writes WidgetItemData.GoldItem as a JSON object with Moshi, using adapters for
 * strings, images, a list of WidgetGoldRate and an optional WidgetSponsorLogo obtained once from
 * the Moshi instance. fromJson tracks the five properties in a bit mask while scanning keys. It
 * then calls the primary constructor if all five appeared, or a cached reflective default-argument
 * constructor if any were absent. toJson emits every key in a fixed order, sponsorLogo included
 * even when null.
 */
package sg.com.selsadex.network.model.widget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WidgetItemData_GoldItemJsonAdapter(moshi: Moshi) : JsonAdapter<WidgetItemData.GoldItem>() {

    /**
     * Indexes 0 to 4 from selectName map to bits 0x1 to 0x10 in fromJson, so names, branches and
     * masks must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "label",
        "images",
        "rates",
        "sponsorLogo"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val widgetItemImagesAdapter: JsonAdapter<WidgetItemImages> =
        moshi.adapter(WidgetItemImages::class.java, emptySet(), "images")

    /**
     * Built from the parameterized List<WidgetGoldRate> type so each element is decoded by the
     * WidgetGoldRate adapter.
     */
    private val listOfWidgetGoldRateAdapter: JsonAdapter<List<WidgetGoldRate>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, WidgetGoldRate::class.java), emptySet(), "rates")

    private val nullableWidgetSponsorLogoAdapter: JsonAdapter<WidgetSponsorLogo?> =
        moshi.adapter(WidgetSponsorLogo::class.java, emptySet(), "sponsorLogo")

    @Volatile
    private var constructorRef: Constructor<WidgetItemData.GoldItem>? = null
    override fun fromJson(reader: JsonReader): WidgetItemData.GoldItem {
        // Starts with every bit set; a bit is cleared only when its key is read.
        var flags = -1
        var id: String? = null
        var label: String? = null
        var images: WidgetItemImages? = null
        var rates: List<WidgetGoldRate>? = null
        var sponsorLogo: WidgetSponsorLogo? = null
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped with their values instead of failing the decode.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    flags = flags and 0x1.inv()
                }
                1 -> {
                    label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
                    flags = flags and 0x2.inv()
                }
                2 -> {
                    images = widgetItemImagesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("images", "images", reader)
                    flags = flags and 0x4.inv()
                }
                3 -> {
                    // A null rates value is rejected like any other required property, while an
                    // empty array yields an empty list.
                    rates = listOfWidgetGoldRateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rates", "rates", reader)
                    flags = flags and 0x8.inv()
                }
                4 -> {
                    // Explicit null clears bit 0x10 and keeps null, whereas an absent key leaves
                    // the bit set so the default applies.
                    sponsorLogo = nullableWidgetSponsorLogoAdapter.fromJson(reader)
                    flags = flags and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFE0 is -1 with bits 0 to 4 cleared, meaning every key appeared.
        return if (flags == 0xFFFFFFE0.toInt()) {
            @Suppress("UNCHECKED_CAST")
            WidgetItemData.GoldItem(id as String, label as String, images as WidgetItemImages, rates as List<WidgetGoldRate>, sponsorLogo)
        } else {
            // Raw List is used because generic arguments are erased in the constructor signature;
            // a set bit in the mask selects the declared default, e.g. only sponsorLogo missing
            // gives 0xFFFFFFF0.
            val localConstructor = this.constructorRef
                ?: WidgetItemData.GoldItem::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, WidgetItemImages::class.java,
                    List::class.java, WidgetSponsorLogo::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }
            // The trailing null fills the marker parameter.
            localConstructor.newInstance(
                id, label, images, rates, sponsorLogo,
                flags, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: WidgetItemData.GoldItem?) {
        // Null is rejected here; callers needing nullable output must wrap the adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("images")
        widgetItemImagesAdapter.toJson(writer, value_.images)
        writer.name("rates")
        listOfWidgetGoldRateAdapter.toJson(writer, value_.rates)
        writer.name("sponsorLogo")
        nullableWidgetSponsorLogoAdapter.toJson(writer, value_.sponsorLogo)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(WidgetItemData.GoldItem)"
    }
}
