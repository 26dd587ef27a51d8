/*
 * Represents an article details request: not started, loading, loaded, failed while keeping an
 * encoded URL, or succeeded with the ArticleDetail.
 */
package sg.com.selsadex.app.views.details.fragments

import sg.com.selsadex.platformdata.models.network.ArticleDetail

sealed class DetailsResponseResult {
    object Default : DetailsResponseResult()

    object Loading : DetailsResponseResult()

    object Loaded : DetailsResponseResult()

    class Error(val encodedUrl: String) : DetailsResponseResult()

    class Success(val articleDetail: ArticleDetail) : DetailsResponseResult()
}
