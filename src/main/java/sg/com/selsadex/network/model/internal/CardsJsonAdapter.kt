/*
 * Converts Cards to and from JSON with Moshi, passing each property to a per-type adapter built
 * once from the Moshi instance. fromJson walks the object and matches keys by their position in
 * options. For each key it sees, it reads the value and clears one bit of a mask. When all ten
 * keys appear it calls the ordinary constructor. Otherwise it passes the mask to Kotlin's
 * default-argument constructor, which is looked up by reflection and cached, so missing keys get
 * the defaults declared in Cards. toJson writes all ten keys in a fixed order.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CardsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Cards>() {
    /**
     * Each key's position in this list is the index selectName returns, so the order must match
     * the when branches in fromJson; these are the JSON names, not the property names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cardHash", "cardType", "style", "cardSizes",
        "items", "cardTitle", "cardNumber", "cardHeader", "cardFooter", "clickCategory")

    /**
     * Shared by cardId and cardType, and lets a JSON null through.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "cardId")

    private val nullableStyleAdapter: JsonAdapter<Style?> = moshi.adapter(Style::class.java,
        emptySet(), "style")

    private val nullableCardSizesAdapter: JsonAdapter<CardSizes?> =
        moshi.adapter(CardSizes::class.java, emptySet(), "cardSizes")

    private val nullableListOfCardItemAdapter: JsonAdapter<List<CardItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CardItem::class.java),
            emptySet(), "items")

    /**
     * Shared by cardTitle, cardNumber and clickCategory; fromJson checks each result for null
     * itself.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "cardTitle")

    private val sectionTitleDataAdapter: JsonAdapter<SectionTitleData> =
        moshi.adapter(SectionTitleData::class.java, emptySet(), "cardHeader")

    private val sectionFooterDataAdapter: JsonAdapter<SectionFooterData> =
        moshi.adapter(SectionFooterData::class.java, emptySet(), "cardFooter")

    /**
     * Caches the reflective constructor lookup; it is volatile so a lookup made by one thread is
     * seen by others, and a race only repeats the same lookup.
     */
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
        // Starts with every bit set; bit i stands for the property at index i and is cleared once
        // its key is read, so a bit still set later means "use the default".
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            -1 -> {
                // Unknown keys are consumed whole so the reader lands on the next name.
                reader.skipName()
                reader.skipValue()
            }
            0 -> {
                // An explicit null still clears the bit, so the result is null rather than the
                // default empty string.
                cardId = nullableStringAdapter.fromJson(reader)
                mask = mask and 0x0000_0001.inv()
            }
            1 -> {
                cardType = nullableStringAdapter.fromJson(reader)
                mask = mask and 0x0000_0002.inv()
            }
            2 -> {
                style = nullableStyleAdapter.fromJson(reader)
                mask = mask and 0x0000_0004.inv()
            }
            3 -> {
                cardSizes = nullableCardSizesAdapter.fromJson(reader)
                mask = mask and 0x0000_0008.inv()
            }
            4 -> {
                items = nullableListOfCardItemAdapter.fromJson(reader)
                mask = mask and 0x0000_0010.inv()
            }
            5 -> {
                cardTitle = stringAdapter.fromJson(reader)
                // A JSON null for a non-null property throws rather than falling back to the
                // default.
                if (cardTitle == null) throw Util.unexpectedNull("cardTitle", "cardTitle", reader)
                mask = mask and 0x0000_0020.inv()
            }
            6 -> {
                cardNumber = stringAdapter.fromJson(reader)
                if (cardNumber == null) throw Util.unexpectedNull("cardNumber", "cardNumber", reader)
                mask = mask and 0x0000_0040.inv()
            }
            7 -> {
                cardHeader = sectionTitleDataAdapter.fromJson(reader)
                if (cardHeader == null) throw Util.unexpectedNull("cardHeader", "cardHeader", reader)
                mask = mask and 0x0000_0080.inv()
            }
            8 -> {
                cardFooter = sectionFooterDataAdapter.fromJson(reader)
                if (cardFooter == null) throw Util.unexpectedNull("cardFooter", "cardFooter", reader)
                mask = mask and 0x0000_0100.inv()
            }
            9 -> {
                clickCategory = stringAdapter.fromJson(reader)
                if (clickCategory == null) throw Util.unexpectedNull("clickCategory", "clickCategory", reader)
                mask = mask and 0x0000_0200.inv()
            }
            }
        }
        reader.endObject()
        // 0xfffffc00 has only the low ten bits clear, which happens only when all ten keys were
        // read; with just cardHash and cardTitle present the mask is 0xffffffde, so the else
        // branch runs.
        if (mask == 0xfffffc00.toInt()) {
            // All parameters with defaults are provided, so we can use the constructor.
            @Suppress("UNCHECKED_CAST")
            return Cards(
                cardId = cardId,
                cardType = cardType,
                style = style,
                cardSizes = cardSizes,
                items = items,
                cardTitle = cardTitle as String,
                cardNumber = cardNumber as String,
                cardHeader = cardHeader as SectionTitleData,
                cardFooter = cardFooter as SectionFooterData,
                clickCategory = clickCategory as String
            )
        } else {
            var localConstructorRef = constructorRef
            @Suppress("UNCHECKED_CAST")
            if (localConstructorRef == null) {
                // Kotlin's defaults constructor takes the ten properties, then the Int mask and a
                // marker argument; the parameter types here must follow the declaration order in
                // Cards.
                localConstructorRef = Cards::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Style::class.java,
                    CardSizes::class.java, List::class.java, String::class.java,
                    String::class.java, SectionTitleData::class.java,
                    SectionFooterData::class.java, String::class.java, Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructorRef = it
                }
            }
            // Nulls left for absent keys are ignored wherever their mask bit is set; the final
            // null fills the marker slot.
            return localConstructorRef!!.newInstance(
                cardId,
                cardType,
                style,
                cardSizes,
                items,
                cardTitle,
                cardNumber,
                cardHeader,
                cardFooter,
                clickCategory,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Cards?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written on each call, nullable ones included; what a null value turns into
        // is left to the writer's settings.
        writer.beginObject()
        writer.name("cardHash")
        nullableStringAdapter.toJson(writer, value_.cardId)
        writer.name("cardType")
        nullableStringAdapter.toJson(writer, value_.cardType)
        writer.name("style")
        nullableStyleAdapter.toJson(writer, value_.style)
        writer.name("cardSizes")
        nullableCardSizesAdapter.toJson(writer, value_.cardSizes)
        writer.name("items")
        nullableListOfCardItemAdapter.toJson(writer, value_.items)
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

    /**
     * 27 is the exact length of the resulting string, so the builder never grows.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Cards").append(')')
    }
}
