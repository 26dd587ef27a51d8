/*
 * Holds one section read from JSON by a Moshi-generated adapter and passed between Android
 * components as a Parcelable; sections nest through subsection, so one value can carry a tree of
 * any depth.
 */
package sg.com.selsadex.platformdata.models.network

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Every property has a default, so a key absent from the JSON yields an empty string, zero, empty
 * list, new Keyword or null; tagging has no Json annotation and is read under its own name.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class Section(
    @Json(name = "code")
    val code: String = "",
    @Json(name = "level")
    val level: Int = 0,
    @Json(name = "feed")
    val feed: String = "",
    @Json(name = "endpoint")
    val endpoint: String = "",
    @Json(name = "pageName")
    val pageName: String = "",
    @Json(name = "name")
    val name: String = "",
    @Json(name = "url")
    val url: String = "",
    @Json(name = "type")
    val type: String = "",
    @Json(name = "icon")
    val icon: String = "",
    @Json(name = "textColor")
    val textColor: String = "",
    @Json(name = "color")
    val color: String = "",
    @Json(name = "iconActive")
    val iconActive: String = "",
    @Json(name = "iconDarkMode")
    val iconDarkMode: String = "",
    @Json(name = "iconActiveDarkMode")
    val iconActiveDarkMode: String = "",
    @Json(name = "subsection")
    val subsection: List<Section> = emptyList(),
    @Json(name = "keyword")
    val keyword: Keyword = Keyword(),
    val tagging: String? = null,
    @Json(name = "source")
    val source: String = ""
) : Parcelable
