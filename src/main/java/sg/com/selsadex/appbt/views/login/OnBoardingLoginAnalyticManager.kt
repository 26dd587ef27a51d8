/*
 * Sends onboarding screen-view and click analytics, and tags every event with the onboarding
 * screen name as its page.
 */
package sg.com.selsadex.appbt.views.login

import com.google.firebase.analytics.FirebaseAnalytics
import sg.com.selsadex.appbt.domains.AnalyticHelper
import sg.com.selsadex.appbt.domains.AnalyticManager

class OnBoardingLoginAnalyticManager(firebaseAnalytics: FirebaseAnalytics, private val analyticHelper: AnalyticHelper) :
    AnalyticManager(firebaseAnalytics) {

    /**
     * Fixed for the instance and shared by every event and by setLevel2.
     */
    private val pageName = ScreenName.ONBOARDING.value

    fun setLevel2() {
        analyticHelper.new(pageName)
    }

    fun sendScreenView() {
        val builder =
            analyticHelper.createClickData()
                .setPageName(pageName)
        sendScreenView(builder)
    }

    fun sendClickEvent(clickCategory: ClickCategory) {
        val builder =
            analyticHelper.createClickData()
                .setClickCategory(clickCategory)
                .setClickAction(ClickAction.CLICK)
        // Label and page are both the onboarding screen name, so the click events differ only by
        // category.
        sendClickEvents(builder.setClickLabel(pageName).setPageName(pageName))
    }
}
