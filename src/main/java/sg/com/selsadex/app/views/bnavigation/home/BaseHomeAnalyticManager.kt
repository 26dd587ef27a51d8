/*
 * Provides a base for home-screen analytics that meets the bookmark and article analytics
 * contracts by forwarding each such call, argument for argument, to the instances given at
 * construction. Screen-level events such as screen views, level-2 setup, page tracking, end of
 * page and in-app messaging are open hooks that do nothing until a subclass overrides them.
 */
package sg.com.selsadex.app.views.bnavigation.home

import sg.com.selsadex.app.domains.AnalyticManager
import sg.com.selsadex.bigbrother.articles.ArticleAnalyticManager
import sg.com.selsadex.bigbrother.bookmarks.BookmarksAnalyticManager
import sg.com.selsadex.bigbrother.core.data.ContentType
import sg.com.selsadex.bigbrother.welredor.WelredorPageTracker
import sg.com.selsadex.platformdata.enums.feed.CardType
import sg.com.selsadex.platformdata.models.feed.FeedData
import sg.com.selsadex.platformdata.models.network.ArticleData

/**
 * A subclass gets the full BookmarksAnalyticManager and ArticleAnalyticManager surface without
 * implementing it, but it must supply working delegates, because the class never checks them.
 */
abstract class BaseHomeAnalyticManager(
    bookmarksAnalyticManager: BookmarksAnalyticManager,
    articleAnalyticManager: ArticleAnalyticManager
) : AnalyticManager(), BookmarksAnalyticManager, ArticleAnalyticManager {

    /**
     * These are private, so subclasses reach the delegates only through the forwarding overrides
     * below; a subclass that overrides one of them without calling super drops the forwarded
     * event.
     */
    private val bookmarksManager: BookmarksAnalyticManager = bookmarksAnalyticManager
    private val articleManager: ArticleAnalyticManager = articleAnalyticManager

    // No-op by default; subclasses may override.
    open fun sendScreenView() {

    }

    open fun setLevel2() {

    }

    /**
     * The base takes the page tracker from the caller and ignores it.
     */
    open fun sendWelredorPageView(pageTracker: WelredorPageTracker) {

    }

    open fun sendEndOfPage() {

    }

    open fun startInAppMessaging() {

    }

    override fun sendBookmark(
        articleData: ArticleData,
        shouldRemoveBookmark: Boolean,
        contentType: ContentType,
        cardType: CardType?,
        position: Int?,
        variant: String?
    ) {
        bookmarksManager.sendBookmark(articleData, shouldRemoveBookmark, contentType, cardType, position, variant)
    }

    override fun sendMoreContentClicked(cardData: FeedData, position: Int) {
        articleManager.sendMoreContentClicked(cardData, position)
    }

    override fun sendShare(
        title: String,
        articleId: String,
        cardType: CardType?,
        position: Int?,
        variant: String?
    ) {
        articleManager.sendShare(title, articleId, cardType, position, variant)
    }

    /**
     * Both sendCarouselSwiped overloads forward to the delegate overload with the same parameters,
     * so the short form does not fill in defaults for the long one.
     */
    override fun sendCarouselSwiped(position: Int) {
        articleManager.sendCarouselSwiped(position)
    }

    override fun sendCarouselSwiped(
        position: Int,
        abVariantData: String?,
        clickCategory: String,
        title: String,
    ) {
        articleManager.sendCarouselSwiped(position, abVariantData, clickCategory, title)
    }

    override fun sendCarouselClicked(
        position: Int,
        abVariantData: String?,
        clickCategory: String,
        title: String,
    ) {
        articleManager.sendCarouselClicked(position, abVariantData, clickCategory, title)
    }

    override fun sendCardItemViewClicked(
        clickCategory: String,
        clickedCardItemTitle: String,
        position: Int,
        cardNumber: String,
    ) {
        articleManager.sendCardItemViewClicked(
            clickCategory,
            clickedCardItemTitle,
            position,
            cardNumber
        )
    }

    override fun sendScreenViewForVirtualPageView(searchKeyword: String, pagination: Int) {
        articleManager.sendScreenViewForVirtualPageView(searchKeyword, pagination)
    }
}
