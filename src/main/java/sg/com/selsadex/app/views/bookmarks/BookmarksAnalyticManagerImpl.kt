/*
 * Builds and sends a click analytics event each time an article's bookmark is added or removed.
 * The article's base analytics data comes from the helper, then the event is tagged with the
 * bookmark category, the add or remove action, the title and the content type. The event is sent
 * through the inherited sendClickEvent.
 */
package sg.com.selsadex.app.views.bookmarks

import sg.com.selsadex.app.domains.AnalyticHelper
import sg.com.selsadex.app.domains.AnalyticManager
import sg.com.selsadex.bigbrother.bookmarks.BookmarksAnalyticManager
import sg.com.selsadex.bigbrother.core.data.ClickAction
import sg.com.selsadex.bigbrother.core.data.ClickCategory
import sg.com.selsadex.bigbrother.core.data.ClickText
import sg.com.selsadex.bigbrother.core.data.ContentType
import sg.com.selsadex.platformdata.enums.feed.CardType
import sg.com.selsadex.platformdata.models.network.ArticleData

class BookmarksAnalyticManagerImpl(
    private val analyticHelper: AnalyticHelper
) : AnalyticManager(), BookmarksAnalyticManager {

    override fun sendBookmark(
        articleData: ArticleData,
        shouldRemoveBookmark: Boolean,
        contentType: ContentType,
        cardType: CardType?,
        position: Int?,
        variant: String?
    ) {
        val analyticsData = analyticHelper.createAnalyticsDataForArticle(articleData)

        analyticsData.setClickCategory(ClickCategory.BOOKMARK)
        analyticsData.clickAction =
            if (shouldRemoveBookmark) ClickAction.REMOVE else ClickAction.ADD
        analyticsData.clickTitle = articleData.title
        // Only carousel cards report position and variant. For example, a null cardType takes the
        // else branch, sets pageName to the title, and leaves cardItemPosition and abVariant
        // unset.
        if (cardType == CardType.HORIZONTAL_SNIPPET_CAROUSEL) {
            analyticsData.clickTexts = listOf(articleData.title, ClickText.CAROUSEL.value)
            analyticsData.cardItemPosition = position
            analyticsData.abVariant = variant
        } else {
            analyticsData.pageName = articleData.title
        }
        analyticsData.contentType = contentType
        sendClickEvent(analyticsData)
    }

}
