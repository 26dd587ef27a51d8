/*
 * Holds one section read from JSON through Moshi: its feed, endpoint, page, colours and light and
 * dark icon variants, with nested subsections of the same type. Missing keys fall back to empty
 * strings, level 0, an empty subsection list and a fresh Keyword, while an explicit JSON null
 * stays null.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Section(
    @Json(name = "code") val code: String? = "",
    @Json(name = "level") val level: Int = 0,
    @Json(name = "feed") val feed: String? = "",
    @Json(name = "endpoint") val endpoint: String? = "",
    @Json(name = "pageName") val pageName: String? = "",
    @Json(name = "name") val name: String? = "",
    @Json(name = "url") val url: String? = "",
    @Json(name = "type") val type: String? = "",
    @Json(name = "icon") val icon: String? = "",
    @Json(name = "textColor") val textColor: String? = "",
    @Json(name = "color") val color: String? = "",
    @Json(name = "iconActive") val iconActive: String? = "",
    @Json(name = "iconDarkMode") val iconDarkMode: String? = "",
    @Json(name = "iconActiveDarkMode") val iconActiveDarkMode: String? = "",
    @Json(name = "subsection") val subsection: List<Section>? = emptyList(),
    @Json(name = "keyword") val keyword: Keyword? = Keyword()
)
