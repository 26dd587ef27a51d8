/*
 * Sealed set of actions for showing an article: no content, a native premium or native free
 * article, or one of two URL-based forms that carry a URL, an optional article and an optional
 * source string.
 */
package sg.com.selsadex.appbt.views.details.fragments

import sg.com.selsadex.appbt.model.ArticleDetail

sealed class ArticleDisplayAction {
    class Empty : ArticleDisplayAction()

    class NativePremium(articleDetail: ArticleDetail) : ArticleDisplayAction() {
        val articleDetail = articleDetail
    }

    class NativeFree(articleDetail: ArticleDetail) : ArticleDisplayAction() {
        val articleDetail = articleDetail
    }

    /**
     * WebUrl and SeamlessWebView hold the same three fields; from stays non-null unless null is
     * passed explicitly.
     */
    class WebUrl(url: String, articleDetail: ArticleDetail? = null,from: String? = "") : ArticleDisplayAction() {
        val url: String = url
        val articleDetail: ArticleDetail? = articleDetail
        val from: String? = from
    }

    class SeamlessWebView(
        url: String,
        articleDetail: ArticleDetail? = null,
        from: String? = ""
    ) : ArticleDisplayAction() {
        val url: String = url
        val articleDetail: ArticleDetail? = articleDetail
        val from: String? = from
    }
}
