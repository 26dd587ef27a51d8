/*
 * Shows the biometric prompt and routes its outcomes to the next login state. On entry it
 * authenticates with the manager's activity, or falls back to LoggedOutState when there is none.
 * On success it logs in with the saved request data if biometrics are marked allowed. Otherwise it
 * marks them allowed, shows a dialog and waits for acknowledgement. Choosing a password opens a
 * login dialog, and cancel or back return to LoggedOutState. The class is open so
 * PromptBioSettingState can reuse entry and back handling while changing the outcomes.
 */
package sg.com.selsadex.loginmodule.states

import androidx.compose.runtime.internal.StabilityInferred
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.loginmodule.callbacks.LoginListener
import sg.com.selsadex.loginmodule.data.BiometricAuthCallback
import sg.com.selsadex.loginmodule.data.impl.analytics.BioAuthResultAnalytics
import sg.com.selsadex.loginmodule.external.data.BiometricWorker

@StabilityInferred(parameters = 0)
open class PromptBioDialogState(
    val manager: LoginManager
) : BaseState, BiometricAuthCallback {

    // The manager is fixed at construction; assignments are ignored.
    override var loginManager: LoginManager
        get() = manager
        set(value) {}

    override fun onEntry() {
        manager.fragmentActivity?.let { context ->
            manager.biometricWorker.authenticate(
                context,
                this
            )
        } ?: kotlin.run {
            manager.changeState(LoggedOutState(manager))
        }
    }

    override fun onAuthenticationSuccess() {
        manager.biometricWorker.closeBioLoginPrompt()
        // Only the USER_ALLOWED status goes straight to login. The callback repeats the switch to
        // LoggedInState after ProcessingLoginState has already made it.
        if (manager.biometricWorker.permissions == BiometricWorker.STATUS.USER_ALLOWED) {
            manager.changeState(
                ProcessingLoginState(
                    manager,
                    manager.userSession.requestData,
                    bioAuthCallback = { manager.changeState(LoggedInState(manager)) })
            )
        } else {
            // For any other status, biometrics are enabled and marked allowed here, and login
            // waits until the user acknowledges the dialog.
            manager.apply {
                accSettingEnabled = true
                biometricWorker.permissions = BiometricWorker.STATUS.USER_ALLOWED
                listener.showBioAllowedDialog()
            }
            manager.changeState(WaitAckBeforeLoggedInState(manager))
        }
    }

    override fun onUsePassword() {
        manager.biometricWorker.closeBioLoginPrompt()
        // A stored username means only the password field is shown; an empty one opens the full
        // dialog.
        if (manager.userSession.username.isNotEmpty()) {
            manager.changeState(
                ShowLoginDialogState(
                    manager,
                    LoginListener.LoginDialogType.PASSWORD_FIELD_ONLY
                )
            )
        } else {
            manager.changeState(
                ShowLoginDialogState(
                    manager,
                    LoginListener.LoginDialogType.DEFAULT
                )
            )
        }
    }

    override fun onUserCancelled() {
        manager.biometricWorker.closeBioLoginPrompt()
        manager.changeState(LoggedOutState(manager))
    }

    override fun onAuthenticationError(errorMessage: String) {
        // A failed result is recorded and the message goes to the biometric worker, with no state
        // change here.
        BioAuthResultAnalytics.send(manager, false)
        manager.biometricWorker.handleBioLoginError(errorMessage)
    }

    override fun onBack() {
        manager.biometricWorker.closeBioLoginPrompt()
        manager.changeState(LoggedOutState(manager))
    }
}
