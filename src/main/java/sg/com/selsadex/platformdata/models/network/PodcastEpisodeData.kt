/*
 * Holds one podcast episode as it is read from or written to JSON. The class annotation has Moshi
 * use PodcastEpisodeDataJsonAdapter, and every property has a default, so a field missing from the
 * JSON becomes an empty string or zero instead of causing a failure.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PodcastEpisodeData(
    @field:Json(name = "omnyClipId") val omnyClipId: String = "",
    @field:Json(name = "header") val header: String = "",
    @field:Json(name = "name") val name: String = "",
    @field:Json(name = "description") val description: String = "",
    @field:Json(name = "imageUrl") val imageUrl: String = "",
    @field:Json(name = "audioUrl") val audioUrl: String = "",
    @field:Json(name = "shareUrl") val shareUrl: String = "",
    @field:Json(name = "durationSeconds") val durationSeconds: Double = 0.0,
    @field:Json(name = "publishedDate") val publishedDate: Long = 0L,
    @field:Json(name = "publishedUtc") val publishedUtc: String = "",
    @field:Json(name = "episode") val episode: Int = 0,
    @field:Json(name = "season") val season: Int = 0,
    @field:Json(name = "programId") val programId: String = "",
    @field:Json(name = "programName") val programName: String = "",
    @field:Json(name = "modifiedAtUtc") val modifiedAtUtc: String = "",
)
