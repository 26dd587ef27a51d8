/*
 * Specializes the biometric prompt for enabling biometric login, reusing the parent's entry that
 * starts authentication. Success sends analytics, enables the account setting, marks biometrics
 * allowed and waits for acknowledgement before LoggedInState. An error keeps the parent's
 * reporting and then moves to LoggedInState. Cancel and back both disable the setting and mark
 * biometrics not allowed.
 */
package sg.com.selsadex.loginmodule.states

import androidx.compose.runtime.internal.StabilityInferred
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.loginmodule.data.impl.analytics.BioSettingsAnalytics
import sg.com.selsadex.loginmodule.data.impl.analytics.ShowEnableBioDialogAnalytics
import sg.com.selsadex.loginmodule.external.data.BiometricWorker

@StabilityInferred(parameters = 1)
class PromptBioSettingState(
    manager: LoginManager
) : PromptBioDialogState(manager) {
    override fun onAuthenticationSuccess() {
        ShowEnableBioDialogAnalytics.send(manager, true)
        manager.biometricWorker.closeBioLoginPrompt()
        manager.accSettingEnabled = true
        // The settings event is skipped on a first-time grant from NOT_REQUESTED and sent for any
        // earlier status.
        if (manager.biometricWorker.permissions != BiometricWorker.STATUS.NOT_REQUESTED) {
            BioSettingsAnalytics.send(manager, true)
        }
        manager.biometricWorker.permissions = BiometricWorker.STATUS.USER_ALLOWED
        manager.listener.showBioAllowedDialog()
        manager.changeState(WaitAckBeforeLoggedInState(manager))
    }

    override fun onAuthenticationError(errorMessage: String) {
        // The parent records the failure and passes the message to the worker before this subclass
        // leaves for LoggedInState.
        super.onAuthenticationError(errorMessage)
        manager.changeState(LoggedInState(manager))
    }

    override fun onUserCancelled() {
        disableBioSetting()
    }

    override fun onBack() {
        disableBioSetting()
    }

    /**
     * Cancel and back share this path, so both leave the setting off, biometrics not allowed, and
     * the state LoggedInState.
     */
    fun disableBioSetting() {
        manager.biometricWorker.closeBioLoginPrompt()
        manager.accSettingEnabled = false
        manager.biometricWorker.permissions = BiometricWorker.STATUS.USER_NOT_ALLOWED
        manager.listener.showBioNotAllowedDialog()
        manager.changeState(LoggedInState(manager))
    }
}
