/*
 * JSON shape of the tracking reply, where both the count and the streak record may be absent or
 * null.
 */
package sg.com.selsadex.network.model.rewards

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrackUserReadingArticleServerResponse(
    @Json(name = "count")
    val count: Int?,
    @Json(name = "streakRecord")
    val streakRecord: StreakRecordModel?,
)
