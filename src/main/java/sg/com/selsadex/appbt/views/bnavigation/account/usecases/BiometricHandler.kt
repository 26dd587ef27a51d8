/*
 * Connects the login module's biometric callbacks to dialogs shown on a host FragmentActivity. The
 * handler registers itself with LoginManager when it is created. setActivity then binds both the
 * handler and LoginManager to an activity. Each callback builds a dialog from the "custom"
 * BiometricDialogFactory, and the dialog's action reports back to LoginManager. The host calls
 * dispose to detach.
 */
package sg.com.selsadex.appbt.views.bnavigation.account.usecases

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.loginmodule.callbacks.BiometricCallback
import sg.com.selsadex.loginmodule.dialogs.biometric.BiometricDialogFactory

class BiometricHandler : BiometricCallback, KoinComponent {

    /**
     * This is null until setActivity runs, and it is cleared again by dispose. While it is null,
     * every show callback does nothing.
     */
    private var fragmentActivity: FragmentActivity? = null
    private val loginManager : LoginManager by inject()
    private val biometricDialogFactory : BiometricDialogFactory by inject(named("custom"))

    init {
        loginManager.add(this)
    }

    fun dispose(caller: Activity) {
        // The activity is cleared and unregistered only when the caller is the activity
        // LoginManager currently holds, so an older activity cannot detach a newer one. The
        // listener is removed in either case.
        if (caller == loginManager.fragmentActivity) {
            fragmentActivity = null
            loginManager.unregisterActivity()
        }
        loginManager.remove(this)
    }

    /**
     * Returns this so the call can be chained onto construction.
     */
    fun setActivity(fragmentActivity: FragmentActivity): BiometricHandler {
        this.fragmentActivity = fragmentActivity
        loginManager.registerFragmentActivity(fragmentActivity)
        return this
    }

    override fun showBioAllowedDialog() {
        this.fragmentActivity?.let {
            // The three informational dialogs all finish through userAckBioSelection.
            biometricDialogFactory.create(it, BiometricDialogFactory.Type.BIO_ALLOWED) {
                loginManager.userAckBioSelection()
            }.show()
        }
    }

    override fun showBioNotAllowedDialog() {
        this.fragmentActivity?.let {
            biometricDialogFactory.create(it, BiometricDialogFactory.Type.BIO_NOT_ALLOWED) {
                loginManager.userAckBioSelection()
            }.show()
        }
    }

    override fun showDeviceSettingDialog() {
        this.fragmentActivity?.let {
            biometricDialogFactory.create(it, BiometricDialogFactory.Type.PROMPT_NO_FP_ENROLLED) {
                loginManager.userAckBioSelection()
            }.show()
        }
    }

    override fun showEnableBioDialog() {
        this.fragmentActivity?.let { activity ->
            biometricDialogFactory.create(activity, BiometricDialogFactory.Type.ENABLE_BIO_REQUEST) {
                // Unlike the other dialogs, this one passes the callback's value and the host
                // activity on to userAllowBiometric.
                loginManager.userAllowBiometric(it, activity)
            }.show()
        }
    }
}
