/*
 * Reads and writes ArticleInfo as a JSON object with eight named fields through Moshi. fromJson
 * matches each key against a fixed options table and decodes its value with the shared string,
 * boolean or PaidMode adapter. It also records in a bitmask which fields arrived. When all eight
 * arrive it calls the constructor directly; otherwise it uses ArticleInfo's default-argument
 * constructor, which it finds by reflection and then caches. toJson always writes every field, so
 * reading its own output takes the direct path.
 */
package sg.com.selsadex.platformdata.models.articles

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import sg.com.selsadex.platformdata.enums.PaidMode

class ArticleInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleInfo>() {
    /**
     * The order of these names fixes the indexes that selectName returns and that the when
     * branches in fromJson match.
     */
    private val options = JsonReader.Options.of("id", "url", "from", "sectionName", "isPaid",
            "title", "paidMode", "cardNumber")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isPaid")

    private val paidModeAdapter: JsonAdapter<PaidMode> = moshi.adapter(PaidMode::class.java, emptySet(), "paidMode")

    /**
     * Looked up on the first read that lacks a field and reused afterwards; Volatile makes a
     * stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<ArticleInfo>? = null

    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(ArticleInfo)") }

    override fun fromJson(reader: JsonReader): ArticleInfo {
        var id : String? = null

        var url : String? = null

        var from : String? = null

        var sectionName : String? = null

        var isPaid = false

        var title : String? = null

        var paidMode : PaidMode? = null

        var cardNumber : String? = null

        // Starts with every bit set; each field read clears its own bit, from bit 0 for id up to
        // bit 7 for cardNumber.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here rather than counting as absent, so only a
                    // missing key lets a default apply.
                    id = stringAdapter.fromJson(reader) ?: throw Util
                            .unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util
                            .unexpectedNull("url", "url", reader)
                    mask0 = mask0 and 1.shl(1).inv()
                }
                2 -> {
                    from = stringAdapter.fromJson(reader) ?: throw Util
                            .unexpectedNull("from", "from", reader)
                    mask0 = mask0 and 1.shl(2).inv()
                }
                3 -> {
                    sectionName = stringAdapter.fromJson(reader) ?: throw Util
                            .unexpectedNull("sectionName", "sectionName", reader)
                    mask0 = mask0 and 1.shl(3).inv()
                }
                4 -> {
                    isPaid = booleanAdapter.fromJson(reader) ?: throw Util
                            .unexpectedNull("isPaid", "isPaid", reader)

                    mask0 = mask0 and 1.shl(4).inv()
                }
                5 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util
                            .unexpectedNull("title", "title", reader)
                    mask0 = mask0 and 1.shl(5).inv()
                }
                6 -> {
                    paidMode = paidModeAdapter.fromJson(reader) ?: throw Util
                            .unexpectedNull("paidMode", "paidMode", reader)
                    mask0 = mask0 and 1.shl(6).inv()
                }
                7 -> {
                    cardNumber = stringAdapter.fromJson(reader) ?: throw Util
                            .unexpectedNull("cardNumber", "cardNumber", reader)
                    mask0 = mask0 and 1.shl(7).inv()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // JSON are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Reading all eight fields clears bits 0 to 7 of -1, which leaves -256. Otherwise the bits
        // still set mark the parameters to default. For example, if from and cardNumber are
        // missing, bits 2 and 7 stay set and mask0 is -124. The synthetic constructor then
        // receives null for both fields and substitutes their declared defaults, and the trailing
        // null fills the marker parameter.
        return if (mask0 == -256) { // construct with args

            ArticleInfo(
                id = id as String,
                url = url as String,
                from = from as String,
                sectionName = sectionName as String,
                isPaid = isPaid,
                title = title as String,
                paidMode = paidMode as PaidMode,
                cardNumber = cardNumber as String
            )
        } else { // Reflective constructor accounting for optional parameter defaults
            (constructorRef ?: ArticleInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.java, String::class.java, PaidMode::class.java, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }).newInstance(id, url, from, sectionName, isPaid, title, paidMode, cardNumber, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ArticleInfo?) {
        // Null is rejected instead of being written as JSON null; callers that need null output
        // must wrap this adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("url")
        stringAdapter.toJson(writer, value_.url)

        writer.name("from")
        stringAdapter.toJson(writer, value_.from)

        writer.name("sectionName")
        stringAdapter.toJson(writer, value_.sectionName)

        writer.name("isPaid")
        booleanAdapter.toJson(writer, value_.isPaid)

        writer.name("title")
        stringAdapter.toJson(writer, value_.title)

        writer.name("paidMode")
        paidModeAdapter.toJson(writer, value_.paidMode)

        writer.name("cardNumber")
        stringAdapter.toJson(writer, value_.cardNumber)

        writer.endObject()
    }
}
