/*
 * Describes one video in an article gallery as a record of text fields that Moshi reads from JSON
 * and that can be passed between Android components as a Parcelable.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import sg.com.selsadex.platformdata.models.articles.GalleryMedia

/**
 * Moshi's generated adapter uses the empty-string defaults when a key is absent from the JSON.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class ArticleVideo(
    val caption: String = "",
    val copyright: String = "",
    val credit: String = "",
    val description: String = "",
    val id: String = "",
    val poster: String = "",
    val provider: String = "",
    val thumbnail: String = "",
    val title: String = "",
    val type: String = "",
    val url: String = ""
) : GalleryMedia()
