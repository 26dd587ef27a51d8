/*
 * Describes one navigation entry decoded from JSON through a Moshi adapter; absent keys become
 * empty strings and isVisible false.
 */
package sg.com.selsadex.appbt.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NavigationItem(
    @Json(name = "title") val title: String = "",
    @Json(name = "icon_url") val icon: String = "",
    @Json(name = "url") val url: String = "",
    @Json(name = "is_visible") val isVisible: Boolean = false
)
