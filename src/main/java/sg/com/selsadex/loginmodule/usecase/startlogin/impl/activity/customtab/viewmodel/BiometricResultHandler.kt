/*
 * Contract for reacting to a biometric prompt's outcome; both callbacks suspend so implementations
 * can switch dispatchers.
 */
package sg.com.selsadex.loginmodule.usecase.startlogin.impl.activity.customtab.viewmodel

import androidx.biometric.BiometricPrompt

internal interface BiometricResultHandler {
    suspend fun onSucceeded(result: BiometricPrompt.AuthenticationResult)
    suspend fun onError(errorCode: Int, errString: String)
}
