/*
 * Sends menu screen analytics through AnalyticHelper and the base AnalyticManager. Each send first
 * resets the helper to the menu screen with new, then builds fresh data from it. The screen view
 * sends that data unchanged. The login click marks it as a login-category click, sets the page to
 * the login screen and labels it with the menu and login screen values.
 */
package sg.com.selsadex.app.views.bnavigation.menu

import com.google.firebase.analytics.FirebaseAnalytics
import sg.com.selsadex.app.domains.AnalyticHelper
import sg.com.selsadex.app.domains.AnalyticManager
import sg.com.selsadex.bigbrother.core.data.ClickAction
import sg.com.selsadex.bigbrother.core.data.ClickCategory
import sg.com.selsadex.bigbrother.core.data.ScreenName

class MenuAnalyticManager(
    private val analyticHelper: AnalyticHelper
) : AnalyticManager() {
    /** The older form, as menuModule creates it: Firebase is one of Alvator's services. */
    @Suppress("UNUSED_PARAMETER")
    constructor(firebaseAnalytics: FirebaseAnalytics, analyticHelper: AnalyticHelper) : this(analyticHelper)

    fun sendScreenView() {
        val screenName = ScreenName.MENU
        analyticHelper.new(screenName)
        val data = analyticHelper.createAnalyticsData()
        sendScreenViewEvent(data)
    }

    fun sendLoginClickEvent() {
        val currentScreenName = ScreenName.MENU
        analyticHelper.new(currentScreenName)
        val data = analyticHelper.createAnalyticsData()

        data.setClickCategory(ClickCategory.LOGIN)
        data.clickAction = ClickAction.CLICK
        val screenName = ScreenName.LOGIN
        data.pageName = screenName.value
        data.clickLabels = listOf(currentScreenName.value, screenName.value)

        sendClickEvent(data)
    }
}
