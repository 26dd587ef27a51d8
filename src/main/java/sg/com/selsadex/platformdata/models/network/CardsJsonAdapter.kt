/*
 * Converts between JSON objects and Cards through one delegate adapter per property type, each
 * taken from the Moshi instance at construction. fromJson reads keys in any order and records in a
 * bit mask which of the ten were seen. It then calls the primary constructor directly, or, when
 * some keys are absent, the Kotlin defaults constructor found by reflection and cached. toJson
 * writes every property back under its JSON key in a fixed order.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CardsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Cards>(){

    /**
     * selectName returns a key's position in this list, so index 0 means cardHash and 9 means
     * clickCategory; reordering these strings requires reordering the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cardHash",
        "cardType", "style", "cardSizes", "items", "cardTitle", "cardNumber",
        "cardHeader", "cardFooter", "clickCategory")

    /**
     * One String adapter serves cardId, cardType, cardTitle, cardNumber and clickCategory.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "cardId")

    private val styleAdapter: JsonAdapter<Style> = moshi.adapter(Style::class.java,
        emptySet(), "style")

    private val cardSizesAdapter: JsonAdapter<CardSizes> = moshi.adapter(CardSizes::class.java,
        emptySet(), "cardSizes")

    private val listOfCardItemAdapter: JsonAdapter<List<CardItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CardItem::class.java),
            emptySet(), "items")

    private val sectionTitleDataAdapter: JsonAdapter<SectionTitleData> =
        moshi.adapter(SectionTitleData::class.java,
            emptySet(), "cardHeader")

    private val sectionFooterDataAdapter: JsonAdapter<SectionFooterData> =
        moshi.adapter(SectionFooterData::class.java,
            emptySet(), "cardFooter")

    @Volatile
    private var constructorRef: Constructor<Cards>? = null

    override fun fromJson(reader: JsonReader): Cards {
        var cardId: String? = null
        var cardType: String? = null
        var style: Style? = null
        var cardSizes: CardSizes? = null
        var items: List<CardItem>? = null
        var cardTitle: String? = null
        var cardNumber: String? = null
        var cardHeader: SectionTitleData? = null
        var cardFooter: SectionFooterData? = null
        var clickCategory: String? = null
        // Starts as -1 with all bits set; each known key clears its own bit, from bit 0 for
        // cardHash through bit 9 for clickCategory, so a bit still set later marks a property to
        // default.
        var flag = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields in the payload
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    cardId = stringAdapter.fromJson(reader)
                    // A JSON null is rejected rather than replaced with the default;
                    // Util.unexpectedNull reports both the property name and the JSON key, and the
                    // same rule holds for every key below.
                    if (cardId == null) {
                        throw Util.unexpectedNull("cardId", "cardHash", reader)
                    }
                    // Clearing a bit twice changes nothing, so a duplicated key leaves the mask as
                    // it was while the later value overwrites the earlier one.
                    flag = flag and 0xfffffffe.toInt()
                }

                1 -> {
                    cardType = stringAdapter.fromJson(reader)
                    if (cardType == null) {
                        throw Util.unexpectedNull("cardType", "cardType", reader)
                    }
                    flag = flag and 0xfffffffd.toInt()
                }
                2 -> {
                    style = styleAdapter.fromJson(reader)
                    if (style == null) {
                        throw Util.unexpectedNull("style", "style", reader)
                    }
                    flag = flag and 0xfffffffb.toInt()
                }
                3 -> {
                    cardSizes = cardSizesAdapter.fromJson(reader)
                    if (cardSizes == null) {
                        throw Util.unexpectedNull("cardSizes", "cardSizes", reader)
                    }
                    flag = flag and 0xfffffff7.toInt()
                }
                4 -> {
                    items = listOfCardItemAdapter.fromJson(reader)
                    if (items == null) {
                        throw Util.unexpectedNull("items", "items", reader)
                    }
                    flag = flag and 0xffffffef.toInt()
                }
                5 -> {
                    cardTitle = stringAdapter.fromJson(reader)
                    if (cardTitle == null) {
                        throw Util.unexpectedNull("cardTitle", "cardTitle", reader)
                    }
                    flag = flag and 0xffffffdf.toInt()
                }
                6 -> {
                    cardNumber = stringAdapter.fromJson(reader)
                    if (cardNumber == null) {
                        throw Util.unexpectedNull("cardNumber", "cardNumber", reader)
                    }
                    flag = flag and 0xffffffbf.toInt()
                }
                7 -> {
                    cardHeader = sectionTitleDataAdapter.fromJson(reader)
                    if (cardHeader == null) {
                        throw Util.unexpectedNull("cardHeader", "cardHeader", reader)
                    }
                    flag = flag and 0xffffff7f.toInt()
                }
                8 -> {
                    cardFooter = sectionFooterDataAdapter.fromJson(reader)
                    if (cardFooter == null) {
                        throw Util.unexpectedNull("cardFooter", "cardFooter", reader)
                    }
                    flag = flag and 0xfffffeff.toInt()
                }
                9 -> {
                    clickCategory = stringAdapter.fromJson(reader)
                    if (clickCategory == null) {
                        throw Util.unexpectedNull("clickCategory", "clickCategory", reader)
                    }
                    flag = flag and 0xfffffdff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffc00 is -1 with its low ten bits cleared, which happens only when all ten keys
        // appeared; the non-null assertions then cannot fail because each branch rejects null.
        if (flag == 0xfffffc00.toInt()) {
            return Cards(
                cardId!!,
                cardType!!,
                style!!,
                cardSizes!!,
                items!!,
                cardTitle!!,
                cardNumber!!,
                cardHeader!!,
                cardFooter!!,
                clickCategory!!
            )
        } else {
            // Kotlin's synthetic defaults constructor takes the ten properties plus an int mask
            // and a marker; reflection finds it once and caches it in constructorRef.
            val constructor: Constructor<Cards> = this.constructorRef ?: Cards::class.java.getDeclaredConstructor(
                String::class.java,             // cardId
                String::class.java,             // cardType
                Style::class.java,              // style
                CardSizes::class.java,          // cardSizes
                List::class.java,               // items
                String::class.java,             // cardTitle
                String::class.java,             // cardNumber
                SectionTitleData::class.java,   // cardHeader
                SectionFooterData::class.java,  // cardFooter
                String::class.java,             // clickCategory
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

            // Each set bit in flag tells the constructor to use that property's default instead of
            // the null passed here. For example, JSON lacking only style leaves flag at
            // 0xfffffc04, so bit 2 makes style a fresh Style() while the other nine come from the
            // JSON.
            return constructor.newInstance(cardId, cardType, style, cardSizes, items,
                cardTitle, cardNumber, cardHeader, cardFooter, clickCategory, flag, null)
        }
    }

    /**
     * Writes all ten keys even when a value equals its default, so the output holds the full key
     * set; nested values go through the same delegate adapters used for reading.
     */
    override fun toJson(writer: JsonWriter, value_: Cards?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardHash")
        stringAdapter.toJson(writer, value_.cardId)
        writer.name("cardType")
        stringAdapter.toJson(writer, value_.cardType)
        writer.name("style")
        styleAdapter.toJson(writer, value_.style)
        writer.name("cardSizes")
        cardSizesAdapter.toJson(writer, value_.cardSizes)
        writer.name("items")
        listOfCardItemAdapter.toJson(writer, value_.items)
        writer.name("cardTitle")
        stringAdapter.toJson(writer, value_.cardTitle)
        writer.name("cardNumber")
        stringAdapter.toJson(writer, value_.cardNumber)
        writer.name("cardHeader")
        sectionTitleDataAdapter.toJson(writer, value_.cardHeader)
        writer.name("cardFooter")
        sectionFooterDataAdapter.toJson(writer, value_.cardFooter)
        writer.name("clickCategory")
        stringAdapter.toJson(writer, value_.clickCategory)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 27 equals the length of the result: 21 characters for the prefix, 5 for Cards
        // and 1 for the closing parenthesis.
        return StringBuilder(27).append("GeneratedJsonAdapter(").append("Cards").append(')').toString()
    }
}
