/*
 * Each method is one analytics event. BioAuthResultAnalytics, BioSettingsAnalytics and
 * ShowEnableBioDialogAnalytics reach the three biometric events through LoginManager. Every
 * quota-exceeded event carries the visitor id and the service flags.
 */
package sg.com.selsadex.loginmodule.data.impl.analytics

/**
 * Receives the login module's analytics events; the app registers one through
 * LoginManager.registerAnalyticsListener.
 */
interface LoginAnalyticsListener {
    fun sendBiometricAuthenticationClickEvent(authenticated: Boolean)

    /**
     * did_confirm is the answer to the enable-biometric dialog, as ShowEnableBioDialogAnalytics
     * passes it on.
     */
    fun sendBiometricEnabledClickEvent(did_confirm: Boolean)

    fun sendBiometricSettingsEnabledClickEvent(is_enabled: Boolean)

    fun sendQuotaExceededOnCancelClickEvent(ao_visitor_id: String, service_flags: String)

    fun sendQuotaExceededOnConfirmationClickEvent(
        ao_visitor_id: String,
        service_flags: String,
        did_confirm: Boolean,
        selected_device_name: String
    )

    fun sendQuotaExceededOnContinueClickEvent(ao_visitor_id: String, service_flags: String, selected_device_name: String)

    fun sendQuotaExceededOnCustomerServiceClickEvent(ao_visitor_id: String, service_flags: String)

    fun sendQuotaExceededOnLogoutEvent(ao_visitor_id: String, service_flags: String)

    fun sendQuotaExceededScreenViewEvent(ao_visitor_id: String, service_flags: String)
}
