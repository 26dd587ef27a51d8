/*
 * Supplies the login module's biometric dialog as a BiometricPromptViewImpl bound to the given
 * activity, exposed only through BiometricViewInterface.
 */
package sg.com.selsadex.loginmodule.external.ui

import androidx.fragment.app.FragmentActivity
import sg.com.selsadex.loginmodule.data.BiometricViewInterface
import sg.com.selsadex.loginmodule.ui.BiometricPromptViewImpl

class BiometricViewFactory {

    fun createBiometricDialog(activity: FragmentActivity): BiometricViewInterface {
        return BiometricPromptViewImpl(activity)
    }

}
