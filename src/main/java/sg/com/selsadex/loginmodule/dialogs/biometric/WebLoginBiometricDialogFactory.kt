/*
 * Declares a factory for the dialogs and the biometric prompt used in web login. Most builders
 * return a Dialog and take a callback: dismissal callbacks take no arguments, and request or
 * missing-token dialogs pass back a Boolean. makeBiometricAuthenticationPrompt is the only builder
 * that returns an androidx BiometricPrompt, and it reports through a result callback object. The
 * token-expired dialog reports the user's choice as an Int.
 */
package sg.com.selsadex.loginmodule.dialogs.biometric

import android.app.Dialog

import androidx.biometric.BiometricPrompt

import sg.com.selsadex.loginmodule.callbacks.BiometricAuthenticationResultCallback

interface WebLoginBiometricDialogFactory {

    fun makeBiometricAllowedDialog(dismissed: () -> Unit): Dialog

    fun makeBiometricDeniedDialog(dismissed: () -> Unit): Dialog

    fun makeBiometricNotEnrolled(dismissed: () -> Unit): Dialog

    fun makeErrorDialog(message: String, dismissed: () -> Unit): Dialog

    fun makeRequestBiometric(callback: (Boolean) -> Unit): Dialog

    fun makeBiometricAuthenticationPrompt(
        callback: BiometricAuthenticationResultCallback
    ): BiometricPrompt

    fun makeJwtMissingErrorDialog(message: String, callback: (Boolean) -> Unit): Dialog

    fun makeLoginErrorDialog(errorMessage: String, dismissed: () -> Unit): Dialog

    fun makeBiometricAuthErrorDialog(
        errorCode: Int,
        errorMsg: String,
        dismissed: () -> Unit
    ): Dialog

    /**
     * The Int passed to callback is expected to match a TokenExpiredClickEvents userAction; the
     * callback may be null.
     */
    fun makeTokenExpiredDialog(callback: ((Int) -> Unit)?): Dialog

    /**
     * userAction holds the Int sent to the token-expired callback: 1 login, 2 forgot password, 3
     * cancel.
     */
    enum class TokenExpiredClickEvents(val userAction: Int) {
        LOGIN(1),
        FORGOT_PASSWORD(2),
        CANCEL(3)
    }
}
