/*
 * Makes every dialog and the biometric prompt that the login flow shows, all built on the one
 * context passed in. Most dialogs report only that they closed, through dismissed, which each
 * button and any cancel invoke. The biometric-request, missing-JWT and token-expired dialogs pass
 * an answer instead. The prompt wraps BiometricPrompt and forwards its three outcomes to a
 * BiometricAuthenticationResultCallback. Callers get the prompt back and must start authentication
 * on it themselves.
 */
package sg.com.selsadex.loginmodule.dialogs.biometric

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import sg.com.selsadex.loginmodule.R
import sg.com.selsadex.loginmodule.callbacks.BiometricAuthenticationResultCallback

/**
 * makeBiometricAuthenticationPrompt casts this context to FragmentActivity and throws
 * ClassCastException if it is any other Context.
 */
open class WebLoginBiometricDialogFactoryImpl(val context: Context) :
        WebLoginBiometricDialogFactory {
    override fun makeBiometricAllowedDialog(dismissed: () -> Unit): Dialog =
            BioAllowedDialog(context = context, callback = { dismissed() })

    override fun makeBiometricAuthErrorDialog(errorCode: Int, errorMsg: String, dismissed: () -> Unit): Dialog =
            AlertDialog.Builder(context).apply {
                setTitle(context.getString(R.string.biometric_auth_error_title))
                // The message is filled with two format arguments, the error text first and then
                // the numeric code.
                setMessage(context.getString(R.string.biometric_auth_error_message, errorMsg, errorCode))
                setPositiveButton(context.getString(R.string.login_error_dismiss_button)) { _, _ -> dismissed() }

                // Only a cancelled prompt gets the extra use-password button. That button calls
                // the same dismissed as the dismiss button, so the caller cannot tell the two
                // apart.
                if (errorCode == BiometricPrompt.ERROR_CANCELED) {
                    setNeutralButton(context.getString(R.string.use_password_button_text)) { _, _ -> dismissed() }
                }
                // A back press or outside tap also counts as a dismissal, so dismissed runs on
                // every close path.
                setOnCancelListener { dismissed() }
            }.create()

    override fun makeBiometricAuthenticationPrompt(callback: BiometricAuthenticationResultCallback): BiometricPrompt {
        // The main executor makes every authentication callback below run on the main thread.
        val executor = ContextCompat.getMainExecutor(this.context)
        // The activity cast is needed because this BiometricPrompt constructor takes a
        // FragmentActivity.
        val biometricPrompt = BiometricPrompt(context as FragmentActivity, executor,
                object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationError(errorCode: Int,
                                                       errString: CharSequence) {
                        super.onAuthenticationError(errorCode, errString)
                        // Converts errString to a plain String before forwarding it with the error
                        // code.
                        callback.onAuthenticationError(errorCode, errString.toString())
                    }

                    // BiometricPrompt calls this when a biometric is read but not recognised. The
                    // prompt stays open, so this is not a final result.
                    override fun onAuthenticationFailed() {
                        super.onAuthenticationFailed()
                        callback.onAuthenticationFailed()
                    }

                    override fun onAuthenticationSucceeded(
                            result: BiometricPrompt.AuthenticationResult) {
                        super.onAuthenticationSucceeded(result)
                        // The AuthenticationResult is passed on unchanged, along with any crypto
                        // object it holds.
                        callback.onAuthenticationSucceeded(result)
                    }
                })

        // The prompt is returned without being shown. The caller must call authenticate on it.
        return biometricPrompt
    }

    override fun makeBiometricDeniedDialog(dismissed: () -> Unit): Dialog =
            BioDeniedDialog(context = context, callback = { dismissed() })

    /**
     * Its button and a cancel both call dismissed, with no choice reported.
     */
    override fun makeBiometricNotEnrolled(dismissed: () -> Unit): Dialog =
            AlertDialog.Builder(context).apply {
                setTitle(R.string.biometric_no_registered_fp_title)
                setMessage(R.string.biometric_no_registered_fp_msg)
                setNeutralButton(R.string.biometric_no_registered_fp_ok) { _, _ -> dismissed() }
                setOnCancelListener { dismissed() }
            }.create()

    override fun makeErrorDialog(
            message: String,
            dismissed: () -> Unit): Dialog =
            AlertDialog.Builder(context).run {
                setTitle(context.getString(R.string.login_error_title))
                setMessage(message)
                setPositiveButton(context.getString(R.string.login_error_dismiss_button)) { _, _ -> dismissed() }
                setOnCancelListener { dismissed() }

                create()
            }

    /**
     * Reports true only from the login button. Dismissing or cancelling reports false, so every
     * close path gives an answer.
     */
    override fun makeJwtMissingErrorDialog(
            message: String,
            callback: (login: Boolean) -> Unit): Dialog =
            AlertDialog.Builder(context).apply {
                setTitle(context.getString(R.string.biometric_auth_error_title))
                setMessage(message)
                setPositiveButton(context.getString(R.string.button_login)) { _, _ -> callback(true) }
                setNegativeButton(context.getString(R.string.login_error_dismiss_button)) { _, _ -> callback(false) }
                setOnCancelListener { callback(false) }
            }.create()

    override fun makeLoginErrorDialog(
            errorMessage: String,
            dismissed: () -> Unit): Dialog =
            AlertDialog.Builder(context).run {
                setTitle(context.getString(R.string.login_error_title))
                setMessage(errorMessage)
                setPositiveButton(context.getString(R.string.login_error_dismiss_button)) { _, _ -> dismissed() }
                setOnCancelListener { dismissed() }

                create()
            }

    /**
     * The callback is passed straight through, so enable reports true and cancel reports false.
     */
    override fun makeRequestBiometric(callback: (Boolean) -> Unit): Dialog =
            BioRequestDialog(context = context, callback = callback)

    /**
     * Login, forgot password and cancel are reported as the TokenExpiredClickEvents userAction
     * codes, so each close path yields a distinct code.
     */
    override fun makeTokenExpiredDialog(callback: ((code: Int) -> Unit)?): Dialog =
            AlertDialog.Builder(context).apply {
                setTitle(context.getString(R.string.token_expired_title))
                setMessage(context.getString(R.string.token_expired_description))
                // There is no negative button. A back press or outside tap reaches the cancel
                // listener below and reports the CANCEL code. With a null callback, every path
                // does nothing.
                setPositiveButton(context.getString(R.string.button_login)) { _, _ -> callback?.invoke(WebLoginBiometricDialogFactory.TokenExpiredClickEvents.LOGIN.userAction) }
                setNeutralButton(context.getString(R.string.button_forgot_password)) { _, _ -> callback?.invoke(WebLoginBiometricDialogFactory.TokenExpiredClickEvents.FORGOT_PASSWORD.userAction) }
                setOnCancelListener { callback?.invoke(WebLoginBiometricDialogFactory.TokenExpiredClickEvents.CANCEL.userAction) }
            }.create()
}
