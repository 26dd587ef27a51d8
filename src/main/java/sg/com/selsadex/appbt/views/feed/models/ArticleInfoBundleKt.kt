@file:JvmName("ArticleInfoBundleKt")

package sg.com.selsadex.appbt.views.feed.models

import sg.com.selsadex.appbt.model.ArticleDetail
import sg.com.selsadex.platformdata.models.network.ArticleData

/**
 * Extension functions to convert article models to [ArticleInfo].
 */


// For ArticleData (from network responses)
fun ArticleData.toArticleInfo(
    from: String = ""
): ArticleInfo = ArticleInfo(
    id = this.id,
    url = this.articleUrl,
    from = from,
    sectionName = this.section.name,
    isPaid = this.isPaid,
    title = this.title
)

// For ArticleDetail (from detail responses)
fun ArticleDetail.toArticleInfo(): ArticleInfo = ArticleInfo(
    id = this.documentId,
    url = this.url,
    sectionName = this.section.name,
    isPaid = this.isPaid,
    title = this.headline
)
