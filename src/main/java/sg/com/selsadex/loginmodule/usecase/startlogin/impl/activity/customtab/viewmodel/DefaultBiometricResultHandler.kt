/*
 * Reacts to a biometric prompt by resetting the screen's UI state to Empty on the main thread.
 * Success and failure are treated the same way, so the result, error code and message are never
 * read.
 */
package sg.com.selsadex.loginmodule.usecase.startlogin.impl.activity.customtab.viewmodel

import androidx.biometric.BiometricPrompt
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.activity.customtab.LoginRedirectUrlActivityState

internal class DefaultBiometricResultHandler(
    private val uiStateLiveData: MutableLiveData<LoginRedirectUrlActivityState>
) : BiometricResultHandler {
    override suspend fun onSucceeded(result: BiometricPrompt.AuthenticationResult) {
        // LiveData.value may only be assigned on the main thread, so the write is moved there from
        // whichever dispatcher invoked the callback.
        withContext(Dispatchers.Main) {
            uiStateLiveData.value = LoginRedirectUrlActivityState.Empty
        }
    }
    override suspend fun onError(errorCode: Int, errString: String) {
        withContext(Dispatchers.Main) {
            uiStateLiveData.value = LoginRedirectUrlActivityState.Empty // Don't show an error for any case
        }
    }
}
