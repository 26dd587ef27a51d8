package sg.com.selsadex.app.views.bnavigation.play.playlist

import sg.com.selsadex.app.domains.AnalyticHelper
import sg.com.selsadex.app.domains.AnalyticManager
import sg.com.selsadex.bigbrother.core.data.ClickAction
import sg.com.selsadex.bigbrother.core.data.ClickCategory
import sg.com.selsadex.bigbrother.core.data.ContentType
import sg.com.selsadex.platformdata.analytics.AnalyticsConstantsProvider

class PlaylistAnalyticManager(
    private val analyticHelper: AnalyticHelper,
    private val analyticsConstantsProvider: AnalyticsConstantsProvider
) :
    AnalyticManager() {

    fun sendScreenView(chapter: String) {
        val screenName = analyticsConstantsProvider.myPlaylistScreenName
        // Clearing first leaves the chain as [screen name, tab]. Switching tabs replaces the
        // chapter instead of stacking it.
        analyticHelper.clearAllChapters()
        analyticHelper.push(screenName)
        analyticHelper.push(chapter)
        val analyticsData = analyticHelper.createAnalyticsData()
        analyticsData.contentType = ContentType.LISTING
        analyticsData.screenNames = analyticHelper.getScreenNames()
        sendScreenViewEvent(analyticsData)
    }

    fun sendClick(clickAction: ClickAction, podcastTitle: String) {
        val level2SiteName = analyticsConstantsProvider.mediaScreenName
        analyticHelper.level2SiteName = level2SiteName
        val analyticsData = analyticHelper.createAnalyticsData()
        analyticsData.setClickCategory(ClickCategory.PODCAST)
        analyticsData.clickAction = clickAction
        analyticsData.pageName = podcastTitle
        analyticsData.contentType = ContentType.PODCAST
        // Labels are the current screen-name chain with the podcast title added at the end.
        analyticsData.clickLabels = analyticHelper.getScreenNames() + podcastTitle
        sendClickEvent(analyticsData)
    }

    fun popChapter() {
        // When the second chapter is the playlist screen itself, the whole chain is cleared.
        // Otherwise only the last chapter is popped.
        if (analyticHelper.chapter2 == analyticsConstantsProvider.myPlaylistScreenName) {
            analyticHelper.clearAllChapters()
        } else {
            analyticHelper.pop()
        }
    }
}
