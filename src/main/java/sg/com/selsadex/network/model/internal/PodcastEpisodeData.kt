/*
 * Holds one podcast episode as exchanged in JSON, each property bound to a key of the same name;
 * the nine non-null properties fall back to an empty string or zero when their key is absent,
 * while the six nullable ones have no default.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true makes Moshi use PodcastEpisodeDataJsonAdapter for this class; because the
 * six nullable properties lack defaults, any caller building one directly must pass them, null
 * included.
 */
@JsonClass(generateAdapter = true)
data class PodcastEpisodeData(
    @Json(name = "omnyClipId") val omnyClipId: String = "",
    @Json(name = "header") val header: String = "",
    @Json(name = "name") val name: String = "",
    @Json(name = "description") val description: String = "",
    @Json(name = "imageUrl") val imageUrl: String = "",
    @Json(name = "audioUrl") val audioUrl: String = "",
    @Json(name = "shareUrl") val shareUrl: String = "",
    @Json(name = "durationSeconds") val durationSeconds: Double = 0.0,
    @Json(name = "publishedDate") val publishedDate: Long = 0L,
    @Json(name = "publishedUtc") val publishedUtc: String?,
    @Json(name = "episode") val episode: Int?,
    @Json(name = "season") val season: Int?,
    @Json(name = "programId") val programId: String?,
    @Json(name = "programName") val programName: String?,
    @Json(name = "modifiedAtUtc") val modifiedAtUtc: String?,
)
