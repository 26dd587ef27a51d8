/*
 * Turns a cached article detail into a bookmark payload and hands bookmark queries, updates and
 * observer registration to a BookmarksUseCase. Details come from the maps inherited from
 * BaseArticleUseCaseImpl, so mapArticle must have run for an article before hasBookmark can return
 * true or bookmark can do more than return FAILED. Each bookmark call converts the detail into a
 * FeedData holding one display card and one article item.
 */
package sg.com.selsadex.app.views.details.usecases

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import io.reactivex.SingleObserver
import sg.com.selsadex.appbt.views.bookmarks.BookmarkActionResult
import sg.com.selsadex.app.views.bookmarks.BookmarksUseCase
import sg.com.selsadex.platform.android.commonutil.datetime.clock.Clock
import sg.com.selsadex.platform.android.commonutil.datetime.timeAgo
import sg.com.selsadex.platformdata.bookmarks.BookmarksUpdateAction
import sg.com.selsadex.platformdata.models.bookmark.BookmarkItem
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.platformdata.models.cards.ImageData
import sg.com.selsadex.platformdata.models.feed.FeedData
import sg.com.selsadex.platformdata.models.network.ArticleData
import sg.com.selsadex.platformdata.models.network.CardItem
import sg.com.selsadex.platformdata.models.network.Image
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class BookmarkArticleUseCaseImpl(
        private val bookmarksUseCase: BookmarksUseCase,
        private val clock: Clock
) : BaseArticleUseCaseImpl(), BookmarkArticleUseCase {
    /**
     * Check if the given article can be bookmarked.
     *
     * @param articleId Article ID of the article to check
     * @return TRUE if article can be bookmarked
     */
    override fun hasBookmark(articleId: String): Boolean {
        // The article id resolves to its mapped document id, or stays as it is when unmapped, so a
        // detail is found only after mapArticle or when the id is itself a detailMap key.
        val documentId = getArticleDocumentId(articleId)
        detailMap[documentId]?.let {
            return true
        } ?: return false
    }

    /**
     * Bookmark/ remove bookmark for the article
     *
     * @param isBookmark true to add bookmark.
     * @param articleId ID of the article to bookmark. If article data is not available,
     *        no operation is performed.
     * @return result of the bookmark action, `BookmarkActionResult.FAILED` if article data
     *         is not available.
     */
    override fun bookmark(isBookmark: Boolean, articleId: String): BookmarkActionResult {
        val documentId = getArticleDocumentId(articleId)
        // Without a cached detail nothing reaches bookmarksUseCase and FAILED is returned.
        detailMap[documentId]?.let {
            val section = it.section.name
            val headline = it.headline
            val contentPreview = it.contentPreview//preContent
            // Times are held in seconds; they become Durations so timeAgo can format them against
            // the injected clock, while the raw seconds go into ArticleData below.
            val publishedTime = it.publishedTime.toDuration(DurationUnit.SECONDS).timeAgo(clock)
            val updatedTime = it.updatedTime.toDuration(DurationUnit.SECONDS).timeAgo(clock)
            val isPremium = it.isPaid

            // The same images are copied twice, once as ImageData for the card and once as Image
            // for ArticleData, because each payload takes its own image type.
            val images = it.images.map { image ->
                image.run {
                    ImageData(url = url,
                            thumbnail = thumbnail,
                            medium = medium,
                            large = large,
                    )
                }
            }
            // The card stores the negated request flag: a call with isBookmark = true builds a
            // CardData whose isBookmark is false.
            val cardData = listOf(
                CardData(
                    category = section,
                    title = headline,
                    description = contentPreview,
                    publishedDate = publishedTime,
                    updateDate = updatedTime,
                    imageUrls = images,
                    isPremium = isPremium,
                    isBookmark = !isBookmark
                )
            )

            // The stored document id, not the caller's article id, identifies the article in the
            // payload.
            val id = it.documentId
            val teaser = it.teaser
            val articleImages = it.images.map { image ->
                image.run {
                    Image(
                        url = url,
                        thumbnail = thumbnail,
                        medium = medium,
                        large = large
                    )
                }
            }
            val articleSection = it.section
            val readingTime = it.readingTime
            val updatedTimeSeconds = it.updatedTime
            val publishedTimeSeconds = it.publishedTime
            val url = it.url

            // The item is tagged with itemType "Article", and readingTime is widened with toLong
            // to fit ArticleData.
            val articleCardList =
                listOf(
                    CardItem(
                        itemType = "Article",
                        articleData = ArticleData(
                            id,
                            headline,
                            teaser = teaser,
                            images = articleImages,
                            section = articleSection,
                            readingTime = readingTime.toLong(),
                            lastUpdated = updatedTimeSeconds,
                            publishedTime = publishedTimeSeconds,
                            articleUrl = url,
                            isPaid = isPremium
                        )
                    )
                )
            val feedData = FeedData(
                listData = cardData,
                listItems = articleCardList
            )
            // The result returned to the caller comes straight from bookmarkAction.
            return bookmarksUseCase.bookmarkAction(feedData)
        } ?: return BookmarkActionResult.FAILED
    }

    /**
     * Get list of [BookmarkItem] for a given [articleId]
     * @param articleId Article ID of the bookmark
     */
    override fun getBookmark(articleId: String, bookmarksObserver: SingleObserver<List<BookmarkItem>>) {
        // Unlike hasBookmark and bookmark, this passes articleId on without mapping it to a
        // document id.
        return bookmarksUseCase.getBookmark(articleId, bookmarksObserver)
    }

    /**
     * Setup observer to get notified when a bookmark or list of bookmarks are changed.
     */
    override fun observeBookmarksUpdate(lifecycleOwner: LifecycleOwner, observer: Observer<BookmarksUpdateAction>) {
        // Pair with removeBookmarkObserver, which hands the same lifecycleOwner to
        // unsubscribeBookmarkLiveData.
        bookmarksUseCase.observeBookmarkUpdateLiveData(lifecycleOwner, observer)
    }

    /**
     * Remove current observer
     */
    override fun removeBookmarkObserver(lifecycleOwner: LifecycleOwner) {
        bookmarksUseCase.unsubscribeBookmarkLiveData(lifecycleOwner)
    }
}
