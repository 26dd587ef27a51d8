/*
 * Callbacks that report how a biometric authentication attempt ended.
 */
package sg.com.selsadex.loginmodule.data

interface BiometricAuthCallback {
    fun onAuthenticationSuccess()

    fun onUserCancelled()

    fun onUsePassword()
    fun onAuthenticationError(errorMessage: String)
}
