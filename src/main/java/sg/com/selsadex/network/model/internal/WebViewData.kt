package sg.com.selsadex.network.model.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A feed item shown as a web page.
 */
@JsonClass(generateAdapter = true)
data class WebViewData(
    @Json(name = "url") val url: String = "",
    @Json(name = "category") val category: String = ""
)
