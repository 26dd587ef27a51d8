/*
 * Declares callbacks that feed, carousel and card views call to report user interactions, passing
 * list positions, titles, click categories and optional variant data.
 */
package sg.com.selsadex.platformdata.analytics

import sg.com.selsadex.platformdata.enums.feed.CardType
import sg.com.selsadex.platformdata.models.feed.FeedData
import sg.com.selsadex.platformdata.models.network.ArticleData

/**
 * Used to send analytics events.
 */
interface OnAnalyticClickedListener {

    fun sendCarouselClicked(position: Int, abVariantData: String?, clickCategory: String, title: String)
    fun sendCarouselSwiped(position: Int)
    /**
     * Overload of the position-only swipe report that also carries variant data, click category
     * and title.
     */
    fun sendCarouselSwiped(position: Int, abVariantData: String?, clickCategory: String, title: String)
    fun sendShare(articleData: ArticleData, cardType: CardType? = null, position: Int? = null, variant: String? = null)
    fun sendMoreContentClicked(cardData: FeedData, position: Int)
    fun sendCardItemViewClicked(position: Int, articleTitle: String, clickCategory: String, cardNumber: String)

}
