/*
 * Turns login-manager biometric callbacks into dialogs shown on a registered FragmentActivity.
 * Construction registers this instance as a listener. setActivity must be called before any show
 * method has an effect, because each show method does nothing while the activity is null. Each
 * dialog reports the user's response back to the login manager.
 */
package sg.com.selsadex.app.views.bnavigation.account.usecases

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.loginmodule.callbacks.BiometricCallback
import sg.com.selsadex.loginmodule.dialogs.biometric.BiometricDialogFactory

class BiometricHandler : BiometricCallback, KoinComponent {
    private val loginManager: LoginManager by inject()
    /**
     * The "custom" qualifier chooses which Koin binding supplies the dialog factory.
     */
    private val biometricDialogFactory: BiometricDialogFactory by inject(qualifier = named("custom"))
    private var activity: FragmentActivity? = null

    init {
        loginManager.add(this)
    }

    /**
     * Returns this so the call can be chained straight after construction.
     */
    fun setActivity(activity: FragmentActivity): BiometricHandler {
        this.activity = activity
        loginManager.registerFragmentActivity(activity)
        return this
    }

    fun dispose(caller: Activity) {
        // Only the activity the login manager currently holds clears and unregisters it. Any other
        // caller leaves that registration in place, but the listener is removed in every case.
        if (caller == loginManager.fragmentActivity) {
            activity = null
            loginManager.unregisterActivity()
        }
        loginManager.remove(this)
    }

    override fun showEnableBioDialog() {
        activity?.let {
            // This is the only dialog whose answer carries a choice; the allowed flag is passed
            // with the activity to userAllowBiometric.
            biometricDialogFactory.create(
                it,
                BiometricDialogFactory.Type.ENABLE_BIO_REQUEST,
                { allowed -> loginManager.userAllowBiometric(allowed, it) }
            )
                .show()
        }
    }

    override fun showBioAllowedDialog() {
        activity?.let {
            biometricDialogFactory.create(
                it,
                BiometricDialogFactory.Type.BIO_ALLOWED,
                { loginManager.userAckBioSelection() }
            )
                .show()
        }
    }

    override fun closeEnableBioDialog() {
        super.closeEnableBioDialog()
    }

    override fun showBioNotAllowedDialog() {
        activity?.let {
            biometricDialogFactory.create(
                it,
                BiometricDialogFactory.Type.BIO_NOT_ALLOWED,
                { loginManager.userAckBioSelection() }
            )
                .show()
        }
    }

    /**
     * Shown when no fingerprint is enrolled; like the other notice dialogs, it only calls
     * userAckBioSelection.
     */
    override fun showDeviceSettingDialog() {
        activity?.let {
            biometricDialogFactory.create(
                it,
                BiometricDialogFactory.Type.PROMPT_NO_FP_ENROLLED,
                { loginManager.userAckBioSelection() }
            )
                .show()
        }
    }
}
