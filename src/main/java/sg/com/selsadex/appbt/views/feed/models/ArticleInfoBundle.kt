package sg.com.selsadex.appbt.views.feed.models

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * The articles the article screen opens with, and which of them is shown first
 * (ArticleInfoBundleJsonAdapter).
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class ArticleInfoBundle(
    val selectedArticleId: String = "",
    val articleInfoList: List<ArticleInfo> = emptyList(),
    val from: String = ""
) : Parcelable
