/*
 * Sends home-screen analytics by filling click-data builders from analyticHelper and handing them
 * to the inherited sendClickEvents, sendScreenView and send methods. setLevel2,
 * sendPushNotificationOption and sendScreenView call analyticHelper.new with the home screen
 * first. The other overrides build from the helper as it already stands.
 */
package sg.com.selsadex.appbt.views.bnavigation.home

import com.google.firebase.analytics.FirebaseAnalytics
import sg.com.selsadex.appbt.domains.AnalyticHelper
import sg.com.selsadex.appbt.domains.AnalyticManager
import sg.com.selsadex.appbt.domains.analytic.ArticleAnalyticManager
import sg.com.selsadex.appbt.domains.analytic.BookmarksAnalyticManager
import sg.com.selsadex.appbt.utils.WelredorPageTracker

class HomeAnalyticManager(firebaseAnalytics: FirebaseAnalytics, private val analyticHelper:
                               AnalyticHelper, bookmarksAnalyticManager: BookmarksAnalyticManager,
                               articleAnalyticManager: ArticleAnalyticManager):
        BaseHomeAnalyticManager(firebaseAnalytics, bookmarksAnalyticManager, articleAnalyticManager) {
    private val screenName : AnalyticManager.ScreenName = AnalyticManager.ScreenName.HOME

    override fun setLevel2() {
        analyticHelper.new(screenName)
    }

    /**
     * Reports reaching the end of the home page as a VISIBLE click, labelled with the screen's
     * string value.
     */
    override fun sendEndOfPage() {
        val pageName = screenName.value
        val clickBuilder = analyticHelper.createClickData()
        clickBuilder.setClickCategory(AnalyticManager.ClickCategory.END_OF_HOME).
                setClickAction(AnalyticManager.ClickAction.VISIBLE).setClickLabel(pageName)
        sendClickEvents(clickBuilder)
    }

    override fun sendWelredorPageView(pageTracker: WelredorPageTracker) {
        pageTracker.startTrack(analyticHelper.createWelredorAnalyticData().build(), WelredorPageTracker.Page.HOME)
    }

    /**
     * Passes the screen's string value to new rather than the enum used elsewhere, labels the
     * event with that value repeated around "::", and maps the flag to ENABLE or DISABLE.
     */
    override fun sendPushNotificationOption(enable: Boolean) {
        val pageName = AnalyticManager.ScreenName.HOME.value
        analyticHelper.new(pageName)
        val clickBuilder = analyticHelper.createClickData()
        clickBuilder.setClickCategory(AnalyticManager.ClickCategory.PUSH_NOTIFICATION).
                setChapter1(pageName).setPageName(pageName).setClickLabel("$pageName::$pageName")
        val action =
                if(enable) AnalyticManager.ClickAction.ENABLE
                else AnalyticManager.ClickAction.DISABLE
        clickBuilder.setClickAction(action)
        sendClickEvents(clickBuilder)
    }

    /**
     * One builder feeds both the screen view and the in-app messaging start, so both receive the
     * same data.
     */
    override fun sendScreenView() {
        analyticHelper.new(screenName)
        val analyticBuilder = analyticHelper.createClickData()
        sendScreenView(analyticBuilder)

        startHomeViewInAppMessaging(analyticBuilder)
    }
    override fun startInAppMessaging() =
            send(AnalyticManager.AnalyticType.START_IN_APP_MESSAGING, analyticHelper.createClickData())
}
