/*
 * Sends the section feed's analytics: share and end-of-feed click events, screen views and a
 * tracker pageview, each built from the analyticHelper's builders inside its run scope. Bookmark
 * and article events come from the two injected managers through Kotlin interface delegation, so
 * this class only adds the feed-specific events. sendScreenView and sendLevel2SiteNameScreenView
 * change the helper's screen names with push or new before sending, and close calls pop on the
 * helper to undo a push.
 */
package sg.com.selsadex.appbt.views.bnavigation.sectionfeed

import com.google.firebase.analytics.FirebaseAnalytics
import sg.com.selsadex.appbt.domains.AnalyticHelper
import sg.com.selsadex.appbt.domains.AnalyticManager
import sg.com.selsadex.appbt.domains.analytic.ArticleAnalyticManager
import sg.com.selsadex.appbt.domains.analytic.BookmarksAnalyticManager
import sg.com.selsadex.appbt.utils.WelredorPageTracker
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.platformdata.models.network.ArticleData

class SectionFeedAnalyticManager(
    firebaseAnalytics: FirebaseAnalytics,
    private val analyticHelper: AnalyticHelper,
    private val bookmarksAnalyticManager: BookmarksAnalyticManager,
    private val articleAnalyticManager: ArticleAnalyticManager
) : AnalyticManager(
    firebaseAnalytics
), BookmarksAnalyticManager by bookmarksAnalyticManager, ArticleAnalyticManager by articleAnalyticManager {


    fun sendShare(articleData: ArticleData) {
        analyticHelper.run {
            val clickTitle = articleData.title
            // The label joins the screenName in scope and the article title, so screen "Markets"
            // and title "Rates rise" give "Markets::Rates rise".
            val clickLabel = "$screenName::$clickTitle"
            val clickData = createClickData()
                .setClickLabel(clickLabel)
                .setArticleId(Utils.getArticleIdWithoutPubName(articleData.id))
                .setClickCategory(ClickCategory.SHARE_ARTICLE)
                .setClickAction(ClickAction.SHARE)
            sendClickEvents(clickData)
        }
    }

    fun sendWelredorPageview(pageTracker: WelredorPageTracker) {
        analyticHelper.run {
            val welredorClickEvent = createWelredorAnalyticData().build()
            pageTracker.startTrack(welredorClickEvent, WelredorPageTracker.Page.SECTION_FEED)
        }
    }

    fun sendScreenView(chapter: String) {
        analyticHelper.run {
            // The chapter is pushed before the click data is created, so the screen view is built
            // with the new chapter in place.
            push(chapter)
            sendScreenView(createClickData())
        }
    }

    fun sendEndOfFeed() {
        // Nothing is sent unless the remote config flag is on.
        if (remoteConfigProvider.isZbHomepageTrackingEnabled()) {
            val clickTitle = ClickTitle.END_OF_FEED.value
            analyticHelper.run {
                val clickLabel = "$screenName::$clickTitle"

                val clickData = createClickData()
                    .setClickCategory(ClickCategory.END_OF_HOME)
                    .setClickAction(ClickAction.VISIBLE)
                    .setClickLabel(clickLabel)
                    .setClickTitle(clickTitle)
                sendClickEvents(clickData)
            }
        }
    }

    fun close() {
        analyticHelper.pop()
    }

    fun sendLevel2SiteNameScreenView(level2: String) {
        analyticHelper.run {
            // This calls new rather than push, unlike sendScreenView.
            new(level2)
            val clickData = createClickData()
            sendScreenView(clickData)
        }
    }
}
