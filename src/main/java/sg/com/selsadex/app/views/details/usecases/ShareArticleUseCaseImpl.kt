/*
 * Shares an article's link. The link is found in urlMap under the document id that
 * getArticleDocumentId derives from the article id, and the headline comes from getArticleDetail.
 * hasUrl and share use the same lookup, so share finds an entry whenever hasUrl is true.
 */
package sg.com.selsadex.app.views.details.usecases

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.internal.StabilityInferred
import sg.com.selsadex.appbt.domains.ArticleShare

@StabilityInferred(parameters = 1)
class ShareArticleUseCaseImpl(
    private val articleShare: ArticleShare
) : BaseArticleUseCaseImpl(), ShareArticleUseCase {

    override fun hasUrl(articleId: String): Boolean {
        return urlMap[getArticleDocumentId(articleId)] != null
    }

    override fun share(
        context: Context,
        articleId: String,
        shareResultLauncher: ActivityResultLauncher<Intent>?
    ) {
        val documentId = getArticleDocumentId(articleId)
        val detail = getArticleDetail(articleId)

        // A missing entry and an empty string both skip sharing silently, though hasUrl counts an
        // empty string as present. The headline passed on may be null.
        urlMap[documentId]?.let { articleUrl ->
            if (articleUrl.isNotEmpty()) {
                // With a launcher, the call goes to shareWithResult with that launcher; without
                // one, it goes to share.
                if (shareResultLauncher == null) {
                    articleShare.share(context, articleUrl, detail?.headline)
                } else {
                    articleShare.shareWithResult(shareResultLauncher, context, articleUrl, detail?.headline)
                }
            }
        }
    }

}
