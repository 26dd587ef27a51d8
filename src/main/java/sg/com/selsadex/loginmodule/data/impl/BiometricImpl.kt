/*
 * Reports fingerprint enrolment and hardware presence through FingerprintManagerCompat. Keeps a
 * BiometricWorker.STATUS in the storage provider that Koin injects under the name
 * encryptedSharedPref. Error display and dismissal act on biometricDialog only when it is set, and
 * dismissal clears it.
 */
package sg.com.selsadex.loginmodule.data.impl

import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.fragment.app.FragmentActivity

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named

import sg.com.selsadex.loginmodule.data.BiometricAuthCallback
import sg.com.selsadex.loginmodule.data.BiometricViewInterface
import sg.com.selsadex.loginmodule.external.data.BiometricWorker
import sg.com.selsadex.loginmodule.external.ui.BiometricViewFactory
import sg.com.selsadex.persistentstorage.commonsharepref.model.StorageProvider

class BiometricImpl(
    private val fingerprintManagerCompat: FingerprintManagerCompat,
    biometricViewFactory: BiometricViewFactory
) : BiometricWorker, KoinComponent {
    private val storageProvider: StorageProvider by inject(named("encryptedSharedPref"))

    var biometricDialog: BiometricViewInterface? = null

    override fun authenticate(
        fragmentActivity: FragmentActivity,
        callback: BiometricAuthCallback,
    ) {
        // no implementation
    }

    override val isFingerprintEnrolled: Boolean get() = fingerprintManagerCompat.hasEnrolledFingerprints()

    override val isHardwareSupported: Boolean get() = fingerprintManagerCompat.isHardwareDetected

    override var permissions: BiometricWorker.STATUS
        get() {
            // The status is stored as its int value; a missing key reads as NOT_REQUESTED's value.
            val value = storageProvider.getInt(IS_ENABLE, BiometricWorker.STATUS.NOT_REQUESTED.value)
            // A stored number that matches no STATUS entry also yields NOT_REQUESTED.
            return BiometricWorker.STATUS.values().find {
                it.value == value
            } ?: BiometricWorker.STATUS.NOT_REQUESTED
        }
        set(status) = storageProvider.setInt(IS_ENABLE, status.value)

    override fun handleBioLoginError(errorMessage: String) {
        biometricDialog?.showErrorAuthentication(errorMessage)
    }

    override fun closeBioLoginPrompt() {
        biometricDialog?.dismissDialog()
        // Clearing the reference makes later error calls no-ops until a dialog is set again.
        biometricDialog = null
    }

    companion object {
        const val IS_ENABLE = "sg.com.selsadex.loginmodule.IS_ENABLE"
    }
}
