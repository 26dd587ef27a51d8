package sg.com.selsadex.appbt.views.details.usecases

import sg.com.selsadex.appbt.model.ArticleDetail

/**
 * Header function to article use case model
 */
interface BaseArticleUseCase {

    /**
     * Returns ArticleDetail object if found in map
     */
    fun getArticleDetail(articleId: String): ArticleDetail?

    /**
     * Map an article with given [articleDetail] and [articleId]
     */
    fun mapArticle(articleId: String, articleDetail: ArticleDetail)

    /**
     * Map an article with given [articleUrl] and [articleId]
     */
    fun mapArticleUrl(articleId: String, articleUrl: String)
}
