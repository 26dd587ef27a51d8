/*
 * Serves an article detail screen through one object by forwarding each call to one of four
 * injected use cases. Text-to-speech methods are passed on by Kotlin interface delegation, and the
 * rest by explicit calls. Article mapping fans out: mapArticle and mapArticleUrl store into the
 * base class and then into the bookmark, share and speech use cases, so each keeps its own lookup.
 * Calls that look up an article by id expect that mapping to have been done first.
 */
package sg.com.selsadex.app.views.details.usecases

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import io.reactivex.SingleObserver
import org.koin.core.component.KoinComponent
import sg.com.selsadex.appbt.views.bookmarks.BookmarkActionResult
import sg.com.selsadex.platformdata.bookmarks.BookmarksUpdateAction
import sg.com.selsadex.platformdata.models.bookmark.BookmarkItem
import sg.com.selsadex.platformdata.models.network.ArticleDetail
import sg.com.selsadex.texttospeech.external.TTSStatus

class ArticleManagementUseCaseImpl(
    private val bookmarkArticleUseCase: BookmarkArticleUseCase,
    private val shareArticleUseCase: ShareArticleUseCase,
    private val textToSpeechUseCase: TextToSpeechUseCase,
    private val subscribeButtonCTAUseCase: SubscribeButtonCTAUseCase
) : BaseArticleUseCaseImpl(), KoinComponent, ArticleManagementUseCase,
    TextToSpeechUseCase by textToSpeechUseCase {

    override fun bookmark(isBookmark: Boolean, articleId: String): BookmarkActionResult {
        return bookmarkArticleUseCase.bookmark(isBookmark, articleId)
    }

    /**
     * Calls the base class's lookup, so the answer comes from the details stored there by
     * mapArticle rather than from the speech use case.
     */
    override fun getArticleDetail(articleId: String): ArticleDetail? {
        return super.getArticleDetail(articleId)
    }

    override fun getBookmark(
        articleId: String,
        bookmarksObserver: SingleObserver<List<BookmarkItem>>
    ) {
        bookmarkArticleUseCase.getBookmark(articleId, bookmarksObserver)
    }

    override fun getSectionTitle(articleId: String): String {
        // Returns an empty string when nothing is mapped for the id, when the stored entry is not
        // an ArticleDetail, or when it has no section.
        val detail = detailMap[getArticleDocumentId(articleId)] as? ArticleDetail
        return detail?.section?.name ?: ""
    }

    override fun hasBookmark(articleId: String): Boolean {
        return bookmarkArticleUseCase.hasBookmark(articleId)
    }

    override fun hasUrl(articleId: String): Boolean {
        return shareArticleUseCase.hasUrl(articleId)
    }

    override fun isSubscribeButtonShowed(): Boolean {
        return subscribeButtonCTAUseCase.isSubscribeButtonShowed()
    }

    override fun mapArticle(articleId: String, articleDetail: ArticleDetail) {
        // The base store is filled first, then the three collaborators in turn; the
        // subscribe-button use case is never given articles.
        super.mapArticle(articleId, articleDetail)
        bookmarkArticleUseCase.mapArticle(articleId, articleDetail)
        shareArticleUseCase.mapArticle(articleId, articleDetail)
        textToSpeechUseCase.mapArticle(articleId, articleDetail)
    }

    override fun mapArticleUrl(articleId: String, articleUrl: String) {
        // Follows the same fan-out order as mapArticle, passing only the article URL.
        super.mapArticleUrl(articleId, articleUrl)
        bookmarkArticleUseCase.mapArticleUrl(articleId, articleUrl)
        shareArticleUseCase.mapArticleUrl(articleId, articleUrl)
        textToSpeechUseCase.mapArticleUrl(articleId, articleUrl)
    }

    override fun observeBookmarksUpdate(
        lifecycleOwner: LifecycleOwner,
        observer: Observer<BookmarksUpdateAction>
    ) {
        bookmarkArticleUseCase.observeBookmarksUpdate(lifecycleOwner, observer)
    }

    override fun removeBookmarkObserver(lifecycleOwner: LifecycleOwner) {
        bookmarkArticleUseCase.removeBookmarkObserver(lifecycleOwner)
    }

    override fun share(context: Context, articleId: String, shareResultLauncher: ActivityResultLauncher<Intent>?) {
        shareArticleUseCase.share(context, articleId, shareResultLauncher)
    }
}
