package sg.com.selsadex.platform.android.mysph.login.views

import sg.com.selsadex.platform.android.mysph.login.LoginFlowConfig
import sg.com.selsadex.platform.android.mysph.login.backend.data.LoginData
import sg.com.selsadex.platform.android.mysph.login.backend.data.QuotaExceededData

/**
 * Sealed class representing the possible states of the login screen UI.
 */
internal sealed class LoginScreenUiState {
    /** Initial state before any action is taken */
    data object Initial : LoginScreenUiState()

    /** Loading state while processing login */
    data object Loading : LoginScreenUiState()

    /** Show the login page */
    data class ShowLoginPage(val loginFlowConfig: LoginFlowConfig) : LoginScreenUiState()

    /** Login/Signup was successful */
    data object LoginSuccess : LoginScreenUiState()

    /** Login/Signup failed with error */
    data class LoginFailure(val message: String) : LoginScreenUiState()

    /** Prompt user to enrol biometrics */
    data object PromptBiometricEnrollment : LoginScreenUiState()

    /** Show marketing consent */
    data class ShowMarketingConsent(
        val loginData: LoginData
    ) : LoginScreenUiState()

    /** Prompt user for biometric login */
    data class ShowBiometricLogin(
        val loginFlowConfig: LoginFlowConfig,
        val orderIds: List<String>? = null
    ) : LoginScreenUiState()

    /** Login quota exceeded */
    data class ShowQuotaExceeded(val data: QuotaExceededData) : LoginScreenUiState()
}
