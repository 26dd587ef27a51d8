/*
 * Describes a video attached to an article, with each property tied to the JSON key named in its
 * annotation. Every field defaults to an empty string when its key is absent, and only id is
 * non-nullable.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleVideo(
    @Json(name = "caption")
    val caption: String? = "",
    @Json(name = "copyright")
    val copyright: String? = "",
    @Json(name = "credit")
    val credit: String? = "",
    @Json(name = "description")
    val description: String? = "",
    @Json(name = "id")
    val id: String = "",
    @Json(name = "poster")
    val poster: String? = "",
    @Json(name = "provider")
    val provider: String? = "",
    @Json(name = "thumbnail")
    val thumbnail: String? = "",
    @Json(name = "title")
    val title: String? = "",
    @Json(name = "type")
    val type: String? = "",
    @Json(name = "url")
    val url: String? = ""
)
