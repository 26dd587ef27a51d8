/*
 * Outcomes of a biometric login: login data, a fall-back to password, a generic error, or a
 * wrapped session-extension error.
 */
package sg.com.selsadex.platform.android.mysph.login.usecases.results

import sg.com.selsadex.platform.android.mysph.login.backend.data.LoginData

sealed class BiometricLoginResult {
    data class Success(val loginData: LoginData) : BiometricLoginResult()
    data object CancelAndUsePassword : BiometricLoginResult()
    /**
     * By default the message is empty and the code is null; either may also be passed as null.
     */
    data class Error(val errorMessage: String? = "", val errorCode: Int? = null) : BiometricLoginResult()
    data class ExtendSessionError(val error: ExtendSessionResult.Error) : BiometricLoginResult()
}
