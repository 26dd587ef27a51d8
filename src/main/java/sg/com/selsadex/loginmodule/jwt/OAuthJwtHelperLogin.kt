/*
 * Specialises JwtHelperLogin for OAuth sessions. Session extension sends the stored refresh token,
 * and a missing refresh token is reported to the UI through a single live event instead of a
 * logout.
 */
package sg.com.selsadex.loginmodule.jwt

import android.content.Context
import sg.com.selsadex.loginmodule.external.data.BiometricWorker
import sg.com.selsadex.loginmodule.external.data.UserSession
import sg.com.selsadex.app.domains.SingleLiveEvent
import sg.com.selsadex.network.interceptors.GetApiKeyUseCase
import sg.com.selsadex.network.model.login.OAuthExtendSessionRequest
import sg.com.selsadex.network.model.login.OAuthLoginRequest

class OAuthJwtHelperLogin(
        private val userSession: UserSession,
        private val getApiKeyUseCase: GetApiKeyUseCase,
        context: Context,
        private val biometricWorker: BiometricWorker?,
        private val oAuthLoginRequest: OAuthLoginRequest,
        private val isShowDialogTokenEmpty: SingleLiveEvent<Boolean>
) : JwtHelperLogin(userSession, getApiKeyUseCase, context, biometricWorker = biometricWorker) {

    /**
     * The refresh token is read at call time, so the request reflects whatever the session
     * currently stores.
     */
    override fun extendSessionCredentials(): OAuthExtendSessionRequest {
        val refreshToken = userSession.refreshToken
        return oAuthLoginRequest.makeOAuthExtendSessionRequest(refreshToken)
    }

    /**
     * Revokes biometric permission, then emits true so that an observer can show the empty-token
     * dialog.
     */
    override fun onRefreshTokenEmpty() {
        biometricWorker?.permissions = BiometricWorker.STATUS.USER_NOT_ALLOWED
        isShowDialogTokenEmpty.value = true
    }

}
