/*
 * Builds and sends login-related analytics events: biometric scans and toggles, login success and
 * error, logout, and actions on the quota-exceeded screen. Each public method gets a fresh
 * AnalyticsData from the shared AnalyticHelper, fills in its category, labels, action and title,
 * and passes it to the inherited sendClickEvent or sendScreenViewEvent. Quota-exceeded click
 * events first run applyQuotaExceededDefaults and then add their own fields, so a method can
 * extend the labels or override the action. Login success also sends a separate logged-in event
 * before its click event.
 */
package sg.com.selsadex.app.views.login

import sg.com.selsadex.app.domains.AnalyticHelper
import sg.com.selsadex.app.domains.AnalyticManager
import sg.com.selsadex.bigbrother.core.data.AnalyticsData
import sg.com.selsadex.bigbrother.core.data.ClickAction
import sg.com.selsadex.bigbrother.core.data.ClickCategory
import sg.com.selsadex.bigbrother.core.data.ClickLabel
import sg.com.selsadex.bigbrother.core.data.ClickTitle
import sg.com.selsadex.bigbrother.core.data.ScreenName

class LoginAnalyticManager(val analyticHelper: AnalyticHelper) : AnalyticManager() {

    /**
     * Sets the quota-exceeded site name, category and label, plus a CLICK action. Callers apply it
     * first, so any labels they append come after whatever labels the event holds at that point.
     */
    private fun applyQuotaExceededDefaults(event: AnalyticsData) {
        with(event) {
            setLevel2SiteName(ScreenName.QUOTA_EXCEEDED)
            setClickCategory(ClickCategory.QUOTA_EXCEEDED)
            setClickLabel(ScreenName.QUOTA_EXCEEDED)
            clickAction = ClickAction.CLICK
        }
    }

    fun sendBiometricAuthenticationClickEvent(authenticated: Boolean) {
        val event = analyticHelper.createAnalyticsDataForBiometric().apply {
            setClickCategory(ClickCategory.BIOMETRIC_SCAN)
            clickLabels = listOf(ClickLabel.LOGIN.value)
            // The scan outcome maps to SUCCESS or FAILED. The two enable/disable methods below
            // share the BIOMETRIC category and differ only in their label, LOGIN versus
            // CHANGE_SETTING.
            clickAction = if (authenticated) ClickAction.SUCCESS else ClickAction.FAILED
        }

        sendClickEvent(event)
    }

    fun sendBiometricEnabledClickEvent(enabled: Boolean) {
        val event = analyticHelper.createAnalyticsDataForBiometric().apply {
            setClickCategory(ClickCategory.BIOMETRIC)
            clickLabels = listOf(ClickLabel.LOGIN.value)
            clickAction = if (enabled) ClickAction.ENABLE else ClickAction.DISABLE
        }

        sendClickEvent(event)
    }

    fun sendBiometricSettingsEnabledClickEvent(enabled: Boolean) {
        val event = analyticHelper.createAnalyticsDataForBiometric().apply {
            setClickCategory(ClickCategory.BIOMETRIC)
            clickLabels = listOf(ClickLabel.CHANGE_SETTING.value)
            clickAction = if (enabled) ClickAction.ENABLE else ClickAction.DISABLE
        }
        
        sendClickEvent(event)
    }

    fun sendLoginError(message: String) {
        val event = analyticHelper.createAnalyticsData().apply {
            clickAction = ClickAction.CLICK
            setClickCategory(ClickCategory.LOGIN)
            // The raw error message becomes the only click label, so each distinct message is
            // reported as its own label.
            clickLabels = listOf(message)

            // Onboarding is reported under the page name "signup and subscribe", the same string
            // OnBoardingLoginAnalyticManager uses. Any other screen uses its level-2 site name as
            // the page name.
            pageName = if (level2SiteName == ScreenName.ONBOARDING.value) {
                "signup and subscribe"
            } else level2SiteName
        }

        sendClickEvent(event)
    }

    fun sendLoginSuccess(visitorId: String) {
        // The logged-in event goes out before the click event, and only it receives the visitor
        // id; the click event built here carries no id.
        sendUserLoggedInEvent(visitorId)

        val event = analyticHelper.createAnalyticsData().apply {
            clickAction = ClickAction.CLICK
            setClickCategory(ClickCategory.LOGIN)
            clickLabels = listOf(ClickLabel.SUCCESS.value)

            pageName = if (level2SiteName == ScreenName.ONBOARDING.value) {
                "signup and subscribe"
            } else level2SiteName
        }

        sendClickEvent(event)
    }

    fun sendLogoutSuccess() {
        sendUserLoggedOutEvent()
    }

    fun sendQuotaExceededOnCancelClickEvent(visitorId: String, serviceFlag: String) {
        val event = analyticHelper.createAnalyticsDataForQuotaExceeded(
            visitorId, serviceFlag
        ).apply {
            applyQuotaExceededDefaults(this)

            // Appends to the labels already on the event instead of replacing them, so existing
            // labels [L] become [L, CANCEL].
            clickLabels = clickLabels + ClickLabel.CANCEL.value
            setClickTitle(ClickTitle.CANCEL)
        }

        sendClickEvent(event)
    }

    fun sendQuotaExceededOnConfirmationClickEvent(
        visitorId: String,
        serviceFlag: String,
        didConfirm: Boolean,
        selectedSessionIndex: String
    ) {
        // The confirmation is reported as the literal "yes" or "no". It serves as both the
        // appended label and the click title, and the selected session index follows it as a
        // second label.
        val clickTitle = if (didConfirm) "yes" else "no"

        val event = analyticHelper.createAnalyticsDataForQuotaExceeded(visitorId, serviceFlag).apply {
            applyQuotaExceededDefaults(this)

            clickLabels = clickLabels + listOf(clickTitle, selectedSessionIndex)
            // The qualifier is required because the local clickTitle shadows the event's property
            // inside apply; without it the assignment would not reach the event.
            this.clickTitle = clickTitle
        }

        sendClickEvent(event)
    }

    fun sendQuotaExceededOnContinueClickEvent(
        visitorId: String,
        serviceFlag: String,
        selectedSessionIndex: String
    ) {
        val event = analyticHelper.createAnalyticsDataForQuotaExceeded(
            visitorId, serviceFlag
        ).apply {
            applyQuotaExceededDefaults(this)

            clickLabels = clickLabels + listOf(ClickLabel.CONTINUE.value, selectedSessionIndex)
            setClickTitle(ClickTitle.CONTINUE)
        }

        sendClickEvent(event)
    }

    fun sendQuotaExceededOnCustomerServiceClickEvent(visitorId: String, serviceFlag: String) {
        val event = analyticHelper.createAnalyticsDataForQuotaExceeded(visitorId, serviceFlag).apply {
            applyQuotaExceededDefaults(this)

            clickLabels = clickLabels + ClickLabel.CUSTOMER_SERVICE.value
            setClickTitle(ClickTitle.CUSTOMER_SERVICE)
        }

        sendClickEvent(event)
    }

    fun sendQuotaExceededOnLogoutEvent(visitorId: String, serviceFlag: String) {
        val event = analyticHelper.createAnalyticsDataForQuotaExceeded(visitorId, serviceFlag).apply {
            applyQuotaExceededDefaults(this)

            // Overrides the CLICK set by applyQuotaExceededDefaults, so it must come after that
            // call; the toast is reported as shown rather than clicked.
            clickAction = ClickAction.SHOW
            clickLabels = clickLabels + ClickLabel.TOAST_MESSAGE.value
            setClickTitle(ClickTitle.TOAST_MESSAGE)
        }

        sendClickEvent(event)
    }

    fun sendQuotaExceededScreenViewEvent(visitorId: String, serviceFlag: String) {
        // Unlike the click events, this skips applyQuotaExceededDefaults and sets screen names and
        // page name instead of click fields.
        val event = analyticHelper.createAnalyticsDataForQuotaExceeded(visitorId, serviceFlag).apply {
            setLevel2SiteName(ScreenName.QUOTA_EXCEEDED)
            screenNames = listOf(ScreenName.QUOTA_EXCEEDED.value)
            pageName = ScreenName.QUOTA_EXCEEDED.value
        }

        sendScreenViewEvent(event)
    }
}
