/*
 * Operations on a biometric prompt view: start authenticating, show errors, dismiss.
 */
package sg.com.selsadex.loginmodule.data

interface BiometricViewInterface {

    fun startAuthentication(callback: BiometricAuthCallback)

    fun showErrorAuthentication(errorMessage: String)

    fun dismissDialog()
}
