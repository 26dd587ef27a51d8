/*
 * Declares the analytics events the login flow reports: biometric opt-in, settings toggle and
 * authentication results, plus the quota-exceeded screen's view, confirm, continue, cancel, logout
 * and customer-service actions. Every quota event carries the visitor id and service flag, and
 * confirm and continue also carry the chosen session index as a string.
 */
package sg.com.selsadex.platform.android.mysph.login.analytics

interface AnalyticsLogger {
    fun sendBiometricEnabledClickEvent(enabled: Boolean)

    fun sendBiometricSettingsEnabledClickEvent(enabled: Boolean)

    fun sendBiometricAuthenticationClickEvent(authenticated: Boolean)

    fun sendQuotaExceededOnConfirmationClickEvent(
        visitorId: String,
        serviceFlag: String,
        didConfirm: Boolean,
        selectedSessionIndex: String
    )
    fun sendQuotaExceededOnContinueClickEvent(
        visitorId: String,
        serviceFlag: String,
        selectedSessionIndex: String
    )
    fun sendQuotaExceededOnCancelClickEvent(
        visitorId: String,
        serviceFlag: String
    )
    fun sendQuotaExceededOnLogoutEvent(
        visitorId: String,
        serviceFlag: String
    )
    fun sendQuotaExceededOnCustomerServiceClickEvent(
        visitorId: String,
        serviceFlag: String
    )
    fun sendQuotaExceededScreenViewEvent(
        visitorId: String,
        serviceFlag: String
    )
}
