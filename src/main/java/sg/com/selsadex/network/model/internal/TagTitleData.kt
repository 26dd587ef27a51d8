/*
 * Pairs a nullable title, defaulting to empty, with a tag defaulting to an empty instance.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TagTitleData(
    @Json(name = "title") val title: String?="",
    @Json(name = "tag") val tag: TagData= TagData()
)
