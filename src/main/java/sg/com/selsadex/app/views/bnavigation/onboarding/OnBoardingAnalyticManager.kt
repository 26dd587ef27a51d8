/*
 * Builds and sends analytics events for the onboarding flow through the AnalyticManager base. Each
 * method first calls analyticHelper.new with a chapter name, then fills a fresh object from
 * createAnalyticsData with a category, action, labels and page name before passing it to
 * sendClickEvent or sendScreenViewEvent. Click labels form a two-item path, mostly onboarding
 * followed by the target screen.
 */
package sg.com.selsadex.app.views.bnavigation.onboarding

import sg.com.selsadex.app.domains.AnalyticHelper
import sg.com.selsadex.app.domains.AnalyticManager
import sg.com.selsadex.bigbrother.core.data.ClickAction
import sg.com.selsadex.bigbrother.core.data.ClickCategory
import sg.com.selsadex.bigbrother.core.data.ScreenName
import sg.com.selsadex.platformdata.analytics.AnalyticsConstantsProvider

class OnBoardingAnalyticManager(private val analyticHelper: AnalyticHelper,
                                private val analyticsConstantsProvider: AnalyticsConstantsProvider) : AnalyticManager() {

    fun sendLoginRegisterClickEvent() {
        val chapter1 = ScreenName.ONBOARDING.value
        val chapter2 = ScreenName.LOGIN.value
        analyticHelper.new(chapter1)
        sendClickEvent(analyticHelper.createAnalyticsData().apply {
            this.setClickCategory(ClickCategory.LOGIN)
            this.clickAction = ClickAction.CLICK
            this.clickLabels = listOf(chapter1, chapter2)
            this.pageName = chapter2
        })
    }

    fun sendPushNotificationOption(isEnabled: Boolean) {
        val chapter1 = analyticsConstantsProvider.homeScreenName
        // Unlike the other methods, this one takes the home screen name from the provider and uses
        // it for both labels, for chapter1 and for the page name, so the label path repeats one
        // name twice.
        val clickLabels = arrayOf(chapter1, chapter1)
        analyticHelper.new(chapter1)
        sendClickEvent(analyticHelper.createAnalyticsData().apply {
            this.setClickCategory(ClickCategory.PUSH_NOTIFICATION)
            this.chapter1 = chapter1
            this.pageName = chapter1
            this.clickLabels = listOf(*clickLabels)
            // true maps to ENABLE and false to DISABLE; the onboarding variant below does the same
            // but files the event under onboarding and notification.
            this.clickAction = if (isEnabled) ClickAction.ENABLE else ClickAction.DISABLE
        })
    }

    fun sendPushNotificationOptionFromOnboarding(isEnabled: Boolean) {
        val chapter1 = ScreenName.ONBOARDING.value
        val chapter2 = ScreenName.NOTIFICATION.value
        analyticHelper.new(chapter1)
        sendClickEvent(analyticHelper.createAnalyticsData().apply {
            this.setClickCategory(ClickCategory.PUSH_NOTIFICATION)
            this.clickAction = if (isEnabled) ClickAction.ENABLE else ClickAction.DISABLE
            this.clickLabels = listOf(chapter1, chapter2)
            this.pageName = chapter2
        })
    }

    fun sendScreenView(screenName: ScreenName) {
        val chapter1 = ScreenName.ONBOARDING.value
        val screen = screenName.value
        // The screen path is onboarding followed by the given screen, so passing
        // ScreenName.ONBOARDING yields that name twice.
        val screenNames = listOf(chapter1, screen)
        analyticHelper.new(chapter1)
        sendScreenViewEvent(analyticHelper.createAnalyticsData().apply {
            this.pageName = screen
            this.screenNames = screenNames
        })
    }
}
