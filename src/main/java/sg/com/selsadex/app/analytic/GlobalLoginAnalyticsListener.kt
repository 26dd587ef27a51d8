/*
 * Adapts the login module's analytics callbacks to the app's login analytic manager. Every
 * overridden method passes its arguments unchanged, in the same order, to the same-named method on
 * that manager. No state is kept beyond the manager reference that Koin supplies, so any
 * formatting or sending of events happens in the manager.
 */
package sg.com.selsadex.app.analytic

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.views.login.LoginAnalyticManager
import sg.com.selsadex.loginmodule.data.impl.analytics.LoginAnalyticsListener

class GlobalLoginAnalyticsListener : LoginAnalyticsListener, KoinComponent {

    /**
     * Resolved lazily through Koin on first access, so a LoginAnalyticManager definition must be
     * registered before the first event arrives. Building this listener does not touch Koin.
     */
    private val analyticManager: LoginAnalyticManager by inject()

    override fun sendBiometricAuthenticationClickEvent(authenticated: Boolean) {
        analyticManager.sendBiometricAuthenticationClickEvent(authenticated)
    }

    override fun sendBiometricEnabledClickEvent(enabled: Boolean) {
        analyticManager.sendBiometricEnabledClickEvent(enabled)
    }

    override fun sendBiometricSettingsEnabledClickEvent(enabled: Boolean) {
        analyticManager.sendBiometricSettingsEnabledClickEvent(enabled)
    }

    override fun sendQuotaExceededOnCancelClickEvent(visitorId: String, serviceFlag: String) {
        analyticManager.sendQuotaExceededOnCancelClickEvent(visitorId, serviceFlag)
    }

    override fun sendQuotaExceededOnConfirmationClickEvent(
        visitorId: String,
        serviceFlag: String,
        didConfirm: Boolean,
        selectedSessionIndex: String
    ) {
        // Arguments pass through by position: visitorId and serviceFlag first, then the confirm
        // flag, then the session index, which arrives as a string rather than a number.
        analyticManager.sendQuotaExceededOnConfirmationClickEvent(
            visitorId, serviceFlag, didConfirm, selectedSessionIndex
        )
    }

    override fun sendQuotaExceededOnContinueClickEvent(
        visitorId: String,
        serviceFlag: String,
        selectedSessionIndex: String
    ) {
        analyticManager.sendQuotaExceededOnContinueClickEvent(
            visitorId, serviceFlag, selectedSessionIndex
        )
    }

    override fun sendQuotaExceededOnCustomerServiceClickEvent(
        visitorId: String,
        serviceFlag: String
    ) {
        analyticManager.sendQuotaExceededOnCustomerServiceClickEvent(visitorId, serviceFlag)
    }

    override fun sendQuotaExceededOnLogoutEvent(visitorId: String, serviceFlag: String) {
        analyticManager.sendQuotaExceededOnLogoutEvent(visitorId, serviceFlag)
    }

    override fun sendQuotaExceededScreenViewEvent(visitorId: String, serviceFlag: String) {
        analyticManager.sendQuotaExceededScreenViewEvent(visitorId, serviceFlag)
    }
}
