/*
 * Pairs a title with its TagData, defaulting to an empty string and TagData().
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class TagTitleData(
    @Json(name = "title") val title: String = "",
    @Json(name = "tag") val tag: TagData = TagData(),
)
