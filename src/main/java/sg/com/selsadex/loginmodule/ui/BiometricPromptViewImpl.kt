/*
 * Shows the platform biometric prompt on a fragment activity and shows errors as short toasts.
 * startAuthentication builds a new BiometricPrompt for each call and wraps the caller's callback
 * in BiometricPromptCallbackImpl, which sorts cancels from other errors before they reach it.
 */
package sg.com.selsadex.loginmodule.ui

import android.widget.Toast
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.Executor
import sg.com.selsadex.loginmodule.R
import sg.com.selsadex.loginmodule.data.BiometricAuthCallback
import sg.com.selsadex.loginmodule.data.BiometricViewInterface

class BiometricPromptViewImpl(
    private val biometricActivity: FragmentActivity
) : BiometricViewInterface {

    override fun dismissDialog() {
        //no op
    }

    fun getBiometricPrompt(callback: BiometricAuthCallback): BiometricPrompt {
        // Prompt callbacks run on the activity's main thread, so the caller's callback can touch
        // UI directly.
        val mainExecutor: Executor = ContextCompat.getMainExecutor(biometricActivity)
        return BiometricPrompt(
            biometricActivity,
            mainExecutor,
            BiometricPromptCallbackImpl(callback)
        )
    }

    override fun showErrorAuthentication(errorMessage: String) {
        Toast.makeText(biometricActivity, errorMessage, Toast.LENGTH_SHORT).show()
    }

    override fun startAuthentication(callback: BiometricAuthCallback) {
        // The negative button text is needed because the builder's build() throws without it when
        // device credentials are not allowed. A tap on that button arrives as
        // ERROR_NEGATIVE_BUTTON and becomes onUserCancelled.
        getBiometricPrompt(callback).authenticate(
            BiometricPrompt.PromptInfo.Builder()
                .setTitle(biometricActivity.getString(R.string.biometric_title))
                .setSubtitle(biometricActivity.getString(R.string.biometric_subtitle))
                .setNegativeButtonText(biometricActivity.getString(R.string.biometric_negative_cancel_button))
                .build()
        )
    }
}
