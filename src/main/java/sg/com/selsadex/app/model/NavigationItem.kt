/*
 * Holds one navigation entry; absent fields default to empty strings or false, and two JSON keys
 * are renamed.
 */
package sg.com.selsadex.app.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NavigationItem(
    val title: String = "",
    @Json(name = "icon_url")
    val icon: String = "",
    val url: String = "",
    @Json(name = "is_visible")
    val isVisible: Boolean = false
)
