/*
 * Wraps another BiometricWorker in BiometricWorkerDecorator and replaces authentication, error
 * display and capability checks with androidx BiometricManager and a dialog from
 * BiometricViewFactory. Each authenticate call builds a fresh dialog and starts it;
 * handleBioLoginError then shows errors on that latest dialog.
 */
package sg.com.selsadex.loginmodule.data.impl

import androidx.biometric.BiometricManager
import androidx.fragment.app.FragmentActivity

import sg.com.selsadex.loginmodule.data.BiometricAuthCallback
import sg.com.selsadex.loginmodule.data.BiometricViewInterface
import sg.com.selsadex.loginmodule.data.impl.basedecorators.BiometricWorkerDecorator
import sg.com.selsadex.loginmodule.external.data.BiometricWorker
import sg.com.selsadex.loginmodule.external.ui.BiometricViewFactory

class BiometricPromptWorkerImpl(
    worker: BiometricWorker,
    private val biometricManager: BiometricManager,
    private val biometricViewFactory: BiometricViewFactory,
) : BiometricWorkerDecorator(worker) {

    lateinit var biometricDialog: BiometricViewInterface

    override fun authenticate(
        fragmentActivity: FragmentActivity, callback: BiometricAuthCallback
    ) {
        biometricDialog = biometricViewFactory.createBiometricDialog(fragmentActivity)
        biometricDialog.startAuthentication(callback)
    }

    /**
     * Must follow authenticate; before that the lateinit dialog is unset and access throws.
     */
    override fun handleBioLoginError(errorMessage: String) {
        biometricDialog.showErrorAuthentication(errorMessage)
    }

    /**
     * True only when strong biometrics can be used now; any exception reads as false.
     */
    override val isFingerprintEnrolled: Boolean get() = runCatching {
        biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) ==
            BiometricManager.BIOMETRIC_SUCCESS
    }.getOrDefault(false)

    override val isHardwareSupported: Boolean get() {
        runCatching {
            biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG).let {
                return when (it) {
                    // No enrolment still counts, as the hardware exists.
                    BiometricManager.BIOMETRIC_SUCCESS,
                    BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED,
                    -> true
                    else -> false
                }
            }
        }.getOrDefault(false)
        // Reached only when canAuthenticate threw, since the when result returns directly.
        return false
    }
}
