/*
 * Converts CampaignServerResponse to and from JSON with Moshi. fromJson walks the object once,
 * matches each key against the options table by index, and hands value parsing to two shared
 * nullable adapters. toJson writes all eight keys in a fixed order, passing nulls to the writer,
 * whose own settings decide whether they appear. The adapters are built once from the supplied
 * Moshi and reused on every call.
 */
package sg.com.selsadex.network.model.rewards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CampaignServerResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CampaignServerResponse>() {
    /**
     * The index order here must match the when branches in fromJson: "name" is 0 and
     * "analyticsCategoryName" is 7. Changing one without the other routes values into the wrong
     * fields.
     */
    private val options = JsonReader.Options.of("name", "webviewURL", "height", "minimumArticleThreshold", "campaignType", "gamificationURL", "publication", "analyticsCategoryName")
    /**
     * One String adapter serves all five string fields; the "name" argument only labels the field
     * in Moshi's error messages.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, kotlin.collections.emptySet(), "name")
    /**
     * javaObjectType asks for a boxed Integer adapter, so a JSON null comes back as null instead
     * of failing as a primitive would.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, kotlin.collections.emptySet(), "height")

    override fun fromJson(reader: JsonReader): CampaignServerResponse {
        // Each local starts as null, so any key absent from the payload leaves its property null.
        var name: String? = null
        var webViewUrl: String? = null
        var height: Int? = null
        var threshold: Int? = null
        var campaignType: Int? = null
        var gamificationUrl: String? = null
        // Receives the "publication" key, which is index 6.
        var publicationBrandType: String? = null
        var analyticsCategoryName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matched key's index in options, or -1 when the key is not
            // listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra server fields
                    // do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // If a key appears twice, the later value overwrites the earlier one.
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> webViewUrl = nullableStringAdapter.fromJson(reader)
                2 -> height = nullableIntAdapter.fromJson(reader)
                3 -> threshold = nullableIntAdapter.fromJson(reader)
                4 -> campaignType = nullableIntAdapter.fromJson(reader)
                5 -> gamificationUrl = nullableStringAdapter.fromJson(reader)
                6 -> publicationBrandType = nullableStringAdapter.fromJson(reader)
                7 -> analyticsCategoryName = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The object is built even if no key matched, so {} produces an instance with every field
        // null.
        return CampaignServerResponse(
            name = name,
            webViewURL = webViewUrl,
            height = height,
            minimumArticleThreshold = threshold,
            campaignType = campaignType,
            gamificationUrl = gamificationUrl,
            publication = publicationBrandType,
            analyticsCategoryName = analyticsCategoryName
        )
    }

    override fun toJson(writer: JsonWriter, value: CampaignServerResponse?) {
        // A null value is rejected here; callers that need nulls must use the nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // These key strings must match the spellings in options, for example "webviewURL" rather
        // than the property name webViewURL.
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("webviewURL")
        nullableStringAdapter.toJson(writer, value.webViewURL)
        writer.name("height")
        nullableIntAdapter.toJson(writer, value.height)
        writer.name("minimumArticleThreshold")
        nullableIntAdapter.toJson(writer, value.minimumArticleThreshold)
        writer.name("campaignType")
        nullableIntAdapter.toJson(writer, value.campaignType)
        writer.name("gamificationURL")
        nullableStringAdapter.toJson(writer, value.gamificationUrl)
        writer.name("publication")
        nullableStringAdapter.toJson(writer, value.publication)
        writer.name("analyticsCategoryName")
        nullableStringAdapter.toJson(writer, value.analyticsCategoryName)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the adapted type.
     */
    override fun toString(): String = "GeneratedJsonAdapter(CampaignServerResponse)".length.let {
        "GeneratedJsonAdapter(CampaignServerResponse)"
    }
}
