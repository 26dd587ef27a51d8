/*
 * Presents several article use cases as one object, forwarding each call to the collaborator that
 * owns it. Text-to-speech calls go through Kotlin interface delegation; bookmark, share and
 * subscribe calls are written out as explicit forwards. Mapping calls fan out: this class fills
 * its own maps first, then passes the same id and data to the bookmark, share and text-to-speech
 * use cases, so each keeps its own lookup state. Lookups such as getSectionTitle depend on
 * mapArticle having been called for that id first.
 */
package sg.com.selsadex.appbt.views.details.usecases

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import io.reactivex.SingleObserver
import org.koin.core.component.KoinComponent
import sg.com.selsadex.appbt.model.ArticleDetail
import sg.com.selsadex.appbt.model.BookmarkItem
import sg.com.selsadex.appbt.views.bnavigation.home.BookmarksUpdateAction
import sg.com.selsadex.appbt.views.bookmarks.BookmarkActionResult

class ArticleManagementUseCaseImpl(
    private val bookmarkArticleUseCase: BookmarkArticleUseCase,
    private val shareArticleUseCase: ShareArticleUseCase,
    private val textToSpeechUseCase: TextToSpeechUseCase,
    private val subscribeButtonCTAUseCase: SubscribeButtonCTAUseCase,
) : BaseArticleUseCaseImpl(), KoinComponent, ArticleManagementUseCase, TextToSpeechUseCase by textToSpeechUseCase {

    override fun getArticleDetail(articleId: String): ArticleDetail? {
        // Reads from this object's own maps through the base implementation, not from any
        // collaborator.
        return super.getArticleDetail(articleId)
    }

    override fun mapArticle(articleId: String, articleDetail: ArticleDetail) {
        // The base maps are filled before the collaborators; the subscribe-button use case is
        // never given the article.
        super.mapArticle(articleId, articleDetail)
        bookmarkArticleUseCase.mapArticle(articleId, articleDetail)
        shareArticleUseCase.mapArticle(articleId, articleDetail)
        textToSpeechUseCase.mapArticle(articleId, articleDetail)
    }

    override fun mapArticleUrl(articleId: String, articleUrl: String) {
        // Only the URL map is touched here, keyed by the id as given, with no document-id
        // translation.
        super.mapArticleUrl(articleId, articleUrl)
        bookmarkArticleUseCase.mapArticleUrl(articleId, articleUrl)
        shareArticleUseCase.mapArticleUrl(articleId, articleUrl)
        textToSpeechUseCase.mapArticleUrl(articleId, articleUrl)
    }

    override fun bookmark(isBookmark: Boolean, articleId: String): BookmarkActionResult {
        return bookmarkArticleUseCase.bookmark(isBookmark, articleId)
    }

    override fun getBookmark(articleId: String, bookmarksObserver: SingleObserver<List<BookmarkItem>>) {
        bookmarkArticleUseCase.getBookmark(articleId, bookmarksObserver)
    }

    override fun hasBookmark(articleId: String): Boolean {
        return bookmarkArticleUseCase.hasBookmark(articleId)
    }

    override fun isSubscribeButtonShowed(): Boolean = subscribeButtonCTAUseCase.isSubscribeButtonShowed()

    override fun hasUrl(articleId: String): Boolean {
        return shareArticleUseCase.hasUrl(articleId)
    }

    override fun observeBookmarksUpdate(lifecycleOwner: LifecycleOwner, observer: Observer<BookmarksUpdateAction>) {
        bookmarkArticleUseCase.observeBookmarksUpdate(lifecycleOwner, observer)
    }

    override fun share(context: Context, articleId: String) {
        shareArticleUseCase.share(context, articleId)
    }

    override fun removeBookmarkObserver(lifecycleOwner: LifecycleOwner) {
        bookmarkArticleUseCase.removeBookmarkObserver(lifecycleOwner)
    }

    override fun getSectionTitle(articleId: String): String {
        // The id is first translated to a document id; after mapArticle("a1", detail with
        // documentId "d9"), a call with "a1" reads detailMap["d9"]. An unmapped id, or a missing
        // section, gives an empty string.
        return detailMap[getArticleDocumentId(articleId)]?.section?.name ?: ""
    }
}
