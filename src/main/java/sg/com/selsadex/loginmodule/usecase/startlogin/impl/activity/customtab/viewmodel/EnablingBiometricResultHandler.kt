/*
 * Handles the prompt shown while biometric login is being enabled. Each outcome first sends one
 * analytics event, then stores the user's choice in BiometricWorker.permissions, then updates the
 * UI on the main thread. On success the UI state becomes the allowed dialog. On failure, a
 * cancellation finishes the activity through the one-shot command stream, and any other error is
 * shown as a UI state.
 */
package sg.com.selsadex.loginmodule.usecase.startlogin.impl.activity.customtab.viewmodel

import androidx.biometric.BiometricPrompt
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.loginmodule.data.impl.analytics.BioAuthResultAnalytics
import sg.com.selsadex.loginmodule.data.impl.analytics.ShowEnableBioDialogAnalytics
import sg.com.selsadex.loginmodule.external.data.BiometricWorker
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.activity.customtab.LoginRedirectUrlActivityCommand
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.activity.customtab.LoginRedirectUrlActivityState
import sg.com.selsadex.app.domains.SingleLiveEvent

internal class EnablingBiometricResultHandler(
    private val uiStateLiveData: MutableLiveData<LoginRedirectUrlActivityState>,
    private val commandLiveData: SingleLiveEvent<LoginRedirectUrlActivityCommand>,
) : BiometricResultHandler, KoinComponent {
    /**
     * Both dependencies are resolved lazily from Koin on first use.
     */
    private val biometricWorker: BiometricWorker by inject()
    private val loginManager: LoginManager by inject()

    override suspend fun onSucceeded(result: BiometricPrompt.AuthenticationResult) {
        // NOT_REQUESTED means the user has never answered, so this result counts as the reply to
        // the enable dialog; any stored status makes it an ordinary authentication result.
        when (biometricWorker.permissions == BiometricWorker.STATUS.NOT_REQUESTED) {
            true -> ShowEnableBioDialogAnalytics.send(loginManager, true)
            false -> BioAuthResultAnalytics.send(loginManager, true)
        }
        // This must come after the analytics check, which reads the previous status; writing it
        // first would make the check always false.
        biometricWorker.permissions = BiometricWorker.STATUS.USER_ALLOWED
        withContext(Dispatchers.Main) {
            uiStateLiveData.value = LoginRedirectUrlActivityState.PromptBiometricAllowedDialog
        }
    }

    override suspend fun onError(errorCode: Int, errString: String) {
        when (biometricWorker.permissions == BiometricWorker.STATUS.NOT_REQUESTED) {
            true -> ShowEnableBioDialogAnalytics.send(loginManager, false)
            false -> BioAuthResultAnalytics.send(loginManager, false)
        }
        // A cancellation also counts as refusal, so every error code stores USER_NOT_ALLOWED.
        biometricWorker.permissions = BiometricWorker.STATUS.USER_NOT_ALLOWED
        withContext(Dispatchers.Main) {
            // User cancel, system cancel and the negative button close the activity without an
            // error. Any other code, for example a lockout, is passed with its message into
            // ShowBiometricAuthError.
            when (errorCode) {
                BiometricPrompt.ERROR_USER_CANCELED,
                BiometricPrompt.ERROR_CANCELED,
                BiometricPrompt.ERROR_NEGATIVE_BUTTON -> commandLiveData.value = LoginRedirectUrlActivityCommand.Finish
                else -> uiStateLiveData.value = LoginRedirectUrlActivityState.ShowBiometricAuthError(errorCode, errString)
            }
        }
    }
}
