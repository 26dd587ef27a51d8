/*
 * Holds a banner's title, url and thumbnail, each defaulting to an empty string when absent from
 * the JSON.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannerData(
    @Json(name = "title")
    val title: String = "",
    @Json(name = "url")
    val url: String = "",
    @Json(name = "thumbnail")
    val thumbnail: String = ""
)
