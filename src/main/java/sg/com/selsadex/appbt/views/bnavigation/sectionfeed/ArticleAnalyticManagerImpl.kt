/*
 * Sends article-related click events through the AnalyticManager base class. Each method builds
 * click data from AnalyticHelper, sets a category, an action and a label or title, and hands the
 * result to sendClickEvents.
 */
package sg.com.selsadex.appbt.views.bnavigation.sectionfeed

import com.google.firebase.analytics.FirebaseAnalytics
import sg.com.selsadex.appbt.domains.AnalyticHelper
import sg.com.selsadex.appbt.domains.AnalyticManager
import sg.com.selsadex.appbt.domains.analytic.ArticleAnalyticManager

class ArticleAnalyticManagerImpl(val analyticHelper: AnalyticHelper,
                                 firebaseAnalytics: FirebaseAnalytics) :
        AnalyticManager(firebaseAnalytics), ArticleAnalyticManager {

    /**
     * The label is the screen name that analyticHelper holds at the moment of the swipe.
     */
    override fun sendCarouselSwiped(position: Int) =
            sendClickEvents(analyticHelper.createClickData()
                    .setClickCategory(ClickCategory.CAROUSEL)
                    .setClickAction(ClickAction.SWIPE)
                    .setClickLabel(analyticHelper.screenName))

    override fun sendMoreContentClicked(clickCategory: String, position: Int) {
        // Nothing is sent unless this remote config check passes.
        if (remoteConfigProvider.isZbHomepageTrackingEnabled()) {
            val screenName = analyticHelper.screenName
            val clickTitle = ClickTitle.MORE_CONTENTS
            // The label joins the screen name and the title value with "::", so screen "Home" with
            // a title value "more" gives "Home::more".
            val clickLabel = "$screenName::${clickTitle.value}"
            // The category comes from the caller, unlike the other events here, which use fixed
            // categories.
            sendClickEvents(
                    analyticHelper.createClickData()
                            .setClickCategory(clickCategory)
                            .setClickAction(ClickAction.CLICK)
                            .setClickLabel(clickLabel)
                            .setClickTitle(clickTitle.value))
        }
    }

    /**
     * The click data is built with the article title and id, and the title is also set as the
     * click title; no label is set.
     */
    override fun sendShare(title: String, articleId: String) =
            sendClickEvents(analyticHelper.createClickData(title, articleId)
                    .setClickCategory(ClickCategory.SHARE_ARTICLE)
                    .setClickAction(ClickAction.SHARE)
                    .setClickTitle(title))
}
