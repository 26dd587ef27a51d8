/*
 * Holds one streak record from the rewards payload, mapping snake_case JSON keys such as
 * "articles_read_count" onto camelCase properties.
 */
package sg.com.selsadex.network.model.rewards

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable, so partial payloads parse. The start date stays a raw String and is
 * not parsed as a date.
 */
@JsonClass(generateAdapter = true)
data class StreakRecordModel(
    @Json(name = "id")
    val id: Int?,

    @Json(name = "is_day_streak_complete")
    val isDayStreakComplete: Boolean?,

    @Json(name = "streak_completion_variant")
    val streakCompletionVariant: Int?,

    @Json(name = "articles_read_count")
    val articlesReadCount: Int?,

    @Json(name = "publication")
    val publication: String?,

    @Json(name = "streak_id")
    val streakId: String?,

    @Json(name = "streak_start_date")
    val streakStartDate: String?
)
