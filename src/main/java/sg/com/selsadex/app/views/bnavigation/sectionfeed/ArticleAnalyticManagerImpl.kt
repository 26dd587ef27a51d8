/*
 * Builds analytics payloads for feed interactions and passes them to the inherited click or
 * screen-view senders: carousel swipes and clicks, card clicks, "more" links, search result pages
 * and shares. Each method takes a fresh data object from analyticHelper, fills it, and sends it.
 * Click labels usually start from the helper's current screen names, with the item's title or
 * category added at the end. sendMoreContentClicked is the only method that also changes the
 * helper, by writing chapter2 and chapter3 on it; those values stay there after the call.
 */
package sg.com.selsadex.app.views.bnavigation.sectionfeed

import sg.com.selsadex.app.domains.AnalyticHelper
import sg.com.selsadex.app.domains.AnalyticManager
import sg.com.selsadex.bigbrother.articles.ArticleAnalyticManager
import sg.com.selsadex.bigbrother.core.data.ClickAction
import sg.com.selsadex.bigbrother.core.data.ClickCategory
import sg.com.selsadex.bigbrother.core.data.ClickLabel
import sg.com.selsadex.bigbrother.core.data.ClickText
import sg.com.selsadex.bigbrother.core.data.ScreenName
import sg.com.selsadex.platformdata.enums.feed.CardType
import sg.com.selsadex.platformdata.models.feed.FeedData

class ArticleAnalyticManagerImpl(val analyticHelper: AnalyticHelper) : AnalyticManager(),
    ArticleAnalyticManager {
    /**
     * Sends only the fixed carousel category, the swipe action and the helper's screen names as
     * labels, with no item details.
     */
    override fun sendCarouselSwiped(position: Int) {
        val data = analyticHelper.createAnalyticsData()
        data.setClickCategory(ClickCategory.CAROUSEL)
        data.clickAction = ClickAction.SWIPE
        data.clickLabels = analyticHelper.getScreenNames()
        sendClickEvent(data)
    }

    /**
     * The category gets a "carousel " prefix, so "top" becomes "carousel top". The title is added
     * to the screen-name labels and also sent alone as the click text.
     */
    override fun sendCarouselSwiped(
        position: Int,
        abVariantData: String?,
        clickCategory: String,
        title: String
    ) {
        val data = analyticHelper.createAnalyticsData()
        data.clickCategory = "carousel $clickCategory"
        data.clickAction = ClickAction.SWIPE
        data.clickLabels = analyticHelper.getScreenNames() + title
        data.clickTexts = listOf(title)
        data.cardItemPosition = position
        data.abVariant = abVariantData
        sendClickEvent(data)
    }

    /**
     * Unlike the carousel methods, the category is sent exactly as passed. The title goes both
     * into the labels and into clickTitle.
     */
    override fun sendCardItemViewClicked(
        clickCategory: String,
        clickedCardItemTitle: String,
        position: Int,
        cardNumber: String
    ) {
        val data = analyticHelper.createAnalyticsData()
        data.clickCategory = clickCategory
        data.clickAction = ClickAction.CLICK
        data.clickLabels = analyticHelper.getScreenNames() + clickedCardItemTitle
        data.clickTitle = clickedCardItemTitle
        data.cardItemPosition = position
        data.cardNumber = cardNumber

        sendClickEvent(data)
    }

    /**
     * Fills the same fields as the four-argument swipe overload, but with the CLICK action, so a
     * swipe and a click on one item differ only in their action.
     */
    override fun sendCarouselClicked(
        position: Int,
        abVariantData: String?,
        clickCategory: String,
        title: String
    ) {
        val data = analyticHelper.createAnalyticsData()
        data.clickCategory = "carousel $clickCategory"
        data.clickAction = ClickAction.CLICK
        data.clickLabels = analyticHelper.getScreenNames() + title
        data.clickTexts = listOf(title)
        data.cardItemPosition = position
        data.abVariant = abVariantData
        sendClickEvent(data)
    }

    /**
     * Reports a screen view, not a click, and sets campaign, page name and labels in one of two
     * ways, depending on the footer tagging and the extra click category.
     */
    override fun sendMoreContentClicked(cardData: FeedData, position: Int) {
        val clickLabels = mutableListOf<String>()
        var mClickCategory = ""
        var pageName = ""
        var campaign = ""
        // If both values are non-empty, the category becomes the extra click category, then "-",
        // then the CLICK_MORE value. It also serves as the campaign, and pageName stays empty.
        if (cardData.cardDataListExtra.cardFooter.link.tagging.isNotEmpty() && (cardData.cardDataListExtra.clickCategory.isNotEmpty())) {
            mClickCategory =
                "${cardData.cardDataListExtra.clickCategory}-${ClickLabel.CLICK_MORE.value}"
            campaign = mClickCategory
            clickLabels.addAll(analyticHelper.getScreenNames())
            clickLabels.add(mClickCategory)

        } else {
            // Otherwise the screen names are copied, and every "-" + CLICK_MORE occurrence is
            // removed from any name that ends with it.
            analyticHelper.getScreenNames().forEach { screenName ->
                val addLabel = if (screenName.endsWith("-${ClickLabel.CLICK_MORE.value}")) {
                    screenName.replace("-${ClickLabel.CLICK_MORE.value}", "")
                } else {
                    screenName
                }

                clickLabels.add(addLabel)

            }
            // In this branch the tagging may be empty, which gives just "-" followed by the
            // CLICK_MORE value.
            mClickCategory =
                "${cardData.cardDataListExtra.cardFooter.link.tagging}-${ClickLabel.CLICK_MORE.value}"

            // The campaign is the third label if there is one, and stays empty otherwise.
            if (clickLabels.size > 2) {
                campaign = clickLabels[2]
            }

            // With labels [a, b, c], campaign is c, and pageName falls back to the category
            // because there is no fourth label.
            if ((clickLabels.size > 3) && (clickLabels[3].isNotEmpty())) {
                pageName = clickLabels[3]

            } else {
                pageName = mClickCategory
            }

            // The category is added only after the index checks, so those checks see screen names
            // alone.
            clickLabels.add(mClickCategory)
        }

        // Written to the helper as well as the payload, so these values outlive this call.
        analyticHelper.chapter2 = campaign
        analyticHelper.chapter3 = pageName

        val data = analyticHelper.createAnalyticsData()
        data.chapter2 = campaign
        data.chapter3 = pageName
        data.pageName = mClickCategory
        data.screenNames = clickLabels
        sendScreenViewEvent(data)
    }

    /**
     * The screen names are the fixed internal-search name followed by the keyword.
     */
    override fun sendScreenViewForVirtualPageView(searchKeyword: String, pagination: Int) {
        val data = analyticHelper.createAnalyticsDataForVirtualPageView()
        data.screenNames = listOf(ScreenName.INTERNAL_SEARCH.value, searchKeyword)
        data.pagination = pagination
        sendScreenViewEvent(data, true)
    }

    override fun sendShare(
        title: String,
        articleId: String,
        cardType: CardType?,
        position: Int?,
        variant: String?
    ) {
        val data = analyticHelper.createAnalyticsDataForArticleTitleAndId(title, articleId)
        data.setClickCategory(ClickCategory.SHARE_ARTICLE)
        data.clickAction = ClickAction.SHARE
        data.clickTitle = title
        // Carousel text, position and variant are set only for horizontal snippet carousels. A
        // null or other cardType leaves them unset.
        if (cardType == CardType.HORIZONTAL_SNIPPET_CAROUSEL) {
            data.clickTexts = listOf(title, ClickText.CAROUSEL.value)
            data.cardItemPosition = position
            data.abVariant = variant
        }
        sendClickEvent(data)
    }
}
