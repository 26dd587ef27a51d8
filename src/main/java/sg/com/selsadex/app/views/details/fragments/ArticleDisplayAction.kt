/*
 * Loading and NetworkError are single shared instances. The other actions are new objects each
 * time, carrying a URL, an article or banner data. Only Loading and NetworkError get data-class
 * equality; the rest compare by identity.
 */
package sg.com.selsadex.app.views.details.fragments

import sg.com.selsadex.platformdata.models.network.ArticleDetail

/**
 * An action that affects what article should be displayed to the user.
 *
 * */
sealed class ArticleDisplayAction {

    data object Loading : ArticleDisplayAction()

    data object NetworkError : ArticleDisplayAction()

    /**
     * A plain class rather than an object, so two Empty instances are never equal.
     */
    class Empty : ArticleDisplayAction()

    /**
     * from defaults to an empty string, not null, although null may still be passed.
     */
    class InAppNavigation(
        val url: String,
        val articleDetail: ArticleDetail? = null,
        val from: String? = ""
    ) : ArticleDisplayAction()

    class NativeFree(val articleDetail: ArticleDetail) : ArticleDisplayAction()

    class NativePremium(val articleDetail: ArticleDetail) : ArticleDisplayAction()

    class WebUrl(
        val url: String,
        val articleDetail: ArticleDetail? = null,
        val from: String? = ""
    ) : ArticleDisplayAction()

    /**
     * Both URLs default to empty strings when they are not supplied.
     */
    class ArticlePageBottomBanner(
        val imageUrl: String = "",
        val bannerUrl: String = ""
    ) : ArticleDisplayAction()
}
