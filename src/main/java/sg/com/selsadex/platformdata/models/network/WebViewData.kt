/*
 * Maps the JSON keys url and category to strings that default to empty.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WebViewData(
    @Json(name = "url") val url: String = "",
    @Json(name = "category") val category: String = ""
)
