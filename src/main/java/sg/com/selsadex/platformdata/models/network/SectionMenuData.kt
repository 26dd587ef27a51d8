/*
 * Holds one menu entry's code, name, feed, type, icon and level; every property has a default, and
 * @JsonClass lets Moshi find SectionMenuDataJsonAdapter by name.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SectionMenuData(
    @Json(name = "code")
    val code: String = "",
    @Json(name = "name")
    val name: String = "",
    @Json(name = "feed")
    val feed: String = "",
    @Json(name = "type")
    val type: String = "",
    @Json(name = "icon")
    val icon: String = "",
    @Json(name = "level")
    val level: Int = 0
)
