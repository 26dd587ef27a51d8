/*
 * Implements the article details operations by handing each one to an injected collaborator:
 * sharing goes to ArticleShare, bookmark lookups to the bookmark use case and the subscribe check
 * to the subscribe-button use case. It keeps no state of its own.
 */
package sg.com.selsadex.app.views.details.usecases

import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import sg.com.selsadex.appbt.domains.ArticleShare

class ArticleDetails2UseCaseImpl(
    private val subscribeButtonCTAUseCase: SubscribeButtonCTAUseCase,
    private val bookmarkArticleUseCase: BookmarkArticleUseCase,
    private val articleShare: ArticleShare,
) : ArticleDetails2UseCase {

    override fun share(
        context: Context,
        url: String,
        title: String?,
        shareResultLauncher: ActivityResultLauncher<Intent>?,
    ) {
        // An empty url makes share do nothing, so nothing opens without a link to send.
        if (url.isNotEmpty()) {
            // Without a launcher the share is fire-and-forget; with one it is started through that
            // launcher, so its result reaches the launcher's registered callback.
            if (shareResultLauncher == null) {
                articleShare.share(context, url, title)
            } else {
                articleShare.shareWithResult(
                    shareResultLauncher,
                    context,
                    url,
                    title
                )
            }
        }
    }

    override fun hasBookmark(documentId: String): Boolean {
        return bookmarkArticleUseCase.hasBookmark(documentId)
    }

    override fun isSubscribeButtonShowed(): Boolean {
        return subscribeButtonCTAUseCase.isSubscribeButtonShowed()
    }
}
