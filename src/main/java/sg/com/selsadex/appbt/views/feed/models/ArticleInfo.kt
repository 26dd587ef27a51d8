package sg.com.selsadex.appbt.views.feed.models

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * One article of a list the article screen pages through; every field has a default, so JSON
 * missing a key still decodes (ArticleInfoJsonAdapter).
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class ArticleInfo(
    val id: String = "",
    val url: String = "",
    val from: String = "",
    val sectionName: String = "",
    val isPaid: Boolean = false,
    val title: String = ""
) : Parcelable
