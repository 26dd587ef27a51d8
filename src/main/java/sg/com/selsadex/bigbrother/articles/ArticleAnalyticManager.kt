/*
 * Declares the analytics events an article screen can report: carousel clicks and swipes, card
 * item clicks, shares, search virtual page views and more-content clicks. Each implementation
 * decides how they are sent.
 */
package sg.com.selsadex.bigbrother.articles

import sg.com.selsadex.platformdata.enums.feed.CardType
import sg.com.selsadex.platformdata.models.feed.FeedData

interface ArticleAnalyticManager {
    fun sendCarouselClicked(position: Int, abVariantData: String?, clickCategory: String, title: String)
    fun sendCarouselSwiped(position: Int)
    /**
     * This overload of the position-only swipe event also carries the variant, click category and
     * title.
     */
    fun sendCarouselSwiped(position: Int, abVariantData: String?, clickCategory: String, title: String)
    fun sendCardItemViewClicked(clickCategory: String, clickedCardItemTitle: String, position: Int, cardNumber: String)
    fun sendShare(title: String, articleId: String, cardType: CardType?, position: Int?, variant: String?)
    fun sendScreenViewForVirtualPageView(searchKeyword: String, pagination: Int)
    fun sendMoreContentClicked(cardData: FeedData, position: Int)
}
