/*
 * Holds a banner's title, url and thumbnail as non-null strings that default to empty when absent
 * from JSON.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannerData(
    @Json(name = "title") val title: String = "",
    @Json(name = "url") val url: String = "",
    @Json(name = "thumbnail") val thumbnail: String = ""
)
