/*
 * Builds bookmark requests from the article details cached in detailMap by BaseArticleUseCaseImpl
 * and hands storage and update notifications to BookmarksUseCase. bookmark turns one cached detail
 * into a single-card FeedData and passes it on, while the fetch, observe and unsubscribe calls are
 * forwarded unchanged. hasBookmark and bookmark both depend on that cache holding the article.
 */
package sg.com.selsadex.appbt.views.details.usecases

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import io.reactivex.SingleObserver
import sg.com.selsadex.appbt.model.ArticleDetailMapper
import sg.com.selsadex.appbt.model.BookmarkItem
import sg.com.selsadex.appbt.utils.DateUtils
import sg.com.selsadex.appbt.views.bnavigation.home.BookmarksUpdateAction
import sg.com.selsadex.appbt.views.bookmarks.BookmarkActionResult
import sg.com.selsadex.appbt.views.bookmarks.BookmarksUseCase
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.platformdata.models.cards.ImageData
import sg.com.selsadex.platformdata.models.feed.FeedData
import sg.com.selsadex.platformdata.models.network.ArticleData
import sg.com.selsadex.platformdata.models.network.CardItem
import sg.com.selsadex.platformdata.models.network.Image

class BookmarkArticleUseCaseImpl(private val bookmarksUseCase: BookmarksUseCase) :
    BaseArticleUseCaseImpl(), BookmarkArticleUseCase {
    override fun bookmark(isBookmark: Boolean, articleId: String): BookmarkActionResult {
        // The lookup uses the document id derived from articleId. With no cached detail, the
        // result is FAILED and bookmarksUseCase is never called.
        return detailMap[getArticleDocumentId(articleId)]?.run {
            // Fields read inside run come from the cached detail, and times become relative
            // strings through DateUtils.timeAgo. Images map url to extra large, medium to medium,
            // large to large and thumbnail to small. isNegative is the inverse of isBookmark.
            val cardData = CardData(
                title = section.name,
                headline = headline,
                contentPreview = contentPreview,
                updatedTimeFormatted = DateUtils.timeAgo(updatedTime),
                publishedTimeFormatted = DateUtils.timeAgo(publishedTime),
                images = images.map {
                    ImageData(
                        urlExtraLarge = it.url,
                        urlMedium = it.medium,
                        urlLarge = it.large,
                        urlSmall = it.thumbnail
                    )
                },
                isPremium = isPaid,
                isNegative = !isBookmark
            )
            // The same detail is sent twice, as display CardData and as a CardItem of type Article
            // whose section is serialized by ArticleDetailMapper.toJson. The six trailing nulls
            // fill CardItem's remaining positional parameters, and the result of bookmarkAction is
            // what bookmark returns.
            bookmarksUseCase.bookmarkAction(
                FeedData(
                    cards = listOf(cardData),
                    items = listOf(
                        CardItem(
                            type = "Article",
                            data = ArticleData(
                                articleId = documentId,
                                headline = headline,
                                teaser = teaser,
                                images = images.map {
                                    Image(
                                        urlExtraLarge = it.url,
                                        urlMedium = it.medium,
                                        urlLarge = it.large,
                                        urlSmall = it.thumbnail
                                    )
                                },
                                section = ArticleDetailMapper().toJson(section),
                                readingTime = readingTime,
                                updatedTime = updatedTime,
                                publishedTime = publishedTime,
                                link = url,
                                premium = isPaid
                            ),
                            null,
                            null,
                            null,
                            null,
                            null,
                            null
                        )
                    )
                )
            )
        } ?: run {
            BookmarkActionResult.FAILED
        }
    }

    override fun getBookmark(articleId: String, bookmarksObserver: SingleObserver<List<BookmarkItem>>) {
        bookmarksUseCase.getBookmark(articleId, bookmarksObserver)
    }

    /**
     * True exactly when detailMap holds an entry for the article's document id. The bookmark store
     * is not consulted, so this matches the case in which bookmark can proceed.
     */
    override fun hasBookmark(articleId: String): Boolean =
        detailMap[getArticleDocumentId(articleId)] != null

    /**
     * Registers the observer on BookmarksUseCase's update LiveData for this lifecycle owner.
     */
    override fun observeBookmarksUpdate(lifecycleOwner: LifecycleOwner, observer: Observer<BookmarksUpdateAction>) {
        bookmarksUseCase.observeBookmarkUpdateLiveData(lifecycleOwner, observer)
    }

    /**
     * Unsubscribes whatever was registered through observeBookmarksUpdate for this lifecycle
     * owner.
     */
    override fun removeBookmarkObserver(lifecycleOwner: LifecycleOwner) {
        bookmarksUseCase.unsubscribeBookmarkLiveData(lifecycleOwner)
    }
}
