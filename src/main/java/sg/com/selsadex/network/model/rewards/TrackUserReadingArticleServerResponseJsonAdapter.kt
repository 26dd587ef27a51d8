/*
 * Converts TrackUserReadingArticleServerResponse to and from JSON with Moshi, reading the count
 * and streakRecord keys. Unlike the request adapter, both fields are optional: a missing key or a
 * JSON null leaves the property null, and unknown keys are skipped. The streak record is read and
 * written through whatever adapter Moshi supplies for StreakRecordModel.
 */
package sg.com.selsadex.network.model.rewards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TrackUserReadingArticleServerResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TrackUserReadingArticleServerResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("count", "streakRecord")

    /**
     * javaObjectType requests the boxed Integer adapter, which accepts a JSON null and returns
     * null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "count",
        )

    private val nullableStreakRecordModelAdapter: JsonAdapter<StreakRecordModel?> =
        moshi.adapter(
            StreakRecordModel::class.java,
            emptySet(),
            "streakRecord",
        )

    override fun fromJson(reader: JsonReader): TrackUserReadingArticleServerResponse {
        reader.beginObject()
        var count: Int? = null
        var streakRecord: StreakRecordModel? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // No null check or missing-property check follows, so a reply without a count key
                // yields count = null.
                0 ->
                    count = nullableIntAdapter.fromJson(reader)

                1 ->
                    streakRecord = nullableStreakRecordModelAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return TrackUserReadingArticleServerResponse(
            count = count,
            streakRecord = streakRecord,
        )
    }

    /**
     * Null fields are still handed to their nullable adapters after the key is written.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: TrackUserReadingArticleServerResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        nullableIntAdapter.toJson(writer, value_.count)
        writer.name("streakRecord")
        nullableStreakRecordModelAdapter.toJson(writer, value_.streakRecord)
        writer.endObject()
    }

    /**
     * Capacity 59 is the exact length: a 21-character prefix, the 37-character class name and 1
     * closing parenthesis.
     */
    override fun toString(): String =
        buildString(59) {
            append("GeneratedJsonAdapter(")
                .append("TrackUserReadingArticleServerResponse")
                .append(')')
        }
}
