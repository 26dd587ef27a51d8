/*
 * Lists the screen states of the login redirect activity as a sealed hierarchy. States without
 * data are singleton objects, while error, quota and biometric states are classes carrying what is
 * needed to show them.
 */
package sg.com.selsadex.loginmodule.usecase.startlogin.impl.activity.customtab

import sg.com.selsadex.loginmodule.usecase.startlogin.impl.fragment.exceedquota.model.QuotaExceededData
import sg.com.selsadex.network.model.login.LoginResponse

sealed class LoginRedirectUrlActivityState {

    object Empty : LoginRedirectUrlActivityState()

    object Loading : LoginRedirectUrlActivityState()

    object PromptEnableBiometricDialog : LoginRedirectUrlActivityState()

    object PromptBiometricAllowedDialog : LoginRedirectUrlActivityState()

    object PromptBiometricDeniedDialog : LoginRedirectUrlActivityState()

    object PromptBiometricNotEnrolledInSystem : LoginRedirectUrlActivityState()

    /**
     * These state classes are not data classes, so two ShowError instances with the same message
     * are not equal.
     */
    class ShowError(
            val message: String
    ) : LoginRedirectUrlActivityState()

    /**
     * Carries the whole LoginResponse rather than a plain message, unlike ShowError and
     * ShowJwtMissingError.
     */
    class ShowLoginError(
            val loginResponse: LoginResponse
    ) : LoginRedirectUrlActivityState()

    object ShowConsent : LoginRedirectUrlActivityState()

    object TokenExpired : LoginRedirectUrlActivityState()

    class ShowBiometricAuthError (
            val errorCode: Int,
            val errorMessage: String
    ) : LoginRedirectUrlActivityState()

    class ShowQuotaExceeded(val quotaExceededData: QuotaExceededData) : LoginRedirectUrlActivityState()

    class ShowJwtMissingError(
            val message: String
    ) : LoginRedirectUrlActivityState()
}
