/*
 * Contract for storing an article's detail and URL under an id and reading the detail back, where
 * the detail read may be null.
 */
package sg.com.selsadex.app.views.details.usecases

import sg.com.selsadex.platformdata.models.network.ArticleDetail

interface BaseArticleUseCase {

    fun mapArticle(articleId: String, articleDetail: ArticleDetail)

    fun mapArticleUrl(articleId: String, articleUrl: String)

    fun getArticleDetail(articleId: String): ArticleDetail?
}
