/*
 * Contract for opening one article, given its surrounding list and origin label, as a suspend
 * call.
 */
package sg.com.selsadex.app.views.details.usecases

import android.content.Context

import sg.com.selsadex.platformdata.models.articles.ArticleInfo

interface OpenArticleUseCase {
    suspend fun execute(
        context: Context,
        article: ArticleInfo,
        articleList: List<ArticleInfo>,
        from: String
    )
}
