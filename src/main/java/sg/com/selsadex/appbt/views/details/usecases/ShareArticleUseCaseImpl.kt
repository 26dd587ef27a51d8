/*
 * Shares an article by looking up its URL in the inherited urlMap, keyed by document id, and
 * passing it with the headline to ArticleShare.
 */
package sg.com.selsadex.appbt.views.details.usecases

import android.content.Context
import sg.com.selsadex.appbt.domains.ArticleShare

class ShareArticleUseCaseImpl(val articleShare: ArticleShare) : BaseArticleUseCaseImpl(), ShareArticleUseCase {
    override fun share(context: Context, articleId: String) {
        val docId = getArticleDocumentId(articleId)
        val detail = getArticleDetail(articleId)
        // Nothing is shared when no URL is mapped or it is empty; a missing detail just leaves the
        // headline null.
        urlMap[docId]?.let {
            if (it.isNotEmpty()) {
                articleShare.share(context, it, detail?.headline)
            }
        }
    }

    /**
     * Returns true for any mapped URL, including an empty one that share would skip.
     */
    override fun hasUrl(articleId: String): Boolean {
        val docId = getArticleDocumentId(articleId)
        return urlMap[docId] != null
    }
}
