/*
 * Parcelable group of articles plus the selected article id, serializable through Moshi; every
 * field defaults to an empty value.
 */
package sg.com.selsadex.platformdata.models.articles

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ArticleInfoBundle (
    val selectedArticleId: String = "",
    val articleInfoList: List<ArticleInfo> = emptyList(),
    val from: String = "",
    val sectionName: String = "",
    val cardNumber:String = ""
): Parcelable
