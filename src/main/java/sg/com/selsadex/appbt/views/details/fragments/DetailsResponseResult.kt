/*
 * Lists the states that loading an article's details can report: idle, loading, success with the
 * ArticleDetail, loaded, or error with an encoded URL.
 */
package sg.com.selsadex.appbt.views.details.fragments

import sg.com.selsadex.appbt.model.ArticleDetail

sealed class DetailsResponseResult {
    object Default : DetailsResponseResult()
    object Loading : DetailsResponseResult()
    class Success(val articleDetail: ArticleDetail) : DetailsResponseResult()
    object Loaded : DetailsResponseResult()
    class Error(val encodedUrl: String) : DetailsResponseResult()
}
