package sg.com.selsadex.loginmodule.ui

import androidx.biometric.BiometricPrompt
import sg.com.selsadex.loginmodule.data.BiometricAuthCallback

class BiometricPromptCallbackImpl(private val callback: BiometricAuthCallback) :
    BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        super.onAuthenticationError(errorCode, errString)
        // A user cancel or a tap on the cancel (negative) button goes to onUserCancelled. Every
        // other error code is passed on as its message text.
        if (errorCode == BiometricPrompt.ERROR_USER_CANCELED ||
            errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON
        ) callback.onUserCancelled()
        else callback.onAuthenticationError(errString.toString())
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        super.onAuthenticationSucceeded(result)
        callback.onAuthenticationSuccess()
    }
}
