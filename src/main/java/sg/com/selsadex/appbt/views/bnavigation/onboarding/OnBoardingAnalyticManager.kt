/*
 * Builds analytics tracking records for the onboarding flow and for the home notification toggle,
 * then hands them to the inherited sendScreenView or sendClickEvents. Each method first calls
 * analyticHelper.new with a screen value and only then calls createClickData, which is the order
 * the helper is used in throughout. Labels and level-two screen names join two ScreenName values
 * with "::". The screen-view method sets only the page and screen names, while the click methods
 * also set a category, an action and a label.
 */
package sg.com.selsadex.appbt.views.bnavigation.onboarding

import com.google.firebase.analytics.FirebaseAnalytics
import sg.com.selsadex.appbt.domains.AnalyticHelper
import sg.com.selsadex.appbt.domains.AnalyticManager

class OnBoardingAnalyticManager(firebaseAnalytics: FirebaseAnalytics, val analyticHelper: AnalyticHelper) : AnalyticManager(firebaseAnalytics) {

    /**
     * The screen name is ONBOARDING's value, then "::", then the page's value. For LOGIN, that is
     * ONBOARDING.value + "::" + LOGIN.value. The page name is the page's value alone.
     */
    fun sendScreenView(pageName: ScreenName) {
        val screen = ScreenName.ONBOARDING
        analyticHelper.new(screen.value)

        val level2Name = "${screen.value}::${pageName.value}"

        val tracking = analyticHelper.createClickData()
            .setPageName(pageName.value)
            .setScreenName(level2Name)
        sendScreenView(tracking)
    }

    /**
     * This and the subscribe event report the same LOGIN page and label. Only the click category
     * tells them apart.
     */
    fun sendLoginRegisterClickEvent() {
        val screen = ScreenName.ONBOARDING
        val pageName = ScreenName.LOGIN
        analyticHelper.new(screen.value)
        val tracking = analyticHelper.createClickData()
            .setClickCategory(ClickCategory.LOGIN)
            .setClickAction(ClickAction.CLICK)
            .setClickLabel("${screen.value}::${pageName.value}")
            .setPageName(pageName.value)
        sendClickEvents(tracking)
    }

    fun sendSubscribeNowClickEvent() {
        val screen = ScreenName.ONBOARDING
        val pageName = ScreenName.LOGIN
        analyticHelper.new(screen.value)
        val tracking = analyticHelper.createClickData()
            .setClickCategory(ClickCategory.SUBSCRIBE_NOW)
            .setClickAction(ClickAction.CLICK)
            .setClickLabel("${screen.value}::${pageName.value}")
            .setPageName(pageName.value)
        sendClickEvents(tracking)
    }

    /**
     * The enable flag chooses the action, ENABLE for true and DISABLE for false, under the
     * NOTIFICATION page of onboarding.
     */
    fun sendPushNotificationOptionFromOnboarding(enable: Boolean) {
        val screen = ScreenName.ONBOARDING
        val pageName = ScreenName.NOTIFICATION
        analyticHelper.new(screen.value)
        val tracking = analyticHelper.createClickData()
            .setClickCategory(ClickCategory.PUSH_NOTIFICATION)
            .setClickAction(if (enable) ClickAction.ENABLE else ClickAction.DISABLE)
            .setClickLabel("${screen.value}::${pageName.value}")
            .setPageName(pageName.value)
        sendClickEvents(tracking)
    }

    fun sendPushNotificationOption(enable: Boolean) {
        // Unlike the onboarding events, this one is reported under HOME and also sets chapter1.
        // Its label repeats the home value on both sides of "::".
        val home = ScreenName.HOME
        analyticHelper.new(home.value)
        val tracking = analyticHelper.createClickData()
        tracking.setClickCategory(ClickCategory.PUSH_NOTIFICATION)
            .setChapter1(home.value)
            .setPageName(home.value)
            .setClickLabel("${home.value}::${home.value}")
        // The action is set on the same tracking object after the chain, so it is still included
        // when the record is sent on the next line.
        tracking.setClickAction(if (enable) ClickAction.ENABLE else ClickAction.DISABLE)
        sendClickEvents(tracking)
    }



}
