/*
 * Holds one image record's caption, credits, size and URLs, with Moshi adapter generation and
 * Parcelable support. Every property defaults to an empty string or zero, so JSON that omits a key
 * still builds an instance. It extends GalleryMedia.
 */
package sg.com.selsadex.platformdata.models.network

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import sg.com.selsadex.platformdata.models.articles.GalleryMedia

@JsonClass(generateAdapter = true)
@Parcelize
data class ArticleImage(
    val caption: String = "",
    val copyright: String = "",
    val credit: String = "",
    val filename: String = "",
    val height: Int = 0,
    val id: Int = 0,
    val large: String = "",
    val medium: String = "",
    val name: String = "",
    val orientation: String = "",
    val rotator: String = "",
    val source: String = "",
    val square: String = "",
    val thumbnail: String = "",
    val url: String = "",
    val weight: Int = 0,
    val width: Int = 0
): GalleryMedia(), Parcelable
