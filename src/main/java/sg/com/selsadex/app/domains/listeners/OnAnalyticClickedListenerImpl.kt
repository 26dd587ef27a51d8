/*
 * Adapts OnAnalyticClickedListener callbacks to an ArticleAnalyticManager by forwarding each call,
 * and keeps no state of its own. Most methods pass their arguments through unchanged.
 * sendCardItemViewClicked reorders its arguments, and sendShare unpacks the ArticleData before
 * forwarding.
 */
package sg.com.selsadex.app.domains.listeners

import sg.com.selsadex.bigbrother.articles.ArticleAnalyticManager
import sg.com.selsadex.platformdata.analytics.OnAnalyticClickedListener
import sg.com.selsadex.platformdata.enums.feed.CardType
import sg.com.selsadex.platformdata.models.feed.FeedData
import sg.com.selsadex.platformdata.models.network.ArticleData

class OnAnalyticClickedListenerImpl(
    private val articleAnalyticManager: ArticleAnalyticManager,
) : OnAnalyticClickedListener {
    override fun sendCarouselSwiped(position: Int) {
        articleAnalyticManager.sendCarouselSwiped(position)
    }

    /**
     * This overload forwards the A/B variant data, click category and title in the same order it
     * receives them.
     */
    override fun sendCarouselSwiped(
        position: Int,
        abVariantData: String?,
        clickCategory: String,
        title: String,
    ) {
        articleAnalyticManager.sendCarouselSwiped(position, abVariantData, clickCategory, title)
    }

    override fun sendCardItemViewClicked(
        position: Int,
        articleTitle: String,
        clickCategory: String,
        cardNumber: String,
    ) {
        // The manager takes clickCategory first, then title, position and cardNumber, which
        // differs from this method's parameter order. clickCategory and articleTitle are both
        // Strings, so swapping them would still compile but would record the wrong fields.
        articleAnalyticManager.sendCardItemViewClicked(
            clickCategory,
            articleTitle,
            position,
            cardNumber,
        )
    }

    override fun sendCarouselClicked(
        position: Int,
        abVariantData: String?,
        clickCategory: String,
        title: String,
    ) {
        articleAnalyticManager.sendCarouselClicked(
            position,
            abVariantData,
            clickCategory,
            title,
        )
    }

    override fun sendMoreContentClicked(
        cardData: FeedData,
        position: Int,
    ) {
        articleAnalyticManager.sendMoreContentClicked(cardData, position)
    }

    override fun sendShare(
        articleData: ArticleData,
        cardType: CardType?,
        position: Int?,
        variant: String?,
    ) {
        // Only the title and id of the ArticleData reach the manager. The nullable cardType,
        // position and variant pass through as given.
        articleAnalyticManager.sendShare(
            articleData.title,
            articleData.id,
            cardType,
            position,
            variant,
        )
    }
}
