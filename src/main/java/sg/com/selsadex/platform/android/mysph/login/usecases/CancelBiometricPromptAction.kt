/*
 * Wraps a biometric prompt as a (Throwable?) -> Unit callback that cancels authentication whatever
 * the cause.
 */
package sg.com.selsadex.platform.android.mysph.login.usecases

import androidx.biometric.BiometricPrompt

internal class CancelBiometricPromptAction(
    private val biometricPrompt: BiometricPrompt
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        biometricPrompt.cancelAuthentication()
    }
}
