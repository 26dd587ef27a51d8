/*
 * Turns the outcome of a biometric prompt into UI states and one-shot commands for the login
 * redirect screen. On error it records analytics, then on the main dispatcher sorts the error into
 * lockout, user cancel, the use-password button or a generic error. On success it shows loading,
 * then on the IO dispatcher extends the session with the stored refresh token, saving the response
 * and finishing on code 200 and showing an error otherwise. Both paths read, and can set, the
 * permission status held by BiometricWorker, and every LiveData write is made on the main
 * dispatcher.
 */
package sg.com.selsadex.loginmodule.usecase.startlogin.impl.activity.customtab.viewmodel

import androidx.biometric.BiometricPrompt
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.loginmodule.R
import sg.com.selsadex.loginmodule.data.impl.analytics.BioAuthResultAnalytics
import sg.com.selsadex.loginmodule.data.impl.analytics.ShowEnableBioDialogAnalytics
import sg.com.selsadex.loginmodule.external.data.BiometricWorker
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.activity.customtab.LoginRedirectUrlActivityCommand
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.activity.customtab.LoginRedirectUrlActivityState
import sg.com.selsadex.loginmodule.utils.ResourceHelper
import sg.com.selsadex.app.domains.SingleLiveEvent
import sg.com.selsadex.network.interceptors.jwt.exceptions.JwtMissingException

class LoginBiometricResultHandler(private val uiStateLiveData: MutableLiveData<LoginRedirectUrlActivityState>,
                                  private val commandLiveData: SingleLiveEvent<LoginRedirectUrlActivityCommand>,
                                  private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
                                  private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main) : BiometricResultHandler, KoinComponent {
    /**
     * Resolved lazily through Koin, so each dependency is looked up on first use rather than at
     * construction.
     */
    private val loginManager by inject<LoginManager>()
    private val biometricWorker by inject<BiometricWorker>()
    private val resourceHelper by inject<ResourceHelper>()

    override suspend fun onError(errorCode: Int, errString: String) {
        // The analytics event depends on whether biometric permission was never requested: dialog
        // analytics if so, auth-result analytics otherwise, both reporting failure.
        if (biometricWorker.permissions == BiometricWorker.STATUS.NOT_REQUESTED)
            ShowEnableBioDialogAnalytics.send(loginManager, false)
        else
            BioAuthResultAnalytics.send(loginManager, false)

        withContext(mainDispatcher) {
            when {
                // Either kind of lockout marks biometrics as USER_NOT_ALLOWED before the error is
                // shown.
                errorCode == BiometricPrompt.ERROR_LOCKOUT || errorCode == BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> {
                    biometricWorker.permissions = BiometricWorker.STATUS.USER_NOT_ALLOWED
                    uiStateLiveData.value = LoginRedirectUrlActivityState.ShowBiometricAuthError(errorCode, errString)
                }
                errorCode == BiometricPrompt.ERROR_USER_CANCELED -> {
                    uiStateLiveData.value = LoginRedirectUrlActivityState.Empty
                    commandLiveData.value = LoginRedirectUrlActivityCommand.Finish
                }
                // The use-password button is recognised by comparing the error text with its
                // localized label, not by error code, so this branch matches only when errString
                // equals that string exactly.
                errString == resourceHelper.getString(R.string.biometric_use_password_button) -> {
                    uiStateLiveData.value = LoginRedirectUrlActivityState.Empty
                    commandLiveData.value = LoginRedirectUrlActivityCommand.LaunchLoginPages()
                }
                else -> uiStateLiveData.value = LoginRedirectUrlActivityState.ShowBiometricAuthError(errorCode, errString)
            }
        }
    }

    override suspend fun onSucceeded(result: BiometricPrompt.AuthenticationResult) {
        setUiState(LoginRedirectUrlActivityState.Loading)
        // The refresh token, request building and network call all run on the IO dispatcher; UI
        // updates hop back to main.
        withContext(ioDispatcher) {
            val refreshToken = loginManager.refreshToken
            val loginRequest =
                loginManager.oAuthLoginRequest.makeOAuthExtendSessionRequest(refreshToken)
            try {
                val loginResult = loginManager.loginAPIService.extendSession(loginRequest)
                // Only code 200 counts as success; the Finish command is posted before success
                // analytics are sent.
                if (loginResult.code == 200) {
                    loginManager.saveLoginResponse(loginResult)
                    withContext(mainDispatcher) {
                        commandLiveData.value = LoginRedirectUrlActivityCommand.Finish
                    }
                    sendBioAuthResultAnalytics(true)
                } else {
                    // A 401 whose result code is "1007" is treated as an expired refresh token and
                    // disables biometric login; other failures leave the permission status
                    // unchanged.
                    if (loginResult.code == 401 && loginResult.resultCode == LoginError.REFRESH_TOKEN_EXPIRED.resultCode) {
                        biometricWorker.permissions = BiometricWorker.STATUS.USER_NOT_ALLOWED
                    }
                    setUiState(LoginRedirectUrlActivityState.ShowLoginError(loginResult))
                    sendBioAuthResultAnalytics(false)
                }
            } catch (e: Exception) {
                // Only the exception itself and its direct cause are checked, so a
                // JwtMissingException nested deeper falls through to the generic error.
                if (e is JwtMissingException || e.cause is JwtMissingException) {
                    setUiState(
                        LoginRedirectUrlActivityState.ShowJwtMissingError(
                            resourceHelper.getString(
                                R.string.error_missing_jwt
                            )
                        )
                    )
                } else {
                    // Builds the text as message, colon, cause; an exception with no cause yields,
                    // for example, "timeout:null".
                    setUiState(LoginRedirectUrlActivityState.ShowError(e.message + ":" + e.cause))
                }
                sendBioAuthResultAnalytics(false)
            }
        }

    }

    /**
     * LiveData.value may only be set on the main thread, so every state write from the IO block
     * goes through here.
     */
    private suspend fun setUiState(state: LoginRedirectUrlActivityState) {
        withContext(mainDispatcher) {
            uiStateLiveData.value = state
        }
    }

    /**
     * While permission is still NOT_REQUESTED, dialog analytics are sent with true whatever
     * success is; otherwise the auth result carries success.
     */
    private fun sendBioAuthResultAnalytics(success: Boolean) {
        if (biometricWorker.permissions == BiometricWorker.STATUS.NOT_REQUESTED)
            ShowEnableBioDialogAnalytics.send(loginManager, true)
        else
            BioAuthResultAnalytics.send(loginManager, success)
    }

    companion object {
        /**
         * A single constant whose result code comes from the constructor default, "1007".
         */
        enum class LoginError(val resultCode: String = "1007") {
            REFRESH_TOKEN_EXPIRED
        }
    }
}
