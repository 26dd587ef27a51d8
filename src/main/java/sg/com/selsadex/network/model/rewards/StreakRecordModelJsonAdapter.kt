/*
 * Converts StreakRecordModel to and from JSON with Moshi. fromJson reads the object key by key,
 * uses the index from the options table to choose the target field, and sends value parsing to
 * shared Int, Boolean and String adapters. toJson writes all seven keys back in the same fixed
 * order. The adapters are created once from the supplied Moshi.
 */
package sg.com.selsadex.network.model.rewards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StreakRecordModelJsonAdapter(moshi: Moshi) : JsonAdapter<StreakRecordModel>() {
    /**
     * The index order here must match the when branches below: "id" is 0 and "streak_start_date"
     * is 6.
     */
    private val options = JsonReader.Options.of("id", "is_day_streak_complete", "streak_completion_variant", "articles_read_count", "publication", "streak_id", "streak_start_date")
    /**
     * One boxed Int adapter parses id, streak_completion_variant and articles_read_count, so a
     * JSON null stays null.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "id")
    /**
     * A boxed Boolean is used so that a missing or null flag stays null instead of becoming false.
     */
    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isDayStreakComplete")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "publication")

    override fun fromJson(reader: JsonReader): StreakRecordModel {
        // Locals start as null, and each absent key leaves its property null.
        var id: Int? = null
        var isDayStreakComplete: Boolean? = null
        var streakCompletionVariant: Int? = null
        var articlesReadCount: Int? = null
        var publication: String? = null
        var streakId: String? = null
        var streakStartDate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                // For a repeated key, the last value read wins.
                0 -> id = nullableIntAdapter.fromJson(reader)
                1 -> isDayStreakComplete = nullableBooleanAdapter.fromJson(reader)
                2 -> streakCompletionVariant = nullableIntAdapter.fromJson(reader)
                3 -> articlesReadCount = nullableIntAdapter.fromJson(reader)
                4 -> publication = nullableStringAdapter.fromJson(reader)
                5 -> streakId = nullableStringAdapter.fromJson(reader)
                6 -> streakStartDate = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The arguments are positional, so their order must follow the constructor's property
        // order.
        return StreakRecordModel(id, isDayStreakComplete, streakCompletionVariant, articlesReadCount, publication, streakId, streakStartDate)
    }

    override fun toJson(writer: JsonWriter, value: StreakRecordModel?) {
        // A null value is rejected; wrap the adapter in nullSafe() to write nulls.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The written key names must match the spellings in options, for example
        // "is_day_streak_complete".
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("is_day_streak_complete")
        nullableBooleanAdapter.toJson(writer, value.isDayStreakComplete)
        writer.name("streak_completion_variant")
        nullableIntAdapter.toJson(writer, value.streakCompletionVariant)
        writer.name("articles_read_count")
        nullableIntAdapter.toJson(writer, value.articlesReadCount)
        writer.name("publication")
        nullableStringAdapter.toJson(writer, value.publication)
        writer.name("streak_id")
        nullableStringAdapter.toJson(writer, value.streakId)
        writer.name("streak_start_date")
        nullableStringAdapter.toJson(writer, value.streakStartDate)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StreakRecordModel)".length.let {
        "GeneratedJsonAdapter(StreakRecordModel)"
    }
}
