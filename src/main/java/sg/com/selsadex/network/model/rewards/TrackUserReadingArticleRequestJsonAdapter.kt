/*
 * Converts TrackUserReadingArticleRequest to and from a JSON object with Moshi. Key names are
 * matched against a fixed options table, and the table's indices drive the branches in fromJson.
 * All string properties share one adapter and the threshold uses an Int adapter. Reading gathers
 * each value into a nullable local and builds the object only after endObject, throwing if any of
 * the six keys is absent or null. Writing emits all six keys in a fixed order and refuses a null
 * value.
 */
package sg.com.selsadex.network.model.rewards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TrackUserReadingArticleRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TrackUserReadingArticleRequest>() {
    /**
     * The index order here must match the when-branches in fromJson, with position 0 for
     * publication through 5 for the threshold key; reordering one without the other puts values
     * into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "publication",
            "action",
            "mysphid",
            "articleId",
            "platform",
            "min_articles_read_threshold",
        )

    /**
     * One String adapter serves all five string fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "publication",
        )

    /**
     * Int::class.java is the primitive int type, so this adapter reads a plain JSON number for the
     * threshold.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "minArticlesReadThreshold",
        )

    /**
     * Each value lands in a nullable local first, so a key that never appeared can be told apart
     * from one that was read; a repeated key simply overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): TrackUserReadingArticleRequest {
        reader.beginObject()
        var publication: String? = null

        var action: String? = null

        var mysphid: String? = null

        var articleId: String? = null

        var platform: String? = null

        var minArticlesReadThreshold: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unrecognized name is not consumed by selectName, so both the name and its
                    // value are skipped to keep the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for a required string throws at once, naming both the property and
                // the JSON key.
                0 ->
                    publication =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "publication",
                                "publication",
                                reader,
                            )

                1 ->
                    action =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("action", "action", reader)

                2 ->
                    mysphid =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("mysphid", "mysphid", reader)

                3 ->
                    articleId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "articleId",
                                "articleId",
                                reader,
                            )

                4 ->
                    platform =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("platform", "platform", reader)

                // Here the two names differ, minArticlesReadThreshold for the property and
                // min_articles_read_threshold for the key, so error messages show both.
                5 ->
                    minArticlesReadThreshold =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "minArticlesReadThreshold",
                                "min_articles_read_threshold",
                                reader,
                            )
            }
        }
        reader.endObject()
        // Required keys are checked only after the whole object is read. For example, an object
        // that has every key but articleId fails with missingProperty for articleId, whatever
        // order the other keys came in.
        return TrackUserReadingArticleRequest(
            publication =
                publication
                    ?: throw Util.missingProperty("publication", "publication", reader),
            action =
                action
                    ?: throw Util.missingProperty("action", "action", reader),
            mysphid =
                mysphid
                    ?: throw Util.missingProperty("mysphid", "mysphid", reader),
            articleId =
                articleId
                    ?: throw Util.missingProperty("articleId", "articleId", reader),
            platform =
                platform
                    ?: throw Util.missingProperty("platform", "platform", reader),
            minArticlesReadThreshold =
                minArticlesReadThreshold
                    ?: throw Util.missingProperty(
                        "minArticlesReadThreshold",
                        "min_articles_read_threshold",
                        reader,
                    ),
        )
    }

    /**
     * Keys are written in a fixed order that does not depend on input order, and their names must
     * stay in step with the options table for a round trip to work.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: TrackUserReadingArticleRequest?,
    ) {
        // This adapter rejects a null value outright; callers who need nullable output must wrap
        // it with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("publication")
        stringAdapter.toJson(writer, value_.publication)
        writer.name("action")
        stringAdapter.toJson(writer, value_.action)
        writer.name("mysphid")
        stringAdapter.toJson(writer, value_.mysphid)
        writer.name("articleId")
        stringAdapter.toJson(writer, value_.articleId)
        writer.name("platform")
        stringAdapter.toJson(writer, value_.platform)
        writer.name("min_articles_read_threshold")
        intAdapter.toJson(writer, value_.minArticlesReadThreshold)
        writer.endObject()
    }

    /**
     * Capacity 52 is the exact result length: 21 characters of prefix, 30 for the class name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(52) {
            append("GeneratedJsonAdapter(")
                .append("TrackUserReadingArticleRequest")
                .append(')')
        }
}
