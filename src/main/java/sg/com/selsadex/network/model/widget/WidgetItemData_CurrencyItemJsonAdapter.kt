/*
 * Converts between a JSON object and WidgetItemData.CurrencyItem, whose id, images, from, to and
 * rates must not be null, while sponsorLogo may be. fromJson reads keys through a fixed name
 * table, throws as soon as a required key carries an explicit null, and tracks which of the six
 * keys appeared in a bitmask. With all six present it calls the primary constructor. Otherwise it
 * uses the cached default-argument constructor, so that absent keys take their declared defaults.
 * toJson writes the six properties back in table order.
 */
package sg.com.selsadex.network.model.widget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class WidgetItemData_CurrencyItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<WidgetItemData.CurrencyItem>() {
    /**
     * Index order fixes both the when branch and the mask bit: "id" is 0 and "sponsorLogo" is 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "images", "from",
        "to", "rates", "sponsorLogo")

    /**
     * Non-null adapter types mean a JSON null comes back as null here and is turned into an
     * exception by the branches below. from and to share the entity adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val widgetItemImagesAdapter: JsonAdapter<WidgetItemImages> =
        moshi.adapter(WidgetItemImages::class.java, emptySet(), "images")

    private val widgetCurrencyEntityAdapter: JsonAdapter<WidgetCurrencyEntity> =
        moshi.adapter(WidgetCurrencyEntity::class.java, emptySet(), "from")

    private val listOfWidgetCurrencyRateAdapter: JsonAdapter<List<WidgetCurrencyRate>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, WidgetCurrencyRate::class.java),
            emptySet(), "rates")

    private val nullableWidgetSponsorLogoAdapter: JsonAdapter<WidgetSponsorLogo?> =
        moshi.adapter(WidgetSponsorLogo::class.java, emptySet(), "sponsorLogo")

    @Volatile
    private var constructorRef: Constructor<WidgetItemData.CurrencyItem>? = null

    override fun fromJson(reader: JsonReader): WidgetItemData.CurrencyItem {
        var id: String? = null
        var images: WidgetItemImages? = null
        var from: WidgetCurrencyEntity? = null
        var to: WidgetCurrencyEntity? = null
        var rates: List<WidgetCurrencyRate>? = null
        var sponsorLogo: WidgetSponsorLogo? = null
        // Each key read clears its bit. The six low bits still set at the end mark parameters that
        // should take their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and -2
                }
                1 -> {
                    images = widgetItemImagesAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("images", "images", reader)
                    mask0 = mask0 and -3
                }
                2 -> {
                    from = widgetCurrencyEntityAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("from", "from", reader)
                    mask0 = mask0 and -5
                }
                3 -> {
                    to = widgetCurrencyEntityAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("to", "to", reader)
                    mask0 = mask0 and -9
                }
                4 -> {
                    rates = listOfWidgetCurrencyRateAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("rates", "rates", reader)
                    mask0 = mask0 and -17
                }
                5 -> {
                    // sponsorLogo uses the nullable adapter, so a JSON null is stored as null and
                    // still clears bit 5.
                    sponsorLogo = nullableWidgetSponsorLogoAdapter.fromJson(reader)
                    mask0 = mask0 and -33
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -64 is -1 with bits 0 through 5 cleared, meaning all six keys were read. The casts hold
        // because each required branch either stored a non-null value or threw. Input lacking only
        // sponsorLogo gives -32, which takes the constructor path instead.
        return if (mask0 == -64) {
            WidgetItemData.CurrencyItem(id as String, images as WidgetItemImages,
                from as WidgetCurrencyEntity, to as WidgetCurrencyEntity,
                rates as List<WidgetCurrencyRate>, sponsorLogo)
        } else {
            // Parameter types follow the declaration order of the six properties, then the
            // primitive Int mask and the DefaultConstructorMarker. The lookup result is stored so
            // that it runs only once.
            val localConstructor: Constructor<WidgetItemData.CurrencyItem> =
                this.constructorRef ?:
                    WidgetItemData.CurrencyItem::class.java.getDeclaredConstructor(String::class
                        .java, WidgetItemImages::class.java, WidgetCurrencyEntity::class.java,
                        WidgetCurrencyEntity::class.java, List::class.java, WidgetSponsorLogo::
                        class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            // Absent keys pass null together with a set bit, leaving the choice of value to the
            // constructor's defaults.
            localConstructor.newInstance(id, images, from, to, rates, sponsorLogo, mask0, null)
        }
    }

    /**
     * A null value throws rather than being written. nullSafe() is the way to write a null.
     */
    override fun toJson(writer: JsonWriter, value: WidgetItemData.CurrencyItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("images")
        widgetItemImagesAdapter.toJson(writer, value.images)
        writer.name("from")
        widgetCurrencyEntityAdapter.toJson(writer, value.from)
        writer.name("to")
        widgetCurrencyEntityAdapter.toJson(writer, value.to)
        writer.name("rates")
        listOfWidgetCurrencyRateAdapter.toJson(writer, value.rates)
        writer.name("sponsorLogo")
        nullableWidgetSponsorLogoAdapter.toJson(writer, value.sponsorLogo)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 49 is exactly the length of
        // "GeneratedJsonAdapter(WidgetItemData.CurrencyItem)": 21 + 27 + 1 characters.
        return StringBuilder(49).apply {
            append("GeneratedJsonAdapter(").append("WidgetItemData.CurrencyItem").append(')')
        }.toString()
    }
}
