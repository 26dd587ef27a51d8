/*
 * Sends home screen analytics: the screen view, the end-of-home visibility event, the in-app
 * messaging start and the Welredor page track, filling hooks declared by BaseHomeAnalyticManager
 * and using its send methods. Each event builds a fresh data object from analyticHelper.
 * sendScreenView and setLevel2 first call new with the home screen name. The remote config
 * provider comes from Koin rather than from the constructor.
 */
package sg.com.selsadex.app.views.bnavigation.home

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.domains.AnalyticHelper
import sg.com.selsadex.app.domains.firebase.remoteconfig.RemoteConfigProvider
import sg.com.selsadex.bigbrother.articles.ArticleAnalyticManager
import sg.com.selsadex.bigbrother.bookmarks.BookmarksAnalyticManager
import sg.com.selsadex.bigbrother.core.data.ClickAction
import sg.com.selsadex.bigbrother.core.data.ClickCategory
import sg.com.selsadex.bigbrother.welredor.WelredorPageTracker
import sg.com.selsadex.platformdata.analytics.AnalyticsConstantsProvider

class HomeAnalyticManager(
    private val analyticHelper: AnalyticHelper,
    bookmarksAnalyticManager: BookmarksAnalyticManager,
    articleAnalyticManager: ArticleAnalyticManager,
    private val analyticsConstantsProvider: AnalyticsConstantsProvider
) :
    BaseHomeAnalyticManager(
        bookmarksAnalyticManager = bookmarksAnalyticManager,
        articleAnalyticManager = articleAnalyticManager
    ), KoinComponent {
    /**
     * Overrides the base member; Koin resolves it lazily on first access.
     */
    override val remoteConfigProvider: RemoteConfigProvider by inject()

    override fun sendScreenView() {
        val screenName = analyticsConstantsProvider.homeScreenName

        // Reset screen name
        analyticHelper.new(screenName)

        // Created after new(...) so it reflects the reset helper state.
        val analyticsData = analyticHelper.createAnalyticsData()

        sendScreenViewEvent(analyticsData = analyticsData)
        // The same data object feeds both the screen view and the home-view in-app messaging
        // event.
        sendStartHomeViewInAppMessagingEvent(analyticsData)
    }

    /**
     * Only resets the helper to the home screen name; no event is sent.
     */
    override fun setLevel2() {
        val level2 = analyticsConstantsProvider.homeScreenName
        analyticHelper.new(level2)
    }

    /**
     * Creates instrumentation for __end of home screen__ user action.
     *
     * Conversion:
     * * Event- visible
     * * Click Category- end_of_home
     * * Click Label- home screen name
     */
    override fun sendEndOfPage() {
        val analyticsData = analyticHelper.createAnalyticsData()

        analyticsData.setClickCategory(ClickCategory.END_OF_HOME)
        analyticsData.clickAction = ClickAction.VISIBLE
        // The label list holds just the home screen name.
        analyticsData.clickLabels = listOf(analyticsConstantsProvider.homeScreenName)

        sendClickEvent(analyticsData)
    }

    /**
     * Uses fresh helper data without resetting the screen name first.
     */
    override fun startInAppMessaging() {
        val analyticsData = analyticHelper.createAnalyticsData()

        sendStartInAppMessagingEvent(analyticsData)
    }

    override fun sendWelredorPageView(pageTracker: WelredorPageTracker) {
        // Welredor takes its own data object, converted to event properties and tracked as the
        // HOME page.
        val analyticsData = analyticHelper.createWelredorAnalyticsData()

        pageTracker.startTrack(analyticsData.toEventProperties(), WelredorPageTracker.Page.HOME)
    }
}
