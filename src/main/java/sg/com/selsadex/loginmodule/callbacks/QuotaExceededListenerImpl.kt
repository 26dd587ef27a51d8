/*
 * Handles taps on the quota exceeded screen, reporting cancel, continue, customer service and
 * confirmation through the injected LoginManager with the view model's gALoginData. Cancel then
 * navigates back, customer service calls the view model's sendEmail, and logout hands the chosen
 * sessions to the view model.
 */
package sg.com.selsadex.loginmodule.callbacks

import android.app.Activity
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.fragment.exceedquota.QuotaExceededViewModel
import sg.com.selsadex.network.model.login.ConnectedSession

class QuotaExceededListenerImpl(private val activity: Activity?, private val viewModel: QuotaExceededViewModel) : QuotaExceededListener,
    KoinComponent {

    /**
     * Resolved lazily from Koin on first use, so a LoginManager must be registered before any
     * handler runs.
     */
    private val loginManager: LoginManager by inject()

    override fun onCancel() {
        loginManager.sendQuotaExceededOnCancelClickEvent(viewModel.gALoginData)
        // With a null activity the event is still sent but no back navigation happens.
        activity?.onBackPressed()
    }

    override fun onContinue(selectedSessionIndex: String) {
        loginManager.sendQuotaExceededOnContinueClickEvent(viewModel.gALoginData, selectedSessionIndex)
    }

    override fun onCustomerService() {
        // Both the event and the email need the activity; with a null activity neither happens.
        activity?.let { activityContext ->
            loginManager.sendQuotaExceededOnCustomerServiceClickEvent(viewModel.gALoginData)
            viewModel.sendEmail(activityContext)
        }
    }

    override fun onConfirmation(didConfirm: Boolean, selectedSessionIndex: String) {
        loginManager.sendQuotaExceededOnConfirmationClickEvent(viewModel.gALoginData, didConfirm, selectedSessionIndex)
    }

    override fun onLogout(connectedSession: List<ConnectedSession>) {
        viewModel.logoutConnectedSessions(connectedSession)
    }
}
