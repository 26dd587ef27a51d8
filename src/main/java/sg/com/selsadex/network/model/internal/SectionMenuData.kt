package sg.com.selsadex.network.model.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Class to hold section menu data
 */
@JsonClass(generateAdapter = true)
data class SectionMenuData(
    @Json(name = "code")
    val code: String = "",
    @Json(name = "name")
    val name: String = "",
    @Json(name = "feed")
    val feed : String = "",
    @Json(name = "type")
    val type : String = "",
    @Json(name = "icon")
    val icon : String = "",
    @Json(name = "level")
    val level : Int = 0,
)
