/*
 * Reads and writes TodayWidgetResponse as a JSON object with seven keys. One String adapter serves
 * the six text fields and a separate adapter handles the enclosure object. While looping over the
 * object's names, fromJson stores each field in a nullable local. It builds the response only
 * after the object closes, and it throws if any key is absent or holds an explicit null. Keys it
 * does not recognise are skipped.
 */
package sg.com.selsadex.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class TodayWidgetResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TodayWidgetResponse>() {
    /**
     * The order of these names matters: selectName returns the position in this list, and the when
     * in fromJson maps positions 0 to 6 to the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "link",
            "desc", "author", "source", "pubDate", "enclosure")

    /**
     * This single adapter is shared by all six string properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "title")

    private val enclosureResponseAdapter: JsonAdapter<EnclosureResponse> =
            moshi.adapter(EnclosureResponse::class.java, emptySet(), "enclosure")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): TodayWidgetResponse {
        // Null here means the key has not been seen yet, so a null that remains after the loop
        // marks a missing key.
        var title: String? = null
        var link: String? = null
        var desc: String? = null
        var author: String? = null
        var source: String? = null
        var pubDate: String? = null
        var enclosure: EnclosureResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws instead of being stored, because every property is
                    // non-null; a repeated key simply overwrites the earlier value.
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                            "title", reader)}
                1 -> {
                    link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link",
                            "link", reader)}
                2 -> {
                    desc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc",
                            "desc", reader)}
                3 -> {
                    author = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("author",
                            "author", reader)}
                4 -> {
                    source = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source",
                            "source", reader)}
                5 -> {
                    pubDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pubDate",
                            "pubDate", reader)}
                6 -> {
                    enclosure = enclosureResponseAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("enclosure", "enclosure", reader)}
                -1 -> {
                    // Index -1 means the name is not in options; skipping both the name and its
                    // value keeps the reader positioned at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No defaults exist here, so JSON that lacks, for example, only "pubDate" throws
        // missingProperty even though the other six keys are present.
        return TodayWidgetResponse(title = title ?: throw
        Util.missingProperty("title", "title", reader), link =
                link ?: throw Util.missingProperty("link", "link", reader), desc =
                desc ?: throw Util.missingProperty("desc", "desc", reader), author =
                author ?: throw Util.missingProperty("author", "author", reader), source =
                source ?: throw Util.missingProperty("source", "source", reader), pubDate =
                pubDate ?: throw Util.missingProperty("pubDate", "pubDate", reader), enclosure =
                enclosure ?: throw Util.missingProperty("enclosure", "enclosure", reader))
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: TodayWidgetResponse?) {
        // A null value is rejected; callers that need to write nullable values must wrap the
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, including empty strings, in the same order as the options
        // list.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("link")
        stringAdapter.toJson(writer, value_.link)
        writer.name("desc")
        stringAdapter.toJson(writer, value_.desc)
        writer.name("author")
        stringAdapter.toJson(writer, value_.author)
        writer.name("source")
        stringAdapter.toJson(writer, value_.source)
        writer.name("pubDate")
        stringAdapter.toJson(writer, value_.pubDate)
        writer.name("enclosure")
        enclosureResponseAdapter.toJson(writer, value_.enclosure)
        writer.endObject()
    }

    /**
     * 41 is exactly the length of "GeneratedJsonAdapter(TodayWidgetResponse)", so the builder
     * never has to grow.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("TodayWidgetResponse").append(')')
    }
}
