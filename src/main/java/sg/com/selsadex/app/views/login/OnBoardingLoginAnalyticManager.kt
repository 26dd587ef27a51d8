/*
 * Sends onboarding analytics for the sign-up-and-subscribe page: a click event for a given
 * category and a screen view. Both are tagged with the onboarding screen and the page name "signup
 * and subscribe".
 */
package sg.com.selsadex.app.views.login

import sg.com.selsadex.app.domains.AnalyticHelper
import sg.com.selsadex.app.domains.AnalyticManager
import sg.com.selsadex.bigbrother.core.data.ClickAction
import sg.com.selsadex.bigbrother.core.data.ClickCategory
import sg.com.selsadex.bigbrother.core.data.ScreenName

class OnBoardingLoginAnalyticManager(private val analyticHelper: AnalyticHelper) : AnalyticManager() {

    val pageNameSignUpAndSubscribe = "signup and subscribe"

    /**
     * Overloads the inherited sendClickEvent by parameter type; the call at the end passes the
     * built AnalyticsData and so resolves to the inherited method.
     */
    fun sendClickEvent(clickCategory: ClickCategory) {
        val event = analyticHelper.createAnalyticsData().apply {
            this.setClickCategory(clickCategory)
            clickAction = ClickAction.CLICK
            clickLabels = listOf(ScreenName.ONBOARDING.value, pageNameSignUpAndSubscribe)
            pageName = pageNameSignUpAndSubscribe
        }

        sendClickEvent(event)
    }

    fun sendSignUpSubscribeScreenView() {
        val event = analyticHelper.createAnalyticsData().apply {
            level2SiteName = ScreenName.ONBOARDING.value
            screenNames = listOf(ScreenName.ONBOARDING.value, pageNameSignUpAndSubscribe)
            pageName = pageNameSignUpAndSubscribe
        }

        sendScreenViewEvent(event)
    }

    fun setLevel2() {
        analyticHelper.new(ScreenName.ONBOARDING)
    }
}
