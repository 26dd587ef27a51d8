package sg.com.selsadex.loginmodule.data.impl.analytics

import com.selsadex.analytic.AnalyticType
import com.selsadex.analytic.FirebaseAnalyticData
import sg.com.selsadex.analytics.main.BiometricAnalyticsAction
import sg.com.selsadex.analytics.main.BiometricAnalyticsHandler
import sg.com.selsadex.analytics.main.QuotaExceededAnalyticsActions
import sg.com.selsadex.analytics.main.QuotaExceededAnalyticsHandler

/**
 * The login module's analytics events, which LoginManager reports: each is built into an event
 * (BiometricAnalyticsHandler, QuotaExceededAnalyticsHandler) and handed to the app to send.
 */
interface LoginAnalyticsListener {

    fun bioMetricAnalytic(analyticBuilder: FirebaseAnalyticData.FirebaseBuilder)

    fun quotaExceededClickAnalytic(analyticBuilder: FirebaseAnalyticData.FirebaseBuilder)

    fun quotaExceededScreenAnalytic(analyticBuilder: FirebaseAnalyticData.FirebaseBuilder)

    fun sendBiometricAuthenticationClickEvent(authenticated: Boolean) =
        bioMetricAnalytic(BiometricAnalyticsHandler().bioMetricAnalytics(BiometricAnalyticsAction.BiometricAuthResults(authenticated)))

    fun sendBiometricEnabledClickEvent(did_confirm: Boolean) =
        bioMetricAnalytic(BiometricAnalyticsHandler().bioMetricAnalytics(BiometricAnalyticsAction.BiometricEnable(did_confirm)))

    fun sendBiometricSettingsEnabledClickEvent(is_enabled: Boolean) =
        bioMetricAnalytic(BiometricAnalyticsHandler().bioMetricAnalytics(BiometricAnalyticsAction.BiometricSettingsToggle(is_enabled)))

    fun sendQuotaExceededOnCancelClickEvent(ao_visitor_id: String, service_flags: String) =
        quotaExceededClickAnalytic(click(QuotaExceededAnalyticsActions.Cancel, ao_visitor_id, service_flags))

    fun sendQuotaExceededOnConfirmationClickEvent(
        ao_visitor_id: String,
        service_flags: String,
        selected_device_name: String,
        did_confirm: Boolean
    ) = quotaExceededClickAnalytic(
        click(QuotaExceededAnalyticsActions.Confirmation(did_confirm, selected_device_name), ao_visitor_id, service_flags)
    )

    fun sendQuotaExceededOnContinueClickEvent(ao_visitor_id: String, service_flags: String, selected_device_name: String) =
        quotaExceededClickAnalytic(
            click(QuotaExceededAnalyticsActions.Continue(selected_device_name), ao_visitor_id, service_flags)
        )

    fun sendQuotaExceededOnCustomerServiceClickEvent(ao_visitor_id: String, service_flags: String) =
        quotaExceededClickAnalytic(click(QuotaExceededAnalyticsActions.CustomerService, ao_visitor_id, service_flags))

    fun sendQuotaExceededOnLogoutEvent(ao_visitor_id: String, service_flags: String) =
        quotaExceededClickAnalytic(click(QuotaExceededAnalyticsActions.LoggedOutMessage, ao_visitor_id, service_flags))

    fun sendQuotaExceededScreenViewEvent(ao_visitor_id: String, service_flags: String) =
        quotaExceededScreenAnalytic(
            QuotaExceededAnalyticsHandler().quotaExceededAnalytics(
                FirebaseAnalyticData.FirebaseBuilder(),
                QuotaExceededAnalyticsActions.DeviceLimitScreen,
                ao_visitor_id,
                service_flags
            )
        )

    private fun click(action: QuotaExceededAnalyticsActions, visitorId: String, serviceFlags: String) =
        QuotaExceededAnalyticsHandler().quotaExceededAnalytics(
            FirebaseAnalyticData.FirebaseBuilder().apply { setAnalyticType(AnalyticType.CLICK_EVENT) },
            action,
            visitorId,
            serviceFlags
        )
}
