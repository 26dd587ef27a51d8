/*
 * Receives a biometric prompt's outcome: success with its result, a failed attempt, or an error
 * code and message.
 */
package sg.com.selsadex.loginmodule.callbacks

import androidx.biometric.BiometricPrompt

interface BiometricAuthenticationResultCallback{
    fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult)
    fun onAuthenticationFailed()
    fun onAuthenticationError(errorCode: Int, errString: String)
}
